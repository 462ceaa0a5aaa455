/*
 * Provides the access layer of a connection with no database. Close only records that the access
 * is closed, and trace adds the object to the chain. Every other operation, including
 * getTransaction and getToken, throws OPERATION_NOT_SUPPORT_BY_STUB whether the access is open or
 * closed.
 */
package com.brivoza.database.impl.stub;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessBase;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.system.security.SecurityToken;

/**
 * The bottom of a connection that has no database behind it (JDBConnectorImpl.connectAsStub):
 * closing it works, every database operation fails with OPERATION_NOT_SUPPORT_BY_STUB.
 */
public class JDBStubAccess extends JDBCondensedAccessBase implements JDBCondensedAccess
{
   /**
    * Read only by toString. Operations do not check it.
    */
   private boolean mClosed = false;

   public JDBStubAccess(JDBCondensedAccessHandle handle)
   {
      super(handle);
   }

   public void close() throws JDBException
   {
      // Closing twice is harmless, since it only sets the flag again.
      mClosed = true;
   }

   public long count(JDBSelectParameters parameters) throws JDBException
   {
      throw notSupported();
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      throw notSupported();
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      throw notSupported();
   }

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException
   {
      throw notSupported();
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      throw notSupported();
   }

   public JDBTransaction getTransaction() throws JDBException
   {
      throw notSupported();
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException
   {
      throw notSupported();
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean unique) throws JDBException
   {
      throw notSupported();
   }

   public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException
   {
      throw notSupported();
   }

   public SecurityToken getToken() throws JDBException
   {
      throw notSupported();
   }

   public void trace(Chain chain)
   {
      // Adds itself as the last link. There is nothing below a stub to trace.
      chain.add(this);
   }

   public String toString()
   {
      return "JDBStubAccess[" + (mClosed ? "closed" : "open") + "]";
   }

   /**
    * Returns the exception instead of throwing it, so callers write "throw notSupported()". The
    * compiler then sees that each non-void method ends without a return.
    */
   private static JDBException notSupported()
   {
      return new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORT_BY_STUB);
   }
}
