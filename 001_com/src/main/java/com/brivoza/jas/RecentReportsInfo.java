/*
 * Keeps the list of a user's most recent batch report runs and renders it as a JSON array for the
 * client. makeDataCurrent is the entry point: when the dirty flag is set and the throttle allows,
 * or when forced, it queries F986110 for the user's jobs. Each row becomes an RRDatum with
 * formatted times, report and version descriptions, a status text and an icon. The new list
 * replaces lastDataSet only when it differs, and then newDataWaiting is raised until a caller
 * clears it. The dirty flag stays set while any job is still running, so polling continues; the
 * throttle spaces out database hits the longer the flag goes untouched.
 */
package com.brivoza.jas;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.HTMLEncoder;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.udc.IUDCLookup;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.dataformat.OWFormatValidator;
import com.brivoza.system.security.UserOCMContextSession;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * RecentReportsInfo class<p>
 *
 * This class manages the most recent report runs (by a user) for the purpose of either making the
 * JSON string for output, or making something to check against for saying there is nothing to
 * output.
 */
public class RecentReportsInfo  {

    private static  E1Logger                          sE1Logger                      = JdeLog.getE1Logger(RecentReportsInfo.class);
    /**
     * Bounds and default for the per-user row cap. The constructor clamps the configured value
     * into MIN..MAX and falls back to DEFAULT when it does not parse.
     */
    private static  final int                         MAXIMUM_NUMBER_OF_RECENT_REPORTS_DEFAULT = 20;
    private static  final String                      MAXIMUM_NUMBER_OF_RECENT_REPORTS_DEFAULT_STR = "20";
    private static  final int                         MAXIMUM_NUMBER_OF_RECENT_REPORTS_MIN = 1;
    private static  final int                         MAXIMUM_NUMBER_OF_RECENT_REPORTS_MAX = 50;
    /**
     * Shared across instances. SimpleDateFormat is not thread-safe, so every use is wrapped in a
     * synchronized block on this object.
     */
    private static  final SimpleDateFormat   	DATE_FORMAT_FOR_TIME_OF_DAY   = new SimpleDateFormat("HH:mm:ss");
    private static  final String                      DATE_AND_TIME_SEPARATOR        = " ";
    private static  final JDBTable                      F986110_TABLE	         = new JDBTable("F986110");

    /**
     * Age thresholds, in milliseconds, measured from the last setDirty call. They are paired
     * index-for-index with THROTTLE_BACK_ZONE_MIN_INTERVAL: past 3 minutes, polls need 1 minute
     * between database hits; past 1 hour, they need 20 minutes.
     */
    private static final int[]	THROTTLE_BACK_ZONE_STARTS = {
      180_000, 3_600_000  // 3 min and 1 hour
    };
    private static final int[] THROTTLE_BACK_ZONE_MIN_INTERVAL = {
      60_000, 1_200_000   // 1 minute and 20 minutes
    };

    /**
     * Row cap passed to fetchNext, always within 1..50 once the constructor finishes.
     */
    private int 	maximumNumberOfRecentReports;
    /**
     * True while the data may be stale. makeDataCurrent keeps it true while any report in the
     * current set is not done.
     */
    private boolean	dirty;
    /**
     * Last list published by makeDataCurrent. It is null until the first load, and it is what
     * toJsonString renders.
     */
    private ArrayList<RRDatum> lastDataSet;
    private BusinessLogicDataSource dataSource;
    private UserSession userSession;
    private ObjectLookupService lookupService;
    private NetManager netManager;
    /**
     * Raised by makeDataCurrent whenever lastDataSet is replaced, and lowered only by
     * clearNewDataWaitingFlag.
     */
    private boolean newDataWaiting = false;
    /**
     * Copied into each RRDatum when it is built, so a later setWSJVersionName affects only data
     * sets built after the call.
     */
    private String mWSJVersionName = "";
    /**
     * Updated only through setDirty. The assignments to dirty inside makeDataCurrent leave it
     * alone, so the throttle ages from the last external setDirty call or from construction.
     */
    private long mDirtyFlagLastTouched;
    /**
     * Start time of the most recent query, set by getDataFromDb before it reads. The throttle
     * compares against it.
     */
    private long mLastDatabaseHit;
    
    /**
     * Besides setting the flag, restarts the throttle clock, so the next polls fall in the first,
     * unthrottled zone.
     */
    public synchronized void setDirty(boolean dirty) { 
    	this.dirty = dirty; 
        mDirtyFlagLastTouched = System.currentTimeMillis();
    }
    
