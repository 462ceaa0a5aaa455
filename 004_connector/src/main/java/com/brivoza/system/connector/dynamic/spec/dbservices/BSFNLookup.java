/*
 * Looks up business-function metadata in two tables: F9860 object rows, which hold libraries and
 * modules, and F9862 member rows, which hold function names, data structures and the owning
 * module. Instances are cached per session id in a static map. Construction connects a database
 * access and stores it on the user session, and every query reads it back from there. Single-row
 * lookups return null or throw when nothing matches, while list lookups trim each string column
 * and build value objects. Searches take two steps: getBSFNResultSetFromF9860 or
 * getBSFNResultSetFromF9862 opens a filtered result set, and a getBSFN...Records method then reads
 * one batch of fetchsize rows and joins in the other table's columns.
 */
package com.brivoza.system.connector.dynamic.spec.dbservices;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.serviceobj.F9860;
import com.brivoza.database.services.serviceobj.F9862;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * BSFNLookup provides methods to look up BSFN information in F9860 and F9862.
 * F9860 holds information about Module. The actual Module is a BSFN objects
 * stored in a B Library. F9862 holds information about BSFN members. The B
 * Library is the Module, and the BSFN are the members of the Module.
 */
public class BSFNLookup {

	/**
	 * A UserSession to this BSFNLookup
	 */
	private UserSession mUserSession;
	/**
	 * A Map of BSFNLookup objects keyed by user session id
	 */
	private static Map bsfnLookupInstanceCache = new Hashtable();

	/**
	 * Constant for B LIBRARY
	 */
	private static final String BSFN_LIBRARY = "BL";

	/**
	 * Set by either constructor only outside SBF connector mode, so it stays null when the session
	 * is in that mode.
	 */
	private ObjectLookupService objectLookupService;

	/**
	 * Returns the cached BSFNLookup for an Interactive session id, creating it if needed.
	 * @param sessionID Interactive session id
	 * @return BSFNLookup for the session id
	 * @throws BSFNLookupFailureException
	 */
	public static BSFNLookup getInstance(int sessionID)
		throws BSFNLookupFailureException {

		BSFNLookup bsfnLookup = null;
		Integer sessionIDAsInteger = new Integer(sessionID);
		// The key is the boxed session id; removeInstance boxes the same int, so both methods
		// reach the same entry.
		bsfnLookup = (BSFNLookup) bsfnLookupInstanceCache.get(sessionIDAsInteger);
		if(bsfnLookup == null) {
			// On a miss the session comes from the Connector singleton. If the constructor throws,
			// nothing is cached, so the next call for that id tries again.
			UserSession userSession = Connector.getInstance().getUserSession(sessionID);
			bsfnLookup = new BSFNLookup(userSession);
			//make a new entry in the cache
			bsfnLookupInstanceCache.put(sessionIDAsInteger, bsfnLookup);
		}

		// Repeated calls for one id return the same object until removeInstance drops it.
		return bsfnLookup;
	}

	/**
	 * Removes a BSFNLookup from the cache.
	 * @param sessionID Interactive id
	 */
	public static void removeInstance(int sessionID) {
		Integer sessionIDAsInteger = new Integer(sessionID);
		// Removing an id that was never cached does nothing. After a removal, the next getInstance
		// builds a new lookup and so makes a new database connection.
		bsfnLookupInstanceCache.remove(sessionIDAsInteger);
	}

