/*
 * Collects in one mutable object the settings of a Generator and the sets of object names its
 * engines work through. An engine's buildGenSet fills a set (for example getReportSet or
 * getTableSet) according to getCurrentAction, and its generate then reads the same set, passing
 * along the matching start position. Most members are plain field accessors. The spec source is
 * one int chosen by whichever setter ran last. Every set is a Hashtable keyed by name: the name
 * sets map a trimmed name to itself, while the application and report sets hold AppObject and
 * ReportObject values. The Web JITI collection is created lazily and guarded by locks.
 */
package com.brivoza.runtime.generator.model;

import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.jas.net.NetManager;
import com.brivoza.runtime.base.WebCodeLevel;
import com.brivoza.runtime.generator.AppObject;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.webjiti.IWebJITIProgress;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The model of one Generator: the settings the views collect, the login and connection, and the
 * sets of objects (keyed by object name) that the engines are to generate.
 */
public class GeneratorModel
{
    /** Where the specs are read from. */
    private static final int LOCAL_SPECS = 0;
    /**
     * Exactly one of these four values is held in mSpecSource at a time. Each isXxxSpecs test is a
     * plain equality check, so calling a different spec-source setter switches the source without
     * clearing the names the earlier setter stored.
     */
    private static final int ZIP_SPECS = 1;
    private static final int CENTRAL_SPECS = 2;
    private static final int PACKAGE_SPECS = 3;

    /**
     * The engines compare this against "All Objects", "Reports" or "Tables". The empty default
     * matches none of them, so ReportGenEngine.buildGenSet returns and TableGenEngine.buildGenSet
     * does nothing until an action is set.
     */
    private String mCurrentAction = "";
    private boolean mSafeMode = false;
    private boolean mParallelGen = true;
    private boolean mLaunchDiag = true;
    private int mProgFont = 8;

    // Connection
    private UserLoginInfo mUserInfo = null;
    /**
     * ReportGenEngine.createReport saves the version's job queue only while getNetManager is
     * non-null, so with the default null NetManager only the report information is generated.
     */
    private boolean mDirectGen = true;
    private boolean mHTTPS = false;
    private String mWebServerName = null;
    private NetManager mNetManager = null;
    private WebCodeLevel mWebLevelObj = null;

    // Spec source
    private int mSpecSource = LOCAL_SPECS;
    private String mZipFileName = null;
    private String mCentralObjectsName = null;
    private String mPackageName = null;
    private String mDataSourceName = null;

    // Logging
    private boolean mErrorLoggingEnabled = false;
    private String mErrorLogFileName = null;
    private boolean mStatusLoggingEnabled = false;
    private String mStatusLogFileName = null;

    // What to generate
    private String mBulkGenFile = null;
    /**
     * setLanguages replaces this Vector rather than copying into it. ReportGenEngine generates
     * every report version once for each entry here, so an empty Vector means no report is
     * generated.
     */
    private Vector mLanguages = new Vector();
    /**
     * With no bits set, Generate All fills neither the report set (ReportGenEngine tests 0x20) nor
     * the table set (TableGenEngine tests 0x02); a value of 0x22 selects both.
     */
    private int mGenAllOption = 0;
    private boolean mIsBulkCoreGen = false;
    private boolean mIsResume = false;
    private boolean mUseDDCache = true;
    private int mGenerateAppBy = 1;
    private int mAppMode = 0;
    private String mAppName = null;
    private String mFormName = null;
    private String mFooterMenu = null;
    private String mSystemCode = null;
    private String mReportName = null;
    private String mVersionName = null;
    private String mDdAlias = null;
    private String mTableName = null;
    private String mBsvwName = null;
    private String mDstrName = null;
    private String mNerName = null;
    private String mPortletWarFilePath = null;
    private int mTotalForms = 0;
    private int mTotalPortlets = 0;

    // Resume positions
    private int mStartApp = 0;
    private int mStartRep = 0;
    private int mStartNer = 0;
    private int mStartBsvw = 0;
    private int mStartTable = 0;
    private int mStartDD = 0;

    // Web JITI (generation on demand)
    private boolean mIsWebJITI = false;
    private boolean mIsWebJITIObjectDependency = false;
    private String mWebJITILanguage = "  ";
    private IWebJITIProgress mProgressMonitor = null;
    /**
     * Stays null until the first getWebJitiObjects call creates it.
     */
    private GeneratedSpecCollection mWebJitiObjects = null;

