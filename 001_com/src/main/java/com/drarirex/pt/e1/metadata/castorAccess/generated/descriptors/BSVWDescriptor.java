package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection;

/**
 * Class BSVWDescriptor.
 */
public class BSVWDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public BSVWDescriptor() {
        // Starts from an empty XMLClassDescriptorImpl; the attribute descriptors are added below,
        // followed by the element descriptors.
        super();
        // The namespace Castor receives through getNameSpaceURI for the BSVW element; the child
        // element descriptors below repeat it on each field.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // The local element name reported by getXMLName.
        _xmlName = "BSVW";
        // Reported by isElementDefinition and never changed afterwards.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // Every block below overwrites desc, handler and fieldValidator. Each block must attach
        // its validator to its own desc before the next block assigns a new one.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _idStyle
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_idStyle", "idStyle", org.exolab.castor.xml.NodeType.Attribute);
        // idStyle is an optional primitive int. BSVW exposes hasIdStyle and deleteIdStyle so an
        // unset value can be told apart from 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                // Returns null for an unset idStyle, so no idStyle attribute is written rather
                // than idStyle="0".
                if (!target.hasIdStyle()) { return null; }
                return java.lang.Integer.valueOf(target.getIdStyle());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value goes to deleteIdStyle instead of the unboxing below, which
                        // would throw NullPointerException.
                        target.deleteIdStyle();
                        return;
                    }
                    // Castor supplies an Integer for an int field; for example, idStyle="3" is
                    // stored as 3.
                    target.setIdStyle( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a ClassCastException when the value is not an Integer,
                    // becomes an IllegalStateException that carries only the caught exception's
                    // toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because an attribute value is built from text and there is no child
                // object to create.
                return null;
            }
        };
        // The int schema type makes Castor parse the text as an integer before setValue receives
        // it.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idStyle
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds equal the full int range, -2147483648 to 2147483647, so this validator
            // accepts any int and narrows nothing.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        // Attached after addFieldDescriptor; this still takes effect because desc is the same
        // descriptor object that was registered.
        desc.setValidator(fieldValidator);

        //-- _szView
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szView", "szView", org.exolab.castor.xml.NodeType.Attribute);
        // The String attributes are marked immutable; the numeric idStyle and nType are not.
        desc.setImmutable(true);
        // Handler for szView; it reads and writes the string through getSzView and setSzView with
        // no conversion.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getSzView();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // setSzView receives the attribute text as parsed, and the preserve setting
                    // below keeps its whitespace.
                    target.setSzView( (java.lang.String) value);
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

        //-- validation code for: _szView
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // preserve leaves spaces, tabs and line breaks in szView exactly as they appear.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _nType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_nType", "nType", org.exolab.castor.xml.NodeType.Attribute);
        // nType is the only short-typed field, and like idStyle it is optional, using hasNType and
        // deleteNType.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                // Returns null for an unset nType, so no nType attribute is written for it.
                if (!target.hasNType()) { return null; }
                return java.lang.Short.valueOf(target.getNType());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears nType through deleteNType instead of unboxing null.
                        target.deleteNType();
                        return;
                    }
                    // Castor supplies a Short for a short field; for example, nType="7" is stored
                    // as 7.
                    target.setNType( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The short schema type makes Castor parse the text as a 16-bit integer.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal the full short range, -32768 to 32767, so any value that fits in
            // a short passes.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _szTable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szTable", "szTable", org.exolab.castor.xml.NodeType.Attribute);
        // szTable, and szDescription, szSystemCode and szBusinessViewUse after it, repeat the
        // szView pattern, each calling its own pair of BSVW accessors.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getSzTable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // A non-String value fails this cast and is rethrown as IllegalStateException.
                    target.setSzTable( (java.lang.String) value);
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

        //-- validation code for: _szTable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szDescription
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szDescription", "szDescription", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getSzDescription();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // The description is stored unchanged, with whitespace kept by the preserve
                    // setting below.
                    target.setSzDescription( (java.lang.String) value);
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

        //-- validation code for: _szDescription
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szSystemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szSystemCode", "szSystemCode", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getSzSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // Both the XML name and the accessors here carry the sz prefix, so the name
                    // string and the getter and setter names must be changed together.
                    target.setSzSystemCode( (java.lang.String) value);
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

        //-- validation code for: _szSystemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szBusinessViewUse
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szBusinessViewUse", "szBusinessViewUse", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getSzBusinessViewUse();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    target.setSzBusinessViewUse( (java.lang.String) value);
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

        //-- validation code for: _szBusinessViewUse
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        // This is the last attribute; every descriptor after it describes a child element.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _bob_TableCollection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Bob_TableCollection.class, "_bob_TableCollection", "Bob_TableCollection", org.exolab.castor.xml.NodeType.Element);
        // Handler for the single Bob_TableCollection child, which BSVW holds as one collection
        // object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                // Returns the collection object that Castor writes as the Bob_TableCollection
                // child element.
                return target.getBob_TableCollection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // Receives the child collection once Castor has built it from the nested
                    // element.
                    target.setBob_TableCollection( (Bob_TableCollection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike the attribute handlers, an element handler must supply the child object:
                // Castor calls newInstance for an empty Bob_TableCollection, fills it from the
                // nested element, and then passes it to setValue.
                return new Bob_TableCollection();
            }
        };
        // The schema type is the generated class's own name.
        desc.setSchemaType("Bob_TableCollection");
        desc.setHandler(handler);
        // The namespace is set on this child element descriptor, so Bob_TableCollection is in the
        // same namespace as BSVW; none of the attribute descriptors above set one.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adds the element to the sequence. The calls run in this order: Bob_TableCollection,
        // DbrefCollection, Bob_ColumnCollection, Bob_JoinCollection, and then GT.
        addSequenceElement(desc);

        //-- validation code for: _bob_TableCollection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Only an empty FieldValidator is attached here, with no type validator and no occurrence
        // bounds set.
        desc.setValidator(fieldValidator);

        //-- _dbrefCollection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DbrefCollection.class, "_dbrefCollection", "DbrefCollection", org.exolab.castor.xml.NodeType.Element);
        // DbrefCollection follows the same pattern: newInstance creates the empty child, and
        // setValue stores the filled child on BSVW.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getDbrefCollection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    target.setDbrefCollection( (DbrefCollection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a new, empty DbrefCollection for Castor to fill from the DbrefCollection
                // element.
                return new DbrefCollection();
            }
        };
        desc.setSchemaType("DbrefCollection");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Second in the sequence, after Bob_TableCollection.
        addSequenceElement(desc);

        //-- validation code for: _dbrefCollection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _bob_ColumnCollection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Bob_ColumnCollection.class, "_bob_ColumnCollection", "Bob_ColumnCollection", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Bob_ColumnCollection child, following the same single-object pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getBob_ColumnCollection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    target.setBob_ColumnCollection( (Bob_ColumnCollection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a new, empty Bob_ColumnCollection for Castor to fill from the nested
                // element.
                return new Bob_ColumnCollection();
            }
        };
        desc.setSchemaType("Bob_ColumnCollection");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Third in the sequence.
        addSequenceElement(desc);

        //-- validation code for: _bob_ColumnCollection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _bob_JoinCollection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Bob_JoinCollection.class, "_bob_JoinCollection", "Bob_JoinCollection", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Bob_JoinCollection child, the last of the four collection elements.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                return target.getBob_JoinCollection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    target.setBob_JoinCollection( (Bob_JoinCollection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a new, empty Bob_JoinCollection for Castor to fill from the nested
                // element.
                return new Bob_JoinCollection();
            }
        };
        desc.setSchemaType("Bob_JoinCollection");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Fourth in the sequence; only GT comes after it.
        addSequenceElement(desc);

        //-- validation code for: _bob_JoinCollection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // An empty FieldValidator again, with no occurrence bounds set here.
        desc.setValidator(fieldValidator);

        //-- _GTList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_GTList", "GT", org.exolab.castor.xml.NodeType.Element);
        // GT is the only multivalued field. Its Java-side name is _GTList, while its XML name is
        // the single element name GT, which repeats once per value.
        desc.setImmutable(true);
        // Unlike the other handlers, this one adds resetValue, because its setValue only appends
        // and cannot replace the whole list.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSVW target = (BSVW) object;
                // Returns BSVW's whole GT collection, and Castor writes one GT element for each
                // entry.
                return target.getGT();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSVW target = (BSVW) object;
                    // Called once per GT element read, so each value is appended; for example,
                    // three GT elements give three addGT calls in document order.
                    target.addGT( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Empties the list through removeAllGT, since setValue can only add values.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    BSVW target = (BSVW) object;
                    // Any failure in the cast or in removeAllGT is rethrown below as
                    // IllegalStateException.
                    target.removeAllGT();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because each GT value is a String built from element text, so there
                // is no child object to create.
                return null;
            }
        };
        // The list schema type with string components declares the field as many string values.
        desc.setSchemaType("list");
        desc.setComponentType("string");
        desc.setHandler(handler);
        // GT is qualified with the BSVW namespace, like the four collection elements before it.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Setting multivalued to true makes setValue receive one value per GT element instead of
        // one value for the whole field.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        //-- validation code for: _GTList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minOccurs of 0 lets a BSVW have no GT elements at all; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        // This is the last field, so the GT elements close the sequence after the four collection
        // elements.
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
        // Returns null, so no access mode is declared for BSVW.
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
        // No code here assigns _identity, so BSVW reports no identity field.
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
        // The class that every handler above casts its target to.
        return BSVW.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // Returns null, because no code here assigns _nsPrefix.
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
        // Returns the namespace URI set in the constructor.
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
        // The descriptor serves as its own TypeValidator, and checking a BSVW relies on the
        // FieldValidators attached to each field.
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
        // Returns "BSVW", as set in the constructor.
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
        // The constructor sets this to true and nothing changes it.
        return _elementDefinition;
    }

}
