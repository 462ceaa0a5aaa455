package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;

/**
 * Class DSOBJFormatDescriptor.
 */
public class DSOBJFormatDescriptor extends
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
    private java.lang.String _xmlName = "DSOBJFormat";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    // -----------/
    // - Methods -/
    // -----------/

    public DSOBJFormatDescriptor() {
        // Builds the descriptor for the required nFormatSeqNo attribute, which is held as a
        // primitive int.
        super();
        _elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;

        // -- initialize attribute descriptors

        // -- nFormatSeqNo
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl FormatSeqNofield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                int.class, "nFormatSeqNo", "nFormatSeqNo",
                org.exolab.castor.xml.NodeType.Attribute);
        org.exolab.castor.xml.XMLFieldHandler FormatSeqNohandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJFormat target = (DSOBJFormat) object;
                // An unset sequence number returns null, so it is omitted and not written as 0.
                if (!target.hasNFormatSeqNo()) {
                    return null;
                }
                return new java.lang.Integer(target.getNFormatSeqNo());
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJFormat target = (DSOBJFormat) object;
                    // ignore null values for non optional primitives
                    if (value == null) {
                        return;
                    }

                    target.setNFormatSeqNo(((java.lang.Integer) value)
                            .intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        FormatSeqNofield.setSchemaType("int");
        FormatSeqNofield.setHandler(FormatSeqNohandler);
        FormatSeqNofield.setRequired(true);
        FormatSeqNofield.setMultivalued(false);
        addFieldDescriptor(FormatSeqNofield);
        org.exolab.castor.xml.FieldValidator FormatSeqNoFieldValidator = new org.exolab.castor.xml.FieldValidator();
        FormatSeqNoFieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.IntValidator FormatSeqNoTypeValidator = new org.exolab.castor.xml.validators.IntValidator();
        FormatSeqNoFieldValidator.setValidator( FormatSeqNoTypeValidator);
        // The bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that parses as an
        // int is accepted.
        FormatSeqNoTypeValidator.setMinInclusive( -2147483648);
        FormatSeqNoTypeValidator.setMaxInclusive( 2147483647);
        FormatSeqNofield.setValidator( FormatSeqNoFieldValidator );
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat.class;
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
