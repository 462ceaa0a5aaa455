/*
 * Tells the Castor XML framework how a DataItem object maps to and from a DataItem element whose
 * data sits entirely in attributes. The constructor builds one field descriptor per attribute, 27
 * in all. Each pairs a Java type and an attribute name with an anonymous handler that calls the
 * matching DataItem getter or setter, plus a field validator; no child elements are described. On
 * input Castor turns each attribute's text into the declared type and passes it to the handler's
 * setValue; on output it calls getValue and writes the result back as text. The accessor methods
 * at the end only report the fixed identity values the constructor stores in the fields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DataItemDescriptor.
 */
public class DataItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DataItemDescriptor() {
        super();
        // The namespace and XML name stored here are what getNameSpaceURI and getXMLName return
        // later, so both must stay consistent with the element name and namespace used in the
        // documents being read and written.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DataItem";
        // Marks DataItem as defined by an element rather than only by a named complex type;
        // isElementDefinition returns this flag unchanged and nothing in the class changes it
        // afterwards.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every attribute block below. Each block reassigns desc,
        // handler and fieldValidator in turn, so all steps for one attribute, including attaching
        // its validator, must finish before the next block overwrites them; moving a setValidator
        // call past the next assignment would attach it to the wrong attribute.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _alias
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_alias", "Alias", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the field as immutable. The same flag is set for every String attribute and for
        // EVDType, while the int, short and boolean attributes further down are left without it.
        desc.setImmutable(true);
        // The anonymous handler is the only link between Castor and DataItem for the Alias
        // attribute: getValue reads through getAlias and setValue writes through setAlias, both
        // casting the untyped object Castor passes in.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // This cast sits outside any try block, so an object that is not a DataItem
                // surfaces here as a plain ClassCastException, whereas the same fault in setValue
                // is rethrown as IllegalStateException.
                DataItem target = (DataItem) object;
                return target.getAlias();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any exception from either cast or from setAlias is caught, for example a
                // ClassCastException when value is an Integer instead of a String, and rethrown as
                // IllegalStateException carrying only the caught exception's toString text, so
                // callers see a single exception type for every failed write.
                try {
                    DataItem target = (DataItem) object;
                    target.setAlias( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null because an attribute holds plain text and has no nested object for
            // Castor to build; every handler in this class returns null here.
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The schema type "string" and the StringValidator attached below make Castor treat the
        // attribute text as an XML Schema string with no further conversion.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Single-valued, and no setRequired call follows here or for any other attribute in this
        // constructor, so each of the 27 attributes is optional and a DataItem element may omit
        // any of them.
        desc.setMultivalued(false);
        // Registers the descriptor; its validator is attached a few steps later on the same desc
        // object, which still points at the Alias descriptor until the next block reassigns it.
        addFieldDescriptor(desc);

        //-- validation code for: _alias
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // The braces give typeValidator its own scope, so each block can declare a variable
            // with this name, even with a different type as the int, short and boolean blocks do,
            // without a clash.
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // With whitespace set to preserve, the validator applies no whitespace normalisation
            // of its own, so a value such as " A1 " is checked with its surrounding spaces kept.
            typeValidator.setWhiteSpace("preserve");
        }
        // Attaching the validator completes the Alias descriptor; the same sequence of descriptor,
        // handler, schema type, registration and validator repeats for every remaining attribute,
        // with only the accessors, Java type and validator changing.
        desc.setValidator(fieldValidator);

        //-- _longName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_longName", "LongName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // LongName uses the same handler shape as Alias, so renaming getLongName or setLongName in
        // DataItem means changing the two calls in this handler as well, or the code stops
        // compiling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getLongName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setLongName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // As with every setter handler here, a failure surfaces as
                    // IllegalStateException holding the cause's text, not the cause object itself.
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

        //-- validation code for: _longName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _systemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_systemCode", "SystemCode", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // SystemCode is read with getSystemCode and whatever it returns, null included, goes
        // straight back to Castor; String attributes have no has-check like the primitive ones
        // further down.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // The cast accepts only a String or null; any other value type fails here and
                    // the catch below turns it into an IllegalStateException.
                    target.setSystemCode( (java.lang.String) value);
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

        //-- validation code for: _systemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _EVDType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(EVDT.class, "_EVDType", "EVDType", org.exolab.castor.xml.NodeType.Attribute);
        // EVDType is flagged immutable like the String attributes even though its Java type is the
        // enumerated EVDT.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // Returns the EVDT value itself; the EnumFieldHandler wrapped around this handler
                // below is what converts between that value and the attribute text.
                return target.getEVDType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // By the time this runs the wrapper has already converted the text, which is
                    // why the cast is to EVDT and not to String; handing this handler a raw String
                    // would fail the cast.
                    target.setEVDType( (EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Replaces the plain handler with an EnumFieldHandler that wraps it, so text read from XML
        // is converted into an EVDT before reaching setValue and an EVDT is turned back into text
        // on output. The descriptor must receive this wrapper, since the inner handler alone would
        // be given a String and its EVDT cast would fail.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(EVDT.class, handler);
        // The schema type names the enumerated type EVDT rather than a built-in XML Schema type
        // such as string.
        desc.setSchemaType("EVDT");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _EVDType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Unlike the String, int, short and boolean attributes, no type validator is set for
        // EVDType; the field validator is attached with nothing inside it.
        desc.setValidator(fieldValidator);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_type", "Type", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Type is a plain String attribute handled exactly like Alias; it is separate from EVDType
        // above and uses the getType and setType accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setType( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Same "string" schema type and preserve-whitespace StringValidator as the other String
        // attributes.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _type
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _glossaryClass
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_glossaryClass", "GlossaryClass", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // GlossaryClass follows the String pattern: getGlossaryClass is called on output and
        // setGlossaryClass on input, with a null passed through unchanged in both directions.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getGlossaryClass();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setGlossaryClass( (java.lang.String) value);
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

        //-- validation code for: _glossaryClass
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _length
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_length", "Length", org.exolab.castor.xml.NodeType.Attribute);
        // No setImmutable call for Length; it is a primitive int, and the handler must also track
        // whether a value was set at all, which a bare int field cannot show on its own.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // hasLength tells an unset Length from a set one. When it is false getValue
                // returns null instead of the int default, so a DataItem whose length was never
                // set yields null rather than 0.
                if (!target.hasLength()) { return null; }
                // Boxes the primitive for Castor; a stored length of 12 comes back as Integer 12.
                return java.lang.Integer.valueOf(target.getLength());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the field through deleteLength, after which
                        // hasLength reports false and getValue returns null again. Without this
                        // branch the unboxing below would throw a NullPointerException, which the
                        // catch would turn into IllegalStateException.
                        target.deleteLength();
                        return;
                    }
                    // Castor supplies an Integer for this int field; for Length="12" it unboxes to
                    // 12 and setLength(12) is called.
                    target.setLength( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type int, paired with the IntValidator attached below.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _length
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds -2147483648 and 2147483647 are exactly Integer.MIN_VALUE and
            // Integer.MAX_VALUE, so the range check admits every value an int can hold and adds no
            // limit beyond the int type itself.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _decimals
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_decimals", "Decimals", org.exolab.castor.xml.NodeType.Attribute);
        // Decimals repeats the optional-int pattern of Length: a has-check on read, a delete call
        // on a null write and unboxing otherwise.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // An unset Decimals reads as null; a set value of 2 comes back as Integer 2.
                if (!target.hasDecimals()) { return null; }
                return java.lang.Integer.valueOf(target.getDecimals());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing through deleteDecimals keeps hasDecimals and the getValue above
                        // in step after a null write.
                        target.deleteDecimals();
                        return;
                    }
                    target.setDecimals( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _decimals
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Same full int range as Length, so any int value passes.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _displayDecimals
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_displayDecimals", "DisplayDecimals", org.exolab.castor.xml.NodeType.Attribute);
        // DisplayDecimals is a separate optional int from Decimals, with its own has, get, set and
        // delete methods on DataItem; a value for one never reaches the other.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                if (!target.hasDisplayDecimals()) { return null; }
                return java.lang.Integer.valueOf(target.getDisplayDecimals());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDisplayDecimals();
                        return;
                    }
                    // A non-null Integer is unboxed here; any other type, such as a String, fails
                    // the cast and is rethrown from the catch below as IllegalStateException.
                    target.setDisplayDecimals( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _displayDecimals
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _searchFormID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_searchFormID", "SearchFormID", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // SearchFormID is a String attribute; a null from getSearchFormID is handed to Castor
        // unchanged.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getSearchFormID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // A null value is passed on to setSearchFormID as it is, because String
                    // handlers have no delete branch; only the int, short and boolean handlers
                    // call delete methods.
                    target.setSearchFormID( (java.lang.String) value);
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

        //-- validation code for: _searchFormID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _nextNumberIndex
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_nextNumberIndex", "NextNumberIndex", org.exolab.castor.xml.NodeType.Attribute);
        // NextNumberIndex is the last of the four optional int attributes, handled the same way as
        // Length.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // The boxed value is returned only when hasNextNumberIndex is true; otherwise the
                // result is null.
                if (!target.hasNextNumberIndex()) { return null; }
                return java.lang.Integer.valueOf(target.getNextNumberIndex());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // The null case is handled by deleteNextNumberIndex before the unboxing
                        // below could throw on it.
                        target.deleteNextNumberIndex();
                        return;
                    }
                    target.setNextNumberIndex( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _nextNumberIndex
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The full int range again, from Integer.MIN_VALUE to Integer.MAX_VALUE, so no int
            // value is rejected by this check.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _nextNumberSystemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_nextNumberSystemCode", "NextNumberSystemCode", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // NextNumberSystemCode is a String attribute kept apart from SystemCode above, with its
        // own accessor pair on DataItem.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getNextNumberSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setNextNumberSystemCode( (java.lang.String) value);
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

        //-- validation code for: _nextNumberSystemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _upperCaseOnly
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_upperCaseOnly", "UpperCaseOnly", org.exolab.castor.xml.NodeType.Attribute);
        // UpperCaseOnly is the first optional boolean. Like the ints it needs a has-check, because
        // a primitive boolean cannot tell false from never set.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // An unset flag reads as null rather than false.
                if (!target.hasUpperCaseOnly()) { return null; }
                // Returns the shared Boolean.TRUE or Boolean.FALSE constants, so a stored true
                // comes back as Boolean.TRUE without creating a new object.
                return (target.getUpperCaseOnly() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the flag with deleteUpperCaseOnly, while
                        // Boolean.FALSE calls setUpperCaseOnly(false), so clearing the flag and
                        // setting it to false stay two distinct outcomes.
                        target.deleteUpperCaseOnly();
                        return;
                    }
                    // For UpperCaseOnly="true" Castor supplies Boolean.TRUE, which unboxes to true
                    // for setUpperCaseOnly.
                    target.setUpperCaseOnly( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _upperCaseOnly
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // The BooleanValidator is given no further settings, so it only checks the boolean
            // type.
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _allowsBlank
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_allowsBlank", "AllowsBlank", org.exolab.castor.xml.NodeType.Attribute);
        // AllowsBlank follows the same optional-boolean pattern as UpperCaseOnly, with its own
        // has, get, set and delete methods.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                if (!target.hasAllowsBlank()) { return null; }
                return (target.getAllowsBlank() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // deleteAllowsBlank on a null value keeps the never-set state reachable
                        // after the flag was once written.
                        target.deleteAllowsBlank();
                        return;
                    }
                    target.setAllowsBlank( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _allowsBlank
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _defaultValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_defaultValue", "DefaultValue", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // DefaultValue is always held as a String, whatever the Java type of the other attributes,
        // so a default such as "0" is carried as text and not converted.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getDefaultValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setDefaultValue( (java.lang.String) value);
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

        //-- validation code for: _defaultValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editRule
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editRule", "EditRule", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // EditRule, EditParm1 and EditParm2 are three separate String attributes, each with its
        // own handler and accessor pair; a value written to one never reaches the others.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getEditRule();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setEditRule( (java.lang.String) value);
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

        //-- validation code for: _editRule
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editParm1
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editParm1", "EditParm1", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // EditParm1 uses the same String handler shape, calling getEditParm1 and setEditParm1.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getEditParm1();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setEditParm1( (java.lang.String) value);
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

        //-- validation code for: _editParm1
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editParm2
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editParm2", "EditParm2", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // EditParm2 mirrors EditParm1 with getEditParm2 and setEditParm2.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getEditParm2();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setEditParm2( (java.lang.String) value);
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

        //-- validation code for: _editParm2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayRule
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayRule", "DisplayRule", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // DisplayRule and the DisplayParm attribute that follows are another pair of String
        // attributes with the same handler pattern as Alias.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getDisplayRule();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setDisplayRule( (java.lang.String) value);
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

        //-- validation code for: _displayRule
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayParm
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayParm", "DisplayParm", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // DisplayParm is read and written as text through getDisplayParm and setDisplayParm.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getDisplayParm();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setDisplayParm( (java.lang.String) value);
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

        //-- validation code for: _displayParm
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editRuleFunction
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editRuleFunction", "EditRuleFunction", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // EditRuleFunction is a String attribute distinct from EditRule, with its own getter and
        // setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getEditRuleFunction();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setEditRuleFunction( (java.lang.String) value);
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

        //-- validation code for: _editRuleFunction
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayRuleFunction
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayRuleFunction", "DisplayRuleFunction", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // DisplayRuleFunction is likewise separate from DisplayRule and handled as plain text.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getDisplayRuleFunction();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setDisplayRuleFunction( (java.lang.String) value);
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

        //-- validation code for: _displayRuleFunction
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _canHaveSecurity
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_canHaveSecurity", "CanHaveSecurity", org.exolab.castor.xml.NodeType.Attribute);
        // CanHaveSecurity is another optional boolean, handled like UpperCaseOnly.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                // Unset reads as null, so only an explicitly stored true or false is returned.
                if (!target.hasCanHaveSecurity()) { return null; }
                return (target.getCanHaveSecurity() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // The delete call on a null value returns the flag to its unset state
                        // before the unboxing below is reached.
                        target.deleteCanHaveSecurity();
                        return;
                    }
                    target.setCanHaveSecurity( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _canHaveSecurity
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _AS400Class
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_AS400Class", "AS400Class", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Another String attribute following the Alias pattern, with its own accessor pair on
        // DataItem.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getAS400Class();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setAS400Class( (java.lang.String) value);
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

        //-- validation code for: _AS400Class
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _errorLevel
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_errorLevel", "ErrorLevel", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // ErrorLevel is kept as free text; its validator sets only whitespace handling, so nothing
        // here limits it to a fixed list of values.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                return target.getErrorLevel();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    target.setErrorLevel( (java.lang.String) value);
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

        //-- validation code for: _errorLevel
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _controlType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_controlType", "ControlType", org.exolab.castor.xml.NodeType.Attribute);
        // ControlType is the only short attribute, so values cross the handler as Short rather
        // than Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                if (!target.hasControlType()) { return null; }
                // Short.valueOf boxes the stored value; a control type of 3 returns Short 3, and
                // an unset one returns null from the check above.
                return java.lang.Short.valueOf(target.getControlType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteControlType();
                        return;
                    }
                    // The cast is to Short, not Integer, so Castor must supply a Short here; an
                    // Integer would fail the cast and be rethrown as IllegalStateException.
                    target.setControlType( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The schema type short goes with the ShortValidator attached below.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // -32768 and 32767 are Short.MIN_VALUE and Short.MAX_VALUE, so the check admits every
            // short; a value such as 40000 lies outside this range.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _isCurrency
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_isCurrency", "IsCurrency", org.exolab.castor.xml.NodeType.Attribute);
        // IsCurrency is the last attribute, an optional boolean like UpperCaseOnly.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DataItem target = (DataItem) object;
                if (!target.hasIsCurrency()) { return null; }
                // The stored flag is returned as a shared Boolean constant, or null when
                // hasIsCurrency is false.
                return (target.getIsCurrency() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DataItem target = (DataItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // deleteIsCurrency handles a null value, so unset and false remain
                        // distinct.
                        target.deleteIsCurrency();
                        return;
                    }
                    target.setIsCurrency( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _isCurrency
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // The IsCurrency validator is the final step; no element descriptors are added after it,
        // so all DataItem content travels in attributes.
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
        // Returns null, so no access mode is declared for DataItem.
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
        // _identity is never assigned in this class, so this always returns null and DataItem has
        // no identity field.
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
        // Ties the descriptor to DataItem; the handlers above cast every object they receive to
        // this class.
        return DataItem.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and no particular prefix is requested.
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
        // Returns the namespace stored in the constructor, the same one used for reading and
        // writing.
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
        // The descriptor serves as its own validator, so validating a DataItem runs through this
        // class descriptor and the field validators registered in the constructor.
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
        // Returns "DataItem", the element name stored in the constructor.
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
        // Always true, since the constructor sets the flag and nothing changes it later.
        return _elementDefinition;
    }

}
