/*
 * Tells Castor's XML framework how to turn an RDAObject into an RDAObject element and back, in the
 * namespace held in _nsURI. The constructor builds one field descriptor per mapped value, 27
 * attributes and then 2 child elements. Each descriptor pairs the Java field name with its XML
 * name, a handler that reads and writes the value through RDAObject's accessors, and a validator.
 * For the 22 primitive attributes the handler turns an unset value into null and a null back into
 * the matching delete call, so an absent attribute stays absent on a round trip. The overriding
 * getters at the end report the fixed class, element name, namespace and flags that Castor reads
 * from this descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;

/**
 * Class RDAObjectDescriptor.
 */
public class RDAObjectDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDAObjectDescriptor() {
        // Calls XMLClassDescriptorImpl's constructor first, as Java requires. Every
        // addFieldDescriptor, addSequenceElement and setCompositorAsSequence call below then acts
        // on a fully built base object.
        super();
        // getNameSpaceURI returns this namespace for the RDAObject element. The two child element
        // descriptors at the end set the same URI on themselves. The attribute descriptors set
        // none.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // getXMLName returns this element name. It must match the tag text exactly, case included,
        // for a document element to be mapped onto RDAObject.
        _xmlName = "RDAObject";
        // isElementDefinition returns this flag. True marks RDAObject as described by an element
        // definition, not only by a named type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every block below. Each block overwrites desc, handler
        // and fieldValidator in turn, so a call on desc always acts on the descriptor that its own
        // block created. Moving a line from one block into another would attach it to the wrong
        // field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the SectionID attribute. Like every handler in this constructor, it casts
        // the object Castor passes in to RDAObject. Any other type fails with ClassCastException
        // in getValue, or with IllegalStateException in setValue.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Used when marshalling. It yields null, not a boxed default, when the value was never
            // set. For example, a new RDAObject that was never given a SectionID yields null,
            // while after setSectionID(0) it yields Long 0.
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // The has-check is needed because a primitive long cannot itself express "unset".
                // Without it, getSectionID would be boxed even for an object that never received a
                // SectionID, and an attribute would be produced for it.
                if (!target.hasSectionID()) { return null; }
                // Boxing to Long matches the long.class type given to this descriptor and the
                // "long" schema type set below. Changing one of the three without the others
                // breaks the cast in setValue.
                return java.lang.Long.valueOf(target.getSectionID());
            }
            // Used when unmarshalling, with the converted attribute value or with null. A non-null
            // value must be a java.lang.Long, because the cast below accepts neither Integer nor
            // String.
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // The try wraps the whole body, casts included. Any failure therefore leaves as
                // IllegalStateException, one of the two exceptions the signature declares.
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null cannot be unboxed into a long, so it is sent to deleteSectionID
                        // and the method returns before the cast. Without this branch, a null
                        // would raise NullPointerException at longValue, which would then surface
                        // as IllegalStateException.
                        target.deleteSectionID();
                        return;
                    }
                    // Unboxes with longValue. For example, Long.valueOf(4711) stores the primitive
                    // 4711 through setSectionID.
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // The new exception carries only the original's toString, its class name and
                    // message, as text. The original exception is not attached as a cause, so its
                    // stack trace does not travel with it.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because an attribute value reaches setValue already converted and
                // needs no container object. The two element handlers at the end return fresh
                // instances instead.
                return null;
            }
        };
        // Records the schema type as "long". Together with the LongValidator below, this describes
        // signed 64-bit values.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // false marks a single value, set directly through setValue rather than added to a
        // collection.
        desc.setMultivalued(false);
        // Registers the descriptor by reference. The validator is attached only after this call,
        // which still takes effect because the registered descriptor and desc are the same object.
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // This LongValidator gets no bounds, so any value that fits a Java long passes.
            // Contrast the int and short fields below, whose validators are given explicit ranges.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // Attaches the FieldValidator that wraps the type check. Every block in the constructor
        // ends with this call for its own desc.
        desc.setValidator(fieldValidator);

        //-- _sequenceID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sequenceID", "SequenceID", org.exolab.castor.xml.NodeType.Attribute);
        // SequenceID follows the SectionID pattern exactly. Across the 22 primitive attributes
        // only the accessor names and the boxed type change, so a change to how one of them treats
        // null usually belongs in all 22.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Same has-check as above. An RDAObject whose SequenceID was deleted or never set
                // yields null here, not a boxed value.
                if (!target.hasSequenceID()) { return null; }
                return java.lang.Long.valueOf(target.getSequenceID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSequenceID();
                        return;
                    }
                    // A value of the wrong boxed type fails at this cast. For example,
                    // Integer.valueOf(5) raises ClassCastException, which the catch below rethrows
                    // as IllegalStateException.
                    target.setSequenceID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sequenceID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectSequence
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_objectSequence", "ObjectSequence", org.exolab.castor.xml.NodeType.Attribute);
        // ObjectSequence is an int attribute. The descriptor type is int.class, getValue boxes
        // with Integer, and setValue casts to Integer. All three must agree, or the cast fails.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasObjectSequence()) { return null; }
                // Boxes to Integer only after hasObjectSequence reports a value. An unset
                // ObjectSequence yields null.
                return java.lang.Integer.valueOf(target.getObjectSequence());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectSequence();
                        return;
                    }
                    // Unboxes with intValue. For example, Integer.valueOf(3) stores the primitive
                    // 3 through setObjectSequence.
                    target.setObjectSequence( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _objectSequence
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            // IntValidator for the int-typed attribute. The same validator setup repeats for
            // LeftCoordinate, TopCoordinate, Width, Height, DispLength, DispDecimals and
            // PointSize.
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // -2147483648 and 2147483647 equal Integer.MIN_VALUE and Integer.MAX_VALUE. The range
            // therefore adds no limit beyond what an int can hold, and narrowing either bound
            // would reject values the Java field can store.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _propertyFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_propertyFlags", "PropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
        // PropertyFlags is another optional long attribute, handled like SectionID. It is boxed as
        // Long, and null routes to deletePropertyFlags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasPropertyFlags()) { return null; }
                return java.lang.Long.valueOf(target.getPropertyFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePropertyFlags();
                        return;
                    }
                    // The Long is unboxed with longValue. The full long range, negative values
                    // included, reaches setPropertyFlags unchanged.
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
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAObjectObjectTypeType.class, "_objectType", "objectType", org.exolab.castor.xml.NodeType.Attribute);
        // setImmutable(true) appears only on the five object-typed attributes: the four
        // enumeration-typed ones and the String EditCode. The 22 primitive attributes never call
        // it.
        desc.setImmutable(true);
        // This handler has no has-check. getValue returns whatever getObjectType holds, null
        // included, because an object field can itself represent "unset".
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                return target.getObjectType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // There is no delete branch here. A null value passes the cast and goes
                    // straight to setObjectType.
                    target.setObjectType( (RDAObjectObjectTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain handler above moves RDAObjectObjectTypeType values only. Wrapping it in
        // Castor's EnumFieldHandler adds the conversion between the attribute text and that type.
        // The wrapper replaces handler, so only the wrapped form is registered below.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDAObjectObjectTypeType.class, handler);
        // The schema type is the enumeration type's own name, not a built-in name such as "long"
        // or "int".
        desc.setSchemaType("RDAObjectObjectTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _objectType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator is given no type validator, unlike the numeric fields, so no range
        // or pattern is attached to ObjectType.
        desc.setValidator(fieldValidator);

        //-- _styleFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_styleFlags", "StyleFlags", org.exolab.castor.xml.NodeType.Attribute);
        // StyleFlags is an optional long attribute with the same has, get, set and delete handling
        // as PropertyFlags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasStyleFlags()) { return null; }
                // Boxes to Long only when hasStyleFlags is true. Otherwise the null return leaves
                // StyleFlags without a value.
                return java.lang.Long.valueOf(target.getStyleFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteStyleFlags();
                        return;
                    }
                    // The cast and unboxing work as for the other long attributes. A Long arrives
                    // here, and a null never does, because the branch above returns first.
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

        //-- _DBGroup
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_DBGroup", "DBGroup", org.exolab.castor.xml.NodeType.Attribute);
        // DBGroup is a short attribute. The descriptor type is short.class, getValue boxes with
        // Short, and setValue casts to Short.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasDBGroup()) { return null; }
                // Short.valueOf boxes the value from getDBGroup, and only after hasDBGroup
                // confirms it was set.
                return java.lang.Short.valueOf(target.getDBGroup());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDBGroup();
                        return;
                    }
                    // Unboxes with shortValue. For example, Short.valueOf((short) -32768) stores
                    // the primitive -32768. An Integer here fails the cast and surfaces as
                    // IllegalStateException.
                    target.setDBGroup( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _DBGroup
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // ShortValidator for the short-typed attribute. The same setup is used for
            // DisplayStyle further down.
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // -32768 and 32767 equal Short.MIN_VALUE and Short.MAX_VALUE. The explicit range
            // therefore matches what the short field can hold and rejects nothing a short can
            // store.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _leftCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_leftCoordinate", "LeftCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        // LeftCoordinate is an optional int attribute with the ObjectSequence pattern. The names
        // suggest a position, but the validator below still allows the full int range, negative
        // values included.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasLeftCoordinate()) { return null; }
                // Returns Integer only after hasLeftCoordinate. An unset coordinate yields null,
                // not a boxed value.
                return java.lang.Integer.valueOf(target.getLeftCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteLeftCoordinate();
                        return;
                    }
                    // Unboxes with intValue before calling setLeftCoordinate. For example,
                    // Integer.valueOf(-10) stores -10.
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
            // Full int range, as for ObjectSequence. The validator adds no restriction of its own.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _topCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_topCoordinate", "TopCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        // TopCoordinate repeats the LeftCoordinate handling with its own has, get, set and delete
        // methods.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasTopCoordinate()) { return null; }
                return java.lang.Integer.valueOf(target.getTopCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteTopCoordinate();
                        return;
                    }
                    // A null value has already been routed to deleteTopCoordinate above, so only a
                    // non-null Integer reaches this cast.
                    target.setTopCoordinate( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _topCoordinate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_width", "Width", org.exolab.castor.xml.NodeType.Attribute);
        // Width is an optional int attribute. Nothing in the handler or the validator below
        // requires it to be positive; -1 passes both.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasWidth()) { return null; }
                return java.lang.Integer.valueOf(target.getWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWidth();
                        return;
                    }
                    // Unboxes with intValue into setWidth. For example, Integer.valueOf(120)
                    // stores 120.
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
            // These bounds span the whole int range. Raising the minimum to 0 here would be the
            // place to reject negative widths during validation.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _height
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_height", "Height", org.exolab.castor.xml.NodeType.Attribute);
        // Height is handled exactly like Width: an int attribute, null when unset, and
        // deleteHeight on null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasHeight()) { return null; }
                return java.lang.Integer.valueOf(target.getHeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteHeight();
                        return;
                    }
                    // The Integer cast and unboxing mirror those for Width. A Long value here
                    // would fail the cast.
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
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _dataType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(EVDT.class, "_dataType", "dataType", org.exolab.castor.xml.NodeType.Attribute);
        // DataType is the second enumeration-typed attribute. It is flagged immutable like
        // ObjectType, and its values are of type EVDT.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Returns getDataType unchanged. A null result means the attribute has no value.
                return target.getDataType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // A null value is cast and passed on to setDataType as is. Unlike the
                    // primitive attributes, there is no delete call.
                    target.setDataType( (EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the plain handler so that Castor converts between the attribute text and EVDT
        // values. Only the wrapped handler is registered.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(EVDT.class, handler);
        desc.setSchemaType("EVDT");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _dataType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with ObjectType, this FieldValidator gets no type validator.
        desc.setValidator(fieldValidator);

        //-- _dispLength
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_dispLength", "DispLength", org.exolab.castor.xml.NodeType.Attribute);
        // DispLength is an optional int attribute with the ObjectSequence handling: Integer
        // boxing, a has-check, and deleteDispLength on null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasDispLength()) { return null; }
                return java.lang.Integer.valueOf(target.getDispLength());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDispLength();
                        return;
                    }
                    // Unboxes with intValue into setDispLength.
                    target.setDispLength( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _dispLength
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _dispDecimals
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_dispDecimals", "DispDecimals", org.exolab.castor.xml.NodeType.Attribute);
        // DispDecimals follows the same int pattern. The validator below imposes no bound relative
        // to DispLength or to zero.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasDispDecimals()) { return null; }
                return java.lang.Integer.valueOf(target.getDispDecimals());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDispDecimals();
                        return;
                    }
                    // Unboxes with intValue. For example, Integer.valueOf(2) stores 2 through
                    // setDispDecimals.
                    target.setDispDecimals( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _dispDecimals
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _displayStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_displayStyle", "DisplayStyle", org.exolab.castor.xml.NodeType.Attribute);
        // DisplayStyle is the second short attribute. It is boxed with Short and validated by a
        // ShortValidator, like DBGroup.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasDisplayStyle()) { return null; }
                return java.lang.Short.valueOf(target.getDisplayStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDisplayStyle();
                        return;
                    }
                    // The cast needs a Short. A value that was converted as Integer fails here and
                    // is rethrown as IllegalStateException.
                    target.setDisplayStyle( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _displayStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The full short range, as for DBGroup.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _editCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editCode", "EditCode", org.exolab.castor.xml.NodeType.Attribute);
        // EditCode is the only String-typed attribute. It is flagged immutable like the
        // enumeration types, but it is registered with the plain handler rather than an
        // EnumFieldHandler.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Returns getEditCode directly. No has-check is needed, because a null String
                // already means "unset".
                return target.getEditCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // The cast of a null String succeeds, so a null value reaches setEditCode
                    // unchanged.
                    target.setEditCode( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type "string", paired with the StringValidator below.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _editCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // "preserve" makes validation take whitespace as it stands. For example, the value "
            // A" is checked as two characters with its leading space kept.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _scaleFactor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_scaleFactor", "ScaleFactor", org.exolab.castor.xml.NodeType.Attribute);
        // ScaleFactor is an optional long attribute with the SectionID pattern: Long boxing, a
        // has-check, and deleteScaleFactor on null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasScaleFactor()) { return null; }
                return java.lang.Long.valueOf(target.getScaleFactor());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteScaleFactor();
                        return;
                    }
                    // Unboxes with longValue into setScaleFactor.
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

        //-- _textID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textID", "TextID", org.exolab.castor.xml.NodeType.Attribute);
        // TextID is an optional long attribute with the same handling. The unbounded LongValidator
        // below admits any long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasTextID()) { return null; }
                return java.lang.Long.valueOf(target.getTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteTextID();
                        return;
                    }
                    // Unboxes with longValue. For example, Long.valueOf(0) stores 0 and makes
                    // hasTextID report a value, which differs from the unset state reached through
                    // deleteTextID.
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

        //-- _columnHeaderTextID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_columnHeaderTextID", "ColumnHeaderTextID", org.exolab.castor.xml.NodeType.Attribute);
        // ColumnHeaderTextID uses the same long pattern, with its own has, get, set and delete
        // accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasColumnHeaderTextID()) { return null; }
                return java.lang.Long.valueOf(target.getColumnHeaderTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteColumnHeaderTextID();
                        return;
                    }
                    // Only a non-null Long reaches this cast; a null was diverted to
                    // deleteColumnHeaderTextID above.
                    target.setColumnHeaderTextID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _columnHeaderTextID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // ObjectID is another optional long attribute handled like SectionID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectID();
                        return;
                    }
                    // Unboxes with longValue into setObjectID.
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

        //-- _pointSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_pointSize", "PointSize", org.exolab.castor.xml.NodeType.Attribute);
        // PointSize is an optional int attribute. The full int range validator below also admits
        // zero and negative sizes.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasPointSize()) { return null; }
                return java.lang.Integer.valueOf(target.getPointSize());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePointSize();
                        return;
                    }
                    // Unboxes with intValue. For example, Integer.valueOf(10) stores 10 through
                    // setPointSize.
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
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _RGBColorRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_RGBColorRef", "RGBColorRef", org.exolab.castor.xml.NodeType.Attribute);
        // RGBColorRef is typed as long and validated by an unbounded LongValidator, so any long
        // value passes validation.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasRGBColorRef()) { return null; }
                return java.lang.Long.valueOf(target.getRGBColorRef());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRGBColorRef();
                        return;
                    }
                    // Unboxes with longValue into setRGBColorRef.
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

        //-- _justify
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Justify.class, "_justify", "justify", org.exolab.castor.xml.NodeType.Attribute);
        // Justify is the third enumeration-typed attribute. It is flagged immutable, and its plain
        // handler is wrapped in an EnumFieldHandler below.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Returns getJustify as is. Null means no value.
                return target.getJustify();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // A null value is cast and passed to setJustify unchanged.
                    target.setJustify( (Justify) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The EnumFieldHandler handles conversion between the attribute text and Justify; only
        // this wrapped handler is registered.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(Justify.class, handler);
        desc.setSchemaType("Justify");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _justify
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _totalType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TotalType.class, "_totalType", "totalType", org.exolab.castor.xml.NodeType.Attribute);
        // TotalType is the last of the four enumeration-typed attributes and is handled exactly
        // like Justify.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                return target.getTotalType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    target.setTotalType( (TotalType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The handler is wrapped for TotalType conversion, and the wrapped handler replaces the
        // plain one before registration.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(TotalType.class, handler);
        desc.setSchemaType("TotalType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _totalType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Like the other enumeration fields, this FieldValidator gets no type validator.
        desc.setValidator(fieldValidator);

        //-- _sourceSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceSectionID", "SourceSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // SourceSectionID is an optional long attribute handled like SectionID, with its own
        // accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasSourceSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSourceSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSourceSectionID();
                        return;
                    }
                    // Unboxes with longValue into setSourceSectionID.
                    target.setSourceSectionID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sourceSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sourceObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceObjectID", "SourceObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // SourceObjectID follows the same optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasSourceObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getSourceObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSourceObjectID();
                        return;
                    }
                    // Only a non-null Long reaches this cast; a null went to deleteSourceObjectID.
                    target.setSourceObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sourceObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _associateObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_associateObjectID", "AssociateObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // AssociateObjectID is the last of the 22 optional primitive attributes and uses the same
        // long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                if (!target.hasAssociateObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getAssociateObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteAssociateObjectID();
                        return;
                    }
                    // Unboxes with longValue into setAssociateObjectID.
                    target.setAssociateObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _associateObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // This ends the attribute blocks. None of them calls addSequenceElement, so the sequence
        // compositor set at the start only orders the child elements that follow.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _dbref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Dbref.class, "_dbref", "dbref", org.exolab.castor.xml.NodeType.Element);
        // The first child element, dbref, is described with NodeType.Element rather than
        // Attribute, and its Java type is the Dbref class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Returns the Dbref held by the target. A null result means there is no dbref
                // child.
                return target.getDbref();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // Stores the Dbref that Castor built and filled, or a null passed in, through
                    // setDbref.
                    target.setDbref( (Dbref) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike the attribute handlers, this returns a new Dbref. The unmarshaller gets
                // an object to fill from the child element's content before it is handed to
                // setValue.
                return new Dbref();
            }
        };
        // The schema type is named after the Dbref class. How that object's own content maps is
        // described outside this class.
        desc.setSchemaType("Dbref");
        desc.setHandler(handler);
        // Puts the child element in the same namespace as RDAObject itself. A dbref element in
        // another namespace would not match this descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // false marks at most one dbref per RDAObject, set directly rather than added to a list.
        addFieldDescriptor(desc);
        // Adds dbref to the ordered sequence after registering it. Its position before jdeLogFont
        // fixes the order in which the two children are expected.
        addSequenceElement(desc);

        //-- validation code for: _dbref
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The dbref FieldValidator gets no type validator.
        desc.setValidator(fieldValidator);

        //-- _jdeLogFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(JdeLogFont.class, "_jdeLogFont", "jdeLogFont", org.exolab.castor.xml.NodeType.Element);
        // The second child element, jdeLogFont, is built like dbref, with JdeLogFont as the Java
        // type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAObject target = (RDAObject) object;
                // Returns the JdeLogFont held by the target. Null means there is no jdeLogFont
                // child.
                return target.getJdeLogFont();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAObject target = (RDAObject) object;
                    // Stores the built JdeLogFont, or a null passed in, through setJdeLogFont.
                    target.setJdeLogFont( (JdeLogFont) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a new JdeLogFont for the unmarshaller to fill from the child element,
                // as newInstance does for Dbref.
                return new JdeLogFont();
            }
        };
        desc.setSchemaType("JdeLogFont");
        desc.setHandler(handler);
        // Uses the same namespace as RDAObject and dbref.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second in the sequence, so jdeLogFont is expected after dbref. Swapping the
        // two blocks would swap the expected order.
        addSequenceElement(desc);

        //-- validation code for: _jdeLogFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The jdeLogFont FieldValidator gets no type validator, like the dbref one.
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
        // Returns null, so no access mode is specified for RDAObject.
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
        // Returns _identity. It is private and never assigned in this class, so it keeps its
        // default of null, which per the method's contract means RDAObject has no identity field.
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
        // Fixes the described class as RDAObject. Every handler above casts to this same class, so
        // the two must stay in step.
        return RDAObject.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is private and never assigned, so this returns null and no particular
        // namespace prefix is requested when marshalling.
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
        // Returns the namespace set in the constructor, the same one given to both child element
        // descriptors.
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
        // Returns the descriptor itself as the TypeValidator; XMLClassDescriptorImpl provides that
        // role.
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
        // Returns "RDAObject" as set in the constructor; this is the name the element must carry.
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
        // Returns true, as fixed in the constructor.
        return _elementDefinition;
    }

}
