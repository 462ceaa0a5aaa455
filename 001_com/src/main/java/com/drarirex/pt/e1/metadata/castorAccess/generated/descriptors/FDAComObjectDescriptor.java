/*
 * Tells the Castor XML framework how to turn FDAComObject instances into an FDAComObject element
 * in a fixed namespace and back. The constructor builds one field descriptor per mapped property:
 * nine become attributes and two become child elements. Each descriptor gets an anonymous handler
 * that calls the matching FDAComObject getter or setter, plus a validator. The optional primitive
 * properties use has/delete methods so that an unset value passes through the framework as null.
 * The overridden getters return state fixed in the constructor or left unassigned, and Castor
 * reads them when it marshals or unmarshals.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType;

/**
 * Class FDAComObjectDescriptor.
 */
public class FDAComObjectDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public FDAComObjectDescriptor() {
        super();
        // Namespace of the FDAComObject element itself. The two child element descriptors below
        // repeat the same URI literal, so any change to the namespace must be made in all three
        // places.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local element name that getXMLName returns; the marshaller matches and writes the
        // element by this name.
        _xmlName = "FDAComObject";
        // Marks the class as described by an element definition; isElementDefinition reports this
        // flag.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every property in turn. Each block reassigns desc
        // first and then configures it, so every setter call in a block applies only to that
        // block's descriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _formName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formName", "FormName", org.exolab.castor.xml.NodeType.Attribute);
        // The String, enum and byte-array properties are flagged immutable, while the
        // primitive-typed ones are not.
        desc.setImmutable(true);
        // Adapts FDAComObject's typed accessors to Castor's untyped getValue/setValue contract by
        // casting the target object to FDAComObject.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                return target.getFormName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a ClassCastException when value is not a String, is
                // rethrown as IllegalStateException carrying only the exception's toString text,
                // not the original cause object.
                try {
                    FDAComObject target = (FDAComObject) object;
                    target.setFormName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null for every parent, so this handler never creates value objects
                // itself. Every handler in this class does the same.
                return null;
            }
        };
        // Records the XML Schema type of the attribute, which selects how its text is read and
        // written.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Adds the descriptor to this class's field list; attribute order here has no effect on
        // element content order.
        addFieldDescriptor(desc);

        //-- validation code for: _formName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The XML Schema whiteSpace value "preserve" keeps spaces, tabs and line breaks in the
            // attribute text unchanged instead of collapsing them.
            typeValidator.setWhiteSpace("preserve");
        }
        // The validator is attached after addFieldDescriptor, which still works because the
        // registered descriptor is this same object reference.
        desc.setValidator(fieldValidator);

        //-- _automationObjectSequenceNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_automationObjectSequenceNumber", "AutomationObjectSequenceNumber", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                // Without this check an unset field would read back as the primitive default. For
                // example, a new FDAComObject yields null here rather than Integer 0, so the
                // attribute is treated as missing.
                if (!target.hasAutomationObjectSequenceNumber()) { return null; }
                // Boxes the primitive because getValue must return an Object.
                return java.lang.Integer.valueOf(target.getAutomationObjectSequenceNumber());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteAutomationObjectSequenceNumber();
                        return;
                    }
                    // Castor must supply an Integer here. Any other boxed type fails the cast, and
                    // the catch below turns that failure into an IllegalStateException.
                    target.setAutomationObjectSequenceNumber( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _automationObjectSequenceNumber
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so every int value
            // passes. The range only restricts input if these limits are narrowed.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _activeXControlObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_activeXControlObjectID", "ActiveXControlObjectID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                if (!target.hasActiveXControlObjectID()) { return null; }
                // Returns null when unset, otherwise the boxed long, for example 42L becomes
                // Long.valueOf(42).
                return java.lang.Long.valueOf(target.getActiveXControlObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteActiveXControlObjectID();
                        return;
                    }
                    // The value must be a java.lang.Long. An Integer would fail the cast and
                    // surface as IllegalStateException.
                    target.setActiveXControlObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _activeXControlObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No min or max is set on this LongValidator, so the range check is limited to what a
            // long can hold.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _comObjectType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAComObjectComObjectTypeType.class, "_comObjectType", "ComObjectType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                return target.getComObjectType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // The cast succeeds only because the wrapper installed below converts the
                    // attribute string to FDAComObjectComObjectTypeType before this setter runs.
                    target.setComObjectType( (FDAComObjectComObjectTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // EnumFieldHandler wraps the accessor handler and converts between attribute text and
        // FDAComObjectComObjectTypeType values. Castor uses the wrapper, and the inner handler
        // only ever sees typed values.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAComObjectComObjectTypeType.class, handler);
        desc.setSchemaType("FDAComObjectComObjectTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _comObjectType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Only an empty FieldValidator is attached here, with no type validator; checking the
        // value is left to the enum conversion in the wrapping handler.
        desc.setValidator(fieldValidator);

        //-- _COMClassId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_COMClassId", "COMClassId", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                return target.getCOMClassId();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // A null value is passed straight to the setter, since reference types need no
                    // delete method to represent absence.
                    target.setCOMClassId( (java.lang.String) value);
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

        //-- validation code for: _COMClassId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _IIDCP
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_IIDCP", "IIDCP", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                return target.getIIDCP();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // Stores the cast String as is; a non-String value fails the cast and is
                    // rethrown as IllegalStateException.
                    target.setIIDCP( (java.lang.String) value);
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

        //-- validation code for: _IIDCP
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _majorLibVersionNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_majorLibVersionNumber", "MajorLibVersionNumber", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                if (!target.hasMajorLibVersionNumber()) { return null; }
                // For example, a stored value of 3 returns Short.valueOf((short) 3), and an unset
                // value returns null.
                return java.lang.Short.valueOf(target.getMajorLibVersionNumber());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteMajorLibVersionNumber();
                        return;
                    }
                    // The value must arrive as java.lang.Short, because Castor converts the text
                    // according to the "short" schema type recorded below.
                    target.setMajorLibVersionNumber( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _majorLibVersionNumber
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These limits are Short.MIN_VALUE and Short.MAX_VALUE, so any short passes.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _minorLibVersionNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_minorLibVersionNumber", "MinorLibVersionNumber", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                if (!target.hasMinorLibVersionNumber()) { return null; }
                return java.lang.Short.valueOf(target.getMinorLibVersionNumber());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteMinorLibVersionNumber();
                        return;
                    }
                    // Unboxes the Short; the null case has already returned above, so shortValue
                    // cannot be called on null here.
                    target.setMinorLibVersionNumber( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _minorLibVersionNumber
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _flags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_flags", "Flags", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                if (!target.hasFlags()) { return null; }
                // Absent flags read as null, so an unset value is distinct from a value of 0L.
                return java.lang.Long.valueOf(target.getFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing through the delete method makes hasFlags false again, so the
                        // next getValue returns null.
                        target.deleteFlags();
                        return;
                    }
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

        //-- initialize element descriptors

        //-- _propertiesByteArray
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(byte[].class, "_propertiesByteArray", "PropertiesByteArray", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                // Returns the array reference the target hands back; the handler makes no copy of
                // its own.
                return target.getPropertiesByteArray();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    target.setPropertiesByteArray( (byte[]) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The bytes appear in XML as base64 text. For example, the bytes 1, 2, 3 become the text
        // AQID, and unmarshalling decodes that text back into a byte array.
        desc.setSchemaType("base64Binary");
        desc.setHandler(handler);
        // The attribute descriptors never call setNameSpaceURI, but the element descriptors do, so
        // these children are qualified with the same namespace as their parent.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adds the element to the sequence. Order in the sequence follows call order, so
        // PropertiesByteArray must come before LicenseKeyByteArray.
        addSequenceElement(desc);

        //-- validation code for: _propertiesByteArray
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Only an empty FieldValidator is attached, so no length or content rule is applied to the
        // bytes.
        desc.setValidator(fieldValidator);

        //-- _licenseKeyByteArray
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(byte[].class, "_licenseKeyByteArray", "LicenseKeyByteArray", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAComObject target = (FDAComObject) object;
                return target.getLicenseKeyByteArray();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAComObject target = (FDAComObject) object;
                    // Stores the decoded array through the setter; a null value is passed through
                    // as is.
                    target.setLicenseKeyByteArray( (byte[]) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("base64Binary");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second, so LicenseKeyByteArray is expected after PropertiesByteArray within
        // the element content.
        addSequenceElement(desc);

        //-- validation code for: _licenseKeyByteArray
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
        // Returns null, so no access mode is declared for this class.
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
        // _identity is never assigned in this class, so this always returns null and the class has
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
        // Links the descriptor to the class whose handlers it holds, so the framework can match
        // FDAComObject instances to it.
        return FDAComObject.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this returns null and prefix choice is left to the
        // marshaller.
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
        // Returns the URI set in the constructor; the child element descriptors carry their own
        // copy of it.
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
        // Returns the descriptor itself as the validator. XMLClassDescriptorImpl implements
        // TypeValidator, so validation relies on the base class and the field validators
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
        // Returns the local name set in the constructor, which is used together with
        // getNameSpaceURI to identify the element.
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
        // Returns the flag set to true in the constructor; nothing in this class changes it
        // afterwards.
        return _elementDefinition;
    }

}
