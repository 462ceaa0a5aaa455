package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DdOverrides.
 */
@SuppressWarnings("serial")
public class DdOverrides implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _displayDecimals.
     */
    private int _displayDecimals;

    /**
     * Keeps track of state for field: _displayDecimals
     */
    private boolean _has_displayDecimals;

    /**
     * Field _searchFormID.
     */
    private java.lang.String _searchFormID;

    /**
     * Field _defaultValue.
     */
    private java.lang.String _defaultValue;

    /**
     * Field _nextNumberIndex.
     */
    private int _nextNumberIndex;

    /**
     * Keeps track of state for field: _nextNumberIndex
     */
    private boolean _has_nextNumberIndex;

    /**
     * Field _nextNumberSystemCode.
     */
    private java.lang.String _nextNumberSystemCode;

    /**
     * Field _editRule.
     */
    private java.lang.String _editRule;

    /**
     * Field _editParm1.
     */
    private java.lang.String _editParm1;

    /**
     * Field _editParm2.
     */
    private java.lang.String _editParm2;

    /**
     * Field _editRuleFunction.
     */
    private java.lang.String _editRuleFunction;

    /**
     * Field _displayRule.
     */
    private java.lang.String _displayRule;

    /**
     * Field _displayParm.
     */
    private java.lang.String _displayParm;

    /**
     * Field _displayRuleFunction.
     */
    private java.lang.String _displayRuleFunction;

    /**
     * Field _upperCaseOnly.
     */
    private boolean _upperCaseOnly;

    /**
     * Keeps track of state for field: _upperCaseOnly
     */
    private boolean _has_upperCaseOnly;

    /**
     * Field _allowsBlank.
     */
    private boolean _allowsBlank;

    /**
     * Keeps track of state for field: _allowsBlank
     */
    private boolean _has_allowsBlank;


      //----------------/
     //- Constructors -/
    //----------------/

    public DdOverrides() {
        // Nothing is initialised here. The ints start at 0, the booleans at false, the strings at
        // null, and every has-flag at false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteAllowsBlank(
    ) {
        // Only the flag is cleared. getAllowsBlank and isAllowsBlank keep returning the last
        // stored value.
        this._has_allowsBlank= false;
    }

    /**
     */
    public void deleteDisplayDecimals(
    ) {
        // Only the flag is cleared. getDisplayDecimals keeps returning the last stored value.
        this._has_displayDecimals= false;
    }

    /**
     */
    public void deleteNextNumberIndex(
    ) {
        // Only the flag is cleared. getNextNumberIndex keeps returning the last stored value.
        this._has_nextNumberIndex= false;
    }

    /**
     */
    public void deleteUpperCaseOnly(
    ) {
        // Only the flag is cleared. getUpperCaseOnly keeps returning the last stored value.
        this._has_upperCaseOnly= false;
    }

    /**
     * Returns the value of field 'allowsBlank'.
     * 
     * @return the value of field 'AllowsBlank'.
     */
    public boolean getAllowsBlank(
    ) {
        // Returns the same field as isAllowsBlank. False here can mean never set, so check
        // hasAllowsBlank.
        return this._allowsBlank;
    }

    /**
     * Returns the value of field 'defaultValue'.
     * 
     * @return the value of field 'DefaultValue'.
     */
    public java.lang.String getDefaultValue(
    ) {
        // The string fields have no has-flags, so null is the only sign that a value is absent.
        return this._defaultValue;
    }

    /**
     * Returns the value of field 'displayDecimals'.
     * 
     * @return the value of field 'DisplayDecimals'.
     */
    public int getDisplayDecimals(
    ) {
        // Returns 0 both when never set and when 0 was stored. hasDisplayDecimals tells them
        // apart.
        return this._displayDecimals;
    }

    /**
     * Returns the value of field 'displayParm'.
     * 
     * @return the value of field 'DisplayParm'.
     */
    public java.lang.String getDisplayParm(
    ) {
        return this._displayParm;
    }

    /**
     * Returns the value of field 'displayRule'.
     * 
     * @return the value of field 'DisplayRule'.
     */
    public java.lang.String getDisplayRule(
    ) {
        return this._displayRule;
    }

    /**
     * Returns the value of field 'displayRuleFunction'.
     * 
     * @return the value of field 'DisplayRuleFunction'.
     */
    public java.lang.String getDisplayRuleFunction(
    ) {
        return this._displayRuleFunction;
    }

    /**
     * Returns the value of field 'editParm1'.
     * 
     * @return the value of field 'EditParm1'.
     */
    public java.lang.String getEditParm1(
    ) {
        return this._editParm1;
    }

    /**
     * Returns the value of field 'editParm2'.
     * 
     * @return the value of field 'EditParm2'.
     */
    public java.lang.String getEditParm2(
    ) {
        return this._editParm2;
    }

    /**
     * Returns the value of field 'editRule'.
     * 
     * @return the value of field 'EditRule'.
     */
    public java.lang.String getEditRule(
    ) {
        return this._editRule;
    }

    /**
     * Returns the value of field 'editRuleFunction'.
     * 
     * @return the value of field 'EditRuleFunction'.
     */
    public java.lang.String getEditRuleFunction(
    ) {
        return this._editRuleFunction;
    }

    /**
     * Returns the value of field 'nextNumberIndex'.
     * 
     * @return the value of field 'NextNumberIndex'.
     */
    public int getNextNumberIndex(
    ) {
        // Returns 0 both when never set and when 0 was stored. hasNextNumberIndex tells them
        // apart.
        return this._nextNumberIndex;
    }

    /**
     * Returns the value of field 'nextNumberSystemCode'.
     * 
     * @return the value of field 'NextNumberSystemCode'.
     */
    public java.lang.String getNextNumberSystemCode(
    ) {
        return this._nextNumberSystemCode;
    }

    /**
     * Returns the value of field 'searchFormID'.
     * 
     * @return the value of field 'SearchFormID'.
     */
    public java.lang.String getSearchFormID(
    ) {
        return this._searchFormID;
    }

    /**
     * Returns the value of field 'upperCaseOnly'.
     * 
     * @return the value of field 'UpperCaseOnly'.
     */
    public boolean getUpperCaseOnly(
    ) {
        // Returns the same field as isUpperCaseOnly. False here can mean never set, so check
        // hasUpperCaseOnly.
        return this._upperCaseOnly;
    }

    /**
     * Method hasAllowsBlank.
     * 
     * @return true if at least one AllowsBlank has been added
     */
    public boolean hasAllowsBlank(
    ) {
        // Reports whether setAllowsBlank was called since construction or the last
        // deleteAllowsBlank. It does not report the value itself.
        return this._has_allowsBlank;
    }

    /**
     * Method hasDisplayDecimals.
     * 
     * @return true if at least one DisplayDecimals has been added
     */
    public boolean hasDisplayDecimals(
    ) {
        // Becomes true on any setDisplayDecimals call, including a call that stores 0.
        return this._has_displayDecimals;
    }

    /**
     * Method hasNextNumberIndex.
     * 
     * @return true if at least one NextNumberIndex has been added
     */
    public boolean hasNextNumberIndex(
    ) {
        // Becomes true on any setNextNumberIndex call, including a call that stores 0.
        return this._has_nextNumberIndex;
    }

    /**
     * Method hasUpperCaseOnly.
     * 
     * @return true if at least one UpperCaseOnly has been added
     */
    public boolean hasUpperCaseOnly(
    ) {
        // Reports whether setUpperCaseOnly was called since construction or the last
        // deleteUpperCaseOnly. It does not report the value itself.
        return this._has_upperCaseOnly;
    }

    /**
     * Returns the value of field 'allowsBlank'.
     * 
     * @return the value of field 'AllowsBlank'.
     */
    public boolean isAllowsBlank(
    ) {
        // Same field as getAllowsBlank, and both accessors always agree.
        return this._allowsBlank;
    }

    /**
     * Returns the value of field 'upperCaseOnly'.
     * 
     * @return the value of field 'UpperCaseOnly'.
     */
    public boolean isUpperCaseOnly(
    ) {
        // Same field as getUpperCaseOnly, and both accessors always agree.
        return this._upperCaseOnly;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false. Any other exception from validate()
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The has-flags are what separate an unset int or boolean from an explicit 0 or false in
        // the written data.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'allowsBlank'.
     * 
     * @param allowsBlank the value of field 'allowsBlank'.
     */
    public void setAllowsBlank(
            final boolean allowsBlank) {
        this._allowsBlank = allowsBlank;
        // Set even when false is passed, so an explicit false is kept apart from a value never
        // given.
        this._has_allowsBlank = true;
    }

    /**
     * Sets the value of field 'defaultValue'.
     * 
     * @param defaultValue the value of field 'defaultValue'.
     */
    public void setDefaultValue(
            final java.lang.String defaultValue) {
        // Null is accepted and, with no has-flag for strings, reads as absent.
        this._defaultValue = defaultValue;
    }

    /**
     * Sets the value of field 'displayDecimals'.
     * 
     * @param displayDecimals the value of field 'displayDecimals'.
     */
    public void setDisplayDecimals(
            final int displayDecimals) {
        this._displayDecimals = displayDecimals;
        // Any int counts as present here, including 0 and negative values. No range is enforced by
        // this setter.
        this._has_displayDecimals = true;
    }

    /**
     * Sets the value of field 'displayParm'.
     * 
     * @param displayParm the value of field 'displayParm'.
     */
    public void setDisplayParm(
            final java.lang.String displayParm) {
        this._displayParm = displayParm;
    }

    /**
     * Sets the value of field 'displayRule'.
     * 
     * @param displayRule the value of field 'displayRule'.
     */
    public void setDisplayRule(
            final java.lang.String displayRule) {
        this._displayRule = displayRule;
    }

    /**
     * Sets the value of field 'displayRuleFunction'.
     * 
     * @param displayRuleFunction the value of field 'displayRuleFunction'.
     */
    public void setDisplayRuleFunction(
            final java.lang.String displayRuleFunction) {
        this._displayRuleFunction = displayRuleFunction;
    }

    /**
     * Sets the value of field 'editParm1'.
     * 
     * @param editParm1 the value of field 'editParm1'.
     */
    public void setEditParm1(
            final java.lang.String editParm1) {
        this._editParm1 = editParm1;
    }

    /**
     * Sets the value of field 'editParm2'.
     * 
     * @param editParm2 the value of field 'editParm2'.
     */
    public void setEditParm2(
            final java.lang.String editParm2) {
        this._editParm2 = editParm2;
    }

    /**
     * Sets the value of field 'editRule'.
     * 
     * @param editRule the value of field 'editRule'.
     */
    public void setEditRule(
            final java.lang.String editRule) {
        this._editRule = editRule;
    }

    /**
     * Sets the value of field 'editRuleFunction'.
     * 
     * @param editRuleFunction the value of field 'editRuleFunction'.
     */
    public void setEditRuleFunction(
            final java.lang.String editRuleFunction) {
        this._editRuleFunction = editRuleFunction;
    }

    /**
     * Sets the value of field 'nextNumberIndex'.
     * 
     * @param nextNumberIndex the value of field 'nextNumberIndex'.
     */
    public void setNextNumberIndex(
            final int nextNumberIndex) {
        this._nextNumberIndex = nextNumberIndex;
        // Any int counts as present here, including 0 and negative values. No range is enforced by
        // this setter.
        this._has_nextNumberIndex = true;
    }

    /**
     * Sets the value of field 'nextNumberSystemCode'.
     * 
     * @param nextNumberSystemCode the value of field 'nextNumberSystemCode'.
     */
    public void setNextNumberSystemCode(
            final java.lang.String nextNumberSystemCode) {
        this._nextNumberSystemCode = nextNumberSystemCode;
    }

    /**
     * Sets the value of field 'searchFormID'.
     * 
     * @param searchFormID the value of field 'searchFormID'.
     */
    public void setSearchFormID(
            final java.lang.String searchFormID) {
        this._searchFormID = searchFormID;
    }

    /**
     * Sets the value of field 'upperCaseOnly'.
     * 
     * @param upperCaseOnly the value of field 'upperCaseOnly'.
     */
    public void setUpperCaseOnly(
            final boolean upperCaseOnly) {
        this._upperCaseOnly = upperCaseOnly;
        // Set even when false is passed, so an explicit false is kept apart from a value never
        // given.
        this._has_upperCaseOnly = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * DdOverrides
     */
    public static DdOverrides unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new object. The cast holds because DdOverrides.class is the requested target.
        return (DdOverrides) org.exolab.castor.xml.Unmarshaller.unmarshal(DdOverrides.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator per call. Any schema constraints are applied by Castor, not by the
        // setters above.
        validator.validate(this);
    }

}
