package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;

/**
 * The parameters of an insert: the table and either the rows to insert, or a subquery whose rows are inserted into the given fields (with the field assignment giving constant values for further fields).
 */
public class JDBInsertParameters extends JDBParametersBase
{
   /**
    * Null for an insert of rows; set only with a subquery.
    */
   private JDBField[] mFields;
   private JDBFieldMap[] mFieldAssignment;
   private JDBSelectParameters mSubquery;

   public JDBInsertParameters(JDBDatabaseObject databaseObject)
   {
      super("INSERT", databaseObject);
   }

   /**
    * Returns the target fields of an insert from a subquery.
    */
   public JDBField[] getFields()
   {
      return mFields;
   }

   public void setFields(JDBField[] fields)
   {
      mFields = fields;
   }

   public JDBFieldMap[] getFieldAssignment()
   {
      return mFieldAssignment;
   }

   public void setFieldAssignment(JDBFieldMap fieldAssignment)
   {
      // Null stays null rather than becoming an array holding null, so later layers see no
      // assignment at all.
      mFieldAssignment = fieldAssignment == null ? null : new JDBFieldMap[] { fieldAssignment };
   }

   public void setFieldAssignment(JDBFieldMap[] fieldAssignment)
   {
      mFieldAssignment = fieldAssignment;
   }

   /**
    * Returns the subquery of an insert from a select, or null.
    */
   public JDBSelectParameters getSubquery()
   {
      return mSubquery;
   }

   public void setSubquery(JDBSelectParameters subquery)
   {
      mSubquery = subquery;
   }

   /**
    * Returns a copy of these parameters, which a layer can change without changing the caller's.
    */
   public JDBInsertParameters newObject()
   {
      // Shallow copy: the arrays and the subquery are shared with the original, so changing an
      // element changes the caller's too. Only setting a new value is private to the copy.
      JDBInsertParameters copy = new JDBInsertParameters(getDatabaseObject());
      // The audit status is carried over, so a copy made below JDBAuditStatusAccess keeps the
      // status set there.
      copy.setAuditStatus(getAuditStatus());
      // The composite table spec is not copied; the copy looks it up again on first use.
      copy.mFields = mFields;
      copy.mFieldAssignment = mFieldAssignment;
      copy.mSubquery = mSubquery;
      return copy;
   }

   public String toString()
   {
      // The target fields are not printed.
      StringBuffer buffer = new StringBuffer("<").append(getDatabaseObject());
      if (mFieldAssignment != null)
      {
         for (int i = 0; i < mFieldAssignment.length; i++)
         {
            buffer.append(", ").append(mFieldAssignment[i]);
         }
      }
      if (mSubquery != null)
      {
         buffer.append(", ").append(mSubquery);
      }
      return buffer.append(">").toString();
   }
}
