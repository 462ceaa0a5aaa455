/*
 * Tells Castor's XML marshaller and unmarshaller how an FDAControlBase maps to XML: eighteen
 * attributes, then the child elements dbref and ddOverrides in that order, under one namespace.
 * The constructor builds one field descriptor per property. Each descriptor gets an anonymous
 * handler that reads and writes the target through its getters, setters, has and delete methods,
 * and then a validator that limits the value. Optional primitive properties travel as null: the
 * handler's getValue yields null when the value is unset, and passing null to setValue clears it.
 * The other methods only return the settings fixed in the constructor, and the descriptor serves
 * as its own type validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;

/**
 * Class FDAControlBaseDescriptor.
 */
public class FDAControlBaseDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public FDAControlBaseDescriptor() {
        // The base constructor has to finish before any addFieldDescriptor or addSequenceElement
        // call below, since those calls store into state the base class owns.
        super();
        // This namespace is what getNameSpaceURI reports for the whole class. The two element
        // descriptors near the end are given the same URI separately, while no attribute
        // descriptor is given one.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // This local name is what getXMLName returns, so it must match the type name the schema
        // uses for this class.
        _xmlName = "FDAControlBase";
        // With false, isElementDefinition reports that this class stands for a schema type rather
        // than a global element. The flag is never changed after this point.
        _elementDefinition = false;

