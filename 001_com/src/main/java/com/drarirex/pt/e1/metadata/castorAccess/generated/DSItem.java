package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;

/**
 * Class DSItem.
 */
@SuppressWarnings("serial")
public class DSItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _itemId.
     */
    private long _itemId;

    /**
     * Keeps track of state for field: _itemId
     */
    private boolean _has_itemId;

    /**
     * Field _dictionaryId.
     */
    private java.lang.String _dictionaryId;

    /**
     * Field _dataItem.
     */
    private java.lang.String _dataItem;

    /**
     * Field _copyWord.
     */
    private CopyWord _copyWord = CopyWord.fromValue("EMPTY");

    /**
     * Field _displaySeq.
     */
    private short _displaySeq;

    /**
     * Keeps track of state for field: _displaySeq
     */
    private boolean _has_displaySeq;

    /**
     * Field _page.
     */
    private short _page;

    /**
     * Keeps track of state for field: _page
     */
    private boolean _has_page;

    /**
     * Field _dsPromptId.
     */
    private long _dsPromptId;

    /**
     * Keeps track of state for field: _dsPromptId
     */
    private boolean _has_dsPromptId;

    /**
     * Field _dsObjFrom.
     */
    private DsObjFrom _dsObjFrom;

    /**
     * Field _dsObjTo.
     */
    private DsObjTo _dsObjTo;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSItem() {
        super();
        // Sets the same "EMPTY" value the field initializer already gave, so a new item never
        // starts with a null copyWord.
        setCopyWord(CopyWord.fromValue("EMPTY"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDisplaySeq(
    ) {
        // Only clears the flag; getDisplaySeq keeps returning the previous value.
        this._has_displaySeq= false;
    }

    /**
     */
    public void deleteDsPromptId(
    ) {
        // Only clears the flag; getDsPromptId keeps returning the previous value.
        this._has_dsPromptId= false;
    }

    /**
     */
    public void deleteItemId(
    ) {
        // Only clears the flag; getItemId keeps returning the previous value.
        this._has_itemId= false;
    }

    /**
     */
    public void deletePage(
    ) {
        // Only clears the flag; getPage keeps returning the previous value.
        this._has_page= false;
    }

    /**
     * Returns the value of field 'copyWord'.
     * 
     * @return the value of field 'CopyWord'.
     */
    public CopyWord getCopyWord(
    ) {
        // There is no presence flag for copyWord; it holds the "EMPTY" default unless setCopyWord
        // replaces it, possibly with null.
        return this._copyWord;
    }

    /**
     * Returns the value of field 'dataItem'.
     * 
     * @return the value of field 'DataItem'.
     */
    public java.lang.String getDataItem(
    ) {
        // Null when never set; there is no presence flag for this field.
        return this._dataItem;
    }

    /**
     * Returns the value of field 'dictionaryId'.
     * 
     * @return the value of field 'DictionaryId'.
     */
    public java.lang.String getDictionaryId(
    ) {
        // Null when never set; there is no presence flag for this field.
        return this._dictionaryId;
    }

    /**
     * Returns the value of field 'displaySeq'.
     * 
     * @return the value of field 'DisplaySeq'.
     */
    public short getDisplaySeq(
    ) {
        // Returns 0 when never set; check hasDisplaySeq to tell that from a real 0.
        return this._displaySeq;
    }

    /**
     * Returns the value of field 'dsObjFrom'.
     * 
     * @return the value of field 'DsObjFrom'.
     */
    public DsObjFrom getDsObjFrom(
    ) {
        // Null when never set; the object is the one passed to setDsObjFrom, not a copy.
        return this._dsObjFrom;
    }

    /**
     * Returns the value of field 'dsObjTo'.
     * 
     * @return the value of field 'DsObjTo'.
     */
    public DsObjTo getDsObjTo(
    ) {
        // Null when never set; the object is the one passed to setDsObjTo, not a copy.
        return this._dsObjTo;
    }

    /**
     * Returns the value of field 'dsPromptId'.
     * 
     * @return the value of field 'DsPromptId'.
     */
    public long getDsPromptId(
    ) {
        // Returns 0 when never set; check hasDsPromptId before relying on it.
        return this._dsPromptId;
    }

    /**
     * Returns the value of field 'itemId'.
     * 
     * @return the value of field 'ItemId'.
     */
    public long getItemId(
    ) {
        // Returns 0 when never set; check hasItemId before relying on it.
        return this._itemId;
    }

    /**
     * Returns the value of field 'page'.
     * 
     * @return the value of field 'Page'.
     */
    public short getPage(
    ) {
        // Returns 0 when never set; check hasPage before relying on it.
        return this._page;
    }

    /**
     * Method hasDisplaySeq.
     * 
     * @return true if at least one DisplaySeq has been added
     */
    public boolean hasDisplaySeq(
    ) {
        // A single presence flag, not a count, whatever the wording above says.
        return this._has_displaySeq;
    }

    /**
     * Method hasDsPromptId.
     * 
     * @return true if at least one DsPromptId has been added
     */
    public boolean hasDsPromptId(
    ) {
        return this._has_dsPromptId;
    }

    /**
     * Method hasItemId.
     * 
     * @return true if at least one ItemId has been added
     */
    public boolean hasItemId(
    ) {
        return this._has_itemId;
    }

    /**
     * Method hasPage.
     * 
     * @return true if at least one Page has been added
     */
    public boolean hasPage(
    ) {
        return this._has_page;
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
     * Sets the value of field 'copyWord'.
     * 
     * @param copyWord the value of field 'copyWord'.
     */
    public void setCopyWord(
            final CopyWord copyWord) {
        // Null is stored as given and replaces the "EMPTY" default.
        this._copyWord = copyWord;
    }

    /**
     * Sets the value of field 'dataItem'.
     * 
     * @param dataItem the value of field 'dataItem'.
     */
    public void setDataItem(
            final java.lang.String dataItem) {
        this._dataItem = dataItem;
    }

    /**
     * Sets the value of field 'dictionaryId'.
     * 
     * @param dictionaryId the value of field 'dictionaryId'.
     */
    public void setDictionaryId(
            final java.lang.String dictionaryId) {
        this._dictionaryId = dictionaryId;
    }

    /**
     * Sets the value of field 'displaySeq'.
     * 
     * @param displaySeq the value of field 'displaySeq'.
     */
    public void setDisplaySeq(
            final short displaySeq) {
        // The parameter is a short, so an int from a caller must be cast and wraps above 32767:
        // (short) 40000 is -25536.
        this._displaySeq = displaySeq;
        this._has_displaySeq = true;
    }

    /**
     * Sets the value of field 'dsObjFrom'.
     * 
     * @param dsObjFrom the value of field 'dsObjFrom'.
     */
    public void setDsObjFrom(
            final DsObjFrom dsObjFrom) {
        // Stores the reference, so later changes to the passed object show up in this item.
        this._dsObjFrom = dsObjFrom;
    }

    /**
     * Sets the value of field 'dsObjTo'.
     * 
     * @param dsObjTo the value of field 'dsObjTo'.
     */
    public void setDsObjTo(
            final DsObjTo dsObjTo) {
        // Stores the reference, so later changes to the passed object show up in this item.
        this._dsObjTo = dsObjTo;
    }

    /**
     * Sets the value of field 'dsPromptId'.
     * 
     * @param dsPromptId the value of field 'dsPromptId'.
     */
    public void setDsPromptId(
            final long dsPromptId) {
        // Value and flag must be set together; storing the value alone would leave hasDsPromptId
        // false.
        this._dsPromptId = dsPromptId;
        this._has_dsPromptId = true;
    }

    /**
     * Sets the value of field 'itemId'.
     * 
     * @param itemId the value of field 'itemId'.
     */
    public void setItemId(
            final long itemId) {
        // The presence flag is set even for 0, so hasItemId is true after any call.
        this._itemId = itemId;
        this._has_itemId = true;
    }

    /**
     * Sets the value of field 'page'.
     * 
     * @param page the value of field 'page'.
     */
    public void setPage(
            final short page) {
        // The same short range applies here; the presence flag is set even when the value is 0.
        this._page = page;
        this._has_page = true;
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
     * DSItem
     */
    public static DSItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build a DSItem from the reader.
        return (DSItem) org.exolab.castor.xml.Unmarshaller.unmarshal(DSItem.class, reader);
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
        // A new Validator is made on each call, so no state carries over between validations.
        validator.validate(this);
    }

}
