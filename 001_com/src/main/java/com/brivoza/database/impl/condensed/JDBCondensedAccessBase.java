package com.brivoza.database.impl.condensed;

/**
 * Base of the condensed accesses at the bottom of a chain: it holds the chain's handle.
 */
public abstract class JDBCondensedAccessBase
{
   /**
    * Never null after construction and never replaced; every layer of one chain holds the same
    * handle.
    */
   private JDBCondensedAccessHandle mHandle;

   protected JDBCondensedAccessBase(JDBCondensedAccessHandle handle)
   {
      if (handle == null)
      {
         throw new NullPointerException("handle");
      }
      mHandle = handle;
   }

   public JDBCondensedAccessHandle getHandle()
   {
      return mHandle;
   }
}
