/*
 * Holds one detail entry as a Castor-bound bean that unmarshal reads from XML, setters edit, and
 * either marshal overload writes back. Each primitive field is paired with a _has flag that its
 * setter raises and its delete method lowers, so callers can tell a value never set from a zero.
 * Reference fields such as DDAlias and fieldName carry no flag and are simply assigned. isValid
 * wraps validate and turns a ValidationException into false.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType;

public class DSTemplateDetail implements java.io.Serializable {
    private long itemID;
    private boolean _hasitemID;
    /**
     * pageNumber starts at -1 while _haspageNumber stays false, so getPageNumber returns -1 until
     * setPageNumber is called; check hasPageNumber rather than the value.
     */
    private short pageNumber = -1;
    private boolean _haspageNumber;
    private short displaySequence;
    private boolean _hasdisplaySequence;
    /**
     * copyWord and IOType start as the values fromValue gives for "UNDEFINED", so neither getter
     * returns null on a new instance unless a setter later passes null.
     */
    private CopyWord copyWord = CopyWord.fromValue("UNDEFINED");
    private long dsPromptID;
    private boolean _hasdsPromptID;
    private String DDAlias;
    private boolean required = false;
    private boolean _hasrequired;
    private DSTemplateDetailIOTypeType IOType = DSTemplateDetailIOTypeType.fromValue("UNDEFINED");
    private String fieldName;
    private long dsStyle;
    private boolean _hasdsStyle;
    private long lengthInVersData;
    private boolean _haslengthInVersData;

    public DSTemplateDetail() {
        super();
        // Reassigns both enum fields through their setters after the field initializers have
        // already set them; the end state is the same UNDEFINED values.
        setCopyWord(CopyWord.fromValue("UNDEFINED"));
        setIOType(DSTemplateDetailIOTypeType.fromValue("UNDEFINED"));
    }

    /**
     * Lowering the flag leaves displaySequence untouched, so getDisplaySequence still returns the
     * last value set and only hasDisplaySequence reports the removal; every delete method here
     * works this way.
     */
    public void deleteDisplaySequence() {
        _hasdisplaySequence= false;
    }

    public void deleteDsPromptID() {
        _hasdsPromptID= false;
    }

    public void deleteDsStyle() {
        _hasdsStyle= false;
    }

    public void deleteItemID() {
        _hasitemID= false;
    }

    public void deleteLengthInVersData() {
        _haslengthInVersData= false;
    }

    public void deletePageNumber() {
        _haspageNumber= false;
    }

    public void deleteRequired() {
        _hasrequired= false;
    }

    public CopyWord getCopyWord() {
        return this.copyWord;
    }

    public String getDDAlias() {
        return this.DDAlias;
    }

    public short getDisplaySequence() {
        return this.displaySequence;
    }

    public long getDsPromptID() {
        return this.dsPromptID;
    }

    public long getDsStyle() {
        return this.dsStyle;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public DSTemplateDetailIOTypeType getIOType() {
        return this.IOType;
    }

    public long getItemID() {
        return this.itemID;
    }

    public long getLengthInVersData() {
        return this.lengthInVersData;
    }

    public short getPageNumber() {
        return this.pageNumber;
    }

    /**
     * getRequired and isRequired read the same field, which starts false with _hasrequired also
     * false.
     */
    public boolean getRequired() {
        return this.required;
    }

    public boolean hasDisplaySequence() {
        return this._hasdisplaySequence;
    }

    public boolean hasDsPromptID() {
        return this._hasdsPromptID;
    }

    public boolean hasDsStyle() {
        return this._hasdsStyle;
    }

    public boolean hasItemID() {
        return this._hasitemID;
    }

    public boolean hasLengthInVersData() {
        return this._haslengthInVersData;
    }

    public boolean hasPageNumber() {
        return this._haspageNumber;
    }

    public boolean hasRequired() {
        return this._hasrequired;
    }

    /**
     * Returns the value of field 'required'.
     * 
     * @return the value of field 'required'.
     */
    public boolean isRequired() {
        return this.required;
    }

    /**
     * Only ValidationException becomes false; any other exception thrown by validate still
     * propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Hands the whole object to Castor's static Marshaller, which writes it as XML;
     * MarshalException and ValidationException pass straight to the caller.
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void setCopyWord(CopyWord copyWord) {
        this.copyWord = copyWord;
    }

    public void setDDAlias(String DDAlias) {
        this.DDAlias = DDAlias;
    }

    /**
     * Each primitive setter stores the value and raises its flag, even for 0, so
     * setDisplaySequence((short) 0) makes hasDisplaySequence true although the value equals the
     * default.
     */
    public void setDisplaySequence(short displaySequence) {
        this.displaySequence = displaySequence;
        this._hasdisplaySequence = true;
    }

    public void setDsPromptID(long dsPromptID) {
        this.dsPromptID = dsPromptID;
        this._hasdsPromptID = true;
    }

    public void setDsStyle(long dsStyle) {
        this.dsStyle = dsStyle;
        this._hasdsStyle = true;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIOType(DSTemplateDetailIOTypeType IOType) {
        this.IOType = IOType;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
        this._hasitemID = true;
    }

    public void setLengthInVersData(long lengthInVersData) {
        this.lengthInVersData = lengthInVersData;
        this._haslengthInVersData = true;
    }

    public void setPageNumber(short pageNumber) {
        this.pageNumber = pageNumber;
        this._haspageNumber = true;
    }

    /**
     * Sets the value of field 'required'.
     * 
     * @param required the value of field 'required'.
     */
    public void setRequired(boolean required) {
        this.required = required;
        this._hasrequired = true;
    }

    /**
     * Unmarshaller returns Object, so the result is cast; a failure surfaces as MarshalException
     * or ValidationException.
     */
    public static DSTemplateDetail unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DSTemplateDetail) org.exolab.castor.xml.Unmarshaller.unmarshal(DSTemplateDetail.class, reader);
    }

    /**
     * A new Validator is built on each call; the thrown exception is the only failure signal,
     * which isValid relies on.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
