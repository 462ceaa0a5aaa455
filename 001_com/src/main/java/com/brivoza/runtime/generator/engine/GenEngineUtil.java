package com.brivoza.runtime.generator.engine;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F9860;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDATEXT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lookups the engines share: the object librarian (F9860) for applications and their system
 * codes, the function detail (F9862) and form information (F9865) tables, and the form text specs.
 */
public class GenEngineUtil
{
    /**
     * A shared boxed zero.
     */
    public static final Long LONG_ZERO = Long.valueOf(0L);

    /** Object librarian object type of an interactive application. */
    private static final String APPL = "APPL";
    /** System code of the objects that only run on the Windows client. */
    private static final String WINDOWS_ONLY_SYSTEM_CODE = "88";
    /** The language code of the base language. */
    private static final String BASE_LANGUAGE = "  ";

    private static final JDBTable TABLE_F9860 = new JDBTable("F9860");
    private static final JDBTable TABLE_F9862 = new JDBTable("F9862");
    private static final JDBField F9862_FUNCTION_NAME = new JDBField(TABLE_F9862, "FCTNM");
    private static final JDBField F9862_OBJECT_NAME = new JDBField(TABLE_F9862, "OBNM");
    private static final JDBTable TABLE_F9865 = new JDBTable("F9865");
    private static final JDBField F9865_FORM_NAME = new JDBField(TABLE_F9865, "FMNM");
    private static final JDBField F9865_OBJECT_NAME = new JDBField(TABLE_F9865, "OBNM");

    /** Which business functions are NERs, by function name. */
    private final Map mNERs = new ConcurrentHashMap();

    /** @return the log text of a language code: "BASE" for the base language. */
    public static String getLogLangStr(String language)
    {
        // Null, empty or blank (such as the base language "  ") gives "BASE".
        return (null == language || language.trim().length() == 0) ? "BASE" : language.trim();
    }

    /**
     * @return the system code of the application, from the object librarian.
     * @throws JavaGenException OBJECT_DOES_NOT_EXIST_IN_F9860 if the application is not there.
     */
    public static String fetchSystemCodeForApp(Generator gen, String appName) throws JavaGenException
    {
        JDBFieldMap row = fetchObject(gen, appName);
        if (null == row)
        {
            throw new JavaGenException(JavaGenErrorCode.OBJECT_DOES_NOT_EXIST_IN_F9860, appName);
        }
        // Trimmed; "" when the column is null or cannot be read.
        return getTrimmed(row, F9860.SY_FIELD);
    }

    /** @return the object librarian type of the object (APPL, UBE, TC ...), or "" if it is not there. */
    public static String fetchObjectType(Generator gen, String objectName) throws JavaGenException
    {
        JDBFieldMap row = fetchObject(gen, objectName);
        // Gives "" both when the object is missing and when its type column is empty.
        return null == row ? "" : getTrimmed(row, F9860.FUNO_FIELD);
    }

    /**
     * @return true when the object librarian holds the application as an interactive application
     *         that does not run on the Windows client only (system code 88).
     */
    public static boolean isValidApp(Generator gen, String appName) throws JavaGenException
    {
        // An APPL with system code 88 gives false, and so does a missing object.
        JDBFieldMap row = fetchObject(gen, appName);
        return null != row
               && APPL.equals(getTrimmed(row, F9860.FUNO_FIELD))
               && !WINDOWS_ONLY_SYSTEM_CODE.equals(getTrimmed(row, F9860.SY_FIELD));
    }

    /**
     * Fills the two vectors with the interactive applications of the system code and the system code
     * of each, in name order.
     */
    public static void fetchAppsForSystemCode(Generator gen, String systemCode, Vector appNames, Vector systemCodes)
    {
        fetchObjectsForSystemCode(gen, systemCode, APPL, appNames, systemCodes);
    }

