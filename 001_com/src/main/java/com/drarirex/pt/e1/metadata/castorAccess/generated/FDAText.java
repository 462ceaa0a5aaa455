package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDAText.
 */
public class FDAText implements java.io.Serializable {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * simple content of this element
     */
    private java.lang.String content = "";

    /**
     * Field applicationName.
     */
    private java.lang.String applicationName;

    /**
     * Field textType.
     */
    private java.lang.String textType;

    /**
     * Field textId.
     */
    private long textId;

    /**
     * keeps track of state for field: textId
     */
    private boolean _hastextId;

    /**
     * Field language.
     */
    private java.lang.String language = "  ";


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAText() {
        // The field initializers have already set content to "" and language to two spaces. The
        // next two lines assign the same values again through the setters.
        super();
        // content starts as an empty string, not null, so getContent on a new object returns "".
        setContent("");
        // The default is exactly two space characters. Trimming it would change the stored value.
        setLanguage("  ");
    }

    /**
     * The implicit super() and the field initializers still run, so language is two spaces here
     * too.
     */
    public FDAText(java.lang.String content) {
        try {
            // new String gives a distinct String object equal to the argument. A null argument
            // makes that constructor throw NullPointerException, which is caught below.
            setContent(new java.lang.String(content));
        } catch (Exception e) {
            // Any failure here, including null content, surfaces as a RuntimeException with this
            // message.
            throw new RuntimeException("Unable to cast default value for simple content!");
        }
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteTextId.
     */
    public void deleteTextId(
    ) {
        // Clears only the flag. getTextId still returns the old value.
        this._hastextId= false;
    }

    /**
     * Returns the value of field 'applicationName'.
     * 
     * @return the value of field 'ApplicationName'.
     */
    public java.lang.String getApplicationName(
    ) {
        return this.applicationName;
    }

    /**
     * Returns the value of field 'content', the simple content of
     * this element.
     * 
     * @return the value of field 'Content'.
     */
    public java.lang.String getContent(
    ) {
        return this.content;
    }

    /**
     * Returns the value of field 'language'.
     * 
     * @return the value of field 'Language'.
     */
    public java.lang.String getLanguage(
    ) {
        return this.language;
    }

    /**
     * Returns the value of field 'textId'.
     * 
     * @return the value of field 'TextId'.
     */
    public long getTextId(
    ) {
        // Returns 0 when unset or deleted. Check hasTextId first.
        return this.textId;
    }

    /**
     * Returns the value of field 'textType'.
     * 
     * @return the value of field 'TextType'.
     */
    public java.lang.String getTextType(
    ) {
        return this.textType;
    }

    /**
     * Method hasTextId.
     * 
     * @return true if TextId has been set
     */
    public boolean hasTextId(
    ) {
        return this._hastextId;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException maps to false, and other exceptions propagate.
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
        // The writer is not closed here.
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
     * Sets the value of field 'applicationName'.
     * 
     * @param ApplicationName the value of field 'applicationName'.
     */
    public void setApplicationName(
            final java.lang.String ApplicationName) {
        this.applicationName = ApplicationName;
    }

    /**
     * Sets the value of field 'content', the simple content of
     * this element.
     * 
     * @param Content the value of field 'content'.
     */
    public void setContent(
            final java.lang.String Content) {
        // Unlike the one-argument constructor, this accepts null and stores it.
        this.content = Content;
    }

    /**
     * Sets the value of field 'language'.
     * 
     * @param Language the value of field 'language'.
     */
    public void setLanguage(
            final java.lang.String Language) {
        // Stored as given, with no length check. Null replaces the two-space default.
        this.language = Language;
    }

    /**
     * Sets the value of field 'textId'.
     * 
     * @param TextId the value of field 'textId'.
     */
    public void setTextId(
            final long TextId) {
        this.textId = TextId;
        // Any long is accepted, including 0, and the flag becomes true.
        this._hastextId = true;
    }

    /**
     * Sets the value of field 'textType'.
     * 
     * @param TextType the value of field 'textType'.
     */
    public void setTextType(
            final java.lang.String TextType) {
        this.textType = TextType;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // FDAText.class is passed as the target type, and the cast restates it.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText.class, reader);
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
        // A new Validator checks the current fields on every call.
        validator.validate(this);
    }

}