	  public RecentReportsInfo(UserSession thisUserSession) {
	    // We create the RecentReportsInfo with dirty always true so we load the data correctly.
	    setDirty(true);
	    this.lastDataSet = null;
	    mLastDatabaseHit = 0;
            userSession = thisUserSession;
            // The lookup service must exist before determineDataSource runs, because that method
            // reads lookupService.
            lookupService = getObjectLookupService(userSession);
            dataSource = determineDataSource(); 
            netManager = userSession.getNetManager();
            
            try {
            	// Examples: "80" is clamped to 50, "0" to 1, and a non-numeric value such as "abc"
            	// hits the catch and becomes 20.
            	String mxnumrcnt = JdeProperty.getProperty("OWWEB", "maxRecentReports", MAXIMUM_NUMBER_OF_RECENT_REPORTS_DEFAULT_STR);      
            	maximumNumberOfRecentReports = Integer.parseInt(mxnumrcnt);
            	if (maximumNumberOfRecentReports < MAXIMUM_NUMBER_OF_RECENT_REPORTS_MIN)
            		maximumNumberOfRecentReports = MAXIMUM_NUMBER_OF_RECENT_REPORTS_MIN;
            	if (maximumNumberOfRecentReports > MAXIMUM_NUMBER_OF_RECENT_REPORTS_MAX)
            		maximumNumberOfRecentReports = MAXIMUM_NUMBER_OF_RECENT_REPORTS_MAX;
            }
            catch (NumberFormatException e) {
            	maximumNumberOfRecentReports = MAXIMUM_NUMBER_OF_RECENT_REPORTS_DEFAULT;
            }            		
            
            if (sE1Logger.isDebug()) sE1Logger.debug(7,
            	"RecentReportsInfo: maximumNumberOfRecentReports = " + maximumNumberOfRecentReports, null, null, null);
	  }

          /**
           * Asks the lookup service for the "DEFAULT" batch-application data sources and keeps the
           * first one. It returns null when none is found, and getDataSource then reports an empty
           * name.
           */
          private synchronized BusinessLogicDataSource determineDataSource() {
            try {
              BusinessLogicDataSource[] dataSources = lookupService.getBusinessLogicDataSources("DEFAULT",
                ObjectType.BATCH_APPLICATION);
              // return the first one since we are looking for the default data source
              return dataSources[0];
            }
            catch (DataSourceNotFoundException e) {
              String msg = "DataSourceNotFoundException occurred when trying ObjectLookupService";
              sE1Logger.severe(7, msg, null, null, e);
              return null;
            }
          }

          /**
           * The name of the data source chosen at construction. It is used both for the F986110
           * override and as the data source field of every RRDatum.
           */
          public synchronized String getDataSource() {
            String dataSourceStr = "";
            if (dataSource != null) {
              dataSourceStr = dataSource.getName();
            }
            return dataSourceStr;
          }

          /**
           * Resolves the batch data source by name, then the data source named after its
           * underlying database, and registers that one as the override for table F986110. The
           * later select therefore reads the job table at database level. A lookup failure is
           * logged and the override is skipped.
           */
          private void overRideDatabaseDataSourceForF9861110() {
            try {
              String dataSourceName = getDataSource();
              DatabaseDataSource dbDataSource = lookupService.getDatabaseDataSource(dataSourceName);
              DatabaseDataSource databaseLevelDataSource = lookupService.getDatabaseDataSource(dbDataSource
                .getDatabase());
              lookupService.addOverrideDatabaseDataSource("F986110", ObjectType.TABLE,
                databaseLevelDataSource);
            }
            catch (DataSourceNotFoundException e) {
              String msg = "DataSourceNotFoundException occurred when trying ObjectLookupService";
              sE1Logger.severe(7, msg, null, null, e);
            }
          }
	  
	  // Return value answers the question:  "Is JSON string built in RecentReportsInfo different now? (Y/N)"
	  public synchronized boolean makeDataCurrent(boolean force) {
	    // AIS sessions do not use recent reports.
	    if (userSession.isAISSession()) return false;

	    // The second part of this conditional makes sure we do not poll the
	    // database too hard; it slows down request frequency the longer
	    // the dirty flag has gone untouched.
            if ((dirty && throttlingAllowsDBPoll()) || force) {
	      // Reached either by force, which skips both the dirty check and the throttle, or by a
	      // dirty flag that the throttle lets through.
	      ArrayList<RRDatum> tempDataSet = getDataFromDb();
	      if (tempDataSet == null) {
                String msg = "Received null unexpectedly in retrieving recent reports from database in RecentReportsInfo.makeDataCurrent().";
                sE1Logger.app(7, msg, null, null);
                tempDataSet = new ArrayList<RRDatum>(); // default to the empty data set
              }
	      
	      // When nothing differs, lastDataSet, dirty and newDataWaiting are all left as they were,
	      // so a running job keeps the flag set for the next poll.
	      if (!hasDataSetChanged(tempDataSet)) {
	    	  tempDataSet = null;
	    	  return false;
	      }
	      
	      // OK, so the data did change, so let's refresh.  
	      this.lastDataSet = tempDataSet;
	      
	      // set dirty if any reports are still running
	      dirty = false;
	      // Only statuses D and E count as done (see isDone). A single unfinished job keeps dirty
	      // true, so the client keeps polling until every listed job finishes.
	      Iterator<RRDatum> iter = lastDataSet.iterator();
	      while(iter.hasNext()) {
	        RRDatum rr = iter.next();
	        if (!rr.isDone()) {
	          dirty = true;
	          break;
	        }
	      }
	      
	      // Signals that toJsonString now yields something new; it stays true until
	      // clearNewDataWaitingFlag is called.
	      newDataWaiting = true;
	      return true;
	    }
	    else {
	      return false;
	    }
	  }

