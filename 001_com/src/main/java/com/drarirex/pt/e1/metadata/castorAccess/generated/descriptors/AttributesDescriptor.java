package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Base of the descriptors of the spec elements that hold attributes and text only: their fields
 * are read and written through the getter and setter each field is added with.
 */
public abstract class AttributesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * The class whose objects this descriptor reads and writes; getJavaClass returns it unchanged.
     */
    private final java.lang.Class _javaClass;

    private final java.lang.String _xmlName;

    protected AttributesDescriptor(final java.lang.Class javaClass, final java.lang.String xmlName) {
        super();
        _javaClass = javaClass;
        _xmlName = xmlName;
    }

    /**
     * Adds a field: an attribute of the name, or the text of the element (NodeType.Text).
     * @param getter gives the value of the object, null for none.
     * @param setter sets the value on the object; null for none.
     */
    protected void addField(final java.lang.Class type, final java.lang.String xmlName,
            final org.exolab.castor.xml.NodeType nodeType, final Function<Object, Object> getter,
            final BiConsumer<Object, Object> setter) {
        // The Java field name is the XML name with a leading underscore, the same naming the other
        // descriptors in this package use.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(type, "_" + xmlName, xmlName, nodeType);
        desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // The getter is called for every marshalled object; a null result writes nothing
                // for this field.
                return getter.apply(object);
            }

            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException {
                // A null setter makes the field read-only: a value read from XML for it is dropped
                // without error.
                if (setter != null) {
                    setter.accept(object, value);
                }
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        });
        // Every field added here holds one value; a repeated item would need a multivalued
        // descriptor and an appending setter.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    @Override()
    public java.lang.Class getJavaClass() {
        return _javaClass;
    }

    @Override()
    public java.lang.String getNameSpacePrefix() {
        return null;
    }

    @Override()
    public java.lang.String getNameSpaceURI() {
        // All subclasses share this one namespace, the same string the other descriptors use.
        return "http://drarirex.com/e1/metadata/v1.0";
    }

    @Override()
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own validator, so validation walks the field descriptors added
        // through addField.
        return this;
    }

    @Override()
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // Always true: each described class maps to an element of its own XML name.
        return true;
    }
}
