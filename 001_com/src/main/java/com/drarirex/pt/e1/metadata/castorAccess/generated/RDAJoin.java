package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAJoin.
 * 
 */
public class RDAJoin implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field sectionID
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * Field objectID
     */
    private long objectID;

    /**
     * keeps track of state for field: objectID
     */
    private boolean _hasobjectID;

    /**
     * Field parentDerived
     */
    private boolean parentDerived = false;

    /**
     * keeps track of state for field: parentDerived
     */
    private boolean _hasparentDerived;

    /**
     * Field parentObjectID
     */
    private long parentObjectID;

    /**
     * keeps track of state for field: parentObjectID
     */
    private boolean _hasparentObjectID;

    /**
     * Field RDAChildDBRef
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef RDAChildDBRef;

    /**
     * Field RDAParentDBRef
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef RDAParentDBRef;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAJoin() {
        // Both DBRef fields start null; nothing here builds them.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteObjectID
     * 
     * 
     * 
     */
    public void deleteObjectID()
    {
        // objectID keeps its value; note it defaults to 0 here, unlike RDADest where it defaults
        // to 1.
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    /**
     * Method deleteParentDerived
     * 
     * 
     * 
     */
    public void deleteParentDerived()
    {
        // parentDerived keeps its value, false by default; only the presence flag is cleared.
        this._hasparentDerived= false;
    } //-- void deleteParentDerived() 

    /**
     * Method deleteParentObjectID
     * 
     * 
     * 
     */
    public void deleteParentObjectID()
    {
        // parentObjectID keeps its value; only the presence flag is cleared.
        this._hasparentObjectID= false;
    } //-- void deleteParentObjectID() 

    /**
     * Method deleteSectionID
     * 
     * 
     * 
     */
    public void deleteSectionID()
    {
        // sectionID keeps its value; only the presence flag is cleared.
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        return this.objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'parentDerived'.
     * 
     * @return the value of field 'parentDerived'.
     */
    public boolean getParentDerived()
    {
        // Same value as isParentDerived; both getters read the same field.
        return this.parentDerived;
    } //-- boolean getParentDerived() 

    /**
     * Returns the value of field 'parentObjectID'.
     * 
     * @return the value of field 'parentObjectID'.
     */
    public long getParentObjectID()
    {
        return this.parentObjectID;
    } //-- long getParentObjectID() 

    /**
     * Returns the value of field 'RDAChildDBRef'.
     * 
     * @return the value of field 'RDAChildDBRef'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef getRDAChildDBRef()
    {
        // May be null; neither DBRef field has a has-flag.
        return this.RDAChildDBRef;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef getRDAChildDBRef() 

    /**
     * Returns the value of field 'RDAParentDBRef'.
     * 
     * @return the value of field 'RDAParentDBRef'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef getRDAParentDBRef()
    {
        return this.RDAParentDBRef;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef getRDAParentDBRef() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Method hasObjectID
     * 
     * 
     * 
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasParentDerived
     * 
     * 
     * 
     * @return true if at least one ParentDerived has been added
     */
    public boolean hasParentDerived()
    {
        return this._hasparentDerived;
    } //-- boolean hasParentDerived() 

    /**
     * Method hasParentObjectID
     * 
     * 
     * 
     * @return true if at least one ParentObjectID has been added
     */
    public boolean hasParentObjectID()
    {
        return this._hasparentObjectID;
    } //-- boolean hasParentObjectID() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Returns the value of field 'parentDerived'.
     * 
     * @return the value of field 'parentDerived'.
     */
    public boolean isParentDerived()
    {
        // Same value as getParentDerived; both getters read the same field.
        return this.parentDerived;
    } //-- boolean isParentDerived() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is mapped to false.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this.objectID = objectID;
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'parentDerived'.
     * 
     * @param parentDerived the value of field 'parentDerived'.
     */
    public void setParentDerived(boolean parentDerived)
    {
        this.parentDerived = parentDerived;
        // Marks the flag present even when false is set, so false set explicitly differs from
        // never set.
        this._hasparentDerived = true;
    } //-- void setParentDerived(boolean) 

    /**
     * Sets the value of field 'parentObjectID'.
     * 
     * @param parentObjectID the value of field 'parentObjectID'.
     */
    public void setParentObjectID(long parentObjectID)
    {
        this.parentObjectID = parentObjectID;
        // Marks parentObjectID present even when the value is 0.
        this._hasparentObjectID = true;
    } //-- void setParentObjectID(long) 

    /**
     * Sets the value of field 'RDAChildDBRef'.
     * 
     * @param RDAChildDBRef the value of field 'RDAChildDBRef'.
     */
    public void setRDAChildDBRef(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef RDAChildDBRef)
    {
        // No has-flag; null clears the child reference.
        this.RDAChildDBRef = RDAChildDBRef;
    } //-- void setRDAChildDBRef(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef) 

    /**
     * Sets the value of field 'RDAParentDBRef'.
     * 
     * @param RDAParentDBRef the value of field 'RDAParentDBRef'.
     */
    public void setRDAParentDBRef(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef RDAParentDBRef)
    {
        // No has-flag; null clears the parent reference.
        this.RDAParentDBRef = RDAParentDBRef;
    } //-- void setRDAParentDBRef(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef) 

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because RDAJoin.class is the class passed to Castor.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
