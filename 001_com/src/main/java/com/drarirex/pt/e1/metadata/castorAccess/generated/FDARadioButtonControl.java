/*
 * Models a radio button control as an FDAControlBase subclass with a compare style, a control type
 * preset to RADIOBUTTON, and an optional long control value with a presence flag. It marshals to
 * XML through a Writer or SAX handler, unmarshals from a Reader, and validates with Castor's
 * Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDARadioButtonControl
extends FDAControlBase
implements Serializable {

      private CompareStyleType compareStyle;
      /**
       * Initialized after super() returns, so it is null during the superclass constructor; it is
       * then set to RADIOBUTTON again in this constructor.
       */
      private FDAControlBaseType controlType =
         FDAControlBaseType.fromValue("RADIOBUTTON");
      private long controlValue;
      private boolean _hascontrolValue;

    public FDARadioButtonControl()
    {
        super();
        // Repeats the value from the field initializer, so both must change together if the
        // default changes.
        setControlType(FDAControlBaseType.fromValue("RADIOBUTTON"));
    }

    /**
     * Lowers only the flag; getControlValue still returns the last value, or 0 if it was never
     * set.
     */
    public void deleteControlValue() {
        this._hascontrolValue= false;
    }
    public CompareStyleType getCompareStyle() {
        return this.compareStyle;
    }
    public FDAControlBaseType getControlType()
    {
        return this.controlType;
    }
    public long getControlValue() {
        return this.controlValue;
    }
    public boolean hasControlValue() {
        return this._hascontrolValue;
    }


    /**
     * Returns false on a ValidationException and true otherwise.
     */
    @Override
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }


    @Override
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * compareStyle has no flag, so null means no compare style was given.
     */
    public void setCompareStyle(
            final CompareStyleType compareStyle){
        this.compareStyle = compareStyle;

    }
    public void setControlType(
            final FDAControlBaseType controlType){
        this.controlType = controlType;

    }
    public void setControlValue(
            final long controlValue){
        this.controlValue = controlValue;
        this._hascontrolValue= true;

    }
    /**
     * Reads a radio button from XML, or throws MarshalException or ValidationException when
     * binding fails.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl)
            Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl.class,
                    reader);
    }

    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
