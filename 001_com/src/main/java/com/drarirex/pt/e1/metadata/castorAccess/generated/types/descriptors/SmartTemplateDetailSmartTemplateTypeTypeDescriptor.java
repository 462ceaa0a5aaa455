/*
 * Describes for Castor how SmartTemplateDetailSmartTemplateTypeType is written to and read from
 * XML, by exposing its Java class, its XML type name and the metadata namespace. Validation runs
 * through the descriptor itself: getValidator returns this, so the inherited
 * XMLClassDescriptorImpl serves as the TypeValidator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

public class SmartTemplateDetailSmartTemplateTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "SmartTemplateDetailSmartTemplateTypeType";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public SmartTemplateDetailSmartTemplateTypeTypeDescriptor() {
        super();
        _elementDefinition = false;
    }

    /**
     * Returns null, so this descriptor declares no access mode.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * _identity is never assigned, so this returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType.class;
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
