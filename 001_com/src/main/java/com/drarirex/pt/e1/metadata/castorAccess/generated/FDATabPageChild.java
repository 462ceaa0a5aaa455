package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDATabPageChild.
 */
public class FDATabPageChild implements java.io.Serializable {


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
     * Field sequenceNumber.
     */
    private long sequenceNumber;

    /**
     * keeps track of state for field: sequenceNumber
     */
    private boolean _hassequenceNumber;

    /**
     * Field childObjectId.
     */
    private long childObjectId;

    /**
     * keeps track of state for field: childObjectId
     */
    private boolean _haschildObjectId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDATabPageChild() {
        // The numeric fields start at 0 with their has-flags false, and formName starts null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteChildObjectId.
     */
    public void deleteChildObjectId(
    ) {
        // Clears only the flag. getChildObjectId still returns the old value.
        this._haschildObjectId= false;
    }

    /**
     * Method deletePageNumber.
     */
    public void deletePageNumber(
    ) {
        // Clears only the flag. getPageNumber still returns the old page.
        this._haspageNumber= false;
    }

    /**
     * Method deleteSequenceNumber.
     */
    public void deleteSequenceNumber(
    ) {
        // Clears only the flag. getSequenceNumber still returns the old value.
        this._hassequenceNumber= false;
    }

    /**
     * Method deleteTabControlObjectId.
     */
    public void deleteTabControlObjectId(
    ) {
        // Clears only the flag, and the old ID stays in the field.
        this._hastabControlObjectId= false;
    }

    /**
     * Returns the value of field 'childObjectId'.
     * 
     * @return the value of field 'ChildObjectId'.
     */
    public long getChildObjectId(
    ) {
        // Returns 0 both when unset and when set to 0. Use hasChildObjectId to tell them apart.
        return this.childObjectId;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'FormName'.
     */
    public java.lang.String getFormName(
    ) {
        // There is no presence flag for formName, so null means unset.
        return this.formName;
    }

    /**
     * Returns the value of field 'pageNumber'.
     * 
     * @return the value of field 'PageNumber'.
     */
    public int getPageNumber(
    ) {
        // pageNumber is an int, unlike the long fields in this class. It reads 0 when unset.
        return this.pageNumber;
    }

    /**
     * Returns the value of field 'sequenceNumber'.
     * 
     * @return the value of field 'SequenceNumber'.
     */
    public long getSequenceNumber(
    ) {
        // Returns 0 when unset. Check hasSequenceNumber first.
        return this.sequenceNumber;
    }

    /**
     * Returns the value of field 'tabControlObjectId'.
     * 
     * @return the value of field 'TabControlObjectId'.
     */
    public long getTabControlObjectId(
    ) {
        return this.tabControlObjectId;
    }

    /**
     * Method hasChildObjectId.
     * 
     * @return true if ChildObjectId has been set
     */
    public boolean hasChildObjectId(
    ) {
        return this._haschildObjectId;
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
     * Method hasSequenceNumber.
     * 
     * @return true if SequenceNumber has been set
     */
    public boolean hasSequenceNumber(
    ) {
        return this._hassequenceNumber;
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
        // The writer is not closed here.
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
     * Sets the value of field 'childObjectId'.
     * 
     * @param ChildObjectId the value of field 'childObjectId'.
     */
    public void setChildObjectId(
            final long ChildObjectId) {
        this.childObjectId = ChildObjectId;
        // Any value, including 0, marks the child ID as present.
        this._haschildObjectId = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param FormName the value of field 'formName'.
     */
    public void setFormName(
            final java.lang.String FormName) {
        // Stored as given, and null means absent.
        this.formName = FormName;
    }

    /**
     * Sets the value of field 'pageNumber'.
     * 
     * @param PageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final int PageNumber) {
        this.pageNumber = PageNumber;
        this._haspageNumber = true;
    }

    /**
     * Sets the value of field 'sequenceNumber'.
     * 
     * @param SequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(
            final long SequenceNumber) {
        this.sequenceNumber = SequenceNumber;
        // Any long is accepted, and the flag becomes true.
        this._hassequenceNumber = true;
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
        this._hastabControlObjectId = true;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // FDATabPageChild.class is passed as the target type, and the cast restates it.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild.class, reader);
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
