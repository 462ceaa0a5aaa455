package com.brivoza.database.base;

/**
 * A selection that tests the value of one field.
 */
public abstract class JDBFieldSelection extends JDBSelection
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;

   protected JDBFieldSelection(JDBField field)
   {
      // Rejected here, so getField never returns null for any subclass.
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      mField = field;
   }

   public JDBField getField()
   {
      return mField;
   }
}
