/*
 * Describes to the Castor XML binding how a GBRRI object maps to and from a GBRRI element in its
 * metadata namespace. The constructor builds one field descriptor per mapped value, each with an
 * anonymous handler that reads and writes the GBRRI through its accessors and with a validator.
 * The attributes are toSectionID, versionDesc, reportName, tmplName and flags. The child elements
 * follow in sequence: one VersionObj, then any number of ERPARAM elements. The methods after the
 * constructor report the class, XML name, namespace and element status that Castor asks for when
 * marshalling or unmarshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj;

/**
 * Class GBRRIDescriptor.
 */
public class GBRRIDescriptor extends GBRRecordBaseDescriptor {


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

    public GBRRIDescriptor() {
        // super() runs the base constructor, which already adds the disabled attribute descriptor
        // to this instance. setExtendsWithoutFlatten then records a separate
        // GBRRecordBaseDescriptor as the descriptor this one extends.
        super();
        setExtendsWithoutFlatten(new GBRRecordBaseDescriptor());
        // These private fields shadow the base class fields of the same names. The overridden
        // getters below read these copies, so GBRRI reports its own XML name and namespace.
        // Setting elementDefinition to true marks it as an element definition, while the base sets
        // false.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRRI";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // The three locals are reused by every field block. Each block builds a descriptor and
        // handler and registers it, then attaches a validator to the same desc object. The
        // validator must therefore be set before desc is reassigned by the next block.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _toSectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_toSectionID", "toSectionID", org.exolab.castor.xml.NodeType.Attribute);
        // For the optional long toSectionID attribute, the handler converts between the boxed Long
        // that Castor passes and the primitive accessors on GBRRI.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // Returning null when the has-flag is unset lets the attribute be left out instead
                // of written as the primitive default 0. For example, a GBRRI whose section ID was
                // never set yields no toSectionID value.
                if (!target.hasToSectionID()) { return null; }
                return java.lang.Long.valueOf(target.getToSectionID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing through delete resets the has-flag, so hasToSectionID turns
                        // false and getValue goes back to returning null.
                        target.deleteToSectionID();
                        return;
                    }
                    // The cast assumes the unmarshaller supplies a Long. Any other type throws
                    // ClassCastException, which the catch below rewraps.
                    target.setToSectionID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Every failure, including a wrong value type, surfaces as
                    // IllegalStateException carrying only the original exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute holds a simple value, not a child object, so there is nothing to
                // construct.
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _toSectionID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No facets are set on this LongValidator, so it checks only that the value is a long
            // and imposes no range.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _versionDesc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_versionDesc", "versionDesc", org.exolab.castor.xml.NodeType.Attribute);
        // Java strings cannot be changed in place, so the string field is flagged immutable to
        // Castor.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // No has-flag check is needed here because a String field can itself be null when
                // the attribute is absent.
                return target.getVersionDesc();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    // A null value is passed straight through to the setter, which unlike the
                    // primitive fields has no delete method.
                    target.setVersionDesc( (java.lang.String) value);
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

        //-- validation code for: _versionDesc
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve setting keeps the attribute text exactly as given, without replacing or
            // collapsing whitespace before validation.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _reportName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_reportName", "reportName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // The reportName handler follows the same pattern as versionDesc: direct get and
                // set on GBRRI with no presence flag.
                return target.getReportName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    target.setReportName( (java.lang.String) value);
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

        //-- validation code for: _reportName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _tmplName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_tmplName", "tmplName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // The tmplName value is returned as stored, so null means the template name
                // attribute is absent.
                return target.getTmplName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    target.setTmplName( (java.lang.String) value);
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

        //-- validation code for: _tmplName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _flags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_flags", "flags", org.exolab.castor.xml.NodeType.Attribute);
        // The flags attribute repeats the optional-primitive pattern of toSectionID, using
        // hasFlags, deleteFlags and a boxed Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // Unset flags yield null rather than 0, so an unset value stays distinguishable
                // from an explicit zero.
                if (!target.hasFlags()) { return null; }
                return java.lang.Long.valueOf(target.getFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteFlags();
                        return;
                    }
                    target.setFlags( ((java.lang.Long) value).longValue());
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

        //-- validation code for: _flags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            // As with toSectionID, only the type is checked and any long value is accepted.
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _versionObj
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(VersionObj.class, "_versionObj", "VersionObj", org.exolab.castor.xml.NodeType.Element);
        // For the single VersionObj child element, the handler gets and sets the whole VersionObj
        // object on GBRRI.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                return target.getVersionObj();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    target.setVersionObj( (VersionObj) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh VersionObj for the unmarshaller to fill from the child
                // element's content before setValue stores it on the parent.
                return new VersionObj();
            }
        };
        // The schema type names the complex type of the child, not a simple type like long or
        // string.
        desc.setSchemaType("VersionObj");
        desc.setHandler(handler);
        // The child element uses the same namespace URI as GBRRI itself, so VersionObj and ERPARAM
        // are matched only in that namespace.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adding the descriptor to the sequence fixes element order: VersionObj is registered
        // before ERPARAM, so it is expected first.
        addSequenceElement(desc);

        //-- validation code for: _versionObj
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator gets no occurrence bounds here, unlike the ERPARAM list below, which sets
        // an explicit minimum.
        desc.setValidator(fieldValidator);

        //-- _ERPARAMList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ERPARAM.class, "_ERPARAMList", "ERPARAM", org.exolab.castor.xml.NodeType.Element);
        // For the repeating ERPARAM child elements, getting returns the whole collection, while
        // setting adds one item at a time.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                GBRRI target = (GBRRI) object;
                // The whole collection is returned at once, and each entry is written as its own
                // ERPARAM element.
                return target.getERPARAM();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRI target = (GBRRI) object;
                    // Each setValue call appends rather than replaces. For example, three ERPARAM
                    // children unmarshalled into an empty GBRRI mean three addERPARAM calls and a
                    // collection of three.
                    target.addERPARAM( (ERPARAM) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Because setValue only appends, resetValue empties the collection so it can be
            // refilled rather than grow on top of existing entries.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    GBRRI target = (GBRRI) object;
                    target.removeAllERPARAM();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each ERPARAM element gets a new ERPARAM instance to populate before it is
                // appended.
                return new ERPARAM();
            }
        };
        // A schema type of list, with ERPARAM as the component type and multivalued true, tells
        // Castor that this field holds many ERPARAM elements.
        desc.setSchemaType("list");
        desc.setComponentType("ERPARAM");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        //-- validation code for: _ERPARAMList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a GBRRI have no ERPARAM elements at all.
        fieldValidator.setMinOccurs(0);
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
        // This class does not assign _identity, so the identity lookup falls through to the base
        // descriptor's getIdentity.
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
        // Unmarshalling a GBRRI element through this descriptor targets the GBRRI class.
        return GBRRI.class;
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
        // The descriptor serves as its own validator for GBRRI instances, applying the field
        // validators set in the constructor.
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
        // Returns true, set in the constructor, while the base descriptor's copy of this field is
        // false.
        return _elementDefinition;
    }

}
