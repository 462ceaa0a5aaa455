package com.brivoza.database.impl.standalone;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;

/**
 * Turns the field of a standalone request into its physical column. Standalone connections have no
 * specs, so a field names its database column directly. With one table the column is used alone;
 * with several tables it is qualified by the alias T&lt;n&gt; of its table, n being the table's
 * position in the statement.
 */
final class JDBStandaloneTransformColumnName
{
   private JDBStandaloneTransformColumnName()
   {
   }

   /**
    * Returns a new field; the function and its allowed flag are kept.
    */
   static JDBField createColName(String[] tables, JDBField field) throws JDBException
   {
      // Checked first, so such a field needs no table even in a multi-table statement.
      if (field.getField() == null)
      {
         // COUNT(*) and the like name no column.
         return new JDBField(field.getField(), field.getFieldFunction(), field.isFunctionAllowed());
      }
      // With one table, or none, the bare column is used even when the field names some other
      // table.
      if (tables.length <= 1)
      {
         return new JDBField(field.getField(), field.getFieldFunction(), field.isFunctionAllowed());
      }
      JDBDatabaseObject object = field.getDatabaseObject();
      if (object == null)
      {
         throw new JDBException(JDBErrorCode.NO_TABLE_IN_MULTI_TABLE_QUERY_FIELD, field);
      }
      // Names are compared without aliases and ignoring case: field table "orders" against
      // {"CUSTOMERS T0", "ORDERS T1"} finds index 1.
      String name = stripAlias(object.getName());
      for (int i = 0; i < tables.length; i++)
      {
         if (stripAlias(tables[i]).equalsIgnoreCase(name))
         {
            // The alias number is the array index from 0, so it only matches when the FROM clause
            // gives aliases in this same order; index 1 gives T1.
            return new JDBField(new JDBTable("T" + i), field.getField(), 0, field.getFieldFunction(),
                                field.isFunctionAllowed());
         }
      }
      throw new JDBException(JDBErrorCode.TABLE_NOT_SPECIFIED_IN_JDBFIELD, field);
   }

   /**
    * Returns a table name without a " T&lt;n&gt;" alias.
    */
   private static String stripAlias(String name)
   {
      // "ORDERS T1" gives "ORDERS". A name that starts with " T" is kept whole.
      int alias = name.indexOf(" T");
      return alias > 0 ? name.substring(0, alias) : name;
   }
}
