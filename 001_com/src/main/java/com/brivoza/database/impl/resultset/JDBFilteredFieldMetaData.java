package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMetaData;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * The metadata of a row with some of its fields left out, or with only some of them kept.
 */
public class JDBFilteredFieldMetaData implements JDBFieldMetaData
{
   private final JDBFieldMetaData mDelegate;
   /** Position in this metadata to position in the delegate. */
   private final int[] mPositions;

   /**
    * @param delegate the full metadata
    * @param fields the fields to keep when include is true, else the fields to leave out
    * @param include whether the fields are kept or left out
    */
   public JDBFilteredFieldMetaData(JDBFieldMetaData delegate, JDBField[] fields, boolean include)
   {
      mDelegate = delegate;
      // Fields here must be equal, not merely share a name as in masking, so a field named with a
      // different database object is not matched.
      JDBFieldSet set = new JDBFieldSet(fields, false);
      List positions = new ArrayList();
      for (int i = 0; i < delegate.getFieldCount(); i++)
      {
         // include true keeps members and include false keeps the rest. With delegate fields A, B,
         // C and fields {B}, leaving out gives positions [0, 2] and keeping gives [1].
         if (set.contains(delegate.getField(i)) == include)
         {
            positions.add(Integer.valueOf(i));
         }
      }
      mPositions = new int[positions.size()];
      for (int i = 0; i < mPositions.length; i++)
      {
         mPositions[i] = ((Integer) positions.get(i)).intValue();
      }
   }

   /**
    * Returns the position in the full metadata of a position in this one.
    */
   public int getDelegatePosition(int fieldIndex)
   {
      return mPositions[fieldIndex];
   }

   public int getFieldCount()
   {
      return mPositions.length;
   }

   public JDBField getField(int fieldIndex)
   {
      return mDelegate.getField(mPositions[fieldIndex]);
   }

   public int findField(JDBField field)
   {
      // A field the delegate lacks, or one that was left out, yields -1 here.
      int position = mDelegate.findField(field);
      for (int i = 0; i < mPositions.length; i++)
      {
         if (mPositions[i] == position)
         {
            return i;
         }
      }
      return -1;
   }

   public int getFieldLength(int fieldIndex)
   {
      return mDelegate.getFieldLength(mPositions[fieldIndex]);
   }

   public Class getFieldType(int fieldIndex)
   {
      return mDelegate.getFieldType(mPositions[fieldIndex]);
   }

   /**
    * The JDBC metadata is unfiltered, so its columns follow the delegate's numbering, not this
    * one.
    */
   public ResultSetMetaData getResultSetMetaData() throws JDBException
   {
      return mDelegate.getResultSetMetaData();
   }
}
