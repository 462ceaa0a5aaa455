/*
 * Holds one form's settings as a bean that Castor can write to XML through a Writer or SAX
 * ContentHandler, read back with the static unmarshal, and check with validate or isValid. Each
 * primitive property pairs a value field with a boolean flag. Its setter raises the flag and its
 * delete method lowers it, so callers can tell a supplied value from the Java default. The string
 * and enum properties carry no flag and use null for absent. Getters return the stored value
 * whether or not the flag is set, so check the matching has method first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAFormFormTypeType;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDAForm
implements Serializable {


      private java.lang.String formName;
      private java.lang.String businessViewName;
      private FDAFormFormTypeType formType;
      /**
       * A primitive long cannot be null, so _haswidth records whether a width was supplied; each
       * primitive field below uses the same value-plus-flag pairing.
       */
      private long width;
      private boolean _haswidth;
      private long height;
      private boolean _hasheight;
      private long GUIStyleFlag;
      private boolean _hasGUIStyleFlag;
      private long formTitleId;
      private boolean _hasformTitleId;
      private long nextObjectId;
      private boolean _hasnextObjectId;
      /**
       * Starts at 600, but _hasformGuideHeight stays false until setFormGuideHeight runs. A new
       * form therefore returns 600 from getFormGuideHeight while hasFormGuideHeight reports false;
       * formGuideWidth behaves the same way with 800.
       */
      private int formGuideHeight = 600;
      private boolean _hasformGuideHeight;
      private int formGuideWidth = 800;
      private boolean _hasformGuideWidth;
      private long CGStyle;
      private boolean _hasCGStyle;

    public FDAForm()
     {
        super();
    }

    /**
     * Only lowers the flag; CGStyle keeps its last value, so getCGStyle still returns it. Every
     * delete method in this class works the same way.
     */
    public void deleteCGStyle() {
        this._hasCGStyle= false;
    }
    public void deleteFormGuideHeight() {
        this._hasformGuideHeight= false;
    }
    public void deleteFormGuideWidth() {
        this._hasformGuideWidth= false;
    }
    public void deleteFormTitleId() {
        this._hasformTitleId= false;
    }
    public void deleteGUIStyleFlag() {
        this._hasGUIStyleFlag= false;
    }
    public void deleteHeight() {
        this._hasheight= false;
    }
    public void deleteNextObjectId() {
        this._hasnextObjectId= false;
    }
    public void deleteWidth() {
        this._haswidth= false;
    }
    public java.lang.String getBusinessViewName() {
        return this.businessViewName;
    }
    public long getCGStyle() {
        return this.CGStyle;
    }
    public int getFormGuideHeight()
    {
        return this.formGuideHeight;
    }
    public int getFormGuideWidth()
    {
        return this.formGuideWidth;
    }
    public java.lang.String getFormName() {
        return this.formName;
    }
    public long getFormTitleId()
    {
        return this.formTitleId;
    }
    public FDAFormFormTypeType getFormType() {
        return this.formType;
    }
    public long getGUIStyleFlag()
    {
        return this.GUIStyleFlag;
    }
    public long getHeight()
    {
        return this.height;
    }
    public long getNextObjectId()
    {
        return this.nextObjectId;
    }
    public long getWidth()
    {
        return this.width;
    }
    public boolean hasCGStyle() {  
        return this._hasCGStyle;
    }
    public boolean hasFormGuideHeight() {
        return this._hasformGuideHeight;
    }
    
    public boolean hasFormGuideWidth() {
        return this._hasformGuideWidth;
    }
    public boolean hasFormTitleId()
    {
        return this._hasformTitleId;
    }
    public boolean hasGUIStyleFlag()
    {
        return this._hasGUIStyleFlag;
    }
    public boolean hasHeight() {
        return this._hasheight;
    }
    public boolean hasNextObjectId()
    {
        return this._hasnextObjectId;
    }
    public boolean hasWidth() {
        return this._haswidth;
    }
    
    /**
     * Runs validate and turns a ValidationException into false; any other exception still
     * propagates to the caller.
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

    
    /**
     * Castor's Marshaller writes this object as XML to the writer; callers must handle both
     * MarshalException and ValidationException.
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {        
        Marshaller.marshal(this, out);
    }

    
    /**
     * Same as the Writer overload, but it emits SAX events to the handler and may also throw
     * IOException.
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {        
        Marshaller.marshal(this, handler);
    }

    public void setBusinessViewName(final java.lang.String businessViewName)
    {
        this.businessViewName = businessViewName;
    }
    /**
     * Stores the value and raises the flag, even when the value equals the current one, so the
     * property counts as present from then on.
     */
    public void setCGStyle(final long CGStyle)
    {
        this.CGStyle = CGStyle;
        this._hasCGStyle= true;
    }
    public void setFormGuideHeight(final int formGuideHeight)
    {
        this.formGuideHeight = formGuideHeight;
        this._hasformGuideHeight= true;
    }
    public void setFormGuideWidth(final int formGuideWidth)
    {
        this.formGuideWidth = formGuideWidth;
        this._hasformGuideWidth= true;
    }
    public void setFormName(final java.lang.String formName)
    {
        this.formName = formName;
    }
    public void setFormTitleId(final long formTitleId)
    {
        this.formTitleId = formTitleId;
        this._hasformTitleId = true;
    }
    public void setFormType(
            final FDAFormFormTypeType formType)
    {
        this.formType = formType;
    }
    public void setGUIStyleFlag(final long GUIStyleFlag)
    {
        this.GUIStyleFlag = GUIStyleFlag;
        this._hasGUIStyleFlag = true;
    }
    public void setHeight(final long height)
    {
        this.height = height;
        this._hasheight = true;
    }
    public void setNextObjectId(final long nextObjectId)
    {
        this.nextObjectId = nextObjectId;
        this._hasnextObjectId = true;
    }
    public void setWidth(final long width)
    {
        this.width = width;
        this._haswidth = true;
    }
    
    /**
     * Builds a new FDAForm from the XML read off the reader; the cast holds because Castor is
     * asked for exactly this class.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm.class, reader);
    }

    
    /**
     * Creates a fresh Castor Validator on each call, so no validation state carries between calls,
     * and throws ValidationException when a check on this object fails.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
