package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection;

/**
 * Class Bob_JoinCollectionDescriptor.
 */
public class Bob_JoinCollectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public Bob_JoinCollectionDescriptor() {
        // Builds the mapping for the Bob_JoinCollection element, which holds one repeated Bob_Join
        // child in this namespace. The sequence compositor makes child order part of the expected
        // content.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "Bob_JoinCollection";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- initialize element descriptors

        //-- _bob_JoinList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Bob_Join.class, "_bob_JoinList", "Bob_Join", org.exolab.castor.xml.NodeType.Element);
        // setValue is called once per Bob_Join child that is read, so each call appends rather
        // than replaces. Three children give a list of three, duplicates included. getValue hands
        // back the whole list for marshalling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_JoinCollection target = (Bob_JoinCollection) object;
                return target.getBob_Join();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_JoinCollection target = (Bob_JoinCollection) object;
                    target.addBob_Join( (Bob_Join) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a wrong element type in the cast, surfaces as
                    // IllegalStateException that carries only the original message text, not the
                    // cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    Bob_JoinCollection target = (Bob_JoinCollection) object;
                    // Clears every entry, so a reset collection starts empty before new children
                    // are added.
                    target.removeAllBob_Join();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each Bob_Join child gets a fresh, empty instance, which is then filled from that
                // child's attributes.
                return new Bob_Join();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("Bob_Join");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        //-- validation code for: _bob_JoinList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Together with setRequired above, minOccurs 1 makes a collection with zero Bob_Join
        // children fail validation.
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
    @Override()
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
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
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
        return Bob_JoinCollection.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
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
        // The descriptor is its own validator, so the field rules set in the constructor are what
        // validate this class.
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
