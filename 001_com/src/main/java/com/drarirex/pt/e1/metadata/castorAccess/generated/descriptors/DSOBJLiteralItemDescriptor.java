/*
 * Maps DSOBJLiteralItem objects to and from the XML element DSOBJLiteralItem for Castor's
 * marshaller and unmarshaller. The constructor registers six fields, and each one gets a field
 * descriptor, a handler that calls the object's getter and setter, and a validator. The four
 * attributes are idEVDT (an EVDT enum), literalString, literalInt and literalID. Two child
 * elements, ERLogFont and ERDDOverrides, follow in a fixed sequence. The int and long attributes
 * are optional primitives, so their handlers use the object's has and delete methods to keep
 * "absent" distinct from zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJLiteralItemDescriptor.
 */
public class DSOBJLiteralItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSOBJLiteralItemDescriptor() {
        super();
        // The two child element descriptors below set this same namespace URI, while the four
        // attribute descriptors set none.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DSOBJLiteralItem";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field, so each block must finish all its calls
        // on desc before desc is reassigned for the next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _idEVDT
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(EVDT.class, "_idEVDT", "idEVDT", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Bridges Castor's untyped get and set calls to getIdEVDT and setIdEVDT, casting the
        // object to DSOBJLiteralItem first.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                return target.getIdEVDT();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any exception is rethrown as IllegalStateException carrying only the original's
                // toString text, including a ClassCastException when the object or value has the
                // wrong type.
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    target.setIdEVDT( (EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No child object is created for an attribute, unlike the ERLogFont and
                // ERDDOverrides handlers below, which return new instances.
                return null;
            }
        };
        // The plain handler is wrapped so that values passing through it are converted between
        // attribute text and EVDT; the wrapper, not the inner handler, is what setHandler
        // installs.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(EVDT.class, handler);
        desc.setSchemaType("EVDT");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idEVDT
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator attached, unlike the string, int and long
        // attributes.
        desc.setValidator(fieldValidator);

        //-- _literalString
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_literalString", "literalString", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                return target.getLiteralString();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    target.setLiteralString( (java.lang.String) value);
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

        //-- validation code for: _literalString
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Keeps the literal text exactly as written, with no replacing or collapsing of
            // spaces, tabs or newlines.
            typeValidator.setWhiteSpace("preserve");
        }
        // The validator is set after addFieldDescriptor, which still takes effect because desc is
        // the same object already registered.
        desc.setValidator(fieldValidator);

        //-- _literalInt
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_literalInt", "literalInt", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                // Returning null when the field was never set lets the attribute be left out,
                // while a stored value of 0 is still returned as Integer 0.
                if (!target.hasLiteralInt()) { return null; }
                return java.lang.Integer.valueOf(target.getLiteralInt());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the field through deleteLiteralInt instead of
                        // storing 0, so hasLiteralInt becomes false again.
                        target.deleteLiteralInt();
                        return;
                    }
                    // The value must already be an Integer; any other type fails the cast and is
                    // wrapped by the catch below.
                    target.setLiteralInt( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _literalInt
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are the full Java int range, so any value that parses as an int passes
            // this check.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _literalID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_literalID", "literalID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                // Same null-when-unset rule as literalInt, so an unset literalID is returned as
                // null rather than 0.
                if (!target.hasLiteralID()) { return null; }
                return java.lang.Long.valueOf(target.getLiteralID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clears literalID so that hasLiteralID reports false, mirroring the
                        // literalInt handler.
                        target.deleteLiteralID();
                        return;
                    }
                    target.setLiteralID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _literalID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Limits literalID to 0 through 2^32 - 1 even though the Java field is a long:
            // 4294967295 passes, while 4294967296 or -1 fails validation.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _ERLogFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ERLogFont.class, "_ERLogFont", "ERLogFont", org.exolab.castor.xml.NodeType.Element);
        // Handler for the ERLogFont child element, bridging to getERLogFont and setERLogFont.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                return target.getERLogFont();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    target.setERLogFont( (ERLogFont) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty ERLogFont to fill from the child element, after
                // which setValue stores it on the target.
                return new ERLogFont();
            }
        };
        desc.setSchemaType("ERLogFont");
        desc.setHandler(handler);
        // Child elements are matched in the class's own namespace, so an ERLogFont in another
        // namespace does not match this descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Under the sequence compositor, the order of addSequenceElement calls fixes child order:
        // ERLogFont first, then ERDDOverrides. Swapping these blocks changes the expected order.
        addSequenceElement(desc);

        //-- validation code for: _ERLogFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _ERDDOverrides
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ERDDOverrides.class, "_ERDDOverrides", "ERDDOverrides", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                return target.getERDDOverrides();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJLiteralItem target = (DSOBJLiteralItem) object;
                    target.setERDDOverrides( (ERDDOverrides) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh ERDDOverrides for the unmarshaller to populate, as the
                // ERLogFont handler does.
                return new ERDDOverrides();
            }
        };
        desc.setSchemaType("ERDDOverrides");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added second, so ERDDOverrides is expected after ERLogFont.
        addSequenceElement(desc);

        //-- validation code for: _ERDDOverrides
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
        // No access mode is given for this class.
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
        // _identity is never assigned, so this returns null and the class has no identity field.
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
        return DSOBJLiteralItem.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and no prefix is fixed here.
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
        // The descriptor acts as its own TypeValidator, so validation of a DSOBJLiteralItem runs
        // through the field validators registered in the constructor.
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
        return _elementDefinition;
    }

}
