package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAEditControl.
 */
@SuppressWarnings("serial")
public class FDAEditControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long assocDescId;

    /**
     * keeps track of state for field: assocDescId
     */
    private boolean _hasassocDescId;

    /**
     * Reference-typed, with no _has flag. Null means not set.
     */
    private CompareStyleType compareStyle;

    /**
     * This controlType belongs to FDAEditControl alone. Its type differs from the field of the
     * same name in FDAControl.
     */
    private FDAEditControlControlTypeType controlType = FDAEditControlControlTypeType.fromValue("EDIT");


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAEditControl() {
        super();
        // The constructor assigns EDIT again, after the field initializer has already set it. So a
        // new instance always reports EDIT until setControlType changes it.
        setControlType(FDAEditControlControlTypeType.fromValue("EDIT"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteAssocDescId(
    ) {
        // Only the presence flag is cleared. getAssocDescId still returns the last value.
        this._hasassocDescId= false;
    }

    /**
     * Returns the value of field 'assocDescId'.
     * 
     * @return the value of field 'assocDescId'.
     */
    public long getAssocDescId(
    ) {
        return this.assocDescId;
    }

    /**
     * Returns the value of field 'compareStyle'.
     * 
     * @return the value of field 'compareStyle'.
     */
    public CompareStyleType getCompareStyle(
    ) {
        return this.compareStyle;
    }

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'controlType'.
     */
    public FDAEditControlControlTypeType getControlType(
    ) {
        // Returns EDIT by default. It returns null only if setControlType(null) was called.
        return this.controlType;
    }

    /**
     * Method hasAssocDescId.
     * 
     * @return true if at least one AssocDescId has been added
     */
    public boolean hasAssocDescId(
    ) {
        return this._hasassocDescId;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
	public boolean isValid(
    ) {
        try {
            // A failed validation becomes false and its message is discarded.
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
        // Castor writes this object, with its inherited base-control fields, as XML.
        Marshaller.marshal(this, out);
    }

    @Override
	public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'assocDescId'.
     * 
     * @param assocDescId the value of field 'assocDescId'.
     */
    public void setAssocDescId(
            final long assocDescId) {
        this.assocDescId = assocDescId;
        // The flag is raised after the value is stored, so hasAssocDescId means a value is
        // present.
        this._hasassocDescId = true;
    }

    /**
     * Sets the value of field 'compareStyle'.
     * 
     * @param compareStyle the value of field 'compareStyle'.
     */
    public void setCompareStyle(
            final CompareStyleType compareStyle) {
        this.compareStyle = compareStyle;
    }

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final FDAEditControlControlTypeType controlType) {
        // Accepts null and overwrites the EDIT default.
        this.controlType = controlType;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class literal makes Castor build an FDAEditControl. The cast is needed because
        // unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl.class, reader);
    }

    @Override
	public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call. It checks both this class's fields and the inherited
        // ones.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
