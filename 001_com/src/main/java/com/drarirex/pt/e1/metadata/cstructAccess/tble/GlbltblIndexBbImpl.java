/*
 * Maps a global-table index structure onto a shared ByteBuffer of spec data: an unsigned index
 * identifier, primary and unique flags, a name, a column count, and then that many
 * GlbltblIndexColBbImpl entries laid out right after it. Both constructors run
 * setupStructureAttributes, which either reads the column count already in the buffer or, when an
 * ITableIndex is passed, writes that index's column count and builds one column entry per source
 * column. Getters and setters then read and write the buffer fields directly, while table-name
 * access throws UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * GlbltblIndexBbImpl is the glbltbl specific class that maps to the GLBLTBLIndex structure
 */
public class GlbltblIndexBbImpl extends MDObjBbImpl implements ITableIndex {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexBbImpl.class.getName());

	public static int getUnknownFieldSize(Field fld) {
		// No field of this structure needs a size that can't be derived from its type, so any call
		// is a programming error: it is logged as severe and then thrown.
		AssertionError err = new AssertionError("GlbltblIndexBbImpl.getUnknownFieldSize() called for field " + fld.getName() + ", not implemented.");
		sE1Logger.severe(25, null, null, null, err);
		throw err;		
	}

	public static int[] getComplexTypeFieldAndAlignmentSize(Field fld) {
		// Returning null signals that the structure has no complex-type fields needing a custom
		// size or alignment.
		return null;
	}

	/**
	 * @see MDObjBbImpl#calcNeededBufferSize(MDObj, int)
	 */
	public GlbltblIndexBbImpl(ByteBuffer buffer) {
		super(buffer);
		// With no source index, the layout, including the number of column entries, comes from
		// what the buffer already holds.
		setupStructureAttributes(null);
	}

	/**
	 * @see MDObjBbImpl#calcNeededBufferSize(MDObj, int)
	 */
	public GlbltblIndexBbImpl(ByteBuffer buffer, ITableIndex index) {
		super(buffer);
		// The given index supplies the column count and one source column for each column entry.
		setupStructureAttributes(index);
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
	protected void setupStructureAttributes(ITableIndex index) {
		ByteBuffer specData = getSpecData();

		// Fields are created in the structure's order from the same buffer, so reordering these
		// lines changes the binary layout that is read and written.
		mIndex = new SpecFieldUInt(specData);
		mPrimary = new SpecFieldUShort(specData);
		mUnique = new SpecFieldUShort(specData);
		mIndexName = new SpecFieldString30(specData);
		mNumIndexCols = new SpecFieldUShort(specData);

		int keys = 0;
		// Example: an index with 3 columns sets keys to 3 and writes 3 into the count field;
		// without an index, keys is the count the buffer already holds, and a count of 0 gives an
		// empty column array.
		if(index != null) {
			keys = index.getColumns().size();
			mNumIndexCols.setValue(keys);
		} else {
			keys = mNumIndexCols.getValue();
		}
		mIndexCols = new GlbltblIndexColBbImpl[keys];

		int n = 0;
		if(index != null) {
			Collection columns = index.getColumns();
			Iterator iter = columns.iterator();
			// The loop runs exactly keys times, and keys is the size of this same collection, so
			// next() has an element on every pass.
			while(n < keys) {
				ITableIndexCol ndxCol = (ITableIndexCol)iter.next();
				mIndexCols[n] = new GlbltblIndexColBbImpl(specData, ndxCol);
				n++;
			}
		} else {
			while(n < keys) {
				mIndexCols[n] = new GlbltblIndexColBbImpl(specData);
				n++;
			}
		}
	}

	/**
	 * @see ITableIndex#getColumns()
	 */
	public Collection getColumns() {
		// Arrays.asList returns a fixed-size view backed by the column array, so no entry can be
		// added or removed through it.
		return Arrays.asList(mIndexCols);
	}

	/**
	 * @see ITableIndex#getTableName()
	 */
	public String getTableName() {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * @see ITableIndex#getIndexIdentifier()
	 */
	public long getIndexIdentifier() {
		return mIndex.getValue();
	}

	/**
	 * @see ITableIndex#setIndexIdentifier(UnsignedInt)
	 */
	public void setIndexIdentifier(UnsignedInt index) {
		mIndex.setValue(index.toLong());
	}

	/**
	 * @see ITableIndex#getDescription()
	 */
	public String getDescription() {
		return mIndexName.toString();
	}

	/**
	 * @see ITableIndex#setDescription(IndexDescription)
	 */
	public void setDescription(IDDKEYH.IndexDescription desc) {
		if(desc == null) {
			throw new IllegalArgumentException("desc cannot be null.");
		}
		// Stores the text form of desc in the name field, which getDescription reads back.
		mIndexName.setString(desc.toString());
	}

	/**
	 * @see ITableIndex#isPrimary()
	 */
	public boolean isPrimary() {
		boolean primary = false;
		// Any nonzero stored value counts as primary, while setPrimary only writes 0 or 1.
		if(mPrimary.getValue() > 0) {
			primary = true;
		}
		return primary;
	}

	/**
	 * @see ITableIndex#setPrimary(boolean)
	 */
	public void setPrimary(boolean primary) {
		int value = 0;
		if (primary) {
			value = 1;
		}
		mPrimary.setValue(value);
	}

	/**
	 * @see ITableIndex#isUnique()
	 */
	public boolean isUnique() {
		boolean unique = false;
		// As with the primary flag, any nonzero value reads as unique and setUnique writes only 0
		// or 1.
		if(mUnique.getValue() > 0) {
			unique = true;
		}
		return unique;
	}

	/**
	 * @see ITableIndex#setUnique(boolean)
	 */
	public void setUnique(boolean unique) {
		int value = 0;
		if(unique) {
			value = 1;
		}
		mUnique.setValue(value);
	}

	/**
	 * Not supported.
	 * 
	 * @see ITableIndex#setTableName(NID)
	 */
	public void setTableName(NID id) {
		throw new UnsupportedOperationException("Not supported in this implementation.");
	}

	/**
	 * @see Comparable#compareTo(Object)
	 */
	public int compareTo(Object obj) {
		// obj must be an ITableIndex, otherwise the cast throws ClassCastException; ordering is by
		// index identifier.
		ITableIndex tableIndex = (ITableIndex)obj;
		long compareId = tableIndex.getIndexIdentifier();
		long retVal = getIndexIdentifier() - compareId; 
		return (int)retVal;
	}

	/**
	 * Buffer-backed fields in structure order; once setup finishes, mNumIndexCols equals the
	 * length of mIndexCols.
	 */
	private SpecFieldUInt mIndex;
	private SpecFieldUShort mPrimary;
	private SpecFieldUShort mUnique;
	private SpecFieldString30 mIndexName;
	private SpecFieldUShort mNumIndexCols;
	private GlbltblIndexColBbImpl[] mIndexCols;
}
