/*
 * Describes to Castor's XML framework how a Table object maps to and from a Table element in a
 * fixed namespace. The constructor registers four field descriptors: the TableID and SQLTableName
 * string attributes, then the TableColumn and TableIndex child element lists, in that sequence
 * order. Each descriptor gets an anonymous handler and a validator. The handler reads from and
 * writes into the Table through its getters, setters, adders and remove-all methods. Castor drives
 * these handlers while marshalling and unmarshalling. The remaining methods only report the class,
 * name, namespace and flags fixed in the constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex;

/**
 * Class TableDescriptor.
 */
public class TableDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public TableDescriptor() {
        // The namespace, element name and element flag are set once here and only read back by the
        // getters below.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "Table";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field in turn, so each block must finish wiring
        // its descriptor before the next block reassigns desc.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _tableID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_tableID", "TableID", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String value as immutable, so Castor treats it as a value to be replaced whole
        // rather than modified in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // Castor passes the Table being marshalled; the attribute text is returned as
                // stored, and a null value means there is nothing to write.
                Table target = (Table) object;
                return target.getTableID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, including a ClassCastException when value is not a String, is
                // rethrown as IllegalStateException carrying only the original exception's
                // toString text.
                try {
                    Table target = (Table) object;
                    target.setTableID( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because a string attribute has no child object for Castor to create
                // before setting it.
                return null;
            }
        };
        // The string schema type and the single-valued flag make this one plain text value per
        // Table.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _tableID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The whiteSpace preserve rule validates the text exactly as read: " A  B " is checked
            // with its leading, trailing and doubled spaces intact, not collapsed to "A B".
            typeValidator.setWhiteSpace("preserve");
        }
        // desc still refers to the descriptor already added above, so attaching the validator
        // after addFieldDescriptor still takes effect.
        desc.setValidator(fieldValidator);

        //-- _SQLTableName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_SQLTableName", "SQLTableName", org.exolab.castor.xml.NodeType.Attribute);
        // Same handling as TableID: an immutable, single String attribute with whitespace
        // preserved, read by getSQLTableName and written by setSQLTableName.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Table target = (Table) object;
                return target.getSQLTableName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Table target = (Table) object;
                    target.setSQLTableName( (java.lang.String) value);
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

        //-- validation code for: _SQLTableName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _tableColumnList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TableColumn.class, "_tableColumnList", "TableColumn", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Table target = (Table) object;
                // Returns all columns as a group; Castor writes one TableColumn element for each
                // entry.
                return target.getTableColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Table target = (Table) object;
                    // Called once per unmarshalled TableColumn element, so it appends rather than
                    // replaces: three TableColumn elements give three addTableColumn calls in
                    // document order.
                    target.addTableColumn( (TableColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    Table target = (Table) object;
                    // Empties the column list through removeAllTableColumn; failures are wrapped
                    // the same way as in setValue.
                    target.removeAllTableColumn();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor an empty TableColumn to fill from the child element's content; the
                // filled object then reaches setValue above.
                return new TableColumn();
            }
        };
        // The list schema type, the TableColumn component type and the multivalued flag make this
        // a repeating child element rather than a single value.
        desc.setSchemaType("list");
        desc.setComponentType("TableColumn");
        desc.setHandler(handler);
        // Child elements use the same namespace as the Table element itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // Records this element's place in the sequence compositor. TableColumn is registered
        // before TableIndex, so that is their order inside a Table element.
        addSequenceElement(desc);

        //-- validation code for: _tableColumnList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 0 allows a Table with no TableColumn elements at all; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        //-- _tableIndexList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TableIndex.class, "_tableIndexList", "TableIndex", org.exolab.castor.xml.NodeType.Element);
        // Mirrors the column list: getTableIndex on write, addTableIndex once per element,
        // removeAllTableIndex on reset, and a fresh TableIndex from newInstance, whose content is
        // described by TableIndexDescriptor.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                Table target = (Table) object;
                return target.getTableIndex();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Table target = (Table) object;
                    target.addTableIndex( (TableIndex) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    Table target = (Table) object;
                    target.removeAllTableIndex();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new TableIndex();
            }
        };
        desc.setSchemaType("list");
        desc.setComponentType("TableIndex");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // Second and last in the sequence, after all TableColumn elements.
        addSequenceElement(desc);

        //-- validation code for: _tableIndexList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Indexes are optional too, so zero TableIndex elements pass validation.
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
        // Null means no access mode is specified for Table.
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
        // _identity is never assigned in this class, so this returns null and Table is described
        // as having no identity field.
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
        return Table.class;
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
        // The descriptor serves as its own type validator, so validating a Table runs the field
        // validators registered in the constructor.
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
