package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class GBRASSIGN.
 */
@SuppressWarnings("serial")
public class GBRASSIGN extends GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _typeEVDT.
     */
    private EVDT _typeEVDT;

    /**
     * Field _textString.
     */
    private java.lang.String _textString;

    /**
     * Field _objTo.
     */
    private ObjTo _objTo;

    /**
     * Field _objFrom.
     */
    private ObjFrom _objFrom;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRASSIGN() {
        // super() runs the GBRRecordBase constructor first. The four fields declared here all
        // start null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'objFrom'.
     * 
     * @return the value of field 'ObjFrom'.
     */
    public ObjFrom getObjFrom(
    ) {
        // Returns the stored reference, so changes made through the returned ObjFrom affect this
        // record.
        return this._objFrom;
    }

    /**
     * Returns the value of field 'objTo'.
     * 
     * @return the value of field 'ObjTo'.
     */
    public ObjTo getObjTo(
    ) {
        return this._objTo;
    }

    /**
     * Returns the value of field 'textString'.
     * 
     * @return the value of field 'TextString'.
     */
    public java.lang.String getTextString(
    ) {
        return this._textString;
    }

    /**
     * Returns the value of field 'typeEVDT'.
     * 
     * @return the value of field 'TypeEVDT'.
     */
    public EVDT getTypeEVDT(
    ) {
        return this._typeEVDT;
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
            // validate is overridden in this class, so this call checks this class's fields
            // through that override.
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
        // Hands this whole object to the static Marshaller, which writes it to out as XML.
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
        // Same as the Writer overload, but output goes as SAX events to handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'objFrom'.
     * 
     * @param objFrom the value of field 'objFrom'.
     */
    public void setObjFrom(
            final ObjFrom objFrom) {
        // No null check. Passing null clears the reference, and the object passed in is kept by
        // reference.
        this._objFrom = objFrom;
    }

    /**
     * Sets the value of field 'objTo'.
     * 
     * @param objTo the value of field 'objTo'.
     */
    public void setObjTo(
            final ObjTo objTo) {
        this._objTo = objTo;
    }

    /**
     * Sets the value of field 'textString'.
     * 
     * @param textString the value of field 'textString'.
     */
    public void setTextString(
            final java.lang.String textString) {
        // Stored as given, with null accepted.
        this._textString = textString;
    }

    /**
     * Sets the value of field 'typeEVDT'.
     * 
     * @param typeEVDT the value of field 'typeEVDT'.
     */
    public void setTypeEVDT(
            final EVDT typeEVDT) {
        // Stored as given. Passing null clears the type.
        this._typeEVDT = typeEVDT;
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
     * GBRASSIGN
     */
    public static GBRASSIGN unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so it returns a new instance. The cast matches the class passed to the
        // Unmarshaller.
        return (GBRASSIGN) org.exolab.castor.xml.Unmarshaller.unmarshal(GBRASSIGN.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator per call, so repeated calls share no state.
        validator.validate(this);
    }

}
