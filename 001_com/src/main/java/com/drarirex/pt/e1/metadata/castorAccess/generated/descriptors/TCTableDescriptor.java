/*
 * Tells the Castor XML framework how a TCTable object maps to a TCTable element in the metadata
 * namespace, so Castor can read it from XML and write it back. The constructor builds one field
 * descriptor for each mapped property: the Name, Type and Sequence attributes and the repeated
 * TCProperty and RefTableFormat child elements. Each descriptor gets an anonymous handler that
 * casts the target to TCTable and calls its accessors, plus a validator. Child elements are
 * registered as a sequence, so their order in the XML follows the order of registration. The
 * remaining methods only report the class, XML name, namespace and validator fixed in the
 * constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType;

/**
 * Class TCTableDescriptor.
 */
public class TCTableDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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
    private java.lang.String _nsURI;

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCTableDescriptor() {
        // The base descriptor must exist before any field is registered through addFieldDescriptor
        // or addSequenceElement below.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "TCTable";
        // Marks TCTable as declared by an element of its own, which isElementDefinition reports to
        // Castor.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // setCompositorAsSequence above makes the child elements an ordered sequence. These three
        // locals are reused for each mapped field in turn, so each descriptor must be fully
        // configured before the variables are reassigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the value as immutable to Castor, so it is handled as a whole value rather than an
        // object whose fields get filled in.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCTable target = (TCTable) object;
                return target.getName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a ClassCastException when value is not a String, is
                // rethrown as IllegalStateException carrying only ex.toString(), without the
                // original exception attached as the cause.
                try {
                    TCTable target = (TCTable) object;
                    target.setName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute holds a plain value, so there is no child object for Castor to
                // create, and null says that none is needed.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // The descriptor is registered before its validator is set. This still works because desc
        // refers to the same object that setValidator updates below.
        addFieldDescriptor(desc);

        //-- validation code for: _name
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // With 'preserve', the attribute text is kept exactly as read, with no trimming or
            // collapsing of whitespace.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TCTableTypeType.class, "_type", "Type", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCTable target = (TCTable) object;
                return target.getType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCTable target = (TCTable) object;
                    target.setType( (TCTableTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the accessor handler so that attribute text is converted to and from
        // TCTableTypeType values, and the inner handler receives enum instances.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(TCTableTypeType.class, handler);
        desc.setSchemaType("TCTableTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _type
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Unlike the validators for Name and Sequence, this FieldValidator carries no type
        // validator.
        desc.setValidator(fieldValidator);

        //-- _sequence
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_sequence", "Sequence", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCTable target = (TCTable) object;
                // If Sequence was never set, hasSequence is false and null is returned, so the
                // attribute is left out rather than written as 0.
                if (!target.hasSequence()) { return null; }
                return java.lang.Integer.valueOf(target.getSequence());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCTable target = (TCTable) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the presence flag through deleteSequence. Unboxing
                        // null at the next step would throw NullPointerException instead.
                        target.deleteSequence();
                        return;
                    }
                    // Unboxes the Integer. A value of any other type fails the cast and surfaces
                    // as IllegalStateException.
                    target.setSequence( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sequence
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that fits an
            // int passes. For example, 2147483647 is accepted.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _TCPropertyList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TCProperty.class, "_TCPropertyList", "TCProperty", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCTable target = (TCTable) object;
                // Returns the whole TCProperty collection held by the target; because the field is
                // multivalued, each entry becomes its own TCProperty element.
                return target.getTCProperty();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCTable target = (TCTable) object;
                    // Runs once for each TCProperty element read and appends one item, so the XML
                    // order of the elements is kept in the list.
                    target.addTCProperty( (TCProperty) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Removes every TCProperty from the target. As in setValue, any failure becomes an
            // IllegalStateException.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    TCTable target = (TCTable) object;
                    target.removeAllTCProperty();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A child element is an object, so each TCProperty element read gets a fresh
                // instance that Castor fills and then hands to setValue.
                return new TCProperty();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("TCProperty");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Together with the list schema type, this makes Castor pass one item at a time to
        // setValue rather than a whole collection.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // TCProperty joins the sequence first, so its elements come before any RefTableFormat
        // elements.
        addSequenceElement(desc);

        //-- validation code for: _TCPropertyList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 0, a TCTable with no TCProperty children still validates.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        //-- _refTableFormatList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RefTableFormat.class, "_refTableFormatList", "RefTableFormat", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCTable target = (TCTable) object;
                return target.getRefTableFormat();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCTable target = (TCTable) object;
                    // Appends one RefTableFormat for each element read, keeping document order.
                    target.addRefTableFormat( (RefTableFormat) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    TCTable target = (TCTable) object;
                    target.removeAllRefTableFormat();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each RefTableFormat element read gets a new instance, which Castor fills before
                // passing it to setValue.
                return new RefTableFormat();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("RefTableFormat");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // Registered second, so RefTableFormat elements follow any TCProperty elements.
        addSequenceElement(desc);

        //-- validation code for: _refTableFormatList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A TCTable may have no RefTableFormat children at all.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Returns null, meaning no access mode is specified for TCTable.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned in this class, so this returns null and TCTable has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass(
    ) {
        return TCTable.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // The constructor sets no prefix, so this returns null.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override()
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own validator, checking a TCTable against the field
        // validators attached in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override()
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Set to true in the constructor and never changed.
        return _elementDefinition;
    }

}
