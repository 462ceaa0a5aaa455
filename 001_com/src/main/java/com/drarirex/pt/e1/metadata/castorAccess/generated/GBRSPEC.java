package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRSPEC.
 */
public class GBRSPEC implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field szEventSpecKey
	 */
	private java.lang.String szEventSpecKey;

	/**
	 * The GBRRecord definitions
	 */
	private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> GBRRecordList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRSPEC()
	{
		super();
		// The list starts empty rather than null, so the collection methods can be used at once on
		// a new instance.
		this.GBRRecordList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord>();
	}

	/**
	 * Method addGBRRecord.
	 * 
	 * @param vGBRRecord
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addGBRRecord(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord vGBRRecord)
			throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end; the list does no checks, so null and duplicates are accepted.
		this.GBRRecordList.add(vGBRRecord);
	}

	/**
	 * Method addGBRRecord.
	 * 
	 * @param index
	 * @param vGBRRecord
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addGBRRecord(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord vGBRRecord)
			throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to the current size inclusive; an index equal to size appends.
		this.GBRRecordList.add(index, vGBRRecord);
	}

	/**
	 * Method enumerateGBRRecord.
	 * 
	 * @return an Enumeration over all
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRRecord elements
	 */
	public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> enumerateGBRRecord()
	{
		// The enumeration reads the live list; for the default ArrayList, changing the list
		// meanwhile fails with ConcurrentModificationException.
		return Collections.enumeration(this.GBRRecordList);
	}

	/**
	 * Method getGBRRecord.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRRecord at the given index
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord getGBRRecord(
			final int index) throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index >= this.GBRRecordList.size()))
		{
			// For size 3 and index 3 the message reads "not in range [0..2]"; on an empty list the
			// range shows as [0..-1].
			throw new IndexOutOfBoundsException("getGBRRecord: Index value '" + index
					+ "' not in range [0.." + (this.GBRRecordList.size() - 1) + "]");
		}

		return this.GBRRecordList
				.get(index);
	}

	/**
	 * Method getGBRRecord.Returns the contents of the collection in
	 * an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord[] getGBRRecord()
	{
		com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord[0];
		// toArray allocates a new array of the exact size, so an empty list gives an empty array,
		// never null. Changing the array leaves the list as it is.
		return this.GBRRecordList
				.toArray(array);
	}

	/**
	 * Method getGBRRecordAsReference.Returns a reference to
	 * 'GBRRecordList'. No type checking is performed on any
	 * modifications to the list.
	 * 
	 * @return a reference to the list backing this class
	 */
	public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> getGBRRecordAsReference()
	{
		// This is the backing list itself; changes made through it show up here at once.
		return this.GBRRecordList;
	}

	/**
	 * Method getGBRRecordCount.
	 * 
	 * @return the size of this collection
	 */
	public int getGBRRecordCount()
	{
		return this.GBRRecordList.size();
	}

	/**
	 * Returns the value of field 'szEventSpecKey'.
	 * 
	 * @return the value of field 'SzEventSpecKey'.
	 */
	public java.lang.String getSzEventSpecKey()
	{
		return this.szEventSpecKey;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid()
	{
		try
		{
			this.validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}

	/**
	 * Method iterateGBRRecord.
	 * 
	 * @return an Iterator over all
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRRecord elements
	 */
	public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> iterateGBRRecord()
	{
		return this.GBRRecordList.iterator();
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	/**
	 * Removes all GBRRecord elements.
	 */
	public void removeAllGBRRecord()
	{
		this.GBRRecordList.clear();
	}

	/**
	 * Method removeGBRRecord.
	 * 
	 * @param vGBRRecord
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeGBRRecord(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord vGBRRecord)
	{
		// Removes only the first element equal to the argument; returns false when there is none.
		final boolean removed = this.GBRRecordList.remove(vGBRRecord);
		return removed;
	}

	/**
	 * Method removeGBRRecordAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord removeGBRRecordAt(
			final int index)
	{
		// There is no bounds check here; the backing list throws IndexOutOfBoundsException for an
		// index outside 0..size-1.
		final java.lang.Object obj = this.GBRRecordList.remove(index);
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord) obj;
	}

	/**
	 * Method setGBRRecord.
	 * 
	 * @param index
	 * @param vGBRRecord
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setGBRRecord(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord vGBRRecord)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index >= this.GBRRecordList.size()))
		{
			// An index equal to size is rejected here, unlike in addGBRRecord(int, ...).
			throw new IndexOutOfBoundsException("setGBRRecord: Index value '" + index
					+ "' not in range [0.." + (this.GBRRecordList.size() - 1) + "]");
		}

		this.GBRRecordList.set(index, vGBRRecord);
	}

	/**
	 * Method setGBRRecord.
	 * 
	 * @param GBRRecordArray
	 */
	public void setGBRRecord(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord[] GBRRecordArray)
	{
		// -- copy array
		this.GBRRecordList.clear();

		// The list is cleared first, so a null array throws NullPointerException after the old
		// records are already gone.
		for (int i = 0; i < GBRRecordArray.length; i++)
		{
			this.GBRRecordList.add(GBRRecordArray[i]);
		}
	}

	/**
	 * Method setGBRRecord.
	 * 
	 * @param vGBRRecordList
	 */
	public void setGBRRecord(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> vGBRRecordList)
	{
		// copy list
		this.GBRRecordList.clear();

		// If the argument is this object's own list, as returned by getGBRRecordAsReference, clear
		// empties it and nothing is added back.
		this.GBRRecordList.addAll(vGBRRecordList);
	}

	/**
	 * Method setGBRRecordAsReference.Sets 'GBRRecordList' to the
	 * given list without copying it.
	 * 
	 * @param vGBRRecordList
	 *            the list to use.
	 */
	public void setGBRRecordAsReference(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord> vGBRRecordList)
	{
		// The caller and this object now share the list; passing null makes the collection methods
		// throw NullPointerException.
		this.GBRRecordList = vGBRRecordList;
	}

	/**
	 * Sets the value of field 'szEventSpecKey'.
	 * 
	 * @param szEventSpecKey
	 *            the value of field 'szEventSpecKey'.
	 */
	public void setSzEventSpecKey(final java.lang.String szEventSpecKey)
	{
		this.szEventSpecKey = szEventSpecKey;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRSPEC
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
