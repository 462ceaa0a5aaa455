package com.brivoza.database.services.base;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.database.base.JDBField;

/**
 * The data dictionary spec of a column of a system table, as the table classes of the service
 * objects declare it, so that these tables can be read before any spec is available.
 */
public class JDBDataDictionarySpec
{
   private final JDBField mField;
   private final int mLength;
   private final int mType;

   /**
    * @param field the column
    * @param length its length
    * @param type its Everest data type
    */
   public JDBDataDictionarySpec(JDBField field, int length, int type)
   {
      // The field must not be null by the time toDDInfo is called.
      mField = field;
      mLength = length;
      mType = type;
   }

   public JDBField getField()
   {
      return mField;
   }

   public int getLength()
   {
      return mLength;
   }

   public int getType()
   {
      return mType;
   }

   /**
    * Returns the column's data dictionary item spec.
    */
   public DDInfo toDDInfo()
   {
      // The field's name is used as both the item name and the long name, so the spec needs no
      // data dictionary read.
      DDInfo info = new DDInfo(mField.getField(), mType, mLength, 0, null);
      info.setLongName(mField.getField());
      return info;
   }
}
