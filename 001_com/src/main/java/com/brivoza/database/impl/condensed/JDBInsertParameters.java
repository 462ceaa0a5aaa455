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

/**
 * The parameters of an insert: the table and either the rows to insert, or a subquery whose rows are inserted into the given fields (with the field assignment giving constant values for further fields).
 */
public class JDBInsertParameters implements JDBParameters
{
   private static final String OPERATION_NAME = "INSERT";

   private JDBDatabaseObject mDatabaseObject;
   private int mAuditStatus = 1;
   /** Lazily filled by getCompositeTableSpecs; cleared by clearCompositeTableSpecs. */
   private JDBCompositeTableDDInfo mCompositeTableSpecs;

   private JDBField[] mFields;
   private JDBFieldMap[] mFieldAssignment;
   private JDBSelectParameters mSubquery;

   public JDBInsertParameters(JDBDatabaseObject databaseObject)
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
      JDBInsertParameters copy = new JDBInsertParameters(getDatabaseObject());
      copy.setAuditStatus(getAuditStatus());
      copy.mFields = mFields;
      copy.mFieldAssignment = mFieldAssignment;
      copy.mSubquery = mSubquery;
      return copy;
   }

   public String toString()
   {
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
