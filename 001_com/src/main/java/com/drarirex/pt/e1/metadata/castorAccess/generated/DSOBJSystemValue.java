package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJSystemValue.
 */
@SuppressWarnings("serial")
public class DSOBJSystemValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idValue.
     */
    private long _idValue;

    /**
     * Keeps track of state for field: _idValue
     */
    private boolean _has_idValue;

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJSystemValue() {
        // idValue is a primitive long and cannot be null, so _has_idValue records whether it was
        // set. A new object reads 0 with hasIdValue false. idEVDT starts null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdValue(
    ) {
        // Only the flag is cleared. _idValue keeps its last value, so getIdValue still returns it
        // afterwards.
        this._has_idValue= false;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Returns the value of field 'idValue'.
     * 
     * @return the value of field 'IdValue'.
     */
    public long getIdValue(
    ) {
        // Returns 0 or a stale value when hasIdValue is false, so check hasIdValue before relying
        // on the result.
        return this._idValue;
    }

    /**
     * Method hasIdValue.
     * 
     * @return true if at least one IdValue has been added
     */
    public boolean hasIdValue(
    ) {
        // True from the latest setIdValue until deleteIdValue is called, however many sets came
        // before.
        return this._has_idValue;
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
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        this._idEVDT = idEVDT;
    }

    /**
     * Sets the value of field 'idValue'.
     * 
     * @param idValue the value of field 'idValue'.
     */
    public void setIdValue(
            final long idValue) {
        this._idValue = idValue;
        // The flag is set even for 0, which is what tells an explicit 0 apart from an unset value.
        this._has_idValue = true;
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
     * DSOBJSystemValue
     */
    public static DSOBJSystemValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is sound because this class is the type passed to Castor.
        return (DSOBJSystemValue) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJSystemValue.class, reader);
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
