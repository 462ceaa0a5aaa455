package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class JdeLogFont.
 */
@SuppressWarnings("serial")
public class JdeLogFont implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _width.
     */
    private int _width;

    /**
     * Keeps track of state for field: _width
     */
    private boolean _has_width;

    /**
     * Field _weight.
     */
    private int _weight;

    /**
     * Keeps track of state for field: _weight
     */
    private boolean _has_weight;

    /**
     * Field _flags.
     */
    private int _flags;

    /**
     * Keeps track of state for field: _flags
     */
    private boolean _has_flags;

    /**
     * Field _charSet.
     */
    private short _charSet;

    /**
     * Keeps track of state for field: _charSet
     */
    private boolean _has_charSet;

    /**
     * Field _LFFaceName.
     */
    private java.lang.String _LFFaceName;


      //----------------/
     //- Constructors -/
    //----------------/

    public JdeLogFont() {
        // Each primitive field is paired with a _has_ flag, because an int or short cannot be null
        // and 0 would otherwise mean both unset and zero. LFFaceName needs no flag, since null
        // already marks it absent.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteCharSet(
    ) {
        // Each delete method only clears its flag; the stored number is left in place, so the
        // getter keeps returning it.
        this._has_charSet= false;
    }

    /**
     */
    public void deleteFlags(
    ) {
        this._has_flags= false;
    }

    /**
     */
    public void deleteWeight(
    ) {
        this._has_weight= false;
    }

    /**
     */
    public void deleteWidth(
    ) {
        this._has_width= false;
    }

    /**
     * Returns the value of field 'charSet'.
     * 
     * @return the value of field 'CharSet'.
     */
    public short getCharSet(
    ) {
        // Returns 0 when charSet was never set, the same as an explicit 0; check hasCharSet. The
        // value is a short, limited to -32768 through 32767.
        return this._charSet;
    }

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'Flags'.
     */
    public int getFlags(
    ) {
        // Returns 0 when flags was never set, the same as an explicit 0; check hasFlags.
        return this._flags;
    }

    /**
     * Returns the value of field 'LFFaceName'.
     * 
     * @return the value of field 'LFFaceName'.
     */
    public java.lang.String getLFFaceName(
    ) {
        return this._LFFaceName;
    }

    /**
     * Returns the value of field 'weight'.
     * 
     * @return the value of field 'Weight'.
     */
    public int getWeight(
    ) {
        // Returns 0 when weight was never set, the same as an explicit 0; check hasWeight.
        return this._weight;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return the value of field 'Width'.
     */
    public int getWidth(
    ) {
        // Returns 0 when width was never set, the same as an explicit 0; check hasWidth.
        return this._width;
    }

    /**
     * Method hasCharSet.
     * 
     * @return true if at least one CharSet has been added
     */
    public boolean hasCharSet(
    ) {
        return this._has_charSet;
    }

    /**
     * Method hasFlags.
     * 
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        return this._has_flags;
    }

    /**
     * Method hasWeight.
     * 
     * @return true if at least one Weight has been added
     */
    public boolean hasWeight(
    ) {
        return this._has_weight;
    }

    /**
     * Method hasWidth.
     * 
     * @return true if at least one Width has been added
     */
    public boolean hasWidth(
    ) {
        return this._has_width;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Turns a ValidationException into false and drops the reason; call validate()
            // directly to see the cause.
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
        // Castor validates before writing and throws ValidationException if the object is invalid.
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
     * Sets the value of field 'charSet'.
     * 
     * @param charSet the value of field 'charSet'.
     */
    public void setCharSet(
            final short charSet) {
        this._charSet = charSet;
        // Every setter below stores the value and sets its flag together, so a set 0 counts as
        // present; assigning the field alone would leave it reported as absent.
        this._has_charSet = true;
    }

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final int flags) {
        this._flags = flags;
        this._has_flags = true;
    }

    /**
     * Sets the value of field 'LFFaceName'.
     * 
     * @param LFFaceName the value of field 'LFFaceName'.
     */
    public void setLFFaceName(
            final java.lang.String LFFaceName) {
        // The face name has no flag; passing null marks it absent.
        this._LFFaceName = LFFaceName;
    }

    /**
     * Sets the value of field 'weight'.
     * 
     * @param weight the value of field 'weight'.
     */
    public void setWeight(
            final int weight) {
        this._weight = weight;
        this._has_weight = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final int width) {
        this._width = width;
        this._has_width = true;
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
     * JdeLogFont
     */
    public static JdeLogFont unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, which is what makes this cast hold.
        return (JdeLogFont) org.exolab.castor.xml.Unmarshaller.unmarshal(JdeLogFont.class, reader);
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
        // A new Validator is built on every call, so no state is kept between checks.
        validator.validate(this);
    }

}
