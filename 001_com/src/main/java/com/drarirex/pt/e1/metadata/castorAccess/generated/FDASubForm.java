package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDASubForm.
 */
public class FDASubForm implements java.io.Serializable {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field formName.
     */
    private java.lang.String formName;

    /**
     * Field businessViewName.
     */
    private java.lang.String businessViewName;

    /**
     * Field textId.
     */
    private long textId;

    /**
     * keeps track of state for field: textId
     */
    private boolean _hastextId;

    /**
     * Field width.
     */
    private long width;

    /**
     * keeps track of state for field: width
     */
    private boolean _haswidth;

    /**
     * Field height.
     */
    private long height;

    /**
     * keeps track of state for field: height
     */
    private boolean _hasheight;

    /**
     * Field nextPersistentObjectID.
     */
    private long nextPersistentObjectID;

    /**
     * keeps track of state for field: nextPersistentObjectID
     */
    private boolean _hasnextPersistentObjectID;

    /**
     * Field stateFlags.
     */
    private int stateFlags;

    /**
     * keeps track of state for field: stateFlags
     */
    private boolean _hasstateFlags;

    /**
     * Field DSTemplateName.
     */
    private java.lang.String DSTemplateName;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDASubForm() {
        // The numeric fields start at 0 with their has-flags false. formName, businessViewName and
        // DSTemplateName start null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteHeight.
     */
    public void deleteHeight(
    ) {
        // Only the presence flag is cleared. height keeps its last value, and getHeight still
        // returns it, so check hasHeight first.
        this._hasheight= false;
    }

    /**
     * Method deleteNextPersistentObjectID.
     */
    public void deleteNextPersistentObjectID(
    ) {
        // Clears only the flag, and the old ID value stays in the field.
        this._hasnextPersistentObjectID= false;
    }

    /**
     * Method deleteStateFlags.
     */
    public void deleteStateFlags(
    ) {
        // Clears only the flag, and getStateFlags still returns the previous bits.
        this._hasstateFlags= false;
    }

    /**
     * Method deleteTextId.
     */
    public void deleteTextId(
    ) {
        // Clears only the flag, and getTextId still returns the previous value.
        this._hastextId= false;
    }

    /**
     * Method deleteWidth.
     */
    public void deleteWidth(
    ) {
        // Clears only the flag, and getWidth still returns the previous value.
        this._haswidth= false;
    }

    /**
     * Returns the value of field 'businessViewName'.
     * 
     * @return the value of field 'BusinessViewName'.
     */
    public java.lang.String getBusinessViewName(
    ) {
        // The String fields have no presence flag, so null is the only sign that one is unset.
        return this.businessViewName;
    }

    /**
     * Returns the value of field 'DSTemplateName'.
     * 
     * @return the value of field 'DSTemplateName'.
     */
    public java.lang.String getDSTemplateName(
    ) {
        return this.DSTemplateName;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'FormName'.
     */
    public java.lang.String getFormName(
    ) {
        return this.formName;
    }

    /**
     * Returns the value of field 'height'.
     * 
     * @return the value of field 'Height'.
     */
    public long getHeight(
    ) {
        // Returns 0 both when height was never set and when it was set to 0. hasHeight is the only
        // way to tell these apart.
        return this.height;
    }

    /**
     * Returns the value of field 'nextPersistentObjectID'.
     * 
     * @return the value of field 'NextPersistentObjectID'.
     */
    public long getNextPersistentObjectID(
    ) {
        // Returns 0 when the value is unset or deleted, so pair this with
        // hasNextPersistentObjectID.
        return this.nextPersistentObjectID;
    }

    /**
     * Returns the value of field 'stateFlags'.
     * 
     * @return the value of field 'StateFlags'.
     */
    public int getStateFlags(
    ) {
        // stateFlags is an int while the other numeric fields are long, so values outside the int
        // range cannot be held here.
        return this.stateFlags;
    }

    /**
     * Returns the value of field 'textId'.
     * 
     * @return the value of field 'TextId'.
     */
    public long getTextId(
    ) {
        // Returns 0 when unset. Use hasTextId to tell an unset value from an explicit 0.
        return this.textId;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return the value of field 'Width'.
     */
    public long getWidth(
    ) {
        return this.width;
    }

    /**
     * Method hasHeight.
     * 
     * @return true if Height has been set
     */
    public boolean hasHeight(
    ) {
        return this._hasheight;
    }

    /**
     * Method hasNextPersistentObjectID.
     * 
     * @return true if NextPersistentObjectID has been set
     */
    public boolean hasNextPersistentObjectID(
    ) {
        return this._hasnextPersistentObjectID;
    }

    /**
     * Method hasStateFlags.
     * 
     * @return true if StateFlags has been set
     */
    public boolean hasStateFlags(
    ) {
        return this._hasstateFlags;
    }

    /**
     * Method hasTextId.
     * 
     * @return true if TextId has been set
     */
    public boolean hasTextId(
    ) {
        return this._hastextId;
    }

    /**
     * Method hasWidth.
     * 
     * @return true if Width has been set
     */
    public boolean hasWidth(
    ) {
        return this._haswidth;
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
        // The writer stays open after this call, and the caller flushes and closes it.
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
     * Sets the value of field 'businessViewName'.
     * 
     * @param BusinessViewName the value of field 'businessViewName'
     */
    public void setBusinessViewName(
            final java.lang.String BusinessViewName) {
        this.businessViewName = BusinessViewName;
    }

    /**
     * Sets the value of field 'DSTemplateName'.
     * 
     * @param DSTemplateName the value of field 'DSTemplateName'.
     */
    public void setDSTemplateName(
            final java.lang.String DSTemplateName) {
        this.DSTemplateName = DSTemplateName;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param FormName the value of field 'formName'.
     */
    public void setFormName(
            final java.lang.String FormName) {
        // The argument is stored as given. There is no check, and null marks the name as absent.
        this.formName = FormName;
    }

    /**
     * Sets the value of field 'height'.
     * 
     * @param Height the value of field 'height'.
     */
    public void setHeight(
            final long Height) {
        this.height = Height;
        // The flag is set for any value, including 0 and negative numbers. There is no range
        // check.
        this._hasheight = true;
    }

    /**
     * Sets the value of field 'nextPersistentObjectID'.
     * 
     * @param NextPersistentObjectID the value of field
     * 'nextPersistentObjectID'.
     */
    public void setNextPersistentObjectID(
            final long NextPersistentObjectID) {
        this.nextPersistentObjectID = NextPersistentObjectID;
        // Any long is accepted and marks the field as present.
        this._hasnextPersistentObjectID = true;
    }

    /**
     * Sets the value of field 'stateFlags'.
     * 
     * @param StateFlags the value of field 'stateFlags'.
     */
    public void setStateFlags(
            final int StateFlags) {
        this.stateFlags = StateFlags;
        // Any int is accepted, and the bits are stored unchanged.
        this._hasstateFlags = true;
    }

    /**
     * Sets the value of field 'textId'.
     * 
     * @param TextId the value of field 'textId'.
     */
    public void setTextId(
            final long TextId) {
        this.textId = TextId;
        // Any long is accepted. Setting it again overwrites the value and leaves the flag true.
        this._hastextId = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param Width the value of field 'width'.
     */
    public void setWidth(
            final long Width) {
        this.width = Width;
        // Any long is accepted, including 0 or negative values. The flag becomes true.
        this._haswidth = true;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // FDASubForm.class is passed as the target type, and the cast restates it for callers.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm.class, reader);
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
        // A new Validator is built per call, so validation always reflects the current fields.
        validator.validate(this);
    }

}
