/*
 * Describes to the Castor XML framework how a DSOBJExpressionHeader maps to a
 * DSOBJExpressionHeader element in the metadata namespace. The element has two string attributes,
 * text and name, and one nested DSOBJOperationHeader child element. The constructor registers each
 * field with a field descriptor, an anonymous handler that reads and writes through the bean's
 * getters and setters, and a validator. Castor drives those handlers while marshaling and
 * unmarshaling, and applies the validators when validating. Once construction finishes, the
 * overridden getters only return values fixed in the constructor or in field initializers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;

/**
 * Class DSOBJExpressionHeaderDescriptor.
 */
public class DSOBJExpressionHeaderDescriptor extends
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
    private java.lang.String _xmlName = "DSOBJExpressionHeader";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    // -----------/
    // - Methods -/
    // -----------/

    public DSOBJExpressionHeaderDescriptor() {
        super();
        // Marks the class as a global element rather than a named complex type, which
        // isElementDefinition reports back to Castor.
        _elementDefinition = true;
        // Child elements must appear in the order they are added with addSequenceElement; here
        // that is only DSOBJOperationHeader.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;

        // -- initialize attribute descriptors

        // -- text
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl textfield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "text", "text",
                org.exolab.castor.xml.NodeType.Attribute);
        textfield.setImmutable(true);
        // Bridges Castor to the bean: getValue reads the text attribute for marshaling and
        // setValue stores it during unmarshaling.
        org.exolab.castor.xml.XMLFieldHandler texthandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                return target.getText();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                // Any failure, such as a value that is not a String and so fails the cast, is
                // rethrown as IllegalStateException carrying only the original exception's
                // toString text.
                try {
                    DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                    target.setText((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returning null tells Castor there is no object to construct for this attribute; the
            // value arrives as a plain String instead.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        textfield.setSchemaType("string");
        textfield.setHandler(texthandler);
        // Together with the minOccurs of 1 below, a document without a text attribute fails
        // validation.
        textfield.setRequired(true);
        textfield.setMultivalued(false);
        addFieldDescriptor(textfield);
        org.exolab.castor.xml.FieldValidator textFieldValidator = new org.exolab.castor.xml.FieldValidator();
        textFieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.StringValidator textTypeValidator = new org.exolab.castor.xml.validators.StringValidator();
        textFieldValidator.setValidator(textTypeValidator);
        // Keeps whitespace in the attribute value exactly as written instead of collapsing or
        // replacing it.
        textTypeValidator.setWhiteSpace("preserve");
        textfield.setValidator(textFieldValidator);

        // -- name
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl namefield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "name", "name",
                org.exolab.castor.xml.NodeType.Attribute);
        namefield.setImmutable(true);
        org.exolab.castor.xml.XMLFieldHandler namehandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                return target.getName();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                    target.setName((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        namefield.setSchemaType("string");
        namefield.setHandler(namehandler);
        // Unlike text, name is neither set required nor given a minOccurs, so the attribute may be
        // absent.
        namefield.setMultivalued(false);
        addFieldDescriptor(namefield);
        org.exolab.castor.xml.FieldValidator nameFieldValidator = new org.exolab.castor.xml.FieldValidator();
        org.exolab.castor.xml.validators.StringValidator nameTypeValidator = new org.exolab.castor.xml.validators.StringValidator();
        nameFieldValidator.setValidator(nameTypeValidator);
        nameTypeValidator.setWhiteSpace("preserve");
        namefield.setValidator(nameFieldValidator);

        // -- initialize element descriptors

        // -- DSOBJOperationHeader
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl DSOBJOperationHeaderfield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                DSOBJOperationHeader.class, "DSOBJOperationHeader",
                "DSOBJOperationHeader", org.exolab.castor.xml.NodeType.Element);
        // Handler for the child element; unlike the attribute handlers, newInstance here creates
        // an object for Castor to fill.
        org.exolab.castor.xml.XMLFieldHandler DSOBJOperationHeaderhandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                return target.getDSOBJOperationHeader();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJExpressionHeader target = (DSOBJExpressionHeader) object;
                    target.setDSOBJOperationHeader((DSOBJOperationHeader) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Castor calls this when it meets a DSOBJOperationHeader start tag, populates the new
            // object, then hands it to setValue.
            public Object newInstance(Object parent) {
                return new DSOBJOperationHeader();
            }
        };
        DSOBJOperationHeaderfield.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader");
        DSOBJOperationHeaderfield.setHandler( DSOBJOperationHeaderhandler );
        // The child element must carry the same namespace URI as the parent, or it will not match
        // this descriptor when unmarshaling.
        DSOBJOperationHeaderfield.setNameSpaceURI( "http://drarirex.com/e1/metadata/v1.0"
        );
        DSOBJOperationHeaderfield.setMultivalued( false );
        addFieldDescriptor( DSOBJOperationHeaderfield );
        // Registers the element in the sequence compositor set up earlier, in addition to the
        // plain field registration above it.
        addSequenceElement( DSOBJOperationHeaderfield );
        // No minimum occurrence is set for the child element, unlike the text attribute.
        DSOBJOperationHeaderfield.setValidator( new org.exolab.castor.xml.FieldValidator() );
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null, so this descriptor declares no access mode for the class.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned in this class, so this returns null: the class has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never assigned, so no namespace prefix is supplied and only the URI
        // identifies the namespace.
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
        // The descriptor itself serves as the type validator, checking the instance against the
        // field validators registered in the constructor.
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
