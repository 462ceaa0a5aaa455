/*
 * Describes to the Castor XML framework how an RDASection object maps to an RDASection element
 * with 27 attributes and one jdeLogFont child. The constructor builds one field descriptor per
 * property, pairing an anonymous handler that calls RDASection's accessors with a validator. Of
 * the attributes, 23 are long, int or short; their handlers use RDASection's has and delete
 * methods so an unset number travels as null. Three attributes are enumerated types wrapped in
 * EnumFieldHandler, and ViewName is a plain string. The getters after the constructor hand these
 * fixed settings to the marshaller and unmarshaller.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType;

/**
 * Class RDASectionDescriptor.
 */
public class RDASectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDASectionDescriptor() {
        super();
        // The RDASection element and its jdeLogFont child are matched against this one URI, which
        // is set again on the child descriptor further down. The attribute descriptors get no URI.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDASection";
        // Set to true, so isElementDefinition reports RDASection as an element definition rather
        // than a named type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are overwritten for each of the 28 fields. Every block must finish with
        // setValidator on its own desc before the next block reassigns desc, or the validator
        // lands on the wrong field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // SectionID is a primitive long, which cannot hold null. The handler therefore relies on
        // RDASection's hasSectionID and deleteSectionID to tell an unset value apart from a real
        // number.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // When hasSectionID() is false, null is returned and getSectionID() is not
                // consulted, so an unset field is never reported as a number. When the field holds
                // 42, the result is Long 42.
                if (!target.hasSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // After deleteSectionID, the method returns without calling setSectionID.
                        // Passing 0 instead of null would go on to setSectionID(0) and leave the
                        // field marked as set.
                        target.deleteSectionID();
                        return;
                    }
                    // The value must be a java.lang.Long. An Integer 42 would fail this cast, and
                    // the catch below would turn that failure into an IllegalStateException.
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Only the toString() text of the original exception survives; it is not
                    // attached as a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null means this handler creates no object for the number; the boxed Long is
                // passed straight to setValue.
                return null;
            }
        };
        // The schema type long matches the long.class given to the descriptor and the
        // LongValidator below.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this LongValidator, so it narrows nothing beyond the
            // long type itself.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _viewName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_viewName", "ViewName", org.exolab.castor.xml.NodeType.Attribute);
        // ViewName is the only String attribute of RDASection. As with other immutable values, it
        // is replaced as a whole through setViewName.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // No has check is made here, unlike the primitive fields, so whatever getViewName
                // returns, null included, is what this handler reports.
                return target.getViewName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // A null value is passed straight to setViewName, because a String can hold
                    // null and no delete method is involved.
                    target.setViewName( (java.lang.String) value);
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

        //-- validation code for: _viewName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Preserve keeps the text exactly as written, so a ViewName of "  X  " keeps both
            // leading and trailing spaces.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _propertyFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_propertyFlags", "PropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
        // PropertyFlags follows the same optional-long pattern as SectionID, using its own has,
        // delete and set methods.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // If hasPropertyFlags() is false, null is returned; otherwise the long is boxed,
                // so 0 and an unset field stay distinct.
                if (!target.hasPropertyFlags()) { return null; }
                return java.lang.Long.valueOf(target.getPropertyFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the flag through deletePropertyFlags instead of storing 0.
                        target.deletePropertyFlags();
                        return;
                    }
                    // A Long of 5 ends up as setPropertyFlags(5L). Any other boxed type fails the
                    // cast and is rethrown as IllegalStateException.
                    target.setPropertyFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _propertyFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No bounds are set, so every long value passes.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _tabularPropertyFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_tabularPropertyFlags", "TabularPropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
        // TabularPropertyFlags is handled like PropertyFlags but through its own accessors, so
        // changing one field's handler does not affect the other.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasTabularPropertyFlags() is false.
                if (!target.hasTabularPropertyFlags()) { return null; }
                return java.lang.Long.valueOf(target.getTabularPropertyFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null maps to deleteTabularPropertyFlags, keeping the set-or-unset state
                        // in RDASection in step with the XML.
                        target.deleteTabularPropertyFlags();
                        return;
                    }
                    // The value must arrive boxed as java.lang.Long.
                    target.setTabularPropertyFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _tabularPropertyFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sectionType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDASectionSectionTypeType.class, "_sectionType", "sectionType", org.exolab.castor.xml.NodeType.Attribute);
        // The sectionType value is of the enumerated type RDASectionSectionTypeType and is marked
        // immutable, so it is replaced as a whole.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns the stored RDASectionSectionTypeType with no has check. Text conversion
                // is left to the EnumFieldHandler wrapper added below.
                return target.getSectionType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // The cast expects an RDASectionSectionTypeType, not raw text. This is why the
                    // wrapper at the end of this block must sit between the XML and this handler.
                    target.setSectionType( (RDASectionSectionTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is created here; enumerated values come through the wrapper, not
                // through newInstance.
                return null;
            }
        };
        // Wraps the plain handler so that conversion between XML text and
        // RDASectionSectionTypeType happens in the wrapper. This must run before setHandler below;
        // registering the unwrapped handler would hand raw text to the cast in setValue.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDASectionSectionTypeType.class, handler);
        // The XML attribute name is "sectionType" with a lower-case s. XML names are
        // case-sensitive, so "SectionType" in a document would not match this descriptor.
        desc.setSchemaType("RDASectionSectionTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sectionType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator attached. The only values accepted are those
        // the EnumFieldHandler can turn into RDASectionSectionTypeType.
        desc.setValidator(fieldValidator);

        //-- _styleFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_styleFlags", "StyleFlags", org.exolab.castor.xml.NodeType.Attribute);
        // StyleFlags uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Null is returned while hasStyleFlags() is false, so an unset value is reported
                // as absent rather than as a number.
                if (!target.hasStyleFlags()) { return null; }
                return java.lang.Long.valueOf(target.getStyleFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears StyleFlags through deleteStyleFlags and skips the setter.
                        target.deleteStyleFlags();
                        return;
                    }
                    // For example, Long 16 becomes setStyleFlags(16L).
                    target.setStyleFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _styleFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _leftCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_leftCoordinate", "LeftCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        // LeftCoordinate is an int, not a long, so this handler boxes to Integer and expects
        // Integer back.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                if (!target.hasLeftCoordinate()) { return null; }
                // Integer.valueOf boxes the int. Null stands for "not set" when
                // hasLeftCoordinate() is false.
                return java.lang.Integer.valueOf(target.getLeftCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears LeftCoordinate through deleteLeftCoordinate.
                        target.deleteLeftCoordinate();
                        return;
                    }
                    // The value must be a java.lang.Integer; a Long of the same number fails this
                    // cast and surfaces as IllegalStateException.
                    target.setLeftCoordinate( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _leftCoordinate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that fits
            // in an int passes. A narrower range for LeftCoordinate would have to be set here.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _topCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_topCoordinate", "TopCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        // TopCoordinate is typed long, unlike the int LeftCoordinate, so its handler boxes to Long
        // and its setter casts to Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                if (!target.hasTopCoordinate()) { return null; }
                // Returns null while hasTopCoordinate() is false, otherwise a boxed Long.
                return java.lang.Long.valueOf(target.getTopCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears TopCoordinate through deleteTopCoordinate.
                        target.deleteTopCoordinate();
                        return;
                    }
                    // An Integer value would fail this Long cast, even though the similar
                    // LeftCoordinate field takes Integer.
                    target.setTopCoordinate( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _topCoordinate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_width", "Width", org.exolab.castor.xml.NodeType.Attribute);
        // Width is an optional int handled like LeftCoordinate.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Boxes to Integer when hasWidth() is true; otherwise null.
                if (!target.hasWidth()) { return null; }
                return java.lang.Integer.valueOf(target.getWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null maps to deleteWidth, so a cleared Width reads back as null.
                        target.deleteWidth();
                        return;
                    }
                    // For example, Integer 120 becomes setWidth(120).
                    target.setWidth( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _width
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds span the whole int range, so no int width is rejected, negative ones
            // included.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _height
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_height", "Height", org.exolab.castor.xml.NodeType.Attribute);
        // Height is an optional int handled like Width.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Null is returned while hasHeight() is false.
                if (!target.hasHeight()) { return null; }
                return java.lang.Integer.valueOf(target.getHeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears Height through deleteHeight.
                        target.deleteHeight();
                        return;
                    }
                    // The value must be a java.lang.Integer.
                    target.setHeight( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _height
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The full int range again applies, so this validator accepts every int.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _textID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textID", "TextID", org.exolab.castor.xml.NodeType.Attribute);
        // TextID uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasTextID() is false, otherwise a boxed Long.
                if (!target.hasTextID()) { return null; }
                return java.lang.Long.valueOf(target.getTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears TextID through deleteTextID.
                        target.deleteTextID();
                        return;
                    }
                    // Expects java.lang.Long; any other type is rethrown as IllegalStateException.
                    target.setTextID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _textID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // ObjectID uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasObjectID() is false.
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectID();
                        return;
                    }
                    // For example, Long 7 becomes setObjectID(7L).
                    target.setObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _objectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _nextObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_nextObjectID", "NextObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // NextObjectID is a separate long attribute with its own has and delete methods.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasNextObjectID() is false.
                if (!target.hasNextObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getNextObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears NextObjectID through deleteNextObjectID.
                        target.deleteNextObjectID();
                        return;
                    }
                    target.setNextObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nextObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _pointSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_pointSize", "PointSize", org.exolab.castor.xml.NodeType.Attribute);
        // PointSize is an optional int, so the boxing type is Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasPointSize() is false, otherwise a boxed Integer.
                if (!target.hasPointSize()) { return null; }
                return java.lang.Integer.valueOf(target.getPointSize());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePointSize();
                        return;
                    }
                    // For example, Integer 10 becomes setPointSize(10); a Long 10 would fail the
                    // cast.
                    target.setPointSize( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _pointSize
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The full int range applies, so even 0 or negative values pass this validator.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _RGBColorRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_RGBColorRef", "RGBColorRef", org.exolab.castor.xml.NodeType.Attribute);
        // RGBColorRef uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasRGBColorRef() is false.
                if (!target.hasRGBColorRef()) { return null; }
                return java.lang.Long.valueOf(target.getRGBColorRef());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRGBColorRef();
                        return;
                    }
                    // Expects java.lang.Long and unboxes it to a primitive long for
                    // setRGBColorRef.
                    target.setRGBColorRef( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _RGBColorRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _scaleFactor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_scaleFactor", "ScaleFactor", org.exolab.castor.xml.NodeType.Attribute);
        // ScaleFactor is a long attribute handled the same way.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasScaleFactor() is false.
                if (!target.hasScaleFactor()) { return null; }
                return java.lang.Long.valueOf(target.getScaleFactor());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears ScaleFactor through deleteScaleFactor.
                        target.deleteScaleFactor();
                        return;
                    }
                    target.setScaleFactor( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _scaleFactor
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _parentSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_parentSectionID", "ParentSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // ParentSectionID is stored as a long, just like SectionID. This descriptor does not check
        // that the two values refer to each other.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasParentSectionID() is false.
                if (!target.hasParentSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getParentSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteParentSectionID();
                        return;
                    }
                    // Expects java.lang.Long.
                    target.setParentSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _parentSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _triggerSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_triggerSectionID", "TriggerSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // TriggerSectionID uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasTriggerSectionID() is false.
                if (!target.hasTriggerSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getTriggerSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteTriggerSectionID();
                        return;
                    }
                    // For example, Long 3 becomes setTriggerSectionID(3L).
                    target.setTriggerSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _triggerSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _triggerObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_triggerObjectID", "TriggerObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // TriggerObjectID uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasTriggerObjectID() is false.
                if (!target.hasTriggerObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getTriggerObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears TriggerObjectID through deleteTriggerObjectID.
                        target.deleteTriggerObjectID();
                        return;
                    }
                    target.setTriggerObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _triggerObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _maxColumnHeaderLines
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_maxColumnHeaderLines", "MaxColumnHeaderLines", org.exolab.castor.xml.NodeType.Attribute);
        // MaxColumnHeaderLines is a short, so this handler boxes to Short and expects Short back.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                if (!target.hasMaxColumnHeaderLines()) { return null; }
                // Short.valueOf boxes the short. Null stands for "not set" when
                // hasMaxColumnHeaderLines() is false.
                return java.lang.Short.valueOf(target.getMaxColumnHeaderLines());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteMaxColumnHeaderLines();
                        return;
                    }
                    // The value must be a java.lang.Short; an Integer 2 fails this cast and
                    // surfaces as IllegalStateException.
                    target.setMaxColumnHeaderLines( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _maxColumnHeaderLines
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The (short) casts are needed because Java does not narrow int literals passed as
            // method arguments. The bounds -32768 and 32767 equal the full short range, so every
            // short passes.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _numOfRowItems
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_numOfRowItems", "NumOfRowItems", org.exolab.castor.xml.NodeType.Attribute);
        // NumOfRowItems is an optional short, handled like MaxColumnHeaderLines.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasNumOfRowItems() is false, otherwise a boxed Short.
                if (!target.hasNumOfRowItems()) { return null; }
                return java.lang.Short.valueOf(target.getNumOfRowItems());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears NumOfRowItems through deleteNumOfRowItems.
                        target.deleteNumOfRowItems();
                        return;
                    }
                    target.setNumOfRowItems( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _numOfRowItems
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The full short range applies, so negative counts are not rejected here.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _rowDescColObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_rowDescColObjectID", "RowDescColObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // RowDescColObjectID uses the optional-long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasRowDescColObjectID() is false.
                if (!target.hasRowDescColObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getRowDescColObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRowDescColObjectID();
                        return;
                    }
                    // Expects java.lang.Long.
                    target.setRowDescColObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _rowDescColObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _spaceStyleFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_spaceStyleFlag", "SpaceStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        // SpaceStyleFlag is an optional short.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasSpaceStyleFlag() is false.
                if (!target.hasSpaceStyleFlag()) { return null; }
                return java.lang.Short.valueOf(target.getSpaceStyleFlag());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSpaceStyleFlag();
                        return;
                    }
                    // For example, Short 1 becomes setSpaceStyleFlag((short) 1); an Integer would
                    // fail the cast.
                    target.setSpaceStyleFlag( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _spaceStyleFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // Bounds again span the whole short type.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _levelOfDetail
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_levelOfDetail", "LevelOfDetail", org.exolab.castor.xml.NodeType.Attribute);
        // LevelOfDetail is an optional int.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasLevelOfDetail() is false, otherwise a boxed Integer.
                if (!target.hasLevelOfDetail()) { return null; }
                return java.lang.Integer.valueOf(target.getLevelOfDetail());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears LevelOfDetail through deleteLevelOfDetail.
                        target.deleteLevelOfDetail();
                        return;
                    }
                    target.setLevelOfDetail( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _levelOfDetail
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Any int passes, because the bounds are the int type's own limits.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _revSign
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDASectionRevSignType.class, "_revSign", "revSign", org.exolab.castor.xml.NodeType.Attribute);
        // revSign is an enumerated RDASectionRevSignType and is marked immutable, like
        // sectionType.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns the stored value with no has check; conversion to text is left to the
                // wrapper below.
                return target.getRevSign();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // The cast expects an RDASectionRevSignType, which is why the EnumFieldHandler
                    // wrap below must stay ahead of setHandler.
                    target.setRevSign( (RDASectionRevSignType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Replaces handler with a wrapper bound to RDASectionRevSignType. The descriptor registers
        // this wrapper, not the inner handler.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDASectionRevSignType.class, handler);
        // The XML name "revSign" starts in lower case and must match exactly.
        desc.setSchemaType("RDASectionRevSignType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _revSign
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached; accepted values are the ones the wrapper can convert.
        desc.setValidator(fieldValidator);

        //-- _printZeroRows
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDASectionPrintZeroRowsType.class, "_printZeroRows", "printZeroRows", org.exolab.castor.xml.NodeType.Attribute);
        // printZeroRows is the third enumerated attribute, of type RDASectionPrintZeroRowsType.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns the stored value as is; when it is null, the attribute has no value to
                // write.
                return target.getPrintZeroRows();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // The cast expects the enumerated type, not text, so this handler only works
                    // behind the wrapper.
                    target.setPrintZeroRows( (RDASectionPrintZeroRowsType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the handler for RDASectionPrintZeroRowsType. This has to happen before setHandler
        // on the next lines.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDASectionPrintZeroRowsType.class, handler);
        desc.setSchemaType("RDASectionPrintZeroRowsType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _printZeroRows
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached, as with the other enumerated fields.
        desc.setValidator(fieldValidator);

        //-- _wizardTmplD
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_wizardTmplD", "WizardTmplD", org.exolab.castor.xml.NodeType.Attribute);
        // WizardTmplD uses the optional-long pattern, and it is the last attribute registered.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // Returns null while hasWizardTmplD() is false.
                if (!target.hasWizardTmplD()) { return null; }
                return java.lang.Long.valueOf(target.getWizardTmplD());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWizardTmplD();
                        return;
                    }
                    // For example, Long 9 becomes setWizardTmplD(9L).
                    target.setWizardTmplD( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _wizardTmplD
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _jdeLogFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(JdeLogFont.class, "_jdeLogFont", "jdeLogFont", org.exolab.castor.xml.NodeType.Element);
        // The handler for the jdeLogFont child element, the only element-type field of RDASection.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDASection target = (RDASection) object;
                // The JdeLogFont object is returned directly for the marshaller to describe as a
                // nested element.
                return target.getJdeLogFont();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDASection target = (RDASection) object;
                    // The cast expects a JdeLogFont; any other object is rethrown as
                    // IllegalStateException.
                    target.setJdeLogFont( (JdeLogFont) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike every attribute handler, this creates a new JdeLogFont, which gives the
                // unmarshaller an object to fill from the child element.
                return new JdeLogFont();
            }
        };
        desc.setSchemaType("JdeLogFont");
        desc.setHandler(handler);
        // The child element must carry the same URI as the parent RDASection element to be
        // matched.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Puts jdeLogFont into the sequence compositor; as the only element, it is the only one
        // whose order is checked.
        addSequenceElement(desc);

        //-- validation code for: _jdeLogFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached to the jdeLogFont field.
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
        // Returns null, so no access mode is set for RDASection.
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
        // _identity is never assigned in this class, so this returns null: RDASection has no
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
        // All 28 handlers cast to this same class.
        return RDASection.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so this returns null and no fixed prefix is
        // set.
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
        // Returns the URI set in the constructor, the same one given to the jdeLogFont descriptor.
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
        // Returns the descriptor itself, so validating an RDASection goes through this object and
        // the field validators it holds.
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
        // Returns "RDASection", set in the constructor.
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
        // Always true, since the constructor is the only place that sets this field.
        return _elementDefinition;
    }

}
