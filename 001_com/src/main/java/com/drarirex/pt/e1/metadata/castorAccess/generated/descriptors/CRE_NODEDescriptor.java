/*
 * Describes to the Castor XML framework how a CRE_NODE object maps to the CRE_NODE element in the
 * drarirex metadata namespace, so that the marshaller and unmarshaller can move data between XML
 * and the object. The constructor registers four attribute descriptors first: logicOp, eCompType,
 * bProtected and idEVDT. It then registers two required child elements, zSubject followed by
 * zPredicate. Each field gets an anonymous handler that reads and writes the matching CRE_NODE
 * accessor, and a FieldValidator. Castor then asks the getters for the target class, XML name and
 * namespace, and uses this descriptor itself as the type validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class CRE_NODEDescriptor.
 */
public class CRE_NODEDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public CRE_NODEDescriptor() {
        // The superclass must be set up before the compositor and the field descriptors below are
        // registered on it.
        super();
        // The element is matched and written in this namespace URI; both child elements are given
        // the same URI explicitly further down.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "CRE_NODE";
        // True marks CRE_NODE as a global element or an element with an anonymous type, which is
        // the value isElementDefinition reports.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field in turn. setValidator is called after
        // addFieldDescriptor, and that still works because desc keeps pointing at the descriptor
        // that was just registered, until the next block reassigns it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _logicOp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CRE_NODELogicOpType.class, "_logicOp", "logicOp", org.exolab.castor.xml.NodeType.Attribute);
        // The enumeration value is flagged immutable, so it is handled as a whole value through
        // setLogicOp rather than being changed in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // This can be null when no logicOp was set; a null attribute is then not written.
                return target.getLogicOp();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    // The cast depends on the EnumFieldHandler wrapper below, which has already
                    // turned the attribute text into a CRE_NODELogicOpType. Any failure, including
                    // a ClassCastException, is rethrown as an IllegalStateException that carries
                    // only the original exception's text.
                    target.setLogicOp( (CRE_NODELogicOpType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes hold simple values, so no child object is created here.
                return null;
            }
        };
        // Wrapping the plain handler lets Castor convert between the attribute text and
        // CRE_NODELogicOpType values, so the inner handler only ever sees typed values.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(CRE_NODELogicOpType.class, handler);
        desc.setSchemaType("CRE_NODELogicOpType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _logicOp
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No minimum occurrence is set, so the logicOp attribute may be absent.
        desc.setValidator(fieldValidator);

        //-- _eCompType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CRE_NODEECompTypeType.class, "_eCompType", "eCompType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // This returns null when eCompType is unset, and the attribute is then left out.
                return target.getECompType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    // A value that is not a CRE_NODEECompTypeType fails the cast and is rethrown
                    // below as an IllegalStateException.
                    target.setECompType( (CRE_NODEECompTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // As with logicOp, this wrapper converts between the attribute text and
        // CRE_NODEECompTypeType, and then delegates to the handler above.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(CRE_NODEECompTypeType.class, handler);
        desc.setSchemaType("CRE_NODEECompTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _eCompType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _bProtected
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_bProtected", "bProtected", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // hasBProtected tells an unset flag apart from false. Returning null keeps an
                // unset flag out of the output instead of writing bProtected as false.
                if (!target.hasBProtected()) { return null; }
                // This reuses the two shared Boolean constants instead of boxing a new object.
                return (target.getBProtected() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing the set-flag makes the next getValue return null again, so the
                        // attribute disappears on the next marshal.
                        target.deleteBProtected();
                        return;
                    }
                    // A value that is not a Boolean throws a ClassCastException here, which the
                    // catch below turns into an IllegalStateException.
                    target.setBProtected( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _bProtected
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            // BooleanValidator checks the value against the XML Schema boolean type; no occurrence
            // minimum is added, so bProtected stays optional.
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _idEVDT
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(EVDT.class, "_idEVDT", "idEVDT", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // This returns null when idEVDT is unset, in which case no attribute is written.
                return target.getIdEVDT();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    // The EnumFieldHandler wrapper below supplies an EVDT here; a wrong type ends
                    // up as an IllegalStateException.
                    target.setIdEVDT( (EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Converts the attribute text to and from EVDT before the inner handler is called.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(EVDT.class, handler);
        desc.setSchemaType("EVDT");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idEVDT
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _zSubject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ZSubject.class, "_zSubject", "zSubject", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // A null child is not written, but validation will then reject the node because
                // zSubject is required.
                return target.getZSubject();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    target.setZSubject( (ZSubject) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning a fresh ZSubject gives the unmarshaller an object to fill when a
                // zSubject element opens; setValue then attaches the filled object to the
                // CRE_NODE.
                return new ZSubject();
            }
        };
        desc.setSchemaType("ZSubject");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Together with the minOccurs of 1 below, this means a CRE_NODE without a zSubject child
        // fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Sequence position follows the order of these calls, so zSubject must come before
        // zPredicate in the XML.
        addSequenceElement(desc);

        //-- validation code for: _zSubject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        //-- _zPredicate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ZPredicate.class, "_zPredicate", "zPredicate", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                CRE_NODE target = (CRE_NODE) object;
                // This returns the current predicate child, which may be null before unmarshalling
                // completes.
                return target.getZPredicate();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CRE_NODE target = (CRE_NODE) object;
                    target.setZPredicate( (ZPredicate) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new ZPredicate is created for each zPredicate element that the unmarshaller
                // meets.
                return new ZPredicate();
            }
        };
        desc.setSchemaType("ZPredicate");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // zPredicate is required in the same way as zSubject, so both children must be present for
        // a CRE_NODE to validate.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added second to the sequence, so zPredicate is expected after zSubject.
        addSequenceElement(desc);

        //-- validation code for: _zPredicate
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
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null means no access mode is declared for CRE_NODE.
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
        // _identity is not assigned anywhere in this class, so this yields null and CRE_NODE has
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
        // Castor uses this class to create and cast the objects handled by the field handlers
        // above.
        return CRE_NODE.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this is null and no fixed prefix is requested.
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
        // The descriptor also acts as the TypeValidator. Validating a CRE_NODE runs the field
        // validators registered in the constructor, such as the minOccurs of 1 on zSubject and
        // zPredicate.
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
        // This returns the name set in the constructor and is used as the element name when
        // marshalling.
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
        // This reports the flag set to true in the constructor.
        return _elementDefinition;
    }

}
