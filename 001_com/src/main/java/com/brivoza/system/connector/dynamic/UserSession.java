/*
 * Holds one signed-on user's connector session. The constructor checks the user and token, builds
 * a UserEnv and a RemoteTranContext, copies the default security entry, and gets an object lookup
 * service through a UserOCMContextSession. In SBF connector mode it also opens the user and spec
 * database connections and fills a UserPreference from several lookups; the company, currency,
 * ledger type, UDC, data dictionary and spec map lookups are later built on first use over those
 * connections and then cached. getUserEnv and getDefaultRemoteTranContext refuse a session past
 * its inbound timeout and otherwise refresh the inbound time. signOff releases the transaction
 * context, connections, signon session and UserEnv in that order.
 */
package com.brivoza.system.connector.dynamic;

import com.brivoza.base.DSTRule;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyInformation;
import com.brivoza.database.services.company.ICompanyLookup;
import com.brivoza.database.services.currency.CurrencyLookup;
import com.brivoza.database.services.currency.ICurrencyLookup;
import com.brivoza.database.services.datadictionary.DataDictionaryLookup;
import com.brivoza.database.services.datadictionary.IDataDictionaryLookup;
import com.brivoza.database.services.ledgertype.ILedgerTypeLookup;
import com.brivoza.database.services.ledgertype.LedgerTypeLookup;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.database.services.udc.IUDCLookup;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.services.dstrule.DSTRuleLookup;
import com.brivoza.jas.services.userpref.UserDisplayPrefInfo;
import com.brivoza.jas.services.userpref.UserDisplayPrefTagFileInfo;
import com.brivoza.jas.services.userpref.UserInfo;
import com.brivoza.jas.services.userpref.UserPrefLookup;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class UserSession
  implements UserOCMContext, IUserSession
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");
  private String userName;
  private SecurityToken token;
  private String userEnvironmentName;
  private String userRole;
  private String host;
  private int port;
  private String codePage;
  private UserEnv userEnv;
  private RemoteTranContext remoteTranContext;
  /**
   * Both access times are in milliseconds from System.currentTimeMillis. They start at 0, so
   * initialize must set them, or a nonzero timeout would report a new session as timed out at
   * once.
   */
  private long lastInboundAccessTime;
  private long lastOutboundAccessTime;
  private boolean isManualCommit;
  private long sessionID;
  private String securityUser;
  private String securityPassword;
  /**
   * Maps a service name to its SecurityEntry, with the default entry under the empty key; it is
   * filled from the security server response and set to null by signOff.
   */
  private Hashtable securityMap;
  private SecurityServerResponse ssr;
  private UserPreference userPref;
  /**
   * Timeout values are milliseconds compared against elapsed access time, and 0 means the check is
   * off; the manual default of 1200000 is 20 minutes.
   */
  public static final int INFINITE_TIMEOUT = 0;
  public static final int DEFAULT_MANUAL_TIMEOUT = 1200000;
  public static final int DEFAULT_USERSESSION_TIMEOUT = 0;
  /**
   * These three are public, non-final and read from properties at class load; every timeout check
   * reads the current value, so a change takes effect on the next check.
   */
  public static int OUTBOUND_TIMEOUT = JdeProperty.getProperty("EVENTS", "outbound_timeout", 0);

  public static int USERSESSION_TIMEOUT = JdeProperty.getProperty("CACHE", "UserSession", 0);

  public static int MANUAL_TIMEOUT = JdeProperty.getProperty("INTEROP", "manual_timeout", 1200000);
  private static final String SYSTEM_DATE_FORMAT = JdeProperty.getProperty("OWWEB", "SystemDateFormat", "MDE");
  private static final String SYSTEM_DATE_SEPARATOR = JdeProperty.getProperty("OWWEB", "SystemDateSeparator", "/");
  /**
   * Records which UserSessionEvent types were fired, so hasFired can tell whether a type was
   * already sent; the Vector keeps duplicates.
   */
  private Vector firedEvents;
  /**
   * When false, initialize opens no database connections and loads no user preferences, so
   * DBConnection, specConnection, bootStrapCache and userPref stay null unless set later.
   */
  private boolean sbfConnectorMode;
  private JDBDatabaseAccess specConnection;
  private JDBDatabaseAccess DBConnection;
  private JDBServiceCache bootStrapCache;
  private Session session;
  /**
   * Each lookup starts null and is built by its getter on the first call, then reused for the rest
   * of the session.
   */
  private ICompanyLookup mCompanyLookup;
  private ICurrencyLookup mCurrencyLookup;
  private IDataDictionaryLookup mDataDictionaryLookup;
  private ILedgerTypeLookup mLedgerTypeLookup;
  private SpecMap mSpecMap;
  private IUDCLookup mUDCLookup;
  private String aisToken;
  private String aisJSessionId;
  /**
   * Tracked only by the add, remove and reset methods below; the class itself never reads it.
   */
  private int concurrentAISCallCount;
  private IOrchestrationManager orchManager;

  /**
   * Membership is tested with Vector.contains, which uses equals on the event type.
   */
  boolean hasFired(UserSessionEvent.EventType evtType)
  {
    return this.firedEvents.contains(evtType);
  }

  /**
   * Appends without checking, so firing the same type twice adds a second entry; hasFired gives
   * the same answer either way.
   */
  void setFiredEvent(UserSessionEvent.EventType evtType)
  {
    this.firedEvents.add(evtType);
  }

  /**
   * Delegates with SBF connector mode off, so the session skips database connections and user
   * preference loading.
   */
  UserSession(long sessionID, String user, SecurityToken token, String userEnv, String role, SecurityServerResponse response)
    throws ServerFailureException
  {
    this(sessionID, user, token, userEnv, role, response, false);
  }

  UserSession(long sessionID, String user, SecurityToken token, String userEnv, String role, SecurityServerResponse response, boolean sbfConnectorMode)
    throws ServerFailureException
  {
    // Every field is reset before the arguments are checked, and the code page defaults to "1252"
    // until setCodePage changes it.
    this.userName = null;
    this.token = null;
    this.userEnvironmentName = null;
    this.userRole = null;
    this.host = null;
    this.port = 0;
    this.codePage = "1252";
    this.userEnv = null;
    this.remoteTranContext = null;
    this.lastInboundAccessTime = 0L;
    this.lastOutboundAccessTime = 0L;
    this.isManualCommit = false;
    this.sessionID = 0L;
    this.securityUser = null;
    this.securityPassword = null;
    this.securityMap = null;
    this.ssr = null;
    this.userPref = null;
    this.firedEvents = new Vector();
    this.sbfConnectorMode = false;
    this.specConnection = null;
    this.DBConnection = null;
    this.bootStrapCache = null;
    this.session = null;
    this.mCompanyLookup = null;
    this.mCurrencyLookup = null;
    this.mDataDictionaryLookup = null;
    this.mLedgerTypeLookup = null;
    this.mSpecMap = null;
    this.mUDCLookup = null;
    this.concurrentAISCallCount = 0;

    // Only user and token are checked here; userEnv and role may be null, but response must not
    // be, because initialize reads its security entry map at once.
    if (user == null)
    {
      throw new NullPointerException("user");
    }
    if (token == null)
    {
      throw new NullPointerException("token");
    }

    // The fields must be assigned before initialize, because it builds the UserEnv, security data
    // and connections from them.
    this.sessionID = sessionID;
    this.userName = user;
    this.token = token;
    this.userEnvironmentName = userEnv;
    this.userRole = role;
    this.ssr = response;
    this.sbfConnectorMode = sbfConnectorMode;

    initialize();

    if (sE1Logger.isDebug())
    {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append("User session ");
      buffer.append(this.sessionID);
      buffer.append(" for user ");
      buffer.append(this.userName);
      buffer.append(" has been created. ");

      sE1Logger.debug(13, buffer.toString(), null, null, null);
    }
  }

  /**
   * Uses "*ALL" as the role when the caller gives none.
   */
  UserSession(long sessionID, String user, SecurityToken token, String userEnv, SecurityServerResponse response)
    throws ServerFailureException
  {
    this(sessionID, user, token, userEnv, "*ALL", response);
  }

  /**
   * Order matters: the UserEnv must exist before the transaction context and signon session that
   * use it, and the object lookup service found here is passed on to the connections and
   * preference loading. Any failure is logged and rethrown as ServerFailureException, so no
   * half-built session is returned.
   */
  private void initialize()
    throws ServerFailureException
  {
    this.userEnv = new UserEnv(this.userName, null, this.userEnvironmentName, this.userRole, null, null, this);

    if (this.token != null)
    {
      this.userEnv.setToken(this.token);
    }

    // The transaction context is bound to this session's UserEnv with an empty second argument.
    this.remoteTranContext = new RemoteTranContext(this.userEnv, "");
    this.securityMap = this.ssr.getSecurityEntryMap();
    Enumeration keys = this.securityMap.keys();
    boolean found = false;

    // the default security entry is stored under the empty key
    while (keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();

      if (!key.equals(""))
        continue;
      SecurityEntry securityEntry = (SecurityEntry)this.securityMap.get(key);
      this.securityUser = securityEntry.getSecurityUser();
      this.securityPassword = securityEntry.getSecurityPassword();
      found = true;

      break;
    }

    // A response with no entry under the empty key is rejected, which lets getSecurityEntry fall
    // back to that default entry.
    if (!found)
    {
      throw new ServerFailureException("Cannot find the security entry");
    }

    // Stamps both access times now, so the timeout checks measure from creation rather than from
    // 0.
    updateLastInboundAccessTime();
    updateLastOutboundAccessTime();
    Object objectService = null;
    try
    {
      Properties props = new Properties();
      // The signon session wraps this object and is given to the UserEnv and to
      // ObjectLookupServiceLoader through the "session" property, which is how the lookup service
      // finds this session.
      this.session = new UserOCMContextSession(this);
      this.userEnv.setSignonSession(this.session);
      props.put("session", this.session);
      objectService = ObjectLookupServiceLoader.findService(props);
      this.userEnv.setObjectLookupService((ObjectLookupService)objectService);
    }
    catch (Exception e)
    {
      sE1Logger.severe(13, "Unable to get initialize UserSession", null, null, e);

      throw new ServerFailureException(e.getMessage());
    }

    // Only in connector mode: the bootstrap cache, the user connection, the spec connection and
    // the user preferences are set up in this order, and preference loading reads through the user
    // connection just opened.
    if (this.sbfConnectorMode)
    {
      try
      {
        this.bootStrapCache = JDBBootstrapCaches.getBootstrapServiceCache();

        this.DBConnection = JDBSystem.connect(this.session, (ObjectLookupService)objectService);
        this.specConnection = JDBSystem.getSpecConnection(this.session, (ObjectLookupService)objectService);
        loadUserPreference(this.DBConnection, (ObjectLookupService)objectService, this.session);
      }
      catch (Exception e)
      {
        sE1Logger.severe(13, "Unable to get initialize UserSession", null, null, e);

        throw new ServerFailureException(e.getMessage());
      }
    }
  }

  /**
   * Frees the transaction context, then closes the connections, signs off the signon session and
   * frees the UserEnv. A JDBException from either close is logged, not thrown; if the user
   * connection close throws, the spec connection close in the same try is skipped.
   */
  public void signOff()
  {
    if (this.remoteTranContext != null)
    {
      this.remoteTranContext.free();

      this.remoteTranContext = null;
    }
    try {
      if (this.DBConnection != null) {
        this.DBConnection.close();
      }

      if (this.specConnection != null)
      {
        this.specConnection.close();
      }
    }
    catch (JDBException e)
    {
      sE1Logger.severe(13, "Unable to close JDBj connection(s) for UserSession ID " + getSessionID(), null, null, e);
    }

    this.session.signoff();

    if (this.userEnv != null)
    {
      this.userEnv.free();

      this.userEnv = null;
    }

    // After this, getSecurityEntry and the security entry getters no longer have data;
    // getSecurityEntries returns null.
    this.ssr = null;
    this.securityMap = null;

    if (sE1Logger.isDebug())
    {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append("User session ");
      buffer.append(this.sessionID);
      buffer.append(" for user ");
      buffer.append(this.userName);
      buffer.append(" has been terminated. ");

      sE1Logger.debug(13, buffer.toString(), null, null, null);
    }
  }

  public long getSessionID()
  {
    return this.sessionID;
  }

  public String getUserEnvironment()
  {
    return this.userEnvironmentName;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public String getSecurityUser()
  {
    return this.securityUser;
  }

  public String getSecurityPassword()
  {
    return null;
  }

  public String getUserRole()
  {
    return this.userRole;
  }

  /**
   * Returns null once signOff has cleared the response.
   */
  public Vector getSecurityEntries()
  {
    return this.ssr != null ? this.ssr.getSecurityEntries() : null;
  }

  /**
   * A timed-out session throws InvalidSessionException; otherwise the inbound time is refreshed,
   * so each successful call extends the session. After signOff this returns null.
   */
  public UserEnv getUserEnv()
  {
    if (isInboundTimedout())
    {
      throw new InvalidSessionException(new StringBuilder().append("The user session ").append(this.sessionID).append(" for user ").append(this.userName).append(" has timed-out for inbound operations.").append("  Please login again.").toString());
    }

    updateLastInboundAccessTime();

    return this.userEnv;
  }

  public void setHost(String host)
  {
    this.host = host;
  }

  public String getHost()
  {
    return this.host;
  }

  public void setPort(int port)
  {
    this.port = port;
  }

  public int getPort()
  {
    return this.port;
  }

  public void setCodePage(String cp)
  {
    this.codePage = cp;
  }

  public String getCodePage()
  {
    return this.codePage;
  }

  public String getUserPassword()
  {
    return null;
  }

  public String getPassword()
  {
    return null;
  }

  /**
   * Uses the same inbound timeout check and refresh as getUserEnv.
   */
  public RemoteTranContext getDefaultRemoteTranContext()
  {
    if (isInboundTimedout())
    {
      throw new InvalidSessionException(new StringBuilder().append("The user session ").append(this.sessionID).append(" for user ").append(this.userName).append(" has timed-out for inbound operations.").append("  Please login again.").toString());
    }

    updateLastInboundAccessTime();

    return this.remoteTranContext;
  }

  public long getLastInboundAccessTime()
  {
    return this.lastInboundAccessTime;
  }

  public long getLastOutboundAccessTime()
  {
    return this.lastOutboundAccessTime;
  }

  public void updateLastInboundAccessTime()
  {
    this.lastInboundAccessTime = System.currentTimeMillis();
  }

  /**
   * Elapsed time since the last inbound access is tested against each nonzero timeout, and
   * reaching the limit counts as timed out. Example in manual commit with MANUAL_TIMEOUT 1200000
   * and USERSESSION_TIMEOUT 0: 1,000,000 ms idle gives false and 1,200,000 ms gives true. In auto
   * commit the same session never times out, because only the user session timeout applies and it
   * is off.
   */
  public boolean isInboundTimedout()
  {
    long currentTime = System.currentTimeMillis();
    boolean timedOutManual = false;
    boolean timedOutUserSession = false;
    boolean retValue = false;

    if (MANUAL_TIMEOUT != 0)
    {
      timedOutManual = currentTime - getLastInboundAccessTime() >= MANUAL_TIMEOUT;
    }

    if (USERSESSION_TIMEOUT != 0)
    {
      timedOutUserSession = currentTime - getLastInboundAccessTime() >= USERSESSION_TIMEOUT;
    }

    // the manual commit timeout only applies while in manual commit mode
    if (isManualCommit)
    {
      retValue = (timedOutManual) || (timedOutUserSession);
    }
    else
    {
      retValue = timedOutUserSession;
    }

    return retValue;
  }

  /**
   * With OUTBOUND_TIMEOUT 0, the default, this is always false; otherwise it is true once the time
   * since updateLastOutboundAccessTime reaches the limit.
   */
  public boolean isOutboundTimedout()
  {
    return (OUTBOUND_TIMEOUT != 0) && (System.currentTimeMillis() - this.lastOutboundAccessTime >= OUTBOUND_TIMEOUT);
  }

  public void updateLastOutboundAccessTime()
  {
    this.lastOutboundAccessTime = System.currentTimeMillis();
  }

  public boolean isManualCommit()
  {
    return this.isManualCommit;
  }

  /**
   * This switches isInboundTimedout between adding the manual timeout and using only the user
   * session timeout.
   */
  public void setCommitMode(boolean manual)
  {
    this.isManualCommit = manual;
  }

  public OneworldTransaction createOneworldTransaction(boolean manual)
  {
    // The transaction is keyed by the session ID cast to int.
    return new OneworldTransactionImpl((int)getSessionID(), manual);
  }

  /**
   * The no-argument form creates a manual-commit transaction.
   */
  public OneworldTransaction createOneworldTransaction()
  {
    return createOneworldTransaction(true);
  }

  /**
   * Looks up the entry for the service name and falls back to the default entry under the empty
   * key, which initialize required to exist. After signOff the map is null and this call throws
   * NullPointerException.
   */
  public final SecurityEntry getSecurityEntry(String serviceName)
  {
    SecurityEntry securityEntry = (SecurityEntry)this.securityMap.get(serviceName);

    if (null == securityEntry)
    {
      securityEntry = (SecurityEntry)this.securityMap.get("");
    }

    return securityEntry;
  }

  public SecurityToken getToken()
  {
    return this.token;
  }

  public void setSbfConnectorMode(boolean sbfConnectorMode)
  {
    this.sbfConnectorMode = sbfConnectorMode;
  }

  public boolean isSbfConnectorMode()
  {
    return this.sbfConnectorMode;
  }

  /**
   * Reads the token from the UserEnv, which initialize set from the constructor token, so it
   * matches getToken until signOff clears the UserEnv.
   */
  public SecurityToken getSecurityToken()
  {
    return this.userEnv.getToken();
  }

  public JDBDatabaseAccess getUserDBAccess()
  {
    return this.DBConnection;
  }

  /**
   * Replaces the connection reference only; lookups already built keep the connection they were
   * given.
   */
  public void setUserDBAccess(JDBDatabaseAccess userCon)
  {
    this.DBConnection = userCon;
  }

  public JDBDatabaseAccess getSpecDBAccess()
  {
    return this.specConnection;
  }

  public UserPreference getUserPreference()
  {
    return this.userPref;
  }

  /**
   * The lookups are built over DBConnection and bootStrapCache, which are null unless connector
   * mode opened them or setUserDBAccess was called first.
   */
  public ICompanyLookup getCompanyLookup()
  {
    if (this.mCompanyLookup == null)
    {
      this.mCompanyLookup = new CompanyLookup(this.DBConnection, this.bootStrapCache, this.userEnv.getObjectLookupService());
    }

    return this.mCompanyLookup;
  }

  public ICurrencyLookup getCurrencyLookup()
    throws JDBException
  {
    if (this.mCurrencyLookup == null)
    {
      this.mCurrencyLookup = new CurrencyLookup(this.DBConnection, this.bootStrapCache, this.userEnv.getObjectLookupService());
    }

    return this.mCurrencyLookup;
  }

  /**
   * Built over getSpecMap, so the first call may also create the spec map.
   */
  public IDataDictionaryLookup getDataDictionaryLookup()
    throws JDBException
  {
    if (this.mDataDictionaryLookup == null)
    {
      this.mDataDictionaryLookup = new DataDictionaryLookup(getSpecMap());
    }

    return this.mDataDictionaryLookup;
  }

  public ILedgerTypeLookup getLedgerTypeLookup()
    throws JDBException
  {
    if (this.mLedgerTypeLookup == null)
    {
      this.mLedgerTypeLookup = new LedgerTypeLookup(this.DBConnection, this.bootStrapCache, this.userEnv.getObjectLookupService());
    }

    return this.mLedgerTypeLookup;
  }

  public IUDCLookup getUDCLookup()
    throws JDBException
  {
    if (this.mUDCLookup == null)
    {
      // This lookup also gets the security token, environment and role, so it is built with
      // whatever those hold at its first call.
      this.mUDCLookup = new UDCLookup(this.DBConnection, this.userEnv.getObjectLookupService(), this.bootStrapCache, getSecurityToken(), getUserEnvironment(), getUserRole());
    }

    return this.mUDCLookup;
  }

  /**
   * Order matters: loadDSTRule reads the DST rule key that loadUserDisplayPreference stores, so
   * the display preferences must load first.
   */
  private void loadUserPreference(JDBDatabaseAccess con, ObjectLookupService objectLookupService, Session session)
    throws Exception
  {
    this.userPref = new UserPreference();
    try
    {
      loadUser(this.userName, this.userPref, objectLookupService, con);

      loadUserDisplayPreference(this.userName, session, this.userPref, objectLookupService, con);

      loadUserDisplayPreferenceTagFile(this.userName, this.userPref, objectLookupService, con);

      loadCurrencyEnvironment(this.userPref, objectLookupService, con);

      loadDSTRule(this.userPref, objectLookupService, con);
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  /**
   * If the user has no UserInfo record, the preference keeps its defaults and setUser is not
   * called.
   */
  private void loadUser(String user, UserPreference userPref, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    UserPrefLookup userPrefLookup = new UserPrefLookup(con, objectLookupService, this.bootStrapCache);

    UserInfo userInfo = userPrefLookup.getUserInfo(user);

    if (userInfo != null)
    {
      userPref.setMenuIden(userInfo.getMenuID());
      userPref.setOutQue(userInfo.getOutQueue());
      userPref.setBatchQue(userInfo.getBatchQueue());
      userPref.setJobPriority(userInfo.getJobPriority());
      userPref.setOutputPriority(userInfo.getOutputPriority());
      userPref.setLoggingLevel(userInfo.getLoggingLevel());

      userPref.setLoggingSeverity(userInfo.getLoggingSeverity());
      userPref.setLoggingMessage(userInfo.getLoggingMsg());
      userPref.setPrintFileLib(userInfo.getPrintFileLib());
      userPref.setAuthMask(userInfo.getAuthMask());
      userPref.setJobMask(userInfo.getJobMask());

      userPref.setKnowlMask(userInfo.getKnowlMask());
      userPref.setDeptMask(userInfo.getDeptMask());
      userPref.setAddrNum(userInfo.getAddrNum());
      userPref.setUserType(userInfo.getUserType());
      userPref.setProgId(userInfo.getProgID());

      userPref.setMenuTravel(userInfo.getMenuTravel());
      userPref.setComEntry(userInfo.getComEntry());
      userPref.setCurLib(userInfo.getCurLib());
      userPref.setIniProgram(userInfo.getIniProgram());
      userPref.setLevelDisplay(userInfo.getLevelDisplay());
      userPref.setFastPath(userInfo.getFastPath());
      userPref.setUser(user);
    }
  }

  private void loadUserDisplayPreference(String user, Session session, UserPreference userPref, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    // Defaults are used when the user has no display preferences: country is a single space,
    // language empty, locale Locale("", ""), and the date format and separator come from the
    // system properties.
    String country = " ";
    String ctry = "";
    String languagePreference = "";
    String language = "";
    boolean rtlLayout = false;
    String dateFormat = SYSTEM_DATE_FORMAT.trim();
    // A system separator of "*" is stored as a space; any other value is trimmed.
    String dateSeparator = SYSTEM_DATE_SEPARATOR.equals("*") ? " " : SYSTEM_DATE_SEPARATOR.trim();

    Locale locale = new Locale(language, ctry);
    String dstRuleKey = "";

    UserPrefLookup userPrefLookup = new UserPrefLookup(con, objectLookupService, this.bootStrapCache);

    UserDisplayPrefInfo userDisplayPrefInfo = userPrefLookup.getUserDisplayPrefInfo(user);

    if (userDisplayPrefInfo != null)
    {
      languagePreference = userDisplayPrefInfo.getLanguage();
      // The language preference is turned into a locale code through getLanguageCode; an empty
      // code leaves the locale language empty.
      String languageCode = getLanguageCode(session, languagePreference, objectLookupService, con);

      // a language code may carry a country suffix, e.g. "pt_BR"
      int countryIdx = languageCode.indexOf('_');

      // Example: "fr_CA" gives language "fr" and country "CA"; a code with no underscore keeps
      // ctry empty.
      if (countryIdx != -1)
      {
        ctry = languageCode.substring(countryIdx + 1);
        languageCode = languageCode.substring(0, countryIdx);
      }

      locale = new Locale(languageCode, ctry);
      country = userDisplayPrefInfo.getCountry();

      // A user separator overrides the default when it is non-null and non-empty, and it is stored
      // untrimmed, so a single space is a valid separator.
      if ((userDisplayPrefInfo.getDateSeparator() != null) && (userDisplayPrefInfo.getDateSeparator().length() != 0))
      {
        dateSeparator = userDisplayPrefInfo.getDateSeparator();
      }

      // The user date format must be non-blank after trimming to override the default, but the
      // untrimmed value is stored.
      if ((userDisplayPrefInfo.getDateFormat() != null) && (userDisplayPrefInfo.getDateFormat().trim().length() != 0))
      {
        dateFormat = userDisplayPrefInfo.getDateFormat();
      }

      rtlLayout = userDisplayPrefInfo.getRtlLayout();
      dstRuleKey = userDisplayPrefInfo.getDstRule();

      userPref.setCompany(userDisplayPrefInfo.getCompany());
      // The decimal format is derived with the locale built above, so the language lookup must run
      // first.
      userPref.setDecimalFormat(userDisplayPrefInfo.getDecimalFormat(locale));
      userPref.setVersionPrefix(userDisplayPrefInfo.getVersionPrefix());
      userPref.setUserTimeZone(userDisplayPrefInfo.getUserTimeZone());
      userPref.setTimeFormat(userDisplayPrefInfo.getTimeFormat());
    }

    userPref.setCountryPreference(country);
    userPref.setLanguagePreference(languagePreference);
    userPref.setRtlLayout(rtlLayout);
    userPref.setDateSeparator(dateSeparator);
    userPref.setDateFormat(dateFormat);
    userPref.setLocale(locale);
    userPref.setDstRuleKey(dstRuleKey);
    // The message bundle is loaded for the derived locale, so ResourceBundle's usual fallback
    // applies when no bundle matches that exact locale.
    userPref.setMessageResourceBundle(ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", locale));
  }

  /**
   * Queries UDC information with fixed code values and the user's language preference, then
   * returns the trimmed language code, or an empty string when either the information or its code
   * is null.
   */
  private String getLanguageCode(Session session, String languagePreference, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    String code = null;

    // Unlike getUDCLookup, this lookup takes the user, credentials, token, environment and role
    // from the signon session passed in.
    UDCLookup udcLookup = new UDCLookup(con, objectLookupService, this.bootStrapCache, session.getUser(), session.getCredentials(), session.getToken(), session.getEnvironment(), session.getRole());

    UDCInformation udcInfo = udcLookup.getOverallUDCInformation("01", "LP", languagePreference, true);

    if (udcInfo != null)
    {
      code = udcInfo.getLanguageCode();
    }

    return code != null ? code.trim() : "";
  }

  /**
   * The tag file values are copied only when a record exists; otherwise those preference fields
   * stay unset.
   */
  private void loadUserDisplayPreferenceTagFile(String user, UserPreference userPref, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    UserPrefLookup userPrefLookup = new UserPrefLookup(con, objectLookupService, this.bootStrapCache);

    UserDisplayPrefTagFileInfo userDisplayPrefTagFileInfo = userPrefLookup.getUserDisplayPrefTagFileInfo(user);

    if (userDisplayPrefTagFileInfo != null)
    {
      userPref.setIconDisplay(userDisplayPrefTagFileInfo.getIconDisplay());

      userPref.setMultiLing(userDisplayPrefTagFileInfo.getMachinekey());

      userPref.setConfiguration(userDisplayPrefTagFileInfo.getConfiguration());

      userPref.setMachinekey(userDisplayPrefTagFileInfo.getMachinekey());
    }
  }

  /**
   * The currency flag and value come from the company information; a null result from
   * getCompanyInformation would throw NullPointerException here.
   */
  private void loadCurrencyEnvironment(UserPreference userPref, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    CompanyLookup companyLookup = new CompanyLookup(con, this.bootStrapCache, objectLookupService);

    ICompanyInformation companyInfo = companyLookup.getCompanyInformation();

    userPref.setCurrencyinfo(companyInfo.isCurrencyEnvironment());
    userPref.setCurrencyEnvironment(companyInfo.getCurrencyEnvironmentValue());
  }

  /**
   * A blank key gives a new default DSTRule without a lookup; a non-blank key stores whatever the
   * lookup returns for it.
   */
  private void loadDSTRule(UserPreference userPref, ObjectLookupService objectLookupService, JDBDatabaseAccess con)
    throws Exception
  {
    Object dstRule = null;

    if (!Statics.isNullOrBlank(userPref.getDstRuleKey()))
    {
      DSTRuleLookup dstRuleLookup = new DSTRuleLookup(con, objectLookupService, this.bootStrapCache);

      dstRule = dstRuleLookup.getDSTRule(userPref.getDstRuleKey());
    }
    else
    {
      dstRule = new DSTRule();
    }

    userPref.setDstRule((DSTRule)dstRule);
  }

  /**
   * Built once from the signon session, the spec connection and the bootstrap cache, and then
   * shared with the data dictionary lookup.
   */
  public SpecMap getSpecMap()
    throws JDBException
  {
    if (this.mSpecMap == null)
    {
      this.mSpecMap = new SerializedSpecMap(this.session, this.specConnection, this.bootStrapCache);
    }

    return this.mSpecMap;
  }

  public HashMap getLedgerTypeInfoMap()
  {
    return null;
  }

  public HashMap getCurrencyInfoMap()
  {
    return null;
  }

  public HashMap getCompanyInfoMap()
  {
    return null;
  }

  public HashMap getIERModuleMap()
  {
    return null;
  }

  public HashMap getBSFNBLCSpecMap()
  {
    return null;
  }

  public HashMap getERSpecExistMap()
  {
    return null;
  }

  public HashMap getBSFNSpecExistMap()
  {
    return null;
  }

  public ConcurrentHashMap getRowSecurityEntries()
  {
    return null;
  }

  public void setAisToken(String token) {
    this.aisToken = token;
  }

  public String getAisToken() {
    return this.aisToken;
  }

  public void setAisJSessionId(String aisJSessionId)
  {
    this.aisJSessionId = aisJSessionId;
  }

  public String getAisJSessionId()
  {
    return this.aisJSessionId;
  }
  /**
   * Adjusts the counter by one each call.
   */
  public void addToConcurrentAISCallCount() {
    this.concurrentAISCallCount += 1;
  }
  public void removeFromConcurrentAISCallCount() {
    this.concurrentAISCallCount -= 1;
  }
  /**
   * Sets the counter back to zero whatever its current value.
   */
  public void resetConcurrentAISCallCount() {
    this.concurrentAISCallCount = 0;
  }
  public int getConcurrentAISCallCount() {
    return this.concurrentAISCallCount;
  }

  /**
   * Only stores the reference for later callers; this class does not otherwise use it.
   */
  public void setOrchestrationManager(IOrchestrationManager orchMgr)
  {
    this.orchManager = orchMgr;
  }

  public IOrchestrationManager getOrchestrationManager()
  {
    return this.orchManager;
  }
}
