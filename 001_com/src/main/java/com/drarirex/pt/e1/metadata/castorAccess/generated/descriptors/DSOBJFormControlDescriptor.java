package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;

/**
 * Class DSOBJFormControlDescriptor.
 */
public class DSOBJFormControlDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "DSOBJFormControl";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    // -----------/
    // - Methods -/
    // -----------/

    public DSOBJFormControlDescriptor() {
        // Builds the descriptor for the required idObject attribute, which is held as a primitive
        // long.
        super();
        _elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;

        // -- initialize attribute descriptors

        // -- idObject
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl DOMfield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                long.class, "idObject", "idObject",
                org.exolab.castor.xml.NodeType.Attribute);
        org.exolab.castor.xml.XMLFieldHandler DOMhandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJFormControl target = (DSOBJFormControl) object;
                // A primitive long cannot be null. hasIdObject tells an unset field apart from 0,
                // and an unset field is not marshalled.
                if (!target.hasIdObject()) {
                    return null;
                }
                return new Long(target.getIdObject());
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJFormControl target = (DSOBJFormControl) object;
                    // ignore null values for non optional primitives
                    if (value == null) {
                        return;
                    }

                    target.setIdObject(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        DOMfield.setSchemaType("long");
        DOMfield.setHandler(DOMhandler);
        DOMfield.setRequired(true);
        DOMfield.setMultivalued(false);
        addFieldDescriptor(DOMfield);
        org.exolab.castor.xml.FieldValidator idObjectFieldValidator = new org.exolab.castor.xml.FieldValidator();
        idObjectFieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.LongValidator idObjectTypeValidator = new org.exolab.castor.xml.validators.LongValidator();
        idObjectFieldValidator.setValidator( idObjectTypeValidator);
        // The range 0 to 4294967295 (2^32 - 1) is the unsigned 32-bit range. A long is needed
        // because that top value exceeds Integer.MAX_VALUE.
        idObjectTypeValidator.setMinInclusive( 0L);
        idObjectTypeValidator.setMaxInclusive( 4294967295L);
        DOMfield.setValidator( idObjectFieldValidator );
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and unmarshaling as
     *         XML.
     */
    @Override()
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     *         TypeValidator.
     */
    @Override()
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override()
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that of a
     *         global
     *         element or element with anonymous type definition.
     */
    @Override()
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