	  /**
	   * Compares by position using RRDatum.equals, which looks only at server, port, job id,
	   * status code and last-activity time. A change in description alone is not reported. On the
	   * first load lastDataSet is null, so any result, even an empty one, counts as a change.
	   */
	  private boolean hasDataSetChanged(ArrayList<RRDatum> tempDataSet) {
	    // If either DataSet is null, that is a change of state.
	    if ((tempDataSet == null) || (lastDataSet == null)) return true;
	      
	    // Both DataSets are not null.  A different size is a change.
	    if (tempDataSet.size() != lastDataSet.size()) return true;
	    
	    // Otherwise compare each item.
	    for (int i = 0; i < tempDataSet.size(); i++) {
	      RRDatum tmpDatum = tempDataSet.get(i);
	      RRDatum lastDatum = lastDataSet.get(i);
	      if (!tmpDatum.equals(lastDatum)) return true;
	    }
	    
	    // If we get here, the two sets are completely equal, so we do not need to rerun the
	    // the recent reports output, so return false.
	    return false;
	  }
	  
	  /**
	   * Builds a lookup service bound to this user. The session is wrapped in a
	   * UserOCMContextSession, and the session ID is given as the "override" key, which scopes
	   * overrides such as the F986110 one to this session. It returns null when the loader throws.
	   */
	  private ObjectLookupService getObjectLookupService(UserSession currentUserSession) {
	    try {
	      // associate the object lookup specification with the current user context
	      java.util.Properties props = new java.util.Properties();
              props.put("session", new UserOCMContextSession(currentUserSession));
	      props.put("override", String.valueOf(currentUserSession.getSessionID()));
	      ObjectLookupService lookupService = ObjectLookupServiceLoader.findService(props);
	      return lookupService;
	    } catch (ServiceException e) {
	      String msg = "Exception occurred when trying ObjectLookupServiceLoader.findService";
	      sE1Logger.severe(7, msg, null, null, e);
	      return null;	
	    }
	  }

	  /**
	   * Single-row fetch of column MD from F9860 where OBNM equals the report name. With no row it
	   * falls back to the report name itself; on any exception it logs and returns null.
	   */
	  private String getReportDescription(String reportName) {
		  String reportDescription = null;
		    
		  STemplate template = new STemplate("F9860", NetConstants.FETCHSINGLE);
		  
		  template.addSelectColumn("MD");
		  
		  template.addWhereColumn("OBNM", reportName, "=");
		  try {
		    DBResponse resp = (DBResponse) netManager.callTableIO("F9860",
		      NetConstants.TABLEFETCHSINGLE, -1, 1, template, NetManager.SYNC, null);
		    JASResultSet results = resp.getJASResultSet();
		    if ((results != null) && (results.getRows() > 0)) {
		      reportDescription = ((String) results.getValue(0, "MD")).trim();
		    } else {
		      reportDescription = reportName;
		    }
		  } catch (Exception e) {
		    sE1Logger.severe(5, "Failed to get report description from F9860 -" + e.getMessage(), null, null, e);
		  }
		  return reportDescription;
	  }
	  
	  /**
	   * Single-row fetch of column JD from F983051 matching both the report (PID) and the version
	   * (VERS). With no row it falls back to the version name; on any exception it returns null.
	   */
	  private String getReportVersionDescription(String reportName, String reportVersionName) {
		  String rptVersionDesc = null;
		    
		  STemplate template = new STemplate("F983051", NetConstants.FETCHSINGLE);
		  
		  template.addSelectColumn("JD");
		  
		  template.addWhereColumn("PID", reportName, "=");
		  template.addWhereColumn("VERS", reportVersionName,  "=");
		  try {
		    DBResponse resp = (DBResponse) netManager.callTableIO("F983051",
		      NetConstants.TABLEFETCHSINGLE, -1, 1, template, NetManager.SYNC, null);
		    JASResultSet results = resp.getJASResultSet();
		    if ((results != null) && (results.getRows() > 0)) {
		    	rptVersionDesc = ((String) results.getValue(0, "JD")).trim();
		    } else {
		    	rptVersionDesc = reportVersionName;
		    }
		  } catch (Exception e) {
		    sE1Logger.severe(5, "Failed to get report version description from F983051 -" + e.getMessage(), null, null, e);
		  }
		  return rptVersionDesc;
	  }
	  
