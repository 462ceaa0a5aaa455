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
public class JDBFilteredResultSet extends JDBRowMappingResultSet
{
   private final JDBField[] mFields;
   private final boolean mInclude;
   private JDBFilteredFieldMetaData mMetaData;

   public JDBFilteredResultSet(JDBResultSet delegate, JDBField[] fields, boolean include)
   {
      super(delegate);
      // A null list is treated as empty. With include false that passes everything through, and
      // with include true it keeps no field.
      mFields = fields == null ? new JDBField[0] : fields;
      mInclude = include;
   }

   private boolean isPassThrough()
   {
      // Leaving out nothing changes nothing, so rows and metadata are passed on as they are.
      return !mInclude && mFields.length == 0;
   }

   private JDBFilteredFieldMetaData getFilteredMetaData(JDBFieldMetaData meta)
   {
      // Built once, from whichever metadata is seen first, and reused for every row. All rows must
      // therefore share one field layout.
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

   protected JDBFieldMap mapRow(JDBFieldMap row) throws JDBException
   {
      if (isPassThrough())
      {
         return row;
      }
      return new JDBFilteredFieldMap(row, getFilteredMetaData(row.getFieldMetaData()));
   }
}
