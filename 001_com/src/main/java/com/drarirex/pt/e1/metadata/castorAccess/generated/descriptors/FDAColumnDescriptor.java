/*
 * Maps the FDAColumn type to and from XML for the Castor XML framework. The constructor builds one
 * field descriptor per property: nineteen attributes followed by two child elements, dbref and
 * ddOverrides. Each descriptor gets an anonymous handler that reads and writes one FDAColumn
 * property, plus a validator for that property's value type. Primitive attributes use FDAColumn's
 * has/delete methods, so an unset value maps to null in both directions. The getter methods at the
 * end report the class, namespace and XML name that Castor reads when it marshals or unmarshals an
 * FDAColumn element.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;

/**
 * Class FDAColumnDescriptor.
 */
public class FDAColumnDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public FDAColumnDescriptor() {
        // The superclass constructor runs first. The fields set next and the descriptors added
        // afterwards all apply to that initialised base state.
        super();
        // The same URI is set again on each child element descriptor further down, so the
        // FDAColumn element and its dbref and ddOverrides children share one namespace.
        // getNameSpaceURI returns this value.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // getXMLName returns this value, so Castor reads and writes the element under the local
        // name FDAColumn in the namespace above.
        _xmlName = "FDAColumn";
        // isElementDefinition returns this flag and reports true for every instance, because
        // nothing in the class changes it after construction.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every property. Each block reassigns desc and handler
        // before registering them, so a new block must create its own descriptor rather than
        // modify the previous one. The sequence compositor set just above makes the element
        // descriptors added with addSequenceElement keep their order.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _formName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formName", "FormName", org.exolab.castor.xml.NodeType.Attribute);
        // Marking the descriptor immutable tells Castor to replace the String value on the target
        // as a whole instead of updating it in place.
        desc.setImmutable(true);
        // Every handler in this constructor follows the same pattern: getValue reads one FDAColumn
        // property, setValue writes it back, and newInstance supplies any child object the
        // property needs.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // The cast sits outside any try block, so passing an object that is not an
                // FDAColumn fails here with a ClassCastException.
                FDAColumn target = (FDAColumn) object;
                // A null form name is returned unchanged, which leaves Castor with no value to
                // write for the FormName attribute.
                return target.getFormName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // The try block catches any exception from the cast or the setter, including a
                // ClassCastException when value is not a String.
                try {
                    FDAColumn target = (FDAColumn) object;
                    target.setFormName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // The exception is rethrown as IllegalStateException carrying only the
                    // original exception's text. Callers therefore see one exception type for
                    // every failure.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attribute values are plain values with no child object to create, so newInstance
                // returns null.
                return null;
            }
        };
        // The schema type string matches the StringValidator that the validation block below
        // attaches.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Single-valued means one String per FDAColumn, not a collection.
        desc.setMultivalued(false);
        // The descriptor's node type is Attribute, so it registers as the FormName attribute. Only
        // the element descriptors further down also go into the sequence.
        addFieldDescriptor(desc);

        //-- validation code for: _formName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // With whitespace set to preserve, the validator keeps leading, trailing and inner
            // spaces of FormName as they appear rather than collapsing them.
            typeValidator.setWhiteSpace("preserve");
        }
        // The validator is attached after addFieldDescriptor. This still takes effect because the
        // same desc object was registered, not a copy made at that point.
        desc.setValidator(fieldValidator);

        //-- _gridID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_gridID", "GridID", org.exolab.castor.xml.NodeType.Attribute);
        // The GridID handler maps a primitive long that FDAColumn tracks as set or unset.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // When FDAColumn reports GridID as unset, getValue returns null rather than 0. An
                // FDAColumn whose GridID was never set therefore yields no GridID attribute, while
                // a GridID of 0 that was explicitly set is still written.
                if (!target.hasGridID()) { return null; }
                return java.lang.Long.valueOf(target.getGridID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the property through deleteGridID, so hasGridID
                        // becomes false instead of the field holding 0.
                        target.deleteGridID();
                        return;
                    }
                    // The value arrives as a Long and is unboxed. For example, an attribute of 42
                    // becomes Long 42 and then setGridID(42L). A value of another wrapper type,
                    // such as Integer, causes a ClassCastException, which is rethrown as
                    // IllegalStateException below.
                    target.setGridID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The long schema type matches both the Long boxing in the handler and the LongValidator
        // attached below.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _gridID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this LongValidator, so it accepts the whole long
            // range.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // This attaches the validator to the GridID descriptor. desc still refers to GridID until
        // the next block reassigns it.
        desc.setValidator(fieldValidator);

        //-- _sequenceNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sequenceNumber", "SequenceNumber", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // SequenceNumber uses the same has-check as GridID, so an unset value maps to null
                // and is not written.
                if (!target.hasSequenceNumber()) { return null; }
                return java.lang.Long.valueOf(target.getSequenceNumber());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value deletes SequenceNumber, so hasSequenceNumber reports false
                        // afterwards.
                        target.deleteSequenceNumber();
                        return;
                    }
                    // Unboxes the Long. A SequenceNumber of 7 becomes setSequenceNumber(7L).
                    target.setSequenceNumber( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sequenceNumber
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // An unset ObjectID is returned as null rather than 0, so only values that were
                // explicitly set reach the XML.
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears ObjectID through deleteObjectID rather than storing
                        // 0.
                        target.deleteObjectID();
                        return;
                    }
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

        //-- _overrideText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_overrideText", "OverrideText", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasOverrideText()) { return null; }
                // The shared Boolean.TRUE and Boolean.FALSE constants are returned instead of
                // allocating a new Boolean. If OverrideText is unset, getValue returns null, so
                // false and absent stay distinct.
                return (target.getOverrideText() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears OverrideText rather than setting it to false.
                        target.deleteOverrideText();
                        return;
                    }
                    // The value must be a Boolean. Boolean.TRUE, for example, calls
                    // setOverrideText(true).
                    target.setOverrideText( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The boolean schema type matches the BooleanValidator attached below.
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _overrideText
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _columnTitleId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_columnTitleId", "ColumnTitleId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // An unset ColumnTitleId reads as null, following the same pattern as the other
                // optional long attributes.
                if (!target.hasColumnTitleId()) { return null; }
                return java.lang.Long.valueOf(target.getColumnTitleId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value deletes ColumnTitleId, so hasColumnTitleId becomes false.
                        target.deleteColumnTitleId();
                        return;
                    }
                    target.setColumnTitleId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _columnTitleId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _numberOfTextChar
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_numberOfTextChar", "NumberOfTextChar", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasNumberOfTextChar()) { return null; }
                // NumberOfTextChar is a short and is boxed with Short.valueOf, so Castor sees a
                // Short rather than a Long or an Integer.
                return java.lang.Short.valueOf(target.getNumberOfTextChar());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteNumberOfTextChar();
                        return;
                    }
                    // The value must be a Short. For example, a Short of 40 calls
                    // setNumberOfTextChar((short) 40). An Integer of 40 fails the cast and is
                    // rethrown as IllegalStateException.
                    target.setNumberOfTextChar( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The short schema type matches the ShortValidator and the Short boxing in this handler.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _numberOfTextChar
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds -32768 and 32767 are Short.MIN_VALUE and Short.MAX_VALUE, so every value
            // that fits in a short passes this range check.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _windowStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_windowStyle", "WindowStyle", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasWindowStyle()) { return null; }
                // WindowStyle is optional like the other long attributes: when unset, getValue
                // returns null and no value is produced.
                return java.lang.Long.valueOf(target.getWindowStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWindowStyle();
                        return;
                    }
                    // Unboxes the Long into WindowStyle. A WindowStyle of 3 becomes
                    // setWindowStyle(3L).
                    target.setWindowStyle( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _windowStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _visible
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_visible", "Visible", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasVisible()) { return null; }
                // Visible is returned as Boolean.TRUE or Boolean.FALSE only when it has been set.
                // Otherwise getValue returns null.
                return (target.getVisible() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value deletes Visible, so an explicit false and an absent value
                        // remain different states on FDAColumn.
                        target.deleteVisible();
                        return;
                    }
                    target.setVisible( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _visible
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _inputCapable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_inputCapable", "InputCapable", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasInputCapable()) { return null; }
                // InputCapable follows the same has-check and boxing as Visible.
                return (target.getInputCapable() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteInputCapable();
                        return;
                    }
                    // The value must be a Boolean, for example Boolean.FALSE leads to
                    // setInputCapable(false). A null value never reaches this line because of the
                    // delete branch above.
                    target.setInputCapable( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _inputCapable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sortSequence
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_sortSequence", "SortSequence", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasSortSequence()) { return null; }
                // SortSequence is an int, so it is boxed with Integer.valueOf and handed to Castor
                // as an Integer.
                return java.lang.Integer.valueOf(target.getSortSequence());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSortSequence();
                        return;
                    }
                    // An Integer of 2 becomes setSortSequence(2). A Long value fails the cast and
                    // surfaces as IllegalStateException.
                    target.setSortSequence( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _sortSequence
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds -2147483648 and 2147483647 are Integer.MIN_VALUE and Integer.MAX_VALUE,
            // so the range check admits any int.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _sortOrder
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(SortOrderType.class, "_sortOrder", "SortOrder", org.exolab.castor.xml.NodeType.Attribute);
        // The enum value is marked immutable, so Castor swaps the whole SortOrderType value
        // instead of changing it in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // SortOrder is an object field, so it has no has-check: a null SortOrderType is
                // itself the absent case.
                return target.getSortOrder();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // Casts straight to SortOrderType. Text from the XML reaches this point
                    // already converted by the EnumFieldHandler wrapper below.
                    target.setSortOrder( (SortOrderType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain handler is wrapped in an EnumFieldHandler, which converts between the
        // attribute text and SortOrderType values before delegating to the inner handler. The
        // wrapper must be built after the inner handler, and it is the wrapper, not the inner
        // handler, that is registered on the descriptor.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(SortOrderType.class, handler);
        // The schema type here is the enumeration's type name rather than a built-in XML type.
        desc.setSchemaType("SortOrderType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sortOrder
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator set on it, unlike the numeric and boolean
        // fields. Checking the enum value is left to the enum conversion.
        desc.setValidator(fieldValidator);

        //-- _cgStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_cgStyle", "CgStyle", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasCgStyle()) { return null; }
                // An unset CgStyle reads as null, so only values that were explicitly set are
                // produced.
                return java.lang.Long.valueOf(target.getCgStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteCgStyle();
                        return;
                    }
                    // Unboxes the Long into CgStyle. A null value takes the delete branch above
                    // instead.
                    target.setCgStyle( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _cgStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _displayStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_displayStyle", "DisplayStyle", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasDisplayStyle()) { return null; }
                // DisplayStyle is an int, boxed as an Integer only when hasDisplayStyle reports it
                // as set.
                return java.lang.Integer.valueOf(target.getDisplayStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDisplayStyle();
                        return;
                    }
                    // The value must be an Integer, for example 5 leads to setDisplayStyle(5).
                    target.setDisplayStyle( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _displayStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // As with SortSequence, these bounds are the full int range.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _objectAssocDesc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectAssocDesc", "ObjectAssocDesc", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasObjectAssocDesc()) { return null; }
                // ObjectAssocDesc is a long, returned as null when FDAColumn reports it as unset.
                return java.lang.Long.valueOf(target.getObjectAssocDesc());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectAssocDesc();
                        return;
                    }
                    // Unboxes the Long into ObjectAssocDesc.
                    target.setObjectAssocDesc( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _objectAssocDesc
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _valueText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_valueText", "ValueText", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasValueText()) { return null; }
                // An unset ValueText returns null. A set value is boxed with Long.valueOf.
                return java.lang.Long.valueOf(target.getValueText());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteValueText();
                        return;
                    }
                    // Unboxes the Long into ValueText. A null value is handled earlier by
                    // deleteValueText.
                    target.setValueText( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _valueText
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _flags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_flags", "Flags", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasFlags()) { return null; }
                // Flags is handled as a single long. No bit-level checks happen in this
                // descriptor, and the LongValidator below places no range on it.
                return java.lang.Long.valueOf(target.getFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFlags();
                        return;
                    }
                    // The whole long is stored as is, so a Flags value of 6 becomes setFlags(6L).
                    target.setFlags( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _flags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _moreFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_moreFlags", "MoreFlags", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                if (!target.hasMoreFlags()) { return null; }
                // MoreFlags is mapped exactly like Flags: null when unset, otherwise boxed as a
                // Long.
                return java.lang.Long.valueOf(target.getMoreFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteMoreFlags();
                        return;
                    }
                    // Unboxes the Long into MoreFlags. A null value instead clears it through
                    // deleteMoreFlags.
                    target.setMoreFlags( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _moreFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _dbref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Dbref.class, "_dbref", "dbref", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // Returns the Dbref child object, or null if none was set.
                return target.getDbref();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    // Casts to Dbref. Any other type surfaces as IllegalStateException through the
                    // catch block.
                    target.setDbref( (Dbref) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // For elements, newInstance supplies an empty Dbref. Castor fills it from the
                // child element's content and then passes it to setValue.
                return new Dbref();
            }
        };
        desc.setSchemaType("Dbref");
        desc.setHandler(handler);
        // The child element is given the same namespace URI as _nsURI, so dbref is matched only in
        // that namespace.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adding dbref to the sequence before ddOverrides fixes their order under the sequence
        // compositor: dbref comes first.
        addSequenceElement(desc);

        //-- validation code for: _dbref
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The FieldValidator has no type validator set, so the Dbref content is left to Dbref's
        // own descriptor.
        desc.setValidator(fieldValidator);

        //-- _ddOverrides
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DdOverrides.class, "_ddOverrides", "ddOverrides", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAColumn target = (FDAColumn) object;
                // Returns the DdOverrides child, or null when FDAColumn holds none.
                return target.getDdOverrides();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAColumn target = (FDAColumn) object;
                    target.setDdOverrides( (DdOverrides) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty DdOverrides for Castor to fill from the child element's
                // content before setValue stores it.
                return new DdOverrides();
            }
        };
        desc.setSchemaType("DdOverrides");
        desc.setHandler(handler);
        // Uses the same namespace as the FDAColumn element and its dbref child.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added second to the sequence, so ddOverrides follows dbref.
        addSequenceElement(desc);

        //-- validation code for: _ddOverrides
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As for dbref, no type validator is set here, so nested checking is left to the
        // DdOverrides type.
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
        // Returns null, so this descriptor does not specify an access mode for FDAColumn.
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
        // _identity is not assigned anywhere in this class, so this returns null, which the
        // method's own contract reads as no identity field.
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
        // Castor uses this class to create and cast the objects that every handler above works on.
        return FDAColumn.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so no namespace prefix is fixed by this
        // descriptor.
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
        // Returns the URI set in the constructor, the same one given to the dbref and ddOverrides
        // element descriptors.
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
        // The descriptor itself serves as the type validator, running the field validators
        // registered in the constructor.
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
        // Returns FDAColumn, the local name set in the constructor.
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
        // Always true, because the constructor sets the flag and nothing clears it afterwards.
        return _elementDefinition;
    }

}
