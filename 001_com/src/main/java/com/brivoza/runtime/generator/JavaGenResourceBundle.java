/*
 * Holds the message text for each error code in a fixed table of key and message pairs. A single
 * shared instance is returned to callers, instead of one found through the
 * ResourceBundle.getBundle lookup.
 */
package com.brivoza.runtime.generator;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The messages of the JavaGenErrorCodes, keyed by the name of the code.  {0}, {1}, ... are the
 * details a JavaGenException is built with.
 */
public class JavaGenResourceBundle extends ListResourceBundle
{
    /**
     * Created before CONTENTS is assigned. This works because ListResourceBundle calls getContents
     * only on the first lookup, and by then class initialization has finished and CONTENTS is set.
     */
    private static final ResourceBundle BUNDLE = new JavaGenResourceBundle();

    /**
     * Each key must be the toString of a JavaGenErrorCode. Asking the bundle for a key that has no
     * row here makes getString throw MissingResourceException.
     */
    private static final Object[][] CONTENTS =
    {
        { "INTERNAL_ERROR", "Internal Generator error: {0}" },
        { "BAD_LOGIN_INFO", "The login information is not valid: {0}" },
        { "SPEC_ACCESS_ERROR", "Spec access error: {0}" },
        { "METADATA_NOT_FOUND", "The spec record was not found: {0}" },
        { "OBJECT_DOES_NOT_EXIST_IN_F9860", "The object does not exist in F9860: {0}" },
        { "NO_PHYPER_FDATEXT", "No hyper item text (FDATEXT) was found: {0}" },
        { "NO_GRID_COLUMNS_PRESENT", "The grid has no columns: {0}" },
        { "INVALID_PSYNC_MAPPING", "Invalid product synchronization mapping: {0}" },
        { "IDDDICT_CONSTRUCTION_FAILURE", "The data dictionary item could not be built: {0}" },
        { "IDDDICT_DATABASE_ACCESS_FAILURE", "Database access failed while reading data dictionary item {0}" },
        { "ERGENENGINE_CONSTRUCTION_FAILURE", "The event rule engine could not be created: {0}" },
        { "FDAERGENENGINE_DATABASE_ACCESS_FAILURE", "Spec access failed while reading the form event rules: {0}" },
        { "ER_DATABASE_ACCESS_FAILURE", "Spec access failed while reading event rules: {0}" },
        { "ER_BLOCKING_FAILURE", "The event rule blocks are not balanced: {0}" },
        { "ER_INVALID_CALCULATION_ARGUMENT", "Invalid calculation argument in event rule {0}" },
        { "ER_NULL_CRITERIA", "Event rule criteria are missing: {0}" },
        { "CORRUPT_ER_LITERAL", "Corrupt event rule literal: {0}" },
        { "EXPRESSION_EXCEPTION", "Expression error: {0}" },
        { "TABLE_NOT_FOUND", "The table spec was not found: {0}" },
        { "BSVW_NOT_FOUND", "The business view spec was not found: {0}" },
        { "DSTMPL_NOT_FOUND", "The data structure template was not found: {0}" },
        { "BSFN_NOT_FOUND", "The business function spec was not found: {0}" },
        { "NER_NOT_FOUND", "The named event rule was not found: {0}" },
        { "REPORT_NOT_FOUND", "The report spec was not found: {0}" },
        { "SAVE_OBJECT_FAILURE", "The generated object could not be saved: {0}" },
        { "PORTLET_DEPLOYMENT_FAILURE", "The portlet deployment could not be generated: {0}" },
    };

    /** @return the bundle of the Generator's messages. */
    public static ResourceBundle getBundle()
    {
        // Returns the shared instance directly. No search by locale and no parent bundle is
        // involved, so callers always get these messages.
        return BUNDLE;
    }

    /**
     * Returns the shared array itself. ListResourceBundle reads it into its own lookup table once,
     * on first use.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
