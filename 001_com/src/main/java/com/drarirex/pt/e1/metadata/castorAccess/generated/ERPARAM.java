package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class ERPARAM.
 */
@SuppressWarnings("serial")
public class ERPARAM implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idItem.
     */
    private long _idItem;

    /**
     * Keeps track of state for field: _idItem
     */
    private boolean _has_idItem;

    /**
     * Field _idType.
     */
    private EVDT _idType = EVDT.fromValue("String");

    /**
     * Field _wCopyWord.
     */
    private CopyWord _wCopyWord = CopyWord.fromValue("UNDEFINED");

    /**
     * Field _DSOBJ.
     */
    private DSOBJ _DSOBJ;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERPARAM() {
        // The field initializers already hold the same defaults. The constructor applies them
        // again through the setters, so a new instance reports idType String and wCopyWord
        // UNDEFINED.
        super();
        setIdType(EVDT.fromValue("String"));
        setWCopyWord(CopyWord.fromValue("UNDEFINED"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdItem(
    ) {
        // Clears only the presence flag; _idItem keeps its value. getIdItem still returns it, so
        // check hasIdItem first.
        this._has_idItem= false;
    }

    /**
     * Returns the value of field 'DSOBJ'.
     * 
     * @return the value of field 'DSOBJ'.
     */
    public DSOBJ getDSOBJ(
    ) {
        // Null means no DSOBJ is present. It has no separate flag.
        return this._DSOBJ;
    }

    /**
     * Returns the value of field 'idItem'.
     * 
     * @return the value of field 'IdItem'.
     */
    public long getIdItem(
    ) {
        // 0 both when never set and when set to 0. hasIdItem separates the cases.
        return this._idItem;
    }

    /**
     * Returns the value of field 'idType'.
     * 
     * @return the value of field 'IdType'.
     */
    public EVDT getIdType(
    ) {
        // The String default from construction applies unless setIdType replaced it, possibly with
        // null.
        return this._idType;
    }

    /**
     * Returns the value of field 'wCopyWord'.
     * 
     * @return the value of field 'WCopyWord'.
     */
    public CopyWord getWCopyWord(
    ) {
        // The UNDEFINED default from construction applies unless setWCopyWord replaced it.
        return this._wCopyWord;
    }

    /**
     * Method hasIdItem.
     * 
     * @return true if at least one IdItem has been added
     */
    public boolean hasIdItem(
    ) {
        // True after any setIdItem call, including setIdItem(0). False after deleteIdItem.
        return this._has_idItem;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Others propagate.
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
     * Sets the value of field 'DSOBJ'.
     * 
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(
            final DSOBJ DSOBJ) {
        // Keeps the given reference. Null removes the DSOBJ.
        this._DSOBJ = DSOBJ;
    }

    /**
     * Sets the value of field 'idItem'.
     * 
     * @param idItem the value of field 'idItem'.
     */
    public void setIdItem(
            final long idItem) {
        this._idItem = idItem;
        // Marks the field present regardless of value, so 0 counts as set.
        this._has_idItem = true;
    }

    /**
     * Sets the value of field 'idType'.
     * 
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final EVDT idType) {
        // Accepts null, which replaces the String default. No presence flag tracks this field.
        this._idType = idType;
    }

    /**
     * Sets the value of field 'wCopyWord'.
     * 
     * @param wCopyWord the value of field 'wCopyWord'.
     */
    public void setWCopyWord(
            final CopyWord wCopyWord) {
        // Accepts null, which replaces the UNDEFINED default. No flag records whether it was set.
        this._wCopyWord = wCopyWord;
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
     * ERPARAM
     */
    public static ERPARAM unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ERPARAM) org.exolab.castor.xml.Unmarshaller.unmarshal(ERPARAM.class, reader);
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
        // A new Validator each call, so there is no shared state.
        validator.validate(this);
    }

}
