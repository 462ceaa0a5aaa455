package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateTemplateTypeType;

/**
 * Class DSTemplate.
 */
@SuppressWarnings("serial")
public class DSTemplate implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dsTemplateName.
     */
    private java.lang.String _dsTemplateName;

    /**
     * Field _templateType.
     */
    private DSTemplateTemplateTypeType _templateType = DSTemplateTemplateTypeType.fromValue("UNKNOWN");

    /**
     * Field _shortTemplateName.
     */
    private java.lang.String _shortTemplateName;

    /**
     * Field _fullTemplateName.
     */
    private java.lang.String _fullTemplateName;

    /**
     * Field _systemCode.
     */
    private java.lang.String _systemCode;

    /**
     * Field _owner.
     */
    private java.lang.String _owner;

    /**
     * Field _nextItemID.
     */
    private long _nextItemID;

    /**
     * Keeps track of state for field: _nextItemID
     */
    private boolean _has_nextItemID;

    /**
     * Field _lengthInVersData.
     */
    private long _lengthInVersData;

    /**
     * Keeps track of state for field: _lengthInVersData
     */
    private boolean _has_lengthInVersData;

    /**
     * Field _DSTemplateDetails.
     */
    private DSTemplateDetails _DSTemplateDetails;

    /**
     * Field _DSComments.
     */
    private DSComments _DSComments;

    /**
     * Field _DSPageTitles.
     */
    private DSPageTitles _DSPageTitles;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSTemplate() {
        super();
        // This repeats the field initializer, so a new template always carries the "UNKNOWN" type
        // rather than null.
        setTemplateType(DSTemplateTemplateTypeType.fromValue("UNKNOWN"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteLengthInVersData(
    ) {
        // Only the presence flag is cleared. getLengthInVersData still returns the last stored
        // value.
        this._has_lengthInVersData= false;
    }

    /**
     */
    public void deleteNextItemID(
    ) {
        // Only the presence flag is cleared. getNextItemID still returns the last stored value.
        this._has_nextItemID= false;
    }

    /**
     * Returns the value of field 'DSComments'.
     * 
     * @return the value of field 'DSComments'.
     */
    public DSComments getDSComments(
    ) {
        // May be null, because no constructor or initializer creates this child object.
        return this._DSComments;
    }

    /**
     * Returns the value of field 'DSPageTitles'.
     * 
     * @return the value of field 'DSPageTitles'.
     */
    public DSPageTitles getDSPageTitles(
    ) {
        // May be null. A caller must set a DSPageTitles before reading titles through it.
        return this._DSPageTitles;
    }

    /**
     * Returns the value of field 'DSTemplateDetails'.
     * 
     * @return the value of field 'DSTemplateDetails'.
     */
    public DSTemplateDetails getDSTemplateDetails(
    ) {
        return this._DSTemplateDetails;
    }

    /**
     * Returns the value of field 'dsTemplateName'.
     * 
     * @return the value of field 'DsTemplateName'.
     */
    public java.lang.String getDsTemplateName(
    ) {
        return this._dsTemplateName;
    }

    /**
     * Returns the value of field 'fullTemplateName'.
     * 
     * @return the value of field 'FullTemplateName'.
     */
    public java.lang.String getFullTemplateName(
    ) {
        return this._fullTemplateName;
    }

    /**
     * Returns the value of field 'lengthInVersData'.
     * 
     * @return the value of field 'LengthInVersData'.
     */
    public long getLengthInVersData(
    ) {
        // Returns 0 when never set. Use hasLengthInVersData to tell a stored 0 from an absent
        // value.
        return this._lengthInVersData;
    }

    /**
     * Returns the value of field 'nextItemID'.
     * 
     * @return the value of field 'NextItemID'.
     */
    public long getNextItemID(
    ) {
        // Returns 0 when never set. Use hasNextItemID to tell a stored 0 from an absent value.
        return this._nextItemID;
    }

    /**
     * Returns the value of field 'owner'.
     * 
     * @return the value of field 'Owner'.
     */
    public java.lang.String getOwner(
    ) {
        return this._owner;
    }

    /**
     * Returns the value of field 'shortTemplateName'.
     * 
     * @return the value of field 'ShortTemplateName'.
     */
    public java.lang.String getShortTemplateName(
    ) {
        return this._shortTemplateName;
    }

    /**
     * Returns the value of field 'systemCode'.
     * 
     * @return the value of field 'SystemCode'.
     */
    public java.lang.String getSystemCode(
    ) {
        return this._systemCode;
    }

    /**
     * Returns the value of field 'templateType'.
     * 
     * @return the value of field 'TemplateType'.
     */
    public DSTemplateTemplateTypeType getTemplateType(
    ) {
        // Non-null after construction. It becomes null only if setTemplateType(null) is called.
        return this._templateType;
    }

    /**
     * Method hasLengthInVersData.
     * 
     * @return true if at least one LengthInVersData has been added
     */
    public boolean hasLengthInVersData(
    ) {
        // True after any setLengthInVersData call, including one that stores 0, until
        // deleteLengthInVersData clears it.
        return this._has_lengthInVersData;
    }

    /**
     * Method hasNextItemID.
     * 
     * @return true if at least one NextItemID has been added
     */
    public boolean hasNextItemID(
    ) {
        // True after any setNextItemID call, including one that stores 0, until deleteNextItemID
        // clears it.
        return this._has_nextItemID;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false. Other exceptions thrown during validation
            // reach the caller.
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
        // Marshalling works on the current field values. The has-flags are what mark the long
        // fields as present.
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
     * Sets the value of field 'DSComments'.
     * 
     * @param DSComments the value of field 'DSComments'.
     */
    public void setDSComments(
            final DSComments DSComments) {
        // Stored by reference, and later changes to the passed object are visible through this
        // template. Null is accepted.
        this._DSComments = DSComments;
    }

    /**
     * Sets the value of field 'DSPageTitles'.
     * 
     * @param DSPageTitles the value of field 'DSPageTitles'.
     */
    public void setDSPageTitles(
            final DSPageTitles DSPageTitles) {
        // Stored by reference, so this template and the caller share the same DSPageTitles and its
        // list.
        this._DSPageTitles = DSPageTitles;
    }

    /**
     * Sets the value of field 'DSTemplateDetails'.
     * 
     * @param DSTemplateDetails the value of field 'DSTemplateDetails'.
     */
    public void setDSTemplateDetails(
            final DSTemplateDetails DSTemplateDetails) {
        // Stored by reference, and null is accepted with no check.
        this._DSTemplateDetails = DSTemplateDetails;
    }

    /**
     * Sets the value of field 'dsTemplateName'.
     * 
     * @param dsTemplateName the value of field 'dsTemplateName'.
     */
    public void setDsTemplateName(
            final java.lang.String dsTemplateName) {
        this._dsTemplateName = dsTemplateName;
    }

    /**
     * Sets the value of field 'fullTemplateName'.
     * 
     * @param fullTemplateName the value of field 'fullTemplateName'.
     */
    public void setFullTemplateName(
            final java.lang.String fullTemplateName) {
        this._fullTemplateName = fullTemplateName;
    }

    /**
     * Sets the value of field 'lengthInVersData'.
     * 
     * @param lengthInVersData the value of field 'lengthInVersData'.
     */
    public void setLengthInVersData(
            final long lengthInVersData) {
        this._lengthInVersData = lengthInVersData;
        // The flag is set for every value, so a stored 0 counts as present.
        this._has_lengthInVersData = true;
    }

    /**
     * Sets the value of field 'nextItemID'.
     * 
     * @param nextItemID the value of field 'nextItemID'.
     */
    public void setNextItemID(
            final long nextItemID) {
        this._nextItemID = nextItemID;
        // The flag is set for every value, so a stored 0 counts as present.
        this._has_nextItemID = true;
    }

    /**
     * Sets the value of field 'owner'.
     * 
     * @param owner the value of field 'owner'.
     */
    public void setOwner(
            final java.lang.String owner) {
        this._owner = owner;
    }

    /**
     * Sets the value of field 'shortTemplateName'.
     * 
     * @param shortTemplateName the value of field 'shortTemplateName'.
     */
    public void setShortTemplateName(
            final java.lang.String shortTemplateName) {
        this._shortTemplateName = shortTemplateName;
    }

    /**
     * Sets the value of field 'systemCode'.
     * 
     * @param systemCode the value of field 'systemCode'.
     */
    public void setSystemCode(
            final java.lang.String systemCode) {
        this._systemCode = systemCode;
    }

    /**
     * Sets the value of field 'templateType'.
     * 
     * @param templateType the value of field 'templateType'.
     */
    public void setTemplateType(
            final DSTemplateTemplateTypeType templateType) {
        // No null check. Passing null drops the "UNKNOWN" default the constructor set.
        this._templateType = templateType;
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
     * DSTemplate
     */
    public static DSTemplate unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new object. The cast holds because DSTemplate.class is the requested target.
        return (DSTemplate) org.exolab.castor.xml.Unmarshaller.unmarshal(DSTemplate.class, reader);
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
        // A new Validator per call, so validation shares no state between templates.
        validator.validate(this);
    }

}
