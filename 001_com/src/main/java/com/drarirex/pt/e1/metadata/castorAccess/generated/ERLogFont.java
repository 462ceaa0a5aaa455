package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class ERLogFont.
 */
@SuppressWarnings("serial")
public class ERLogFont implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pointSize.
     */
    private int _pointSize;

    /**
     * Keeps track of state for field: _pointSize
     */
    private boolean _has_pointSize;

    /**
     * Field _colorRef.
     */
    private long _colorRef;

    /**
     * Keeps track of state for field: _colorRef
     */
    private boolean _has_colorRef;

    /**
     * Field _jdeLogFont.
     */
    private JdeLogFont _jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERLogFont() {
        // pointSize and colorRef are primitives, with separate presence flags. Each can be set or
        // cleared without affecting the other.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteColorRef(
    ) {
        // Clears only the flag; _colorRef keeps its value. getColorRef therefore still returns the
        // old number, so check hasColorRef first.
        this._has_colorRef= false;
    }

    /**
     */
    public void deletePointSize(
    ) {
        // Clears only the flag; _pointSize keeps its value. getPointSize keeps returning it until
        // setPointSize overwrites it.
        this._has_pointSize= false;
    }

    /**
     * Returns the value of field 'colorRef'.
     * 
     * @return the value of field 'ColorRef'.
     */
    public long getColorRef(
    ) {
        // 0 both when unset and when set to 0. Use hasColorRef to tell them apart.
        return this._colorRef;
    }

    /**
     * Returns the value of field 'jdeLogFont'.
     * 
     * @return the value of field 'JdeLogFont'.
     */
    public JdeLogFont getJdeLogFont(
    ) {
        // Null means no jdeLogFont is present. This reference has no separate flag.
        return this._jdeLogFont;
    }

    /**
     * Returns the value of field 'pointSize'.
     * 
     * @return the value of field 'PointSize'.
     */
    public int getPointSize(
    ) {
        // 0 both when never set and after setPointSize(0). hasPointSize distinguishes the two
        // cases.
        return this._pointSize;
    }

    /**
     * Method hasColorRef.
     * 
     * @return true if at least one ColorRef has been added
     */
    public boolean hasColorRef(
    ) {
        return this._has_colorRef;
    }

    /**
     * Method hasPointSize.
     * 
     * @return true if at least one PointSize has been added
     */
    public boolean hasPointSize(
    ) {
        // True after any setPointSize call, even with 0 or a negative value. False again after
        // deletePointSize.
        return this._has_pointSize;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false. Other exceptions propagate.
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
     * Sets the value of field 'colorRef'.
     * 
     * @param colorRef the value of field 'colorRef'.
     */
    public void setColorRef(
            final long colorRef) {
        this._colorRef = colorRef;
        // Flags the field present for every value, including 0. colorRef is a long, so the full
        // long range is accepted here.
        this._has_colorRef = true;
    }

    /**
     * Sets the value of field 'jdeLogFont'.
     * 
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(
            final JdeLogFont jdeLogFont) {
        // Stores the caller's reference, not a copy. Null clears it.
        this._jdeLogFont = jdeLogFont;
    }

    /**
     * Sets the value of field 'pointSize'.
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(
            final int pointSize) {
        this._pointSize = pointSize;
        // No range check here. For example, setPointSize(-5) stores -5 and marks the field
        // present.
        this._has_pointSize = true;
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
     * ERLogFont
     */
    public static ERLogFont unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ERLogFont) org.exolab.castor.xml.Unmarshaller.unmarshal(ERLogFont.class, reader);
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
        // A new Validator per call keeps checks independent.
        validator.validate(this);
    }

}
