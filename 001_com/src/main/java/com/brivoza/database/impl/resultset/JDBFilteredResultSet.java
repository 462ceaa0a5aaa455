package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;

/**
 * A result set whose rows show only some fields: the fields given are left out (or, when include
 * is true, they are the only ones kept). Fields a layer added to a select for its own use are
 * hidden from the caller this way.
 */
public class JDBFilteredResultSet extends JDBResultSetDelegate
{
   private final JDBField[] mFields;
   private final boolean mInclude;
   private JDBFilteredFieldMetaData mMetaData;

   public JDBFilteredResultSet(JDBResultSet delegate, JDBField[] fields, boolean include)
   {
      super(delegate);
      mFields = fields == null ? new JDBField[0] : fields;
      mInclude = include;
   }

   private boolean isPassThrough()
   {
      return !mInclude && mFields.length == 0;
   }

   private JDBFilteredFieldMetaData getFilteredMetaData(JDBFieldMetaData meta)
   {
      if (mMetaData == null)
      {
         mMetaData = new JDBFilteredFieldMetaData(meta, mFields, mInclude);
      }
      return mMetaData;
   }

   public JDBFieldMetaData getFieldMetaData() throws JDBException
   {
      JDBFieldMetaData meta = super.getFieldMetaData();
      return isPassThrough() ? meta : getFilteredMetaData(meta);
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      JDBFieldMap row = super.fetchNext();
      return row == null ? null : mapRow(row);
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      return mapRows(super.fetchNext(fetchSize));
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      JDBFieldMap map = super.fetchAbsolute(row);
      return map == null ? null : mapRow(map);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      return mapRows(super.fetchAbsolute(beginRow, fetchSize));
   }

   protected JDBFieldMap mapRow(JDBFieldMap row) throws JDBException
   {
      if (isPassThrough())
      {
         return row;
      }
      return new JDBFilteredFieldMap(row, getFilteredMetaData(row.getFieldMetaData()));
   }
}
