package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJCalcArgument.
 * 
 */
public class DSOBJCalcArgument implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field DSOBJ
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ DSOBJ;

    /**
     * Field DSOBJOperationHeader
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader DSOBJOperationHeader;

    /**
     * Field idEVDT
     */
    private EVDT idEVDT = EVDT.fromValue("String");


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCalcArgument() {
        // Member fields, including the idEVDT initializer, are set before the constructor body
        // runs.
        super();
        // Assigns the same "String" default as the field initializer, this time through the
        // setter. idEVDT is therefore non-null after construction unless setIdEVDT(null) is called
        // later.
        setIdEVDT(EVDT.fromValue("String"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getChoiceValue.
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue(
    ) {
        // Holds DSOBJ or DSOBJOperationHeader, whichever setter ran last. idEVDT never takes part
        // in the choice.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'DSOBJ'.
     * 
     * @return the value of field 'DSOBJ'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ getDSOBJ(
    ) {
        // May stay non-null after setDSOBJOperationHeader made the other member the current
        // choice.
        return this.DSOBJ;
    }

    /**
     * Returns the value of field 'DSOBJOperationHeader'.
     * 
     * @return the value of field 'DSOBJOperationHeader'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader getDSOBJOperationHeader(
    ) {
        return this.DSOBJOperationHeader;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        // Defaults to EVDT.fromValue("String"). Becomes null only through setIdEVDT(null).
        return this.idEVDT;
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
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'DSOBJ'.
     * 
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ DSOBJ) {
        this.DSOBJ = DSOBJ;
        // Makes DSOBJ the current choice. DSOBJOperationHeader, if set earlier, keeps its value.
        this._choiceValue = DSOBJ;
    }

    /**
     * Sets the value of field 'DSOBJOperationHeader'.
     * 
     * @param DSOBJOperationHeader the value of field
     * 'DSOBJOperationHeader'.
     */
    public void setDSOBJOperationHeader(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader DSOBJOperationHeader) {
        this.DSOBJOperationHeader = DSOBJOperationHeader;
        // Makes DSOBJOperationHeader the current choice. DSOBJ, if set earlier, keeps its value.
        this._choiceValue = DSOBJOperationHeader;
    }

    /**
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        // Leaves _choiceValue alone, because idEVDT sits beside the choice rather than inside it.
        // A null argument is stored as is.
        this.idEVDT = idEVDT;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The checks follow Castor's descriptor for this class. Only the exception reports a
        // failure, so use isValid for a yes/no answer.
        validator.validate(this);
    }

}
