/*
 * Tells Castor how an RDACellCriterion maps to an RDACellCriterion element. It adds two required
 * attributes, RowID and ColumnID, each limited to the unsigned 32-bit range, on top of what
 * RDACriterionDescriptor supplies. The constructor first links a base descriptor, then registers a
 * handler and a validator for each attribute. The handlers read through the has and get methods
 * and write through the setters. The getters below report this subtype's class, name and
 * namespace, while getIdentity falls back to the base descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;

/**
 * Castor XML class descriptor for {@link RDACellCriterion}.
 */
public class RDACellCriterionDescriptor extends RDACriterionDescriptor
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _nsPrefix;

    /**
     * Own copy of the element flag, read by the overriding isElementDefinition below.
     */
    private boolean _elementDefinition;

    /**
     * Declared here, together with the overriding getters, so this subtype reports its own
     * namespace and name rather than the base descriptor's.
     */
    private String _nsURI;

    private String _xmlName;

    /**
     * Never assigned in this class, so getIdentity delegates to the base descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACellCriterionDescriptor() {
        super();
        // Links a fresh RDACriterionDescriptor as the descriptor of the type this one extends; it
        // runs after super() so the link is made on the finished base state.
        setExtendsWithoutFlatten(new RDACriterionDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDACellCriterion";
        _elementDefinition = true;
        org.exolab.castor.xml.XMLFieldDescriptor      temp  = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator  = null;
        org.exolab.castor.xml.TypeValidator           typeValidator = null;
        
        //-- _rowID
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "rowID", "RowID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACellCriterion target       = null;
                        Long             temp         = null;
                        target   = (RDACellCriterion)object;
                        // An unset RowID yields null rather than a boxed 0, so a missing required
                        // value is seen as absent.
                        if ( !target.hasRowID() ) return null;
                        temp    = new Long( target.getRowID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACellCriterion target       = null;
                            Long             temp         = null;
                            target      = (RDACellCriterion) object;
                            temp        = (Long) value;
                            // A null value leaves RowID as it is; this handler has no delete path.
                            if ( value == null ) return;
                            
                            target.setRowID( temp.longValue() );
                        } catch ( Exception ex ) {
                            // Any failure, such as a value that is not a Long, is rethrown as
                            // IllegalStateException with only the exception's text.
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("long");
                desc.setHandler(tempHandler);
                // Required, and with minOccurs 1 below, a criterion without RowID fails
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
          // Accepts 0 through 4294967295, the unsigned 32-bit range; -1 and 4294967296 both fail.
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        
        //-- _columnID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "columnID", "ColumnID", org.exolab.castor.xml.NodeType.Attribute);
        {
                // ColumnID follows the RowID pattern exactly: null when unset, null ignored on
                // set, required, and limited to 0 through 4294967295.
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDACellCriterion target       = null;
                        Long             temp         = null;
                        target   = (RDACellCriterion)object;
                        if ( !target.hasColumnID() ) return null;
                        temp    = new Long( target.getColumnID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDACellCriterion target       = null;
                            Long             temp         = null;
                            target      = (RDACellCriterion) object;
                            temp        = (Long) value;
                            if ( value == null ) return;
                            
                            target.setColumnID( temp.longValue() );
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
        
    } //-- RDACellCriterionDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        if (_identity == null) {
            // Since this class never assigns _identity, this branch is always taken and the base
            // descriptor's identity is returned.
            return super.getIdentity();
        }
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion.class;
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
        // The descriptor is its own TypeValidator, so validation runs through the field validators
        // it holds, including RowID and ColumnID.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
