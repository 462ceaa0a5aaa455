package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ColumnSequenceDescriptor.
 */
public class ColumnSequenceDescriptor extends SequenceInfoTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    //----------------/
    //- Constructors -/
    //----------------/

    public ColumnSequenceDescriptor() {
        super();
        // The parent descriptor supplies the inherited fields without flattening them into this
        // one, so a ColumnSequence is read and written with the fields of SequenceInfoType.
        setExtendsWithoutFlatten(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.SequenceInfoTypeDescriptor());
        // This is the same namespace that DSComment and DSComments use, so the element resolves
        // alongside them.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "ColumnSequence";
        // True because ColumnSequence is declared as an element, not only as a type.
        _elementDefinition = true;
        
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.ColumnSequenceDescriptor()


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
        // No identity field is ever assigned here, so this always falls back to the identity of
        // the parent descriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ColumnSequence.class;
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
        // The descriptor acts as its own type validator, so validation runs through the field
        // validators registered on it and its parent.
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
