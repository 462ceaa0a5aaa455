/*
 * Describes how GBRCRIT objects map to and from XML for Castor. The constructor registers three
 * field descriptors: the lpszCritDesc and type attributes and a required CRE_HEADER child element.
 * Each descriptor pairs a handler that reads or writes the GBRCRIT object with a validator. Castor
 * matches the element named GBRCRIT in the metadata namespace to the class through getXMLName,
 * getNameSpaceURI and getJavaClass, then works through the registered descriptors. Fields shared
 * by all records come from GBRRecordBaseDescriptor, which is attached as the parent descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRCRITDescriptor.
 */
@SuppressWarnings("all")
public class GBRCRITDescriptor extends com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor {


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

    public GBRCRITDescriptor() {
        super();
        // The parent is attached without flattening, so the base record fields stay described by
        // GBRRecordBaseDescriptor rather than being copied into this descriptor's own field lists.
        this.setExtendsWithoutFlatten(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRCRIT";
        // True is what isElementDefinition later reports, marking GBRCRIT as an element
        // definition.
        _elementDefinition = true;


        // With a sequence compositor, children registered through addSequenceElement are expected
        // in registration order; here that is only CRE_HEADER.
        setCompositorAsSequence();
        // handler and fieldValidator are reused by every field block below, so each block must
        // hand them to its descriptor before the next block reassigns them.
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize attribute descriptors
        
        //-- _lpszCritDesc
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "lpszCritDesc", "lpszCritDesc", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable because a String cannot be changed in place, so the value is always
        // replaced through setValue.
        desc.setImmutable(true);        
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // The cast sits outside any try, so passing an object that is not a GBRCRIT raises
                // ClassCastException directly.
                com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                return target.getLpszCritDesc();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                    target.setLpszCritDesc( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // A failing cast or setter surfaces as IllegalStateException holding only the
                    // original exception's toString text, not the exception itself as cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null means Castor creates no object for this field; the String value
                // comes straight from the attribute text.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // No namespace URI is set here, unlike the CRE_HEADER element below, so the attribute is
        // matched without a namespace.
        desc.setMultivalued(false);
        // Only addFieldDescriptor is called, not addSequenceElement, because attributes play no
        // part in the child element sequence.
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _lpszCritDesc
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
        fieldValidator.setValidator(typeValidator);
        // Whitespace is kept as written, and unlike the GBRCOMMENT text no minimum or maximum
        // length is set, so a value of any length passes.
        typeValidator.setWhiteSpace("preserve");
        desc.setValidator(fieldValidator);
        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.class, "type", "type", org.exolab.castor.xml.NodeType.Attribute);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                return target.getType();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                    // a null value leaves the current type unchanged
                    if (value == null) {
                        return;
                    }
                    // By the time this runs, the EnumFieldHandler wrapper below has already turned
                    // the attribute string into a GBRCRITTypeType, so the cast matches.
                    target.setType( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        desc.setImmutable(true);        
        // The wrapper converts between the attribute's string form and GBRCRITTypeType; only
        // handler2 is set on the descriptor, so the inner handler is reached solely through it.
        org.exolab.castor.mapping.FieldHandler handler2 =
        new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.class, handler);
        desc.setSchemaType("GBRCRITTypeType");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _type
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator has no type validator and no occurrence bounds, so a missing type
        // attribute is not rejected by it.
        desc.setValidator(fieldValidator);
        
        //-- initialize element descriptors
        
        //-- _CRE_HEADER
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER.class, "CRE_HEADER", "CRE_HEADER", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                return target.getCRE_HEADER();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) object;
                    target.setCRE_HEADER( (com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike the attribute handlers, this one gives Castor a fresh CRE_HEADER to fill
                // while reading the child element; setValue then stores the filled object on the
                // GBRCRIT.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER();
            }
        };
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Required here and minOccurs 1 below together make a GBRCRIT without a CRE_HEADER child
        // fail validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        
        //-- validation code for: _CRE_HEADER
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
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
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null means no access mode is specified for this class.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned in this class, so this always falls back to the parent
        // descriptor's identity.
        return  (_identity == null ? super.getIdentity() : _identity);
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and no prefix is specified for
        // marshaling.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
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
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returning itself makes this descriptor the validator for GBRCRIT, so validation goes
        // through the field validators registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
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
    @Override
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
