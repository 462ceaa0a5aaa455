/*
 * Supplies Castor with the XML mapping facts for the RDAType class: its Java class, the XML name
 * RDAType and the metadata namespace URI. Each getter returns a field or a constant, and
 * validation goes to the inherited XMLClassDescriptorImpl through getValidator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class RDATypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * No code here assigns the prefix, so getNameSpacePrefix returns null and only the URI
     * identifies the namespace.
     */
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "RDAType";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public RDATypeDescriptor() {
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType.class;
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
