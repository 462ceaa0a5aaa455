package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;

/**
 * An options record of three boolean switches, each with its own presence marker, so "false" and
 * "not given" stay apart.
 */
public class GBROPTIONS extends GBRRecordBase implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private boolean _dwGBROPT_HTMLPOST;

    private boolean _hasdwGBROPT_HTMLPOST;

    private boolean _dwGBROPT_REPEAT;

    private boolean _hasdwGBROPT_REPEAT;

    private boolean _bDisable;

    private boolean _hasbDisable;


    //----------------/
    //- Constructors -/
    //----------------/

    public GBROPTIONS() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS()


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteBDisable()
    {
        // Only the marker is cleared. The old value stays readable through getBDisable and
        // isBDisable.
        this._hasbDisable= false;
    } //-- void deleteBDisable() 

    public void deleteDwGBROPT_HTMLPOST()
    {
        // Only the marker is cleared. The old value stays readable through both getters.
        this._hasdwGBROPT_HTMLPOST= false;
    } //-- void deleteDwGBROPT_HTMLPOST() 

    public void deleteDwGBROPT_REPEAT()
    {
        // Only the marker is cleared. The old value stays readable through both getters.
        this._hasdwGBROPT_REPEAT= false;
    } //-- void deleteDwGBROPT_REPEAT() 

    /**
     * Returns the value of field 'bDisable'.
     * 
     * @return boolean
     * @return the value of field 'bDisable'.
     */
    public boolean getBDisable()
    {
        return this._bDisable;
    } //-- boolean getBDisable() 

    /**
     * Returns the value of field 'dwGBROPT_HTMLPOST'.
     * 
     * @return boolean
     * @return the value of field 'dwGBROPT_HTMLPOST'.
     */
    public boolean getDwGBROPT_HTMLPOST()
    {
        return this._dwGBROPT_HTMLPOST;
    } //-- boolean getDwGBROPT_HTMLPOST() 

    /**
     * Returns the value of field 'dwGBROPT_REPEAT'.
     * 
     * @return boolean
     * @return the value of field 'dwGBROPT_REPEAT'.
     */
    public boolean getDwGBROPT_REPEAT()
    {
        return this._dwGBROPT_REPEAT;
    } //-- boolean getDwGBROPT_REPEAT() 

    /**
     * Method hasBDisable
     * 
     * @return boolean
     */
    public boolean hasBDisable()
    {
        return this._hasbDisable;
    } //-- boolean hasBDisable() 

    /**
     * Method hasDwGBROPT_HTMLPOST
     * 
     * @return boolean
     */
    public boolean hasDwGBROPT_HTMLPOST()
    {
        return this._hasdwGBROPT_HTMLPOST;
    } //-- boolean hasDwGBROPT_HTMLPOST() 

    /**
     * Method hasDwGBROPT_REPEAT
     * 
     * @return boolean
     */
    public boolean hasDwGBROPT_REPEAT()
    {
        return this._hasdwGBROPT_REPEAT;
    } //-- boolean hasDwGBROPT_REPEAT() 

    /**
     * Returns the value of field 'bDisable'.
     * 
     * @return boolean
     * @return the value of field 'bDisable'.
     */
    public boolean isBDisable()
    {
        // Returns the same field as getBDisable; both getters exist.
        return this._bDisable;
    } //-- boolean isBDisable() 

    /**
     * Returns the value of field 'dwGBROPT_HTMLPOST'.
     * 
     * @return boolean
     * @return the value of field 'dwGBROPT_HTMLPOST'.
     */
    public boolean isDwGBROPT_HTMLPOST()
    {
        // Returns the same field as getDwGBROPT_HTMLPOST.
        return this._dwGBROPT_HTMLPOST;
    } //-- boolean isDwGBROPT_HTMLPOST() 

    /**
     * Returns the value of field 'dwGBROPT_REPEAT'.
     * 
     * @return boolean
     * @return the value of field 'dwGBROPT_REPEAT'.
     */
    public boolean isDwGBROPT_REPEAT()
    {
        // Returns the same field as getDwGBROPT_REPEAT.
        return this._dwGBROPT_REPEAT;
    } //-- boolean isDwGBROPT_REPEAT() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false, without details.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'bDisable'.
     * 
     * @param bDisable the value of field 'bDisable'.
     */
    public void setBDisable(boolean bDisable)
    {
        this._bDisable = bDisable;
        // Setting this makes hasBDisable true even when the value set is false.
        this._hasbDisable = true;
    } //-- void setBDisable(boolean) 

    /**
     * Sets the value of field 'dwGBROPT_HTMLPOST'.
     * 
     * @param dwGBROPT_HTMLPOST the value of field
     * 'dwGBROPT_HTMLPOST'.
     */
    public void setDwGBROPT_HTMLPOST(boolean dwGBROPT_HTMLPOST)
    {
        this._dwGBROPT_HTMLPOST = dwGBROPT_HTMLPOST;
        // Setting this makes the option count as given even for false.
        this._hasdwGBROPT_HTMLPOST = true;
    } //-- void setDwGBROPT_HTMLPOST(boolean) 

    /**
     * Sets the value of field 'dwGBROPT_REPEAT'.
     * 
     * @param dwGBROPT_REPEAT the value of field 'dwGBROPT_REPEAT'
     */
    public void setDwGBROPT_REPEAT(boolean dwGBROPT_REPEAT)
    {
        this._dwGBROPT_REPEAT = dwGBROPT_REPEAT;
        // Setting this makes the option count as given even for false.
        this._hasdwGBROPT_REPEAT = true;
    } //-- void setDwGBROPT_REPEAT(boolean) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object built from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator runs on each call.
        validator.validate(this);
    } //-- void validate() 

}
