/*
 * Describes how Castor maps GBRBF to and from the namespaced XML element "GBRBF". Inherited record
 * fields come through a GBRRecordBaseDescriptor parent. The constructor registers three
 * attributes: szFuncName, a required string; szTmplName, a required string of 1 to 10 characters;
 * and dwFlags, an optional primitive long limited to 0 through 4294967295, which is 2^32 − 1. It
 * then registers a repeating ERPARAM child element. Values move through anonymous handlers that
 * call the GBRBF accessors: has/delete methods represent an absent dwFlags, and add/removeAll
 * methods fill or clear the ERPARAM collection. Validation runs through the descriptor itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;

/**
 * Class GBRBFDescriptor.
 */
public class GBRBFDescriptor extends GBRRecordBaseDescriptor {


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

    public GBRBFDescriptor() {
        super();
        // The record base descriptor is kept as an unflattened parent, so shared record fields
        // stay on it.
        setExtendsWithoutFlatten(new GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRBF";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _szFuncName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFuncName", "szFuncName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRBF target = (GBRBF) object;
                return target.getSzFuncName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRBF target = (GBRBF) object;
                    target.setSzFuncName( (java.lang.String) value);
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
        // A required attribute. With the minimum of one occurrence set below, a GBRBF without
        // szFuncName fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szFuncName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Combined with setMultivalued(false), szFuncName must appear exactly once.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szTmplName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szTmplName", "szTmplName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRBF target = (GBRBF) object;
                return target.getSzTmplName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRBF target = (GBRBF) object;
                    target.setSzTmplName( (java.lang.String) value);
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
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szTmplName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
            // Length limits on szTmplName: for example, "A" (1 character) passes and an
            // 11-character name fails. An empty string fails the minimum length of 1. Whitespace
            // is preserved, so spaces count toward the length.
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);

        //-- _dwFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_dwFlags", "dwFlags", org.exolab.castor.xml.NodeType.Attribute);
        // Not marked immutable, because the value is a primitive long that moves through the
        // handler as a boxed Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRBF target = (GBRBF) object;
                // When the flag is unset, the getter returns null so no dwFlags value is written.
                // When it is set, for example to 5, the getter returns Long.valueOf(5).
                if (!target.hasDwFlags()) { return null; }
                return java.lang.Long.valueOf(target.getDwFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRBF target = (GBRBF) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // An absent value clears the field. The return is needed: without it, null
                        // would reach the unboxing below and fail with a NullPointerException,
                        // which the catch block would rethrow as IllegalStateException.
                        target.deleteDwFlags();
                        return;
                    }
                    // Unboxes the Long; a value of any other type fails the cast and is rethrown
                    // as IllegalStateException.
                    target.setDwFlags( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _dwFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0L);
            // The range runs from 0 to 2^32 − 1. For example, 4294967295 passes, while 4294967296
            // and −1 fail validation even though both fit in a Java long.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _ERPARAMList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ERPARAM.class, "_ERPARAMList", "ERPARAM", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRBF target = (GBRBF) object;
                // Returns the whole ERPARAM collection, which Castor iterates when marshalling
                // because the field is marked multivalued.
                return target.getERPARAM();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRBF target = (GBRBF) object;
                    // Called once for each unmarshalled ERPARAM child, so each call appends to the
                    // collection rather than replacing it.
                    target.addERPARAM( (ERPARAM) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Clears every ERPARAM through removeAllERPARAM when Castor resets the field, since
            // setValue can only append.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    GBRBF target = (GBRBF) object;
                    target.removeAllERPARAM();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty ERPARAM to fill from each child element before
                // it is passed to addERPARAM.
                return new ERPARAM();
            }
        };
        // Declares the field as a list whose component type is ERPARAM, so each occurrence is
        // handled as one item.
        desc.setSchemaType("list");
        desc.setComponentType("ERPARAM");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Allows any number of ERPARAM elements to map onto this one collection field.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // ERPARAM follows the record's own sequence content as the sequence element registered
        // here.
        addSequenceElement(desc);

        //-- validation code for: _ERPARAMList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero makes ERPARAM optional, and no maximum is set, so any count from none
        // upward passes validation.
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
        // Uses the base record descriptor's identity when this descriptor holds none.
        if (_identity == null) {
            return super.getIdentity();
        }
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
        return GBRBF.class;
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
        // The descriptor validates GBRBF instances itself through the field validators registered
        // in the constructor, such as the szTmplName length and the dwFlags range.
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
