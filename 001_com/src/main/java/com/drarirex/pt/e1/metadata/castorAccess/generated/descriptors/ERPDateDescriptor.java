/*
 * Describes to Castor's XML binding how an ERPDate object maps to an ERPDate element that carries
 * three required integer attributes: Year, Month and Day. The constructor builds one field
 * descriptor per attribute and registers each with the base class. Each descriptor pairs an
 * anonymous handler, which reads and writes the ERPDate object, with a FieldValidator that holds
 * an inclusive integer range. Castor's marshaller and unmarshaller then read the names, namespace
 * and fields back through the getters at the end. Validation runs through the descriptor itself,
 * which getValidator returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate;

public class ERPDateDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
     //--------------------------/
    //- Class/Member Variables -/
   //--------------------------/
    private java.lang.String _nsPrefix;
    /**
     * Namespace URI for the ERPDate element; it ends in erptypes, unlike the URI used by the
     * ERParamCOM and FDAApplication descriptors.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0/erptypes";
    private java.lang.String _xmlName = "ERPDate";
    private boolean _elementDefinition;
    /**
     * Never assigned in this class, so getIdentity returns null and ERPDate has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    //----------------/
   //- Constructors -/
  //----------------/
    public ERPDateDescriptor()
    {
                super();
        // Marks the described type as a global element or one with an anonymous type, which
        // isElementDefinition reports back.
        this._elementDefinition = true;
        // Sets a sequence compositor, under which child elements must appear in the order they are
        // registered; ERPDate registers only attributes, so no sequence element is ever added.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  temp       = null;
        org.exolab.castor.xml.FieldValidator      fieldValidator   = null;
        org.exolab.castor.xml.XMLFieldHandler     handler      = null;
                //-- initialize attribute descriptors
        org.exolab.castor.xml.validators.IntValidator internalIntValidator  = null;
        
        //-- _year
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of one occurrence matches setRequired(true) below, so an ERPDate without a
        // Year attribute fails validation.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator temp_validator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(temp_validator);
            internalIntValidator = temp_validator;
            // Year is accepted only from 1 to 65535 inclusive; 0 or 65536 fails validation.
            internalIntValidator.setMinInclusive(1);
            internalIntValidator.setMaxInclusive(65535);
        }
    // The arguments are the Java type, the Java field name and the XML name, so the int field year
    // is written in XML as the attribute Year.
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Integer.TYPE, "year", "Year", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERPDate target = (ERPDate) object;
                    // hasYear is false when the int was never set, and returning null rather than
                    // 0 keeps an unset year from being marshaled as Year="0".
                    if(!target.hasYear()) { return null; }
                    return new java.lang.Integer(target.getYear());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERPDate target = (ERPDate) object;
                        // A null cannot be stored in the primitive int, so the call returns
                        // without changing anything and any earlier year stays in place.
                        if (value == null) { return; }
                        target.setYear( ((java.lang.Integer)value).intValue());
                    } catch (java.lang.Exception ex) {
                        // Any failure, such as a ClassCastException when value is not an Integer,
                        // is rethrown as an IllegalStateException that carries only the text of
                        // the original exception.
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Returns null because a primitive attribute has no child object for the
                    // unmarshaller to create.
                    return null;
                }
            };
        temp.setSchemaType("int");
        temp.setHandler(handler);
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        // The validator is attached after addFieldDescriptor and still takes effect, because temp
        // is the same descriptor object that was just registered.
        temp.setValidator(fieldValidator);
        
        //-- _month
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator temp_validator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(temp_validator);
            internalIntValidator = temp_validator;
            internalIntValidator.setMinInclusive(1);
            // Month is limited to 1 to 12; 0 or 13 fails validation.
            internalIntValidator.setMaxInclusive(12);
        }
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Integer.TYPE, "month", "Month", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERPDate target = (ERPDate) object;
                    if(!target.hasMonth()) { return null; }
                    return new java.lang.Integer(target.getMonth());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERPDate target = (ERPDate) object;
                        if (value == null) { return; }
                        target.setMonth( ((java.lang.Integer)value).intValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            };
        temp.setSchemaType("int");
        temp.setHandler(handler);
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        temp.setValidator(fieldValidator);
        
        //-- _day
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator temp_validator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(temp_validator);
            internalIntValidator = temp_validator;
            internalIntValidator.setMinInclusive(1);
            // Day is limited to 1 to 31, and each attribute is checked on its own, so Month=2 with
            // Day=31 passes these validators.
            internalIntValidator.setMaxInclusive(31);
        }
    temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl( java.lang.Integer.TYPE, "day", "Day", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    ERPDate target = (ERPDate) object;
                    if(!target.hasDay()) { return null; }
                    return new java.lang.Integer(target.getDay());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        ERPDate target = (ERPDate) object;
                        if (value == null) { return; }
                        target.setDay( ((java.lang.Integer)value).intValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            };
        temp.setSchemaType("int");
        temp.setHandler(handler);
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        temp.setValidator(fieldValidator);
        
    }//-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.ERPDateDescriptor()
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
        // Returns null, so no access mode is given for this class.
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
        return _identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity()
    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        // Ties this descriptor to ERPDate, the class that every handler above casts its object
        // argument to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate.class;
    }//-- java.lang.Class getJavaClass()
    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // _nsPrefix is never assigned, so this returns null and no fixed prefix is requested for
        // the namespace.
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
        // The descriptor serves as its own TypeValidator, so validating an ERPDate goes through
        // the field validators attached in the constructor.
        return this;
    }//-- org.exolab.castor.xml.TypeValidator getValidator()
    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        // Returns ERPDate, the element name used both when writing XML and when matching incoming
        // XML.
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
        return _elementDefinition;
    }//-- boolean isElementDefinition()
}
