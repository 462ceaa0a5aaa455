/*
 * Castor XML descriptor that maps JdeLogFont objects to and from the "jdeLogFont" element in the
 * namespace set in the constructor. The constructor registers five attributes in turn: width,
 * weight, flags, charSet and LFFaceName. Each one pairs an anonymous handler, which reads and
 * writes through JdeLogFont's accessors, with a validator that bounds the value. No child elements
 * are registered. For the four numeric attributes the handlers use has/delete methods, so an unset
 * primitive reads as null and a null written back clears it. The remaining methods return the
 * fixed metadata kept in fields, which Castor queries while marshalling and unmarshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

/**
 * Class JdeLogFontDescriptor.
 */
public class JdeLogFontDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public JdeLogFontDescriptor() {
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Lower-case element name; it must match the XML exactly for unmarshalling to pick this
        // descriptor.
        _xmlName = "jdeLogFont";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every attribute block below, so each block must finish
        // configuring and registering its desc before the next block reassigns it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_width", "width", org.exolab.castor.xml.NodeType.Attribute);
        // Bridges Castor's untyped get/set calls to JdeLogFont's int width accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                JdeLogFont target = (JdeLogFont) object;
                // Returning null when width was never set lets the marshaller leave the attribute
                // out instead of writing the primitive default 0.
                if (!target.hasWidth()) { return null; }
                return java.lang.Integer.valueOf(target.getWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a ClassCastException when value is not an Integer, is
                // rethrown as IllegalStateException with only the cause's toString text, not the
                // cause itself.
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWidth();
                        return;
                    }
                    // Castor supplies an Integer here because the descriptor was built with
                    // int.class; the cast unboxes it into the primitive setter.
                    target.setWidth( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes of primitive type have no child object to create, so there is nothing
                // to instantiate.
                return null;
            }
        };
        // Schema type "int" tells Castor how to convert the attribute text into the Integer passed
        // to setValue.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _width
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are the full Java int range (Integer.MIN_VALUE to Integer.MAX_VALUE),
            // so any value that parses as an int passes.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _weight
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_weight", "weight", org.exolab.castor.xml.NodeType.Attribute);
        // Same has/delete pattern as width, applied to the weight attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                JdeLogFont target = (JdeLogFont) object;
                // An unset weight yields null, so no weight attribute is written.
                if (!target.hasWeight()) { return null; }
                return java.lang.Integer.valueOf(target.getWeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWeight();
                        return;
                    }
                    target.setWeight( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _weight
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Full int range again, so weight is checked only for being a valid int.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _flags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_flags", "flags", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for flags, following the same pattern as width and weight.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                JdeLogFont target = (JdeLogFont) object;
                // Unset flags are omitted on output rather than written as 0.
                if (!target.hasFlags()) { return null; }
                return java.lang.Integer.valueOf(target.getFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFlags();
                        return;
                    }
                    target.setFlags( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _flags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Flags are limited to 0..65535, an unsigned 16-bit range. For example, 65535 passes
            // but 70000 or -1 fails validation.
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);

        //-- _charSet
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_charSet", "charSet", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for charSet, which uses a short rather than an int, so both boxing and the cast
        // below use Short.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                JdeLogFont target = (JdeLogFont) object;
                if (!target.hasCharSet()) { return null; }
                // Boxing to Short matches the short.class type given to the descriptor.
                return java.lang.Short.valueOf(target.getCharSet());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteCharSet();
                        return;
                    }
                    // A value that arrives as any type other than Short fails this cast and
                    // surfaces as IllegalStateException.
                    target.setCharSet( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _charSet
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The range 0..255 is an unsigned byte range. It is held in a short because Java's
            // byte tops out at 127, so a value such as 200 would not fit.
            typeValidator.setMinInclusive((short) 0);
            typeValidator.setMaxInclusive((short) 255);
        }
        desc.setValidator(fieldValidator);

        //-- _LFFaceName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_LFFaceName", "LFFaceName", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String value type as immutable for Castor.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                JdeLogFont target = (JdeLogFont) object;
                // There is no has-check; a null name simply means the attribute is absent, and it
                // is not marked required.
                return target.getLFFaceName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // A null value passes straight through and clears the face name.
                    target.setLFFaceName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _LFFaceName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // "preserve" keeps whitespace as written, so leading and trailing spaces count toward
            // the length limit.
            typeValidator.setWhiteSpace("preserve");
            // Face names longer than 32 characters fail validation; for example, a 33-character
            // name is rejected while a 32-character one passes.
            typeValidator.setMaxLength(32);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors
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
        // No access mode is specified for this class.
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
        // _identity is never assigned, so this always returns null, meaning JdeLogFont has no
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
        return JdeLogFont.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so no fixed prefix is requested and the prefix choice is
        // left to the marshaller.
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
        // The URI set in the constructor, used to match the element on both marshalling and
        // unmarshalling.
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
        // The descriptor serves as its own type validator, so class-level validation runs through
        // the field validators registered in the constructor.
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
        // Always true here, since the constructor sets it and nothing changes it afterwards.
        return _elementDefinition;
    }

}
