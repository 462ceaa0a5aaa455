/*
 * Tells Castor how to map GBRINVOKE objects to the GBRINVOKE element of the v1.0 metadata
 * namespace, building a descriptor, a handler and a validator for each property. Two attributes
 * are registered: an optional int wFlags and a String szMethodName. Two element fields follow in
 * sequence order. The first is a DSOBJ marked as a container, whose own fields are described by a
 * DSOBJDescriptor and handled as content of the GBRINVOKE element. The second is a repeating list
 * of JdeDispParam children, which the handler appends one at a time. The remaining getters return
 * the fixed name, namespace and Java class set in the constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam;

/**
 * Class GBRINVOKEDescriptor.
 */
public class GBRINVOKEDescriptor extends GBRRecordBaseDescriptor {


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

    public GBRINVOKEDescriptor() {
        super();
        // Records GBRRecordBaseDescriptor as the extended descriptor, without flattening its
        // fields into this one.
        setExtendsWithoutFlatten(new GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRINVOKE";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reassigned for each property in turn. Each validator must be
        // attached before desc moves on to the next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _wFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_wFlags", "wFlags", org.exolab.castor.xml.NodeType.Attribute);
        // wFlags is an optional int. getValue returns null when hasWFlags is false, so the
        // attribute is left out. setValue with null calls deleteWFlags and returns before the
        // unboxing, which would throw on null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINVOKE target = (GBRINVOKE) object;
                if (!target.hasWFlags()) { return null; }
                return java.lang.Integer.valueOf(target.getWFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINVOKE target = (GBRINVOKE) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteWFlags();
                        return;
                    }
                    // A value that is not an Integer fails the cast, and the catch rethrows the
                    // error as IllegalStateException.
                    target.setWFlags( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _wFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that fits in
            // an int passes the range check; for example, both -1 and 2147483647 pass.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _szMethodName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szMethodName", "szMethodName", org.exolab.castor.xml.NodeType.Attribute);
        // szMethodName uses the same String attribute pattern as above: an immutable value,
        // preserved whitespace, and setter failures rethrown as IllegalStateException.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINVOKE target = (GBRINVOKE) object;
                return target.getSzMethodName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINVOKE target = (GBRINVOKE) object;
                    target.setSzMethodName( (java.lang.String) value);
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

        //-- validation code for: _szMethodName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _DSOBJ
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJ.class, "_DSOBJ", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The XML name passed above is a placeholder. setContainer(true), set below, makes DSOBJ a
        // container, so its contents are handled as part of the GBRINVOKE element and not inside
        // an element with that name.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINVOKE target = (GBRINVOKE) object;
                return target.getDSOBJ();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINVOKE target = (GBRINVOKE) object;
                    target.setDSOBJ( (DSOBJ) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // newInstance supplies an empty DSOBJ for Castor to fill in while unmarshalling.
                return new DSOBJ();
            }
        };
        desc.setSchemaType("DSOBJ");
        desc.setHandler(handler);
        desc.setContainer(true);
        // Gives the container field the descriptor for DSOBJ's own fields directly; the container
        // handling uses it to read and write those fields.
        desc.setClassDescriptor(new DSOBJDescriptor());
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // This is added to the sequence before the JdeDispParam list, so that is the order in
        // which the two are expected.
        addSequenceElement(desc);

        //-- validation code for: _DSOBJ
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _jdeDispParamList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(JdeDispParam.class, "_jdeDispParamList", "JdeDispParam", org.exolab.castor.xml.NodeType.Element);
        // getValue returns whatever getJdeDispParam gives for the whole field, but setValue adds
        // one item per call. Castor calls setValue once for each JdeDispParam child, so three
        // children produce three addJdeDispParam calls in document order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINVOKE target = (GBRINVOKE) object;
                return target.getJdeDispParam();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINVOKE target = (GBRINVOKE) object;
                    target.addJdeDispParam( (JdeDispParam) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // resetValue empties the list through removeAllJdeDispParam. Because setValue only
            // appends, earlier items would otherwise stay in place.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    GBRINVOKE target = (GBRINVOKE) object;
                    target.removeAllJdeDispParam();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new JdeDispParam();
            }
        };
        // The schema type list, the component type JdeDispParam and the multivalued flag below
        // together make this one field accept repeated child elements.
        desc.setSchemaType("list");
        desc.setComponentType("JdeDispParam");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        //-- validation code for: _jdeDispParamList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // MinOccurs 0 makes the list optional, so a GBRINVOKE with no JdeDispParam children still
        // validates. No maximum is set.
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
        // Null means no access mode is specified for this class.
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
        // _identity is private and never assigned in this class, so this always returns the
        // superclass's identity.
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
        return GBRINVOKE.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // No prefix is assigned anywhere in this class, so this returns null.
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
        // The descriptor itself acts as the TypeValidator for GBRINVOKE instances.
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
