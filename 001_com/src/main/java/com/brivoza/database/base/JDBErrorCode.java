/*
 * Defines a fixed set of database error codes as typed constants, each built once during class
 * initialization from a string key and the bundle returned by JDBResourceBundle.getBundle(). The
 * private constructor records every new constant in the static sValues map under its key, so after
 * initialization the map holds exactly the constants declared here. getResourceKey and toString
 * expose that key. readResolve uses the map to swap a deserialized copy for the constant with the
 * same key, so identity comparisons still hold after serialization. The map must exist before the
 * first constant is built, and the textual order of the static fields ensures that.
 */
package com.brivoza.database.base;

import com.brivoza.util.exception.FoundationErrorCode;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so no other code can subclass it or
 * create instances. Apart from the constants below, new objects can only come from
 * deserialization, and readResolve replaces those with the matching constant.
 */
public final class JDBErrorCode extends FoundationErrorCode {

   /**
    * Maps each key to its constant. Only the constructor writes to it, during static
    * initialization, and afterwards only readResolve reads it. It is declared before every
    * constant because static initializers run in textual order. If it were moved below them, it
    * would still be null when the first constructor calls put, and class initialization would fail
    * with a NullPointerException. A repeated key would make put replace the earlier entry, and
    * readResolve would then return the later constant for both.
    */
   private static Map sValues = new HashMap();

   /**
    * Holds the key string that serves as the lookup key in sValues and as the value returned by
    * getResourceKey and toString. readResolve reads this field from the deserialized copy to find
    * the registered constant.
    */
   private final String mResourceKey;

   /**
    * Passes the key to the superclass twice, with the bundle from JDBResourceBundle.getBundle()
    * between the two. It then registers this instance, only after mResourceKey is set, so the map
    * never holds an entry whose key field is unset. Every call comes from a static field
    * initializer below, so all registration finishes during class initialization. The JVM runs
    * that initialization once under its own lock, so later readers of the unsynchronized HashMap
    * see the completed map.
    */
   private JDBErrorCode(String key) {
      super(key, JDBResourceBundle.getBundle(), key);
      mResourceKey = key;
      sValues.put(mResourceKey, this);
   }


   /**
    * Returns the string given to the constructor. For example, COLUMN_NOT_FOUND returns
    * "COLUMN_NOT_FOUND".
    */
   public String getResourceKey() {
      return mResourceKey;
   }


   /**
    * Replaces the inherited toString with the bare key, so logging or string concatenation shows
    * only the code name, such as INTERNAL_ERROR.
    */
   public String toString() {
      return mResourceKey;
   }

   /**
    * Serialization hook: after an instance is read from a stream, the object returned here takes
    * its place. Looking up the deserialized key in sValues gives the canonical constant, so ==
    * checks against the static fields keep working. Reading sValues also triggers class
    * initialization if it has not happened yet, so all constants are registered before the lookup
    * runs.
    */
   private Object readResolve() throws ObjectStreamException {
      Object obj = sValues.get(mResourceKey);
      // A key with no registered constant means the stream names a code this class does not
      // declare. Reading then fails with InvalidClassException instead of returning an
      // unregistered instance that no == check could match.
      if (obj == null) {
         throw new InvalidClassException("JDBErrorCode");
      }
      return obj;
   }


   /**
    * This is the first constructor call, and sValues already exists by this point. Each constant's
    * key is spelled exactly like its field name. sValues and readResolve match on the key, not the
    * field, so changing a key string changes which serialized values resolve to that constant.
    */
   public static final JDBErrorCode AGGREGATE_FUNCTION_COLUMNLIST_GROUPBY =
      new JDBErrorCode("AGGREGATE_FUNCTION_COLUMNLIST_GROUPBY");

   public static final JDBErrorCode AGGREGATE_FUNCTION_COUNT_NOT_APPLY_LOB_COLUMN =
      new JDBErrorCode("AGGREGATE_FUNCTION_COUNT_NOT_APPLY_LOB_COLUMN");

   public static final JDBErrorCode AGGREGATE_FUNCTION_MIX_WITHOUT_GROUPBY =
      new JDBErrorCode("AGGREGATE_FUNCTION_MIX_WITHOUT_GROUPBY");

