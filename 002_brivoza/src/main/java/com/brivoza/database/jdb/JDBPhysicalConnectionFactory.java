/*
 * Builds the chain of JDBPhysicalAccess layers used to run database work for one object. A
 * text-search business view gets a TextSearchPhysicalConnection wrapped in sort-index handling.
 * Every other object gets a connection from the connection manager, wrapped in this order: retry,
 * transform, optional audit-record, trigger, optional data-validation and optional audit-status.
 * Before the first chain is built, static text-search settings are loaded: F9860 is checked for an
 * F95820A entry, then the search URL and the maximum result counts are read from F95820A. These
 * settings live in static fields shared by every instance, and sesPropLoaded stops later calls
 * from loading them again.
 */
package com.brivoza.database.jdb;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBBusinessViewSource;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.audit.JDBAuditRecordAccess;
import com.brivoza.database.impl.audit.JDBAuditStatusAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessFactory;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.datavalidation.JDBDataValidateAccess;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.retry.JDBRetryAccess;
import com.brivoza.database.impl.sortindex.JDBSortIndexAccess;
import com.brivoza.database.impl.transform.JDBTransformAccess;
import com.brivoza.database.impl.trigger.JDBTriggerAccess;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.Session;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.e1.textsearch.TextSearchPhysicalConnection;

/**
 * Instances hold per-session collaborators used to build each chain, while the static fields hold
 * text-search settings shared across all instances.
 */
