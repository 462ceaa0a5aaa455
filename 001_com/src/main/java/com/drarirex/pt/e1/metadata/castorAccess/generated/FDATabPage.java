package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDATabPage.
 */
public class FDATabPage implements java.io.Serializable {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field formName.
     */
    private java.lang.String formName;

    /**
     * Field tabControlObjectId.
     */
    private long tabControlObjectId;

    /**
     * keeps track of state for field: tabControlObjectId
     */
    private boolean _hastabControlObjectId;

    /**
     * Field pageNumber.
     */
    private int pageNumber;

    /**
     * keeps track of state for field: pageNumber
     */
    private boolean _haspageNumber;

    /**
     * Field tabPageTitleId.
     */
    private long tabPageTitleId;

    /**
     * keeps track of state for field: tabPageTitleId
     */
    private boolean _hastabPageTitleId;

    /**
     * Field objectId.
     */
    private long objectId;

    /**
     * keeps track of state for field: objectId
     */
    private boolean _hasobjectId;

    /**
     * Field flags.
     */
    private long flags;

    /**
     * keeps track of state for field: flags
     */
    private boolean _hasflags;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDATabPage() {
        // All numeric fields start at 0 with their has-flags false, and formName starts null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteFlags.
     */
    public void deleteFlags(
    ) {
        // Clears only the flag. getFlags still returns the old bits.
        this._hasflags= false;
    }

    /**
     * Method deleteObjectId.
     */
    public void deleteObjectId(
    ) {
        // Clears only the flag. The old objectId stays readable through the getter.
        this._hasobjectId= false;
    }

    /**
     * Method deletePageNumber.
     */
    public void deletePageNumber(
    ) {
        // Clears only the flag. getPageNumber still returns the previous page.
        this._haspageNumber= false;
    }

    /**
     * Method deleteTabControlObjectId.
     */
    public void deleteTabControlObjectId(
    ) {
        // Clears only the flag, and the old ID remains in the field.
        this._hastabControlObjectId= false;
    }

    /**
     * Method deleteTabPageTitleId.
     */
    public void deleteTabPageTitleId(
    ) {
        // Clears only the flag, and the old title ID remains in the field.
        this._hastabPageTitleId= false;
    }

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'Flags'.
     */
    public long getFlags(
    ) {
        // Returns 0 when unset or deleted. Use hasFlags to tell that case from an explicit 0.
        return this.flags;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'FormName'.
     */
    public java.lang.String getFormName(
    ) {
        // formName has no presence flag, so null means unset.
        return this.formName;
    }

    /**
     * Returns the value of field 'objectId'.
     * 
     * @return the value of field 'ObjectId'.
     */
    public long getObjectId(
    ) {
        return this.objectId;
    }

    /**
     * Returns the value of field 'pageNumber'.
     * 
     * @return the value of field 'PageNumber'.
     */
    public int getPageNumber(
    ) {
        // pageNumber is an int, unlike the long IDs in this class. Before any set it returns 0,
        // the same as an explicit 0.
        return this.pageNumber;
    }

    /**
     * Returns the value of field 'tabControlObjectId'.
     * 
     * @return the value of field 'TabControlObjectId'.
     */
    public long getTabControlObjectId(
    ) {
        // Returns 0 when unset. Check hasTabControlObjectId first.
        return this.tabControlObjectId;
    }

    /**
     * Returns the value of field 'tabPageTitleId'.
     * 
     * @return the value of field 'TabPageTitleId'.
     */
    public long getTabPageTitleId(
    ) {
        return this.tabPageTitleId;
    }

    /**
     * Method hasFlags.
     * 
     * @return true if Flags has been set
     */
    public boolean hasFlags(
    ) {
        return this._hasflags;
    }

    /**
     * Method hasObjectId.
     * 
     * @return true if ObjectId has been set
     */
    public boolean hasObjectId(
    ) {
        return this._hasobjectId;
    }

    /**
     * Method hasPageNumber.
     * 
     * @return true if PageNumber has been set
     */
    public boolean hasPageNumber(
    ) {
        return this._haspageNumber;
    }

    /**
     * Method hasTabControlObjectId.
     * 
     * @return true if TabControlObjectId has been set
     */
    public boolean hasTabControlObjectId(
    ) {
        return this._hastabControlObjectId;
    }

    /**
     * Method hasTabPageTitleId.
     * 
     * @return true if TabPageTitleId has been set
     */
    public boolean hasTabPageTitleId(
    ) {
        return this._hastabPageTitleId;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException maps to false, and other exceptions propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The writer stays open after marshalling, and the caller closes it.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'flags'.
     * 
     * @param Flags the value of field 'flags'.
     */
    public void setFlags(
            final long Flags) {
        this.flags = Flags;
        // The flag is set for any value, including 0.
        this._hasflags = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param FormName the value of field 'formName'.
     */
    public void setFormName(
            final java.lang.String FormName) {
        // Stored as given. There is no presence flag, and null means absent.
        this.formName = FormName;
    }

    /**
     * Sets the value of field 'objectId'.
     * 
     * @param ObjectId the value of field 'objectId'.
     */
    public void setObjectId(
            final long ObjectId) {
        this.objectId = ObjectId;
        this._hasobjectId = true;
    }

    /**
     * Sets the value of field 'pageNumber'.
     * 
     * @param PageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final int PageNumber) {
        this.pageNumber = PageNumber;
        // Any int is accepted, including 0 and negative values, and the flag becomes true.
        this._haspageNumber = true;
    }

    /**
     * Sets the value of field 'tabControlObjectId'.
     * 
     * @param TabControlObjectId the value of field
     * 'tabControlObjectId'.
     */
    public void setTabControlObjectId(
            final long TabControlObjectId) {
        this.tabControlObjectId = TabControlObjectId;
        // Any long is accepted and marks the ID as present.
        this._hastabControlObjectId = true;
    }

    /**
     * Sets the value of field 'tabPageTitleId'.
     * 
     * @param TabPageTitleId the value of field 'tabPageTitleId'.
     */
    public void setTabPageTitleId(
            final long TabPageTitleId) {
        this.tabPageTitleId = TabPageTitleId;
        // Any long is accepted and marks the title ID as present.
        this._hastabPageTitleId = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // FDATabPage.class is passed as the target type, and the cast restates it.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator checks the current fields on every call.
        validator.validate(this);
    }

}
