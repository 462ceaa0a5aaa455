package com.brivoza.jas;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.NULLObject;
import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.MOInfo;
import com.brivoza.base.spec.MOObjData;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.MOUtil;
import com.brivoza.base.util.Statics;
import com.brivoza.base.util.cache.CacheMap;
import com.brivoza.base.util.ftp.FTPConnection;
import com.brivoza.base.util.ftp.FTPFile;
import com.brivoza.base.util.ftp.IFTPConnection;
import com.brivoza.base.util.ftp.SecureFTPConnection;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.pathcode.PathcodeMasterLookupService;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.jas.exception.BLCSpecNullException;
import com.brivoza.jas.exception.DSTemplateNullException;
import com.brivoza.jas.exception.JASMOException;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.OWRequest;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.jas.net.QBEStatus;
import com.brivoza.jas.services.ddlookup.DDLookupUtil;
import com.brivoza.jas.services.ddlookup.DDTextLookup;
import com.brivoza.jas.services.ddlookup.F00165Lookup;
import com.brivoza.jas.services.ddlookup.F9202Lookup;
import com.brivoza.jas.transaction.JASTransactionException;
import com.brivoza.jas.transaction.RemoteTransaction;
import com.brivoza.jas.transaction.TransactionFactory;
import com.brivoza.jas.transaction.TransactionID;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.kernel.BSFNData;
import com.brivoza.system.kernel.CacheFetch;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.CallObjectSystemException;
import com.brivoza.system.kernel.GlossaryText;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.OCMInterfaceImpl;
import com.brivoza.system.kernel.RemoteEnv;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.XmlpReportProcessor;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheGroupListener;
import com.brivoza.system.lib.cache.CacheGroupListenerEvent;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.security.UserOCMContextSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.Vector;

/**
 * serverInit registers each instance on the user manager's cache group as a CacheGroupListener,
 * but its cacheCleaned callback is empty, so cache events change nothing kept here. As a
 * ServerComponent it is reached through processServerRequest and through the public methods that
 * serverInit registers for JMI.
 */
