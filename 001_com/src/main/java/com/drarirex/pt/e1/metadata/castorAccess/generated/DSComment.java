package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSComment.
 */
@SuppressWarnings("serial")
public class DSComment implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pageNumber.
     */
    private short _pageNumber;

    /**
     * Keeps track of state for field: _pageNumber
     */
    private boolean _has_pageNumber;

    /**
     * Field _displaySequence.
     */
    private short _displaySequence;

    /**
     * Keeps track of state for field: _displaySequence
     */
    private boolean _has_displaySequence;

    /**
     * Field _commentTextID.
     */
    private long _commentTextID;

    /**
     * Keeps track of state for field: _commentTextID
     */
    private boolean _has_commentTextID;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSComment() {
        // All three fields start unset: each value is 0 and each presence flag is false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteCommentTextID(
    ) {
        // Only clears the flag; getCommentTextID keeps returning the previous number.
        this._has_commentTextID= false;
    }

    /**
     */
    public void deleteDisplaySequence(
    ) {
        // Only clears the flag; the previous display sequence stays in the field.
        this._has_displaySequence= false;
    }

    /**
     */
    public void deletePageNumber(
    ) {
        // Only clears the flag; the previous page number stays in the field.
        this._has_pageNumber= false;
    }

    /**
     * Returns the value of field 'commentTextID'.
     * 
     * @return the value of field 'CommentTextID'.
     */
    public long getCommentTextID(
    ) {
        // Returns 0 when never set; check hasCommentTextID to tell that from a real 0.
        return this._commentTextID;
    }

    /**
     * Returns the value of field 'displaySequence'.
     * 
     * @return the value of field 'DisplaySequence'.
     */
    public short getDisplaySequence(
    ) {
        // Returns 0 when never set; check hasDisplaySequence before relying on it.
        return this._displaySequence;
    }

    /**
     * Returns the value of field 'pageNumber'.
     * 
     * @return the value of field 'PageNumber'.
     */
    public short getPageNumber(
    ) {
        // Returns 0 when never set; check hasPageNumber before relying on it.
        return this._pageNumber;
    }

    /**
     * Method hasCommentTextID.
     * 
     * @return true if at least one CommentTextID has been added
     */
    public boolean hasCommentTextID(
    ) {
        // A single presence flag, not a count, whatever the wording above says.
        return this._has_commentTextID;
    }

    /**
     * Method hasDisplaySequence.
     * 
     * @return true if at least one DisplaySequence has been added
     */
    public boolean hasDisplaySequence(
    ) {
        return this._has_displaySequence;
    }

    /**
     * Method hasPageNumber.
     * 
     * @return true if at least one PageNumber has been added
     */
    public boolean hasPageNumber(
    ) {
        return this._has_pageNumber;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Turns the checked ValidationException into false, so the reason is lost; call
            // validate() directly when the message is needed.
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
     * Sets the value of field 'commentTextID'.
     * 
     * @param commentTextID the value of field 'commentTextID'.
     */
    public void setCommentTextID(
            final long commentTextID) {
        // Value and flag must be set together; storing the value alone would leave
        // hasCommentTextID false.
        this._commentTextID = commentTextID;
        this._has_commentTextID = true;
    }

    /**
     * Sets the value of field 'displaySequence'.
     * 
     * @param displaySequence the value of field 'displaySequence'.
     */
    public void setDisplaySequence(
            final short displaySequence) {
        // The parameter is a short, so an int from a caller must be cast and wraps above 32767:
        // (short) 40000 is -25536.
        this._displaySequence = displaySequence;
        this._has_displaySequence = true;
    }

    /**
     * Sets the value of field 'pageNumber'.
     * 
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final short pageNumber) {
        // The same short range applies here; the presence flag is set even when the value is 0.
        this._pageNumber = pageNumber;
        this._has_pageNumber = true;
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
     * DSComment
     */
    public static DSComment unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build a DSComment from the reader.
        return (DSComment) org.exolab.castor.xml.Unmarshaller.unmarshal(DSComment.class, reader);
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
        validator.validate(this);
    }

}
