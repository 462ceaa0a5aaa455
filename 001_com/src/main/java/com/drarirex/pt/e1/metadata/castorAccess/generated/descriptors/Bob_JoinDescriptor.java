/*
 * Describes to the Castor XML framework how a Bob_Join object maps to an element named Bob_Join in
 * the constructor's namespace, carrying eight attributes and no child elements. The constructor
 * builds one field descriptor per attribute. Each descriptor pairs an anonymous handler, which
 * reads and writes the matching property on Bob_Join, with a FieldValidator that checks the
 * attribute's type. Castor calls getValue when marshalling and setValue when unmarshalling. The
 * overridden getters then report the fixed class, XML name and namespace, and hand back this
 * descriptor as the validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;

/**
 * Class Bob_JoinDescriptor.
 */
public class Bob_JoinDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public Bob_JoinDescriptor() {
        // The superclass has to be set up first, because every later addFieldDescriptor call
        // registers into the state that the superclass owns.
        super();
        // Only the class itself gets this namespace; none of the attribute descriptors below call
        // setNameSpaceURI.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "Bob_Join";
        // isElementDefinition reports this flag, and it is fixed at true for every instance.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each attribute. Every block assigns all three again
        // before using them, so nothing carries over from one attribute to the next.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _idFInstance
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idFInstance", "idFInstance", org.exolab.castor.xml.NodeType.Attribute);
        // Converts between the primitive long property and the boxed Long that Castor passes
        // around.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                // The has-check makes an unset property yield null rather than the primitive
                // default of 0.
                if (!target.hasIdFInstance()) { return null; }
                return java.lang.Long.valueOf(target.getIdFInstance());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Returning at once skips the unboxing below, which would throw a
                        // NullPointerException on a null value.
                        target.deleteIdFInstance();
                        return;
                    }
                    // The value must be a Long; any other type throws ClassCastException, which
                    // the catch below wraps.
                    target.setIdFInstance( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Every failure, including a bad cast, becomes an IllegalStateException that
                    // keeps the original exception only as its toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A simple attribute value is built from text and not created as an object, so no
                // instance is supplied here.
                return null;
            }
        };
        // The schema type string names the XML Schema type that this attribute is treated as.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Attributes are only registered here; addSequenceElement is used for elements only, so
        // the sequence compositor does not order these attributes.
        addFieldDescriptor(desc);

        //-- validation code for: _idFInstance
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set, so any value in the long range passes and only the
            // type is checked.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // setRequired is never called for this attribute, so the descriptor does not mark it as
        // required.
        desc.setValidator(fieldValidator);

        //-- _idPInstance
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idPInstance", "idPInstance", org.exolab.castor.xml.NodeType.Attribute);
        // Handles idPInstance the same way as idFInstance: Long boxing, a null result when unset,
        // and a delete call on null input.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                // An unset property gives null here, in the same way as for idFInstance.
                if (!target.hasIdPInstance()) { return null; }
                return java.lang.Long.valueOf(target.getIdPInstance());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteIdPInstance();
                        return;
                    }
                    // The value must be a Long here as well; a Short or String would fail the
                    // cast.
                    target.setIdPInstance( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance factory is needed for this primitive attribute.
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idPInstance
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _chOperator
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_chOperator", "chOperator", org.exolab.castor.xml.NodeType.Attribute);
        // Handles chOperator like the long attributes, but through Short, so the boxed type on
        // both sides must be Short.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                if (!target.hasChOperator()) { return null; }
                // Boxing through Short.valueOf keeps the value type matching the short.class given
                // to the descriptor.
                return java.lang.Short.valueOf(target.getChOperator());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the property instead of reaching the unboxing call.
                        target.deleteChOperator();
                        return;
                    }
                    // A Long or Integer value would throw ClassCastException here, because only a
                    // Short casts.
                    target.setChOperator( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _chOperator
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Short.MIN_VALUE and Short.MAX_VALUE. For example, -32768 and
            // 32767 both pass, so the range check never rejects a stored short.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _chType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_chType", "chType", org.exolab.castor.xml.NodeType.Attribute);
        // chType repeats the chOperator pattern exactly, down to the full-range short bounds.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                if (!target.hasChType()) { return null; }
                // Gives null when chType is unset, so the default 0 is not reported as a real
                // value.
                return java.lang.Short.valueOf(target.getChType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clears chType when unmarshalling passes null.
                        target.deleteChType();
                        return;
                    }
                    target.setChType( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _chType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds again cover the whole short range, so only the type check can fail.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _szFTable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFTable", "szFTable", org.exolab.castor.xml.NodeType.Attribute);
        // The String field is flagged immutable, so its value is replaced as a whole through
        // setValue and never built up in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                // A String needs no has-flag; whatever the getter returns, including null, is
                // passed straight through.
                return target.getSzFTable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // A null value passes the cast and goes straight to the setter, because there
                    // is no delete path for reference types.
                    target.setSzFTable( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is created; the attribute text becomes the String value itself.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szFTable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve whitespace rule keeps spaces, tabs and line breaks in the attribute
            // text exactly as given, with no replacing or collapsing.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szFDict
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFDict", "szFDict", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable like szFTable, so the value is only ever assigned whole.
        desc.setImmutable(true);
        // Maps the szFDict attribute to its String property, with the same pass-through get and
        // set as szFTable.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                return target.getSzFDict();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // A value that is not a String makes the cast throw; the catch below rewraps
                    // it as an IllegalStateException.
                    target.setSzFDict( (java.lang.String) value);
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

        //-- validation code for: _szFDict
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in szFDict is kept exactly as written.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szPTable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szPTable", "szPTable", org.exolab.castor.xml.NodeType.Attribute);
        // Same String handling again, this time for szPTable.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                return target.getSzPTable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // Null is stored as given; there is no separate clearing step.
                    target.setSzPTable( (java.lang.String) value);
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

        //-- validation code for: _szPTable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in szPTable is preserved unchanged.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szPDict
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szPDict", "szPDict", org.exolab.castor.xml.NodeType.Attribute);
        // szPDict is the last attribute registered, with the same immutable String handling.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Bob_Join target = (Bob_Join) object;
                return target.getSzPDict();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Bob_Join target = (Bob_Join) object;
                    // Assigns the cast String, or null, directly.
                    target.setSzPDict( (java.lang.String) value);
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

        //-- validation code for: _szPDict
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        // This is the last descriptor added. No element descriptors follow, so the sequence
        // compositor set at the start has no members and Bob_Join carries attributes only.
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
        // _identity is never assigned, so this always returns null and Bob_Join has no identity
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
        // Ties this descriptor to Bob_Join, whose property accessors the handlers above call.
        return Bob_Join.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so null is returned and no particular prefix is requested.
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
        // Returns the namespace URI set in the constructor.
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
        // The descriptor is its own TypeValidator, so validating a Bob_Join runs the field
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
        // Always returns the Bob_Join name set in the constructor.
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
        // Always true, as set in the constructor.
        return _elementDefinition;
    }

}
