package com.brivoza.database.services.base;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBException;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of lookups of one lookup service that fall back from key to key (for example the
 * spec of the user, then the spec of DEFAULT). What the sequence ends with is remembered in the
 * cache under the keys tried before it, so that the next lookup with the first key finds it at
 * once: a value found by a later key, the value given to end(Object), or, when not found
 * indicators are cached, NOT_FOUND_SHORTCUT_ARRAY after end().
 */
public class JDBLookupSequence implements Prototype
{
   /** What a cached lookup of a sequence that found nothing gives. */
   public static final Object[] NOT_FOUND_SHORTCUT_ARRAY = new Object[0];

   private JDBBaseLookupService mLookupService;
   private JDBServiceCache mServiceCache;
   private boolean mCacheNotFoundIndicators = true;
   /**
    * This holds copies of the keys that found nothing since the sequence last ended. It is emptied
    * on every remember and every end.
    */
   private final List mTriedKeys = new ArrayList();
   private final JDBServiceAugmentedKeyFactory mKeyFactory = new JDBServiceAugmentedKeyFactory();

   public JDBLookupSequence()
   {
   }

   public void setJDBBaseLookupServiceParams(JDBBaseLookupService lookupService)
   {
      mLookupService = lookupService;
      // The key factory takes its data source from the service's table, so the cache keeps entries
      // apart per data source.
      mKeyFactory.setObjectLookupService(lookupService.getObjectLookupService());
      mKeyFactory.setTable(lookupService.getJDBTable());
   }

   public void setJDBServiceCache(JDBServiceCache serviceCache)
   {
      mServiceCache = serviceCache;
   }

   public void setCacheNotFoundIndicators(boolean cacheNotFoundIndicators)
   {
      mCacheNotFoundIndicators = cacheNotFoundIndicators;
   }

   /**
    * Looks the key up: NOT_FOUND_SHORTCUT_ARRAY when an earlier sequence found nothing for it,
    * else the first value the service has for it, or null. A value found here is remembered under
    * the keys tried before.
    */
   public Object getSingle(JDBServiceKey key) throws JDBException
   {
      // Without a cache, there is no shortcut and the service is always asked. Only the not-found
      // marker is taken from the cache; for any other cached value, the service is still asked.
      if (mServiceCache != null)
      {
         Object cached = cacheGet(key);
         // The test is on identity, so the marker counts only as this exact array instance. Any
         // other empty array in the cache is not taken as not found.
         if (cached == NOT_FOUND_SHORTCUT_ARRAY)
         {
            return NOT_FOUND_SHORTCUT_ARRAY;
         }
      }
      Object result = mLookupService.getSingle(key);
      if (result != null)
      {
         // For example, suppose the user key finds nothing and is added to the tried keys, then
         // DEFAULT finds X. X is then cached under the user key, so the next sequence gets it from
         // the first lookup.
         remember(new Object[] { result });
      }
      else
      {
         // A Prototype key is copied because the caller may reuse its key object after this call.
         mTriedKeys.add(copy(key));
      }
      return result;
   }

   /**
    * Ends the sequence with a value found by other means (generated): it is remembered under the
    * keys tried.
    */
   public void end(Object result)
   {
      // A null result ends the sequence as not found.
      if (result == null)
      {
         end();
         return;
      }
      remember(new Object[] { result });
   }

   /**
    * Ends a sequence that found nothing.
    */
   public void end()
   {
      // With not-found caching off, the tried keys are dropped and nothing is cached.
      if (mCacheNotFoundIndicators)
      {
         remember(NOT_FOUND_SHORTCUT_ARRAY);
      }
      mTriedKeys.clear();
   }

   /**
    * Makes the sequence ready for its next use.
    */
   public void clear()
   {
      mTriedKeys.clear();
      mLookupService = null;
      mServiceCache = null;
      // The indicator goes back to its default of true.
      mCacheNotFoundIndicators = true;
   }

   public Object newCopy()
   {
      // This gives a fresh sequence and carries none of this one's state.
      return new JDBLookupSequence();
   }

   private Object cacheGet(JDBServiceKey key) throws JDBException
   {
      JDBServiceAugmentedKey augmentedKey = mKeyFactory.newAugmentedKey(key);
      try
      {
         return mServiceCache.get(augmentedKey);
      }
      finally
      {
         // The key goes back to the factory even when the cache get throws.
         mKeyFactory.releaseAugmentedKey(augmentedKey);
      }
   }

   private void remember(Object[] data)
   {
      if (mServiceCache != null)
      {
         for (int i = 0; i < mTriedKeys.size(); i++)
         {
            try
            {
               // A key whose data source cannot be found is skipped, and the other tried keys are
               // still remembered.
               JDBServiceAugmentedKey augmentedKey = mKeyFactory.newAugmentedKey((JDBServiceKey)mTriedKeys.get(i));
               try
               {
                  mServiceCache.put(augmentedKey, data, null);
               }
               finally
               {
                  mKeyFactory.releaseAugmentedKey(augmentedKey);
               }
            }
            catch (JDBException e)
            {
               // the key's data source is unknown: nothing to remember it under
            }
         }
      }
      // The list is emptied even without a cache, so tried keys never carry into the next
      // sequence.
      mTriedKeys.clear();
   }

   private static JDBServiceKey copy(JDBServiceKey key)
   {
      return key instanceof Prototype ? (JDBServiceKey)((Prototype)key).newCopy() : key;
   }
}