    /**
     * Fills the two vectors with the object librarian objects of the type and system code and the
     * system code of each, in name order.
     */
    public static void fetchObjectsForSystemCode(Generator gen, String systemCode, String objectType, Vector appNames, Vector systemCodes)
    {
        JDBDatabaseAccess db = gen.getEnv().getDBConnection();
        JDBCompositeSelection where = new JDBCompositeSelection(
                new JDBFieldComparison(F9860.SY_FIELD, JDBComparisonOp.EQ, systemCode.trim()),
                JDBConjunctionOp.AND,
                new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.EQ, objectType));
        JDBResultSet rs = null;
        try
        {
            rs = db.select(TABLE_F9860, new JDBField[] { F9860.OBNM_FIELD, F9860.SY_FIELD }, where,
                           new JDBSortField(F9860.OBNM_FIELD, JDBSortDirection.ASCENDING));
            // Each row adds one name and one code, so the two vectors stay index-aligned. Rows are
            // appended; the vectors are not cleared first.
            for (JDBFieldMap row = rs.fetchNext(); null != row; row = rs.fetchNext())
            {
                appNames.add(getTrimmed(row, F9860.OBNM_FIELD));
                systemCodes.add(getTrimmed(row, F9860.SY_FIELD));
            }
        }
        catch (JDBException e)
        {
            // On a failure the vectors keep the rows read so far, and nothing is thrown.
            Logger.writeErrorLog("Fetching the " + objectType + " objects of system code " + systemCode + " failed", e);
        }
        finally
        {
            close(rs);
        }
    }

    /**
     * @return the names of all the applications in the form specs, in name order.
     */
    public static NID[] fetchAllAppNames(JDESpecAccess fdaSpecAccess, Generator generator) throws JavaGenException
    {
        // The TreeSet drops duplicates and sorts, so an application with many forms appears once.
        TreeSet names = new TreeSet();
        JDESpecResultSet rs = null;
        try
        {
            // Every form record is read; the key then takes each record's application name.
            FDASPECPrimarySpecKey all = (FDASPECPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.FDASPEC, 1);
            FDASPECPrimarySpecKey key = (FDASPECPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.FDASPEC, 1);
            rs = fdaSpecAccess.select(all);
            while (rs.hasNext())
            {
                IMetaDataObject spec = rs.fetchNext().getMetaDataObject();
                // Only form records count.
                if (((IFDA) spec).getFDARecord() instanceof IFDAForm)
                {
                    key.setFromSpec(spec);
                    names.add(String.valueOf(key.getApplicationName()).trim());
                }
            }
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "Fetching all application names from FDASPEC");
        }
        finally
        {
            if (null != rs)
            {
                try
                {
                    // A failure to close is logged, not thrown, so it neither replaces the result
                    // nor hides the exception being thrown.
                    rs.close();
                }
                catch (Exception e)
                {
                    Logger.writeErrorLog("Error closing the FDASPEC result set: " + e.getMessage());
                }
            }
        }
        // The array keeps the TreeSet's name order.
        NID[] result = new NID[names.size()];
        int i = 0;
        for (Object name : names)
        {
            result[i++] = new NID((String) name);
        }
        return result;
    }

    /**
     * @return the text the key selects (the key fields that are set select it), in the key's
     *         language or else in the base language; "" when there is none.
     * @param keyCount the number of key fields the caller set.
     */
    public String fetchFdaText(JDESpecAccess fdaTextAccess, FDATEXTPrimarySpecKey key, int keyCount) throws JDESpecException
    {
        JDESpecData data = fdaTextAccess.selectSingle(key);
        if (null == data)
        {
            // The fallback changes the caller's key: after the call its language is the base
            // language.
            key.setLanguage(new com.drarirex.pt.e1.base.metadata.types.Language(BASE_LANGUAGE));
            data = fdaTextAccess.selectSingle(key);
        }
        if (null == data)
        {
            return "";
        }
        String text = ((IFDATEXT) data.getMetaDataObject()).getFDATextString();
        // Never null.
        return null == text ? "" : text;
    }

    /**
     * @return true when the business function is a named event rule (NER): the object that holds
     *         it, in the function detail table, is an NER object (named N...).
     */
    public boolean isBSFNaNER(String functionName, JDBDatabaseAccess db)
    {
        // The trimmed name is the cache key.
        String name = functionName.trim();
        Boolean known = (Boolean) mNERs.get(name);
        if (null != known)
        {
            // A cached answer is returned, false included, without querying.
            return known.booleanValue();
        }
        boolean ner = false;
        JDBResultSet rs = null;
        try
        {
            rs = db.select(TABLE_F9862, new JDBField[] { F9862_OBJECT_NAME },
                           new JDBFieldComparison(F9862_FUNCTION_NAME, JDBComparisonOp.EQ, name), null);
            // Only the first matching row is looked at.
            JDBFieldMap row = rs.fetchNext();
            if (null != row)
            {
                // A function not found in the table is cached as false.
                ner = getTrimmed(row, F9862_OBJECT_NAME).startsWith("N");
            }
        }
        catch (JDBException e)
        {
            Logger.writeErrorLog("Looking up the object of business function " + name + " failed: " + e.getMessage());
            // A failed lookup returns false without caching, so the next call queries again.
            return false;
        }
        finally
        {
            close(rs);
        }
        mNERs.put(name, Boolean.valueOf(ner));
        return ner;
    }

    /**
     * @return the application the form belongs to, from the form information table, or "" if it is
     *         not found.
     */
    public String findAppForForm(Generator gen, String formName)
    {
        // A null or blank form name returns "" without a query.
        if (null == formName || formName.trim().length() == 0)
        {
            return "";
        }
        JDBResultSet rs = null;
        try
        {
            rs = gen.getEnv().getDBConnection().select(TABLE_F9865, new JDBField[] { F9865_OBJECT_NAME },
                    new JDBFieldComparison(F9865_FORM_NAME, JDBComparisonOp.EQ, formName.trim()), null);
            JDBFieldMap row = rs.fetchNext();
            // Only the first matching row is used.
            return null == row ? "" : getTrimmed(row, F9865_OBJECT_NAME);
        }
        catch (JDBException e)
        {
            Logger.writeErrorLog("Looking up the application of form " + formName + " failed: " + e.getMessage());
            // A failed lookup also gives "", just like a form that is not found.
            return "";
        }
        finally
        {
            close(rs);
        }
    }

    /** @return the object librarian row of the object, or null if there is none. */
    private static JDBFieldMap fetchObject(Generator gen, String objectName) throws JavaGenException
    {
        JDBResultSet rs = null;
        try
        {
            rs = gen.getEnv().getDBConnection().select(TABLE_F9860,
                    new JDBField[] { F9860.OBNM_FIELD, F9860.SY_FIELD, F9860.FUNO_FIELD },
                    new JDBFieldComparison(F9860.OBNM_FIELD, JDBComparisonOp.EQ, objectName.trim()), null);
            // Only the first matching row is returned; null when there is none.
            return rs.fetchNext();
        }
        catch (JDBException e)
        {
            // A database failure is thrown, unlike a missing row, which gives null.
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "F9860 " + objectName);
        }
        finally
        {
            close(rs);
        }
    }

    private static String getTrimmed(JDBFieldMap row, JDBField field)
    {
        try
        {
            String value = row.getString(field);
            // A null column gives "".
            return null == value ? "" : value.trim();
        }
        catch (JDBException e)
        {
            // A read failure also gives "", so callers cannot tell an empty column from an
            // unreadable one.
            return "";
        }
    }

    /**
     * Closes a result set, if any; a failure to close it is logged.
     */
    public static void close(JDBResultSet rs)
    {
        // A null result set is ignored.
        if (null != rs)
        {
            try
            {
                rs.close();
            }
            catch (JDBException e)
            {
                Logger.writeErrorLog("Error closing a result set: " + e.getMessage());
            }
        }
    }
}