public class JDEOWDirect implements CacheGroupListener, ServerComponent {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDEOWDirect.class);

    final int DEFAULT_BUFFER_SIZE = 1024;
    final String DEFAULT_PRINTER = "Default";

    /**
     * Media object storage mode, checked first in every copy, save, delete and list path: when
     * true, files are kept as pages in F98MODAT. It is static, so the bssv entry points see
     * whatever serverInit or bssvInit last wrote.
     */
    private static boolean storeMedObjFilesInDB = true;
    /**
     * Second storage choice. It is used only when storeMedObjFilesInDB is false, or for copies
     * when the queue or file name is missing, and files are then read and written directly as
     * local or share paths. When both flags are false the FTP routines are used.
     */
    private static boolean useMOWinNTShare = false;
    /**
     * Per instance, unlike the other storage settings. When true, mediaObject passes every text
     * media object through MediaObject.getText, whether or not the text starts with the RTF
     * marker.
     */
    private boolean isSupportActiveXIE = false;

    /**
     * Passed only to the plain FTPConnection constructors; secure connections do not receive it.
     */
    private static int ftpMode = 1;
    /**
     * Port for both plain and secure FTP connections. serverInit picks the default from the secure
     * flag.
     */
    private static int ftpPort = 21;
    /**
     * User and credential passed to every FTP and secure FTP connection that the media object
     * routines open; serverInit and bssvInit overwrite them.
     */
    private static String ftpUsr = "anonymous";
    private static String ftpPwd = "anonymous";

    /**
     * An integer switch rather than a boolean: exactly 1 selects SecureFTPConnection and any other
     * value selects plain FTPConnection. serverInit only ever raises it to 1, while bssvInit can
     * set any value.
     */
    private static int useSecureFtp = 0;
    /**
     * Timeout handed only to SecureFTPConnection; plain FTP connections do not use it.
     */
    private static int sftpTimeout = 20000;

    /**
     * Looked up in serverInit, which returns false when it is absent. getDDText and getSpec use it
     * without a null check, so they require a successful serverInit.
     */
    private UserManager userManager;
    /**
     * Fetched lazily by jdeOWDirect on the first request. javaCallObject asks it whether auditing
     * is on, so that method relies on jdeOWDirect having run first.
     */
    private AuditComponent auditComponent = null;

    private static final String NOT_SET = "not set";
    /**
     * These two values are written to the EXCLUSIVE_APPLICATION_SECURITY database property before
     * a business function call, chosen by the request's flag.
     */
    private static final String ENABLED = "enabled";
    private static final String DISABLED = "disabled";

    /**
     * Cache of associate-text descriptions used by doDDJava. It stays null unless the CACHE DDItem
     * size property is nonzero, and doDDJava then skips both cache lookups and cache stores.
     */
    private CacheGroup ddItemCache = null;

    /**
     * UBE queue name read in serverInit with QBATCH as the default, and exposed through
     * getUBEQueueName.
     */
    private String ubeQueueName = null;

    // Map holding the methods that may be called by
    // the JMI layer
    private Hashtable jmiMethods = new Hashtable();

    /**
     * Fallback date order and separator, read from the OWWEB properties in serverInit. format and
     * javaCallObject use them when the user's own preference is blank.
     */
    private String systemDateFormat = "MDE";
    private String systemDateSeparator = "/";

    /**
     * Tables used directly here. Rows of F00166 are removed by deleteF00166Records and F98MOQUE is
     * read by mediaObjectQueue. F98MODAT holds database-stored media object files, one page per
     * row, keyed by QUNAM, GTFILENM and CURPG.
     */
    private static final JDBTable F00166_Table = new JDBTable("F00166");
    private static final JDBTable F98MOQUE_TABLE = new JDBTable("F98MOQUE");
    private static final JDBTable F98MODAT_TABLE = new JDBTable("F98MODAT");

    // Maximum allowed size of a single page of a Media Object stored in DB.
    private static final int MO_MAX_PAGE_SIZE = 15728632;

    /**
     * Read once at class load, not in serverInit. When true, javaCallObject resolves the BSFN type
     * through getBSFNType before every call.
     */
    private static boolean WEB_DEVELOPMENT_SETUP = JASProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);

    /**
     * getBSFNType queries F9860 for its BFLOCN column, keyed on OBNM.
     */
    private static final JDBDatabaseObject F9860_TABLE = new JDBTable("F9860");
    private static final String[] BFLOCN_FIELD = {"BFLOCN"};

    /**
     * Media object name for glossary and help text. getGlossaryText looks up its data source and
     * fetches help records stored under this name.
     */
    private static final String GLOSSARY_OBJ = "GT92002";

    /**
     * Caches for the jargon lookups: alpha descriptions, glossary templates and F9202 row and
     * column text. serverInit creates them with the jargonCacheTimeout purge value, so they are
     * null until then.
     */
    private JDBServiceCache alphaCache = null;
    private JDBServiceCache glossaryCache = null;
    private JDBServiceCache rowColumnCache = null;

    private int serviceCachePurge = 0;

    /**
     * Static map from module name to trimmed BFLOCN value, shared by every instance. getBSFNType
     * stores only values it actually found, so a module without an F9860 row is queried again on
     * each call.
     */
    private static CacheMap bsfnTypeCache = new CacheMap();

    /**
     * Error code placed on the response when javaCacheFetch catches any exception.
     */
    private static int BTL_CACHEFAILED = 5;

    /**
     * Object name whose interop data source supplies the Transaction Server host and port in
     * clearTransactionServerCache.
     */
    private final static String INTEROP_OBJECT_NAME = "RTE";

    /**
     * The only category names that clearTransactionServerCache accepts; each selects a different
     * message type.
     */
    String EVENT_TYPE_CATEGORY = "EventTypeDefinitions";
    String SUBSCRIBER_CATEGORY = "SubscriberDefinitions";

    /**
     * Root under which local media object cache paths are built. serverInit sets it from the
     * servlet proxy, and it may be null when the proxy provides none.
     */
    private static String moQueuePath = null;

    /**
     * Fallback root, set from JDENET tempFileDir by an upload listing. getMOQueuePath uses it only
     * when moQueuePath is null.
     */
    private static String moQueueTempPathForUpload = null;

    private static String INVALID_MOEXTENSION = "Invalid MO Extension";
        
    /**
     * Prefix placed before the alpha description in the jargon item-help route.
     */
    private static String INFORMATIONAL = "Informational:";

    /**
     * Connection that copyFileFTP reuses while RMODAT is true. Every other FTP routine opens and
     * logs out its own local connection, and notifyShutdown logs this one out.
     */
    private IFTPConnection ftp = null;

    /**
     * Result of the login on the shared connection. It is taken when the connection is created and
     * is checked again on every later copyFileFTP call that reuses the connection.
     */
    private boolean ftpLoginOutcome = false;

    /**
     * Set true by an upload listing in mediaObjectFileList and false by any other listing. While
     * it is true, copyFileFTP lists the whole parent directory once and keeps the connection and
     * listing for later calls instead of logging out.
     */
    private boolean RMODAT = false;

    /**
     * Remote listing captured when the shared connection is opened. copyFileFTP matches file names
     * against it, so while the connection is kept it shows the directory as it was at first use.
     */
    private FTPFile[] ftpFile = null;

    /**
     * Must run before requests are served. It stores the UserManager, installs OCM handlers, reads
     * configuration into static and instance fields, creates caches and registers JMI methods and
     * plug-ins. A missing UserManager returns false at once, leaving every other setting at its
     * initial value.
     */
    public boolean serverInit(BaseServletProxy sp) {

        userManager = (UserManager) sp.getServerComponent("com.brivoza.jas.UserManager");
        if (userManager == null) {
            return false;
        }

        // When the user manager has no cache group, the listener is simply not registered.
        CacheGroup ucg = userManager.getUserManagerCacheGroup();
        if (ucg != null) {
            ucg.addCacheGroupListener(this);
        }

        //
        // Advise the kernel classes of the OCMInterfaceImpl to use
        // to handle OCM
        //
        CallObject.installOCM(new OCMInterfaceImpl());
        // Each kernel entry point (CallObject, LaunchUBE, XmlpReportProcessor) receives its own
        // OCMInterfaceImpl instance.
        LaunchUBE.installOCM(new OCMInterfaceImpl());
        XmlpReportProcessor.installOCM(new OCMInterfaceImpl());

        // Get the parameters that indicate where MO files are stored
        storeMedObjFilesInDB = JASProperty.getProperty("OWWEB", "StoreMedObjFilesInDB", true);
        useMOWinNTShare = JASProperty.getProperty("OWWEB", "UseMOWinNTShare", false);
        isSupportActiveXIE = JASProperty.getProperty("OWWEB", "SupportActiveXIE", false);

        // These FTP settings are shared statics used by every FTP copy, save, delete and list in
        // this class.
        ftpMode = JASProperty.getProperty("OWWEB", "FtpMode", 1);
        ftpUsr = JASProperty.getProperty("OWWEB", "FtpUsr", "anonymous");
        ftpPwd = JASProperty.getProperty("OWWEB", "FtpPwd", "anonymous");

        sftpTimeout = JASProperty.getProperty("OWWEB", "SecureFtpTimeout", 20000);

        // UseSecureFTP can only switch the static flag on. It is read before the port because the
        // port default depends on it.
        if (JASProperty.getProperty("OWWEB", "UseSecureFTP", false)) {
            useSecureFtp = 1;
        }
        // Example: UseSecureFTP true with no FtpPort entry gives port 22, and UseSecureFTP false
        // with no entry gives 21. An explicit FtpPort value wins in both cases.
        if (useSecureFtp == 1) {
            ftpPort = JASProperty.getProperty("OWWEB", "FtpPort", 22);
        } else {
            ftpPort = JASProperty.getProperty("OWWEB", "FtpPort", 21);
        }

        sE1Logger.debug(7, "Init storeMedObjFilesInDB " + storeMedObjFilesInDB
                + " useMOWinNTShare " + useMOWinNTShare, null, null, null);
        sE1Logger.debug(7, "Init useSecureFtp " + (useSecureFtp == 1) + " ftpMode " + ftpMode, null, null, null);
        sE1Logger.debug(7, "Init ftpUsr " + ftpUsr + " ftpPort " + ftpPort + " sftpTimeout "
                + sftpTimeout, null, null, null);

        // Queue used for UBE submission unless the property overrides it.
        ubeQueueName = JASProperty.getProperty("OWWEB", "UBEQueue", "QBATCH");

        //
        // Get the Media Object Queue Path Prefix (optional WebServer property)
        //
        moQueuePath = sp.getMOQueuePath();

        systemDateFormat = JASProperty.getProperty("OWWEB", "SystemDateFormat", "MDE");
        systemDateSeparator = JASProperty.getProperty("OWWEB", "SystemDateSeparator", "/");

        // The default size of zero leaves ddItemCache null, which disables associate-text caching;
        // any other value sizes the new cache group.
        int size = JASProperty.getProperty("CACHE", "DDItem", 0);
        if (size != 0) {
            ddItemCache = new CacheGroup("DDItem CacheGroup", size, size, 3);
        }

        // Only names listed here become reachable through getJMIMethod. registerMethods receives
        // this class's public methods, so each name must match a public method such as
        // processServerRequest or getDDText.
        JMIMethod.registerMethods(jmiMethods, getClass().getMethods(), new JMIMethod[] {

                new JMIMethod("processServerRequest", (byte) 3, (byte) 0),

                new JMIMethod("getDDText", (byte) 3, (byte) 0),

                new JMIMethod("getServerHostName", (byte) 3, (byte) 0),

                new JMIMethod("getDataSourceName", (byte) 3, (byte) 0),

                new JMIMethod("getQBEStatus", (byte) 3, (byte) 0),

                new JMIMethod("clearTransactionServerCache", (byte) 3, (byte) 0),

        });

        // Create the caches used by the jargon service
        serviceCachePurge = JASProperty.getProperty("SERVER", "jargonCacheTimeout", 360000);
        // The purge timeout defaults to 360000 and is shared by all three caches. The clear
        // methods and getJargonCacheInfo assume these objects exist.
        alphaCache = new JDBServiceCache(serviceCachePurge, "alphaCache");
        glossaryCache = new JDBServiceCache(serviceCachePurge, "glossaryCache");
        rowColumnCache = new JDBServiceCache(serviceCachePurge, "rowColumnCache");

        // Each plug-in name is mapped to the class of the same simple name under
        // com.brivoza.jas.bsfnplugin.
        CallObject.registerPlugIn("IsClientRunningOnWTS",
                "com.brivoza.jas.bsfnplugin." + "IsClientRunningOnWTS");
        CallObject.registerPlugIn("SetF986110DS",
                "com.brivoza.jas.bsfnplugin." + "SetF986110DS");
        CallObject.registerPlugIn("SetServerOCM",
                "com.brivoza.jas.bsfnplugin." + "SetServerOCM");
        CallObject.registerPlugIn("VerifyTableInDataSource",
                "com.brivoza.jas.bsfnplugin." + "VerifyTableInDataSource");
        CallObject.registerPlugIn("encryptValue",
                "com.brivoza.jas.bsfnplugin." + "encryptValue");
        CallObject.registerPlugIn("decryptValue",
                "com.brivoza.jas.bsfnplugin." + "decryptValue");

        return true;
    }

    /**
     * Returns null for any name that serverInit did not register.
     */
    public JMIMethod getJMIMethod(String name) {
        return (JMIMethod) jmiMethods.get(name);
    }

    /**
     * Synchronized on the instance like copyFileFTP, so it cannot log out the shared connection in
     * the middle of a copy. Resetting RMODAT makes the next copyFileFTP open a fresh connection
     * and log out afterwards.
     */
    public synchronized void notifyShutdown() {

        // Properly shutdown the ftpconnection 
        if (ftp != null) {
            ftp.logout();
        }
        ftp = null;
        ftpLoginOutcome = false;
        RMODAT = false;
    }

    /**
     * Entry point for the server proxy. obj must be an OWRequest; any other type raises a
     * ClassCastException that the generic handler catches. A NullPointerException anywhere below
     * yields error 105 and any other exception yields 405, both logged with user, environment and
     * role. The session must not be null, because both handlers read from it.
     */
    public Object processServerRequest(UserSession session, Object obj) {
        JASResponse owResponse = null;
        try {
            owResponse = (JASResponse) jdeOWDirect(session, (OWRequest) obj);
        } catch (NullPointerException ne) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("NullPointerException caught in the JDEOWDirect.processServerRequest():");
            sb.append(" | User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, ne);
            if (owResponse == null) {
                owResponse = new OWResponse();
            }
            owResponse.addSystemError(JASOneWorldError.getErrorItem("105", session.getResourceBundle()));
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception caught in the  JDEOWDirect.processServerRequest():");
            sb.append(" | User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, e);
            if (owResponse == null) {
                owResponse = new OWResponse();
            }
            owResponse.addSystemError(JASOneWorldError.getErrorItem("405", session.getResourceBundle()));
        }
        return owResponse;
    }

    /**
     * Routes by request kind in a fixed order, so a request that reports more than one kind goes
     * to the first matching branch. For example, a business function request that is also a cache
     * fetch is handled only as a business function. A request of no known kind gets a 405 system
     * error.
     */
    public Object jdeOWDirect(UserSession session, OWRequest request) {
        JASResponse owResponse = null;

        try {
            // Resets the inactivity timer for ordinary sessions; E1 menu and AIS sessions are
            // excluded. The session ID is turned into a Long key through its string form.
            if ((userManager != null) && !session.isE1MenuSession() && !session.isAISSession()) {
                userManager.userActive(Long.valueOf(String.valueOf(session.getSessionID())));
            }

            // Looked up once and then kept, because javaCallObject needs it before it can check
            // audit settings.
            if (auditComponent == null) {
                auditComponent = (AuditComponent) ((ServletProxyInstance.getInstance())
                        .getServerComponent("com.brivoza.jas.AuditComponent"));
            }

            if (request.isBusinessFunction()) {

                //
                // Set the EXCLUSIVE_APPLICATION_SECURITY property on the DB session of this UserSession
                //
                if (session.getUserDBAccess() != null) {
                    // The exclusive application security flag is applied to the session's database
                    // access before the call, so the business function runs under it. A failure to
                    // set it is logged and the call still proceeds.
                    try {
                        JDBDatabaseAccess dba = session.getUserDBAccess();
                        if (request.getHasExAppSecurity()) {
                            dba.setProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY, ENABLED);
                        } else {
                            dba.setProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY, DISABLED);
                        }
                    } catch (JDBException jdbe) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("Unable to set Exclusive Application Securit."
                                + "JDBException occured.");
                        sb.append(" | User Name : ");
                        sb.append(session.getUserName());
                        sb.append(", Environment : ");
                        sb.append(session.getUserEnvironment());
                        sb.append(", Role : ");
                        sb.append(session.getUserRole());                        
                        sE1Logger.severe(7, sb.toString(), null, null, jdbe);
                    }
                }

                owResponse = callJavaBSFN(session, request);
            } else if (request.isCacheFetch()) {
                owResponse = BulkTreeLoadCacheFetch(session, request);
            }
            //The below section handles DD Item (BLOB Datatype) requests from the UI
            else if (request.isDDValidation() || request.isAssociateText()) {
                owResponse = doDD(session, request);
            } else if (request.isMediaObjectQueue() || request.isMediaObjectPath()) {
                owResponse = mediaObjectQueue(session, request);
            } else if (request.isMediaObjectFile()) {
                owResponse = mediaObjectFileList(session, request);
            } else if (request.isMediaObjectUpdate()) {
                owResponse = mediaObjectUpdate(session, request);
            } else if (request.isMediaObject()) {
                owResponse = mediaObject(session, request);
            } else if (request.isItemHelp() || request.isGlossaryText() || request.isErrorItem()) {
                owResponse = getGlossaryText(session, request);
            } else if (request.isLaunchUBE()) {
                owResponse = new SubmitUBERI(this).launchUBE(session, request);
            } else if (request.isLaunchUBEWEB()) {
                // The path code is resolved from the user's environment, and its master record
                // then decides the submission format: XML path codes use SubmitUBEXML and all
                // others use SubmitUBEBinary. A lookup failure returns a 405 error instead of
                // submitting.
                try {
                    PathcodeLookupService pcls = new PathcodeLookupService(session
                            .getLogicalConnection(), JDBBootstrapCaches.getBootstrapSecurityCache());
                    String ec_pathcode = pcls.getPathcodeInformation(session
                            .getUserEnvironment()).getPathcode();
                    PathcodeMasterLookupService ec_pcmls = new PathcodeMasterLookupService(session
                            .getLogicalConnection(), JDBBootstrapCaches.getBootstrapSecurityCache());
                    if (ec_pcmls.getPathcodeInformation(ec_pathcode).isXML()) {
                        owResponse = new SubmitUBEXML(this).launchUBE(session, request);
                    } else {
                        owResponse = new SubmitUBEBinary(this).launchUBE(session, request);
                    }
                } catch (JDBException jdbe) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("Unable to submit UBE " + "because path code of environment could not be determined."
                            + "JDBException occured.");
                    sb.append(" | User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());                                            
                    sE1Logger.severe(7, sb.toString(), null, null, jdbe);
                    if (owResponse == null) {
                        owResponse = new OWResponse();
                    }
                    owResponse.addSystemError(JASOneWorldError.getErrorItem("405", session
                            .getResourceBundle()));
                }
            } else if (request.isXmlpExecuteReport() | request.isXmlpRepublishXmlOutput()
                    | request.isXmlpRetrieveObject()) {
                owResponse = new SubmitXmlpReport(this).execute(session, request);
            }
        } catch (JASException jasException) {
            if (owResponse == null) {
                owResponse = new OWResponse();
            }
            owResponse.addSystemError(JASOneWorldError.getErrorItem("405", session.getResourceBundle()));
        }

        // We are unable to correctly identify this request.
        if (owResponse == null) {
            owResponse = new OWResponse();
            ((OWResponse) owResponse).addSystemError(JASOneWorldError.getErrorItem("405", session
                    .getResourceBundle()));
        }
        return owResponse;
    }

    /**
     * Unpacks the request into javaCacheFetch's positional arguments, narrowing the operation to a
     * short for the BOB mode.
     */
    protected JASResponse BulkTreeLoadCacheFetch(UserSession session, OWRequest request) {
        return javaCacheFetch((short) request.getOperation(), request.getCacheName(), request.getDSName(),
                request.getParentValue(), request.getNodeValue(), request.getNodeDescription(), session,
                request.getTransactionID(), request.getAutoTransactionID());

    }

    /**
     * Runs a bulk tree load cache fetch under the request's transaction contexts. The result
     * vector and the three-element node data type array are attached to the response before
     * execution, so whatever CacheFetch writes into them is what the caller receives, together
     * with the error code that execute returns.
     */
    protected JASResponse javaCacheFetch(short BOBMode, String cacheName, String dsName, int parentValue,
            int nodeValue, int nodeDescription, UserSession session, TransactionID trId,
            TransactionID autoTrId) {
        Vector cfResponse = new Vector();
        int[] nodeDataTypeArr = new int[3];
        OWResponse owResponse = new OWResponse();
        owResponse.setCFResponse(cfResponse);
        owResponse.setNodeDataTypeArr(nodeDataTypeArr);
        RemoteTranContext tranContext = null;
        RemoteTranContext autoTranContext = null;

        try {
            // A null trId uses the session's default transaction. The auto context gets its own
            // lookup only when trId is non-null and differs from autoTrId. Example: trId null with
            // autoTrId non-null reuses the default context for both and ignores autoTrId.
            tranContext = getRemoteTranContext(session, trId);
            if ((trId != null) && !trId.equals(autoTrId)) {
                autoTranContext = getRemoteTranContext(session, autoTrId);
            } else {
                autoTranContext = tranContext;
            }

            CacheFetch bsfnData = new CacheFetch(session.getUserEnv(), tranContext, null, cacheName,
                    dsName, parentValue, nodeValue, nodeDescription, cfResponse, nodeDataTypeArr,
                    autoTranContext);

            bsfnData.setCodePage(session.getUserPreference().getLanguagePreference());

            bsfnData.getBehaviorCom().setBOBMode(BOBMode);

            owResponse.setErrorCode(bsfnData.execute());

        } catch (Exception be) {
            // Any failure, including a missing transaction context, is reported only through error
            // code 5 (BTL_CACHEFAILED). The detail is logged only when debug logging is on.
            owResponse.setErrorCode(BTL_CACHEFAILED);
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Exception occured in the JDEOWDirect.javaCacheFetch() : ");
                sb.append(" | BulkTreeLoadCacheFetch failed. ");
                sb.append(" | User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());                                            
                sE1Logger.debug(7, sb.toString(), null, null, be);
            }
        }
        return owResponse;
    }

    /**
     * Formats the request data first, turning dates into strings, then loads the data structure
     * template and hands everything to javaCallObject. The template load time, t1 minus t0, is
     * passed on so it can be added to the BLC spec load time.
     */
    protected JASResponse callJavaBSFN(UserSession session, OWRequest request) {
        String oid = (String) request.getOid();
        short operation = (short) request.getOperation();
        Hashtable hash = getQueryData(request.getRequestData(), session);

        try {

            long t0 = System.currentTimeMillis();

            DSTemplate2 dstmp = getDSTemplate(request.getDSTRName(), session);

            long t1 = System.currentTimeMillis();

            return this.javaCallObject(oid, operation, dstmp, hash, session, request.getTransactionID(),
                    request.getAutoTransactionID(), request.getHasExAppSecurity(), request.getSubscriberID(),
                    request.getErrorCount(), request.getWarnCount(), request.getBehaviorCom(), request
                    .getAuditInfo(), request.getScopeID(), (t1 - t0), request.getAppQueryWhereXML());
        } catch (JASException e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("JASException occured in the JDEOWDirect.callJavaBSFN():");
            sb.append(e.getMessage());
            sb.append(" | An Error occured while getting the BSFN data structure template");
            sb.append(", BSFN Name : ");
            sb.append(oid);
            sb.append(", TransactionID :");
            sb.append(request.getTransactionID());
            sb.append(", SubscriberID :");
            sb.append(request.getSubscriberID());
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.warn(7, sb.toString(), null, null, e);
            // When the template cannot be loaded, the formatted request data is returned together
            // with the exception's error item.
            return new OWResponse().setData(hash).addSystemError(e
                    .getErrorItem(session.getResourceBundle()));
        }

    }

    /**
     * Prepares parameter values by data structure item ID. A NULLObject marker removes the entry,
     * and a missing character, char or string item is filled with a single space; missing items of
     * other types stay absent. Keys are Long values of idItem, built through the string form.
     */
    protected void clearParam(DSTemplate2 dstmp, Hashtable ht) {
        for (int i = 0; i < dstmp.size; i++) {
            Object object = ht.get(Long.valueOf(String.valueOf(dstmp.dsItem[i].idItem)));

            if (object instanceof NULLObject) {
                ht.remove(Long.valueOf(String.valueOf(dstmp.dsItem[i].idItem)));
            } else if (object == null) {
                int dataType = dstmp.dsItem[i].dataType;

                if (dataType == Constants.EVDT_SZCHAR || dataType == Constants.EVDT_CHAR
                        || dataType == Constants.EVDT_STRING) {
                    ht.put(Long.valueOf(String.valueOf(dstmp.dsItem[i].idItem)), " ");
                }
            }
        }
    }

    /**
     * Trims the name and fetches the BSFNUBE_DSTR spec through the user's session. A null spec is
     * logged and thrown as DSTemplateNullException with code 1, and a null name fails with
     * NullPointerException at the trim.
     */
    protected DSTemplate2 getDSTemplate(String strDSTR, UserSession session)
            throws DSTemplateNullException, JASException {
        strDSTR = strDSTR.trim();

        // Get the Template
        DSTemplate2 dstmp = (DSTemplate2) getSpec(session.getUserName(), new SpecReference(
                strDSTR, SpecType.BSFNUBE_DSTR), null, new Long(session.getSessionID()));

        if (dstmp == null) {
            String errString = "dsTemplate is null, " + strDSTR.trim() + "/"
                    + session.getUserEnvironment() + ". Most likely it needs to be generated";

            sE1Logger.severe(7, errString, null, null, null);

            throw new DSTemplateNullException(errString, 1);
        }

        return dstmp;
    }

    /**
     * Same pattern as getDSTemplate, but for the BLC spec. The exception carries the fixed text
     * BLC_NULL and code -1 rather than the logged message.
     */
    protected BSFNBLCSpec getBLCSpec(String blc, UserSession session) throws BLCSpecNullException, JASException {
        blc = blc.trim();

        BSFNBLCSpec blcSpec = (BSFNBLCSpec) getSpec(session.getUserName(), new SpecReference(blc,
                SpecType.BLC), null, new Long(session.getSessionID()));

        if (blcSpec == null) {
            String errString = "BLCSpec is null, " + blc.trim() + "/" + session.getUserEnvironment()
                    + ". Most likely it needs to be generated";

            sE1Logger.severe(7, errString, null, null, null);

            throw new BLCSpecNullException("BLC_NULL", -1);
        }

        return blcSpec;
    }

    /**
     * Resolves a transaction ID to its remote context through TransactionFactory, with null
     * meaning the session's default transaction. An ID with no registered transaction throws
     * JASTransactionException, which the callers catch as a general failure.
     */
    private RemoteTranContext getRemoteTranContext(UserSession session, TransactionID trId)
            throws JASTransactionException {
        RemoteTranContext tranContext = null;

        if (trId == null) {
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Using Default transactionID for the ");
                sb.append(", User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }
            trId = session.getDefaultTransactonID();
        }

        RemoteTransaction rt = TransactionFactory.get(trId);
        if (rt != null) {
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Using Default transactionID for the ");
                sb.append(trId);
                sb.append(", User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }
            tranContext = rt.getRemoteTranContext();
        } else {
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Unable to obtain transaction context!!");
                sb.append("| User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }
            throw new JASTransactionException("remote transaction context is null");
        }

        return tranContext;
    }

    /**
     * Convenience overload: no exclusive security; zero subscriber, error and warning counts; no
     * behavior or audit info; scope 0; no timing; and no query XML.
     */
    protected Object javaCallObject(String oid, short operation, DSTemplate2 dstmp, Hashtable ht,
            UserSession session, TransactionID trId, TransactionID autoTrId) {
        return javaCallObject(oid, operation, dstmp, ht, session, trId, autoTrId, false, 0, 0, 0, null, null, 0, 0L, null);

    }

    /**
     * Builds BSFNData from the template and parameter table, resolves the BLC spec, configures a
     * CallObject and executes it. Kernel errors become ErrorItems on the response with carriage
     * returns removed. The parameter table is also the response's BSFN data, so values the call
     * writes back travel with it.
     */
    protected JASResponse javaCallObject(String oid, short operation, DSTemplate2 dstmp, Hashtable ht,
            UserSession session, TransactionID trId, TransactionID autoTrId, boolean hasExAppSecurity,
            int subscriberId, int errorCount, int warnCount, BehaviorCom behaviorCom, AuditInfo info, int scopeId,
            long t,String xmlString) {

        OWResponse owResponse = new OWResponse().setBSFNResponse(ht);
        RemoteTranContext tranContext = null;
        RemoteTranContext autoTranContext = null;

        try {
            tranContext = getRemoteTranContext(session, trId);
            if ((trId != null) && !trId.equals(autoTrId)) {
                autoTranContext = getRemoteTranContext(session, autoTrId);
            } else {
                autoTranContext = tranContext;
            }

            BSFNData bsfnData = new BSFNData(dstmp, ht);

            // Set the correct date/time handling from user preferences
            String dateFormat = session.getUserPreference().getDateFormat();
            // Only empty strings fall back to the system defaults here, whereas format also
            // accepts null preferences.
            String dateSeparator = session.getUserPreference().getDateSeparator();
            // Preference may not be set
            if (dateFormat.equals("")) {
                dateFormat = systemDateFormat;
            }
            if (dateSeparator.equals("")) {
                dateSeparator = systemDateSeparator;
            }
            bsfnData.setDatePreference(dateSeparator, dateFormat);

            long t0 = System.currentTimeMillis();

            // Example of the combined time: a template load of 12 ms passed in as t and a BLC spec
            // load of 3 ms give a serialized object time of 15.
            BSFNBLCSpec blcSpec = getBLCSpec(oid, session);

            long tdiff = System.currentTimeMillis() - t0;

            CallObject bsfnCall = new CallObject(session.getUserEnv(), tranContext, behaviorCom, oid,
                    blcSpec.sourceFile, blcSpec.author, bsfnData, autoTranContext);

            String codePage = session.getUserPreference().getLanguagePreference();
            // The module's BSFN type is looked up only in a web development setup. A lookup
            // failure throws and is reported as a CO_2 system error.
            if (WEB_DEVELOPMENT_SETUP) {
                bsfnCall.setBSFNtype(getBSFNType(session, blcSpec.author));
            }

            bsfnCall.setCodePage(codePage);

            bsfnCall.setRunScopeID(scopeId);
            bsfnCall.setSerializedObjectTime((t + tdiff));

            // The behavior communication block carries the operation as the BOB mode, plus the
            // subscriber, this host's IP and listen port, and the caller's running error and
            // warning counts.
            bsfnCall.getBehaviorCom().setBOBMode(operation);
            bsfnCall.getBehaviorCom().setClientID(subscriberId);
            bsfnCall.getBehaviorCom().setClientIP(JdeNetUtil.getLocalIP());
            bsfnCall.getBehaviorCom().setClientPort(JdeNetUtil.getLocalListenPort());
            bsfnCall.getBehaviorCom().setErrorCount(errorCount);
            bsfnCall.getBehaviorCom().setWarnCount(warnCount);
            bsfnCall.setExAppSecurity(hasExAppSecurity);

            // Audit info is attached only when auditing is on for the session and the request
            // supplied it. auditComponent must already have been set by jdeOWDirect.
            if (((Boolean) auditComponent.isAuditOn(session)).booleanValue() && (info != null)) {
                bsfnCall.setAuditInfo(info);
            }
            if(xmlString!=null)
            bsfnCall.setAppQueryWhereXML(xmlString);

            // Each kernel error becomes an ErrorItem that carries its file name and line number.
            // The list replaces the response errors only when at least one error exists.
            CallObjectErrorList colist = bsfnCall.execute();
            if (colist.hasError()) {
                CallObjectErrorItem cerr;
                Vector owWebErrList = new Vector(5);

                for (int i = 0; i < colist.length(); ++i) {
                    cerr = colist.getItem(i);
                    ErrorItem eitem = new ErrorItem(cerr.getErrorLevel(), cerr.getErrorID(), cerr
                            .getDDItem(), cerr.getSubText(), Statics.replace(cerr.getAlphaDescription(),
                            "\r", ""), Statics.replace(cerr.getGlossaryText(), "\r", ""));
                    eitem.setFileName(cerr.getFileName());
                    eitem.setLineNumber(cerr.getLineNumber());
                    owWebErrList.addElement(eitem);
                }
                owResponse.setErrors(owWebErrList);
            }

            // setting actions and propertyItems to OWResponse
            owResponse.setActions(bsfnCall.getActions());
            // Actions and property items are copied only after a normal execute; both catch
            // branches skip them.
            owResponse.setPropertyItems(bsfnCall.getPropertyItems());

            owResponse.setBSFNReturnCode(colist.getBSFNErrorCode());
        } catch (CallObjectException co) {
            owResponse.addSystemError(
                    JASOneWorldError.getErrorItem("CO_1", co.getMessage(), session.getResourceBundle()))
                    .setErrorCode(co.getErrorCode());
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("CallObjectException occured while executing the Java Call Object");
                sb.append(" | Msg :");
                sb.append(co.getMessage());
                sb.append(", BSFN Name : ");
                sb.append(oid);
                sb.append(", User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());                    
                sE1Logger.debug(7, sb.toString(), null, null, co);
            }
        } catch (Exception e) {
            owResponse.addSystemError(
                    JASOneWorldError.getErrorItem("CO_2", e.getMessage(), session.getResourceBundle()))
                    .setErrorCode(1);

            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Exception occured while executing the Java Call Object");
                sb.append(" | Msg :");
                sb.append(e.getMessage());
                sb.append(", BSFN Name : ");
                sb.append(oid);
                sb.append(", User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());                                        
                sE1Logger.debug(7, sb.toString(), null, null, e);
            }
        }
        return owResponse;
    }

    /**
     * Returns a bsfn type identifying if the passed-in string represents an app, package or remote bsfn.
     * @param session A user session
     * @param moduleName The name of the object module.
     * @return the bsfn type
     */
    private String getBSFNType(UserSession session, String moduleName) throws CallObjectSystemException {
        // Checks the static cache first, then reads BFLOCN for the module from F9860. When there
        // is no row, an empty string is returned and nothing is cached. A row whose BFLOCN is null
        // throws code 1009, which the catch below rewraps as code 1014, as it does every other
        // failure.
        JDBFieldComparison comparison = new JDBFieldComparison(new JDBField("OBNM"), JDBComparisonOp.EQ,
                moduleName);
        JDBFieldMap record;

        try {

            String entBFLOCN;
            if (bsfnTypeCache.containsKey(moduleName)) {
                return ((String) bsfnTypeCache.get(moduleName));
            }

            JDBDatabaseAccess db = session.getDatabaseAccess();

            record = db.selectSingleRow(F9860_TABLE, BFLOCN_FIELD, comparison, null);

            if (record == null) {
                return "";
            }

            // record was found - return the stored text
            entBFLOCN = record.getString("BFLOCN");

            if (entBFLOCN == null) {
                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("BSFN module record unavailable in F9860 ");
                    sb.append(" | Module Name :");
                    sb.append(moduleName);
                    sb.append(", User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }
                String errStr = "BSFN module record unavailable in F9860";

                throw new CallObjectSystemException(1009, errStr);
            }
            // The value is trimmed before it is cached and returned, so callers see the same value
            // from the cache and from the database.
            bsfnTypeCache.put(moduleName, entBFLOCN.trim());

            return entBFLOCN.trim();
        } catch (Exception te) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Trying to check BSFN type for ");
            sb.append(" | Module Name :");
            sb.append(moduleName);
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());               
            sE1Logger.severe(7, sb.toString(), null, null, te);
            throw new CallObjectSystemException(1014,
                    "Trying to check BSFN type for " + moduleName + ": " + te.getMessage());
        }
    }

    /**
     * Rewrites each value in place with format, turning Date values into strings in the user's
     * date pattern and putting other values back unchanged. A null or empty table is returned as
     * it is.
     */
    private Hashtable getQueryData(Hashtable ht, UserSession session) {

        if ((ht == null) || ht.isEmpty()) {
            return ht;
        }

        // Declare these outside the loop, so that we don't have to create them repeatedly,
        // reducing the number of GC events.
        Object key = null;
        Object val = null;
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
            key = e.nextElement();
            val = ht.get(key);

            // The strings may be used for comparisons, so Format them into
            // the format that the server expects
            ht.put(key, this.format(val, session));
        }

        return ht;
    }

    private JASResponse doDD(UserSession session, OWRequest request) {
        return doDDJava(session, request);
    }

    /**
     * Handles only associate-text requests: it validates VALUE against the DICT data dictionary
     * item and returns the description that DDValidation writes into the buffer. Any other DD
     * request kind only adds a system error. Missing DICT or VALUE entries become the text null
     * through String.valueOf.
     */
    private JASResponse doDDJava(UserSession session, OWRequest request) {
        String description;
        OWResponse owResponse = new OWResponse();
        Hashtable hashTable = request.getRequestData();

        ErrorItem errorItem = null;

        // Get the parameters from the request
            String dict = String.valueOf(hashTable.get("DICT"));
            String val = String.valueOf(hashTable.get("VALUE"));
        
            if (request.isAssociateText()) {
                StringBuffer sb = new StringBuffer(40);
                String dddesc = null;
                String key = null;

                // Try and find the cached dd description
                if (ddItemCache != null) {
                    // The cache key joins environment, dictionary item and value with underscores;
                    // for example, environment ENV1, item ABC and value 42 give ENV1_ABC_42.
                    // Without a cache the key stays null and nothing is stored.
                    sb.append(session.getUserEnvironment()).append("_").append(dict).append("_").append(val);

                    key = sb.toString();
                    dddesc = (String) ddItemCache.get(key);
                }

                if (dddesc == null) {
                    description = null;

                    try {
                        // The spec is looked up by data dictionary item in the user's language
                        // preference.
                        DDInfo ddi = (DDInfo) getSpec(session.getUserName(), new SpecReference(dict,
                                SpecType.DICT), session.getUserPreference().getLanguagePreference(),
                                Long.valueOf(String.valueOf(session.getSessionID())));

                        Vector messages = new Vector(1);

                        // Create a buffer for the response
                        sb.setLength(0);
                        // The buffer was cleared just before because it still held the cache key;
                        // DDValidation now reuses it for the description.
                        if (DDValidation.validate(ddi, val, sb, messages, session)) {
                            description = sb.toString();
                            owResponse.setDDAssociateText(description);

                            // Cache this description
                            if (ddItemCache != null) {
                                ddItemCache.put(key, description);
                            }

                            //TODO need to add the messages to the response.
                        } else {
                            // Failed validation and a JASException from the spec lookup both add a
                            // system error and leave the associate text unset.
                            owResponse.addSystemError(errorItem);
                        }
                    } catch (JASException e) {
                        owResponse.addSystemError(errorItem);
                    }
                } else {
                    owResponse.setDDAssociateText(dddesc);
                }
            } else {
                owResponse.addSystemError(errorItem);
            }
        return owResponse;
    }

    /**
     * Chooses how to copy a media object into the local cache. The database is used only when
     * storeMedObjFilesInDB is set and both queue and file name are supplied; otherwise the share
     * or FTP copy reads from sourceFile. Returns the cached path or null, and exceptions are
     * logged rather than thrown.
     */
    private String mediaObjectCopyFile(UserSession session, String targetFile, String sourceFile,
            String queueName, String fileName) throws JASMOException {
        String file = null;

        try {
            if (storeMedObjFilesInDB && queueName != null && fileName != null) {
                file = copyFileMOfromDB(session, targetFile, queueName, fileName);
            } else if (useMOWinNTShare) {
                file = copyFileMOWinNTShare(targetFile, sourceFile);
            } else {
                file = copyFileFTP(null, ftpUsr, ftpPwd, targetFile, sourceFile);
            }
            if ((null == file) && sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("MO QUEUE get file failed:");
                sb.append("| Queue Name :");
                sb.append(queueName);
                sb.append("| File Name :");
                sb.append(fileName);
                sb.append("| SourceFile Name :");
                sb.append(sourceFile);
                sb.append(",TargetFile Name :");
                sb.append(targetFile);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.mediaObjectCopyFile(): ");
            sb.append("| queue name :");
            sb.append(queueName);
            sb.append("| file name :");
            sb.append(fileName);
            sb.append("| sourcefile : ");
            sb.append(sourceFile);
            sb.append(", targetfile :");
            sb.append(targetFile);
            sE1Logger.severe(7, sb.toString(), null, null, e);
        }
        return file;
    }

    /**
     * Copies a staged file to another path, both resolved under the MO queue path. Example: queue
     * path /cache and staged path \\host\q\a.jpg give /cache\host\q\a.jpg, which becomes
     * /cache/host/q/a.jpg where the separator is /. Returns the output path, or null when the
     * input is missing or copying fails.
     */
    private String mediaObjectCopySTGFile(String fileWithPathStg, String fileWithPathWeb)
            throws JASMOException {

        final int BUFSIZE = 4096;

        String destFile = null;

        String inFile;
        // A leading double backslash loses one character before the queue root is prefixed;
        // strings of two characters or fewer are used as they are.
        if (fileWithPathStg.length() > 2 && fileWithPathStg.charAt(0) == '\\'
                && fileWithPathStg.charAt(1) == '\\') {
            inFile = getMOQueuePath() + fileWithPathStg.substring(1);
        } else {
            inFile = getMOQueuePath() + fileWithPathStg;
        }

        String outFile;
        if (fileWithPathWeb.length() > 2 && fileWithPathWeb.charAt(0) == '\\'
                && fileWithPathWeb.charAt(1) == '\\') {
            outFile = getMOQueuePath() + fileWithPathWeb.substring(1);
        } else {
            outFile = getMOQueuePath() + fileWithPathWeb;
        }

        // Where the platform separator is not a backslash, every backslash is converted, including
        // any that come from the queue root.
        if (File.separatorChar != '\\') {
            inFile = inFile.replace('\\', '/');
            outFile = outFile.replace('\\', '/');
        }

        try {
            File fin = new File(inFile);
            File fout = new File(outFile);

            if (fin.exists()) {
                FileInputStream inStream;
                FileOutputStream outStream;

                inStream = new FileInputStream(fin);
                outStream = new FileOutputStream(fout);

                byte[] buff = new byte[BUFSIZE];
                // Streams in 4096-byte blocks until read reports the end of the stream with -1.
                for (int byteCount = inStream.read(buff); byteCount != -1; byteCount = inStream.read(buff)) {
                    outStream.write(buff, 0, byteCount);
                }

                outStream.flush();
                outStream.close();
                inStream.close();

                destFile = outFile;
            } else {
                // A missing input is only logged; destFile stays null, so the caller sees a
                // failure.
                sE1Logger.severe(7,
                        "Error: MediaObject file not found or accessable: " + inFile
                        + "Verify the Application Server service is running under a valid domain user ID.",
                        null, null, null);
            }

        } catch (FileNotFoundException fileNotFound) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("FileNotFoundException occured in the JDEOWDirect.mediaObjectCopySTGFile()");
            sb.append("| File not found : ");
            sb.append(fileNotFound.getMessage());
            sb.append(", File Name: ");
            sb.append(inFile);
            sb.append(",TargetFile Name:");
            sb.append(outFile);
            sE1Logger.severe(7, sb.toString(), null, null, fileNotFound);
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occureed in the JDEOWDirect.mediaObjectCopySTGFile() ");
            sb.append("| File not found : ");
            sb.append(e.getMessage());
            sb.append(", File: ");
            sb.append(inFile);
            sb.append(",TargetFile:");
            sb.append(outFile);
            sE1Logger.severe(7, sb.toString(), null, null, e);
        }

        return destFile;
    }

    /**
     * Saves the locally cached copy of a media object to the configured store. The cache path is
     * derived from targetFile in the same way as in mediaObjectCopySTGFile. The database route
     * stores the file in pages with its properties string, the share route writes to targetFile
     * itself, and FTP uploads to the host named in targetFile.
     */
    private String mediaObjectSaveFile(UserSession session, String targetFile, String queueName, String fileName)
            throws JASMOException {
        String result = null;

        InputStream inStream = null;
        String inFile;
        if (targetFile.length() > 2 && targetFile.charAt(0) == '\\' && targetFile.charAt(1) == '\\') {
            inFile = getMOQueuePath() + targetFile.substring(1);
        } else {
            inFile = getMOQueuePath() + targetFile;
        }
        if (File.separatorChar != '\\') {
            inFile = inFile.replace('\\', '/');
        }

        try {

            if (storeMedObjFilesInDB) {
                JDBDatabaseAccess db = session.getDatabaseAccess();
                File file;
                int length = 0;
                file = new File(inFile);
                // When the cache file is missing, the length stays 0 and an error is logged.
                // Opening the FileInputStream then throws, and the catch logs it and leaves the
                // result null.
                if (file.exists()) {
                    length = (int) file.length();
                } else {
                    sE1Logger.severe(7,
                            "Error: MediaObject source file does not exist.| Web Cache File Name :" + inFile,
                            null, null, null);
                }
                // The timestamp-and-length properties string is stored with every page, so
                // copyFileMOfromDB can later decide whether a cache copy is current.
                String fileProperties = getFileProperties(inFile);
                result = saveFileMOtoDB(db, queueName, fileName, new FileInputStream(file), length,
                        fileProperties);
            } else {
                if (useMOWinNTShare) {
                    inStream = new FileInputStream(inFile);
                    result = saveFileMOWinNTShare(inStream, targetFile);
                } else {
                    inStream = new FileInputStream(inFile);
                    result = saveFileFTP(null, ftpUsr, ftpPwd, inStream, targetFile);
                }
            }

            if ((result == null) && sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Media Object save file failed:");
                sb.append(", Web Cache File Name :");
                sb.append(inFile);
                sb.append(", Queue Name :");
                sb.append(queueName);
                sb.append(", File Name :");
                sb.append(fileName);
                sb.append(", Target File Name :");
                sb.append(targetFile);
                sE1Logger.debug(7, sb.toString(), null, null, null);

            }
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.mediaObjectSaveFile(): ");
            sb.append(", Web Cache File Name :");
            sb.append(inFile);
            sb.append(", Queue Name :");
            sb.append(queueName);
            sb.append(", File Name :");
            sb.append(fileName);
            sb.append(", Target File Name :");
            sb.append(targetFile);
            sE1Logger.severe(7, sb.toString(), null, null, e);
        }

        return result;
    }

    /**
     * Deletes the cached copy and then the copy on the share or FTP server. storeMedObjFilesInDB
     * is not consulted here, so database rows are untouched. Returns the path from the store, or
     * null after a logged failure.
     */
    private String mediaObjectDeleteDiskFile(String targetFile) throws JASMOException {
        String result = null;

        File file = null;
        String deleteFile;

        if (targetFile.length() > 2 && targetFile.charAt(0) == '\\' && targetFile.charAt(1) == '\\') {
            deleteFile = getMOQueuePath() + targetFile.substring(1);
        } else {
            deleteFile = getMOQueuePath() + targetFile;
        }
        if (File.separatorChar != '\\') {
            deleteFile = deleteFile.replace('\\', '/');
        }

        file = new File(deleteFile); // delete the local cached copy if it exists
        if (file.exists()) {
            file.delete();
        }
        try {
            if (useMOWinNTShare) {
                result = deleteFileMOWinNTShare(targetFile);
            } else {
                result = deleteFileFTP(null, ftpUsr, ftpPwd, targetFile);
            }
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.mediaObjectDeleteDiskFile(): ");
            sb.append("An Error occured while deleting the MO file |");
            sb.append(", File Name :");
            sb.append(targetFile);
            sE1Logger.severe(7, sb.toString(), null, null, e);
        }
        return result;
    }

    /**
     * Deletes a media object file unless isShared says another record or a shared queue still uses
     * it; in that case only a debug line is written and null is returned. Otherwise the local
     * cache copy is deleted first, then the stored copy chosen by the storage flags.
     */
    private String mediaObjectDeleteFile(UserSession session, String targetFile, String queueName,
            String fileName, boolean isShared) throws JASMOException {
        String result = null;

        if (isShared) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Media Object Delete File, File Name :");
            sb.append(targetFile);
            sb.append(", Shall not be deleted as it's used by another MO record");
            sE1Logger.debug(7, sb.toString(), null, null, null);

        } else {
            File file = null;
            String deleteFile;
            if (targetFile.length() > 2 && targetFile.charAt(0) == '\\' && targetFile.charAt(1) == '\\') {
                deleteFile = getMOQueuePath() + targetFile.substring(1);
            } else {
                deleteFile = getMOQueuePath() + targetFile;
            }
            if (File.separatorChar != '\\') {
                deleteFile = deleteFile.replace('\\', '/');
            }
            file = new File(deleteFile); // delete the local cached copy if it exists
            if (file.exists()) {
                file.delete();
            }
            try {
                if (storeMedObjFilesInDB) {
                    result = deleteFileMOfromDB(session, queueName, fileName);

                    if ((result == null) && sE1Logger.isDebug()) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("Media Object delete file failed:");
                        sb.append(", Source File Name :");
                        sb.append(deleteFile);
                        sb.append(", Queue Name :");
                        sb.append(queueName);
                        sb.append(", Filename Name :");
                        sb.append(fileName);
                        sE1Logger.debug(7, sb.toString(), null, null, null);
                    }
                } else {
                    if (useMOWinNTShare) {
                        result = deleteFileMOWinNTShare(targetFile);
                    } else {
                        result = deleteFileFTP(null, ftpUsr, ftpPwd, targetFile);
                    }
                }
            } catch (Exception e) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Exception occured in the JDEOWDirect.mediaObjectDeleteFile(): ");
                sb.append("An Error occured while deleting the MO file |");
                sb.append(", File Name :");
                sb.append(targetFile);
                sE1Logger.severe(7, sb.toString(), null, null, e);
            }
        }
        return result;
    }

    /**
     * Handles media object requests that carry a FILE name: image fetch into the cache, save,
     * delete, staged copy, and F00166 record deletion. All other requests are existence checks or
     * full fetches of the media object keyed by OID and KEY. Failures are reported as system
     * errors on the response.
     */
    private JASResponse mediaObject(UserSession session, OWRequest request) {
        OWResponse owResponse = new OWResponse();
        Hashtable hashTable = request.getRequestData();
        String fileName = (String) hashTable.get("FILE");
        String targetFile = null;

        try {

            // An invalid extension, or a .. segment in FILE or (for a staged copy) in FILNM,
            // returns the empty response with no data and no error.
            if (MOUtil.isInvalidMOExtensions(fileName)) {
                sE1Logger.debug(7, "Invalid extension for media " +
                        "object file: " + fileName, null, null, null);
                return owResponse;
            }

            if (hasParentDirectoryReference(fileName)
                    || (request.isMOCopySTGFile()
                    && hasParentDirectoryReference((String) hashTable.get("FILNM")))) {
                sE1Logger.debug(7, "Invalid path for media " +
                        "object file: " + fileName, null, null, null);
                return owResponse;
            }

            // FILE names the remote source, and the target is its mirror under the MO queue path,
            // built the same way as in mediaObjectCopySTGFile.
            if (request.isMOImage()) {
                String result = null;

                if (fileName.length() > 2 && fileName.charAt(0) == '\\' && fileName.charAt(1) == '\\') {
                    targetFile = getMOQueuePath() + fileName.substring(1);
                } else {
                    targetFile = getMOQueuePath() + fileName;
                }

                if (File.separatorChar != '\\') {
                    targetFile = targetFile.replace('\\', '/');
                }
                result = mediaObjectCopyFile(session, targetFile, fileName, (String) hashTable.get("QUENM"),
                        (String) hashTable.get("FILNM"));
                owResponse.setData(result);
            } else if (request.isMOSaveFile()) {
                String result = null;

                result = mediaObjectSaveFile(session, fileName, (String) hashTable.get("QUENM"), (String) hashTable.get("FILNM"));
                owResponse.setData(result);

                // A failed save is flagged with MO error 1 when the share store is in use and 2
                // otherwise, which includes the database store; the file name serves as the
                // description.
                if (owResponse.getData() == null) {
                    if (useMOWinNTShare) {
                        owResponse.setMOError(1);
                    } else {
                        owResponse.setMOError(2);
                    }
                    owResponse.setMOErrorDescription(fileName);
                }
            } else if (request.isMODeleteFile()) {
                String oidName = (String) hashTable.get("OID");
                String qnm = (String) hashTable.get("QUENM");
                String fnm = (String) hashTable.get("FILNM");

                // With no OID, queue or file name there is no record to check, so only the cached
                // copy and the share or FTP copy are removed.
                if (oidName == null && qnm == null && fnm == null) { // delete on the disk only
                    owResponse.setData(mediaObjectDeleteDiskFile(fileName));
                } else {
                    // Shared files are kept. When the reference lookup fails,
                    // mediaObjectIsFileInReference reports the file as not shared, so it is
                    // deleted.
                    boolean isShared = mediaObjectIsFileInReference(session, oidName, qnm, fnm);
                    owResponse.setData(mediaObjectDeleteFile(session, fileName, qnm, fnm, isShared));
                }
            } else if (request.isMOCopySTGFile()) {
                // FILNM is the staged source and FILE is the destination.
                String fileWithPath = (String) hashTable.get("FILNM");
                String result = mediaObjectCopySTGFile(fileWithPath, fileName);
                owResponse.setData(result);
            } else if (request.isDeleteF00166()) {
                String oid = (String) hashTable.get("OID");
                Vector seq = (Vector) hashTable.get("KEY");

                String resultMsg = deleteF00166Records(session, oid, seq);

                owResponse.setData(resultMsg);
            } else {
                // Default path: KEY is either a Hashtable of keys or a single key string. The
                // empty MOInfo set next stays as the data when nothing below replaces it, for
                // example in an existence check whose key is neither a Hashtable nor a String. The
                // data source lookup runs for both existence checks and fetches.
                String keyName = (String) hashTable.get("OID");
                Object key = hashTable.get("KEY");
                Boolean useRTF = (Boolean) hashTable.get("RTF");
                // Any AIS entry marks an AIS request, whatever its value. Text is converted to
                // plain text only when no RTF entry is present; an RTF entry of either Boolean
                // value keeps the original format.
                boolean isAIS = (hashTable.get("AIS") == null) ? false : true;
                boolean convertToPlainText = useRTF == null;

                // Error Safety. If no MOInfo could be found, return an empty object
                owResponse.setData(new MOInfo());
                
                // Lookup the datasource
                DatabaseDataSource ds = session.getObjectLookupService().getDatabaseDataSource(keyName,
                        ObjectType.MEDIA_OBJECT);
                
                // Test for existence only
                if (request.getOperation() == 4352) {

                    Hashtable keyTbl = null;
                    if (key instanceof Hashtable) {
                        keyTbl = (Hashtable) key;
                    }

                    // Check for multiple keys and handle convert to the array request type
                    if (keyTbl != null && !keyTbl.isEmpty()) {

                        // Parallel arrays keep each key aligned with its position in the Boolean
                        // array that MediaObject.exist returns. Example: keys {k1: a, k2: b},
                        // enumerated as k1 then k2, with result [true, false] become {k1: TRUE,
                        // k2: FALSE}. A null result marks every key FALSE.
                        Object[] objKeys = new Object[keyTbl.size()];
                        String[] keys = new String[keyTbl.size()];

                        Enumeration keyEnum = keyTbl.keys();
                        int index = 0;
                        while (keyEnum.hasMoreElements()) {
                            objKeys[index] = keyEnum.nextElement();
                            keys[index] = (String) keyTbl.get(objKeys[index]);
                            index += 1;
                        }

                        boolean res[] = MediaObject.exist(session, keyName, keys, ds);

                        // Start the index at 0;
                        for (int ii = 0; ii < objKeys.length; ii++) {
                            if ((res != null) && res[ii]) {
                                keyTbl.put(objKeys[ii], Boolean.TRUE);
                            } else {
                                keyTbl.put(objKeys[ii], Boolean.FALSE);
                            }
                        }

                        objKeys = null;
                        keys = null;

                        // The whole response is replaced, so the answer travels as the MO response
                        // and the default MOInfo data is dropped.
                        owResponse = new OWResponse().setMOResponse(keyTbl);
                    }

                    // Handle a single key
                    else if (key instanceof String) {
                        if (MediaObject.exist(session, keyName, (String) key, ds)) {
                            owResponse = new OWResponse().setMOResponse(Boolean.TRUE);
                        } else {
                            owResponse = new OWResponse().setMOResponse(Boolean.FALSE);
                        }
                    }
                } else {

                    // Get the media object
                    MOInfo moi = MediaObject.fetch(session, keyName, (String) key, ds);
                    if (moi != null) {
                        Vector objects = moi.getAllMOObjects();
                        if (objects != null) {
                            MOObjData moObjData;
                            String locale, text;
                            for (int i = 0; i < objects.size(); ++i) {
                                moObjData = (MOObjData) objects.elementAt(i);
                                // Only objects of MO type 0, the text type, are rewritten; all
                                // other objects are returned as fetched.
                                if (moObjData.getMOType() == 0) {
                                    // Text data, retrieve the locale information and
                                    // pass it to the Media object
                                    locale = session.getUserPreference().
                                            getLanguagePreference().trim();
                                    text = moObjData.getData().toString();
                                    // RTF is recognized by the {\rtf prefix at the start of the
                                    // text.
                                    boolean isRtf = text.startsWith("{\\rtf");

                                    // Example: an AIS request without RTF that holds HTML text,
                                    // with ActiveX support off, skips both conversions and is
                                    // returned with the ADF prefix. The same text from a non-AIS
                                    // request without RTF is converted by htmlToPlainText and gets
                                    // no prefix.
                                    if (isSupportActiveXIE || isRtf) {
                                        text = MediaObject.getText(text, convertToPlainText, locale);
                                    } else if (convertToPlainText && (!isAIS)) {
                                        text = MediaObject.htmlToPlainText(text);
                                    }

                                    if (text == null) {
                                        // the text data could not be read, most likely a problem reading RTF data
                                        text = "";
                                    }

                                    if (isAIS && !isRtf) {
                                        text = "ADF" + text;
                                    }
                                    moObjData.setData(text);
                                }
                            }
                        }
                    }
                    // The queue path is set even when fetch returned null.
                    MediaObject.setQueuePath(session, moi);
                    owResponse.setData(moi);
                }
            }

        } catch (JASException e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("JASException occured in the JDEOWDirect.mediaObject()");
            sb.append(": Fetch Media Object Failed");
            sb.append("| File Name :");
            sb.append(fileName);
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            
            sE1Logger.warn(7, sb.toString(), null, null, e);
            // Takes the error text from the user's message resource bundle, while the other
            // handlers in this class use the session resource bundle.
            owResponse.addSystemError(e.getErrorItem(session.getUserPreference().getMessageResourceBundle()));
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.mediaObject()");
            sb.append(": Fetch Media Object Failed:");
            sb.append("| File Name :");
            sb.append(fileName);
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());              
            sE1Logger.severe(7, sb.toString(), null, null, e);
            // Any other failure returns a response carrying a null system error item.
            return owResponse.addSystemError((ErrorItem) null);
        }

        return owResponse;

    }

    /**
     * Returns true if the path contains a ".." element, which would lead
     * outside of the MO queue path it is appended to.
     */
    private static boolean hasParentDirectoryReference(String path) {
        if (path == null) {
            return false;
        }
        // Splits on either slash or backslash and trims each segment, so a .. segment surrounded
        // by spaces also counts. Example: a\..\b gives segments a, .. and b and returns true,
        // while a..b is a single segment and returns false. Null input returns false.
        String[] parts = path.split("[\\\\/]");
        for (int i = 0; i < parts.length; i++) {
            if ("..".equals(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text between the two leading characters and the next backslash; for example,
     * \\srv\q\f.txt gives srv. With no further backslash, indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private static String getMOHost(String sourceFile) {
        String tmp = sourceFile.substring(2);
        tmp = tmp.substring(0, tmp.indexOf("\\"));
        return tmp;
    }

    /**
     * Compares sizes only; the copy routines combine this check with a timestamp check.
     */
    private boolean fileLengthEqual(File f1, File f2) {
        if (f1.length() == f2.length()) {
            return true;
        }
        return false;
    }

    private boolean fileLengthEqual(FTPFile f1, File f2) {
        if (f1.getLength() == f2.length()) {
            return true;
        }
        return false;
    }

    /** Sending mo path to MO servlet may have the file separator \ or / .
     *  The actual file separator may differe from those on MO server OS.
     */
    private String replaceFileSeparators(String localFile, String remoteFile) {

        // Turns both separator kinds into the platform separator, but only when the remote path
        // begins with a separator. copyFileFTP passes the remote path after the host is removed
        // (for example, \\srv\q\f becomes /q/f), which starts with a slash and triggers the
        // rewrite.
        if (localFile != null && localFile.length() > 0) {
            if (remoteFile.startsWith("\\") || remoteFile.startsWith("/")) {
                localFile = localFile.replace('\\', File.separatorChar);
                localFile = localFile.replace('/', File.separatorChar);
            }
        }
        return localFile;
    }

    /**
     * Reads a media object from a URL, or from an FTP host named in a \\host\path source, into the
     * given byte stream and returns that stream. Each call opens and logs out its own connection,
     * leaving the shared connection alone. Any other source form throws IOException, and a null
     * source returns null.
     */
    private static ByteArrayOutputStream copyFileFTPfromOs(String addr, String user, String pass,
            ByteArrayOutputStream out, String sourceFile) throws Exception {

        if (sourceFile == null) {
            return null;
        }
        if (sourceFile.startsWith("http://") || sourceFile.startsWith("https://")
                || sourceFile.startsWith("ftp://")) {

            URL url = new URL(sourceFile);
            URLConnection conn = url.openConnection();
            conn.setDefaultUseCaches(true);
            InputStream in = conn.getInputStream();

            byte[] buff =
                    new byte[4096];
            for (int c = in.read(buff); c != -1; c = in.read(buff)) {
                out.write(buff, 0, c);
            }
            in.close();
            // Closing a ByteArrayOutputStream does not affect its contents, so the caller can
            // still read the bytes.
            out.close();
            in = null;
            buff = null;
        } else if (sourceFile.startsWith("\\\\")) {

            if (addr == null) {
                addr = getMOHost(sourceFile);
            }

            // Strips the two leading backslashes and the host, then switches to forward slashes;
            // for example, \\srv\q\f.pdf with host srv gives /q/f.pdf.
            String remoteFile = sourceFile.substring(addr.length() + 2).replace('\\', '/');

            int ftpType = 0;
            IFTPConnection ftp = null;

            try {
                if (useSecureFtp == 1) {
                    ftp = new SecureFTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, "",
                            sftpTimeout);

                } else {
                    ftp = new FTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, ftpMode);
                }

                // A failed login throws before any transfer, and the finally block still logs out.
                if (!ftp.login()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("ftp login failed");
                    sb.append("| INetAddress :");
                    sb.append(InetAddress.getByName(addr));
                    sb.append(", Port :");
                    sb.append(ftpPort);
                    sb.append(", User Name :");
                    sb.append(user);
                    sb.append(", Type :");
                    sb.append(ftpMode);
                    sE1Logger.severe(7, sb.toString(), null, null, null);
                    throw new IOException("MOCPYFILE: FTP login failed");
                }

                ftp.retrieveFile(remoteFile, out, ftpType);
                out.close();
            } finally {
                if (ftp != null) {
                    ftp.logout();
                }
                ftp = null;
            }
        } else {
            sE1Logger.severe(7,
                    "LOCAL queue is detected, Queue not valid= " + sourceFile, null, null, null);
            throw new IOException("MOCPYFILE: Queue not valid= " + sourceFile);
        }
        return out;
    }

    /**
     * Brings a remote media object into the local cache. It is synchronized because it shares the
     * ftp connection, its listing, the login outcome and RMODAT with notifyShutdown and with later
     * calls. Returns localFile after separator normalization, even when no file was downloaded.
     */
    public synchronized String copyFileFTP(String addr, String user, String pass, String localFile, String sourceFile)
            throws Exception {
        String remoteFile;

        if (sourceFile == null) {
            return null;
        }
        if (sourceFile.startsWith("http://") || sourceFile.startsWith("https://")
                || sourceFile.startsWith("ftp://")) {
            URL url = new URL(sourceFile);
            URLConnection conn = url.openConnection();
            conn.setDefaultUseCaches(true);
            FileOutputStream out = new FileOutputStream(getMOQueuePath() + Statics.replace(sourceFile.substring(sourceFile.indexOf("://") + 1), "/", "\\"));
            InputStream in = conn.getInputStream();
            byte[] buff =
                    new byte[ 4096];
            for (int c = in.read(buff); c != -1; c = in.read(buff)) {
                out.write(buff, 0, c);
            }
            in.close();
            out.close();
            in = null;
            buff = null;
            out = null;
        } else if (sourceFile.startsWith("\\\\")) {
            // find the host for the moq name
            if (addr == null) {
                addr = getMOHost(sourceFile);
            }
            remoteFile = sourceFile.substring(addr.length() + 2).replace('\\', '/');

            // The last slash splits the remote path into directory and file name; for example,
            // /q/dir/f.pdf gives /q/dir and f.pdf.
            int seperator = remoteFile.lastIndexOf('/');

            int ftpType = 0;

            try {
                // A connection and listing are created only when none is being kept. In upload
                // mode (RMODAT) the whole parent directory is listed once, so later files in the
                // same directory need no new listing; otherwise only the one file is listed.
                if (ftp == null) {
                    if (useSecureFtp == 1) {
                        ftp = new SecureFTPConnection(InetAddress.getByName(addr), ftpPort, user, pass,
                                "", sftpTimeout);
                    } else {
                        ftp = new FTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, ftpMode);
                    }

                    ftpLoginOutcome = ftp.login();

                    if (RMODAT) {
                        ftpFile = ftp.getDirList(remoteFile.substring(0, seperator));
                    } else {
                        ftpFile = ftp.getRemoteFile(remoteFile);
                    }
                }

                // This check runs on every call, including calls that reuse a kept connection
                // whose login had failed.
                if (!ftpLoginOutcome) {

                    StringBuffer sb = new StringBuffer(286);
                    sb.append("ftp login failed");
                    sb.append("| INetAddress :");
                    sb.append(InetAddress.getByName(addr));
                    sb.append(", Port :");
                    sb.append(ftpPort);
                    sb.append(", User Name :");
                    sb.append(user);
                    sb.append(", Type :");
                    sb.append(ftpMode);
                    sE1Logger.severe(7, sb.toString(), null, null, null);
                    throw new IOException("MOCPYFILE: FTP login failed");
                }

                localFile = replaceFileSeparators(localFile, remoteFile);

                // The parent directory of the cache file is created when needed. A failure there
                // is only logged, and the later FileOutputStream then fails.
                File dir = new File(localFile.substring(0, localFile.lastIndexOf(File.separatorChar)));

                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        sE1Logger.severe(7,
                                "Unsuccessful directory creation, Path Name :" + localFile, null, null, null);
                    } else {
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7,
                                    "Directory created, Path Name :" + localFile, null, null, null);
                        }
                    }
                }

                File local = new File(localFile);

                boolean fileTimeStampNewer = false;

                String fileName = remoteFile.substring(seperator + 1, remoteFile.length());

                // Downloads only when a listing entry has the same name and either its size
                // differs from the cache copy or it is newer. A missing cache file reports length
                // 0 and time 0, so any non-empty or dated remote file is fetched. A name absent
                // from the listing downloads nothing.
                for (int i = 0; i < ftpFile.length; i++) {

                    if (ftpFile[i].getName().equals(fileName)) {

                        try {
                            if (local.lastModified() < ftpFile[i].getDate().getTime()) {
                                fileTimeStampNewer = true;
                            }
                        } catch (Exception ex) {
                            sE1Logger.severe(7,
                                    "Failed to get timestamp", null, null, null);
                        }

                        // We have this file already in local disk 
                        if (fileLengthEqual(ftpFile[i], local) && !fileTimeStampNewer) {
                            break;
                        } else {
                            FileOutputStream out = new FileOutputStream(localFile);
                            ftp.retrieveFile(remoteFile, out, ftpType);
                            out.close();
                            out = null;
                            break;
                        }
                    }
                }
            } finally {
                // Outside upload mode, the connection is logged out and cleared after each call.
                // In upload mode it stays open with its listing until a non-upload call or
                // notifyShutdown.
                if (!RMODAT) {
                    if (ftp != null) {
                        ftp.logout();
                    }
                    ftp = null;
                    ftpLoginOutcome = false;

                }
            }

        } // in case user passes in a local directory pointing to a queue
        else {
            sE1Logger.severe(7,
                    "LOCAL queue is detected, Queue not valid= " + sourceFile, null, null, null);
            throw new IOException("MOCPYFILE: Queue not valid= " + sourceFile);
        }
        return localFile;
    }

    /**
     * Uploads a stream to a URL, or to the FTP host named in a \\host\path destination, using its
     * own connection. For FTP the return value is the host-relative path with forward slashes,
     * such as /q/f.pdf for \\srv\q\f.pdf. Login and transfer failures are caught together and
     * rethrown as IOException with the MOSAVFILE connection message.
     */
    private static String saveFileFTP(String addr, String user, String pass, InputStream in,
            String destFile) throws Exception {
        
        if (destFile == null) {
            return null;
        }
        
        if (destFile.startsWith("http://") || destFile.startsWith("https://") || destFile.startsWith("ftp://")) {
            URL url = new URL(destFile);
            URLConnection conn = url.openConnection();
            conn.setDefaultUseCaches(true);
            // For URL destinations the stream is written as the request body of the URL
            // connection.
            OutputStream out = conn.getOutputStream();

            byte[] buff =
                    new byte[ 4096];
            for (int c = in.read(buff); c != -1; c = in.read(buff)) {
                out.write(buff, 0, c);
            }
            in.close();
            out.close();
            in = null;
            buff = null;
            out = null;
        } else if (destFile.startsWith("\\\\")) {
            // find the host for the moq name
            if (addr == null) {
                addr = getMOHost(destFile);
            }
            destFile = destFile.substring(addr.length() + 2).replace('\\', '/');

            int ftpType = 0;

            IFTPConnection ftp = null;
            try {
                if (useSecureFtp == 1) {
                    ftp = new SecureFTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, "",
                            sftpTimeout);

                } else {
                    ftp = new FTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, ftpMode);
                }

                if (!ftp.login()) {
                    System.err.println("ftp login failed");
                    throw new IOException("MOCPYFILE: FTP login failed");
                }
                ftp.sendFile(destFile, in, ftpType);
                in.close();
                in = null;
            } catch (Exception ftpex) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("JDEOWDirect.saveFileFTP(): Invalid FTPConnection exeption is caught");
                sb.append(" Host Name: ");
                sb.append(addr);
                sb.append(", Port :");
                sb.append(ftpPort);
                sb.append(", User Name : ");
                sb.append(user);
                sb.append(", File path : ");
                sb.append(destFile);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, sb.toString(), null, null, ftpex);
                } else {
                    sE1Logger.severe(7, sb.toString(), null, null, null);
                }
                System.err.println("ftp connection failed");
                throw new IOException("MOSAVFILE: FTP connection failed");
            } finally {
                if (ftp != null) {
                    ftp.logout();
                }
                ftp = null;
            }
        } else {
            sE1Logger.severe(7,
                    "LOCAL queue is detected, Queue not valid= " + destFile, null, null, null);
            throw new IOException("MOSAVFILE: Queue not valid= " + destFile);
        }
        return destFile;
    }

    /**
     * Same structure as saveFileFTP, but for removal. A URL destination receives an empty body,
     * while an FTP destination is deleted through its own connection and its host-relative path is
     * returned. Any failure inside the FTP block is rethrown with the MODELETEFILE connection
     * message.
     */
    private static String deleteFileFTP(String addr, String user, String pass, String destFile)
            throws Exception {
        if (destFile == null) {
            return null;
        }
        if (destFile.startsWith("http://") || destFile.startsWith("https://") || destFile.startsWith("ftp://")) {
            URL url = new URL(destFile);
            URLConnection conn = url.openConnection();
            conn.setDefaultUseCaches(true);

            OutputStream out;
            byte[] buff =
                    new byte[ 0];
            out = conn.getOutputStream();
            out.write(buff);
            out.flush();
            out.close();
            out = null;
            buff = null;
        } else if (destFile.startsWith("\\\\")) {
            // find the host for the moq name
            if (addr == null) {
                addr = getMOHost(destFile);
            }
            destFile = destFile.substring(addr.length() + 2).replace('\\', '/');

            IFTPConnection ftp = null;
            try {
                if (useSecureFtp == 1) {
                    ftp = new SecureFTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, "",
                            sftpTimeout);
                } else {
                    ftp = new FTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, ftpMode);
                }

                if (!ftp.login()) {
                    System.err.println("ftp login failed");
                    throw new IOException("MODELETEFILE: FTP login failed");
                }
                ftp.deleteFile(destFile);
            } catch (Exception ftpex) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("JDEOWDirect.deleteFileFTP(): Invalid FTPConnection exeption is caught");
                sb.append(" Host Name: ");
                sb.append(addr);
                sb.append(", Port :");
                sb.append(ftpPort);
                sb.append(", User Name : ");
                sb.append(user);
                sb.append(", File path : ");
                sb.append(destFile);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, sb.toString(), null, null, ftpex);
                } else {
                    sE1Logger.severe(7, sb.toString(), null, null, null);
                }
                System.err.println("ftp connection failed");
                throw new IOException("MODELETEFILE: FTP connection failed");
            } finally {
                if (ftp != null) {
                    ftp.logout();
                }
                ftp = null;
            }
        } else {
            sE1Logger.severe(7,
                    "LOCAL queue is detected, Queue not valid= " + destFile, null, null, null);
            throw new IOException("MODELETEFILE: Queue not valid= " + destFile);
        }
        return destFile;
    }

    //This method will be called if any change happens to the Caches on the server
    public void cacheCleaned(CacheGroupListenerEvent e) {

    }

    /**
     * Process a value, formatting dates as strings according to the user's
     * date format preference
     */
    public Object format(Object value, UserSession session) {

        if (value == null) {
            return null;
        }

        // Null or empty preference values fall back to the system date format and separator read
        // in serverInit.
        UserPreference pref = session.getUserPreference();

        String separator = pref.getDateSeparator();
        String format = pref.getDateFormat();

        // Check for systemDefaults
        if ((separator == null) || (separator.length() == 0)) {
            separator = systemDateSeparator;
        }
        if ((format == null) || (format.length() == 0)) {
            format = systemDateFormat;
        }

        // Only Date values are rewritten. MDY and MDE give month, day, year; DMY and DME give day,
        // month, year; any other code gives year, month, day; the separator goes between the parts
        // and codes compare without case. Example: code DME with separator . builds the pattern
        // dd.MM.yyyy.
        if (value instanceof Date) {
            StringBuffer pattern = new StringBuffer(14);

            if ("MDY".equalsIgnoreCase(format) || "MDE".equalsIgnoreCase(format)) {
                // MM/DD/YYYY
                pattern.append("MM").append(separator).append("dd").append(separator).append("yyyy");
            } else if ("DMY".equalsIgnoreCase(format) || "DME".equalsIgnoreCase(format)) {
                // DD/MM/YYYY
                pattern.append("dd").append(separator).append("MM").append(separator).append("yyyy");
            } else {
                // YYYY/MM/DD
                pattern.append("yyyy").append(separator).append("MM").append(separator).append("dd");
            }

            return new SimpleDateFormat(pattern.toString()).format((Date) value);
        }
        return value;
    }

    /**
     * Copies a share or local file into the byte stream for the bssv copy path. Returns the
     * stream, or null after a logged failure.
     */
    private static ByteArrayOutputStream copyFileMOWinNTShareFromOs(ByteArrayOutputStream out,
            String sourceFile) {
        FileInputStream inStream = null;
        File inFile;

        final int BUFSIZE = 4096;
        try {
            inFile = new File(sourceFile);
            inStream = new FileInputStream(inFile);

            byte[] buff = new byte[BUFSIZE];

            for (int c = inStream.read(buff); c != -1; c = inStream.read(buff)) {
                out.write(buff, 0, c);
            }
            out.flush();
            out.close();
            inStream.close();
            inFile = null;
            inStream = null;
            return out;
        } catch (FileNotFoundException fileNotFound) {
            sE1Logger.severe(7,
                    "FileNotFoundException occured in the JDEOWDirect.copyFileMOWinNTShare(): | File Name :"
                    + sourceFile, null, null, fileNotFound);
        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.copyFileMOWinNTShare():| File Name :" + sourceFile, null, null, e);
        }
        return null;
    }

    /**
     * Mirrors a share file into the cache path, creating the parent directory when it is missing
     * and requiring it to be writable. The copy is skipped when sizes match and the cache copy is
     * not older, but targetFile is returned either way once the source exists. A missing source or
     * any failure returns null.
     */
    private String copyFileMOWinNTShare(String targetFile, String sourceFile) {

        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        File outFile;
        File inFile;
        File outDir;

        final int BUFSIZE = 4096;
        try {
            inFile = new File(sourceFile);
            outFile = new File(targetFile);
            outDir = new File(targetFile.substring(0, targetFile.lastIndexOf(File.separatorChar)));

            if (inFile != null && inFile.exists()) {

                if (!outDir.exists()) {
                    sE1Logger.debug(7,
                            "Info: MediaObject directory does not exist, creating: " + outDir.getAbsolutePath(),
                            null, null, null);
                    outDir.mkdirs();
                    if (!outDir.exists()) {
                        throw new Exception("Unable to create MediaObject directory:"
                                + outDir.getAbsolutePath());
                    }
                }
                if (!outDir.canWrite()) {
                    throw new Exception("Unable to WRITE to MediaObject directory:"
                            + outDir.getAbsolutePath());
                }

                boolean fileTimeStampNewer = false;

                try {
                    // A missing target reports lastModified 0 and length 0, so a source with any
                    // modification time or any content is copied.
                    if (outFile.lastModified() < inFile.lastModified()) {
                        fileTimeStampNewer = true;
                    }
                } catch (Exception ex) {
                    sE1Logger.severe(7, "Failed to get timestamp",
                            null, null, null);
                }

                if (!fileLengthEqual(inFile, outFile) || fileTimeStampNewer) {
                    inStream = new FileInputStream(inFile);
                    outStream = new FileOutputStream(outFile);

                    byte[] buff =
                            new byte[ BUFSIZE];
                    for (int c = inStream.read(buff); c != -1; c = inStream.read(buff)) {
                        outStream.write(buff, 0, c);
                    }
                    outStream.flush();
                    outStream.close();
                    inStream.close();
                    outFile = null;
                    outDir = null;
                    inFile = null;
                    outStream = null;
                    inStream = null;
                }
                return targetFile;
            } else {
                sE1Logger.severe(7, "Error: MediaObject file not found or accessable: "
                        + sourceFile, "Verify the Application Server service is running under a valid domain user ID.", null, null);

            }
        } catch (FileNotFoundException fileNotFound) {
            sE1Logger.severe(7,
                    "FileNotFoundException occured in the JDEOWDirect.copyFileMOWinNTShare(): | File Name :"
                    + sourceFile, null, null, fileNotFound);
        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.copyFileMOWinNTShare():| File Name :" + sourceFile, null, null, e);
        }
        return null;
    }

    /**
     * Writes a stream to destFile. The parent directory is not created here, so it must already
     * exist and be writable. Returns destFile, or null after a logged failure.
     */
    private static String saveFileMOWinNTShare(InputStream inStream, String destFile)
            throws JASMOException {
        FileOutputStream outStream = null;
        File outFile;

        final int BUFSIZE = 4096;
        try {
            outFile = new File(destFile);
            File fout;

            fout = new File(destFile.substring(0, destFile.lastIndexOf(File.separatorChar)));
            if (!fout.canWrite()) {
                sE1Logger.debug(7,
                        "Unable to WRITE to MediaObject File : " + outFile.getAbsolutePath(), null, null, null);
                throw new Exception("Unable to WRITE to MediaObject File : " + outFile.getAbsolutePath());
            }
            fout = null;

            outStream = new FileOutputStream(outFile);

            byte[] buff =
                    new byte[ BUFSIZE];
            for (int c = inStream.read(buff); c != -1; c = inStream.read(buff)) {
                outStream.write(buff, 0, c);
            }
            outStream.flush();
            outStream.close();
            inStream.close();
            outFile = null;
            outStream = null;
            inStream = null;

            return destFile;
        } catch (FileNotFoundException fileNotFound) {
            sE1Logger.severe(7,
                    "FileNotFoundException occured in the JDEOWDirect.saveFileMOWinNTShare(): | target file Name :"
                    + destFile, null, null, fileNotFound);
        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.saveFileMOWinNTShare():| target file Name :" + destFile, null, null, e);
        }
        return null;
    }

    /**
     * Returns the given path whether or not a file existed and whether or not the delete
     * succeeded.
     */
    private static String deleteFileMOWinNTShare(String sourceFile) throws JASMOException {

        File inFile = new File(sourceFile);
        if (inFile.exists()) {
            inFile.delete();
        }
        return sourceFile;
    }

    /**
     * The key vector holds the text key first and MOSEQN values after it, and one delete runs for
     * each sequence number under the same OBNM and TXKY. Example: key [K1, 1, 3] issues two
     * deletes, for sequences 1 and 3, and a vector holding only the text key deletes nothing.
     * Database errors become JAS_MSG346.
     */
    private String deleteF00166Records(UserSession session, String moName, Vector key) throws JASException {

        JDBCompositeSelection sel;
        JDBDatabaseAccess db = session.getDatabaseAccess();
        JDBFieldComparison comp1;
        JDBFieldComparison comp2;

        try {
            comp1 = new JDBFieldComparison("OBNM", JDBComparisonOp.EQ, moName);
            // The first item of the key vector is the text key.
            comp2 = new JDBFieldComparison("TXKY", JDBComparisonOp.EQ, ((String) key.elementAt(0)));

            sel = new JDBCompositeSelection(comp1, comp2);

            // Now delete any remaining items from the list.
            for (int i = 1; i < key.size(); i++) {
                sel = new JDBCompositeSelection(comp1, comp2);
                sel.addSelection(new JDBFieldComparison("MOSEQN", JDBComparisonOp.EQ, key.elementAt(i)));
                db.delete(F00166_Table, sel);
            }

            return moName;
        } catch (JDBException ex) {
            StringBuffer sb = new StringBuffer(286);
                        sb.append("JDBException occured while executing JDEOWDirect.deleteF00166Records()");
                        sb.append(" User Name : ");
                        sb.append(session.getUserName());
                        sb.append(", User Environment : ");
                        sb.append(session.getUserEnvironment());
                        sb.append(", Role : ");
                        sb.append(session.getUserRole());
                        sb.append(", Oid :");
                        sb.append(moName);    
                        sb.append(", Key :");
                        sb.append(key);                   
            sE1Logger.severe(7,sb.toString(), null, null, ex);
            throw new JASException("JAS_MSG346", 1);
        }
    }

    /**
     * Writes an MOInfo back through MediaObject.update and removes the object's categories when
     * the info reports itself null. Returns SUCCESS, or FAILED with a null system error when
     * anything throws.
     */
    private JASResponse mediaObjectUpdate(UserSession session, OWRequest request) throws JASException {

        JASResponse owResponse = new OWResponse();

        try {
            Hashtable requestParams = request.getRequestData();

            String oid = (String) requestParams.get("OID");
            String key = (String) requestParams.get("KEY");

            MOInfo info = (MOInfo) requestParams.get("MOINFO");
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("In JDEOWDirect.mediaObjectUpdateJava oid = ");
                sb.append(oid);
                sb.append(", key = ");
                sb.append(key);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }
            ObjectLookupService objectLookupService = session.getObjectLookupService();
            DatabaseDataSource ds = null;
            // The media object data source is preferred; when the object has none, the table data
            // source of the same name is used.
            try {
                    ds = objectLookupService.getDatabaseDataSource(oid, ObjectType.MEDIA_OBJECT);
            }catch (DataSourceNotFoundException dsnfe) {
                    // If we didn't find any DataSources belonging to the object then will try to get the datasource from the object.
                    ds = objectLookupService.getDatabaseDataSource(oid, ObjectType.TABLE);
            }
           
            if (info != null) {
                
                MediaObject.update(session, info, ds);
            }

            if(info.isNull()) {
                MediaObject.deleteMediaObjectCategories(session,info.getName(),info.getKey());  
            }
            owResponse.setData("SUCCESS");
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.mediaObjectUpdate()");
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, e);
            owResponse.addSystemError((ErrorItem) null);
            owResponse.setData("FAILED");
        }
        return owResponse;
    }

    /**
     * Serves two request kinds from F98MOQUE: a queue listing ordered by QUNAM and filtered by
     * QUEUETYPE, and the path of the single queue named by QUEUE. The path column is chosen from
     * the result set metadata, and the same metadata decides whether the legacy filtering rules
     * apply.
     */
    private JASResponse mediaObjectQueue(UserSession session, OWRequest request) throws JASException {

        JASResponse response = new OWResponse();

        JDBDatabaseAccess db = session.getDatabaseAccess();
        Hashtable requestParams = request.getRequestData();

        String type = (String) requestParams.get("QUEUETYPE");

        JDBSortField orderBy = null;
        JDBFieldMap map;

        JDBField pthCm;
        JDBResultSet rs = null;
        try {
            // Leaving the comparison null selects every queue for the listing.
            JDBFieldComparison comp = null;
            if (request.isMediaObjectQueue()) {
                orderBy = new JDBSortField("QUNAM", JDBSortDirection.ASCENDING);
            } else {
                //
                // Get the Queue Name provided and fetch the Physical path for the Queue Name
                //
                String queue = (String) requestParams.get("QUEUE");
                comp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, queue);
            }

            rs = db.select(F98MOQUE_TABLE, comp, orderBy);
            pthCm = MediaObject.getQueuePathField(rs.getFieldMetaData());

            map = rs.fetchNext();

            if (request.isMediaObjectQueue()) {

                String qnm;
                String qpt;
                String qtyp;
                // Entries are added as a queue name followed by its path, each trimmed; a null
                // name or path is simply left out.
                Vector queueList = new Vector();

                while (map != null) {
                    // Get the Queue Name
                    if (!MediaObject.isLegacyQueuePathField(pthCm)) {
                        // Current layout: a queue is listed when QUTYP matches the requested type
                        // and its path passes validateQueuePath.
                        qnm = map.getString("QUNAM");
                        qpt = map.getString(pthCm);
                        qtyp = map.getString("QUTYP");
                        if ((qtyp != null && qtyp.trim().equals(type))
                                && MediaObject.validateQueuePath(qpt)) {
                            if (qnm != null) {
                                queueList.addElement(qnm.trim());
                            }
                            if (qpt != null) {
                                queueList.addElement(qpt.trim());
                            }
                        }
                    } else {
                        // The legacy layout has no type column: type 01 lists every queue except
                        // OLEQUE, type 02 lists only OLEQUE (compared without case), and any other
                        // type lists nothing.
                        qnm = map.getString("QUNAM");
                        qpt = map.getString(pthCm);
                        if (qnm != null) {
                            qnm = qnm.trim();
                            if ("01".equals(type)) {
                                if (!qnm.equalsIgnoreCase("OLEQUE") && MediaObject.validateQueuePath(qpt)) {
                                    queueList.addElement(qnm);
                                    if (qpt != null) {
                                        queueList.addElement(qpt.trim());
                                    }
                                }
                            } else if ("02".equals(type)) {
                                if (qnm.equalsIgnoreCase("OLEQUE") && MediaObject.validateQueuePath(qpt)) {
                                    queueList.addElement(qnm);
                                    if (qpt != null) {
                                        queueList.addElement(qpt.trim());
                                    }
                                }
                            }
                        }
                    }
                    map = rs.fetchNext();
                }
                rs.close();
                rs = null;

                // An empty result is reported as a null system error rather than as an empty list.
                if (queueList.size() != 0) {
                    response.setData(queueList);
                } else {
                    response.addSystemError((ErrorItem) null);
                }

            } else {

                // The path lookup returns the trimmed path of the first matching row; no row, or a
                // null path, gives a null system error.
                if (map != null) {
                    // Get the Path and retrieve the information from the map
                    String path = map.getString(pthCm);
                    if (path != null) {
                        response.setData(path.trim());
                    } else {
                        response.addSystemError((ErrorItem) null);
                    }
                } else {
                    response.addSystemError((ErrorItem) null);
                }
            }
        } catch (JDBException ex) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("JDBException occured in the JDEOWDirect.mediaObjectQueue()");
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, ex);
            // Database errors are thrown as JASException, which jdeOWDirect turns into error 405.
            throw new JASException("JAS_MSG346", 1);
        } finally {
            // Closes the result set whenever the listing loop did not, such as after an exception
            // or in the path lookup.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    sE1Logger.warn(7, "Unable to close F98MOQUE result set", null, null, e);
                }
            }
        }
        return response;
    }

    /**
     * Lists media object files for a queue and returns three arrays in this order: files to
     * download, new files on disk, and files on disk that already exist on the server. Outside
     * upload mode only the first array is filled, with the server list. Upload mode compares the
     * disk directory with the database list and switches copyFileFTP into its connection-keeping
     * mode.
     */
    private JASResponse mediaObjectFileList(UserSession session, OWRequest request) {

        JASResponse owResponse = new OWResponse();

        Object items = null;

        Hashtable requestParams = request.getRequestData();

        String qnm = (String) requestParams.get("QUEUE");
        String fileDirectory = (String) requestParams.get("PATH");
        String filterType = (String) requestParams.get("FILTER");
        String dsName = (String) requestParams.get("DSNAME");
        String usage = (String) requestParams.get("LIST_USAGE");
        boolean isUsageUpload = ("UPLOAD".equals(usage)) ? true : false;
        try {
            String fileList[] = null;

            JDBDatabaseAccess db = null;

            // Upload requires database storage; otherwise the request fails with JAS_MSG346.
            if (isUsageUpload && !storeMedObjFilesInDB) {
                sE1Logger.severe(7,
                        "Cannot upload Media Object files into Database when JAS.INI [OWWEB] StoreMedObjFilesInDB=false",
                        null, null, null);
                throw new JASException("JAS_MSG346", 1);
            }

            if (storeMedObjFilesInDB) {
                fileList = fileListMOfromDB(session, qnm);
            } else {
                if (useMOWinNTShare) {
                    fileList = fileListMOWinNTShare(fileDirectory);

                } else {
                    fileList = fileListFTP(null, ftpUsr, ftpPwd, fileDirectory);
                }
            }

            if (fileList == null) {
                fileList = new String[0];
            }

            // Sorting with the case-insensitive comparator is required, because the binary search
            // below uses the same comparator.
            Arrays.sort(fileList, String.CASE_INSENSITIVE_ORDER);

            String fl1[] = new String[0];
            String fl2[] = new String[0];
            String fl3[] = new String[0];

            if (isUsageUpload) {
                // From here on, copyFileFTP keeps its connection and directory listing between
                // calls.
                RMODAT = true;

                String tempPath = JdeProperty.getProperty("JDENET", "tempFileDir", null);
                if (tempPath == null) {
                    sE1Logger.severe(7,
                            "Temporary directory must be set using JAS.INI [JDENET] tempFileDir=", null,
                            null, null);
                    throw new JASException("JAS_MSG346", 1);
                }
                // The temp directory becomes the fallback MO queue path for the cache files of
                // this upload.
                setMOQueueTempPathForUpload(tempPath);
                String diskFileList[] = null;
                if (useMOWinNTShare) {
                    diskFileList = fileListMOWinNTShare(fileDirectory);
                } else {
                    diskFileList = fileListFTP(null, ftpUsr, ftpPwd, fileDirectory);
                }

                if (diskFileList == null) {
                    diskFileList = new String[0];
                }
                // A blank queue name means a directory was browsed, so each disk name is prefixed
                // with that directory ending in a backslash; for example, \\srv\dir and a.jpg give
                // \\srv\dir\a.jpg. qnm must not be null at this point.
                if ("".equals(qnm.trim())) { // directory browse select directory should add paths ending with "\".
                    String pathPrefix = getQueuePathPrefix(fileDirectory);
                    for (int i = 0; i < diskFileList.length; i++) {
                        diskFileList[i] = pathPrefix + diskFileList[i];
                    }
                }

                // The F00165 filter keeps only the disk files that appear as keys in the queue's
                // file references, and the names compared include any prefix added above. When no
                // connection to the data source is available, the request fails.
                if ("FILTER_F00165".equals(filterType) && diskFileList.length > 0) {
                    db = null;
                    if (dsName != null) {
                        db = session.getDatabaseAccess(dsName);
                    } else {
                        db = session.getDatabaseAccess();
                    }

                    if (db == null) {
                        String dsNameToDisplay = dsName;
                        if (dsNameToDisplay == null) {
                            dsNameToDisplay = "default datasource";
                        }
                        sE1Logger.warn(7, "Connection failed to "
                                + dsNameToDisplay, null, null, null);
                        throw new JASException("JAS_MSG346", 1);
                    }

                    HashMap table = MediaObject.getFileReferences(db, qnm);

                    // Matches are packed at the front of a buffer the size of the disk list, then
                    // trimmed with copyOfRange.
                    String subLists[] = new String[diskFileList.length];

                    int blobCount = 0;
                    for (int i = 0; i < diskFileList.length; i++) {
                        boolean blob = table.containsKey(diskFileList[i]);
                        if (blob) {
                            subLists[blobCount] = diskFileList[i];
                            blobCount++;
                        }
                    }
                    diskFileList = Arrays.copyOfRange(subLists, 0, blobCount);
                }

                Arrays.sort(diskFileList, String.CASE_INSENSITIVE_ORDER);

                // for Upload devide MO file list into 3 catagories
                // fl1: MO files on server but not in user's disconnected area
                // fl2: MO files on server but also in user's disconnected area
                // fl3: MO files new, user uploaded to disk
                String p[] = new String[diskFileList.length];
                String q[] = new String[diskFileList.length];

                int c1 = 0;
                int c2 = 0;

                // binarySearch returns a negative value when a name is absent from the server
                // list. Example: server list a.jpg, B.png and disk list b.PNG, c.doc, Thumbs.db
                // give the existing file b.PNG (matched without case) and the new file c.doc;
                // Thumbs.db is skipped.
                for (int i = 0; i < diskFileList.length; i++) {
                    if ("Thumbs.db".equals(diskFileList[i])) {
                        continue;
                    }
                    // Use a case-insensitive binary search
                    // to determine if a file is on the MO server or not.
                    if (Arrays.binarySearch(fileList, diskFileList[i], String.CASE_INSENSITIVE_ORDER) < 0) {
                        p[c1] = diskFileList[i];
                        c1++;
                    } else {
                        q[c2] = diskFileList[i];
                        c2++;
                    }
                }
                // The arrays are trimmed to the counted entries, and nothing is marked for
                // download during an upload.
                fl3 = Arrays.copyOfRange(p, 0, c1);
                fl2 = Arrays.copyOfRange(q, 0, c2);
                fl1 = new String[0]; // no files need to be downloaded during Upload

            } else {
                RMODAT = false;
                fl1 = fileList;
            }

            // The result is ordered as download list, new files, then existing files.
            items = new String[][]{fl1, fl3, fl2};

            owResponse.setData(items);
        } catch (JASException te) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("JASException occurred in the JDEOWDirect.mediaObjectFileList()");
            sb.append("| User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sb.append(", Queue Name : ");
            sb.append(qnm);
            sb.append(", Queue Path : ");
            sb.append(fileDirectory);
            sE1Logger.warn(7, sb.toString(), null, null, te);
            owResponse.addSystemError(te.getErrorItem(session.getUserPreference().getMessageResourceBundle()));
        }

        return owResponse;
    }

    /**
     * Lists only regular files in the FTP directory named by a \\host\path, taking the host from
     * the path when addr is null. A null listing, a failed login or any exception ends in
     * JASMOException MOFLIST-02 after the connection is logged out.
     */
    private String[] fileListFTP(String addr, String user, String pass, String path) throws JASMOException {

        if (addr == null) {
            addr = getMOHost(path);
        }

        String remoteFile = path.substring(addr.length() + 2).replace('\\', '/');

        IFTPConnection ftp = null;

        try {
            if (useSecureFtp == 1) {
                ftp = new SecureFTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, "",
                        sftpTimeout);

            } else {
                ftp = new FTPConnection(InetAddress.getByName(addr), ftpPort, user, pass, ftpMode);
            }

            if (ftp.login()) {

                FTPFile[] ff = ftp.getDirList(remoteFile);

                if (ff != null) {
                    // Uses two passes: the first counts files to size the array exactly, the
                    // second fills it, skipping directories.
                    int fileCount = 0;
                    for (int i = 0; i < ff.length; i++) {
                        if (ff[i].isFile()) {
                            fileCount++;
                        }
                    }
                    String[] mediaFiles = new String[fileCount];

                    int cursor = 0;
                    for (int i = 0; i < ff.length; i++) {
                        if (ff[i].isFile()) {
                            mediaFiles[cursor] = ff[i].getName();
                            cursor++;
                        }
                    }
                    return mediaFiles;
                } else {
                    sE1Logger.warn(7,
                            "Directory is empty, No MO files could be listed in the Path :" + remoteFile, null, null, null);
                }
            } else {

                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("ftp Login failed. ");
                    sb.append("| Host :");
                    sb.append(addr);
                    sb.append(", INetAddress :");
                    sb.append(InetAddress.getByName(addr));
                    sb.append(", Port :");
                    sb.append(ftpPort);
                    sb.append(", User :");
                    sb.append(user);
                    sb.append(", Path :");
                    sb.append(remoteFile);
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }
            }
        } catch (Exception ex) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.fileListFTP():");
            sb.append(" | FTP get File list failed");
            sb.append(", Host :");
            sb.append(addr);
            sb.append(", User :");
            sb.append(user);
            sb.append(", Path :");
            sb.append(remoteFile);
            sE1Logger.severe(7, sb.toString(), null, null, null);
        } finally {
            if (ftp != null) {
                ftp.logout();
            }
            ftp = null;
        }

        throw new JASMOException("MOFLIST-02", 2);
    }

    /**
     * Returns the trimmed, non-blank file names of the queue from F98MODAT, in ascending name
     * order. Only page 0 rows are read, so a file stored in several pages appears once. Database
     * errors become JASMOException JAS_MSG346.
     */
    private String[] fileListMOfromDB(UserSession session, String qnm) throws JASMOException {
        JDBDatabaseAccess db = session.getDatabaseAccess();
        JDBResultSet rs = null;

        Vector tempList = new Vector(1000, 1000);

        try {
            JDBFieldComparison qnmComp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, qnm);
            JDBFieldComparison curpgComp = new JDBFieldComparison("CURPG", JDBComparisonOp.EQ,
                    new Integer(0));
            JDBCompositeSelection comp = new JDBCompositeSelection(qnmComp, JDBConjunctionOp.AND, curpgComp);
            JDBSortField orderBy = new JDBSortField("GTFILENM", JDBSortDirection.ASCENDING);

            rs = db.select(F98MODAT_TABLE, comp, orderBy);

            JDBFieldMap fm;
            for (fm = rs.fetchNext(); fm != null; fm = rs.fetchNext()) {
                String fnm = fm.getString("GTFILENM");

                if (fnm != null) {
                    fnm = fnm.trim();
                }

                if (fnm != null && fnm.length() > 0) {
                    tempList.add(fnm);
                }
            }
            rs.close();

            String[] fileList = new String[tempList.size()];

            for (int i = 0; i < fileList.length; i++) {
                fileList[i] = (String) tempList.elementAt(i);
            }
            tempList.removeAllElements();
            tempList = null;

            return fileList;

        } catch (JDBException te) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("JDBException occured in the JDEOWDirect.fileListMOfromDB():");
            sb.append(te.getMessage());
            sb.append(" | An Error occured while fetching from F98MODAT table");
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", qnm : ");
            sb.append(qnm);
            
            sE1Logger.warn(7, sb.toString(), null, null, te);
            throw new JASMOException("JAS_MSG346", 1);
        }
    }

    /**
     * Returns the names of the regular files in the directory, or null when the path is not a
     * readable directory; callers replace null with an empty array.
     */
    private String[] fileListMOWinNTShare(String fileDirectory) throws JASMOException {
        File folder;
        String fileList[] = null;

        try {
            folder = new File(fileDirectory);

            //listFiles returns null if folder does not exist or is not a directory
            File files[] = folder.listFiles();

            if (files != null) {
                int fileCount = 0;
                // Count only files. exclude sub-directories
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        fileCount++;
                    }
                }
                fileList = new String[fileCount];

                // Collect only files. exclude sub-directories
                int k = 0;
                for (int j = 0; j < files.length; j++) {
                    if (files[j].isFile()) {
                        fileList[k] = files[j].getName();
                        k++;
                    }
                }
            }
            folder = null;
            files = null;

            return fileList;
        } catch (Exception ex) {

            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.fileListMOWinNTShare()"
                    + "| Queue Path :" + fileDirectory,
                    null,
                    null,
                    null);
            throw new JASMOException("OWD-M09", 2);
        }
    }

    /**
     * Returns the MO queue path, falling back to the temporary upload path.
     */
    private String getMOQueuePath() {

        // With neither path set, this throws NullPointerException; inside mediaObject the generic
        // handler catches it and reports a null system error.
        if (moQueuePath == null) {

            if (moQueueTempPathForUpload != null) {
                return moQueueTempPathForUpload;
            }

            sE1Logger.debug(7,
                    "Media Object Queues supported only on WebServer. No support exists for MO in Standalone ServletProxyWrapper.", null, null, null);

            throw new NullPointerException("Media Object Queues supported only on WebServer. No support exists for MO in Standalone ServletProxyWrapper.");
        }

        return moQueuePath;
    }

    private void setMOQueueTempPathForUpload(String s) {
        moQueueTempPathForUpload = s;
    }

    /**
     * Returns an ErrorItem with error level, alpha description and glossary text for OID, through
     * one of two routes. When SERVER enableJargon is true and the request is item help, the text
     * comes from database lookups through the jargon caches. Otherwise it comes from the kernel
     * GlossaryText calls, enriched with form help records when FORM is supplied.
     */
    private JASResponse getGlossaryText(UserSession session, OWRequest request) {

        OWResponse res = new OWResponse();
        if (session != null) {

            int type = request.getOperation();
            Hashtable h = request.getRequestData();
            String iddict = (String) h.get("OID");
            String subtext = (String) h.get("SUBTEXT");
            String form = (String) h.get("FORM");
            String defaultForm = (String) h.get("DEFAULTFORM");
            String language = (String) h.get("LANGUAGE");
            String systemCode = (String) h.get("SYSTEMCODE");
            String menuCode = (String) h.get("MENUCODE");
            Boolean useHelpDivider = (Boolean) h.get("USEHELPDIVIDER");

            // A null language or E is treated as the blank language code, and null system and menu
            // codes become empty strings.
            if ((language == null) || language.equals("E")) {
                language = "";
            }
            if (systemCode == null) {
                systemCode = "";
            }
            if (menuCode == null) {
                menuCode = "";
            }

            String jargon = JASProperty.getProperty("SERVER", "enableJargon", "false");

            if (jargon.equalsIgnoreCase("TRUE") && request.isItemHelp()) {
                int errorLevel = 0;
                String alphaDescription;
                String alphaHelpText;
                String glossaryText;
                ErrorItem errorItem;

                try {

                    // This is required for Item Help.  If substring is null we
                    // were calling a null pointer to replace.
                    if (subtext == null) {
                        subtext = " ";
                    }

                    DDTextLookup ddTextLookup = new DDTextLookup(session.getDatabaseAccess(), alphaCache, session.getObjectLookupService());
                    // getGlossaryText fills the substitution text into the alpha description
                    // template, and the carriage returns are then removed.
                    String template = (String) ddTextLookup.getAlphaDescriptionTemplate(iddict, systemCode, menuCode, language);
                    alphaDescription = DDLookupUtil.getGlossaryText(template, subtext);

                    alphaDescription = DDLookupUtil.replace(alphaDescription, "\r", "");
                    alphaHelpText = INFORMATIONAL+alphaDescription;

                    ObjectLookupService ols = session.getObjectLookupService();
                    DatabaseDataSource gt92002 = ols.getDatabaseDataSource(GLOSSARY_OBJ, ObjectType.MEDIA_OBJECT);

                    JDBDatabaseAccess db = null;

                    // The glossary text is read from the data source configured for the glossary
                    // media object. When no connection is available, the response is returned with
                    // no data and no error.
                    db = session.getDatabaseAccess(gt92002.getName());

                    if (db == null) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("JDB connect failure occured in retrieving datsource for F00165");
                        sb.append("| User Name : ");
                        sb.append(session.getUserName());
                        sb.append(", Environment : ");
                        sb.append(session.getUserEnvironment());
                        sb.append(", Role : ");
                        sb.append(session.getUserRole());
                        sb.append(", Data source :");
                        sb.append(gt92002);
                        sE1Logger.warn(7, sb.toString(), null, null, null);
                        return res;
                    }

                    F00165Lookup f00165Lookup = new F00165Lookup(db, glossaryCache, session.getObjectLookupService());
                    String glossaryTextTemplate = f00165Lookup.getGlossaryTextTemplate(iddict, systemCode, language, form, defaultForm, menuCode, useHelpDivider);
                    glossaryText = DDLookupUtil.getGlossaryText(glossaryTextTemplate, subtext);

                    // The jargon route always reports error level 0 and ID 0.
                    errorItem = new ErrorItem(errorLevel, 0, iddict, subtext, alphaHelpText, glossaryText);
                    res.setData(errorItem);

                } catch (Exception e) {
                    StringBuffer sb  = new StringBuffer(286);
                    sb.append("Exception occured in the JDEOWDirect.getGlossaryText(): | Error in get glossary text : ");
                    sb.append(", User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());
                    sE1Logger.severe(7, sb.toString(), null, null, e );
                    res.addSystemError(JASOneWorldError.getErrorItem("G02", session
                            .getResourceBundle()));
                }

                return res;
            } // End of jargon

            UserEnv ue = session.getUserEnv();
            RemoteEnv[] remoteEnvs = ue.getRemoteEnvs();
            RemoteEnv re;
            // When there is no remote environment, or the first one has no users,
            // LeftJustifyUDCValue is called asynchronously through the NetManager before the first
            // remote environment is read. A failure of that call is only logged.
            if ((remoteEnvs.length == 0) || (remoteEnvs[0].getRemoteUsers().size() == 0)) {
                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("Remote Env is null. Creating a remote environment");
                    sb.append(", User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }

                NetManager netManager = session.getNetManager();

                try {
                    netManager.callBusinessFunction("LeftJustifyUDCValue", "D9800150C", new Hashtable(),
                            6, NetManager.ASYNC, null, false);
                } catch (JASServiceException se) {
                    StringBuffer sb  = new StringBuffer(286);
                    sb.append("CallBusinessFunction LeftJustifyUDCValue Failed:");
                    sb.append("| User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());
                    sE1Logger.severe(7, sb.toString(), null, null, se);
                }
            }

            // The remote environments are read again after the optional call, so an environment
            // created by it is the one used.
            re = ue.getRemoteEnvs()[0];

            if (subtext == null) {
                subtext = " ";
            }

            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("getGlossaryTextJava >> type=");
                sb.append(Integer.toHexString(type));
                sb.append(", iddict=");
                sb.append(iddict);
                sb.append(", subtext=");
                sb.append(subtext);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }

            try {
                String alphaDescription;
                String glossaryText;

                int errorLevel;

                ErrorItem errorItem;

                // Returns the errorLevel (first 4 characters) followed by the alpha description
                alphaDescription = GlossaryText.getAlphaDescription(iddict, subtext, re, ue);
                String eLevel = "";
                String errAlpha = "";
                String errGlossary = "";

                // Example of the split: a returned value of three spaces, 2 and Invalid value
                // gives error level 2 and alpha text Invalid value. If nothing follows the level,
                // the text becomes a does-not-exist message with level 1. A non-numeric prefix
                // gives level 1 with the whole string as text, and a value shorter than four
                // characters throws and is reported as G02.
                eLevel = alphaDescription.substring(0, 4);

                try {
                    errorLevel = Integer.valueOf(eLevel.trim()).intValue();
                    errAlpha = alphaDescription.substring(4, alphaDescription.length());
                    if (errAlpha.equals("")) {
                        errAlpha = "Error: Error Code " + request.getRequestData().get("OID") + " does not exist";
                        errorLevel = 1;
                    }
                } catch (Exception t) {
                    sE1Logger.severe(7,
                            "Exception occured: Glossary text server does not support errorLevel (server build too old)" +
                            " | alpha Description :" + alphaDescription ,
                            null, null, t);
                    errorLevel = 1;
                    errAlpha = alphaDescription;
                }

                glossaryText = GlossaryText.getGlossaryText(iddict, subtext, re, ue);

                errAlpha = Statics.replace(errAlpha, "\r", "");
                errGlossary = Statics.replace(glossaryText, "\r", "");

                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("alphaDescription:");
                    sb.append(errAlpha);
                    sb.append("\n");
                    sb.append("glossaryText:");
                    sb.append(errGlossary);
                    sb.append("errorLevel:");
                    sb.append(errorLevel);
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }

                // When FORM is supplied, form-level help records stored under the glossary media
                // object are merged into the glossary text.
                if (form != null) { // WebJargon route
                    String systemHelpText = null;
                    String helpText = null;
                    final String emptyStr = "";

                    ObjectLookupService ols = session.getObjectLookupService();
                    DatabaseDataSource gt92002 = ols.getDatabaseDataSource(GLOSSARY_OBJ, ObjectType.MEDIA_OBJECT);

                    // Falls back to the F00165 table data source when the media object has none.
                    if (gt92002 == null) {
                        gt92002 = ols.getDatabaseDataSource("F00165", ObjectType.TABLE);
                    }

                    if (gt92002 != null) {
                        MOInfo item;
                        // The system help divider key is HLPDVD, a bar, the language, then two
                        // bars; with language F the key is HLPDVD|F||. When nothing is found and
                        // the language is not blank, HLPDVD||| is tried instead.
                        StringBuffer key = new StringBuffer();
                        key.append("HLPDVD");
                        key.append("|");
                        key.append(language);
                        key.append("||");

                        // Get the system-applied help text
                        item = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);

                        if (item != null) {
                            systemHelpText = MediaObject.getText(item.getText());
                        } else {
                            // If we have a language code, and failed to retrieve
                            // system help, try unicode (blank language code) as well
                            if (!language.equals(emptyStr)) {
                                key = new StringBuffer();
                                key.append("HLPDVD");
                                key.append("|||");

                                item = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);

                                if (item != null) {
                                    systemHelpText = MediaObject.getText(item.getText());
                                }
                            }
                        }

                        //get all help associated with this control
                        key = new StringBuffer();
                        // The control help key joins item, language and form as
                        // item|language||form; for example, AN8, F and W01A give AN8|F||W01A.
                        key.append(iddict);
                        key.append("|");
                        key.append(language);
                        key.append("||");
                        key.append(form);
                        item = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);

                        // If we didn't find this with this form, maybe we were passed a related
                        // form from which to inherit the help text
                        //if we found MOInfo but it's text is null then we have control but no help text
                        if ((null != item) && (null == item.getText())) {
                            if (null != defaultForm) {
                                key = new StringBuffer();
                                key.append(iddict);
                                key.append("|");
                                key.append(language);
                                key.append("||");
                                key.append(defaultForm);
                                item = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);
                            }
                        }

                        if (item != null) {
                            helpText = MediaObject.getText(item.getText());
                        } else {
                            // if nothing was found with a language code, try unicode (blank language code)
                            if (!language.equals(emptyStr)) {
                                // When nothing was found with the language code, the same lookups
                                // repeat with the blank-language key, such as AN8|||W01A, again
                                // falling back to DEFAULTFORM.
                                key = new StringBuffer();
                                key.append(iddict);
                                key.append("|||");
                                key.append(form);
                                MOInfo tempItem;
                                tempItem = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);
     
                                // If we didn't find this with this form, maybe we were passed a related
                                // form from which to inherit the help text
                                //if we found MOInfo but it's text is null then we have control but no help text
                                if ((null != tempItem) && (null == tempItem.getText())) {
                                    if (null != defaultForm) {
                                        key = new StringBuffer();
                                        key.append(iddict);
                                        key.append("|||");
                                        key.append(defaultForm);
                                        tempItem = MediaObject.fetch(session, GLOSSARY_OBJ, key.toString(), gt92002);
                                    }
                                }
                                
                                if (tempItem != null) {
                                    helpText = MediaObject.getText(tempItem.getText());
                                }
                            }
                        }

                        // When USEHELPDIVIDER is FALSE, the form help replaces the glossary text.
                        // Otherwise the glossary, the system help (empty when there is none) and
                        // the form help are joined with newlines. Without form help the glossary
                        // text is left unchanged.
                        if ((useHelpDivider != null) && useHelpDivider.equals(Boolean.FALSE)) {
                            if (helpText != null) {
                                errGlossary = helpText;
                            }
                        } else {
                            if (helpText != null) {
                                if (systemHelpText == null) {
                                    systemHelpText = emptyStr;
                                }
                                errGlossary = errGlossary + "\n" + systemHelpText + "\n" + helpText; 
                            }
                        }
                    }
                }

                errorItem = new ErrorItem(errorLevel, 0, iddict, subtext, errAlpha, errGlossary);

                res.setData(errorItem);
            } catch (Exception e) {
                sE1Logger.severe(7, "trying implementing getGlossaryTextJava", null, null, e);
                res.addSystemError(JASOneWorldError.getErrorItem("G02", session.getResourceBundle()));
            }
        }

        if (res == null) {
            res.addSystemError(JASOneWorldError.getErrorItem("G01", session.getResourceBundle()));
        }

        return res;
    }

    /**
     * The three clear methods require serverInit to have created the caches.
     */
    public void clearGlossaryCache() {
        glossaryCache.refresh();
    }

    public void clearAlphaCache() {
        alphaCache.refresh();
    }

    public void clearRowColumnCache() {
        rowColumnCache.refresh();
    }

    /**
     * Hashtable rejects null values, so this throws NullPointerException if called before
     * serverInit has created the caches.
     */
    public Hashtable getJargonCacheInfo() {
        Hashtable ht = new Hashtable();

        ht.put("glossaryCache", glossaryCache);
        ht.put("alphaCache", alphaCache);
        ht.put("rowColumnCache", rowColumnCache);

        return ht;
    }

    /**
     * Resolves the host for an object through OCM, and a host of LOCALHOST in any case is reported
     * as LOCAL. Any failure is logged and thrown as JASException JAS_MSG346.
     */
    public Object getServerHostName(UserSession session, String object, String objectSubtype) throws JASException {
        String host = "";
        if ((userManager != null) && !session.isE1MenuSession() && !session.isAISSession()) {
            userManager.userActive(Long.valueOf(String.valueOf(session.getSessionID())));
        }
        try {
            OCMInterfaceImpl ocm = new OCMInterfaceImpl();
            host = ocm.getHAP(session.getUserEnv(), object, objectSubtype).getHost();
            if (host.equalsIgnoreCase("LOCALHOST")) {
                host = "LOCAL";
            }
            return host;
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDirect.getServerHostName():");
            sb.append(" | Host :");
            sb.append(host);
            sb.append(", User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASException("JAS_MSG346", 1);
        }
    }

    /**
     * Type R reads the row description from F9202, and any other type reads the column
     * description. A null type throws NullPointerException.
     */
    private Object getDDDescription(UserSession session, String colname, String val, String language,
            String type) throws JDBException {
        Object desc = null;
        if (type.equals("R")) {
            F9202Lookup f9202Lookup = new F9202Lookup(session.getDatabaseAccess(), rowColumnCache, session.getObjectLookupService());
            desc = f9202Lookup.getRowDescription(colname, val, language);
        } else {
            F9202Lookup f9202Lookup = new F9202Lookup(session.getDatabaseAccess(), rowColumnCache, session.getObjectLookupService());
            desc = f9202Lookup.getColumnDescription(colname, val, language);
        }

        return desc;
    }

    /**
     * Returns the description as a String on success but a JASResponse carrying G03 on failure, so
     * callers must check the returned type. A null session returns an empty response. The jargon
     * switch is read with JdeProperty here, whereas getGlossaryText uses JASProperty.
     */
    public Object getDDText(UserSession session, String colname, String val, String language,
            String type) {

        JASResponse res = new OWResponse();
        if (session != null) {
            // reset the activity timer for the user
            if (!session.isE1MenuSession() && !session.isAISSession()) {
                // userManager is used here without a null check, so this requires a successful
                // serverInit.
                userManager.userActive(new Long(session.getSessionID()));
            }

            String ddResult = null;
            String jargon = JdeProperty.getProperty("SERVER", "enableJargon", "FALSE");

            if (jargon.equalsIgnoreCase("TRUE")) {
                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("Calling getDDText using Jargon");
                    sb.append(", User Name : ");
                    sb.append(session.getUserName());
                    sb.append(", Environment : ");
                    sb.append(session.getUserEnvironment());
                    sb.append(", Role : ");
                    sb.append(session.getUserRole());
                    sb.append(" , Jargon :");
                    sb.append(jargon);
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }

                if (language == null) {
                    language = session.getUserPreference().getLanguagePreference();
                }

                try {
                    Object desc = getDDDescription(session, colname, val, language, type);

                    // If description is not found in cache, and preference is not 'unicode',
                    // try again with unicode
                    if ((desc == null) && !Statics.isNullOrBlank(language)) {
                        // A miss in the requested language is retried with two blanks as the
                        // language, unless the language was already blank.
                        desc = getDDDescription(session, colname, val, "  ", type);
                    }

                    if (null != desc) {
                        ddResult = DDLookupUtil.replace((String) desc, "\r", "");
                    }
                } catch (Throwable t) {
                    if (sE1Logger.isDebug()) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("Error occured during ddText retrieval using Jargon");
                        sb.append(", User Name : ");
                        sb.append(session.getUserName());
                        sb.append(", Environment : ");
                        sb.append(session.getUserEnvironment());
                        sb.append(", Role : ");
                        sb.append(session.getUserRole());
                        sE1Logger.debug(7, sb.toString(), null, null, t);
                    }
                    res.addSystemError(JASOneWorldError.getErrorItem("G03", session.getResourceBundle()));
                    return res;
                } finally {
                    if (sE1Logger.isDebug()) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("Returning from getDDText using Jargon.");
                        sb.append(" | ddTextDesc :");
                        sb.append(ddResult);
                        sE1Logger.debug(7, sb.toString(), null, null, null);
                    }
                }

                return ddResult;
            } // End of Jargon

            UserEnv ue = session.getUserEnv();
            RemoteEnv[] remoteEnvs = ue.getRemoteEnvs();
            RemoteEnv re = null;
            // With no remote environment, re stays null, and GlossaryText.getDDText runs on the
            // UBE kernel as the log message states.
            if (remoteEnvs.length == 0) {
                // Use UBE kernel
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, "No existing remote env. in "
                            + "getDDText, will use UBE kernel", null, null, null);
                }
            } else {
                re = remoteEnvs[0];
            }

            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("getDDText >> type=");
                sb.append(type);
                sb.append(", iddict=");
                sb.append(colname);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }

            try {

                String ddText = GlossaryText.getDDText(colname, type, re, ue);
                ddText = Statics.replace(ddText, "\r", "");

                if (sE1Logger.isDebug()) {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("ddText:");
                    sb.append(ddText);
                    sE1Logger.debug(7, sb.toString(), null, null, null);
                }
                return ddText;
            } catch (Exception e) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Exception occured in the JDEOWDirect.getDDText():") ;
                sb.append(" | User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Role : ");
                sb.append(session.getUserRole());
                sE1Logger.severe(7, sb.toString(), null, null, e);
                res.addSystemError(JASOneWorldError.getErrorItem("G03", session.getResourceBundle()));
                return res;
            }
        }
        return res;
    }

    /**
     * Builds a SerializedSpecMap for the session found by sessionId and returns the spec for key.
     * Callers in this class pass the user name as localeName and the language preference, or null,
     * as pref. The session must exist, since its spec connection is read. Database and spec errors
     * become JASException JAS_MSG346.
     */
    public Object getSpec(String localeName, SpecReference key, String pref, Long sessionId)
            throws JASException {
        UserSession session = null;
        try {
            JDBServiceCache serviceCache = JDBBootstrapCaches.getBootstrapSpecCache();
            session = userManager.getUserSession(sessionId);

            if ((session != null) && !session.isE1MenuSession() && !session.isAISSession()) {
                userManager.userActive(new Long(session.getSessionID()));
            }
            SerializedSpecMap spm = new SerializedSpecMap(
                    new UserOCMContextSession(session), session.getSpecConnection(), serviceCache, localeName, pref);

            return spm.getSpec(key);
        } catch (JDBException e) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("JDBException occured in the JDEOWDirect.getSpec():");
            sb.append(" | User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sb.append(", Language : ");
            sb.append(pref);
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASException("JAS_MSG346", 1);
        } catch (SpecException e) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("SpecException occured in the JDEOWDirect.getSpec():");
            sb.append(" | User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sb.append(", Language : ");
            sb.append(pref);
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASException("JAS_MSG346", 1);
        }
    }

    /**
     * Maps the type name to an ObjectType. Batch applications and business functions return the
     * name of the first business logic data source; media objects and tables return the name of
     * the database data source. Any other type, an empty data source array or a lookup error is
     * logged and thrown as JASException JAS_MSG346.
     */
    public String getDataSourceName(UserSession session, String objectName, String objectType)
            throws JASException {
        Properties properties = new Properties();
        properties.put("session", new UserOCMContextSession(session));
        try {
            ObjectLookupService serv = ObjectLookupServiceLoader.findService(properties);
            ObjectType objType = ObjectType.getInstance(objectType);
            if ((objType == ObjectType.BATCH_APPLICATION)
                    || (objType == ObjectType.BUSINESS_FUNCTION)) {
                return serv.getBusinessLogicDataSources(objectName, objType)[0].getName();
            }
            if ((objType == ObjectType.MEDIA_OBJECT) || (objType == ObjectType.TABLE)) {
                return serv.getDatabaseDataSource(objectName, objType).getName();
            }
            sE1Logger.warn(7, "Unknown objectType " + objectType,
                    null, null, null);
            throw new JASException("JAS_MSG346", 1);
        } catch (Exception e) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("Exception occured in the JDEOWDireect.getDataSourceName(): | Failed to get DataSourceName:");
            sb.append(", Table Name : ");
            sb.append(objectName);
            sb.append(" | User Name : ");
            sb.append(session.getUserName());
            sb.append(", Environment : ");
            sb.append(session.getUserEnvironment());
            sb.append(", Role : ");
            sb.append(session.getUserRole());
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASException("JAS_MSG346", 1);
        }
    }

    /**
     * Maps the table's QBE status string: 1, Y or empty give QBE_OPEN, and 2 or N give QBE_HIDDEN,
     * with Y and N compared without case. Any other value, including null, keeps
     * QBE_DISABLE_NONINDEXED. A null table name asks for the DEFAULT entry, and exceptions are
     * wrapped in JASServiceException with the table name.
     */
    public QBEStatus getQBEStatus(UserSession session, String tableName) throws JASServiceException {
        try {
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Entering JDEOWDirect.getQBEStatus for user");
                sb.append(" | User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", Table Name: ");
                sb.append(tableName);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }

            QBEStatus qbeStatus = QBEStatus.QBE_DISABLE_NONINDEXED;

            // If tableName is null the set the table to "DEFAULT" this
            // will return all the tables not in the ObjectLookup
            if (tableName == null) {
                tableName = "DEFAULT";
            }

            String status = session.getObjectLookupService().getQBEStatus(tableName);

            if ("1".equals(status) || "Y".equalsIgnoreCase(status) || "".equals(status)) {
                qbeStatus = QBEStatus.QBE_OPEN;
            } else if ("2".equals(status) || "N".equalsIgnoreCase(status)) {
                qbeStatus = QBEStatus.QBE_HIDDEN;
            }

            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exiting JDEOWDirect.getQBEStatus "
                        + "with QBE Status = " + qbeStatus, null, null, null);
            }
            return qbeStatus;
        } catch (Exception e) {
            throw new JASServiceException(tableName, e);
        }
    }

    /**
     * Sends one clear-cache message to the Transaction Server found through the RTE interop data
     * source, choosing the message type from the category. An unknown category throws
     * IllegalArgumentException, which the outer catch wraps in JASServiceException like every
     * other failure.
     */
    public void clearTransactionServerCache(UserSession session, String category) throws JASServiceException {
        try {
            if (sE1Logger.isDebug()) {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Entering JDEOWDirect.clearTransactionServerCache for user ");
                sb.append(" | User Name : ");
                sb.append(session.getUserName());
                sb.append(", Environment : ");
                sb.append(session.getUserEnvironment());
                sb.append(", category : ");
                sb.append(category);
                sE1Logger.debug(7, sb.toString(), null, null, null);
            }

            int msgType = -1;

            if (EVENT_TYPE_CATEGORY.equals(category)) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, " Sending clear cache"
                            + " message for event cache to Transaction Server.", null, null, null);
                }
                msgType = 15502;
            } else if (SUBSCRIBER_CATEGORY.equals(category)) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, " Sending clear cache"
                            + " message for subscriber cache to Transaction Server.", null, null, null);
                }
                msgType = 15503;
            } else {
                sE1Logger.severe(7, "Invalid category "
                        + category + " passed to clearTransactionServerCache.", null, null, null);
                throw new IllegalArgumentException("Invalid category " + category + " passed "
                        + "to clearTransactionServerCache.");
            }
            BusinessLogicDataSource ds = session.getObjectLookupService().getInteropServiceDataSource(
                    INTEROP_OBJECT_NAME);

            // Get a socket
            JdeSocket jsock = null;
            boolean reusableSocket = true;

            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Sending message to Transaction Server:"
                        + ds.getServerHost() + ":" + ds.getServerPort(), null, null, null);
            }

            JdeMsg request = new JdeMsg(msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

            //Send the request
            try {
                // Checkout waits up to 30000 for a pooled socket. The method returns right after
                // send and reads no reply here.
                jsock = JdeConnectionManager.getManager().checkout(ds.getServerHost(),
                        Integer.valueOf(ds.getServerPort()), 30000L);
                request.send(jsock);

            } catch (JdeNetConnectionClosedException e) {
                // A closed connection or an IOException marks the socket unusable, so it is
                // returned through checkinBad; a timeout leaves it reusable.
                reusableSocket = false;
                StringBuffer sb  = new StringBuffer(286);
                sb.append("JdeNetConnectionClosedException occured in the JDEOWDirect.clearTransactionServerCache()");
                sb.append("failed to send message to Transaction Server:");
                sb.append(ds.getServerHost());
                sb.append(":");
                sb.append(ds.getServerPort());
                sE1Logger.severe(7, sb.toString(), null, null, e);
                throw new JASServiceException("Connection closed: ", e);
            } catch (JdeNetTimeoutException e) {
                StringBuffer sb  = new StringBuffer(286);
                sb.append("JdeNetTimeoutException occured in the JDEOWDirect.clearTransactionServerCache():");
                sb.append("failed to send message to Transaction Server:");
                sb.append(ds.getServerHost());
                sb.append(":");
                sb.append(ds.getServerPort());
                sE1Logger.severe(7, sb.toString(), null, null, e);
                throw new JASServiceException("Connection timed out: ", e);
            } catch (IOException e) {
                reusableSocket = false;
                StringBuffer sb  = new StringBuffer(286);
                sb.append("IOException occured in the JDEOWDirect.clearTransactionServerCache():");
                sb.append("failed to send message to Transaction Server:");
                sb.append(ds.getServerHost());
                sb.append(":");
                sb.append(ds.getServerPort());
                sE1Logger.severe(7, sb.toString(), null, null, e);
                throw new JASServiceException("Connection IOException: ", e);
            } finally {
                // Put connect back at the end of the pool
                if (jsock != null) {
                    // A checked-out socket is always returned to the pool, either as good or as
                    // bad.
                    if (reusableSocket) {
                        JdeConnectionManager.getManager().checkin(jsock);
                    } else {
                        JdeConnectionManager.getManager().checkinBad(jsock);
                    }
                }
            }
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7,
                        "Exiting JDEOWDirect.clearTransactionServerCache successfully.",
                        null, null, null);
            }
        } catch (Exception e) {
            sE1Logger.severe(7, "Exception  occured in the JDEOWDirect.clearTransactionServerCache()",
                    null, null, e);
            throw new JASServiceException("Exception: ", e);
        }
    }

    /**
     * Reports true when the queue is shared or the file has more than one reference. A failed data
     * source lookup or any other exception is logged and leaves false, so the caller goes on to
     * delete the file.
     */
    private boolean mediaObjectIsFileInReference(UserSession session, String oid, String qnm, String fnm) {
        boolean isInReference = false;
        if (MediaObject.isSharedQueue(session, qnm)) {
            isInReference = true;
        } else {
            try {
                isInReference = MediaObject.hasMultipleReferences(session, qnm, fnm, oid, session.getObjectLookupService().getDatabaseDataSource(oid, ObjectType.MEDIA_OBJECT));
            } catch (DataSourceNotFoundException dsnfe) {
                StringBuffer sb  = new StringBuffer(286);
                sb.append("DataSourceNotFoundException occured in the JDEOWDirect.mediaObjectIsFileInReference():");
                sb.append(dsnfe.getMessage());
                sb.append(" | An Error occured while getting the F00165 data source");
                sE1Logger.warn(7, sb.toString(), null, null, dsnfe);
            } catch (Exception ex) {
                StringBuffer sb  = new StringBuffer(286);
                sb.append("Exception occured in the JDEOWDirect.mediaObjectIsFileInReference():");
                sb.append(ex.getMessage());
                sb.append(" | An Error occured in mediaObjectIsFileInReference");
                sE1Logger.warn(7, sb.toString(), null, null, ex);
            }
        }
        return isInReference;
    }

    public String getUBEQueueName() {
        return ubeQueueName;
    }

    /**
     * Fills the cache file from F98MODAT pages. When a cache copy exists, the page 0 properties in
     * the database are compared with the cache file's properties, and the copy is skipped when the
     * cache is current. Returns targetFile, or null when there is no page 0 record, no bytes were
     * fetched, or an error occurred.
     */
    private String copyFileMOfromDB(UserSession session, String targetFile, String queueName, String fileName) {
        JDBDatabaseAccess db = session.getDatabaseAccess();

        String destFile = null;
        String webFileProperties = "";
        File outFile;
        File outDir;

        try {

            outFile = new File(targetFile);
            // The target's parent directory is created when missing and must be writable; either
            // failure is thrown and reported as null.
            outDir = new File(targetFile.substring(0, targetFile.lastIndexOf(File.separatorChar)));

            if (!outDir.exists()) {
                sE1Logger.debug(7,
                        "Info: MediaObject directory does not exist, creating: " + outDir.getAbsolutePath(),
                        null, null, null);
                outDir.mkdirs();
                if (!outDir.exists()) {
                    throw new Exception("Unable to create MediaObject directory:"
                            + outDir.getAbsolutePath());
                }
            }
            if (!outDir.canWrite()) {
                throw new Exception("Unable to WRITE to MediaObject directory:"
                        + outDir.getAbsolutePath());
            }

            boolean getfile = true;
            if (outFile.exists()) {
                // When a cache file exists, its properties are compared with the database's page 0
                // properties; a missing page 0 means the file is not stored, and null is returned.
                String dbFileProperties = getFilePropF98modat(db, queueName, fileName);
                if (dbFileProperties == null) {
                    return null;
                }
                webFileProperties = getFileProperties(targetFile);

                getfile = mustCopyToCache(dbFileProperties, webFileProperties);
            }

            if (getfile) {
                int byteCount = fetchF98modatToFt(db, queueName, fileName, outFile);

                // Zero bytes is treated as not found, even when page rows exist with empty data.
                if (byteCount == 0) {
                    sE1Logger.severe(7, "Error: MediaObject file not found or accessable: "
                            + "Queue : " + queueName + ", File : " + fileName,
                            "Verify correct Datasource to access Media Object files in DB.", null, null);
                    return null;
                }
            }
            destFile = targetFile;

        } catch (FileNotFoundException fileNotFound) {
            sE1Logger.severe(7,
                    "FileNotFoundException occured in the JDEOWDirect.copyFileMOfromDB(): | File Name : DB",
                    null, null, fileNotFound);
        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.copyFileMOfromDB():| File Name : DB",
                    null, null, e);
        }
        return destFile;
    }

    /**
     * Writes the file's pages into outFile in CURPG order and returns the byte count. Pages must
     * run 0, 1, 2 and so on without gaps; for example, pages 0, 1, 3 fail at the third row because
     * 3 is not 2, and the partial file is deleted. Null or empty TXFT pages add no bytes. The file
     * is created before the query, so no rows gives an empty file and a count of 0.
     */
    private static int fetchF98modatToFt(JDBDatabaseAccess db, String queueName, String fileName, File outFile)
            throws JASMOException {
        JDBResultSet rs = null;
        JDBFieldMap fm;

        int byteCount = 0;
        int curpg = 0;

        try {
            FileOutputStream fout = new FileOutputStream(outFile);

            JDBFieldComparison qnmComp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, queueName);
            JDBFieldComparison fnmComp = new JDBFieldComparison("GTFILENM", JDBComparisonOp.EQ, fileName);
            JDBCompositeSelection comp = new JDBCompositeSelection(qnmComp, JDBConjunctionOp.AND, fnmComp);
            JDBSortField orderBy = new JDBSortField("CURPG", JDBSortDirection.ASCENDING);

            rs = db.select(F98MODAT_TABLE, comp, orderBy);
            fm = rs.fetchNext();
            while (fm != null) {
                String cur_pg = fm.getString("CURPG");
                int pg = Integer.parseInt(cur_pg);
                if (pg != curpg) {
                    fout.flush();
                    fout.close();
                    outFile.delete();
                    throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, String.valueOf(pg),
                            new JDBField(F98MODAT_TABLE, "CURPG"));
                }
                curpg++;
                byte[] chunk = (byte[]) fm.getValue("TXFT");
                if (chunk != null && chunk.length > 0) {
                    byteCount += chunk.length;
                    fout.write(chunk, 0, chunk.length);
                }
                fm = rs.fetchNext();
            }
            rs.close();

            fout.flush();
            fout.close();

            return byteCount;
        } catch (JDBException te) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("JDBException occurred in the JDEOWDirect.fetchF98modat():");
            sb.append(" | An Error occurred while Fetching a Record from Media Object table F98MODAT for");
            sb.append(", qnm : ");
            sb.append(queueName);
            sb.append(", fnm : ");
            sb.append(fileName);
            sE1Logger.severe(7, sb.toString(), null, null, te);
            throw new JASMOException("JAS_MSG346", 1);
        } catch (IOException e) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("IOException occurred in the JDEOWDirect.fetchF98modat():");
            sb.append(" | An Error occurred while Inserting a Record into Media Object cached file for");
            sb.append(", qnm : ");
            sb.append(queueName);
            sb.append(", fnm : ");
            sb.append(fileName);
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASMOException("JAS_MSG346", 1);
        }

    }

    /**
     * Returns the trimmed GTFUTS3 properties of page 0, or null when there is no such row.
     */
    private static String getFilePropF98modat(JDBDatabaseAccess db, String queueName, String fileName)
            throws JASMOException {
        JDBResultSet rs = null;
        JDBFieldMap fm;
        String webFileProperties = null;

        try {
            JDBFieldComparison qnmComp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, queueName);
            JDBFieldComparison fnmComp = new JDBFieldComparison("GTFILENM", JDBComparisonOp.EQ, fileName);
            JDBCompositeSelection comp1 = new JDBCompositeSelection(qnmComp, JDBConjunctionOp.AND, fnmComp);
            JDBFieldComparison curpgComp = new JDBFieldComparison("CURPG", JDBComparisonOp.EQ,
                    new Integer(0));
            JDBCompositeSelection comp = new JDBCompositeSelection(comp1, JDBConjunctionOp.AND, curpgComp);

            rs = db.select(F98MODAT_TABLE, comp, null);
            fm = rs.fetchNext();
            if (fm != null) {
                webFileProperties = fm.getString("GTFUTS3");
                if (webFileProperties != null) {
                    webFileProperties = webFileProperties.trim();
                }
            }
            rs.close();

            return webFileProperties;

        } catch (JDBException te) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("JDBException occurred in the JDEOWDirect.getFilePropF98modat():");
            sb.append(" | An Error occurred while Fetching a Record from Media Object table F98MODAT for");
            sb.append(", qnm : ");
            sb.append(queueName);
            sb.append(", fnm : ");
            sb.append(fileName);
            sE1Logger.severe(7, sb.toString(), null, null, te);
            throw new JASMOException("JAS_MSG346", 1);
        }
    }

    /**
     * Replaces any stored pages for the file with new ones read from the stream. The buffer holds
     * the smaller of length and MO_MAX_PAGE_SIZE, and each read becomes one page, numbered from 0.
     * Example: a 20000000-byte stream whose reads fill the buffer gives page 0 with 15728632 bytes
     * and page 1 with 4271368. A length of 0 gives a zero-length buffer, read returns 0, and no
     * page is inserted.
     */
    private static String saveFileMOtoDB(JDBDatabaseAccess db, String queueName, String fileName, InputStream inStream,
            int length, String fileProperties) throws JASMOException {
        try {
            deleteF98modat(db, queueName, fileName);

            Integer cur_pg = null;

            int pgSize = 0;

            if (MO_MAX_PAGE_SIZE > length) {
                pgSize = length;
            } else {
                pgSize = MO_MAX_PAGE_SIZE;
            }

            byte[] buff = new byte[pgSize];

            int pgctr = 0;
            int bytesRead = 0;
            bytesRead = inStream.read(buff);
            while (bytesRead > 0) {
                cur_pg = new Integer(pgctr);

                byte[] buffer = null;
                // A short read is copied to its exact length, so the stored page holds no leftover
                // bytes from an earlier read.
                if (bytesRead < buff.length) {
                    buffer = Arrays.copyOf(buff, bytesRead);
                } else {
                    buffer = buff;
                }

                insertF98modat(db, queueName, fileName, cur_pg, fileProperties, buffer);
                pgctr++;

                bytesRead = inStream.read(buff);
            }

            inStream.close();

            return fileName;

        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.saveFileMOtoDB():| File Name :" + fileName, null, null, e);

        }
        return null;
    }

    /**
     * Inserts one page row, leaving out the TXFT data column when in is null.
     */
    private static void insertF98modat(JDBDatabaseAccess db,
                                String qnm,
                                String fnm,
                                Integer cur_pg,
                                String webFileProperties,
                                byte[] in) throws JASMOException {

            try {
                JDBFieldAssignment fieldAssign = new JDBFieldAssignment();

                // Initialize all the required fields in F98MODAT
                fieldAssign.addField("QUNAM", qnm);
                fieldAssign.addField("GTFILENM", fnm);
                fieldAssign.addField("CURPG", cur_pg);

                // TXFT is only assigned when data is provided
                if (in != null) {
                    fieldAssign.addField("TXFT", in);
                }
                fieldAssign.addField("GTFUTS3", webFileProperties);

                db.insert(F98MODAT_TABLE, fieldAssign);

            } catch (JDBException te) {
                StringBuffer sb  = new StringBuffer(286);
                sb.append("JDBException occured in the JDEOWDirect.insertF98modat():");
                sb.append(" | An Error occured while Inserting a Record into Media Object Data table F98MODAT for");
                sb.append(", qnm : ");
                sb.append(qnm);
                sb.append(", fnm : ");
                sb.append(fnm);
                sE1Logger.severe(7, sb.toString(), null, null, te);
                throw new JASMOException("JAS_MSG346", 1);
            }
    }

    /**
     * Returns the properties string of an existing file, or one of two fixed texts for a missing
     * file or a blank name. Neither fixed text contains the A, T and L markers in the required
     * order, so mustCopyToCache asks for a copy whenever it sees one of them.
     */
    private static String getFileProperties(String inFile) {
        String webFileProperties = "";

        if (inFile != null && inFile.length() > 0) {
            File file = new File(inFile);
            if (file.exists()) {
                long mt = file.lastModified();
                long fl = file.length();

                webFileProperties = filePropsAsString(mt, fl);
            } else {
                webFileProperties = "FILE DOES NOT EXIST";
            }
        } else {
            webFileProperties = "FILE NAME IS NULL OR BLANK";
        }
        return webFileProperties;
    }

    /**
     * Encodes modification time and length as A, then fourteen digits of year, month, day, hour,
     * minute and second in UTC, then T, the length, and L. For example, a 2048-byte file gives A
     * followed by the fourteen digits and then T2048L.
     */
    private static String filePropsAsString(long mt, long fl) {
        GregorianCalendar myCC = new GregorianCalendar(new SimpleTimeZone(0, "UTC"));
        myCC.setTimeInMillis(mt);

        return "A" + String.format("%04d%02d%02d%02d%02d%02d",
                new Object[]{
                    new Integer(myCC.get(myCC.YEAR)),
                    new Integer(1 + myCC.get(myCC.MONTH)), // Months numbered from zero!
                    new Integer(myCC.get(myCC.DAY_OF_MONTH)),
                    new Integer(myCC.get(myCC.HOUR_OF_DAY)),
                    new Integer(myCC.get(myCC.MINUTE)),
                    new Integer(myCC.get(myCC.SECOND))}) + "T" + fl + "L";
    }

    /**
     * Parses the time between A and T and the size between T and L from both strings. A copy is
     * avoided only when the sizes are equal as text and the cache time is the same or later; the
     * fixed-width digits make string comparison follow time order. Any null or malformed string
     * gives true, meaning copy.
     */
    private static boolean mustCopyToCache(String dbFileProperty, String cacheFileProperty) {
        boolean copy = true;

        if (dbFileProperty != null && cacheFileProperty != null) {
            String dateDbFileNm = "";
            String sizeDbFileNm = "";
            String dateCacheFileNm = "";
            String sizeCacheFileNm = "";

            int apos0 = dbFileProperty.indexOf('A');
            int tpos0 = dbFileProperty.indexOf('T');
            int lpos0 = dbFileProperty.indexOf('L');

            int apos1 = cacheFileProperty.indexOf('A');
            int tpos1 = cacheFileProperty.indexOf('T');
            int lpos1 = cacheFileProperty.indexOf('L');

            if (apos0 != -1 && tpos0 != -1 && lpos0 != -1
                    && apos1 != -1 && tpos1 != -1 && lpos1 != -1) {
                if (tpos0 > apos0 + 1 && lpos0 > tpos0 + 1
                        && tpos1 > apos1 + 1 && lpos1 > tpos1 + 1) {
                    dateDbFileNm = dbFileProperty.substring(apos0 + 1, tpos0);
                    sizeDbFileNm = dbFileProperty.substring(tpos0 + 1, lpos0);

                    dateCacheFileNm = cacheFileProperty.substring(apos1 + 1, tpos1);
                    sizeCacheFileNm = cacheFileProperty.substring(tpos1 + 1, lpos1);

                    if (sizeCacheFileNm.compareTo(sizeDbFileNm) == 0) {
                        if (dateCacheFileNm.compareTo(dateDbFileNm) >= 0) {
                            copy = false;
                        }
                    }
                }
            }
        }
        return copy;
    }

    /**
     * Any failure, including a database error from the delete, is logged and becomes null.
     */
    private static String deleteFileMOfromDB(UserSession session, String qnm, String fileName)
            throws JASMOException {
        JDBDatabaseAccess db = session.getDatabaseAccess();
        try {
            return deleteF98modat(db, qnm, fileName);
        } catch (Exception e) {
            sE1Logger.severe(7,
                    "Exception occured in the JDEOWDirect.deleteFileMOtoDB():| File Name :" + fileName, null, null, e);
        }
        return null;
    }

    /**
     * Deletes every page of the file and returns fnm, or null when no row was deleted.
     */
    private static String deleteF98modat(JDBDatabaseAccess db, String qnm, String fnm) throws JASMOException {
        long ret = 0;
        long retd = 0;

        try {       // Delete records of any previous stored object
            JDBFieldComparison qnmComp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, qnm);
            JDBFieldComparison fnmComp = new JDBFieldComparison("GTFILENM", JDBComparisonOp.EQ, fnm);
            JDBCompositeSelection comp = new JDBCompositeSelection(qnmComp, JDBConjunctionOp.AND, fnmComp);

            retd = db.delete(F98MODAT_TABLE, comp);
        } catch (JDBException te) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("JDBException occured in the JDEOWDirect.deleteF98modat():");
            sb.append(" | An Error occured while Deleting Records in Media Object Data table F98MODAT for");
            sb.append(", qnm : ");
            sb.append(qnm);
            sb.append(", fnm : ");
            sb.append(fnm);
            sE1Logger.severe(7, sb.toString(), null, null, te);
            throw new JASMOException("JAS_MSG346", 1);
        }
        // ret stays 0, so this tests whether the delete removed no rows.
        if ( retd == ret ) {
            return null;
        }
        return fnm;
    }

    /**
     * Trims the path and ensures a trailing backslash; for example, \\srv\dir gives \\srv\dir\. A
     * null or blank path gives an empty prefix.
     */
    private static String getQueuePathPrefix(String qPath) {
        String qdirPrefix = "";

        if (qPath != null) {
            qdirPrefix = qPath.trim();
            if (qdirPrefix.length() > 0 && qdirPrefix.charAt(qdirPrefix.length() - 1) != '\\') {
                qdirPrefix = qdirPrefix + "\\";
            }
        }
        return qdirPrefix;
    }

    /**
     * Applies the same page order check as fetchF98modatToFt but writes into the given byte stream
     * and returns it. A gap closes the stream and fails with JAS_MSG346.
     */
    private static ByteArrayOutputStream fetchF98modatToOs(JDBDatabaseAccess db, String queueName,
            String fileName, ByteArrayOutputStream out) throws JASMOException {

        JDBResultSet rs = null;
        JDBFieldMap fm;

        int byteCount = 0;
        int curpg = 0;

        try {
            JDBFieldComparison qnmComp = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, queueName);
            JDBFieldComparison fnmComp = new JDBFieldComparison("GTFILENM", JDBComparisonOp.EQ, fileName);
            JDBCompositeSelection comp = new JDBCompositeSelection(qnmComp, JDBConjunctionOp.AND, fnmComp);
            JDBSortField orderBy = new JDBSortField("CURPG", JDBSortDirection.ASCENDING);

            rs = db.select(F98MODAT_TABLE, comp, orderBy);
            fm = rs.fetchNext();
            while (fm != null) {
                String cur_pg = fm.getString("CURPG");
                int pg = Integer.parseInt(cur_pg);
                if (pg != curpg) {
                    out.flush();
                    out.close();
                    throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, String.valueOf(pg),
                            new JDBField(F98MODAT_TABLE, "CURPG"));
                }
                curpg++;
                byte[] chunk = (byte[]) fm.getValue("TXFT");
                if (chunk != null && chunk.length > 0) {
                    byteCount += chunk.length;
                    out.write(chunk, 0, chunk.length);
                }
                fm = rs.fetchNext();
            }
            rs.close();

            out.flush();
            out.close();

            return out;

        } catch (JDBException te) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("JDBException occurred in the JDEOWDirect.fetchF98modat():");
            sb.append(" | An Error occurred while Fetching a Record from Media Object table F98MODAT for");
            sb.append(", qnm : ");
            sb.append(queueName);
            sb.append(", fnm : ");
            sb.append(fileName);
            sE1Logger.severe(7, sb.toString(), null, null, te);
            throw new JASMOException("JAS_MSG346", 1);
        } catch (IOException e) {
            StringBuffer sb  = new StringBuffer(286);
            sb.append("IOException occurred in the JDEOWDirect.fetchF98modat():");
            sb.append(" | An Error occurred while Inserting a Record into Media Object cached file for");
            sb.append(", qnm : ");
            sb.append(queueName);
            sb.append(", fnm : ");
            sb.append(fileName);
            sE1Logger.severe(7, sb.toString(), null, null, e);
            throw new JASMOException("JAS_MSG346", 1);
        }

    }

    // Methods added for BSSV support
    public static ByteArrayOutputStream bssvMediaObjectCopyFile(JDBDatabaseAccess db, String queueName, String fileName, ByteArrayOutputStream out, String sourceFile)
            throws Exception {
        // Static copy for the bssv path, routed by the same static flags. A null queue name
        // becomes a single blank for the database lookup; the share and FTP routes read
        // sourceFile, and FTP uses a connection opened for this call.
        ByteArrayOutputStream res = null;

        if (storeMedObjFilesInDB) {
            String qnm;
            if (queueName != null) {
                qnm = queueName;
            } else {
                qnm = " "; // a single blank is used when no queue name is given
            }
            res = fetchF98modatToOs(db, qnm, fileName, out);
        } else if (useMOWinNTShare) {
            res = copyFileMOWinNTShareFromOs(out, sourceFile);
        } else {
            res = copyFileFTPfromOs(null, ftpUsr, ftpPwd, out, sourceFile);
        }

        return res;
    }

    /**
     * Unlike the copy, the queue name is passed to the database delete unchanged. The share and
     * FTP routes treat fileName as the full path.
     */
    public static String bssvMediaObjectDeleteFile(JDBDatabaseAccess db, String queueName, String fileName)
            throws Exception {
        String res = null;

        if (storeMedObjFilesInDB) {
            res = deleteF98modat(db, queueName, fileName);
        } else if (useMOWinNTShare) {
            res = deleteFileMOWinNTShare(fileName);
        } else {
            res = deleteFileFTP(null, ftpUsr, ftpPwd, fileName);
        }
        return res;
    }

    /**
     * Database saves need a length of at least 1, because the length sizes the page buffer. They
     * are stored under the single-blank queue, with properties built from the current time and the
     * given length.
     */
    public static String bssvMediaObjectSaveFile(JDBDatabaseAccess db, String fileName, InputStream stream, int length)
            throws Exception {
    	String res = null;
        
        if (storeMedObjFilesInDB) {
            if (length < 1) {
                sE1Logger.severe(7,
                        "Must pass in valid length to add media Object file to database:"
                        + "| File Name :" + fileName + "| Length :" + length,
                        null, null, null);
                return null;
            } else {
                // Save the file from the InputStream to the database
                res = saveFileMOtoDB(db, " ", fileName, stream, length,
                        filePropsAsString(System.currentTimeMillis(), length));
            }
        } else if (useMOWinNTShare) {
            res = saveFileMOWinNTShare(stream, fileName);
        } else {
            res = saveFileFTP(null, ftpUsr, ftpPwd, stream, fileName);
        }

        return res;
    }

    /**
     * Overwrites the static storage and FTP settings that every instance shares; moQueuePath is
     * not set here.
     */
    public static void bssvInit(boolean storeMedObjFilesInDB,
                                boolean useMOWinNTShare,
                                String ftpUsr,
                                String ftpPwd,
                                int sftpTimeout,
                                int useSecureFtp,
                                int ftpPort,
                                int ftpMode) {
        JDEOWDirect.storeMedObjFilesInDB = storeMedObjFilesInDB;
        //set sharing method
        JDEOWDirect.useMOWinNTShare = useMOWinNTShare;
        //set ftp properties if FTP sharing method
        JDEOWDirect.ftpUsr = ftpUsr;
        JDEOWDirect.ftpPwd = ftpPwd;
        JDEOWDirect.sftpTimeout = sftpTimeout;
        JDEOWDirect.useSecureFtp = useSecureFtp;
        JDEOWDirect.ftpPort = ftpPort;
        JDEOWDirect.ftpMode = ftpMode;


        sE1Logger.debug(7, "BSSV Init storeMedObjFilesInDB "
                + JDEOWDirect.storeMedObjFilesInDB + " useMOWinNTShare " + JDEOWDirect.useMOWinNTShare,
                null, null, null);
        sE1Logger.debug(7, "BSSV Init useSecureFtp "
                + (JDEOWDirect.useSecureFtp == 1) + " ftpMode " + JDEOWDirect.ftpMode, null, null, null);
        sE1Logger.debug(7, "BSSV Init ftpUsr " + JDEOWDirect.ftpUsr
                + " ftpPort " + JDEOWDirect.ftpPort + " sftpTimeout " + JDEOWDirect.sftpTimeout,
                null, null, null);
    }
}
