/*
 * Serves as the bottom of a chain for data sources that are only read. Each of the three writes
 * throws OPERATION_NOT_SUPPORTED with the verb its parameters carry, such as DELETE, and
 * subclasses supply the reads.
 */
package com.brivoza.database.impl.condensed;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.system.security.SecurityToken;

/**
 * Base of the physical accesses that can only read: inserts, updates and deletes are refused,
 * and there is no transaction.
 */
public abstract class JDBReadOnlyAccess extends JDBCondensedAccessBase
{
   protected JDBReadOnlyAccess(JDBCondensedAccessHandle handle)
   {
      super(handle);
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, parameters.getOperationName());
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, parameters.getOperationName());
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, parameters.getOperationName());
   }

   /**
    * A read-only access takes part in no transaction.
    */
   public JDBTransaction getTransaction() throws JDBException
   {
      // Returns null rather than throwing, so code that asks every layer for a transaction has to
      // handle null.
      return null;
   }

   /**
    * Left empty because, with no transaction, there are no statements to log.
    */
   public void setOperationLog(JDBOperationLog operationLog) throws JDBException
   {
   }

   public SecurityToken getToken() throws JDBException
   {
      throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
   }

   public void trace(Chain chain)
   {
      // There is no delegate to follow, so the walk started by JDBAccessLayerDelegate.trace ends
      // here.
      chain.add(this);
   }
}
