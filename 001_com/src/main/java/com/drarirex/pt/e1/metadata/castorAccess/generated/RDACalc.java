package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDACalcCalcTypeType;

/**
 * Class RDACalc.
 */
@SuppressWarnings("serial")
public class RDACalc implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _calcType.
     */
    private RDACalcCalcTypeType _calcType;

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of state for field: _sectionID
     */
    private boolean _has_sectionID;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of state for field: _objectID
     */
    private boolean _has_objectID;

    /**
     * Field _eventID.
     */
    private int _eventID;

    /**
     * Keeps track of state for field: _eventID
     */
    private boolean _has_eventID;

    /**
     * Field _sequenceID.
     */
    private long _sequenceID;

    /**
     * Keeps track of state for field: _sequenceID
     */
    private boolean _has_sequenceID;

    /**
     * Field _DSOBJExpression.
     */
    private DSOBJExpression _DSOBJExpression;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACalc() {
        // The numeric fields start at 0 and every has-flag starts false. A getter returning 0
        // means nothing on its own, so check the matching has-method.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteEventID(
    ) {
        // Only the flag is cleared. The old value stays, so getEventID still returns it.
        this._has_eventID= false;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Clears presence only. getObjectID keeps returning the previous value.
        this._has_objectID= false;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // Clears presence only. The stored sectionID value is not reset.
        this._has_sectionID= false;
    }

    /**
     */
    public void deleteSequenceID(
    ) {
        // Clears presence only. getSequenceID still returns the last value set.
        this._has_sequenceID= false;
    }

    /**
     * Returns the value of field 'calcType'.
     * 
     * @return the value of field 'CalcType'.
     */
    public RDACalcCalcTypeType getCalcType(
    ) {
        return this._calcType;
    }

    /**
     * Returns the value of field 'DSOBJExpression'.
     * 
     * @return the value of field 'DSOBJExpression'.
     */
    public DSOBJExpression getDSOBJExpression(
    ) {
        return this._DSOBJExpression;
    }

    /**
     * Returns the value of field 'eventID'.
     * 
     * @return the value of field 'EventID'.
     */
    public int getEventID(
    ) {
        // Returns the stored value even when hasEventID is false. Before any set this is 0.
        return this._eventID;
    }

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return the value of field 'ObjectID'.
     */
    public long getObjectID(
    ) {
        // Returns 0 until set, and the last value after deleteObjectID. Check hasObjectID first.
        return this._objectID;
    }

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        return this._sectionID;
    }

    /**
     * Returns the value of field 'sequenceID'.
     * 
     * @return the value of field 'SequenceID'.
     */
    public long getSequenceID(
    ) {
        return this._sequenceID;
    }

    /**
     * Method hasEventID.
     * 
     * @return true if at least one EventID has been added
     */
    public boolean hasEventID(
    ) {
        // True from the last setEventID until deleteEventID. A single value is held, not a count.
        return this._has_eventID;
    }

    /**
     * Method hasObjectID.
     * 
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        return this._has_objectID;
    }

    /**
     * Method hasSectionID.
     * 
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        return this._has_sectionID;
    }

    /**
     * Method hasSequenceID.
     * 
     * @return true if at least one SequenceID has been added
     */
    public boolean hasSequenceID(
    ) {
        return this._has_sequenceID;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException gives false. Other runtime exceptions from validate still
            // propagate.
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor uses the has-flags to tell an unset ID from a real 0. ValidationException is
        // declared, so an invalid object can fail here.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'calcType'.
     * 
     * @param calcType the value of field 'calcType'.
     */
    public void setCalcType(
            final RDACalcCalcTypeType calcType) {
        this._calcType = calcType;
    }

    /**
     * Sets the value of field 'DSOBJExpression'.
     * 
     * @param DSOBJExpression the value of field 'DSOBJExpression'.
     */
    public void setDSOBJExpression(
            final DSOBJExpression DSOBJExpression) {
        this._DSOBJExpression = DSOBJExpression;
    }

    /**
     * Sets the value of field 'eventID'.
     * 
     * @param eventID the value of field 'eventID'.
     */
    public void setEventID(
            final int eventID) {
        // eventID is an int, while the other three IDs are long.
        this._eventID = eventID;
        // The flag is set even for 0, so setEventID(0) counts as present.
        this._has_eventID = true;
    }

    /**
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        this._objectID = objectID;
        // Marks objectID as present whatever its value, including 0 or a negative number.
        this._has_objectID = true;
    }

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        this._sectionID = sectionID;
        // Presence is recorded together with the value. Only deleteSectionID clears it.
        this._has_sectionID = true;
    }

    /**
     * Sets the value of field 'sequenceID'.
     * 
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(
            final long sequenceID) {
        this._sequenceID = sequenceID;
        // After this, hasSequenceID is true until deleteSequenceID is called.
        this._has_sequenceID = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * RDACalc
     */
    public static RDACalc unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because RDACalc.class is passed to the unmarshaller.
        return (RDACalc) org.exolab.castor.xml.Unmarshaller.unmarshal(RDACalc.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation sees the current has-flags, so IDs that were deleted count as absent.
        validator.validate(this);
    }

}
