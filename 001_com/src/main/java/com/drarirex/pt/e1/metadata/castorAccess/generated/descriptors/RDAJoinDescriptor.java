/*
 * Describes to the Castor XML binding how an RDAJoin object maps to and from XML. The constructor
 * builds one field descriptor per mapped value: four attributes (SectionID, ObjectID,
 * ParentDerived, ParentObjectID) and two child elements (RDAChildDBRef, RDAParentDBRef), each
 * wired to RDAJoin's accessors through an anonymous XMLFieldHandler. When marshaling, Castor reads
 * values through each handler's getValue. When unmarshaling, it obtains a child object from
 * newInstance and stores values through setValue. The getter methods return the namespace, name
 * and flags fixed in the constructor, so the descriptor holds no state that changes after
 * construction.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef;

/**
 * Class RDAJoinDescriptor.
 */
public class RDAJoinDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDAJoinDescriptor() {
        // The superclass must be set up before any field descriptor is added to it. The three
        // fields assigned next are what getNameSpaceURI, getXMLName and isElementDefinition later
        // return.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDAJoin";
        // A true value marks RDAJoin as a global element, or one with an anonymous type, rather
        // than a named complex type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field below. Each block reassigns all of them
        // before use, so every descriptor ends up with its own handler and validator.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // This handler bridges the SectionID attribute and the primitive long held by RDAJoin.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                // Returning null when the value was never set lets Castor omit the attribute,
                // instead of writing the primitive default 0. A set value is boxed with
                // Long.valueOf.
                if (!target.hasSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value, meaning the attribute is absent, clears the has-flag
                        // through deleteSectionID instead of storing 0.
                        target.deleteSectionID();
                        return;
                    }
                    // If the value is not a Long, the cast throws ClassCastException. The catch
                    // below turns it into an IllegalStateException whose message is ex.toString().
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes of primitive type have no child object to create, so null is
                // returned.
                return null;
            }
        };
        // The schema type "long" and the LongValidator attached below together define how the
        // attribute text is typed and checked.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // This registers the attribute with the class descriptor. Only the element descriptors
        // further down are also passed to addSequenceElement.
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this validator here.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // This handler repeats the SectionID pattern for ObjectID: has-check on read, delete on
        // null, Long cast on write.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectID();
                        return;
                    }
                    target.setObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure in the cast or the setter is rethrown as IllegalStateException
                    // carrying ex.toString().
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

        //-- validation code for: _objectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _parentDerived
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_parentDerived", "ParentDerived", org.exolab.castor.xml.NodeType.Attribute);
        // ParentDerived follows the same has/delete pattern as the long attributes, but for a
        // primitive boolean.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                if (!target.hasParentDerived()) { return null; }
                // Returning the shared Boolean.TRUE or Boolean.FALSE constants avoids allocating a
                // new wrapper on each read.
                return (target.getParentDerived() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteParentDerived();
                        return;
                    }
                    // The value is expected to be a Boolean. Any other type fails the cast and is
                    // rethrown from the catch below.
                    target.setParentDerived( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _parentDerived
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _parentObjectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_parentObjectID", "ParentObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // ParentObjectID is handled exactly like SectionID and ObjectID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                if (!target.hasParentObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getParentObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteParentObjectID();
                        return;
                    }
                    target.setParentObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _parentObjectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _RDAChildDBRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAChildDBRef.class, "_RDAChildDBRef", "RDAChildDBRef", org.exolab.castor.xml.NodeType.Element);
        // Element handlers work with object references, so they have no has/delete pair.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                // A null return means there is no RDAChildDBRef child to marshal.
                return target.getRDAChildDBRef();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    // The value, including null, is passed straight to the setter. A value of the
                    // wrong type fails the cast and is rethrown below.
                    target.setRDAChildDBRef( (RDAChildDBRef) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // During unmarshaling, Castor fills this empty RDAChildDBRef from the child
                // element and then hands it back through setValue.
                return new RDAChildDBRef();
            }
        };
        desc.setSchemaType("RDAChildDBRef");
        desc.setHandler(handler);
        // Child elements carry the same namespace URI as RDAJoin itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // The order of the addSequenceElement calls sets the sequence order: RDAChildDBRef is
        // expected before RDAParentDBRef.
        addSequenceElement(desc);

        //-- validation code for: _RDAChildDBRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator attached, unlike the attribute validators
        // above.
        desc.setValidator(fieldValidator);

        //-- _RDAParentDBRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAParentDBRef.class, "_RDAParentDBRef", "RDAParentDBRef", org.exolab.castor.xml.NodeType.Element);
        // RDAParentDBRef follows the same element pattern as RDAChildDBRef.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAJoin target = (RDAJoin) object;
                return target.getRDAParentDBRef();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAJoin target = (RDAJoin) object;
                    target.setRDAParentDBRef( (RDAParentDBRef) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh RDAParentDBRef is created for each parsed element.
                return new RDAParentDBRef();
            }
        };
        desc.setSchemaType("RDAParentDBRef");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // This is registered second, so it follows RDAChildDBRef in the sequence compositor set at
        // the top of the constructor.
        addSequenceElement(desc);

        //-- validation code for: _RDAParentDBRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
        // Returning null means this descriptor specifies no access mode.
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
        // _identity is never assigned in this class, so this returns null, meaning RDAJoin has no
        // identity field.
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
        // This tells Castor which class to instantiate and which class the handlers above cast to.
        return RDAJoin.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so no fixed prefix is given. Only the namespace URI is
        // defined.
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
        // This returns the URI set in the constructor, the same one attached to both child element
        // descriptors.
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
        // The descriptor itself acts as the TypeValidator, which the superclass
        // XMLClassDescriptorImpl implements.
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
        // "RDAJoin" is the element name matched when unmarshaling and written when marshaling.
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
        // This is the value set to true in the constructor.
        return _elementDefinition;
    }

}
