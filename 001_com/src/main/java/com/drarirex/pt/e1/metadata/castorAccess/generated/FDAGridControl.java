/*
 * Describes a grid control as an FDAControlBase subclass with Castor XML marshalling,
 * unmarshalling and validation. It adds a business view name, a control type preset to GRID, and
 * three optional numeric properties. Their setters raise a presence flag and their delete methods
 * lower it. The marshal, validate and isValid overrides repeat the same Castor calls on this
 * instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDAGridControl
extends FDAControlBase
implements Serializable {

      private java.lang.String businessViewName;
      /**
       * A short holds the join column count in -32768..32767; the setter also takes a short, so a
       * caller holding a wider value must narrow it first.
       */
      private short numberJoinColumns;
      private boolean _hasnumberJoinColumns;
      private int HTMLGridRowCount;
      private boolean _hasHTMLGridRowCount;
      private long alternateGridFormatTextId;
      private boolean _hasalternateGridFormatTextId;
      /**
       * Field initializers run after super() returns, so this field is still null while the
       * FDAControlBase constructor runs; from then on it holds GRID.
       */
      private FDAGridControlControlTypeType controlType =
         FDAGridControlControlTypeType.fromValue("GRID");

    public FDAGridControl()
    {
        super();
        // Stores the same GRID value the field initializer has just set, so the two must be
        // changed together if the default changes.
        setControlType(FDAGridControlControlTypeType.fromValue("GRID"));
    }

    public void deleteAlternateGridFormatTextId() {
        this._hasalternateGridFormatTextId= false;
    }
    public void deleteHTMLGridRowCount() {
        this._hasHTMLGridRowCount= false;
    }
    /**
     * Lowers only the flag; getNumberJoinColumns still returns the last count set.
     */
    public void deleteNumberJoinColumns() {
        this._hasnumberJoinColumns= false;
    }
    public long getAlternateGridFormatTextId() {
        return this.alternateGridFormatTextId;
    }
    public java.lang.String getBusinessViewName() {
        return this.businessViewName;
    }
    public FDAGridControlControlTypeType getControlType()
    {
        return this.controlType;
    }
    public int getHTMLGridRowCount() {
        return this.HTMLGridRowCount;
    }
    public short getNumberJoinColumns() {
        return this.numberJoinColumns;
    }
    public boolean hasAlternateGridFormatTextId() {
        return this._hasalternateGridFormatTextId;
    }
    public boolean hasHTMLGridRowCount() {
        return this._hasHTMLGridRowCount;
    }
    public boolean hasNumberJoinColumns() {
        return this._hasnumberJoinColumns;
    }

    /**
     * Returns false only for a ValidationException; other exceptions escape.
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

    public void setAlternateGridFormatTextId(
            final long alternateGridFormatTextId){
        this.alternateGridFormatTextId = alternateGridFormatTextId;
        this._hasalternateGridFormatTextId= true;

    }
    public void setBusinessViewName(
            final java.lang.String businessViewName){
        this.businessViewName = businessViewName;

    }
    /**
     * No flag goes with controlType, so passing null leaves it null and getControlType then
     * returns null.
     */
    public void setControlType(
            final FDAGridControlControlTypeType controlType){
        this.controlType = controlType;

    }
    public void setHTMLGridRowCount(
            final int HTMLGridRowCount){
        this.HTMLGridRowCount = HTMLGridRowCount;
        this._hasHTMLGridRowCount= true;

    }
    public void setNumberJoinColumns(
            final short numberJoinColumns){
        this.numberJoinColumns = numberJoinColumns;
        this._hasnumberJoinColumns= true;

    }

    /**
     * Returns a new grid control read from XML, or throws MarshalException or ValidationException
     * when the input cannot be bound.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl)
            Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl.class,
                    reader);
    }


    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