	  /**
	   * Builds a parse string and a pattern that match whichever parts are present: MMddyyyy for a
	   * date alone, HHmmss for a time alone, MMddyyyyHHmmss for both. It returns null when parsing
	   * fails.
	   */
	  private Date createJavaDateFromSQLDateAndMathNumericTime(SqlDate sqlDate, tagMathNumeric time) {
	    StringBuffer buf = new StringBuffer();
	    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMddyyyy");
	    
	    if (sqlDate != null) {
	      Date date = sqlDate.getCalendar().getTime();
	      buf.append(dateTimeFormat.format(date));
	    }
	    if ((time != null) ) {
	      String aTime = time.toString();
	      // Left-pads the time to six digits. A time whose string form is 93005 becomes 093005,
	      // which HHmmss reads as 09:30:05.
	      for (int i = aTime.length(); i < 6; i++) {
	        buf.append("0");
	      }
	      buf.append(aTime);
	      dateTimeFormat.applyPattern("HHmmss");
	    }
	    if ((sqlDate != null) && (time != null)) {
	      dateTimeFormat.applyPattern("MMddyyyyHHmmss");
	    }
	    
	    Date dateTimeDate = null;
	    try {
	      dateTimeDate = dateTimeFormat.parse(buf.toString());
	    } catch (ParseException e) {
	      if (sE1Logger.isDebug())
	      {
	        StringBuffer debugString = new StringBuffer(286);
	        debugString.append("Unable to parse dateTime String ");
	        debugString.append(buf.toString());
	        sE1Logger.debug(7, debugString.toString(), null, null, null);
	      }
	    }
	    return dateTimeDate;
	  }
	  
	  /**
	   * Produces the user-preference date, one space, then the time as HH:mm:ss. When the combined
	   * parse fails, the time part is empty but the separator is still appended, so the result
	   * ends in a space.
	   */
	  private String convertDateAndTimeToFormattedString(SqlDate sqlDate, tagMathNumeric time) {
	    //objective is to have locale appropriated date and time separate by a single space
	    //format will be determined by the user session's user preference
	    UserPreference userPreference = userSession.getUserPreference();
	    Date dateTimeDate = createJavaDateFromSQLDateAndMathNumericTime(sqlDate, time);
	    String dateString = OWFormatValidator.formatDate(sqlDate, userPreference, true);
	    String timeString = null;
	    if (dateTimeDate != null) {
	      synchronized (DATE_FORMAT_FOR_TIME_OF_DAY) {
	        timeString = DATE_FORMAT_FOR_TIME_OF_DAY.format(dateTimeDate);
	      }
	    } else {
	      timeString = "";
	    }
	    StringBuffer dateTimeStringBuffer = new StringBuffer();
	    dateTimeStringBuffer.append(dateString);
	    dateTimeStringBuffer.append(DATE_AND_TIME_SEPARATOR);
	    dateTimeStringBuffer.append(timeString);
	    return dateTimeStringBuffer.toString();
	  }
	  
