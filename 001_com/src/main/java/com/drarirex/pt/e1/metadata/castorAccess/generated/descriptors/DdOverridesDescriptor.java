/*
 * Tells Castor how to map a DdOverrides object to and from an XML element named "ddOverrides" in a
 * fixed namespace, where every property is an XML attribute. The constructor builds one
 * XMLFieldDescriptorImpl per attribute, 14 in all: two optional ints, ten Strings and two optional
 * booleans. Each descriptor is wired to an anonymous XMLFieldHandler that reads and writes one
 * DdOverrides property, and to a FieldValidator that checks the value's range or format. No
 * element descriptors are added, so the element's content is only its attributes. The overridden
 * getters then report the class, XML name, namespace and validator that Castor asks for when it
 * marshals, unmarshals or validates.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;

/**
 * Class DdOverridesDescriptor.
 */
public class DdOverridesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DdOverridesDescriptor() {
        super();
        // These values are what getNameSpaceURI, getXMLName and isElementDefinition return later.
        // _nsPrefix and _identity are never assigned in this class, so they stay null.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "ddOverrides";
        // True marks the schema definition of this class as a global element or an element with an
        // anonymous type, as the isElementDefinition javadoc below describes.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused by every attribute block below. Each block must finish
        // with desc.setValidator before the next block reassigns desc, or the validator would be
        // attached to the wrong attribute.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _displayDecimals
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_displayDecimals", "displayDecimals", org.exolab.castor.xml.NodeType.Attribute);
        // Connects the primitive int property of DdOverrides to the boxed Integer that Castor
        // passes around. A plain int cannot express "not present", so the has and delete methods
        // of DdOverrides carry that state.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // When no value has been set, null is returned instead of the int's default. A
                // display decimals value of 0 that was never set is therefore omitted, not written
                // as displayDecimals="0".
                if (!target.hasDisplayDecimals()) { return null; }
                // Boxes the value, so a stored 2 becomes Integer 2 for marshaling.
                return java.lang.Integer.valueOf(target.getDisplayDecimals());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        target.deleteDisplayDecimals();
                        return;
                    }
                    // The cast expects an Integer. Any other type throws ClassCastException, which
                    // the catch below turns into IllegalStateException.
                    target.setDisplayDecimals( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    // Every failure, including a bad cast or an exception thrown by the setter, is
                    // rethrown as IllegalStateException. Only the text of ex.toString() is
                    // carried; the original exception is not attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attribute values are simple values, so there is no child object for Castor to
                // create, and null is returned.
                return null;
            }
        };
        // The XML Schema type name recorded for this attribute; here it is "int".
        desc.setSchemaType("int");
        desc.setHandler(handler);
        // The attribute holds a single value, not a collection.
        desc.setMultivalued(false);
        // Adds the descriptor to this class descriptor. The validator is attached afterwards, to
        // the same object that was just added.
        addFieldDescriptor(desc);

        //-- validation code for: _displayDecimals
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Bounds for displayDecimals: 0 and 65535 both pass, while -1 or 65536 fail validation
            // even though each fits in an int.
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(65535);
        }
        // Binds the range check to the displayDecimals descriptor, because desc still refers to it
        // at this point.
        desc.setValidator(fieldValidator);

        //-- _searchFormID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_searchFormID", "searchFormID", org.exolab.castor.xml.NodeType.Attribute);
        // Among the descriptors in this constructor, only the String-typed ones are marked
        // immutable. The int and boolean descriptors do not get this call.
        desc.setImmutable(true);
        // String properties need no has or delete step, because a String reference can already be
        // null. getValue returns whatever the getter returns, including null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                return target.getSearchFormID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // A null value passes the cast unchanged and goes straight to setSearchFormID;
                    // unlike the int and boolean handlers, no delete method is called. A
                    // non-String value throws ClassCastException, which is wrapped as
                    // IllegalStateException.
                    target.setSearchFormID( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because the attribute value is a plain String, so no child object
                // is created.
                return null;
            }
        };
        // The XML Schema type recorded for the attribute; here it is "string".
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _searchFormID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The XML Schema whiteSpace facet "preserve" leaves the text as it is, with no
            // replacing of tabs or newlines and no collapsing of spaces. A value such as "A  B"
            // keeps both spaces.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _defaultValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_defaultValue", "defaultValue", org.exolab.castor.xml.NodeType.Attribute);
        // The defaultValue block follows the same pattern as searchFormID: an immutable String
        // attribute, a direct getter and setter, and a whitespace-preserving validator.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // May return null when the property was never set; the null is handed to Castor as
                // is.
                return target.getDefaultValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // A null value is passed on to the setter as is, which is the same null
                    // handling as searchFormID.
                    target.setDefaultValue( (java.lang.String) value);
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

        //-- validation code for: _defaultValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Keeps defaultValue text as written, including leading or trailing spaces.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _nextNumberIndex
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_nextNumberIndex", "nextNumberIndex", org.exolab.castor.xml.NodeType.Attribute);
        // The nextNumberIndex handler mirrors displayDecimals: an optional int backed by
        // hasNextNumberIndex and deleteNextNumberIndex.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Unset means null, so an unset index never appears as 0 in the output.
                if (!target.hasNextNumberIndex()) { return null; }
                return java.lang.Integer.valueOf(target.getNextNumberIndex());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value removes the setting through the delete method instead of
                        // unboxing null, which would throw.
                        target.deleteNextNumberIndex();
                        return;
                    }
                    // For example, an Integer 7 is unboxed and stored as the primitive 7.
                    target.setNextNumberIndex( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nextNumberIndex
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Same bounds as displayDecimals: an index of 65535 is accepted and 70000 is rejected.
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(65535);
        }
        // Attaches this range check to the nextNumberIndex descriptor, which is still referenced
        // by desc.
        desc.setValidator(fieldValidator);

        //-- _nextNumberSystemCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_nextNumberSystemCode", "nextNumberSystemCode", org.exolab.castor.xml.NodeType.Attribute);
        // nextNumberSystemCode is the third String attribute and has the same immutable, direct
        // get and set handling.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String unchanged, so null yields null.
                return target.getNextNumberSystemCode();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // A value that is not a String fails the cast and surfaces as
                    // IllegalStateException.
                    target.setNextNumberSystemCode( (java.lang.String) value);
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

        //-- validation code for: _nextNumberSystemCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in the system code is kept exactly as read.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editRule
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editRule", "editRule", org.exolab.castor.xml.NodeType.Attribute);
        // editRule starts the group of edit-related String attributes (editRule, editParm1,
        // editParm2 and editRuleFunction). All four use identical handler and validator settings.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored rule String unchanged, so an unset value yields null.
                return target.getEditRule();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // Stores the cast String. A null value is passed through to the setter, as
                    // with the other String attributes.
                    target.setEditRule( (java.lang.String) value);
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

        //-- validation code for: _editRule
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // No length or pattern facet is set, so only whitespace handling applies to editRule.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editParm1
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editParm1", "editParm1", org.exolab.castor.xml.NodeType.Attribute);
        // editParm1 is an immutable String attribute wired the same way as editRule.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String, or null when it was never set.
                return target.getEditParm1();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // Any exception from the cast or the setter is caught below and rethrown as
                    // IllegalStateException.
                    target.setEditParm1( (java.lang.String) value);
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

        //-- validation code for: _editParm1
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in editParm1 is preserved as read.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editParm2
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editParm2", "editParm2", org.exolab.castor.xml.NodeType.Attribute);
        // editParm2 is an immutable String attribute wired the same way as editParm1.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String, so null yields null.
                return target.getEditParm2();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // The cast to String is the only type check before the value reaches
                    // setEditParm2.
                    target.setEditParm2( (java.lang.String) value);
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

        //-- validation code for: _editParm2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // No length or pattern check is added, only the whitespace rule.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _editRuleFunction
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_editRuleFunction", "editRuleFunction", org.exolab.castor.xml.NodeType.Attribute);
        // editRuleFunction is the last of the edit-related String attributes and has the same
        // handling.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String directly, so null yields null.
                return target.getEditRuleFunction();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // A value that is not a String fails the cast and is rethrown as
                    // IllegalStateException.
                    target.setEditRuleFunction( (java.lang.String) value);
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

        //-- validation code for: _editRuleFunction
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in editRuleFunction is kept unchanged.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayRule
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayRule", "displayRule", org.exolab.castor.xml.NodeType.Attribute);
        // displayRule starts the display-related String attributes (displayRule, displayParm and
        // displayRuleFunction). They use the same pattern as the edit group.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String, or null when it was never set.
                return target.getDisplayRule();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // Stores the cast String. A null value is passed through to the setter.
                    target.setDisplayRule( (java.lang.String) value);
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

        //-- validation code for: _displayRule
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in displayRule is preserved.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayParm
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayParm", "displayParm", org.exolab.castor.xml.NodeType.Attribute);
        // displayParm is an immutable String attribute handled like displayRule.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String unchanged, so null yields null.
                return target.getDisplayParm();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // Failures from the cast or the setter surface as IllegalStateException.
                    target.setDisplayParm( (java.lang.String) value);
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

        //-- validation code for: _displayParm
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in displayParm is preserved as read.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _displayRuleFunction
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_displayRuleFunction", "displayRuleFunction", org.exolab.castor.xml.NodeType.Attribute);
        // displayRuleFunction is the tenth and last String attribute registered by this
        // constructor.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // Returns the stored String directly, so an unset value yields null.
                return target.getDisplayRuleFunction();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // The cast to String is the only check before the value reaches the setter.
                    target.setDisplayRuleFunction( (java.lang.String) value);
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

        //-- validation code for: _displayRuleFunction
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // This is the last whitespace-preserving String validator in the constructor.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _upperCaseOnly
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_upperCaseOnly", "upperCaseOnly", org.exolab.castor.xml.NodeType.Attribute);
        // upperCaseOnly is an optional primitive boolean, tracked through hasUpperCaseOnly and
        // deleteUpperCaseOnly like the int attributes.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                // An unset flag returns null, so the attribute is left out instead of being
                // written as false.
                if (!target.hasUpperCaseOnly()) { return null; }
                // Maps true and false to the shared Boolean.TRUE and Boolean.FALSE instances, so
                // no new Boolean objects are created.
                return (target.getUpperCaseOnly() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears the flag instead of unboxing null, which would throw
                        // NullPointerException.
                        target.deleteUpperCaseOnly();
                        return;
                    }
                    // Expects a Boolean. Any other type throws ClassCastException, which is
                    // wrapped as IllegalStateException.
                    target.setUpperCaseOnly( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _upperCaseOnly
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No range or pattern applies to a boolean, so the BooleanValidator is set without
            // extra facets.
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _allowsBlank
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_allowsBlank", "allowsBlank", org.exolab.castor.xml.NodeType.Attribute);
        // allowsBlank follows the same optional-boolean pattern as upperCaseOnly.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DdOverrides target = (DdOverrides) object;
                if (!target.hasAllowsBlank()) { return null; }
                // Returns null when the flag is unset; otherwise it returns Boolean.TRUE or
                // Boolean.FALSE.
                return (target.getAllowsBlank() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DdOverrides target = (DdOverrides) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value removes the setting through deleteAllowsBlank instead of
                        // unboxing null.
                        target.deleteAllowsBlank();
                        return;
                    }
                    // For example, Boolean.TRUE is unboxed and stored as the primitive true.
                    target.setAllowsBlank( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _allowsBlank
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // After this line all 14 attribute descriptors are registered. No element descriptors are
        // added after the comment below.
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
        // Returns null, meaning no access mode is specified for this class.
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
        // _identity is never assigned in this class, so this always returns null and the class
        // reports no identity field.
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
        // The class Castor creates on unmarshal and reads from on marshal through the handlers
        // above.
        return DdOverrides.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null.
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
        // Returns the namespace URI set in the constructor, used for both marshaling and
        // unmarshaling.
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
        // This descriptor serves as its own TypeValidator, so a validation request is handled by
        // this object, which holds the field validators attached above.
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
        // Returns "ddOverrides", as set in the constructor.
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
        // Returns true, as set in the constructor; no other code in this class changes it.
        return _elementDefinition;
    }

}
