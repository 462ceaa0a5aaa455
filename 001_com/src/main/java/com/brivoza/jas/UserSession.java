package com.brivoza.jas;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Constants;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyLookup;
import com.brivoza.database.services.currency.CurrencyLookup;
import com.brivoza.database.services.currency.ICurrencyLookup;
import com.brivoza.database.services.datadictionary.DataDictionaryLookup;
import com.brivoza.database.services.datadictionary.IDataDictionaryLookup;
import com.brivoza.database.services.ledgertype.ILedgerTypeLookup;
import com.brivoza.database.services.ledgertype.LedgerTypeLookup;
import com.brivoza.database.services.pathcode.PathcodeEntry;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.database.services.udc.IUDCLookup;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.homepage.HomePageUtilities;
import com.brivoza.jas.net.JASServiceDispatcher;
import com.brivoza.jas.net.NetConnection;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.security.wosecurity.WebObjectUDCSecurityModel;
import com.brivoza.jas.transaction.JASTransactionException;
import com.brivoza.jas.transaction.TransactionFactory;
import com.brivoza.jas.transaction.TransactionID;
import com.brivoza.jas.webobjects.WOCacheData;
import com.brivoza.jas.webobjects.WOCacheDataUtilities;
import com.brivoza.jas.webobjects.WebObjectManager;
import com.brivoza.jas.webobjects.WebObjectUGCManager;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.cache.Cache;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;
import com.brivoza.system.lib.cache.IDisposeable;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.UserOCMContextSession;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-user web session state. It owns the JDBj connections (main, logical, spec and per-override),
 * the lookup services and caches built on them, and the web object managers. dispose() releases
 * all of these, and after it the session must not be used again.
 */
public class UserSession implements IDisposeable, UserOCMContext, IUserSession {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(UserSession.class);
    String ipAddress = null;
    String environment = null;
    long sessionID = -1;
    UserProfile usp = null;
    UserPreference upf = null;
    UserEnv userEnv = null;
    TransactionID defaultTransactionID;
    private WebObjectUGCManager mWebObjUGCManager = new WebObjectUGCManager();
    private WebObjectManager mWebObjManager = new WebObjectManager();
    private String mPathCode = null;
    //
    // a session object
    //
    Session session;
    //
    // JAS debugging level.
    //
    int jasDebugLevel = 0;

    public void setJasDebugLevel(int level) {
        this.jasDebugLevel = level;
    }

    public int getJasDebugLevel() {
        return this.jasDebugLevel;
    }

    //
    // users currently selected and varied security values (might not match
    // usp's values)
    //
    JMISecurity jmiSecurity = new JMISecurity((byte) 3, (byte) 0);
    //
    // Net connection
    //
    NetManager netManager;
    //
    // JDBj database connection
    //
    JDBDatabaseAccess databaseAccess;
    //
    // DB instance for Logical Tables
    //
    JDBDatabaseAccess logicalConnection;
    //
    // DB instance for Specs
    //
    JDBDatabaseAccess specConnection;
    //
    // Multiple database access connections are stored in the Override Manager.
    //
    OverrideManager overrideManager;
    //
    // lookup services.
    //
    private ICompanyLookup mCompanyLookup = null;
    private ICurrencyLookup mCurrencyLookup = null;
    private IDataDictionaryLookup mDataDictionaryLookup = null;
    private ILedgerTypeLookup mLedgerTypeLookup = null;
    private SpecMap mSpecMap = null;
    private IUDCLookup mUDCLookup = null;
    private boolean mControlledSignout = false;
    private boolean mRecylePending = false;
    private long mTimeWhenForcedExit = -1;
    private boolean mShowRecycleMessage = true;
    //
    // The recent report info objects.
    //
    private RecentReportsInfo mRRInfo = null; 
    //
    // Data cache for Row Security
    //
    private ConcurrentHashMap rowSecurityEntries = null;
    // Data caches for ledger type, currency, company and spec information
    private HashMap mLedgerTypeInfoMap = null;
    private HashMap mCurrencyInfoMap = null;
    private HashMap mCompanyInfoMap = null;
    private HashMap mIERModuleMap = null;
    private HashMap mBSFNBLCSpecMap = null;
    private HashMap mERSpecExistMap = null;
    private HashMap mBSFNSpecExistMap = null;
    
    // AIS persistant session flag
    private boolean mIsAISPersistantSession = false;
    // AIS session flag and its next page
    private boolean mIsAISSession = false;
    private IAISNextPageInfo mAISNextPageInfo = null;
    private boolean mIsE1MenuSession = false;

    // holding the AIS token and session id in user session
    private String mAisToken;
    private String mAisJSessionId;

    // count how many concurrent AIS call come into JAS
    private int mConcurrentAISCallCount = 0;

    // Orchestration Manager
    private IOrchestrationManager mOrchestrationManager;

    // holding the log in type for the login process
    private int mLoginType;

    /**
     * Creates a user session.
     */
    public UserSession(String environment, String ipAddress, UserProfile usp) {
        // Construct NetConnection with Session Dispatcher (JAS)
        netManager = new NetManager(
            new NetConnection((JASServiceDispatcher) ServletProxyInstance
                .getInstance()), 5, 1000, 100);
        this.ipAddress = ipAddress;
        this.environment = environment;
        this.usp = usp;
        this.userEnv = new UserEnv(usp.getUserName(), usp.getPassword(),
            environment, usp.getUserRole(), usp.getSecurityUser(), usp
                .getSecurityPassword(), this);
        this.userEnv.setToken(usp.getToken());
        this.createJDBDatabaseAccess();
        //
        //Creates the override manager.
        //
        overrideManager = new OverrideManager();
        netManager.setUserSession(this);
    }

    public void setJMISecurity(JMISecurity jmiSecurity) {
        this.jmiSecurity = jmiSecurity;
    }

    public JDBDatabaseAccess getDatabaseAccess() {
        return this.databaseAccess;
    }

    public JDBDatabaseAccess getUserDBAccess() {
        return getDatabaseAccess();
    }