	  /**
	   * Reads up to maximumNumberOfRecentReports of the user's F986110 rows, newest first, and
	   * turns each row into an RRDatum. It never returns null. Every early exit and every
	   * exception yields the rows collected so far, which may be none, and the result set is
	   * closed on each path that opened it.
	   */
	  private ArrayList<RRDatum> setRecentReportsArrayFromF986110Records() {
	    ArrayList<RRDatum> tempDataSet = new ArrayList<RRDatum>();
	    JDBResultSet rows = null;
	    
	    try
	    {
    		  // Set the database data source override on F986110 before querying it.
		  overRideDatabaseDataSourceForF9861110();
		  
		  // Get JDBConnection to query F986110.
		  if (userSession == null) {
	        	   sE1Logger.app(7, "userSession is null, 0 records returned from F986110", null, null, null);
		           return tempDataSet;      // return the dataset as it is, empty
		  }
		  
		  JDBDatabaseAccess dbAccess = userSession.getDatabaseAccess();
		  if (dbAccess == null) {
        	      sE1Logger.app(7, "connection to F986130 is null, 0 records returned from F986110", null, null, null);
		      return tempDataSet;
		  }
		  
		  // Build query
		  String[] desiredFields = { "FNDFUF2", "SBMDATE", "SBMTIME", "ACTDATE", "ACTTIME", "JOBNBR", "FUNO", "JOBSTS", "EXEHOST", "PRTQ" };
		  // Only rows whose USER column equals the session user name are selected.
		  JDBFieldComparison jdbfc = new JDBFieldComparison("USER", JDBComparisonOp.EQ, this.userSession.getUserName());
		  // Submit date, then submit time, then job number, all descending, put the newest jobs
		  // first. The cap on fetchNext therefore keeps the most recent runs. The ascending keys
		  // after them only settle ties.
		  JDBCompositeSort  jdbcCompositeSort = new JDBCompositeSort(new JDBSortField("SBMDATE",JDBSortDirection.DESCENDING));
		  jdbcCompositeSort.addSort(new JDBSortField("SBMTIME",JDBSortDirection.DESCENDING));
		  jdbcCompositeSort.addSort(new JDBSortField("JOBNBR", JDBSortDirection.DESCENDING));
	      jdbcCompositeSort.addSort(new JDBSortField("EXEHOST", JDBSortDirection.ASCENDING));
	      jdbcCompositeSort.addSort(new JDBSortField("USER", JDBSortDirection.ASCENDING));
	      jdbcCompositeSort.addSort(new JDBSortField("JOBQUE", JDBSortDirection.ASCENDING));
	      jdbcCompositeSort.addSort(new JDBSortField("JOBPTY", JDBSortDirection.ASCENDING));
		  jdbcCompositeSort.addSort(new JDBSortField("JOBSTS", JDBSortDirection.ASCENDING));
		  
		  // Query the database for rows in F986110 for the current user.
		  rows = dbAccess.select(F986110_TABLE, desiredFields, jdbfc,
		    jdbcCompositeSort);
		  
		  if (rows == null) {
		    sE1Logger.app(7, "resultSet is null, 0 records returned from F986110", null, null, null);
		    return tempDataSet;
		  }
		  
		  // A single fetch of at most maximumNumberOfRecentReports rows. Any further rows are
		  // never read.
		  JDBFieldMap [] recordSet = rows.fetchNext(maximumNumberOfRecentReports);
		  
		  if (recordSet.length == 0)
		  {
		    sE1Logger.app(7, "resultSet is empty, 0 records returned from F986110", null, null, null);
		    rows.close();
		    return tempDataSet;
		  }
		    
		  // Per-call caches keyed by report name and by report name plus version. They avoid
		  // repeat F9860 and F983051 lookups within one pass. Whatever a lookup returned,
		  // including null after a failure, is cached for the rest of the pass.
		  HashMap<String, String> reportDescHashMap = new HashMap<String, String>();
		  HashMap<String,String> reportVersionDescHashMap = new HashMap<String,String>(); //reportnamevers
		    
		  //seed the description caches from the previous data set.
		  if (lastDataSet != null) {
		    // Seeding from the previous list means only reports that are new since the last load
		    // cost a table lookup.
		    for (int k = 0; k < lastDataSet.size(); k++) {
		      RRDatum datumK = lastDataSet.get(k);
		      String reportNameKey = datumK.mReportName;
		      String reportNameVersKey = datumK.mReportName+datumK.mReportVersion;
		      reportDescHashMap.put(reportNameKey, datumK.mReportNameDesc);
		      reportVersionDescHashMap.put(reportNameVersKey, datumK.mReportVersionDesc);
		    }
		  }
		    
		  for (int i = 0; i < recordSet.length; i++) {
		    
		    // A null entry stops the loop. The rows already built are returned and the rest are
		    // dropped.
		    if (recordSet[i] == null) {
		      sE1Logger.app(7, "0 or partial records returned from F986110", null, null, null); 
		      rows.close();
		      return tempDataSet;		
		    }
		    
		    SqlDate sbmdte = (SqlDate) recordSet[i].getValue("SBMDATE");
		    tagMathNumeric sbmtim =(tagMathNumeric)recordSet[i].getValue("SBMTIME");
		    String timeSubmitted = "";
		    // Date and time are formatted only when both are present; otherwise the field stays
		    // empty.
		    if ((sbmdte != null) && (sbmtim != null)) {
		      timeSubmitted = convertDateAndTimeToFormattedString(sbmdte, sbmtim);
		    }
		    
		    SqlDate actdte = (SqlDate) recordSet[i].getValue("ACTDATE");
		    tagMathNumeric acttim =(tagMathNumeric)recordSet[i].getValue("ACTTIME");
		    String timeLastActivity = "";
		    if ((actdte != null) && (acttim != null)) {
		      timeLastActivity = convertDateAndTimeToFormattedString(actdte, acttim);
		    }
		    
		    String statusCode = recordSet[i].getString("JOBSTS");
		    if (null == statusCode) 
		      statusCode = "";
		    else
		      statusCode = statusCode.trim();
		    
		    String server = recordSet[i].getString("EXEHOST");
		    if(null == server)
		      server = "";
		    else
		      server = server.trim();
		    
		    // the port number is taken from the PRTQ column
		    String portNumStr = recordSet[i].getString("PRTQ");
		  	if(null == portNumStr)
		  	  portNumStr = "";
		  	else
		  		portNumStr = portNumStr.trim();
		    
		    // job number of the report run
		    tagMathNumeric jobNbrTM = (tagMathNumeric) recordSet[i].getValue("JOBNBR");
		    // A missing job number, or one that has no BigDecimal value, is recorded as 0.
		    int jobNbr = 0; 
		    if (jobNbrTM != null) {
		      BigDecimal jobNbrBD = jobNbrTM.asBigDecimal();
		      if (jobNbrBD != null) {
		        jobNbr = jobNbrBD.intValue();
		      }
		    }; 
		    
		    String reportName = ""; 
		    String reportVersion = "";
		    String reportNameDesc = "";
		    String reportVersionDesc = "";
		    String description = null;
		    
		    String reportNameVers="";
		    
		    // Report name, version and descriptions are filled in only for FUNO values starting
		    // with "UBE" or "001". Other rows keep empty strings and a null description.
		    String fuNo = recordSet[i].getString("FUNO");
		    if ((fuNo != null) && (fuNo.startsWith("UBE") || fuNo.startsWith("001")))
		    {
		      description = recordSet[i].getString("FNDFUF2");
		      if (description != null)
		      {
		        // Splits FNDFUF2 at the first underscore. "RPT1_VER1" gives report RPT1 and
		        // version VER1. A value containing "_PDF", such as "RPT1_VER1_77_PDF", keeps only
		        // the part between the first two underscores, VER1. A value with no underscore is
		        // all report name and has an empty version.
		        int underScoreIdx = description.indexOf('_');
		        reportName = underScoreIdx < 0 ? description : description.substring(0, underScoreIdx);

		        if (underScoreIdx < 0)
		        {
		          reportVersion = "";
		        }
		        else if (description.contains("_PDF"))
		        {
		          reportVersion = description.substring(underScoreIdx + 1, description.indexOf('_', underScoreIdx + 1));
		        }
		        else
		        {
		          reportVersion = description.substring(underScoreIdx + 1);
		        }
		
		        if (reportDescHashMap.containsKey(reportName)) {
		        	reportNameDesc = reportDescHashMap.get(reportName);
		        } else {
		          reportNameDesc = getReportDescription(reportName);
		          reportDescHashMap.put(reportName, reportNameDesc);
		        }

		        // Concatenated without a separator to form the version-cache key, matching how the
		        // cache was seeded from lastDataSet.
		        reportNameVers = reportName+reportVersion;
		        
		        if (reportVersionDescHashMap.containsKey(reportNameVers)) {
		          reportVersionDesc = reportVersionDescHashMap.get(reportNameVers);
		        } else {
		          reportVersionDesc = getReportVersionDescription(reportName, reportVersion);
		          reportVersionDescHashMap.put(reportNameVers, reportVersionDesc);
		        }
		      } else {
		        description = "";
		      }
		    } 
		    
		    IUDCLookup udcLookup = userSession.getUDCLookup();
		    String statusText = "";
		    if (udcLookup != null)
		    {
		      // The status code is prefixed with eight spaces to form the user-defined-code key
		      // looked up under "98"/"JS".
		      statusText = udcLookup.getUDCInformation("98", "JS", "        " + statusCode).getDescription();
		    }  
		    
		    	// An empty or non-numeric PRTQ makes parseInt throw here. The catch at the end of
		    	// the method logs it, and only the rows built before this one are returned.
		    	RRDatum rrd = new RRDatum(server,
		    			Integer.parseInt(portNumStr),
		    			jobNbr, 
		    			description, 
		    			statusCode, 
		    			statusText, 
		    			timeSubmitted, 
		    			timeLastActivity, 
		    			reportName, 
		    			reportVersion, 
		    			reportNameDesc, 
		    			reportVersionDesc, 
		    			getDataSource(), 
		    			mWSJVersionName);
		    
		    tempDataSet.add(rrd);
		  } 
		  
		  rows.close();
	    }
	    catch (Exception e)
	    {
	      String msg = "Exception occurred when fetching recent report records from F986110";
	      sE1Logger.severe(7, msg, null, null, e);
	      // Closes the result set after a failure too; a second failure while closing is only
	      // logged.
	      if (rows != null) {
	        try {
	          rows.close();
	        } catch (Exception closeEx) {
	          sE1Logger.severe(7, "Exception occurred when closing F986110 result set", null, null, closeEx);
	        }
	      }
	    }
	    
	    return tempDataSet;
	  }
	  
