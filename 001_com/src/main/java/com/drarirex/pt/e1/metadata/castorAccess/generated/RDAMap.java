package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAMap.
 * 
 */
@SuppressWarnings("serial")
public class RDAMap implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * Each primitive ID field pairs with a _has flag, because a long cannot be null and 0 is a
     * legal value; the flag alone tells "set" apart from "absent".
     */
    private long sourceSectionID;

    /**
     * keeps track of state for field: sourceSectionID
     */
    private boolean _hassourceSectionID;

    /**
     * Like the other IDs, this holds 0 until set, and a getter returns that 0 even when
     * hasTargetObjectID() is false.
     */
    private long targetObjectID;

    /**
     * keeps track of state for field: targetObjectID
     */
    private boolean _hastargetObjectID;

    private long sourceObjectID;

    /**
     * keeps track of state for field: sourceObjectID
     */
    private boolean _hassourceObjectID;

    /**
     * Reading sequenceID before setSequenceID returns 0, so callers must check hasSequenceID()
     * first.
     */
    private long sequenceID;

    /**
     * keeps track of state for field: sequenceID
     */
    private boolean _hassequenceID;

    /**
     * Starts false, yet _hasderived stays false until setDerived runs, so an unset map still
     * reports hasDerived() as false.
     */
    private boolean derived = false;

    /**
     * keeps track of state for field: derived
     */
    private boolean _hasderived;

    /**
     * Target of the map: either a JDEDB target or a flat file
     */
    private RDAMapChoice RDAMapChoice;

    /**
     * field for RDA DB Reference
     */
    private RDASourceDBRef RDASourceDBRef;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAMap() {
        // Leaves every _has flag false and both object references null; a fresh map holds no
        // fields until setters run.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteDerived
     * 
     */
    public void deleteDerived()
    {
        // Clears only the flag; the old value of derived stays in the field and getDerived() still
        // returns it.
        this._hasderived= false;
    } //-- void deleteDerived() 

    /**
     * Method deleteSectionID
     * 
     */
    public void deleteSectionID()
    {
        // The stored sectionID is kept; only hasSectionID() changes, so callers must test it
        // before trusting getSectionID().
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Method deleteSequenceID
     * 
     */
    public void deleteSequenceID()
    {
        this._hassequenceID= false;
    } //-- void deleteSequenceID() 

    /**
     * Method deleteSourceObjectID
     * 
     */
    public void deleteSourceObjectID()
    {
        this._hassourceObjectID= false;
    } //-- void deleteSourceObjectID() 

    /**
     * Method deleteSourceSectionID
     * 
     */
    public void deleteSourceSectionID()
    {
        this._hassourceSectionID= false;
    } //-- void deleteSourceSectionID() 

    /**
     * Method deleteTargetObjectID
     * 
     */
    public void deleteTargetObjectID()
    {
        this._hastargetObjectID= false;
    } //-- void deleteTargetObjectID() 

    /**
     * Returns the value of field 'derived'.
     * 
     * @return boolean
     * @return   the value of field 'derived'.
     */
    public boolean getDerived()
    {
        // Returns the stored value whether or not hasDerived() is true; isDerived() returns the
        // same field.
        return this.derived;
    } //-- boolean getDerived() 

    /**
     * Returns the value of field 'RDAMapChoice'.
     * 
     * @return RDAMapChoice
     * @return   the value of field 'RDAMapChoice'.
     */
    public RDAMapChoice getRDAMapChoice()
    {
        // May be null when no target has been set.
        return this.RDAMapChoice;
    } //-- RDAMapChoice getRDAMapChoice() 

    /**
     * Returns the value of field 'RDASourceDBRef'. The field
     * 'RDASourceDBRef' has the following description: field for
     * RDA DB Reference
     * 
     * @return RDASourceDBRef
     * @return   the value of field 'RDASourceDBRef'.
     */
    public RDASourceDBRef getRDASourceDBRef()
    {
        return this.RDASourceDBRef;
    } //-- RDASourceDBRef getRDASourceDBRef() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return long
     * @return   the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'sequenceID'.
     * 
     * @return long
     * @return   the value of field 'sequenceID'.
     */
    public long getSequenceID()
    {
        return this.sequenceID;
    } //-- long getSequenceID() 

    /**
     * Returns the value of field 'sourceObjectID'.
     * 
     * @return long
     * @return   the value of field 'sourceObjectID'.
     */
    public long getSourceObjectID()
    {
        return this.sourceObjectID;
    } //-- long getSourceObjectID() 

    /**
     * Returns the value of field 'sourceSectionID'.
     * 
     * @return long
     * @return   the value of field 'sourceSectionID'.
     */
    public long getSourceSectionID()
    {
        return this.sourceSectionID;
    } //-- long getSourceSectionID() 

    /**
     * Returns the value of field 'targetObjectID'.
     * 
     * @return long
     * @return   the value of field 'targetObjectID'.
     */
    public long getTargetObjectID()
    {
        return this.targetObjectID;
    } //-- long getTargetObjectID() 

    /**
     * Method hasDerived
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDerived()
    {
        return this._hasderived;
    } //-- boolean hasDerived() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method hasSequenceID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSequenceID()
    {
        return this._hassequenceID;
    } //-- boolean hasSequenceID() 

    /**
     * Method hasSourceObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSourceObjectID()
    {
        return this._hassourceObjectID;
    } //-- boolean hasSourceObjectID() 

    /**
     * Method hasSourceSectionID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSourceSectionID()
    {
        return this._hassourceSectionID;
    } //-- boolean hasSourceSectionID() 

    /**
     * Method hasTargetObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasTargetObjectID()
    {
        return this._hastargetObjectID;
    } //-- boolean hasTargetObjectID() 

    /**
     * Returns the value of field 'derived'.
     * 
     * @return boolean
     * @return   the value of field 'derived'.
     */
    public boolean isDerived()
    {
        // Same field as getDerived(); both accessors exist, so either name reads the same value.
        return this.derived;
    } //-- boolean isDerived() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Turns a ValidationException into a false result, so the cause is lost; call validate()
        // directly to see why.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor may validate before writing, which is why a ValidationException can come out of
        // marshal.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'derived'.
     * 
     * @param derived
     * @param derived the value of field 'derived'.
     */
    public void setDerived(boolean derived)
    {
        this.derived = derived;
        // The flag is set after the value, so any setter call, even with 0 or false, marks the
        // field as present.
        this._hasderived = true;
    } //-- void setDerived(boolean) 

    /**
     * Sets the value of field 'RDAMapChoice'.
     * 
     * @param RDAMapChoice
     * @param RDAMapChoice the value of field 'RDAMapChoice'.
     */
    public void setRDAMapChoice(RDAMapChoice RDAMapChoice)
    {
        // No null check: passing null clears the target choice.
        this.RDAMapChoice = RDAMapChoice;
    } //-- void setRDAMapChoice(RDAMapChoice) 

    /**
     * Sets the value of field 'RDASourceDBRef'. The field
     * 'RDASourceDBRef' has the following description: field for
     * RDA DB Reference
     * 
     * @param RDASourceDBRef
     * @param RDASourceDBRef the value of field 'RDASourceDBRef'.
     */
    public void setRDASourceDBRef(RDASourceDBRef RDASourceDBRef)
    {
        this.RDASourceDBRef = RDASourceDBRef;
    } //-- void setRDASourceDBRef(RDASourceDBRef) 

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        // Setting 0 still marks the field present, unlike leaving it unset.
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'sequenceID'.
     * 
     * @param sequenceID
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(long sequenceID)
    {
        this.sequenceID = sequenceID;
        this._hassequenceID = true;
    } //-- void setSequenceID(long) 

    /**
     * Sets the value of field 'sourceObjectID'.
     * 
     * @param sourceObjectID
     * @param sourceObjectID the value of field 'sourceObjectID'.
     */
    public void setSourceObjectID(long sourceObjectID)
    {
        this.sourceObjectID = sourceObjectID;
        this._hassourceObjectID = true;
    } //-- void setSourceObjectID(long) 

    /**
     * Sets the value of field 'sourceSectionID'.
     * 
     * @param sourceSectionID
     * @param sourceSectionID the value of field 'sourceSectionID'
     */
    public void setSourceSectionID(long sourceSectionID)
    {
        this.sourceSectionID = sourceSectionID;
        this._hassourceSectionID = true;
    } //-- void setSourceSectionID(long) 

    /**
     * Sets the value of field 'targetObjectID'.
     * 
     * @param targetObjectID
     * @param targetObjectID the value of field 'targetObjectID'.
     */
    public void setTargetObjectID(long targetObjectID)
    {
        this.targetObjectID = targetObjectID;
        this._hastargetObjectID = true;
    } //-- void setTargetObjectID(long) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return RDAMap
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast matches the class passed to the Unmarshaller, so the result is always an RDAMap
        // or an exception is thrown.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made per call, so validate() holds no state between calls.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
