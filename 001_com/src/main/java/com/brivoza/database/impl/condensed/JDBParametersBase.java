package com.brivoza.database.impl.condensed;

import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

/**
 * The parameters of a write to one table: the table, its audit status and its composite table spec.
 */
public abstract class JDBParametersBase implements JDBParameters
{
   /**
    * Fixed at construction: DELETE, INSERT or UPDATE from the subclasses.
    */
   private final String mOperationName;
   private JDBDatabaseObject mDatabaseObject;
   /**
    * Starts at 1 until a layer changes it.
    */
   private int mAuditStatus = 1;
   /** Lazily filled by getCompositeTableSpecs; cleared by clearCompositeTableSpecs. */
   private JDBCompositeTableDDInfo mCompositeTableSpecs;

   protected JDBParametersBase(String operationName, JDBDatabaseObject databaseObject)
   {
      mOperationName = operationName;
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
      // Cleared so the next getCompositeTableSpecs looks up the new object's name instead of
      // returning the old spec.
      mCompositeTableSpecs = null;
   }

   public String getOperationName()
   {
      return mOperationName;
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
      // Checked even when the spec is already cached, so a null map fails on every call.
      if (specMap == null)
      {
         throw new NullPointerException("specMap");
      }
      // A null answer from the spec map is not cached and is looked up again on the next call.
      if (mCompositeTableSpecs == null)
      {
         try
         {
            mCompositeTableSpecs = (JDBCompositeTableDDInfo) specMap.getSpec(
               new SpecReference(mDatabaseObject.getName(), SpecType.COMPOSITE_TABLE));
         }
         catch (SpecException e)
         {
            // A JDBException carried in a SpecException is rethrown as itself, so callers see its
            // own error code. Other causes are wrapped.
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
}
