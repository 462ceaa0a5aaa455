/*
 * Describes to the Castor XML framework how a GBRRecord object maps to an XML element named
 * GBRRecord in a fixed namespace, so Castor can marshal and unmarshal it. The constructor builds
 * seventeen field descriptors, one per child element. Each carries an anonymous XMLFieldHandler
 * that casts the target to GBRRecord and calls the matching getter or setter. It also registers
 * each descriptor in a fixed order and marks the content model as a choice. The accessor methods
 * after the constructor only return values fixed there or constants: the XML name, the namespace,
 * the Java class, and this object as its own validator. The handlers hold no state of their own,
 * so one descriptor can serve any number of GBRRecord instances.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

/**
 * Class GBRRecordDescriptor.
 */
public class GBRRecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Nothing in this class ever assigns the prefix, so it stays null and getNameSpacePrefix
     * always returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Set once in the constructor. The same URI literal is repeated in each of the seventeen
     * setNameSpaceURI calls, so changing the namespace means editing all eighteen occurrences
     * together.
     */
    private java.lang.String _nsURI;

    /**
     * Local element name, set to "GBRRecord" in the constructor and returned unchanged by
     * getXMLName.
     */
    private java.lang.String _xmlName;

    /**
     * No code in this class assigns it, so getIdentity always returns null and the described type
     * has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRRecordDescriptor() {
        // The base constructor must run first, because every addFieldDescriptor and
        // addSequenceElement call below stores into state owned by the base class.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRRecord";
        // isElementDefinition reports this value, so GBRRecord is described as neither a global
        // element nor an element with an anonymous type.
        _elementDefinition = false;
        // Marks the child elements as an XML Schema choice, where the listed elements are
        // alternatives rather than a sequence that must all appear.
        setCompositorAsChoice();
        // These three locals are reused by every field block. Each block overwrites them, so every
        // statement that touches temp for a field must stay between that field's temp assignment
        // and the next one.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  temp       = null;
        org.exolab.castor.xml.FieldValidator      validator  = null;
        org.exolab.castor.xml.XMLFieldHandler     handler    = null;

        // This is the handler for the GBRSLBF child. Every handler in this constructor has the
        // same shape: getValue and setValue cast the target to GBRRecord and delegate to the
        // matching accessor pair, and newInstance supplies an empty child object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Reads the child out of a record. A target that is not a GBRRecord makes the cast
            // throw ClassCastException, and getValue does not wrap it.
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRSLBF();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                // Any exception from the casts or the setter is rethrown as IllegalStateException,
                // for example a ClassCastException when value is of another type. Only the text of
                // ex.toString() is carried over, not the exception object itself.
                try {
                    ((GBRRecord) object).setGBRSLBF( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Ignores parent and returns a new, empty GBRSLBF each time, so each child element
            // read gets its own object.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF();
            }
        };
        // Arguments are the Java type, the field name and the XML name (both GBRSLBF), and
        // NodeType.Element. The value is therefore written as a nested child element rather than
        // as an attribute or text.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF.class, "GBRSLBF", "GBRSLBF", org.exolab.castor.xml.NodeType.Element);
        // The schema type is the child's fully qualified Java class name, the same class passed to
        // the constructor above.
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF");
        // Links the descriptor to the handler built just above; this is the descriptor's only path
        // to the record's accessors.
        temp.setHandler(handler);
        // Qualifies the child with the same URI as the record itself.
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Marks the element as mandatory. The FieldValidator attached below with minOccurs 1
        // states the same requirement for validation.
        temp.setRequired(true);
        // A single value, so the handler gets and sets one object, never a collection.
        temp.setMultivalued(false);
        // addFieldDescriptor registers the field for lookup, and addSequenceElement records its
        // position. The order of the blocks in this constructor is therefore the order of the
        // elements.
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        // A new FieldValidator for each field, so one field's occurrence limits never apply to
        // another.
        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        // Attached after registration. This still takes effect because temp refers to the same
        // descriptor object that was registered, but it must run before temp is reassigned in the
        // next block.
        temp.setValidator(validator);
        // Second field, GBRElse, wired through getGBRElse and setGBRElse. Its newInstance returns
        // an empty GBRElse.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRElse();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRElse( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse();
            }
        };
        // Registered second, right after GBRSLBF, with the same element node type, namespace,
        // required flag and single-valued setting.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse.class, "GBRElse", "GBRElse", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Third field, GBREndIf, wired through getGBREndIf and setGBREndIf.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBREndIf();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBREndIf( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf();
            }
        };
        // Registered third; the XML element name and the field name are both GBREndIf.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf.class, "GBREndIf", "GBREndIf", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Fourth field, GBREndWhile, wired through getGBREndWhile and setGBREndWhile.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBREndWhile();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBREndWhile( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile();
            }
        };
        // Registered fourth, again as a required, single-valued child element in the record's
        // namespace.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile.class, "GBREndWhile", "GBREndWhile", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Fifth field, GBREvent, wired through getGBREvent and setGBREvent. Its newInstance
        // returns an empty GBREvent.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBREvent();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBREvent( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent();
            }
        };
        // Registered fifth. The element name here and the class in the handler cast must name the
        // same type, or setValue's cast fails at unmarshal time.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent.class, "GBREvent", "GBREvent", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Sixth field, GBRBF, wired through getGBRBF and setGBRBF.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRBF();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRBF( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF();
            }
        };
        // Registered sixth, with the same required and single-valued settings as the others.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF.class, "GBRBF", "GBRBF", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Seventh field, GBRCRIT, wired through getGBRCRIT and setGBRCRIT.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRCRIT();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRCRIT( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT();
            }
        };
        // Registered seventh; both the field name and the XML name are GBRCRIT.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT.class, "GBRCRIT", "GBRCRIT", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Eighth field, GBRVAR, wired through getGBRVAR and setGBRVAR.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRVAR();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRVAR( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR();
            }
        };
        // Registered eighth, in the record's namespace.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR.class, "GBRVAR", "GBRVAR", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Ninth field, GBROPTIONS, wired through getGBROPTIONS and setGBROPTIONS.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBROPTIONS();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBROPTIONS( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS();
            }
        };
        // Registered ninth as a single, required child element.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS.class, "GBROPTIONS", "GBROPTIONS", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Tenth field, GBRINTERFACEVAR, wired through getGBRINTERFACEVAR and setGBRINTERFACEVAR.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRINTERFACEVAR();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRINTERFACEVAR( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR();
            }
        };
        // Registered tenth. Its schema type string repeats the class name passed as the first
        // argument.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR.class, "GBRINTERFACEVAR", "GBRINTERFACEVAR", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Eleventh field, GBRINVOKE, wired through getGBRINVOKE and setGBRINVOKE.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRINVOKE();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRINVOKE( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE();
            }
        };
        // Registered eleventh.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE.class, "GBRINVOKE", "GBRINVOKE", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Twelfth field, GBRFI, wired through getGBRFI and setGBRFI.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRFI();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRFI( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI();
            }
        };
        // Registered twelfth.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class, "GBRFI", "GBRFI", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Thirteenth field, GBRRI, wired through getGBRRI and setGBRRI.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRRI();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRRI( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI();
            }
        };
        // Registered thirteenth.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI.class, "GBRRI", "GBRRI", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Fourteenth field, GBRASSIGN, wired through getGBRASSIGN and setGBRASSIGN.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRASSIGN();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRASSIGN( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN();
            }
        };
        // Registered fourteenth.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN.class, "GBRASSIGN", "GBRASSIGN", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Fifteenth field, GBRCOMMENT, wired through getGBRCOMMENT and setGBRCOMMENT. Its
        // newInstance returns an empty GBRCOMMENT.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRCOMMENT();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRCOMMENT( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT();
            }
        };
        // Registered fifteenth.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT.class, "GBRCOMMENT", "GBRCOMMENT", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Sixteenth field, GBRCOMEvent, wired through getGBRCOMEvent and setGBRCOMEvent.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRCOMEvent();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRCOMEvent( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent();
            }
        };
        // Registered sixteenth.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent.class, "GBRCOMEvent", "GBRCOMEvent", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
        // Seventeenth and last field, GBRFileIOOp, wired through getGBRFileIOOp and
        // setGBRFileIOOp. A new child element needs a block of the same shape added after this
        // one, with its own handler, descriptor and validator.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws java.lang.IllegalStateException
            {
                return ((GBRRecord) object).getGBRFileIOOp();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, IllegalArgumentException
            {
                try {
                    ((GBRRecord) object).setGBRFileIOOp( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp();
            }
        };
        // Registered last, so it takes the final position among the sequence elements.
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class, "GBRFileIOOp", "GBRFileIOOp", org.exolab.castor.xml.NodeType.Element);
        temp.setSchemaType( "com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);

        // The final validator. No later block reassigns temp, so it stays attached to the
        // GBRFileIOOp descriptor.
        validator = new org.exolab.castor.xml.FieldValidator();
        validator.setMinOccurs(1);
        temp.setValidator(validator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordDescriptor()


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
        // Always returns null, so no access mode is declared for GBRRecord.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Returns _identity, which is never assigned here, so the result is always null.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // A constant class literal; it matches the type every handler casts its target to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Always null, because _nsPrefix is never set.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the URI assigned in the constructor, the same value each child descriptor was
        // given.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own TypeValidator. The per-field FieldValidators attached
        // in the constructor hold the minOccurs 1 rules.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "GBRRecord", the name assigned in the constructor.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Always false, as assigned in the constructor.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
