/*
 * Describes to the Castor XML framework how a FDAGridControl object maps to and from an XML
 * element named FDAGridControl, adding five attributes to what the base control descriptor
 * supplies. The constructor handles the attributes one after another. For each it builds a field
 * descriptor that names the Java field and the XML attribute, an anonymous handler that reads and
 * writes the value through the object's accessors, and a validator, then registers it. Castor
 * later calls the getters here to learn the Java class, element name and namespace, and calls
 * getValidator to check an instance. All state is set once in the constructor and only read
 * afterwards, so the descriptor must be fully built before Castor uses it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType;

/**
 * Class FDAGridControlDescriptor.
 */
public class FDAGridControlDescriptor extends FDAControlBaseDescriptor {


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

    public FDAGridControlDescriptor() {
        super();
        // Records FDAControlBaseDescriptor as the type this one extends, without copying
        // (flattening) the base's field descriptors into this descriptor's own list.
        setExtendsWithoutFlatten(new FDAControlBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDAGridControl";
        // Only isElementDefinition reads this flag, and nothing after the constructor changes it.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every attribute below, so each block must finish
        // configuring desc before the next block reassigns it; setValidator still works after
        // addFieldDescriptor because it changes the same registered object.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _businessViewName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_businessViewName", "BusinessViewName", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String value as immutable, so it is replaced as a whole rather than changed in
        // place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // Called while marshalling with the object being written; the cast is outside any
                // try, so a non-FDAGridControl argument throws ClassCastException straight to the
                // caller.
                FDAGridControl target = (FDAGridControl) object;
                return target.getBusinessViewName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure while setting, such as a value that is not a String, is rethrown as
                // IllegalStateException; only the original exception's toString text is kept, not
                // the exception as cause.
                try {
                    FDAGridControl target = (FDAGridControl) object;
                    target.setBusinessViewName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null means this handler never creates an object for the field, because
                // the attribute holds a plain value rather than a child object.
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
            // "preserve" keeps the attribute text's whitespace exactly as written instead of
            // replacing or collapsing it, so " A  B " stays unchanged.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _numberJoinColumns
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_numberJoinColumns", "NumberJoinColumns", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAGridControl target = (FDAGridControl) object;
                // A primitive short cannot be null, so the has flag records whether a value was
                // ever set; when it is false this returns null to mean "no value", so an unset
                // default of 0 is not reported as a real 0.
                if (!target.hasNumberJoinColumns()) { return null; }
                return java.lang.Short.valueOf(target.getNumberJoinColumns());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAGridControl target = (FDAGridControl) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the field through the delete method, which resets
                        // its has flag instead of storing a number.
                        target.deleteNumberJoinColumns();
                        return;
                    }
                    // Unboxes the value, so a Short of 12 becomes setNumberJoinColumns(12); a
                    // value of another type throws ClassCastException, which the catch turns into
                    // IllegalStateException.
                    target.setNumberJoinColumns( ((java.lang.Short) value).shortValue());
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

        //-- validation code for: _numberJoinColumns
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Short.MIN_VALUE and Short.MAX_VALUE, so every value that fits in
            // a short, such as -5 or 120, passes the range check.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _HTMLGridRowCount
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_HTMLGridRowCount", "HTMLGridRowCount", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAGridControl target = (FDAGridControl) object;
                // Uses the same optional-primitive pattern as NumberJoinColumns, with an int and
                // the hasHTMLGridRowCount flag.
                if (!target.hasHTMLGridRowCount()) { return null; }
                return java.lang.Integer.valueOf(target.getHTMLGridRowCount());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAGridControl target = (FDAGridControl) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteHTMLGridRowCount();
                        return;
                    }
                    target.setHTMLGridRowCount( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _HTMLGridRowCount
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so the check spans the
            // whole int range.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _alternateGridFormatTextId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_alternateGridFormatTextId", "AlternateGridFormatTextId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAGridControl target = (FDAGridControl) object;
                // Uses the same optional-primitive pattern with a long; an unset value comes back
                // as null, not 0L.
                if (!target.hasAlternateGridFormatTextId()) { return null; }
                return java.lang.Long.valueOf(target.getAlternateGridFormatTextId());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAGridControl target = (FDAGridControl) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteAlternateGridFormatTextId();
                        return;
                    }
                    target.setAlternateGridFormatTextId( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _alternateGridFormatTextId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // No minimum or maximum is set on this LongValidator, so it imposes no range beyond
            // the long type itself.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _controlType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAGridControlControlTypeType.class, "_controlType", "ControlType", org.exolab.castor.xml.NodeType.Attribute);
        // As with BusinessViewName, the enum value is marked immutable.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDAGridControl target = (FDAGridControl) object;
                return target.getControlType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAGridControl target = (FDAGridControl) object;
                    target.setControlType( (FDAGridControlControlTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the plain handler in an EnumFieldHandler that converts between the attribute text
        // and FDAGridControlControlTypeType values and hands the actual get and set to the inner
        // handler; desc receives the wrapper, not the inner handler.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAGridControlControlTypeType.class, handler);
        desc.setSchemaType("FDAGridControlControlTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This FieldValidator has no type validator attached, unlike the string and numeric
        // attributes above.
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
        // Null means this descriptor names no access mode of its own.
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
        // _identity is never assigned in this class, so this branch always applies and returns the
        // base descriptor's identity.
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
        return FDAGridControl.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is not assigned in the constructor, so this returns null and this descriptor
        // fixes no prefix.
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
        // The descriptor itself acts as the type validator, so checking a FDAGridControl uses
        // these field descriptors and the validators attached to them in the constructor.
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
        // Returns the true value set in the constructor.
        return _elementDefinition;
    }

}
