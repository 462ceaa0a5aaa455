/*
 * Stores one item of a hyper control: the form name, the control's object id, the item's sequence,
 * and display values such as bitmap, command, state, style, text and flags. Each of the twelve
 * primitive properties is paired with a presence flag. The setter raises the flag and the delete
 * method lowers it, while formName alone uses null for absent. Getters ignore the flags, so a
 * deleted or never-set property still reads as its stored value. Castor's Marshaller, Unmarshaller
 * and Validator handle the XML and checks.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDAHyperItem
implements Serializable {

      private java.lang.String formName;
      private long hyperControlObjectId;
      private boolean _hashyperControlObjectId;
      private long itemSequence;
      private boolean _hasitemSequence;
      private int bitmapStrip;
      private boolean _hasbitmapStrip;
      private int commandId;
      private boolean _hascommandId;
      private int initState;
      private boolean _hasinitState;
      private long styleFlags;
      private boolean _hasstyleFlags;
      /**
       * Explicitly false, which is also the Java default; _hasoverrideText still starts false, so
       * hasOverrideText separates an unset false from one set through setOverrideText(false).
       */
      private boolean overrideText = false;
      private boolean _hasoverrideText;
      private long objectId;
      private boolean _hasobjectId;
      private long textId;
      private boolean _hastextId;
      /**
       * A short keeps bitmapIndex within -32768..32767, and setBitmapIndex accepts only a short.
       */
      private short bitmapIndex;
      private boolean _hasbitmapIndex;
      private long cgStyle;
      private boolean _hascgStyle;
      private long flags;
      private boolean _hasflags;

    public FDAHyperItem()
    {
        super();
    }

    public void deleteBitmapIndex() {
        this._hasbitmapIndex= false;
    }
    public void deleteBitmapStrip() {
        this._hasbitmapStrip= false;
    }
    public void deleteCgStyle() {
        this._hascgStyle= false;
    }
    public void deleteCommandId() {
        this._hascommandId= false;
    }
    public void deleteFlags() {
        this._hasflags= false;
    }
    public void deleteHyperControlObjectId() {
        this._hashyperControlObjectId= false;
    }
    public void deleteInitState() {
        this._hasinitState= false;
    }
    public void deleteItemSequence() {
        this._hasitemSequence= false;
    }
    public void deleteObjectId() {
        this._hasobjectId= false;
    }
    /**
     * Only lowers the flag. For example, after setOverrideText(true) and then
     * deleteOverrideText(), hasOverrideText returns false while getOverrideText still returns
     * true.
     */
    public void deleteOverrideText() {
        this._hasoverrideText= false;
    }
    public void deleteStyleFlags() {
        this._hasstyleFlags= false;
    }
    public void deleteTextId() {
        this._hastextId= false;
    }
    public short getBitmapIndex() {
        return this.bitmapIndex;
    }
    public int getBitmapStrip() {
        return this.bitmapStrip;
    }
    public long getCgStyle() {
        return this.cgStyle;
    }
    public int getCommandId() {
        return this.commandId;
    }
    public long getFlags() {
        return this.flags;
    }
    public java.lang.String getFormName() {
        return this.formName;
    }
    public long getHyperControlObjectId() {
        return this.hyperControlObjectId;
    }
    public int getInitState() {
        return this.initState;
    }
    public long getItemSequence() {
        return this.itemSequence;
    }
    public long getObjectId() {
        return this.objectId;
    }
    /**
     * Reads the same field as isOverrideText, so both accessors always give the same answer.
     */
    public boolean getOverrideText() {
        return this.overrideText;
    }
    public long getStyleFlags() {
        return this.styleFlags;
    }
    public long getTextId() {
        return this.textId;
    }
    public boolean hasBitmapIndex() {
        return this._hasbitmapIndex;
    }
    public boolean hasBitmapStrip() {
        return this._hasbitmapStrip;
    }
    public boolean hasCgStyle() {
        return this._hascgStyle;
    }
    public boolean hasCommandId() {
        return this._hascommandId;
    }
    public boolean hasFlags() {
        return this._hasflags;
    }
    public boolean hasHyperControlObjectId() {
        return this._hashyperControlObjectId;
    }
    public boolean hasInitState() {
        return this._hasinitState;
    }
    public boolean hasItemSequence() {
        return this._hasitemSequence;
    }
    public boolean hasObjectId() {
        return this._hasobjectId;
    }
    public boolean hasOverrideText() {
        return this._hasoverrideText;
    }
    public boolean hasStyleFlags() {
        return this._hasstyleFlags;
    }
    public boolean hasTextId() {
        return this._hastextId;
    }
    public boolean isOverrideText() {
        return this.overrideText;
    }
    /**
     * Turns a ValidationException from validate into false; other exceptions propagate.
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setBitmapIndex(
            final short bitmapIndex){
        this.bitmapIndex = bitmapIndex;
        this._hasbitmapIndex= true;
    }
    public void setBitmapStrip(
            final int bitmapStrip){
        this.bitmapStrip = bitmapStrip;
        this._hasbitmapStrip= true;
    }
    public void setCgStyle(
            final long cgStyle){
        this.cgStyle = cgStyle;
        this._hascgStyle= true;
    }
    public void setCommandId(
            final int commandId){
        this.commandId = commandId;
        this._hascommandId= true;
    }
    public void setFlags(
            final long flags){
        this.flags = flags;
        this._hasflags= true;
    }
    public void setFormName(
            final java.lang.String formName){
        this.formName = formName;

    }
    public void setHyperControlObjectId(
            final long hyperControlObjectId){
        this.hyperControlObjectId = hyperControlObjectId;
        this._hashyperControlObjectId= true;

    }
    public void setInitState(
            final int initState){
        this.initState = initState;
        this._hasinitState= true;
    }
    public void setItemSequence(
            final long itemSequence){
        this.itemSequence = itemSequence;
        this._hasitemSequence= true;
    }
    public void setObjectId(
            final long objectId){
        this.objectId = objectId;
        this._hasobjectId= true;

    }
    /**
     * Raises the flag even for false, which is the only way to record an explicit false.
     */
    public void setOverrideText(
            final boolean overrideText){
        this.overrideText = overrideText;
        this._hasoverrideText= true;

    }
    public void setStyleFlags(
            final long styleFlags){
        this.styleFlags = styleFlags;
        this._hasstyleFlags= true;

    }
    public void setTextId(
            final long textId){
        this.textId = textId;
        this._hastextId= true;

    }
    /**
     * Builds a new FDAHyperItem from XML; input that cannot be bound yields MarshalException or
     * ValidationException.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem)
            Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem.class,
                    reader);
    }
    /**
     * Uses a new Castor Validator on each call and throws ValidationException when this item fails
     * a check.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
