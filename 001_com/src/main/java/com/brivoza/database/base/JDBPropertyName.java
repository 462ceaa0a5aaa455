/*
 * Defines a fixed set of typed, named configuration properties as singleton constants, each
 * carrying a display name, a config key, a value type, an optional list of allowed values, a
 * default, and three scope flags. Each constructor call registers the new constant in a shared
 * static map keyed by display name. That map serves lookup of all constants and keeps singleton
 * identity across deserialization. When a management server is available, the constructor also
 * publishes each constant as a runtime metric. validate checks a candidate value against the
 * constant's type and, for restricted constants, its allowed values.
 */
package com.brivoza.database.base;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.util.CachedArrayMap;
import com.brivoza.mgmt.agent.Server;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * <p>Contains JDBj's named properties.</p>
 */
public final class JDBPropertyName implements Serializable
{

    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // The remote transaction context class.
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    private static Class REMOTE_TRAN_CONTEXT_CLASS = null;

    static {
        // Static initializers run in textual order, so this block finishes before any constant
        // below is built. EXTERNAL_REMOTE_TRAN_CONTEXT therefore receives whatever this lookup
        // produced as its value type.
        try {
            // If the class cannot be loaded, the field stays null and EXTERNAL_REMOTE_TRAN_CONTEXT
            // is built with a null value type.
            REMOTE_TRAN_CONTEXT_CLASS = Class.forName("com.brivoza.system.kernel.RemoteTranContext");
        } catch (ClassNotFoundException e){
            // leave it null
            System.out.println("RemoteTranContext not found");
        }
    }
    ////////////////////////////////////////
    // Boolean Objects
    //////////////////////////////////////// 
    private static final Object [] BOOLEAN_POSSIBLE_VALUES = { Boolean.TRUE, Boolean.FALSE };

    ////////////////////////////////////////
    // Zero Integer
    //////////////////////////////////////// 
    private static final Object ZERO = new Integer(0);

    ////////////////////////////////////////
    // Negative One Integer
    //////////////////////////////////////// 
    private static final Object NEGATIVE_ONE = new Integer(-1);

