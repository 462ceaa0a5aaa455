/*
 * Maps one column entry of a global-table index onto a shared ByteBuffer: an unsigned value, the
 * column's NID alias and a one-character sort order. GlbltblIndexBbImpl creates these entries
 * while walking its column count, and setupStructureAttributes builds the three fields from the
 * buffer in that order. The alias and sort order are read and written through the buffer fields.
 * Table name, index identifier and column sequence are not held by this structure, and their
 * accessors throw UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * 
 * GlbltblIndexColBbImpl is the glbltbl specific class that maps to the GLBLTBLIndexCol structure
 */
public class GlbltblIndexColBbImpl extends MDObjBbImpl implements ITableIndexCol {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GlbltblIndexColBbImpl.class.getName());

	/**
	 * @see MDObjBbImpl#calcNeededBufferSize(MDObj, int)
	 */
	public GlbltblIndexColBbImpl(ByteBuffer buffer) {
		super(buffer);
		// Reads an existing entry from the buffer; no stored value is changed.
		setupStructureAttributes();
	}

	/**
	 * @see MDObjBbImpl#calcNeededBufferSize(MDObj, int)
	 */
	public GlbltblIndexColBbImpl(ByteBuffer buffer, ITableIndexCol indexCol) {
		super(buffer);
		// indexCol only causes the first field to be reset to 0; its alias and sort order are not
		// copied into the buffer by setup.
		setupStructureAttributes(indexCol);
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
	protected void setupStructureAttributes(ITableIndexCol indexCol) {
		ByteBuffer specData = getSpecData();

		// The three fields are built in the structure's order from the same buffer; changing this
		// order changes the layout that is read and written.
		mDontUseAnyMore = new SpecFieldUInt(specData);
		mDict = new SpecFieldNID(specData);

		mSortOrder = new SpecFieldChar(specData);

		// Only when building from a source column is the first field written; reading an existing
		// entry leaves it as stored.
		if(indexCol != null) {
		// default these.
			mDontUseAnyMore.setValue(0L);
		}
					
		// The message is built only when debug logging is on, so normal parsing skips the string
		// work and the NID lookup.
		if(sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("GlbltblIndexColBbImpl parsing <");
			sb.append(mDict.getNID());
			sb.append(">");
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
	}
	
	/**
	 * @see ITableIndexCol#setColumnAlias(NID)
	 */
	public void setColumnAlias(NID columnDataItem) {
		if(columnDataItem == null) {
			throw new IllegalArgumentException("columnDataItem cannot be null.");
		}
		mDict.setNID(columnDataItem);
	}

	/**
	 * @see ITableIndexCol#getColumnAlias()
	 */
	public String getColumnAlias() {
		// Returns the text form of the stored NID.
		return mDict.toString();
	}

	/**
	 * @see ITableIndexCol#setSortOrder(OrderBy)
	 */
	public void setSortOrder(IDDKEYD.OrderBy order) {
		if(order == null) {
			throw new IllegalArgumentException("order cannot be null.");
		}

		// Example: ASCENDING stores char 0; DESCENDING, or any other OrderBy value, stores char 1.
		if(order == IDDKEYD.OrderBy.ASCENDING) {
			mSortOrder.setChar(STORAGE_SORT_ORDER_ASCENDING);
		} else {
			mSortOrder.setChar(STORAGE_SORT_ORDER_DESCENDING);
		}
	}

	/**
	 * @see ITableIndexCol#getOrderBy()
	 */
	public IDDKEYD.OrderBy getOrderBy() {
		IDDKEYD.OrderBy order = null;
		// Only a stored 0 reads as ASCENDING; 1 or any other stored value reads as DESCENDING, so
		// a value written by setSortOrder reads back the same.
		if(mSortOrder.getChar() == STORAGE_SORT_ORDER_ASCENDING) {
			order = IDDKEYD.OrderBy.ASCENDING;
		} else {
			order = IDDKEYD.OrderBy.DESCENDING;
		}
		return order;
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#getTableName()
	 */
	public String getTableName() {
		// No table name is part of this structure, so this accessor is unsupported.
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#getIndexIdentifier()
	 */
	public long getIndexIdentifier() {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#getColumnSequence()
	 */
	public int getColumnSequence() {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#setTableName(NID)
	 */
	public void setTableName(NID id) {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#setIndexIdentifier(UnsignedInt)
	 */
	public void setIndexIdentifier(UnsignedInt indexID) {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Not supported on glbltbl object.
	 * 
	 * @see ITableIndexCol#setColumnSequence(int)
	 */
	public void setColumnSequence(int columnSequence) {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * Same as setSortOrder.
	 * 
	 * @see IDDKEYD#setOrderBy(OrderBy)
	 */
	public void setOrderBy(IDDKEYD.OrderBy orderBy) {
		// Delegates, so the same null check and 0/1 storage apply.
		setSortOrder(orderBy);
	}

	/**
	 * @see Comparable#compareTo(Object)
	 */
	public int compareTo(Object obj) {
		// obj must be an IDDKEYD, otherwise the cast throws ClassCastException.
		IDDKEYD tableIndexKey = (IDDKEYD)obj;
		long compareId = tableIndexKey.getColumnSequence();
		long retVal = getColumnSequence() - compareId; 
		return (int)retVal;
	}

	/**
	 * Within this class, mDontUseAnyMore is written only during setup from a source column and is
	 * never read.
	 */
	private SpecFieldUInt mDontUseAnyMore;
	private SpecFieldNID mDict;
	private SpecFieldChar mSortOrder;

	/**
	 * Storage codes for mSortOrder, stored as chars in the buffer; when reading, only the
	 * ascending code is tested.
	 */
	private static final char STORAGE_SORT_ORDER_ASCENDING 		= 0;
	private static final char STORAGE_SORT_ORDER_DESCENDING 	= 1;
}