   public static final JDBErrorCode AGGREGATE_FUNCTION_NOT_APPLY_UPDATABLE_RESULTSET =
      new JDBErrorCode("AGGREGATE_FUNCTION_NOT_APPLY_UPDATABLE_RESULTSET");

   public static final JDBErrorCode AGGREGATE_FUNCTION_ORDERBY =
      new JDBErrorCode("AGGREGATE_FUNCTION_ORDERBY");

   public static final JDBErrorCode AMBIGUOUS_FIELD =
      new JDBErrorCode("AMBIGUOUS_FIELD");

   public static final JDBErrorCode BOOTSTRAP_CONNECTION_NOT_CLOSEABLE =
      new JDBErrorCode("BOOTSTRAP_CONNECTION_NOT_CLOSEABLE");

   public static final JDBErrorCode BOOTSTRAP_ERROR =
      new JDBErrorCode("BOOTSTRAP_ERROR");

   public static final JDBErrorCode BOOTSTRAP_SESSION_ENVIRONMENT_NOT_SPECIFIED =
      new JDBErrorCode("BOOTSTRAP_SESSION_ENVIRONMENT_NOT_SPECIFIED");

   public static final JDBErrorCode BOOTSTRAP_SESSION_PASSWORD_NOT_SPECIFIED =
      new JDBErrorCode("BOOTSTRAP_SESSION_PASSWORD_NOT_SPECIFIED");

   public static final JDBErrorCode BOOTSTRAP_SESSION_USER_NOT_SPECIFIED =
      new JDBErrorCode("BOOTSTRAP_SESSION_USER_NOT_SPECIFIED");

   public static final JDBErrorCode BOOTSTRAP_SPEC_CONNECTION_NOT_SPECIFIED =
      new JDBErrorCode("BOOTSTRAP_SPEC_CONNECTION_NOT_SPECIFIED");

   public static final JDBErrorCode BSFN_CALLOBJECT_ERROR =
      new JDBErrorCode("BSFN_CALLOBJECT_ERROR");

   public static final JDBErrorCode BSVW_SPEC_INSERTFROMSELECT_ERROR =
      new JDBErrorCode("BSVW_SPEC_INSERTFROMSELECT_ERROR");

   public static final JDBErrorCode BSVW_NO_KEY_SELECTION =
      new JDBErrorCode("BSVW_NO_KEY_SELECTION");

   public static final JDBErrorCode BUSINESS_UNIT_SECURITY_VIOLATION =
      new JDBErrorCode("BUSINESS_UNIT_SECURITY_VIOLATION");

   public static final JDBErrorCode COLUMN_NOT_FOUND =
      new JDBErrorCode("COLUMN_NOT_FOUND");

   public static final JDBErrorCode COLUMN_SECURITY_VIOLATION =
      new JDBErrorCode("COLUMN_SECURITY_VIOLATION");

   public static final JDBErrorCode CONNECTION_MANAGER_BOOT_ERROR =
      new JDBErrorCode("CONNECTION_MANAGER_BOOT_ERROR");

   public static final JDBErrorCode CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED =
      new JDBErrorCode("CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED");

   public static final JDBErrorCode CURSOR_NOT_ON_ROW =
      new JDBErrorCode("CURSOR_NOT_ON_ROW");

   public static final JDBErrorCode DATABASE_CONNECT_FAILED =
      new JDBErrorCode("DATABASE_CONNECT_FAILED");

   public static final JDBErrorCode DATABASE_META_DATA_NOT_FOUND =
      new JDBErrorCode("DATABASE_META_DATA_NOT_FOUND");

   public static final JDBErrorCode DATABASE_OBJECT_TYPE_NOT_VALID =
      new JDBErrorCode("DATABASE_OBJECT_TYPE_NOT_VALID");

   public static final JDBErrorCode DATA_SOURCE_NOT_FOUND =
      new JDBErrorCode("DATA_SOURCE_NOT_FOUND");

   public static final JDBErrorCode DEFAULT_REMOTE_TRANCONTEXT_GET_FAILED  =
      new JDBErrorCode("DEFAULT_REMOTE_TRANCONTEXT_GET_FAILED");

   public static final JDBErrorCode DUPLICATE_FIELD =
      new JDBErrorCode("DUPLICATE_FIELD");

   public static final JDBErrorCode DUPLICATE_KEY_ERROR =
      new JDBErrorCode("DUPLICATE_KEY_ERROR");

