/*
 * Reads and writes one index column record held in a ByteBuffer; TableIndexBbImpl builds one of
 * these per column from its own spec data. The constructor passes the buffer to MDObjBbImpl and
 * then setupStructureAttributes lays the two fields over the spec data in record order. The
 * accessors then read and write those fields in place. Table name, index identifier and column
 * sequence are not held in this record, so their accessors throw UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class TableIndexColBbImpl
   extends MDObjBbImpl
   implements ITableIndexCol {
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexColBbImpl.class.getName());

   private SpecFieldNID mSzDict;
   private SpecFieldUShort mCSortOrder;

   public TableIndexColBbImpl(ByteBuffer data) {
      super(data);
      setupStructureAttributes();
   }

   protected Object getFieldValue(Field c) throws IllegalAccessException {
      return c.get(this);
   }

   /**
    * The construction order fixes each field's place in the record, so the dictionary item must
    * come before the sort order or the two would read each other's bytes.
    */
   protected void setupStructureAttributes() {
      ByteBuffer data = getSpecData();
      mSzDict = new SpecFieldNID(data);
      mCSortOrder = new SpecFieldUShort(data);
   }

   public void setColumnAlias(NID columnDataItem) {
      // Rejecting null up front leaves the stored dictionary item unchanged.
      if (columnDataItem == null) {
         throw new IllegalArgumentException("columnDataItem cannot be null.");
      }

      this.mSzDict.setNID(columnDataItem);
   }

   public String getColumnAlias() {
      return mSzDict.toString();
   }

   public void setSortOrder(IDDKEYD.OrderBy order) {
      if (order == null) {
         throw new IllegalArgumentException("order cannot be null.");
      }

      // The enum's numeric code is stored as an unsigned short.
      this.mCSortOrder.setValue(order.toInt());
   }

   public IDDKEYD.OrderBy getOrderBy() {
      IDDKEYD.OrderBy retVal;
      try {
         // Any stored number that getEnumFromNum rejects with IllegalArgumentException makes this
         // return ASCENDING instead of failing. The message is only built when debug logging is
         // on.
         retVal = IDDKEYD.OrderBy.getEnumFromNum((short)mCSortOrder.getValue());
      }
      catch (IllegalArgumentException e) {
         if( sE1Logger.isDebug() ) {
            StringBuffer sb = new StringBuffer(286);
            sb.append( "Binary Table index column sort order had an invalid value.  " );
            sb.append( "Assuming ascending sort order.  Error : " );
            sb.append( e.getMessage() );
            sE1Logger.debug(25, sb.toString(), null, null, e);
         }

         //use ascending as the default
         retVal = IDDKEYD.OrderBy.ASCENDING;
      }
      return retVal;
   }

   public String getTableName() {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public long getIndexIdentifier() {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public int getColumnSequence(){
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public void setTableName(NID tableName) {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public void setIndexIdentifier(UnsignedInt idxId) {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public void setColumnSequence(int colSeq) {
      throw new UnsupportedOperationException("Not supported in this implementation.");
   }

   public void setOrderBy(IDDKEYD.OrderBy sort) {
      // This delegates to setSortOrder, so a null order is rejected here too.
      this.setSortOrder(sort);
   }

   public int compareTo(Object obj) {
      IDDKEYD col2 = (IDDKEYD)obj;
      final long theirseq = col2.getColumnSequence();
      return (int)(this.getColumnSequence() - theirseq);
   }
}
