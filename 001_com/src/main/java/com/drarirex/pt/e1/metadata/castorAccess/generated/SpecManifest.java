package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class SpecManifest.
 * 
 * 
 */
public class SpecManifest implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private java.lang.String name;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest packageManifest;

    /**
     * This holds whichever choice member was set last. In this class only setPackageManifest
     * writes it.
     */
    private java.lang.Object _choiceValue;

    /**
     * name, packageManifest and the choice value all start as null.
     */
    public SpecManifest()
    {
        super();
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest()

    /**
     * Returns the value of field 'choiceValue'.
     * 
     * @return the value of field 'choiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        // After setPackageManifest, this returns the same object as getPackageManifest; before
        // that it is null.
        return this._choiceValue;
    } // -- java.lang.Object getChoiceValue()

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this.name;
    } // -- java.lang.String getName()

    /**
     * Returns the value of field 'packageManifest'.
     * 
     * @return the value of field 'packageManifest'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest getPackageManifest()
    {
        return this.packageManifest;
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest getPackageManifest()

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
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        // The name is not part of the choice, so setting it leaves the choice value unchanged.
        this.name = name;
    } // -- void setName(java.lang.String)

    /**
     * Sets the value of field 'packageManifest'.
     * 
     * @param packageManifest the value of field 'packageManifest'.
     */
    public void setPackageManifest(final com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest packageManifest)
    {
        this.packageManifest = packageManifest;
        // The choice value always follows packageManifest, so passing null here clears the choice
        // as well.
        this._choiceValue = packageManifest;
    } // -- void setPackageManifest(com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // The generic unmarshal result is cast to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest
