/*
 * Maps the SortOrderType class to its XML form for Castor, reporting the Java class, the XML name
 * SortOrderType and the namespace URI. Validation is handled by the inherited
 * XMLClassDescriptorImpl, which getValidator returns as this descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class SortOrderTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    /**
     * This URI ends in /erptypes, so SortOrderType is matched in that namespace and not in the
     * base metadata namespace that the sibling descriptors use.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0/erptypes";
    private java.lang.String _xmlName = "SortOrderType";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public SortOrderTypeDescriptor() {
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType.class;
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
