/*
 * Wraps one non-null field to group by. toString gives the field's SQL form.
 */
package com.brivoza.database.base;

/**
 * Groups by one field.
 */
public class JDBGroupByField extends JDBGroupBy
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;

   public JDBGroupByField(JDBField field)
   {
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      mField = field;
   }

   public JDBGroupByField(String field)
   {
      // Makes a field with no table, instance 0 and no function. A null name still passes the null
      // check.
      this(new JDBField(field));
   }

   public JDBField getField()
   {
      return mField;
   }

   public String toString()
   {
      return mField.toString();
   }
}