	/**
	 * Creates a new BSFNLookup from an AD session.
	 * @param userSession An AD session
	 * @throws BSFNLookupFailureException
	 */
	protected BSFNLookup(UserSession userSession) throws BSFNLookupFailureException {
		// Stored before the mode check because every query method reads its database access from
		// this session.
		mUserSession = userSession;
		// Database access is set up only outside SBF connector mode.
		if (!mUserSession.isSbfConnectorMode()) {
			try {
				Properties properties = new Properties();
				// One context object is used for both steps: it goes into the properties under
				// "session" for service discovery and into JDBSystem.connect.
				UserOCMContextSession ocmsession = new UserOCMContextSession(mUserSession);
				properties.put("session", ocmsession);
				// The lookup service has to be found first, because the connect call on the next
				// line takes it as an argument.
				objectLookupService = ObjectLookupServiceLoader.findService(properties);
				JDBDatabaseAccess userDBAccess = JDBSystem.connect(ocmsession, objectLookupService);
				// Stored on the session rather than on this object, so the query methods always
				// fetch the access through mUserSession.
				mUserSession.setUserDBAccess(userDBAccess);
			} catch (ServiceException e) {
				// Both failure kinds are wrapped in BSFNLookupFailureException with the cause
				// kept, so callers handle a single exception type.
				throw new BSFNLookupFailureException("Fail to initialize Object Lookup service" + e.getMessage(), e);
			} catch (JDBException e) {
				throw new BSFNLookupFailureException("Fail to connect to Oneworld Database " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Sets up the session's database access with the same steps as the one-argument constructor.
	 */
	protected BSFNLookup(UserSession userSession, String envSpec, String datasrc) throws BSFNLookupFailureException {
		mUserSession = userSession;
		// Database access is set up only outside SBF connector mode.
		if (!mUserSession.isSbfConnectorMode()) {
			try {
				Properties properties = new Properties();
				UserOCMContextSession ocmsession = new UserOCMContextSession(mUserSession);
				properties.put("session", ocmsession);
				objectLookupService = ObjectLookupServiceLoader.findService(properties);
				JDBDatabaseAccess userDBAccess = JDBSystem.connect(ocmsession, objectLookupService);
				mUserSession.setUserDBAccess(userDBAccess);
			} catch (ServiceException e) {
				throw new BSFNLookupFailureException("Fail to initialize Object Lookup service" + e.getMessage(), e);
			} catch (JDBException e) {
				throw new BSFNLookupFailureException("Fail to connect to Oneworld Database " + e.getMessage(), e);
			}
		}
	}

	/**
	 * getLibraryInfoByLibraryName queries F9860 by library name and returns a
	 * LibraryInfo object. The library name is the Object Name of the module
	 * (Object type B).
	 * @param libraryName name of B library or type 'BL' as stored in
	 * F9860 in column OBNM
	 * @return a populated LibraryInfo object
	 * @throws BSFNLookupFailureException
	 */
	public LibraryInfo getLibraryInfoByLibraryName(String libraryName) throws BSFNLookupFailureException {
		// Null is rejected with NullPointerException before any database work is done.
		if (libraryName == null) {
			throw new NullPointerException("libraryName");
		}
		LibraryInfo libraryInfo = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// The match must hold on both columns: OBNM equals the name and FUNO equals "BL". A
			// module row that shares the name is therefore not returned.
			JDBFieldMap sourceFieldMap = dbAccess.selectSingleRow(
				F9860.getInstance(),
				new JDBField[] { F9860.OBNM_FIELD, F9860.MD_FIELD },
				new JDBCompositeSelection(
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, libraryName),
					new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.EQ, BSFN_LIBRARY)),
				null);
			// No matching library gives null, not an exception.
			if (sourceFieldMap == null) {
				return null;
			}
			// Column values are trimmed before use, so a stored "LIB1  " becomes "LIB1".
			String obnm = sourceFieldMap.getString(F9860.OBNM_FIELD).trim();
			String md = sourceFieldMap.getString(F9860.MD_FIELD).trim();
			libraryInfo = new LibraryInfo(obnm, md);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch LibraryInfo " + e.getMessage(), e);
		}
		return libraryInfo;
	}

	/**
	 * 
	 * getLibraryInfoByModuleName queries F9860 and returns the LibraryInfo
	 * associated with the Module(type B) name.
	 * 
	 * @param moduleName name of Module
	 * @return LibraryInfo from PARDLL column
	 * @throws BSFNLookupFailureException
	 */
	public LibraryInfo getLibraryInfoByModuleName(String moduleName) throws BSFNLookupFailureException {
		if (moduleName == null) {
			throw new NullPointerException("moduleName");
		}
		LibraryInfo libraryInfo = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Filters on OBNM only, with no FUNO condition, so any F9860 row with that name can
			// match.
			JDBFieldMap sourceFieldMap =
				dbAccess.selectSingleRow(
					F9860.getInstance(),
					new JDBField[] { F9860.PARDLL_FIELD, F9860.MD_FIELD },
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, moduleName),
					null);
			if (sourceFieldMap == null) {
				return null;
			}
			String pardll = sourceFieldMap.getString(F9860.PARDLL_FIELD).trim();
			String md = sourceFieldMap.getString(F9860.MD_FIELD).trim();
			// The library name comes from PARDLL, the parent column, not from OBNM. For example,
			// module "M1" with PARDLL "LIB1" yields a LibraryInfo named "LIB1".
			libraryInfo = new LibraryInfo(pardll, md);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch LibraryInfo " + e.getMessage(), e);
		}
		return libraryInfo;
	}

	/**
	 * getLibraryInfos will query F9860 for F9860 records where the record is of
	 * type BL,indicating a B library. All BSFN Modules(type B) will be
	 * contained within the returned B libraries.
	 * 
	 * @return all B library records from F9860
	 * @throws BSFNLookupFailureException
	 */
	public LibraryInfo[] getLibraryInfos() throws BSFNLookupFailureException {
		LibraryInfo[] libraryInfos = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Selects every F9860 row whose FUNO is "BL", that is, every library row.
			JDBResultSet resultSet = dbAccess.select(
				F9860.getInstance(),
				new JDBField[] { F9860.OBNM_FIELD, F9860.MD_FIELD },
				new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.EQ, BSFN_LIBRARY),
				null);
			// The whole set is read in one call with batch size -1 and closed right after, so the
			// loop below works only on the array.
			JDBFieldMap[] sourceFieldMaps = resultSet.fetchNext(-1);
			resultSet.close();
			List libs = new Vector();
			for (int i = 0; i < sourceFieldMaps.length; i++) {
				String obnm = sourceFieldMaps[i].getString(F9860.OBNM_FIELD).trim();
				String md = sourceFieldMaps[i].getString(F9860.MD_FIELD).trim();
				libs.add(new LibraryInfo(obnm, md));
			}
			// No library rows gives a zero-length array, not null.
			libraryInfos = (LibraryInfo[]) libs.toArray(new LibraryInfo[0]);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch LibraryInfos " + e.getMessage(), e);
		}
		return libraryInfos;
	}

	/**
	 * 
	 * getModuleInfoByModuleName retrieves the ModuleInfo from F9860 by Module
	 * name.
	 * @param moduleName the name of a module(type B)
	 * @return ModuleInfo
	 * @throws BSFNLookupFailureException
	 */
	public ModuleInfo getModuleInfoByModuleName(String moduleName) throws BSFNLookupFailureException {
		if (moduleName == null) {
			throw new NullPointerException("moduleName");
		}
		ModuleInfo moduleInfo = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Looks up any F9860 row by object name. Only MD is used from the result.
			JDBFieldMap sourceFieldMap =
				dbAccess.selectSingleRow(
					F9860.getInstance(),
					new JDBField[] { F9860.OBNM_FIELD, F9860.MD_FIELD },
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, moduleName),
					null);
			if (sourceFieldMap == null) {
				return null;
			}
			String md = sourceFieldMap.getString(F9860.MD_FIELD).trim();
			// The module name in the result is the caller's argument as passed, not the trimmed
			// OBNM from the row.
			moduleInfo = new ModuleInfo(moduleName, md);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch ModuleInfo " + e.getMessage(), e);
		}
		return moduleInfo;
	}

	/**
	 * 
	 * getModuleInfoByBsfnMethod retrieves the ModuleInfo that the passed
	 * BSFN method belongs to.
	 * @param bsfnMethodName the BSFN method name
	 * @return ModuleInfo
	 * @throws BSFNLookupFailureException
	 */
	public ModuleInfo getModuleInfoByBsfnMethod(String bsfnMethodName) throws BSFNLookupFailureException {
		if (bsfnMethodName == null) {
			throw new NullPointerException("bsfnMethodName");
		}
		ModuleInfo moduleInfo = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Searches F9862 by function name; the member row carries the owning module's name in
			// OBNM.
			JDBFieldMap sourceFieldMap =
				dbAccess.selectSingleRow(
					F9862.getInstance(),
					new JDBField[] { F9862.OBNM_FIELD, F9862.MD_FIELD },
					new JDBFieldComparison(F9862.FCTNM_FIELD, JDBComparisonOp.EQ, bsfnMethodName),
					null);
			if (sourceFieldMap == null) {
				// Unlike the other single-row lookups, a missing row throws here instead of
				// returning null. This exception is not a JDBException, so the catch below lets it
				// pass unchanged.
				throw new BSFNLookupFailureException("Fail to fetch ModuleInfo. " + " Found <null>. ");
			}
			String obnm = sourceFieldMap.getString(F9862.OBNM_FIELD).trim();
			String md = sourceFieldMap.getString(F9862.MD_FIELD).trim();
			moduleInfo = new ModuleInfo(obnm, md);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch ModuleInfo: " + e.getMessage(), e);
		}
		return moduleInfo;
	}

	/**
	 * getModuleInfos returns the ModuleInfos for BSFN objects belonging to the
	 * passed B library
	 * @param libraryName B library name ie 'REPORTS'
	 * @return a satisfied array of ModuleInfos
	 */
	public ModuleInfo[] getModuleInfos(String libraryName) throws BSFNLookupFailureException {
		if (libraryName == null) {
			throw new NullPointerException("libaryName");
		}
		ModuleInfo[] moduleInfos = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Keeps rows whose parent library equals the name and leaves out rows typed "BL", so
			// only the library's members come back.
			JDBResultSet selectSet = dbAccess.select(
				F9860.getInstance(),
				new JDBField[] { F9860.OBNM_FIELD, F9860.MD_FIELD },
				new JDBCompositeSelection(
					new JDBFieldComparison(F9860.PARDLL_FIELD, JDBComparisonOp.EQ, libraryName),
					new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.NE, BSFN_LIBRARY)),
				null);
			// Reads rows one at a time until fetchNext returns null, instead of reading the whole
			// array at once as other methods do.
			JDBFieldMap sourceFieldMap = selectSet.fetchNext();

			List mInfos = new Vector();
			while (sourceFieldMap != null) {
				String obnm = sourceFieldMap.getString(F9860.OBNM_FIELD).trim();
				String md = sourceFieldMap.getString(F9860.MD_FIELD).trim();
				ModuleInfo mInfo = new ModuleInfo(obnm, md);
				mInfos.add(mInfo);
				sourceFieldMap = selectSet.fetchNext();
			}
			// Closed only after the loop, because the loop pulls rows from the open set.
			selectSet.close();
			// A library with no members gives a zero-length array.
			moduleInfos = (ModuleInfo[]) mInfos.toArray(new ModuleInfo[0]);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch ModuleInfos " + e.getMessage(), e);
		}
		return moduleInfos;
	}

	/**
	 * getBSFNMethodInfo returns a BSFNMethodInfo object by name.
	 * @param bsfnMethodName name of a BSFN method, eg. OW_GENERAL
	 * @return BSFNMethodInfo object from F9860 and F9862
	 * @throws BSFNLookupFailureException
	 */
	public BSFNMethodInfo getBSFNMethodInfo(String bsfnMethodName) throws BSFNLookupFailureException {
		if (bsfnMethodName == null) {
			throw new NullPointerException("bsfnMethodName");
		}
		BSFNMethodInfo mInfo = null;
		JDBFieldMap f9860FieldMap = null;
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// First step: the F9862 member row gives the module name (OBNM), MD and the data
			// structure name (DSTNM).
			JDBFieldMap sourceFieldMap =
				dbAccess.selectSingleRow(
					F9862.getInstance(),
					new JDBField[] {
						F9862.FCTNM_FIELD,
						F9862.OBNM_FIELD,
						F9862.MD_FIELD,
						F9862.DSTNM_FIELD },
					new JDBFieldComparison(F9862.FCTNM_FIELD, JDBComparisonOp.EQ, bsfnMethodName),
					null);
			if (sourceFieldMap == null) {
				// An unknown function name returns null before the second query runs.
				return null;
			}
			String obnm = sourceFieldMap.getString(F9862.OBNM_FIELD).trim();
			String md = sourceFieldMap.getString(F9862.MD_FIELD).trim();
			String dstnm = sourceFieldMap.getString(F9862.DSTNM_FIELD).trim();
			// Second step: the module's F9860 row, found by the OBNM from the first step, gives
			// the library (PARDLL), SY and SYR.
			f9860FieldMap =
				dbAccess.selectSingleRow(
					F9860.getInstance(),
					new JDBField[] {
						F9860.OBNM_FIELD,
						F9860.PARDLL_FIELD,
						F9860.SY_FIELD,
						F9860.SYR_FIELD },
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, obnm),
					null);
			String pardll = f9860FieldMap.getString(F9860.PARDLL_FIELD).trim();
			String sy = f9860FieldMap.getString(F9860.SY_FIELD).trim();
			String syr = f9860FieldMap.getString(F9860.SYR_FIELD).trim();

			// Joins the two rows: the function name is the caller's argument, and the other six
			// values are the trimmed columns from both tables.
			mInfo = new BSFNMethodInfo(bsfnMethodName, obnm, md, dstnm, pardll, sy, syr);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return mInfo;
	}

	/**
	 * getBSFNMethodInfosFromDSName will get the list of BSFNMethodInfos from
	 * F9862 for the passed Data Structure name.
	 * @param dataStructureName name of a bsfn member, eg. F86404W
	 * @return populated BSFNMethodInfo array with data from F9860 and F9862
	 * qualified by data structure name
	 * @throws BSFNLookupFailureException
	 */
	public BSFNMethodInfo[] getBSFNMethodInfosFromDSName(String dataStructureName)
		throws BSFNLookupFailureException {
		if (dataStructureName == null) {
			throw new NullPointerException("Data structure name");
		}
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
			// Collects every member that uses the given data structure; several functions can
			// share one.
			JDBResultSet resultSet = dbAccess.select(
                F9862.getInstance(),
                new JDBField[]
	                { F9862.FCTNM_FIELD, F9862.OBNM_FIELD, F9862.MD_FIELD,
						F9862.DSTNM_FIELD },
	                    new JDBFieldComparison(F9862.DSTNM_FIELD,
	                        JDBComparisonOp.EQ, dataStructureName), null);
			JDBFieldMap[] sourceFieldMaps = resultSet.fetchNext(-1);
			resultSet.close();
			List mInfos = new Vector();
			for (int i = 0; i < sourceFieldMaps.length; i++) {
				String obnm = sourceFieldMaps[i].getString(F9862.OBNM_FIELD).trim();
				String md = sourceFieldMaps[i].getString(F9862.MD_FIELD).trim();
				String fctnm = sourceFieldMaps[i].getString(F9862.FCTNM_FIELD).trim();
				// Runs one F9860 query per member row, so n matching members cost n+1 queries in
				// total.
				JDBFieldMap f9860FieldMap =
					dbAccess.selectSingleRow(
						F9860.getInstance(),
						new JDBField[] {
							F9860.OBNM_FIELD,
							F9860.PARDLL_FIELD,
							F9860.SY_FIELD,
							F9860.SYR_FIELD },
						new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, obnm),
						null);
				String pardll = f9860FieldMap.getString(F9860.PARDLL_FIELD).trim();
				String sy = f9860FieldMap.getString(F9860.SY_FIELD).trim();
				String syr = f9860FieldMap.getString(F9860.SYR_FIELD).trim();
				// The data structure name stored in each result is the caller's argument, not the
				// trimmed DSTNM column.
				BSFNMethodInfo mInfo = new BSFNMethodInfo(fctnm, obnm, md, dataStructureName, pardll, sy, syr);
				mInfos.add(mInfo);
			}
			// No matching members gives a zero-length array.
			return (BSFNMethodInfo[]) mInfos.toArray(new BSFNMethodInfo[0]);
			
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
	}

	/**
	 * Fetches BSFNMethodInfos by Module name
	 * @param moduleName name of a module
	 * @return BSFNMethodInfo array containing info for all
	 * methods in the passed module
	 * @throws BSFNLookupFailureException
	 */
	public BSFNMethodInfo[] getBSFNMethodInfos(String moduleName) throws BSFNLookupFailureException {
		if (moduleName == null) {
			throw new NullPointerException("moduleName");
		}
		try {
			JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();

			// Selects all members whose OBNM equals the module. OBNM itself is not selected,
			// because every row shares the caller's value.
			JDBResultSet resultSet = dbAccess.select(
				F9862.getInstance(),
				new JDBField[] {
					F9862.FCTNM_FIELD,
					F9862.MD_FIELD,
					F9862.DSTNM_FIELD },
				new JDBFieldComparison(F9862.OBNM_FIELD, JDBComparisonOp.EQ, moduleName),
				null);
			// Read in one call and closed before the F9860 query, so only one result set is open
			// at a time.
			JDBFieldMap[] sourceFieldMaps = resultSet.fetchNext(-1);
			resultSet.close();
			// One F9860 query serves every member, since all share the module named by the caller.
			// A module with no F9860 row gives an empty array.
			JDBFieldMap f9860FieldMap =
				dbAccess.selectSingleRow(
					F9860.getInstance(),
					new JDBField[] {
						F9860.OBNM_FIELD,
						F9860.PARDLL_FIELD,
						F9860.SY_FIELD,
						F9860.SYR_FIELD },
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, moduleName),
					null);
			if (f9860FieldMap == null) {
				return new BSFNMethodInfo[0];
			}
			String pardll = f9860FieldMap.getString(F9860.PARDLL_FIELD).trim();
			String sy = f9860FieldMap.getString(F9860.SY_FIELD).trim();
			String syr = f9860FieldMap.getString(F9860.SYR_FIELD).trim();

			List mInfos = new Vector();
			
			for (int i = 0; i < sourceFieldMaps.length; i++) {
				String fctnm = sourceFieldMaps[i].getString(F9862.FCTNM_FIELD).trim();
				String md = sourceFieldMaps[i].getString(F9862.MD_FIELD).trim();
				String dstnm = sourceFieldMaps[i].getString(F9862.DSTNM_FIELD).trim();
				// The module name, library and system codes are the same for every entry; only the
				// function name, MD and data structure vary per row.
				BSFNMethodInfo mInfo = new BSFNMethodInfo(fctnm, moduleName, md, dstnm, pardll, sy, syr);
				mInfos.add(mInfo);
			}
			return (BSFNMethodInfo[]) mInfos.toArray(new BSFNMethodInfo[0]);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
	}

	/**
	 * Each non-null argument adds a LIKE condition, and a null argument adds none. The result set
	 * is returned open for the caller to read, for example in batches through
	 * getBSFNMethodRecordsFromF9862.
	 */
	public JDBResultSet getBSFNResultSetFromF9862(String method, String product) throws BSFNLookupFailureException {
		JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
		JDBResultSet resultSet = null;
		JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
		try {
			if (method != null) {
				// Turns the '*' wildcard into SQL's '%', so "B4*" becomes "B4%" and matches every
				// function starting with "B4".
				method = method.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9862.FCTNM_FIELD, JDBComparisonOp.LIKE, method));
			}
			if (product != null) {
				product = product.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9862.MD_FIELD, JDBComparisonOp.LIKE, product));
			}
			resultSet = dbAccess.select(
				F9862.getInstance(),
				new JDBField[] {
					F9862.FCTNM_FIELD,
					F9862.MD_FIELD,
					F9862.OBNM_FIELD,
					F9862.DSTNM_FIELD },
				compositeSelection,
				null);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return resultSet;
	}

	/**
	 * The parameters map onto columns as follows: packageMethod filters OBNM, system filters
	 * PARDLL, sysRelease filters SY and filter filters SYR. Each one is skipped when null and '*'
	 * becomes '%'.
	 */
	public JDBResultSet getBSFNResultSetFromF9860(
		String packageMethod,
		String system,
		String sysRelease,
		String filter)
		throws BSFNLookupFailureException {
		JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();

		JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
		JDBResultSet resultSet = null;
		try {
			if (packageMethod != null) {
				packageMethod = packageMethod.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.LIKE, packageMethod));
			}
			if (system != null) {
				system = system.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9860.PARDLL_FIELD, JDBComparisonOp.LIKE, system));
			}
			if (sysRelease != null) {
				sysRelease = sysRelease.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9860.SY_FIELD, JDBComparisonOp.LIKE, sysRelease));
			}
			if (filter != null) {
				filter = filter.replace('*', '%');
				compositeSelection.addSelection(
					new JDBFieldComparison(F9860.SYR_FIELD, JDBComparisonOp.LIKE, filter));
			}
			// Added whatever the arguments are, so the set only ever holds rows whose FUNO is
			// "BSFN".
			compositeSelection.addSelection(
				new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.EQ, "BSFN"));
			// The four selected columns are the ones read by getBSFNRecordsFromF9860_F9862 and
			// getBSFNMethodRecordsFromF9860.
			resultSet = dbAccess.select(
				F9860.getInstance(),
				new JDBField[] {
					F9860.OBNM_FIELD,
					F9860.PARDLL_FIELD,
					F9860.SY_FIELD,
					F9860.SYR_FIELD },
				compositeSelection,
				null);
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return resultSet;
	}

	/**
	 * Joins a batch of F9860 rows with their F9862 members filtered by method and product. If a
	 * batch yields no members, it reads further batches until one does or the F9860 set runs out.
	 * The passed result set is left open, so the caller can call again for the next batch.
	 */
	public ArrayList getBSFNRecordsFromF9860_F9862(
		JDBResultSet resultSet,
		String method,
		String product,
		int fetchsize)
		throws BSFNLookupFailureException {
		JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
		JDBFieldMap[] allF9860Fieldmaps = null;
		JDBFieldMap[] allF9862Fieldmaps = null;
		JDBCompositeSelection allSelections = new JDBCompositeSelection();
		ArrayList mInfos = new ArrayList();
		JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
		HashMap f9860Map = new HashMap();
		BSFNMethodInfo mInfo = null;
		try {
			do { // process the F9860 rows in batches of fetchsize
				// Reads up to fetchsize module rows; with fetchsize 50, at most 50 modules are
				// joined in one pass. An empty array ends the loop.
				allF9860Fieldmaps = resultSet.fetchNext(fetchsize);
				if (allF9860Fieldmaps.length == 0) {
					break;
				}
				for (int i = 0; i < allF9860Fieldmaps.length; i++) {
					String pack = allF9860Fieldmaps[i].getString(F9860.OBNM_FIELD).trim();
					// Adds each module name as an OR alternative, so the single F9862 query covers
					// every module in the batch.
					allSelections.addSelection(
						JDBConjunctionOp.OR,
						new JDBFieldComparison(F9862.OBNM_FIELD, JDBComparisonOp.EQ, pack));
					String pardll = allF9860Fieldmaps[i].getString(F9860.PARDLL_FIELD).trim();
					String sy = allF9860Fieldmaps[i].getString(F9860.SY_FIELD).trim();
					String syr = allF9860Fieldmaps[i].getString(F9860.SYR_FIELD).trim();
					// Keeps the library, SY and SYR per module name so each F9862 row can be
					// completed without another query. A second row with the same name replaces
					// the first.
					f9860Map.put(pack, new BSFNMethodInfo(null, pack, null, null, pardll, sy, syr));
				}
				// The method and product filters use the same '*' to '%' conversion as
				// getBSFNResultSetFromF9862.
				if (method != null) {
					method = method.replace('*', '%');
					compositeSelection.addSelection(
						new JDBFieldComparison(F9862.FCTNM_FIELD, JDBComparisonOp.LIKE, method));
				}
				if (product != null) {
					product = product.replace('*', '%');
					compositeSelection.addSelection(
						new JDBFieldComparison(F9862.MD_FIELD, JDBComparisonOp.LIKE, product));
				}
				// Combines the OR list of module names with the method and product filters into
				// one selection for the F9862 query.
				allSelections = new JDBCompositeSelection(allSelections, compositeSelection);
				JDBResultSet f9862ResultSet = dbAccess.select(
					F9862.getInstance(),
					new JDBField[] {
						F9862.OBNM_FIELD,
						F9862.FCTNM_FIELD,
						F9862.MD_FIELD,
						F9862.DSTNM_FIELD },
					allSelections,
					null);
				// All matching members are read at once and the set is closed, so only the outer
				// F9860 set stays open.
				allF9862Fieldmaps = f9862ResultSet.fetchNext(-1);
				f9862ResultSet.close();
				for (int i = 0; i < allF9862Fieldmaps.length; i++) {
					String m = allF9862Fieldmaps[i].getString(F9862.FCTNM_FIELD).trim();
					String pack = allF9862Fieldmaps[i].getString(F9862.OBNM_FIELD).trim();
					String product1 = allF9862Fieldmaps[i].getString(F9862.MD_FIELD).trim();
					String dstnm = allF9862Fieldmaps[i].getString(F9862.DSTNM_FIELD).trim();
					// The F9862 row's trimmed module name is the key under which the F9860 values
					// were cached above.
					mInfo = (BSFNMethodInfo) f9860Map.get(pack);
					// Copies the library, system and reporting codes from the cached module entry
					// into each member result.
					mInfos.add(
						new BSFNMethodInfo(
							m,
							pack,
							product1,
							dstnm,
							mInfo.getLibraryName(),
							mInfo.getSystemCode(),
							mInfo.getReportingSystemCode()));
				} //for loop
			} while ((allF9862Fieldmaps.length <= 0) && (resultSet.hasMoreRows()));
			// keep fetching while no F9862 rows matched and F9860 rows remain
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return mInfos;
	}

	/**
	 * Reads a single batch of up to fetchsize F9860 rows and returns all their F9862 members, with
	 * no method or product filter. Calling it again on the same set gives the next batch.
	 */
	public ArrayList getBSFNMethodRecordsFromF9860(JDBResultSet resultSet, int fetchsize)
		throws BSFNLookupFailureException {
		JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
		JDBFieldMap[] allF9860Fieldmaps = null;
		JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
		ArrayList mInfos = new ArrayList();
		HashMap f9860Map = new HashMap();
		BSFNMethodInfo mInfo = null;
		try {
			allF9860Fieldmaps = resultSet.fetchNext(fetchsize);
			if (allF9860Fieldmaps.length == 0) {
				// An exhausted set returns an empty list without querying F9862, which lets a
				// caller loop until the list comes back empty.
				return mInfos;
			}
			for (int i = 0; i < allF9860Fieldmaps.length; i++) {
				String pack = allF9860Fieldmaps[i].getString(F9860.OBNM_FIELD).trim();
				// Each module in the batch becomes an OR alternative in the one F9862 selection.
				compositeSelection.addSelection(
					JDBConjunctionOp.OR,
					new JDBFieldComparison(F9862.OBNM_FIELD, JDBComparisonOp.EQ, pack));
				String pardll = allF9860Fieldmaps[i].getString(F9860.PARDLL_FIELD).trim();
				String sy = allF9860Fieldmaps[i].getString(F9860.SY_FIELD).trim();
				String syr = allF9860Fieldmaps[i].getString(F9860.SYR_FIELD).trim();
				f9860Map.put(pack, new BSFNMethodInfo(null, pack, null, null, pardll, sy, syr));
			}
			// The local variable now points to the new F9862 set. The caller's F9860 set is not
			// closed here and stays usable for the next batch.
			resultSet = dbAccess.select(
				F9862.getInstance(),
				new JDBField[] {
					F9862.OBNM_FIELD,
					F9862.FCTNM_FIELD,
					F9862.MD_FIELD,
					F9862.DSTNM_FIELD },
				compositeSelection,
				null);
			JDBFieldMap[] allF9862Fieldmaps = resultSet.fetchNext(-1);
			// Closes only the F9862 set opened in this method.
			resultSet.close();
			for (int i = 0; i < allF9862Fieldmaps.length; i++) {
				String m = allF9862Fieldmaps[i].getString(F9862.FCTNM_FIELD).trim();
				String pack = allF9862Fieldmaps[i].getString(F9862.OBNM_FIELD).trim();
				String product = allF9862Fieldmaps[i].getString(F9862.MD_FIELD).trim();
				String dstnm = allF9862Fieldmaps[i].getString(F9862.DSTNM_FIELD).trim();
				// Completes each member with the library and codes cached from its module's F9860
				// row.
				mInfo = (BSFNMethodInfo) f9860Map.get(pack);
				mInfos.add(
					new BSFNMethodInfo(
						m,
						pack,
						product,
						dstnm,
						mInfo.getLibraryName(),
						mInfo.getSystemCode(),
						mInfo.getReportingSystemCode()));
			} //for loop

		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return mInfos;
	}

	/**
	 * Reads up to fetchsize rows from an F9862 set, such as the one from
	 * getBSFNResultSetFromF9862, and completes each row with its module's F9860 values.
	 */
	public ArrayList getBSFNMethodRecordsFromF9862(JDBResultSet resultSet, int fetchsize)
		throws BSFNLookupFailureException {
		JDBDatabaseAccess dbAccess = mUserSession.getUserDBAccess();
		JDBFieldMap[] allF9862Fieldmaps = null;
		ArrayList mInfos = new ArrayList();
		try {
			allF9862Fieldmaps = resultSet.fetchNext(fetchsize);
			// An empty batch skips the loop and returns an empty list.
			for (int i = 0; i < allF9862Fieldmaps.length; i++) {
				String m = allF9862Fieldmaps[i].getString(F9862.FCTNM_FIELD).trim();
				String pack = allF9862Fieldmaps[i].getString(F9862.OBNM_FIELD).trim();
				String product = allF9862Fieldmaps[i].getString(F9862.MD_FIELD).trim();
				String dstnm = allF9862Fieldmaps[i].getString(F9862.DSTNM_FIELD).trim();
				// Makes one single-row F9860 query per member, so a batch of 20 rows costs 20
				// extra queries.
				JDBFieldMap f9860FieldMap =
					dbAccess.selectSingleRow(
						F9860.getInstance(),
						new JDBField[] {
							F9860.OBNM_FIELD,
							F9860.PARDLL_FIELD,
							F9860.SY_FIELD,
							F9860.SYR_FIELD },
						new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, pack),
						null);
				String pardll = f9860FieldMap.getString(F9860.PARDLL_FIELD).trim();
				String sy = f9860FieldMap.getString(F9860.SY_FIELD).trim();
				String syr = f9860FieldMap.getString(F9860.SYR_FIELD).trim();
				// Argument order matches the other builders: function, module, MD, data structure,
				// library, SY, SYR.
				mInfos.add(new BSFNMethodInfo(m, pack, product, dstnm, pardll, sy, syr));
			} //for loop
		} catch (JDBException e) {
			throw new BSFNLookupFailureException("Fail to fetch BSFNMethodInfo " + e.getMessage(), e);
		}
		return mInfos;
	}
}
