package com.brivoza.database.impl.condensed;

import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.database.impl.math.JDBMathFieldAssignment;

/**
 * The parameters of an update: the table, the selection of the rows to update, the new values and any computed assignments (FIELD = expression).
 */
public class JDBUpdateParameters implements JDBParameters
{
   private static final String OPERATION_NAME = "UPDATE";

   private JDBDatabaseObject mDatabaseObject;
   private int mAuditStatus = 1;
   /** Lazily filled by getCompositeTableSpecs; cleared by clearCompositeTableSpecs. */
   private JDBCompositeTableDDInfo mCompositeTableSpecs;

   private JDBSelection mSelection;
   private JDBFieldMap mFieldAssignment;
   private JDBMathFieldAssignment[] mMathFieldAssignment;

   public JDBUpdateParameters(JDBDatabaseObject databaseObject)
   {
      mDatabaseObject = databaseObject;
   }

   public JDBDatabaseObject getDatabaseObject()
   {
      return mDatabaseObject;
   }

   /**
    * Replaces the database object, and with it the specs found for it.
    */
   public void setDatabaseObject(JDBDatabaseObject databaseObject)
   {
      mDatabaseObject = databaseObject;
      mCompositeTableSpecs = null;
   }

   public String getOperationName()
   {
      return OPERATION_NAME;
   }

   public int getAuditStatus()
   {
      return mAuditStatus;
   }

   public void setAuditStatus(int status)
   {
      mAuditStatus = status;
   }

   /**
    * Returns the composite table spec of the database object, looked up once in the spec map.
    */
   public JDBCompositeTableDDInfo getCompositeTableSpecs(SpecMap specMap) throws JDBException
   {
      if (specMap == null)
      {
         throw new NullPointerException("specMap");
      }
      if (mCompositeTableSpecs == null)
      {
         try
         {
            mCompositeTableSpecs = (JDBCompositeTableDDInfo) specMap.getSpec(
               new SpecReference(mDatabaseObject.getName(), SpecType.COMPOSITE_TABLE));
         }
         catch (SpecException e)
         {
            if (e.getCause() instanceof JDBException)
            {
               throw (JDBException) e.getCause();
            }
            throw new JDBException(e);
         }
      }
      return mCompositeTableSpecs;
   }

   public void clearCompositeTableSpecs()
   {
      mCompositeTableSpecs = null;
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
      JDBUpdateParameters copy = new JDBUpdateParameters(getDatabaseObject());
      copy.setAuditStatus(getAuditStatus());
      copy.mSelection = mSelection;
      copy.mFieldAssignment = mFieldAssignment;
      copy.mMathFieldAssignment = mMathFieldAssignment;
      return copy;
   }

   public String toString()
   {
      return "<" + getDatabaseObject() + ", " + mSelection + ", " + mFieldAssignment + ">";
   }
}
