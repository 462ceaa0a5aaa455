package com.brivoza.jas.net;

import com.brivoza.jas.transaction.TransactionID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * A database request: the request type, the operation, the session it belongs to
 * and the arguments (an STemplate, a Vector of STemplates for transactions or a
 * next page key). Instances are usually created through the static factory methods.
 */
public class DBRequest implements Serializable, NetConstants {
  /**
   * Streams written with a different serialVersionUID fail to deserialize, so change this only
   * when both ends change together.
   */
  static final long serialVersionUID = 901833866049L;
	int type = -1;
	int operation = -1;
	long sessionid = -1L;
	int pagesize = 0;
	long nextpagekey = -1L;
    Object args = null;
    String overrideDataSourceName = null;
	boolean isOpSFU = false;
	protected com.brivoza.jas.transaction.TransactionID transactionID = null;
	/**
	 * Only the eight-argument constructor and setAExtUnionCols set this; every other constructor
	 * leaves it null.
	 */
	ArrayList<String> aExtUnionCols = null;	

  /**
	 * Creates a request with no next page key and a page size of 10.
	 *
	 * @param type int
	 * @param operation int
	 * @param sessionid id of the logged in session
	 * @param args Object - arguments to run the request.
	 */
	public DBRequest(int type, int operation, long sessionid, Object args) {
		// This form always uses page size 10 and next page key -1, and the data source override
		// stays null.
		this(type,operation,-1L, 10, sessionid, args, null);
	}

	/**
	 * Creates a request using the default data source.
	 *
	 * @param type int
	 * @param operation int
	 * @param nextpagekey long the next page key
	 * @param pagesize int number of rows to fetch, ignored unless positive
	 * @param sessionid id of the logged in session
	 * @param args Object - arguments to run the request.
	 */
	public DBRequest(int type, int operation, long nextpagekey, int pagesize, long sessionid, Object args) {
		this(type, operation, nextpagekey, pagesize, sessionid, args, null);
	}

	/**
	 * Does not set aExtUnionCols, so it stays null.
	 */
	public DBRequest(int type, int operation, long nextpagekey, int pagesize, long sessionid, Object args, String overrideDataSourceName) {
		this.type = type;
		this.operation = operation;
		// A zero or negative pagesize leaves the field at 0 rather than storing the value.
		if (pagesize > 0)
			this.pagesize = pagesize;
		this.sessionid = sessionid;
		this.nextpagekey = nextpagekey;
		this.args = args;
        this.overrideDataSourceName = overrideDataSourceName;
	}

	/**
	 * Creates a request with additional key columns.
	 *
	 * @param type int
	 * @param operation int
	 * @param nextpagekey long the next page key
	 * @param pagesize int number of rows to fetch, ignored unless positive
	 * @param sessionid id of the logged in session
	 * @param args Object - arguments to run the request.
	 * @param overrideDataSourceName Override Datasource. Send NULL for default
	 * @param aExtUnionCols Additional columns from LTRIM(xxx)||'*', to be used as key.
	 */
	public DBRequest(int type, int operation, long nextpagekey, int pagesize, long sessionid, Object args, String overrideDataSourceName, ArrayList<String> aExtUnionCols) {
		this.type = type;
		this.operation = operation;
		if (pagesize > 0)
			this.pagesize = pagesize;
		this.sessionid = sessionid;
		this.nextpagekey = nextpagekey;
		this.args = args;
		this.overrideDataSourceName = overrideDataSourceName;
		this.aExtUnionCols=aExtUnionCols;
	}
        
	/**
	 * Create a query request for the given type and operation.
        @param type view/table code
        @param operation operation code
	@param sessionid id of the logged in session
        @param template the template describing the query
        @return a DBRequest object.
     */
	public static DBRequest createQueryRequest(int type, int operation,
											   long sessionid, STemplate template) {
        return new DBRequest(type, operation,sessionid,template);
	}

	/**
	 * Create an update request for the given type and operation.
        @param type view/table code
        @param operation operation code
	@param sessionid id of the logged in session
        @param template the template describing the update
        @return a DBRequest object.
     */
	public static DBRequest createUpdateRequest(int type, int operation,
												long sessionid, STemplate template) {
    // Builds exactly what createQueryRequest builds; the two differ only in the operation code the
    // caller passes.
    return new DBRequest(type, operation, sessionid, template);
	}

