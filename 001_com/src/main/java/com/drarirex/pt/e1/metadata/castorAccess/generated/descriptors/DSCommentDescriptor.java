package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.ShortValidator;

/**
 * Class DSCommentDescriptor.
 */
public class DSCommentDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "DSComment";
    private boolean _elementDefinition = true;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    //----------------/
    //- Constructors -/
    //----------------/

    public DSCommentDescriptor() {
        super();
        _elementDefinition = true;
        
        XMLFieldDescriptorImpl  oDesc           = null;
        XMLFieldHandler         oHandler        = null;
        FieldValidator          oFieldValidator = null;
      //-- initialize attribute descriptors

        oDesc = new XMLFieldDescriptorImpl(short.class, "pageNumber", "PageNumber", org.exolab.castor.xml.NodeType.Attribute);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DSComment target = (DSComment) object;
                // An unset pageNumber returns null, so the attribute is omitted and the required
                // check then fails.
                if(!target.hasPageNumber()) { return null; }
                return new Short(target.getPageNumber());
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DSComment target = (DSComment) object;
                    // A null value leaves the field and its has-flag as they were, unlike
                    // idInstance in DBRefType, which is cleared.
                    if (value != null) { target.setPageNumber( ((java.lang.Short)value).shortValue() ); } else { /* no default value to apply */ }

                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        oDesc.setSchemaType("short");
        oDesc.setHandler(oHandler);
        // Required together with MinOccurs 1 means a DSComment that lacks PageNumber fails
        // validation.
        oDesc.setRequired(true);
        oDesc.setMultivalued(false);
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
            oFieldValidator.setMinOccurs(1);
        {   //-- local scope
          ShortValidator oValidator = new ShortValidator();
            oFieldValidator.setValidator(oValidator);
                // These bounds are the full short range, so beyond the required check this
                // validator rejects nothing that parsed as a short.
                oValidator.setMinInclusive((short) -32768);
                oValidator.setMaxInclusive((short) 32767);
        }
        oDesc.setValidator(oFieldValidator);
        oDesc = new XMLFieldDescriptorImpl(short.class, "displaySequence", "DisplaySequence", org.exolab.castor.xml.NodeType.Attribute);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DSComment target = (DSComment) object;
                if(!target.hasDisplaySequence()) { return null; }
                return new Short(target.getDisplaySequence());
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DSComment target = (DSComment) object;
                    // As with pageNumber, a null value does not reset a previously set
                    // displaySequence.
                    if (value != null) { target.setDisplaySequence( ((java.lang.Short)value).shortValue() ); } else { /* no default value to apply */ }

                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        oDesc.setSchemaType("short");
        oDesc.setHandler(oHandler);
        oDesc.setRequired(true);
        oDesc.setMultivalued(false);
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
            oFieldValidator.setMinOccurs(1);
        {   //-- local scope
          ShortValidator oValidator = new ShortValidator();
            oFieldValidator.setValidator(oValidator);
                // The bounds span the full short range, so any parsed short passes.
                oValidator.setMinInclusive((short) -32768);
                oValidator.setMaxInclusive((short) 32767);
        }
        oDesc.setValidator(oFieldValidator);
        oDesc = new XMLFieldDescriptorImpl(long.class, "commentTextID", "CommentTextID", org.exolab.castor.xml.NodeType.Attribute);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DSComment target = (DSComment) object;
                if(!target.hasCommentTextID()) { return null; }
                return new Long(target.getCommentTextID());
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DSComment target = (DSComment) object;
                    // A null value keeps any earlier commentTextID and its has-flag.
                    if (value != null) { target.setCommentTextID( ((java.lang.Long)value).longValue() ); } else { /* no default value to apply */ }

                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        oDesc.setSchemaType("long");
        oDesc.setHandler(oHandler);
        oDesc.setRequired(true);
        oDesc.setMultivalued(false);
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
            oFieldValidator.setMinOccurs(1);
        {   //-- local scope
          LongValidator oValidator = new LongValidator();
            oFieldValidator.setValidator(oValidator);
                oValidator.setMinInclusive(0L);
                // CommentTextID must fit an unsigned 32-bit value, 0 to 4294967295; for example,
                // -1 fails.
                oValidator.setMaxInclusive(4294967295L);
        }
        oDesc.setValidator(oFieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.DSCommentDescriptor()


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
        // Always null, because no identity field is assigned.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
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
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML name for the class described by this
     * ClassDescriptor.
     */
    public java.lang.String getXMLName(
    ) {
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
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
