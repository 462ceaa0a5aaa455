package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJVariable.
 */
@SuppressWarnings("serial")
public class DSOBJVariable implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idVariable.
     */
    private long _idVariable;

    /**
     * Keeps track of state for field: _idVariable
     */
    private boolean _has_idVariable;

    /**
     * Field _szDict.
     */
    private java.lang.String _szDict;

    /**
     * Field _wStyle.
     */
    private int _wStyle;

    /**
     * Keeps track of state for field: _wStyle
     */
    private boolean _has_wStyle;

    /**
     * Field _size.
     */
    private int _size;

    /**
     * Keeps track of state for field: _size
     */
    private boolean _has_size;

    /**
     * Field _dataType.
     */
    private EVDT _dataType = EVDT.fromValue("String");


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJVariable() {
        super();
        // The field initializer already sets this same default; this call runs after it and wins,
        // so a change to the default must be made in both places or the initializer's value is
        // silently overwritten.
        setDataType(EVDT.fromValue("String"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdVariable(
    ) {
        // Only the presence flag is cleared; _idVariable keeps its last value, so getIdVariable()
        // still returns it. Check hasIdVariable() before trusting the value.
        this._has_idVariable= false;
    }

    /**
     */
    public void deleteSize(
    ) {
        // Clears the flag only; getSize() keeps returning the last value set.
        this._has_size= false;
    }

    /**
     */
    public void deleteWStyle(
    ) {
        // Clears the flag only; getWStyle() keeps returning the last value set.
        this._has_wStyle= false;
    }

    /**
     * Returns the value of field 'dataType'.
     * 
     * @return the value of field 'DataType'.
     */
    public EVDT getDataType(
    ) {
        return this._dataType;
    }

    /**
     * Returns the value of field 'idVariable'.
     * 
     * @return the value of field 'IdVariable'.
     */
    public long getIdVariable(
    ) {
        // A never-set long reads 0, the same as an explicit 0; only hasIdVariable() tells the two
        // apart.
        return this._idVariable;
    }

    /**
     * Returns the value of field 'size'.
     * 
     * @return the value of field 'Size'.
     */
    public int getSize(
    ) {
        // Reads 0 when never set; hasSize() tells that from an explicit 0.
        return this._size;
    }

    /**
     * Returns the value of field 'szDict'.
     * 
     * @return the value of field 'SzDict'.
     */
    public java.lang.String getSzDict(
    ) {
        // Has no presence flag, so null is how an unset value shows.
        return this._szDict;
    }

    /**
     * Returns the value of field 'wStyle'.
     * 
     * @return the value of field 'WStyle'.
     */
    public int getWStyle(
    ) {
        return this._wStyle;
    }

    /**
     * Method hasIdVariable.
     * 
     * @return true if at least one IdVariable has been added
     */
    public boolean hasIdVariable(
    ) {
        // True from setIdVariable() until deleteIdVariable(); it is a single flag, not a count.
        return this._has_idVariable;
    }

    /**
     * Method hasSize.
     * 
     * @return true if at least one Size has been added
     */
    public boolean hasSize(
    ) {
        return this._has_size;
    }

    /**
     * Method hasWStyle.
     * 
     * @return true if at least one WStyle has been added
     */
    public boolean hasWStyle(
    ) {
        return this._has_wStyle;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false; runtime exceptions still propagate.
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
     * Sets the value of field 'dataType'.
     * 
     * @param dataType the value of field 'dataType'.
     */
    public void setDataType(
            final EVDT dataType) {
        // Null is accepted with no check and replaces the "String" default.
        this._dataType = dataType;
    }

    /**
     * Sets the value of field 'idVariable'.
     * 
     * @param idVariable the value of field 'idVariable'.
     */
    public void setIdVariable(
            final long idVariable) {
        this._idVariable = idVariable;
        // Setting the flag with the value is what marks an explicit 0 as present.
        this._has_idVariable = true;
    }

    /**
     * Sets the value of field 'size'.
     * 
     * @param size the value of field 'size'.
     */
    public void setSize(
            final int size) {
        this._size = size;
        this._has_size = true;
    }

    /**
     * Sets the value of field 'szDict'.
     * 
     * @param szDict the value of field 'szDict'.
     */
    public void setSzDict(
            final java.lang.String szDict) {
        // Null is accepted with no check; there is no flag to update.
        this._szDict = szDict;
    }

    /**
     * Sets the value of field 'wStyle'.
     * 
     * @param wStyle the value of field 'wStyle'.
     */
    public void setWStyle(
            final int wStyle) {
        this._wStyle = wStyle;
        this._has_wStyle = true;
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
     * DSOBJVariable
     */
    public static DSOBJVariable unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The library returns Object, so the cast gives the typed result.
        return (DSOBJVariable) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJVariable.class, reader);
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
        validator.validate(this);
    }

}
