package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAColumnCriterion.
 * 
 */
public class RDAColumnCriterion extends com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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

    public RDAColumnCriterion() {
        // Section ID and CRE_HEADER are inherited from RDACriterion; this subclass adds only a
        // column ID.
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
        // columnID keeps its value; only the presence flag is cleared.
        this._hascolumnID= false;
    } //-- void deleteColumnID() 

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
     * Method hasColumnID
     * 
     * 
     * 
     * @return true if at least one ColumnID has been added
     */
    public boolean hasColumnID()
    {
        return this._hascolumnID;
    } //-- boolean hasColumnID() 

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
            // Only ValidationException is mapped to false.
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
        // Marshals this runtime object, so the inherited criterion fields are written along with
        // columnID.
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
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because RDAColumnCriterion.class is the class passed to Castor.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
