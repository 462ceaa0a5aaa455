/*
 * Describes to Castor XML how a FDARadioButtonControl maps to and from an element named
 * FDARadioButtonControl, adding three attributes to the base control descriptor. Two of them are
 * enum-typed, CompareStyle and ControlType, and the third, ControlValue, is an optional long. The
 * constructor registers each attribute as a field descriptor, together with a handler that reads
 * and writes through the object's accessors and a validator. Castor then reads the class, element
 * name and namespace from the getters, and getValidator returns the descriptor itself for checking
 * instances. Fields are set once in the constructor and only read afterwards.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

/**
 * Class FDARadioButtonControlDescriptor.
 */
public class FDARadioButtonControlDescriptor extends FDAControlBaseDescriptor {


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

    public FDARadioButtonControlDescriptor() {
        super();
        // Records FDAControlBaseDescriptor as the extended type without copying its field
        // descriptors into this descriptor's own list.
        setExtendsWithoutFlatten(new FDAControlBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDARadioButtonControl";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are reused for each attribute, so every block must finish configuring desc
        // before the next block reassigns it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _compareStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CompareStyleType.class, "_compareStyle", "CompareStyle", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the enum value as immutable, so it is replaced as a whole rather than changed in
        // place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // The cast is outside any try, so passing any other object type throws
                // ClassCastException to the caller.
                FDARadioButtonControl target = (FDARadioButtonControl) object;
                return target.getCompareStyle();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDARadioButtonControl target = (FDARadioButtonControl) object;
                    // A value of the wrong type fails the cast, and the catch rethrows it as
                    // IllegalStateException carrying only the original exception's toString text.
                    target.setCompareStyle( (CompareStyleType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null means the handler never creates an object for this field, because
                // the attribute holds a plain value.
                return null;
            }
        };
        // The EnumFieldHandler converts the attribute text to and from CompareStyleType values and
        // hands the get and set to the inner handler; desc gets the wrapper.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(CompareStyleType.class, handler);
        desc.setSchemaType("CompareStyleType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _compareStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator has no type validator attached, so no range or pattern is checked for the
        // enum.
        desc.setValidator(fieldValidator);

        //-- _controlType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAControlBaseType.class, "_controlType", "ControlType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDARadioButtonControl target = (FDARadioButtonControl) object;
                return target.getControlType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDARadioButtonControl target = (FDARadioButtonControl) object;
                    target.setControlType( (FDAControlBaseType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Uses the same wrapping as CompareStyle, here converting to and from FDAControlBaseType.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAControlBaseType.class, handler);
        desc.setSchemaType("FDAControlBaseType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _controlValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_controlValue", "ControlValue", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                FDARadioButtonControl target = (FDARadioButtonControl) object;
                // A primitive long cannot be null, so when the has flag is false this returns null
                // to mean "no value" instead of reporting 0L.
                if (!target.hasControlValue()) { return null; }
                return java.lang.Long.valueOf(target.getControlValue());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDARadioButtonControl target = (FDARadioButtonControl) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the field through the delete method, which resets
                        // its has flag.
                        target.deleteControlValue();
                        return;
                    }
                    // Unboxes the value, so a Long of 7 becomes setControlValue(7L).
                    target.setControlValue( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _controlValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // No minimum or maximum is set, so the range is that of the long type itself.
            fieldValidator.setValidator(typeValidator);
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
        if (_identity == null) {
            // _identity is never assigned in this class, so the base descriptor's identity is
            // always returned.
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
        return FDARadioButtonControl.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // The constructor never assigns _nsPrefix, so this returns null.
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
        // Returns the descriptor itself, so instance checks run through the field validators
        // registered in the constructor.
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
