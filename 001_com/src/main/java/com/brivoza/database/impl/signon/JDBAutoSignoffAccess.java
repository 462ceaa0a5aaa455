package com.brivoza.database.impl.signon;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessDelegate;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.system.security.Session;

/**
 * The layer of a connection that, when the connection closes, also closes the logical and spec
 * connections the connection was built with and, for a session the connect call itself signed
 * on, signs the session off.
 */
public class JDBAutoSignoffAccess extends JDBCondensedAccessDelegate
{
   private final Session mSession;
   private final JDBDatabaseAccess mLogicalConnection;
   private final JDBDatabaseAccess mSpecConnection;
   /**
    * True only when the connect call itself signed the session on. A session the caller signed on
    * is left signed on.
    */
   private final boolean mAutoSignoff;

   public JDBAutoSignoffAccess(JDBCondensedAccessHandle handle, JDBCondensedAccess delegate, Session session,
                               JDBDatabaseAccess logicalConnection, JDBDatabaseAccess specConnection,
                               boolean autoSignoff)
   {
      super(handle, delegate);
      mSession = session;
      mLogicalConnection = logicalConnection;
      mSpecConnection = specConnection;
      mAutoSignoff = autoSignoff;
   }

   /**
    * Closes the chain, then the spec and logical connections; signs the session off last, even
    * when a close fails.
    */
   public void close() throws JDBException
   {
      try
      {
         // The rest of the chain is closed first, and the finally blocks run even when this close
         // throws.
         super.close();
      }
      finally
      {
         try
         {
            // The spec connection is closed before the logical one, and a null connection is
            // skipped.
            closeConnection(mSpecConnection);
            closeConnection(mLogicalConnection);
         }
         finally
         {
            // The isSignedOn check keeps a session that is already signed off from being signed
            // off twice.
            if (mAutoSignoff && mSession != null && mSession.isSignedOn())
            {
               mSession.signoff();
            }
         }
      }
   }

   private static void closeConnection(JDBDatabaseAccess connection) throws JDBException
   {
      if (connection != null)
      {
         connection.close();
      }
   }
}