   public static final JDBErrorCode ERROR_CODE_NOT_VALID =
      new JDBErrorCode("ERROR_CODE_NOT_VALID");

   public static final JDBErrorCode EVEREST_TYPE_NOT_SUPPORTED =
      new JDBErrorCode("EVEREST_TYPE_NOT_SUPPORTED");

   public static final JDBErrorCode FETCH_SIZE_NOT_VALID =
      new JDBErrorCode("FETCH_SIZE_NOT_VALID");

   public static final JDBErrorCode FIELD_NOT_VALID =
      new JDBErrorCode("FIELD_NOT_VALID");

   public static final JDBErrorCode FIELD_TYPE_NOT_VALID =
      new JDBErrorCode("FIELD_TYPE_NOT_VALID");

   public static final JDBErrorCode FIELD_VALIDATION_FAILED =
      new JDBErrorCode("FIELD_VALIDATION_FAILED");

   public static final JDBErrorCode FOR_UPDATE_SUPPORTED_ON_SINGLE_TABLES =
      new JDBErrorCode("FOR_UPDATE_SUPPORTED_ON_SINGLE_TABLES");

   public static final JDBErrorCode FOREIGN_KEY_ERROR =
      new JDBErrorCode("FOREIGN_KEY_ERROR");

   public static final JDBErrorCode F98BLOB_KEY_LIMIT_EXCEEDED =
      new JDBErrorCode("F98BLOB_KEY_LIMIT_EXCEEDED");

   public static final JDBErrorCode GROUPBY_NOT_APPLY_UPDATABLE_RESULTSET =
      new JDBErrorCode("GROUPBY_NOT_APPLY_UPDATABLE_RESULTSET");

   public static final JDBErrorCode HAS_MORE_ROWS_INVALID_FOR_RESULT_SET =
      new JDBErrorCode("HAS_MORE_ROWS_INVALID_FOR_RESULT_SET");

   public static final JDBErrorCode INCORRECT_CONVERSION_TO_DBFORMAT =
      new JDBErrorCode("INCORRECT_CONVERSION_TO_DBFORMAT");

   public static final JDBErrorCode INCORRECT_CONVERSION_TO_OWFORMAT =
      new JDBErrorCode("INCORRECT_CONVERSION_TO_OWFORMAT");

   public static final JDBErrorCode INCORRECT_CONVERSION_TO_PHYSICAL_FORMAT =
      new JDBErrorCode("INCORRECT_CONVERSION_TO_PHYSICAL_FORMAT");

   public static final JDBErrorCode INCORRECT_STANDALONE_CONVERSION_TO_DBFORMAT =
      new JDBErrorCode("INCORRECT_STANDALONE_CONVERSION_TO_DBFORMAT");

   public static final JDBErrorCode INCORRECT_STANDALONE_CONVERSION_TO_OWFORMAT =
      new JDBErrorCode("INCORRECT_STANDALONE_CONVERSION_TO_OWFORMAT");

   public static final JDBErrorCode INDEX_FIELDMAP_INCOMPATIBLE =
      new JDBErrorCode("INDEX_FIELDMAP_INCOMPATIBLE");

   public static final JDBErrorCode INEQUAL_SELECT_COLS_FROM_UNION_TABLES =
      new JDBErrorCode("INEQUAL_SELECT_COLS_FROM_UNION_TABLES");

   public static final JDBErrorCode INSERT_FROM_SELECT_AGGREGATE_NOTSUPPORT =
      new JDBErrorCode("INSERT_FROM_SELECT_AGGREGATE_NOTSUPPORT");

   public static final JDBErrorCode INSERT_FROM_SELECT_GROUPBY_NOTSUPPORT =
      new JDBErrorCode("INSERT_FROM_SELECT_GROUPBY_NOTSUPPORT");

   public static final JDBErrorCode INSTALL_OCMMANAGER_ERROR =
      new JDBErrorCode("INSTALL_OCMMANAGER_ERROR");

   /**
    * Because toString returns the key, concatenating this constant into a message yields the text
    * INTERNAL_ERROR.
    */
   public static final JDBErrorCode INTERNAL_ERROR =
      new JDBErrorCode("INTERNAL_ERROR");

   public static final JDBErrorCode INVALID_21CFR_CONFIG_CODE =
      new JDBErrorCode("INVALID_21CFR_CONFIG_CODE");

