package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSPageTitle.
 */
@SuppressWarnings("serial")
public class DSPageTitle implements java.io.Serializable {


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
     * Field _pageTitleTextID.
     */
    private long _pageTitleTextID;

    /**
     * Keeps track of state for field: _pageTitleTextID
     */
    private boolean _has_pageTitleTextID;

    /**
     * Field _shortTitleTextID.
     */
    private long _shortTitleTextID;

    /**
     * Keeps track of state for field: _shortTitleTextID
     */
    private boolean _has_shortTitleTextID;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSPageTitle() {
        // All three fields are primitives, so each has a presence flag; a fresh instance reports
        // none set and reads 0 from every getter.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deletePageNumber(
    ) {
        // Only the flag is cleared; getPageNumber() still returns the old number.
        this._has_pageNumber= false;
    }

    /**
     */
    public void deletePageTitleTextID(
    ) {
        // Clears the flag only; the stored ID stays readable through its getter.
        this._has_pageTitleTextID= false;
    }

    /**
     */
    public void deleteShortTitleTextID(
    ) {
        // Clears the flag only; the stored ID stays readable through its getter.
        this._has_shortTitleTextID= false;
    }

    /**
     * Returns the value of field 'pageNumber'.
     * 
     * @return the value of field 'PageNumber'.
     */
    public short getPageNumber(
    ) {
        // 0 is both the unset default and a legal value, so read hasPageNumber() first.
        return this._pageNumber;
    }

    /**
     * Returns the value of field 'pageTitleTextID'.
     * 
     * @return the value of field 'PageTitleTextID'.
     */
    public long getPageTitleTextID(
    ) {
        return this._pageTitleTextID;
    }

    /**
     * Returns the value of field 'shortTitleTextID'.
     * 
     * @return the value of field 'ShortTitleTextID'.
     */
    public long getShortTitleTextID(
    ) {
        return this._shortTitleTextID;
    }

    /**
     * Method hasPageNumber.
     * 
     * @return true if at least one PageNumber has been added
     */
    public boolean hasPageNumber(
    ) {
        // True from setPageNumber() until deletePageNumber(); a single flag, not a count.
        return this._has_pageNumber;
    }

    /**
     * Method hasPageTitleTextID.
     * 
     * @return true if at least one PageTitleTextID has been added
     */
    public boolean hasPageTitleTextID(
    ) {
        return this._has_pageTitleTextID;
    }

    /**
     * Method hasShortTitleTextID.
     * 
     * @return true if at least one ShortTitleTextID has been added
     */
    public boolean hasShortTitleTextID(
    ) {
        return this._has_shortTitleTextID;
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
            // Only ValidationException becomes false; runtime exceptions still propagate.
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
     * Sets the value of field 'pageNumber'.
     * 
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final short pageNumber) {
        // The range is -32768 to 32767; a caller casting a wider int wraps, so (short) 40000
        // arrives here as -25536.
        this._pageNumber = pageNumber;
        this._has_pageNumber = true;
    }

    /**
     * Sets the value of field 'pageTitleTextID'.
     * 
     * @param pageTitleTextID the value of field 'pageTitleTextID'.
     */
    public void setPageTitleTextID(
            final long pageTitleTextID) {
        this._pageTitleTextID = pageTitleTextID;
        // Setting the flag with the value is what marks an explicit 0 as present.
        this._has_pageTitleTextID = true;
    }

    /**
     * Sets the value of field 'shortTitleTextID'.
     * 
     * @param shortTitleTextID the value of field 'shortTitleTextID'.
     */
    public void setShortTitleTextID(
            final long shortTitleTextID) {
        this._shortTitleTextID = shortTitleTextID;
        // Setting the flag with the value is what marks an explicit 0 as present.
        this._has_shortTitleTextID = true;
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
     * DSPageTitle
     */
    public static DSPageTitle unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The library returns Object, so the cast gives the typed result.
        return (DSPageTitle) org.exolab.castor.xml.Unmarshaller.unmarshal(DSPageTitle.class, reader);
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
        // A fresh Validator per call keeps nothing between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
