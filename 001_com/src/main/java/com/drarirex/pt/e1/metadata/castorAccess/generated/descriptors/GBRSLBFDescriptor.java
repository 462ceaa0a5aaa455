/*
 * Describes to the Castor XML binding how a GBRSLBF object maps to and from a GBRSLBF element in
 * its metadata namespace. The constructor registers two attributes, eFuncType and summary_text,
 * and one DSOBJCollection child element. Each has an anonymous handler that reads and writes the
 * GBRSLBF through its accessors, along with a validator. Inheritance from GBRRecordBase works as
 * in the other record descriptors: the base constructor adds the disabled attribute. The getters
 * at the end report the class, XML name and namespace Castor needs to match and produce the
 * element.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;

/**
 * Class GBRSLBFDescriptor.
 */
public class GBRSLBFDescriptor extends GBRRecordBaseDescriptor {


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

    public GBRSLBFDescriptor() {
        // The base constructor has already added the disabled attribute descriptor to this
        // instance. The next call also records a separate base descriptor as the one this
        // descriptor extends.
        super();
        setExtendsWithoutFlatten(new GBRRecordBaseDescriptor());
        // These shadowing fields hold GBRSLBF's own name and namespace for the getters below. The
        // true element flag differs from the base's false.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRSLBF";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // Each block reuses these locals. The validator is attached to desc after registration but
        // before desc is reassigned for the next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _eFuncType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_eFuncType", "eFuncType", org.exolab.castor.xml.NodeType.Attribute);
        // For the optional short eFuncType attribute, the handler converts between a boxed Short
        // and the primitive accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRSLBF target = (GBRSLBF) object;
                // When no function type has been set, null is returned so the attribute is left
                // out rather than written as 0.
                if (!target.hasEFuncType()) { return null; }
                return java.lang.Short.valueOf(target.getEFuncType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRSLBF target = (GBRSLBF) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Deleting clears the has-flag, so a later getValue returns null again.
                        target.deleteEFuncType();
                        return;
                    }
                    // The cast expects a Short. Any other boxed type fails and is rewrapped below.
                    target.setEFuncType( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    // Every failure becomes IllegalStateException carrying only the original
                    // exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute has no child object to construct, so null is returned.
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _eFuncType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal the full range of a Java short, so they reject no value that a
            // short can hold. Out-of-range text such as 40000 cannot become a short in the first
            // place.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _summary_text
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_summary_text", "summary_text", org.exolab.castor.xml.NodeType.Attribute);
        // Java strings cannot change in place, so the summary_text field is flagged immutable to
        // Castor.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRSLBF target = (GBRSLBF) object;
                // There is no has-flag check because a null String already means the attribute is
                // absent.
                return target.getSummary_text();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRSLBF target = (GBRSLBF) object;
                    target.setSummary_text( (java.lang.String) value);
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

        //-- validation code for: _summary_text
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve setting keeps the summary text's whitespace exactly as written.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _DSOBJCollection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJCollection.class, "_DSOBJCollection", "DSOBJCollection", org.exolab.castor.xml.NodeType.Element);
        // For the single DSOBJCollection child element, the handler gets and sets the whole object
        // on GBRSLBF.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRSLBF target = (GBRSLBF) object;
                return target.getDSOBJCollection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRSLBF target = (GBRSLBF) object;
                    target.setDSOBJCollection( (DSOBJCollection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a new DSOBJCollection for the unmarshaller to populate from the child
                // element before setValue stores it.
                return new DSOBJCollection();
            }
        };
        desc.setSchemaType("DSOBJCollection");
        desc.setHandler(handler);
        // The child is matched only in the same namespace as GBRSLBF itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // DSOBJCollection is the only element in this sequence, so the element content holds at
        // most this one child.
        addSequenceElement(desc);

        //-- validation code for: _DSOBJCollection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set on this validator.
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
        // Returns null, so this class sets no access mode.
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
        // This class does not assign _identity, so the identity comes from the base descriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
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
        return GBRSLBF.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is not assigned in this class, so the prefix returned is null.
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
        // The descriptor serves as its own validator for GBRSLBF objects, using the field
        // validators built in the constructor.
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
        return _elementDefinition;
    }

}