   public static final JDBErrorCode INVALID_COLUMN_INDEX =
      new JDBErrorCode("INVALID_COLUMN_INDEX");

   public static final JDBErrorCode INVALID_CONNECTION_PARAMETERS =
      new JDBErrorCode("INVALID_CONNECTION_PARAMETERS");

   public static final JDBErrorCode INVALID_COMPARISON_OP =
      new JDBErrorCode("INVALID_COMPARISON_OP");

   public static final JDBErrorCode INVALID_COMPARISON_OPERATOR_FOR_NULLS =
      new JDBErrorCode("INVALID_COMPARISON_OPERATOR_FOR_NULLS");

   public static final JDBErrorCode INVALID_CONVERSION =
      new JDBErrorCode("INVALID_CONVERSION");

   public static final JDBErrorCode INVALID_DATASOURCE_PARAMETERS =
      new JDBErrorCode("INVALID_DATASOURCE_PARAMETERS");

   public static final JDBErrorCode INVALID_DATASOURCE_TYPE =
      new JDBErrorCode("INVALID_DATASOURCE_TYPE");

   public static final JDBErrorCode INVALID_DML_CONFLICT_AUDIT_CONFIG =
      new JDBErrorCode("INVALID_DML_CONFLICT_AUDIT_CONFIG");

   public static final JDBErrorCode INVALID_AUDIT_TABLE_DATASOURCE =
      new JDBErrorCode("INVALID_AUDIT_TABLE_DATASOURCE");
   
   public static final JDBErrorCode INVALID_INDEX_PASSED =
      new JDBErrorCode("INVALID_INDEX_PASSED");

   public static final JDBErrorCode INVALID_JDBGROUPBY_IMPLEMENTATION =
      new JDBErrorCode("INVALID_JDBGROUPBY_IMPLEMENTATION");

   public static final JDBErrorCode INVALID_JDBSELECTION_IMPLEMENTATION =
      new JDBErrorCode("INVALID_JDBSELECTION_IMPLEMENTATION");

   public static final JDBErrorCode INVALID_JDBSORT_IMPLEMENTATION =
      new JDBErrorCode("INVALID_JDBSORT_IMPLEMENTATION");

   public static final JDBErrorCode INVALID_REQUEST_TYPE =
      new JDBErrorCode("INVALID_REQUEST_TYPE");

   public static final JDBErrorCode JDBCDRIVER_NOT_FOUND =
      new JDBErrorCode("JDBCDRIVER_NOT_FOUND");

   public static final JDBErrorCode JDENET_PORT_NOT_FOUND =
      new JDBErrorCode("JDENET_PORT_NOT_FOUND");

   public static final JDBErrorCode JOIN_TYPE_NOT_SUPPORTED =
      new JDBErrorCode("JOIN_TYPE_NOT_SUPPORTED");

   public static final JDBErrorCode JOIN_TABLE_NOT_IN_JOIN_SELECTION =
      new JDBErrorCode("JOIN_TABLE_NOT_IN_JOIN_SELECTION");

   public static final JDBErrorCode JOURNAL_STARTED =
      new JDBErrorCode("JOURNAL_STARTED");

   public static final JDBErrorCode JOURNAL_STARTED_FAILURE =
      new JDBErrorCode("JOURNAL_STARTED_FAILURE");

   public static final JDBErrorCode LONG_DATA_IN_WHERE =
      new JDBErrorCode("LONG_DATA_IN_WHERE");

   public static final JDBErrorCode LOST_CONNECTION =
      new JDBErrorCode("LOST_CONNECTION");

   public static final JDBErrorCode MISSING_CONFIG_SECTION =
      new JDBErrorCode("MISSING_CONFIG_SECTION");

   public static final JDBErrorCode MS_SQL_QUERY_TIMEOUT =
      new JDBErrorCode("MS_SQL_QUERY_TIMEOUT");

   public static final JDBErrorCode NO_DUPLICATE_RESULTSET_NOT_SUPPORTED =
      new JDBErrorCode("NO_DUPLICATE_RESULTSET_NOT_SUPPORTED");

   public static final JDBErrorCode NO_FIELDS_IN_MULTI_TABLE_QUERY =
      new JDBErrorCode("NO_FIELDS_IN_MULTI_TABLE_QUERY");

