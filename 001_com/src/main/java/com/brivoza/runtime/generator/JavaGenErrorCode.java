/*
 * A closed set of error codes, each a single shared instance named after its own field. The
 * private constructor means new codes come only from the static fields here or from
 * deserialization, and readResolve turns a deserialized copy back into the matching field, so
 * comparing with == keeps working after a code is serialized.
 */
package com.brivoza.runtime.generator;

import java.io.Serializable;

/**
 * The error codes of the Generator.  The name of a code is the key of its message in the
 * JavaGenResourceBundle, and a JavaGenException carries the code it was built with, so callers
 * can compare codes by identity.
 */
public final class JavaGenErrorCode implements Serializable
{
    /**
     * Each constant's string must equal its field name, because readResolve finds the field by
     * that string. It must also equal a key in JavaGenResourceBundle. If the string differs from
     * the field name, a deserialized copy resolves to itself and no longer matches the constant by
     * ==.
     */
    public static final JavaGenErrorCode INTERNAL_ERROR = new JavaGenErrorCode("INTERNAL_ERROR");
    public static final JavaGenErrorCode BAD_LOGIN_INFO = new JavaGenErrorCode("BAD_LOGIN_INFO");
    public static final JavaGenErrorCode SPEC_ACCESS_ERROR = new JavaGenErrorCode("SPEC_ACCESS_ERROR");
    public static final JavaGenErrorCode METADATA_NOT_FOUND = new JavaGenErrorCode("METADATA_NOT_FOUND");
    public static final JavaGenErrorCode OBJECT_DOES_NOT_EXIST_IN_F9860 = new JavaGenErrorCode("OBJECT_DOES_NOT_EXIST_IN_F9860");
    public static final JavaGenErrorCode NO_PHYPER_FDATEXT = new JavaGenErrorCode("NO_PHYPER_FDATEXT");
    public static final JavaGenErrorCode NO_GRID_COLUMNS_PRESENT = new JavaGenErrorCode("NO_GRID_COLUMNS_PRESENT");
    public static final JavaGenErrorCode INVALID_PSYNC_MAPPING = new JavaGenErrorCode("INVALID_PSYNC_MAPPING");
    public static final JavaGenErrorCode IDDDICT_CONSTRUCTION_FAILURE = new JavaGenErrorCode("IDDDICT_CONSTRUCTION_FAILURE");
    public static final JavaGenErrorCode IDDDICT_DATABASE_ACCESS_FAILURE = new JavaGenErrorCode("IDDDICT_DATABASE_ACCESS_FAILURE");
    public static final JavaGenErrorCode ERGENENGINE_CONSTRUCTION_FAILURE = new JavaGenErrorCode("ERGENENGINE_CONSTRUCTION_FAILURE");
    public static final JavaGenErrorCode FDAERGENENGINE_DATABASE_ACCESS_FAILURE = new JavaGenErrorCode("FDAERGENENGINE_DATABASE_ACCESS_FAILURE");
    public static final JavaGenErrorCode ER_DATABASE_ACCESS_FAILURE = new JavaGenErrorCode("ER_DATABASE_ACCESS_FAILURE");
    public static final JavaGenErrorCode ER_BLOCKING_FAILURE = new JavaGenErrorCode("ER_BLOCKING_FAILURE");
    public static final JavaGenErrorCode ER_INVALID_CALCULATION_ARGUMENT = new JavaGenErrorCode("ER_INVALID_CALCULATION_ARGUMENT");
    public static final JavaGenErrorCode ER_NULL_CRITERIA = new JavaGenErrorCode("ER_NULL_CRITERIA");
    public static final JavaGenErrorCode CORRUPT_ER_LITERAL = new JavaGenErrorCode("CORRUPT_ER_LITERAL");
    public static final JavaGenErrorCode EXPRESSION_EXCEPTION = new JavaGenErrorCode("EXPRESSION_EXCEPTION");
    public static final JavaGenErrorCode TABLE_NOT_FOUND = new JavaGenErrorCode("TABLE_NOT_FOUND");
    public static final JavaGenErrorCode BSVW_NOT_FOUND = new JavaGenErrorCode("BSVW_NOT_FOUND");
    public static final JavaGenErrorCode DSTMPL_NOT_FOUND = new JavaGenErrorCode("DSTMPL_NOT_FOUND");
    public static final JavaGenErrorCode BSFN_NOT_FOUND = new JavaGenErrorCode("BSFN_NOT_FOUND");
    public static final JavaGenErrorCode NER_NOT_FOUND = new JavaGenErrorCode("NER_NOT_FOUND");
    public static final JavaGenErrorCode REPORT_NOT_FOUND = new JavaGenErrorCode("REPORT_NOT_FOUND");
    public static final JavaGenErrorCode SAVE_OBJECT_FAILURE = new JavaGenErrorCode("SAVE_OBJECT_FAILURE");
    public static final JavaGenErrorCode PORTLET_DEPLOYMENT_FAILURE = new JavaGenErrorCode("PORTLET_DEPLOYMENT_FAILURE");

    /**
     * The only state that is serialized. It is both the message key and the field name that
     * readResolve looks up.
     */
    private final String mName;

    /**
     * Private, so no code outside this class can add codes beyond the listed constants.
     */
    private JavaGenErrorCode(String name)
    {
        mName = name;
    }

    /** @return the name of the code, which is also its key in the JavaGenResourceBundle. */
    public String toString()
    {
        return mName;
    }

    /** Keeps the identity of the constants when a code is deserialized. */
    private Object readResolve()
    {
        try
        {
            // getField finds the public static field with this name, and get(null) reads its
            // value. For example, a copy whose mName is "TABLE_NOT_FOUND" is replaced by
            // JavaGenErrorCode.TABLE_NOT_FOUND.
            return JavaGenErrorCode.class.getField(mName).get(null);
        }
        catch (Exception e)
        {
            // Reached when no public field has this name, for example a name from a stream that
            // lists a code not declared here. The copy is kept as it is and is identical to none
            // of the constants.
            return this;
        }
    }
}
