package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJGridColumnType.
 */
@SuppressWarnings("serial")
public class DSOBJGridColumnType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idObject.
     */
    private long _idObject;

    /**
     * Keeps track of state for field: _idObject
     */
    private boolean _has_idObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJGridColumnType() {
        // A long cannot be null, so _has_idObject records whether idObject was given; subclasses
        // DSOBJGridColumn and DSOBJGridBuffColumn inherit this pair.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdObject(
    ) {
        // Clears only the flag; _idObject keeps its old value, so getIdObject still returns it
        // after the delete.
        this._has_idObject= false;
    }

    /**
     * Returns the value of field 'idObject'.
     * 
     * @return the value of field 'IdObject'.
     */
    public long getIdObject(
    ) {
        // Returns 0 when never set, the same as a set 0; check hasIdObject first.
        return this._idObject;
    }

    /**
     * Method hasIdObject.
     * 
     * @return true if at least one IdObject has been added
     */
    public boolean hasIdObject(
    ) {
        return this._has_idObject;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // The ValidationException is dropped here, so call validate() for the cause.
        try {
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
        // The Writer is neither flushed nor closed here; the caller owns it.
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
     * Sets the value of field 'idObject'.
     * 
     * @param idObject the value of field 'idObject'.
     */
    public void setIdObject(
            final long idObject) {
        // Value and flag change together, so a set 0 still counts as present.
        this._idObject = idObject;
        this._has_idObject = true;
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
     * DSOBJGridColumnType
     */
    public static DSOBJGridColumnType unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so subclasses hide it; called on this class it yields a DSOBJGridColumnType.
        return (DSOBJGridColumnType) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJGridColumnType.class, reader);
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
        // A fresh Validator per call, so validation shares no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
