/*
 * Tells the Castor XML framework how an FDARecord maps to and from XML. The constructor builds one
 * field descriptor for the ApplicationName attribute and one for each of twenty-one child
 * elements. Each descriptor gets its own anonymous handler that reads and writes the matching
 * FDARecord property. When writing a record, Castor calls each handler's getValue. When reading,
 * newInstance creates an element's child object, which is filled and then passed to setValue. The
 * methods after the constructor report fixed metadata: the Java class, the element name, the
 * namespace URI, a null prefix and a null identity.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment;

/**
 * Class FDARecordDescriptor.
 * 
 */
public class FDARecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    
    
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
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "FDARecord";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    
      //----------------/
     //- Constructors -/
    //----------------/

    public FDARecordDescriptor() {
        // Runs the base XMLClassDescriptorImpl constructor first, because addFieldDescriptor,
        // addSequenceElement and setCompositorAsChoice below are inherited and act on state the
        // base class sets up.
        super();
        // Set here rather than at the declaration; no other line in the class writes this flag, so
        // isElementDefinition at the end reports it unchanged.
        _elementDefinition = true;
        // Records in the base descriptor that the child elements form a choice compositor; this is
        // the only compositor call in the class and it runs before any field is added.
        setCompositorAsChoice();
        // Scratch variable reassigned in every block below; setHandler has already received the
        // previous handler object before the next reassignment, so later blocks leave earlier
        // fields' handlers untouched.
        org.exolab.castor.mapping.FieldHandler  handler  = null;
        // Only element blocks assign this. Each one creates a fresh FieldValidator, so no two
        // elements share a validator object and changing one element's minimum affects no other.
        org.exolab.castor.xml.FieldValidator    fieldValidator    = null;
        org.exolab.castor.xml.XMLFieldDescriptor       descriptor  = null;

        //-- _applicationName
        {
            // The constructor arguments are the Java type, the FDARecord property name
            // "applicationName" and the XML name "ApplicationName". NodeType.Attribute places the
            // value in an attribute of the FDARecord element instead of in a child element.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.String.class, "applicationName", "ApplicationName",
                    org.exolab.castor.xml.NodeType.Attribute);
            // The handler turns Castor's untyped Object calls into calls on FDARecord's typed
            // accessors; the object argument is always the record being written or filled.
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    // The cast is outside any try, so a non-FDARecord argument throws
                    // ClassCastException and a null argument throws NullPointerException straight
                    // to the caller.
                    return ((FDARecord) object).getApplicationName();
                }

                // Unlike getValue, this wraps every failure: a non-String value or an exception
                // thrown by setApplicationName both end in the catch below.
                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        ((FDARecord) object).setApplicationName((java.lang.String) value);
                    } catch (Exception ex) {
                        // The rethrown IllegalStateException carries the original exception's
                        // toString text, meaning its class name and message, as its own message;
                        // the caught exception is not attached as a cause.
                        throw new IllegalStateException(ex.toString());
                    }
                }

                // No object is created for a String attribute, so this returns null; every element
                // handler below returns a fresh instance instead.
                public Object newInstance(Object parent) {
                    return null;
                }
            };
            // "string" pairs with String.class above. This attribute gets no namespace, no
            // required flag and no validator, whereas every element block below sets all three.
            temp.setSchemaType("string");
            temp.setHandler(handler);
            // One ApplicationName per record, held in a single property rather than a collection.
            temp.setMultivalued(false);
            // The attribute joins the field list but is never passed to addSequenceElement, which
            // only the element blocks call.
            addFieldDescriptor(temp);
        }
        //-- _FDAApplication
        {
            // The property name and the XML element name are both "FDAApplication".
            // NodeType.Element makes it a nested child of FDARecord rather than an attribute.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAApplication.class, "FDAApplication", "FDAApplication",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                // What this returns is what the marshaller writes out as the FDAApplication child
                // element of the record.
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    return target.getFDAApplication();
                }

                // Receives the FDAApplication object that newInstance created and that was filled
                // from the nested element's content, and stores it on the record.
                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        target.setFDAApplication((FDAApplication) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                // The parent argument is ignored, so the new object does not depend on which
                // record it is created for.
                public Object newInstance(Object parent) {
                    return new FDAApplication();
                }
            };
            // The schema type is the fully qualified class name held as a plain string. Moving or
            // renaming FDAApplication requires updating this literal, because it is not derived
            // from the class literal above.
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication");
            temp.setHandler(handler);
            // Repeats, as a separate literal, the URI that _nsURI holds and getNameSpaceURI
            // returns; editing only one of them puts the element and the record in different
            // namespaces.
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            // Marks the element as required on the descriptor; the validator below expresses the
            // same rule as a minimum of one occurrence.
            temp.setRequired(true);
            // Single-valued, matching a setter that takes one FDAApplication rather than adding to
            // a list.
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            // The element blocks call addSequenceElement in their declaration order. Reordering
            // these blocks changes the order the base class stores.
            addSequenceElement(temp);
            //-- validation code for: _FDAApplication
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // Only a minimum of one is set; no maximum occurrence is given to this validator.
            fieldValidator.setMinOccurs(1);
            // temp is the object already handed to addFieldDescriptor, and the validator is
            // attached to that same object.
            temp.setValidator(fieldValidator);
        }
        //-- _FDAForm
        {
            // Each mapping sits in its own brace block, which lets the local name temp be declared
            // again without a clash.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAForm.class, "FDAForm", "FDAForm", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // The value returned here becomes the FDAForm child element when a record is
                    // marshalled.
                    return target.getFDAForm();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Casting null to FDAForm succeeds in Java, so a null value reaches
                        // setFDAForm unchanged. A value of the wrong type becomes
                        // IllegalStateException here rather than ClassCastException.
                        target.setFDAForm((FDAForm) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Each call returns a distinct FDAForm, so two records unmarshalled one after
                    // another never share a child object created here.
                    return new FDAForm();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm");
            temp.setHandler(handler);
            // Same namespace literal as the other element blocks; all twenty-one must match
            // _nsURI.
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAForm
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAControl
        {
            // Same structure as the blocks above; in every element block the XML name equals the
            // Java property name.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAControl.class, "FDAControl", "FDAControl", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // The record is cast without a null check; a null object fails here with
                    // NullPointerException outside the try.
                    return target.getFDAControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Only FDAControl values pass this cast. An object of an unrelated class
                        // is caught and rethrown as IllegalStateException.
                        target.setFDAControl((FDAControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // This line compiles only while FDAControl keeps a no-argument constructor
                    // that is visible here; removing it breaks this descriptor.
                    return new FDAControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            // Required, like every element field in this class; only the attribute is left
            // unmarked.
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDABitmapControl
        {
            // Maps the FDABitmapControl property and element, with the namespace and validation
            // settings repeated from the earlier blocks.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDABitmapControl.class, "FDABitmapControl", "FDABitmapControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Reads the bitmap control through the record's public getter, so a getter
                    // renamed on FDARecord must be renamed here as well.
                    return target.getFDABitmapControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // The setter called must accept an FDABitmapControl; a changed parameter
                        // type on FDARecord stops this line compiling.
                        target.setFDABitmapControl((FDABitmapControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Returns a fresh, unfilled FDABitmapControl for the unmarshaller to populate
                    // before setValue stores it.
                    return new FDABitmapControl();
                }
            };
            // Must name the same class as FDABitmapControl.class in the constructor call above;
            // the two are written independently.
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            // Appended to the stored element order after FDAControl, following the order of the
            // blocks.
            addSequenceElement(temp);
            //-- validation code for: _FDABitmapControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAEditControl
        {
            // The FDAEditControl mapping follows the same handler, namespace, required and
            // validator pattern.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAEditControl.class, "FDAEditControl", "FDAEditControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // The marshaller reads the edit control through this getter when writing the
                    // record.
                    return target.getFDAEditControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the unmarshalled FDAEditControl on the record; exceptions thrown
                        // by the setter itself are wrapped the same way as cast failures.
                        target.setFDAEditControl((FDAEditControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Uses the public no-argument FDAEditControl constructor; the parent record
                    // plays no part in creating it.
                    return new FDAEditControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAEditControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // A minimum of one occurrence, matching the required flag set on the same descriptor
            // just above.
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDARadioButtonControl
        {
            // Maps the FDARadioButtonControl property and element, again with XML name and field
            // name identical.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDARadioButtonControl.class, "FDARadioButtonControl", "FDARadioButtonControl", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // The cast to FDARecord fails with ClassCastException, unwrapped, if Castor
                    // hands this handler a different object.
                    return target.getFDARadioButtonControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // The value is cast to FDARadioButtonControl inside the try, so a type
                        // mismatch surfaces as IllegalStateException.
                        target.setFDARadioButtonControl((FDARadioButtonControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Gives the unmarshaller an empty radio button control to fill from the nested
                    // element.
                    return new FDARadioButtonControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDARadioButtonControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDACheckBoxControl
        {
            // Maps FDACheckBoxControl with the same settings; only the type, the accessor pair and
            // the names change.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDACheckBoxControl.class, "FDACheckBoxControl", "FDACheckBoxControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Getter used when marshalling; the handler adds no logic of its own around
                    // the record's value.
                    return target.getFDACheckBoxControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Passes the check box control to the record's setter unchanged, so a null
                        // value is stored as null.
                        target.setFDACheckBoxControl((FDACheckBoxControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // A new FDACheckBoxControl is created for every element encountered; nothing
                    // here caches or reuses one.
                    return new FDACheckBoxControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDACheckBoxControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAGridControl
        {
            // The FDAGridControl mapping; like the others, it is added both as a field and to the
            // sequence list.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAGridControl.class, "FDAGridControl", "FDAGridControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's grid control for marshalling.
                    return target.getFDAGridControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the grid control built from the nested element; a failure inside
                        // setFDAGridControl is reported through IllegalStateException.
                        target.setFDAGridControl((FDAGridControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Requires FDAGridControl to keep an accessible no-argument constructor.
                    return new FDAGridControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAGridControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // The minimum of one is held on a validator object created for this element alone.
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAHyperButtonControl
        {
            // Maps FDAHyperButtonControl with the same element, namespace and validation settings.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAHyperButtonControl.class, "FDAHyperButtonControl", "FDAHyperButtonControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Hands the hyper button control to the marshaller through the record's
                    // getter.
                    return target.getFDAHyperButtonControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // The cast to FDAHyperButtonControl inside the try turns a mismatched
                        // value into IllegalStateException.
                        target.setFDAHyperButtonControl((FDAHyperButtonControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Returns a new hyper button control that does not depend on the parent
                    // record.
                    return new FDAHyperButtonControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAHyperButtonControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDASubFormProxy
        {
            // FDASubFormProxy and FDASubForm, in the next block, are separate fields with separate
            // properties, types and handlers.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDASubFormProxy.class, "FDASubFormProxy", "FDASubFormProxy",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Reads the sub-form proxy property only; it does not touch the FDASubForm
                    // property mapped next.
                    return target.getFDASubFormProxy();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Writes only the proxy property, leaving the FDASubForm property as it
                        // was.
                        target.setFDASubFormProxy((FDASubFormProxy) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Creates an empty proxy object for the unmarshaller to fill.
                    return new FDASubFormProxy();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDASubFormProxy
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDASubForm
        {
            // Maps FDASubForm, distinct from the proxy mapping above.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDASubForm.class, "FDASubForm", "FDASubForm", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's FDASubForm for marshalling.
                    return target.getFDASubForm();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the sub-form; as in every element handler, a null value is passed
                        // through to the setter.
                        target.setFDASubForm((FDASubForm) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Requires an accessible no-argument FDASubForm constructor.
                    return new FDASubForm();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDASubForm
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAHyperItem
        {
            // Maps FDAHyperItem with the shared element settings.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAHyperItem.class, "FDAHyperItem", "FDAHyperItem",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Getter used to write the hyper item child.
                    return target.getFDAHyperItem();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Any exception from the cast or from the setter is rethrown as
                        // IllegalStateException, with the original's text as its message.
                        target.setFDAHyperItem((FDAHyperItem) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Supplies a fresh FDAHyperItem for each nested element read.
                    return new FDAHyperItem();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAHyperItem
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDABitmapStrip
        {
            // Maps FDABitmapStrip, following the same pattern.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDABitmapStrip.class, "FDABitmapStrip", "FDABitmapStrip",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's bitmap strip for marshalling.
                    return target.getFDABitmapStrip();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the unmarshalled strip on the record.
                        target.setFDABitmapStrip((FDABitmapStrip) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Creates a new FDABitmapStrip, ignoring the parent argument.
                    return new FDABitmapStrip();
                }
            };
            // This class-name string must be kept in step with the class literal in the
            // constructor call above.
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDABitmapStrip
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAColumn
        {
            // Maps FDAColumn as a single child element of the record.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAColumn.class, "FDAColumn", "FDAColumn", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Reads the column property for marshalling.
                    return target.getFDAColumn();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // A value of any class other than FDAColumn is caught and rethrown as
                        // IllegalStateException.
                        target.setFDAColumn((FDAColumn) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Requires FDAColumn to have an accessible no-argument constructor.
                    return new FDAColumn();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            // Single-valued: the setter receives one FDAColumn, not a collection.
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAColumn
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAPCKey
        {
            // Maps FDAPCKey with the shared settings; the names are used exactly as written.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAPCKey.class, "FDAPCKey", "FDAPCKey", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's FDAPCKey for marshalling.
                    return target.getFDAPCKey();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the key object built from the nested element.
                        target.setFDAPCKey((FDAPCKey) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Returns a new, empty FDAPCKey each time it is called.
                    return new FDAPCKey();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAPCKey
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDATabPage
        {
            // FDATabPage and FDATabPageChild, in the next block, are mapped as unrelated fields,
            // each with its own accessor pair.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDATabPage.class, "FDATabPage", "FDATabPage", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Reads only the tab page property.
                    return target.getFDATabPage();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Writes only the tab page property.
                        target.setFDATabPage((FDATabPage) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Creates a new FDATabPage for the unmarshaller.
                    return new FDATabPage();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDATabPage
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDATabPageChild
        {
            // Maps FDATabPageChild as its own child element of the record, not nested inside
            // FDATabPage.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDATabPageChild.class, "FDATabPageChild", "FDATabPageChild",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's tab page child property.
                    return target.getFDATabPageChild();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the tab page child on the record, not on any FDATabPage.
                        target.setFDATabPageChild((FDATabPageChild) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Requires an accessible no-argument FDATabPageChild constructor.
                    return new FDATabPageChild();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDATabPageChild
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDATextSegment
        {
            // Maps FDATextSegment with the same settings as the other element fields.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDATextSegment.class, "FDATextSegment", "FDATextSegment",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Reads the text segment for marshalling.
                    return target.getFDATextSegment();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the text segment; failures are wrapped like every other setter
                        // here.
                        target.setFDATextSegment((FDATextSegment) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // A fresh FDATextSegment is created for each nested element.
                    return new FDATextSegment();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDATextSegment
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDADSTemplateExtension
        {
            // Maps FDADSTemplateExtension using its name exactly as written, for both the property
            // and the element.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDADSTemplateExtension.class, "FDADSTemplateExtension",
                    "FDADSTemplateExtension", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's FDADSTemplateExtension for marshalling.
                    return target.getFDADSTemplateExtension();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // The cast inside the try keeps ClassCastException from escaping this
                        // method.
                        target.setFDADSTemplateExtension((FDADSTemplateExtension) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Creates an empty FDADSTemplateExtension for the unmarshaller to fill.
                    return new FDADSTemplateExtension();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDADSTemplateExtension
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDAComObject
        {
            // Maps FDAComObject with the same element, namespace and validation settings.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDAComObject.class, "FDAComObject", "FDAComObject",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Getter used to write the FDAComObject child.
                    return target.getFDAComObject();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the unmarshalled object through the record's setter.
                        target.setFDAComObject((FDAComObject) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Requires an accessible no-argument FDAComObject constructor.
                    return new FDAComObject();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            addSequenceElement(temp);
            //-- validation code for: _FDAComObject
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
        //-- _FDABIControl
        {
            // The last of the twenty-one element mappings, so FDABIControl is also the last entry
            // added to the sequence list.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    FDABIControl.class, "FDABIControl", "FDABIControl",
                    org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(Object object) throws IllegalStateException {
                    FDARecord target = (FDARecord) object;
                    // Returns the record's FDABIControl for marshalling.
                    return target.getFDABIControl();
                }

                public void setValue(Object object, Object value) throws IllegalStateException,
                        IllegalArgumentException {
                    try {
                        FDARecord target = (FDARecord) object;
                        // Stores the FDABIControl; the same wrapping of exceptions applies as in
                        // the other handlers.
                        target.setFDABIControl((FDABIControl) value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(Object parent) {
                    // Creates a new FDABIControl, independent of the parent record.
                    return new FDABIControl();
                }
            };
            temp.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl");
            temp.setHandler(handler);
            temp.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            temp.setRequired(true);
            temp.setMultivalued(false);
            addFieldDescriptor(temp);

            // Registered last, so it ends the sequence order built by the blocks above.
            addSequenceElement(temp);
            //-- validation code for: _FDABIControl
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            temp.setValidator(fieldValidator);
        }
    }

    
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
        // No access mode is declared for FDARecord, so callers receive null rather than an
        // AccessMode value.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is private and nothing in this class assigns it, so this always returns null
        // and FDARecord has no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Returns the class literal directly; the casts in every handler in the constructor assume
        // this same class.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is private and never assigned, so this returns null and the descriptor
        // supplies no namespace prefix.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the URI that _nsURI was initialised with; the element blocks repeat it as
        // separate literals, so a change must be made in all of those places.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns the descriptor itself as the TypeValidator; this compiles only because the
        // class, through XMLClassDescriptorImpl, is a TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "FDARecord" from _xmlName, the same as the simple name of the class that
        // getJavaClass returns.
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
        // True for every instance, since the constructor sets the flag and nothing changes it
        // afterwards.
        return _elementDefinition;
    }

}
