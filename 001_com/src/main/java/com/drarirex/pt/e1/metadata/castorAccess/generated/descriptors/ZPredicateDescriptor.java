package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate;

/**
 * Class ZPredicateDescriptor.
 */
@SuppressWarnings("all")
public class ZPredicateDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public ZPredicateDescriptor() {
        // The descriptor maps ZPredicate to the element zPredicate; the namespace URI set next and
        // _xmlName are what getNameSpaceURI and getXMLName report.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "zPredicate";
        // Reported by isElementDefinition: zPredicate is a global element or one with an anonymous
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
        // Castor reads and writes the DSOBJ child only through this handler: getValue when
        // marshaling, newInstance and setValue when unmarshaling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // An argument that is not a ZPredicate throws ClassCastException here, since
                // getValue has no try block.
                ZPredicate target = (ZPredicate) object;
                return target.getDSOBJ();
            }

            @Override
			public void setValue( java.lang.Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ZPredicate target = (ZPredicate) object;
                    target.setDSOBJ( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a value that is not a DSOBJ, becomes
                    // IllegalStateException carrying only the original exception's text, not the
                    // exception itself as cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
			public java.lang.Object newInstance( java.lang.Object parent ) {
                // The parent argument is ignored; each call returns a new, empty DSOBJ.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ();
            }
        };
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ");
        desc.setHandler(handler);
        // As a container, DSOBJ's own content is written directly inside zPredicate, not under an
        // element named by the XML name given above.
        desc.setContainer(true);
        // Nested DSOBJ content is mapped by DSOBJDescriptor.
        desc.setClassDescriptor(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.DSOBJDescriptor());
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Required, with minOccurs 1 below, means validation rejects a zPredicate lacking DSOBJ;
        // multivalued false allows at most one.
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
        // _identity is never assigned in this class, so this always returns null: ZPredicate has
        // no identity field.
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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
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
        // The descriptor is its own validator and applies the field validators registered in the
        // constructor, such as minOccurs 1 on DSOBJ.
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
