/*
 * Gives Castor the mapping details for the SystemVariableIDs class: the Java class, the XML name
 * SystemVariableIDs and the metadata namespace URI. Every getter returns a fixed value, and
 * validation passes to the inherited XMLClassDescriptorImpl because getValidator returns this.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class SystemVariableIDsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "SystemVariableIDs";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * Marks the descriptor as a type definition, not an element, by clearing _elementDefinition
     * after the superclass constructor has run.
     */
    public SystemVariableIDsDescriptor() {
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs.class;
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