    ////////////////////////////////////////
    // All instances of this class are stored for reverse lookup in this map
    //////////////////////////////////////// 
    private static CachedArrayMap sValues = new CachedArrayMap(new HashMap(), String.class, JDBPropertyName.class);

    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // The named properties
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public static final JDBPropertyName
        APPLICATION_NAME = new JDBPropertyName(
          "Application Name", "applicationName", String.class,
          null, false, null,
          true, false, false
        ),
        AS400_Database_ASP = new JDBPropertyName(
          "AS400 Database ASP", "AS400DatabaseASP", String.class,
          null, false, null,
          false, true, false
        ),
        AS400_PACKAGE = new JDBPropertyName(
          "AS400 Package", "as400Package", String.class,
          null, false, "JDBj",
          false, true, false
        ),
        AS400_PACKAGE_LIBRARY = new JDBPropertyName(
          "AS400 Package Library", "as400PackageLibrary", String.class,
          null, false, null,
          false, true, false
        ),
        AS400_EXTENDED_DYNAMIC = new JDBPropertyName(
          "AS400 Extended Dynamic", "as400ExtendedDynamic", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.TRUE,
          false, true, false
        ),
        AS400_NATIVE_JDBC_DRIVER = new JDBPropertyName(
          "AS400 Native JDBC Driver", "as400NativeJDBCDriver", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, true, false
        ),
        AUTO_COMMIT = new JDBPropertyName(
          "Auto Commit", "autoCommit", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.TRUE,
          true, false, false
        ),
        CFR_AUDIT_INFO = new JDBPropertyName(
          "CFR Audit Info", "cfrAuditInfo", AuditInfo.class,
          null, false, null,
          false, false, true
        ),
        DISABLE_ORACLE_NCHAR_TRIMMING = new JDBPropertyName(
          "Disable Oracle Nchar Trimming", "disableOracleNcharTrimming", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, true, false
        ),
        E1MENU_CACHE_PURGE = new JDBPropertyName(
          "E1Menu Cache Purge", "e1MenuCachePurge", Integer.class,
          null, false, new Integer(600000),
          false, true, false
        ),
        EXCLUSIVE_APPLICATION_SECURITY = new JDBPropertyName(
          "Exclusive Application Security", "exclusiveApplicationSecurity", String.class,
          new String [] { "not set", "enabled", "disabled" }, true, "not set",
          true, false, false
        ),
        EXTERNAL_REMOTE_TRAN_CONTEXT = new JDBPropertyName(
          "External Remote Tran Context", "externalRemoteTranContext", REMOTE_TRAN_CONTEXT_CLASS,
          null, false, null,
          true, false, false
        ),
        FORCE_SINGLE_DATA_SOURCE = new JDBPropertyName(
          "Force Single Data Source", "forceSingleDataSource", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, false, false
        ),
        MS_SQL_QUERY_TIMEOUT = new JDBPropertyName(
          "MS SQL Query Timeout", "msSQLQueryTimeout", Integer.class,
          null, false, new Integer(10000),
          false, true, false
        ),
        MS_SQL_QUERY_ATTEMPTS = new JDBPropertyName(
          "MS SQL Query Attempts", "msSQLQueryAttempts", Integer.class,
          null, false, new Integer(3),
          false, true, false
        ),
        NO_WHERE_PAREN = new JDBPropertyName(
          "No Where Paren", "noWhereParen", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          true, false, false
        ),
        OCM_CACHE_PURGE = new JDBPropertyName(
          "OCM Cache Purge", "ocmCachePurge", Integer.class,
          null, false, new Integer(600000),
          false, true, false
        ),
        PARALLEL_APP_GENS = new JDBPropertyName(
          "Parallel Application Generations", "ParallelAppGens", Integer.class,
          null, false, new Integer(10),
          false, true, false
        ),
        PERSONAL_SPEC_VERSIONS = new JDBPropertyName(
          "Personal Spec Versions", "personalSpecVersions", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, true, false
        ),
        RESULT_SET_SCROLLABLE = new JDBPropertyName(
          "Result Set Scrollable", "resultSetScrollable", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          true, false, false
        ),
        RESULT_SET_TIMEOUT = new JDBPropertyName(
          "Result Set Timeout", "resultSetTimeout", Integer.class,
          null, false, new Integer(60000),
          false, false, false
        ),
        RESULT_SET_UPDATABLE = new JDBPropertyName(
          "Result Set Updatable", "resultSetUpdatable", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          true, false, false
        ),
        RETRY_INTERVAL = new JDBPropertyName(
          "Retry Interval", "retryInterval", Integer.class,
          null, false, ZERO,
          false, false, false
        ),
        RETRY_MAXIMUM = new JDBPropertyName(
          "Retry Maximum", "retryMaximum", Integer.class,
          null, false, new Integer(5),
          false, false, false
        ),
        RUN_SCOPE_ID = new JDBPropertyName(
          "Run Scope ID", "runScopeID", Integer.class,
          null, false, new Integer(0),
          false, false, true
        ),
        SECURITY_CACHE_PURGE = new JDBPropertyName(
          "Security Cache Purge", "securityCachePurge", Integer.class,
          null, false, new Integer(600000),
          false, true, false
        ),
        SERVICE_CACHE_PURGE = new JDBPropertyName(
          "Service Cache Purge", "serviceCachePurge", Integer.class,
          null, false, new Integer(600000),
          false, true, false
        ),
        SPEC_CACHE_PURGE = new JDBPropertyName(
          "Spec Cache Purge", "specCachePurge", Integer.class,
          null, false, new Integer(600000),
          false, true, false
        ),
        SPEC_CONSISTENCY_CHECK = new JDBPropertyName(
          "Spec Consistency Check", "specConsistencyCheck", String.class,
          new String [] { "full", "minimal", "none" }, true, "minimal",
          false, false, false
        ),
        AUTO_DETECT_PACKAGE = new JDBPropertyName(
          "Auto Detect Package", "autoDetectPackage", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.TRUE,
          false, true, false
        ),
        TRANSACTION_ISOLATION = new JDBPropertyName(
          "Transaction Isolation", "transactionIsolation", String.class,
          new String [] { "default", "none", "read uncommitted", "read committed", "repeatable read", "serializable" }, true, "default",
          false, false, false
        ),
        TRANSACTION_TIMEOUT = new JDBPropertyName(
          "Transaction Timeout", "transactionTimeout", Integer.class,
          null, false, new Integer(120000),
          false, false, false
        ),
        TRIGGER_AUTO_FETCH = new JDBPropertyName(
          "Trigger Auto Fetch", "triggerAutoFetch", String.class,
          new String [] { "none", "single", "all" }, true, "none",
          false, false, false
        ),
        UPDATABLE_RESULT_SET_TIMEOUT = new JDBPropertyName(
          "Updatable Result Set Timeout", "updatableResultSetTimeout", Integer.class,
          null, false, NEGATIVE_ONE,
          false, false, false
        ),
        USAGE_EXECUTION_THRESHOLD = new JDBPropertyName(
          "Usage Execution Threshold", "usageExecutionThreshold", Integer.class,
          null, false, new Integer(5000),
          false, false, false
        ),
        USAGE_FETCH_SIZE_THRESHOLD = new JDBPropertyName(
          "Usage Fetch Size Threshold", "usageFetchSizeThreshold", Integer.class,
          null, false, new Integer(500),
          false, false, false
        ),
        USAGE_RESULT_SET_OPEN_THRESHOLD = new JDBPropertyName(
          "Usage Result Set Open Threshold", "usageResultSetOpenThreshold", Integer.class,
          null, false, new Integer(60000),
          false, false, false
        ),
        USAGE_TRACKING = new JDBPropertyName(
          "Usage Tracking", "usageTracking", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.TRUE,
          false, false, false
        ),
        USAGE_UNUSED_FETCHED_FIELDS = new JDBPropertyName(
          "Usage Unused Fetched Fields", "usageUnusedFetchedFields", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, false, false
        ),
        USAGE_TRACKING_OUTPUT = new JDBPropertyName(
          "Usage Tracking Output", "usageTrackingOutput", String.class,
          new String [] { "log", "exception" }, true, "log",
          false, false, false
        ),
        USAGE_TRANSACTION_ACTIVE_THRESHOLD = new JDBPropertyName(
          "Usage Transaction Active Threshold", "usageTransactionActiveThreshold", Integer.class,
          null, false, new Integer(120000),
          false, false, false
        ),
        DATA_VERIFICATION = new JDBPropertyName(
          "Data Verification", "dataVerification", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, false, Boolean.FALSE,
          false, false, false
        ),
        PACKAGE_INFO = new JDBPropertyName(
          "Package Info", "packageInfo", PackageInfo.class,
          null, false, null,
          true, false, false
        ),
        MAXIMUM_XML_LIST_RESULTS = new JDBPropertyName(
          "Maximum XML List Results", "maximumXMLListResults", Integer.class,
          null, false, new Integer(300),
          false, false, false
        ),
        JDBC_COLUMN_SECURITY = new JDBPropertyName(
          "JDBC Column Security", "jdbcColumnSecurity", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          true, false, false
        ),
        ENABLE_DATA_PRIVACY_SKIP_RECORD = new JDBPropertyName(
          "Enable Data Privacy Skip Record", "enableDataPrivacySkipRecord", Boolean.class,
          BOOLEAN_POSSIBLE_VALUES, true, Boolean.FALSE,
          false, false, false
        )
    ;

