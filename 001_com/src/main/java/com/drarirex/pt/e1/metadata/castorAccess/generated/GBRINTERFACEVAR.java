package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;

/**
 * Data holder for an interface variable record. It has three strings, two optional long values
 * with presence markers and a DSOBJVariable object. There is no list.
 */
public class GBRINTERFACEVAR extends GBRRecordBase implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _szVariableName;

    private java.lang.String _szLibID;

    private java.lang.String _szIID;

    /**
     * A primitive with no null state. _hasidObject marks whether it was set.
     */
    private long _idObject;

    private boolean _hasidObject;

    /**
     * _hasdwFlags separates an explicit 0 from a value never given.
     */
    private long _dwFlags;

    private boolean _hasdwFlags;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable _DSOBJVariable;


    //----------------/
    //- Constructors -/
    //----------------/

    public GBRINTERFACEVAR() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR()


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteDwFlags()
    {
        // Only the marker is cleared. getDwFlags still returns the old number.
        this._hasdwFlags= false;
    } //-- void deleteDwFlags() 

    public void deleteIdObject()
    {
        // Only the marker is cleared. getIdObject still returns the old number.
        this._hasidObject= false;
    } //-- void deleteIdObject() 

    /**
     * Returns the value of field 'DSOBJVariable'.
     * 
     * @return DSOBJVariable
     * @return the value of field 'DSOBJVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable getDSOBJVariable()
    {
        return this._DSOBJVariable;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable getDSOBJVariable() 

    /**
     * Returns the value of field 'dwFlags'.
     * 
     * @return long
     * @return the value of field 'dwFlags'.
     */
    public long getDwFlags()
    {
        // Returns 0 when never set; check hasDwFlags.
        return this._dwFlags;
    } //-- long getDwFlags() 

    /**
     * Returns the value of field 'idObject'.
     * 
     * @return long
     * @return the value of field 'idObject'.
     */
    public long getIdObject()
    {
        // Returns 0 when never set; check hasIdObject.
        return this._idObject;
    } //-- long getIdObject() 

    /**
     * Returns the value of field 'szIID'.
     * 
     * @return String
     * @return the value of field 'szIID'.
     */
    public java.lang.String getSzIID()
    {
        return this._szIID;
    } //-- java.lang.String getSzIID() 

    /**
     * Returns the value of field 'szLibID'.
     * 
     * @return String
     * @return the value of field 'szLibID'.
     */
    public java.lang.String getSzLibID()
    {
        return this._szLibID;
    } //-- java.lang.String getSzLibID() 

    /**
     * Returns the value of field 'szVariableName'.
     * 
     * @return String
     * @return the value of field 'szVariableName'.
     */
    public java.lang.String getSzVariableName()
    {
        return this._szVariableName;
    } //-- java.lang.String getSzVariableName() 

    /**
     * Method hasDwFlags
     * 
     * @return boolean
     */
    public boolean hasDwFlags()
    {
        return this._hasdwFlags;
    } //-- boolean hasDwFlags() 

    /**
     * Method hasIdObject
     * 
     * @return boolean
     */
    public boolean hasIdObject()
    {
        return this._hasidObject;
    } //-- boolean hasIdObject() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false, and its details are lost.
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
     * Sets the value of field 'DSOBJVariable'.
     * 
     * @param DSOBJVariable the value of field 'DSOBJVariable'.
     */
    public void setDSOBJVariable(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable DSOBJVariable)
    {
        this._DSOBJVariable = DSOBJVariable;
    } //-- void setDSOBJVariable(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable) 

    /**
     * Sets the value of field 'dwFlags'.
     * 
     * @param dwFlags the value of field 'dwFlags'.
     */
    public void setDwFlags(long dwFlags)
    {
        this._dwFlags = dwFlags;
        // Setting this makes hasDwFlags true even when the value is 0.
        this._hasdwFlags = true;
    } //-- void setDwFlags(long) 

    /**
     * Sets the value of field 'idObject'.
     * 
     * @param idObject the value of field 'idObject'.
     */
    public void setIdObject(long idObject)
    {
        this._idObject = idObject;
        // Setting this makes hasIdObject true even when the value is 0.
        this._hasidObject = true;
    } //-- void setIdObject(long) 

    /**
     * Sets the value of field 'szIID'.
     * 
     * @param szIID the value of field 'szIID'.
     */
    public void setSzIID(java.lang.String szIID)
    {
        this._szIID = szIID;
    } //-- void setSzIID(java.lang.String) 

    /**
     * Sets the value of field 'szLibID'.
     * 
     * @param szLibID the value of field 'szLibID'.
     */
    public void setSzLibID(java.lang.String szLibID)
    {
        this._szLibID = szLibID;
    } //-- void setSzLibID(java.lang.String) 

    /**
     * Sets the value of field 'szVariableName'.
     * 
     * @param szVariableName the value of field 'szVariableName'.
     */
    public void setSzVariableName(java.lang.String szVariableName)
    {
        this._szVariableName = szVariableName;
    } //-- void setSzVariableName(java.lang.String) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object built from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator runs on each call.
        validator.validate(this);
    } //-- void validate() 

}