   public static final JDBErrorCode NO_PATHCODE_IN_F00941  = 
      new JDBErrorCode("NO_PATHCODE_IN_F00941");

   public static final JDBErrorCode N0_SET_CLAUSE_FOR_UPDATE =
      new JDBErrorCode("N0_SET_CLAUSE_FOR_UPDATE");

   public static final JDBErrorCode NO_TABLE_IN_MULTI_TABLE_QUERY_FIELD =
      new JDBErrorCode("NO_TABLE_IN_MULTI_TABLE_QUERY_FIELD");

   public static final JDBErrorCode NO_TOKEN_AVAILABLE =
      new JDBErrorCode("NO_TOKEN_AVAILABLE");

   public static final JDBErrorCode NO_VALID_SECURITY_ENTRIES =
      new JDBErrorCode("NO_VALID_SECURITY_ENTRIES");

   public static final JDBErrorCode OBJECT_IS_CLOSED =
      new JDBErrorCode("OBJECT_IS_CLOSED");
   
   public static final JDBErrorCode OBJECT_LOOKUP_SERVICE_CREATE_FAILED =
      new JDBErrorCode("OBJECT_LOOKUP_SERVICE_CREATE_FAILED");

   public static final JDBErrorCode OCM_DEFAULT_ENTRY_NOT_FOUND =
      new JDBErrorCode("OCM_DEFAULT_ENTRY_NOT_FOUND");
      
   public static final JDBErrorCode OPERATION_NOT_SUPPORTED =
      new JDBErrorCode("OPERATION_NOT_SUPPORTED");

   public static final JDBErrorCode OPERATION_NOT_SUPPORT_BY_STUB =
      new JDBErrorCode("OPERATION_NOT_SUPPORT_BY_STUB");

   public static final JDBErrorCode OPERATION_WAS_CANCELED =
      new JDBErrorCode("OPERATION_WAS_CANCELED");

   public static final JDBErrorCode ORACLE_TNSNAMES_ENTRY_NOT_FOUND =
      new JDBErrorCode("ORACLE_TNSNAMES_ENTRY_NOT_FOUND");

   public static final JDBErrorCode ORACLE_TNSNAMES_FILE_NOT_FOUND =
      new JDBErrorCode("ORACLE_TNSNAMES_FILE_NOT_FOUND");

   public static final JDBErrorCode ORACLE_TNSNAMES_NOT_LOADED =
      new JDBErrorCode("ORACLE_TNSNAMES_NOT_LOADED");

   public static final JDBErrorCode ORACLE_TNSNAMES_PATH_INVALID =
      new JDBErrorCode("ORACLE_TNSNAMES_PATH_INVALID");

   public static final JDBErrorCode ORDERBY_COL_NOT_IN_UNION_SELECT =
      new JDBErrorCode("ORDERBY_COL_NOT_IN_UNION_SELECT");

   public static final JDBErrorCode OUTER_JOIN_LIMIT_ON_TABLES_EXCEEDED =
      new JDBErrorCode("OUTER_JOIN_LIMIT_ON_TABLES_EXCEEDED");

   public static final JDBErrorCode OUTER_JOIN_LIMIT_EXCEEDED_FOR_NON_ORACLE =
      new JDBErrorCode("OUTER_JOIN_LIMIT_EXCEEDED_FOR_NON_ORACLE");

   public static final JDBErrorCode OUTER_JOIN_CRITERIA_IS_AMBIGUOUS =
      new JDBErrorCode("OUTER_JOIN_CRITERIA_IS_AMBIGUOUS");

   public static final JDBErrorCode PARAMS_NOT_VALID_FOR_INSERTFROMSELECT =
      new JDBErrorCode("PARAMS_NOT_VALID_FOR_INSERTFROMSELECT");

   public static final JDBErrorCode PARAMETERMARKER_NOT_SET =
      new JDBErrorCode("PARAMETERMARKER_NOT_SET");

   public static final JDBErrorCode PARSE_ERROR =
      new JDBErrorCode("PARSE_ERROR");

   public static final JDBErrorCode PARSE_ERROR_UNEXPECTED_END =
      new JDBErrorCode("PARSE_ERROR_UNEXPECTED_END");

   public static final JDBErrorCode PARSE_ERROR_UNEXPECTED_TOKEN =
      new JDBErrorCode("PARSE_ERROR_UNEXPECTED_TOKEN");

