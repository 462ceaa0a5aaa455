package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType;

/**
 * Class BSFNDescriptor.
 */
public class BSFNDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public BSFNDescriptor() {
        // Starts from an empty XMLClassDescriptorImpl; each attribute below is added to it one at
        // a time through addFieldDescriptor.
        super();
        // getNameSpaceURI hands this value to Castor as the namespace of the BSFN element.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // The local element name that getXMLName reports for this descriptor.
        _xmlName = "BSFN";
        // Reported by isElementDefinition; nothing after the constructor changes it.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every field block below, and each block overwrites
        // them. A block must therefore register its desc and set that desc's validator before the
        // next block replaces desc.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _szFcnName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFcnName", "szFcnName", org.exolab.castor.xml.NodeType.Attribute);
        // Only the String attributes and the enum cSibflocn are marked immutable; the int wOrdinal
        // is not.
        desc.setImmutable(true);
        // Handler for szFcnName. getValue supplies the attribute text when a BSFN is written, and
        // setValue stores the parsed text when one is read.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // An object that is not a BSFN throws ClassCastException here, and getValue does
                // not catch it.
                BSFN target = (BSFN) object;
                return target.getSzFcnName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Catches any failure in the cast or the setter, for example a ClassCastException
                // when the value is not a String.
                try {
                    BSFN target = (BSFN) object;
                    target.setSzFcnName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Rethrows as IllegalStateException whose message is the caught exception's
                    // toString; the caught exception is not attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute value is built from text, so there is no child object for Castor to
                // create and this returns null.
                return null;
            }
        };
        // With the schema type string, the attribute is carried as plain text with no numeric
        // conversion.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Once registered, szFcnName is one of the attributes Castor reads and writes for BSFN.
        addFieldDescriptor(desc);

        //-- validation code for: _szFcnName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            // No length, pattern or enumeration is set on this StringValidator; its only rule is
            // the whitespace setting below.
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // preserve keeps the attribute's spaces, tabs and line breaks as they are, with no
            // trimming or collapsing.
            typeValidator.setWhiteSpace("preserve");
        }
        // desc still refers to the descriptor registered above, so a validator attached after
        // registration still applies to szFcnName.
        desc.setValidator(fieldValidator);

        //-- _szSourceFileName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szSourceFileName", "szSourceFileName", org.exolab.castor.xml.NodeType.Attribute);
        // szSourceFileName repeats the szFcnName pattern: an immutable String attribute whose
        // handler forwards directly to the BSFN accessors.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getSzSourceFileName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // A non-String value fails this cast and ends up as the IllegalStateException
                    // below.
                    target.setSzSourceFileName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szSourceFileName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _cSibflocn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(BSFNCSibflocnType.class, "_cSibflocn", "cSibflocn", org.exolab.castor.xml.NodeType.Attribute);
        // cSibflocn is the one attribute typed as BSFNCSibflocnType rather than String or int.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                // Returns the enum value itself; the EnumFieldHandler wrapper added below turns it
                // into attribute text.
                return target.getCSibflocn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // The value reaching this plain handler comes through the EnumFieldHandler
                    // wrapper, which converts the text before passing it on. That is why the cast
                    // to BSFNCSibflocnType is expected to hold.
                    target.setCSibflocn( (BSFNCSibflocnType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the plain handler in Castor's EnumFieldHandler, which converts the attribute text
        // to BSFNCSibflocnType when reading and back to text when writing. The handler variable
        // now holds the wrapper, so setHandler registers the wrapper rather than the plain
        // handler.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(BSFNCSibflocnType.class, handler);
        // The schema type is the enum type's own name rather than a built-in XML type.
        desc.setSchemaType("BSFNCSibflocnType");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _cSibflocn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Unlike the String and int fields, this FieldValidator gets no type validator, so no
        // facet check is set for cSibflocn.
        desc.setValidator(fieldValidator);

        //-- _szAuthor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szAuthor", "szAuthor", org.exolab.castor.xml.NodeType.Attribute);
        // szAuthor, and szFcnBriefDesc, systemCode, catObject, catEvent and szDsTmplName after it,
        // repeat the szFcnName pattern; each differs only in its names and in the BSFN accessor
        // its handler calls.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getSzAuthor();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    target.setSzAuthor( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szAuthor
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szFcnBriefDesc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFcnBriefDesc", "szFcnBriefDesc", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getSzFcnBriefDesc();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // The brief description is stored exactly as parsed; the preserve setting
                    // below leaves its whitespace alone.
                    target.setSzFcnBriefDesc( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szFcnBriefDesc
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _systemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_systemCode", "systemCode", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // Here both the XML name and the accessors use systemCode without a prefix, so
                    // the string passed to the descriptor and the getter and setter names must be
                    // changed together.
                    target.setSystemCode( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _systemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _catObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_catObject", "catObject", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getCatObject();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // Like the other String setters, this receives null only if Castor passes null
                    // for the attribute.
                    target.setCatObject( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _catObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _catEvent
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_catEvent", "catEvent", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getCatEvent();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    target.setCatEvent( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _catEvent
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _szDsTmplName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szDsTmplName", "szDsTmplName", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                return target.getSzDsTmplName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // szDsTmplName is the last String attribute; only wOrdinal follows.
                    target.setSzDsTmplName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _szDsTmplName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _wOrdinal
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_wOrdinal", "wOrdinal", org.exolab.castor.xml.NodeType.Attribute);
        // wOrdinal is an optional primitive int. Because an int cannot be null, BSFN uses
        // hasWOrdinal and deleteWOrdinal to tell an unset value apart from 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BSFN target = (BSFN) object;
                // Returning null for an unset ordinal leaves Castor with no value, so no wOrdinal
                // attribute is written at all rather than wOrdinal="0".
                if (!target.hasWOrdinal()) { return null; }
                return java.lang.Integer.valueOf(target.getWOrdinal());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BSFN target = (BSFN) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value goes to deleteWOrdinal instead of the unboxing below, which
                        // would throw NullPointerException and come out as IllegalStateException.
                        target.deleteWOrdinal();
                        return;
                    }
                    // Castor supplies an Integer for an int field; for example, wOrdinal="42"
                    // arrives as Integer 42 and is stored as 42.
                    target.setWOrdinal( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The int schema type makes Castor parse the attribute text as an integer before setValue
        // receives it.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _wOrdinal
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that fits
            // in an int passes; the check sets no narrower range.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        // This is the last field registered; no element descriptors follow, so BSFN maps to an
        // element that has attributes only.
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
        // Returns null, so no access mode is declared for BSFN.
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
        // No code here assigns _identity, so this returns null and BSFN has no identity field.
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
        // Fixed to BSFN, the class every handler above casts its target to.
        return BSFN.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // No code here assigns _nsPrefix, so this returns null and no prefix is requested.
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
        // Returns the URI set in the constructor.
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
        // The descriptor serves as its own TypeValidator, and checking a BSFN relies on the
        // FieldValidators attached in the constructor.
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
        // Returns "BSFN", as set in the constructor.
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
        // The constructor sets this to true and nothing changes it afterwards.
        return _elementDefinition;
    }

}
