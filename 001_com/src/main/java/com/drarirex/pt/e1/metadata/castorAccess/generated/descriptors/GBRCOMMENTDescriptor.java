package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRCOMMENTDescriptor.
 */
@SuppressWarnings("all")
public class GBRCOMMENTDescriptor extends com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor {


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

    public GBRCOMMENTDescriptor() {
        // The base descriptor is also attached as the extended class, without flattening, so that
        // the fields defined there are resolved through the parent and are not copied into this
        // descriptor.
        super();
        this.setExtendsWithoutFlatten(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRCOMMENT";
        _elementDefinition = true;


        // Child elements are kept as an ordered sequence, so the order in which addSequenceElement
        // is called is the element order expected in the XML.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _text
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "text", "text", org.exolab.castor.xml.NodeType.Element);
        // Immutable means Castor replaces the String through setValue and never changes it in
        // place.
        desc.setImmutable(true);        
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT) object;
                return target.getText();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT target = (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT) object;
                    target.setText( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a ClassCastException when the value is not a String,
                    // is rethrown as IllegalStateException, and only the message of the original
                    // exception is kept.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null lets Castor build the String value from the element text itself.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registering the descriptor as a sequence element is what gives text its position in the
        // sequence.
        addSequenceElement(desc);
        
        //-- validation code for: _text
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
        fieldValidator.setValidator(typeValidator);
        // Whitespace is preserved, so leading and trailing blanks count toward the length limits.
        typeValidator.setWhiteSpace("preserve");
        // The text must be between 1 and 80 characters long, so an empty string fails validation;
        // for example, 81 characters are rejected.
        typeValidator.setMaxLength( 80 );
        typeValidator.setMinLength( 1 );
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
        // When no identity field of its own is set, the identity defined by the base descriptor is
        // used.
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix(
    ) {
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
        // The descriptor acts as its own TypeValidator for the class it describes.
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
