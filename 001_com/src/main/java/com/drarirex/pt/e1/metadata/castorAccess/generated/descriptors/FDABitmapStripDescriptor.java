package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;

public class FDABitmapStripDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Nothing in this class assigns it, so getNameSpacePrefix returns null.
     */
    private String _nsPrefix;

    private String _nsURI;

    private String _xmlName;

    private boolean _elementDefinition;

    /**
     * Nothing here assigns it, and with no parent descriptor getIdentity returns this null
     * directly.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public FDABitmapStripDescriptor()
    {
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDABitmapStrip";
        _elementDefinition = true;

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;
        //-- initialize attribute descriptors

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler xmlHandler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator2 = null;

        //-- _bitmapStripId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "bitmapStripId", "BitmapStripId", org.exolab.castor.xml.NodeType.Attribute);
        // Marks BitmapStripId as mandatory; the validator below also sets minOccurs to 1 for the
        // same field.
        desc.setRequired(true);
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDABitmapStrip target = (FDABitmapStrip) object;
                // If the id was never set, null is returned rather than 0, so a missing required
                // id can be detected instead of being written as 0.
                if(!target.hasBitmapStripId())
                    return null;
                return new Integer(target.getBitmapStripId());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDABitmapStrip target = (FDABitmapStrip) object;
                    // ignore null values for non optional primitives
                    if (value == null) {
                        // Unlike the optional fields, a null value is ignored here: the id keeps
                        // its current value and no delete method is called.
                        return;
                    }
                    // Unboxes the Integer. A non-Integer value throws ClassCastException, which
                    // the catch rethrows as IllegalStateException.
                    target.setBitmapStripId( ((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(xmlHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _bitmapStripId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 1, validation fails when BitmapStripId is absent.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator5;
            typeValidator5 = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator5);
            // Bounds 0 to 65535 (2^16 - 1) are the unsigned 16-bit range held in an int. For
            // example, 65535 passes and 65536 fails.
            typeValidator5.setMinInclusive(0);
            typeValidator5.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);
        //-- _bitmapStripFileName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "bitmapStripFileName", "BitmapStripFileName", org.exolab.castor.xml.NodeType.Attribute);
        // String values are flagged immutable, so the field is handled as a whole value.
        desc.setImmutable(true);
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                // Returns the string as stored, which may be null; no has check is needed for an
                // object field.
                return ((FDABitmapStrip) object).getBitmapStripFileName();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDABitmapStrip) object).setBitmapStripFileName( (String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(xmlHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _bitmapStripFileName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator6;
            typeValidator6 = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator6);
            // Whitespace is kept as written, not collapsed or trimmed, before the length checks
            // are applied.
            typeValidator6.setWhiteSpace("preserve");
            // Length must be between 1 and 30 characters inclusive. For example, "" or a
            // 31-character name fails, while a 30-character name passes.
            typeValidator6.setMaxLength(30);
            typeValidator6.setMinLength(1);
        }
        desc.setValidator(fieldValidator);
        //-- _imageCount
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Short.TYPE, "imageCount", "ImageCount", org.exolab.castor.xml.NodeType.Attribute);
        // ImageCount is an optional primitive short, so its presence is tracked through
        // hasImageCount and deleteImageCount.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDABitmapStrip target = (FDABitmapStrip) object;
                // An unset count is reported as null rather than as 0.
                if(!target.hasImageCount())
                    return null;
                return new Short(target.getImageCount());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDABitmapStrip target = (FDABitmapStrip) object;
                    // if null, use delete method for optional primitives
                    if (value == null) {
                        // A null value clears the count through deleteImageCount instead of
                        // storing 0.
                        target.deleteImageCount();
                        return;
                    }
                    target.setImageCount( ((Short) value).shortValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(xmlHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _imageCount
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator7;
            typeValidator7 = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator7);
            // These bounds are the full range of a Java short, so any value that parses as a short
            // passes. Only the parse step can reject a value, for example 32768.
            typeValidator7.setMinInclusive((short)-32768);
            typeValidator7.setMaxInclusive((short)32767);
        }
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Returns _identity as is, which stays null in this class; unlike the control descriptors,
        // there is no fallback to a parent.
        return _identity;
    }

    public Class getJavaClass()
    {
        // Class that Castor creates and fills when it reads an FDABitmapStrip element.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip.class;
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
        // The descriptor acts as its own TypeValidator, so validating an FDABitmapStrip runs the
        // three field validators built in the constructor, including the minOccurs check on
        // BitmapStripId.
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
