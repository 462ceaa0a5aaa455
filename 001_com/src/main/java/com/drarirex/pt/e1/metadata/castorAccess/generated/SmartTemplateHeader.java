package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class SmartTemplateHeader.
 * 
 * 
 */
public class SmartTemplateHeader implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private java.lang.String dataStructureTemplateName;

    private java.lang.String namedMappingName;

    /**
     * The flag defaults to true while hasDefaultNamedMappingFlag stays false until the setter
     * runs.
     */
    private boolean defaultNamedMappingFlag = true;

    /**
     * keeps track of state for field: defaultNamedMappingFlag
     */
    private boolean _hasdefaultNamedMappingFlag;

    /**
     * Field smartTemplateDetailList.
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> smartTemplateDetailList;

    /**
     * The list is created here, so the collection methods work on a fresh instance. The only way
     * for it to become null later is through setSmartTemplateDetailAsReference.
     */
    public SmartTemplateHeader()
    {
        super();
        this.smartTemplateDetailList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail>();
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader()

    /**
     * Method addSmartTemplateDetail.
     * 
     * @param vSmartTemplateDetail
     */
    public void addSmartTemplateDetail(
	    final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail vSmartTemplateDetail)
	    throws java.lang.IndexOutOfBoundsException
    {
	// Appends to the end. The list accepts null and duplicate entries without complaint.
	this.smartTemplateDetailList.add(vSmartTemplateDetail);
    } // -- void addSmartTemplateDetail(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail)

    /**
     * Method addSmartTemplateDetail.
     * 
     * @param index
     * @param vSmartTemplateDetail
     */
    public void addSmartTemplateDetail(
	    final int index,
	    final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail vSmartTemplateDetail)
	    throws java.lang.IndexOutOfBoundsException
    {
	// Inserts at index and shifts later entries up. Index equal to the size appends; negative or
	// larger values throw IndexOutOfBoundsException from the list.
	this.smartTemplateDetailList.add(index, vSmartTemplateDetail);
    } // -- void addSmartTemplateDetail(int, com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail)

    /**
     * Method deleteDefaultNamedMappingFlag.
     */
    public void deleteDefaultNamedMappingFlag()
    {
        this._hasdefaultNamedMappingFlag = false;
    } // -- void deleteDefaultNamedMappingFlag()

    /**
     * Method enumerateSmartTemplateDetail.
     * 
     * @return an Enumeration over all
     *         com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail
     *         elements
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> enumerateSmartTemplateDetail()
    {
        // The enumeration walks the live list. Changing the list while enumerating can make the
        // next call throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this.smartTemplateDetailList);
    } // -- java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> enumerateSmartTemplateDetail()

    /**
     * Returns the value of field 'dataStructureTemplateName'.
     * 
     * @return the value of field 'dataStructureTemplateName'.
     */
    public java.lang.String getDataStructureTemplateName()
    {
        return this.dataStructureTemplateName;
    } // -- java.lang.String getDataStructureTemplateName()

    /**
     * Returns the value of field 'defaultNamedMappingFlag'.
     * 
     * @return the value of field 'defaultNamedMappingFlag'.
     */
    public boolean getDefaultNamedMappingFlag()
    {
        return this.defaultNamedMappingFlag;
    } // -- boolean getDefaultNamedMappingFlag()

    /**
     * Returns the value of field 'namedMappingName'.
     * 
     * @return the value of field 'namedMappingName'.
     */
    public java.lang.String getNamedMappingName()
    {
        return this.namedMappingName;
    } // -- java.lang.String getNamedMappingName()

    /**
     * Method getSmartTemplateDetail.
     * 
     * @param index
     * @return the value of the
     *         com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail
     *         at the given index
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail getSmartTemplateDetail(
	    final int index) throws java.lang.IndexOutOfBoundsException
    {
	// check bounds for index
	if (index < 0 || index >= this.smartTemplateDetailList.size())
	    throw new IndexOutOfBoundsException(
		    "getSmartTemplateDetail: Index value '" + index
			    + "' not in range [0.."
			    + (this.smartTemplateDetailList.size() - 1) + "]");

	// The check above reports the valid range. For example, index 3 on three entries reports
	// "[0..2]", and an empty list reports "[0..-1]".
	return smartTemplateDetailList.get(index);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail getSmartTemplateDetail(int)

    /**
     * Method getSmartTemplateDetail.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[] getSmartTemplateDetail()
    {
        // The zero-length array lets toArray allocate one of exactly the right size. The result is
        // a separate array, so writing into it leaves the list untouched.
        final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[0];
        return this.smartTemplateDetailList.toArray(array);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[] getSmartTemplateDetail()

    /**
     * Method getSmartTemplateDetailAsReference.Returns a
     * reference to 'smartTemplateDetailList'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> getSmartTemplateDetailAsReference()
    {
        // This returns the backing list itself. Additions, removals or replacements through it
        // change this header directly.
        return this.smartTemplateDetailList;
    } // -- java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> getSmartTemplateDetailAsReference()

    /**
     * Method getSmartTemplateDetailCount.
     * 
     * @return the size of this collection
     */
    public int getSmartTemplateDetailCount()
    {
        return this.smartTemplateDetailList.size();
    } // -- int getSmartTemplateDetailCount()

    /**
     * Method hasDefaultNamedMappingFlag.
     * 
     * @return true if at least one DefaultNamedMappingFlag has
     *         been added
     */
    public boolean hasDefaultNamedMappingFlag()
    {
        return this._hasdefaultNamedMappingFlag;
    } // -- boolean hasDefaultNamedMappingFlag()

    /**
     * Returns the value of field 'defaultNamedMappingFlag'.
     * 
     * @return the value of field 'defaultNamedMappingFlag'.
     */
    public boolean isDefaultNamedMappingFlag()
    {
        return this.defaultNamedMappingFlag;
    } // -- boolean isDefaultNamedMappingFlag()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method iterateSmartTemplateDetail.
     * 
     * @return an Iterator over all the
     *         com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail
     *         elements
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> iterateSmartTemplateDetail()
    {
        // The iterator is live: its remove deletes from this header, and other changes during
        // iteration can cause ConcurrentModificationException.
        return this.smartTemplateDetailList.iterator();
    } // -- java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> iterateSmartTemplateDetail()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeAllSmartTemplateDetail.
     */
    public void removeAllSmartTemplateDetail()
    {
        // Empties the list in place. Callers holding the reference from
        // getSmartTemplateDetailAsReference see it empty too.
        this.smartTemplateDetailList.clear();
    } // -- void removeAllSmartTemplateDetail()

    /**
     * Method removeSmartTemplateDetail.
     * 
     * @param vSmartTemplateDetail
     * @return true if the object was
     *         removed from the collection.
     */
    public boolean removeSmartTemplateDetail(
	    final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail vSmartTemplateDetail)
    {
        // Removes only the first element equal to the argument; returns false when no such element
        // exists.
        final boolean removed = smartTemplateDetailList.remove(vSmartTemplateDetail);
        return removed;
    } // -- boolean removeSmartTemplateDetail(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail)

    /**
     * Method removeSmartTemplateDetailAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail removeSmartTemplateDetailAt(
	    final int index)
    {
        // Later elements shift down by one. An index outside [0..size-1] throws
        // IndexOutOfBoundsException from the list.
        final java.lang.Object obj = this.smartTemplateDetailList.remove(index);
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail) obj;
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail removeSmartTemplateDetailAt(int)

    /**
     * Sets the value of field 'dataStructureTemplateName'.
     * 
     * @param dataStructureTemplateName the value of field
     * 'dataStructureTemplateName'.
     */
    public void setDataStructureTemplateName(final java.lang.String dataStructureTemplateName)
    {
        this.dataStructureTemplateName = dataStructureTemplateName;
    } // -- void setDataStructureTemplateName(java.lang.String)

    /**
     * Sets the value of field 'defaultNamedMappingFlag'.
     * 
     * @param defaultNamedMappingFlag the value of field
     * 'defaultNamedMappingFlag'.
     */
    public void setDefaultNamedMappingFlag(final boolean defaultNamedMappingFlag)
    {
        this.defaultNamedMappingFlag = defaultNamedMappingFlag;
        // The flag is set even for true, which equals the default, so an explicit value counts as
        // present.
        this._hasdefaultNamedMappingFlag = true;
    } // -- void setDefaultNamedMappingFlag(boolean)

    /**
     * Sets the value of field 'namedMappingName'.
     * 
     * @param namedMappingName the value of field 'namedMappingName'
     */
    public void setNamedMappingName(final java.lang.String namedMappingName)
    {
        this.namedMappingName = namedMappingName;
    } // -- void setNamedMappingName(java.lang.String)

    /**
     * Method setSmartTemplateDetail.
     * 
     * @param index
     * @param vSmartTemplateDetail
     */
    public void setSmartTemplateDetail(
	    final int index,
	    final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail vSmartTemplateDetail)
	    throws java.lang.IndexOutOfBoundsException
    {
	// check bounds for index
	if (index < 0 || index >= this.smartTemplateDetailList.size())
	    throw new IndexOutOfBoundsException(
		    "setSmartTemplateDetail: Index value '" + index
			    + "' not in range [0.."
			    + (this.smartTemplateDetailList.size() - 1) + "]");

	// Replaces the element in place; the list size does not change.
	this.smartTemplateDetailList.set(index, vSmartTemplateDetail);
    } // -- void setSmartTemplateDetail(int, com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail)

    /**
     * Method setSmartTemplateDetail.
     * 
     * @param smartTemplateDetailArray
     */
    public void setSmartTemplateDetail(
	    final com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[] smartTemplateDetailArray)
    {
        // -- copy array
        smartTemplateDetailList.clear();

        // The list is already cleared at this point, so a null array throws NullPointerException
        // here and leaves the list empty.
        for (int i = 0; i < smartTemplateDetailArray.length; i++)
        {
    	this.smartTemplateDetailList.add(smartTemplateDetailArray[i]);
        }
    } // -- void setSmartTemplateDetail(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail[])

    /**
     * Sets the value of 'smartTemplateDetailList' by copying the
     * given List.
     * 
     * @param vSmartTemplateDetailList the List to copy.
     */
    public void setSmartTemplateDetail(
	    final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> vSmartTemplateDetailList)
    {
        // Clearing comes first. Passing the backing list itself therefore leaves it empty, and a
        // null argument throws from addAll after the clear.
        this.smartTemplateDetailList.clear();
        this.smartTemplateDetailList.addAll(vSmartTemplateDetailList);
    } // -- void setSmartTemplateDetail(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail>)

    /**
     * Sets the value of 'smartTemplateDetailList' by setting it to
     * the given List. No type checking is performed.
     * 
     * @param smartTemplateDetailList the List to set.
     */
    public void setSmartTemplateDetailAsReference(
	    final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail> smartTemplateDetailList)
    {
        // The list is stored without copying, so later changes to the caller's list show up here.
        // A null list makes the other collection methods throw NullPointerException.
        this.smartTemplateDetailList = smartTemplateDetailList;
    } // -- void setSmartTemplateDetailAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail>)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader
