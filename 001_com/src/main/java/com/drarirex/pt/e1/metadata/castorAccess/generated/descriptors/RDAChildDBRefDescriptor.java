/*
 * Castor descriptor that maps RDAChildDBRef to an RDAChildDBRef element and adds no fields of its
 * own, linking DBRefTypeDescriptor as the type it extends. The overriding getters report this
 * subtype's class, XML name and namespace, and getIdentity defers to the base descriptor when no
 * identity is set here.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Castor XML class descriptor for RDAChildDBRef.
 */
public class RDAChildDBRefDescriptor extends DBRefTypeDescriptor
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _nsPrefix;

    private boolean _elementDefinition;

    private String _nsURI;

    private String _xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAChildDBRefDescriptor() {
        super();
        // Links a fresh DBRefTypeDescriptor as the descriptor of the extended type; all content
        // handling beyond the name and namespace set next comes from the base.
        setExtendsWithoutFlatten(new DBRefTypeDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDAChildDBRef";
        _elementDefinition = true;
    } //-- RDAChildDBRefDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        if (_identity == null) {
            // _identity is never assigned in this class, so the base descriptor's identity is
            // always returned.
            return super.getIdentity();
        }
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
