/*
 * Tells Castor how the RDASectionSectionTypeType class maps to XML by returning its Java class,
 * its XML name and the metadata namespace URI. Field handling and validation come from the
 * inherited XMLClassDescriptorImpl, because getValidator returns the descriptor itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class RDASectionSectionTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "RDASectionSectionTypeType";
    /**
     * Set to false in the constructor, so the descriptor presents a named XML type rather than an
     * element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Nothing in this class assigns _identity, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public RDASectionSectionTypeTypeDescriptor() {
        super();
        _elementDefinition = false;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
