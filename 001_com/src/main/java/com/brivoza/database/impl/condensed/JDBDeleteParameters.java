package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBSelection;

/**
 * The parameters of a delete: the table and the selection of the rows to delete (null for all rows).
 */
public class JDBDeleteParameters extends JDBParametersBase
{
   /**
    * Null until setSelection is called, so by default the delete covers all rows.
    */
   private JDBSelection mSelection;

   public JDBDeleteParameters(JDBDatabaseObject databaseObject)
   {
      super("DELETE", databaseObject);
   }

   public JDBSelection getSelection()
   {
      return mSelection;
   }

   public void setSelection(JDBSelection selection)
   {
      mSelection = selection;
   }

   public String toString()
   {
      // The string holds the table and the selection only.
      return "<" + getDatabaseObject() + ", " + mSelection + ">";
   }
}
