package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDACellCriterion.
 * 
 */
public class RDACellCriterion extends com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field rowID
     */
    private long rowID;

    /**
     * keeps track of state for field: rowID
     */
    private boolean _hasrowID;

    /**
     * Field columnID
     */
    private long columnID;

    /**
     * keeps track of state for field: columnID
     */
    private boolean _hascolumnID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACellCriterion() {
        // Section ID and CRE_HEADER come from RDACriterion; this class adds only row and column
        // IDs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteColumnID
     * 
     * 
     * 
     */
    public void deleteColumnID()
    {
        // columnID keeps its value; only hasColumnID becomes false.
        this._hascolumnID= false;
    } //-- void deleteColumnID() 

    /**
     * Method deleteRowID
     * 
     * 
     * 
     */
    public void deleteRowID()
    {
        // rowID keeps its value; only hasRowID becomes false.
        this._hasrowID= false;
    } //-- void deleteRowID() 

    /**
     * Returns the value of field 'columnID'.
     * 
     * @return the value of field 'columnID'.
     */
    public long getColumnID()
    {
        return this.columnID;
    } //-- long getColumnID() 

    /**
     * Returns the value of field 'rowID'.
     * 
     * @return the value of field 'rowID'.
     */
    public long getRowID()
    {
        return this.rowID;
    } //-- long getRowID() 

    /**
     * Method hasColumnID
     * 
     * 
     * 
     * @return true if at least one columnID has been added
     */
    public boolean hasColumnID()
    {
        return this._hascolumnID;
    } //-- boolean hasColumnID() 

    /**
     * Method hasRowID
     * 
     * 
     * 
     * @return true if at least one rowID has been added
     */
    public boolean hasRowID()
    {
        return this._hasrowID;
    } //-- boolean hasRowID() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid()
    {
        try {
            // validate is overridden here, so the check runs against this subclass rather than
            // only the RDACriterion fields.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshals the runtime object, so row and column IDs are written together with the
        // inherited section fields.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    @Override
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'columnID'.
     * 
     * @param columnID the value of field 'columnID'.
     */
    public void setColumnID(long columnID)
    {
        this.columnID = columnID;
        // Marks columnID present even when the value is 0.
        this._hascolumnID = true;
    } //-- void setColumnID(long) 

    /**
     * Sets the value of field 'rowID'.
     * 
     * @param rowID the value of field 'rowID'.
     */
    public void setRowID(long rowID)
    {
        this.rowID = rowID;
        // Marks rowID present even when the value is 0.
        this._hasrowID = true;
    } //-- void setRowID(long) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class passed to Castor decides the result type, which makes the cast to
        // RDACellCriterion hold.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A new Validator is created on each call; no validator state is shared between calls.
        validator.validate(this);
    } //-- void validate() 

}
