package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDABitmapControl.
 */
public class FDABitmapControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private FDAControlBaseType controlType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("BITMAP");

    /**
     * Held as a long, not a string. It reads 0 until set, and _hasbitmapFileName records whether
     * it was set.
     */
    private long bitmapFileName;

    /**
     * keeps track of state for field: bitmapFileName
     */
    private boolean _hasbitmapFileName;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDABitmapControl() {
        super();
        // Runs after the field initializer has already set "BITMAP". The call dispatches to this
        // class's setter and writes the controlType declared here.
        setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("BITMAP"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteBitmapFileName()
    {
        // Clears only the flag. getBitmapFileName still returns the old value.
        this._hasbitmapFileName= false;
    } //-- void deleteBitmapFileName() 

    /**
     * Returns the value of field 'bitmapFileName'.
     * 
     * @return the value of field 'bitmapFileName'.
     */
    public long getBitmapFileName()
    {
        return this.bitmapFileName;
    } //-- long getBitmapFileName() 

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'controlType'.
     */
    public FDAControlBaseType getControlType()
    {
        // Starts as "BITMAP", but setControlType can replace it with any value, including null.
        return this.controlType;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType getControlType() 

    /**
     * Method hasBitmapFileName.
     * 
     * @return true if at least one BitmapFileName has been added
     */
    public boolean hasBitmapFileName()
    {
        return this._hasbitmapFileName;
    } //-- boolean hasBitmapFileName() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is mapped to false. Other exceptions reach the caller.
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
     * Sets the value of field 'bitmapFileName'.
     * 
     * @param bitmapFileName the value of field 'bitmapFileName'.
     */
    public void setBitmapFileName(long bitmapFileName)
    {
        this.bitmapFileName = bitmapFileName;
        this._hasbitmapFileName = true;
    } //-- void setBitmapFileName(long) 

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(FDAControlBaseType controlType)
    {
        // Nothing checks that the value stays "BITMAP", and null is accepted.
        this.controlType = controlType;
    } //-- void setControlType(FDAControlBaseType) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor what to build, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A new Validator is used per call.
        validator.validate(this);
    } //-- void validate() 

}