   public static final JDBErrorCode PRIMARY_KEY_NOT_FETCHED_FOR_AS400BLOB =
      new JDBErrorCode("PRIMARY_KEY_NOT_FETCHED_FOR_AS400BLOB");

   /**
    * Worked example: a stream holding this code carries the key "QUERY_TIMED_OUT". readResolve
    * finds that key in sValues and returns this very constant, so a caller's comparison with
    * JDBErrorCode.QUERY_TIMED_OUT using == is true after the round trip.
    */
   public static final JDBErrorCode QUERY_TIMED_OUT =
      new JDBErrorCode("QUERY_TIMED_OUT");

   public static final JDBErrorCode RESULT_SET_NOT_SCROLLABLE =
      new JDBErrorCode("RESULT_SET_NOT_SCROLLABLE");
   public static final JDBErrorCode RESULT_SET_NOT_UPDATABLE =
         new JDBErrorCode("RESULT_SET_NOT_UPDATABLE");

   public static final JDBErrorCode RESULT_SET_TIMED_OUT =
      new JDBErrorCode("RESULT_SET_TIMED_OUT");

   public static final JDBErrorCode ROW_DATA_NO_LONGER_AVAILABLE =
      new JDBErrorCode("ROW_DATA_NO_LONGER_AVAILABLE");

   public static final JDBErrorCode RUNTIME_PROPERTY_NOT_VALID =
      new JDBErrorCode("RUNTIME_PROPERTY_NOT_VALID");

   public static final JDBErrorCode RUNTIME_PROPERTY_IS_SYSTEM_ONLY =
      new JDBErrorCode("RUNTIME_PROPERTY_IS_SYSTEM_ONLY");

   public static final JDBErrorCode SECURITY_ENTRY_RANGE_NOT_VALID =
      new JDBErrorCode("SECURITY_ENTRY_RANGE_NOT_VALID");

   public static final JDBErrorCode SECURITY_ENTRY_VALUE_NOT_VALID =
      new JDBErrorCode("SECURITY_ENTRY_VALUE_NOT_VALID");

   public static final JDBErrorCode SECURITY_ERROR =
      new JDBErrorCode("SECURITY_ERROR");

   /**
    * The key differs from SECURITY_ERROR only by its suffix. HashMap compares whole strings with
    * equals, so the two codes stay separate entries and resolve to separate constants.
    */
   public static final JDBErrorCode SECURITY_ERROR2 =
      new JDBErrorCode("SECURITY_ERROR2");
   
   public static final JDBErrorCode SELECTION_TYPE_NOT_SUPPORTED =
      new JDBErrorCode("SELECTION_TYPE_NOT_SUPPORTED");

   public static final JDBErrorCode SESSION_NOT_SIGNED_ON =
      new JDBErrorCode("SESSION_NOT_SIGNED_ON");

   public static final JDBErrorCode SERVICE_PUT_MULTIPLE_ROWS_EXIST =
      new JDBErrorCode("SERVICE_PUT_MULTIPLE_ROWS_EXIST");

   public static final JDBErrorCode SIGNON_INFO_NOT_FOUND =
      new JDBErrorCode("SIGNON_INFO_NOT_FOUND");

   public static final JDBErrorCode SPEC_IS_CORRUPTED =
      new JDBErrorCode("SPEC_IS_CORRUPTED");

   public static final JDBErrorCode SPEC_NOT_FOUND =
      new JDBErrorCode("SPEC_NOT_FOUND");

   public static final JDBErrorCode SPEC_NOT_FOUND_WITH_TYPE =
      new JDBErrorCode("SPEC_NOT_FOUND_WITH_TYPE");

   public static final JDBErrorCode SQL_EXCEPTION_OCCURRED =
      new JDBErrorCode("SQL_EXCEPTION_OCCURRED");

   public static final JDBErrorCode STEMPLATE_INPUT_TYPE_INVALID =
      new JDBErrorCode("STEMPLATE_INPUT_TYPE_INVALID");

   public static final JDBErrorCode STEMPLATE_WHERE_INVALID_COMPARISON =
      new JDBErrorCode("STEMPLATE_WHERE_INVALID_COMPARISON");

   public static final JDBErrorCode STEMPLATE_WHERE_ARRAY_INVALID_SIZE =
      new JDBErrorCode("STEMPLATE_WHERE_ARRAY_INVALID_SIZE");

