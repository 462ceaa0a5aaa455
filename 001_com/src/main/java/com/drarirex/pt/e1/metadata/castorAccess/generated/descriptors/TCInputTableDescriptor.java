package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ColumnSequence;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable;

/**
 * Class TCInputTableDescriptor.
 */
public class TCInputTableDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public TCInputTableDescriptor() {
        super();
        // The same URI is given to each child element descriptor below, so the element and its
        // children share one namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "TCInputTable";
        // True marks TCInputTable as a global element rather than a named type used by other
        // elements.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each field in turn. Each descriptor object stays
        // registered after the variable is reassigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _refInputTable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_refInputTable", "RefInputTable", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the RefInputTable attribute, which is an optional primitive tracked by
        // has/delete methods on TCInputTable.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCInputTable target = (TCInputTable) object;
                // Returning null rather than the int default 0 keeps an unset attribute distinct
                // from RefInputTable="0".
                if (!target.hasRefInputTable()) { return null; }
                return java.lang.Integer.valueOf(target.getRefInputTable());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCInputTable target = (TCInputTable) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the attribute through the delete method, because a
                        // primitive int field cannot hold null.
                        target.deleteRefInputTable();
                        return;
                    }
                    // A value that is not an Integer throws ClassCastException, which the catch
                    // below rethrows as IllegalStateException carrying only the exception's text.
                    target.setRefInputTable( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is built for an attribute; Castor converts the text to an Integer
                // before calling setValue.
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // The attribute is added only as a field descriptor, not as a sequence element, because
        // attributes have no child order.
        addFieldDescriptor(desc);

        //-- validation code for: _refInputTable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that parsed
            // as an int passes this range check.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        // The validator is attached after addFieldDescriptor, which still works because desc
        // refers to the registered object.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _CRE_HEADER
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CRE_HEADER.class, "_CRE_HEADER", "CRE_HEADER", org.exolab.castor.xml.NodeType.Element);
        // Handler for the single CRE_HEADER child, read and written whole through TCInputTable's
        // getter and setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCInputTable target = (TCInputTable) object;
                return target.getCRE_HEADER();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCInputTable target = (TCInputTable) object;
                    target.setCRE_HEADER( (CRE_HEADER) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unmarshalling fills this empty CRE_HEADER from the child element, then passes it
                // to setValue.
                return new CRE_HEADER();
            }
        };
        desc.setSchemaType("CRE_HEADER");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registering CRE_HEADER in the sequence before ColumnSequence fixes the order the two
        // children must appear in.
        addSequenceElement(desc);

        //-- validation code for: _CRE_HEADER
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator or occurrence bounds are set here, unlike the ColumnSequence list
        // below, which sets a minimum.
        desc.setValidator(fieldValidator);

        //-- _columnSequenceList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ColumnSequence.class, "_columnSequenceList", "ColumnSequence", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCInputTable target = (TCInputTable) object;
                // Because the descriptor is multivalued, Castor writes one ColumnSequence element
                // for each entry in the returned collection.
                return target.getColumnSequence();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCInputTable target = (TCInputTable) object;
                    // setValue appends rather than replaces. It is called once per ColumnSequence
                    // element, so three elements give three addColumnSequence calls in document
                    // order.
                    target.addColumnSequence( (ColumnSequence) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Clears every entry. setValue only appends, so this is the only way to empty the list
            // through the handler.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    TCInputTable target = (TCInputTable) object;
                    target.removeAllColumnSequence();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each ColumnSequence element gets a fresh object, filled and then appended by
                // setValue.
                return new ColumnSequence();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("ColumnSequence");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Multivalued tells Castor to collect repeated ColumnSequence elements into one field
        // instead of keeping only the last.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        //-- validation code for: _columnSequenceList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of 0 lets the element appear without any ColumnSequence children. No maximum
        // is set.
        fieldValidator.setMinOccurs(0);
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
        // Returns null, so no access mode is specified for this class.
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
        // _identity is not assigned in this class, so this returns null, meaning TCInputTable has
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
        return TCInputTable.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is not assigned in this class, so this returns null and no prefix is fixed
        // here.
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
        // The descriptor itself serves as the type validator, checking objects against the field
        // validators registered in the constructor.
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
        // Set to true in the constructor and not changed afterwards.
        return _elementDefinition;
    }

}
