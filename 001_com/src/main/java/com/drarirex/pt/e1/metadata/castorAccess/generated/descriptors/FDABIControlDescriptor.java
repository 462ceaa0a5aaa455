package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;

/**
 * Subclasses FDAControlBaseDescriptor, so any descriptor method not overridden below comes from
 * that class.
 */
public class FDABIControlDescriptor extends FDAControlBaseDescriptor
{
    /**
     * Nothing in this class assigns it, so getNameSpacePrefix returns null.
     */
    private String _nsPrefix;

    /**
     * Namespace the element belongs to; set once in the constructor and returned by
     * getNameSpaceURI.
     */
    private String _nsURI;

    private String _xmlName;

    /**
     * Set to true in the constructor; isElementDefinition returns it to mark this class as bound
     * to a declared element.
     */
    private boolean _elementDefinition;

    /**
     * Stays null in this class, so getIdentity falls through to the base descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public FDABIControlDescriptor()
    {
        super();
        // Links a new FDAControlBaseDescriptor as the descriptor this one extends, without copying
        // (flattening) its field descriptors into this one.
        setExtendsWithoutFlatten(new FDAControlBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDABIControl";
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
        // Raw accessor for ControlType that passes the FDAControlBaseType object itself; the
        // EnumFieldHandler built below handles the text form.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                return ((FDABIControl) object).getControlType();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ((FDABIControl) object).setControlType((com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType) value);
                } catch (Exception ex) {
                    // Any failure in the setter, such as a ClassCastException when value is not an
                    // FDAControlBaseType, is rethrown as IllegalStateException with only the
                    // original exception's toString text as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because the attribute value comes from parsed text, so no object is
            // created through this handler.
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        // Wraps the raw handler so the attribute's string value is converted to and from
        // FDAControlBaseType; desc is given this wrapper, not xmlHandler.
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.class, xmlHandler);
        desc.setImmutable(true);
        desc.setSchemaType("FDAControlBaseType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _controlType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // desc still refers to the descriptor just added, so setting the validator after
        // addFieldDescriptor still takes effect. With no minOccurs or type validator set,
        // ControlType is optional and unchecked here.
        desc.setValidator(fieldValidator);

        //-- _pathText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "pathText", "PathText", org.exolab.castor.xml.NodeType.Attribute);
        // PathText is an optional primitive long, so its presence is tracked apart from its value
        // through hasPathText and deletePathText.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDABIControl target = (FDABIControl) object;
                // An unset field is reported as null, which reads as an absent attribute rather
                // than as 0.
                if(!target.hasPathText())
                    return null;
                return new Long(target.getPathText());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDABIControl target = (FDABIControl) object;
                    // if null, use delete method for optional primitives
                    if (value == null) {
                        // A null value calls deletePathText instead of storing 0, so the field is
                        // cleared rather than given a default.
                        target.deletePathText();
                        return;
                    }
                    // Unboxes the Long. Any other type throws ClassCastException, which the catch
                    // below turns into IllegalStateException.
                    target.setPathText( ((Long) value).longValue());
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

        //-- validation code for: _pathText
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator3;
            typeValidator3 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator3);
            // The bounds 0 and 4294967295 (2^32 - 1) span the unsigned 32-bit range, which exceeds
            // int's maximum of 2147483647, hence a long field. For example, 4294967295 passes,
            // while -1 and 4294967296 fail.
            typeValidator3.setMinInclusive(0L);
            typeValidator3.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        //-- _dispTitleText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "dispTitleText", "DispTitleText", org.exolab.castor.xml.NodeType.Attribute);
        // DispTitleText follows the same optional-long pattern as PathText, with its own
        // has/delete methods.
        xmlHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                FDABIControl target = (FDABIControl) object;
                if(!target.hasDispTitleText())
                    return null;
                return new Long(target.getDispTitleText());
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDABIControl target = (FDABIControl) object;
                    // if null, use delete method for optional primitives
                    if (value == null) {
                        // A null value clears the field through deleteDispTitleText instead of
                        // setting 0.
                        target.deleteDispTitleText();
                        return;
                    }
                    target.setDispTitleText( ((Long) value).longValue());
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

        //-- validation code for: _dispTitleText
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator4;
            typeValidator4 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator4);
            // Same unsigned 32-bit bounds as PathText: 0 up to 4294967295 inclusive.
            typeValidator4.setMinInclusive(0L);
            typeValidator4.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
    }

    /**
     * Returns null, so this descriptor sets no access mode of its own.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * _identity is never set here, so the result is whatever identity the base descriptor reports.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity == null ? super.getIdentity() : _identity;
    }

    /**
     * Class that Castor creates and fills when it reads an FDABIControl element.
     */
    public Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl.class;
    }

    public String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return _nsURI;
    }

    /**
     * The descriptor is its own TypeValidator, so validating an FDABIControl runs the field
     * validators registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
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
