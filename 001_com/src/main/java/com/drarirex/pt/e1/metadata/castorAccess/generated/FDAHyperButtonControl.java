/*
 * Represents a hyper button control built on FDAControlBase, with a control type preset to
 * HYPERBUTTON and one optional integer event number tracked by a presence flag. Instances are
 * written to XML through the marshal overloads, read back through the static unmarshal, and
 * checked by validate or isValid.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDAHyperButtonControl
extends FDAControlBase
implements Serializable {

      private int nextEvent;
      private boolean _hasnextEvent;
      /**
       * Typed with the shared FDAControlBaseType rather than a button-specific type. It is set to
       * HYPERBUTTON here and again in the constructor, and is null while the superclass
       * constructor runs.
       */
      private FDAControlBaseType controlType =
         FDAControlBaseType.fromValue("HYPERBUTTON");

    public FDAHyperButtonControl()
    {
        super();
        setControlType(FDAControlBaseType.fromValue("HYPERBUTTON"));
    }


    /**
     * Clears only the flag; getNextEvent keeps returning the last value set, or 0 if none was set.
     */
    public void deleteNextEvent() {
        this._hasnextEvent= false;
    }
    public FDAControlBaseType getControlType()
    {
        return this.controlType;
    }
    public int getNextEvent() {
        return this.nextEvent;
    }
    public boolean hasNextEvent() {
        return this._hasnextEvent;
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

    public void setControlType(
            final FDAControlBaseType controlType){
        this.controlType = controlType;

    }
    public void setNextEvent(
            final int nextEvent){
        this.nextEvent = nextEvent;
        this._hasnextEvent= true;

    }

    /**
     * Reads a hyper button from XML, or throws MarshalException or ValidationException when
     * binding fails.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl)
            Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl.class,
                    reader);
    }


    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
