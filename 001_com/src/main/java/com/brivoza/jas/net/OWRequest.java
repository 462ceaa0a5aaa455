package com.brivoza.jas.net;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.jas.transaction.TransactionID;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * <b>OWRequest </b> is the object that is passed to <b>OONetwork</b>
 * and contains the operation type, session id, request parameters and the
 * object id for OONetwork to handle properly.
 */
public class OWRequest implements Serializable, NetConstants
{
    /**
     * Fixed so that serialized requests stay readable across builds while the field layout is kept
     * compatible.
     */
    static final long serialVersionUID = 901834787503L;

    /**
     * Type constant that identifies the type of microserver serviced.
     */
    int type = -1;
    /**
     * Operation code.
     */
    int operation = -1;
    /**
     * Session ID of current connection session.
     */
    long sessionid = -1;
    /**
     * Minus one in the type, operation, session and request fields means the value was never set.
     */
    int curRequest = -1;

    /**
     * Unique identifier for the java object that the request is for.
     */
    Object oid = null;

    /**
     * Hashtable containing values representing the arguments for the
     * request.  It is set to <b>null</b>
     * but usually loaded with the args passed to the constructor.
     */
    Hashtable args = null;

    /** Data Structure Name of file */
    String dstr = null;

    /**
     * The name of the cache file (cache mo)
     */
    String cacheName = null;

    /**
     * The name of the data source (cache mo)
     */
    String DSName = null;

    /**
     * The parent value (cache mo)
     */
    int parentValue = 0;

    /**
     * The node value (cache mo)
     */
    int nodeValue = 0;
    /**
     * The node Description(cache mo)
     */
    int NodeDescription;
    /**
     * the scopeID for security
     */
    int scopeID = 0;
    /**
     * Where portion of Query in XML form
     */
    String mAppQueryWhereXML = null;

    /**
     * Transaction ids are not set by any constructor. They stay null until a caller sets them.
     */
    protected TransactionID transactionID = null;
    protected TransactionID autotransactionID = null;
    private boolean hasExAppSecurity = false;
    protected BehaviorCom aBehaviorCom;
    private int subscriberID = 0;
    private int errorCount = 0;
    private int warnCount = 0;

    /**
     * the audit information
     */
    private AuditInfo auditInfo;

    /**
     * Main constructor, used by the other constructors of OWRequest.
     * It will set the class data-members to what is passed in.
     *
     * @param oid       unique object identifier
     * @param dstr      is the data Structure
     * @param type      is the type of microserver being serviced
     * @param operation is the operation constant
     * @param sessionid is the session id of the current connection
     * @param args      are the args that will be used in the Network request
     * @param aBehaviorCom behavior com for the requester
     */
    public OWRequest(Object oid, String dstr, int type, int operation, long sessionid, Hashtable args, int errorCount,
                     int warnCount, BehaviorCom aBehaviorCom, AuditInfo auditInfo) {
        // A null argument table is replaced by an empty one, so every constructor chained through
        // here leaves getRequestData non-null. The cache constructor does not pass through here
        // and leaves the arguments null.
        if (args == null) {
            args = new Hashtable();
        }
        this.oid = oid;
        this.dstr = dstr;
        this.type = type;
        this.operation = operation;
        this.sessionid = sessionid;
        this.args = args;
        this.errorCount = errorCount;
        this.warnCount = warnCount;
        this.aBehaviorCom = aBehaviorCom;
        // Behavior com and audit info are stored as given, and null is allowed. The shorter
        // constructors pass null for both.
        this.auditInfo = auditInfo;

    }

    /**
     * Creates a request without behavior com and audit information.
     *
     * @param oid       is the object ID for the current transaction
     * @param dstr      is the data Structure
     * @param type      is the type of microserver currently being serviced
     * @param operation is the operation code
     * @param sessionid is session id of the current connection
     * @param args      are the arguments for the OWRequest
     */
    public OWRequest(Object oid, String dstr, int type, int operation, long sessionid, Hashtable args, int errorCount,
                     int warnCount) {
        // Passes null for behavior com and audit info, leaving both unset until set or read
        // elsewhere.
        this(oid, dstr, type, operation, sessionid, args, errorCount, warnCount, null, null);

    }