	  /**
	   * Lets the caller tell whether lastDataSet has changed since the flag was last cleared.
	   */
	  public synchronized boolean isNewDataWaiting() {
	    return this.newDataWaiting;
	  }
	  
	  public synchronized void clearNewDataWaitingFlag() {
		  newDataWaiting = false;
	  }
	  
	  /**
	   * Wraps the F986110 read so that it never throws. Any exception is logged and yields an
	   * empty list, and when the previous set was non-empty makeDataCurrent treats that as a
	   * change.
	   */
	  private synchronized ArrayList<RRDatum> getDataFromDb() 
	  {
	    // Stamped before the query starts, so the throttle measures from the start of the last
	    // attempt, whether it succeeded or not.
	    mLastDatabaseHit = System.currentTimeMillis();
	    
	    ArrayList<RRDatum> dataSet = null;
	    try
	    {
	      dataSet = setRecentReportsArrayFromF986110Records();
	    }
	    catch (Exception e)
	    {
	      String msg = "Exception occurred when fetching recent reports from database";
	      sE1Logger.severe(7, msg, null, null, e);
	      dataSet = new ArrayList<RRDatum>();
	    }

	    return dataSet;
	  }
	  
	  /**
	   * Joins each entry's JSON with commas inside brackets. Before the first load, or when no
	   * rows were found, the result is "[]".
	   */
	  public synchronized String toJsonString() {
	    // Returns JSON for current state
	    
	    StringBuilder sb = new StringBuilder(4096);    
	    sb.append("[");
	    
	    boolean first = true;
	    
	    if (this.lastDataSet != null && this.lastDataSet.size() > 0) {
	      ArrayList<RRDatum> tmpSet = this.lastDataSet;
	      for (RRDatum rrd : tmpSet) {
	        
	        if (first) { first = false; } else { sb.append(","); }

	        sb.append(rrd.toJsonString());
	      }
	    }
	    
	    sb.append("]");
	    
	    return sb.toString();
	  }

