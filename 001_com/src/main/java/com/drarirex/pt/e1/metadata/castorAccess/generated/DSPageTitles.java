package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSPageTitles.
 */
@SuppressWarnings("serial")
public class DSPageTitles implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSPageTitleList.
     */
    private java.util.List<DSPageTitle> _DSPageTitleList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSPageTitles() {
        super();
        // The list starts empty rather than null. Only setDSPageTitleAsReference can later swap in
        // another list, or null.
        this._DSPageTitleList = new java.util.ArrayList<DSPageTitle>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSPageTitle
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSPageTitle(
            final DSPageTitle vDSPageTitle)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. ArrayList accepts null elements, and this form never raises the
        // declared IndexOutOfBoundsException.
        this._DSPageTitleList.add(vDSPageTitle);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSPageTitle
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSPageTitle(
            final int index,
            final DSPageTitle vDSPageTitle)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. Later elements shift one place
        // right, and an index outside 0..size makes ArrayList throw.
        this._DSPageTitleList.add(index, vDSPageTitle);
    }

    /**
     * Method enumerateDSPageTitle.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends DSPageTitle> enumerateDSPageTitle(
    ) {
        // The enumeration walks the live list. Adding or removing elements while it is in use can
        // make it throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSPageTitleList);
    }

    /**
     * Method getDSPageTitle.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * DSPageTitle at the given index
     */
    public DSPageTitle getDSPageTitle(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSPageTitleList.size()) {
            // On an empty list the message reads "[0..-1]", since size() - 1 is -1.
            throw new IndexOutOfBoundsException("getDSPageTitle: Index value '" + index + "' not in range [0.." + (this._DSPageTitleList.size() - 1) + "]");
        }

        return _DSPageTitleList.get(index);
    }

    /**
     * Method getDSPageTitle.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public DSPageTitle[] getDSPageTitle(
    ) {
        // Passing a zero-length array makes toArray allocate a new array sized to the list, e.g. 3
        // titles give a length-3 array.
        DSPageTitle[] array = new DSPageTitle[0];
        // The returned array is separate from the list, so writing into it does not change this
        // object.
        return this._DSPageTitleList.toArray(array);
    }

    /**
     * Method getDSPageTitleAsReference.Returns a reference to
     * '_DSPageTitleList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSPageTitle> getDSPageTitleAsReference(
    ) {
        // This is the backing list itself. Changes made through it skip the bounds checks in
        // getDSPageTitle and setDSPageTitle.
        return this._DSPageTitleList;
    }

    /**
     * Method getDSPageTitleCount.
     * 
     * @return the size of this collection
     */
    public int getDSPageTitleCount(
    ) {
        return this._DSPageTitleList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException is turned into false. Other runtime exceptions from validation
        // still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateDSPageTitle.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends DSPageTitle> iterateDSPageTitle(
    ) {
        // Calling remove on this iterator removes from the backing list.
        return this._DSPageTitleList.iterator();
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
    public void removeAllDSPageTitle(
    ) {
        this._DSPageTitleList.clear();
    }

    /**
     * Method removeDSPageTitle.
     * 
     * @param vDSPageTitle
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSPageTitle(
            final DSPageTitle vDSPageTitle) {
        // Removes only the first element equal by equals(). It returns false if none matches.
        boolean removed = _DSPageTitleList.remove(vDSPageTitle);
        return removed;
    }

    /**
     * Method removeDSPageTitleAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public DSPageTitle removeDSPageTitleAt(
            final int index) {
        // There is no explicit bounds check here, unlike get and set. ArrayList throws on a bad
        // index, and later elements shift left.
        java.lang.Object obj = this._DSPageTitleList.remove(index);
        return (DSPageTitle) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vDSPageTitle
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDSPageTitle(
            final int index,
            final DSPageTitle vDSPageTitle)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSPageTitleList.size()) {
            // Replacing an element requires index < size. Only add(index, ...) accepts index ==
            // size.
            throw new IndexOutOfBoundsException("setDSPageTitle: Index value '" + index + "' not in range [0.." + (this._DSPageTitleList.size() - 1) + "]");
        }

        this._DSPageTitleList.set(index, vDSPageTitle);
    }

    /**
     * 
     * 
     * @param vDSPageTitleArray
     */
    public void setDSPageTitle(
            final DSPageTitle[] vDSPageTitleArray) {
        //-- copy array
        _DSPageTitleList.clear();

        // The list is already cleared by now, so a null array throws NullPointerException and
        // leaves this collection empty.
        for (int i = 0; i < vDSPageTitleArray.length; i++) {
                this._DSPageTitleList.add(vDSPageTitleArray[i]);
        }
    }

    /**
     * Sets the value of '_DSPageTitleList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vDSPageTitleList the Vector to copy.
     */
    public void setDSPageTitle(
            final java.util.List<DSPageTitle> vDSPageTitleList) {
        // copy vector
        this._DSPageTitleList.clear();

        // If the argument is this object's own backing list (from getDSPageTitleAsReference),
        // clear() has just emptied it, so nothing is added back.
        this._DSPageTitleList.addAll(vDSPageTitleList);
    }

    /**
     * Sets the value of '_DSPageTitleList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param DSPageTitleList the Vector to set.
     */
    public void setDSPageTitleAsReference(
            final java.util.List<DSPageTitle> DSPageTitleList) {
        // The caller's list is stored without a copy, and later changes on either side are shared.
        // Passing null makes the other list methods throw NullPointerException.
        this._DSPageTitleList = DSPageTitleList;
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
     * DSPageTitles
     */
    public static DSPageTitles unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new instance from the reader through Castor's class-based unmarshalling. The
        // cast holds because the target class is passed in.
        return (DSPageTitles) org.exolab.castor.xml.Unmarshaller.unmarshal(DSPageTitles.class, reader);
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
        // A fresh Validator is created on every call, and this method keeps no validation state.
        validator.validate(this);
    }

}
