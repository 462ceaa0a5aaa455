/*
 * Tells Castor how to map the DSOBJConstant element to a DSOBJConstant object and back. The
 * element is described by three attributes only: a required numeric idConstant, an idEVDT enum and
 * an idVariable enum. No child elements are defined. Each field descriptor pairs a handler, which
 * moves the value between the object's getter and setter and the XML, with a validator that Castor
 * runs against the object. For the numeric id, the validator enforces presence and a value range.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;

/**
 * Class DSOBJConstantDescriptor.
 */
public class DSOBJConstantDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _elementDefinition.
     */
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

    public DSOBJConstantDescriptor() {
        super();
        // These are the same namespace and a different element name from the other descriptors in
        // this package. Both are returned by getNameSpaceURI and getXMLName.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "DSOBJConstant";
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // The sequence compositor set above has nothing to order, because this class registers
        // attribute descriptors only.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _idConstant
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idConstant", "idConstant", org.exolab.castor.xml.NodeType.Attribute);
        // The handler bridges the primitive long held by the object and the boxed Long that Castor
        // passes around.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJConstant target = (DSOBJConstant) object;
                // A primitive cannot signal absence. Returning null when no id has been set lets
                // the attribute be left out instead of writing whatever getIdConstant returns.
                if (!target.hasIdConstant()) { return null; }
                return java.lang.Long.valueOf(target.getIdConstant());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJConstant target = (DSOBJConstant) object;
                    // ignore null values for non optional primitives
                    if (value == null) { return; }
                    // The cast expects a Long. Any other type throws a ClassCastException, which
                    // the catch below rethrows as an IllegalStateException.
                    target.setIdConstant( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute value has no child object to create, so this returns null.
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // Marking the field required makes validation fail when the idConstant attribute is
        // missing.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idConstant
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 1 matches the required flag above, so the attribute must appear once.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Together these bounds limit the id to the range of an unsigned 32-bit value. For
            // example, 4294967295 passes, while -1 and 4294967296 are both rejected.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);

        //-- _idEVDT
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(EVDT.class, "_idEVDT", "idEVDT", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable, so Castor treats the enum value as a whole value to be set, not an
        // object to fill in.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJConstant target = (DSOBJConstant) object;
                return target.getIdEVDT();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJConstant target = (DSOBJConstant) object;
                    target.setIdEVDT( (EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain handler is wrapped so that the attribute text is converted to and from EVDT
        // around the getter and setter.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(EVDT.class, handler);
        desc.setSchemaType("EVDT");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idEVDT
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No required flag or occurrence limit is set for this field, so idEVDT is left optional,
        // unlike idConstant.
        desc.setValidator(fieldValidator);

        //-- _idVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(SystemVariableIDs.class, "_idVariable", "idVariable", org.exolab.castor.xml.NodeType.Attribute);
        // idVariable follows the same pattern as idEVDT, but its values come from the
        // SystemVariableIDs enum.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJConstant target = (DSOBJConstant) object;
                return target.getIdVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJConstant target = (DSOBJConstant) object;
                    target.setIdVariable( (SystemVariableIDs) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The wrapping converts the attribute text to and from SystemVariableIDs before the inner
        // handler's setter or after its getter.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(SystemVariableIDs.class, handler);
        desc.setSchemaType("SystemVariableIDs");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _idVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator also carries no limits, so idVariable is optional.
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // No access mode is declared for this class.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    @Override()
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned, so this returns null and the class has no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass(
    ) {
        // Castor uses this to know which class to instantiate when reading a DSOBJConstant
        // element.
        return DSOBJConstant.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override()
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own type validator, which applies the field validators
        // built in the constructor, including the idConstant range check.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override()
    public java.lang.String getXMLName(
    ) {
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
        // This returns true, because the constructor sets it to true.
        return _elementDefinition;
    }

}