	  /**
	   * Affects only entries built afterwards, because each RRDatum copies the name when it is
	   * constructed.
	   */
	  public synchronized void setWSJVersionName(String wsjVersionName) {
	    mWSJVersionName = wsjVersionName;
	  }
	  
	  /**
	   * Decides whether a dirty flag may trigger a query now. Within 3 minutes of the last
	   * setDirty it always allows one. After that it picks the zone whose start has passed and
	   * requires that zone's minimum gap since mLastDatabaseHit.
	   */
	  private boolean throttlingAllowsDBPoll() {
	    boolean dbPollOneEpoch = true;
	    if (THROTTLE_BACK_ZONE_STARTS.length <= 0)
	      return dbPollOneEpoch;

	    long now = System.currentTimeMillis();
	    long msecsSinceModification = now - mDirtyFlagLastTouched;

	    if (msecsSinceModification < THROTTLE_BACK_ZONE_STARTS[0])
	      return dbPollOneEpoch;


	    // Finds the last zone whose start has been passed. At 600000 ms since the touch, zone 0 is
	    // chosen because 600000 < 3600000, so a 60000 ms gap is required. At 7200000 ms the loop
	    // reaches the last zone, 1, so a 1200000 ms gap is required.
	    int timeZone = 0;
	    for (int zone = 0; zone < THROTTLE_BACK_ZONE_STARTS.length; zone++) {
	      timeZone = zone;
	      if ((zone + 1) == THROTTLE_BACK_ZONE_STARTS.length)
	        break;

	      if (msecsSinceModification < THROTTLE_BACK_ZONE_STARTS[zone + 1])
	        break;
	    }

	    // Example: in zone 0 with the last hit 45000 ms ago, 45000 < 60000, so the poll is
	    // refused. At 61000 ms it would be allowed.
	    long msec_since_last_hit = now - mLastDatabaseHit;
	    if (msec_since_last_hit >= THROTTLE_BACK_ZONE_MIN_INTERVAL[timeZone])
	      return dbPollOneEpoch;

	    return !dbPollOneEpoch;
	  }

	  /**
	   * One job row in display-ready form. It is immutable once built; the icon is resolved from
	   * the report name at construction.
	   */
	  class RRDatum {

	    private final String mServer;
	    private final int mPort;
	    private final int mJobId;
	    private final String mDescription;
	    private final String mStatusCode;
	    private final String mStatusText;
	    private final String mTimeSubmitted;
	    private final String mTimeLastActivity;
	    private final String mReportName;
	    private final String mReportVersion;
	    private final String mReportNameDesc;
	    private final String mReportVersionDesc;
	    private final IconInfo mIcon;
	    private final String mDataSourceName;
	    private final String mWSJVersionName; 

	    public RRDatum(String server, int port, int jobnbr, String description,
	                   String job_status_code, String job_status_text,
	                   String submitted, String last_activity,
	                   String reportName, String reportVersion,
	                   String reportNameDesc, String versionDesc,
	                   String dataSourceName, String wsjVersionName)
	    {
	    	mServer               = server;
	    	mPort                 = port;
	    	mJobId                = jobnbr;
	    	mDescription          = description;
	    	mStatusCode           = job_status_code;
	    	mStatusText           = job_status_text;
	    	mTimeSubmitted        = submitted;
	    	mTimeLastActivity     = last_activity;
	    	mReportName           = reportName;
	    	mReportVersion        = reportVersion;
	    	mReportNameDesc       = reportNameDesc;
	    	mReportVersionDesc    = versionDesc;
	    	mIcon                 = IconDeterminer.getIconForReport(mReportName, null);
	    	mDataSourceName       = dataSourceName;
	    	mWSJVersionName       = wsjVersionName;
	    }
	    
	    /**
	     * Overloads equals for RRDatum parameters only, and this is what hasDataSetChanged calls.
	     * Two entries match when server, port, job id, status code and last-activity time are
	     * equal. It assumes those string fields are non-null, which the builder guarantees by
	     * replacing nulls with empty strings.
	     */
	    public boolean equals(RRDatum rhs) {
	    	if ((this == null) && (rhs == null))
	    		return true;
	    	
	    	if ((this == null) || (rhs == null))
	    		return false;
	    	
	    	return	this.mServer.equals(rhs.mServer) &&
	    		this.mPort == rhs.mPort &&
	    		this.mJobId == rhs.mJobId &&
	    		this.mStatusCode.equals(rhs.mStatusCode) &&
	    		this.mTimeLastActivity.equals(rhs.mTimeLastActivity);
	    }
	    
