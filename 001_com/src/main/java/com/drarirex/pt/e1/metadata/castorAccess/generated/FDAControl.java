package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAControl.
 */
@SuppressWarnings("serial")
public class FDAControl extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private FDAControlBaseType controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAControl() {
        // All layout, flag and id fields come from FDAControlBase. This class adds only its own
        // controlType.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'controlType'.
     */
    public FDAControlBaseType getControlType(
    ) {
        // Null until setControlType is called. Unlike FDAEditControl, this class assigns no
        // default.
        return this.controlType;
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
            // Same pattern as the base class: any ValidationException becomes false and its detail
            // is lost.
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
        // Castor is given this instance, so the fields added here are written along with the
        // inherited ones.
        Marshaller.marshal(this, out);
    }

    @Override
	public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final FDAControlBaseType controlType) {
        this.controlType = controlType;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class literal selects FDAControl rather than the base type, so the result can be
        // cast safely.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl.class, reader);
    }

    @Override
	public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Validates the whole object, including the inherited fields.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
