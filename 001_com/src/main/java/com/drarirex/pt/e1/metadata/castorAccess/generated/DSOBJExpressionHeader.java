package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJExpressionHeader.
 */
@SuppressWarnings("serial")
public class DSOBJExpressionHeader implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _text.
     */
    private java.lang.String _text;

    /**
     * Field _name.
     */
    private java.lang.String _name;

    /**
     * Field _DSOBJOperationHeader.
     */
    private DSOBJOperationHeader _DSOBJOperationHeader;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJExpressionHeader() {
        // All three fields start null until their setters are called.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJOperationHeader'.
     * 
     * @return the value of field 'DSOBJOperationHeader'.
     */
    public DSOBJOperationHeader getDSOBJOperationHeader(
    ) {
        // Returns null until an operation header has been set.
        return this._DSOBJOperationHeader;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        // Returns null until a name has been set.
        return this._name;
    }

    /**
     * Returns the value of field 'text'.
     * 
     * @return the value of field 'Text'.
     */
    public java.lang.String getText(
    ) {
        // Returns null until text has been set.
        return this._text;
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
     * Sets the value of field 'DSOBJOperationHeader'.
     * 
     * @param DSOBJOperationHeader the value of field 'DSOBJOperationHeader'.
     */
    public void setDSOBJOperationHeader(
            final DSOBJOperationHeader DSOBJOperationHeader) {
        // Stores the given reference, not a copy. Later changes to that header show through this
        // object.
        this._DSOBJOperationHeader = DSOBJOperationHeader;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        // Null is accepted and clears the field.
        this._name = name;
    }

    /**
     * Sets the value of field 'text'.
     * 
     * @param text the value of field 'text'.
     */
    public void setText(
            final java.lang.String text) {
        // Null is accepted and clears the field.
        this._text = text;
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
     * DSOBJExpressionHeader
     */
    public static DSOBJExpressionHeader unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new instance read from the XML. The cast holds because this class is the
        // target type.
        return (DSOBJExpressionHeader) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJExpressionHeader.class, reader);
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
        // A new Validator is made per call, so no state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
