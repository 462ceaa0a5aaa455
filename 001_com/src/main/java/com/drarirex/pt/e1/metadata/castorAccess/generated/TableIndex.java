package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Serializable index description: an ordered IndexColumn list, a description and three optional
 * values, ID, isPrimary and isUnique, each paired with a presence flag.
 */
public class TableIndex implements java.io.Serializable {
	
	/**
	 * Non-null after construction unless setIndexColumnAsReference replaces it; a null there makes
	 * later column methods throw NullPointerException.
	 */
	private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> indexColumnList;
	
	/** Field description */
	private String description;
	
	/** Field ID */
	private long ID;
	
	/** keeps track of state for field: ID */
	private boolean _hasID;
	
	/** Field isPrimary */
	private boolean isPrimary = false;
	
	/** keeps track of state for field: isPrimary */
	private boolean _hasisPrimary;
	
	/** Field isUnique */
	private boolean isUnique = false;
	
	/** keeps track of state for field: isUnique */
	private boolean _hasisUnique;
	
	//----------------/
	//- Constructors -/
	//----------------/
	
	public TableIndex() {
		super();
		this.indexColumnList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn>();
	}
	
	//-----------/
	//- Methods -/
	//-----------/
	
	/**
	 * Method addIndexColumn
	 * 
	 * @param vIndexColumn 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addIndexColumn(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn vIndexColumn
	)
			throws java.lang.IndexOutOfBoundsException {
		this.indexColumnList.add(vIndexColumn);
	}
	
	/**
	 * Method addIndexColumn
	 * 
	 * @param index 
	 * @param vIndexColumn 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void addIndexColumn(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn vIndexColumn
	)
			throws java.lang.IndexOutOfBoundsException {
		// Valid index is 0 to getIndexColumnCount() inclusive.
		this.indexColumnList.add(index, vIndexColumn);
	}
	
	public void deleteID(
	) {
		// Only the flag is reset; ID keeps its value and getID still returns it.
		this._hasID = false;
	}
	
	public void deleteIsPrimary(
	) {
		// isPrimary keeps its value after this; hasIsPrimary alone turns false.
		this._hasisPrimary = false;
	}
	
	public void deleteIsUnique(
	) {
		this._hasisUnique = false;
	}
	
	/**
	 * Method enumerateIndexColumn
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> enumerateIndexColumn(
	) {
		return java.util.Collections.enumeration(this.indexColumnList);
	}
	
	/**
	 * Method getDescription
	 * 
	 * 
	 * 
	 * @return description
	 */
	public java.lang.String getDescription(
	) {
		return this.description;
	}
	
	/**
	 * Method getID
	 * 
	 * 
	 * 
	 * @return ID
	 */
	public long getID(
	) {
		// Returns 0 when setID was never called; hasID tells 0 from unset.
		return this.ID;
	}
	
	/**
	 * Method getIndexColumn
	 * 
	 * @param index 
	 * @return indexColumn
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn getIndexColumn(
			final int index
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.indexColumnList.size())) {
			// For an index with no columns the message reads "[0..-1]".
			throw new IndexOutOfBoundsException("getIndexColumn: Index value '" + index + "' not in range [0.." + (this.indexColumnList.size() - 1) + "]");
		}
		
		return indexColumnList.get(index);
	}
	
	/**
	 * Method getIndexColumn
	 * 
	 * 
	 * 
	 * @return indexColumn
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn[] getIndexColumn(
	) {
		com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn[0];
		// New array sized to the list, holding the same IndexColumn objects; changing the array
		// does not change the list.
		return this.indexColumnList.toArray(array);
	}
	
	/**
	 * Method getIndexColumnAsReference Returns a reference to
	 * 'indexColumnList'. No type checking is performed on any
	 * modifications to the list.
	 * 
	 * 
	 * 
	 * @return List
	 */
	public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> getIndexColumnAsReference(
	) {
		// Live list; changes through it alter this index directly.
		return this.indexColumnList;
	}
	
	/**
	 * Method getIndexColumnCount
	 * 
	 * 
	 * 
	 * @return int
	 */
	public int getIndexColumnCount(
	) {
		return this.indexColumnList.size();
	}
	
	/**
	 * Method getIsPrimary
	 * 
	 * 
	 * 
	 * @return isPrimary
	 */
	public boolean getIsPrimary(
	) {
		// Defaults to false from the field initializer; hasIsPrimary separates that default from
		// an explicit false.
		return this.isPrimary;
	}
	
