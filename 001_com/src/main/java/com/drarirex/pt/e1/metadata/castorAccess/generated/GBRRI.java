package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRRI.
 */
public class GBRRI extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase
		implements
			java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * The ERPARAM definitions
	 */
	private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> ERPARAMList;

	/**
	 * Field toSectionID
	 */
	private long toSectionID;

	/**
	 * keeps track of state for field: toSectionID
	 */
	private boolean _hastoSectionID;

	/**
	 * Field versionDesc
	 */
	private java.lang.String versionDesc;

	/**
	 * Field reportName
	 */
	private java.lang.String reportName;

	/**
	 * Field tmplName
	 */
	private java.lang.String tmplName;

	/**
	 * Field flags
	 */
	private long flags;

	/**
	 * keeps track of state for field: flags
	 */
	private boolean _hasflags;

	/**
	 * Field versionObj
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj versionObj;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRRI()
	{
		super();
		// The list starts empty rather than null, so the collection methods can be used at once on
		// a new instance.
		this.ERPARAMList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM>();
	}

	/**
	 * Method addERPARAM.
	 * 
	 * @param vERPARAM
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addERPARAM(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
			throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end; the list does no checks, so null and duplicates are accepted.
		this.ERPARAMList.add(vERPARAM);
	}

	/**
	 * Method addERPARAM.
	 * 
	 * @param index
	 * @param vERPARAM
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addERPARAM(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
			throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to the current size inclusive; an index equal to size appends.
		this.ERPARAMList.add(index, vERPARAM);
	}

	/**
	 * Marks field 'flags' as not set.
	 */
	public void deleteFlags()
	{
		// Only the presence flag is cleared; getFlags still returns the last value set.
		this._hasflags = false;
	}

	/**
	 * Marks field 'toSectionID' as not set.
	 */
	public void deleteToSectionID()
	{
		// Only the presence flag is cleared; getToSectionID still returns the last value set, or 0
		// if none was.
		this._hastoSectionID = false;
	}

	/**
	 * Method enumerateERPARAM.
	 * 
	 * @return an Enumeration over all
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .ERPARAM elements
	 */
	public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> enumerateERPARAM()
	{
		// The enumeration reads the live list; for the default ArrayList, changing the list while
		// enumerating fails with ConcurrentModificationException.
		return Collections.enumeration(this.ERPARAMList);
	}

	/**
	 * Method getERPARAM.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .ERPARAM at the given index
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM getERPARAM(final int index)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index >= this.ERPARAMList.size()))
		{
			// For size 3 and index 3 the message reads "not in range [0..2]"; on an empty list the
			// range shows as [0..-1].
			throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index
					+ "' not in range [0.." + (this.ERPARAMList.size() - 1) + "]");
		}

		return this.ERPARAMList
				.get(index);
	}

	/**
	 * Method getERPARAM.Returns the contents of the collection
	 * in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] getERPARAM()
	{
		com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[0];
		// toArray with a zero-length array allocates one of the exact size, so an empty list gives
		// an empty array, never null. The array is a copy, so changing it leaves the list as it
		// is.
		return this.ERPARAMList
				.toArray(array);
	}

	/**
	 * Method getERPARAMAsReference.Returns a reference to
	 * 'ERPARAMList'. No type checking is performed on any
	 * modifications to the list.
	 * 
	 * @return a reference to the list backing this class
	 */
	public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> getERPARAMAsReference()
	{
		// This is the backing list itself; changes made through it bypass these methods and show
		// up at once.
		return this.ERPARAMList;
	}

	/**
	 * Method getERPARAMCount.
	 * 
	 * @return the size of this collection
	 */
	public int getERPARAMCount()
	{
		return this.ERPARAMList.size();
	}

	/**
	 * Returns the value of field 'flags'.
	 * 
	 * @return the value of field 'Flags'.
	 */
	public long getFlags()
	{
		// Returns 0 when flags was never set; hasFlags tells that apart from a set 0.
		return this.flags;
	}

	/**
	 * Returns the value of field 'reportName'.
	 * 
	 * @return the value of field 'ReportName'.
	 */
	public java.lang.String getReportName()
	{
		return this.reportName;
	}

	/**
	 * Returns the value of field 'tmplName'.
	 * 
	 * @return the value of field 'TmplName'.
	 */
	public java.lang.String getTmplName()
	{
		return this.tmplName;
	}

	/**
	 * Returns the value of field 'toSectionID'.
	 * 
	 * @return the value of field 'ToSectionID'.
	 */
	public long getToSectionID()
	{
		return this.toSectionID;
	}

	/**
	 * Returns the value of field 'versionDesc'.
	 * 
	 * @return the value of field 'VersionDesc'.
	 */
	public java.lang.String getVersionDesc()
	{
		return this.versionDesc;
	}

	/**
	 * Returns the value of field 'versionObj'.
	 * 
	 * @return the value of field 'VersionObj'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj getVersionObj()
	{
		return this.versionObj;
	}

	/**
	 * Method hasFlags.
	 * 
	 * @return true if Flags has been set
	 */
	public boolean hasFlags()
	{
		return this._hasflags;
	}

	/**
	 * Method hasToSectionID.
	 * 
	 * @return true if ToSectionID has been set
	 */
	public boolean hasToSectionID()
	{
		return this._hastoSectionID;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	@Override
	public boolean isValid()
	{
		try
		{
			this.validate();
		}
		catch (final org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}

	/**
	 * Method iterateERPARAM.
	 * 
	 * @return an Iterator over all
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .ERPARAM elements
	 */
	public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> iterateERPARAM()
	{
		// The iterator walks the live list, and its remove changes this object's list directly.
		return this.ERPARAMList.iterator();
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
	 * Removes all ERPARAM elements.
	 */
	public void removeAllERPARAM()
	{
		this.ERPARAMList.clear();
	}

	/**
	 * Method removeERPARAM.
	 * 
	 * @param vERPARAM
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeERPARAM(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
	{
		// Removes only the first element equal to the argument; returns false when there is none.
		final boolean removed = this.ERPARAMList.remove(vERPARAM);
		return removed;
	}

	/**
	 * Method removeERPARAMAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM removeERPARAMAt(
			final int index)
	{
		// There is no bounds check here; the backing list throws IndexOutOfBoundsException for an
		// index outside 0..size-1.
		final java.lang.Object obj = this.ERPARAMList.remove(index);
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) obj;
	}

	/**
	 * Method setERPARAM.
	 * 
	 * @param index
	 * @param vERPARAM
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setERPARAM(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index >= this.ERPARAMList.size()))
		{
			// Unlike addERPARAM(int, ...), an index equal to size is rejected, because set only
			// replaces an existing element.
			throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index
					+ "' not in range [0.." + (this.ERPARAMList.size() - 1) + "]");
		}

		this.ERPARAMList.set(index, vERPARAM);
	}

	/**
	 * Method setERPARAM.
	 * 
	 * @param ERPARAMArray
	 */
	public void setERPARAM(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] ERPARAMArray)
	{
		// -- copy array
		this.ERPARAMList.clear();

		// The list is cleared before this loop, so a null array throws NullPointerException after
		// the old contents are already gone.
		for (int i = 0; i < ERPARAMArray.length; i++)
		{
			this.ERPARAMList.add(ERPARAMArray[i]);
		}
	}

	/**
	 * Method setERPARAM.
	 * 
	 * @param vERPARAMList
	 */
	public void setERPARAM(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList)
	{
		// copy list
		this.ERPARAMList.clear();

		// If the argument is this object's own list, as returned by getERPARAMAsReference, clear
		// empties it first and nothing is added back.
		this.ERPARAMList.addAll(vERPARAMList);
	}

	/**
	 * Method setERPARAMAsReference.Sets 'ERPARAMList' to the
	 * given list without copying it.
	 * 
	 * @param vERPARAMList
	 *            the list to use.
	 */
	public void setERPARAMAsReference(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList)
	{
		// The caller and this object now share the list, so changes on either side show on the
		// other; passing null makes the collection methods throw NullPointerException.
		this.ERPARAMList = vERPARAMList;
	}

	/**
	 * Sets the value of field 'flags'.
	 * 
	 * @param flags
	 *            the value of field 'flags'.
	 */
	public void setFlags(final long flags)
	{
		this.flags = flags;
		// Setting marks flags as present, even when the value is 0.
		this._hasflags = true;
	}

	/**
	 * Sets the value of field 'reportName'.
	 * 
	 * @param reportName
	 *            the value of field 'reportName'.
	 */
	public void setReportName(final java.lang.String reportName)
	{
		this.reportName = reportName;
	}

	/**
	 * Sets the value of field 'tmplName'.
	 * 
	 * @param tmplName
	 *            the value of field 'tmplName'.
	 */
	public void setTmplName(final java.lang.String tmplName)
	{
		this.tmplName = tmplName;
	}

	/**
	 * Sets the value of field 'toSectionID'.
	 * 
	 * @param toSectionID
	 *            the value of field 'toSectionID'.
	 */
	public void setToSectionID(final long toSectionID)
	{
		this.toSectionID = toSectionID;
		// Setting marks toSectionID as present, even when the value is 0.
		this._hastoSectionID = true;
	}

	/**
	 * Sets the value of field 'versionDesc'.
	 * 
	 * @param versionDesc
	 *            the value of field 'versionDesc'.
	 */
	public void setVersionDesc(final java.lang.String versionDesc)
	{
		this.versionDesc = versionDesc;
	}

	/**
	 * Sets the value of field 'versionObj'.
	 * 
	 * @param versionObj
	 *            the value of field 'versionObj'.
	 */
	public void setVersionObj(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj versionObj)
	{
		this.versionObj = versionObj;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRRI
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI.class,
						reader);
	}

	/**
	 * Method validate.
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 *             to the schema
	 */
	@Override
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