    /**
     * Gets the override database connection object based on the given name.
     * 
     * @param overrideName
     *            The name of the datasource override.
     * @return An established database connection for the given datasource
     *         override.
     */
    public JDBDatabaseAccess getDatabaseAccess(String overrideName) {
        // Lazily opens one connection per override name and caches it. The lock keeps two threads
        // from opening the same override twice. A failed connect returns null, and that null is
        // also cached, so get() keeps returning null for that name and no retry is made.
        JDBDatabaseAccess override = null;
        synchronized (this.overrideManager) {
            override = this.overrideManager.get(overrideName);
            if (override == null) {
                override = this.createJDBDatabaseAccess(overrideName);
                this.overrideManager.add(overrideName, override);
            }
        }
        return override;
    }

    /**
     * Returns the net manager.
     * 
     * @return The net manager.
     */
    public NetManager getNetManager() {
        return this.netManager;
    }

    /**
     * Getter for the JMI users security object. This object tracks the users
     * currently selected and varied security values. Those values might be
     * different than the ones pulled from the security server when they were
     * originally logged in.
     * 
     * @exception none
     */
    public JMISecurity getJMISecurity() {
        return jmiSecurity;
    }

    /**
     * Returns the address of the user that is logged in.
     * 
     * @return The address of the user.
     * @exception none
     */
    public final String getUserAddress() {
        // The address from ClientInfo takes precedence over the one given at construction.
        ClientInfo clientInfo = ClientInfo.getClientInfo(getSessionID());
        if (clientInfo != null)
            return clientInfo.getIPAddress();
        return this.ipAddress;
    }

    /**
     * Returns the environment the user has logged into.
     * 
     * @return The environment the user has logged into.
     * @exception none
     */
    public final String getUserEnvironment() {
        return this.environment;
    }

    /**
     * Returns the user profile object for the logged in user.
     * 
     * @return The UserProfile of the logged in user.
     * @exception none
     */
    public final UserProfile getUserProfile() {
        return this.usp;
    }

    /**
     * Returns the users name.
     * 
     * @return The users name.
     * @exception none
     */
    public final String getUserName() {
        String ret = null;
        if (usp != null) {
            ret = usp.getUserName();
        }
        return ret;
    }

    /**
     * Returns the users password.
     * 
     * @return The users password.
     * @exception none
     */
    public final String getUserPassword() {
        String ret = null;
        if (usp != null) {
            ret = usp.getPassword();
        }
        return ret;
    }

    /**
     * Gets the users security role names.
     * 
     * @return The users security role names.
     * @exception none
     */
    public final String[] getUserRoleNames() {
        String[] ret = null;
        if (usp != null) {
            ret = usp.getUserRoleNames();
        }
        return ret;
    }

    /**
     * Returns the users primary security role name.
     * 
     * @return The users primary security role name. If the user is not looged
     *         in null is returned.
     * @exception none
     */
    public final String getUserRole() {
        if (usp != null) {
            return usp.getUserRole();
        }
        return null;
    }

    /**
     * Returns the securities user name.
     * 
     * @return The securities user name.
     * @exception none
     */
    public final String getSecurityUser() {
        // The empty string is passed through as the argument, and usp must be non-null here,
        // unlike in getUserName().
        return usp.getSecurityUser("");
    }

    public final String getSecurityUser(String password) {
        return usp.getSecurityUser(password);
    }

    /**
     * Returns the securities user password.
     * 
     * @return The securities user password.
     * @exception none
     */
    public final String getSecurityPassword() {
        return usp.getSecurityPassword("");
    }

    public final String getSecurityPassword(String environment) {
        return usp.getSecurityPassword(environment);
    }

    /**
     * Returns the users security entrie for its given environment
     * 
     * @return SecurityEntry The security entrie for the given environment.
     * @exception none
     * @see UserProfile
     */
    public final SecurityEntry getSecurityEntry(String environment) {
        return usp.getSecurityEntry(environment);
    }

    /**
     * Sets the session id.
     * 
     * @param sessionID
     *            The session id.
     * @exception none
     */
    public final void setSessionID(long sessionID) {
        // Changing the id invalidates the connections built under the old id.
        // createJDBDatabaseAccess() puts a sessionID other than -1 into the "override" property,
        // so it must run after the field is assigned. A JDBException from any close() skips the
        // remaining closes, the signoff and the reconnect, and the old connections are kept.
        try {
            this.sessionID = sessionID;
            this.getNetManager().getNetConnection().setSessionID(sessionID);
            //
            // Destroy old connections.
            //
            if (this.databaseAccess != null) {
                databaseAccess.close();
            }

            if (this.logicalConnection != null) {
                logicalConnection.close();
            }

            if (this.specConnection != null) {
                specConnection.close();
            }

            // The old Session is signed off before a new UserOCMContextSession replaces it in
            // createJDBDatabaseAccess().
            if (this.session != null) {
                session.signoff();
            }

            // Create a new JDBj connect.
            createJDBDatabaseAccess();
        } catch (JDBException e) {
            sE1Logger.severe(7, "Unable to close JDBj connection(s) for UserSession ID "
                + sessionID, null, null, e);
        }
    }

    /**
     * Returns the session id.
     * 
     * @return sessionID The session id.
     * @exception none;
     */
    public final long getSessionID() {
        return this.sessionID;
    }

    /**
     * Returns the UserPreference information for the logged in user.
     * 
     * @return The UserPreference information for the logged in user.
     * @exception none
     * @see UserPreference
     */
    public final UserPreference getUserPreference() {
        return upf;
    }

    /**
     * Sets the UserPreference information for the logged in user.
     * 
     * @param upf
     *            The UserPreference information for the logged in user.
     * @exception none
     * @see UserPreference
     */
    public final void setUserPreference(UserPreference upf) {
        this.upf = upf;

        // Throws NullPointerException for a null upf when userEnv is set.
        if (this.userEnv != null)
            this.userEnv.setUserLanguage(upf.getLanguagePreference());
    }

    public UserEnv getUserEnv() {
        return this.userEnv;
    }

