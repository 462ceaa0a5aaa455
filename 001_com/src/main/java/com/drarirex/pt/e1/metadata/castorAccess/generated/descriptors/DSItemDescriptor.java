/*
 * Tells the Castor XML framework how a DSItem object maps to the DSItem element in the drarirex
 * metadata namespace. The constructor first registers seven attribute descriptors, then two
 * optional child elements, DsObjFrom and DsObjTo, in sequence order. Each field gets an anonymous
 * handler that calls the matching DSItem getter and setter, and a FieldValidator that carries
 * occurrence and range rules. Numeric attributes are held as primitives in DSItem, so their
 * handlers use has methods, and for the optional ones delete methods, to tell an unset value apart
 * from zero. Only ItemId is marked required. Castor reads the class, XML name and namespace from
 * the getters and validates through the descriptor itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjFrom;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjTo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;

/**
 * Class DSItemDescriptor.
 */
public class DSItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSItemDescriptor() {
        // The superclass is initialised before the compositor and the field descriptors are
        // registered on it.
        super();
        // Elements are matched and written in this namespace URI, and the two child elements
        // repeat the same URI explicitly.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DSItem";
        // True marks DSItem as a global element or an element with an anonymous type, which is the
        // value isElementDefinition returns.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are reused for each field. Each block registers desc and only then attaches
        // its validator, which works because desc still refers to the registered descriptor until
        // the next block reassigns it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _itemId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_itemId", "ItemId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // hasItemId tells a missing id apart from a real 0. An unset id yields null, so 0
                // is never written in its place.
                if (!target.hasItemId()) { return null; }
                return java.lang.Long.valueOf(target.getItemId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // ignore null values for non optional primitives
                    if (value == null) { return; }
                    // This line is only reached for non-null values. Because null is skipped
                    // rather than deleted, a set ItemId cannot be cleared through this handler.
                    target.setItemId( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a value that is not a Long, is rethrown as an
                    // IllegalStateException that keeps only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes hold simple values, so no child object is created.
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // ItemId is required, with a minOccurs of 1 below, so a DSItem whose ItemId is unset fails
        // validation even though getValue then returns null rather than 0.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _itemId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // The lower bound of 0 rejects negative ids; for example, -1 fails validation.
            typeValidator.setMinInclusive(0L);
            // 4294967295 is 2^32 − 1, which bounds ItemId to the unsigned 32-bit range. That range
            // fits in a long but not in an int, so 4294967295 passes and 4294967296 fails.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _dictionaryId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_dictionaryId", "DictionaryId", org.exolab.castor.xml.NodeType.Attribute);
        // The string is treated as a whole value and replaced only through setDictionaryId.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // This returns null when no dictionary id is set, and the attribute is then
                // omitted.
                return target.getDictionaryId();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // A null value is passed straight through, which clears the field, because no
                    // has or delete pair is used for String attributes.
                    target.setDictionaryId( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // No setRequired call is made here, so DictionaryId may be absent.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _dictionaryId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // "preserve" is the XML Schema whiteSpace value that keeps the attribute text exactly
            // as given, with no replacing or collapsing of spaces, tabs or line breaks.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _dataItem
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_dataItem", "DataItem", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // This returns null when unset, so the attribute is then left out.
                return target.getDataItem();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // As with DictionaryId, null is stored directly and the data item is cleared.
                    target.setDataItem( (java.lang.String) value);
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

        //-- validation code for: _dataItem
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // DataItem text is kept verbatim in the same way as DictionaryId.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _copyWord
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CopyWord.class, "_copyWord", "CopyWord", org.exolab.castor.xml.NodeType.Attribute);
        // The enum value is handled as a whole value and replaced through setCopyWord.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // This can be null, in which case no CopyWord attribute is written.
                return target.getCopyWord();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // The EnumFieldHandler wrapper below has already turned the attribute text
                    // into a CopyWord; any other type ends up as an IllegalStateException.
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
        // Wrapping the plain handler makes Castor convert between the attribute text and CopyWord
        // values.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(CopyWord.class, handler);
        desc.setSchemaType("CopyWord");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _copyWord
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No minimum occurrence is set, so CopyWord may be absent.
        desc.setValidator(fieldValidator);

        //-- _displaySeq
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_displaySeq", "DisplaySeq", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // hasDisplaySeq tells an unset sequence apart from a real 0, so an unset sequence
                // yields null and is omitted.
                if (!target.hasDisplaySeq()) { return null; }
                return java.lang.Short.valueOf(target.getDisplaySeq());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing the set-flag makes hasDisplaySeq false again, so the attribute
                        // disappears on the next marshal.
                        target.deleteDisplaySeq();
                        return;
                    }
                    // A value that is not a Short fails the cast here and is rethrown as an
                    // IllegalStateException.
                    target.setDisplaySeq( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _displaySeq
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are the full range of short, from -32768 to 32767.
            typeValidator.setMinInclusive((short) -32768);
            // Because the range equals the type's own limits, any value that fits in a short
            // passes; for example, both -32768 and 32767 are accepted, and nothing narrower is
            // enforced.
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _page
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_page", "Page", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // An unset page yields null rather than 0, so the Page attribute is left out.
                if (!target.hasPage()) { return null; }
                return java.lang.Short.valueOf(target.getPage());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing the page resets hasPage, and the following getValue returns
                        // null.
                        target.deletePage();
                        return;
                    }
                    // This is reached only with a non-null Short, which is unboxed into the
                    // primitive field.
                    target.setPage( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _page
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // As with DisplaySeq, these are simply the short limits, so the validator adds no
            // range beyond the type.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _dsPromptId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_dsPromptId", "DsPromptId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // An unset prompt id yields null, so an absent DsPromptId is not written as 0.
                if (!target.hasDsPromptId()) { return null; }
                return java.lang.Long.valueOf(target.getDsPromptId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Unlike ItemId, DsPromptId is optional, so null clears it instead of
                        // being ignored.
                        target.deleteDsPromptId();
                        return;
                    }
                    target.setDsPromptId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _dsPromptId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Negative prompt ids are rejected; for example, -5 fails validation.
            typeValidator.setMinInclusive(0L);
            // The upper bound is the same 2^32 − 1 used for ItemId, so 4294967295 passes and any
            // larger value fails.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _dsObjFrom
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DsObjFrom.class, "_dsObjFrom", "DsObjFrom", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // A null DsObjFrom is not written and is allowed, because this element is
                // optional.
                return target.getDsObjFrom();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    target.setDsObjFrom( (DsObjFrom) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DsObjFrom is handed to the unmarshaller when the element opens; setValue
                // then attaches it once it has been filled.
                return new DsObjFrom();
            }
        };
        desc.setSchemaType("DsObjFrom");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Unlike ItemId, DsObjFrom is not marked required and its validator sets no minOccurs, so
        // the element may be left out.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Sequence order follows these calls, so a DsObjFrom, when present, must come before a
        // DsObjTo.
        addSequenceElement(desc);

        //-- validation code for: _dsObjFrom
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _dsObjTo
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DsObjTo.class, "_dsObjTo", "DsObjTo", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSItem target = (DSItem) object;
                // This returns the current DsObjTo child, or null when there is none.
                return target.getDsObjTo();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSItem target = (DSItem) object;
                    target.setDsObjTo( (DsObjTo) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new DsObjTo is created for each DsObjTo element that the unmarshaller meets.
                return new DsObjTo();
            }
        };
        desc.setSchemaType("DsObjTo");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // DsObjTo is also optional; neither required nor minOccurs is set.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second, so DsObjTo is expected after any DsObjFrom.
        addSequenceElement(desc);

        //-- validation code for: _dsObjTo
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This empty FieldValidator adds no occurrence limit, so DsObjTo may be absent.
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
        // Null means no access mode is declared for DSItem.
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
        // _identity is not assigned in this class, so this yields null and DSItem has no identity
        // field.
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
        // Castor uses this class to create DSItem objects and to cast the targets in every handler
        // above.
        return DSItem.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this is null and no fixed prefix is requested.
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
        // This returns the URI set in the constructor, which is shared with both child elements.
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
        // The descriptor itself acts as the TypeValidator. Validating a DSItem runs the field
        // validators registered above, such as the required ItemId and its range from 0 to
        // 4294967295.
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
        // This returns the name set in the constructor, which is used as the element name.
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
        // This reports the flag set to true in the constructor.
        return _elementDefinition;
    }

}
