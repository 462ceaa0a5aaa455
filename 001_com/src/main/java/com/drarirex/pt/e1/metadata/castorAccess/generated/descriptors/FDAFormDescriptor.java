/*
 * Describes to the Castor XML framework how an FDAForm maps onto an element named FDAForm whose
 * data is carried only in attributes. There are two strings, one enum, several optional longs and
 * two optional ints. The constructor builds each attribute descriptor in a fixed pattern: create
 * the descriptor, attach a handler that bridges Castor's boxed values to FDAForm's typed getters
 * and setters, set the schema type, register it, then attach a validator. Optional numeric
 * attributes use the object's has-flag and delete methods, so an unset number is left out of the
 * XML instead of being written as zero. The overridden getters give Castor the element name,
 * namespace, Java class and identity it needs when reading and writing.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAFormFormTypeType;

/**
 * Class FDAFormDescriptor.
 */
public class FDAFormDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public FDAFormDescriptor() {
        super();
        // Unlike the edit-control descriptor, this one extends XMLClassDescriptorImpl directly and
        // links no parent descriptor, so every attribute Castor knows for FDAForm is registered in
        // this constructor.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDAForm";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // Shared scratch variables for the repeated blocks below. Each block overwrites them, so
        // every descriptor and validator must be attached before the next block starts.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _formName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formName", "FormName", org.exolab.castor.xml.NodeType.Attribute);
        // String attributes are marked immutable: a new value replaces the old one instead of
        // being changed in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                // The name is returned as is. A null result means there is no value to write for
                // FormName.
                return target.getFormName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // A value that is not a String raises ClassCastException here, which the catch
                    // turns into IllegalStateException with only the message text.
                    target.setFormName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes never need a child object built, so newInstance has nothing to
                // return.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registration order sets the order in which these attribute descriptors are kept on this
        // class descriptor.
        addFieldDescriptor(desc);

        //-- validation code for: _formName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // "preserve" keeps whitespace inside the name exactly as read, with no collapsing or
            // replacing of tabs and newlines.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _businessViewName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_businessViewName", "BusinessViewName", org.exolab.castor.xml.NodeType.Attribute);
        // BusinessViewName repeats the FormName setup: an immutable string, its own getter and
        // setter, and whitespace preserved.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                return target.getBusinessViewName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    target.setBusinessViewName( (java.lang.String) value);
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