    /**
     * Creates the "DEFAULT" transaction once and reuses it. The method is synchronized so only one
     * is ever made.
     */
    public synchronized TransactionID getDefaultTransactonID()
            throws JASTransactionException {
        if (this.defaultTransactionID == null) {
            this.defaultTransactionID = TransactionFactory.create(this,
                "DEFAULT", false);
        }
        return this.defaultTransactionID;
    }

    /**
     * Errors are ignored so the cache eviction is not interrupted.
     */
    public void disposeByTimeout() {
        try {
            if (sE1Logger.isDebug())
                sE1Logger.debug(7,
                    "disposeByForceLogout() - Session ID " + getSessionID(), null, null, null);
            forceLogout();
        } catch (Exception e) {
            // Ignore the Exception.
        }
    }

    /**
     * Disposes of all resources that this session is tracking.
     */
    public void dispose() {
        // A session that was not signed out in a controlled way is first forced out through the
        // LoginContext. Errors there are ignored so that the rest of the cleanup still runs.
        if (!getControlledSignout()) {
            try {
                HomePageUtilities.getInstance().cleanTestData(this);
                forceLogout();
            } catch (Exception e) {
            }
        }
        // forceLogout() already unregisters, so on the uncontrolled path this runs twice.
        unregisterFromE1AgentMBean();
        try {
            TransactionFactory.clean(this);
        } catch (JASTransactionException ne) {
            sE1Logger.severe(7,
                "TransactionFactory.clean error", null, null, ne);
        }

        if (mLedgerTypeInfoMap != null)
            mLedgerTypeInfoMap.clear();
        if (mCurrencyInfoMap != null)
            mCurrencyInfoMap.clear();
        if (mCompanyInfoMap != null)
            mCompanyInfoMap.clear();
        if (mIERModuleMap != null)
            mIERModuleMap.clear();

        if (this.mBSFNBLCSpecMap != null)
            this.mBSFNBLCSpecMap.clear();
        if (this.mERSpecExistMap != null)
            this.mERSpecExistMap.clear();
        if (this.mBSFNSpecExistMap != null)
            this.mBSFNSpecExistMap.clear();

        try {
            // The test data is cleaned a second time here, regardless of the signout path.
            HomePageUtilities.getInstance().cleanTestData(this);

            if (rowSecurityEntries != null) {
                rowSecurityEntries.clear();
            }
            if (databaseAccess != null) {
                databaseAccess.close();
            }

            if (logicalConnection != null) {
                logicalConnection.close();
            }

            if (specConnection != null) {
                specConnection.close();
            }

            // Same lock as getDatabaseAccess(String), so no override can be added while the map is
            // being closed.
            synchronized (overrideManager) {
                overrideManager.closeAll();
            }
            if (session != null) {
                session.signoff();
            }
        } catch (JDBException e) {
            sE1Logger.severe(7,
                "Unable to close JDBj connection(s) for UserSession ID "
                        + getSessionID(), null, null, e);
        }

        // Clear all web object resources and caches
        if (mWebObjManager != null) {
            mWebObjManager.cleanUp();
        }

        if (mWebObjUGCManager != null) {
            mWebObjUGCManager.cleanUp();
        }

        if (mWebObjManager != null) {
            mWebObjManager = null;
        }

        if (mWebObjUGCManager != null) {
            mWebObjUGCManager = null;
        }

        if (this.userEnv != null) {
            this.userEnv.free();
            this.userEnv = null;
        }
        //
        // Log the user off the Security Server.
        //
        try {
            // The security server logoff must run before usp is nulled, because it needs the
            // message handle.
            if (this.usp != null) {
                ServletProxyInstance.getInstance().getSecurityServer().logoff(
                    this.usp.getSecMsgHandle());
                if (sE1Logger.isDebug())
                    sE1Logger.debug(7, usp.getUserName()
                        + " has been logged off from Security Server", null, null, null);
            }
        } catch (SecurityServerException se) {
            sE1Logger.severe(7, "UserSession.dispose(): "
                + se.getMessage(), null, null, se);
        }
        // These objects will be cleaned up later by the GC.
        this.usp = null;
        this.upf = null;
        this.jmiSecurity = null;
        // Cleanup ClientInfo object
        if (ClientInfo.getClientInfo(this.sessionID) != null) {
            ClientInfo.removeClientInfo(this.sessionID);
        }
    }