  /**
   * Create a transaction request carrying a vector of templates.
  @param sessionid id of the logged in session
  @param templates the templates of the transaction
  @return a DBRequest object.
  */
  public static DBRequest createTransactRequest(long sessionid, java.util.Vector templates) {
    // TRANSACTION is used as both the type and the operation, and the Vector of templates becomes
    // args, which getSTemplates reads back.
    return new DBRequest(TRANSACTION, TRANSACTION, sessionid, templates);
  }

  /**
   * Create a request fetching the next page of rows from a table or view.
  @param type table or view code
  @param sessionid id of the logged in session
  @param nextpageKey key of the next page
  @return a DBRequest object.
  */
  public static DBRequest createNextpageRequest(int type, long sessionid, Long nextpageKey) {
  // The next page key travels in args as a Long, not in the nextpagekey field, which stays -1;
  // getNextpageid and getNextpagekey read it from args.
  return new DBRequest(type, NEXTPAGE, sessionid, nextpageKey);
   }

  public int getType() { return type; }

  public int getOperation() { return operation; }

  public void setSessionid(long sessionid) { this.sessionid = sessionid; }

  public long getSessionid() { return sessionid; }

  /**
   * Returns null, after printing a message, when args is not a Long, for example on a query
   * request whose args is an STemplate.
   */
  public Long getNextpageid(){
    if (args instanceof Long)
      return (Long)args;
    else {
      System.out.println("DBRequest >>>invalid nextpage key id -> "+ args);
      return null;
    }
  }
	/**
	 * A Long in args wins over the nextpagekey field; the field is used only when args holds
	 * something else.
	 */
	public long getNextpagekey(){
    if (args instanceof Long)
      return ((Long)args).longValue();
    else {
      return nextpagekey;
    }
  }

  public Object getArgs() {
	return args;
  }

  public int getPageSize(){
    return pagesize;
  }

    /**
     * Returns null rather than throwing when args is a Vector, a Long or null.
     */
    public STemplate getSTemplate() {
	if (args instanceof STemplate)
	    return (STemplate)args;
	return null;
    }

	/**
	 * Throws ClassCastException when args is not a Vector; returns null when args is null.
	 */
	public Vector getSTemplates() {
		return (Vector)args;
	}
    /**
     * If overrideDatasourceName is not null, then use the datasource with the specified alias
     * @return the data source alias or null
     */
    public String getOverrideDataSourceName(){
        return overrideDataSourceName;
    }
	/**
	 * Test if this connection request is for database query operation.
     * @return true/false;
	 */
	public boolean isQuery() { return (operation == (0xf00000 & operation)); }

  /**
   * Test if this is a call to update the database.
   @return true/false;
   */
	public boolean isUpdate() { return (operation == (0x7000000 & operation)); }

	/**
	 * Test if this connection request is for a view.
     * @return true/false;
	 */
	public boolean isView() { return (type == VIEW); }

	/**
	 * Test if this connection request is for a table.
     * @return true/false;
	 */
	public boolean isTable() { return (type == TABLE); }

  /**
   * Test if this connection request is for a custom server call.
   *
   * @return boolean
   */
  public boolean isCustom() { return (type == CUSTOM); }

  public boolean isClean() { return (type == CLEAN); }

	/**
	 * Test if this connection request is for a close operation
   @return boolean
	 */
	public boolean isClose() { return (operation == (CLOSE)); }

  /**
   * Mark this request as a select for update request.
   */
  public void setSFU(boolean SFU) { isOpSFU = SFU; }

  /**
   * Test if this connection request is for a select for update request.
  */
  public boolean isSFU() { return isOpSFU; }

	/**
	 * Test if this is a next page request for a view.
     * @return true/false;
	 */
	public boolean isViewNextPage() { return (type == VIEW && operation == NEXTPAGE); }

	/**
	 * Test if this is a fetch next request for a table.
     * @return true/false;
	 */
	public boolean isTableFetchNext() { return (type == TABLE && operation == FETCHNEXT); }

	/**
	 * Test if this is a fetch next request for a view.
     * @return true/false;
	 */
	public boolean isViewFetchNext() { return (type == VIEW && operation == FETCHNEXT); }

	/**
	 * Test if this is a select request for a table.
     * @return true/false;
	 */
	public boolean isTableSelect() { return (type == TABLE && operation == SELECT); }

