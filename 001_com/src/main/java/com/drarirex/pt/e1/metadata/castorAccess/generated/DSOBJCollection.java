package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJCollection.
 */
@SuppressWarnings("serial")
public class DSOBJCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJList.
     */
    private java.util.List<DSOBJ> _DSOBJList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJCollection() {
        super();
        // The list starts empty and is never null unless setDSOBJAsReference is later given null.
        this._DSOBJList = new java.util.ArrayList<DSOBJ>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSOBJ(
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end, so the declared IndexOutOfBoundsException cannot arise here. Null
        // elements are accepted because ArrayList allows them.
        this._DSOBJList.add(vDSOBJ);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSOBJ(
            final int index,
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Unlike setDSOBJ(int, DSOBJ), the index may equal the current size, which appends.
        // ArrayList throws for an index below 0 or above the size.
        this._DSOBJList.add(index, vDSOBJ);
    }

    /**
     * Method enumerateDSOBJ.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends DSOBJ> enumerateDSOBJ(
    ) {
        // The enumeration reads the live list. Changing the collection while it is being walked
        // makes the next read throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSOBJList);
    }

    /**
     * Method getDSOBJ.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * DSOBJ at the given index
     */
    public DSOBJ getDSOBJ(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSOBJList.size()) {
            // On an empty list the message reads "[0..-1]", because size() - 1 is -1.
            throw new IndexOutOfBoundsException("getDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        return _DSOBJList.get(index);
    }

    /**
     * Method getDSOBJ.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public DSOBJ[] getDSOBJ(
    ) {
        // A zero-length array makes toArray allocate a new array of exactly size() elements.
        // Writing to the returned array does not change this collection.
        DSOBJ[] array = new DSOBJ[0];
        return this._DSOBJList.toArray(array);
    }

    /**
     * Method getDSOBJAsReference.Returns a reference to
     * '_DSOBJList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSOBJ> getDSOBJAsReference(
    ) {
        // This is the backing list itself, not a copy. Adding or removing through it changes this
        // collection directly.
        return this._DSOBJList;
    }

    /**
     * Method getDSOBJCount.
     * 
     * @return the size of this collection
     */
    public int getDSOBJCount(
    ) {
        return this._DSOBJList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException becomes false. Any other exception from validate() still
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateDSOBJ.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends DSOBJ> iterateDSOBJ(
    ) {
        // Removing through this iterator changes the backing list.
        return this._DSOBJList.iterator();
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
    public void removeAllDSOBJ(
    ) {
        this._DSOBJList.clear();
    }

    /**
     * Method removeDSOBJ.
     * 
     * @param vDSOBJ
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSOBJ(
            final DSOBJ vDSOBJ) {
        // Matches by equals() and removes only the first equal element. It returns false when
        // nothing matched.
        boolean removed = _DSOBJList.remove(vDSOBJ);
        return removed;
    }

    /**
     * Method removeDSOBJAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public DSOBJ removeDSOBJAt(
            final int index) {
        // Out-of-range indexes fail inside ArrayList.remove, so the message differs from the one
        // in getDSOBJ.
        java.lang.Object obj = this._DSOBJList.remove(index);
        return (DSOBJ) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDSOBJ(
            final int index,
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSOBJList.size()) {
            // Only replaces an existing slot. An index equal to the size is rejected here, so use
            // addDSOBJ to append.
            throw new IndexOutOfBoundsException("setDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        this._DSOBJList.set(index, vDSOBJ);
    }

    /**
     * 
     * 
     * @param vDSOBJArray
     */
    public void setDSOBJ(
            final DSOBJ[] vDSOBJArray) {
        //-- copy array
        _DSOBJList.clear();

        // The list is cleared first, so a null array throws NullPointerException and leaves the
        // collection empty.
        for (int i = 0; i < vDSOBJArray.length; i++) {
                this._DSOBJList.add(vDSOBJArray[i]);
        }
    }

    /**
     * Sets the value of '_DSOBJList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vDSOBJList the Vector to copy.
     */
    public void setDSOBJ(
            final java.util.List<DSOBJ> vDSOBJList) {
        // copy vector
        this._DSOBJList.clear();

        // If vDSOBJList is the list returned by getDSOBJAsReference, clear() has already emptied
        // it, and the collection ends up empty. A null argument also leaves the collection empty
        // before throwing.
        this._DSOBJList.addAll(vDSOBJList);
    }

    /**
     * Sets the value of '_DSOBJList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param DSOBJList the Vector to set.
     */
    public void setDSOBJAsReference(
            final java.util.List<DSOBJ> DSOBJList) {
        // The caller's list is shared, not copied, so later changes on either side show in both.
        // Passing null makes every later list operation throw NullPointerException.
        this._DSOBJList = DSOBJList;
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
     * DSOBJCollection
     */
    public static DSOBJCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the XML, and the cast holds because this class is
        // passed as the target type.
        return (DSOBJCollection) org.exolab.castor.xml.Unmarshaller.unmarshal(DSOBJCollection.class, reader);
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
        // A new Validator is made on each call, so no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
