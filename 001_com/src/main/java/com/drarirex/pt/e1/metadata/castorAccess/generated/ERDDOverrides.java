package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class ERDDOverrides.
 */
@SuppressWarnings("serial")
public class ERDDOverrides implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of state for field: _flags
     */
    private boolean _has_flags;

    /**
     * Field _ddOverrides.
     */
    private DdOverrides _ddOverrides;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERDDOverrides() {
        // A long cannot be null, so _has_flags records whether flags was set. Both start false or
        // zero.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteFlags(
    ) {
        // Clears only the presence flag; _flags keeps its old value. After deleteFlags, getFlags
        // still returns the last value set, so check hasFlags first.
        this._has_flags= false;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     * 
     * @return the value of field 'DdOverrides'.
     */
    public DdOverrides getDdOverrides(
    ) {
        // Null means no ddOverrides is present. No separate flag tracks this reference.
        return this._ddOverrides;
    }

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'Flags'.
     */
    public long getFlags(
    ) {
        // Returns 0 when flags was never set, the same as after setFlags(0). Only hasFlags tells
        // the two apart.
        return this._flags;
    }

    /**
     * Method hasFlags.
     * 
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        // False on a new instance and after deleteFlags. True after any setFlags call, including
        // setFlags(0).
        return this._has_flags;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Other exceptions still propagate.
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
     * Sets the value of field 'ddOverrides'.
     * 
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(
            final DdOverrides ddOverrides) {
        // The reference is stored as given. Null marks the field absent.
        this._ddOverrides = ddOverrides;
    }

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        this._flags = flags;
        // Sets the presence flag even for 0, which would otherwise look the same as never set.
        this._has_flags = true;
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
     * ERDDOverrides
     */
    public static ERDDOverrides unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ERDDOverrides) org.exolab.castor.xml.Unmarshaller.unmarshal(ERDDOverrides.class, reader);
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
        // Each call uses a new Validator, so no state is kept between checks.
        validator.validate(this);
    }

}
