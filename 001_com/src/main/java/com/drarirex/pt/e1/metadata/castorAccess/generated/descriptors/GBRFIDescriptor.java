/*
 * Describes to the Castor XML framework how a GBRFI object maps to and from a GBRFI element in the
 * metadata namespace, so Castor can marshal it, unmarshal it and validate it. The constructor
 * builds one field descriptor per attribute and child element, and each pairs a handler, which
 * reads or writes a GBRFI property, with a validator holding that field's schema limits. The
 * attributes versionDesc, applicationName, tmplName, formName and flags are registered first. The
 * VersionObj element and the repeated ERPARAM elements are then added as an ordered sequence. The
 * remaining methods report the described class, XML name, namespace and validator when Castor
 * looks this descriptor up.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;

/**
 * Class GBRFIDescriptor.
 */
public class GBRFIDescriptor extends com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace URI of the GBRFI element; assigned once in the constructor and returned by
     * getNameSpaceURI.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    /**
     * Set to true in the constructor, so isElementDefinition reports GBRFI as an element
     * definition.
     */
    private boolean _elementDefinition;
    /**
     * Not assigned anywhere in this class, so getIdentity falls through to the base descriptor's
     * identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRFIDescriptor() {
        super();
        // Registers GBRRecordBaseDescriptor as the type this one extends without flattening, so
        // the base record fields are not copied into this descriptor's own field list.
        setExtendsWithoutFlatten(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRFI";
        _elementDefinition = true;

        // Child elements must appear in the order they are passed to addSequenceElement below:
        // VersionObj first, then the ERPARAM entries.
        setCompositorAsSequence();
        // These three locals are reused for every field, so each descriptor must get its handler
        // and validator before the next block reassigns fieldDescriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize attribute descriptors

        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            java.lang.String.class, "versionDesc", "versionDesc", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        // Marks the String value as immutable, so on unmarshal it is replaced as a whole rather
        // than changed in place.
        fieldDescriptor.setImmutable(true);
        // Bridges Castor's untyped get and set calls to GBRFI's typed versionDesc accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                // The cast sits outside any try block, so a target that is not a GBRFI throws
                // ClassCastException directly rather than IllegalStateException.
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getVersionDesc();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure here, such as a non-String value causing a ClassCastException, is
                // rethrown as IllegalStateException that keeps only the original exception's text,
                // not the exception as its cause.
                try {
                    GBRFI targetCast = (GBRFI) target;
                    targetCast.setVersionDesc( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returns null because an attribute's String value comes from the attribute text, so
            // there is no object for Castor to create first.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fieldDescriptor.setSchemaType("string");
        fieldDescriptor.setHandler(handler);
        // Single-valued and, unlike applicationName and formName, not marked required, so the
        // versionDesc attribute may be absent.
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _versionDesc
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace is kept exactly as written, so leading or trailing spaces count toward
            // the length limits.
            typeValidator.setWhiteSpace("preserve");
            // Accepts 1 to 40 characters: an empty string fails, and so does a 41-character value.
            typeValidator.setMaxLength(40);
            typeValidator.setMinLength(1);
        }
        // The validator has to be attached now, because the next statement reassigns
        // fieldDescriptor to the applicationName descriptor.
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            java.lang.String.class, "applicationName", "applicationName", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        fieldDescriptor.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getApplicationName();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    targetCast.setApplicationName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fieldDescriptor.setSchemaType("string");
        fieldDescriptor.setHandler(handler);
        // Required attribute: setRequired here, together with setMinOccurs(1) below, makes
        // validation fail when applicationName is missing.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _applicationName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            fieldValidator.setMinOccurs(1);
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
            // Allows 1 to 10 characters; an 11-character application name fails validation.
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            java.lang.String.class, "tmplName", "tmplName", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        fieldDescriptor.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getTmplName();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    targetCast.setTmplName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fieldDescriptor.setSchemaType("string");
        fieldDescriptor.setHandler(handler);
        // tmplName is optional, with neither setRequired nor a minimum occurrence, but when
        // present it must still be 1 to 10 characters.
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _tmplName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            java.lang.String.class, "formName", "formName", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        fieldDescriptor.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getFormName();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    targetCast.setFormName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fieldDescriptor.setSchemaType("string");
        fieldDescriptor.setHandler(handler);
        // formName is required, with the same 1-to-10-character limit as applicationName.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _formName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            fieldValidator.setMinOccurs(1);
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            long.class, "flags", "flags", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        // Not marked immutable, unlike the String attributes above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                // Returns null when hasFlags is false, so an unset flags value is reported as
                // absent rather than as 0.
                if (!targetCast.hasFlags()) return null;
                // Boxed into a Long because the handler exchanges values as Objects.
                return new java.lang.Long(targetCast.getFlags());
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    // A null value clears flags through deleteFlags instead of being unboxed,
                    // which would throw NullPointerException.
                    if (value == null) {
                        targetCast.deleteFlags();
                        return;
                    }
                    // A value that is not a Long fails this cast and surfaces as
                    // IllegalStateException.
                    targetCast.setFlags( ((java.lang.Long)value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fieldDescriptor.setSchemaType("long");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _flags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Allows 0 through 4294967295 (2^32 - 1), the unsigned 32-bit range; -1 or 4294967296
            // fails validation.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        fieldDescriptor.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _versionObj
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj.class, "versionObj", "VersionObj", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for the single VersionObj child element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getVersionObj();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    targetCast.setVersionObj( (com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Unlike the attribute handlers, this returns a fresh VersionObj so Castor has an
            // object to fill from the child element's content before passing it to setValue.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj();
            }
        };
        fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj");
        fieldDescriptor.setHandler(handler);
        // The child element is matched only in the same namespace URI as GBRFI itself.
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        // Added to the sequence first, which fixes VersionObj ahead of any ERPARAM element.
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _versionObj
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
        }
        // The validator is left empty: VersionObj has no minimum occurrence and is not required,
        // so it may be omitted.
        fieldDescriptor.setValidator(fieldValidator);
        //-- _ERPARAMList
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM.class, "ERPARAMList", "ERPARAM", 
            org.exolab.castor.xml.NodeType.Element);
        // getValue hands Castor whatever getERPARAM returns for marshalling, while setValue
        // receives one ERPARAM per element read.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFI targetCast = (GBRFI) target;
                return targetCast.getERPARAM();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFI targetCast = (GBRFI) target;
                    // Appends rather than replaces, so each ERPARAM element that is unmarshalled
                    // adds one more entry, in document order.
                    targetCast.addERPARAM( (ERPARAM) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Clears the whole collection through removeAllERPARAM; it is needed because setValue
            // can only add entries.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    GBRFI targetCast = (GBRFI) object;
                    targetCast.removeAllERPARAM();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM();
            }
        };
        // The schema type "list" plus the ERPARAM component type tell Castor to treat this field
        // as a collection of ERPARAM objects.
        fieldDescriptor.setSchemaType("list");
        fieldDescriptor.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        fieldDescriptor.setMultivalued(true);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _ERPARAMList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero occurrences are allowed, so a GBRFI with no ERPARAM children is valid; no maximum
        // is set.
        fieldValidator.setMinOccurs(0);
        fieldDescriptor.setValidator(fieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRFIDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // No access mode is specified for GBRFI.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Returns the base record descriptor's identity whenever this class has none of its own.
        return _identity == null ? super.getIdentity() : _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Ties this descriptor to GBRFI, the same class every handler above casts its target to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // No prefix is assigned in the constructor, so this returns null.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns this descriptor itself as the GBRFI validator, so the field validators
        // registered in the constructor are the ones applied.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "GBRFI", the element name set in the constructor.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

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
    } //-- boolean isElementDefinition() 

}