    /**
     * This is legacy constructor that is being kept to make code using it still valid.<br><br>
     *
     * @param oid       unique object identifier
     * @param type      the type of microserver being controlled by the OONetwork
     * @param operation the current operation
     * @param sessionid the current session id for the connection
     * @param args      the arguments for the servicing of this OWRequest
     * @see NetConstants
     */
    public OWRequest(Object oid, int type, int operation, long sessionid, Hashtable args) {
        // No data structure name, and zero error and warning counts.
        this(oid, null, type, operation, sessionid, args, 0, 0);
    }

    /**
     * This is legacy constructor that is being kept to make code using it still valid.
     * The audit information is taken from the "AUDIT_INFO" argument.
     *
     * @param type      the type of microserver being controlled by the OONetwork
     * @param operation the current operation
     * @param sessionid the current session id of the connection
     * @param args      the arguments for the OWRequest
     * @see NetConstants
     */
    public OWRequest(int type, int operation, long sessionid, Hashtable args) {
        // Delegating first ensures this.args is never null, so the lookup below cannot fail even
        // when the args parameter was null.
        this(null, null, type, operation, sessionid, args, 0, 0);
        // The lookup reads the stored table, not the parameter, because the parameter may have
        // been null. A missing key leaves auditInfo null. A value of another type throws
        // ClassCastException.
        auditInfo = (AuditInfo)this.args.get("AUDIT_INFO");
    }





    /**
     * Creates the OWRequest for the cache microserver.
     */
    public OWRequest(String cacheName, String DSName, int parentValue, int nodeValue, int NodeDescription, int type, int operation, long sessionid) {
        // Only the cache fields plus type, operation and session are set. The oid, data structure
        // name and arguments stay null, and the counts stay zero.
        this.cacheName = cacheName;
        this.DSName = DSName;
        this.parentValue = parentValue;
        this.nodeValue = nodeValue;
        this.NodeDescription = NodeDescription;
        this.type = type;
        this.operation = operation;
        this.sessionid = sessionid;

    }


    /**
     * This methods returns the current type descriptor i.e.), CQUERY, LAUNCHUBE, etc...
     *
     * @return Returns the current type of this request: CQUERY, OBJECTID, etc...
     * @see NetConstants
     */
    public int getType() {
        return type;
    }

    /**
     * This is returns type of operation that is to be used
     *
     * @return the current operation type.<br>examples: CQUERY_SELECT, CQUERY_TRANSACTION, etc.<br>
     * @see NetConstants
     */
    public int getOperation() {
        return operation;
    }

    /**
     * This method takes a sessionid will make this the current sessionid of OWRequest
     *
     * @param sessionid the session id that will be set
     */
    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * This method returns the current session id associated with this
     * OWRequest return the id of the current session
     *
     * @return the id of the current session
     */
    public long getSessionid() {
        return sessionid;
    }

    /**
     * This method returns the object id of the current object
     *
     * @return the id of the object
     */
    public Object getOid() {
        return oid;
    }

    /**
     * get method for cache manager usage
     */
    public String getCacheName() {
        return cacheName;
    }

    /**
     * get method for cache manager usage
     */
    public String getDSName() {
        return DSName;
    }

    /**
     * get method for cache manager usage
     */
    public int getParentValue() {
        return parentValue;
    }

    /**
     * get method for cache manager usage
     */
    public int getNodeValue() {
        return nodeValue;
    }

    /**
     * get method for cache manager usage
     */
    public int getNodeDescription() {
        return NodeDescription;
    }

    /**
     * This is called to get the Data Structure name.
     *
     * @return Returns a <b>String</b> containing the data structure name
     */
    public String getDSTRName() {
        return dstr;
    }

    /**
     * This returns an Object containg the arguments, wrapped in the Hashtable accessor object
     *
     * @return Returns a <b>Hashtable</b> containing the arguments for this request
     */
    public Hashtable getRequestData() {
        // The live table is returned, not a copy, so changes made by the caller show in this
        // request.
        return args;
    }

    public boolean isAssociateText() {
        // These helpers match the operation field, not the type.
        return (operation == ASSOCIATETEXT);
    }

    public boolean isDDValidation() {
        return (operation == VALIDATION);
    }