	    /**
	     * The three descriptions are HTML-encoded; every other value is inserted as is. A null
	     * description is written as the quoted text "null", not a JSON null.
	     */
	    public String toJsonString() {
	      StringBuilder sb = new StringBuilder(2048);

	      sb.append("{")
          .append("\"server\":")
          .append("\"")
          .append(this.mServer)
          .append("\",")
          .append("\"port\":")
          .append(this.mPort)
          .append(",")
          .append("\"jobId\":")
          .append(this.mJobId)
          .append(",")
          .append("\"description\":")
          .append("\"")
          .append((mDescription != null ? HTMLEncoder.encode(mDescription) : "null"))
          .append("\",")
          .append("\"statusCode\":")
          .append("\"")
          .append(this.mStatusCode)
          .append("\",")
          .append("\"statusText\":")
          .append("\"")
          .append(this.mStatusText)
          .append("\",")
          .append("\"timeSubmitted\":")
          .append("\"")
          .append(this.mTimeSubmitted.toString())
          .append("\",")
          .append("\"timeLastActivity\":")
          .append("\"")
          .append(this.mTimeLastActivity.toString())
          .append("\",")
          .append("\"reportName\":")
          .append("\"")
          .append(this.mReportName.toString())
          .append("\",")
          .append("\"reportVersion\":")
          .append("\"")
          .append(this.mReportVersion.toString())
          .append("\",")
          .append("\"reportNameDesc\":")
          .append("\"")
          .append((mReportNameDesc != null ? HTMLEncoder.encode(mReportNameDesc).toString() : "null"))
          .append("\",")
          .append("\"reportVersionDesc\":")
          .append("\"")
          .append((mReportVersionDesc != null ? HTMLEncoder.encode(mReportVersionDesc).toString() : "null"))
          .append("\",")
          .append("\"iconBasename\":")
          .append("\"")
          .append(mIcon.getBasename())
          .append("\",")
          .append("\"iconExtension\":")
          .append("\"")
          .append(mIcon.getExtension())
          .append("\",")
          .append("\"action\":")
          .append("\"")
          .append(buildActionValue())
          .append("\",")
          // icon base name combined with the job status code
          .append("\"iconName\":")
          .append("\"")
          .append(buildIconName())
          .append("\"")
          .append("}");

	      return sb.toString();
	    }    
	    
	    /**
	     * Diagnostic form with unquoted keys and raw, unencoded values. It is not used for the
	     * client JSON.
	     */
	    public String toString() {
	      StringBuilder sb = new StringBuilder(2048);
	      sb.append("{")
          .append("server:")
          .append("\"")
          .append(this.mServer)
          .append("\",")
          .append("port:")
          .append(this.mPort)
          .append(",")
          .append("jobId:")
          .append(this.mJobId)
          .append(",")
          .append("description:")
          .append("\"")
          .append(this.mDescription)
          .append("\",")
          .append("statusCode:")
          .append("\"")
          .append(this.mStatusCode)
          .append("\",")
          .append("statusText:")
          .append("\"")
          .append(this.mStatusText)
          .append("\",")
          .append("timeSubmitted:")
          .append("\"")
          .append(this.mTimeSubmitted.toString())
          .append("\",")
          .append("timeLastActivity:")
          .append("\"")
          .append(this.mTimeLastActivity.toString())
          .append("\",")
          .append("mReportName:")
          .append("\"")
          .append(this.mReportName)
          .append("\",")
          .append("mReportVersion:")
          .append("\"")
          .append(this.mReportVersion)
          .append("\",")
          .append("mReportNameDesc:")
          .append("\"")
          .append(this.mReportNameDesc)
          .append("\",")
          .append("mReportVersionDesc:")
          .append("\"")
          .append(this.mReportVersionDesc)
          .append("\"}");
	      
	      return sb.toString();
	    }
	    
	    /**
	     * Status D or E in either case means finished. Any other code, including an empty one,
	     * counts as still running and keeps the owner's dirty flag set.
	     */
	    public boolean isDone() { 
	      return(
	        mStatusCode.equalsIgnoreCase("D") 
            || mStatusCode.equalsIgnoreCase("E")
	        );
	    }
	    
	    /*
	     * Builds the JavaScript runE1App(...) call that opens the job in P986110B.
	     */
	    private String buildActionValue() {
	      // Produces runE1App('P986110B','W986110BA','<WSJ version>','','<encoded report
	      // description>','|4|7|10|11|13|','|<server>|<data source>|<job id>|<port>|1|');, the
	      // call that opens this job in P986110B.
	      StringBuffer sb = new StringBuffer(286);
	      sb.append("runE1App(");
	      sb.append("'").append("P986110B").append("',");
	      sb.append("'").append("W986110BA").append("',");
	      sb.append("'").append(mWSJVersionName).append("',");
	      sb.append("'").append("',");
	      sb.append("'").append((mReportNameDesc != null ? HTMLEncoder.encode(mReportNameDesc).toString() : "null")).append("',"); 
	      sb.append("'").append("|4|7|10|11|13|").append("',");
	      sb.append("'").append("|").append(mServer).append("|").append(mDataSourceName).append("|");
	      sb.append(mJobId).append("|").append(mPort).append("|").append("1|")
	      .append("'").append(");");

	      return sb.toString();
	    }

	    /*
	     * Icon name in the form "<icon base name>_<status code>".
	     */
	    private String buildIconName() {
	        // Joins the icon base name and the status code with an underscore; a base name "ube"
	        // with status "D" gives "ube_D".
	        StringBuffer sb = new StringBuffer(286);
	        sb.append(mIcon.getBasename()).append("_").append(mStatusCode);
	        return sb.toString();
	    }
	  }
}
