/*
 * Tells the Castor XML framework how a DSOBJ object maps to XML, so Castor's marshaller and
 * unmarshaller can convert between DSOBJ objects and elements in the namespace set in the
 * constructor. The constructor fixes the XML name, the namespace and a choice grouping. It then
 * registers 37 single-valued child element descriptors, one per DSOBJ property, each with its own
 * field validator. Each is backed by an anonymous handler that reads the property through a DSOBJ
 * getter, writes it through the matching setter, and creates a fresh child object when an element
 * is read. The overriding getters only return what the constructor stored, or fixed answers, for
 * Castor to query after construction.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;

/**
 * Class DSOBJDescriptor.
 */
public class DSOBJDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public DSOBJDescriptor() {
        // super() has to run first because the base descriptor owns the field list that every
        // addFieldDescriptor call below appends to; each block of this constructor builds on that
        // initially empty state.
        super();
        // Each child field descriptor below is given the same namespace string again, so the
        // parent type and all 37 children resolve in one namespace; changing the value here alone
        // would leave the children in the old namespace.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        // Local name returned by getXMLName; Castor pairs it with the namespace above to recognise
        // the DSOBJ type in a document.
        _xmlName = "DSOBJ";
        // Makes isElementDefinition report false for DSOBJ, the opposite of
        // DSOBJDDefaultDescriptor in this document, whose constructor sets the same flag to true.
        _elementDefinition = false;

        //-- set grouping compositor
        setCompositorAsChoice();
        // With the choice compositor set just above, the schema treats the 37 child elements
        // registered below as alternatives rather than a sequence. These three locals are reused
        // by every block: each block points them at new objects, so a descriptor already passed to
        // addFieldDescriptor keeps its own handler and validator after the variables move on.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        // Holds each block's anonymous XMLFieldHandler in turn, each one bound to a single DSOBJ
        // property.
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        // Reassigned to a fresh FieldValidator in each block, so no two field descriptors share a
        // validator instance.
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors

        //-- initialize element descriptors

