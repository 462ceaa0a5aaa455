package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;

public class FDABitmapControlDescriptor extends FDAControlBaseDescriptor
{
    /**
     * Nothing in this class assigns it, so getNameSpacePrefix returns null.
     */
    private String _nsPrefix;

    private String _nsURI;

    private String _xmlName;

    private boolean _elementDefinition;

    /**
     * Stays null in this class, so getIdentity defers to the base descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public FDABitmapControlDescriptor()
    {
        super();
        // Makes a new FDAControlBaseDescriptor the parent of this one without copying its field
        // descriptors in.
        setExtendsWithoutFlatten(new FDAControlBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDABitmapControl";
        _elementDefinition = true;

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;
        //-- initialize attribute descriptors

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler xmlHandler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator2 = null;

        //-- _controlType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.class, "controlType", "ControlType", org.exolab.castor.xml.NodeType.Attribute);
        // Moves the enum object itself; text conversion happens in the EnumFieldHandler that wraps
        // this handler.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                return ((FDABitmapControl) object).getControlType();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDABitmapControl) object).setControlType((com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType) value);
                } catch (Exception ex) {
                    // Setter failures, including a wrong value type, are rethrown as
                    // IllegalStateException carrying only the original exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        // desc receives this enum wrapper rather than the raw handler, so attribute text is turned
        // into an FDAControlBaseType on read and back into text on write.
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.class, xmlHandler);
        desc.setImmutable(true);
        desc.setSchemaType("FDAControlBaseType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Empty FieldValidator: ControlType stays optional and no range or type check is added.
        desc.setValidator(fieldValidator);

        //-- _bitmapFileName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "bitmapFileName", "BitmapFileName", org.exolab.castor.xml.NodeType.Attribute);
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDABitmapControl target = (FDABitmapControl) object;
                // When the field is unset, null is returned, which reads as an absent attribute
                // rather than 0.
                if(!target.hasBitmapFileName())
                    return null;
                return new Long(target.getBitmapFileName());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDABitmapControl target = (FDABitmapControl) object;
                    // if null, use delete method for optional primitives
                    if (value == null) {
                        // A null value clears the field through deleteBitmapFileName instead of
                        // storing 0.
                        target.deleteBitmapFileName();
                        return;
                    }
                    // Unboxes the value. A non-Long throws ClassCastException, which is rethrown
                    // as IllegalStateException.
                    target.setBitmapFileName( ((Long) value).longValue());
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

        //-- validation code for: _bitmapFileName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator3;
            typeValidator3 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator3);
            // Allowed range is 0 to 4294967295 (2^32 - 1). For example, 4294967296 or -1 fails
            // validation.
            typeValidator3.setMinInclusive(0L);
            typeValidator3.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned, so the base descriptor's identity is returned.
        return _identity == null ? super.getIdentity() : _identity;
    }

    public Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl.class;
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
        // The descriptor doubles as the TypeValidator, so validating an FDABitmapControl runs the
        // field validators added in the constructor.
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
