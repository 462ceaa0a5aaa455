package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

/**
 * Serializable table description: ordered TableColumn and TableIndex lists plus tableID and
 * SQLTableName strings, which have no presence flags and are simply null until set.
 */
public class Table implements java.io.Serializable {
	
  /**
   * Created in the constructor, but setTableColumnAsReference may swap in the caller's list, or
   * null, after which the column methods throw NullPointerException.
   */
  private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> tableColumnList;
	  
	  /** Field tableIndexList */
	  private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> tableIndexList;
	  
	  /** Field tableID */
	  private String tableID;
	  
	  /** Field SQLTableName */
	  private String SQLTableName;
	  
	  //----------------/
	  //- Constructors -/
	  //----------------/
	  
	  public Table() {
		  super();
		  // Starting with empty lists lets a new Table be filled by the add methods and counted
		  // without null checks.
		  this.tableColumnList = new ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn>();
			this.tableIndexList = new ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex>();
	  }
	  
	  //-----------/
	  //- Methods -/
	  //-----------/
	  
	  /**
	   * Method addTableColumn
	   * 
	   * @param vTableColumn 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void addTableColumn(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn vTableColumn
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // Appends; the same TableColumn may be added more than once and keeps each position.
		  this.tableColumnList.add(vTableColumn);
	  }

	  /**
	   * Method addTableColumn
	   * 
	   * @param index 
	   * @param vTableColumn 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void addTableColumn(
			  final int index,
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn vTableColumn
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // Valid index is 0 to getTableColumnCount() inclusive; the list itself throws
		  // IndexOutOfBoundsException outside that range.
		  this.tableColumnList.add(index, vTableColumn);
	  }
	  
	  /**
	   * Method addTableIndex
	   * 
	   * @param vTableIndex 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void addTableIndex(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex vTableIndex
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  this.tableIndexList.add(vTableIndex);
	  }
	  
	  /**
	   * Method addTableIndex
	   * 
	   * @param index 
	   * @param vTableIndex 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void addTableIndex(
			  final int index,
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex vTableIndex
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  this.tableIndexList.add(index, vTableIndex);
	  }
	  
	  /**
	   * Method enumerateTableColumn
	   * 
	   * @return Enumeration
	   */
	  public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> enumerateTableColumn(
	  ) {
		  // Backed by the live list; modifying tableColumnList during enumeration makes the
		  // ArrayList iterator throw ConcurrentModificationException.
		  return java.util.Collections.enumeration(this.tableColumnList);
	  }
	  
	  /**
	   * Method enumerateTableIndex
	   * 
	   * @return Enumeration
	   */
	  public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> enumerateTableIndex(
	  ) {
		  return java.util.Collections.enumeration(this.tableIndexList);
	  }
	  
	  /**
	   * Method getSQLTableName
	   * 
	   * 
	   * 
	   * @return sQLTableName
	   */
	  public java.lang.String getSQLTableName(
	  ) {
		  return this.SQLTableName;
	  }
	  
	  /**
	   * Method getTableColumn
	   * 
	   * @param index 
	   * @return tableColumn
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn getTableColumn(
			  final int index
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // check bounds for index
		  if ((index < 0) || (index >= this.tableColumnList.size())) {
			  // Explicit check so the message shows the allowed range, e.g. "[0..2]" for three
			  // columns.
			  throw new IndexOutOfBoundsException("getTableColumn: Index value '" + index + "' not in range [0.." + (this.tableColumnList.size() - 1) + "]");
		  }

		  return tableColumnList.get(index);
	  }
	  
	  /**
	   * Method getTableColumn
	   * 
	   * 
	   * 
	   * @return tableColumn
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn[] getTableColumn(
	  ) {
		  com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn[0];
		  // The zero-length seed array only fixes the runtime type; toArray returns a new array of
		  // exactly the list size, sharing the column objects.
		  return this.tableColumnList.toArray(array);
	  }
	  
	  /**
	   * Method getTableColumnAsReference Returns a reference to
	   * 'tableColumnList'. No type checking is performed on any
	   * modifications to the list.
	   * 
	   * 
	   * 
	   * @return List
	   */
	  public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> getTableColumnAsReference(
	  ) {
		  // Live list, not a copy; edits through it bypass the typed add and set methods.
		  return this.tableColumnList;
	  }
	  