        //-- _DSOBJBSTableColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJBSTableColumn.class, "_DSOBJBSTableColumn", "DSOBJBSTableColumn", org.exolab.castor.xml.NodeType.Element);
        // This anonymous handler is the only link between Castor and DSOBJ's BSTableColumn
        // property: Castor calls getValue while marshalling, and calls newInstance followed by
        // setValue while unmarshalling a DSOBJBSTableColumn element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // The cast assumes Castor passes the DSOBJ being processed; any other object
                // raises ClassCastException here, and unlike setValue this method does not catch
                // it.
                DSOBJ target = (DSOBJ) object;
                // Whatever the DSOBJ getter returns becomes Castor's value for this field; what it
                // returns when the property was never set is up to DSOBJ.
                return target.getDSOBJBSTableColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // The try covers both casts and the setter call, so any exception thrown inside,
                // checked or unchecked, reaches the catch below.
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Casting the value checks its type: passing, for example, a DSOBJText here
                    // throws ClassCastException, which the catch turns into IllegalStateException.
                    target.setDSOBJBSTableColumn( (DSOBJBSTableColumn) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of ex.toString() is carried over as the new message; the
                    // caught exception is not attached as the cause, so its stack trace does not
                    // travel with the IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // The parent argument is ignored; each call returns a new empty
                // DSOBJBSTableColumn, which Castor fills from the element's content before passing
                // it to setValue.
                return new DSOBJBSTableColumn();
            }
        };
        // The schema type is given the same string as the element name passed to the constructor
        // above.
        desc.setSchemaType("DSOBJBSTableColumn");
        // The descriptor reaches the DSOBJ property only through this handler; Castor's reads and
        // writes for this element go through its getValue, setValue and newInstance.
        desc.setHandler(handler);
        // Places the child element in the same namespace as the DSOBJ type that the constructor
        // set for this class descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Single-valued: the handler moves one DSOBJBSTableColumn object in and out, matching a
        // setter that takes one object rather than a collection.
        desc.setMultivalued(false);
        // First of the 37 registrations; descriptors are kept in the order in which they are
        // added, so BSTableColumn comes first.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJBSTableColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Attaching the validator after addFieldDescriptor still takes effect because desc refers
        // to the very object that was just registered; no occurrence bounds are set on it here, so
        // it keeps its default settings.
        desc.setValidator(fieldValidator);

        //-- _DSOBJCOMEventParam
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJCOMEventParam.class, "_DSOBJCOMEventParam", "DSOBJCOMEventParam", org.exolab.castor.xml.NodeType.Element);
        // Second handler, bound to DSOBJ's COMEventParam property and built the same way as the
        // first, so Castor handles every choice branch alike.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                return target.getDSOBJCOMEventParam();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The value arrives typed as Object: during unmarshalling it is the
                    // DSOBJCOMEventParam that newInstance created and Castor then filled from the
                    // element.
                    target.setDSOBJCOMEventParam( (DSOBJCOMEventParam) value);
                } catch (java.lang.Exception ex) {
                    // Whatever setDSOBJCOMEventParam throws reaches Castor as
                    // IllegalStateException, whatever its original type.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new DSOBJCOMEventParam();
            }
        };
        desc.setSchemaType("DSOBJCOMEventParam");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Second registration; an incoming element whose name is "DSOBJCOMEventParam" in this
        // namespace is matched to this descriptor.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJCOMEventParam
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A validator of its own, so configuring it later would affect only the COMEventParam
        // descriptor.
        desc.setValidator(fieldValidator);

        //-- _DSOBJConstant
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJConstant.class, "_DSOBJConstant", "DSOBJConstant", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Constant branch; it follows the same getValue, setValue and newInstance
        // contract as the handlers above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // While marshalling, the object returned here is what Castor writes as the
                // DSOBJConstant child element.
                return target.getDSOBJConstant();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    target.setDSOBJConstant( (DSOBJConstant) value);
                } catch (java.lang.Exception ex) {
                    // A caller that catches the setter's original exception type will not see it
                    // here; it only ever gets IllegalStateException carrying that exception's
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the child before its content is read, so DSOBJConstant needs a public
                // no-argument constructor for unmarshalling to work.
                return new DSOBJConstant();
            }
        };
        desc.setSchemaType("DSOBJConstant");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Third registration, after BSTableColumn and COMEventParam.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJConstant
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJDDefault
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJDDefault.class, "_DSOBJDDefault", "DSOBJDDefault", org.exolab.castor.xml.NodeType.Element);
        // Handler for the DSOBJDDefault child, the type whose own descriptor in this document
        // reports the XML name "DSOBJDDefault" and an element definition.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the DSOBJDDefault child held by the target, for Castor to marshal as a
                // DSOBJDDefault element.
                return target.getDSOBJDDefault();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    target.setDSOBJDDefault( (DSOBJDDefault) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJDDefault that Castor fills from the element's content
                // before setValue receives it.
                return new DSOBJDDefault();
            }
        };
        // This string matches both the element name above and the XML name that
        // DSOBJDDefaultDescriptor returns from getXMLName.
        desc.setSchemaType("DSOBJDDefault");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Fourth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJDDefault
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJERRef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJERRef.class, "_DSOBJERRef", "DSOBJERRef", org.exolab.castor.xml.NodeType.Element);
        // Handler for the ERRef branch of the choice.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // Every getValue in this class starts with this same cast, so only DSOBJ instances
                // are valid targets for any of the 37 handlers.
                DSOBJ target = (DSOBJ) object;
                return target.getDSOBJERRef();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // A value of any other type fails the cast and ends up as
                    // IllegalStateException, not ClassCastException.
                    target.setDSOBJERRef( (DSOBJERRef) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJERRef on each call; no object is reused between elements.
                return new DSOBJERRef();
            }
        };
        desc.setSchemaType("DSOBJERRef");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Fifth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJERRef
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJExpression
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJExpression.class, "_DSOBJExpression", "DSOBJExpression", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Expression branch; its three methods must keep naming the same type,
        // DSOBJExpression, that the descriptor constructor above declares.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // getDSOBJExpression supplies the value Castor writes for this branch.
                return target.getDSOBJExpression();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Unmarshalling hands the filled DSOBJExpression to DSOBJ through this setter.
                    target.setDSOBJExpression( (DSOBJExpression) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // If the type named here disagreed with the cast in setValue, every unmarshalled
                // Expression element would fail with IllegalStateException.
                return new DSOBJExpression();
            }
        };
        desc.setSchemaType("DSOBJExpression");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Sixth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJExpression
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Default validator for the Expression field.
        desc.setValidator(fieldValidator);

        //-- _DSOBJFileIO
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJFileIO.class, "_DSOBJFileIO", "DSOBJFileIO", org.exolab.castor.xml.NodeType.Element);
        // Handler for the FileIO branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads DSOBJ's FileIO child for marshalling.
                return target.getDSOBJFileIO();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Same cast-then-set pattern; a ClassCastException from a wrong value type is
                    // wrapped by the catch below.
                    target.setDSOBJFileIO( (DSOBJFileIO) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // The parent DSOBJ is not consulted; the new DSOBJFileIO starts empty.
                return new DSOBJFileIO();
            }
        };
        desc.setSchemaType("DSOBJFileIO");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Seventh registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJFileIO
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJFormControl
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJFormControl.class, "_DSOBJFormControl", "DSOBJFormControl", org.exolab.castor.xml.NodeType.Element);
        // Handler for the FormControl branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Castor receives the current FormControl child of the target.
                return target.getDSOBJFormControl();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the unmarshalled DSOBJFormControl on the DSOBJ being built.
                    target.setDSOBJFormControl( (DSOBJFormControl) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new DSOBJFormControl is created for each FormControl element that is read.
                return new DSOBJFormControl();
            }
        };
        desc.setSchemaType("DSOBJFormControl");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Eighth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJFormControl
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator is bound to the descriptor registered just above, not to the one built
        // next.
        desc.setValidator(fieldValidator);

        //-- _DSOBJFormat
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJFormat.class, "_DSOBJFormat", "DSOBJFormat", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Format branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the DSOBJFormat child held by the target.
                return target.getDSOBJFormat();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Sets the Format child; any failure surfaces as IllegalStateException.
                    target.setDSOBJFormat( (DSOBJFormat) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJFormat for Castor to fill.
                return new DSOBJFormat();
            }
        };
        desc.setSchemaType("DSOBJFormat");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Ninth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJFormat
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJGridColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJGridColumn.class, "_DSOBJGridColumn", "DSOBJGridColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GridColumn branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the GridColumn child for marshalling.
                return target.getDSOBJGridColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJGridColumn into the target.
                    target.setDSOBJGridColumn( (DSOBJGridColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJGridColumn on each call.
                return new DSOBJGridColumn();
            }
        };
        desc.setSchemaType("DSOBJGridColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Tenth registration; QBEGridColumn and then GridBuffColumn are registered next, in that
        // order.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJGridColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJQBEGridColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJQBEGridColumn.class, "_DSOBJQBEGridColumn", "DSOBJQBEGridColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the QBEGridColumn branch, a type distinct from DSOBJGridColumn; a
        // DSOBJGridColumn passed to this setValue would fail its cast.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the QBEGridColumn child held by the target.
                return target.getDSOBJQBEGridColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The cast accepts DSOBJQBEGridColumn or its subtypes only.
                    target.setDSOBJQBEGridColumn( (DSOBJQBEGridColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJQBEGridColumn before its element content is read.
                return new DSOBJQBEGridColumn();
            }
        };
        desc.setSchemaType("DSOBJQBEGridColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Eleventh registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJQBEGridColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJGridBuffColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJGridBuffColumn.class, "_DSOBJGridBuffColumn", "DSOBJGridBuffColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GridBuffColumn branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the GridBuffColumn child.
                return target.getDSOBJGridBuffColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the unmarshalled DSOBJGridBuffColumn on the target.
                    target.setDSOBJGridBuffColumn( (DSOBJGridBuffColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJGridBuffColumn on each call.
                return new DSOBJGridBuffColumn();
            }
        };
        desc.setSchemaType("DSOBJGridBuffColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twelfth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJGridBuffColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJHyperItem
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJHyperItem.class, "_DSOBJHyperItem", "DSOBJHyperItem", org.exolab.castor.xml.NodeType.Element);
        // Handler for the HyperItem branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the HyperItem child for marshalling.
                return target.getDSOBJHyperItem();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the HyperItem child; a failure is reported only as
                    // IllegalStateException with the original exception's text.
                    target.setDSOBJHyperItem( (DSOBJHyperItem) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJHyperItem.
                return new DSOBJHyperItem();
            }
        };
        desc.setSchemaType("DSOBJHyperItem");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJHyperItem
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJInputColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJInputColumn.class, "_DSOBJInputColumn", "DSOBJInputColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the InputColumn branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the InputColumn child of the target.
                return target.getDSOBJInputColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJInputColumn built from the element.
                    target.setDSOBJInputColumn( (DSOBJInputColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJInputColumn on each call; the parent argument is not used.
                return new DSOBJInputColumn();
            }
        };
        desc.setSchemaType("DSOBJInputColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Fourteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJInputColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJInteger
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJInteger.class, "_DSOBJInteger", "DSOBJInteger", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Integer branch; the value type is the DSOBJInteger class, not
        // java.lang.Integer, so the casts below expect that class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the DSOBJInteger child held by the target.
                return target.getDSOBJInteger();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // A java.lang.Integer passed here would fail the cast and be rethrown as
                    // IllegalStateException.
                    target.setDSOBJInteger( (DSOBJInteger) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJInteger object for Castor to fill.
                return new DSOBJInteger();
            }
        };
        desc.setSchemaType("DSOBJInteger");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Fifteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJInteger
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJLiteral
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJLiteral.class, "_DSOBJLiteral", "DSOBJLiteral", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Literal branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the Literal child for marshalling.
                return target.getDSOBJLiteral();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJLiteral into the target.
                    target.setDSOBJLiteral( (DSOBJLiteral) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJLiteral on each call.
                return new DSOBJLiteral();
            }
        };
        desc.setSchemaType("DSOBJLiteral");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Sixteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJLiteral
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJMember
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJMember.class, "_DSOBJMember", "DSOBJMember", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Member branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the Member child held by the target.
                return target.getDSOBJMember();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJMember read from XML.
                    target.setDSOBJMember( (DSOBJMember) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJMember.
                return new DSOBJMember();
            }
        };
        desc.setSchemaType("DSOBJMember");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Seventeenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJMember
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJNID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJNID.class, "_DSOBJNID", "DSOBJNID", org.exolab.castor.xml.NodeType.Element);
        // Handler for the NID branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the NID child for marshalling.
                return target.getDSOBJNID();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJNID into the target.
                    target.setDSOBJNID( (DSOBJNID) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJNID on each call.
                return new DSOBJNID();
            }
        };
        desc.setSchemaType("DSOBJNID");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Eighteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJNID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJOutputColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJOutputColumn.class, "_DSOBJOutputColumn", "DSOBJOutputColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the OutputColumn branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the OutputColumn child held by the target.
                return target.getDSOBJOutputColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJOutputColumn built from the element.
                    target.setDSOBJOutputColumn( (DSOBJOutputColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJOutputColumn before its content is read.
                return new DSOBJOutputColumn();
            }
        };
        desc.setSchemaType("DSOBJOutputColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Nineteenth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJOutputColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJReportConstant
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJReportConstant.class, "_DSOBJReportConstant", "DSOBJReportConstant", org.exolab.castor.xml.NodeType.Element);
        // Handler for the ReportConstant branch, separate from the Constant branch registered
        // third; each is matched by its own element name.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the ReportConstant child.
                return target.getDSOBJReportConstant();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Accepts only DSOBJReportConstant, so a DSOBJConstant value fails here even
                    // though the names are alike.
                    target.setDSOBJReportConstant( (DSOBJReportConstant) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJReportConstant on each call.
                return new DSOBJReportConstant();
            }
        };
        desc.setSchemaType("DSOBJReportConstant");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twentieth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJReportConstant
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJReportSection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJReportSection.class, "_DSOBJReportSection", "DSOBJReportSection", org.exolab.castor.xml.NodeType.Element);
        // Handler for the ReportSection branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the ReportSection child held by the target.
                return target.getDSOBJReportSection();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJReportSection into the target.
                    target.setDSOBJReportSection( (DSOBJReportSection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJReportSection.
                return new DSOBJReportSection();
            }
        };
        desc.setSchemaType("DSOBJReportSection");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-first registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJReportSection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJReportVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJReportVariable.class, "_DSOBJReportVariable", "DSOBJReportVariable", org.exolab.castor.xml.NodeType.Element);
        // Handler for the ReportVariable branch; PrevReportVariable is registered right after it
        // as a separate branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the ReportVariable child for marshalling.
                return target.getDSOBJReportVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJReportVariable read from XML.
                    target.setDSOBJReportVariable( (DSOBJReportVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJReportVariable on each call.
                return new DSOBJReportVariable();
            }
        };
        desc.setSchemaType("DSOBJReportVariable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-second registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJReportVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJPrevReportVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJPrevReportVariable.class, "_DSOBJPrevReportVariable", "DSOBJPrevReportVariable", org.exolab.castor.xml.NodeType.Element);
        // Handler for the PrevReportVariable branch, which has its own getter, setter and type,
        // distinct from ReportVariable above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the PrevReportVariable child held by the target.
                return target.getDSOBJPrevReportVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The cast requires DSOBJPrevReportVariable; a DSOBJReportVariable value would
                    // fail it.
                    target.setDSOBJPrevReportVariable( (DSOBJPrevReportVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJPrevReportVariable.
                return new DSOBJPrevReportVariable();
            }
        };
        desc.setSchemaType("DSOBJPrevReportVariable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-third registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJPrevReportVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJSpecialValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJSpecialValue.class, "_DSOBJSpecialValue", "DSOBJSpecialValue", org.exolab.castor.xml.NodeType.Element);
        // Handler for the SpecialValue branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the SpecialValue child.
                return target.getDSOBJSpecialValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJSpecialValue into the target.
                    target.setDSOBJSpecialValue( (DSOBJSpecialValue) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJSpecialValue on each call.
                return new DSOBJSpecialValue();
            }
        };
        desc.setSchemaType("DSOBJSpecialValue");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-fourth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJSpecialValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJStruct
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJStruct.class, "_DSOBJStruct", "DSOBJStruct", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Struct branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the Struct child held by the target.
                return target.getDSOBJStruct();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJStruct built from the element.
                    target.setDSOBJStruct( (DSOBJStruct) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJStruct for Castor to fill.
                return new DSOBJStruct();
            }
        };
        desc.setSchemaType("DSOBJStruct");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-fifth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJStruct
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJSystemValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJSystemValue.class, "_DSOBJSystemValue", "DSOBJSystemValue", org.exolab.castor.xml.NodeType.Element);
        // Handler for the SystemValue branch; SystemVariable, registered next, is a separate
        // branch with its own type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the SystemValue child for marshalling.
                return target.getDSOBJSystemValue();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Accepts only DSOBJSystemValue; anything else is rethrown as
                    // IllegalStateException.
                    target.setDSOBJSystemValue( (DSOBJSystemValue) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJSystemValue on each call.
                return new DSOBJSystemValue();
            }
        };
        desc.setSchemaType("DSOBJSystemValue");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-sixth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJSystemValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJSystemVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJSystemVariable.class, "_DSOBJSystemVariable", "DSOBJSystemVariable", org.exolab.castor.xml.NodeType.Element);
        // Handler for the SystemVariable branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the SystemVariable child held by the target.
                return target.getDSOBJSystemVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJSystemVariable into the target.
                    target.setDSOBJSystemVariable( (DSOBJSystemVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJSystemVariable.
                return new DSOBJSystemVariable();
            }
        };
        desc.setSchemaType("DSOBJSystemVariable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-seventh registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJSystemVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTableColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTableColumn.class, "_DSOBJTableColumn", "DSOBJTableColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TableColumn branch, distinct from the BSTableColumn branch registered
        // first and the PrevBSTableColumn branch registered next.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the TableColumn child.
                return target.getDSOBJTableColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The cast requires DSOBJTableColumn; a DSOBJBSTableColumn value fails it.
                    target.setDSOBJTableColumn( (DSOBJTableColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJTableColumn on each call.
                return new DSOBJTableColumn();
            }
        };
        desc.setSchemaType("DSOBJTableColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-eighth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTableColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJPrevBSTableColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJPrevBSTableColumn.class, "_DSOBJPrevBSTableColumn", "DSOBJPrevBSTableColumn", org.exolab.castor.xml.NodeType.Element);
        // Handler for the PrevBSTableColumn branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the PrevBSTableColumn child held by the target.
                return target.getDSOBJPrevBSTableColumn();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJPrevBSTableColumn read from XML.
                    target.setDSOBJPrevBSTableColumn( (DSOBJPrevBSTableColumn) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJPrevBSTableColumn.
                return new DSOBJPrevBSTableColumn();
            }
        };
        desc.setSchemaType("DSOBJPrevBSTableColumn");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Twenty-ninth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJPrevBSTableColumn
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTabPage
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTabPage.class, "_DSOBJTabPage", "DSOBJTabPage", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TabPage branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the TabPage child for marshalling.
                return target.getDSOBJTabPage();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJTabPage into the target.
                    target.setDSOBJTabPage( (DSOBJTabPage) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJTabPage on each call.
                return new DSOBJTabPage();
            }
        };
        desc.setSchemaType("DSOBJTabPage");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirtieth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTabPage
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTabularCell
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTabularCell.class, "_DSOBJTabularCell", "DSOBJTabularCell", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TabularCell branch; TabularRow follows as its own branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the TabularCell child held by the target.
                return target.getDSOBJTabularCell();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJTabularCell built from the element.
                    target.setDSOBJTabularCell( (DSOBJTabularCell) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJTabularCell.
                return new DSOBJTabularCell();
            }
        };
        desc.setSchemaType("DSOBJTabularCell");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-first registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTabularCell
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTabularRow
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTabularRow.class, "_DSOBJTabularRow", "DSOBJTabularRow", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TabularRow branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the TabularRow child.
                return target.getDSOBJTabularRow();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The cast requires DSOBJTabularRow, so a DSOBJTabularCell value fails it and
                    // surfaces as IllegalStateException.
                    target.setDSOBJTabularRow( (DSOBJTabularRow) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJTabularRow on each call.
                return new DSOBJTabularRow();
            }
        };
        desc.setSchemaType("DSOBJTabularRow");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-second registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTabularRow
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJText.class, "_DSOBJText", "DSOBJText", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Text branch; TextSub and TextVariable, registered next, each have their
        // own handler and type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the Text child held by the target.
                return target.getDSOBJText();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJText into the target.
                    target.setDSOBJText( (DSOBJText) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJText for Castor to fill.
                return new DSOBJText();
            }
        };
        desc.setSchemaType("DSOBJText");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-third registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJText
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTextSub
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTextSub.class, "_DSOBJTextSub", "DSOBJTextSub", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TextSub branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the TextSub child for marshalling.
                return target.getDSOBJTextSub();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJTextSub read from XML.
                    target.setDSOBJTextSub( (DSOBJTextSub) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJTextSub on each call.
                return new DSOBJTextSub();
            }
        };
        desc.setSchemaType("DSOBJTextSub");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-fourth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTextSub
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJTextVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJTextVariable.class, "_DSOBJTextVariable", "DSOBJTextVariable", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TextVariable branch.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the TextVariable child held by the target.
                return target.getDSOBJTextVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Writes the unmarshalled DSOBJTextVariable into the target.
                    target.setDSOBJTextVariable( (DSOBJTextVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty DSOBJTextVariable.
                return new DSOBJTextVariable();
            }
        };
        desc.setSchemaType("DSOBJTextVariable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-fifth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJTextVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJUndefined
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJUndefined.class, "_DSOBJUndefined", "DSOBJUndefined", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Undefined branch, mapped exactly like the others: the DSOBJUndefined
        // element to DSOBJ's Undefined property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Reads the Undefined child.
                return target.getDSOBJUndefined();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // Stores the DSOBJUndefined built from the element.
                    target.setDSOBJUndefined( (DSOBJUndefined) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh DSOBJUndefined on each call.
                return new DSOBJUndefined();
            }
        };
        desc.setSchemaType("DSOBJUndefined");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-sixth registration.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJUndefined
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _DSOBJVariable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJVariable.class, "_DSOBJVariable", "DSOBJVariable", org.exolab.castor.xml.NodeType.Element);
        // Handler for the Variable branch, the last of the 37.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DSOBJ target = (DSOBJ) object;
                // Returns the Variable child held by the target.
                return target.getDSOBJVariable();
            }
            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DSOBJ target = (DSOBJ) object;
                    // The cast requires DSOBJVariable; the ReportVariable, SystemVariable and
                    // TextVariable types are handled by their own branches above.
                    target.setDSOBJVariable( (DSOBJVariable) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty DSOBJVariable.
                return new DSOBJVariable();
            }
        };
        desc.setSchemaType("DSOBJVariable");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setMultivalued(false);
        // Thirty-seventh and last registration, which completes the field list that Castor uses
        // for DSOBJ.
        addFieldDescriptor(desc);

        //-- validation code for: _DSOBJVariable
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The last validator is attached; after this the constructor returns with every child
        // descriptor complete.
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
        // Always null, so this descriptor specifies no access mode for DSOBJ and Castor applies
        // its own default.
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
        // _identity is never assigned in this class, so this always returns null, which the
        // contract above reads as DSOBJ having no identity field.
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
        // The class this descriptor applies to; every handler casts its target to this same DSOBJ
        // type, so the two must stay in step.
        return DSOBJ.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this returns null and the descriptor names no
        // prefix for marshalling.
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
        // Returns the namespace set in the constructor, the same string that each of the 37 child
        // descriptors was given.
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
        // The descriptor serves as its own type validator, so validating a DSOBJ goes through the
        // base class's logic together with the field descriptors and validators registered in the
        // constructor.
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
        // Returns "DSOBJ", the name the constructor stored.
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
        // Returns false for DSOBJ, as set in the constructor, whereas DSOBJDDefaultDescriptor
        // returns true.
        return _elementDefinition;
    }

}
