package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RefBufferColumnDescription.
 * 
 */
public class RefBufferColumnDescription implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private int columnRef;

    /**
     * keeps track of state for field: columnRef
     */
    private boolean _hascolumnRef;

    /**
     * columnRef starts at 0 with its presence flag false, so getColumnRef returns 0 while
     * hasColumnRef returns false.
     */
    public RefBufferColumnDescription()
    {
        super();
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription()

    /**
     * Method deleteColumnRef.
     */
    public void deleteColumnRef()
    {
        // Resets only the presence flag; the stored number is kept and still returned by
        // getColumnRef.
        this._hascolumnRef = false;
    } // -- void deleteColumnRef()

    /**
     * Returns the value of field 'columnRef'.
     * 
     * @return the value of field 'columnRef'.
     */
    public int getColumnRef()
    {
        return this.columnRef;
    } // -- int getColumnRef()

    /**
     * Method hasColumnRef.
     * 
     * @return true if at least one ColumnRef has been added
     */
    public boolean hasColumnRef()
    {
        return this._hascolumnRef;
    } // -- boolean hasColumnRef()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // A ValidationException is reported as false; other exceptions propagate.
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
     * Sets the value of field 'columnRef'.
     * 
     * @param columnRef the value of field 'columnRef'.
     */
    public void setColumnRef(final int columnRef)
    {
        // Because columnRef is a primitive int, the flag is the only way to tell an explicit 0
        // from an unset value.
        this.columnRef = columnRef;
        this._hascolumnRef = true;
    } // -- void setColumnRef(int)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // The result of Unmarshaller.unmarshal is cast to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription
