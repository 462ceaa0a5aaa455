package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class DSCommentsDescriptor.
 */
public class DSCommentsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private java.lang.String _xmlName = "DSComments";
    private boolean _elementDefinition = true;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    //----------------/
    //- Constructors -/
    //----------------/

    public DSCommentsDescriptor() {
        super();
        _elementDefinition = true;
        setCompositorAsSequence();
        
        XMLFieldDescriptorImpl  oDesc           = null;
        XMLFieldHandler         oHandler        = null;
        FieldValidator          oFieldValidator = null;
      //-- initialize element descriptors

        oDesc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment.class, "DSCommentList", "DSComment", org.exolab.castor.xml.NodeType.Element);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DSComments target = (DSComments) object;
                // The whole collection is returned, and Castor iterates it to write one element
                // per entry.
                return target.getDSComment();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DSComments target = (DSComments) object;
                    // Each unmarshaled child is appended, so the order of the list follows the
                    // document order.
                    target.addDSComment( (DSComment) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    DSComments target = (DSComments) object;
                    // This clears the list before it is repopulated, which stops entries from
                    // accumulating across reuse.
                    target.removeAllDSComment();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // A fresh DSComment is supplied for each child element, which the DSComment
                // descriptor then fills.
                return new DSComment();
            }
        };
        oDesc.setSchemaType("list");
        // The component type must name the same class as the constructor argument, or items would
        // be instantiated as the wrong type.
        oDesc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment");
        oDesc.setHandler(oHandler);
        // The child elements must carry this namespace; DSComment elements in another namespace
        // would not match.
        oDesc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        oDesc.setRequired(true);
        oDesc.setMultivalued(true);
        addFieldDescriptor(oDesc);
        // Registering the descriptor as a sequence element is what makes the sequence compositor
        // enforce child order.
        addSequenceElement(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
            // At least one DSComment is required, so an empty DSComments fails validation; there
            // is no upper limit.
            oFieldValidator.setMinOccurs(1);
        oDesc.setValidator(oFieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.DSCommentsDescriptor()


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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments.class;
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
