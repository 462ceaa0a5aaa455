/*
 * Tells Castor XML how to map DBRefType to and from XML: a type named DBRefType with three
 * attributes, szTable, idInstance and szDict. The constructor builds one field descriptor per
 * attribute, gives each a handler that reads or writes the bean and a validator that checks the
 * value, then registers it. The getter methods return the fixed namespace, name and class data
 * that the marshaller and unmarshaller look up.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * Class DBRefTypeDescriptor.
 */
public class DBRefTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace URI returned by getNameSpaceURI for this type.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0/erptypes";
    private java.lang.String _xmlName = "DBRefType";
    /**
     * False means the schema defines this as a named type rather than a global element. The
     * constructor sets the same value again.
     */
    private boolean _elementDefinition = false;

    /**
     * Nothing in this class assigns this field, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    //----------------/
    //- Constructors -/
    //----------------/

    public DBRefTypeDescriptor() {
        super();
        _elementDefinition = false;
        // Marks the content model as a sequence. All three fields below are attributes, so none is
        // added as a sequence element.
        setCompositorAsSequence();
        
        // These three locals are reused for each attribute in turn. Each descriptor must be fully
        // set up and added before the variable is reassigned.
        XMLFieldDescriptorImpl  oDesc           = null;
        XMLFieldHandler         oHandler        = null;
        FieldValidator          oFieldValidator = null;
      //-- initialize attribute descriptors

        oDesc = new XMLFieldDescriptorImpl(java.lang.String.class, "szTable", "szTable", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String value as immutable, so it is replaced through setValue rather than
        // changed in place.
        oDesc.setImmutable(true);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DBRefType target = (DBRefType) object;
                return target.getSzTable();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DBRefType target = (DBRefType) object;
                    target.setSzTable( (java.lang.String) value);
                } catch (Exception ex) {
                    // Any failure, such as a ClassCastException when the value is not a String, is
                    // rethrown as IllegalStateException carrying only the message text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // The attribute holds a simple value, so there is no child object to create.
                return null;
            }
        };
        oDesc.setSchemaType("string");
        oDesc.setHandler(oHandler);
        oDesc.setMultivalued(false);
        // Registered as an attribute field because of NodeType.Attribute. It is not added to the
        // element sequence.
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
        {   //-- local scope
          StringValidator oValidator = new StringValidator();
            oFieldValidator.setValidator(oValidator);
            oValidator.setWhiteSpace("preserve");
            // Allows 1 to 10 characters. Whitespace is preserved, so leading and trailing spaces
            // count toward the length.
            oValidator.setMaxLength(10);
            oValidator.setMinLength(1);
        }
        oDesc.setValidator(oFieldValidator);
        oDesc = new XMLFieldDescriptorImpl(long.class, "idInstance", "idInstance", org.exolab.castor.xml.NodeType.Attribute);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DBRefType target = (DBRefType) object;
                // When the bean's flag shows no idInstance was set, it returns null and the
                // attribute is left out of the output.
                if(!target.hasIdInstance()) { return null; }
                return new Long(target.getIdInstance());
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DBRefType target = (DBRefType) object;
                    // A null value calls deleteIdInstance to clear the flag. Otherwise the Long is
                    // unboxed into the primitive setter.
                    if (value != null) { target.setIdInstance( ((java.lang.Long)value).longValue() ); } else { target.deleteIdInstance(); }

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
        oDesc.setMultivalued(false);
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
        {   //-- local scope
          LongValidator oValidator = new LongValidator();
            oFieldValidator.setValidator(oValidator);
                // The range runs from 0 to 4294967295 inclusive, which is 2^32 − 1. For example,
                // 4294967296 or -1 fails validation.
                oValidator.setMinInclusive(0L);
                oValidator.setMaxInclusive(4294967295L);
        }
        oDesc.setValidator(oFieldValidator);
        oDesc = new XMLFieldDescriptorImpl(java.lang.String.class, "szDict", "szDict", org.exolab.castor.xml.NodeType.Attribute);
        oDesc.setImmutable(true);
        oHandler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                DBRefType target = (DBRefType) object;
                return target.getSzDict();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DBRefType target = (DBRefType) object;
                    target.setSzDict( (java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return null;
            }
        };
        oDesc.setSchemaType("string");
        oDesc.setHandler(oHandler);
        // szDict is mandatory, while szTable and idInstance are optional. This flag, together with
        // setMinOccurs(1) below, makes validation fail when the attribute is missing.
        oDesc.setRequired(true);
        oDesc.setMultivalued(false);
        addFieldDescriptor(oDesc);


        //-- validation code for: oDesc
        oFieldValidator = new FieldValidator();
            // Requires at least one occurrence, which matches setRequired above.
            oFieldValidator.setMinOccurs(1);
        {   //-- local scope
          StringValidator oValidator = new StringValidator();
            oFieldValidator.setValidator(oValidator);
            oValidator.setWhiteSpace("preserve");
            oValidator.setMaxLength(10);
            oValidator.setMinLength(1);
        }
        oDesc.setValidator(oFieldValidator);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.DBRefTypeDescriptor()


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
        // No access mode is specified for this type.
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
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType.class;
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
        // The descriptor acts as its own TypeValidator and checks instances against the field
        // validators set up in the constructor.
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
