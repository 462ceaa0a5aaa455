package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJOperationHeader.
 */
@SuppressWarnings("serial")
public class DSOBJOperationHeader implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _szOperationType.
     */
    private java.lang.String _szOperationType;

    /**
     * Field _idReturnDataType.
     */
    private EVDT _idReturnDataType = EVDT.fromValue("String");

    /**
     * Field _argumentCollection.
     */
    private ArgumentCollection _argumentCollection;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJOperationHeader() {
        // The field initializer has already set "String" before this body runs. This call sets the
        // same value again, so a change to the default must be made in both places.
        super();
        // A new header therefore reports a return data type of "String" until setIdReturnDataType
        // replaces it.
        setIdReturnDataType(EVDT.fromValue("String"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'argumentCollection'.
     * 
     * @return the value of field 'ArgumentCollection'.
     */
    public ArgumentCollection getArgumentCollection(
    ) {
        // Null until set. Unlike the return data type, this field has no default.
        return this._argumentCollection;
    }

    /**
     * Returns the value of field 'idReturnDataType'.
     * 
     * @return the value of field 'IdReturnDataType'.
     */
    public EVDT getIdReturnDataType(
    ) {
        return this._idReturnDataType;
    }

    /**
     * Returns the value of field 'szOperationType'.
     * 
     * @return the value of field 'SzOperationType'.
     */
    public java.lang.String getSzOperationType(
    ) {
        // Null until set, with no default value.
        return this._szOperationType;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Other exceptions reach the caller.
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
        // Marshals by runtime class, and the throws clause allows validation errors to surface
        // here.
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
     * Sets the value of field 'argumentCollection'.
     * 
     * @param argumentCollection the value of field 'argumentCollection'.
     */
    public void setArgumentCollection(
            final ArgumentCollection argumentCollection) {
        this._argumentCollection = argumentCollection;
    }

    /**
     * Sets the value of field 'idReturnDataType'.
     * 
     * @param idReturnDataType the value of field 'idReturnDataType'.
     */
    public void setIdReturnDataType(
            final EVDT idReturnDataType) {
        // Null is accepted and replaces the "String" default set at construction.
        this._idReturnDataType = idReturnDataType;
    }

    /**
     * Sets the value of field 'szOperationType'.
     * 
     * @param szOperationType the value of field 'szOperationType'.
     */
    public void setSzOperationType(
            final java.lang.String szOperationType) {
        // Stored as given, with no check against any set of operation types.
        this._szOperationType = szOperationType;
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
     * DSOBJOperationHeader
     */
    public static DSOBJOperationHeader unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for DSOBJOperationHeader itself.
        return (DSOBJOperationHeader) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJOperationHeader.class, reader);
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
        // A new Validator per call, so repeated validation keeps no state.
        validator.validate(this);
    }

}
