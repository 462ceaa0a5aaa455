/*
 * Shared constant codes and names for the JAS layer: database type codes, operation and security
 * action codes, security type codes and names, edit and display rule keywords, cache group names,
 * priority levels with ratios, and cache lifetimes in milliseconds. Classes can use these values
 * through the interface without qualifying them.
 */
package com.brivoza.jas;

/**
 *  The ServerConstants interface holds the Constants used in
 *  the application
 */
public interface ServerConstants {
	
	/** Success Code */
	public static final int SUCCESS	  = 0;
	/** No Errors Code
	 * @jmpDupe SUCCESS */
    public static final int NO_ERROR = 0;

	/**
	 * Default Session ID
	 */
	public static final long DEFAULTSESSIONID = -600000;

	/**
	 * Database type codes, numbered 1 to 5.
	 */
	public static final byte AS400 = 1;
	public static final byte SQLSERVER = 2;
	public static final byte ACCESS = 3;
	public static final byte ORACLE = 4;
	public static final byte E1ORACLE = 5;

  
  /**
   * Operation codes in which some names share a value: CHANGE and UPDATE are both 2, and ADD and
   * INSERT are both 3, so a switch on these values cannot tell those names apart.
   */
  public static final int  SELECT = 1;
  public static final int  CHANGE = 2;
  public static final int  UPDATE = 2;
  public static final int  ADD = 3;
  public static final int  INSERT = 3;
  public static final int  COPY = 4;
  public static final int  DELETE = 5;
  public static final int  CANRUN = 6;
  public static final int  INSTALL = 7;
  public static final int  DISPLAY = 8;

  /**
   * Security type codes are held as one-digit strings from "1" to "9", not as ints, and each
   * matches the *_SEC_NAME label that follows.
   */
  public static final String ACTION_SEC_TYPE = "1"; 
  public static final String COLUMN_SEC_TYPE = "2"; 
  public static final String APPLICATION_SEC_TYPE = "3"; 
  public static final String ROW_SEC_TYPE = "4"; 
  public static final String PO_SEC_TYPE = "5"; 
  public static final String EXIT_SEC_TYPE = "6"; 
  public static final String EXTERNAL_SEC_TYPE = "7"; 
  public static final String TAB_SEC_TYPE = "8"; 
  public static final String EXCLUSIVE_SEC_TYPE = "9"; 
  
  /**
   * Display labels for the security types, plus the "*PUBLIC" and "*ALL" names.
   */
  public static final String APPLICATION_SEC_NAME = "Application"; 
  public static final String ACTION_SEC_NAME = "Action"; 
  public static final String PUBLIC_SEC_NAME = "*PUBLIC"; 
  public static final String ALL_SEC_NAME = "*ALL"; 
  public static final String COLUMN_SEC_NAME = "Column"; 
  public static final String PO_SEC_NAME = "Process"; 
  public static final String EXIT_SEC_NAME = "Exit"; 
  public static final String EXTERNAL_SEC_NAME = "External"; 
  public static final String TAB_SEC_NAME = "Tab"; 
  public static final String EXCLUSIVE_SEC_NAME = "Exclusive"; 

  /**
   * Security scope codes for user, group and public, spaced a thousand apart.
   */
  public static final int  USER_SEC = 1001;
  public static final int  GROUP_SEC = 2001;
  public static final int  PUBLIC_SEC = 3001;

  /**
   * Security action codes running 1 to 12; they do not match the operation codes above, for
   * example CHANGE is 2 but CHANGE_SEC_ACTION is 3.
   */
  public static final int  ADD_SEC_ACTION = 1;
  public static final int  VIEW_SEC_ACTION = 2;
  public static final int  CHANGE_SEC_ACTION = 3;
  public static final int  DELETE_SEC_ACTION = 4;
  public static final int  RUN_SEC_ACTION = 5;
  public static final int  INSTALL_SEC_ACTION = 6;
  public static final int  COPY_SEC_ACTION = 7;
  public static final int  SELECT_SEC_ACTION = 8;
  public static final int  DISPALY_SEC_ACTION = 9;
  public static final int  PMPVER_SEC_ACTION = 10;
  public static final int  PMPVLU_SEC_ACTION = 11;
  public static final int  SCROLL_SEC_ACTION = 12;

  /**
   * Database write outcomes, with 0 meaning no change.
   */
  public static final int  DB_INSERT = 1;
  public static final int  DB_UPDATE = 2;
  public static final int DB_NOCHANGE = 0;

/**
 * Edit rule keywords, compared as plain strings.
 */
public static final String EDIT_RULE_EQ = "EQ";
public static final String EDIT_RULE_GE = "GE";
public static final String EDIT_RULE_GT = "GT";
public static final String EDIT_RULE_LE = "LE";
public static final String EDIT_RULE_LT = "LT";
public static final String EDIT_RULE_NE = "NE";
public static final String EDIT_RULE_NRANGE = "NRANGE";
public static final String EDIT_RULE_RANGE = "RANGE";
public static final String EDIT_RULE_UDC = "UDC";
public static final String EDIT_RULE_VALUE = "VALUE";
public static final String EDIT_RULE_ZLNGTH = "ZLNGTH";

/**
 * Display rule keywords; the first two carry a leading asterisk.
 */
public static final String DISPLAY_RULE_RAB = "*RAB";
public static final String DISPLAY_RULE_RAZ = "*RAZ";
public static final String DISPLAY_RULE_CODE = "CODE";
public static final String DISPLAY_RULE_MASK = "MASK";


  /*Specify the cache groups used in the system */
  public static final String cleanUserProfile = "JDESignon";
  /**
   * Cache group names; cleanSession ("UserManager") is the group that RecentReportsTrackingTimer
   * reads to reach user sessions.
   */
  public static final String cleanSecurityCache = "SecurityBroker";
  public static final String cleanConnectionPool = "JDBCConnections";
  public static final String  cleanSession = "UserManager";
  public static final String  cleanBSVW="ViewTableManager";
  public static final String cleanResultSet="JDBCProxy";
  public static final String   cleanMenu="MenuServer";

  /**
   * Group size constant, 10.
   */
  public static final int GROUPSIZE  = 10;

  /**
   * Five priority levels from high (1) to low (5), each paired with a ratio below.
   */
  public static final int HIGHPD = 1;
  public static final int MDHIGHPD = 2;
  public static final int MDPD  = 3;
  public static final int MDLOWPD = 4;
  public static final int LOWPD = 5;

  /**
   * Ratios per priority level: high is 3, the two middle-high and middle levels are 2, and the two
   * lowest are 1.
   */
  public static final int HIRATIO = 3;
  public static final int MDHIRATIO = 2;
  public static final int MDRATIO = 2;
  public static final int MDLOWRATIO = 1;
  public static final int LOWRATIO = 1;

  /**
   * Each product is computed in int and then widened to long; the largest, CONNECTION_TIME, is
   * 2*60*60*1000 = 7,200,000 ms, which fits in int.
   */
  public static final long  USERSESSION_TIME =  20*60*1000;//in milli seconds
  public static final long  VIEWTABLE_TIME =  25*60*1000;//in milli seconds
  public static final long  RESULTSET_TIME =  25*60*1000;//in milli seconds
  public static final long  CONNECTION_TIME =  2*60*60*1000;//in milli seconds
  public static final long  SECURITY_TIME =  90*60*1000;//in milli seconds
  /**
   * 5*60*1000 = 300,000 ms, or five minutes.
   */
  public static final long  CACHECHECK_TIME =   5*60*1000;//in milli seconds

}