    /**
     * Unregisters this session from E1AgentMBean. Does nothing if the server
     * is not running in a managed environment.
     */
    private void unregisterFromE1AgentMBean() {
        if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
            Hashtable properties = new Hashtable();
            properties.put("sessionId", Long.toString(this.getSessionID()));
            Server.getServer().removeRuntimeMetric(properties, "user_session");
        }
    }

    /**객체가 currency 인지를 return함... header check... * */
    private boolean bIsCurrencyOn = false;

    public boolean getCurrencyinfo() {
        return bIsCurrencyOn;
    }

    public void setCurrencyinfo(boolean isOn) {
        bIsCurrencyOn = isOn;
    }

    /**
     * 
     * @return java.util.ResourceBundle
     */
    public ResourceBundle getResourceBundle() {
        return this.upf.getMessageResourceBundle();
    }

    public ObjectLookupService getObjectLookupService() {
        return this.userEnv.getObjectLookupService();
    }

    public JDBDatabaseAccess getLogicalConnection() {
        return this.logicalConnection;
    }

    public JDBDatabaseAccess getSpecConnection() {
        return this.specConnection;
    }

    /**
     * Gets the company lookup data services component.
     */
    public ICompanyLookup getCompanyLookup() throws JDBException {
        // These lazy getters are not synchronized, so concurrent first calls may build duplicate
        // instances.
        if (mCompanyLookup == null) {
            mCompanyLookup = new CompanyLookup(databaseAccess,
                JDBBootstrapCaches.getBootstrapServiceCache(), userEnv
                    .getObjectLookupService());
        }

        return mCompanyLookup;
    }

    /**
     * Returns a handle to the currency lookup object.
     */
    public ICurrencyLookup getCurrencyLookup() throws JDBException {
        if (mCurrencyLookup == null) {
            mCurrencyLookup = new CurrencyLookup(databaseAccess,
                JDBBootstrapCaches.getBootstrapServiceCache(), userEnv
                    .getObjectLookupService());
        }

        return mCurrencyLookup;
    }

    /**
     * Returns a handle to the data dictionary lookup data services object.
     */
    public IDataDictionaryLookup getDataDictionaryLookup() throws JDBException {
        if (mDataDictionaryLookup == null) {
            mDataDictionaryLookup = new DataDictionaryLookup(getSpecMap());
        }

        return mDataDictionaryLookup;
    }

    /**
     * Gets the ledger type lookup data services component.
     */
    public ILedgerTypeLookup getLedgerTypeLookup() throws JDBException {
        if (mLedgerTypeLookup == null) {
            mLedgerTypeLookup = new LedgerTypeLookup(databaseAccess,
                JDBBootstrapCaches.getBootstrapServiceCache(), userEnv
                    .getObjectLookupService());
        }

        return mLedgerTypeLookup;
    }

    /**
     * Get the spec map for the current session.
     * 
     * @return spec map
     */
    private SpecMap getSpecMap() throws JDBException {
        if (mSpecMap == null) {
            // Needs session and specConnection, so it only works after createJDBDatabaseAccess()
            // has succeeded.
            mSpecMap = new SerializedSpecMap(session, this.specConnection,
                JDBBootstrapCaches.getBootstrapSpecCache());
        }
        return mSpecMap;
    }

    /**
     * Gets the UDC lookup data services component.
     */
    public IUDCLookup getUDCLookup() throws JDBException {
        if (mUDCLookup == null) {
            mUDCLookup = new UDCLookup(databaseAccess, userEnv
                .getObjectLookupService(), JDBBootstrapCaches
                .getBootstrapServiceCache(), getSecurityToken(),
                getUserEnvironment(), getUserRole());
        }

        return mUDCLookup;
    }

    public JDBDatabaseAccess getSpecDBAccess() {
        return this.getSpecConnection();
    }

    //
    // Creates the JDBj database, logical and spec connections for this session.
    //
    private void createJDBDatabaseAccess() {
        // Any failure is logged and swallowed, which can leave databaseAccess, logicalConnection
        // or specConnection null or stale. Callers such as the lookup getters do not check for
        // that.
        JDBDatabaseAccess database = null;

        try {
            // create properties table
            Properties p = new Properties();
            // if to override environment
            if (this.sessionID != -1)
                p.put("override", String.valueOf(this.sessionID));

            // set Session and put it into properties table
            this.session = new UserOCMContextSession(this);
            // The session must reach userEnv and the properties before findService(p), because the
            // lookup service is chosen from these properties.
            this.userEnv.setSignonSession(this.session);
            p.put("session", session);

            // find the Object Lookup Service
            ObjectLookupService ols = ObjectLookupServiceLoader
                .findService(p);

            // get JDBj database
            database = JDBSystem.connect(this.session, ols);
            this.databaseAccess = database;

            // set back object lookup service
            this.userEnv.setObjectLookupService(ols);

            // get the JDBJ logical connection
            database = JDBSystem.getLogicalConnection(this.session, ols);
            this.logicalConnection = database;

            // get the JDBJ spec connection
            database = JDBSystem.getSpecConnection(this.session, ols);
            this.specConnection = database;
        } catch (Exception jdje) {
            sE1Logger.severe(7,
                "Unable to get JDBj connection for UserSession ID "
                        + getSessionID(), null, null, jdje);
        }
    }

    /**
     * Returns the security token of the user profile.
     */
    public SecurityToken getToken() {
        return this.usp.getToken();
    }

    public SecurityToken getSecurityToken() {
        return this.usp.getToken();
    }

    /**
     * Creates a database access connection object based on the given name.
     */
    private JDBDatabaseAccess createJDBDatabaseAccess(String overrideName) {
        // Returns null on any failure. The error is only logged.
        JDBDatabaseAccess jdbAccess = null;

        try {
            DatabaseDataSource datasource = this.userEnv
                .getObjectLookupService().getDatabaseDataSource(overrideName);
            SimpleObjectLookupService ols = new SimpleObjectLookupService(
                datasource);
            jdbAccess = JDBSystem.connect(this.session, ols);
        } catch (Exception jdje) {
            sE1Logger.severe(7,
                "Unable to add JDBj connection for UserSession ID "
                        + getSessionID() + " override datasource "
                        + overrideName, null, null, jdje);
        }

        return jdbAccess;

    }

    public void setRecylePending(boolean recylePending) {
        mRecylePending = recylePending;
        // Clearing the pending recycle re-enables the recycle message for the next cycle.
        if (recylePending == false) {
            setShowRecycleMessage(true);
        }
    }

    public void setTimeWhenForcedExit(long time) {
        mTimeWhenForcedExit = time;
    }

    public long getTimeWhenForcedExit() {
        return mTimeWhenForcedExit;
    }

    public boolean isRecylePending() {
        return mRecylePending;
    }

    public void setShowRecycleMessage(boolean show) {
        mShowRecycleMessage = show;
    }

    public boolean isShowRecycleMessage() {
        return mShowRecycleMessage;
    }

    public void setPreviewE1PageActive(boolean bActive) {
        mWebObjUGCManager.setPreviewE1PageActive(bActive);
    }

    public boolean isPreviewE1PageActive() {
        return mWebObjUGCManager.isPreviewE1PageActive();
    }

    private String previewE1PageName;

    public void setPreviwE1PageName(String previewE1PageName) {
        this.previewE1PageName = previewE1PageName;
    }

    public String getPreviwE1PageName() {
        return previewE1PageName;
    }

    /**
     * Set the AIS persistant session or not
     */
    public void setIsAISPersistantSession(boolean isAISPersistantSession) {
        mIsAISPersistantSession = isAISPersistantSession;
    }

    /**
     * Is this session an AIS persistant session or not
     */
    public boolean isAISPersistantSession() {
        return mIsAISPersistantSession;
    }

    /**
     * Set the AIS session or not
     */
    public void setIsAISSession(boolean isAISSession) {
        mIsAISSession = isAISSession;
    }

    /**
     * Is this session an AIS session or not
     */
    public boolean isAISSession() {
        return mIsAISSession;
    }

    /**
     * Set it is a E1-menu session or not
     */
    public void setIsE1MenuSession(boolean flag) {
        mIsE1MenuSession = flag;
    }

    /**
     * Is this session a E1-menu session or not
     */
    public boolean isE1MenuSession() {
        return mIsE1MenuSession;
    }

    /**
     * Set the AIS token
     */
    public void setAisToken(String aisToken) {
        mAisToken = aisToken;
    }

    /**
     * get the AIS token
     */
    public String getAisToken() {
        return mAisToken;
    }

    public void setAisJSessionId(String aisJSessionId) {
        mAisJSessionId = aisJSessionId;
    }

    public String getAisJSessionId() {
        return mAisJSessionId;
    }

    /**
     * These changes to the count are not atomic, so concurrent AIS calls can lose updates.
     */
    public void addToConcurrentAISCallCount() {
        mConcurrentAISCallCount++;
    }

    public void removeFromConcurrentAISCallCount() {
        mConcurrentAISCallCount--;
    }

    public void resetConcurrentAISCallCount() {
        mConcurrentAISCallCount = 0;
    }

    public int getConcurrentAISCallCount() {
        return mConcurrentAISCallCount;
    }

    public WebObjectManager getWebObjManager() {
        return mWebObjManager;
    }

    /**
     * Use to get the JDB session object
     * 
     * @return the JDB session
     */
    public Session getJDBSession() {
        return this.session;
    }

    /**
     * Every step is best-effort. If no ClientInfo or LoginContext is found, the session is removed
     * through UserManager. The reflective logout then still runs, fails on the missing context and
     * only logs a warning.
     */
    public void forceLogout() {
        try {
            unregisterFromE1AgentMBean();
        } catch (Exception e) {
            // Ignore the Exception.
        }
        ClientInfo clientInfo = ClientInfo.getClientInfo(getSessionID());
        try {
            if (clientInfo == null || clientInfo.getLoginContext() == null) {
                String errMsg = "SCF:  Unable to terminate the session '"
                        + getSessionID()
                        + "', a corresponding ClientInfo object cannot be found.";
                sE1Logger
                    .warn(
                        42,
                        errMsg,
                        "The session can not be programmatically terminated.", null,
                        null);
                UserManager userManager = (UserManager) ServletProxyInstance
                    .getInstance().getServerComponent(
                        "com.brivoza.jas.UserManager");
                userManager.removeUser(getSessionID()); // remove userSession
            }
        } catch (Exception e) {
            // Ignore the Exception.
        }
        try {
            // Use reflection to invoke logout on the LoginContext.
            Class loginContextClass = Class
                .forName("com.brivoza.services.login.LoginContext");
            Method method = loginContextClass.getMethod("logout",
                new Class[] { boolean.class });
            Boolean serverLevel = Boolean.TRUE;
            method.invoke(clientInfo.getLoginContext(),
                new Object[] { serverLevel });
        } catch (Exception e) {
            String errMsg = "Unable to terminate the session '" + getSessionID()
                    + "'.  The session will not be terminated.";
            sE1Logger.warn(42, errMsg, null, null);
        }
    }

    public String getDisplayType() {
        ClientInfo clientInfo = ClientInfo.getClientInfo(getSessionID());
        return clientInfo != null ? clientInfo.getDisplayTypeName() : "";
    }

    public long getLoginTime() {
        CacheGroup sessionCache = CacheManager.getInstance().getCacheGroup(
            "UserManager");
        if (sessionCache != null) {
            Cache cache = sessionCache.getCacheWrapper(new Long(
                getSessionID()));
            if (cache != null) {
                return cache.getFirstAccessTime();
            }
        }
        // 0 means the session is not in the cache.
        return 0;
    }

    public long getIdleTime() {
        CacheGroup sessionCache = CacheManager.getInstance().getCacheGroup(
            "UserManager");
        if (sessionCache != null) {
            Cache cache = sessionCache.getCacheWrapper(new Long(
                getSessionID()));
            if (cache != null) {
                // The result is in milliseconds. 0 means the session is not in the cache, not that
                // it is active right now.
                return System.currentTimeMillis() - cache.getLastAccessTime();
            }
        }
        return 0;
    }

    public String[] getRemoteEnvironments() {
        String[] envs;
        if (getUserEnv() != null && getUserEnv().getRemoteEnvs() != null) {
            envs = new String[getUserEnv().getRemoteEnvs().length];
            for (int i = 0; i < getUserEnv().getRemoteEnvs().length; i++) {
                envs[i] = getUserEnv().getRemoteEnvs()[i].getHost() + ":"
                        + getUserEnv().getRemoteEnvs()[i].getPort() + " PID: "
                        + getUserEnv().getRemoteEnvs()[i].getKernelPID();
            }
        } else {
            envs = new String[0];
        }
        return envs;
    }

    public String getAgentName() {
        ClientInfo clientInfo = ClientInfo.getClientInfo(getSessionID());
        return clientInfo != null ? clientInfo.getAgentName() : "";
    }

    public String getDnsName() {
        ClientInfo clientInfo = ClientInfo.getClientInfo(getSessionID());
        // Falls back to getUserAddress() when there is no ClientInfo.
        return clientInfo != null ? clientInfo.getDNSName() : getUserAddress();
    }

    public void setControlledSignout(boolean controlledSignout) {
        mControlledSignout = controlledSignout;
    }

    private boolean getControlledSignout() {
        return mControlledSignout;
    }

    /**
     * Get the Ledger Type Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getLedgerTypeInfoMap() {
        if (mLedgerTypeInfoMap == null)
            mLedgerTypeInfoMap = new HashMap();
        return mLedgerTypeInfoMap;
    }

    /**
     * Gets the Currency Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getCurrencyInfoMap() {
        if (mCurrencyInfoMap == null)
            mCurrencyInfoMap = new HashMap();
        return mCurrencyInfoMap;
    }

    /**
     * Gets the Company Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getCompanyInfoMap() {
        if (mCompanyInfoMap == null)
            mCompanyInfoMap = new HashMap();
        return mCompanyInfoMap;
    }

    /**
     * Gets the IER Module Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getIERModuleMap() {
        if (mIERModuleMap == null) {
            mIERModuleMap = new HashMap();
        }

        return mIERModuleMap;
    }

    /**
     * Gets the BSFN BLC Spec Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getBSFNBLCSpecMap() {
        if (this.mBSFNBLCSpecMap == null) {
            this.mBSFNBLCSpecMap = new HashMap();
        }

        return this.mBSFNBLCSpecMap;
    }

    /**
     * Gets the ER Spec Exist Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getERSpecExistMap() {
        if (this.mERSpecExistMap == null) {
            this.mERSpecExistMap = new HashMap();
        }

        return this.mERSpecExistMap;
    }

    /**
     * Gets the BSFN Spec Exist Info data cache object
     * 
     * @return HashMap object
     */
    public HashMap getBSFNSpecExistMap() {
        if (this.mBSFNSpecExistMap == null) {
            this.mBSFNSpecExistMap = new HashMap();
        }

        return this.mBSFNSpecExistMap;
    }

    /**
     * Get the simple data cache object for Row Security
     */
    public ConcurrentHashMap getRowSecurityEntries() {
        if (rowSecurityEntries == null) {
            rowSecurityEntries = new ConcurrentHashMap();
        }
        return rowSecurityEntries;
    }

    public String getNodeId() {
        return E1Agent.getAgent().getNodeId();
    }

    public String getPathCode() {
        // This locks on the environment string. Two sessions in the same environment can share
        // that string instance, so they may wait on each other here. The pathcode is cached only
        // after a successful lookup, so a failed lookup is retried on the next call and returns
        // null until one succeeds.
        synchronized (this.environment) {
            if (this.mPathCode != null)
                return this.mPathCode;

            try {
                PathcodeLookupService service = new PathcodeLookupService(
                    databaseAccess, JDBBootstrapCaches
                        .getBootstrapServiceCache());
                PathcodeEntry entry = service
                    .getPathcodeInformation(this.environment);
                if (entry == null) {
                    StringBuffer sb = new StringBuffer(286);
                    sb
                        .append("UserSession.getPathCode():  Failed to get pathcode.  User Name=");
                    sb.append(this.getUserName());
                    sb.append(", Environment=");
                    sb.append(this.environment);
                    sb.append(", User Role=");
                    sb.append(this.getUserRole());
                    sE1Logger.severe(7, sb.toString(), null, null, null);
                } else
                    this.mPathCode = entry.getPathcode();
            } catch (Exception e) {
                StringBuffer sb = new StringBuffer(286);
                sb
                    .append("UserSession.getPathCode():  Exception has been caught. User Name=");
                sb.append(this.getUserName());
                sb.append(", Environment=");
                sb.append(this.environment);
                sb.append(", User Role=");
                sb.append(this.getUserRole());
                sb.append(".  " + e);
                sE1Logger.severe(7, sb.toString(), null, null, null);
            }
            return this.mPathCode;
        }
    }

    /**
     * The type argument is not used.
     */
    public ArrayList getUGCSecurities(char type) {
        return mWebObjUGCManager.getUGCSecurities();
    }

    public void setWebObjectSecurityUDC() {
        // Set Web object security UDC
        WebObjectUDCSecurityModel.setUserObjectSecurityUDC(netManager,
            mWebObjManager.getWebObjectUDCTable());
    }

    public void setDatabrowserActive(boolean active) {

    }

    public Hashtable getWebObjectSecurityUDCTable() {
        // return UDC table
        return mWebObjManager.getWebObjectUDCTable();
    }

    public boolean isWebObjectAvailable(String objectName,
            String objectType, String objectPublishState) {
        return mWebObjManager.isWebObjectAvailable(objectName, objectType,
            objectPublishState);
    }

    public boolean isWOContentLinkAvailable(String UGCType, String objectName) {
        return mWebObjManager.isWOContentLinkAvailable(UGCType, objectName);
    }

    public boolean isWebObjectFeatureAvailable(String objectType) {
        return mWebObjManager.isWebObjectFeatureAvailable(objectType);
    }

    public boolean isWebObjectActionAvailable(String objectType,
            String objectName, String objectAction) {
        return mWebObjManager.isWebObjectActionAvailable(objectType,
            objectName, objectAction);
    }

    public void setWebObjectActionSecurityFeature(String featureName) {
        mWebObjManager.setWebObjectActionSecurityFeature(netManager, featureName);
    }

    public void setUGCUIStates() {
        mWebObjUGCManager.setUiDocStore(this);
    }

    public boolean canCreateWebObjectFeature(String objectType) {
        return mWebObjManager.canCreateWebObjectFeature(objectType);
    }

    public boolean canPublishWebObjectFeature(String objectType) {
        return mWebObjManager.canPublishWebObjectFeature(objectType);
    }

    public boolean canReserveWebObjectFeature(String objectType) {
        return mWebObjManager.canReserveWebObjectFeature(objectType);
    }

    public void setCurrentWorkingUDO(String udoKey, Object udo) {
        mWebObjManager.setCurrentWorkingUDO(udoKey, udo);
    }

    public Object getCurrentWorkingUDO(String udoKey) {
        return mWebObjManager.getCurrentWorkingUDO(udoKey);
    }

    public void setUGCSecurities(WOCacheDataUtilities woCacheDataUtility) {
        mWebObjUGCManager.setUGCSecurities(this, woCacheDataUtility);
    }

    public void setUIStateData(String group, String settingName,
            String settingValue) {
        // A null qualifier selects the unqualified setting.
        String qualifier = null;
        mWebObjUGCManager.setUIStateData(group, settingName, qualifier,
            settingValue);
    }

    public void setUIStateData(String group, String settingName, String qualifier,
            String settingValue) {
        mWebObjUGCManager.setUIStateData(group, settingName, qualifier,
            settingValue);
    }

    public void resetDeviceSpecificUIStateValues() {
        mWebObjUGCManager.resetDeviceSpecificUIStateValues();
    }

    public String getUiActiveEOnePage() {
        String qualifier = null;
        return getUiActiveEOnePage(qualifier);
    }

    public String getUiActiveEOnePage(String qualifier) {
        return getUiGenericSetting("e1pages", "active", qualifier);
    }

    public String getUiEOnePageSequence() {
        return getUiGenericSetting("e1pages", "sequence");
    }

    public String getUiGenericSetting(String group, String settingName) {
        String qualifier = null;
        return mWebObjUGCManager.getUiGenericSetting(group, settingName,
            qualifier);
    }

    public String getUiGenericSetting(String group, String settingName, String qualifier) {
        return mWebObjUGCManager.getUiGenericSetting(group, settingName,
            qualifier);
    }

    public String getUiCarouselSetting(String uiStateName) {
        return mWebObjUGCManager.getUiCarouselSetting(uiStateName);
    }

    public ArrayList resolveUIStateData() {
        return mWebObjUGCManager.resolveUIStateData(this);
    }

    /**
     * The type argument is not used.
     */
    public void removeUGCSecurities(char type) {
        mWebObjUGCManager.removeUGCSecurities();
    }

    /**
     * Returns the recent reports info object, creating it if needed.
     */
    public RecentReportsInfo getRecentReportsInfo() {
        if (mRRInfo == null) {
            mRRInfo = new RecentReportsInfo(this);
        }
        return mRRInfo;
    }

    /**
     * Checks if the recent reports info object has already been initialized.
     */
    public boolean isRecentReportsInitialized() {
        return mRRInfo != null;
    }

    /**
     * Sets the AISNextPageInfo object
     */
    public void setAISNextPageInfo(IAISNextPageInfo application) {
        mAISNextPageInfo = application;
    }

    /**
     * Gets the AISNextPageInfo
     */
    public IAISNextPageInfo getAISNextPageInfo() {
        return mAISNextPageInfo;
    }

    /**
     * Whether the AISNextPageInfo exists or not
     */
    public boolean AISNextPageInfoExists() {
        return mAISNextPageInfo != null;
    }

    // Presets the web object data
    public void setWebObject(WOCacheDataUtilities woCacheDataUtility) {
        mWebObjManager.setWebObject(woCacheDataUtility);
    }

    public boolean setWebObjectInProcess(String objectName,
            String objectType, String objectPublishState) {
        return mWebObjManager.setWebObjectInProcess(objectName, objectType,
            objectPublishState);
    }

    public void setDatabrowserAvailability(boolean isDatabrowserActive) {
        mWebObjManager.setDatabrowserAvailability(isDatabrowserActive);
    }

    public void removeWebObjectInProcess(String objectName,
            String objectType, String objectPublishState) {
    }

    public void setWebObjectListCompleted(String objectType,
            String objectCategory, String objectFormName) {
        try {
            mWebObjManager.setWebObjectListCompleted(objectType, objectCategory,
                objectFormName);
        } catch (Exception e) {
            // The exception is swallowed in every case. It is logged only when all three fields
            // are null, which is the state dispose() leaves behind.
            if (mWebObjUGCManager == null && userEnv == null && usp == null) {
                sE1Logger
                    .warn(
                        7,
                        "UserSession.setWebObjectListCompleted:  UserSession is at an invalid state.",
                        null, null, null);
            }
        }
    }

    public boolean isWebObjectListCompleted(String objectType) {
        boolean isCompleted = false;
        try {
            isCompleted = mWebObjManager.isWebObjectListCompleted(objectType,
                null, null);
        } catch (Exception e) {
            // Returns false on any failure.
            if (mWebObjUGCManager == null && userEnv == null && usp == null) {
                sE1Logger
                    .warn(
                        7,
                        "UserSession.isWebObjectListCompleted:  UserSession is at an invalid state.",
                        null, null, null);
            }
        }
        return isCompleted;
    }

    public boolean isWebObjectListCompleted(String objectType,
            String objectCategory, String objectFormName) {
        boolean isCompleted = false;
        try {
            isCompleted = mWebObjManager.isWebObjectListCompleted(objectType,
                objectCategory, objectFormName);
        } catch (Exception e) {
            // Returns false on any failure.
            if (mWebObjUGCManager == null && userEnv == null && usp == null) {
                sE1Logger
                    .warn(
                        7,
                        "UserSession.isWebObjectListCompleted:  UserSession is at an invalid state.",
                        null, null, null);
            }
        }
        return isCompleted;
    }

    public boolean isE1PageSecurityCompleted() {
        // If the current session is not published for E1 pages feature we need
        // to set the security list as already retrieved.
        if (!this.isWebObjectFeatureAvailable("E1PAGE")) {
            mWebObjUGCManager.setSecurityListCompleted(true);
        }

        return mWebObjUGCManager.isSecurityListCompleted();
    }

    public boolean isWebObjectViewable(String objectName, String objectType,
            String objectPublishState) {
        return mWebObjManager.isWebObjectViewable(this, objectName, objectType,
            objectPublishState);
    }

    public boolean isDatabrowserAvailable() {
        return mWebObjManager.isDatabrowserAvailable();
    }

    public boolean canViewDatabrowserTableOrBSVW(String objectName) {
        return mWebObjManager.canViewDatabrowserTableOrBSVW(this, objectName);
    }

    public boolean isTableOrBSVWExisted(String objectName, String objectType) {
        return mWebObjManager.isTableOrBSVWExisted(this, objectName, objectType);
    }

    public boolean canViewDatabrowserTableOrBSVW(String objectName,
            boolean debugMode) {
        return mWebObjManager.canViewDatabrowserTableOrBSVW(this, objectName,
            debugMode);
    }

    public boolean isDatasourceInDatabrowserAllow(String ds) {
        return mWebObjManager.isDatasourceAllow(this, ds);
    }

    /**
     * Returns null when no table exists. The cache is reloaded only after the current table's
     * values have been copied.
     */
    public Vector getWebObjectList(String objectType) {
        Vector returnVector = null;
        Hashtable table = getWebObjectTable(objectType, null, null);

        if (table == null) {
            return null;
        } else {
            returnVector = new Vector();

            Enumeration enu = table.elements();
            while (enu.hasMoreElements()) {
                Object ojbKey = enu.nextElement();
                returnVector.add(ojbKey);
            }
            mWebObjManager.reloadWebObjectCache(this, objectType, null, null);

            return returnVector;
        }
    }

    public boolean isDatabrowserUDCSetup() {
        return mWebObjManager.isDatabrowserUDCSetup(netManager);
    }

    public Hashtable getWebObjectTable(String objectType,
            String objectCategory, String objectFormName) {
        // E1PAGE objects come from the UGC manager. Every other type comes from the web object
        // manager. A null objectType throws NullPointerException.
        if (objectType.equalsIgnoreCase("E1PAGE")) {
            return mWebObjUGCManager.getE1PageTable();
        } else
            return mWebObjManager.getWebObjectTable(this, objectType,
                objectCategory, objectFormName);
    }

    /**
     * Retrieves the web objects of the given type that belong to the specified
     * application and form.
     * 
     * @param type
     *            The web object type.
     * @param objectName
     *            The application name.
     * @param formName
     *            The form name.
     * @param filter
     *            The version to match; if null or blank all versions are returned.
     */
    public Vector getWebObjectListByForm(String type, String objectName,
            String formName, String filter) {
        // Returns null, not an empty Vector, when no objects of this type exist. Entries with a
        // blank name or form are always skipped.
        Vector listOfObjects = this.getWebObjectList(type);
        if ((listOfObjects == null) || listOfObjects.isEmpty()) {
            return null;
        }

        Vector returnVector = new Vector(listOfObjects.size());
        for (int i = 0; i < listOfObjects.size(); ++i) {
            WOCacheData data = (WOCacheData) listOfObjects.elementAt(i);

            // Do a quick return if the objectName is different
            String name = data.getObjectName();
            if ((name == null) || (name.length() < 1)) {
                continue;
            }
            else if (!name.equalsIgnoreCase(objectName)) {
                continue;
            }

            // See if the form name matches
            String description = data.getFormName();
            if ((description == null) || (description.length() < 1)) {
                continue;
            } else if (!description.equalsIgnoreCase(formName)) {
                continue;
            }

            // Filter by version; entries without a version are always kept
            String decisionOfData = data.getVersion();
            // A null or blank filter keeps every version.
            if (filter != null && filter.trim().length() > 0) {
                // Entries that have no version pass any filter.
                if (decisionOfData != null && decisionOfData.length() > 0) {
                    if (!decisionOfData.equalsIgnoreCase(filter)) {
                        continue;
                    }
                }
            }

            // Add it to the vector, it is good to go.
            returnVector.add(data);
        }
        return returnVector;
    }

    /**
     * Touches the UserSession in the session cache to keep it from timing out.
     */
    public void touchUserSession() {
        CacheGroup cacheGroup = CacheManager.getInstance().getCacheGroup(
            "UserManager");
        if (cacheGroup != null) {
            // The get itself refreshes the entry's last-access time, which getIdleTime() reads.
            // The returned value is not needed.
            cacheGroup.get(getSessionID());
        }
    }

    public void setOrchestrationManager(
            IOrchestrationManager orchestrationManager) {
        mOrchestrationManager = orchestrationManager;
    }

    public IOrchestrationManager getOrchestrationManager() {
        return mOrchestrationManager;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    public int getLoginType() {
        return mLoginType;
    }

    /**
     * Login type 4 bypasses all UDO security.
     */
    public boolean canByPassAllUDO() {
        boolean canByPassAllUDO = false;
        if (mLoginType == Constants.LOGIN_TYPE_DESIGNTOOLS) {
            canByPassAllUDO = true;
        }
        return canByPassAllUDO;
    }

    /**
     * Login type 3 bypasses only UDO login security.
     */
    public boolean canBypassUDOLoginSecurity() {
        boolean canBypassUDOLoginSecurity = false;
        if (mLoginType == Constants.LOGIN_TYPE_SHORTCUT) {
            canBypassUDOLoginSecurity = true;
        }
        return canBypassUDOLoginSecurity;
    }

    public void addDefaultFormAccessEntry(String defaultValue, boolean isFormList) {
        mWebObjManager.addDefaultFormAccessEntry(defaultValue, isFormList);
    }

    public boolean canAccessDefaultForm(AppObjKey appObjKey,
            String versionState, String defaultValue) {
        return mWebObjManager.canAccessDefaultForm(appObjKey, versionState,
            defaultValue);
    }

    /**
     * Class to store override datasource connections to allow the use of multiple connection per sessionID.
     */
    private class OverrideManager {

        /**
         * Map of override datasource JDBj connections.
         */
        private HashMap mOverrideHashMap = new HashMap();

        /**
         * Constructor OverrideManager class.
         */
        OverrideManager() {
        }

        /**
         * Adds the datasource connection to the override manager based on its overrideName.
         * 
         * @param overrideName
         *            The name of the override datasource.
         * @param ora
         *            The database access connect for the sepcified override datasource.
         */
        void add(String overrideName, JDBDatabaseAccess ora) {
            mOverrideHashMap.put(overrideName, ora);
        }

        /**
         * Obtains the database access connection object based on its overrideName.
         * 
         * @param overrideName
         *            The name of the override datasource.
         * @return The database access connection object.
         */
        JDBDatabaseAccess get(String overrideName) {
            return (JDBDatabaseAccess) mOverrideHashMap.get(overrideName);
        }

        /**
         * Closes and clears all database connections.
         */
        void closeAll() throws JDBException {
            // Closing stops at the first exception, and the map is then left uncleared.
            if (!mOverrideHashMap.isEmpty()) {
                Set overrideKey = mOverrideHashMap.keySet();
                for (String next : (Set<String>) overrideKey) {
                    JDBDatabaseAccess ora = (JDBDatabaseAccess) mOverrideHashMap
                        .get(next);
                    if (ora != null) {
                        ora.close();
                    }
                }
                mOverrideHashMap.clear();
            }
        }

    }
}
