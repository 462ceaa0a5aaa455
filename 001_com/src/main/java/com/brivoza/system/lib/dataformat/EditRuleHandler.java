package com.brivoza.system.lib.dataformat;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.resource.UserPreference;

import java.util.Hashtable;

/**
 * Runs the rules the data dictionary attaches to data items (through the enterprise server) for a
 * user: format and edit rules, next numbers, UDC descriptions and error texts.
 */
public interface EditRuleHandler {
    /**
     * parameters is a Hashtable, so it can hold no null keys or values; blank values need an empty
     * string.
     */
    EditRuleResult callFormatRule(String dataItemAlias, String value, Hashtable parameters, boolean useTransactionServer) throws EditRuleException;

    EditRuleResult callEditRule(String dataItemAlias, String value, Hashtable parameters, boolean useTransactionServer) throws EditRuleException;

    EditRuleResult getNextNumber(String dataItemAlias, String value, Hashtable parameters, boolean useTransactionServer) throws EditRuleException;

    String getUDCText(Hashtable parameters) throws EditRuleException;

    ErrorItem getErrorItem(String errorKey, String subText, String glossaryText) throws EditRuleException;

    UserPreference getUserPreference();
}