        //-- validation code for: _businessViewName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // As with FormName, a value such as "  A  B " keeps its leading, inner and trailing
            // spaces.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _formType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAFormFormTypeType.class, "_formType", "FormType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                return target.getFormType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    target.setFormType( (FDAFormFormTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The enum wrapper converts the attribute text to an FDAFormFormTypeType constant before
        // the inner setValue casts it, and converts the constant back to text after getValue.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAFormFormTypeType.class, handler);
        desc.setSchemaType("FDAFormFormTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _formType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached for FormType. Only the enum conversion limits which values
        // are accepted.
        desc.setValidator(fieldValidator);

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_width", "Width", org.exolab.castor.xml.NodeType.Attribute);
        // Width is held as a primitive long, so FDAForm tracks a separate has-flag. This handler
        // is the pattern for every optional long attribute that follows.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                // For example, with width never set this returns null and Width is omitted. After
                // setWidth(640) it returns Long 640, written as "640".
                if (!target.hasWidth()) { return null; }
                return java.lang.Long.valueOf(target.getWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the flag rather than storing 0, so a width of 0 and
                        // an absent width stay distinct.
                        target.deleteWidth();
                        return;
                    }
                    // Castor supplies a boxed Long matching the descriptor type long.class. Long
                    // 640 becomes setWidth(640), and anything else fails the cast and is rethrown
                    // as IllegalStateException.
                    target.setWidth( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _width
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // The LongValidator has no bounds set, so any long parsed from the text passes.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _height
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_height", "Height", org.exolab.castor.xml.NodeType.Attribute);
        // Height uses the same has-flag, null-on-unset and delete-on-null scheme as Width.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasHeight()) { return null; }
                return java.lang.Long.valueOf(target.getHeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteHeight();
                        return;
                    }
                    target.setHeight( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _height
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _GUIStyleFlag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_GUIStyleFlag", "GUIStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        // GUIStyleFlag is another optional long. If unset, the attribute does not appear, and
        // reading a missing attribute leaves the flag cleared.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasGUIStyleFlag()) { return null; }
                return java.lang.Long.valueOf(target.getGUIStyleFlag());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Deleting here keeps hasGUIStyleFlag() false, so the next getValue
                        // returns null again.
                        target.deleteGUIStyleFlag();
                        return;
                    }
                    target.setGUIStyleFlag( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _GUIStyleFlag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _formTitleId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_formTitleId", "FormTitleId", org.exolab.castor.xml.NodeType.Attribute);
        // FormTitleId follows the optional-long pattern. A stored 0 is still written as "0"
        // because only the has-flag decides whether the attribute appears.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasFormTitleId()) { return null; }
                return java.lang.Long.valueOf(target.getFormTitleId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFormTitleId();
                        return;
                    }
                    target.setFormTitleId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _formTitleId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _nextObjectId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_nextObjectId", "NextObjectId", org.exolab.castor.xml.NodeType.Attribute);
        // NextObjectId is another optional long with the same read and write handling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasNextObjectId()) { return null; }
                return java.lang.Long.valueOf(target.getNextObjectId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteNextObjectId();
                        return;
                    }
                    target.setNextObjectId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _nextObjectId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _formGuideHeight
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_formGuideHeight", "FormGuideHeight", org.exolab.castor.xml.NodeType.Attribute);
        // FormGuideHeight is declared as int.class rather than long.class, so the boxed values
        // exchanged with Castor are Integer, not Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasFormGuideHeight()) { return null; }
                // Boxes the int as Integer to match the descriptor's declared type. Returning a
                // Long here would not match the int schema type.
                return java.lang.Integer.valueOf(target.getFormGuideHeight());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFormGuideHeight();
                        return;
                    }
                    // The cast expects an Integer. A Long value would throw ClassCastException,
                    // which is wrapped as IllegalStateException.
                    target.setFormGuideHeight( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _formGuideHeight
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds are Integer.MIN_VALUE through Integer.MAX_VALUE, the full int range. Any
            // value that already parsed as an int, such as -5 or 2147483647, passes this check.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _formGuideWidth
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_formGuideWidth", "FormGuideWidth", org.exolab.castor.xml.NodeType.Attribute);
        // FormGuideWidth mirrors FormGuideHeight: an optional int with a has-flag, boxed as
        // Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasFormGuideWidth()) { return null; }
                return java.lang.Integer.valueOf(target.getFormGuideWidth());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFormGuideWidth();
                        return;
                    }
                    target.setFormGuideWidth( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _formGuideWidth
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The same full-int-range bounds as FormGuideHeight, so only text that is not an int
            // is rejected.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _CGStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_CGStyle", "CGStyle", org.exolab.castor.xml.NodeType.Attribute);
        // CGStyle is the last attribute and follows the optional-long pattern, returning null when
        // hasCGStyle() is false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAForm target = (FDAForm) object;
                if (!target.hasCGStyle()) { return null; }
                return java.lang.Long.valueOf(target.getCGStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAForm target = (FDAForm) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the CGStyle flag instead of storing 0.
                        target.deleteCGStyle();
                        return;
                    }
                    target.setCGStyle( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _CGStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // CGStyle is the last descriptor registered. Since no element descriptors follow, FDAForm
        // has no child elements under this mapping, even though the compositor is set to sequence.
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
        // Null means this class declares no access mode of its own.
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
        // Nothing in this class assigns _identity and no parent descriptor is linked, so this
        // returns null and FDAForm has no identity field.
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
        return FDAForm.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this returns null and no namespace prefix is set
        // for FDAForm.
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
        // The URI set in the constructor, used both when writing and when matching incoming
        // FDAForm elements.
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
        // Returning the descriptor itself means validating an FDAForm runs the per-attribute
        // validators registered above.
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
        // True, as set in the constructor, so FDAForm may appear as a top-level element under its
        // own name.
        return _elementDefinition;
    }

}
