/*
 * Describes to Castor how a DSOBJFileIO maps to a DSOBJFileIO element in the metadata namespace.
 * The element has two required attributes: nType, holding a DSOBJFileIONTypeType value, and a
 * string kept in the bean's name property but written as the XML attribute Name. The constructor
 * builds each attribute's field descriptor, accessor handler and validator and registers them.
 * Castor then drives the handlers during marshaling and unmarshaling and applies the validators.
 * No child elements are registered, so the sequence compositor has nothing to order.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJFileIONTypeType;

/**
 * Class DSOBJFileIODescriptor.
 */
public class DSOBJFileIODescriptor extends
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
    private java.lang.String _xmlName = "DSOBJFileIO";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    // -----------/
    // - Methods -/
    // -----------/

    public DSOBJFileIODescriptor() {
        super();
        // Marks the class as a global element, which isElementDefinition later reports.
        _elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;

        // -- initialize attribute descriptors

        // -- nType
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl nTypefield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                DSOBJFileIONTypeType.class, "nType", "nType",
                org.exolab.castor.xml.NodeType.Attribute);
        // Plain accessor for nType; it is not installed directly but wrapped by the enum handler
        // below.
        org.exolab.castor.xml.XMLFieldHandler nTypehandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJFileIO target = (DSOBJFileIO) object;
                return target.getNType();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJFileIO target = (DSOBJFileIO) object;
                    // A value that is not a DSOBJFileIONTypeType makes the cast fail, and the
                    // catch turns it into an IllegalStateException.
                    target.setNType((DSOBJFileIONTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Wraps nTypehandler so the attribute text is converted to and from a DSOBJFileIONTypeType
        // value before reaching the bean's getter and setter.
        org.exolab.castor.xml.handlers.EnumFieldHandler nTypeEnumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(
                DSOBJFileIONTypeType.class, nTypehandler);
        nTypefield.setImmutable(true);
        nTypefield.setSchemaType("DSOBJFileIONTypeType");
        // The enum wrapper, not nTypehandler itself, is the handler Castor uses for this field.
        nTypefield.setHandler(nTypeEnumHandler);
        nTypefield.setRequired(true);
        nTypefield.setMultivalued(false);
        addFieldDescriptor(nTypefield);
        org.exolab.castor.xml.FieldValidator nTypeFieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With setRequired above, a DSOBJFileIO element without nType fails validation.
        nTypeFieldValidator.setMinOccurs(1);
        nTypefield.setValidator(nTypeFieldValidator);

        // -- name
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl namefield = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "name", "Name",
                org.exolab.castor.xml.NodeType.Attribute);
        namefield.setImmutable(true);
        org.exolab.castor.xml.XMLFieldHandler namehandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                DSOBJFileIO target = (DSOBJFileIO) object;
                // The Java property is name, but the descriptor above maps it to the XML attribute
                // Name, so a lowercase name attribute in a document is not read into this field.
                return target.getName();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    DSOBJFileIO target = (DSOBJFileIO) object;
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
        // Required together with minOccurs 1, so the Name attribute must be present.
        namefield.setRequired(true);
        namefield.setMultivalued(false);
        addFieldDescriptor(namefield);
        org.exolab.castor.xml.FieldValidator nameFieldValidator = new org.exolab.castor.xml.FieldValidator();
        nameFieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.StringValidator nameTypeValidator = new org.exolab.castor.xml.validators.StringValidator();
        nameFieldValidator.setValidator(nameTypeValidator);
        nameTypeValidator.setWhiteSpace("preserve");
        // Length is limited to 1 through 10 characters after whitespace handling; for example,
        // "FILE01" with 6 characters passes, while an empty string or an 11-character value fails
        // validation.
        nameTypeValidator.setMaxLength(10);
        nameTypeValidator.setMinLength(1);
        namefield.setValidator(nameFieldValidator);
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null, so no access mode is declared for DSOBJFileIO.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned, so DSOBJFileIO has no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix stays unassigned, so marshaling gets no prefix from this descriptor.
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
        // Both attributes and the element itself are tied to this one namespace URI.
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
        // Returns the descriptor itself, so validation of a DSOBJFileIO runs the nType and Name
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
        // The XML element name is DSOBJFileIO, the same as the Java class name.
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
