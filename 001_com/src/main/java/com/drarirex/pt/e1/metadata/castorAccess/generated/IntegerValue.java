package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class IntegerValue.
 */
@SuppressWarnings("serial")
public class IntegerValue implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _content.
     */
    private int _content;

    /**
     * Keeps track of state for field: _content
     */
    private boolean _has_content;


      //----------------/
     //- Constructors -/
    //----------------/

    public IntegerValue() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteContent(
    ) {
        // Only the flag is cleared; _content keeps its old value, so getContent still returns it
        // after a delete.
        this._has_content= false;
    }

    /**
     * Returns the value of field 'content'.
     * 
     * @return the value of field 'Content'.
     */
    public int getContent(
    ) {
        // Returns 0 both when nothing was set and when 0 was set; check hasContent to tell the two
        // apart.
        return this._content;
    }

    /**
     * Method hasContent.
     * 
     * @return true if at least one Content has been added
     */
    public boolean hasContent(
    ) {
        // This is the only way to tell an unset value from an explicit 0, since the int field
        // cannot be null.
        return this._has_content;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Turns a ValidationException into false and drops the reason; call validate()
            // directly to see the cause.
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
        // Castor validates before writing and throws ValidationException if the object is invalid.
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
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            final int content) {
        this._content = content;
        // The flag is set on every call, so setContent(0) counts as present, unlike a fresh object
        // whose content is also 0.
        this._has_content = true;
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
     * IntegerValue
     */
    public static IntegerValue unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, which is what makes this cast hold.
        return (IntegerValue) org.exolab.castor.xml.Unmarshaller.unmarshal(IntegerValue.class, reader);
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
        // A new Validator is built on every call, so no state is kept between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
