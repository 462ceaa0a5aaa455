/*
 * Describes to Castor how a DSTemplate object maps to a DSTemplate element: eight attributes
 * followed by a sequence of three child elements, DSTemplateDetails, DSComments and DSPageTitles.
 * The constructor builds one field descriptor per property, each with an anonymous handler that
 * reads and writes the matching DSTemplate property. It registers the three children with
 * addSequenceElement in the order the sequence expects. String attributes carry StringValidators,
 * the two long attributes carry unsigned 32-bit range checks, and TemplateType passes through a
 * wrapping handler that converts it to its enumerated type. Only DsTemplateName is marked
 * required, and the child handlers create new child objects for the unmarshaller to fill.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitles;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateTemplateTypeType;

/**
 * Class DSTemplateDescriptor.
 */
public class DSTemplateDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSTemplateDescriptor() {
        super();
        // The namespace set here is also given explicitly to each child element descriptor below,
        // so the children are expected in the same namespace as DSTemplate.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DSTemplate";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are reassigned for each property. Every block registers its desc before
        // moving on, and its setValidator call must stay before the next assignment to desc, or
        // the validator lands on another field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _dsTemplateName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_dsTemplateName", "DsTemplateName", org.exolab.castor.xml.NodeType.Attribute);
        // Each String attribute in this class is flagged immutable; the two long attributes below
        // are not.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                // There is no has-check here: a null String property simply yields null, and the
                // attribute is left out.
                return target.getDsTemplateName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    // The value is cast to String with no null guard, so null reaches
                    // setDsTemplateName as is. A non-String value throws ClassCastException, which
                    // is rethrown as IllegalStateException with the exception's toString as its
                    // message.
                    target.setDsTemplateName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: the handler creates no instance for an attribute value.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // DsTemplateName is the only property in this class marked required.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _dsTemplateName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minOccurs of 1 agrees with the required flag above.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // With whitespace preserved, the length limits count every character as written,
            // including leading and trailing spaces.
            typeValidator.setWhiteSpace("preserve");
            // The name must be 1 to 10 characters long: "A" passes, an empty string fails the
            // minimum, and an 11-character name fails the maximum.
            typeValidator.setMaxLength(10);
            typeValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);

        //-- _templateType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSTemplateTemplateTypeType.class, "_templateType", "TemplateType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                // Returns the enumerated value; the EnumFieldHandler wrapped around this handler
                // below turns it into attribute text.
                return target.getTemplateType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    // Receives a DSTemplateTemplateTypeType that the wrapping EnumFieldHandler has
                    // already converted, not the raw attribute text.
                    target.setTemplateType( (DSTemplateTemplateTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The wrapper replaces handler, so the descriptor receives the EnumFieldHandler. It
        // converts between the attribute string and DSTemplateTemplateTypeType values and
        // delegates property access to the anonymous handler, which is why setHandler must come
        // after this line.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(DSTemplateTemplateTypeType.class, handler);
        desc.setSchemaType("DSTemplateTemplateTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _templateType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached here, unlike every other attribute in this class.
        desc.setValidator(fieldValidator);

        //-- _shortTemplateName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_shortTemplateName", "ShortTemplateName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getShortTemplateName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setShortTemplateName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // ShortTemplateName, FullTemplateName, SystemCode and Owner follow one pattern: optional,
        // String typed, whitespace preserved and with no length limits, unlike DsTemplateName.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _shortTemplateName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Only the whitespace mode is set, so strings of any length, including empty ones,
            // pass this check.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _fullTemplateName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_fullTemplateName", "FullTemplateName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getFullTemplateName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setFullTemplateName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _fullTemplateName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _systemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_systemCode", "SystemCode", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setSystemCode( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _systemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // As with the other optional strings, no length bounds apply to SystemCode.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _owner
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_owner", "Owner", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getOwner();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setOwner( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _owner
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Owner uses the same unbounded, whitespace-preserving check as SystemCode.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _nextItemID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_nextItemID", "NextItemID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                // For this optional long, getValue returns null when hasNextItemID is false, so an
                // unset ID is left out rather than written as 0.
                if (!target.hasNextItemID()) { return null; }
                return java.lang.Long.valueOf(target.getNextItemID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the property through deleteNextItemID rather than
                        // storing 0; LengthInVersData below is handled the same way.
                        target.deleteNextItemID();
                        return;
                    }
                    // A non-null value must be a Long to match the long.class field type.
                    target.setNextItemID( ((java.lang.Long) value).longValue());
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
        // There is no setRequired call, so NextItemID may be absent.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nextItemID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // 0 to 4294967295 is the unsigned 32-bit range: 4294967295 passes, while -1 and
            // 4294967296 fail although both fit in a Java long.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _lengthInVersData
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_lengthInVersData", "LengthInVersData", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                // Same has-check as NextItemID, so an unset length is left out.
                if (!target.hasLengthInVersData()) { return null; }
                return java.lang.Long.valueOf(target.getLengthInVersData());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteLengthInVersData();
                        return;
                    }
                    target.setLengthInVersData( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _lengthInVersData
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0L);
            // Same unsigned 32-bit bounds as NextItemID.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _DSTemplateDetails
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSTemplateDetails.class, "_DSTemplateDetails", "DSTemplateDetails", org.exolab.castor.xml.NodeType.Element);
        // The element handlers differ from the attribute handlers mainly in newInstance, which
        // creates the child object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getDSTemplateDetails();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    // Accepts null or a DSTemplateDetails; any other type ends as
                    // IllegalStateException.
                    target.setDSTemplateDetails( (DSTemplateDetails) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Hands the unmarshaller a new DSTemplateDetails to fill from the child element's
                // content, which is then stored through setValue.
                return new DSTemplateDetails();
            }
        };
        desc.setSchemaType("DSTemplateDetails");
        desc.setHandler(handler);
        // The child is matched in the same namespace as DSTemplate itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Single-valued: a template holds one DSTemplateDetails, unlike the DSPageTitle list that
        // DSPageTitles holds.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // addSequenceElement records this child's place in the sequence. The call order across the
        // three element blocks is DSTemplateDetails, DSComments, DSPageTitles, so reordering the
        // blocks changes the expected element order.
        addSequenceElement(desc);

        //-- validation code for: _DSTemplateDetails
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // setRequired is not called for this element, and the validator sets no minimum
        // occurrence.
        desc.setValidator(fieldValidator);

        //-- _DSComments
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSComments.class, "_DSComments", "DSComments", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getDSComments();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setDSComments( (DSComments) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the DSComments child that the unmarshaller fills before setValue stores
                // it.
                return new DSComments();
            }
        };
        desc.setSchemaType("DSComments");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Second in the sequence, after DSTemplateDetails.
        addSequenceElement(desc);

        //-- validation code for: _DSComments
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSPageTitles
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSPageTitles.class, "_DSPageTitles", "DSPageTitles", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSTemplate target = (DSTemplate) object;
                return target.getDSPageTitles();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSTemplate target = (DSTemplate) object;
                    target.setDSPageTitles( (DSPageTitles) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the DSPageTitles container; its own descriptor then adds each
                // DSPageTitle child to it.
                return new DSPageTitles();
            }
        };
        desc.setSchemaType("DSPageTitles");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Last in the sequence, after DSComments.
        addSequenceElement(desc);

        //-- validation code for: _DSPageTitles
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with the other two children, no required flag or minimum occurrence is set.
        desc.setValidator(fieldValidator);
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
        // Null: no access mode is specified for DSTemplate.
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
        // _identity is never assigned, so DSTemplate has no identity field and this returns null.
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
        // Every handler in the constructor casts its object to DSTemplate, relying on this
        // pairing.
        return DSTemplate.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this descriptor fixes no prefix.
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
        // The same URI that the constructor gives each child element descriptor.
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
        // Returning this makes the descriptor its own TypeValidator, so validation applies the
        // field validators built in the constructor.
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
        // Set to true in the constructor and changed nowhere else in this class.
        return _elementDefinition;
    }

}
