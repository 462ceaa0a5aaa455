/*
 * Wraps DSOBJBSTableColumnType, which holds a view string and a Dbref, as its own Castor-bound
 * class. It adds no fields, only marshal, unmarshal and validate methods that work on this
 * subclass.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJBSTableColumn.
 * 
 */
public class DSOBJBSTableColumn
extends com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJBSTableColumn() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException is turned into false; any other runtime exception still
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object as XML to the writer, and marshalling or validation failures
        // propagate as checked exceptions.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing this class, not the parent type, asks Castor to build a DSOBJBSTableColumn,
        // which the cast relies on.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so no validation state is shared between calls or
        // objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
