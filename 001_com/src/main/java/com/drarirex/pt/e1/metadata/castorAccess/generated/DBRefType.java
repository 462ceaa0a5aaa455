package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DBRefType.
 */
@SuppressWarnings("serial")
public class DBRefType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _szTable.
     */
    private java.lang.String _szTable;

    /**
     * Field _idInstance.
     */
    private long _idInstance;

    /**
     * Keeps track of state for field: _idInstance
     */
    private boolean _has_idInstance;

    /**
     * Field _szDict.
     */
    private java.lang.String _szDict;


      //----------------/
     //- Constructors -/
    //----------------/

    public DBRefType() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdInstance(
    ) {
        // Only clears the presence flag; the old number stays in the field and getIdInstance still
        // returns it, so check hasIdInstance first.
        this._has_idInstance= false;
    }

    /**
     * Returns the value of field 'idInstance'.
     * 
     * @return the value of field 'IdInstance'.
     */
    public long getIdInstance(
    ) {
        // A primitive long cannot be null: 0 comes back both when set to 0 and when never set, and
        // only hasIdInstance tells these apart.
        return this._idInstance;
    }

    /**
     * Returns the value of field 'szDict'.
     * 
     * @return the value of field 'SzDict'.
     */
    public java.lang.String getSzDict(
    ) {
        // Null when never set; unlike idInstance there is no presence flag for this field.
        return this._szDict;
    }

    /**
     * Returns the value of field 'szTable'.
     * 
     * @return the value of field 'SzTable'.
     */
    public java.lang.String getSzTable(
    ) {
        // Null when never set; no presence flag exists for this field either.
        return this._szTable;
    }

    /**
     * Method hasIdInstance.
     * 
     * @return true if at least one IdInstance has been added
     */
    public boolean hasIdInstance(
    ) {
        // Despite the wording above, this is a single flag, not a count: true after any
        // setIdInstance call until deleteIdInstance.
        return this._has_idInstance;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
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
     * Sets the value of field 'idInstance'.
     * 
     * @param idInstance the value of field 'idInstance'.
     */
    public void setIdInstance(
            final long idInstance) {
        // Value and flag must be set together; storing the value alone would leave hasIdInstance
        // false.
        this._idInstance = idInstance;
        this._has_idInstance = true;
    }

    /**
     * Sets the value of field 'szDict'.
     * 
     * @param szDict the value of field 'szDict'.
     */
    public void setSzDict(
            final java.lang.String szDict) {
        // Null is stored as given and means the field is absent.
        this._szDict = szDict;
    }

    /**
     * Sets the value of field 'szTable'.
     * 
     * @param szTable the value of field 'szTable'.
     */
    public void setSzTable(
            final java.lang.String szTable) {
        this._szTable = szTable;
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
     * DBRefType
     */
    public static DBRefType unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build a DBRefType from the reader.
        return (DBRefType) org.exolab.castor.xml.Unmarshaller.unmarshal(DBRefType.class, reader);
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
        // A new Validator is made on each call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
