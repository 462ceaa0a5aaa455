package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RefTableFormat.
 * 
 */
public class RefTableFormat implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private int formatRef;

    /**
     * keeps track of state for field: formatRef
     */
    private boolean _hasformatRef;

    /**
     * formatRef starts at 0 and hasFormatRef starts false until setFormatRef is called.
     */
    public RefTableFormat()
    {
        super();
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat()

    /**
     * Method deleteFormatRef.
     */
    public void deleteFormatRef()
    {
        // Only the presence flag is cleared; getFormatRef keeps returning the old number.
        this._hasformatRef = false;
    } // -- void deleteFormatRef()

    /**
     * Returns the value of field 'formatRef'.
     * 
     * @return the value of field 'formatRef'.
     */
    public int getFormatRef()
    {
        return this.formatRef;
    } // -- int getFormatRef()

    /**
     * Method hasFormatRef.
     * 
     * @return true if at least one FormatRef has been added
     */
    public boolean hasFormatRef()
    {
        return this._hasformatRef;
    } // -- boolean hasFormatRef()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // ValidationException is turned into false; any other exception escapes to the caller.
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
     * Sets the value of field 'formatRef'.
     * 
     * @param formatRef the value of field 'formatRef'.
     */
    public void setFormatRef(final int formatRef)
    {
        // Writing the flag together with the value lets an explicit 0 be told apart from an absent
        // formatRef.
        this.formatRef = formatRef;
        this._hasformatRef = true;
    } // -- void setFormatRef(int)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // The generic unmarshal result is cast to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat
