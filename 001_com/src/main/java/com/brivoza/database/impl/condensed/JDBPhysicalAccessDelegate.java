package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;

/**
 * A layer of a physical access chain that passes every call to the next layer. Subclasses override
 * the calls they change.
 */
public class JDBPhysicalAccessDelegate extends JDBAccessLayerDelegate<JDBPhysicalAccess> implements JDBPhysicalAccess
{
   /**
    * Every JDBPhysicalAccess call goes to the layer below; this class holds no state of its own
    * beyond the delegate.
    */
   public JDBPhysicalAccessDelegate(JDBCondensedAccessHandle handle, JDBPhysicalAccess delegate)
   {
      super(handle, delegate);
   }

   public void setOperationLog(JDBOperationLog operationLog) throws JDBException
   {
      // The log is held by the layers below, not here.
      getDelegate().setOperationLog(operationLog);
   }

   public Connection getConnection()
   {
      return getDelegate().getConnection();
   }

   public DatabaseDataSource getDataSource()
   {
      return getDelegate().getDataSource();
   }

   public void setDataSource(DatabaseDataSource dataSource)
   {
      // Set on the layer below, not kept here, so every layer of the chain reads the same data
      // source.
      getDelegate().setDataSource(dataSource);
   }
}
