package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;

/**
 * Class DSOBJConstant.
 */
@SuppressWarnings("serial")
public class DSOBJConstant implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idConstant.
     */
    private long _idConstant;

    /**
     * Keeps track of state for field: _idConstant
     */
    private boolean _has_idConstant;

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;

    /**
     * Field _idVariable.
     */
    private SystemVariableIDs _idVariable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJConstant() {
        // idConstant is a primitive, so it starts at 0 with its presence flag false. The EVDT and
        // SystemVariableIDs fields start null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdConstant(
    ) {
        // Only the presence flag is cleared. The old value stays in the field and getIdConstant
        // still returns it.
        this._has_idConstant= false;
    }

    /**
     * Returns the value of field 'idConstant'.
     * 
     * @return the value of field 'IdConstant'.
     */
    public long getIdConstant(
    ) {
        // When hasIdConstant() is false this returns 0 or a stale value. Check the flag to tell
        // "unset" apart from a real value.
        return this._idConstant;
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
     * Returns the value of field 'idVariable'.
     * 
     * @return the value of field 'IdVariable'.
     */
    public SystemVariableIDs getIdVariable(
    ) {
        return this._idVariable;
    }

    /**
     * Method hasIdConstant.
     * 
     * @return true if at least one IdConstant has been added
     */
    public boolean hasIdConstant(
    ) {
        // This flag is the only way to tell an explicit 0 from a field that was never set.
        return this._has_idConstant;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException turns into false. Other exceptions reach the caller.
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
        // A ValidationException from the schema check is not caught here and reaches the caller.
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
     * Sets the value of field 'idConstant'.
     * 
     * @param idConstant the value of field 'idConstant'.
     */
    public void setIdConstant(
            final long idConstant) {
        this._idConstant = idConstant;
        // The flag is set together with the value, so setting 0 still counts as present.
        this._has_idConstant = true;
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
     * Sets the value of field 'idVariable'.
     * 
     * @param idVariable the value of field 'idVariable'.
     */
    public void setIdVariable(
            final SystemVariableIDs idVariable) {
        this._idVariable = idVariable;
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
     * DSOBJConstant
     */
    public static DSOBJConstant unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new instance read from the XML. The cast holds because this class is the
        // target type.
        return (DSOBJConstant) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJConstant.class, reader);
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
        // A new Validator is made per call, so no state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
