/*
 * Tells the Castor XML framework how to read and write GBRINTERFACEVAR objects as the
 * GBRINTERFACEVAR element in the v1.0 metadata namespace. The constructor builds one
 * XMLFieldDescriptorImpl per property. Each descriptor is paired with an anonymous XMLFieldHandler
 * that gets or sets that property on the target object, and with a FieldValidator that checks the
 * value. Five properties map to attributes: three Strings and two optional longs. The long
 * handlers return null when the value is unset, so the attribute is left out. One child element,
 * DSOBJVariable, is also registered as a member of the element sequence. The getters at the end
 * report the fixed name, namespace and Java class set up by the constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;

/**
 * Class GBRINTERFACEVARDescriptor.
 */
public class GBRINTERFACEVARDescriptor extends GBRRecordBaseDescriptor {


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

    public GBRINTERFACEVARDescriptor() {
        super();
        // Records GBRRecordBaseDescriptor as the descriptor this type extends, without flattening.
        // The base record's fields are not copied into this descriptor's own field list.
        setExtendsWithoutFlatten(new GBRRecordBaseDescriptor());
        // getNameSpaceURI and getXMLName return these values; the DSOBJVariable child descriptor
        // below sets the same URI on itself.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRINTERFACEVAR";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every property. Each block below reassigns them,
        // configures the new objects and passes them on through addFieldDescriptor and
        // setValidator before the next block starts.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _szVariableName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szVariableName", "szVariableName", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the String value as immutable, so it is replaced as a whole and never changed in
        // place.
        desc.setImmutable(true);
        // getValue reads szVariableName from the target, and setValue casts the incoming value to
        // String and stores it. Any exception in setValue is rethrown as IllegalStateException
        // whose message is the original exception's toString(). This includes a ClassCastException
        // from a value that is not a String.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                return target.getSzVariableName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    target.setSzVariableName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes hold simple values, so there is no child object to create here; null
                // is returned.
                return null;
            }
        };
        // The schema type "string" matches the String class given to the descriptor; the
        // StringValidator below checks the value itself.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Attributes are only registered as fields. Only element descriptors are also passed to
        // addSequenceElement.
        addFieldDescriptor(desc);

        //-- validation code for: _szVariableName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve whitespace mode keeps the attribute text exactly as written, with no
            // trimming or collapsing of spaces before validation.
            typeValidator.setWhiteSpace("preserve");
        }
        // The validator is attached after addFieldDescriptor. This call must stay before desc is
        // reassigned for the next property, or the validator would land on the wrong field.
        desc.setValidator(fieldValidator);

        //-- _szLibID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szLibID", "szLibID", org.exolab.castor.xml.NodeType.Attribute);
        // szLibID follows the same pattern as szVariableName: an immutable String attribute, a
        // handler that rethrows setter failures as IllegalStateException, and whitespace
        // preserved.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                return target.getSzLibID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    target.setSzLibID( (java.lang.String) value);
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

        //-- validation code for: _szLibID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szIID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szIID", "szIID", org.exolab.castor.xml.NodeType.Attribute);
        // szIID repeats the same String attribute pattern as szLibID.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                return target.getSzIID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    target.setSzIID( (java.lang.String) value);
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

        //-- validation code for: _szIID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _idObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idObject", "idObject", org.exolab.castor.xml.NodeType.Attribute);
        // Unlike the String attributes, this long property is optional. The handler turns an unset
        // value into null, and turns a null value into a deleteIdObject call, so presence is
        // tracked apart from the primitive.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                // The hasIdObject guard matters because a primitive long that was never set would
                // otherwise read as 0. Returning null instead lets the attribute be left out.
                if (!target.hasIdObject()) { return null; }
                // The value is boxed as a Long because the descriptor was declared with long.class
                // and handlers exchange object values.
                return java.lang.Long.valueOf(target.getIdObject());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // deleteIdObject is called instead of storing a number. The return skips
                        // the unboxing below, which would throw a NullPointerException on null.
                        target.deleteIdObject();
                        return;
                    }
                    // A value that is not a Long fails this cast, and the catch rethrows the error
                    // as IllegalStateException.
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
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No minimum or maximum is configured on this LongValidator.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _dwFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_dwFlags", "dwFlags", org.exolab.castor.xml.NodeType.Attribute);
        // dwFlags uses the same optional-long pattern as idObject: getValue gives null when
        // hasDwFlags is false, and a null value leads to deleteDwFlags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                if (!target.hasDwFlags()) { return null; }
                return java.lang.Long.valueOf(target.getDwFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDwFlags();
                        return;
                    }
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
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _DSOBJVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJVariable.class, "_DSOBJVariable", "DSOBJVariable", org.exolab.castor.xml.NodeType.Element);
        // This is the only element field of this class. Unlike the attribute handlers, its
        // newInstance returns a fresh DSOBJVariable, giving Castor an object to fill while it
        // reads the child element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                return target.getDSOBJVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRINTERFACEVAR target = (GBRINTERFACEVAR) object;
                    target.setDSOBJVariable( (DSOBJVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new DSOBJVariable();
            }
        };
        desc.setSchemaType("DSOBJVariable");
        desc.setHandler(handler);
        // Places the DSOBJVariable child in the same namespace URI that the constructor gave the
        // parent element.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // This adds the field to the sequence compositor set earlier, so its position among the
        // child elements is checked.
        addSequenceElement(desc);

        //-- validation code for: _DSOBJVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Unlike the optional list in GBRINVOKEDescriptor, no setMinOccurs call is made here, so
        // this validator keeps its default occurrence settings.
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
        // _identity is private and nothing in this class assigns it, so this always returns the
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
        return GBRINTERFACEVAR.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // Nothing in this class assigns _nsPrefix, so this returns null.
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
        // The descriptor itself acts as the TypeValidator for GBRINTERFACEVAR instances.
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