	/**
	 * Method getIsUnique
	 * 
	 * 
	 * 
	 * @return isUnique
	 */
	public boolean getIsUnique(
	) {
		// Same default-false rule as isPrimary, with hasIsUnique as the presence test.
		return this.isUnique;
	}
	
	/**
	 * Method hasID
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasID(
	) {
		return this._hasID;
	}
	
	/**
	 * Method hasIsPrimary
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasIsPrimary(
	) {
		return this._hasisPrimary;
	}
	
	/**
	 * Method hasIsUnique
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasIsUnique(
	) {
		return this._hasisUnique;
	}
	
	/**
	 * Method isIsPrimary
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isIsPrimary(
	) {
		return this.isPrimary;
	}
	
	/**
	 * Method isIsUnique
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isIsUnique(
	) {
		return this.isUnique;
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
	 * Method iterateIndexColumn
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> iterateIndexColumn(
	) {
		return this.indexColumnList.iterator();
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
	
	public void removeAllIndexColumn(
	) {
		this.indexColumnList.clear();
	}
	
	/**
	 * Method removeIndexColumn
	 * 
	 * @param vIndexColumn 
	 * @return boolean
	 */
	public boolean removeIndexColumn(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn vIndexColumn
	) {
		final boolean removed = indexColumnList.remove(vIndexColumn);
		return removed;
	}
	
	/**
	 * Method removeIndexColumnAt
	 * 
	 * @param index 
	 * @return indexColumn
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn removeIndexColumnAt(
			final int index
	) {
		// No own bounds check; an invalid index fails in List.remove.
		java.lang.Object obj = this.indexColumnList.remove(index);
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn) obj;
	}
	
	/**
	 * Method setDescription
	 * 
	 * @param description 
	 */
	public void setDescription(
			final java.lang.String description
	) {
		this.description = description;
	}
	
	/**
	 * Method setID
	 * 
	 * @param ID 
	 */
	public void setID(
			final long ID
	) {
		this.ID = ID;
		// Presence is recorded for any value, 0 and negatives included, so hasID becomes true.
		this._hasID = true;
	}
	
	/**
	 * Method setIndexColumn
	 * 
	 * @param index 
	 * @param vIndexColumn 
	 * @exception java.lang.IndexOutOfBoundsException 
	 */
	public void setIndexColumn(
			final int index,
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn vIndexColumn
	)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this.indexColumnList.size())) {
			throw new IndexOutOfBoundsException("setIndexColumn: Index value '" + index + "' not in range [0.." + (this.indexColumnList.size() - 1) + "]");
		}
		
		// Replaces an existing slot only; use addIndexColumn to append.
		this.indexColumnList.set(index, vIndexColumn);
	}
	
	/**
	 * Method setIndexColumn
	 * 
	 * @param indexColumnArray 
	 */
	public void setIndexColumn(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn[] indexColumnArray
	) {
		//-- copy array
		indexColumnList.clear();
		
		for (int i = 0; i < indexColumnArray.length; i++) {
			// indexColumnList is cleared before copying, so a null array leaves it empty and
			// throws NullPointerException.
			this.indexColumnList.add(indexColumnArray[i]);
		}
	}
	
	/**
	 * Method setIndexColumn
	 * 
	 * @param vIndexColumnList 
	 */
	public void setIndexColumn(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> vIndexColumnList
	) {
		// copy list
		this.indexColumnList.clear();
		
		// clear runs before addAll, so passing the list from getIndexColumnAsReference ends with
		// no columns.
		this.indexColumnList.addAll(vIndexColumnList);
	}
	
	/**
	 * Method setIndexColumnAsReference Sets
	 * 'indexColumnList' to the given list itself;
	 * the list is not copied.
	 * 
	 * @param vIndexColumnList the list to use.
	 */
	public void setIndexColumnAsReference(
			final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn> vIndexColumnList
	) {
		// The caller's list is shared, not copied.
		this.indexColumnList = vIndexColumnList;
	}
	
	/**
	 * Method setIsPrimary
	 * 
	 * @param isPrimary 
	 */
	public void setIsPrimary(
			final boolean isPrimary
	) {
		this.isPrimary = isPrimary;
		// Presence is set even for false.
		this._hasisPrimary = true;
	}
	
	/**
	 * Method setIsUnique
	 * 
	 * @param isUnique 
	 */
	public void setIsUnique(
			final boolean isUnique
	) {
		this.isUnique = isUnique;
		this._hasisUnique = true;
	}
	
	/**
	 * Method unmarshal
	 * 
	 * @param reader no description
	 * @return 
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex unmarshal(
			final java.io.Reader reader
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex.class, reader);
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
