/*
 * Forwards every JDBAccessLayer call to one next layer and exposes that layer through getDelegate.
 * Its type T lets JDBPhysicalAccessDelegate call physical-only methods such as setOperationLog
 * without a cast. The handle goes to JDBCondensedAccessBase, so every layer of a chain built with
 * one handle shares its connection properties. trace walks the chain top down and stops where a
 * bottom layer such as JDBReadOnlyAccess adds only itself.
 */
package com.brivoza.database.impl.condensed;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.system.security.SecurityToken;

/**
 * A layer of a condensed or physical access chain that passes every call of JDBAccessLayer to the
 * next layer. Subclasses override the calls they change.
 */
public abstract class JDBAccessLayerDelegate<T extends JDBAccessLayer> extends JDBCondensedAccessBase implements JDBAccessLayer
{
   /**
    * Set once in the constructor and never null, so no forwarding method checks it.
    */
   private T mDelegate;

   protected JDBAccessLayerDelegate(JDBCondensedAccessHandle handle, T delegate)
   {
      super(handle);
      // Checked after super, so a null handle is reported before a null delegate.
      if (delegate == null)
      {
         throw new NullPointerException("delegate");
      }
      mDelegate = delegate;
   }

   /**
    * Returns the next layer.
    */
   public T getDelegate()
   {
      return mDelegate;
   }

   /**
    * The call goes down the chain and reaches the bottom layer unless a layer in between overrides
    * close.
    */
   public void close() throws JDBException
   {
      mDelegate.close();
   }

   public long count(JDBSelectParameters parameters) throws JDBException
   {
      return mDelegate.count(parameters);
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      return mDelegate.delete(parameters);
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      return mDelegate.insert(parameters);
   }

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException
   {
      return mDelegate.select(parameters);
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      return mDelegate.update(parameters);
   }

   public JDBTransaction getTransaction() throws JDBException
   {
      return mDelegate.getTransaction();
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException
   {
      return mDelegate.getIndexInfo(databaseObject);
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean unique) throws JDBException
   {
      return mDelegate.getIndexInfo(databaseObject, unique);
   }

   public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException
   {
      return mDelegate.doesTableExist(databaseObject);
   }

   public SecurityToken getToken() throws JDBException
   {
      return mDelegate.getToken();
   }

   /**
    * Adds this layer, then the layers below it.
    */
   public void trace(Chain chain)
   {
      // Adding this layer before recursing puts the top layer first in the chain and the bottom
      // layer last.
      chain.add(this);
      mDelegate.trace(chain);
   }
}
