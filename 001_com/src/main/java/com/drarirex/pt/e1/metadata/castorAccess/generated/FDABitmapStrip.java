package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDABitmapStrip.
 */
public class FDABitmapStrip implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int bitmapStripId;

    /**
     * keeps track of state for field: bitmapStripId
     */
    private boolean _hasbitmapStripId;

    /**
     * This field has no presence flag, so null means no file name was given.
     */
    private java.lang.String bitmapStripFileName;

    /**
     * A short holds -32768 to 32767. A caller narrowing an int must cast, and out-of-range values
     * wrap silently: 40000 becomes -25536.
     */
    private short imageCount;

    /**
     * keeps track of state for field: imageCount
     */
    private boolean _hasimageCount;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteBitmapStripId()
    {
        // Clears only the flag. getBitmapStripId still returns the old value.
        this._hasbitmapStripId= false;
    } //-- void deleteBitmapStripId() 

    public void deleteImageCount()
    {
        // Clears only the flag. getImageCount still returns the old value.
        this._hasimageCount= false;
    } //-- void deleteImageCount() 

    /**
     * Returns the value of field 'bitmapStripFileName'.
     * 
     * @return the value of field 'bitmapStripFileName'.
     */
    public java.lang.String getBitmapStripFileName()
    {
        // May be null when no file name was set.
        return this.bitmapStripFileName;
    } //-- java.lang.String getBitmapStripFileName() 

    /**
     * Returns the value of field 'bitmapStripId'.
     * 
     * @return the value of field 'bitmapStripId'.
     */
    public int getBitmapStripId()
    {
        // Reads 0 until set. Check hasBitmapStripId to tell an explicit 0 apart.
        return this.bitmapStripId;
    } //-- int getBitmapStripId() 

    /**
     * Returns the value of field 'imageCount'.
     * 
     * @return the value of field 'imageCount'.
     */
    public short getImageCount()
    {
        // Reads 0 until set. Check hasImageCount to tell an explicit 0 apart.
        return this.imageCount;
    } //-- short getImageCount() 

    /**
     * Method hasBitmapStripId.
     * 
     * @return true if at least one BitmapStripId has been added
     */
    public boolean hasBitmapStripId()
    {
        return this._hasbitmapStripId;
    } //-- boolean hasBitmapStripId() 

    /**
     * Method hasImageCount.
     * 
     * @return true if at least one ImageCount has been added
     */
    public boolean hasImageCount()
    {
        return this._hasimageCount;
    } //-- boolean hasImageCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other exceptions propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'bitmapStripFileName'.
     * 
     * @param bitmapStripFileName the value of field
     * 'bitmapStripFileName'.
     */
    public void setBitmapStripFileName(java.lang.String bitmapStripFileName)
    {
        this.bitmapStripFileName = bitmapStripFileName;
    } //-- void setBitmapStripFileName(java.lang.String) 

    /**
     * Sets the value of field 'bitmapStripId'.
     * 
     * @param bitmapStripId the value of field 'bitmapStripId'.
     */
    public void setBitmapStripId(int bitmapStripId)
    {
        this.bitmapStripId = bitmapStripId;
        this._hasbitmapStripId = true;
    } //-- void setBitmapStripId(int) 

    /**
     * Sets the value of field 'imageCount'.
     * 
     * @param imageCount the value of field 'imageCount'.
     */
    public void setImageCount(short imageCount)
    {
        this.imageCount = imageCount;
        this._hasimageCount = true;
    } //-- void setImageCount(short) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor what to build, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A fresh Validator is used per call.
        validator.validate(this);
    } //-- void validate() 

}
