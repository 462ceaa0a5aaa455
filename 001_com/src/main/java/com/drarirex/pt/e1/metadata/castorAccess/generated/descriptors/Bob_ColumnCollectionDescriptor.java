package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection;

/**
 * Class Bob_ColumnCollectionDescriptor.
 */
public class Bob_ColumnCollectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public Bob_ColumnCollectionDescriptor() {
        super();
        // The namespace and XML name must match the schema. The Bob_Column list below uses the
        // same namespace, so changing one URI without the other stops the children from matching.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "Bob_ColumnCollection";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- initialize element descriptors

        //-- _bob_ColumnList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Bob_Column.class, "_bob_ColumnList", "Bob_Column", org.exolab.castor.xml.NodeType.Element);
        // Handler for the repeated Bob_Column child: getValue returns the whole collection,
        // setValue adds one item per call, and resetValue empties it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_ColumnCollection target = (Bob_ColumnCollection) object;
                return target.getBob_Column();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_ColumnCollection target = (Bob_ColumnCollection) object;
                    // Called once for each Bob_Column element read, so each call adds one item
                    // instead of replacing the collection.
                    target.addBob_Column( (Bob_Column) value);
                } catch (java.lang.Exception ex) {
                    // Any failure is rethrown as IllegalStateException carrying only the cause's
                    // message text, including a value that is not a Bob_Column.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    Bob_ColumnCollection target = (Bob_ColumnCollection) object;
                    target.removeAllBob_Column();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh Bob_Column is created for each child element before its attributes are
                // filled in.
                return new Bob_Column();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("Bob_Column");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // Registers the field with the sequence compositor set above, so child order is part of
        // validation.
        addSequenceElement(desc);

        //-- validation code for: _bob_ColumnList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Validation fails when the collection holds no Bob_Column. No upper limit is set here.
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
        // No access mode is declared for this class.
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
        // _identity is never assigned, so this is always null and the class has no identity field.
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
        return Bob_ColumnCollection.class;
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
        // The descriptor is its own validator and checks each field through the FieldValidator
        // attached in the constructor.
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
        // Always true, set in the constructor.
        return _elementDefinition;
    }

}
