package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAComObject.
 */
@SuppressWarnings("serial")
public class FDAComObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String formName;

    /**
     * Primitive fields cannot be null, so each one has a _has flag that records whether a value
     * was set. Only the setter raises the flag and only the delete method clears it.
     */
    private int automationObjectSequenceNumber;

    /**
     * keeps track of state for field: automationObjectSequenceNumber
     */
    private boolean _hasautomationObjectSequenceNumber;

    /**
     * Same value-plus-flag pairing. An unset long reads as 0, and only the flag tells it apart
     * from a stored 0.
     */
    private long activeXControlObjectID;

    /**
     * keeps track of state for field: activeXControlObjectID
     */
    private boolean _hasactiveXControlObjectID;

    /**
     * Reference fields have no _has flag. Null is the only "absent" state for them.
     */
    private FDAComObjectComObjectTypeType comObjectType;

    private java.lang.String COMClassId;

    private java.lang.String IIDCP;

    private short majorLibVersionNumber;

    /**
     * keeps track of state for field: majorLibVersionNumber
     */
    private boolean _hasmajorLibVersionNumber;

    private short minorLibVersionNumber;

    /**
     * keeps track of state for field: minorLibVersionNumber
     */
    private boolean _hasminorLibVersionNumber;

    private long flags;

    /**
     * keeps track of state for field: flags
     */
    private boolean _hasflags;

    /**
     * Both byte arrays are kept by reference. The setter stores the caller's array and the getter
     * returns that same array, so a change on either side shows up on the other.
     */
    private byte[] propertiesByteArray;

    private byte[] licenseKeyByteArray;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAComObject() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteActiveXControlObjectID(
    ) {
        // Clears only the flag. The old value stays in the field and getActiveXControlObjectID
        // still returns it.
        this._hasactiveXControlObjectID= false;
    }

    public void deleteAutomationObjectSequenceNumber(
    ) {
        // Only the flag is cleared. getAutomationObjectSequenceNumber keeps returning the last
        // value set.
        this._hasautomationObjectSequenceNumber= false;
    }

    public void deleteFlags(
    ) {
        // The flags value is left in place. Only hasFlags changes.
        this._hasflags= false;
    }

    public void deleteMajorLibVersionNumber(
    ) {
        // Resets presence only, not the stored short.
        this._hasmajorLibVersionNumber= false;
    }

    public void deleteMinorLibVersionNumber(
    ) {
        // Resets presence only, not the stored short.
        this._hasminorLibVersionNumber= false;
    }

    /**
     * Returns the value of field 'activeXControlObjectID'.
     * 
     * @return the value of field 'activeXControlObjectID'.
     */
    public long getActiveXControlObjectID(
    ) {
        // Returns 0 if the field was never set. Check hasActiveXControlObjectID to tell "unset"
        // apart from a real 0.
        return this.activeXControlObjectID;
    }

    /**
     * Returns the value of field
     * 'automationObjectSequenceNumber'.
     * 
     * @return the value of field 'automationObjectSequenceNumber'.
     */
    public int getAutomationObjectSequenceNumber(
    ) {
        return this.automationObjectSequenceNumber;
    }

    /**
     * Returns the value of field 'COMClassId'.
     * 
     * @return the value of field 'COMClassId'.
     */
    public java.lang.String getCOMClassId(
    ) {
        return this.COMClassId;
    }

    /**
     * Returns the value of field 'comObjectType'. The field
     * 'comObjectType' has the following description: COM Object
     * Type
     * 
     * @return the value of field 'comObjectType'.
     */
    public FDAComObjectComObjectTypeType getComObjectType(
    ) {
        return this.comObjectType;
    }

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'flags'.
     */
    public long getFlags(
    ) {
        return this.flags;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'formName'.
     */
    public String getFormName(
    ) {
        return this.formName;
    }

    /**
     * Returns the value of field 'IIDCP'.
     * 
     * @return the value of field 'IIDCP'.
     */
    public java.lang.String getIIDCP(
    ) {
        return this.IIDCP;
    }

    /**
     * Returns the value of field 'licenseKeyByteArray'.
     * 
     * @return the value of field 'licenseKeyByteArray'.
     */
    public byte[] getLicenseKeyByteArray(
    ) {
        // Returns the stored array itself, not a copy.
        return this.licenseKeyByteArray;
    }

    /**
     * Returns the value of field 'majorLibVersionNumber'.
     * 
     * @return the value of field 'majorLibVersionNumber'.
     */
    public short getMajorLibVersionNumber(
    ) {
        return this.majorLibVersionNumber;
    }

    /**
     * Returns the value of field 'minorLibVersionNumber'.
     * 
     * @return the value of field 'minorLibVersionNumber'.
     */
    public short getMinorLibVersionNumber(
    ) {
        return this.minorLibVersionNumber;
    }

    /**
     * Returns the value of field 'propertiesByteArray'.
     * 
     * @return the value of field 'propertiesByteArray'.
     */
    public byte[] getPropertiesByteArray(
    ) {
        // Returns the stored array itself, not a copy.
        return this.propertiesByteArray;
    }

    /**
     * Method hasActiveXControlObjectID.
     * 
     * @return true if at least one ActiveXControlObjectID has been
     * added
     */
    public boolean hasActiveXControlObjectID(
    ) {
        return this._hasactiveXControlObjectID;
    }

    /**
     * Method hasAutomationObjectSequenceNumber.
     * 
     * @return true if at least one AutomationObjectSequenceNumber has
     * been added
     */
    public boolean hasAutomationObjectSequenceNumber(
    ) {
        return this._hasautomationObjectSequenceNumber;
    }

    /**
     * Method hasFlags.
     * 
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        return this._hasflags;
    }

    /**
     * Method hasMajorLibVersionNumber.
     * 
     * @return true if at least one MajorLibVersionNumber has been
     * added
     */
    public boolean hasMajorLibVersionNumber(
    ) {
        return this._hasmajorLibVersionNumber;
    }

    /**
     * Method hasMinorLibVersionNumber.
     * 
     * @return true if at least one MinorLibVersionNumber has been
     * added
     */
    public boolean hasMinorLibVersionNumber(
    ) {
        return this._hasminorLibVersionNumber;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate signals failure by throwing. isValid turns that into false and discards the
            // exception's message, so call validate directly to find out which rule failed.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object to the writer as XML. A ValidationException can surface here
        // as well as a MarshalException.
        Marshaller.marshal(this, out);
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same as the Writer form, but emits SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'activeXControlObjectID'.
     * 
     * @param activeXControlObjectID the value of field
     * 'activeXControlObjectID'.
     */
    public void setActiveXControlObjectID(
            final long activeXControlObjectID) {
        this.activeXControlObjectID = activeXControlObjectID;
        // The flag is raised after the value is stored, so hasActiveXControlObjectID reports true
        // only once a value is in place.
        this._hasactiveXControlObjectID = true;
    }

    /**
     * Sets the value of field 'automationObjectSequenceNumber'.
     * 
     * @param automationObjectSequenceNumber the value of field
     * 'automationObjectSequenceNumber'.
     */
    public void setAutomationObjectSequenceNumber(
            final int automationObjectSequenceNumber) {
        this.automationObjectSequenceNumber = automationObjectSequenceNumber;
        this._hasautomationObjectSequenceNumber = true;
    }

    /**
     * Sets the value of field 'COMClassId'.
     * 
     * @param COMClassId the value of field 'COMClassId'.
     */
    public void setCOMClassId(
            final java.lang.String COMClassId) {
        this.COMClassId = COMClassId;
    }

    /**
     * Sets the value of field 'comObjectType'. The field
     * 'comObjectType' has the following description: COM Object
     * Type
     * 
     * @param comObjectType the value of field 'comObjectType'.
     */
    public void setComObjectType(
            final FDAComObjectComObjectTypeType comObjectType) {
        this.comObjectType = comObjectType;
    }

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        this.flags = flags;
        this._hasflags = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        this.formName = formName;
    }

    /**
     * Sets the value of field 'IIDCP'.
     * 
     * @param IIDCP the value of field 'IIDCP'.
     */
    public void setIIDCP(
            final java.lang.String IIDCP) {
        this.IIDCP = IIDCP;
    }

    /**
     * Sets the value of field 'licenseKeyByteArray'.
     * 
     * @param licenseKeyByteArray the value of field
     * 'licenseKeyByteArray'.
     */
    public void setLicenseKeyByteArray(
            final byte[] licenseKeyByteArray) {
        this.licenseKeyByteArray = licenseKeyByteArray;
    }

    /**
     * Sets the value of field 'majorLibVersionNumber'.
     * 
     * @param majorLibVersionNumber the value of field
     * 'majorLibVersionNumber'.
     */
    public void setMajorLibVersionNumber(
            final short majorLibVersionNumber) {
        this.majorLibVersionNumber = majorLibVersionNumber;
        this._hasmajorLibVersionNumber = true;
    }

    /**
     * Sets the value of field 'minorLibVersionNumber'.
     * 
     * @param minorLibVersionNumber the value of field
     * 'minorLibVersionNumber'.
     */
    public void setMinorLibVersionNumber(
            final short minorLibVersionNumber) {
        this.minorLibVersionNumber = minorLibVersionNumber;
        this._hasminorLibVersionNumber = true;
    }

    /**
     * Sets the value of field 'propertiesByteArray'.
     * 
     * @param propertiesByteArray the value of field
     * 'propertiesByteArray'.
     */
    public void setPropertiesByteArray(
            final byte[] propertiesByteArray) {
        this.propertiesByteArray = propertiesByteArray;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshaller.unmarshal returns Object, hence the cast. The class literal tells Castor
        // which type to build from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on every call, so no state carries over between validations.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
