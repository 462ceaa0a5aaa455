package com.brivoza.database.impl.physical;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections of one pool: those waiting in the pool (as TimedObjects holding
 * JDBPooledConnections, oldest first) and those checked out, with the number of connections
 * produced for the pool.
 */
public class JDBPooledConnectionList
{
   /**
    * The lists are returned as they are; callers add and remove entries in place.
    */
   private final List mConnections = new ArrayList();
   private final List mCheckedoutConnections = new ArrayList();
   private int mConnectionsProduced = 0;
   private String mPoolKey;
   private String mObjectName;

   /**
    * Returns the connections waiting in the pool, as TimedObjects.
    */
   public List getConnections()
   {
      return mConnections;
   }

   /**
    * Returns the JDBPooledConnections currently checked out of the pool.
    */
   public List getCheckedoutConnections()
   {
      return mCheckedoutConnections;
   }

   public int countOfConnectionsProduced()
   {
      return mConnectionsProduced;
   }

   public void setConnectionsProduced(int count)
   {
      // A negative count is stored as zero.
      mConnectionsProduced = count < 0 ? 0 : count;
   }

   public String getPoolKey()
   {
      return mPoolKey;
   }

   public void setPoolKey(String poolKey)
   {
      mPoolKey = poolKey;
   }

   /**
    * Returns the name under which the list is registered with the management agent, or null.
    */
   public String getObjectName()
   {
      return mObjectName;
   }

   public void setObjectName(String objectName)
   {
      mObjectName = objectName;
   }

   public int getNumberOfPooledConnections()
   {
      return mConnections.size();
   }

   public int getNumberOfCheckedoutConnections()
   {
      return mCheckedoutConnections.size();
   }
}
