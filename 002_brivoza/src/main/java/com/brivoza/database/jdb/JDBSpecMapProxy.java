package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;

/**
 * The spec map the layers of a connection are built with before the spec map they are to use
 * exists: JDBConnectorImpl assigns the real one (the caller's, or the serialized spec map) once
 * the connection is built, and every call is passed on to it.
 */
class JDBSpecMapProxy implements SpecMap
{
   /**
    * volatile, so a delegate assigned on one thread is seen by calls on other threads.
    */
   private volatile SpecMap mDelegate;

   JDBSpecMapProxy()
   {
   }

   void assignDelegate(SpecMap delegate)
   {
      mDelegate = delegate;
   }

   public Object getSpec(SpecReference specReference) throws SpecException
   {
      return getDelegate().getSpec(specReference);
   }

   public boolean doesSpecExist(SpecReference specReference) throws SpecException
   {
      return getDelegate().doesSpecExist(specReference);
   }

   private SpecMap getDelegate() throws SpecException
   {
      // Read once into a local variable, so the null check and the call use the same delegate even
      // if it is reassigned in between.
      SpecMap delegate = mDelegate;
      if (delegate == null)
      {
         // Calls before assignDelegate, or after a null is assigned, fail with SpecException.
         throw new SpecException("No spec map has been assigned to the connection yet.");
      }
      return delegate;
   }

   public String toString()
   {
      return "JDBSpecMapProxy[" + mDelegate + "]";
   }
}
