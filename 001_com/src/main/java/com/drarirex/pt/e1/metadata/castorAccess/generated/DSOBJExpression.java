package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJExpression.
 */
@SuppressWarnings("serial")
public class DSOBJExpression implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;

    /**
     * Field _DSOBJExpressionHeader.
     */
    private DSOBJExpressionHeader _DSOBJExpressionHeader;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJExpression() {
        // Both fields start null until their setters are called.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJExpressionHeader'.
     * 
     * @return the value of field 'DSOBJExpressionHeader'.
     */
    public DSOBJExpressionHeader getDSOBJExpressionHeader(
    ) {
        // Returns null until a header has been set.
        return this._DSOBJExpressionHeader;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        // Returns null until an EVDT value has been set.
        return this._idEVDT;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException becomes false. Any other exception from validate()
            // propagates.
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
        // Validation or marshalling failures are not caught here and reach the caller.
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
     * Sets the value of field 'DSOBJExpressionHeader'.
     * 
     * @param DSOBJExpressionHeader the value of field 'DSOBJExpressionHeader'.
     */
    public void setDSOBJExpressionHeader(
            final DSOBJExpressionHeader DSOBJExpressionHeader) {
        // Stores the given reference, not a copy. Changes made to the header afterwards show
        // through this object.
        this._DSOBJExpressionHeader = DSOBJExpressionHeader;
    }

    /**
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        // Null is accepted and clears the field.
        this._idEVDT = idEVDT;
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
     * DSOBJExpression
     */
    public static DSOBJExpression unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new instance read from the XML. The cast holds because this class is the
        // target type.
        return (DSOBJExpression) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJExpression.class, reader);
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
        // A new Validator is made per call, so nothing carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
