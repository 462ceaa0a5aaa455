package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class PackageManifest.
 */
@SuppressWarnings("serial")
public class PackageManifest implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _updatePackageList.
     */
    private java.util.List<UpdatePackage> _updatePackageList;


      //----------------/
     //- Constructors -/
    //----------------/

    public PackageManifest() {
        super();
        // The list is created here so that add, get and count never see null.
        // setUpdatePackageAsReference can later replace it, including with null.
        this._updatePackageList = new java.util.ArrayList<UpdatePackage>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vUpdatePackage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addUpdatePackage(
            final UpdatePackage vUpdatePackage)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. Null entries and duplicates are accepted because the list does no
        // checks.
        this._updatePackageList.add(vUpdatePackage);
    }

    /**
     * 
     * 
     * @param index
     * @param vUpdatePackage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addUpdatePackage(
            final int index,
            final UpdatePackage vUpdatePackage)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size, which appends. Outside 0..size, ArrayList throws
        // IndexOutOfBoundsException.
        this._updatePackageList.add(index, vUpdatePackage);
    }

    /**
     * Method enumerateUpdatePackage.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends UpdatePackage> enumerateUpdatePackage(
    ) {
        // Wraps an iterator over the live list. Changing the list while enumerating throws
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._updatePackageList);
    }

    /**
     * Method getUpdatePackage.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * UpdatePackage at the given index
     */
    public UpdatePackage getUpdatePackage(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._updatePackageList.size()) {
            // With 3 elements, index 3 reports range [0..2]. With an empty list it reports
            // [0..-1].
            throw new IndexOutOfBoundsException("getUpdatePackage: Index value '" + index + "' not in range [0.." + (this._updatePackageList.size() - 1) + "]");
        }

        return _updatePackageList.get(index);
    }

    /**
     * Method getUpdatePackage.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public UpdatePackage[] getUpdatePackage(
    ) {
        // The zero-length array lets toArray allocate one of the exact size. The array is new, but
        // its elements are the same objects held in the list.
        UpdatePackage[] array = new UpdatePackage[0];
        return this._updatePackageList.toArray(array);
    }

    /**
     * Method getUpdatePackageAsReference.Returns a reference to
     * '_updatePackageList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<UpdatePackage> getUpdatePackageAsReference(
    ) {
        // This returns the backing list itself, so changes through it change this manifest
        // directly.
        return this._updatePackageList;
    }

    /**
     * Method getUpdatePackageCount.
     * 
     * @return the size of this collection
     */
    public int getUpdatePackageCount(
    ) {
        return this._updatePackageList.size();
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
            return false;
        }
        return true;
    }

    /**
     * Method iterateUpdatePackage.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends UpdatePackage> iterateUpdatePackage(
    ) {
        // Live iterator: remove() through it also removes from the manifest.
        return this._updatePackageList.iterator();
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
    public void removeAllUpdatePackage(
    ) {
        // Clears in place, so a list handed to setUpdatePackageAsReference is emptied as well.
        this._updatePackageList.clear();
    }

    /**
     * Method removeUpdatePackage.
     * 
     * @param vUpdatePackage
     * @return true if the object was removed from the collection.
     */
    public boolean removeUpdatePackage(
            final UpdatePackage vUpdatePackage) {
        // Removes only the first element equal to the argument. Returns false if none matches.
        boolean removed = _updatePackageList.remove(vUpdatePackage);
        return removed;
    }

    /**
     * Method removeUpdatePackageAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public UpdatePackage removeUpdatePackageAt(
            final int index) {
        // There is no explicit bounds check here. ArrayList itself throws
        // IndexOutOfBoundsException for an index outside 0..size-1.
        java.lang.Object obj = this._updatePackageList.remove(index);
        return (UpdatePackage) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vUpdatePackage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setUpdatePackage(
            final int index,
            final UpdatePackage vUpdatePackage)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._updatePackageList.size()) {
            // Unlike add at an index, index == size is rejected here, because set replaces an
            // existing entry.
            throw new IndexOutOfBoundsException("setUpdatePackage: Index value '" + index + "' not in range [0.." + (this._updatePackageList.size() - 1) + "]");
        }

        this._updatePackageList.set(index, vUpdatePackage);
    }

    /**
     * 
     * 
     * @param vUpdatePackageArray
     */
    public void setUpdatePackage(
            final UpdatePackage[] vUpdatePackageArray) {
        //-- copy array
        _updatePackageList.clear();

        // Copies in array order. Later changes to the array do not reach this list.
        for (int i = 0; i < vUpdatePackageArray.length; i++) {
                this._updatePackageList.add(vUpdatePackageArray[i]);
        }
    }

    /**
     * Sets the value of '_updatePackageList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vUpdatePackageList the Vector to copy.
     */
    public void setUpdatePackage(
            final java.util.List<UpdatePackage> vUpdatePackageList) {
        // copy vector
        this._updatePackageList.clear();

        // Passing the list from getUpdatePackageAsReference leaves the manifest empty, because
        // that same list is cleared before addAll.
        this._updatePackageList.addAll(vUpdatePackageList);
    }

    /**
     * Sets the value of '_updatePackageList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param updatePackageList the Vector to set.
     */
    public void setUpdatePackageAsReference(
            final java.util.List<UpdatePackage> updatePackageList) {
        // The caller's list is kept without copying, so later changes on either side are shared.
        this._updatePackageList = updatePackageList;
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
     * PackageManifest
     */
    public static PackageManifest unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for a PackageManifest.class instance.
        return (PackageManifest) org.exolab.castor.xml.Unmarshaller.unmarshal(PackageManifest.class, reader);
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
        // Validation covers the current contents of the list at the time of the call.
        validator.validate(this);
    }

}
