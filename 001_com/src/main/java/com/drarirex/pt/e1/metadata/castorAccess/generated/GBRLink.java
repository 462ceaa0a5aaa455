package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;

public class GBRLink implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType _productType;

    private java.lang.String _applicationID;

    private java.lang.String _versionID;

    private java.lang.String _formOrSectionID;

    /**
     * Starts at 0, but _hasobjectID starts false, so the 0 does not mean the value was given.
     */
    private long _objectID = 0L;

    /**
     * keeps track of state for field: _objectID
     */
    private boolean _hasobjectID;

    /**
     * Has no explicit starting value, but as a field it still starts at 0. _haseventID records
     * whether it was set.
     */
    private long _eventID;

    /**
     * keeps track of state for field: _eventID
     */
    private boolean _haseventID;

    /**
     * Starts at 0 with _hascellID false until setCellID is called.
     */
    private long _cellID = 0L;

    /**
     * keeps track of state for field: _cellID
     */
    private boolean _hascellID;

    private java.lang.String _eventSpecKey;


    //----------------/
    //- Constructors -/
    //----------------/

    public GBRLink() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink()


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteCellID()
    {
        // Only the marker is cleared. getCellID still returns the old value.
        this._hascellID= false;
    } //-- void deleteCellID() 

    public void deleteEventID()
    {
        // Only the marker is cleared. getEventID still returns the old value.
        this._haseventID= false;
    } //-- void deleteEventID() 

    public void deleteObjectID()
    {
        // Only the marker is cleared. getObjectID still returns the old value.
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    /**
     * Returns the value of field 'applicationID'.
     * 
     * @return String
     * @return the value of field 'applicationID'.
     */
    public java.lang.String getApplicationID()
    {
        return this._applicationID;
    } //-- java.lang.String getApplicationID() 

    /**
     * Returns the value of field 'cellID'.
     * 
     * @return long
     * @return the value of field 'cellID'.
     */
    public long getCellID()
    {
        // Returns 0 when never set; use hasCellID to tell.
        return this._cellID;
    } //-- long getCellID() 

    /**
     * Returns the value of field 'eventID'.
     * 
     * @return long
     * @return the value of field 'eventID'.
     */
    public long getEventID()
    {
        // Returns 0 when never set; use hasEventID to tell.
        return this._eventID;
    } //-- long getEventID() 

    /**
     * Returns the value of field 'eventSpecKey'.
     * 
     * @return String
     * @return the value of field 'eventSpecKey'.
     */
    public java.lang.String getEventSpecKey()
    {
        return this._eventSpecKey;
    } //-- java.lang.String getEventSpecKey() 

    /**
     * Returns the value of field 'formOrSectionID'.
     * 
     * @return String
     * @return the value of field 'formOrSectionID'.
     */
    public java.lang.String getFormOrSectionID()
    {
        return this._formOrSectionID;
    } //-- java.lang.String getFormOrSectionID() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return long
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        // Returns 0 when never set; use hasObjectID to tell.
        return this._objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'productType'.
     * 
     * @return GBRLinkProductTypeType
     * @return the value of field 'productType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType getProductType()
    {
        return this._productType;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType getProductType() 

    /**
     * Returns the value of field 'versionID'.
     * 
     * @return String
     * @return the value of field 'versionID'.
     */
    public java.lang.String getVersionID()
    {
        return this._versionID;
    } //-- java.lang.String getVersionID() 

    /**
     * Method hasCellID
     * 
     * @return boolean
     */
    public boolean hasCellID()
    {
        return this._hascellID;
    } //-- boolean hasCellID() 

    /**
     * Method hasEventID
     * 
     * @return boolean
     */
    public boolean hasEventID()
    {
        return this._haseventID;
    } //-- boolean hasEventID() 

    /**
     * Method hasObjectID
     * 
     * @return boolean
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // The validation failure detail is dropped, and only false is returned.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'applicationID'.
     * 
     * @param applicationID the value of field 'applicationID'.
     */
    public void setApplicationID(java.lang.String applicationID)
    {
        this._applicationID = applicationID;
    } //-- void setApplicationID(java.lang.String) 

    /**
     * Sets the value of field 'cellID'.
     * 
     * @param cellID the value of field 'cellID'.
     */
    public void setCellID(long cellID)
    {
        this._cellID = cellID;
        // Setting this makes hasCellID true even for 0.
        this._hascellID = true;
    } //-- void setCellID(long) 

    /**
     * Sets the value of field 'eventID'.
     * 
     * @param eventID the value of field 'eventID'.
     */
    public void setEventID(long eventID)
    {
        this._eventID = eventID;
        // Setting this makes hasEventID true even for 0.
        this._haseventID = true;
    } //-- void setEventID(long) 

    /**
     * Sets the value of field 'eventSpecKey'.
     * 
     * @param eventSpecKey the value of field 'eventSpecKey'.
     */
    public void setEventSpecKey(java.lang.String eventSpecKey)
    {
        this._eventSpecKey = eventSpecKey;
    } //-- void setEventSpecKey(java.lang.String) 

    /**
     * Sets the value of field 'formOrSectionID'.
     * 
     * @param formOrSectionID the value of field 'formOrSectionID'.
     */
    public void setFormOrSectionID(java.lang.String formOrSectionID)
    {
        this._formOrSectionID = formOrSectionID;
    } //-- void setFormOrSectionID(java.lang.String) 

    /**
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this._objectID = objectID;
        // Setting this makes hasObjectID true even for 0.
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'productType'.
     * 
     * @param productType the value of field 'productType'.
     */
    public void setProductType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType productType)
    {
        this._productType = productType;
    } //-- void setProductType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType) 

    /**
     * Sets the value of field 'versionID'.
     * 
     * @param versionID the value of field 'versionID'.
     */
    public void setVersionID(java.lang.String versionID)
    {
        this._versionID = versionID;
    } //-- void setVersionID(java.lang.String) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object built from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator runs on each call.
        validator.validate(this);
    } //-- void validate() 

}
