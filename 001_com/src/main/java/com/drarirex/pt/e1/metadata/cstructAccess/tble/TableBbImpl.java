package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * TableBbImpl is the specialized class that maps to the JDETable structure
 */
public class TableBbImpl extends MDObjBbImpl implements ITable {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableBbImpl.class.getName());

	/**
	 * Returns the size of a field whose size cannot be derived from its type.
	 */
	public static int getUnknownFieldSize(Field fld) {
		// The SQL table name field is declared with a fixed length, so its buffer size is returned
		// here as 62 bytes.
		try {
			// szSQLTableName
			if (fld.equals(TableBbImpl.class.getDeclaredField("szSQLTableName"))) {
				return 62;
			}

			// Any other field reaching here has no known size, which is a layout error, so an
			// AssertionError is thrown.
			AssertionError err =
				new AssertionError(fld.getName() + " attribute needs to be supported by getUnknownFieldSize().");
			throw err;
		} catch (NoSuchFieldException e) {
			AssertionError err =
				new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(25, null, null, null, err);
			throw err;
		}
	}

	/**
	* No complex fields for this object so null is returned.
	*/
	public static int[] getComplexTypeFieldAndAlignmentSize(Field fld) {
		return null;
	}

	/**
	* Constructor.  Moves to the appropriate objects in the ByteBuffer and reads them into the given field
	* List.  Sets the location of the ByteBuffer after the object just read.
	* 
	* @param buffer The ByteBuffer of binary spec data.
	*/
	public TableBbImpl(ByteBuffer buffer) {
		super(buffer);
		setupStructureAttributes();
	}

	/**
	 * Constructor.
	* 
	* @param tbl Optional.  If it is not specified, then the TableBbImpl finds out the table's current layout
	* and prepares appropriate internal object representations.
	 * @see MDObjBbImpl#calcNeededBufferSize(MDObj, int)
	 */
	public TableBbImpl(ByteBuffer buffer, ITable tbl) {
		super(buffer);
		setupStructureAttributes(tbl);
		// After setup the buffer sits just past the columns and indices, so lAddedSize records the
		// total bytes written from the structure start, including the variable parts.
		lAddedSize.setValue(buffer.position() - getByteBufferStartPos());
	}

	/**
	 * @see MDObjBbImpl#getFieldValue
	 */
	protected Object getFieldValue(Field fld) throws IllegalAccessException {
		return (fld.get(this));
	}

	/**
	 * @see MDObjBbImpl#setupStructureAttributes
	 */
	protected void setupStructureAttributes() {
		setupStructureAttributes(null);
	}

	/**
	 * @see MDObjBbImpl#setupStructureAttributes
	 */
	protected void setupStructureAttributes(ITable tbl) {
		ByteBuffer specData = getSpecData();

		// Alignment below is measured from this start position, not from the buffer origin, so
		// padding depends on where the structure begins.
		int originalByteBufferPos = specData.position();

		//Set fixed fields to specData bytesbuffer.
		szTable = new SpecFieldNID(specData);
		// Alignment padding is placed between fields in the same spots as the 64-bit native
		// layout; moving or dropping one shifts every later field.
		MDObjBbImpl.calc64BitStructureAlignment(specData, originalByteBufferPos);
		lAddedSize = new SpecFieldUInt(specData);
		nNumIndex = new SpecFieldUShort(specData);
		szSQLTableName = new SpecFieldString(30, specData);
		nNumCols = new SpecFieldUShort(specData);

		// The pointer fields take up space in the layout only; their values are never read as Java
		// references here.
		hNode = new SpecFieldLPVOID(specData);
		lpGlobalIndex = new SpecFieldLPVOID(specData);
		lpColumns = new SpecFieldLPVOID(specData);

		cHasSecurity = new SpecFieldChar(specData);
		MDObjBbImpl.calc64BitStructureAlignment(specData, originalByteBufferPos);
		b_HasSecurityInfo = new SpecFieldInt(specData);
		cWorkObjectLoaded = new SpecFieldChar(specData);
		lpRowSecurity = new SpecFieldLPVOID(specData);
		nNumSecureCols = new SpecFieldShort(specData);
		lTriggerLevelCheck = new SpecFieldInt(specData);

		pPostFTrigger = new SpecFieldLPVOID(specData);
		pPreUTrigger = new SpecFieldLPVOID(specData);
		pPostUTrigger = new SpecFieldLPVOID(specData);
		pPreDTrigger = new SpecFieldLPVOID(specData);
		pPostDTrigger = new SpecFieldLPVOID(specData);
		pPreITrigger = new SpecFieldLPVOID(specData);
		pPostITrigger = new SpecFieldLPVOID(specData);
		pCurrencyTrigger = new SpecFieldLPVOID(specData);
		// Pads the end of the fixed part so the variable-length arrays that follow start aligned.
		MDObjBbImpl.calc64BitStructureAlignment(specData, originalByteBufferPos);

		//Set variable fields to specData bytesbuffer based on set columns.
		int size = 0;
		// Column count is taken from the source table when building, otherwise from nNumCols as
		// just read.
		if(tbl != null) {
			size = tbl.getTableColumns().size();
		} else {
			size = nNumCols.getValue();
		}
		columns = new TableColumnBbImpl[size];

		// Extra alignment is applied only when at least one column follows, so an empty table adds
		// no padding.
		if (size > 0) {
			MDObjBbImpl.calc64BitStructureAlignment(specData, originalByteBufferPos);
		}

		if (tbl != null) {
			int n = 0;
			Collection columns = tbl.getTableColumns();
			Iterator iter = columns.iterator();
			// The collection must hold at least size elements, or next() throws.
			while (n < size) {
				ITableColumn tblCol = (ITableColumn) iter.next();
				this.columns[n] = new TableColumnBbImpl(specData, tblCol);
				n++;
			}
			// The count is written after the columns are laid out; the field object keeps its
			// place in the buffer, so order here does not change the layout.
			nNumCols.setValue(size);
		} else {
			for (int n = 0; n < size; n++) {
				this.columns[n] = new TableColumnBbImpl(specData);
			}
		}

		//Set variable fields to specData bytesbuffer based on set indexes.
		size = 0;
		// Indices follow the columns in the buffer, so they must be set up after the columns.
		if(tbl != null) {
			size = tbl.getTableIndices().size();
		} else {
			size = nNumIndex.getValue();
		}
		indices = new TableIndexBbImpl[size];

		if (size > 0) {
			MDObjBbImpl.calc64BitStructureAlignment(specData, originalByteBufferPos);
		}

		if (tbl != null) {
			int n = 0;
			Collection indices = tbl.getTableIndices();
			Iterator iter = indices.iterator();
			while (n < size) {
				ITableIndex tblIndex = (ITableIndex) iter.next();
				// Built from each source index's column count alone; the index identifier, flags
				// and name are not copied here.
				this.indices[n] = new TableIndexBbImpl(specData, tblIndex.getColumns().size());
				n++;
			}
			nNumIndex.setValue(size);
		} else {
			for (int n = 0; n < size; n++) {
				this.indices[n] = new TableIndexBbImpl(specData);
			}
		}
	}

	/**
	 * Calculates the buffer size needed for the table structure together with its columns and indices.
	 */
	public static int calcNeededBufferSize(ITable tbl, int byteOffset) {
		// Must visit fields in the same order as setupStructureAttributes, since each size depends
		// on the running offset used for alignment.
		int calcSize = 0;

		calcSize += getNeededBufferSize(TableBbImpl.class, byteOffset);

		//Add the calculated value for all of the variable fields.
		Iterator iter = tbl.getTableColumns().iterator();
		while (iter.hasNext()) {
			ITableColumn tblColumn = (ITableColumn) iter.next();
			// Each column is sized at its own offset, byteOffset plus bytes so far, because
			// alignment padding varies with position.
			calcSize += TableColumnBbImpl.calcNeededBufferSize(tblColumn, calcSize + byteOffset);
		}

		//Add the calculated value for all of the variable fields.
		calcSize += getNeededBufferSizeForArray(tbl.getTableIndices().size(), TableIndexBbImpl.class, calcSize + byteOffset);

		return calcSize;
	}

	/**
	* Sets the table name.
	* 
	* @param tblNm The table name to set.
	*/
	public void setTableName(NID tblNm) {
		if (tblNm == null) {
			throw new IllegalArgumentException("tableID cannot be null.");
		}
		szTable.setNID(tblNm);
	}

	/**
	* 	Returns the SQL table name.
	*
	* @return The SQL table name.  
	*/
	public SQLTableName getSQLTableName() {
		return new SQLTableName(szSQLTableName.toString());
	}

	/**
	* 	Sets the SQL table name.
	*
	* @param name The SQL table name.  
	*/
	public void setSQLTableName(SQLTableName name) {
		// A null name throws NullPointerException from toString.
		szSQLTableName.setString(name.toString());
	}

	/**
	 * @see ITable#getTableIndices()
	 */
	public Collection getTableIndices() {
		// The list is backed by the internal array, with fixed size.
		return Arrays.asList(indices);
	}

	/**
	 * @see ITable#getTableColumns()
	 */
	public Collection getTableColumns() {
		return Arrays.asList(columns);
	}

	/**
	 * @see ITable#getTableName()
	 */
	public String getTableName() {
		return szTable.toString();
	}

	/**
	 * 
	 * Not supported.
	 * 
	 * @see ITable#getOLInfo().
	 */
	public IDDTableOLInfo getOLInfo() {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * @see ITable#getSpecType()
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.GLBLTBL;
	}

	/**
	 * @see MDObj#getID()
	 */
	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	/**
	 * Column arrays.
	 */
	private TableColumnBbImpl[] columns;

	/**
	 * Table indexes.
	 */
	private TableIndexBbImpl[] indices;

	private SpecFieldNID szTable;
	private SpecFieldUInt lAddedSize;
	private SpecFieldUShort nNumIndex;
	private SpecFieldString szSQLTableName;
	private SpecFieldUShort nNumCols;

	private SpecFieldLPVOID hNode;
	private SpecFieldLPVOID lpGlobalIndex;
	private SpecFieldLPVOID lpColumns;

	private SpecFieldChar cHasSecurity;
	private SpecFieldInt b_HasSecurityInfo;

	private SpecFieldChar cWorkObjectLoaded;
	private SpecFieldLPVOID lpRowSecurity;
	private SpecFieldShort nNumSecureCols;
	private SpecFieldInt lTriggerLevelCheck;

	private SpecFieldLPVOID pPostFTrigger;
	private SpecFieldLPVOID pPreUTrigger;
	private SpecFieldLPVOID pPostUTrigger;
	private SpecFieldLPVOID pPreDTrigger;
	private SpecFieldLPVOID pPostDTrigger;
	private SpecFieldLPVOID pPreITrigger;
	private SpecFieldLPVOID pPostITrigger;
	private SpecFieldLPVOID pCurrencyTrigger;

}
