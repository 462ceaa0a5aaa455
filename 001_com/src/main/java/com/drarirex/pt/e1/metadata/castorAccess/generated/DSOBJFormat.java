package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJFormat.
 */
@SuppressWarnings("serial")
public class DSOBJFormat implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _nFormatSeqNo.
     */
    private int _nFormatSeqNo;

    /**
     * Keeps track of state for field: _nFormatSeqNo
     */
    private boolean _has_nFormatSeqNo;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJFormat() {
        // An int cannot be null, so _has_nFormatSeqNo records whether a sequence number was given;
        // a new instance starts with 0 and false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteNFormatSeqNo(
    ) {
        // Clears only the flag; _nFormatSeqNo keeps its old value, so getNFormatSeqNo still
        // returns it after the delete.
        this._has_nFormatSeqNo= false;
    }

    /**
     * Returns the value of field 'nFormatSeqNo'.
     * 
     * @return the value of field 'NFormatSeqNo'.
     */
    public int getNFormatSeqNo(
    ) {
        // Returns 0 when never set, the same as a set 0; hasNFormatSeqNo tells the two apart.
        return this._nFormatSeqNo;
    }

    /**
     * Method hasNFormatSeqNo.
     * 
     * @return true if at least one NFormatSeqNo has been added
     */
    public boolean hasNFormatSeqNo(
    ) {
        return this._has_nFormatSeqNo;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Failure detail is dropped and only false is returned; call validate() to see why.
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
        // The Writer is neither flushed nor closed here; the caller keeps ownership of it.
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
     * Sets the value of field 'nFormatSeqNo'.
     * 
     * @param nFormatSeqNo the value of field 'nFormatSeqNo'.
     */
    public void setNFormatSeqNo(
            final int nFormatSeqNo) {
        // Value and flag change together, so a set 0 still counts as present.
        this._nFormatSeqNo = nFormatSeqNo;
        this._has_nFormatSeqNo = true;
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
     * DSOBJFormat
     */
    public static DSOBJFormat unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for an instance of this class.
        return (DSOBJFormat) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJFormat.class, reader);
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
        // A new Validator per call, so validation shares no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
