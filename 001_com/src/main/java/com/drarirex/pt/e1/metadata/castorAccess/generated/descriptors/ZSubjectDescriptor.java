package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject;

/**
 * Class ZSubjectDescriptor.
 */
@SuppressWarnings("all")
public class ZSubjectDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public ZSubjectDescriptor() {
        // The descriptor maps ZSubject to the element zSubject, in the same namespace that is set
        // on its DSOBJ child below.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "zSubject";
        // Reported by isElementDefinition: zSubject is a global element or one with an anonymous
        // type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _DSOBJ
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ.class, "DSOBJ", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The DSOBJ child is reached only through this handler: getValue for marshaling,
        // newInstance and setValue for unmarshaling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // A non-ZSubject argument throws ClassCastException here, unwrapped.
                ZSubject target = (ZSubject) object;
                return target.getDSOBJ();
            }

            @Override
			public void setValue( java.lang.Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ZSubject target = (ZSubject) object;
                    target.setDSOBJ( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) value);
                } catch (java.lang.Exception ex) {
                    // Every failure, such as a value of the wrong type, turns into
                    // IllegalStateException holding just the original exception's text; the
                    // exception itself is not attached as cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
			public java.lang.Object newInstance( java.lang.Object parent ) {
                // Ignores the parent and returns a new, empty DSOBJ on each call.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ();
            }
        };
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ");
        desc.setHandler(handler);
        // Being a container, DSOBJ's content appears directly inside zSubject instead of under an
        // element with the XML name given above.
        desc.setContainer(true);
        // DSOBJDescriptor maps the nested DSOBJ content.
        desc.setClassDescriptor(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.DSOBJDescriptor());
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Required and minOccurs 1 make a zSubject without DSOBJ fail validation; not multivalued,
        // so only one is allowed.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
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
        // _identity is never set here, so ZSubject always reports no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned; null means no specific prefix is asked for.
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
        // Validation uses this descriptor, which checks the field validators added in the
        // constructor, including minOccurs 1 for DSOBJ.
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
