package com.brivoza.jas.net;

import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;

import java.io.Serializable;
import java.util.Vector;

/**
 * The rows of a database request as they travel to the client: the column aliases, one value
 * array a row, and the key of the next page (-1 when no more rows wait on the server).
 */
public class JASResultSet implements Serializable {
    static final long serialVersionUID = 1L;

    private String[] columns;
    private Vector rows = new Vector();
    private long nextPageID = -1;

    public JASResultSet(JDBFieldMetaData metaData) {
        int count = (metaData == null) ? 0 : metaData.getFieldCount();
        columns = new String[count];
        for (int i = 0; i < count; i++) {
            columns[i] = metaData.getField(i).getField();
        }
    }

    public void addData(JDBFieldMap[] maps) {
        for (int i = 0; i < maps.length; i++) {
            Object[] row = new Object[columns.length];
            for (int j = 0; j < columns.length; j++) {
                row[j] = maps[i].getValue(j);
            }
            rows.addElement(row);
        }
    }

    public int getRows() {
        return rows.size();
    }

    public int getColumns() {
        return columns.length;
    }

    /**
     * The alias of the column at the index.
     */
    public String getDict(int column) {
        return columns[column];
    }

    /**
     * The index of the column with the alias, or -1 when no column has it.
     */
    public int getColumn(String alias) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] != null && columns[i].trim().equalsIgnoreCase(alias.trim())) {
                return i;
            }
        }
        return -1;
    }

    public Object getValue(int row, int column) {
        return ((Object[]) rows.elementAt(row))[column];
    }

    /**
     * The value of the column with the given alias in the row, or null when no column has it.
     */
    public Object getValue(int row, String column) {
        int index = getColumn(column);
        return (index == -1) ? null : getValue(row, index);
    }

    public long getNextPageID() {
        return nextPageID;
    }

    public void setNextPageID(long nextPageID) {
        this.nextPageID = nextPageID;
    }
}