    public boolean isBusinessFunction() {
        // Matched against the type field only.
        return (type == BSFN);
    }

    public boolean isLaunchUBE() {
        return (type == LAUNCHUBE);
    }

    public boolean isLaunchUBEWEB() {
        return (type == LAUNCHUBEWEB);
    }

    public boolean isXmlpExecuteReport() {
        return (type == XMLPEXEC);
    }

    public boolean isXmlpRepublishXmlOutput() {
        return (type == XMLPREPUB);
    }

    public boolean isXmlpRetrieveObject() {
        return (type == XMLPRETRIEVEOBJ);
    }

    public boolean isCacheFetch() {
        return (type == CACHEFETCH);
    }

    public boolean isMediaObject() {
        return (type == MEDIAOBJECT);
    }

    public boolean isMediaObjectQueue() {
        return (operation == MEDIAOBJECTQUEUE);
    }

    public boolean isMediaObjectFile() {
        return (operation == MEDIAOBJECTFILE);
    }

    public boolean isMediaObjectUpdate() {
        // Both fields must match. An update operation under any other type does not count.
        return (operation == UPDATE && type == MEDIAOBJECT);
    }

    public boolean isMediaObjectPath() {
        return (operation == MEDIAOBJECTPATH);
    }

    public boolean isMOImage()
    {
        return (operation == IMAGE);
    }

    public boolean isMOSaveFile() {
        return (operation == SAVEFILE);
    }

    public boolean isMODeleteFile()
    {
        return (operation == DELETEFILE);
    }

    public boolean isMOCopySTGFile() {
        return (operation == COPYSTGFILE);
    }

    public boolean isDeleteF00166() {
        return (operation == DELETEF00166);
    }

    public boolean isGlossaryText() {
        // True when ERRORITEM appears in either the type or the operation field.
        return (type == ERRORITEM || operation == ERRORITEM);
    }

    public boolean isGridPreference() {
        return (type == GRIDPREFERENCE);
    }

    public boolean isProcessOption() {
        return (type == PROCESSOPTION);
    }

    public boolean isErrorItem() {
        return (type == ERRORITEM || operation == ERRORITEM);
    }

    public boolean isItemHelp() {
        // Like isErrorItem, this accepts the code in either field.
        return (type == ITEMHELP || operation == ITEMHELP);
    }

    public void setTransactionID(TransactionID transactionID) {

        this.transactionID = transactionID;

    }

    public TransactionID getTransactionID() {

        return transactionID;

    }

    public void setAutoTransactionID(TransactionID autotransactionID) {

        this.autotransactionID = autotransactionID;

    }


    public TransactionID getAutoTransactionID() {

        return autotransactionID;

    }

    public void setHasExAppSecurity(boolean hasExAppSecurity) {
        this.hasExAppSecurity = hasExAppSecurity;
    }

    public boolean getHasExAppSecurity() {
        return this.hasExAppSecurity;
    }

    public void setSubscriberID(int subscriberID) {
        this.subscriberID = subscriberID;
    }

    public int getSubscriberID() {
        return this.subscriberID;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public int getWarnCount() {
        return this.warnCount;
    }

    public void setBehaviorCom(BehaviorCom aBehaviorCom) {
        this.aBehaviorCom = aBehaviorCom;
    }

    public BehaviorCom getBehaviorCom() {
        return aBehaviorCom;
    }

    public AuditInfo getAuditInfo() {
        return this.auditInfo;
    }

    /**
     * Sets the scopeID of the application
     * @param scopeID - the scopeID security
     */
    public void setScopeID(int scopeID) {
        this.scopeID = scopeID;
    }

    /**
     * Gets the scopeID of the current application
     * @return scopeID
     */
    public int getScopeID() {
        return scopeID;
    }

    /**
     * Sets the application where query section in xml form
     * @param appQueryWhereXML - the string containing application query where section in xml form
     */
    public void setAppQueryWhereXML(String appQueryWhereXML) {
        this.mAppQueryWhereXML = appQueryWhereXML;
    }

    /**
     * get the where section of the query for the current request
     * @return String - the string with xml for the where query section of the application
     */
    public String getAppQueryWhereXML() {
        return mAppQueryWhereXML;
    }


}
