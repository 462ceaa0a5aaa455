package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

/**
 * Serializable node holding an ordered TCProperty list, an ordered RefTableFormat list, a name, a
 * type and an optional sequence whose presence is tracked separately by _hassequence.
 */
public class TCTable implements java.io.Serializable {
	
	/**
	 * Non-null after construction, but setTCPropertyAsReference can replace it with any list the
	 * caller passes, null included, after which every TCProperty list method here throws
	 * NullPointerException.
	 */
	private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> TCPropertyList;
	
	/** Field refTableFormatList */
	private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> refTableFormatList;
	
	/** Field name */
	private String name;
	
	/** Field type */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType type;
	
	/** Field sequence */
	private int sequence;
	
	/** keeps track of state for field: sequence */
	private boolean _hassequence;
	
	//----------------/
	//- Constructors -/
	//----------------/
	
	public TCTable() {
		super();
		// Both lists start empty rather than null so the add, count and iterate methods work on a
		// fresh object.
		this.TCPropertyList = new ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty>();
		this.refTableFormatList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat>();
	}
	
	//-----------/
	//- Methods -/
	//-----------/
	
	/**
	 * Method addRefTableFormat
	 * 
	 * @param vRefTableFormat 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addRefTableFormat(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat vRefTableFormat
	)
			throws java.lang.IndexOutOfBoundsException {
		this.refTableFormatList.add(vRefTableFormat);
	}
	
	/**
	 * Method addRefTableFormat
	 * 
	 * @param index 
	 * @param vRefTableFormat 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addRefTableFormat(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat vRefTableFormat
	)
			throws java.lang.IndexOutOfBoundsException {
		// index may range from 0 to the current size inclusive, and an index equal to size
		// appends. Anything else makes the list throw IndexOutOfBoundsException.
		this.refTableFormatList.add(index, vRefTableFormat);
	}
	
	/**
	 * Method addTCProperty
	 * 
	 * @param vTCProperty 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addTCProperty(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty
	)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end; duplicates are kept, and with the default ArrayList a null element
		// is accepted too.
		this.TCPropertyList.add(vTCProperty);
	}
	
	/**
	 * Method addTCProperty
	 * 
	 * @param index 
	 * @param vTCProperty 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addTCProperty(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty
	)
			throws java.lang.IndexOutOfBoundsException {
		this.TCPropertyList.add(index, vTCProperty);
	}
	
	/**
	 * Only the flag is cleared; sequence keeps its old value and getSequence still returns it, so
	 * callers must test hasSequence first.
	 */
	public void deleteSequence(
	) {
		this._hassequence = false;
	}
	
	/**
	 * Method enumerateRefTableFormat
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> enumerateRefTableFormat(
	) {
		return java.util.Collections.enumeration(this.refTableFormatList);
	}
	
	/**
	 * Method enumerateTCProperty
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> enumerateTCProperty(
	) {
		// The enumeration walks the live list; changing the list while walking it makes the
		// ArrayList iterator throw ConcurrentModificationException.
		return java.util.Collections.enumeration(this.TCPropertyList);
	}
	
	/**
	 * Method getName
	 * 
	 * 
	 * 
	 * @return name
	 */
	public java.lang.String getName(
	) {
		return this.name;
	}
	
	/**
	 * Method getRefTableFormat
	 * 
	 * @param index 
	 * @return refTableFormat
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat getRefTableFormat(
			final int index
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.refTableFormatList.size())) {
			// Checked here so the message names the valid range; for an empty list it reads
			// "[0..-1]".
			throw new IndexOutOfBoundsException("getRefTableFormat: Index value '" + index + "' not in range [0.." + (this.refTableFormatList.size() - 1) + "]");
		}
		
		return refTableFormatList.get(index);
	}
	
	/**
	 * Method getRefTableFormat
	 * 
	 * 
	 * 
	 * @return refTableFormat
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat[] getRefTableFormat(
	) {
		// Passing a zero-length array lets toArray allocate a correctly typed array of exact size.
		// The array is new, but its elements are the same objects held in the list.
		com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat[0];
		return this.refTableFormatList.toArray(array);
	}
	
	/**
	 * Method getRefTableFormatAsReference Returns a reference
	 * to 'refTableFormatList'. No type checking is performed
	 * on any modifications to the list.
	 * 
	 * 
	 * 
	 * @return List
	 */
	public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> getRefTableFormatAsReference(
	) {
		// Returns the live list, not a copy; edits through it change this object directly.
		return this.refTableFormatList;
	}
	