   /**
    * Declaration order only sets the order in which constants are registered during class
    * initialization. Lookups go by key, so entries placed out of sequence, like this one and those
    * after it, behave like the rest.
    */
   public static final JDBErrorCode RETRYABLE_OPERATION_FAILED =
      new JDBErrorCode("RETRYABLE_OPERATION_FAILED");

   public static final JDBErrorCode RUNTIME_PROPERTY_IS_CONNECTION_ONLY =
      new JDBErrorCode("RUNTIME_PROPERTY_IS_CONNECTION_ONLY");

   public static final JDBErrorCode RUNTIME_PROPERTY_IS_THREAD_ONLY =
      new JDBErrorCode("RUNTIME_PROPERTY_IS_THREAD_ONLY");

   public static final JDBErrorCode TABLE_NOT_SPECIFIED_IN_JDBFIELD =
      new JDBErrorCode("TABLE_NOT_SPECIFIED_IN_JDBFIELD");

   public static final JDBErrorCode TABLE_SPECS_PHYSICAL_TABLE_MISMATCH =
      new JDBErrorCode("TABLE_SPECS_PHYSICAL_TABLE_MISMATCH");

   public static final JDBErrorCode TEXT_SEARCH_ERROR =
      new JDBErrorCode("TEXT_SEARCH_ERROR");

   public static final JDBErrorCode TEXT_SEARCH_INDEX_NOT_BUILT =
      new JDBErrorCode("TEXT_SEARCH_INDEX_NOT_BUILT");

   public static final JDBErrorCode TEXT_SEARCH_MALFORMED_TAG =
      new JDBErrorCode("TEXT_SEARCH_MALFORMED_TAG");

   public static final JDBErrorCode TEXT_SEARCH_NO_SELECTION =
      new JDBErrorCode("TEXT_SEARCH_NO_SELECTION");

   public static final JDBErrorCode TRANSACTION_COMMIT_FAILED =
      new JDBErrorCode("TRANSACTION_COMMIT_FAILED");

   public static final JDBErrorCode TRANSACTION_DUMP_FAILED =
      new JDBErrorCode("TRANSACTION_DUMP_FAILED");

   public static final JDBErrorCode TRANSACTION_SET_TO_ROLLBACK_ONLY =
      new JDBErrorCode("TRANSACTION_SET_TO_ROLLBACK_ONLY");

   public static final JDBErrorCode TRANSACTION_STATE_NOT_VALID =
      new JDBErrorCode("TRANSACTION_STATE_NOT_VALID");

   public static final JDBErrorCode TRANSACTION_TIMED_OUT =
      new JDBErrorCode("TRANSACTION_TIMED_OUT");

   public static final JDBErrorCode TRIGGER_OUTPUT_DATA_TYPE_MISMATCH =
      new JDBErrorCode("TRIGGER_OUTPUT_DATA_TYPE_MISMATCH");

   public static final JDBErrorCode UPDATE_CURRENT_FIELDMAP_MISMATCH =
      new JDBErrorCode("UPDATE_CURRENT_FIELDMAP_MISMATCH");

   public static final JDBErrorCode USAGE_TRACKING =
      new JDBErrorCode("USAGE_TRACKING");

   public static final JDBErrorCode VALUE_NOT_VALID_FOR_FIELD =
      new JDBErrorCode("VALUE_NOT_VALID_FOR_FIELD");

   public static final JDBErrorCode WEBJITI_ERROR =
      new JDBErrorCode("WEBJITI_ERROR");

   public static final JDBErrorCode WEBJITI_INITIALIZATION_ERROR =
      new JDBErrorCode("WEBJITI_INITIALIZATION_ERROR");

   public static final JDBErrorCode WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE =
      new JDBErrorCode("WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE");

   public static final JDBErrorCode XMLLIST_ERROR =
      new JDBErrorCode("XMLLIST_ERROR");
   
   /**
    * This is the last constant to be initialized and registered. A new constant can go anywhere
    * after sValues, but its key must not be used by any other constant, or put would displace the
    * existing entry.
    */
   public static final JDBErrorCode UPDATE_VALUE_NOT_VALID_FOR_FIELD =
         new JDBErrorCode("UPDATE_VALUE_NOT_VALID_FOR_FIELD");
}
