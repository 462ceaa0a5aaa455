/*
 * Holds the XML mapping facts that Castor needs for the TCTableTypeType class: the Java class, the
 * XML name TCTableTypeType and the metadata namespace URI. The class exposes only getters, none
 * with side effects, and validation is inherited from XMLClassDescriptorImpl, which getValidator
 * returns as this.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class TCTableTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "TCTableTypeType";
    /**
     * False after construction, which marks this as a type description rather than an element
     * declaration.
     */
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public TCTableTypeTypeDescriptor() {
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType.class;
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
