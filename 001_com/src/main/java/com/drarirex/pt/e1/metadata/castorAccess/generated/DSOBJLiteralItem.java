package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class DSOBJLiteralItem.
 */
@SuppressWarnings("serial")
public class DSOBJLiteralItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;

    /**
     * Field _literalString.
     */
    private java.lang.String _literalString;

    /**
     * Field _literalInt.
     */
    private int _literalInt;

    /**
     * Keeps track of state for field: _literalInt
     */
    private boolean _has_literalInt;

    /**
     * Field _literalID.
     */
    private long _literalID;

    /**
     * Keeps track of state for field: _literalID
     */
    private boolean _has_literalID;

    /**
     * Field _ERLogFont.
     */
    private ERLogFont _ERLogFont;

    /**
     * Field _ERDDOverrides.
     */
    private ERDDOverrides _ERDDOverrides;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJLiteralItem() {
        // Primitive fields start at 0 and both presence flags start false, so a new item reports
        // neither literalInt nor literalID as set.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteLiteralID(
    ) {
        // Clears only the flag. _literalID keeps its last value and getLiteralID still returns it,
        // so check hasLiteralID before trusting the getter.
        this._has_literalID= false;
    }

    /**
     */
    public void deleteLiteralInt(
    ) {
        // Clears only the flag. _literalInt keeps its last value and getLiteralInt still returns
        // it, so check hasLiteralInt first.
        this._has_literalInt= false;
    }

    /**
     * Returns the value of field 'ERDDOverrides'.
     * 
     * @return the value of field 'ERDDOverrides'.
     */
    public ERDDOverrides getERDDOverrides(
    ) {
        return this._ERDDOverrides;
    }

    /**
     * Returns the value of field 'ERLogFont'.
     * 
     * @return the value of field 'ERLogFont'.
     */
    public ERLogFont getERLogFont(
    ) {
        return this._ERLogFont;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Returns the value of field 'literalID'.
     * 
     * @return the value of field 'LiteralID'.
     */
    public long getLiteralID(
    ) {
        // A long cannot be null, so an unset ID and a real ID of 0 both read as 0 here. Only
        // hasLiteralID tells them apart.
        return this._literalID;
    }

    /**
     * Returns the value of field 'literalInt'.
     * 
     * @return the value of field 'LiteralInt'.
     */
    public int getLiteralInt(
    ) {
        // An int cannot be null, so an unset value and a stored 0 both return 0. Use hasLiteralInt
        // to tell them apart.
        return this._literalInt;
    }

    /**
     * Returns the value of field 'literalString'.
     * 
     * @return the value of field 'LiteralString'.
     */
    public java.lang.String getLiteralString(
    ) {
        // There is no presence flag for this field. Null means unset, while an empty string counts
        // as a value.
        return this._literalString;
    }

    /**
     * Method hasLiteralID.
     * 
     * @return true if at least one LiteralID has been added
     */
    public boolean hasLiteralID(
    ) {
        // True from setLiteralID until deleteLiteralID. The item holds one ID, not a list.
        return this._has_literalID;
    }

    /**
     * Method hasLiteralInt.
     * 
     * @return true if at least one LiteralInt has been added
     */
    public boolean hasLiteralInt(
    ) {
        // True from setLiteralInt until deleteLiteralInt. The item holds a single value.
        return this._has_literalInt;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Other exceptions propagate.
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
        // Marshals by runtime class, and the throws clause lets validation problems surface here
        // too.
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
     * Sets the value of field 'ERDDOverrides'.
     * 
     * @param ERDDOverrides the value of field 'ERDDOverrides'.
     */
    public void setERDDOverrides(
            final ERDDOverrides ERDDOverrides) {
        // Stored as given, with no copy. Passing null clears the overrides.
        this._ERDDOverrides = ERDDOverrides;
    }

    /**
     * Sets the value of field 'ERLogFont'.
     * 
     * @param ERLogFont the value of field 'ERLogFont'.
     */
    public void setERLogFont(
            final ERLogFont ERLogFont) {
        this._ERLogFont = ERLogFont;
    }

    /**
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        this._idEVDT = idEVDT;
    }

    /**
     * Sets the value of field 'literalID'.
     * 
     * @param literalID the value of field 'literalID'.
     */
    public void setLiteralID(
            final long literalID) {
        this._literalID = literalID;
        // Raising the flag together with the value is what makes a stored 0 count as present.
        // Without it, setLiteralID(0) would look unset.
        this._has_literalID = true;
    }

    /**
     * Sets the value of field 'literalInt'.
     * 
     * @param literalInt the value of field 'literalInt'.
     */
    public void setLiteralInt(
            final int literalInt) {
        this._literalInt = literalInt;
        // The flag is set with the value, so setLiteralInt(0) is reported as present rather than
        // unset.
        this._has_literalInt = true;
    }

    /**
     * Sets the value of field 'literalString'.
     * 
     * @param literalString the value of field 'literalString'.
     */
    public void setLiteralString(
            final java.lang.String literalString) {
        // Stored as given. Null returns the field to unset, and "" is kept as a set value.
        this._literalString = literalString;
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
     * DSOBJLiteralItem
     */
    public static DSOBJLiteralItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is safe because Castor is asked for DSOBJLiteralItem itself.
        return (DSOBJLiteralItem) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJLiteralItem.class, reader);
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
        // A new Validator per call, so no state is shared between validations.
        validator.validate(this);
    }

}