    /**
     * May be null, as for APPLICATION_NAME or PACKAGE_INFO. Otherwise it is an instance such as
     * Integer 120000 for TRANSACTION_TIMEOUT.
     */
    private final Object mDefaultValue;
    /**
     * Display name such as "Transaction Timeout". It is the key in sValues, so readResolve and the
     * map depend on it.
     */
    private final String mAsString;
    private final String mConfigKey;
    private final Object [] mPossibleValues;
    /**
     * Used by validate for lookups by equals and hashCode. It is empty when no list was given, so
     * a restricted constant without a list would accept no value.
     */
    private final Set mPossibleValuesAsSet;
    private final Class mValueType;
    private final boolean mConnectionOnly;
    /**
     * When true, validate also requires membership in the allowed values. DATA_VERIFICATION has a
     * list but passes false here, so any Boolean is accepted for it.
     */
    private final boolean mRestricted;
    /**
     * Across the constants declared here, at most one of the three scope flags is true for any
     * single constant.
     */
    private final boolean mSystemOnly;
    private final boolean mThreadOnly;

    /**
     * sValues is declared above the constants, so it is already initialized when the first
     * constant runs this constructor. Moving it below the constants would leave it null at that
     * point.
     */
    private JDBPropertyName(String asString, String configKey, Class valueType, Object [] possibleValues, boolean restricted, Object defaultValue, boolean connectionOnly, boolean systemOnly, boolean threadOnly)
    {
         mAsString = asString;
         mConfigKey = configKey;
         mValueType = valueType;
         mPossibleValues = possibleValues;
         mRestricted = restricted;
         mDefaultValue = defaultValue;
         mConnectionOnly = connectionOnly;
         mSystemOnly = systemOnly;
         mThreadOnly = threadOnly;
         // Copying the array into a HashSet turns validate's membership test into a hash lookup
         // rather than a linear scan.
         if ( mPossibleValues != null )
             mPossibleValuesAsSet = new HashSet(Arrays.asList(mPossibleValues));
         else
             mPossibleValuesAsSet = new HashSet();
         
         //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
         // jdbj_property_name metric
         //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
         Hashtable dimensions = new Hashtable();
         // The config key, not the display name, labels the metric, for example
         // "transactionTimeout".
         dimensions.put( "propertyName", mConfigKey );

         Server mgmtServer = null;
         Object mgmtServerLock = null;
         // Metric registration is attempted only when the "jde.home" system property is set.
         // Without it, mgmtServer stays null and no metric is registered.
         if ( (System.getProperty("jde.home")) != null ){
            mgmtServer = Server.getServer();
         }

         if ( mgmtServer != null ){
             // Every final field is already assigned at this point, so the instance handed to the
             // server is fully populated even though construction has not returned.
             mgmtServer.registerRuntimeMetric( this, dimensions, "jdbj_property_name" );
         }

         // Registration happens last and is keyed by display name. A second constant with the same
         // display name would replace the first in the map.
         sValues.put(asString, this);
    }

