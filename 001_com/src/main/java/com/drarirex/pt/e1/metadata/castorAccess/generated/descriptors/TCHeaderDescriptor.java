/*
 * Tells the Castor XML framework how a TCHeader object maps to a TCHeader element in a fixed
 * namespace, so Castor can marshal and unmarshal it. The constructor builds one field descriptor
 * per mapped property: six attributes (an int sequence ID and five length-limited strings) and six
 * repeating child-element lists. Each descriptor is paired with a handler that reads or writes
 * that property on a TCHeader instance. Castor calls a handler's getValue when writing XML, and
 * setValue, resetValue and newInstance when reading it. The child lists are also registered in a
 * sequence, so their registration order fixes the order of child elements.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;

/**
 * Class TCHeaderDescriptor.
 */
public class TCHeaderDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isElementDefinition.
     * 
     * @return the value of the elementDefinition
     */
    public boolean isElementDefinition()
    {return _elementDefinition;
    } //-- boolean isElementDefinition() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {return com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getAccessMode.
     * 
     * @return the access mode, always null
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is given, so Castor receives null here for every TCHeader.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Builds all field descriptors once per descriptor instance; the getters above only return
     * values stored here, so every mapping change belongs in this constructor.
     */
    public TCHeaderDescriptor()
    {
        // The base class must be initialized before the addFieldDescriptor and addSequenceElement
        // calls below register fields into it.
        super();
        // Returned by getNameSpaceURI; the child-element descriptors repeat the same URI
        // explicitly, while the attribute descriptors set none. No prefix is assigned anywhere in
        // this constructor, so getNameSpacePrefix returns null.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local element name; together with the URI it names the element this descriptor reads and
        // writes.
        _xmlName = "TCHeader";
        // Returned by isElementDefinition, telling Castor this class describes a named element.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These locals are reused by every field block below; each block reassigns desc and
        // fieldValidator, so a block must finish configuring its own descriptor before the next
        // block reassigns them.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc            = null;
        // Only the anonymous list handlers are assigned to this variable; the attribute blocks
        // pass their named handler classes straight to setHandler.
        org.exolab.castor.xml.XMLFieldHandler            handler         = null;
        org.exolab.castor.xml.FieldValidator             fieldValidator  = null;
        // Reassigned in each string attribute block, so no StringValidator instance is shared
        // between fields.
        org.exolab.castor.xml.validators.StringValidator stringValidator = null;

        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalNextSequenceIDHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		// The cast assumes Castor passes a TCHeader; any other object throws ClassCastException,
		// which here, unlike in setValue, is not wrapped.
		TCHeader target = (TCHeader) object;
		// An unset primitive int would otherwise read as 0; returning null tells the marshaller
		// there is no value to write.
		if(!target.hasNextSequenceID()) { return null; }
		// Boxes the int because the handler contract works on Object; for example 7 becomes
		// Integer 7 and is written as the attribute text 7.
		return new java.lang.Integer(target.getNextSequenceID());
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		// Any failure, such as a value that is not an Integer, is caught and rethrown as
		// IllegalStateException carrying only the original exception's string form.
		try {
		    TCHeader target = (TCHeader) object;
		    // A null value is ignored, so the target keeps whatever sequence ID and set-state it
		    // already had.
		    if(value == null) { return; }
		    // Unboxes to the primitive setter; an Integer 42 gives the target 42, while a String
		    // holding 42 would fail the cast and end in the catch below.
		    target.setNextSequenceID( ((java.lang.Integer)value).intValue()); 
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		// Null because the value is a plain int, so the unmarshaller never needs a nested object
		// for this field.
		return null;
	    } //-- newInstance

	} //-- InternalNextSequenceIDHandler

        //-- _nextSequenceID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "nextSequenceID", "NextSequenceID", org.exolab.castor.xml.NodeType.Attribute);
	    // Schema type int together with Integer.TYPE makes Castor treat the attribute text as a
	    // primitive int.
	    desc.setSchemaType("int");
        desc.setHandler(new InternalNextSequenceIDHandler());
        // NextSequenceID is the only attribute marked required; the string attributes never call
        // setRequired.
        desc.setRequired(true);
        desc.setMultivalued(false);
        // Registers the descriptor; the same object is still configured afterwards, which is why
        // the validator attached below takes effect.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 1 backs the required flag when the object is validated.
        fieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.IntValidator iv = new org.exolab.castor.xml.validators.IntValidator();
        fieldValidator.setValidator(iv);
        // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so every int value passes
        // and no narrower range is imposed.
        iv.setMinInclusive(-2147483648);
        iv.setMaxInclusive(2147483647);
        // Without this line the minOccurs and range checks above would not be attached to this
        // attribute.
        desc.setValidator(fieldValidator);
        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalPOTemplateHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		TCHeader target = (TCHeader) object;
		// Passed straight through, null included; no has-check is needed as for the int field,
		// since a String can itself be null.
		return target.getPOTemplate();
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		// Wraps cast or setter failures, for example a non-String value, in IllegalStateException.
		try {
		    TCHeader target = (TCHeader) object;
		    // Unlike the int handler, a null value is not skipped; it is handed to setPOTemplate
		    // as is.
		    target.setPOTemplate( (java.lang.String) value);
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		// The attribute is plain text, so there is no nested object to create.
		return null;
	    } //-- newInstance

	} //-- InternalPOTemplateHandler

        //-- _POTemplate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "POTemplate", "POTemplate", org.exolab.castor.xml.NodeType.Attribute);
        // Every string attribute here is marked immutable, but NextSequenceID is not.
        desc.setImmutable(true);
        desc.setHandler(new InternalPOTemplateHandler());
        desc.setMultivalued(false);
        // Registered before setSchemaType and setValidator run; those later calls still reach the
        // registered descriptor because it is the same object.
        addFieldDescriptor(desc);
	    desc.setSchemaType("string");
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          stringValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(stringValidator);
          // preserve keeps whitespace as given, so leading and trailing spaces count toward the
          // length limits.
          stringValidator.setWhiteSpace("preserve");
          // POTemplate must be 1 to 10 characters: a 10-character value passes, while an
          // 11-character value or an empty string fails validation.
          stringValidator.setMaxLength(10);
          stringValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);
        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalTitleHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		TCHeader target = (TCHeader) object;
		// Plain delegation; the handler keeps no state of its own, so one instance per descriptor
		// is enough.
		return target.getTitle();
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    TCHeader target = (TCHeader) object;
		    // A value of the wrong type fails this cast and surfaces from the catch below as
		    // IllegalStateException.
		    target.setTitle( (java.lang.String) value);
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		return null;
	    } //-- newInstance

	} //-- InternalTitleHandler

        //-- _title
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "title", "Title", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        desc.setHandler(new InternalTitleHandler());
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
	    desc.setSchemaType("string");
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          stringValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(stringValidator);
          stringValidator.setWhiteSpace("preserve");
          // Title allows 1 to 50 characters, the widest limit of these attributes; a 51-character
          // title fails validation.
          stringValidator.setMaxLength(50);
          stringValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);
        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalDSNameHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		TCHeader target = (TCHeader) object;
		return target.getDSName();
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    TCHeader target = (TCHeader) object;
		    target.setDSName( (java.lang.String) value);
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		return null;
	    } //-- newInstance

	} //-- InternalDSNameHandler

        //-- _DSName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "DSName", "DSName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        desc.setHandler(new InternalDSNameHandler());
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
	    desc.setSchemaType("string");
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          stringValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(stringValidator);
          stringValidator.setWhiteSpace("preserve");
          // Same 1 to 10 character range as POTemplate.
          stringValidator.setMaxLength(10);
          stringValidator.setMinLength(1);
        }
        desc.setValidator(fieldValidator);
        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalFromEnvHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		TCHeader target = (TCHeader) object;
		return target.getFromEnv();
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    TCHeader target = (TCHeader) object;
		    // Same null pass-through as the other string setters.
		    target.setFromEnv( (java.lang.String) value);
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		return null;
	    } //-- newInstance

	} //-- InternalFromEnvHandler

        //-- _fromEnv
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "fromEnv", "FromEnv", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        desc.setHandler(new InternalFromEnvHandler());
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
	    desc.setSchemaType("string");
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          stringValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(stringValidator);
          stringValidator.setWhiteSpace("preserve");
          // Only a 30-character maximum is set; there is no setMinLength call here, unlike the
          // first three string attributes.
          stringValidator.setMaxLength(30);
        }
        desc.setValidator(fieldValidator);
        //-- initialize attribute descriptors

        //-- handler for this field
	class InternalToEnvHandler extends org.exolab.castor.xml.XMLFieldHandler {

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
	     */
	    public java.lang.Object getValue( java.lang.Object object ) 
		throws IllegalStateException
	    {
		TCHeader target = (TCHeader) object;
		return target.getToEnv();
	    }

	    /**
	     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object, java.lang.Object)
	     */
	    public void setValue( java.lang.Object object, java.lang.Object value) 
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    TCHeader target = (TCHeader) object;
		    // Same null pass-through as the other string setters.
		    target.setToEnv( (java.lang.String) value);
		} catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());
		}
	    }

	    /**
	     * Always returns null; this field holds no nested object.
	     * @param parent this parameter is not used
	     */
	    public java.lang.Object newInstance(java.lang.Object parent) {
		return null;
	    } //-- newInstance

	} //-- InternalToEnvHandler

        //-- _toEnv
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "toEnv", "ToEnv", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        desc.setHandler(new InternalToEnvHandler());
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
	    desc.setSchemaType("string");
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          stringValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(stringValidator);
          stringValidator.setWhiteSpace("preserve");
          // Same rule as FromEnv: at most 30 characters and no minimum set.
          stringValidator.setMaxLength(30);
        }
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _tCTableList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable.class, "TCTableList", "TCTable", org.exolab.castor.xml.NodeType.Element);
        // An anonymous handler is used because a list needs resetValue and a real newInstance
        // besides get and set.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                // Returns whatever getTCTable yields for the whole list; since the field is
                // multivalued, the marshaller writes one TCTable element per item.
                return target.getTCTable();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Appends rather than replaces: setValue receives one TCTable per element
                    // read, so three TCTable elements give three addTCTable calls in document
                    // order.
                    target.addTCTable( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Empties the list so that a reset leaves no earlier tables behind.
                    target.removeAllTCTable();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Supplies an empty TCTable for the unmarshaller to fill from the element's
                // content before it is passed to setValue.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable();
            }
        } );
	    // The list schema type plus the component type below tell Castor the field is a collection
	    // of TCTable objects.
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable");
        desc.setHandler(handler);
        // Child elements are matched in the same namespace as TCHeader itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Adds the field to the sequence set by setCompositorAsSequence; the order of these calls
        // fixes the child order TCTable, TCColumn, TCFormat, TCInputTable, TCOutputTable,
        // TCProperty, so moving a block changes the expected document order.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 0 lets a header have no TCTable elements at all; no maximum is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _tCColumnList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn.class, "TCColumnList", "TCColumn", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                return target.getTCColumn();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Each TCColumn element read adds one entry through addTCColumn.
                    target.addTCColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Reset clears every column through removeAllTCColumn.
                    target.removeAllTCColumn();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // A fresh TCColumn is created for each element the unmarshaller meets.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn();
            }
        } );
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Second in the sequence, so TCColumn elements are expected after any TCTable elements.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _tCFormatList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat.class, "TCFormatList", "TCFormat", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                return target.getTCFormat();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Appends one format per TCFormat element read.
                    target.addTCFormat( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    target.removeAllTCFormat();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat();
            }
        } );
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Third in the sequence, after TCColumn.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _tCInputTableList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable.class, "TCInputTableList", "TCInputTable", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                return target.getTCInputTable();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Appends one input table per TCInputTable element read.
                    target.addTCInputTable( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    target.removeAllTCInputTable();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable();
            }
        } );
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Fourth in the sequence, after TCFormat.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _tCOutputTableList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable.class, "TCOutputTableList", "TCOutputTable", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                return target.getTCOutputTable();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Appends one output table per TCOutputTable element read.
                    target.addTCOutputTable( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    target.removeAllTCOutputTable();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable();
            }
        } );
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Fifth in the sequence, after TCInputTable.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _tCPropertyList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty.class, "TCPropertyList", "TCProperty", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCHeader target = (TCHeader) object;
                return target.getTCProperty();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Appends one property per TCProperty element read.
                    target.addTCProperty( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCHeader target = (TCHeader) object;
                    // Reset clears every property through removeAllTCProperty.
                    target.removeAllTCProperty();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty();
            }
        } );
	    desc.setSchemaType("list");
        desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        // Last in the sequence, so TCProperty elements are expected after all other child lists.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        // As with the other lists, minOccurs 0 allows a header with no TCProperty elements.
        desc.setValidator(fieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.TCHeaderDescriptor()

}
