package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef;

/**
 * Class RDAMapDescriptor.
 */
public class RDAMapDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDAMapDescriptor() {
        // Everything is set up once, here, and the instance is read-only afterwards; every
        // property mapping comes from the addFieldDescriptor calls below.
        super();
        // Both child element descriptors set this same URI, so the root and its children are all
        // matched in one namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDAMap";
        // Marks RDAMap as a global element or anonymous type, so the unmarshaller can use this
        // descriptor for a root element named RDAMap.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every field block below; each block overwrites all
        // three before it registers anything, so a block can be moved without carrying stale state
        // from the one before it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // The handler bridges the untyped Castor calls to RDAMap's typed accessors; object is
        // always the RDAMap being marshaled or filled.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                // Returning null while the primitive is unset leaves the SectionID attribute out
                // of the output, so an unset field is not written as 0.
                if (!target.hasSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSectionID();
                        return;
                    }
                    // A value that is not a Long, such as a String, throws ClassCastException
                    // here, which the catch below turns into IllegalStateException.
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, including a bad cast, surfaces as IllegalStateException, with
                    // the original exception's toString as the message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Primitive attributes need no object to be created, so the unmarshaller gets null
                // and passes the parsed Long straight to setValue.
                return null;
            }
        };
        // Tells Castor to parse and format the attribute text as an xsd long.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Attributes are added only as field descriptors, not as sequence elements, because XML
        // attributes have no order.
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this validator here, so it only checks the value
            // type.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // Setting the validator after addFieldDescriptor still takes effect, because the
        // descriptor was registered by reference.
        desc.setValidator(fieldValidator);

        //-- _sourceSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceSectionID", "SourceSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // SourceSectionID follows the same has/get, delete/set pattern as SectionID, and its value
        // is optional in the same way.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                if (!target.hasSourceSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSourceSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSourceSectionID();
                        return;
                    }
                    target.setSourceSectionID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sourceSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _targetObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_targetObjectID", "TargetObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // TargetObjectID uses the same optional-long handler shape; a null on unmarshal clears the
        // field through deleteTargetObjectID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                if (!target.hasTargetObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getTargetObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteTargetObjectID();
                        return;
                    }
                    target.setTargetObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _targetObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sourceObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceObjectID", "SourceObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // SourceObjectID uses the same optional-long handler shape.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                if (!target.hasSourceObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getSourceObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSourceObjectID();
                        return;
                    }
                    target.setSourceObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sourceObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sequenceID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sequenceID", "SequenceID", org.exolab.castor.xml.NodeType.Attribute);
        // SequenceID uses the same optional-long handler shape; unset means the attribute is
        // omitted rather than written as 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                if (!target.hasSequenceID()) { return null; }
                return java.lang.Long.valueOf(target.getSequenceID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteSequenceID();
                        return;
                    }
                    target.setSequenceID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _sequenceID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _derived
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_derived", "Derived", org.exolab.castor.xml.NodeType.Attribute);
        // Derived is the only boolean attribute; it is optional in the same way as the long ones.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                if (!target.hasDerived()) { return null; }
                // Returning the shared Boolean constants avoids boxing, and null (when hasDerived
                // is false) keeps the attribute out of the output.
                return (target.getDerived() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDerived();
                        return;
                    }
                    // A Long or String passed here fails the cast, and the catch below turns that
                    // into IllegalStateException.
                    target.setDerived( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _derived
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // BooleanValidator checks the Derived attribute's value as a boolean.
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _RDAMapChoice
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAMapChoice.class, "_RDAMapChoice", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The choice group's handler has no delete branch: a null value is passed straight to
        // setRDAMapChoice.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                return target.getRDAMapChoice();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    // The unmarshaller calls this with the RDAMapChoice it created through
                    // newInstance and filled from the choice's own child elements.
                    target.setRDAMapChoice( (RDAMapChoice) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // This creates an empty choice holder for the unmarshaller to populate whenever
                // one of the choice's elements appears under RDAMap.
                return new RDAMapChoice();
            }
        };
        desc.setSchemaType("RDAMapChoice");
        desc.setHandler(handler);
        // As a container, the choice's fields are read and written as if they were RDAMap's own
        // children, so its placeholder XML name is never matched or emitted.
        desc.setContainer(true);
        // Supplies the descriptor Castor uses to resolve the elements inside the choice group.
        desc.setClassDescriptor(new RDAMapChoiceDescriptor());
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // The order of the addSequenceElement calls fixes the element order under the sequence
        // compositor: choice content first, then RDASourceDBRef. Swapping the calls changes the
        // order that validation expects.
        addSequenceElement(desc);

        //-- validation code for: _RDAMapChoice
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached to this field validator; the checks inside the choice come
        // from RDAMapChoiceDescriptor.
        desc.setValidator(fieldValidator);

        //-- _RDASourceDBRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDASourceDBRef.class, "_RDASourceDBRef", "RDASourceDBRef", org.exolab.castor.xml.NodeType.Element);
        // Maps the RDASourceDBRef child element; a null from getValue means no such element is
        // written.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAMap target = (RDAMap) object;
                return target.getRDASourceDBRef();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAMap target = (RDAMap) object;
                    target.setRDASourceDBRef( (RDASourceDBRef) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // This creates an empty RDASourceDBRef for the unmarshaller to fill from the child
                // element's attributes and content.
                return new RDASourceDBRef();
            }
        };
        desc.setSchemaType("RDASourceDBRef");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second, so RDASourceDBRef must follow the choice content in the document.
        addSequenceElement(desc);

        //-- validation code for: _RDASourceDBRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached here; the child's content is validated through its own
        // descriptor, which Castor looks up by the RDASourceDBRef class.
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
        // A null access mode leaves the choice to Castor's default.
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
        // _identity is never assigned in this class, so this always returns null and RDAMap has no
        // identity field for ID/IDREF resolution.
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
        // Castor uses this class to instantiate RDAMap when it unmarshals the root element.
        return RDAMap.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this is null and the marshaller picks its own prefix or
        // the default namespace.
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
        // Matches the URI set in the constructor; elements named RDAMap in any other namespace are
        // not bound to this descriptor.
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
        // The descriptor is its own validator, so validating an RDAMap runs each field
        // descriptor's FieldValidator set up in the constructor.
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
        // Always true for this descriptor, set once in the constructor.
        return _elementDefinition;
    }

}
