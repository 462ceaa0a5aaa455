/*
 * Describes how DSTemplateDetail objects map to Castor XML. Every field becomes an attribute of a
 * "DSTemplateDetail" element, and the class declares no child elements. The constructor builds one
 * field descriptor per attribute. Each descriptor is paired with an anonymous XMLFieldHandler that
 * reads and writes the value through the target object's accessors, and with a FieldValidator that
 * checks the type. Primitive fields use the object's has and delete methods so that an unset value
 * shows up as null rather than zero. The two enum-typed fields are wrapped in an EnumFieldHandler.
 * The getter methods only return fixed metadata that the constructor set up.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType;

/**
 * Class DSTemplateDetailDescriptor.
 */
public class DSTemplateDetailDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSTemplateDetailDescriptor() {
        // The parent constructor must run first, because the setup below adds field descriptors
        // into state that the superclass owns.
        super();
        // The namespace URI and element name decide which XML element this descriptor matches;
        // getNameSpaceURI and getXMLName return them unchanged, so changing either string changes
        // what unmarshalling recognises.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DSTemplateDetail";
        // Makes isElementDefinition return true; no other code in this class assigns the flag.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every attribute block below, and each block reassigns
        // them in turn. Castor keeps the registered descriptor object itself, so a validator set
        // on desc after addFieldDescriptor still applies, but only until desc is pointed at the
        // next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _itemID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_itemID", "ItemID", org.exolab.castor.xml.NodeType.Attribute);
        // The handler is the only bridge between Castor and DSTemplateDetail for the ItemID
        // attribute; Castor calls getValue when writing XML and setValue when reading it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // This cast is outside any try block, so passing an object of another type throws
                // ClassCastException directly rather than IllegalStateException.
                DSTemplateDetail target = (DSTemplateDetail) object;
                // When the primitive has never been set, the getter returns null rather than the
                // default 0, so the attribute is treated as absent instead of being written as
                // ItemID="0".
                if (!target.hasItemID()) { return null; }
                // Boxes the primitive long because handlers exchange values as objects.
                return java.lang.Long.valueOf(target.getItemID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure inside, including a wrong value type, is rethrown as
                // IllegalStateException carrying only the original exception's toString text, not
                // the exception as a cause.
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the has-flag instead of storing 0, so a later
                        // getValue returns null again.
                        target.deleteItemID();
                        return;
                    }
                    // The value must be a Long; an Integer, for example, fails the cast and ends
                    // up as IllegalStateException.
                    target.setItemID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because the value is a primitive built from attribute text, so
                // there is no child object for Castor to create.
                return null;
            }
        };
        // The schema type "long" matches the LongValidator attached below; both should change
        // together if the Java type changes.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // Not multivalued, so each DSTemplateDetail carries at most one ItemID value.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _itemID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // LongValidator is created with no minimum or maximum, so only the type is checked,
            // unlike the short fields, which get explicit bounds.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _pageNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_pageNumber", "PageNumber", org.exolab.castor.xml.NodeType.Attribute);
        // PageNumber follows the same has/delete pattern as ItemID, but with short values.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasPageNumber()) { return null; }
                // Short.valueOf boxes the value, so setValue on the same field expects a Short
                // back and not a Long or Integer.
                return java.lang.Short.valueOf(target.getPageNumber());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deletePageNumber();
                        return;
                    }
                    // A value of any other boxed type, for example Integer 5, fails this cast and
                    // is reported as IllegalStateException.
                    target.setPageNumber( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _pageNumber
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds -32768 and 32767 equal Short.MIN_VALUE and Short.MAX_VALUE, so any value
            // already held in a short passes; for example 32767 is accepted.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _displaySequence
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_displaySequence", "DisplaySequence", org.exolab.castor.xml.NodeType.Attribute);
        // DisplaySequence repeats the PageNumber handling: a short primitive, with null meaning
        // unset through hasDisplaySequence and deleteDisplaySequence.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasDisplaySequence()) { return null; }
                return java.lang.Short.valueOf(target.getDisplaySequence());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDisplaySequence();
                        return;
                    }
                    // The value must already be a Short; the wrapping catch turns a wrong type
                    // into IllegalStateException.
                    target.setDisplaySequence( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _displaySequence
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // As for PageNumber, these bounds cover the whole short range, from -32768 to 32767.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _copyWord
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CopyWord.class, "_copyWord", "CopyWord", org.exolab.castor.xml.NodeType.Attribute);
        // Marks CopyWord values as immutable, so Castor replaces the field through setValue
        // instead of changing an existing instance in place.
        desc.setImmutable(true);
        // CopyWord is a reference field, so this handler has no has/delete logic: null itself
        // means the attribute is missing.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                // Returns the stored reference as is, which may be null when no CopyWord was set.
                return target.getCopyWord();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // A null value passes the cast and simply clears the field; a value of any
                    // other type fails and is wrapped.
                    target.setCopyWord( (CopyWord) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain handler is reassigned into an EnumFieldHandler for CopyWord, so Castor
        // converts between the attribute text and the CopyWord value and the inner setValue
        // receives CopyWord objects, not strings.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(CopyWord.class, handler);
        // The schema type is the enum's own type name rather than a built-in XML type.
        desc.setSchemaType("CopyWord");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _copyWord
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached here, unlike the numeric and string fields; the
        // FieldValidator keeps its defaults, and the enum conversion is what constrains the
        // values.
        desc.setValidator(fieldValidator);

        //-- _dsPromptID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_dsPromptID", "DsPromptID", org.exolab.castor.xml.NodeType.Attribute);
        // DsPromptID uses the same long handling as ItemID: null in, null out, backed by
        // hasDsPromptID and deleteDsPromptID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasDsPromptID()) { return null; }
                return java.lang.Long.valueOf(target.getDsPromptID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDsPromptID();
                        return;
                    }
                    // The value must be a Long; anything else is wrapped in IllegalStateException.
                    target.setDsPromptID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _dsPromptID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _DDAlias
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_DDAlias", "DDAlias", org.exolab.castor.xml.NodeType.Attribute);
        // DDAlias is a String attribute, marked immutable so that Castor sets a new value rather
        // than editing one in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                // No presence flag exists for strings, so null from getDDAlias means the attribute
                // is unset.
                return target.getDDAlias();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // A null value is stored as null; a non-String value fails the cast and is
                    // wrapped.
                    target.setDDAlias( (java.lang.String) value);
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

        //-- validation code for: _DDAlias
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The XML Schema whiteSpace facet "preserve" leaves the text as written, so a value
            // such as " A  B " keeps its leading, inner and trailing spaces.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _required
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_required", "Required", org.exolab.castor.xml.NodeType.Attribute);
        // Required is a primitive boolean, so like the numeric fields it relies on hasRequired and
        // deleteRequired to distinguish unset from false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasRequired()) { return null; }
                // Returns the shared Boolean.TRUE or Boolean.FALSE constants instead of allocating
                // a new object each time.
                return (target.getRequired() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteRequired();
                        return;
                    }
                    // The value must be a Boolean; a String such as "true" fails the cast here and
                    // is wrapped in IllegalStateException.
                    target.setRequired( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _required
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // BooleanValidator checks only that the value is a boolean; no further facets are
            // configured.
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _IOType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSTemplateDetailIOTypeType.class, "_IOType", "IOType", org.exolab.castor.xml.NodeType.Attribute);
        // IOType repeats the CopyWord enum pattern with DSTemplateDetailIOTypeType, including
        // immutability.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                // May return null when no IOType was set, since this enum-typed field has no
                // separate presence flag.
                return target.getIOType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // The wrapping EnumFieldHandler hands in an already converted enum value, so
                    // this cast only fails if a caller bypasses that wrapper.
                    target.setIOType( (DSTemplateDetailIOTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The wrapper takes over from the plain handler, so the plain handler is reachable only
        // through it; conversion between attribute text and DSTemplateDetailIOTypeType happens
        // there.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(DSTemplateDetailIOTypeType.class, handler);
        desc.setSchemaType("DSTemplateDetailIOTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _IOType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with CopyWord, the FieldValidator has no type validator attached.
        desc.setValidator(fieldValidator);

        //-- _fieldName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_fieldName", "FieldName", org.exolab.castor.xml.NodeType.Attribute);
        // FieldName is an immutable String attribute handled the same way as DDAlias.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                return target.getFieldName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // A null value clears the field, and a non-String value fails the cast and is
                    // rethrown as IllegalStateException.
                    target.setFieldName( (java.lang.String) value);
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

        //-- validation code for: _fieldName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace is preserved, so the stored name keeps its spaces exactly as they appear
            // in the attribute.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _dsStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_dsStyle", "DsStyle", org.exolab.castor.xml.NodeType.Attribute);
        // DsStyle is another optional long, using the has/delete pair so that an unset value is
        // reported as null rather than 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasDsStyle()) { return null; }
                return java.lang.Long.valueOf(target.getDsStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDsStyle();
                        return;
                    }
                    // Unboxes the Long; the earlier null check keeps this line from ever seeing
                    // null.
                    target.setDsStyle( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _dsStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _lengthInVersData
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_lengthInVersData", "LengthInVersData", org.exolab.castor.xml.NodeType.Attribute);
        // LengthInVersData is the last attribute and uses the same optional long pattern as ItemID
        // and DsStyle.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplateDetail target = (DSTemplateDetail) object;
                if (!target.hasLengthInVersData()) { return null; }
                return java.lang.Long.valueOf(target.getLengthInVersData());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplateDetail target = (DSTemplateDetail) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteLengthInVersData();
                        return;
                    }
                    // A value of another boxed type, such as Integer, fails here and is wrapped in
                    // IllegalStateException.
                    target.setLengthInVersData( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _lengthInVersData
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // This is the last descriptor registered; no element descriptors follow, so
        // DSTemplateDetail content is carried in attributes only.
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
        // Returns null, so this descriptor specifies no access mode for the class.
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
        // _identity is never assigned in this class, so this returns null and no attribute acts as
        // the identity field.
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
        // Ties the descriptor to DSTemplateDetail, the type that every handler above casts its
        // target object to.
        return DSTemplateDetail.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this returns null and no fixed prefix is supplied.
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
        // Returns the URI set in the constructor; changing it changes which XML namespace this
        // descriptor matches.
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
        // The descriptor serves as its own TypeValidator, so class validation uses the inherited
        // implementation together with the per-field validators set in the constructor.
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
        // Returns "DSTemplateDetail", the element name set in the constructor.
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
        // Always true, because only the constructor sets this flag.
        return _elementDefinition;
    }

}
