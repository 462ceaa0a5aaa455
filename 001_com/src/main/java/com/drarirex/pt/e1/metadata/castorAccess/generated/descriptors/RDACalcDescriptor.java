/*
 * Tells Castor's XML binding how an RDACalc object maps to an RDACalc element in the namespace
 * held in _nsURI. The constructor builds one field descriptor for each of five attributes and one
 * child element. Each descriptor pairs an anonymous handler with a validator that enforces
 * presence and numeric range. The handlers read and write the RDACalc through its get, set, has
 * and delete methods. Castor calls getValue when writing XML and setValue when reading it, and the
 * getters at the end report the class, XML name and namespace it matches against. All state is set
 * once in the constructor and only read afterwards.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDACalcCalcTypeType;

/**
 * Castor XML class descriptor for {@link RDACalc}.
 */
public class RDACalcDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Left null by the constructor, so getNameSpacePrefix reports no preferred prefix for the
     * RDACalc element.
     */
    private String _nsPrefix;

    /**
     * Namespace the RDACalc element is bound to; the DSOBJExpression child descriptor is given the
     * same URI so the child is read in that namespace too.
     */
    private String _nsURI;

    /**
     * Local element name that Castor writes for RDACalc objects and matches when reading.
     */
    private String _xmlName;

    /**
     * Identity field reported by getIdentity; nothing in this class assigns it, so RDACalc has no
     * identity field here.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACalcDescriptor() {
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDACalc";
        _elementDefinition = true;
        // Child elements are expected in sequence order; only DSOBJExpression is added as a
        // sequence element, because the other fields are attributes, which have no order.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor      temp  = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator  = null;
        org.exolab.castor.xml.TypeValidator           typeValidator = null;
        
        //-- _calcType
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDACalcCalcTypeType.class, "calcType", "calcType", org.exolab.castor.xml.NodeType.Attribute);
        {
                // Handler for the calcType attribute passes the enum object through unchanged; the
                // EnumFieldHandler built below wraps it to convert between the attribute text and
                // RDACalcCalcTypeType.
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        RDACalcCalcTypeType temp         = null;
                        target   = (RDACalc)object;
                        temp    = target.getCalcType();
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            RDACalcCalcTypeType temp         = null;
                            target     = (RDACalc) object;
                            temp       = (RDACalcCalcTypeType) value;
                            // A null value leaves the existing calcType untouched instead of
                            // clearing it; the cast above accepts null, so this check is reached.
                            if ( value == null ) return;
                            
                            target.setCalcType( temp );
                        } catch ( Exception ex ) {
                            // Any failure, for example a ClassCastException when value is not an
                            // RDACalcCalcTypeType, is rethrown as IllegalStateException carrying
                            // only the exception's text.
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                org.exolab.castor.mapping.FieldHandler handler1 = new org.exolab.castor.xml.handlers.EnumFieldHandler ( RDACalcCalcTypeType.class, tempHandler);
                // Marked immutable so the enum value is set as a whole rather than changed in
                // place.
                desc.setImmutable(true);
                desc.setSchemaType("RDACalcCalcTypeType");
                desc.setHandler(handler1);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
        }
        // The validator is attached after the descriptor was registered; desc still refers to that
        // same object, so the registered descriptor receives it. calcType gets no minimum
        // occurrence, so it may be absent.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        //-- _sectionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        Long            temp         = null;
                        target   = (RDACalc)object;
                        // An RDACalc whose SectionID was never set yields null rather than a boxed
                        // 0, so an unset field stays distinct from a real value of 0.
                        if ( !target.hasSectionID() ) return null;
                        temp    = new Long( target.getSectionID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            Long            temp         = null;
                            target      = (RDACalc) object;
                            temp        = (Long) value;
                            // A null value is ignored rather than clearing SectionID, unlike
                            // EventID and SequenceID below, which call their delete methods.
                            if ( value == null ) return;
                            
                            target.setSectionID( temp.longValue() );
                        } catch ( Exception ex ) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("long");
                desc.setHandler(tempHandler);
                // Together with minOccurs 1 below, this makes an RDACalc without SectionID fail
                // validation.
                desc.setRequired(true);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
        }
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator2;
          typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
          fieldValidator.setValidator(typeValidator2);
          // The range 0 to 4294967295 is the unsigned 32-bit range held in a Java long: 4294967295
          // passes, while -1 or 4294967296 fails.
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        
        //-- _objectID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        Long            temp         = null;
                        target   = (RDACalc)object;
                        // ObjectID follows the SectionID pattern: null when unset, null ignored on
                        // set, and required.
                        if ( !target.hasObjectID() ) return null;
                        temp    = new Long( target.getObjectID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            Long            temp         = null;
                            target      = (RDACalc) object;
                            temp        = (Long) value;
                            if ( value == null ) return;
                            
                            target.setObjectID( temp.longValue() );
                        } catch ( Exception ex ) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("long");
                desc.setHandler(tempHandler);
                desc.setRequired(true);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
        }
        // Same rule as SectionID: at least one occurrence, with a value from 0 to 4294967295.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator2;
          typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
          fieldValidator.setValidator(typeValidator2);
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        
        //-- _eventID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "eventID", "EventID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        Integer         temp         = null;
                        target   = (RDACalc)object;
                        if ( !target.hasEventID() ) return null;
                        temp    = new Integer( target.getEventID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            Integer         temp         = null;
                            target      = (RDACalc) object;
                            temp        = (Integer) value;
                            // A null value clears EventID through deleteEventID, so hasEventID
                            // turns false and a later getValue returns null.
                            if ( value == null ) {
                                target.deleteEventID();
                                return;
                            }
                            target.setEventID( temp.intValue() );
                        } catch ( Exception ex ) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("int");
                desc.setHandler(tempHandler);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
        }
        // EventID has no minimum occurrence, so it is optional.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.IntValidator typeValidator2;
          typeValidator2 = new org.exolab.castor.xml.validators.IntValidator();
          fieldValidator.setValidator(typeValidator2);
          // Although stored as an int, EventID is limited to 0 through 65535, the unsigned 16-bit
          // range; 65535 passes and 65536 fails.
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(65535);
        }
        desc.setValidator(fieldValidator);
        
        //-- _sequenceID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "sequenceID", "SequenceID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        Long            temp         = null;
                        target   = (RDACalc)object;
                        if ( !target.hasSequenceID() ) return null;
                        temp    = new Long( target.getSequenceID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            Long            temp         = null;
                            target      = (RDACalc) object;
                            temp        = (Long) value;
                            // As with EventID, null clears the field, so an optional SequenceID
                            // can be removed when read from XML.
                            if ( value == null ) {
                                target.deleteSequenceID();
                                return;
                            }
                            target.setSequenceID( temp.longValue() );
                        } catch ( Exception ex ) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("long");
                desc.setHandler(tempHandler);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
        }
        // SequenceID is optional but, when present, must lie in 0 through 4294967295.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator2;
          typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
          fieldValidator.setValidator(typeValidator2);
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        
        //-- DSOBJExpression
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJExpression.class, "DSOBJExpression", "DSOBJExpression", org.exolab.castor.xml.NodeType.Element);
        {
                // Handler for the DSOBJExpression child element; unlike the attribute handlers, it
                // works with a whole object.
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACalc         target       = null;
                        DSOBJExpression temp         = null;
                        target   = (RDACalc)object;
                        temp    = target.getDSOBJExpression();
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACalc         target       = null;
                            DSOBJExpression temp         = null;
                            target     = (RDACalc) object;
                            temp       = (DSOBJExpression) value;
                            
                            // No null check here: a null value is passed straight to
                            // setDSOBJExpression.
                            target.setDSOBJExpression( temp );
                        } catch ( Exception ex ) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        // Gives Castor an empty DSOBJExpression to fill from the child element's
                        // content before setValue stores it.
                        return new DSOBJExpression();
                    }
                };
                desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression");
                desc.setHandler(tempHandler);
                // Unlike the attributes, the child element is qualified with the same namespace as
                // RDACalc.
                desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
                desc.setRequired(true);
                desc.setMultivalued(false);
                addFieldDescriptor(desc);
                
                    // The only entry in the sequence compositor chosen at the start of the
                    // constructor.
                    addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With setRequired above, minOccurs 1 makes the DSOBJExpression child mandatory.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        } //-- _DSOBJExpression

    } //-- RDACalcDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is defined for RDACalc, so null is returned.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself is the TypeValidator for RDACalc, so validation runs through the
        // field validators registered in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition()
    {
        // True as set in the constructor: RDACalc is described as an element, not only as a type.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