	  /**
	   * Method getTableColumnCount
	   * 
	   * 
	   * 
	   * @return int
	   */
	  public int getTableColumnCount(
	  ) {
		  return this.tableColumnList.size();
	  }
	  
	  /**
	   * Method getTableID
	   * 
	   * 
	   * 
	   * @return tableID
	   */
	  public java.lang.String getTableID(
	  ) {
		  return this.tableID;
	  }
	  
	  /**
	   * Method getTableIndex
	   * 
	   * @param index 
	   * @return tableIndex
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex getTableIndex(
			  final int index
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // check bounds for index
		  if ((index < 0) || (index >= this.tableIndexList.size())) {
			  throw new IndexOutOfBoundsException("getTableIndex: Index value '" + index + "' not in range [0.." + (this.tableIndexList.size() - 1) + "]");
		  }

		  return tableIndexList.get(index);
	  }
	  
	  /**
	   * Method getTableIndex
	   * 
	   * 
	   * 
	   * @return tableIndex
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex[] getTableIndex(
	  ) {
		  com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex[0];
		  return this.tableIndexList.toArray(array);
	  }
	  
	  /**
	   * Method getTableIndexAsReference Returns a reference to
	   * 'tableIndexList'. No type checking is performed on any
	   * modifications to the list.
	   * 
	   * 
	   * 
	   * @return List
	   */
	  public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> getTableIndexAsReference(
	  ) {
		  return this.tableIndexList;
	  }

