package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for one record that Castor binds to and from XML. It keeps three names, a version
 * description, an optional flags value, a version object and an ordered list of ERPARAM entries.
 */
public class GBRFI extends GBRRecordBase implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _versionDesc;

    private java.lang.String _applicationName;

    private java.lang.String _tmplName;

    private java.lang.String _formName;

    /**
     * This primitive cannot hold null, so whether flags was given is tracked separately in
     * _hasflags.
     */
    private long _flags;

    /**
     * Starts false. Only setFlags sets it and only deleteFlags clears it, so it tells an explicit
     * 0 apart from a value that was never set.
     */
    private boolean _hasflags;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj _versionObj;

    /**
     * Created empty, so the count is 0 and iteration works on a fresh object.
     * setERPARAMAsReference can swap this list for the caller's own list.
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> _ERPARAMList = new ArrayList<ERPARAM>();


    //----------------/
    //- Constructors -/
    //----------------/

    public GBRFI() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate entries are accepted because no check is made.
        _ERPARAMList.add(vERPARAM);
    } //-- void addERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) 

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addERPARAM(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to size inclusive; size means append. Entries after the index
        // shift up by one. An index outside that range fails in the list itself.
        _ERPARAMList.add(index, vERPARAM);
    } //-- void addERPARAM(int, com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) 

    /**
     * Only the presence marker is cleared. The old number stays in _flags and getFlags still
     * returns it, so check hasFlags first.
     */
    public void deleteFlags()
    {
        this._hasflags= false;
    } //-- void deleteFlags() 

    /**
     * Method enumerateERPARAM
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> enumerateERPARAM()
    {
        // The enumeration reads the live list. Changing the list while enumerating can fail or
        // give mixed results.
        return java.util.Collections.enumeration(_ERPARAMList);
    } //-- java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> enumerateERPARAM() 

    /**
     * Returns the value of field 'applicationName'.
     * 
     * @return String
     * @return the value of field 'applicationName'.
     */
    public java.lang.String getApplicationName()
    {
        return this._applicationName;
    } //-- java.lang.String getApplicationName() 

    /**
     * 
     * 
     * @param index
     * @return ERPARAM
     * @throws java.lang.IndexOutOfBoundsException
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM getERPARAM(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // For an empty list the message shows the range as [0..-1]. Both ends of the range are
            // inclusive.
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        // The cast has no effect at run time because the list is already typed to ERPARAM.
        return _ERPARAMList.get(index);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM getERPARAM(int) 

    /**
     * Method getERPARAM Note: This method returns a COPY of the
     * underlying array. Please remember this when using thismethod
     * in combination with any of the set<Fieldname>() methods.
     * 
     * @return ERPARAM[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] getERPARAM()
    {
        com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[0];
        // The zero-length array only carries the element type, so toArray returns a new array of
        // exactly the right size. Changing that array does not change this object, but the ERPARAM
        // elements in it are shared.
        return this._ERPARAMList.toArray(array);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] getERPARAM() 

    /**
     * Method getERPARAMAsReference Note: This method returns direct
     * access (not a COPY) to the underlying list. Please remember
     * this when using this method in combination with any of the
     * set<Fieldname>() methods.
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> getERPARAMAsReference()
    {
        // The caller gets the live list. Adds or removes through it change this object directly
        // and skip the index checks.
        return this._ERPARAMList;
    } //-- java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> getERPARAMAsReference() 

    /**
     * Method getERPARAMCount
     * 
     * @return int
     */
    public int getERPARAMCount()
    {
        return this._ERPARAMList.size();
    } //-- int getERPARAMCount() 

    /**
     * Returns the value of field 'flags'.
     * 
     * @return long
     * @return the value of field 'flags'.
     */
    public long getFlags()
    {
        // Returns 0 when flags was never set, the same as an explicit 0; hasFlags tells the two
        // apart.
        return this._flags;
    } //-- long getFlags() 

    /**
     * Returns the value of field 'formName'.
     * 
     * @return String
     * @return the value of field 'formName'.
     */
    public java.lang.String getFormName()
    {
        return this._formName;
    } //-- java.lang.String getFormName() 

    /**
     * Returns the value of field 'tmplName'.
     * 
     * @return String
     * @return the value of field 'tmplName'.
     */
    public java.lang.String getTmplName()
    {
        return this._tmplName;
    } //-- java.lang.String getTmplName() 

    /**
     * Returns the value of field 'versionDesc'.
     * 
     * @return String
     * @return the value of field 'versionDesc'.
     */
    public java.lang.String getVersionDesc()
    {
        return this._versionDesc;
    } //-- java.lang.String getVersionDesc() 

    /**
     * Returns the value of field 'versionObj'.
     * 
     * @return VersionObj
     * @return the value of field 'versionObj'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj getVersionObj()
    {
        return this._versionObj;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj getVersionObj() 

    /**
     * Method hasFlags
     * 
     * @return boolean
     */
    public boolean hasFlags()
    {
        // Reports true after any setFlags call, even one that stored 0, until deleteFlags is
        // called.
        return this._hasflags;
    } //-- boolean hasFlags() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        // The validation exception is swallowed, so a false result gives no reason. Call
        // validate() when the failure details are needed.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateERPARAM
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> iterateERPARAM()
    {
        // The iterator reads the live list. Changing the list other than through the iterator
        // during a loop fails on the next step.
        return this._ERPARAMList.iterator();
    } //-- java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> iterateERPARAM() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Validation problems reach the caller as ValidationException rather than producing
        // output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllERPARAM()
    {
        // The list object is kept and only emptied. If it came from setERPARAMAsReference, the
        // caller's list is emptied as well.
        this._ERPARAMList.clear();
    } //-- void removeAllERPARAM() 

    /**
     * Method removeERPARAM
     * 
     * @param vERPARAM
     * @return boolean
     */
    public boolean removeERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    {
        // Matching uses equals, and only the first matching entry is removed. Returns false when
        // nothing matched.
        boolean removed = _ERPARAMList.remove(vERPARAM);
        return removed;
    } //-- boolean removeERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) 

    /**
     * Method removeERPARAMAt
     * 
     * @param index
     * @return ERPARAM
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM removeERPARAMAt(int index)
    {
        // This call has no bounds check of its own. An index from 0 to size-1 is valid; anything
        // else fails in the list.
        java.lang.Object obj = this._ERPARAMList.remove(index);
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) obj;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM removeERPARAMAt(int) 

    /**
     * Sets the value of field 'applicationName'.
     * 
     * @param applicationName the value of field 'applicationName'
     */
    public void setApplicationName(java.lang.String applicationName)
    {
        this._applicationName = applicationName;
    } //-- void setApplicationName(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setERPARAM(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // Unlike add(index, ...), set only accepts an index that already exists, from 0 to
            // size-1, so it cannot grow the list.
            throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        this._ERPARAMList.set(index, vERPARAM);
    } //-- void setERPARAM(int, com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) 

    /**
     * 
     * 
     * @param ERPARAMArray
     */
    public void setERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] ERPARAMArray)
    {
        //-- copy array
        _ERPARAMList.clear();

        // A null array throws here, after the old entries have already been cleared, so the list
        // ends up empty.
        for (int i = 0; i < ERPARAMArray.length; i++) {
            this._ERPARAMList.add(ERPARAMArray[i]);
        }
    } //-- void setERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[]) 

    /**
     * Sets the value of 'ERPARAM' by copying the given List.
     * 
     * @param vERPARAMList the List to copy.
     */
    public void setERPARAM(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList)
    {
        // copy list
        this._ERPARAMList.clear();

        // Copies the elements, not the list, so later changes to the argument are not seen. A null
        // argument throws after the clear, leaving the list empty.
        this._ERPARAMList.addAll(vERPARAMList);
    } //-- void setERPARAM(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM>) 

    /**
     * Sets the value of 'ERPARAM' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param vERPARAMList the List to set.
     */
    public void setERPARAMAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList)
    {
        // The list is shared, not copied. Later changes on either side show up on both, and
        // passing null makes every list method throw.
        this._ERPARAMList = vERPARAMList;
    } //-- void setERPARAMAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM>) 

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(long flags)
    {
        this._flags = flags;
        // Setting the marker here is what makes hasFlags true, even when flags is 0.
        this._hasflags = true;
    } //-- void setFlags(long) 

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(java.lang.String formName)
    {
        this._formName = formName;
    } //-- void setFormName(java.lang.String) 

    /**
     * Sets the value of field 'tmplName'.
     * 
     * @param tmplName the value of field 'tmplName'.
     */
    public void setTmplName(java.lang.String tmplName)
    {
        this._tmplName = tmplName;
    } //-- void setTmplName(java.lang.String) 

    /**
     * Sets the value of field 'versionDesc'.
     * 
     * @param versionDesc the value of field 'versionDesc'.
     */
    public void setVersionDesc(java.lang.String versionDesc)
    {
        this._versionDesc = versionDesc;
    } //-- void setVersionDesc(java.lang.String) 

    /**
     * Sets the value of field 'versionObj'.
     * 
     * @param versionObj the value of field 'versionObj'.
     */
    public void setVersionObj(com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj versionObj)
    {
        this._versionObj = versionObj;
    } //-- void setVersionObj(com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object filled from the reader. Malformed XML raises
        // MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on each call. It checks this object against its Castor
        // descriptor.
        validator.validate(this);
    } //-- void validate() 

}