  /**
   * return true if this request is to obtain a single record from a table
   * and false if not.
   *
   * @return boolean
   */
  public boolean isTableFetchSingle() { return (type == TABLE &&
	 operation == FETCHSINGLE); }
	/**
	 * Test if this is a fetch single request for a view.
     * @return true/false;
	 */
	public boolean isViewFetchSingle() { return (type == VIEW && operation == FETCHSINGLE); }

  public boolean isFetchSingle() { return (operation == FETCHSINGLE); }
	/**
	 * Test if this is a transaction request.
     * @return true/false;
	 */
	public boolean isTransaction() { return (operation == (TRANSACTION & operation)); }

  /**
   *  Handle serialization of this object for efficient network transport.
   */
	private void readObject(java.io.ObjectInputStream in) throws
			java.io.IOException, java.lang.ClassNotFoundException {
		// The reads after defaultReadObject must follow writeObject field for field and in the
		// same order; reordering either side corrupts every request in transit.
		in.defaultReadObject();
		this.type = in.readInt();
		this.operation = in.readInt();
		this.sessionid = in.readLong();
		this.pagesize = in.readInt();
		this.nextpagekey = in.readLong();
        this.transactionID = (com.brivoza.jas.transaction.TransactionID)in.readObject();
		this.args = in.readObject();
	}

	/**
	 * Override the default behaviour of the java writeObject method
	 * for efficient network transport.
	 * @param out ObjectOutputStream
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws
			IOException {
		// Fields not written explicitly below, such as overrideDataSourceName, isOpSFU and
		// aExtUnionCols, travel only through defaultWriteObject.
		out.defaultWriteObject();
		out.writeInt(this.type);
		out.writeInt(operation);
		out.writeLong(sessionid);
		out.writeInt(pagesize);
		out.writeLong(nextpagekey);
		out.writeObject(transactionID);
		out.writeObject(args);
	}


	public String debugInfo() {
	  StringBuffer sb = new StringBuffer(90);

	  sb.append("DBRequest: ");

	  sb.append(" NextPageID="); sb.append(nextpagekey);

	  sb.append(" Operation = ");
	  // An operation without a case here, such as TRANSACTION unless it shares a value with a
	  // listed one, prints as "Unknown: " followed by its number.
	  switch(operation) {
		case NEXTPAGE:
		  sb.append("Next Page ");
		  break;
		case FETCHSINGLE:
		  sb.append("Fetch Single ");
		  break;
		case FETCHNEXT:
		  sb.append("Fetch Next ");
		  break;
		case SELECT:
		  sb.append("Select (all) ");
		  break;
		case INSERT:
		  sb.append("Insert ");
		  break;
		case UPDATE:
		  sb.append("Update ");
		  break;
		case DELETE:
		  sb.append("Delete ");
		  break;
		case CLOSE:
		  sb.append("Close ");
		  break;
		default:
		  sb.append("Unknown: "+operation);
	  }

	  sb.append(" Type: ");
	  switch(type) {
		case VIEW:
		  sb.append("View ");
		  break;
		case TABLE:
		  sb.append("Table ");
		  break;
        case CUSTOM:
          sb.append("Custom ");
          break;
		case CLEAN:
		  sb.append("Clean ");
		  break;
		default:
		  sb.append("Unknown: "+type);
	  }
	  // The table oid is appended only when args is an STemplate; transaction and next page
	  // requests show none.
	  if (args instanceof STemplate) {
		STemplate template = (STemplate)args;
		sb.append(" Table: ");
		sb.append(template.getOid());
	  }

	  return sb.toString();
	}
    
  /**
   * Set the transaction id sent with this request.
   */
  public void setTransactionID(com.brivoza.jas.transaction.TransactionID id) {
    transactionID = id;
  }

  /**
   * Get the attribute.
   * @see <code>setTransactionID</code>
   * @return the transaction id
   */
  public com.brivoza.jas.transaction.TransactionID getTransactionID() {
    return transactionID;
  }
  
  /**
   * Set additional columns from LTRIM(xxx)||'*', to be used as key.
   * @param aExtUnionCols
   */
  public void setAExtUnionCols(ArrayList<String> aExtUnionCols){
	  this.aExtUnionCols=aExtUnionCols;
  }
  
  /**
   * Get additional columns from LTRIM(xxx)||'*', to be used as key.
   * @return the additional key columns
   */
  public ArrayList<String> getAExtUnionCols(){
	  return this.aExtUnionCols;
  }

}