    public Object getDefaultValue()
    {
        // Callers must handle null, because several constants are built without a default.
        return mDefaultValue;
    }

    public String getConfigKey()
    {
        // Camel-case key such as "autoCommit", distinct from the display name returned by getName.
        return mConfigKey;
    }

    public Object [] getPossibleValues()
    {
        // Returns the same array passed to the constructor. It is null for constants built without
        // a list, for example the Integer-typed ones.
        return mPossibleValues;
    }

    public boolean isConnectionOnly()
    {
        // Set from the seventh constructor argument, for example true for AUTO_COMMIT and
        // RESULT_SET_SCROLLABLE.
        return mConnectionOnly;
    }

    public boolean isRestricted()
    {
        // True means validate accepts only values from the allowed list. For example,
        // TRANSACTION_ISOLATION accepts only its six strings.
        return mRestricted;
    }

    public boolean isSystemOnly()
    {
        // Set from the eighth constructor argument, for example true for the AS400 and cache-purge
        // constants.
        return mSystemOnly;
    }

    public boolean isThreadOnly()
    {
        // Set from the ninth constructor argument, and true only for CFR_AUDIT_INFO and
        // RUN_SCOPE_ID.
        return mThreadOnly;
    }

    public static JDBPropertyName [] getPropertyNames()
    {
        // The cast relies on sValues having been built with JDBPropertyName.class as its value
        // type. It only lists constants whose constructors have already run.
        return (JDBPropertyName [])sValues.getCachedValueArray();
    }

    public Class getValueType()
    {
        return mValueType;
    }

    public String getValueTypeString()
    {
        // Returns the fully qualified class name, for example "java.lang.Integer" for
        // TRANSACTION_TIMEOUT.
        return mValueType.getName();
    }

    ////////////////////////////////////////
    // readResolve method to preserve singleton property
    //////////////////////////////////////// 
    private Object readResolve() throws ObjectStreamException {
        // Deserialization creates a fresh copy; returning the registered constant with the same
        // display name lets callers keep comparing constants by identity.
        Object resolved = sValues.get(mAsString);
        // A stream naming a display name that is not registered is rejected rather than producing
        // a stray instance.
        if (resolved == null) throw new InvalidClassException("JDBPropertyName");
        return resolved;
    }


    public String toString()
    {
        // Returns the display name, which is also the sValues key, so toString output can be used
        // for reverse lookup.
        return mAsString;
    }

    public String getName()
    {
        // Same value as toString.
        return mAsString;
    }

    /**
     * Checks run in order: null, then type, then restriction. For example, on
     * TRANSACTION_ISOLATION, "serializable" passes every step and returns true. "Serializable"
     * fails the set test because String equality is case-sensitive, and an Integer fails the
     * isAssignableFrom check. For an unrestricted Integer constant such as RETRY_MAXIMUM, any
     * Integer, including a negative one, returns true.
     */
    public boolean validate(Object value)
    {
        // Is the value null?
        if ( value == null )
            return false;
        // Is the value of the right type?
        if ( !mValueType.isAssignableFrom(value.getClass()) )
            return false;
        // If it's not a restricted type, it's valid
        if ( !mRestricted )
            return true;
        // If the value is in the set of allowed values, it's valid
        if ( mPossibleValuesAsSet.contains(value) )
            return true;
        // Must not be valid
        return false;
    }
}
