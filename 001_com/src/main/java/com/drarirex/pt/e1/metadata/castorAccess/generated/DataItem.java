/*
 * Describes one data item as a Castor-bound bean: mostly string attributes plus some numeric and
 * boolean values, read from XML by unmarshal and written back by marshal. Every int, short and
 * boolean field has a matching _has flag, raised by its setter and lowered by its delete method,
 * so a value explicitly set to 0 or false can be told apart from one never supplied. String and
 * EVDT fields carry no flag, and null is their only sign of absence. isValid and validate route
 * checking through Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

public class DataItem implements java.io.Serializable {
    private String alias;
    private String longName;
    private String systemCode;
    private EVDT EVDType;
    private String type;
    private String glossaryClass;
    /**
     * length, decimals and displayDecimals are plain ints that default to 0; consult hasLength,
     * hasDecimals or hasDisplayDecimals before trusting a 0.
     */
    private int length;
    private boolean _haslength;
    private int decimals;
    private boolean _hasdecimals;
    private int displayDecimals;
    private boolean _hasdisplayDecimals;
    private String searchFormID;
    private int nextNumberIndex;
    private boolean _hasnextNumberIndex;
    private String nextNumberSystemCode;
    /**
     * The boolean fields default to false with their flags false, so a false from getUpperCaseOnly
     * alone does not show whether the value was given.
     */
    private boolean upperCaseOnly;
    private boolean _hasupperCaseOnly;
    private boolean allowsBlank;
    private boolean _hasallowsBlank;
    private String defaultValue;
    private String editRule;
    private String editParm1;
    private String editParm2;
    private String displayRule;
    private String displayParm;
    private String editRuleFunction;
    private String displayRuleFunction;
    private boolean canHaveSecurity;
    private boolean _hascanHaveSecurity;
    private String AS400Class;
    private String errorLevel;
    /**
     * controlType is a short that defaults to 0; only hasControlType says whether that 0 was set.
     */
    private short controlType;
    private boolean _hascontrolType;
    private boolean isCurrency;
    private boolean _hasisCurrency;

    /**
     * Lowers only the flag; allowsBlank keeps its last value and getAllowsBlank still returns it.
     * Every delete method in this class works the same way.
     */
    public void deleteAllowsBlank() {
        this._hasallowsBlank= false;
    }

    public void deleteCanHaveSecurity() {
        this._hascanHaveSecurity= false;
    }

    public void deleteControlType() {
        this._hascontrolType= false;
    }

    public void deleteDecimals() {
        this._hasdecimals= false;
    }

    public void deleteDisplayDecimals() {
        this._hasdisplayDecimals= false;
    }

    public void deleteIsCurrency() {
        this._hasisCurrency= false;
    }

    public void deleteLength() {
        this._haslength= false;
    }

    public void deleteNextNumberIndex() {
        this._hasnextNumberIndex= false;
    }

    public void deleteUpperCaseOnly() {
        this._hasupperCaseOnly= false;
    }

    /**
     * Getters return the stored field directly with no flag check, so after a delete they still
     * return the old value.
     */
    public String getAS400Class() {
        return this.AS400Class;
    }

    public String getAlias() {
        return this.alias;
    }

    public boolean getAllowsBlank() {
        return this.allowsBlank;
    }

    public boolean getCanHaveSecurity() {
        return this.canHaveSecurity;
    }

    public short getControlType() {
        return this.controlType;
    }

    public int getDecimals() {
        return this.decimals;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public int getDisplayDecimals() {
        return this.displayDecimals;
    }

    public String getDisplayParm() {
        return this.displayParm;
    }

    public String getDisplayRule() {
        return this.displayRule;
    }

    public String getDisplayRuleFunction() {
        return this.displayRuleFunction;
    }

    public EVDT getEVDType() {
        return this.EVDType;
    }

    public String getEditParm1() {
        return this.editParm1;
    }

    public String getEditParm2() {
        return this.editParm2;
    }

    public String getEditRule() {
        return this.editRule;
    }

    public String getEditRuleFunction() {
        return this.editRuleFunction;
    }

    public String getErrorLevel() {
        return this.errorLevel;
    }

    public String getGlossaryClass() {
        return this.glossaryClass;
    }

    public boolean getIsCurrency() {
        return this.isCurrency;
    }

    /**
     * Returns 0 both when no length was set and when 0 was set; hasLength tells the two apart.
     */
    public int getLength() {
        return this.length;
    }

    public String getLongName() {
        return this.longName;
    }

    public int getNextNumberIndex() {
        return this.nextNumberIndex;
    }

    public String getNextNumberSystemCode() {
        return this.nextNumberSystemCode;
    }

    public String getSearchFormID() {
        return this.searchFormID;
    }

    public String getSystemCode() {
        return this.systemCode;
    }

    public String getType() {
        return this.type;
    }

    public boolean getUpperCaseOnly() {
        return this.upperCaseOnly;
    }

    public boolean hasAllowsBlank() {
        return this._hasallowsBlank;
    }

    public boolean hasCanHaveSecurity() {
        return this._hascanHaveSecurity;
    }

    public boolean hasControlType() {
        return this._hascontrolType;
    }

    public boolean hasDecimals() {
        return this._hasdecimals;
    }

    public boolean hasDisplayDecimals() {
        return this._hasdisplayDecimals;
    }

    public boolean hasIsCurrency() {
        return this._hasisCurrency;
    }

    public boolean hasLength() {
        return this._haslength;
    }

    public boolean hasNextNumberIndex() {
        return this._hasnextNumberIndex;
    }

    public boolean hasUpperCaseOnly() {
        return this._hasupperCaseOnly;
    }

    /**
     * isAllowsBlank and getAllowsBlank read the same field, as do the is/get pairs for
     * canHaveSecurity, isCurrency and upperCaseOnly.
     */
    public boolean isAllowsBlank() {
        return this.allowsBlank;
    }

    public boolean isCanHaveSecurity() {
        return this.canHaveSecurity;
    }

    /**
     * The name is "is" plus the field name isCurrency; it returns the same value as getIsCurrency.
     */
    public boolean isIsCurrency() {
        return this.isCurrency;
    }

    public boolean isUpperCaseOnly() {
        return this.upperCaseOnly;
    }

    /**
     * Returns false only for ValidationException; other exceptions from validate propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Passes this object to Castor's static Marshaller to write XML to the writer; the next
     * overload sends the output to a SAX ContentHandler instead.
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void setAS400Class(String aS400Class) {
        this.AS400Class = aS400Class;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the value and raises _hasallowsBlank, so setAllowsBlank(false) makes hasAllowsBlank
     * true even though the value matches the default.
     */
    public void setAllowsBlank(boolean allowsBlank) {
        this.allowsBlank = allowsBlank;
        this._hasallowsBlank = true;
    }

    public void setCanHaveSecurity(boolean canHaveSecurity) {
        this.canHaveSecurity = canHaveSecurity;
        this._hascanHaveSecurity = true;
    }

    public void setControlType(short controlType) {
        this.controlType = controlType;
        this._hascontrolType = true;
    }

    /**
     * Any int is accepted here, negative included; this setter checks no range.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
        this._hasdecimals = true;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDisplayDecimals(int displayDecimals) {
        this.displayDecimals = displayDecimals;
        this._hasdisplayDecimals = true;
    }

    public void setDisplayParm(String displayParm) {
        this.displayParm = displayParm;
    }

    public void setDisplayRule(String displayRule) {
        this.displayRule = displayRule;
    }

    public void setDisplayRuleFunction(String displayRuleFunction) {
        this.displayRuleFunction = displayRuleFunction;
    }

    /**
     * Plain assignment with no flag; passing null makes getEVDType return null again.
     */
    public void setEVDType(EVDT EVDType) {
        this.EVDType = EVDType;
    }

    public void setEditParm1(String editParm1) {
        this.editParm1 = editParm1;
    }

    public void setEditParm2(String editParm2) {
        this.editParm2 = editParm2;
    }

    public void setEditRule(String editRule) {
        this.editRule = editRule;
    }

    public void setEditRuleFunction(String editRuleFunction) {
        this.editRuleFunction = editRuleFunction;
    }

    public void setErrorLevel(String errorLevel) {
        this.errorLevel = errorLevel;
    }

    public void setGlossaryClass(String glossaryClass) {
        this.glossaryClass = glossaryClass;
    }

    public void setIsCurrency(boolean isCurrency) {
        this.isCurrency = isCurrency;
        this._hasisCurrency = true;
    }

    /**
     * Example: setLength(10) gives getLength 10 and hasLength true; deleteLength then keeps 10 but
     * hasLength turns false.
     */
    public void setLength(int length) {
        this.length = length;
        this._haslength = true;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    /**
     * Same flag pattern as setLength; nextNumberSystemCode is a separate string with no flag.
     */
    public void setNextNumberIndex(int nextNumberIndex) {
        this.nextNumberIndex = nextNumberIndex;
        this._hasnextNumberIndex = true;
    }

    public void setNextNumberSystemCode(String nextNumberSystemCode) {
        this.nextNumberSystemCode = nextNumberSystemCode;
    }

    public void setSearchFormID(String searchFormID) {
        this.searchFormID = searchFormID;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpperCaseOnly(boolean upperCaseOnly) {
        this.upperCaseOnly = upperCaseOnly;
        this._hasupperCaseOnly = true;
    }

    /**
     * Reads a DataItem from XML; Unmarshaller's Object result is cast, and parse or binding errors
     * come back as MarshalException or ValidationException.
     */
    public static DataItem unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DataItem) org.exolab.castor.xml.Unmarshaller.unmarshal(DataItem.class, reader);
    }

    /**
     * Builds a fresh Validator on each call; success means returning normally, and failure is the
     * thrown ValidationException.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
