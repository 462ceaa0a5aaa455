package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDABIControl.
 */
public class FDABIControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private FDAControlBaseType controlType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("BI");

    /**
     * pathText starts at 0. Its _has flag is the only way to tell an explicit 0 apart from a value
     * never set.
     */
    private long pathText;

    /**
     * keeps track of state for field: pathText
     */
    private boolean _haspathText;

    /**
     * dispTitleText also starts at 0 and relies on its own flag in the same way.
     */
    private long dispTitleText;

    /**
     * keeps track of state for field: dispTitleText
     */
    private boolean _hasdispTitleText;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDABIControl() {
        super();
        // This runs after the field initializer has already set "BI". The call dispatches to this
        // class's setControlType, so it writes the private controlType declared here.
        setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("BI"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteDispTitleText()
    {
        // Clears only the flag. getDispTitleText keeps returning the old value.
        this._hasdispTitleText= false;
    } //-- void deleteDispTitleText() 

    public void deletePathText()
    {
        // Clears only the flag. getPathText keeps returning the old value.
        this._haspathText= false;
    } //-- void deletePathText() 

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'controlType'.
     */
    public FDAControlBaseType getControlType()
    {
        // Returns this class's own controlType. It starts as "BI", but setControlType can replace
        // it.
        return this.controlType;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType getControlType() 

    /**
     * Returns the value of field 'dispTitleText'.
     * 
     * @return the value of field 'dispTitleText'.
     */
    public long getDispTitleText()
    {
        return this.dispTitleText;
    } //-- long getDispTitleText() 

    /**
     * Returns the value of field 'pathText'.
     * 
     * @return the value of field 'pathText'.
     */
    public long getPathText()
    {
        return this.pathText;
    } //-- long getPathText() 

    /**
     * Method hasDispTitleText.
     * 
     * @return true if at least one DispTitleText has been added
     */
    public boolean hasDispTitleText()
    {
        return this._hasdispTitleText;
    } //-- boolean hasDispTitleText() 

    /**
     * Method hasPathText.
     * 
     * @return true if at least one PathText has been added
     */
    public boolean hasPathText()
    {
        return this._haspathText;
    } //-- boolean hasPathText() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other exceptions propagate to the caller.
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
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(FDAControlBaseType controlType)
    {
        // Any value is stored here, including null or a type other than "BI". Nothing checks it.
        this.controlType = controlType;
    } //-- void setControlType(FDAControlBaseType) 

    /**
     * Sets the value of field 'dispTitleText'.
     * 
     * @param dispTitleText the value of field 'dispTitleText'.
     */
    public void setDispTitleText(long dispTitleText)
    {
        this.dispTitleText = dispTitleText;
        this._hasdispTitleText = true;
    } //-- void setDispTitleText(long) 

    /**
     * Sets the value of field 'pathText'.
     * 
     * @param pathText the value of field 'pathText'.
     */
    public void setPathText(long pathText)
    {
        this.pathText = pathText;
        this._haspathText = true;
    } //-- void setPathText(long) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor to build an FDABIControl, which is what makes the cast
        // hold.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A fresh Validator is used on each call, so no state is shared between validations.
        validator.validate(this);
    } //-- void validate() 

}
