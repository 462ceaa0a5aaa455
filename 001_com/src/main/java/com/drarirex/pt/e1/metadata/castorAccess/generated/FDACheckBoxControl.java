package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDACheckBoxControl.
 */
public class FDACheckBoxControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private FDAControlBaseType controlType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("CHECKBOX");

    /**
     * controlValue reads 0 until set. _hascontrolValue is the only way to tell an explicit 0 apart
     * from a value never set.
     */
    private long controlValue;

    /**
     * keeps track of state for field: controlValue
     */
    private boolean _hascontrolValue;

    /**
     * The two compare styles have no presence flag, and null means unset. They are set
     * independently, and nothing here requires both to be present.
     */
    private CompareStyleType checkedCompareStyle;

    private CompareStyleType uncheckedCompareStyle;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDACheckBoxControl() {
        super();
        // This runs after the field initializer has already set "CHECKBOX". The call dispatches to
        // this class's setter and writes the controlType declared here.
        setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType.fromValue("CHECKBOX"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteControlValue()
    {
        // Clears only the flag. getControlValue still returns the old value.
        this._hascontrolValue= false;
    } //-- void deleteControlValue() 

    /**
     * Returns the value of field 'checkedCompareStyle'.
     * 
     * @return the value of field 'checkedCompareStyle'.
     */
    public CompareStyleType getCheckedCompareStyle()
    {
        // May be null when no checked style was set.
        return this.checkedCompareStyle;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType getCheckedCompareStyle() 

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'controlType'.
     */
    public FDAControlBaseType getControlType()
    {
        // Starts as "CHECKBOX", but setControlType can replace it.
        return this.controlType;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType getControlType() 

    /**
     * Returns the value of field 'controlValue'.
     * 
     * @return the value of field 'controlValue'.
     */
    public long getControlValue()
    {
        return this.controlValue;
    } //-- long getControlValue() 

    /**
     * Returns the value of field 'uncheckedCompareStyle'.
     * 
     * @return the value of field 'uncheckedCompareStyle'.
     */
    public CompareStyleType getUncheckedCompareStyle()
    {
        // May be null when no unchecked style was set.
        return this.uncheckedCompareStyle;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType getUncheckedCompareStyle() 

    /**
     * Method hasControlValue.
     * 
     * @return true if at least one ControlValue has been added
     */
    public boolean hasControlValue()
    {
        return this._hascontrolValue;
    } //-- boolean hasControlValue() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other exceptions reach the caller.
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
     * Sets the value of field 'checkedCompareStyle'.
     * 
     * @param checkedCompareStyle the value of field
     * 'checkedCompareStyle'.
     */
    public void setCheckedCompareStyle(CompareStyleType checkedCompareStyle)
    {
        this.checkedCompareStyle = checkedCompareStyle;
    } //-- void setCheckedCompareStyle(CompareStyleType) 

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(FDAControlBaseType controlType)
    {
        // Any value is stored, including null or a type other than "CHECKBOX".
        this.controlType = controlType;
    } //-- void setControlType(FDAControlBaseType) 

    /**
     * Sets the value of field 'controlValue'.
     * 
     * @param controlValue the value of field 'controlValue'.
     */
    public void setControlValue(long controlValue)
    {
        this.controlValue = controlValue;
        this._hascontrolValue = true;
    } //-- void setControlValue(long) 

    /**
     * Sets the value of field 'uncheckedCompareStyle'.
     * 
     * @param uncheckedCompareStyle the value of field
     * 'uncheckedCompareStyle'.
     */
    public void setUncheckedCompareStyle(CompareStyleType uncheckedCompareStyle)
    {
        // Null is accepted and clears the style.
        this.uncheckedCompareStyle = uncheckedCompareStyle;
    } //-- void setUncheckedCompareStyle(CompareStyleType) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor what to build, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A new Validator is made per call, so no state carries over.
        validator.validate(this);
    } //-- void validate() 

}
