package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;

/**
 * Class DSOBJSystemVariable.
 */
@SuppressWarnings("serial")
public class DSOBJSystemVariable implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idVariable.
     */
    private SystemVariableIDs _idVariable;

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJSystemVariable() {
        // Both idVariable and idEVDT start null and stay null until set. Without a declared
        // serialVersionUID, changing the fields breaks deserialization of older copies.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        // May return null if setIdEVDT was never called or was given null.
        return this._idEVDT;
    }

    /**
     * Returns the value of field 'idVariable'.
     * 
     * @return the value of field 'IdVariable'.
     */
    public SystemVariableIDs getIdVariable(
    ) {
        // May return null if setIdVariable was never called or was given null.
        return this._idVariable;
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
        // Null is stored as given, which clears any earlier value.
        this._idEVDT = idEVDT;
    }

    /**
     * Sets the value of field 'idVariable'.
     * 
     * @param idVariable the value of field 'idVariable'.
     */
    public void setIdVariable(
            final SystemVariableIDs idVariable) {
        // Null is stored as given, which clears any earlier variable id.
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
     * DSOBJSystemVariable
     */
    public static DSOBJSystemVariable unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is sound because this class is the type passed to Castor.
        return (DSOBJSystemVariable) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJSystemVariable.class, reader);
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
