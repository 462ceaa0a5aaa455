package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAApplication.
 */
public class FDAApplication implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long textId = 2000;

    /**
     * keeps track of state for field: textId
     */
    private boolean _hastextId;

    /**
     * nextTextId has no initializer, so it reads 0 until set. hasNextTextId is the only way to
     * tell an explicit 0 apart from a value never set.
     */
    private long nextTextId;

    /**
     * keeps track of state for field: nextTextId
     */
    private boolean _hasnextTextId;

    /**
     * This field has no presence flag, so null stands for an absent template.
     */
    private java.lang.String processingOptionTemplate;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteNextTextId()
    {
        // Only the flag is cleared. getNextTextId still returns the last value set.
        this._hasnextTextId= false;
    } //-- void deleteNextTextId() 

    /**
     * Clearing the flag leaves textId at its last value, or at 2000 if it was never set.
     */
    public void deleteTextId()
    {
        this._hastextId= false;
    } //-- void deleteTextId() 

    /**
     * Returns the value of field 'nextTextId'.
     * 
     * @return the value of field 'nextTextId'.
     */
    public long getNextTextId()
    {
        return this.nextTextId;
    } //-- long getNextTextId() 

    /**
     * Returns the value of field 'processingOptionTemplate'.
     * 
     * @return the value of field 'processingOptionTemplate'.
     */
    public java.lang.String getProcessingOptionTemplate()
    {
        return this.processingOptionTemplate;
    } //-- java.lang.String getProcessingOptionTemplate() 

    /**
     * Returns the value of field 'textId'.
     * 
     * @return the value of field 'textId'.
     */
    public long getTextId()
    {
        // On a fresh instance this returns 2000 even though hasTextId is then false.
        return this.textId;
    } //-- long getTextId() 

    /**
     * Method hasNextTextId.
     * 
     * @return true if at least one NextTextId has been added
     */
    public boolean hasNextTextId()
    {
        return this._hasnextTextId;
    } //-- boolean hasNextTextId() 

    /**
     * Method hasTextId.
     * 
     * @return true if at least one TextId has been added
     */
    public boolean hasTextId()
    {
        return this._hastextId;
    } //-- boolean hasTextId() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        // Only ValidationException is turned into false. Any other exception thrown while
        // validating reaches the caller.
        try {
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
     * Sets the value of field 'nextTextId'.
     * 
     * @param nextTextId the value of field 'nextTextId'.
     */
    public void setNextTextId(long nextTextId)
    {
        this.nextTextId = nextTextId;
        this._hasnextTextId = true;
    } //-- void setNextTextId(long) 

    /**
     * Sets the value of field 'processingOptionTemplate'.
     * 
     * @param processingOptionTemplate the value of field
     * 'processingOptionTemplate'.
     */
    public void setProcessingOptionTemplate(java.lang.String processingOptionTemplate)
    {
        this.processingOptionTemplate = processingOptionTemplate;
    } //-- void setProcessingOptionTemplate(java.lang.String) 

    /**
     * Sets the value of field 'textId'.
     * 
     * @param textId the value of field 'textId'.
     */
    public void setTextId(long textId)
    {
        this.textId = textId;
        this._hastextId = true;
    } //-- void setTextId(long) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor which type to build, which is what makes the cast to
        // this class hold.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on every call, so no validator state carries over between
        // validations.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
