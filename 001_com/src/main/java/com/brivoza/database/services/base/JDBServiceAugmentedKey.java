package com.brivoza.database.services.base;

import com.brivoza.base.util.Prototype;

/**
 * A service key together with its augmentation, the data source the key's table lives in, so that
 * rows of different data sources are cached apart.
 */
public class JDBServiceAugmentedKey
{
   private JDBServiceKey mServiceKey;
   private Object mAugmentation;

   /**
    * The factory resets and reuses released keys. A key must therefore not be held after it is
    * released; newCopy gives one that can be.
    */
   JDBServiceAugmentedKey()
   {
   }

   JDBServiceAugmentedKey(JDBServiceKey serviceKey, Object augmentation)
   {
      mServiceKey = serviceKey;
      mAugmentation = augmentation;
   }

   void set(JDBServiceKey serviceKey, Object augmentation)
   {
      mServiceKey = serviceKey;
      mAugmentation = augmentation;
   }

   public JDBServiceKey getServiceKey()
   {
      return mServiceKey;
   }

   public Object getAugmentation()
   {
      return mAugmentation;
   }

   /**
    * Returns a copy of this key; with copyServiceKey the service key is copied too, so that the
    * copy stays valid when the caller reuses its key.
    */
   public JDBServiceAugmentedKey newCopy(boolean copyServiceKey)
   {
      JDBServiceKey key = mServiceKey;
      if (copyServiceKey && key instanceof Prototype)
      {
         // A key that is not a Prototype is shared with the copy.
         key = (JDBServiceKey) ((Prototype) key).newCopy();
      }
      return new JDBServiceAugmentedKey(key, mAugmentation);
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof JDBServiceAugmentedKey))
      {
         return false;
      }
      JDBServiceAugmentedKey other = (JDBServiceAugmentedKey) obj;
      // Both parts are compared with nulls allowed. The same service key under two data sources
      // gives two different keys.
      return (mServiceKey == null ? other.mServiceKey == null : mServiceKey.equals(other.mServiceKey))
         && (mAugmentation == null ? other.mAugmentation == null : mAugmentation.equals(other.mAugmentation));
   }

   public int hashCode()
   {
      // This agrees with equals, since it hashes the same two parts.
      return (mServiceKey == null ? 0 : mServiceKey.hashCode()) * 31
         + (mAugmentation == null ? 0 : mAugmentation.hashCode());
   }

   public String toString()
   {
      return mServiceKey + "@" + mAugmentation;
   }
}
