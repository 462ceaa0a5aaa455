/*
 * Presents a row through a JDBFilteredFieldMetaData. Indexes are positions in the filtered
 * metadata and are translated to the delegate row's positions before reading. A lookup by field
 * first finds the field's position in the filtered metadata, and a field that was filtered out
 * reads as null.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;

/**
 * A row seen through filtered metadata: only the fields of the metadata are visible.
 */
public class JDBFilteredFieldMap implements JDBFieldMap
{
   private final JDBFieldMap mDelegate;
   private final JDBFilteredFieldMetaData mMetaData;

   /**
    * @param metaData the filtered metadata (a JDBFilteredFieldMetaData over the row's metadata)
    */
   public JDBFilteredFieldMap(JDBFieldMap delegate, JDBFieldMetaData metaData)
   {
      mDelegate = delegate;
      // The cast throws ClassCastException for other metadata. The filtered type is needed for
      // getDelegatePosition.
      mMetaData = (JDBFilteredFieldMetaData)metaData;
   }

   public JDBFieldMetaData getFieldMetaData()
   {
      return mMetaData;
   }

   public Object getValue(int fieldIndex) throws JDBException
   {
      // For example, if the metadata keeps delegate positions 0 and 2, index 1 reads the
      // delegate's value at position 2.
      return mDelegate.getValue(mMetaData.getDelegatePosition(fieldIndex));
   }

   public Object getValue(JDBField field) throws JDBException
   {
      int index = mMetaData.findField(field);
      // A field that is not visible reads as null instead of causing an error.
      return index < 0 ? null : getValue(index);
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer("{");
      try
      {
         for (int i = 0; i < mMetaData.getFieldCount(); i++)
         {
            if (i > 0)
            {
               buffer.append(", ");
            }
            buffer.append(mMetaData.getField(i)).append('=').append(getValue(i));
         }
      }
      catch (JDBException e)
      {
         // On an error, the text keeps the fields already appended and ends with the exception
         // message.
         buffer.append(e.getMessage());
      }
      return buffer.append('}').toString();
   }
}
