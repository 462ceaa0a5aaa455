/*
 * Tells the Castor XML framework how to map a GBRFileIOOp object to and from a GBRFileIOOp element
 * in the metadata namespace, and how to validate it. The constructor registers three attributes,
 * operation, indexId and flagWord, then a sequence of one required DSOBJFileIO element followed by
 * any number of GBRParam elements. Each field descriptor couples a handler, which moves values
 * between Castor and GBRFileIOOp's accessors, with a validator holding that field's schema limits.
 * The operation handler is wrapped so that attribute text is converted to the
 * GBRFileIOOpOperationType enumeration. The remaining methods report the class, XML name,
 * namespace and validator to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;

/**
 * Class GBRFileIOOpDescriptor.
 */
public class GBRFileIOOpDescriptor extends com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace URI of the element, also given to both child element descriptors below.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    /**
     * Not assigned in this class, so getIdentity defers to the base record descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRFileIOOpDescriptor() {
        super();
        // The base record fields stay with the GBRRecordBaseDescriptor parent instead of being
        // flattened into this descriptor.
        setExtendsWithoutFlatten(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordBaseDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRFileIOOp";
        _elementDefinition = true;

        // Children must follow the order of the addSequenceElement calls: DSOBJFileIO, then
        // GBRParam.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        // Declared as the general FieldHandler type rather than XMLFieldHandler, so the operation
        // handler can be replaced by the EnumFieldHandler wrapper below.
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize attribute descriptors

        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType.class, "operation", "operation", 
            org.exolab.castor.xml.NodeType.Attribute);
        // Raw handler that exchanges GBRFileIOOpOperationType values with the target; it never
        // handles the attribute text itself.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFileIOOp targetCast = (GBRFileIOOp) target;
                return targetCast.getOperation();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) target;
                    // A value of any other type fails this cast and is rethrown below as
                    // IllegalStateException carrying only the exception's text.
                    targetCast.setOperation( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // An attribute value has no object for Castor to create, so this returns null.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        // Wraps the raw handler so the attribute text is converted to and from
        // GBRFileIOOpOperationType; the descriptor must receive this wrapper, not the raw handler,
        // which is why the wrapping comes before setHandler.
        handler = (new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType.class, handler));
        fieldDescriptor.setImmutable(true);
        fieldDescriptor.setSchemaType("GBRFileIOOpOperationType");
        fieldDescriptor.setHandler(handler);
        // operation is required: with setMinOccurs(1) below, a GBRFileIOOp without it fails
        // validation; no type validator is attached for its value.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _operation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            long.class, "indexId", "indexId", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        // indexId is passed around as a long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFileIOOp targetCast = (GBRFileIOOp) target;
                // Returns null when hasIndexId is false, so an unset id is omitted rather than
                // written as 0.
                if (!targetCast.hasIndexId()) return null;
                return new java.lang.Long(targetCast.getIndexId());
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) target;
                    // A null value clears the id through deleteIndexId instead of being unboxed,
                    // which would throw NullPointerException.
                    if (value == null) {
                        targetCast.deleteIndexId();
                        return;
                    }
                    targetCast.setIndexId( ((java.lang.Long)value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The schema type is "long", although the validator below narrows it to 32 unsigned bits.
        fieldDescriptor.setSchemaType("long");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        
        //-- validation code for: _indexId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Accepts 0 through 4294967295 (2^32 - 1); 4294967296 or any negative value fails
            // validation.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        fieldDescriptor.setValidator(fieldValidator);
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            long.class, "flagWord", "flagWord", 
            org.exolab.castor.xml.NodeType.Attribute);
        
        // flagWord follows the same presence pattern as indexId: getValue gives null when
        // hasFlagWord is false, and a null value calls deleteFlagWord.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFileIOOp targetCast = (GBRFileIOOp) target;
                if (!targetCast.hasFlagWord()) return null;
                return new java.lang.Long(targetCast.getFlagWord());
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) target;
                    if (value == null) {
                        targetCast.deleteFlagWord();
                        return;
                    }
                    targetCast.setFlagWord( ((java.lang.Long)value).longValue());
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
        
        //-- validation code for: _flagWord
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Same unsigned 32-bit range as indexId, e.g. 4294967295 passes and 4294967296 fails.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        fieldDescriptor.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _DSOBJFileIO
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO.class, "DSOBJFileIO", "DSOBJFileIO", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for the single DSOBJFileIO child element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFileIOOp targetCast = (GBRFileIOOp) target;
                return targetCast.getDSOBJFileIO();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) target;
                    targetCast.setDSOBJFileIO( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Creates an empty DSOBJFileIO for Castor to populate from the child element before
            // setValue stores it.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO();
            }
        };
        fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Required child: combined with setMinOccurs(1) below, a GBRFileIOOp with no DSOBJFileIO
        // element fails validation.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        // First entry in the sequence, so DSOBJFileIO must come before any GBRParam element.
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _DSOBJFileIO
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator);
        //-- _GBRParamList
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam.class, "GBRParamList", "GBRParam", 
            org.exolab.castor.xml.NodeType.Element);
        // Collection handler: getValue gives Castor the result of getGBRParam to marshal, while
        // setValue receives one GBRParam per element read.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                GBRFileIOOp targetCast = (GBRFileIOOp) target;
                return targetCast.getGBRParam();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) target;
                    // Adds to the existing entries instead of replacing them; a value that is not
                    // a GBRParam fails the cast and is rethrown as IllegalStateException.
                    targetCast.addGBRParam( (GBRParam) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Empties the collection through removeAllGBRParam, the only way this handler clears
            // it, since setValue only appends.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    GBRFileIOOp targetCast = (GBRFileIOOp) object;
                    targetCast.removeAllGBRParam();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Gives Castor a fresh GBRParam to fill for each GBRParam element before setValue
                // appends it.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam();
            }
        };
        // "list" with the GBRParam component type marks the field as a collection of GBRParam
        // objects.
        fieldDescriptor.setSchemaType("list");
        fieldDescriptor.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        fieldDescriptor.setMultivalued(true);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _GBRParamList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero or more GBRParam children are allowed; no upper bound is set.
        fieldValidator.setMinOccurs(0);
        fieldDescriptor.setValidator(fieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRFileIOOpDescriptor()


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
        // Returns null; no access mode is given for GBRFileIOOp.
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
        // Uses the base record descriptor's identity whenever this class defines none.
        return _identity == null ? super.getIdentity() : _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Must match the class every handler above casts its target to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Null, since no prefix is set in the constructor.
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
        // Returns this descriptor as the GBRFileIOOp validator, so the field validators registered
        // in the constructor apply.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "GBRFileIOOp", the element name set in the constructor.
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
