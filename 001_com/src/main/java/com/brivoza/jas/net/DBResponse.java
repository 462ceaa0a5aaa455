package com.brivoza.jas.net;

/**
 * The answer to a database request: the rows (a JASResultSet), a count, or the number of records
 * that an insert, update or delete touched, with the key of the next page when more rows wait.
 */
public class DBResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    /**
     * Stays -1 unless the four-argument constructor sets it.
     */
    private int operation = -1;
    private int responseType = -1;
    private long nextPageID = -1;
    /**
     * Set only by the one-argument constructor; 0 otherwise.
     */
    private int recordCount = 0;

    public DBResponse() {
    }

    /**
     * The answer to an insert, update or delete.
     */
    public DBResponse(int recordCount) {
        this.recordCount = recordCount;
        // The data holds the count as an Integer, so getJASResultSet on this answer throws.
        setData(new Integer(recordCount));
    }

    public DBResponse(int operation, int responseType, Object data, long nextPageID) {
        this.operation = operation;
        this.responseType = responseType;
        this.nextPageID = nextPageID;
        setData(data);
    }

    public int getOperation() {
        return operation;
    }

    public int getResponseType() {
        return responseType;
    }

    public long getNextPageID() {
        return nextPageID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * The rows of the answer; null when the answer holds no data.
     *
     * @throws BadResponseDataException when the answer holds something other than rows
     */
    public JASResultSet getJASResultSet() throws BadResponseDataException {
        Object data = getData();
        // Null data passes and returns null; data of any other type throws here, not as a
        // ClassCastException.
        if (data != null && !(data instanceof JASResultSet)) {
            throw new BadResponseDataException("The database response holds " + data.getClass().getName()
                    + ", not a JASResultSet");
        }
        return (JASResultSet) data;
    }
}
