package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * Class GBRCRIT.
 */
@SuppressWarnings("serial")
public class GBRCRIT extends GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _lpszCritDesc.
     */
    private java.lang.String _lpszCritDesc;

    /**
     * Field _type.
     */
    private GBRCRITTypeType _type = GBRCRITTypeType.fromValue("IF");

    /**
     * Field _CRE_HEADER.
     */
    private CRE_HEADER _CRE_HEADER;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRCRIT() {
        // The field initializer already holds "IF"; setting it again through the setter means a
        // new record starts as "IF" even before unmarshalling fills it in.
        super();
        setType(GBRCRITTypeType.fromValue("IF"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CRE_HEADER'.
     * 
     * @return the value of field 'CRE_HEADER'.
     */
    public CRE_HEADER getCRE_HEADER(
    ) {
        // The header is returned by reference, so changes made to it by the caller show up in this
        // record.
        return this._CRE_HEADER;
    }

    /**
     * Returns the value of field 'lpszCritDesc'.
     * 
     * @return the value of field 'LpszCritDesc'.
     */
    public java.lang.String getLpszCritDesc(
    ) {
        return this._lpszCritDesc;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public GBRCRITTypeType getType(
    ) {
        return this._type;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        try {
            // Turns a ValidationException into false, so the reason is lost; call validate()
            // directly to see why a record fails.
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
        // Castor validates before writing and throws ValidationException if the record is invalid.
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
     * Sets the value of field 'CRE_HEADER'.
     * 
     * @param CRE_HEADER the value of field 'CRE_HEADER'.
     */
    public void setCRE_HEADER(
            final CRE_HEADER CRE_HEADER) {
        // Stored by reference, not copied; null is accepted.
        this._CRE_HEADER = CRE_HEADER;
    }

    /**
     * Sets the value of field 'lpszCritDesc'.
     * 
     * @param lpszCritDesc the value of field 'lpszCritDesc'.
     */
    public void setLpszCritDesc(
            final java.lang.String lpszCritDesc) {
        this._lpszCritDesc = lpszCritDesc;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final GBRCRITTypeType type) {
        // Null is accepted and replaces the "IF" default.
        this._type = type;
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
     * GBRCRIT
     */
    public static GBRCRIT unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, which is what makes this cast hold.
        return (GBRCRIT) org.exolab.castor.xml.Unmarshaller.unmarshal(GBRCRIT.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call, so no state is kept between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
