/*
 * Maps FDAApplication objects to an FDAApplication element with three attributes, TextId,
 * NextTextId and ProcessingOptionTemplate, and no child elements. For each attribute, the
 * constructor builds a field descriptor with an anonymous handler and registers it, then attaches
 * a FieldValidator with the allowed range or length. The handler reads through the has and get
 * methods and writes through the set or delete methods. Only NextTextId is required; TextId and
 * ProcessingOptionTemplate may be absent, and no compositor is set because there are no elements
 * to order.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication;

 /**
 * Class FDAApplicationDescriptor.
 */
public class FDAApplicationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName = "FDAApplication";

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAApplicationDescriptor() {
        super();
        // Flags FDAApplication as a global element definition, which isElementDefinition returns.
        _elementDefinition = true;

        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Reused for both long ranges below; each block assigns it a fresh LongValidator, so the
        // two fields do not share a bounds object.
        org.exolab.castor.xml.validators.LongValidator internalLongValidator = null;

        //-- initialize attribute descriptors

        //-- _textId
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc 
        		= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Long.TYPE,
        				"textId", "TextId", org.exolab.castor.xml.NodeType.Attribute);
        org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue( java.lang.Object object )
                throws java.lang.IllegalStateException
            {
                FDAApplication target = (FDAApplication) object;
                // An unset TextId returns null, so the optional attribute is left out instead of
                // being written as 0.
                if(!target.hasTextId())
                    return null;
                return new java.lang.Long(target.getTextId());
            }

            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    FDAApplication target = (FDAApplication) object;
                    // TextId is optional, so a null clears it through deleteTextId, whereas the
                    // NextTextId handler ignores a null.
                    if (value == null) {
                        target.deleteTextId();
                        return;
                    }

                    target.setTextId(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }

        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // setRequired is not called here, so a missing TextId passes validation.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _textId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            internalLongValidator = typeValidator;
            internalLongValidator.setMinInclusive(0L);
            // TextId uses the unsigned 32-bit bounds 0 to 4294967295, the same as NextTextId, so
            // larger values fail even though a long could hold them.
            internalLongValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        //-- _nextTextId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Long.TYPE,
        		"nextTextId", "NextTextId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue( java.lang.Object object )
                throws java.lang.IllegalStateException
            {
                FDAApplication target = (FDAApplication) object;
                if(!target.hasNextTextId())
                    return null;
                return new java.lang.Long(target.getNextTextId());
            }

            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    FDAApplication target = (FDAApplication) object;
                    // ignore null values for non optional primitives
                    if (value == null) { return; }

                    target.setNextTextId(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }

        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // NextTextId is the only required attribute, and with a minimum of one occurrence below,
        // its absence fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nextTextId
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            internalLongValidator = typeValidator;
            internalLongValidator.setMinInclusive(0L);
            internalLongValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        //-- _processingOptionTemplate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class,
        		"processingOptionTemplate", "ProcessingOptionTemplate", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String field as immutable in the descriptor; the handler below only ever
        // replaces the whole value.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue( java.lang.Object object )
                throws java.lang.IllegalStateException
            {
                FDAApplication target = (FDAApplication) object;
                // There is no has-check, because an unset String is already null, which leaves the
                // attribute out.
                return target.getProcessingOptionTemplate();
            }

            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    FDAApplication target = (FDAApplication) object;
                    // A null is stored as it is, which clears the template.
                    target.setProcessingOptionTemplate( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }

        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _processingOptionTemplate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // preserve keeps whitespace exactly as written, so spaces count toward the length
            // limits.
            typeValidator.setWhiteSpace("preserve");
            typeValidator.setMaxLength(10);
            // The length must be 1 to 10 characters, so an empty string fails and so does an
            // 11-character one; an absent attribute is still allowed because no minimum occurrence
            // is set.
            typeValidator.setMinLength(1);
        }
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
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Returns null, so no access mode is specified.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always returns null here, because _identity is never set.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Returns FDAApplication, the class the three handlers cast their object argument to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Returns null, since no namespace prefix is ever assigned.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the namespace URI used both to write the FDAApplication element and to match it
        // on input.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor validates FDAApplication instances itself, through the three field
        // validators attached in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns FDAApplication as the element name.
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Returns true, as set in the constructor.
        return _elementDefinition;
    }

}