	/**
	 * Method getRefTableFormatCount
	 * 
	 * 
	 * 
	 * @return int
	 */
	public int getRefTableFormatCount(
	) {
		return this.refTableFormatList.size();
	}
	
	/**
	 * Method getSequence
	 * 
	 * 
	 * 
	 * @return sequence
	 */
	public int getSequence(
	) {
		// Returns 0 when setSequence was never called, so use hasSequence to tell an unset
		// sequence from an explicit 0.
		return this.sequence;
	}
	
	/**
	 * Method getTCProperty
	 * 
	 * @param index 
	 * @return tCProperty
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty getTCProperty(
			final int index
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.TCPropertyList.size())) {
			throw new IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.." + (this.TCPropertyList.size() - 1) + "]");
		}
		
		return TCPropertyList.get(index);
	}
	
	/**
	 * Method getTCProperty
	 * 
	 * 
	 * 
	 * @return tCProperty
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] getTCProperty(
	) {
		com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[0];
		return this.TCPropertyList.toArray(array);
	}
	
	/**
	 * Method getTCPropertyAsReference Returns a reference to
	 * 'TCPropertyList'. No type checking is performed on any
	 * modifications to the list.
	 * 
	 * 
	 * 
	 * @return List
	 */
	public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> getTCPropertyAsReference(
	) {
		return this.TCPropertyList;
	}
	
	/**
	 * Method getTCPropertyCount
	 * 
	 * 
	 * 
	 * @return int
	 */
	public int getTCPropertyCount(
	) {
		return this.TCPropertyList.size();
	}
	
	/**
	 * Method getType
	 * 
	 * 
	 * 
	 * @return type
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType getType(
	) {
		return this.type;
	}
	
	/**
	 * Method hasSequence
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasSequence(
	) {
		return this._hassequence;
	}
	
	/**
	 * Method isValid
	 * 
	 * 
	 * 
	 * @return boolean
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
	 * Method iterateRefTableFormat
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> iterateRefTableFormat(
	) {
		return this.refTableFormatList.iterator();
	}
	
	/**
	 * Method iterateTCProperty
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> iterateTCProperty(
	) {
		return this.TCPropertyList.iterator();
	}
	
	/**
	 * Method marshal
	 * 
	 * @param out 
	 */
	public void marshal(
			final java.io.Writer out
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}
	
	/**
	 * Method marshal
	 * 
	 * @param handler 
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler
	)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	public void removeAllRefTableFormat(
	) {
		this.refTableFormatList.clear();
	}
	
	public void removeAllTCProperty(
	) {
		this.TCPropertyList.clear();
	}
	
	/**
	 * Method removeRefTableFormat
	 * 
	 * @param vRefTableFormat 
	 * @return boolean
	 */
	public boolean removeRefTableFormat(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat vRefTableFormat
	) {
		// Removes only the first element equal to the argument, by equals, and returns false when
		// none matches.
		final boolean removed = refTableFormatList.remove(vRefTableFormat);
		return removed;
	}
	
	/**
	 * Method removeRefTableFormatAt
	 * 
	 * @param index 
	 * @return refTableFormat
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat removeRefTableFormatAt(
			final int index
	) {
		// No explicit bounds check; an invalid index fails inside List.remove with
		// IndexOutOfBoundsException.
		java.lang.Object obj = this.refTableFormatList.remove(index);
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat) obj;
	}
	
	/**
	 * Method removeTCProperty
	 * 
	 * @param vTCProperty 
	 * @return boolean
	 */
	public boolean removeTCProperty(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty
	) {
		final boolean removed = TCPropertyList.remove(vTCProperty);
		return removed;
	}
	
	/**
	 * Method removeTCPropertyAt
	 * 
	 * @param index 
	 * @return tCProperty
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty removeTCPropertyAt(
			final int index
	) {
		java.lang.Object obj = this.TCPropertyList.remove(index);
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty) obj;
	}
	
	/**
	 * Method setName
	 * 
	 * @param name 
	 */
	public void setName(
			final java.lang.String name
	) {
		this.name = name;
	}
	
