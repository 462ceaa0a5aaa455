package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class ERParamCOM.
 */
@SuppressWarnings("serial")
public class ERParamCOM implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idType.
     */
    private long _idType;

    /**
     * Keeps track of state for field: _idType
     */
    private boolean _has_idType;

    /**
     * Field _optional.
     */
    private boolean _optional;

    /**
     * Keeps track of state for field: _optional
     */
    private boolean _has_optional;

    /**
     * Field _returnValue.
     */
    private boolean _returnValue;

    /**
     * Keeps track of state for field: _returnValue
     */
    private boolean _has_returnValue;

    /**
     * Field _ERPARAM.
     */
    private ERPARAM _ERPARAM;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERParamCOM() {
        // The three presence flags start false, so a new instance reports hasIdType, hasOptional
        // and hasReturnValue as false until the matching setter runs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdType(
    ) {
        // Only the presence flag is cleared. The stored value stays, so getIdType still returns
        // the last value set.
        this._has_idType= false;
    }

    /**
     */
    public void deleteOptional(
    ) {
        // Clears the presence flag only. getOptional and isOptional keep returning the old value.
        this._has_optional= false;
    }

    /**
     */
    public void deleteReturnValue(
    ) {
        // Clears the presence flag only. getReturnValue and isReturnValue keep returning the old
        // value.
        this._has_returnValue= false;
    }

    /**
     * Returns the value of field 'ERPARAM'.
     * 
     * @return the value of field 'ERPARAM'.
     */
    public ERPARAM getERPARAM(
    ) {
        return this._ERPARAM;
    }

    /**
     * Returns the value of field 'idType'.
     * 
     * @return the value of field 'IdType'.
     */
    public long getIdType(
    ) {
        return this._idType;
    }

    /**
     * Returns the value of field 'optional'.
     * 
     * @return the value of field 'Optional'.
     */
    public boolean getOptional(
    ) {
        return this._optional;
    }

    /**
     * Returns the value of field 'returnValue'.
     * 
     * @return the value of field 'ReturnValue'.
     */
    public boolean getReturnValue(
    ) {
        return this._returnValue;
    }

    /**
     * Method hasIdType.
     * 
     * @return true if at least one IdType has been added
     */
    public boolean hasIdType(
    ) {
        // This is the only way to tell an explicit setIdType(0) apart from the default 0. Both
        // return 0 from getIdType, but only the explicit call sets this flag.
        return this._has_idType;
    }

    /**
     * Method hasOptional.
     * 
     * @return true if at least one Optional has been added
     */
    public boolean hasOptional(
    ) {
        return this._has_optional;
    }

    /**
     * Method hasReturnValue.
     * 
     * @return true if at least one ReturnValue has been added
     */
    public boolean hasReturnValue(
    ) {
        return this._has_returnValue;
    }

    /**
     * Returns the value of field 'optional'.
     * 
     * @return the value of field 'Optional'.
     */
    public boolean isOptional(
    ) {
        // Reads the same field as getOptional, so either accessor name gives the same result.
        return this._optional;
    }

    /**
     * Returns the value of field 'returnValue'.
     * 
     * @return the value of field 'ReturnValue'.
     */
    public boolean isReturnValue(
    ) {
        return this._returnValue;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false. Runtime exceptions from validate are not caught
            // and still propagate.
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
        // Hands this whole object to the static Marshaller, which writes it to out as XML.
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
     * Sets the value of field 'ERPARAM'.
     * 
     * @param ERPARAM the value of field 'ERPARAM'.
     */
    public void setERPARAM(
            final ERPARAM ERPARAM) {
        this._ERPARAM = ERPARAM;
    }

    /**
     * Sets the value of field 'idType'.
     * 
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final long idType) {
        // The value and its presence flag are set together. This keeps hasIdType true after any
        // setIdType call, including one with 0.
        this._idType = idType;
        this._has_idType = true;
    }

    /**
     * Sets the value of field 'optional'.
     * 
     * @param optional the value of field 'optional'.
     */
    public void setOptional(
            final boolean optional) {
        // Setting false still marks the field present, so hasOptional distinguishes an explicit
        // false from an unset field.
        this._optional = optional;
        this._has_optional = true;
    }

    /**
     * Sets the value of field 'returnValue'.
     * 
     * @param returnValue the value of field 'returnValue'.
     */
    public void setReturnValue(
            final boolean returnValue) {
        // Setting false still marks the field present, so hasReturnValue distinguishes an explicit
        // false from an unset field.
        this._returnValue = returnValue;
        this._has_returnValue = true;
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
     * ERParamCOM
     */
    public static ERParamCOM unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so it builds a new instance rather than filling this one. The cast matches the
        // class passed to the Unmarshaller.
        return (ERParamCOM) org.exolab.castor.xml.Unmarshaller.unmarshal(ERParamCOM.class, reader);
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
        // A new Validator is created on every call, so validate keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