    // The sets to generate
    private final Hashtable mAppSet = new Hashtable();
    private final Hashtable mReportSet = new Hashtable();
    private final Hashtable mNERSet = new Hashtable();
    private final Hashtable mNerForTerSet = new Hashtable();
    private final Hashtable mPODataStructureSet = new Hashtable();
    private final Hashtable mBSVWSet = new Hashtable();
    private final Hashtable mTableSet = new Hashtable();
    private final Hashtable mDDSet = new Hashtable();
    private final Hashtable mBSFNSet = new Hashtable();
    private final Hashtable mDataStructureSet = new Hashtable();
    private final Hashtable mAppInfoSet = new Hashtable();
    private final Hashtable mReportInfoSet = new Hashtable();

    public GeneratorModel()
    {
    }

    // --- current action and run mode ------------------------------------------------------------

    public String getCurrentAction() { return mCurrentAction; }
    public void setCurrentAction(String action) { mCurrentAction = action; }

    public boolean getSafeMode() { return mSafeMode; }
    public void setSafeMode(boolean safeMode) { mSafeMode = safeMode; }

    public boolean isParallelGen() { return mParallelGen; }
    public void setParallelGen(boolean parallelGen) { mParallelGen = parallelGen; }

    public boolean getLaunchDiag() { return mLaunchDiag; }
    public void setLaunchDiag(boolean launchDiag) { mLaunchDiag = launchDiag; }

    public int getProgFont() { return mProgFont; }
    public void setProgFont(int font) { mProgFont = font; }

    // --- login and connection -------------------------------------------------------------------

    public void setUserInfo(UserLoginInfo userInfo) { mUserInfo = userInfo; }
    public UserLoginInfo getUserInfo() { return mUserInfo; }
    /**
     * These four getters return null until setUserInfo has supplied a login, rather than failing.
     */
    public String getUserName() { return null == mUserInfo ? null : mUserInfo.getUser(); }
    public String getPassword() { return null == mUserInfo ? null : mUserInfo.getPassword(); }
    public String getEnvironment() { return null == mUserInfo ? null : mUserInfo.getEnvironment(); }
    public String getRole() { return null == mUserInfo ? null : mUserInfo.getRole(); }

    public boolean isDirectGen() { return mDirectGen; }
    public void setDirectGen(boolean directGen) { mDirectGen = directGen; }

    public boolean isHTTPS() { return mHTTPS; }
    public void setHTTPS(boolean https) { mHTTPS = https; }

    public String getWebServerName() { return mWebServerName; }
    public void setWebServerName(String name) { mWebServerName = name; }

    public NetManager getNetManager() { return mNetManager; }
    public void setNetManager(NetManager netManager) { mNetManager = netManager; }

    public WebCodeLevel getWebLevelObj() { return mWebLevelObj; }
    public void setWebLevelObj(WebCodeLevel level) { mWebLevelObj = level; }

    // --- spec source ----------------------------------------------------------------------------

    public boolean isLocalSpecs() { return LOCAL_SPECS == mSpecSource; }
    public boolean isZipSpecs() { return ZIP_SPECS == mSpecSource; }
    public boolean isCentralSpecs() { return CENTRAL_SPECS == mSpecSource; }
    public boolean isPackageSpecs() { return PACKAGE_SPECS == mSpecSource; }

    /** Reads the specs from the local spec repository. */
    public void setLocalSpecs()
    {
        // Only the selector changes; the ZIP file, path code, package and data source names from
        // earlier setters are kept and still returned by their getters.
        mSpecSource = LOCAL_SPECS;
    }

    /** Reads the specs from the given ZIP file. */
    public void setZipFileName(String zipFileName)
    {
        mSpecSource = ZIP_SPECS;
        mZipFileName = zipFileName;
    }

    public String getZipFileName() { return mZipFileName; }

    /** Reads the specs from the central objects of the given path code. */
    public void setCentralObjectsName(String pathCode)
    {
        mSpecSource = CENTRAL_SPECS;
        mCentralObjectsName = pathCode;
    }

    public String getCentralObjectsName() { return mCentralObjectsName; }

    /** Reads the specs from the given package, deployed in the given data source. */
    public void setPackageNames(String packageName, String dataSourceName)
    {
        mSpecSource = PACKAGE_SPECS;
        mPackageName = packageName;
        mDataSourceName = dataSourceName;
    }

    public String getPackageName() { return mPackageName; }
    public String getDataSourceName() { return mDataSourceName; }

    // --- logging --------------------------------------------------------------------------------

    public boolean isErrorLoggingEnabled() { return mErrorLoggingEnabled; }
    public void setErrorLoggingEnabled(boolean enabled) { mErrorLoggingEnabled = enabled; }
    public String getErrorLogFileName() { return mErrorLogFileName; }
    public void setErrorLogFileName(String fileName) { mErrorLogFileName = fileName; }