	/**
	 * Method setRefTableFormat
	 * 
	 * @param index 
	 * @param vRefTableFormat 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void setRefTableFormat(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat vRefTableFormat
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.refTableFormatList.size())) {
			throw new IndexOutOfBoundsException("setRefTableFormat: Index value '" + index + "' not in range [0.." + (this.refTableFormatList.size() - 1) + "]");
		}
		
		// Replaces an existing slot only; an index equal to size is rejected above, so use
		// addRefTableFormat to append.
		this.refTableFormatList.set(index, vRefTableFormat);
	}
	
	/**
	 * Method setRefTableFormat
	 * 
	 * @param refTableFormatArray 
	 */
	public void setRefTableFormat(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat[] refTableFormatArray
	) {
		//-- copy array
		refTableFormatList.clear();
		
		// The list is cleared before the copy, so a null array throws NullPointerException and
		// leaves the list empty.
		for (int i = 0; i < refTableFormatArray.length; i++) {
			this.refTableFormatList.add(refTableFormatArray[i]);
		}
	}
	
	/**
	 * Method setRefTableFormat
	 * 
	 * @param vRefTableFormatList 
	 */
	public void setRefTableFormat(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> vRefTableFormatList
	) {
		// copy list
		this.refTableFormatList.clear();
		
		// Clearing first means passing this object's own list, as returned by
		// getRefTableFormatAsReference, empties it and copies nothing; a null argument likewise
		// leaves it empty before the NullPointerException.
		this.refTableFormatList.addAll(vRefTableFormatList);
	}
	
	/**
	 * Method setRefTableFormatAsReference Sets
	 * 'refTableFormatList' to the given list itself;
	 * the list is not copied.
	 * 
	 * @param vRefTableFormatList the list to use.
	 */
	public void setRefTableFormatAsReference(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat> vRefTableFormatList
	) {
		// The caller's list is kept as is, so later changes the caller makes to it show up here
		// and the reverse.
		this.refTableFormatList = vRefTableFormatList;
	}
	
	/**
	 * Method setSequence
	 * 
	 * @param sequence 
	 */
	public void setSequence(
			final int sequence
	) {
		// Setting the flag makes hasSequence true even when the value is 0.
		this.sequence = sequence;
		this._hassequence = true;
	}
	
	/**
	 * Method setTCProperty
	 * 
	 * @param index 
	 * @param vTCProperty 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void setTCProperty(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.TCPropertyList.size())) {
			throw new IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.." + (this.TCPropertyList.size() - 1) + "]");
		}
		
		this.TCPropertyList.set(index, vTCProperty);
	}
	
	/**
	 * Method setTCProperty
	 * 
	 * @param TCPropertyArray 
	 */
	public void setTCProperty(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] TCPropertyArray
	) {
		//-- copy array
		TCPropertyList.clear();
		
		for (int i = 0; i < TCPropertyArray.length; i++) {
			// Same clear-then-copy order as setRefTableFormat: a null array leaves TCPropertyList
			// empty.
			this.TCPropertyList.add(TCPropertyArray[i]);
		}
	}
	
	/**
	 * Method setTCProperty
	 * 
	 * @param vTCPropertyList 
	 */
	public void setTCProperty(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> vTCPropertyList
	) {
		// copy list
		this.TCPropertyList.clear();
		
		// Passing this object's own list, as from getTCPropertyAsReference, empties it, because
		// clear runs before addAll.
		this.TCPropertyList.addAll(vTCPropertyList);
	}
	
	/**
	 * Method setTCPropertyAsReference Sets
	 * 'TCPropertyList' to the given list itself;
	 * the list is not copied.
	 * 
	 * @param vTCPropertyList the list to use.
	 */
	public void setTCPropertyAsReference(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> vTCPropertyList
	) {
		// Shares the caller's list without copying; a null here breaks every later TCProperty list
		// method.
		this.TCPropertyList = vTCPropertyList;
	}
	
	/**
	 * Method setType
	 * 
	 * @param type 
	 */
	public void setType(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType type
	) {
		this.type = type;
	}
	
	/**
	 * Method unmarshal
	 * 
	 * @param reader no description
	 * @return 
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable unmarshal(
			final java.io.Reader reader
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable.class, reader);
	}
	
	/**
	 * Method validate
	 */
	public void validate(
	)
			throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
	
}
