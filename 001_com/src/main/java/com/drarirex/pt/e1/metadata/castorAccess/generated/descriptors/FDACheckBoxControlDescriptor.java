package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;

public class FDACheckBoxControlDescriptor extends FDAControlBaseDescriptor
{
    /**
     * Nothing in this class assigns it, so getNameSpacePrefix returns null.
     */
    private String _nsPrefix;

    private String _nsURI;

    private String _xmlName;

    private boolean _elementDefinition;

    /**
     * Stays null in this class, so getIdentity falls back to the parent descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public FDACheckBoxControlDescriptor()
    {
        super();
        // Makes a new FDAControlBaseDescriptor the parent of this one without copying (flattening)
        // its field descriptors in; this happens before any field is added.
        setExtendsWithoutFlatten(new FDAControlBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDACheckBoxControl";
        _elementDefinition = true;

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;
        //-- initialize attribute descriptors

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler xmlHandler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator2 = null;

        //-- _checkedCompareStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType.class, "checkedCompareStyle", "CheckedCompareStyle", org.exolab.castor.xml.NodeType.Attribute);
        // Raw accessor that passes the CompareStyleType object itself; the EnumFieldHandler below
        // converts it to and from attribute text.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                return ((FDACheckBoxControl) object).getCheckedCompareStyle();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDACheckBoxControl) object).setCheckedCompareStyle((com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType) value);
                } catch (Exception ex) {
                    // Setter failures, such as a value that is not a CompareStyleType, surface as
                    // IllegalStateException with only the original exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because the value comes from attribute text, so no object is created
            // through this handler.
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        // desc is given this wrapper, not xmlHandler, so CheckedCompareStyle text is converted
        // into a CompareStyleType on read.
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType.class, xmlHandler);
        desc.setImmutable(true);
        desc.setSchemaType("CompareStyleType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _checkedCompareStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Empty FieldValidator: the attribute is optional, and no extra type check is added beyond
        // the enum conversion.
        desc.setValidator(fieldValidator);
        //-- _uncheckedCompareStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType.class, "uncheckedCompareStyle", "UncheckedCompareStyle", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern as CheckedCompareStyle, but bound to the separate unchecked-state accessors
        // of FDACheckBoxControl.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                return ((FDACheckBoxControl) object).getUncheckedCompareStyle();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDACheckBoxControl) object).setUncheckedCompareStyle((com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        // A new wrapper is built for each enum field because each one wraps a different raw
        // handler; reusing the earlier one would route reads to CheckedCompareStyle.
        enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType.class, xmlHandler);
        desc.setImmutable(true);
        desc.setSchemaType("CompareStyleType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _uncheckedCompareStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _controlType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.class, "controlType", "ControlType", org.exolab.castor.xml.NodeType.Attribute);
        // ControlType handler, bound to FDACheckBoxControl's own getControlType and
        // setControlType.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                return ((FDACheckBoxControl) object).getControlType();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDACheckBoxControl) object).setControlType((com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        // Reassigned again, this time for FDAControlBaseType rather than CompareStyleType, so
        // ControlType text maps to the base control enum.
        enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.class, xmlHandler);
        desc.setImmutable(true);
        desc.setSchemaType("FDAControlBaseType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With no minOccurs or type validator, ControlType is optional here.
        desc.setValidator(fieldValidator);

        //-- _controlValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "controlValue", "ControlValue", org.exolab.castor.xml.NodeType.Attribute);
        // ControlValue is an optional primitive long, so its presence is tracked through
        // hasControlValue and deleteControlValue.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDACheckBoxControl target = (FDACheckBoxControl) object;
                // An unset value is reported as null rather than 0, so it reads as an absent
                // attribute.
                if(!target.hasControlValue())
                    return null;
                return new Long(target.getControlValue());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDACheckBoxControl target = (FDACheckBoxControl) object;
                    // if null, use delete method for optional primitives
                    if (value == null) {
                        // A null value clears the field through deleteControlValue instead of
                        // storing 0.
                        target.deleteControlValue();
                        return;
                    }
                    // Unboxes the Long. A non-Long throws ClassCastException, which is rethrown as
                    // IllegalStateException.
                    target.setControlValue( ((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(xmlHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator8;
            typeValidator8 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator8);
            // Range 0 to 4294967295 (2^32 - 1), which is beyond int's maximum of 2147483647 and so
            // needs a long. For example, 4294967295 passes and 4294967296 fails.
            typeValidator8.setMinInclusive(0L);
            typeValidator8.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned here, so the parent descriptor's identity is returned.
        return _identity == null ? super.getIdentity() : _identity;
    }

    public Class getJavaClass()
    {
        // Class that Castor creates and fills when it reads an FDACheckBoxControl element.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl.class;
    }

    public String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor is its own TypeValidator, so validating an FDACheckBoxControl runs the
        // four field validators registered in the constructor.
        return this;
    }

    public String getXMLName()
    {
        return _xmlName;
    }

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
