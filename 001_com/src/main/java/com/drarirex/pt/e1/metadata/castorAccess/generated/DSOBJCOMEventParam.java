package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJCOMEventParam.
 * 
 */
public class DSOBJCOMEventParam implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field nSeq
     */
    private short nSeq;

    /**
     * keeps track of state for field: nSeq
     */
    private boolean _hasnSeq;

    /**
     * Field idObject
     */
    private long idObject;

    /**
     * keeps track of state for field: idObject
     */
    private boolean _hasidObject;

    /**
     * Field wEvent
     */
    private int wEvent;

    /**
     * keeps track of state for field: wEvent
     */
    private boolean _haswEvent;

    /**
     * Field idOWType
     */
    private long idOWType;

    /**
     * keeps track of state for field: idOWType
     */
    private boolean _hasidOWType;

    /**
     * Field idType
     */
    private long idType;

    /**
     * keeps track of state for field: idType
     */
    private boolean _hasidType;

    /**
     * Field idType2
     */
    private long idType2;

    /**
     * keeps track of state for field: idType2
     */
    private boolean _hasidType2;

    /**
     * Field idType3
     */
    private long idType3;

    /**
     * keeps track of state for field: idType3
     */
    private boolean _hasidType3;

    /**
     * Field typeKind
     */
    private int typeKind;

    /**
     * keeps track of state for field: typeKind
     */
    private boolean _hastypeKind;

    /**
     * Field wCopyWord
     */
    private int wCopyWord;

    /**
     * keeps track of state for field: wCopyWord
     */
    private boolean _haswCopyWord;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCOMEventParam() {
        // All nine numeric fields start at 0 with their has-flags false. A 0 from any getter is
        // therefore ambiguous until the matching has-method is checked.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteIdOWType(
    ) {
        // Clears only the flag. idOWType keeps its last value, so getIdOWType still returns it
        // after deletion.
        this._hasidOWType= false;
    }

    /**
     * Clears only the flag. getIdObject still returns the previous value.
     */
    public void deleteIdObject(
    ) {
        this._hasidObject= false;
    }

    /**
     * Clears only the flag. The stored idType value is kept.
     */
    public void deleteIdType(
    ) {
        this._hasidType= false;
    }

    /**
     * Clears only the flag. The stored idType2 value is kept.
     */
    public void deleteIdType2(
    ) {
        this._hasidType2= false;
    }

    /**
     * Clears only the flag. The stored idType3 value is kept.
     */
    public void deleteIdType3(
    ) {
        this._hasidType3= false;
    }

    /**
     * Clears only the flag. getNSeq still returns the previous value.
     */
    public void deleteNSeq(
    ) {
        this._hasnSeq= false;
    }

    /**
     * Clears only the flag. The stored typeKind value is kept.
     */
    public void deleteTypeKind(
    ) {
        this._hastypeKind= false;
    }

    /**
     * Clears only the flag. The stored wCopyWord value is kept.
     */
    public void deleteWCopyWord(
    ) {
        this._haswCopyWord= false;
    }

    /**
     * Clears only the flag. getWEvent still returns the previous value.
     */
    public void deleteWEvent(
    ) {
        this._haswEvent= false;
    }

    /**
     * Returns the value of field 'idOWType'.
     * 
     * @return the value of field 'IdOWType'.
     */
    public long getIdOWType(
    ) {
        // Returns 0 if never set, and the old value after deleteIdOWType. Check hasIdOWType before
        // trusting it.
        return this.idOWType;
    }

    /**
     * Returns the value of field 'idObject'.
     * 
     * @return the value of field 'IdObject'.
     */
    public long getIdObject(
    ) {
        // Returns 0 if never set, and the old value after deleteIdObject. Check hasIdObject first.
        return this.idObject;
    }

    /**
     * Returns the value of field 'idType'.
     * 
     * @return the value of field 'IdType'.
     */
    public long getIdType(
    ) {
        return this.idType;
    }

    /**
     * Returns the value of field 'idType2'.
     * 
     * @return the value of field 'IdType2'.
     */
    public long getIdType2(
    ) {
        return this.idType2;
    }

    /**
     * Returns the value of field 'idType3'.
     * 
     * @return the value of field 'IdType3'.
     */
    public long getIdType3(
    ) {
        return this.idType3;
    }

    /**
     * Returns the value of field 'nSeq'.
     * 
     * @return the value of field 'NSeq'.
     */
    public short getNSeq(
    ) {
        // nSeq is a short, so it always lies between -32768 and 32767.
        return this.nSeq;
    }

    /**
     * Returns the value of field 'typeKind'.
     * 
     * @return the value of field 'TypeKind'.
     */
    public int getTypeKind(
    ) {
        return this.typeKind;
    }

    /**
     * Returns the value of field 'wCopyWord'.
     * 
     * @return the value of field 'WCopyWord'.
     */
    public int getWCopyWord(
    ) {
        return this.wCopyWord;
    }

    /**
     * Returns the value of field 'wEvent'.
     * 
     * @return the value of field 'WEvent'.
     */
    public int getWEvent(
    ) {
        // Returns 0 if never set, and the old value after deleteWEvent. Check hasWEvent first.
        return this.wEvent;
    }

    /**
     * Method hasIdOWType.
     * 
     * @return true if field 'idOWType' has been set
     */
    public boolean hasIdOWType(
    ) {
        // The only way to tell an idOWType never set, or deleted, from one explicitly set to 0.
        return this._hasidOWType;
    }

    /**
     * Method hasIdObject.
     * 
     * @return true if field 'idObject' has been set
     */
    public boolean hasIdObject(
    ) {
        return this._hasidObject;
    }

    /**
     * Method hasIdType.
     * 
     * @return true if field 'idType' has been set
     */
    public boolean hasIdType(
    ) {
        return this._hasidType;
    }

    /**
     * Method hasIdType2.
     * 
     * @return true if field 'idType2' has been set
     */
    public boolean hasIdType2(
    ) {
        return this._hasidType2;
    }

    /**
     * Method hasIdType3.
     * 
     * @return true if field 'idType3' has been set
     */
    public boolean hasIdType3(
    ) {
        return this._hasidType3;
    }

    /**
     * Method hasNSeq.
     * 
     * @return true if field 'nSeq' has been set
     */
    public boolean hasNSeq(
    ) {
        return this._hasnSeq;
    }

    /**
     * Method hasTypeKind.
     * 
     * @return true if field 'typeKind' has been set
     */
    public boolean hasTypeKind(
    ) {
        return this._hastypeKind;
    }

    /**
     * Method hasWCopyWord.
     * 
     * @return true if field 'wCopyWord' has been set
     */
    public boolean hasWCopyWord(
    ) {
        return this._haswCopyWord;
    }

    /**
     * Method hasWEvent.
     * 
     * @return true if field 'wEvent' has been set
     */
    public boolean hasWEvent(
    ) {
        return this._haswEvent;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception reaches the
            // caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // ValidationException is declared because Castor validates the object while it marshals.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'idOWType'.
     * 
     * @param idOWType the value of field 'idOWType'.
     */
    public void setIdOWType(
            final long idOWType) {
        this.idOWType = idOWType;
        // The flag is set for every value, including 0, so setIdOWType(0) counts as present.
        this._hasidOWType = true;
    }

    /**
     * Sets the value of field 'idObject'.
     * 
     * @param idObject the value of field 'idObject'.
     */
    public void setIdObject(
            final long idObject) {
        this.idObject = idObject;
        // Raising the flag here is what makes hasIdObject true. A value of 0 counts as set.
        this._hasidObject = true;
    }

    /**
     * Sets the value of field 'idType'.
     * 
     * @param idType the value of field 'idType'.
     */
    public void setIdType(
            final long idType) {
        this.idType = idType;
        this._hasidType = true;
    }

    /**
     * Sets the value of field 'idType2'.
     * 
     * @param idType2 the value of field 'idType2'.
     */
    public void setIdType2(
            final long idType2) {
        this.idType2 = idType2;
        this._hasidType2 = true;
    }

    /**
     * Sets the value of field 'idType3'.
     * 
     * @param idType3 the value of field 'idType3'.
     */
    public void setIdType3(
            final long idType3) {
        this.idType3 = idType3;
        this._hasidType3 = true;
    }

    /**
     * Sets the value of field 'nSeq'.
     * 
     * @param nSeq the value of field 'nSeq'.
     */
    public void setNSeq(
            final short nSeq) {
        this.nSeq = nSeq;
        // Callers holding an int must cast to short, and out-of-range values wrap. For example,
        // (short) 40000 stores -25536.
        this._hasnSeq = true;
    }

    /**
     * Sets the value of field 'typeKind'.
     * 
     * @param typeKind the value of field 'typeKind'.
     */
    public void setTypeKind(
            final int typeKind) {
        this.typeKind = typeKind;
        // A value of 0 still raises the flag, so hasTypeKind tells it apart from an unset
        // typeKind.
        this._hastypeKind = true;
    }

    /**
     * Sets the value of field 'wCopyWord'.
     * 
     * @param wCopyWord the value of field 'wCopyWord'.
     */
    public void setWCopyWord(
            final int wCopyWord) {
        this.wCopyWord = wCopyWord;
        this._haswCopyWord = true;
    }

    /**
     * Sets the value of field 'wEvent'.
     * 
     * @param wEvent the value of field 'wEvent'.
     */
    public void setWEvent(
            final int wEvent) {
        this.wEvent = wEvent;
        // A value of 0 still raises the flag, so hasWEvent tells it apart from an unset wEvent.
        this._haswEvent = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
