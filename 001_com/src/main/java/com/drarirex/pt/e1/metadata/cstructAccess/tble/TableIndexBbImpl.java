package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * Reads one index header laid out as a fixed-size native structure: id, primary flag, unique flag,
 * name, column count, then a column array that always reserves MAX_COLS_IN_INDEX slots whatever
 * the actual count.
 */
public class TableIndexBbImpl
   extends MDObjBbImpl
   implements ITableIndex {

   private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexBbImpl.class.getName());

   /**
    * The column array always takes this many slots. It is used both to skip the unused slots and
    * to report the array's full size.
    */
   private static final int MAX_COLS_IN_INDEX = 20;

   private SpecFieldUInt idIndex;
   private SpecFieldUShort nPrimary;
   private SpecFieldUShort nUnique;
   private SpecFieldString szIndexName;
   private SpecFieldUShort nNumCols;
   private TableIndexColBbImpl[] indexCols;

   public TableIndexBbImpl(ByteBuffer data) {
      super(data);
      setupStructureAttributes();
   }

   /**
    * Used when building a new index. The array size is written into the buffer as the column count
    * instead of being read from it.
    */
   public TableIndexBbImpl(ByteBuffer data, int sizeOfIndexColArray) {
      super(data);
      indexCols = new TableIndexColBbImpl[sizeOfIndexColArray];
      setupStructureAttributes();
   }

   protected Object getFieldValue(Field c) throws IllegalAccessException {
      return c.get(this);
   }

   /**
    * The fields must be created in native layout order, because each one aligns and consumes bytes
    * from the buffer's current position.
    */
   protected void setupStructureAttributes() {
      ByteBuffer data = getSpecData();
      idIndex = new SpecFieldUInt(data);
      nPrimary = new SpecFieldUShort(data);
      nUnique = new SpecFieldUShort(data);
      szIndexName = new SpecFieldString(30, data);
      nNumCols = new SpecFieldUShort(data);

      // A preallocated array means the count is written. Otherwise the count already stored in the
      // buffer decides how many columns are read.
      if (indexCols != null) {
         nNumCols.setValue(indexCols.length);
      } else {
         indexCols = new TableIndexColBbImpl[nNumCols.getValue()];
      }

      for (int i = 0; i < indexCols.length; i++) {
         indexCols[i] = new TableIndexColBbImpl(data);
      }

      //advance past the unused column slots of the fixed size array
      final int bytesToSkip = MDObjBbImpl.getNeededBufferSizeForArray(MAX_COLS_IN_INDEX - indexCols.length,
                                                                        TableIndexColBbImpl.class,
                                                                        data.position());
      // Skipping the unused slots leaves the position at the end of the whole structure, so
      // whatever is read next starts at the right offset. For example, 3 columns means 17 slots
      // are skipped.
      data.position(data.position() + bytesToSkip);
   }


   /**
    * Returns the size of the variable sized fields of this structure.
    * Only szIndexName is supported; any other field raises an AssertionError.
    */
   public static int getUnknownFieldSize(final Field c) {
      try {
         // This size must stay in step with the bytes SpecFieldString(30, data) consumes in
         // setupStructureAttributes.
         if( c.equals( TableIndexBbImpl.class.getDeclaredField("szIndexName") ) ){
            return 62;
         } else {
            throw new AssertionError(c.getName() + " attribute needs to be supported by getUnknownFieldSize().");
         }
      }
      catch (NoSuchFieldException e) {
         AssertionError assertionError = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
         sE1Logger.severe(25, null, null, null, assertionError);
         throw assertionError;
      }
   }

   /**
    * Returns the data size of the attribute as the first subscript and the byte
    * alignment as the second subscript, for fields that reference a complex type.
    * <p/>
    * Return null if the Field does not reference a complex user-defined type.
    *
    * @param c Cannot be null.
    * @return At position [0] it will be the size of the data in bytes,
    *         at position [1] it will be the byte alignment in bytes.
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl
    */
   public static int[] getComplexTypeFieldAndAlignmentSize(final Field c) {
      try {
         if( c.equals( TableIndexBbImpl.class.getDeclaredField( "indexCols" ) ) ){
            // Works on a copy so the array from getStructureSizes is left unchanged. The size
            // covers all MAX_COLS_IN_INDEX slots while the alignment stays that of one column; a
            // 12-byte column would give 240.
            final int[] retSizes = MDObjBbImpl.getStructureSizes(TableIndexColBbImpl.class);
            final int[] retVal = new int[retSizes.length];
            System.arraycopy(retSizes, 0,  retVal, 0, retVal.length);
            retVal[0] = (MAX_COLS_IN_INDEX * retSizes[0]);
            return retVal;
         } else {
            return null;
         }
      }
      catch (NoSuchFieldException e) {
         AssertionError assertionError = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
         sE1Logger.severe(25, null, null, null, assertionError);
         throw assertionError;
      }
   }

   public Collection getColumns() {
      // The list is fixed-size and backed by the array, so setting an element replaces the column
      // held here.
      return Arrays.asList(indexCols);
   }

   public String getTableName(){
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public long getIndexIdentifier() {
      return idIndex.getValue();
   }

   public void setIndexIdentifier(UnsignedInt idIndex) {
      this.idIndex.setValue(idIndex.toLong());
   }

   public String getDescription() {
      return szIndexName.toString();
   }

   public void setDescription(IDDKEYH.IndexDescription szIndexName) {
      if (szIndexName == null) {
         throw new IllegalArgumentException("desc cannot be null.");
      }

      this.szIndexName.setString(szIndexName.toString());
   }

   /**
    * Any nonzero stored value counts as true, while the setters only ever write 1 or 0.
    */
   public boolean isPrimary() {
      return nPrimary.getValue() > 0;
   }

   public void setPrimary(boolean primary) {
      nPrimary.setValue(primary ? 1 : 0);
   }

   public boolean isUnique() {
      return nUnique.getValue() > 0;
   }

   public void setUnique(boolean primary) {
      nUnique.setValue(primary ? 1 : 0);
   }

   /**
    * compare the two objects
    * we consider equal if the index ids are the same.
    *
    * @param obj the index obj to compare against.
    * @return zero if they are equal otherwise the difference
    */
   public int compareTo(Object obj) {
      ITableIndex idxobj = (ITableIndex)obj;
      long theirid = idxobj.getIndexIdentifier();

      // Indexes are ordered by identifier alone; name and flags are ignored.
      return (int)(this.getIndexIdentifier() - theirid);
   }

   @Override
   public void setTableName(NID tableName) {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }
}
