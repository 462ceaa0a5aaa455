package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.impl.math.JDBMathFieldAssignment;

/**
 * The parameters of an update: the table, the selection of the rows to update, the new values and any computed assignments (FIELD = expression).
 */
public class JDBUpdateParameters extends JDBParametersBase
{
   private JDBSelection mSelection;
   private JDBFieldMap mFieldAssignment;
   /**
    * Null when the SET clause has no computed assignments.
    */
   private JDBMathFieldAssignment[] mMathFieldAssignment;

   public JDBUpdateParameters(JDBDatabaseObject databaseObject)
   {
      super("UPDATE", databaseObject);
   }

   public JDBSelection getSelection()
   {
      return mSelection;
   }

   public void setSelection(JDBSelection selection)
   {
      mSelection = selection;
   }

   public JDBFieldMap getFieldAssignment()
   {
      return mFieldAssignment;
   }

   public void setFieldAssignment(JDBFieldMap fieldAssignment)
   {
      mFieldAssignment = fieldAssignment;
   }

   /**
    * Returns the computed assignments of the SET clause, or null.
    */
   public JDBMathFieldAssignment[] getMathFieldAssignmentForSetClause()
   {
      return mMathFieldAssignment;
   }

   public void setMathFieldAssignmentForSetClause(JDBMathFieldAssignment[] assignments)
   {
      mMathFieldAssignment = assignments;
   }

   /**
    * Returns a copy of these parameters, which a layer can change without changing the caller's.
    */
   public JDBUpdateParameters newObject()
   {
      // Shallow copy: the selection, field map and assignment array are shared with the original.
      // The composite table spec is not copied and is looked up again.
      JDBUpdateParameters copy = new JDBUpdateParameters(getDatabaseObject());
      // The audit status is carried over, so the copy keeps the status set by
      // JDBAuditStatusAccess.
      copy.setAuditStatus(getAuditStatus());
      copy.mSelection = mSelection;
      copy.mFieldAssignment = mFieldAssignment;
      copy.mMathFieldAssignment = mMathFieldAssignment;
      return copy;
   }

   public String toString()
   {
      // The computed assignments are not printed.
      return "<" + getDatabaseObject() + ", " + mSelection + ", " + mFieldAssignment + ">";
   }
}
