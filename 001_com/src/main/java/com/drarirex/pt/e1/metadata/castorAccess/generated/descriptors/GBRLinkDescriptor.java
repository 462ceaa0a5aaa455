/*
 * Tells the Castor XML framework how a GBRLink object maps to and from a GBRLink element in the
 * namespace set below. The element has eight attributes and no child elements. The constructor
 * builds one XMLFieldDescriptorImpl per attribute. Each one is paired with an anonymous
 * XMLFieldHandler that reads or writes the matching GBRLink property, and with a FieldValidator
 * that checks the value against its schema type. Castor calls getValue when marshalling and
 * setValue when unmarshalling. For the three long attributes, the handlers use the hasX and
 * deleteX methods so that an absent attribute maps to null instead of 0.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType;

/**
 * Class GBRLinkDescriptor.
 */
public class GBRLinkDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public GBRLinkDescriptor() {
        super();
        // This is the namespace URI that getNameSpaceURI reports; together with the XML name it
        // identifies a GBRLink element in a document.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRLink";
        // isElementDefinition reports this flag to Castor, describing GBRLink as an element
        // definition rather than a named type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every attribute below. Once a descriptor has been
        // passed to addFieldDescriptor, reassigning desc for the next attribute leaves the
        // registered one unchanged. The following setValidator call still reaches the descriptor
        // just built, because desc has not yet moved on.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _productType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(GBRLinkProductTypeType.class, "_productType", "productType", org.exolab.castor.xml.NodeType.Attribute);
        // The enum and string attributes are marked immutable, while the three long attributes
        // further down are not.
        desc.setImmutable(true);
        // The plain handler casts the target to GBRLink and calls its product-type getter and
        // setter. A target or value of the wrong type surfaces as an IllegalStateException that
        // carries only the original exception's text, not the exception itself.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                return target.getProductType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    target.setProductType( (GBRLinkProductTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // The handler supplies no instance, so the attribute value has to come from the
                // XML text rather than from a new object created here.
                return null;
            }
        };
        // The plain handler is wrapped in an EnumFieldHandler, so the attribute text is turned
        // into a GBRLinkProductTypeType on unmarshalling and back into text on marshalling. The
        // wrapper, not the plain handler, is what setHandler installs two lines down, so this
        // order must stay.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(GBRLinkProductTypeType.class, handler);
        desc.setSchemaType("GBRLinkProductTypeType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _productType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This enum field gets a bare FieldValidator with no type validator attached, unlike the
        // string and long fields below.
        desc.setValidator(fieldValidator);

        //-- _applicationID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_applicationID", "applicationID", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                return target.getApplicationID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    target.setApplicationID( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The schema type is string and the plain handler is installed directly; no conversion
        // wrapper is needed because the attribute text is stored as given.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _applicationID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // With the whitespace mode set to preserve, a value such as " A1 " is validated with
            // its spaces kept, rather than trimmed or collapsed.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _versionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_versionID", "versionID", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                return target.getVersionID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    target.setVersionID( (java.lang.String) value);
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

        //-- validation code for: _versionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _formOrSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formOrSectionID", "formOrSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // formOrSectionID follows the same string pattern as applicationID and versionID: an
        // immutable descriptor, a plain handler, and a StringValidator that preserves whitespace.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                return target.getFormOrSectionID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    target.setFormOrSectionID( (java.lang.String) value);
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

        //-- validation code for: _formOrSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "objectID", org.exolab.castor.xml.NodeType.Attribute);
        // objectID is a primitive long and, unlike the string fields, is not marked immutable.
        // Because a primitive cannot be null, its handler reports absence through hasObjectID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                // When the attribute was never set, getValue returns null, so there is no value to
                // write instead of the primitive default 0. A set value is boxed, so 42 becomes
                // Long 42.
                if (!target.hasObjectID()) { return null; }
                return java.lang.Long.valueOf(target.getObjectID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the flag through deleteObjectID, so a later getValue
                        // returns null again instead of a stale number.
                        target.deleteObjectID();
                        return;
                    }
                    // A Long such as 7 is unboxed into setObjectID(7). A value of any other type
                    // throws ClassCastException, which the catch below rethrows as
                    // IllegalStateException.
                    target.setObjectID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The schema type long matches the LongValidator attached below.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _objectID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // The LongValidator checks the value against the long schema type; no minimum or
            // maximum is configured here.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _eventID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_eventID", "eventID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                // eventID uses the same optional-primitive pattern as objectID: getValue returns
                // null while hasEventID is false, and the boxed long otherwise.
                if (!target.hasEventID()) { return null; }
                return java.lang.Long.valueOf(target.getEventID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears eventID rather than storing 0, which keeps it
                        // distinguishable from an explicit eventID of 0.
                        target.deleteEventID();
                        return;
                    }
                    target.setEventID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _eventID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _cellID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_cellID", "cellID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                // cellID repeats the optional-primitive pattern: getValue returns null when unset,
                // and Long.valueOf of the stored value when set.
                if (!target.hasCellID()) { return null; }
                return java.lang.Long.valueOf(target.getCellID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears cellID through deleteCellID; for example, after this
                        // call hasCellID turns false and marshalling has no value to write.
                        target.deleteCellID();
                        return;
                    }
                    target.setCellID( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _cellID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _eventSpecKey
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_eventSpecKey", "eventSpecKey", org.exolab.castor.xml.NodeType.Attribute);
        // eventSpecKey is the last attribute and is handled like the other string attributes:
        // immutable, with a plain handler and a StringValidator that preserves whitespace.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRLink target = (GBRLink) object;
                return target.getEventSpecKey();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRLink target = (GBRLink) object;
                    target.setEventSpecKey( (java.lang.String) value);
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

        //-- validation code for: _eventSpecKey
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        // No child elements are registered after this point, so GBRLink content consists of
        // attributes only.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors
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
        // Returning null means this descriptor declares no access mode for GBRLink.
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
        // Nothing in this class assigns _identity, so this returns null and GBRLink has no
        // identity field.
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
        // This ties the descriptor to GBRLink, the class that every handler above casts its target
        // to.
        return GBRLink.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so null is returned and no particular prefix is
        // requested.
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
        // This returns the URI fixed in the constructor.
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
        // The descriptor acts as its own TypeValidator, so a GBRLink is validated through the
        // logic inherited from XMLClassDescriptorImpl, which can use the FieldValidators set on
        // each field descriptor.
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
        // This returns "GBRLink", the element name set in the constructor.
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
        // Always true, because the constructor sets it and nothing else in the class changes it.
        return _elementDefinition;
    }

}
