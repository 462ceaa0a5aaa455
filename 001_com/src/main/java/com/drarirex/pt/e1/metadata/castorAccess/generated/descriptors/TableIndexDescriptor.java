/*
 * Describes to Castor how a TableIndex object maps to and from a TableIndex element in the same
 * namespace that Table uses. The constructor registers four attributes: Description as a string,
 * ID as a long, and IsPrimary and IsUnique as booleans. It then registers the IndexColumn child
 * list as the only member of the sequence. The three primitive attributes are optional. Their
 * handlers use the object's has and delete methods, so an unset value stays distinct from zero or
 * false in both directions. The other methods only report the values fixed in the constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex;

/**
 * Class TableIndexDescriptor.
 */
public class TableIndexDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public TableIndexDescriptor() {
        // The name, namespace and element flag are fixed here and only read back by the getters
        // below.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "TableIndex";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are reused for each of the five fields; each block must finish wiring its
        // descriptor before the next one reassigns desc.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _description
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_description", "Description", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the Description string as immutable, so Castor replaces the value whole rather
        // than modifying it in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TableIndex target = (TableIndex) object;
                // Returns the stored text; a null value means there is no Description attribute to
                // write.
                return target.getDescription();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, including a ClassCastException for a non-String value, is rethrown
                // as IllegalStateException holding only the original exception's toString text.
                try {
                    TableIndex target = (TableIndex) object;
                    target.setDescription( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because an attribute value has no child object for Castor to create
                // first.
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _description
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The whiteSpace preserve rule checks the text unchanged: " idx  a " keeps its outer
            // and doubled spaces during validation.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _ID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_ID", "ID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TableIndex target = (TableIndex) object;
                // If no ID was ever set, this returns null, so Castor has nothing to write for ID
                // instead of writing the primitive default of 0.
                if (!target.hasID()) { return null; }
                // Boxes the primitive for Castor; a stored 42 is returned as Long 42.
                return java.lang.Long.valueOf(target.getID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TableIndex target = (TableIndex) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // deleteID clears the has-flag, so hasID turns false and getValue above
                        // returns null again.
                        target.deleteID();
                        return;
                    }
                    // Castor passes the parsed attribute as a Long: ID="42" arrives as Long 42 and
                    // is unboxed into setID(42). A value of any other type throws
                    // ClassCastException, which is rethrown below as IllegalStateException.
                    target.setID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The long schema type tells Castor to parse the attribute text into a Long before calling
        // setValue.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _ID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this LongValidator here.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _isPrimary
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_isPrimary", "IsPrimary", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TableIndex target = (TableIndex) object;
                // An unset flag returns null, so it is not written out as false.
                if (!target.hasIsPrimary()) { return null; }
                // Returns the shared Boolean constants: a stored true gives Boolean.TRUE.
                return (target.getIsPrimary() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TableIndex target = (TableIndex) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clearing instead of storing false keeps hasIsPrimary false, so a missing
                        // attribute stays distinct from IsPrimary="false".
                        target.deleteIsPrimary();
                        return;
                    }
                    // IsPrimary="true" arrives as Boolean.TRUE and becomes setIsPrimary(true); a
                    // non-Boolean value fails the cast and is rethrown as IllegalStateException.
                    target.setIsPrimary( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The boolean schema type has Castor convert the attribute text to a Boolean before
        // setValue runs.
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _isPrimary
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            // BooleanValidator is attached with no further settings here.
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _isUnique
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_isUnique", "IsUnique", org.exolab.castor.xml.NodeType.Attribute);
        // Same optional-boolean handling as IsPrimary, using hasIsUnique, getIsUnique, setIsUnique
        // and deleteIsUnique.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TableIndex target = (TableIndex) object;
                if (!target.hasIsUnique()) { return null; }
                return (target.getIsUnique() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TableIndex target = (TableIndex) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteIsUnique();
                        return;
                    }
                    target.setIsUnique( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _isUnique
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _indexColumnList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(IndexColumn.class, "_indexColumnList", "IndexColumn", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TableIndex target = (TableIndex) object;
                // Returns all index columns as a group; Castor writes one IndexColumn element for
                // each entry.
                return target.getIndexColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TableIndex target = (TableIndex) object;
                    // Called once per unmarshalled IndexColumn element, so it appends: two
                    // IndexColumn elements give two addIndexColumn calls in document order.
                    target.addIndexColumn( (IndexColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    TableIndex target = (TableIndex) object;
                    // Empties the column list through removeAllIndexColumn; failures are wrapped
                    // like in setValue.
                    target.removeAllIndexColumn();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor an empty IndexColumn to fill from the child element, and the filled
                // object then reaches setValue above.
                return new IndexColumn();
            }
        };
        // The list schema type, the IndexColumn component type and the multivalued flag make this
        // a repeating child element.
        desc.setSchemaType("list");
        desc.setComponentType("IndexColumn");
        desc.setHandler(handler);
        // Child elements use the same namespace as the TableIndex element.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // IndexColumn is the only sequence element, so it is the only child element a TableIndex
        // has.
        addSequenceElement(desc);

        //-- validation code for: _indexColumnList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 0 lets an index have no IndexColumn elements at all; no maximum is set here.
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
        // Null means no access mode is specified for TableIndex.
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
        // _identity is never assigned in this class, so this returns null and TableIndex is
        // described as having no identity field.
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
        return TableIndex.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and no prefix is chosen here.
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
        // The descriptor serves as its own type validator, so validating a TableIndex runs the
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
