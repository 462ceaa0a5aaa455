package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSComments.
 */
@SuppressWarnings("serial")
public class DSComments implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSCommentList.
     */
    private java.util.List<DSComment> _DSCommentList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSComments() {
        super();
        // The list is created up front, so it is empty rather than null until
        // setDSCommentAsReference replaces it.
        this._DSCommentList = new java.util.ArrayList<DSComment>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSComment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSComment(
            final DSComment vDSComment)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts null, so a null comment is stored as an element.
        this._DSCommentList.add(vDSComment);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSComment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSComment(
            final int index,
            final DSComment vDSComment)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends; anything outside 0..size throws
        // from ArrayList.
        this._DSCommentList.add(index, vDSComment);
    }

    /**
     * Method enumerateDSComment.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration<? extends DSComment> enumerateDSComment(
    ) {
        // Enumerates the live list; changing the list while enumerating can throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSCommentList);
    }

    /**
     * Method getDSComment.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * DSComment at the given index
     */
    public DSComment getDSComment(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSCommentList.size()) {
            // On an empty list the message reads "[0..-1]", since size() - 1 is -1.
            throw new IndexOutOfBoundsException("getDSComment: Index value '" + index + "' not in range [0.." + (this._DSCommentList.size() - 1) + "]");
        }

        return _DSCommentList.get(index);
    }

    /**
     * Method getDSComment.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public DSComment[] getDSComment(
    ) {
        // A zero-length array lets toArray allocate one of exactly the list size; an empty list
        // gives an empty array, never null.
        DSComment[] array = new DSComment[0];
        return this._DSCommentList.toArray(array);
    }

    /**
     * Method getDSCommentAsReference.Returns a reference to
     * '_DSCommentList'. No type checking is performed on any
     * modifications to the Vector.
     * 
     * @return a reference to the Vector backing this class
     */
    public java.util.List<DSComment> getDSCommentAsReference(
    ) {
        // The live backing list, not a copy: changes made through it change this object and what
        // gets marshalled.
        return this._DSCommentList;
    }

    /**
     * Method getDSCommentCount.
     * 
     * @return the size of this collection
     */
    public int getDSCommentCount(
    ) {
        return this._DSCommentList.size();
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
     * Method iterateDSComment.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator<? extends DSComment> iterateDSComment(
    ) {
        // The iterator is fail-fast and its remove() deletes from the backing list.
        return this._DSCommentList.iterator();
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
    public void removeAllDSComment(
    ) {
        this._DSCommentList.clear();
    }

    /**
     * Method removeDSComment.
     * 
     * @param vDSComment
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSComment(
            final DSComment vDSComment) {
        // DSComment does not override equals, so this matches by identity and removes only the
        // first occurrence of that instance.
        boolean removed = _DSCommentList.remove(vDSComment);
        return removed;
    }

    /**
     * Method removeDSCommentAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public DSComment removeDSCommentAt(
            final int index) {
        // Uses the remove(int) overload; a bad index throws from ArrayList without the range
        // message used by get and set.
        java.lang.Object obj = this._DSCommentList.remove(index);
        return (DSComment) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vDSComment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDSComment(
            final int index,
            final DSComment vDSComment)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSCommentList.size()) {
            throw new IndexOutOfBoundsException("setDSComment: Index value '" + index + "' not in range [0.." + (this._DSCommentList.size() - 1) + "]");
        }

        // Replaces the element in place; the list size does not change.
        this._DSCommentList.set(index, vDSComment);
    }

    /**
     * 
     * 
     * @param vDSCommentArray
     */
    public void setDSComment(
            final DSComment[] vDSCommentArray) {
        //-- copy array
        _DSCommentList.clear();

        // The list is already cleared by this point, so a null array throws NullPointerException
        // with the list left empty.
        for (int i = 0; i < vDSCommentArray.length; i++) {
                this._DSCommentList.add(vDSCommentArray[i]);
        }
    }

    /**
     * Sets the value of '_DSCommentList' by copying the given Vector.
     * All elements will be checked for type safety.
     * 
     * @param vDSCommentList the Vector to copy.
     */
    public void setDSComment(
            final java.util.List<DSComment> vDSCommentList) {
        // copy vector
        this._DSCommentList.clear();

        // Copies the elements, so later changes to the caller's list do not reach this one; a null
        // argument throws after the clear.
        this._DSCommentList.addAll(vDSCommentList);
    }

    /**
     * Sets the value of '_DSCommentList' by setting it to the given
     * Vector. No type checking is performed.
     * @deprecated
     * 
     * @param DSCommentList the Vector to set.
     */
    public void setDSCommentAsReference(
            final java.util.List<DSComment> DSCommentList) {
        // Shares the caller's list instead of copying it, so changes on either side show up in
        // both; passing null makes later list calls throw.
        this._DSCommentList = DSCommentList;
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
     * DSComments
     */
    public static DSComments unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the Unmarshaller is asked to build a DSComments from the reader.
        return (DSComments) org.exolab.castor.xml.Unmarshaller.unmarshal(DSComments.class, reader);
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
        // A new Validator is made on each call, so no state carries over between validations.
        validator.validate(this);
    }

}
