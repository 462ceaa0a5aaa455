/*
 * Maps the RDADest class to and from the XML element RDADest in the metadata namespace for the
 * Castor XML framework. The constructor registers six attribute descriptors, each pairing a
 * handler with a validator: Castor calls getValue while marshalling and setValue while
 * unmarshalling, and the handler casts the generic Object to RDADest and calls its typed accessor.
 * The three primitive attributes use has/delete methods so that absence can be told apart from a
 * default value. The string and enum attributes pass null straight through. No element descriptors
 * are added, so the sequence compositor set up at the start has no members.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType;

/**
 * Class RDADestDescriptor.
 */
public class RDADestDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDADestDescriptor() {
        // The superclass holds the field descriptor collections that the addFieldDescriptor calls
        // below append to, so it must be initialised before any field is registered.
        super();
        // Returned by getNameSpaceURI; _nsPrefix is never assigned, so getNameSpacePrefix returns
        // null.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDADest";
        // Reported through isElementDefinition; true marks RDADest as matching a global or
        // anonymously typed element definition.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each field in turn, so each handler and validator must
        // be attached to desc before desc is reassigned to the next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        // Adapts Castor's untyped field handler interface to RDADest's primitive long SectionID
        // accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                // A primitive long cannot be null, so the has-flag decides presence; returning
                // null for an unset ID keeps the primitive default 0 from being written as if it
                // were a real value.
                if (!target.hasSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Unmarshalling a null clears the has-flag through delete instead of
                        // storing 0, so hasSectionID stays false.
                        target.deleteSectionID();
                        return;
                    }
                    // The cast assumes the converted attribute value is a Long; any other type
                    // throws ClassCastException, which the catch below turns into
                    // IllegalStateException.
                    target.setSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, whether a bad cast or an exception from the setter, surfaces as
                    // IllegalStateException carrying only the cause's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A long attribute is built from its text, so no child object needs to be created
                // here.
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registered as an attribute because the descriptor was built with NodeType.Attribute.
        addFieldDescriptor(desc);

        //-- validation code for: _sectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // Only the long type is checked; no minimum or maximum is configured on this
            // validator.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern as SectionID: the has-flag gives presence, and delete clears it on null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteObjectID();
                        return;
                    }
                    target.setObjectID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _objectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // Like SectionID, ObjectID gets a type-only LongValidator with no range.
        desc.setValidator(fieldValidator);

        //-- _flatFileFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_flatFileFlag", "FlatFileFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                if (!target.hasFlatFileFlag()) { return null; }
                // Returns the shared Boolean constants rather than allocating a new wrapper for
                // each read.
                return (target.getFlatFileFlag() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null clears the flag's presence instead of storing false, so absent
                        // and false stay distinct.
                        target.deleteFlatFileFlag();
                        return;
                    }
                    // Unboxing expects a Boolean; any other type is caught and rethrown as
                    // IllegalStateException.
                    target.setFlatFileFlag( ((java.lang.Boolean) value).booleanValue());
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

        //-- validation code for: _flatFileFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _tableName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_tableName", "TableName", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the field type as immutable, as is also done for the enum and the other String
        // attribute below.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                // No has-check is needed because a null String already means the attribute is
                // absent.
                return target.getTableName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // A null value is stored as is, leaving TableName unset.
                    target.setTableName( (java.lang.String) value);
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
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _tableName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The XML Schema whiteSpace facet "preserve" keeps spaces, tabs and line breaks
            // exactly as they appear in the attribute value.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _operation
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDADestOperationType.class, "_operation", "operation", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                return target.getOperation();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // Receives an RDADestOperationType rather than text, because the wrapper
                    // installed below does the conversion from text.
                    target.setOperation( (RDADestOperationType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the typed handler in EnumFieldHandler, which converts between attribute text and
        // RDADestOperationType and delegates the actual get and set to the inner handler; the
        // wrapper must be created before setHandler so the descriptor gets the wrapper.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(RDADestOperationType.class, handler);
        desc.setSchemaType("RDADestOperationType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _operation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached, so only the generic FieldValidator applies to operation.
        desc.setValidator(fieldValidator);

        //-- _flatFilePath
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_flatFilePath", "FlatFilePath", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDADest target = (RDADest) object;
                return target.getFlatFilePath();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDADest target = (RDADest) object;
                    // As with TableName, null passes straight through and leaves FlatFilePath
                    // unset.
                    target.setFlatFilePath( (java.lang.String) value);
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
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _flatFilePath
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Path text is kept exactly as written, including leading, trailing and repeated
            // whitespace.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors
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
        // Returning null means the descriptor declares no access mode of its own.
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
        // _identity is never assigned, so this always returns null and RDADest has no identity
        // field.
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
        // Castor uses this class to create the target object when it unmarshals an RDADest
        // element.
        return RDADest.class;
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
        // The descriptor is its own TypeValidator, so validating an RDADest runs through the field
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
        // Returns "RDADest", the element name that is matched on input and written on output.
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
        // Returns the flag fixed to true in the constructor.
        return _elementDefinition;
    }

}
