/*
 * Describes to the Castor XML framework how an FDAHyperItem maps to an XML element named
 * FDAHyperItem in a fixed namespace, with every property carried as an attribute. The constructor
 * builds one descriptor per property, pairing an anonymous handler with a validator that bounds
 * the value. The handler reads and writes the bean through its getters, has-checks, setters and,
 * for optional properties, delete methods. Castor walks these descriptors when marshalling or
 * unmarshalling, calling getValue or setValue per attribute and checking values with the attached
 * validators. The getters after the constructor supply the element name, namespace, bound class
 * and validator that Castor asks for when it resolves the element.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.BooleanValidator;
import org.exolab.castor.xml.validators.IntValidator;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.ShortValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * Holds thirteen attribute descriptors, added in a fixed order by the constructor. Four are
 * required: FormName, HyperControlObjectId, ItemSequence and ObjectId. The other nine are
 * optional.
 */
public class FDAHyperItemDescriptor extends XMLClassDescriptorImpl {
    /**
     * Never assigned in this class, so getNameSpacePrefix always yields null.
     */
    private java.lang.String _nsPrefix;
    /**
     * Namespace returned by getNameSpaceURI; the FDAHyperItem element is named within this
     * namespace.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    /**
     * Element name returned by getXMLName; it matches the simple name of the bound class.
     */
    private java.lang.String _xmlName = "FDAHyperItem";
    /**
     * Written only in the constructor, where it becomes true, and read back by
     * isElementDefinition.
     */
    private boolean _elementDefinition;
    /**
     * Private and never assigned anywhere in this class, so getIdentity always returns null and no
     * attribute serves as the object's identity.
     */
    private XMLFieldDescriptor _identity;