	  /**
	   * Method getTableIndexCount
	   * 
	   * 
	   * 
	   * @return int
	   */
	  public int getTableIndexCount(
	  ) {
		  return this.tableIndexList.size();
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
	   * Method iterateTableColumn
	   * 
	   * @return Iterator
	   */
	  public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> iterateTableColumn(
	  ) {
		  return this.tableColumnList.iterator();
	  }
	  
	  /**
	   * Method iterateTableIndex
	   * 
	   * @return Iterator
	   */
	  public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> iterateTableIndex(
	  ) {
		  return this.tableIndexList.iterator();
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
	  
	  public void removeAllTableColumn(
	  ) {
		  this.tableColumnList.clear();
	  }
	  
	  public void removeAllTableIndex(
	  ) {
		  this.tableIndexList.clear();
	  }
	  
	  /**
	   * Method removeTableColumn
	   * 
	   * @param vTableColumn 
	   * @return boolean
	   */
	  public boolean removeTableColumn(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn vTableColumn
	  ) {
		  // Matches by equals and removes only the first hit; returns false and changes nothing
		  // when absent.
		  final boolean removed = tableColumnList.remove(vTableColumn);
		  return removed;
	  }
	  
	  /**
	   * Method removeTableColumnAt
	   * 
	   * @param index 
	   * @return tableColumn
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn removeTableColumnAt(
			  final int index
	  ) {
		  // Relies on List.remove for the bounds check, so the exception message differs from the
		  // one getTableColumn builds.
		  java.lang.Object obj = this.tableColumnList.remove(index);
		  return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn) obj;
	  }
	  
	  /**
	   * Method removeTableIndex
	   * 
	   * @param vTableIndex 
	   * @return boolean
	   */
	  public boolean removeTableIndex(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex vTableIndex
	  ) {
		  final boolean removed = tableIndexList.remove(vTableIndex);
		  return removed;
	  }
	  
	  /**
	   * Method removeTableIndexAt
	   * 
	   * @param index 
	   * @return tableIndex
	   */
	  public com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex removeTableIndexAt(
			  final int index
	  ) {
		  java.lang.Object obj = this.tableIndexList.remove(index);
		  return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex) obj;
	  }
	  
	  /**
	   * Method setSQLTableName
	   * 
	   * @param SQLTableName 
	   */
	  public void setSQLTableName(
			  final java.lang.String SQLTableName
	  ) {
		  this.SQLTableName = SQLTableName;
	  }
		  
	  /**
	   * Method setTableColumn
	   * 
	   * @param index 
	   * @param vTableColumn 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void setTableColumn(
			  final int index,
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn vTableColumn
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // check bounds for index
		  if ((index < 0) || (index >= this.tableColumnList.size())) {
			  throw new IndexOutOfBoundsException("setTableColumn: Index value '" + index + "' not in range [0.." + (this.tableColumnList.size() - 1) + "]");
		  }

		  // Overwrites an existing slot; appending is not possible here since an index equal to
		  // size fails the check above.
		  this.tableColumnList.set(index, vTableColumn);
	  }
	  
	  /**
	   * Method setTableColumn
	   * 
	   * @param tableColumnArray 
	   */
	  public void setTableColumn(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn[] tableColumnArray
	  ) {
		  //-- copy array
		  tableColumnList.clear();

		  for (int i = 0; i < tableColumnArray.length; i++) {
			  // tableColumnList is cleared first, so a null array leaves the table with no columns
			  // and then throws NullPointerException.
			  this.tableColumnList.add(tableColumnArray[i]);
		  }
	  }
	  
	  /**
	   * Method setTableColumn
	   * 
	   * @param vTableColumnList 
	   */
	  public void setTableColumn(
			  final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> vTableColumnList
	  ) {
		  // copy list
		  this.tableColumnList.clear();

		  // Because clear runs before addAll, passing the list from getTableColumnAsReference
		  // leaves the table with no columns.
		  this.tableColumnList.addAll(vTableColumnList);
	  }
	  
	  /**
	   * Method setTableColumnAsReference Sets
	   * 'tableColumnList' to the given list itself;
	   * the list is not copied.
	   * 
	   * @param vTableColumnList the list to use.
	   */
	  public void setTableColumnAsReference(
			  final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn> vTableColumnList
	  ) {
		  // No copy is made; this Table and the caller share one list from here on.
		  this.tableColumnList = vTableColumnList;
	  }
	  
	  /**
	   * Method setTableID
	   * 
	   * @param tableID 
	   */
	  public void setTableID(
			  final java.lang.String tableID
	  ) {
		  this.tableID = tableID;
	  }
	  
	  /**
	   * Method setTableIndex
	   * 
	   * @param index 
	   * @param vTableIndex 
	   * @exception java.lang.IndexOutOfBoundsException 
	   */
	  public void setTableIndex(
			  final int index,
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex vTableIndex
	  )
	  throws java.lang.IndexOutOfBoundsException {
		  // check bounds for index
		  if ((index < 0) || (index >= this.tableIndexList.size())) {
			  throw new IndexOutOfBoundsException("setTableIndex: Index value '" + index + "' not in range [0.." + (this.tableIndexList.size() - 1) + "]");
		  }

		  this.tableIndexList.set(index, vTableIndex);
	  }
	  
	  /**
	   * Method setTableIndex
	   * 
	   * @param tableIndexArray 
	   */
	  public void setTableIndex(
			  final com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex[] tableIndexArray
	  ) {
		  //-- copy array
		  tableIndexList.clear();

		  for (int i = 0; i < tableIndexArray.length; i++) {
			  // Same clear-then-copy order as setTableColumn; a null array leaves no indexes.
			  this.tableIndexList.add(tableIndexArray[i]);
		  }
	  }
	  
	  /**
	   * Method setTableIndex
	   * 
	   * @param vTableIndexList 
	   */
	  public void setTableIndex(
			  final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> vTableIndexList
	  ) {
		  // copy list
		  this.tableIndexList.clear();

		  // Passing the list from getTableIndexAsReference empties it, since clear runs before
		  // addAll.
		  this.tableIndexList.addAll(vTableIndexList);
	  }
	  
	  /**
	   * Method setTableIndexAsReference Sets
	   * 'tableIndexList' to the given list itself;
	   * the list is not copied.
	   * 
	   * @param vTableIndexList the list to use.
	   */
	  public void setTableIndexAsReference(
			  final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex> vTableIndexList
	  ) {
		  // Shares the caller's list; null here makes later index methods throw
		  // NullPointerException.
		  this.tableIndexList = vTableIndexList;
	  }
	  
	  /**
	   * Method unmarshal
	   * 
	   * @param reader no description
	   * @return 
	   */
	  public static com.drarirex.pt.e1.metadata.castorAccess.generated.Table unmarshal(
			  final java.io.Reader reader
	  )
	  throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		  return (com.drarirex.pt.e1.metadata.castorAccess.generated.Table) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Table.class, reader);
	  }
	  
	  /**
	   * Method validate
	   */
	  public void validate(
	  )
	  throws org.exolab.castor.xml.ValidationException {
		  org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		  // A failure surfaces as ValidationException, which isValid turns into false.
		  validator.validate(this);
	  }

}
