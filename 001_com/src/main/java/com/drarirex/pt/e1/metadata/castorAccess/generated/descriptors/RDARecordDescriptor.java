/*
 * Tells Castor's XML framework how an RDARecord is read from and written to an element named
 * RDARecord in one fixed namespace. The constructor builds one field descriptor for each of
 * eighteen child element types. Each descriptor pairs an element name with an anonymous handler
 * that reads and writes the matching RDARecord property and creates a fresh child object during
 * unmarshalling. Each descriptor is registered as a field and as an ordered sequence element, and
 * gets a validator asking for at least one occurrence. The getters hand Castor the fixed class,
 * name, namespace and element flag; the identity and prefix fields are never assigned here, so
 * both come back null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord;

/**
 * Class RDARecordDescriptor.
 */
@SuppressWarnings("all")
public class RDARecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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

    public RDARecordDescriptor() {
        super();
        // The same URI string is passed to every child descriptor below, so changing it here also
        // means changing each setNameSpaceURI call if parent and children are to stay in one
        // namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Returned by getXMLName; it equals the class name, so Castor matches and writes an
        // element named RDARecord for this class.
        _xmlName = "RDARecord";
        // Set to true here and never changed afterwards, so isElementDefinition reports true for
        // every instance of this descriptor.
        _elementDefinition = true;
        

        // Marks the children as a choice group in the superclass; this is done before any of the
        // eighteen child descriptors are added below.
        setCompositorAsChoice();
        // Reassigned by each of the eighteen child blocks; each block registers its descriptor
        // before the next block overwrites this reference, so reuse loses nothing.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        java.lang.Class autoClass = null;
        // Holds the anonymous handler for the current child; it is attached with setHandler before
        // the next block replaces it.
        org.exolab.castor.xml.XMLFieldHandler autoHandler = null;

        //-- RDAReport
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport.class, "RDAReport", "RDAReport", org.exolab.castor.xml.NodeType.Element);
        // Handler binding the RDAReport element to getRDAReport and setRDAReport; Castor reads
        // through it when marshalling and stores through it when unmarshalling.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // The cast of target is outside any try, so a target that is not an RDARecord
                  // throws ClassCastException straight out of getValue.
                  return ((RDARecord) target).getRDAReport();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Both casts run inside the try, so a value that is not an RDAReport raises
                   // ClassCastException, which the catch re-throws as IllegalStateException rather
                   // than IllegalArgumentException.
                   try {
                       ((RDARecord) target).setRDAReport( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport) value);
                   } catch (java.lang.Exception ex) {
                       // Only ex.toString() is carried into the new exception; the original is not
                       // attached as its cause, so its stack trace does not reach the caller.
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // The parent argument is ignored; each call yields a new, empty RDAReport that
              // Castor fills from the element's content and then hands to setValue.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport();
              }
          };
          // The schema type is the fully qualified name of the same class passed to the descriptor
          // constructor above, so a rename has to touch both.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport");
        fieldDescriptor.setHandler(autoHandler);
        // Puts the child element in the same namespace as the RDARecord element itself; an
        // RDAReport in any other namespace would not match this descriptor.
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Flags RDAReport as required; the validator below states the same rule as a minimum count.
fieldDescriptor.setRequired(true);
        
        // False means a record holds at most one RDAReport, which fits the single-object getter
        // and setter rather than a collection.
        fieldDescriptor.setMultivalued(false);
        
        // Registers the descriptor so Castor can look it up by the element name RDAReport when
        // reading or writing a record.
        addFieldDescriptor(fieldDescriptor);
        // Appends RDAReport as the first entry of the ordered element list; the call order here,
        // RDAReport first through TCHeader eighteenth, is the order that list keeps.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator79 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs 1 means validation expects the RDAReport element at least once; the
            // maximum is left at the FieldValidator default.
            fieldValidator79.setMinOccurs(1);
        }
        // The validator goes on after addFieldDescriptor, but the registered descriptor is this
        // same object, so it still picks the validator up.
        fieldDescriptor.setValidator(fieldValidator79);

        //-- RDASection
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection.class, "RDASection", "RDASection", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the RDAReport handler, pointing at getRDASection and setRDASection; only
        // the property and its type differ.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // Returns whatever RDARecord holds, including null when no RDASection has been
                  // set.
                  return ((RDARecord) target).getRDASection();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // If setRDASection itself throws any Exception, the catch turns it into
                   // IllegalStateException as well, not only failed casts.
                   try {
                       ((RDARecord) target).setRDASection( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A fresh RDASection is built for each element met, so no child object is shared
              // between records through this handler.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required, like every child descriptor in this constructor.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Second entry in the ordered element list, right after RDAReport.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator80 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator80.setMinOccurs(1);
        }
        // Attaches the minimum-count rule of one to the RDASection descriptor.
        fieldDescriptor.setValidator(fieldValidator80);

        //-- RDARow
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow.class, "RDARow", "RDARow", org.exolab.castor.xml.NodeType.Element);
        // Handler for the RDARow element, reaching RDARecord through getRDARow and setRDARow.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // A target of the wrong class fails here with ClassCastException, since this
                  // cast is not guarded.
                  return ((RDARecord) target).getRDARow();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   try {
                       ((RDARecord) target).setRDARow( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow) value);
                   } catch (java.lang.Exception ex) {
                       // A wrong value type for RDARow surfaces here as IllegalStateException
                       // carrying only the cause's text.
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates an empty RDARow for Castor to populate; nothing from the parent record is
              // copied into it.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow();
              }
          };
          // The schema type string repeats RDARow's class name, the type also given as the
          // constructor's first argument.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow");
        // Without this handler the descriptor would name a field Castor cannot read or write; it
        // is what links RDARow to the record's accessors.
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Third entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator81 = new org.exolab.castor.xml.FieldValidator();
        {
            // Same rule as the other children: at least one RDARow is expected.
            fieldValidator81.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator81);

        //-- RDACell
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell.class, "RDACell", "RDACell", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDACell, built the same way: read via getRDACell, write via setRDACell,
        // create via new RDACell.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDACell();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Casting value to RDACell inside the try means a mismatched object is reported
                   // as IllegalStateException.
                   try {
                       ((RDARecord) target).setRDACell( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // The parent is unused; the new RDACell starts empty and receives content from the
              // element.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell();
              }
          };
          // Names RDACell's Java class as the schema type.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Marked required; a record without an RDACell breaks that flag.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Fourth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator82 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs of one for RDACell.
            fieldValidator82.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator82);

        //-- RDAObject
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject.class, "RDAObject", "RDAObject", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAObject, using getRDAObject and setRDAObject on the target record.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDAObject();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Any failure while casting or storing the RDAObject is caught here.
                   try {
                       ((RDARecord) target).setRDAObject( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject) value);
                   } catch (java.lang.Exception ex) {
                       // Rethrown as IllegalStateException with the cause's string only.
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Returns a new RDAObject on each call, ignoring the parent passed in.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDAObject.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Fifth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator83 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator83.setMinOccurs(1);
        }
        // Attaches the minOccurs 1 validator to the RDAObject descriptor.
        fieldDescriptor.setValidator(fieldValidator83);

        //-- RDASelect
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect.class, "RDASelect", "RDASelect", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDASelect, pairing getRDASelect and setRDASelect.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // Not wrapped in a try, so only setValue converts failures to
                  // IllegalStateException; getValue lets a ClassCastException escape.
                  return ((RDARecord) target).getRDASelect();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A value that is not an RDASelect fails the cast here and is caught.
                   try {
                       ((RDARecord) target).setRDASelect( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Builds an empty RDASelect for the unmarshaller to fill.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect");
        fieldDescriptor.setHandler(autoHandler);
        // Same namespace URI as the record element.
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Sixth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator84 = new org.exolab.castor.xml.FieldValidator();
        {
            // At least one RDASelect is expected under this validator.
            fieldValidator84.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator84);

        //-- RDAJoin
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin.class, "RDAJoin", "RDAJoin", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAJoin, calling getRDAJoin and setRDAJoin on the record.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDAJoin();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Cast and store are both inside the try, so either failure ends in
                   // IllegalStateException.
                   try {
                       ((RDARecord) target).setRDAJoin( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A fresh RDAJoin is created per element, independent of the parent argument.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin();
              }
          };
          // Schema type is RDAJoin's fully qualified class name.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDAJoin.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Seventh entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator85 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs of one for RDAJoin.
            fieldValidator85.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator85);

        //-- RDACalc
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc.class, "RDACalc", "RDACalc", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDACalc, reading through getRDACalc and writing through setRDACalc.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // Returns the stored RDACalc, or null if none was set.
                  return ((RDARecord) target).getRDACalc();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   try {
                       ((RDARecord) target).setRDACalc( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc) value);
                   } catch (java.lang.Exception ex) {
                       // Converts any exception from the cast or from setRDACalc into
                       // IllegalStateException.
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates an empty RDACalc; the parent record is not consulted.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc();
              }
          };
          // Schema type is RDACalc's class name, matching the constructor's first argument.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        // Single-valued: one RDACalc per record, not a list.
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Eighth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator86 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator86.setMinOccurs(1);
        }
        // Attaches the minimum-count rule to RDACalc.
        fieldDescriptor.setValidator(fieldValidator86);

        //-- RDADest
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest.class, "RDADest", "RDADest", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDADest, linked to getRDADest and setRDADest.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDADest();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A value of another type fails the RDADest cast and is caught below.
                   try {
                       ((RDARecord) target).setRDADest( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A new RDADest for each element the unmarshaller meets.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest");
        fieldDescriptor.setHandler(autoHandler);
        // Keeps RDADest in the record's namespace.
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Ninth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator87 = new org.exolab.castor.xml.FieldValidator();
        {
            // At least one RDADest is expected.
            fieldValidator87.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator87);

        //-- RDAMap
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap.class, "RDAMap", "RDAMap", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAMap, using getRDAMap and setRDAMap.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // An unguarded cast; a non-RDARecord target throws ClassCastException here.
                  return ((RDARecord) target).getRDAMap();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Cast of the value to RDAMap and the setter call share one try block.
                   try {
                       ((RDARecord) target).setRDAMap( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Returns an empty RDAMap; the parent argument is ignored.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDAMap.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Tenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator88 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator88.setMinOccurs(1);
        }
        // Attaches the minOccurs 1 validator to RDAMap.
        fieldDescriptor.setValidator(fieldValidator88);

        //-- RDASort
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort.class, "RDASort", "RDASort", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDASort, pairing getRDASort and setRDASort.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDASort();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Failures in the cast or in setRDASort come out as IllegalStateException.
                   try {
                       ((RDARecord) target).setRDASort( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates a fresh RDASort for each element.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort");
        // Attaches the RDASort handler; without it the descriptor has no way to read or set the
        // property.
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Eleventh entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator89 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs of one for RDASort.
            fieldValidator89.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator89);

        //-- RDASectionOverride
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride.class, "RDASectionOverride", "RDASectionOverride", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDASectionOverride, separate from the RDASection handler and bound to its
        // own getter and setter.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // Reads the record's RDASectionOverride, which is null if never set.
                  return ((RDARecord) target).getRDASectionOverride();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A value of the plain RDASection type would fail this cast unless it is also
                   // an RDASectionOverride.
                   try {
                       ((RDARecord) target).setRDASectionOverride( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A new, empty RDASectionOverride per element.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride();
              }
          };
          // Schema type is RDASectionOverride's class name.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Twelfth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator90 = new org.exolab.castor.xml.FieldValidator();
        {
            // At least one RDASectionOverride is expected.
            fieldValidator90.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator90);

        //-- RDAEROverride
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride.class, "RDAEROverride", "RDAEROverride", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAEROverride, bound to getRDAEROverride and setRDAEROverride.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDAEROverride();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Cast and store are guarded together, so any failure becomes
                   // IllegalStateException.
                   try {
                       ((RDARecord) target).setRDAEROverride( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates an empty RDAEROverride, ignoring the parent.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDAEROverride.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Thirteenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator91 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator91.setMinOccurs(1);
        }
        // Attaches the minimum-count rule to RDAEROverride.
        fieldDescriptor.setValidator(fieldValidator91);

        //-- RDAMapOverride
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride.class, "RDAMapOverride", "RDAMapOverride", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAMapOverride, distinct from the RDAMap handler above.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDAMapOverride();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A value not of type RDAMapOverride fails this cast and is caught.
                   try {
                       ((RDARecord) target).setRDAMapOverride( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A fresh RDAMapOverride for each element met.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDAMapOverride.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Fourteenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator92 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs of one for RDAMapOverride.
            fieldValidator92.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator92);

        //-- RDARowCriterion
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion.class, "RDARowCriterion", "RDARowCriterion", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDARowCriterion, using getRDARowCriterion and setRDARowCriterion.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDARowCriterion();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // Failures while casting or storing the RDARowCriterion are caught here.
                   try {
                       ((RDARecord) target).setRDARowCriterion( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Returns a new RDARowCriterion; the parent is not used.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion");
        // Attaches the RDARowCriterion handler to its descriptor.
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Fifteenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator93 = new org.exolab.castor.xml.FieldValidator();
        {
            // At least one RDARowCriterion is expected.
            fieldValidator93.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator93);

        //-- RDAColumnCriterion
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion.class, "RDAColumnCriterion", "RDAColumnCriterion", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDAColumnCriterion, bound to its own getter and setter on the record.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDAColumnCriterion();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A mismatched value type surfaces as IllegalStateException from this block.
                   try {
                       ((RDARecord) target).setRDAColumnCriterion( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates an empty RDAColumnCriterion for Castor to fill.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion();
              }
          };
          // Schema type is RDAColumnCriterion's class name.
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Sixteenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator94 = new org.exolab.castor.xml.FieldValidator();
        {
            fieldValidator94.setMinOccurs(1);
        }
        // Attaches the minOccurs 1 validator to RDAColumnCriterion.
        fieldDescriptor.setValidator(fieldValidator94);

        //-- RDACellCriterion
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion.class, "RDACellCriterion", "RDACellCriterion", org.exolab.castor.xml.NodeType.Element);
        // Handler for RDACellCriterion, calling getRDACellCriterion and setRDACellCriterion.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  return ((RDARecord) target).getRDACellCriterion();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // The cast to RDACellCriterion and the setter call are guarded together.
                   try {
                       ((RDARecord) target).setRDACellCriterion( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // A fresh RDACellCriterion per element, independent of the parent.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion");
        fieldDescriptor.setHandler(autoHandler);
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
// Required flag for RDACellCriterion.
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Seventeenth entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator95 = new org.exolab.castor.xml.FieldValidator();
        {
            // minOccurs of one for RDACellCriterion.
            fieldValidator95.setMinOccurs(1);
        }
        fieldDescriptor.setValidator(fieldValidator95);

        //-- TCHeader
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader.class, "TCHeader", "TCHeader", org.exolab.castor.xml.NodeType.Element);
        // Handler for TCHeader, the last child, bound to getTCHeader and setTCHeader.
        autoHandler = new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object target) throws java.lang.IllegalStateException {
                  // Like the other getters, an unguarded cast of the target to RDARecord.
                  return ((RDARecord) target).getTCHeader();
              }
              public void setValue(java.lang.Object target, java.lang.Object value)  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException   {
                   // A value of another type fails the TCHeader cast and is caught below.
                   try {
                       ((RDARecord) target).setTCHeader( (com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader) value);
                   } catch (java.lang.Exception ex) {
                       throw new java.lang.IllegalStateException(ex.toString());
                  }
              }
              // Creates an empty TCHeader, ignoring the parent argument.
              public java.lang.Object newInstance(java.lang.Object parent) {
                 return new com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader();
              }
          };
          fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader");
        fieldDescriptor.setHandler(autoHandler);
        // The last of the eighteen setNameSpaceURI calls that repeat the record's URI.
        fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
fieldDescriptor.setRequired(true);
        
        fieldDescriptor.setMultivalued(false);
        
        addFieldDescriptor(fieldDescriptor);
        // Eighteenth and final entry in the ordered element list.
        addSequenceElement(fieldDescriptor);
      
        //-- validation code for: fieldDescriptor
        org.exolab.castor.xml.FieldValidator fieldValidator96 = new org.exolab.castor.xml.FieldValidator();
        {
            // At least one TCHeader is expected.
            fieldValidator96.setMinOccurs(1);
        }
        // The last descriptor set up; after this the constructor has registered all eighteen
        // children.
        fieldDescriptor.setValidator(fieldValidator96);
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
        // Always null: this descriptor specifies no access mode of its own.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is private and never assigned in this class, so the result is always null.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Fixed to RDARecord.class, the same type every handler above casts its target to; if the
        // two diverge, getValue and setValue throw ClassCastException.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so this returns null; only the namespace URI
        // is set.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the URI set in the constructor, the same one given to each of the eighteen child
        // descriptors.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns this descriptor itself; XMLClassDescriptorImpl supplies the TypeValidator
        // implementation, and that is where the per-field validators with minOccurs 1 come into
        // play.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Always RDARecord, set once in the constructor and never changed.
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
        // No setter exists in this class, so the value set in the constructor is the only one ever
        // returned.
        return _elementDefinition;
    }

}
