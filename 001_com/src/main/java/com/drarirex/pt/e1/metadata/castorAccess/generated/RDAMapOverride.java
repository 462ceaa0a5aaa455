package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAMapOverride.
 * 
 */
@SuppressWarnings("serial")
public class RDAMapOverride implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Section id of the Form owner
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * ID of object being referenced
     */
    private long objectID;

    /**
     * keeps track of state for field: objectID
     */
    private boolean _hasobjectID;

    /**
     * target object ID when there are multiple targets
     */
    private long sequenceID;

    /**
     * keeps track of state for field: sequenceID
     */
    private boolean _hassequenceID;

    /**
     * overrideFlags behaves like the IDs: 0 until set, with presence kept in _hasoverrideFlags.
     */
    private long overrideFlags;

    /**
     * keeps track of state for field: overrideFlags
     */
    private boolean _hasoverrideFlags;

    /**
     * DD overriding attributes flags
     */
    private DdOverrides ddOverrides;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAMapOverride() {
        // Every _has flag starts false and ddOverrides starts null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteObjectID
     * 
     */
    public void deleteObjectID()
    {
        // Only the presence flag is cleared; getObjectID() still returns the last stored value.
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    /**
     * Method deleteOverrideFlags
     * 
     */
    public void deleteOverrideFlags()
    {
        // The old flag bits stay in overrideFlags; check hasOverrideFlags() before using them.
        this._hasoverrideFlags= false;
    } //-- void deleteOverrideFlags() 

    /**
     * Method deleteSectionID
     * 
     */
    public void deleteSectionID()
    {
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
     * Returns the value of field 'ddOverrides'. The field
     * 'ddOverrides' has the following description: DD overriding
     * attributes flags
     * 
     * @return DdOverrides
     * @return   the value of field 'ddOverrides'.
     */
    public DdOverrides getDdOverrides()
    {
        return this.ddOverrides;
    } //-- DdOverrides getDdOverrides() 

    /**
     * Returns the value of field 'objectID'. The field 'objectID'
     * has the following description: ID of object being
     * referenced
     * 
     * @return long
     * @return   the value of field 'objectID'.
     */
    public long getObjectID()
    {
        return this.objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'overrideFlags'.
     * 
     * @return long
     * @return   the value of field 'overrideFlags'.
     */
    public long getOverrideFlags()
    {
        // Returns 0 when never set, which reads the same as "no flags"; hasOverrideFlags() tells
        // the two apart.
        return this.overrideFlags;
    } //-- long getOverrideFlags() 

    /**
     * Returns the value of field 'sectionID'. The field
     * 'sectionID' has the following description: Section id of
     * the Form owner
     * 
     * @return long
     * @return   the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'sequenceID'. The field
     * 'sequenceID' has the following description: target object
     * ID when there are multiple targets
     * 
     * @return long
     * @return   the value of field 'sequenceID'.
     */
    public long getSequenceID()
    {
        return this.sequenceID;
    } //-- long getSequenceID() 

    /**
     * Method hasObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasOverrideFlags
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasOverrideFlags()
    {
        return this._hasoverrideFlags;
    } //-- boolean hasOverrideFlags() 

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
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // A failed check returns false instead of throwing.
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
     * Sets the value of field 'ddOverrides'. The field
     * 'ddOverrides' has the following description: DD overriding
     * attributes flags
     * 
     * @param ddOverrides
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(DdOverrides ddOverrides)
    {
        // No null check; null removes the DD override block.
        this.ddOverrides = ddOverrides;
    } //-- void setDdOverrides(DdOverrides) 

    /**
     * Sets the value of field 'objectID'. The field 'objectID' has
     * the following description: ID of object being referenced
     * 
     * @param objectID
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this.objectID = objectID;
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'overrideFlags'.
     * 
     * @param overrideFlags
     * @param overrideFlags the value of field 'overrideFlags'.
     */
    public void setOverrideFlags(long overrideFlags)
    {
        this.overrideFlags = overrideFlags;
        // Any flag value, 0 included, marks the field present.
        this._hasoverrideFlags = true;
    } //-- void setOverrideFlags(long) 

    /**
     * Sets the value of field 'sectionID'. The field 'sectionID'
     * has the following description: Section id of the Form owner
     * 
     * @param sectionID
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'sequenceID'. The field
     * 'sequenceID' has the following description: target object
     * ID when there are multiple targets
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
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return RDAMapOverride
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast is sure to hold, since the class token given is RDAMapOverride.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Each call uses a fresh Validator over the current field values.
        validator.validate(this);
    } //-- void validate() 

}
