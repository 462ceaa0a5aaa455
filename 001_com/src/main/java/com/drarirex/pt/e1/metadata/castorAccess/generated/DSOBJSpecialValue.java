package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType;

/**
 * Class DSOBJSpecialValue.
 */
@SuppressWarnings("serial")
public class DSOBJSpecialValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _nType.
     */
    private DSOBJSpecialValueNTypeType _nType;

    /**
     * Field _data.
     */
    private java.lang.String _data;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJSpecialValue() {
        // Both nType and data start null and stay null until set. Without a declared
        // serialVersionUID, adding or removing a field breaks deserialization of older copies.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'data'.
     * 
     * @return the value of field 'Data'.
     */
    public java.lang.String getData(
    ) {
        // May return null if setData was never called or was given null.
        return this._data;
    }

    /**
     * Returns the value of field 'nType'.
     * 
     * @return the value of field 'NType'.
     */
    public DSOBJSpecialValueNTypeType getNType(
    ) {
        // May return null if setNType was never called or was given null.
        return this._nType;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException is turned into false. Other runtime exceptions from validate
        // still propagate.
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
        // Castor's static Marshaller writes this object as XML to out. A schema-invalid object
        // fails with ValidationException, as the throws clause states.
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
     * Sets the value of field 'data'.
     * 
     * @param data the value of field 'data'.
     */
    public void setData(
            final java.lang.String data) {
        // Null is stored as given, which clears any earlier value.
        this._data = data;
    }

    /**
     * Sets the value of field 'nType'.
     * 
     * @param nType the value of field 'nType'.
     */
    public void setNType(
            final DSOBJSpecialValueNTypeType nType) {
        // Null is stored as given, which clears any earlier type.
        this._nType = nType;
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
     * DSOBJSpecialValue
     */
    public static DSOBJSpecialValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is sound because this class is the type passed to Castor.
        return (DSOBJSpecialValue) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJSpecialValue.class, reader);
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
        // A fresh Validator is created per call, so no validator state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
