package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class UpdatePackage.
 */
@SuppressWarnings("serial")
public class UpdatePackage implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name.
     */
    private java.lang.String _name;

    /**
     * Field _built.
     */
    private java.util.Date _built;

    /**
     * Field _deployed.
     */
    private java.util.Date _deployed;

    /**
     * Field _objectRefList.
     */
    private java.util.List<ObjectRef> _objectRefList;


      //----------------/
     //- Constructors -/
    //----------------/

    public UpdatePackage() {
        super();
        // The list starts empty rather than null, so the count, add and remove methods work on a
        // new instance. The count is 0 until something is added.
        this._objectRefList = new java.util.ArrayList<ObjectRef>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vObjectRef
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addObjectRef(
            final ObjectRef vObjectRef)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null elements are kept, and an append never throws
        // IndexOutOfBoundsException.
        this._objectRefList.add(vObjectRef);
    }

    /**
     * 
     * 
     * @param index
     * @param vObjectRef
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addObjectRef(
            final int index,
            final ObjectRef vObjectRef)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts index == size, which appends. getObjectRef and setObjectRef reject that index.
        // Example: with 3 items, addObjectRef(3, x) succeeds, but setObjectRef(3, x) throws.
        this._objectRefList.add(index, vObjectRef);
    }

    /**
     * Method enumerateObjectRef.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends ObjectRef> enumerateObjectRef(
    ) {
        // Backed by an iterator over the live list, so changing the list while enumerating fails
        // with ConcurrentModificationException.
        return java.util.Collections.enumeration(this._objectRefList);
    }

    /**
     * Returns the value of field 'built'.
     * 
     * @return the value of field 'Built'.
     */
    public java.util.Date getBuilt(
    ) {
        return this._built;
    }

    /**
     * Returns the value of field 'deployed'.
     * 
     * @return the value of field 'Deployed'.
     */
    public java.util.Date getDeployed(
    ) {
        return this._deployed;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    }

    /**
     * Method getObjectRef.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * ObjectRef at the given index
     */
    public ObjectRef getObjectRef(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._objectRefList.size()) {
            // The upper bound shown is size - 1, so an empty list reports the range as [0..-1].
            throw new IndexOutOfBoundsException("getObjectRef: Index value '" + index + "' not in range [0.." + (this._objectRefList.size() - 1) + "]");
        }

        return _objectRefList.get(index);
    }

    /**
     * Method getObjectRef.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public ObjectRef[] getObjectRef(
    ) {
        ObjectRef[] array = new ObjectRef[0];
        // toArray allocates a new array of exactly the list's size. Writing into the returned
        // array does not change this object.
        return this._objectRefList.toArray(array);
    }

    /**
     * Method getObjectRefAsReference.Returns a reference to
     * '_objectRefList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<ObjectRef> getObjectRefAsReference(
    ) {
        // This is the live list. Adds and removes through it change what getObjectRefCount reports
        // and what gets marshalled.
        return this._objectRefList;
    }

    /**
     * Method getObjectRefCount.
     * 
     * @return the size of this collection
     */
    public int getObjectRefCount(
    ) {
        return this._objectRefList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // The reason for the failure is discarded. Call validate directly to get the
            // ValidationException and its message.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateObjectRef.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends ObjectRef> iterateObjectRef(
    ) {
        return this._objectRefList.iterator();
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
        // Uses Castor's static marshaller with default settings. An invalid instance surfaces as
        // ValidationException.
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
    public void removeAllObjectRef(
    ) {
        this._objectRefList.clear();
    }

    /**
     * Method removeObjectRef.
     * 
     * @param vObjectRef
     * @return true if the object was removed from the collection.
     */
    public boolean removeObjectRef(
            final ObjectRef vObjectRef) {
        // Removes only the first element equal to the argument. Returns false, and changes
        // nothing, when no element matches.
        boolean removed = _objectRefList.remove(vObjectRef);
        return removed;
    }

    /**
     * Method removeObjectRefAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public ObjectRef removeObjectRefAt(
            final int index) {
        // Later elements shift down by one. A bad index throws the list's own
        // IndexOutOfBoundsException, without the range message used by getObjectRef.
        java.lang.Object obj = this._objectRefList.remove(index);
        return (ObjectRef) obj;
    }

    /**
     * Sets the value of field 'built'.
     * 
     * @param built the value of field 'built'.
     */
    public void setBuilt(
            final java.util.Date built) {
        // The Date is stored by reference, so later changes the caller makes to it show up here.
        this._built = built;
    }

    /**
     * Sets the value of field 'deployed'.
     * 
     * @param deployed the value of field 'deployed'.
     */
    public void setDeployed(
            final java.util.Date deployed) {
        this._deployed = deployed;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    }

    /**
     * 
     * 
     * @param index
     * @param vObjectRef
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setObjectRef(
            final int index,
            final ObjectRef vObjectRef)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._objectRefList.size()) {
            throw new IndexOutOfBoundsException("setObjectRef: Index value '" + index + "' not in range [0.." + (this._objectRefList.size() - 1) + "]");
        }

        // Replaces the element in place. Other elements keep their positions.
        this._objectRefList.set(index, vObjectRef);
    }

    /**
     * 
     * 
     * @param vObjectRefArray
     */
    public void setObjectRef(
            final ObjectRef[] vObjectRefArray) {
        //-- copy array
        _objectRefList.clear();

        // The list is cleared before copying, so a null array throws NullPointerException after
        // the old contents are gone.
        for (int i = 0; i < vObjectRefArray.length; i++) {
                this._objectRefList.add(vObjectRefArray[i]);
        }
    }

    /**
     * Sets the value of '_objectRefList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vObjectRefList the Vector to copy.
     */
    public void setObjectRef(
            final java.util.List<ObjectRef> vObjectRefList) {
        // copy vector
        this._objectRefList.clear();

        // Cleared first: passing the list from getObjectRefAsReference leaves it empty, and a null
        // argument throws after clearing.
        this._objectRefList.addAll(vObjectRefList);
    }

    /**
     * Sets the value of '_objectRefList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param objectRefList the Vector to set.
     */
    public void setObjectRefAsReference(
            final java.util.List<ObjectRef> objectRefList) {
        // The caller's list is shared from now on, not copied. Passing null makes every later
        // collection method throw NullPointerException.
        this._objectRefList = objectRefList;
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
     * UpdatePackage
     */
    public static UpdatePackage unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the unmarshaller is asked for UpdatePackage.class. Malformed
        // input fails with MarshalException before this point.
        return (UpdatePackage) org.exolab.castor.xml.Unmarshaller.unmarshal(UpdatePackage.class, reader);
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
        // A new Validator is built on each call, so calls share no validation state.
        validator.validate(this);
    }

}
