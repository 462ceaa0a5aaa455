/*
 * Describes to the Castor XML framework how an RDACell object maps onto an XML element. For each
 * property it states whether it becomes an attribute or a child element, and how it is read,
 * written and checked. The constructor builds one XMLFieldDescriptorImpl per property, pairs it
 * with an anonymous XMLFieldHandler that calls RDACell's accessors, attaches a FieldValidator, and
 * registers each descriptor on this class descriptor in turn. When writing XML, Castor calls
 * getValue on each handler; when reading, it converts the text and passes the result to setValue.
 * Optional primitive properties go through has and delete methods, so a handler can report or
 * clear "no value" instead of a primitive default. The overridden getters at the end return the
 * fixed class, name and namespace recorded in the constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;

/**
 * Class RDACellDescriptor.
 */
public class RDACellDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDACellDescriptor() {
        // The base XMLClassDescriptorImpl owns the lists that addFieldDescriptor and
        // addSequenceElement append to, so it must exist before any property is registered below.
        super();
        // Namespace URI returned by getNameSpaceURI. The same string is set on the jdeLogFont
        // element descriptor further down, so a change here must be matched there to keep the
        // child in the parent's namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local element name returned by getXMLName, used as the element name for RDACell when
        // marshalling and unmarshalling.
        _xmlName = "RDACell";
        // Returned by isElementDefinition. True lets Castor treat RDACell as an element of its
        // own, so an instance can be written as a root element with the name above.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every property below, and each block overwrites them
        // in turn. A validator or handler must therefore be attached to desc before desc is
        // reassigned for the next property.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        // Reassigned per property. The enum-typed fields get a FieldValidator with no type
        // validator, while the numeric and string fields get one with a type-specific validator.
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // Bridges Castor's untyped Object calls to RDACell's typed SectionID accessors. The same
        // shape repeats for every optional long, int and short attribute that follows, so a change
        // to this pattern usually has to be made in each copy.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                // If the cell reports no SectionID, null is returned, so the marshaller sees no
                // value rather than a boxed primitive default.
                if (!target.hasSectionID()) { return null; }
                // Example: a stored section ID of 42 is returned as Long 42, and Castor then
                // writes it as the attribute text "42".
                return java.lang.Long.valueOf(target.getSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSectionID();
                        return;
                    }
                    // The cast relies on the value already being a Long, as declared by long.class
                    // in the descriptor. Anything else throws ClassCastException, which the catch
                    // below turns into IllegalStateException.
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any exception from the cast or the setter leaves as IllegalStateException
                    // carrying only the original exception's toString text. The original is not
                    // chained as a cause, so its stack trace is lost.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute of type long has no child object to build, so nothing is created
                // here; the handler only moves a boxed Long in and out.
                return null;
            }
        };
        // The schema type "long", together with long.class in the descriptor, tells Castor how to
        // convert between attribute text and a Java value.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // Single-valued, so Castor handles SectionID as one value rather than a collection.
        desc.setMultivalued(false);
        // Registered only with addFieldDescriptor, with no addSequenceElement call. Attributes
        // therefore stay out of the element sequence chosen by setCompositorAsSequence.
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No minimum or maximum is set on this LongValidator, unlike the int and short
            // validators further down, so only the long type itself limits SectionID.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // This runs while desc still refers to the SectionID descriptor. Placing it after the next
        // assignment to desc would attach this validator to the wrong property.
        desc.setValidator(fieldValidator);

        //-- _rowID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_rowID", "RowID", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern as SectionID, bound to the RowID accessors; only the has, get, set and
        // delete names differ.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasRowID()) { return null; }
                return java.lang.Long.valueOf(target.getRowID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    // The target is cast to RDACell without a check, so this handler may only be
                    // used with the class returned by getJavaClass.
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRowID();
                        return;
                    }
                    // Example: RowID="3" reaches here as Long 3 and is stored by calling
                    // setRowID(3L).
                    target.setRowID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _rowID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _columnID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_columnID", "ColumnID", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for ColumnID. getValue returns null when hasColumnID is false, following the
        // same rule as SectionID and RowID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasColumnID()) { return null; }
                return java.lang.Long.valueOf(target.getColumnID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteColumnID();
                        return;
                    }
                    // Example: ColumnID="7" arrives as Long 7 and is unboxed with longValue before
                    // setColumnID is called.
                    target.setColumnID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _columnID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _textID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textID", "TextID", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for TextID, another optional long attribute using the has, get, set and delete
        // quartet.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                // Without this check, a cell with no TextID would be written with the getter's
                // primitive value instead of being reported as having no value.
                if (!target.hasTextID()) { return null; }
                return java.lang.Long.valueOf(target.getTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteTextID();
                        return;
                    }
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

        //-- _cellTextID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_cellTextID", "CellTextID", org.exolab.castor.xml.NodeType.Attribute);
        // TextID and CellTextID are separate attributes with separate handlers. Nothing in this
        // descriptor links them, so setting one leaves the other untouched.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasCellTextID()) { return null; }
                return java.lang.Long.valueOf(target.getCellTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteCellTextID();
                        return;
                    }
                    // A null value never reaches this line, because the branch above calls
                    // deleteCellTextID and returns first.
                    target.setCellTextID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _cellTextID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _colObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_colObjectID", "ColObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for ColObjectID, again an optional long attribute following the SectionID
        // pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasColObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getColObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteColObjectID();
                        return;
                    }
                    // Casting to Long rather than Number means an Integer value would fail here
                    // and surface as IllegalStateException.
                    target.setColObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _colObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the field's value type as immutable. This is also done for the String EditCode
        // below, and fits enum constants, which are never changed in place.
        desc.setImmutable(true);
        // Unlike the numeric handlers, this one has no has/delete pair. RDAType is an object type,
        // so whatever getType returns, including null, is passed on unchanged.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                return target.getType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // A null value is passed straight to setType, where the primitive handlers
                    // would call a delete method instead.
                    target.setType( (RDAType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wrapping in EnumFieldHandler adds a conversion step around the plain handler. Text read
        // from the type attribute becomes an RDAType before setValue sees it, and the RDAType from
        // getValue becomes text again on output, so the inner handler only deals with RDAType
        // objects.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDAType.class, handler);
        // The schema type names the enumerated simple type rather than a built-in such as long or
        // int.
        desc.setSchemaType("RDAType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _type
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator; checking the attribute text is left to the
        // RDAType conversion done by EnumFieldHandler.
        desc.setValidator(fieldValidator);

        //-- _propertyFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_propertyFlags", "PropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for PropertyFlags, an optional long attribute that follows the SectionID
        // pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasPropertyFlags()) { return null; }
                // The full long value is passed through as one number; this descriptor does not
                // split or mask it into individual flags.
                return java.lang.Long.valueOf(target.getPropertyFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePropertyFlags();
                        return;
                    }
                    // Example: PropertyFlags="5" is stored by calling setPropertyFlags(5L), with
                    // no interpretation of the value here.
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

        //-- _ULineThickness
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_ULineThickness", "ULineThickness", org.exolab.castor.xml.NodeType.Attribute);
        // The int handlers box with Integer.valueOf and unbox with intValue, matching int.class in
        // the descriptor.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasULineThickness()) { return null; }
                // As with the long attributes, a cell without ULineThickness yields null rather
                // than a boxed primitive default.
                return java.lang.Integer.valueOf(target.getULineThickness());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteULineThickness();
                        return;
                    }
                    // A Long passed in here would fail the Integer cast and be rethrown as
                    // IllegalStateException.
                    target.setULineThickness( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _ULineThickness
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so the range check
            // accepts every int value. A narrower limit for this attribute would have to be set
            // here.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _ULineMargin
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_ULineMargin", "ULineMargin", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for ULineMargin, an optional int attribute built like ULineThickness.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasULineMargin()) { return null; }
                return java.lang.Integer.valueOf(target.getULineMargin());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteULineMargin();
                        return;
                    }
                    // Example: ULineMargin="-4" arrives as Integer -4 and is stored with
                    // setULineMargin(-4); negative values pass, since the validator below allows
                    // the whole int range.
                    target.setULineMargin( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _ULineMargin
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The same full int range as for ULineThickness, so these bounds reject no int value.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _dispLength
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_dispLength", "DispLength", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for DispLength, an optional int attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasDispLength()) { return null; }
                // Returns null when no DispLength is present, so no attribute value is produced
                // for it.
                return java.lang.Integer.valueOf(target.getDispLength());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDispLength();
                        return;
                    }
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
        // Handler for DispDecimals, an optional int attribute built like DispLength.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasDispDecimals()) { return null; }
                return java.lang.Integer.valueOf(target.getDispDecimals());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDispDecimals();
                        return;
                    }
                    // Example: DispDecimals="2" arrives as Integer 2 and is stored with
                    // setDispDecimals(2).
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
            // The full int range again; a decimal count of any int value, negative included,
            // passes this validator.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _editCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editCode", "EditCode", org.exolab.castor.xml.NodeType.Attribute);
        // String values cannot be changed in place, so Castor can treat the EditCode value as one
        // whole unit.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                // There is no has check here: whatever getEditCode returns, null included, is
                // handed to the marshaller.
                return target.getEditCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // A null value is stored through setEditCode as is; no delete method exists
                    // for this String property in this handler.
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
            // With whitespace set to "preserve", spaces, tabs and line breaks are kept as they
            // appear, following the XML Schema whiteSpace facet. For example, an EditCode of " A"
            // keeps its leading space instead of being trimmed or collapsed.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _pointSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_pointSize", "PointSize", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for PointSize, an optional int attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasPointSize()) { return null; }
                return java.lang.Integer.valueOf(target.getPointSize());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePointSize();
                        return;
                    }
                    // Example: PointSize="10" arrives as Integer 10 and is stored with
                    // setPointSize(10).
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
        // Handler for RGBColorRef. It is typed long, so it uses Long boxing even though nearby
        // display attributes are int.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasRGBColorRef()) { return null; }
                return java.lang.Long.valueOf(target.getRGBColorRef());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRGBColorRef();
                        return;
                    }
                    // The value is stored as a single long; this descriptor does not split it into
                    // parts.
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
            // Like the other long attributes, no bounds are set on this LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _justify
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Justify.class, "_justify", "justify", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Plain handler for Justify. Like the type handler, it has no has/delete pair and is
        // wrapped for enum conversion right after.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                return target.getJustify();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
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
        // Same EnumFieldHandler wrapping as for type, here converting between the justify
        // attribute text and Justify constants.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(Justify.class, handler);
        desc.setSchemaType("Justify");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _justify
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is set, so the allowed justify values are checked only by the
        // conversion through Justify.
        desc.setValidator(fieldValidator);

        //-- _dispStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_dispStyle", "DispStyle", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for DispStyle, the only short property. Values are boxed as Short and cast back
        // to Short, matching short.class above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                if (!target.hasDispStyle()) { return null; }
                return java.lang.Short.valueOf(target.getDispStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDispStyle();
                        return;
                    }
                    // An Integer passed in here would fail the Short cast and become an
                    // IllegalStateException.
                    target.setDispStyle( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _dispStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // -32768 and 32767 are Short.MIN_VALUE and Short.MAX_VALUE, so every short value
            // passes this range check.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _jdeLogFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(JdeLogFont.class, "_jdeLogFont", "jdeLogFont", org.exolab.castor.xml.NodeType.Element);
        // The only child element of RDACell. Unlike the attribute handlers, this handler creates a
        // JdeLogFont object in newInstance.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDACell target = (RDACell) object;
                // Returns the child object itself; Castor then marshals it through its own
                // descriptor as a nested jdeLogFont element.
                return target.getJdeLogFont();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDACell target = (RDACell) object;
                    // A null value clears the font through the setter; there is no separate delete
                    // method for this object property.
                    target.setJdeLogFont( (JdeLogFont) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Called while reading XML to create the object that receives the jdeLogFont
                // element's own content, before setValue attaches it to the cell.
                return new JdeLogFont();
            }
        };
        desc.setSchemaType("JdeLogFont");
        desc.setHandler(handler);
        // Child elements carry their own namespace. This must match the URI set in the constructor
        // so that jdeLogFont is recognised in the same namespace as RDACell.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Besides registering the field, this places jdeLogFont in the sequence compositor chosen
        // at the top. It is the only sequence element, so it is the only child RDACell expects.
        addSequenceElement(desc);

        //-- validation code for: _jdeLogFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No minOccurs or type validator is set here, unlike the UpdatePackage list in the
        // manifest descriptor, so the FieldValidator's own defaults apply to jdeLogFont.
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
        // Returns null, so this descriptor declares no access mode for RDACell.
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
        // _identity is never assigned in this class, so this returns null and no field of RDACell
        // is reported as its identity.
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
        // Tells Castor which class this descriptor maps. Every handler above casts its target to
        // this same class, so the two must stay in step.
        return RDACell.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and the prefix used for the namespace
        // is left to the marshaller.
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
        // Returns the namespace URI assigned in the constructor; it is also repeated on the
        // jdeLogFont element descriptor.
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
        // The descriptor acts as its own TypeValidator, so validating an RDACell goes through the
        // per-field validators attached in the constructor.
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
        // Returns the element name assigned in the constructor; a subclass that overrides the
        // field would need to override this getter as well.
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
        // Returns the flag set to true in the constructor; nothing else in this class changes it.
        return _elementDefinition;
    }

}
