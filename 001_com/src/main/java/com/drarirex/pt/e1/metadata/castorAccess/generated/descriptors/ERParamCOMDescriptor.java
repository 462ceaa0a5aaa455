/*
 * Maps ERParamCOM objects to an ERParamCOM XML element. The element has three attributes: a
 * required unsigned 32-bit idType and two optional booleans, optional and returnValue. It also has
 * one required child element, ERPARAM. The constructor registers a field descriptor for each of
 * these and wires it to an anonymous handler, which converts between ERParamCOM's getters and
 * setters and the boxed values Castor works with, and to a FieldValidator that enforces occurrence
 * and range. The child element is also added to the sequence compositor, and Castor reads the
 * names, namespace and validation back through the getters at the end.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM;

public class ERParamCOMDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
     //--------------------------/
    //- Class/Member Variables -/
   //--------------------------/
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "ERParamCOM";
    private boolean _elementDefinition;
    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    //----------------/
   //- Constructors -/
  //----------------/
    public ERParamCOMDescriptor()
    {
                super();
        // Flags ERParamCOM as a global element definition, which isElementDefinition returns.
        this._elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  temp       = null;
        org.exolab.castor.xml.FieldValidator      fieldValidator   = null;
        org.exolab.castor.xml.XMLFieldHandler     handler      = null;
        // This separate FieldValidator is used only for the ERPARAM child element; the attribute
        // fields reuse fieldValidator.
        org.exolab.castor.xml.FieldValidator      validator    = null;
                //-- initialize attribute descriptors
        org.exolab.castor.xml.validators.LongValidator internalLongValidator  = null;
        
        //-- _idType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Together with setRequired(true) below, this makes idType mandatory.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator temp_validator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(temp_validator);
            internalLongValidator = temp_validator;
            internalLongValidator.setMinInclusive(0L);
            // The range 0 to 4294967295 (2^32 - 1) is the unsigned 32-bit range, which does not
            // fit a Java int and so is held in a long; -1 or 4294967296 fails validation.
            internalLongValidator.setMaxInclusive(4294967295L);
        }
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Long.TYPE, "idType", "idType", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERParamCOM target = (ERParamCOM) object;
                    if(!target.hasIdType()) { return null; }
                    // Boxed as Long to match the Long.TYPE descriptor; it is null when unset, so
                    // the attribute is omitted.
                    return new java.lang.Long(target.getIdType());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERParamCOM target = (ERParamCOM) object;
                        // A null is ignored for this required primitive, leaving any earlier
                        // idType in place.
                        if (value == null) { return; }
                        target.setIdType( ((java.lang.Long)value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            };
        temp.setSchemaType("long");
        temp.setHandler(handler);
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        temp.setValidator(fieldValidator);
        
        //-- _optional
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Only a boolean type check is set here, with no minimum occurrence, so the attribute
            // may be absent.
            org.exolab.castor.xml.validators.BooleanValidator temp_validator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(temp_validator);
        }
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Boolean.TYPE, "optional", "optional", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERParamCOM target = (ERParamCOM) object;
                    // An unset flag gives null, so an absent optional attribute stays absent
                    // instead of being written as false.
                    if(!target.hasOptional()) { return null; }
                    // Returns the shared Boolean constants rather than allocating a new Boolean on
                    // each read.
                    if (target.getOptional()) {
                        return java.lang.Boolean.TRUE;
                    }
                    return java.lang.Boolean.FALSE;
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERParamCOM target = (ERParamCOM) object;
                        // A null clears the value through deleteOptional, so hasOptional becomes
                        // false again; this differs from idType, where a null leaves the field
                        // untouched.
                        if (value == null) { target.deleteOptional(); return; }
                        target.setOptional( ((java.lang.Boolean)value).booleanValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            };
        temp.setSchemaType("boolean");
        temp.setHandler(handler);
        // setRequired is not called here, unlike for idType, so a missing optional attribute is
        // accepted.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        temp.setValidator(fieldValidator);
        
        //-- _returnValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator temp_validator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(temp_validator);
        }
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Boolean.TYPE, "returnValue", "returnValue", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERParamCOM target = (ERParamCOM) object;
                    // returnValue follows the same rule as optional: an unset value reads as null
                    // and is left out of the XML.
                    if(!target.hasReturnValue()) { return null; }
                    if (target.getReturnValue()) {
                        return java.lang.Boolean.TRUE;
                    }
                    return java.lang.Boolean.FALSE;
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERParamCOM target = (ERParamCOM) object;
                        // A null clears returnValue through deleteReturnValue, so a later marshal
                        // omits the attribute.
                        if (value == null) { target.deleteReturnValue(); return; }
                        target.setReturnValue( ((java.lang.Boolean)value).booleanValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            };
        temp.setSchemaType("boolean");
        temp.setHandler(handler);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        temp.setValidator(fieldValidator);
        
                //-- initialize element descriptors
        
        //-- _ERPARAM
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM.class, "ERPARAM", "ERPARAM", org.exolab.castor.xml.NodeType.Element);
        // This handler serves the ERPARAM child element, whose descriptor just above uses the
        // ERPARAM class as its type instead of a primitive.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERParamCOM target = (ERParamCOM) object;
                    // Returns the child object as it is, with no has-check, because an object
                    // field can itself hold null when unset.
                    return target.getERPARAM();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERParamCOM target = (ERParamCOM) object;
                        // The cast has no null check, so a null clears the child, and a value of
                        // any other type raises a ClassCastException that is rethrown as an
                        // IllegalStateException.
                        target.setERPARAM( (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Unlike the attribute handlers, this returns a fresh ERPARAM, giving the
                    // unmarshaller an object to fill from the child element before setValue stores
                    // it.
                    return new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM();
                }
            };
        // The schema type is the fully qualified Java class name of the child type rather than an
        // XML Schema built-in type.
        temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM");
        temp.setHandler(handler);
        // The child element is placed in the same namespace as ERParamCOM itself.
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Adds ERPARAM to the sequence compositor set at the start of the constructor; as the only
        // element, it is both the first and the last in the sequence.
        addSequenceElement(temp);
        
        validator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of one occurrence pairs with setRequired(true), so validation fails when
        // ERPARAM is missing.
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        
    }//-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.ERParamCOMDescriptor()
    //-----------/
   //- Methods -/
  //-----------/
    /**
     * Method getAccessMode
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so no access mode is specified.
        return null;
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode()
    /**
     * Method getIdentity
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Always returns null here, because _identity is never set.
        return _identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity()
    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        // Returns ERParamCOM, the class the handlers cast their object argument to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM.class;
    }//-- java.lang.Class getJavaClass()
    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // Returns null, since no namespace prefix is ever assigned.
        return _nsPrefix;
    }//-- java.lang.String getNameSpacePrefix()
    /**
     * Method getNameSpaceURI
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        // Returns the namespace URI that the ERPARAM child element also uses.
        return _nsURI;
    }//-- java.lang.String getNameSpaceURI()
    /**
     * Method getValidator
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor validates ERParamCOM instances itself, through the field validators
        // registered above.
        return this;
    }//-- org.exolab.castor.xml.TypeValidator getValidator()
    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        // Returns ERParamCOM as the element name for both marshaling and unmarshaling.
        return _xmlName;
    }//-- java.lang.String getXMLName()
    /**
     * Method isElementDefinition
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        // Returns true, as set in the constructor.
        return _elementDefinition;
    }//-- boolean isElementDefinition()
}
