/*
 * Describes to the Castor XML framework how an RDAReport object maps to an RDAReport element in
 * the metadata namespace, so Castor can marshal, unmarshal and validate it. The constructor
 * registers one field descriptor for each XML node: fifteen attributes and two child elements.
 * Each descriptor pairs an anonymous handler, which reads and writes the matching RDAReport
 * accessors, with a FieldValidator. Optional primitive attributes go through a has/delete pattern
 * that turns an unset value into null. The getters return fixed metadata set in the constructor,
 * and getValidator returns the descriptor itself, so validation runs over the same field list the
 * constructor built.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;

/**
 * Class RDAReportDescriptor.
 */
public class RDAReportDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public RDAReportDescriptor() {
        // Initializes the XMLClassDescriptorImpl state that the compositor and addFieldDescriptor
        // calls below build on.
        super();
        // Returned by getNameSpaceURI; the same URI is set on both child element descriptors
        // below, while the attribute descriptors get no namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local name returned by getXMLName, used as the element tag for RDAReport when marshaling
        // and matched when unmarshaling.
        _xmlName = "RDAReport";
        // Returned by isElementDefinition; true means RDAReport is described as an element
        // declaration rather than only as a named type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field. Each block overwrites them, and every
        // finished descriptor has already been passed to addFieldDescriptor before the variable is
        // reassigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _propertyFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_propertyFlags", "PropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the PropertyFlags attribute. RDAReport keeps this value as a primitive long
        // with has, delete and set accessors, so the handler translates between those accessors
        // and the nullable Long that Castor passes around.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // The cast relies on Castor handing in RDAReport instances, the class getJavaClass
                // reports; any other object throws ClassCastException out of getValue.
                RDAReport target = (RDAReport) object;
                // An unset value yields null, so no PropertyFlags value is produced, instead of
                // the primitive default 0 being written.
                if (!target.hasPropertyFlags()) { return null; }
                // Boxes the stored primitive; a stored 5 comes back as Long 5.
                return java.lang.Long.valueOf(target.getPropertyFlags());
            }
            // Called while unmarshaling with the converted attribute value, or with null to clear
            // the field.
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure in the body, such as a ClassCastException when value is not a Long,
                // is rethrown as IllegalStateException that carries only the original exception's
                // toString text.
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Unboxing a null Long would throw NullPointerException, so null goes to
                        // the delete method instead of the setter.
                        target.deletePropertyFlags();
                        return;
                    }
                    // For an attribute PropertyFlags="5", Castor supplies Long 5 and longValue
                    // stores 5L in the report.
                    target.setPropertyFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attributes carry simple values rather than child objects, so the handler creates
                // no instance and returns null.
                return null;
            }
        };
        // Records the schema type long, matching the long.class field type given to this
        // descriptor.
        desc.setSchemaType("long");
        desc.setHandler(handler);
        // Single-valued: one PropertyFlags attribute maps to one stored number.
        desc.setMultivalued(false);
        // Registers the attribute. desc still points at this descriptor afterwards, and the
        // validator is attached to it a few steps below.
        addFieldDescriptor(desc);

        //-- validation code for: _propertyFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No minimum or maximum is set on this LongValidator, so no range narrower than the
            // long type applies.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        // Attaches the validator that Castor consults for this attribute when an RDAReport is
        // validated.
        desc.setValidator(fieldValidator);

        //-- _reportFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_reportFlags", "ReportFlags", org.exolab.castor.xml.NodeType.Attribute);
        // ReportFlags uses the same optional long pattern as PropertyFlags, bound to the
        // report-flags accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // The has check separates unset from zero: an unset value returns null, while a
                // stored 0 returns Long 0 and still produces the attribute.
                if (!target.hasReportFlags()) { return null; }
                return java.lang.Long.valueOf(target.getReportFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value resets ReportFlags through deleteReportFlags rather than
                        // storing 0.
                        target.deleteReportFlags();
                        return;
                    }
                    // The cast requires a Long. Any other boxed type throws here, and the catch
                    // below turns that into IllegalStateException.
                    target.setReportFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _reportFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator, as for PropertyFlags.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _POTemplate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_POTemplate", "POTemplate", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String field as immutable. Castor then supplies a complete new value through
        // setValue instead of filling an existing object in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // No has check is needed, because a String field is already nullable. A null
                // return means there is no POTemplate value to write.
                return target.getPOTemplate();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // The String is stored as given, and a null value is passed straight to the
                    // setter. Object fields need no delete method.
                    target.setPOTemplate( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type string pairs with the StringValidator configured below.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _POTemplate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve whitespace facet applies no normalization, so the text is checked
            // exactly as written: " A " keeps both spaces instead of being trimmed.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _DSName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_DSName", "DSName", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable for the same reason as POTemplate.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns the stored DSName directly; null means the attribute has no value to
                // write.
                return target.getDSName();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // A value that is not a String fails the cast and surfaces as
                    // IllegalStateException.
                    target.setDSName( (java.lang.String) value);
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

        //-- validation code for: _DSName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Same preserve facet as POTemplate. No length or pattern limit is set, so any string
            // passes.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- _sourceTextID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceTextID", "SourceTextID", org.exolab.castor.xml.NodeType.Attribute);
        // SourceTextID follows the optional long pattern: it is read through hasSourceTextID and
        // getSourceTextID and cleared through deleteSourceTextID.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // If no SourceTextID has been set, null is returned and the value is omitted. A
                // stored 42 returns Long 42.
                if (!target.hasSourceTextID()) { return null; }
                return java.lang.Long.valueOf(target.getSourceTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the stored id instead of unboxing.
                        target.deleteSourceTextID();
                        return;
                    }
                    // Stores the unboxed id; Long 42 becomes 42L.
                    target.setSourceTextID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sourceTextID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // No bounds are set, so any long id passes validation.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _targetTextID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_targetTextID", "TargetTextID", org.exolab.castor.xml.NodeType.Attribute);
        // TargetTextID is handled exactly like SourceTextID, with its own accessor set.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Unset returns null so the attribute is skipped; a set value is boxed as a Long.
                if (!target.hasTargetTextID()) { return null; }
                return java.lang.Long.valueOf(target.getTargetTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the value through deleteTargetTextID.
                        target.deleteTargetTextID();
                        return;
                    }
                    // A value that is not a Long fails this cast and is rethrown by the catch
                    // below.
                    target.setTargetTextID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _targetTextID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _sourceStyleFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_sourceStyleFlags", "SourceStyleFlags", org.exolab.castor.xml.NodeType.Attribute);
        // SourceStyleFlags is a short attribute, so this handler boxes and unboxes with Short
        // rather than Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // The has check again separates unset from a stored 0.
                if (!target.hasSourceStyleFlags()) { return null; }
                // Short.valueOf boxes the stored value; a stored 12 comes back as Short 12.
                return java.lang.Short.valueOf(target.getSourceStyleFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the field instead of unboxing a null Short.
                        target.deleteSourceStyleFlags();
                        return;
                    }
                    // The cast requires a Short. A Long or Integer value would throw
                    // ClassCastException and be rethrown as IllegalStateException.
                    target.setSourceStyleFlags( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type short matches the short.class field type.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _sourceStyleFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Short.MIN_VALUE and Short.MAX_VALUE, so they admit every short
            // and add no narrower limit.
            typeValidator.setMinInclusive((short) -32768);
            typeValidator.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator);

        //-- _limitRowsValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_limitRowsValue", "LimitRowsValue", org.exolab.castor.xml.NodeType.Attribute);
        // LimitRowsValue uses the optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns null when no limit is stored; a stored 100 returns Long 100.
                if (!target.hasLimitRowsValue()) { return null; }
                return java.lang.Long.valueOf(target.getLimitRowsValue());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the limit through deleteLimitRowsValue.
                        target.deleteLimitRowsValue();
                        return;
                    }
                    // Stores the unboxed limit as given. No range beyond the long type is checked
                    // at this step or by the validator below.
                    target.setLimitRowsValue( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _limitRowsValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _pointSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_pointSize", "PointSize", org.exolab.castor.xml.NodeType.Attribute);
        // PointSize is an int attribute, so this handler boxes and unboxes with Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                if (!target.hasPointSize()) { return null; }
                // Integer.valueOf boxes the stored size; a stored 10 comes back as Integer 10.
                return java.lang.Integer.valueOf(target.getPointSize());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the size instead of unboxing a null Integer.
                        target.deletePointSize();
                        return;
                    }
                    // The cast requires an Integer. Any other boxed number fails here and is
                    // rethrown as IllegalStateException.
                    target.setPointSize( ((java.lang.Integer) value).intValue());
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

        //-- validation code for: _pointSize
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so every int passes and
            // the limits add no restriction.
            typeValidator.setMinInclusive(-2147483648);
            typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);

        //-- _RGBColorRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_RGBColorRef", "RGBColorRef", org.exolab.castor.xml.NodeType.Attribute);
        // RGBColorRef uses the optional long pattern, mapped through the RGBColorRef accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Unset returns null; a set value is boxed as a Long without any change to the
                // stored number.
                if (!target.hasRGBColorRef()) { return null; }
                return java.lang.Long.valueOf(target.getRGBColorRef());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the reference through deleteRGBColorRef.
                        target.deleteRGBColorRef();
                        return;
                    }
                    // Stores the unboxed number exactly as received.
                    target.setRGBColorRef( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _RGBColorRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _scaleFactor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_scaleFactor", "ScaleFactor", org.exolab.castor.xml.NodeType.Attribute);
        // ScaleFactor uses the optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns null when no scale factor is stored, so the attribute is skipped rather
                // than written as 0.
                if (!target.hasScaleFactor()) { return null; }
                return java.lang.Long.valueOf(target.getScaleFactor());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the field through deleteScaleFactor.
                        target.deleteScaleFactor();
                        return;
                    }
                    // A value that is not a Long fails this cast and is rethrown by the catch
                    // below.
                    target.setScaleFactor( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _scaleFactor
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _nextTextID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_nextTextID", "NextTextID", org.exolab.castor.xml.NodeType.Attribute);
        // NextTextID uses the optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Unset returns null; a stored 7 returns Long 7.
                if (!target.hasNextTextID()) { return null; }
                return java.lang.Long.valueOf(target.getNextTextID());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the value through deleteNextTextID.
                        target.deleteNextTextID();
                        return;
                    }
                    // Stores the unboxed value. This descriptor does not relate it to SourceTextID
                    // or TargetTextID.
                    target.setNextTextID( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _nextTextID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _subSysWaitTime
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_subSysWaitTime", "SubSysWaitTime", org.exolab.castor.xml.NodeType.Attribute);
        // SubSysWaitTime uses the optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns null when unset, so the attribute is omitted rather than written as 0.
                if (!target.hasSubSysWaitTime()) { return null; }
                return java.lang.Long.valueOf(target.getSubSysWaitTime());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the value through deleteSubSysWaitTime.
                        target.deleteSubSysWaitTime();
                        return;
                    }
                    // Stores the number as received; no unit conversion or range check happens
                    // here.
                    target.setSubSysWaitTime( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _subSysWaitTime
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _coverPageFlags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_coverPageFlags", "CoverPageFlags", org.exolab.castor.xml.NodeType.Attribute);
        // CoverPageFlags uses the optional long pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // The has check keeps unset distinct from a stored 0, which still produces the
                // attribute.
                if (!target.hasCoverPageFlags()) { return null; }
                return java.lang.Long.valueOf(target.getCoverPageFlags());
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null clears the flags through deleteCoverPageFlags.
                        target.deleteCoverPageFlags();
                        return;
                    }
                    // A value that is not a Long fails this cast and is rethrown by the catch
                    // below.
                    target.setCoverPageFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _coverPageFlags
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            // Unbounded LongValidator.
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _paperType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_paperType", "PaperType", org.exolab.castor.xml.NodeType.Attribute);
        // PaperType is the third String attribute and is marked immutable like POTemplate and
        // DSName.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns the stored paper type; null means there is no PaperType value to write.
                return target.getPaperType();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // Stores the String as given, null included.
                    target.setPaperType( (java.lang.String) value);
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

        //-- validation code for: _paperType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // The preserve facet leaves the text unnormalized during validation.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);

        //-- initialize element descriptors

        //-- _RDAPrintInfo
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(RDAPrintInfo.class, "_RDAPrintInfo", "RDAPrintInfo", org.exolab.castor.xml.NodeType.Element);
        // First element handler. It deals with a child object rather than a simple value, so
        // newInstance builds one.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns the child object, or null when the report has none.
                return target.getRDAPrintInfo();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // The cast requires an RDAPrintInfo; any other object fails and is rethrown as
                    // IllegalStateException.
                    target.setRDAPrintInfo( (RDAPrintInfo) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty RDAPrintInfo for the unmarshaler to fill from the child
                // element's content, whereas the attribute handlers return null here.
                return new RDAPrintInfo();
            }
        };
        // The schema type names the complex type RDAPrintInfo rather than a built-in simple type.
        desc.setSchemaType("RDAPrintInfo");
        desc.setHandler(handler);
        // Child elements are qualified with the report's namespace, unlike the attributes above,
        // which get none.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Adds the element to the sequence compositor set at the start of the constructor.
        // RDAPrintInfo is added first, so it precedes jdeLogFont in the expected child order.
        addSequenceElement(desc);

        //-- validation code for: _RDAPrintInfo
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A bare FieldValidator with no type validator, so no value constraint is set for this
        // element here.
        desc.setValidator(fieldValidator);

        //-- _jdeLogFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(JdeLogFont.class, "_jdeLogFont", "jdeLogFont", org.exolab.castor.xml.NodeType.Element);
        // Second element handler, the same object pattern applied to the jdeLogFont child.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                RDAReport target = (RDAReport) object;
                // Returns the font object, or null when the report has none.
                return target.getJdeLogFont();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    RDAReport target = (RDAReport) object;
                    // The cast requires a JdeLogFont; any other object fails and is rethrown as
                    // IllegalStateException.
                    target.setJdeLogFont( (JdeLogFont) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty JdeLogFont for the unmarshaler to populate from the child
                // element.
                return new JdeLogFont();
            }
        };
        // The schema type names the complex type JdeLogFont.
        desc.setSchemaType("JdeLogFont");
        desc.setHandler(handler);
        // Qualified with the same namespace as RDAPrintInfo and the report itself.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added second and last to the sequence, so jdeLogFont follows RDAPrintInfo.
        addSequenceElement(desc);

        //-- validation code for: _jdeLogFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Bare FieldValidator, as for RDAPrintInfo.
        desc.setValidator(fieldValidator);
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
        // Returns null, so this descriptor declares no access mode for RDAReport.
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
        // No code in this class assigns _identity, so this returns null and RDAReport is described
        // without an identity field.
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
        // This is the class whose instances the handlers cast to and read from.
        return RDAReport.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so no prefix is fixed here; the namespace is
        // identified by _nsURI alone.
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
        // Returns the namespace URI set in the constructor.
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
        // The descriptor is its own validator, so validating an RDAReport works through the field
        // descriptors and FieldValidators registered in the constructor.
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
        // Returns the element name RDAReport set in the constructor.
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
        // Always true for this descriptor, because the constructor sets it and no other code in
        // the class changes it.
        return _elementDefinition;
    }

}
