/*
 * Answers Castor's lookups for how the TCColumnCDriverTypeType class corresponds to XML: the Java
 * class, the XML name and the metadata namespace URI. The descriptor acts as its own validator and
 * relies on the checks inherited from XMLClassDescriptorImpl.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class TCColumnCDriverTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "TCColumnCDriverTypeType";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public TCColumnCDriverTypeTypeDescriptor() {
        super();
        _elementDefinition = false;
    }

    /**
     * Returns null, which leaves the access mode undeclared.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * Castor instantiates this class when it unmarshals an element of this type.
     */
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType.class;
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
