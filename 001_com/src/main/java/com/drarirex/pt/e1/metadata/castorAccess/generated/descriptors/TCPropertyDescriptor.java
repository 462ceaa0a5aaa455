package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;

/**
 * Class TCPropertyDescriptor.
 */
public class TCPropertyDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public TCPropertyDescriptor() {
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "TCProperty";
        // True marks TCProperty as a global element rather than a named type used by other
        // elements.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsChoice();
        // These three locals are reused for each of the five fields. Each descriptor object stays
        // registered after the variable is reassigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the field type as immutable, so the String is set whole through setValue and never
        // modified in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCProperty target = (TCProperty) object;
                // Whatever getName returns is what the Name attribute marshals to.
                return target.getName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCProperty target = (TCProperty) object;
                    // A value that is not a String throws ClassCastException, which the catch
                    // below rethrows as IllegalStateException with only the exception's text.
                    target.setName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is built, because the attribute text itself becomes the String value.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _name
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Preserve keeps spaces, tabs and line breaks in the value exactly as written instead
            // of collapsing them.
            typeValidator.setWhiteSpace("preserve");
        }
        // The validator is attached after addFieldDescriptor, which still works because desc
        // refers to the registered object.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _CRE_HEADER
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(CRE_HEADER.class, "_CRE_HEADER", "CRE_HEADER", org.exolab.castor.xml.NodeType.Element);
        // Handler for the CRE_HEADER child, read and written whole through TCProperty's getter and
        // setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCProperty target = (TCProperty) object;
                return target.getCRE_HEADER();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCProperty target = (TCProperty) object;
                    target.setCRE_HEADER( (CRE_HEADER) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unmarshalling fills this empty CRE_HEADER from the child element, then passes it
                // to setValue.
                return new CRE_HEADER();
            }
        };
        desc.setSchemaType("CRE_HEADER");
        desc.setHandler(handler);
        // Child elements carry the same namespace URI as TCProperty, so a CRE_HEADER in another
        // namespace would not match this descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Added only as a field descriptor, not as a sequence element, because the choice
        // compositor sets no child order. The same holds for the three children below.
        addFieldDescriptor(desc);

        //-- validation code for: _CRE_HEADER
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator or occurrence bounds are set for this child.
        desc.setValidator(fieldValidator);

        //-- _stringValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_stringValue", "StringValue", org.exolab.castor.xml.NodeType.Element);
        // As with Name, the StringValue text is handed over as a new String through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCProperty target = (TCProperty) object;
                return target.getStringValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCProperty target = (TCProperty) object;
                    // Stores the element's text content. A non-String value fails the cast and is
                    // rethrown as IllegalStateException.
                    target.setStringValue( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because the element's text is converted directly into the String
                // value.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Single-valued, so a repeated StringValue element would pass through setValue again, and
        // this setter replaces the earlier value.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _stringValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Preserve keeps whitespace inside the StringValue element's text unchanged, so
            // leading and trailing spaces survive a round trip.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _integerValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(IntegerValue.class, "_integerValue", "IntegerValue", org.exolab.castor.xml.NodeType.Element);
        // Handler for IntegerValue, which maps to the IntegerValue object type rather than a
        // primitive int, so no has/delete pair is used.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCProperty target = (TCProperty) object;
                return target.getIntegerValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCProperty target = (TCProperty) object;
                    target.setIntegerValue( (IntegerValue) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty IntegerValue to populate before setValue stores
                // it on the TCProperty.
                return new IntegerValue();
            }
        };
        // The schema type names the complex type IntegerValue, not the built-in int, so no
        // IntValidator range check is attached.
        desc.setSchemaType("IntegerValue");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _integerValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A bare FieldValidator with no type validator or occurrence bounds, as for CRE_HEADER and
        // Table.
        desc.setValidator(fieldValidator);

        //-- _table
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Table.class, "_table", "Table", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Table child, read and written whole through TCProperty's getter and
        // setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCProperty target = (TCProperty) object;
                return target.getTable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCProperty target = (TCProperty) object;
                    target.setTable( (Table) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unmarshalling fills this empty Table from the child element, then passes it to
                // setValue.
                return new Table();
            }
        };
        desc.setSchemaType("Table");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Table is the last of the four choice children registered. Each one is single-valued.
        addFieldDescriptor(desc);

        //-- validation code for: _table
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set for Table.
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
        // Returns null, so no access mode is specified for this class.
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
        // _identity is not assigned in this class, so this returns null, meaning TCProperty has no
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
        return TCProperty.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is not assigned in this class, so this returns null and no prefix is fixed
        // here.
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
        // Returns the URI set in the constructor, the same one given to each child element
        // descriptor.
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
        // The descriptor itself serves as the type validator, checking a TCProperty against the
        // field validators registered in the constructor.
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
        // Returns "TCProperty", the element name set in the constructor.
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
        // Set to true in the constructor and not changed afterwards.
        return _elementDefinition;
    }

}
