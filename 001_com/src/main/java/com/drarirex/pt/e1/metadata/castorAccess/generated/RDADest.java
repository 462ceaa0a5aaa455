package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDADest.
 * 
 */
public class RDADest implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field sectionID
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * Field objectID
     */
    private long objectID = 1;

    /**
     * keeps track of state for field: objectID
     */
    private boolean _hasobjectID;

    /**
     * Field flatFileFlag
     */
    private boolean flatFileFlag = false;

    /**
     * keeps track of state for field: flatFileFlag
     */
    private boolean _hasflatFileFlag;

    /**
     * Field tableName
     */
    private java.lang.String tableName;

    /**
     * Field operation
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType operation = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType.fromValue("INSERT_ONLY");

    /**
     * Field flatFilePath
     */
    private java.lang.String flatFilePath;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDADest() {
        // The operation field initializer already holds INSERT_ONLY, so this call only repeats the
        // default.
        super();
        // setOperation has no has-flag, so the operation always carries a value unless it is later
        // set to null.
        setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType.fromValue("INSERT_ONLY"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteFlatFileFlag
     * 
     * 
     * 
     */
    public void deleteFlatFileFlag()
    {
        // flatFileFlag keeps its value, false by default; only the presence flag is cleared.
        this._hasflatFileFlag= false;
    } //-- void deleteFlatFileFlag() 

    /**
     * Method deleteObjectID
     * 
     * 
     * 
     */
    public void deleteObjectID()
    {
        // objectID keeps its last value, which is 1 when it was never set.
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    /**
     * Method deleteSectionID
     * 
     * 
     * 
     */
    public void deleteSectionID()
    {
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Returns the value of field 'flatFileFlag'.
     * 
     * @return the value of field 'flatFileFlag'.
     */
    public boolean getFlatFileFlag()
    {
        // Same value as isFlatFileFlag; both getters read the same field.
        return this.flatFileFlag;
    } //-- boolean getFlatFileFlag() 

    /**
     * Returns the value of field 'flatFilePath'.
     * 
     * @return the value of field 'flatFilePath'.
     */
    public java.lang.String getFlatFilePath()
    {
        return this.flatFilePath;
    } //-- java.lang.String getFlatFilePath() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        // Returns 1 before any set, even though hasObjectID is then false.
        return this.objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'operation'.
     * 
     * @return the value of field 'operation'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType getOperation()
    {
        return this.operation;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType getOperation() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'tableName'.
     * 
     * @return the value of field 'tableName'.
     */
    public java.lang.String getTableName()
    {
        // May be null; tableName has no has-flag.
        return this.tableName;
    } //-- java.lang.String getTableName() 

    /**
     * Method hasFlatFileFlag
     * 
     * 
     * 
     * @return true if at least one FlatFileFlag has been added
     */
    public boolean hasFlatFileFlag()
    {
        return this._hasflatFileFlag;
    } //-- boolean hasFlatFileFlag() 

    /**
     * Method hasObjectID
     * 
     * 
     * 
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Returns the value of field 'flatFileFlag'.
     * 
     * @return the value of field 'flatFileFlag'.
     */
    public boolean isFlatFileFlag()
    {
        // Same value as getFlatFileFlag; both getters read the same field.
        return this.flatFileFlag;
    } //-- boolean isFlatFileFlag() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'flatFileFlag'.
     * 
     * @param flatFileFlag the value of field 'flatFileFlag'.
     */
    public void setFlatFileFlag(boolean flatFileFlag)
    {
        this.flatFileFlag = flatFileFlag;
        // Marks the flag present even when false is set, so false set explicitly differs from
        // never set.
        this._hasflatFileFlag = true;
    } //-- void setFlatFileFlag(boolean) 

    /**
     * Sets the value of field 'flatFilePath'.
     * 
     * @param flatFilePath the value of field 'flatFilePath'.
     */
    public void setFlatFilePath(java.lang.String flatFilePath)
    {
        // No has-flag; null means no flat file path.
        this.flatFilePath = flatFilePath;
    } //-- void setFlatFilePath(java.lang.String) 

    /**
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this.objectID = objectID;
        // Marks objectID present, including when it is set to the default of 1.
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'operation'.
     * 
     * @param operation the value of field 'operation'.
     */
    public void setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType operation)
    {
        // No has-flag; a null replaces the INSERT_ONLY default.
        this.operation = operation;
    } //-- void setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType) 

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'tableName'.
     * 
     * @param tableName the value of field 'tableName'.
     */
    public void setTableName(java.lang.String tableName)
    {
        // No has-flag; null means no table name.
        this.tableName = tableName;
    } //-- void setTableName(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because RDADest.class is the class passed to Castor.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
