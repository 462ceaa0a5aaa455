package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJBSTableColumnType.
 * 
 */
public class DSOBJBSTableColumnType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field szView
     */
    private java.lang.String szView;

    /**
     * Field dbref
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJBSTableColumnType() {
        // szView and dbref both start as null, and nothing here gives them a default.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return the value of field 'Dbref'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref(
    ) {
        // Null until setDbref runs, and null again after setDbref(null).
        return this.dbref;
    }

    /**
     * Returns the value of field 'szView'.
     * 
     * @return the value of field 'SzView'.
     */
    public java.lang.String getSzView(
    ) {
        // Null until setSzView runs. An empty string is stored and returned exactly as given.
        return this.szView;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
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
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref) {
        // Stores the reference without copying, so later changes to that Dbref object show through
        // this one.
        this.dbref = dbref;
    }

    /**
     * Sets the value of field 'szView'.
     * 
     * @param szView the value of field 'szView'.
     */
    public void setSzView(
            final java.lang.String szView) {
        // Accepts null and empty strings alike. No length or format rule is applied here.
        this.szView = szView;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds the base type. Use DSOBJBSTableColumn.unmarshal when the subclass is wanted.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