        //-- set grouping compositor
        setCompositorAsSequence();
        // The three locals below are reused for every field. Each block must finish with desc
        // before it is reassigned, because the validator is attached to desc only after the
        // descriptor has already been registered.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _formName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formName", "FormName", org.exolab.castor.xml.NodeType.Attribute);
        // FormName is the only String attribute. The immutable flag is set here and for the enum
        // attribute, and on no other descriptor in this class.
        desc.setImmutable(true);
        // The handler adapts the untyped Object calls that Castor makes into typed calls on
        // FDAControlBase. The same shape repeats for every field below.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // getValue has no try block, so a target that is not an FDAControlBase escapes as
                // a raw ClassCastException instead of an IllegalStateException.
                FDAControlBase target = (FDAControlBase) object;
                // The string is returned as stored. Unlike the primitive fields, there is no has
                // check here, so a null string simply means there is no value.
                return target.getFormName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure while casting or setting, including a ClassCastException when value
                // is not a String, is caught below and rethrown.
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    target.setFormName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of the caught exception is carried into the new
                    // IllegalStateException, not the exception itself as its cause, so its stack
                    // trace does not appear.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attribute values are plain strings or boxed primitives that Castor builds from
                // the text, so there is no child object to create and null is returned.
                return null;
            }
        };
        // The schema type tells Castor which converter to use for the text. Here no conversion is
        // needed beyond taking the string as it is.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Single-valued: one attribute maps to one property, so there is no collection to append
        // to.
        desc.setMultivalued(false);
        // Registering the descriptor puts FormName into this class's attribute list. Registration
        // order sets the order in which the descriptors are held.
        addFieldDescriptor(desc);

        //-- validation code for: _formName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // The string validator's settings are applied below after it is put into the
            // FieldValidator, which works because both refer to the same object.
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Because whitespace is preserved, spaces count toward the length limits: "  " has
            // length 2 and passes the minimum, while "" fails it.
            typeValidator.setWhiteSpace("preserve");
            // With a maximum of 10, "ABCDEFGHIJ" passes, but an 11-character name such as
            // "ABCDEFGHIJK" fails validation.
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        // This runs after addFieldDescriptor on the same desc object, so the registered descriptor
        // gets the validator.
        desc.setValidator(fieldValidator);

        //-- _tabOrderIndex
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_tabOrderIndex", "TabOrderIndex", org.exolab.castor.xml.NodeType.Attribute);
        // TabOrderIndex is a primitive long that may be unset, so the handler uses
        // hasTabOrderIndex and deleteTabOrderIndex to represent "absent" as null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // A primitive cannot be null, so the has flag decides whether there is a value at
                // all. Returning null tells Castor there is nothing to write for this attribute.
                if (!target.hasTabOrderIndex()) { return null; }
                // The long is boxed, because Castor handles field values as Objects.
                return java.lang.Long.valueOf(target.getTabOrderIndex());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the has flag instead of storing 0, so a later
                        // getValue returns null rather than Long 0.
                        target.deleteTabOrderIndex();
                        return;
                    }
                    // The cast assumes Castor has already converted the attribute text into a
                    // Long, as the long schema type asks. Any other object type raises
                    // ClassCastException, which the catch rethrows as IllegalStateException.
                    target.setTabOrderIndex( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // "long" makes Castor parse the attribute text as a 64-bit integer, so "12" becomes Long
        // 12 before setValue is called.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _tabOrderIndex
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Negative values fail the lower bound: -1 is rejected even though the long field
            // could hold it.
            typeValidator.setMinInclusive(0L);
            // 4294967295 is 2^32 - 1. It is larger than the int maximum of 2147483647, which is
            // why the property is a long. A value of 4294967296 fails this upper bound.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _pushButtonAutoBehavior
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAControlBasePushButtonAutoBehaviorType.class, "_pushButtonAutoBehavior", "PushButtonAutoBehavior", org.exolab.castor.xml.NodeType.Attribute);
        // As with FormName, the immutable flag is set on this descriptor and the handler below
        // still writes through setPushButtonAutoBehavior.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // The enum object goes back unchanged. Turning it into attribute text is left to
                // the EnumFieldHandler that wraps this handler below.
                return target.getPushButtonAutoBehavior();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // By the time this runs, the wrapping EnumFieldHandler has already converted
                    // the attribute text, so value is expected to be an
                    // FDAControlBasePushButtonAutoBehaviorType or null.
                    target.setPushButtonAutoBehavior( (FDAControlBasePushButtonAutoBehaviorType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The wrapper takes the place of the plain handler, so it is what the descriptor receives.
        // It sits between the XML text and the enum type, and the inner handler only moves typed
        // enum values.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAControlBasePushButtonAutoBehaviorType.class, handler);
        // The schema type names the enum type instead of a built-in, so text conversion relies on
        // the enum handler set above rather than on a built-in converter.
        desc.setSchemaType("FDAControlBasePushButtonAutoBehaviorType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _pushButtonAutoBehavior
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is put into this FieldValidator. Accepted values depend on the enum
        // conversion, not on a range or length check.
        desc.setValidator(fieldValidator);

        //-- _isValueRequired
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_isValueRequired", "IsValueRequired", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // IsValueRequired is an optional primitive boolean, so the has check separates
                // "unset" from false.
                if (!target.hasIsValueRequired()) { return null; }
                // The shared Boolean.TRUE and Boolean.FALSE constants are returned, so no new
                // Boolean object is created.
                return (target.getIsValueRequired() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing through deleteIsValueRequired leaves the has flag false, so
                        // this attribute reads back as null, not as false.
                        target.deleteIsValueRequired();
                        return;
                    }
                    // A non-Boolean value throws ClassCastException here, which the catch below
                    // turns into IllegalStateException.
                    target.setIsValueRequired( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _isValueRequired
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            // The boolean validator has no bounds to set. It is only attached so the field still
            // gets a type check.
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _DBGroupID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_DBGroupID", "DBGroupID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // DBGroupID is a primitive short. When it is unset, null is returned instead of 0.
                if (!target.hasDBGroupID()) { return null; }
                // The short is boxed as a Short to match the short schema type.
                return java.lang.Short.valueOf(target.getDBGroupID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears DBGroupID rather than setting it to 0.
                        target.deleteDBGroupID();
                        return;
                    }
                    // A Short is expected because the schema type is short. A Long or Integer here
                    // would fail the cast and be rethrown as IllegalStateException.
                    target.setDBGroupID( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _DBGroupID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds are exactly the range of a Java short, -32768 to 32767, so any value that
            // fits in the field passes this check.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _leftCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_leftCoordinate", "LeftCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // LeftCoordinate follows the same optional-long pattern as TabOrderIndex. Unset
                // reads as null.
                if (!target.hasLeftCoordinate()) { return null; }
                return java.lang.Long.valueOf(target.getLeftCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears LeftCoordinate, so an attribute absent from the XML
                        // leaves the field unset.
                        target.deleteLeftCoordinate();
                        return;
                    }
                    target.setLeftCoordinate( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _leftCoordinate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // A left coordinate of 0 passes, but -5 is rejected by this lower bound.
            typeValidator.setMinInclusive(0L);
            // The largest accepted coordinate is 4294967295. One more, 4294967296, parses as a
            // long but fails validation.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _topCoordinate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_topCoordinate", "TopCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // An unset TopCoordinate is reported as null so that it is not mistaken for 0.
                if (!target.hasTopCoordinate()) { return null; }
                return java.lang.Long.valueOf(target.getTopCoordinate());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears TopCoordinate, which makes hasTopCoordinate false
                        // again.
                        target.deleteTopCoordinate();
                        return;
                    }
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
            // TopCoordinate uses the same 0 to 4294967295 range as the other coordinates and
            // sizes, for example 120 passes and -1 fails.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_width", "Width", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // An unset Width reads as null. A Width explicitly set to 0 reads as Long 0.
                if (!target.hasWidth()) { return null; }
                return java.lang.Long.valueOf(target.getWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears Width through deleteWidth instead of storing 0.
                        target.deleteWidth();
                        return;
                    }
                    target.setWidth( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _width
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Width is checked against 0 to 4294967295, so 640 passes and -640 fails.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _height
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_height", "Height", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // Height is reported as null when hasHeight is false.
                if (!target.hasHeight()) { return null; }
                return java.lang.Long.valueOf(target.getHeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears Height, which keeps "absent" apart from an explicit
                        // 0.
                        target.deleteHeight();
                        return;
                    }
                    target.setHeight( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _height
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Height has the same 0 to 4294967295 bounds as Width.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _winStyleFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_winStyleFlag", "WinStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // WinStyleFlag follows the optional-long pattern, with null standing for an unset
                // value.
                if (!target.hasWinStyleFlag()) { return null; }
                return java.lang.Long.valueOf(target.getWinStyleFlag());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears WinStyleFlag through its delete method.
                        target.deleteWinStyleFlag();
                        return;
                    }
                    target.setWinStyleFlag( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _winStyleFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // The flag value must fall within 0 to 4294967295, so every value in that range is
            // accepted as one number and a negative one is rejected.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _overrideTextFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_overrideTextFlag", "OverrideTextFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // OverrideTextFlag reads as null when it is unset, and otherwise as one of the two
                // shared Boolean constants.
                if (!target.hasOverrideTextFlag()) { return null; }
                return (target.getOverrideTextFlag() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears OverrideTextFlag, so an absent attribute does not
                        // turn into false.
                        target.deleteOverrideTextFlag();
                        return;
                    }
                    target.setOverrideTextFlag( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _overrideTextFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            // Like IsValueRequired, this field gets a boolean type validator with nothing further
            // configured.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _textId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textId", "TextId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // TextId is an optional long. When hasTextId is false the attribute reads as null.
                if (!target.hasTextId()) { return null; }
                return java.lang.Long.valueOf(target.getTextId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears TextId instead of recording an id of 0.
                        target.deleteTextId();
                        return;
                    }
                    target.setTextId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _textId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Ids must lie within 0 to 4294967295, so 0 passes and -1 does not.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _toolTipTextId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_toolTipTextId", "ToolTipTextId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // ToolTipTextId is handled the same way as TextId: an unset value becomes null.
                if (!target.hasToolTipTextId()) { return null; }
                return java.lang.Long.valueOf(target.getToolTipTextId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears ToolTipTextId through deleteToolTipTextId.
                        target.deleteToolTipTextId();
                        return;
                    }
                    target.setToolTipTextId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _toolTipTextId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // The range 0 to 4294967295 applies to ToolTipTextId as well.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _objectId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectId", "ObjectId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // ObjectId is boxed only when it has been set. Otherwise null is returned.
                if (!target.hasObjectId()) { return null; }
                return java.lang.Long.valueOf(target.getObjectId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears ObjectId rather than storing 0.
                        target.deleteObjectId();
                        return;
                    }
                    target.setObjectId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _objectId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // ObjectId must lie between 0 and 4294967295 inclusive.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _windowItemId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_windowItemId", "WindowItemId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // WindowItemId reads as null while hasWindowItemId is false.
                if (!target.hasWindowItemId()) { return null; }
                return java.lang.Long.valueOf(target.getWindowItemId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears WindowItemId through its delete method.
                        target.deleteWindowItemId();
                        return;
                    }
                    target.setWindowItemId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _windowItemId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // WindowItemId shares the 0 to 4294967295 bounds of the other long attributes.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _standardFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_standardFlags", "StandardFlags", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // StandardFlags reads as null when unset, so it is not reported as a flag value of
                // 0.
                if (!target.hasStandardFlags()) { return null; }
                return java.lang.Long.valueOf(target.getStandardFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears StandardFlags rather than zeroing it.
                        target.deleteStandardFlags();
                        return;
                    }
                    target.setStandardFlags( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _standardFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // StandardFlags is range-checked as one number from 0 to 4294967295. Individual bits
            // are not checked.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _exWindowsStyleFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_exWindowsStyleFlag", "ExWindowsStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // ExWindowsStyleFlag reads as null while unset.
                if (!target.hasExWindowsStyleFlag()) { return null; }
                return java.lang.Long.valueOf(target.getExWindowsStyleFlag());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears ExWindowsStyleFlag through deleteExWindowsStyleFlag.
                        target.deleteExWindowsStyleFlag();
                        return;
                    }
                    target.setExWindowsStyleFlag( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _exWindowsStyleFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // ExWindowsStyleFlag is range-checked from 0 to 4294967295 like the other flag fields.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _CGStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_CGStyle", "CGStyle", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // CGStyle, the last attribute, follows the same optional-long pattern.
                if (!target.hasCGStyle()) { return null; }
                return java.lang.Long.valueOf(target.getCGStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears CGStyle.
                        target.deleteCGStyle();
                        return;
                    }
                    target.setCGStyle( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _CGStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // CGStyle must also fall within 0 to 4294967295.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _dbref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Dbref.class, "_dbref", "dbref", org.exolab.castor.xml.NodeType.Element);
        // From here on the descriptors use NodeType.Element, so these properties are read and
        // written as child elements holding whole objects, not as attribute text.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // The Dbref object is returned as held by the target. Castor then marshals it as a
                // nested element.
                return target.getDbref();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // value is expected to be a Dbref. Any other type fails the cast and is
                    // rethrown as IllegalStateException.
                    target.setDbref( (Dbref) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike the attribute handlers, this one creates a fresh Dbref, so the
                // unmarshaller has an object to fill with the dbref element's content before
                // setValue stores it.
                return new Dbref();
            }
        };
        desc.setSchemaType("Dbref");
        desc.setHandler(handler);
        // Child elements are qualified with the same namespace as the class, so a dbref element in
        // another namespace does not match this descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adding to the sequence makes dbref the first expected child element, since it is
        // registered before ddOverrides.
        addSequenceElement(desc);

        //-- validation code for: _dbref
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _ddOverrides
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DdOverrides.class, "_ddOverrides", "ddOverrides", org.exolab.castor.xml.NodeType.Element);
        // The ddOverrides element is handled like dbref, holding a DdOverrides object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // The target's DdOverrides is returned unchanged for nested marshalling.
                return target.getDdOverrides();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // A value that is not a DdOverrides fails the cast and is rethrown as
                    // IllegalStateException.
                    target.setDdOverrides( (DdOverrides) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new DdOverrides is created so the unmarshaller can fill it from the
                // ddOverrides element.
                return new DdOverrides();
            }
        };
        desc.setSchemaType("DdOverrides");
        desc.setHandler(handler);
        // ddOverrides is matched in the same namespace as dbref and as the class itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second, so under the sequence compositor ddOverrides is expected after dbref.
        addSequenceElement(desc);

        //-- validation code for: _ddOverrides
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is added for ddOverrides, and none was added for dbref either. The
        // checks of their nested content come from their own class descriptors.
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
        // No access mode is specified, so null is returned.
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
        // The constructor never assigns _identity, so this returns null, and by the contract
        // stated above the class has no identity field.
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
        // This fixes the class Castor instantiates and casts to for this descriptor, and it
        // matches the cast used in every handler above.
        return FDAControlBase.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // The constructor never assigns _nsPrefix, so this returns null and no prefix is supplied
        // by this descriptor.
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
        // This returns the URI set in the constructor.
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
        // The descriptor returns itself, so validating an FDAControlBase goes through this
        // descriptor and the field validators attached in the constructor.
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
        // This returns "FDAControlBase", as set in the constructor.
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
        // This is always false here, because _elementDefinition is only ever assigned false.
        return _elementDefinition;
    }

}
