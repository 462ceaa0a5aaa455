/*
 * Tells Castor how an RDAColumnCriterion maps to an RDAColumnCriterion element. It adds one
 * required ColumnID attribute, limited to 0 through 4294967295, to what RDACriterionDescriptor
 * supplies. The constructor links a base descriptor, then registers the attribute's handler, which
 * reads through hasColumnID and getColumnID and writes through setColumnID, followed by its
 * validator. The overriding getters report this subtype's class, name and namespace, and
 * getIdentity defers to the base.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;

/**
 * Castor XML class descriptor for {@link RDAColumnCriterion}.
 */
public class RDAColumnCriterionDescriptor extends RDACriterionDescriptor
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _nsPrefix;

    private boolean _elementDefinition;

    private String _nsURI;

    private String _xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAColumnCriterionDescriptor() {
        super();
        // Links a fresh RDACriterionDescriptor as the descriptor of the type this one extends.
        setExtendsWithoutFlatten(new RDACriterionDescriptor());
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "RDAColumnCriterion";
        _elementDefinition = true;
        org.exolab.castor.xml.XMLFieldDescriptor      temp  = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator  = null;
        org.exolab.castor.xml.TypeValidator           typeValidator = null;
        
        //-- _columnID
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "columnID", "ColumnID", org.exolab.castor.xml.NodeType.Attribute);
        {
                org.exolab.castor.xml.XMLFieldHandler tempHandler = new org.exolab.castor.xml.XMLFieldHandler() {
                    public Object getValue( Object object ) throws IllegalStateException {
                        RDAColumnCriterion target       = null;
                        Long               temp         = null;
                        target   = (RDAColumnCriterion)object;
                        // An unset ColumnID yields null rather than a boxed 0, so the required
                        // check can see it as missing.
                        if ( !target.hasColumnID() ) return null;
                        temp    = new Long( target.getColumnID() );
                        return temp;
                    }
                    public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                        try {
                            RDAColumnCriterion target       = null;
                            Long               temp         = null;
                            target      = (RDAColumnCriterion) object;
                            temp        = (Long) value;
                            // A null value leaves ColumnID unchanged; there is no delete path for
                            // this field.
                            if ( value == null ) return;
                            
                            target.setColumnID( temp.longValue() );
                        } catch ( Exception ex ) {
                            // Failures such as a non-Long value surface as IllegalStateException
                            // with only the exception's text.
                            throw new IllegalStateException(ex.toString());
                        }
                    }
                    public Object newInstance(Object parent) {
                        return null;
                    }
                };
                desc.setSchemaType("long");
                desc.setHandler(tempHandler);
                // Required, and with minOccurs 1 below, a column criterion lacking ColumnID fails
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
          // 0 through 4294967295 is the unsigned 32-bit range stored in a long: 4294967295 passes
          // and 4294967296 fails.
          typeValidator2.setMinInclusive(0);
          typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        
    } //-- RDAColumnCriterionDescriptor()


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
            // _identity is never assigned here, so the base descriptor's identity is returned.
            return super.getIdentity();
        }
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion.class;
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
