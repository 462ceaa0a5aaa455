package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RDAText.
 * 
 */
public class RDAText implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private java.lang.String systemCode;

    /**
     * The language defaults to two spaces rather than null or an empty string; the no-arg
     * constructor applies the same value again.
     */
    private java.lang.String language = "  ";

    private java.lang.String version;

    private java.lang.String content = "";

    /**
     * Reapplies the field defaults: content is an empty string and language is two spaces.
     * systemCode, version and report stay null.
     */
    public RDAText()
    {
        super();
        setContent("");
        setLanguage("  ");
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText()

    /**
     * Only content is set here, so language keeps its two-space initializer. The String copy
     * throws NullPointerException on a null argument, and that surfaces as the RuntimeException
     * below.
     */
    public RDAText(final java.lang.String defValue)
    {
        super();

        try
        {
            setContent(new java.lang.String(defValue));
        }
        catch (java.lang.Exception e)
        {
            // Any failure while copying the default value ends up as this unchecked exception, so
            // callers need no checked handler.
            throw new java.lang.RuntimeException("Unable to cast default value for simple content!");
        }
    }

    /**
     * Method deleteTextID.
     */
    public void deleteTextID()
    {
        // Clears only the presence flag. getTextID still returns the last stored number until
        // setTextID is called again.
        this._hastextID = false;
    } // -- void deleteTextID()

    /**
     * Returns the value of field 'content'.
     * 
     * @return the value of field 'content'.
     */
    public java.lang.String getContent()
    {
        return this.content;
    } // -- java.lang.String getContent()

    /**
     * Returns the value of field 'language'.
     * 
     * @return the value of field 'language'.
     */
    public java.lang.String getLanguage()
    {
        return this.language;
    } // -- java.lang.String getLanguage()

    /**
     * Returns the value of field 'report'.
     * 
     * @return the value of field 'report'.
     */
    public java.lang.String getReport()
    {
        return this.report;
    } // -- java.lang.String getReport()

    /**
     * Returns the value of field 'systemCode'.
     * 
     * @return the value of field 'systemCode'.
     */
    public java.lang.String getSystemCode()
    {
        return this.systemCode;
    } // -- java.lang.String getSystemCode()

    /**
     * Returns the value of field 'textID'.
     * 
     * @return the value of field 'textID'.
     */
    public long getTextID()
    {
        return this.textID;
    } // -- long getTextID()

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion()
    {
        return this.version;
    } // -- java.lang.String getVersion()

    /**
     * Method hasTextID.
     * 
     * @return true if at least one TextID has been added
     */
    public boolean hasTextID()
    {
        return this._hastextID;
    } // -- boolean hasTextID()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false here. Any other exception from validate reaches
        // the caller.
        try
        {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(final java.lang.String content)
    {
        this.content = content;
    } // -- void setContent(java.lang.String)

    /**
     * Sets the value of field 'language'.
     * 
     * @param language the value of field 'language'.
     */
    public void setLanguage(final java.lang.String language)
    {
        this.language = language;
    } // -- void setLanguage(java.lang.String)

    /**
     * Sets the value of field 'report'.
     * 
     * @param report the value of field 'report'.
     */
    public void setReport(final java.lang.String report)
    {
        this.report = report;
    } // -- void setReport(java.lang.String)

    /**
     * Sets the value of field 'systemCode'.
     * 
     * @param systemCode the value of field 'systemCode'.
     */
    public void setSystemCode(final java.lang.String systemCode)
    {
        this.systemCode = systemCode;
    } // -- void setSystemCode(java.lang.String)

    /**
     * Sets the value of field 'textID'.
     * 
     * @param textID the value of field 'textID'.
     */
    public void setTextID(final long textID)
    {
        // Both the value and the presence flag must be written, or hasTextID would report false
        // for an explicit value.
        this.textID = textID;
        this._hastextID = true;
    } // -- void setTextID(long)

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(final java.lang.String version)
    {
        this.version = version;
    } // -- void setVersion(java.lang.String)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

    // -----------/
    // - Fields -/
    // -----------/
    private java.lang.String report;

    /**
     * This is a primitive long, so 0 cannot be told apart from "never set"; _hastextID records
     * whether a value was supplied.
     */
    private long textID;

    /**
     * keeps track of state for field: textID
     */
    private boolean _hastextID;

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText
