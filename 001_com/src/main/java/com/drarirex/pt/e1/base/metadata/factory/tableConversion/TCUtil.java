package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;

import java.util.Collection;
import java.util.Iterator;

/**
 * Helpers shared by the table conversion implementations.
 */
public final class TCUtil
{
   /** Type argument for Collection.toArray of formats. */
   public static final ITCFormat[] TC_FRMT_ARRAY_TYPE = new ITCFormat[0];

   /** Type argument for Collection.toArray of columns. */
   public static final ITCColumn[] TC_CLMN_ARRAY_TYPE = new ITCColumn[0];

   private TCUtil()
   {
   }

   /**
    * @return the column of the given sequence number, or null if the collection has none.
    */
   public static ITCColumn findColumn(Collection columns, int sequence)
   {
      // Linear search that returns the first match, so with duplicate sequence numbers the later
      // columns are never found. An empty collection gives null.
      for (Iterator it = columns.iterator(); it.hasNext();)
      {
         // Every element must be an ITCColumn, or this cast throws ClassCastException.
         ITCColumn column = (ITCColumn) it.next();
         if (column.getSequence() == sequence)
         {
            return column;
         }
      }
      return null;
   }

   /**
    * @return the format of the given sequence number, or null if the collection has none.
    */
   public static ITCFormat findFormat(Collection formats, int sequence)
   {
      // Same rules as findColumn: first match wins and every element must be an ITCFormat.
      for (Iterator it = formats.iterator(); it.hasNext();)
      {
         ITCFormat format = (ITCFormat) it.next();
         if (format.getSequence() == sequence)
         {
            return format;
         }
      }
      return null;
   }
}