    public boolean isStatusLoggingEnabled() { return mStatusLoggingEnabled; }
    public void setStatusLoggingEnabled(boolean enabled) { mStatusLoggingEnabled = enabled; }
    public String getStatusLogFileName() { return mStatusLogFileName; }
    public void setStatusLogFileName(String fileName) { mStatusLogFileName = fileName; }

    // --- what to generate -----------------------------------------------------------------------

    public String getBulkGenFile() { return mBulkGenFile; }
    public void setBulkGenFile(String fileName) { mBulkGenFile = fileName; }

    public Vector getLanguages() { return mLanguages; }
    public void setLanguages(Vector languages) { mLanguages = languages; }

    /** Adds a language to generate, once. */
    public void addLanguage(String language)
    {
        // Uses equals without trimming, so adding "E" twice keeps one entry, but "E" and "E " are
        // kept as two languages.
        if (!mLanguages.contains(language))
        {
            mLanguages.addElement(language);
        }
    }

    /** Bits of the object types Generate All generates: 0x02 tables, 0x04 views, 0x08 apps, 0x10 NERs, 0x20 reports, 0x40 DDs. */
    public int getGenAllOption() { return mGenAllOption; }
    public void setGenAllOption(int option) { mGenAllOption = option; }

    public boolean getIsBulkCoreGen() { return mIsBulkCoreGen; }
    public void setIsBulkCoreGen(boolean bulk) { mIsBulkCoreGen = bulk; }

    public boolean getIsResume() { return mIsResume; }
    public void setIsResume(boolean resume) { mIsResume = resume; }

    public boolean getUseDDCache() { return mUseDDCache; }
    public void setUseDDCache(boolean useDDCache) { mUseDDCache = useDDCache; }

    /** 1 when applications are generated by name, otherwise by system code. */
    public int getGenerateAppBy() { return mGenerateAppBy; }
    public void setGenerateAppBy(int by) { mGenerateAppBy = by; }

    /** The mode applications are generated in: 0, 1 or 2 for modes 1, 2 and 3. */
    public int getAppMode() { return mAppMode; }
    public void setAppMode(int mode) { mAppMode = mode; }

    public String getAppName() { return mAppName; }
    public void setAppName(String appName) { mAppName = appName; }

    public String getFormName() { return mFormName; }
    public void setFormName(String formName) { mFormName = formName; }

    public String getFooterMenu() { return mFooterMenu; }
    public void setFooterMenu(String footerMenu) { mFooterMenu = footerMenu; }

    public String getSystemCode() { return mSystemCode; }
    public void setSystemCode(String systemCode) { mSystemCode = systemCode; }

    public String getReportName() { return mReportName; }
    public void setReportName(String reportName) { mReportName = reportName; }

    public String getVersionName() { return mVersionName; }
    public void setVersionName(String versionName) { mVersionName = versionName; }

    public String getDdAlias() { return mDdAlias; }
    public void setDdAlias(String alias) { mDdAlias = alias; }

    public String getTableName() { return mTableName; }
    public void setTableName(String name) { mTableName = name; }

    public String getBsvwName() { return mBsvwName; }
    public void setBsvwName(String name) { mBsvwName = name; }

    public String getDstrName() { return mDstrName; }
    public void setDstrName(String name) { mDstrName = name; }

    public String getNerName() { return mNerName; }
    public void setNerName(String name) { mNerName = name; }

    public String getPortletWarFilePath() { return mPortletWarFilePath; }
    public void setPortletWarFilePath(String path) { mPortletWarFilePath = path; }

    public int getTotalForms() { return mTotalForms; }
    public void setTotalForms(int count) { mTotalForms = count; }

    public int getTotalPortlets() { return mTotalPortlets; }
    public void setTotalPortlets(int count) { mTotalPortlets = count; }

    // --- resume positions -----------------------------------------------------------------------

    public int getStartApp() { return mStartApp; }
    public void setStartApp(int start) { mStartApp = start; }
    public int getStartRep() { return mStartRep; }
    public void setStartRep(int start) { mStartRep = start; }
    public int getStartNer() { return mStartNer; }
    public void setStartNer(int start) { mStartNer = start; }
    public int getStartBsvw() { return mStartBsvw; }
    public void setStartBsvw(int start) { mStartBsvw = start; }
    public int getStartTable() { return mStartTable; }
    public void setStartTable(int start) { mStartTable = start; }
    public int getStartDD() { return mStartDD; }
    public void setStartDD(int start) { mStartDD = start; }

    // --- Web JITI -------------------------------------------------------------------------------

    public boolean isWebJITI() { return mIsWebJITI; }
    public void setisWebJITI(boolean webJITI) { mIsWebJITI = webJITI; }

    public boolean getIsWebJITIObjectDependency() { return mIsWebJITIObjectDependency; }
    public void setIsWebJITIObjectDependency(boolean dependency) { mIsWebJITIObjectDependency = dependency; }

