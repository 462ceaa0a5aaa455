package com.brivoza.database.services.base;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTable;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the augmented keys of a lookup service: the augmentation is the name of the data source
 * the service's table lives in, or empty without a lookup service. Released keys are reused.
 */
public class JDBServiceAugmentedKeyFactory implements Prototype
{
   private ObjectLookupService mObjectLookupService;
   private JDBTable mTable;
   private final List mFree = new ArrayList();

   public void setObjectLookupService(ObjectLookupService objectLookupService)
   {
      mObjectLookupService = objectLookupService;
   }

   public void setTable(JDBTable table)
   {
      mTable = table;
   }

   /**
    * @throws JDBException DATA_SOURCE_NOT_FOUND when the table's data source cannot be found
    */
   public JDBServiceAugmentedKey newAugmentedKey(JDBServiceKey key) throws JDBException
   {
      // Without both a lookup service and a table, every key gets the same augmentation, so data
      // sources are not told apart.
      Object augmentation = "";
      if (mObjectLookupService != null && mTable != null)
      {
         try
         {
            // The data source is asked for on every call, and the factory keeps none.
            augmentation = mObjectLookupService.getDatabaseDataSource(mTable.getName(), ObjectType.TABLE).getName();
         }
         catch (DataSourceNotFoundException e)
         {
            throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, e, e.getMessage());
         }
      }
      JDBServiceAugmentedKey augmentedKey;
      // Only the free list is locked. The key is filled in after it leaves the list, when no other
      // caller holds it.
      synchronized (mFree)
      {
         augmentedKey = mFree.isEmpty() ? new JDBServiceAugmentedKey()
            : (JDBServiceAugmentedKey) mFree.remove(mFree.size() - 1);
      }
      augmentedKey.set(key, augmentation);
      return augmentedKey;
   }

   /**
    * Takes back a key that is no longer used; null is ignored.
    */
   public void releaseAugmentedKey(JDBServiceAugmentedKey key)
   {
      // Release a key at most once. A second release lists it twice, and two later calls would get
      // the same instance.
      if (key != null)
      {
         // The fields are cleared first, so a key in the free list keeps no service key reachable.
         key.set(null, null);
         synchronized (mFree)
         {
            mFree.add(key);
         }
      }
   }

   public Object newCopy()
   {
      // The copy has no lookup service, no table and no free keys.
      return new JDBServiceAugmentedKeyFactory();
   }
}
