/*
 * Describes the TotalType class to Castor by giving its Java class, its XML name TotalType and the
 * metadata namespace URI. The descriptor returns itself from getValidator, so validation uses the
 * inherited XMLClassDescriptorImpl logic.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class TotalTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "TotalType";
    private boolean _elementDefinition;

    /**
     * No code here assigns _identity, so getIdentity returns null and TotalType has no identity
     * field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public TotalTypeDescriptor() {
        super();
        _elementDefinition = false;
    }

    /**
     * Returns null, so no access mode is set.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType.class;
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
