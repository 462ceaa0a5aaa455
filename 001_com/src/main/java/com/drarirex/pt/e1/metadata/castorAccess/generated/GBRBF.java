package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class GBRBF.
 */
@SuppressWarnings("serial")
public class GBRBF extends GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _szFuncName.
     */
    private java.lang.String _szFuncName;

    /**
     * Field _szTmplName.
     */
    private java.lang.String _szTmplName;

    /**
     * Field _dwFlags.
     */
    private long _dwFlags;

    /**
     * Keeps track of state for field: _dwFlags
     */
    private boolean _has_dwFlags;

    /**
     * Field _ERPARAMList.
     */
    private java.util.List<ERPARAM> _ERPARAMList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRBF() {
        super();
        // The list is created here so the collection methods do not hit a null list, unless
        // setERPARAMAsReference later stores null.
        this._ERPARAMList = new java.util.ArrayList<ERPARAM>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addERPARAM(
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. ArrayList accepts null elements, and this overload cannot throw the
        // declared IndexOutOfBoundsException.
        this._ERPARAMList.add(vERPARAM);
    }

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addERPARAM(
            final int index,
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // index may equal the current size, which appends. Anything below 0 or above the size
        // makes ArrayList throw IndexOutOfBoundsException.
        this._ERPARAMList.add(index, vERPARAM);
    }

    /**
     */
    public void deleteDwFlags(
    ) {
        // Only the presence flag is cleared. getDwFlags still returns the old value.
        this._has_dwFlags= false;
    }

    /**
     * Method enumerateERPARAM.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends ERPARAM> enumerateERPARAM(
    ) {
        // Wraps an iterator over the live list. Changing the list while enumerating throws
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._ERPARAMList);
    }

    /**
     * Returns the value of field 'dwFlags'.
     * 
     * @return the value of field 'DwFlags'.
     */
    public long getDwFlags(
    ) {
        return this._dwFlags;
    }

    /**
     * Method getERPARAM.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * ERPARAM at the given index
     */
    public ERPARAM getERPARAM(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // The message shows the valid range. With 3 elements and index 5 it reads "not in
            // range [0..2]", and with an empty list it reads "[0..-1]".
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        return _ERPARAMList.get(index);
    }

    /**
     * Method getERPARAM.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public ERPARAM[] getERPARAM(
    ) {
        // The zero-length array lets toArray allocate one of exactly the list's size. The returned
        // array is a new one, so changing it leaves the list unchanged, though the elements
        // themselves are shared.
        ERPARAM[] array = new ERPARAM[0];
        return this._ERPARAMList.toArray(array);
    }

    /**
     * Method getERPARAMAsReference.Returns a reference to
     * '_ERPARAMList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<ERPARAM> getERPARAMAsReference(
    ) {
        // Returns the live list, not a copy, so any change to it changes this object directly.
        return this._ERPARAMList;
    }

    /**
     * Method getERPARAMCount.
     * 
     * @return the size of this collection
     */
    public int getERPARAMCount(
    ) {
        return this._ERPARAMList.size();
    }

    /**
     * Returns the value of field 'szFuncName'.
     * 
     * @return the value of field 'SzFuncName'.
     */
    public java.lang.String getSzFuncName(
    ) {
        return this._szFuncName;
    }

    /**
     * Returns the value of field 'szTmplName'.
     * 
     * @return the value of field 'SzTmplName'.
     */
    public java.lang.String getSzTmplName(
    ) {
        return this._szTmplName;
    }

    /**
     * Method hasDwFlags.
     * 
     * @return true if at least one DwFlags has been added
     */
    public boolean hasDwFlags(
    ) {
        // Separates an explicit setDwFlags(0) from the default 0, since both read back as 0.
        return this._has_dwFlags;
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
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateERPARAM.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends ERPARAM> iterateERPARAM(
    ) {
        // The iterator is fail-fast: structural changes to the list during iteration throw
        // ConcurrentModificationException.
        return this._ERPARAMList.iterator();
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
     */
    public void removeAllERPARAM(
    ) {
        this._ERPARAMList.clear();
    }

    /**
     * Method removeERPARAM.
     * 
     * @param vERPARAM
     * @return true if the object was removed from the collection.
     */
    public boolean removeERPARAM(
            final ERPARAM vERPARAM) {
        // Matches by equals and removes only the first equal element. Returns false when none
        // matches.
        boolean removed = _ERPARAMList.remove(vERPARAM);
        return removed;
    }

    /**
     * Method removeERPARAMAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public ERPARAM removeERPARAMAt(
            final int index) {
        // An invalid index makes ArrayList throw IndexOutOfBoundsException without the range
        // message used by getERPARAM.
        java.lang.Object obj = this._ERPARAMList.remove(index);
        return (ERPARAM) obj;
    }

    /**
     * Sets the value of field 'dwFlags'.
     * 
     * @param dwFlags the value of field 'dwFlags'.
     */
    public void setDwFlags(
            final long dwFlags) {
        // The value and its flag are set together, so hasDwFlags is true after any call, including
        // one with 0.
        this._dwFlags = dwFlags;
        this._has_dwFlags = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setERPARAM(
            final int index,
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // Same range check as getERPARAM. set only replaces an existing element, so it cannot
            // grow the list; addERPARAM appends.
            throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        this._ERPARAMList.set(index, vERPARAM);
    }

    /**
     * 
     * 
     * @param vERPARAMArray
     */
    public void setERPARAM(
            final ERPARAM[] vERPARAMArray) {
        //-- copy array
        _ERPARAMList.clear();

        // The list was already emptied above. A null array therefore throws NullPointerException
        // here and leaves the list empty.
        for (int i = 0; i < vERPARAMArray.length; i++) {
                this._ERPARAMList.add(vERPARAMArray[i]);
        }
    }

    /**
     * Sets the value of '_ERPARAMList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vERPARAMList the Vector to copy.
     */
    public void setERPARAM(
            final java.util.List<ERPARAM> vERPARAMList) {
        // copy vector
        this._ERPARAMList.clear();

        // The list is cleared before copying. Passing this object's own list, as returned by
        // getERPARAMAsReference, leaves it empty, and a null list throws NullPointerException
        // after the clear.
        this._ERPARAMList.addAll(vERPARAMList);
    }

    /**
     * Sets the value of '_ERPARAMList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param ERPARAMList the Vector to set.
     */
    public void setERPARAMAsReference(
            final java.util.List<ERPARAM> ERPARAMList) {
        // Stores the caller's list itself, so later changes on either side are shared. A null list
        // makes the other list methods throw NullPointerException.
        this._ERPARAMList = ERPARAMList;
    }

    /**
     * Sets the value of field 'szFuncName'.
     * 
     * @param szFuncName the value of field 'szFuncName'.
     */
    public void setSzFuncName(
            final java.lang.String szFuncName) {
        this._szFuncName = szFuncName;
    }

    /**
     * Sets the value of field 'szTmplName'.
     * 
     * @param szTmplName the value of field 'szTmplName'.
     */
    public void setSzTmplName(
            final java.lang.String szTmplName) {
        this._szTmplName = szTmplName;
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
     * GBRBF
     */
    public static GBRBF unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so it returns a new instance. The cast matches the class passed to the
        // Unmarshaller.
        return (GBRBF) org.exolab.castor.xml.Unmarshaller.unmarshal(GBRBF.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator per call, so repeated calls share no state.
        validator.validate(this);
    }

}