    public String getWebJITILanguage() { return mWebJITILanguage; }
    public void setWebJITILanguage(String language) { mWebJITILanguage = language; }

    public IWebJITIProgress getProgressMonitor() { return mProgressMonitor; }
    public void setProgressMonitor(IWebJITIProgress monitor) { mProgressMonitor = monitor; }

    /** @return the objects generated on demand, with the references that failed. */
    public synchronized GeneratedSpecCollection getWebJitiObjects()
    {
        // Synchronized on the model so that concurrent first calls create only one collection and
        // every caller gets the same instance.
        if (null == mWebJitiObjects)
        {
            mWebJitiObjects = new GeneratedSpecCollection();
        }
        return mWebJitiObjects;
    }

    /**
     * Records a reference that could not be generated: its entry in the generated objects holds
     * the failure text instead of a PObject, unless the object was generated after all.
     */
    public void addFailedObj(SpecReference failed)
    {
        GeneratedSpecCollection generated = getWebJitiObjects();
        // Locks the collection itself rather than the model, so the lookup and the add below
        // happen as one step for any code that also locks the collection.
        synchronized (generated)
        {
            // instanceof is false for null, so a reference with no entry, or with an earlier
            // failure text, gets the failure text written; an entry already holding a PObject is
            // left as it is.
            if (!(generated.getGeneratedSpecObjMap().get(failed) instanceof PObject))
            {
                generated.addGeneratedSpec(failed, "Generation failed for " + failed);
            }
        }
    }

    // --- the sets -------------------------------------------------------------------------------

    public Hashtable getAppSet() { return mAppSet; }
    public Hashtable getReportSet() { return mReportSet; }
    public Hashtable getNERSet() { return mNERSet; }
    public Hashtable getNerForTerSet() { return mNerForTerSet; }
    public Hashtable getPODataStructureSet() { return mPODataStructureSet; }
    public Hashtable getBSVWSet() { return mBSVWSet; }
    public Hashtable getTableSet() { return mTableSet; }
    public Hashtable getDDSet() { return mDDSet; }
    public Hashtable getBSFNSet() { return mBSFNSet; }
    public Hashtable getDataStructureSet() { return mDataStructureSet; }
    public Hashtable getAppInfoSet() { return mAppInfoSet; }
    public Hashtable getReportInfoSet() { return mReportInfoSet; }

    /**
     * Adds an application, keyed by its name and mode ("P01012_0"); an application added again in
     * the same mode replaces the first.
     */
    public void addItemIntoAppSet(AppObject app) { mAppSet.put(app.getAppName().trim() + "_" + app.getMode(), app); }
    /** Adds a report, keyed by its name. */
    public void addItemIntoReportSet(ReportObject report) { mReportSet.put(report.getReportName(), report); }
    /**
     * Each of these goes through addName, so adding the same trimmed name again leaves a single
     * entry.
     */
    public void addItemIntoNERSet(String name) { addName(mNERSet, name); }
    public void addItemIntoNerForTerSet(String name) { addName(mNerForTerSet, name); }
    public void addItemIntoPODataStructureSet(String name) { addName(mPODataStructureSet, name); }
    public void addItemIntoBSVWSet(String name) { addName(mBSVWSet, name); }
    public void addItemIntoTableSet(String name) { addName(mTableSet, name); }
    public void addItemIntoDDSet(String name) { addName(mDDSet, name); }
    public void addItemIntoBSFNSet(String name) { addName(mBSFNSet, name); }
    public void addItemIntoDataStructureSet(String name) { addName(mDataStructureSet, name); }
    public void addItemIntoAppInfoSet(String name) { addName(mAppInfoSet, name); }
    public void addItemIntoReportInfoSet(String name) { addName(mReportInfoSet, name); }

    /** A null or blank name is not added. */
    private static void addName(Hashtable set, String name)
    {
        // For example, "  F0101 " is stored under "F0101", while null, "" or "   " are dropped
        // without any message.
        if (null != name && name.trim().length() > 0)
        {
            String key = name.trim();
            // Key and value are the same string, so each Hashtable works as a set of names and the
            // engines use its keys as the list to generate.
            set.put(key, key);
        }
    }

    /** Empties every set. */
    public void clearAllSets()
    {
        // Only the sets are emptied; languages, resume positions, the action and the connection
        // settings keep their values.
        mAppSet.clear();
        mReportSet.clear();
        mNERSet.clear();
        mNerForTerSet.clear();
        mPODataStructureSet.clear();
        mBSVWSet.clear();
        mTableSet.clear();
        mDDSet.clear();
        mBSFNSet.clear();
        mDataStructureSet.clear();
        mAppInfoSet.clear();
        mReportInfoSet.clear();
    }
}
