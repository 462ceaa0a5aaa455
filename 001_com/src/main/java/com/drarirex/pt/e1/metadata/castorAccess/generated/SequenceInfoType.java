package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Information pertaining to sort sequence column
 * 
 * 
 */
public class SequenceInfoType implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref;

    /**
     * sortOrder defaults to the "A" value of SortOrderType instead of null, so a fresh instance
     * always carries a sort order.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder = com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType.fromValue("A");

    /**
     * dbref stays null until setDbref is called. The constructor sets the "A" sort order again
     * through the setter, matching the field initializer.
     */
    public SequenceInfoType()
    {
        super();
        setSortOrder(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType.fromValue("A"));
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType()

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return the value of field 'dbref'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref()
    {
        return this.dbref;
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref()

    /**
     * Returns the value of field 'sortOrder'.
     * 
     * @return the value of field 'sortOrder'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder()
    {
        return this.sortOrder;
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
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
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(final com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref)
    {
        // Null is accepted and stored as is; there is no presence flag for dbref.
        this.dbref = dbref;
    } // -- void setDbref(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref)

    /**
     * Sets the value of field 'sortOrder'.
     * 
     * @param sortOrder the value of field 'sortOrder'.
     */
    public void setSortOrder(final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder)
    {
        // Passing null replaces the "A" default. getSortOrder then returns null.
        this.sortOrder = sortOrder;
    } // -- void setSortOrder(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on every call, so nothing is shared between validations.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType
