/*
 * Describes to the Castor XML framework how a DSOBJCOMEventParam object maps to and from an XML
 * element, so a marshaller or unmarshaller can read and write it through these descriptors. The
 * constructor builds one field descriptor per mapped field in a fixed pattern: an anonymous
 * handler that reads or writes the property on the target object, a schema type, a validator that
 * bounds the value, and registration with the inherited descriptor table. All nine mapped fields
 * are attributes of primitive type with has/delete accessors, so every handler turns "unset" into
 * null on read and null back into a delete on write. The getter methods then report the element
 * name, namespace and validator set up here.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;

/**
 * Class DSOBJCOMEventParamDescriptor.
 */
public class DSOBJCOMEventParamDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSOBJCOMEventParamDescriptor() {
        super();
        // Namespace of the element itself, returned by getNameSpaceURI; the attribute descriptors
        // below are given no namespace of their own.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local element name reported by getXMLName; it must match the element name in incoming
        // XML for this descriptor to apply.
        _xmlName = "DSOBJCOMEventParam";
        // True makes isElementDefinition report this type as an element definition, unlike the
        // column type descriptor, which sets false.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every field block below, so each block must finish
        // attaching its handler and validator to desc before the next block reassigns it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _nSeq
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_nSeq", "nSeq", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for nSeq; it casts the target without checking, so any object other than a
        // DSOBJCOMEventParam makes getValue throw ClassCastException.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // An unset field reads as null rather than the primitive default, so the framework
                // sees no value; when hasNSeq() is false this returns null, and when it is true
                // with a stored 0 it returns Short 0.
                if (!target.hasNSeq()) { return null; }
                return java.lang.Short.valueOf(target.getNSeq());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value goes to deleteNSeq instead of being unboxed, because
                        // unboxing null would throw NullPointerException.
                        target.deleteNSeq();
                        return;
                    }
                    // The value must already be a Short; an Integer or String here fails the cast,
                    // and the catch below rewraps that failure.
                    target.setNSeq( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    // Any setter failure, including a bad cast, surfaces as IllegalStateException
                    // carrying only the original exception's text, not the exception itself as
                    // cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No child object is ever created for this field because it is a primitive
                // attribute value.
                return null;
            }
        };
        // Schema type name for the field; it agrees with the ShortValidator attached below.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        // Exactly one value per object, not a collection.
        desc.setMultivalued(false);
        // Registers the descriptor; desc is a reference, so the validator attached a few lines
        // later still reaches the registered object.
        addFieldDescriptor(desc);

        //-- validation code for: _nSeq
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are the full range of short, so any value that could be stored in the
            // field passes the range check.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        // Attaches the nSeq validator before desc moves on to the next field.
        desc.setValidator(fieldValidator);

        //-- _idObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idObject", "idObject", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for idObject, stored as a Java long and boxed through Long on both read and
        // write.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Returns null when hasIdObject() is false, so an absent idObject is never
                // confused with a stored 0.
                if (!target.hasIdObject()) { return null; }
                return java.lang.Long.valueOf(target.getIdObject());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears idObject through its delete method rather than unboxing.
                        target.deleteIdObject();
                        return;
                    }
                    // Requires a Long; an Integer value, even with the same number, fails this
                    // cast and ends as IllegalStateException.
                    target.setIdObject( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Declared as schema type long, though the validator below accepts a narrower range.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Lower bound 0 rejects negatives; for example -1 fits in the long field but fails
            // validation.
            typeValidator.setMinInclusive(0L);
            // Upper bound is below the long maximum, so 4294967296 fits in the field yet fails
            // validation while 4294967295 passes.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _wEvent
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_wEvent", "wEvent", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for wEvent, stored as an int and boxed through Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                if (!target.hasWEvent()) { return null; }
                // Boxes only when hasWEvent() is true; otherwise null marks the attribute as
                // unset.
                return java.lang.Integer.valueOf(target.getWEvent());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null deletes wEvent instead of storing 0.
                        target.deleteWEvent();
                        return;
                    }
                    // Requires an Integer; a Short or Long value fails the cast.
                    target.setWEvent( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _wEvent
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds span the entire int range, so any int value passes; only the parse into
            // int can reject input.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _idOWType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idOWType", "idOWType", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for idOWType, another long field with the same unset-as-null handling as
        // idObject.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                if (!target.hasIdOWType()) { return null; }
                // Wraps the stored long only after hasIdOWType() confirms a value is present.
                return java.lang.Long.valueOf(target.getIdOWType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears idOWType through its delete method.
                        target.deleteIdOWType();
                        return;
                    }
                    // The value must be a Long; other types throw from the cast and are rewrapped.
                    target.setIdOWType( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _idOWType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Same 0 to 4294967295 bounds as idObject: -5 or 4294967296 both fail here.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _idType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idType", "idType", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for idType, following the same long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Returns null while idType is unset.
                if (!target.hasIdType()) { return null; }
                return java.lang.Long.valueOf(target.getIdType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null routes to deleteIdType rather than unboxing.
                        target.deleteIdType();
                        return;
                    }
                    // Unboxes the Long and stores it.
                    target.setIdType( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _idType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Same non-negative bounds as the other id fields, so values from 0 up to 4294967295
            // pass.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _idType2
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idType2", "idType2", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for idType2, same long pattern as idType.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Null return keeps an unset idType2 distinct from a stored 0.
                if (!target.hasIdType2()) { return null; }
                return java.lang.Long.valueOf(target.getIdType2());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears idType2 through its delete method.
                        target.deleteIdType2();
                        return;
                    }
                    // The value must be a Long.
                    target.setIdType2( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _idType2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Negative values fail; the upper bound matches idType.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _idType3
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idType3", "idType3", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for idType3, the third long type field with the same handling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Returns null until a value is present, as the has method reports.
                if (!target.hasIdType3()) { return null; }
                return java.lang.Long.valueOf(target.getIdType3());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null deletes idType3 rather than storing 0.
                        target.deleteIdType3();
                        return;
                    }
                    // The value must be a Long.
                    target.setIdType3( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _idType3
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Same bounds as idType and idType2, so all three type ids accept exactly the same
            // values.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _typeKind
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_typeKind", "typeKind", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for typeKind, stored as an int.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Null when hasTypeKind() is false, a boxed Integer otherwise.
                if (!target.hasTypeKind()) { return null; }
                return java.lang.Integer.valueOf(target.getTypeKind());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears typeKind through its delete method.
                        target.deleteTypeKind();
                        return;
                    }
                    // The value must be an Integer.
                    target.setTypeKind( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _typeKind
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Full int range again, so no int value is rejected by this range check.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _wCopyWord
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_wCopyWord", "wCopyWord", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for wCopyWord, the last mapped attribute, stored as an int.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                // Returns null when wCopyWord is unset.
                if (!target.hasWCopyWord()) { return null; }
                return java.lang.Integer.valueOf(target.getWCopyWord());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJCOMEventParam target = (DSOBJCOMEventParam) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears wCopyWord rather than storing 0.
                        target.deleteWCopyWord();
                        return;
                    }
                    // The value must be an Integer; other boxed types throw and are rewrapped.
                    target.setWCopyWord( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _wCopyWord
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Full int range, matching wEvent and typeKind.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        // No element descriptors follow, so instances map to an element that carries only these
        // nine attributes.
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
        // Null means this descriptor specifies no access mode of its own.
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
        // Nothing in this class assigns _identity, so this returns null and the class has no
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
        // The handlers above cast their target to this same class, so the two must stay in step.
        return DSOBJCOMEventParam.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // Nothing assigns _nsPrefix, so this returns null and the descriptor fixes no prefix.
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
        // Returns the URI assigned in the constructor.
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
        // The descriptor serves as its own type validator, so validating an instance uses the
        // field validators registered in the constructor.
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
        // Returns the element name assigned in the constructor.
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
        // Always true here, as set in the constructor.
        return _elementDefinition;
    }

}