	/**
	 * Each attribute block runs the same steps. It creates a descriptor from Java type, property
	 * name and XML name, then attaches a handler and sets the required and multivalued flags. It
	 * adds the descriptor and finally builds and attaches a validator. The desc, fieldHandler and
	 * fieldValidator locals are reused across blocks. Each block must therefore call
	 * desc.setValidator before desc is reassigned, or the validator would land on the next
	 * attribute's descriptor.
	 */
	public FDAHyperItemDescriptor( ) {
        super( );
        // The only write to this flag, so every instance reports itself as an element definition.
        _elementDefinition = true;
        Object           handler      = null;
        XMLFieldDescriptorImpl  desc         = null;
        XMLFieldHandler     fieldHandler = null;
        FieldValidator      fieldValidator    = null;

		// -- initialize attribute descriptors

		desc = new XMLFieldDescriptorImpl(java.lang.String.class, "formName", "FormName", NodeType.Attribute);
        // FormName is the only descriptor marked immutable; the twelve primitive-typed attributes
        // below leave that setting alone.
        desc.setImmutable(true);
        // Unlike the primitive handlers below, this getter has no has-check, so an unset name
        // comes back as whatever getFormName returns.
        fieldHandler = new XMLFieldHandler() {
            public Object getValue( Object object )
                    throws IllegalStateException
                {
                    FDAHyperItem target = (FDAHyperItem) object;
                    return target.getFormName();
                }
            public void setValue( Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException
                {

                    // Any failure is rethrown as IllegalStateException carrying only the original
                    // exception's text, for instance a non-String value hitting the cast.
                    try {
                        FDAHyperItem target = (FDAHyperItem) object;
                        target.setFormName( (java.lang.String) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
            // Each handler in this constructor returns null here, so none of them supplies a new
            // instance for its attribute.
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(fieldHandler);
        // Together with minOccurs 1 below, this makes FormName mandatory: an element without it
        // fails validation instead of yielding a null name.
        desc.setRequired(true);
        desc.setMultivalued(false);
        // Registration happens before the validator exists. Attaching the validator afterwards
        // still works because desc refers to the very descriptor just added.
        addFieldDescriptor(desc);
		
		//-- validation code for: _formName
        fieldValidator = new FieldValidator();
        // A minimum of one occurrence is what enforces the required flag at validation time.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          StringValidator typeValidator = new StringValidator();
          fieldValidator.setValidator(typeValidator);
          // Preserve keeps leading and trailing spaces as part of the value, so they count toward
          // the length bounds: " AB " is four characters, not two.
          typeValidator.setWhiteSpace("preserve");
          // Upper bound of ten characters: "FormTwelve" (10) passes, while "FormEleven1" (11)
          // fails.
          typeValidator.setMaxLength(10);
          // Lower bound of one character rejects the empty string, so a present but empty FormName
          // attribute is invalid.
          typeValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);

		// HyperControlObjectId is a required long attribute. Its handler differs from the optional
		// ones only in what setValue does with null.
		desc = new XMLFieldDescriptorImpl(long.class, "hyperControlObjectId", "HyperControlObjectId", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                // Returning null when the property was never set means the marshaller gets no
                // value to write. Past this check the ternary always takes its boxing branch.
                if (!target.hasHyperControlObjectId()) return null;
                return (target.hasHyperControlObjectId()) ? new Long(target.getHyperControlObjectId()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // required attribute: null is ignored
                    if (value == null) {
                        // For required attributes a null value is dropped rather than cleared: no
                        // delete method is called, and whatever the bean already holds stays.
                        return;
                    }
                    // The cast expects a Long. A value of any other boxed type throws
                    // ClassCastException, which the catch turns into IllegalStateException.
                    target.setHyperControlObjectId( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _hyperControlObjectId
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          // Lower bound 0 rejects negatives, so -1 fails even though a long can hold it.
          typeValidator.setMinInclusive(0);
          // 4294967295 is 2^32 - 1, the largest unsigned 32-bit number, which fits a long but not
          // an int. 4294967295 passes and 4294967296 fails.
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// ItemSequence repeats the required-long pattern of HyperControlObjectId: the has-guarded
		// getter, the setter that ignores null, and the 0 to 4294967295 validator.
		desc = new XMLFieldDescriptorImpl(long.class, "itemSequence", "ItemSequence", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                // An unset sequence yields null, so nothing is written for it.
                if (!target.hasItemSequence()) return null;
                return (target.hasItemSequence()) ? new Long(target.getItemSequence()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // required attribute: null is ignored
                    if (value == null) {
                        // A null value leaves the existing sequence untouched, as with the other
                        // required longs.
                        return;
                    }
                    target.setItemSequence( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _itemSequence
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          // Same unsigned 32-bit ceiling as HyperControlObjectId.
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// BitmapStrip is the first optional attribute. No setRequired call is made, and its
		// validator below gets no minOccurs, so the element is valid without it.
		desc = new XMLFieldDescriptorImpl(int.class, "bitmapStrip", "BitmapStrip", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                // When hasBitmapStrip is false the getter yields null, so an unset strip is left
                // out instead of reported as whatever the primitive field holds.
                if (!target.hasBitmapStrip()) return null;
                return (target.hasBitmapStrip()) ? new Integer(target.getBitmapStrip()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A primitive int cannot hold null, so a null value calls
                        // deleteBitmapStrip, which clears the property through the bean itself.
                        // The next getValue then depends on hasBitmapStrip again.
                        target.deleteBitmapStrip();
                        return;
                    }
                    // Expects an Integer. Any other type is caught below and rethrown as
                    // IllegalStateException.
                    target.setBitmapStrip( ((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(fieldHandler);
        // Unlike the required attributes, no setRequired call appears here.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _bitmapStrip
        fieldValidator = new FieldValidator();
        { //-- local scope
          IntValidator typeValidator = new IntValidator();
          fieldValidator.setValidator(typeValidator);
          // Lower bound 0 rejects negative values the int field could otherwise hold.
          typeValidator.setMinInclusive(0);
          // 65535 is 2^16 - 1, the largest unsigned 16-bit number. 65535 passes and 65536 fails,
          // though the int type allows both.
          typeValidator.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);

		// CommandId follows the optional-int pattern of BitmapStrip exactly, down to the 0 to
		// 65535 bounds.
		desc = new XMLFieldDescriptorImpl(int.class, "commandId", "CommandId", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasCommandId()) return null;
                return (target.hasCommandId()) ? new Integer(target.getCommandId()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears CommandId through deleteCommandId rather than being ignored.
                        target.deleteCommandId();
                        return;
                    }
                    target.setCommandId( ((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _commandId
        fieldValidator = new FieldValidator();
        { //-- local scope
          IntValidator typeValidator = new IntValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          // Same 16-bit ceiling as BitmapStrip.
          typeValidator.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);

		// InitState is the third optional int, with the same handler shape and the same 0 to 65535
		// bounds.
		desc = new XMLFieldDescriptorImpl(int.class, "initState", "InitState", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasInitState()) return null;
                return (target.hasInitState()) ? new Integer(target.getInitState()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears InitState through deleteInitState.
                        target.deleteInitState();
                        return;
                    }
                    target.setInitState( ((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _initState
        fieldValidator = new FieldValidator();
        { //-- local scope
          IntValidator typeValidator = new IntValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);

		// StyleFlags is an optional long: null clears it through a delete method, and its bounds
		// match the unsigned 32-bit range of the required ids.
		desc = new XMLFieldDescriptorImpl(long.class, "styleFlags", "StyleFlags", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasStyleFlags()) return null;
                return (target.hasStyleFlags()) ? new Long(target.getStyleFlags()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clears StyleFlags on null instead of ignoring it, the difference from
                        // the required longs.
                        target.deleteStyleFlags();
                        return;
                    }
                    target.setStyleFlags( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _styleFlags
        fieldValidator = new FieldValidator();
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          // The same 0 to 4294967295 range applies, so a value with bit 32 set, such as
          // 4294967296, fails.
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// OverrideText is the only boolean attribute, and its validator is the only one configured
		// with no bounds.
		desc = new XMLFieldDescriptorImpl(boolean.class, "overrideText", "OverrideText", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasOverrideText()) return null;
                // Maps the primitive to the shared Boolean.TRUE or Boolean.FALSE constants rather
                // than allocating a new wrapper.
                return (target.hasOverrideText()) ? (target.getOverrideText()?Boolean.TRUE:Boolean.FALSE) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears OverrideText through deleteOverrideText.
                        target.deleteOverrideText();
                        return;
                    }
                    // Expects a Boolean. Any other type ends in IllegalStateException through the
                    // catch.
                    target.setOverrideText( ((Boolean) value).booleanValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _overrideText
        fieldValidator = new FieldValidator();
        { //-- local scope
            BooleanValidator typeValidator = new BooleanValidator();
            // The BooleanValidator is attached with no further settings.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

		// ObjectId returns to the required pattern: setRequired true, minOccurs 1, null ignored on
		// set, and unsigned 32-bit bounds.
		desc = new XMLFieldDescriptorImpl(long.class, "objectId", "ObjectId", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasObjectId()) return null;
                return (target.hasObjectId()) ? new Long(target.getObjectId()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // required attribute: null is ignored
                    if (value == null) {
                        // Null is ignored, as with the other required attributes, so an existing
                        // ObjectId survives.
                        return;
                    }
                    target.setObjectId( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _objectId
        fieldValidator = new FieldValidator();
        // Makes ObjectId mandatory during validation, in line with setRequired above.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// TextId is an optional long, handled like StyleFlags.
		desc = new XMLFieldDescriptorImpl(long.class, "textId", "TextId", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasTextId()) return null;
                return (target.hasTextId()) ? new Long(target.getTextId()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears TextId through deleteTextId.
                        target.deleteTextId();
                        return;
                    }
                    target.setTextId( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _textId
        fieldValidator = new FieldValidator();
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// BitmapIndex is the only short attribute, and the only one whose allowed range includes
		// negative numbers.
		desc = new XMLFieldDescriptorImpl(short.class, "bitmapIndex", "BitmapIndex", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasBitmapIndex()) return null;
                // Boxes the primitive as a Short, matching the short.class type given to the
                // descriptor.
                return (target.hasBitmapIndex()) ? new Short(target.getBitmapIndex()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteBitmapIndex();
                        return;
                    }
                    // Expects a Short. An Integer of the same numeric value would fail this cast.
                    target.setBitmapIndex( ((Short) value).shortValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _bitmapIndex
        fieldValidator = new FieldValidator();
        { //-- local scope
          ShortValidator typeValidator = new ShortValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive((short) -32768);
          // -32768 to 32767 is exactly Short.MIN_VALUE to Short.MAX_VALUE, so every value a short
          // can hold passes, -1 included.
          typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

		// CgStyle is an optional long with the same handler and bounds as StyleFlags and TextId.
		desc = new XMLFieldDescriptorImpl(long.class, "cgStyle", "CgStyle", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasCgStyle()) return null;
                return (target.hasCgStyle()) ? new Long(target.getCgStyle()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears CgStyle through deleteCgStyle.
                        target.deleteCgStyle();
                        return;
                    }
                    target.setCgStyle( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _cgStyle
        fieldValidator = new FieldValidator();
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

		// Flags is the last descriptor added: an optional long handled like StyleFlags.
		desc = new XMLFieldDescriptorImpl(long.class, "flags", "Flags", NodeType.Attribute);
        fieldHandler = new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAHyperItem target = (FDAHyperItem) object;
                if (!target.hasFlags()) return null;
                return (target.hasFlags()) ? new Long(target.getFlags()) : null;
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAHyperItem target = (FDAHyperItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears Flags through deleteFlags.
                        target.deleteFlags();
                        return;
                    }
                    target.setFlags( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
		
		//-- validation code for: _flags
        fieldValidator = new FieldValidator();
        { //-- local scope
          LongValidator typeValidator = new LongValidator();
          fieldValidator.setValidator(typeValidator);
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        // This is the final validator attachment. Once it runs, the descriptor holds all thirteen
        // attributes, each with its own validator.
        desc.setValidator(fieldValidator);

	}//-- FDAHyperItemDescriptor()
    /**
     * Returns null, so this descriptor supplies no access mode.
     */
    public AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Returns the identity field, which this class never assigns, so the result is null.
     */
    public FieldDescriptor getIdentity(
    ) {
        return _identity;
    }

    /**
     * Every handler above casts its object to this class. A wrong type makes getValue throw
     * ClassCastException directly, since getValue has no try block, while setValue wraps it in
     * IllegalStateException.
     */
    public Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem.class;
    }

    /**
     * Null, since the prefix field is never set.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * The namespace URI fixed in the field initializer.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Returns this descriptor itself as the type validator, so validating an FDAHyperItem goes
     * through the descriptor that holds the field validators attached in the constructor.
     */
    public TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Returns the fixed element name "FDAHyperItem".
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }
    /**
     * Always true, because only the constructor writes the flag and it sets it to true.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }
}