public class JDBPhysicalConnectionFactory implements JDBPhysicalAccessFactory
{
    //----------
    // Class Constants and Fields
    //----------
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectorImpl.class);

    /**
     * The text-search branch of loadSESProperties runs only when verityOrSES equals this constant.
     */
    private static final char TEXT_SEARCH_SES = 'S';

    //----------
    // Instance fields
    //----------
    private JDBConnectionManager mConnectionManager;
    private SpecMap mSpecMap;
    private Session mSession;
    /**
     * Passed to both the transform and the trigger layers, so it affects currency handling in
     * both.
     */
    private boolean mCurrencyEnvironment;
    private ObjectLookupService mObjectLookupService;
    /**
     * When null, neither audit layer is added to the chain. The audit-record and audit-status
     * layers are both skipped.
     */
    private JDBDatabaseAccess mServiceDatabaseAccess;

    /**
     * Compared against TEXT_SEARCH_SES in loadSESProperties to decide whether the URL is rewritten
     * and the maximum results are loaded.
     */
    private static char verityOrSES = TEXT_SEARCH_SES;

    /**
     * Stays null until verifySearchEngine finds a configuration row. loadSESProperties may then
     * rewrite it, and it is passed to every TextSearchPhysicalConnection.
     */
    private static String sesURL = null;

    /**
     * Set only at the very end of loadSESProperties. If loading throws, the flag stays false and
     * the next newPhysicalAccess call tries again.
     */
    private static boolean sesPropLoaded = false;

    /**
     * Keys are a business view name joined directly to a data item name (for example "V1" and "D1"
     * give "V1D1"), plus the single key "DEFAULT". Values are Integer limits. This one static map
     * is handed to every text-search connection.
     */
    private static Map MAX_RESULTS_MAP = new HashMap();

    private static Class mClassTextSearchPhysicalConn;

    private static Constructor[] mConstructorTextSearchPhysicalConn;

    private static boolean isClassLoaded = false;

    /*
     * Creates a physical connection factory for the passed in connection
     * parameters.
     * <b>throws</b> JDBException An error occurred
     */
    public JDBPhysicalConnectionFactory(Session session,
                                        JDBConnectionManager connectionManager, SpecMap sm,
                                        boolean enableCurrencyCodeTransformation,
                                        ObjectLookupService objectLookupService,
                                        JDBDatabaseAccess serviceDatabaseAccess)
                                                                                throws JDBException
    {
        // Only stores the collaborators: no connection is opened and nothing is checked here.
        // mServiceDatabaseAccess may be null, which leaves the audit layers out of every chain
        // this factory builds.
        mSession = session;
        mConnectionManager = connectionManager;
        mSpecMap = sm;
        mCurrencyEnvironment = enableCurrencyCodeTransformation;
        mServiceDatabaseAccess = serviceDatabaseAccess;
        mObjectLookupService = objectLookupService;

    }

    /*
     * Factory method for creating the appropriate physical connection.
     */
    public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle,
                                               DatabaseDataSource dataSource,
                                               JDBDatabaseObject object, String accessID)
                                                                                         throws JDBException
    {

        // The settings are loaded with this call's handle, lookup service, session and manager.
        // Because the flag is checked before loading starts, two threads arriving together can
        // both run the load.
        if (!sesPropLoaded)
            loadSESProperties(handle, mObjectLookupService, mSession, mConnectionManager);

        // The text search business view is a special case. It bypasses all the
        // physical connection work.
        if (object instanceof JDBBusinessView
                && (((JDBBusinessView)object).getSource() == JDBBusinessViewSource.TEXT_SEARCH))
        {
            // No DatabaseSignon is fetched for text search. The connection gets the user's
            // language, the data source name, the shared sesURL and the shared maximum-results
            // map.
            JDBPhysicalAccess physicalConnection = new TextSearchPhysicalConnection(handle,
                                                                                    mSpecMap,
                                                                                    mSession.getUserEnv()
                                                                                            .getUserLanguage(),
                                                                                    dataSource.getName(),
                                                                                    sesURL,
                                                                                    MAX_RESULTS_MAP);

            // Returns straight away, so text-search views never get the retry, transform, audit,
            // trigger or validation layers.
            return new JDBSortIndexAccess(handle, physicalConnection, mSpecMap);
        }

        // The signon comes from the session for this data source and is used both to open the
        // connection and by the retry layer.
        DatabaseSignon databaseSignon = mSession.getDatabaseSignon(dataSource);
        // The raw connection is kept in its own variable because the transform and both audit
        // layers take it as a separate argument, besides the chain they wrap.
        JDBPhysicalAccess physical = mConnectionManager.getConnection(handle, dataSource,
                                                                      databaseSignon,
                                                                      mObjectLookupService);

        // Wrap with retry handling
        JDBPhysicalAccess top = new JDBRetryAccess(handle, physical, databaseSignon);

        // Transform native codes to business codes post-execution
        top = new JDBTransformAccess(handle, top, mSpecMap, dataSource, physical,
                                     mCurrencyEnvironment, mObjectLookupService);
        // Each new wrapper wraps the previous top, so calls enter at the layer added last. With
        // auditing and validation on, the order from outside in is audit status, data validation,
        // triggers, audit record, transform, retry, then the physical connection.
        if (mServiceDatabaseAccess != null)
        {
            // Write audit records
            top = new JDBAuditRecordAccess(mServiceDatabaseAccess, handle, top, mSpecMap, physical,
                                           mSession, mObjectLookupService);
        }

        // Add triggers
        top = new JDBTriggerAccess(handle, top, mCurrencyEnvironment, mSpecMap, mSession,
                                   new DatabaseDataSource[] { dataSource });
        // Read from the handle on every call, so validation can differ between handles built by
        // the same factory.
        if (handle.getConnectionProperty(JDBPropertyName.DATA_VERIFICATION).getBoolean())
            top = new JDBDataValidateAccess(handle, top, mSpecMap);

        // Added last, so audit status is the outermost layer and sees every call before all other
        // layers.
        if (mServiceDatabaseAccess != null)
        {
            // Write audit status
            top = new JDBAuditStatusAccess(mServiceDatabaseAccess, handle, top, mSpecMap, physical,
                                           mSession, mObjectLookupService);
        }

        // The caller gets the outermost layer. Closing or calling through it passes inward through
        // each wrapper.
        return top;
    }

    /*
     * <b>see>JDBPhysicalAccessFactory#newPhysicalAccess</b>
     */
    public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle hdl,
                                               DatabaseDataSource[] multiSource,
                                               JDBDatabaseObject obj, String accessID)
                                                                                      throws JDBException
    {

        // Builds the same chain as the single-source method. Only multiSource[0] is used for the
        // text-search name, the signon, the connection and the transform layer. An empty array
        // throws ArrayIndexOutOfBoundsException at the first index.
        if (!sesPropLoaded)
            loadSESProperties(hdl, mObjectLookupService, mSession, mConnectionManager);

        // The text search business view is a special case. It bypasses all the
        // physical connection work.
        if (obj instanceof JDBBusinessView
                && (((JDBBusinessView)obj).getSource() == JDBBusinessViewSource.TEXT_SEARCH))
        {
            JDBPhysicalAccess physicalConnection = new TextSearchPhysicalConnection(hdl, mSpecMap,
                                                                                    mSession.getUserEnv()
                                                                                            .getUserLanguage(),
                                                                                    multiSource[0].getName(),
                                                                                    sesURL,
                                                                                    MAX_RESULTS_MAP);

            return new JDBSortIndexAccess(hdl, physicalConnection, mSpecMap);
        }

        DatabaseSignon databaseSignon = mSession.getDatabaseSignon(multiSource[0]);

        // Unlike the single-source method, the trigger layer below receives the whole multiSource
        // array rather than a one-element array.
        JDBPhysicalAccess physical = mConnectionManager.getConnection(hdl, multiSource[0],
                                                                      databaseSignon,
                                                                      mObjectLookupService);

        // Wrap with retry handling
        JDBPhysicalAccess top = new JDBRetryAccess(hdl, physical, databaseSignon);

        // Transform native codes to business codes post-execution
        top = new JDBTransformAccess(hdl, top, mSpecMap, multiSource[0], physical,
                                     mCurrencyEnvironment, mObjectLookupService);
        if (mServiceDatabaseAccess != null)
        {
            // Write audit records
            top = new JDBAuditRecordAccess(mServiceDatabaseAccess, hdl, top, mSpecMap, physical,
                                           mSession, mObjectLookupService);
        }

        // Add triggers
        top = new JDBTriggerAccess(hdl, top, mCurrencyEnvironment, mSpecMap, mSession, multiSource);

        // Same per-handle data-verification check as the single-source method.
        if (hdl.getConnectionProperty(JDBPropertyName.DATA_VERIFICATION).getBoolean())
            top = new JDBDataValidateAccess(hdl, top, mSpecMap);

        // As in the single-source method, audit status becomes the outermost layer when service
        // database access is present.
        if (mServiceDatabaseAccess != null)
        {
            // Write audit status
            top = new JDBAuditStatusAccess(mServiceDatabaseAccess, hdl, top, mSpecMap, physical,
                                           mSession, mObjectLookupService);
        }

        return top;
    }

    /*
     * Checks whether F95820A is registered in the Object Librarian (F9860).
     * Returns 'Y' if it is, 'N' otherwise.
     */
    private static char verifyF95820AExistsinOL(JDBCondensedAccessHandle hdl,
                                                ObjectLookupService objectLookupService,
                                                Session session, JDBConnectionManager connMgr)
                                                                                             throws DataSourceNotFoundException,
                                                                                             JDBException
    {
        // Stays 'N' unless the select returns at least one row.
        char flag = 'N';
        // Looking up a table with no mapped data source throws DataSourceNotFoundException, which
        // loadSESProperties turns into a JDBException.
        DatabaseDataSource f95820aDataSource = objectLookupService.getDatabaseDataSource("F9860",
                                                                                         ObjectType.TABLE);

        DatabaseSignon f95820aDatabaseSignon = session.getDatabaseSignon(f95820aDataSource);
        // Uses the three-argument getConnection, without the object lookup service that the main
        // chain passes.
        JDBPhysicalAccess f95820AExistsPhysical = connMgr.getConnection(hdl, f95820aDataSource,
                                                                        f95820aDatabaseSignon);

        JDBTable jdbTable = new JDBTable("F9860");

        JDBSelectParameters selectParameter = new JDBSelectParameters(jdbTable);
        // The object name is padded with trailing blanks to ten characters. An equality match
        // therefore depends on the stored SIOBNM value having the same padding.
        JDBFieldComparison selection = new JDBFieldComparison("SIOBNM", JDBComparisonOp.EQ,
                                                              new SQLObject("F95820A   ",
                                                                            Types.VARCHAR));
        selectParameter.setSelection(selection);
        JDBResultSet results = f95820AExistsPhysical.select(selectParameter);
        // Only whether a row exists matters; no row is fetched.
        if (results.hasMoreRows())
        {
            // Both branches close the result set and the connection before the flag is returned.
            results.close();
            f95820AExistsPhysical.close();
            flag = 'Y';
            if (sE1Logger.isDebug())
                sE1Logger.debug(23, "F95820A exist in Object Librarian table.", null, null, null);
        }
        else
        {
            results.close();
            f95820AExistsPhysical.close();
            // The warning is logged whenever the entry is missing, whether or not debug is on.
            sE1Logger.warn(23, "F95820A does not exist in Object Librarian table. "
                + "Apply ESU JL17983 for business view text search(SES) capability.", null, null,
                           null);
            if (sE1Logger.isDebug())
                sE1Logger.debug(23, "F95820A does not exist in Object Librarian table.", null,
                                null, null);
        }
        return flag;
    }

    /*
     * Reads the search engine URL from the F95820A configuration row,
     * if the table exists in the database.
     */
    private static void verifySearchEngine(JDBCondensedAccessHandle hdl,
                                           ObjectLookupService objectLookupService,
                                           Session session, JDBConnectionManager connMgr)
                                                                                         throws JDBException
    {

        JDBResultSet resSet = null;
        JDBTable F95820Atable = null;

        try
        {
            // A missing data source mapping is caught below and rethrown as JDBException with
            // INVALID_DATASOURCE_PARAMETERS.
            DatabaseDataSource f95820aSources = objectLookupService.getDatabaseDataSource("F95820A",
                                                                                         ObjectType.TABLE);

            DatabaseSignon databaseSignon = session.getDatabaseSignon(f95820aSources);

            JDBPhysicalAccess f95820PhysicalConnection = connMgr.getConnection(hdl, f95820aSources,
                                                                               databaseSignon);

            F95820Atable = new JDBTable("F95820A");

            // Registration in F9860 is checked separately. This step checks that the table is
            // actually present in the database, and returns without querying it if not.
            boolean doesF95820ATableExistInDatabase = f95820PhysicalConnection.doesTableExist(F95820Atable);

            if (doesF95820ATableExistInDatabase)
            {
                JDBSelectParameters config_selection = new JDBSelectParameters(F95820Atable);
                config_selection.setFields(new JDBField[] { new JDBField("TPTXTSEURL"),
                                                           new JDBField("TPTXTENGSL") });
                // Configuration rows with TPTXTPRTYP equal to 0 hold the URL. The same row type
                // supplies the DEFAULT entry in loadMaxResults.
                config_selection.setSelection(new JDBFieldComparison("TPTXTPRTYP", JDBComparisonOp.EQ,
                                                                     new SQLObject(new Integer("0"),
                                                                                   Types.INTEGER)));
                resSet = f95820PhysicalConnection.select(config_selection);
                // Only the first matching row is read. If no row matches, sesURL keeps its earlier
                // value, which is null on the first load.
                if (resSet.hasMoreRows())
                {
                    JDBFieldMap configFieldMap = resSet.fetchNext();
                    // Cast straight to String; a null column value leaves sesURL null, and the
                    // rewrite step then skips it.
                    sesURL = (String)configFieldMap.getValue("TPTXTSEURL");
                }
                resSet.close();
            }
            else if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "F95820A does not exist in database", null, null, null);
            }

            // Closed whether or not the table existed.
            f95820PhysicalConnection.close();
        }
        catch (DataSourceNotFoundException dnfe)
        {
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, dnfe,
                                   dnfe.getMessage());
        }
    }

    /**
     * Runs the checks in order: Object Librarian registration, then the URL, then the URL rewrite,
     * then the maximum results. When F95820A is not registered, nothing is read from it and sesURL
     * stays as it was.
     */
    private static void loadSESProperties(JDBCondensedAccessHandle hdl,
                                          ObjectLookupService objectLookupService,
                                          Session session, JDBConnectionManager connMgr)
                                                                                        throws JDBException
    {

        boolean isF95820AExist = false;

        // Verify F95820A Exists in ObjectLibrarian
        try
        {
            // Only 'Y' counts as present; any other return value is treated as absent.
            if (verifyF95820AExistsinOL(hdl, objectLookupService, session, connMgr) == 'Y')
                isF95820AExist = true;
        }
        catch (DataSourceNotFoundException dnfe)
        {
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, dnfe,
                                   dnfe.getMessage());
        }

        // Reads the search URL only when the table is registered, which avoids querying an
        // unregistered table.
        if (isF95820AExist)
            verifySearchEngine(hdl, objectLookupService, session, connMgr);

        // The URL is rewritten and the limits are loaded only when verityOrSES equals
        // TEXT_SEARCH_SES.
        if (verityOrSES == TEXT_SEARCH_SES)
        {
            // Replace whatever follows "/search/" in the URL with the
            // OracleSearch query path.
            if (sesURL != null && sesURL.indexOf("/search/") > 0)
            {
                // Keeps everything before the first "/search/" and adds a fixed query path, so
                // "prefix/search/anything" becomes "prefix/search/query/OracleSearch". The indexOf
                // > 0 test leaves a URL that starts with "/search/", or lacks it, unchanged.
                sesURL = sesURL.substring(0, sesURL.indexOf("/search/"));
                sesURL = sesURL + "/search/query/" + "OracleSearch";
            }

            // The limits need the table to be registered, the same as the URL lookup.
            if (isF95820AExist)
                loadMaxResults(hdl, objectLookupService, session, connMgr);

        }
        // Reached only when every earlier step succeeded, so an exception leaves loading to be
        // retried.
        sesPropLoaded = true;
    }

    /*
     * Loads the maximum results values for text search business views
     * from F95820A, per business view and data item plus a default.
     */
    private static void loadMaxResults(JDBCondensedAccessHandle hdl,
                                       ObjectLookupService objectLookupService, Session session,
                                       JDBConnectionManager connMgr)
                                                                    throws JDBException
    {

        // Fills MAX_RESULTS_MAP from two queries on F95820A: row type 1 supplies per-view,
        // per-item limits and row type 0 supplies the default. Entries are added to the static map
        // and never removed.
        JDBResultSet resSet = null;
        JDBTable F95820Atable = null;

        try
        {
            DatabaseDataSource f95820aSources = objectLookupService.getDatabaseDataSource("F95820A",
                                                                                         ObjectType.TABLE);

            DatabaseSignon databaseSignon = session.getDatabaseSignon(f95820aSources);

            JDBPhysicalAccess f95820PhysicalConnection = connMgr.getConnection(hdl, f95820aSources,
                                                                               databaseSignon);

            F95820Atable = new JDBTable("F95820A");

            boolean doesF95820ATableExistInDatabase = f95820PhysicalConnection.doesTableExist(F95820Atable);

            if (doesF95820ATableExistInDatabase)
            {
                JDBSelectParameters config_selection = new JDBSelectParameters(F95820Atable);
                // The same field list serves both queries. The type-0 query reads only TPTXTMAX.
                config_selection.setFields(new JDBField[] { new JDBField("TPTXTBSVW"),
                                                           new JDBField("TPTXTDAT"),
                                                           new JDBField("TPTXTMAX") });
                // Load stored values.
                config_selection.setSelection(new JDBFieldComparison("TPTXTPRTYP", JDBComparisonOp.EQ,
                                                                     new SQLObject(new Integer("1"),
                                                                                   Types.INTEGER)));

                // Every type-1 row adds one entry. A repeated view-and-item pair overwrites the
                // earlier value, so the last row returned wins.
                resSet = f95820PhysicalConnection.select(config_selection);
                while (resSet.hasMoreRows())
                {
                    JDBFieldMap configFieldMap = resSet.fetchNext();
                    String businessViewName = (String)configFieldMap.getValue("TPTXTBSVW");
                    String dataItemName = (String)configFieldMap.getValue("TPTXTDAT");
                    // TPTXTMAX is expected as a BigDecimal. intValue drops any fraction, so 250.7
                    // becomes 250, and wraps values outside the int range.
                    int maxResults = ((BigDecimal)configFieldMap.getValue("TPTXTMAX")).intValue();
                    // The view and item names are joined with no separator, so "V1" and "D1" are
                    // stored under "V1D1".
                    MAX_RESULTS_MAP.put(businessViewName + dataItemName, new Integer(maxResults));
                }
                resSet.close();
                // Reuses the same select parameters with only the selection changed to row type 0.
                config_selection.setSelection(new JDBFieldComparison("TPTXTPRTYP", JDBComparisonOp.EQ,
                                                                     new SQLObject(new Integer("0"),
                                                                                   Types.INTEGER)));
                resSet = f95820PhysicalConnection.select(config_selection);
                while (resSet.hasMoreRows())
                {
                    JDBFieldMap configFieldMap = resSet.fetchNext();
                    int maxResults = ((BigDecimal)configFieldMap.getValue("TPTXTMAX")).intValue();
                    // Every type-0 row writes the same "DEFAULT" key, so with several rows the
                    // last one fetched sets the default.
                    MAX_RESULTS_MAP.put("DEFAULT", new Integer(maxResults));
                }
                resSet.close();
            }
            else if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "F95820A does not exist in database", null, null, null);
            }

            // The connection is closed whether or not the table existed.
            f95820PhysicalConnection.close();
        }
        catch (DataSourceNotFoundException dnfe)
        {
            // Turns a missing data source mapping into the same JDBException used by the other
            // loaders.
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, dnfe,
                                   dnfe.getMessage());
        }

    }

}
