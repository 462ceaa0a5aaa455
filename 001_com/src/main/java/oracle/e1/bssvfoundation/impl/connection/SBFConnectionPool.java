package oracle.e1.bssvfoundation.impl.connection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * The SBFConnectionPool class is the pool of objects which helps the ConnectionManager
 * perform allocation and deallocation of objects. checkin() and checkout() are the two
 * procedures which are used in the class so that the ConnectionManager can allocate or
 * deallocate a connection to a particular service request.
 */
public class SBFConnectionPool
{ 
	/** Instance to support the singleton pattern. */
	private final static SBFConnectionPool SINGLETON = new SBFConnectionPool();
	
   /** HashMap containing the connections for the particular requestID's. */
   private static HashMap sConnectionMap = new HashMap( );

   /** The integer variable that keeps track of the total number of connections pooled. */
   private static int sTotalConnectionsPooled = 0;

   /** The Logger Utility class. */
   private static SBFLogger sLogger = SBFLogger.getInstance();

   /** Private constructor for the singleton. */
   private SBFConnectionPool( )
   {
   }
   
   public static SBFConnectionPool getInstance()
   {
	   return SINGLETON;
   }
   /**
    * Adds the connection to the pool list of the particular request ID.
    * If the list does not exist, it is created and put in the pool.
    * The total count for the connections is also incremented.
    *
    * @param pConnection The connection which needs to be inserted.
    * @param pRequestID  The requestID for which a connection is being inserted
    *                    into the pool.
    */
   void checkIn( SBFConnection pConnection, String pRequestID )
   {
   	SBFConnectionPoolList poolList = null;

   	poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
   	if( poolList == null )
   	{
   		poolList = new SBFConnectionPoolList( );
         sConnectionMap.put( pRequestID, poolList );
   	}

   	List connList = poolList.getConnections( );
   	if( pConnection != null )
   	{
      	if( !pConnection.getConnectionCheckedInStatus( ) )
     	{
   			// The total counts only connections actually added, so a null connection or one
   			// already flagged as checked in leaves both the list and the count as they were.
   			++sTotalConnectionsPooled;
      		connList.add( pConnection );

	         // Just for debugging purpose, display the total number of connections
   	      // created so far.
         	final String message = "SBFConnectionPool connection checked in, totalConnections created " +  sTotalConnectionsPooled;

         	sLogger.debug(pRequestID,  message);
     	}
   	}
   }      // end of checkin().

   /**
    * Removes the first connection for the particular request ID.
    * The total count for the connections is decremented.
    *
    * @param pRequestID The requestID whose connection is removed.
    *
    * @return the removed connection, or null if there is none
    */
   SBFConnection checkOut(String pRequestID)
   {
   	SBFConnectionPoolList poolList = null;
   	List connList = null;
		SBFConnection sbfConnection = null;
   	
      poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
      if( poolList == null )
      {
         //nothing for this request so return null;
         return null;
      }

      connList = poolList.getConnections( );
      if( connList != null )
      {
         if(connList.size() > 0)
   		{   		
            //get the 1st connection from this list and return to caller;
            sbfConnection = ( SBFConnection )connList.remove(0);            
            --sTotalConnectionsPooled;
            final String message = "SBFConnectionPool connection checked out, totalConnections created " +  sTotalConnectionsPooled;
            sLogger.debug(pRequestID,  message);  
   		}
      }

   	return sbfConnection;
   }      // end of checkout().
   
   /**
    * Associates connections from the connection pool to the RequestID. Increments
    * the number of connections produced within the service request. Every call to this
    * function results in a new connection being added to the pool or a renewed connection
    * is added to the pool.
    *
    * @param pRequestID The request ID for which the connection created is associated with.
    */
   void incrementConnectionPoolList( String pRequestID )
   {
   	SBFConnectionPoolList cpList = null;

      cpList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
      if( cpList != null )
      {
         cpList.incrementConnectionsProduced( );
      }
   }      // end of incrementConnectionPoolList().

   /**
    * Disassociates connections from the connection pool to the RequestID. Decrements
    * the number of connections produced within the service request. Every call to this
    * function results in a connection being removed from the pool for that particular
    * requestID.
    *
    * @param pRequestID The request ID for which the connection produced should be disassociated.
    */
   void decrementConnectionPoolList( String pRequestID )
   {
   	SBFConnectionPoolList poolList = null;

      poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
      if( poolList != null )
      {
         // The produced count is kept apart from the list size and can fall below zero if
         // decrements outnumber increments.
         poolList.decrementConnectionsProduced( );
      }
   }      // end of decrementConnectionPoolList().

   /**
    * The function called to check how many connections are in the pool
    * and need to be cleaned up.
    *
    * @param pRequestID The request ID for the connection pool list to be returned which helps in the
    *                   clean up of connections for the particular service request.
    *
    * @return the number of connections produced in the pool.
    */
   int getCountOfConnectionPoolList( String pRequestID )
   {
      // default to 0 unless list is found and has an amount across
      // at least one connection
      int retVal = 0;

   	SBFConnectionPoolList poolList = null;

      poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
      if( poolList != null )
      {
         retVal = poolList.countOfConnectionsProduced( );
      }

      return retVal;
   }      // getCountOfConnectionPoolList().

   /**
    * Called from the SBFConnectionManager class to ensure that all transactions under a
    * service request are completed.
    * 
    * @param pRequestID unique request identifier to check.
    * 
    * @return true if all transactions have been rolled back or Committed.
    *         false if any transaction is still active.
    */
   public boolean allTransactionsComplete( String pRequestID )
   {
      boolean transactionsComplete = true;

   	SBFConnectionPoolList poolList = null;
   	List connList = null;
   	ListIterator conIt = null;
      SBFConnection con = null;

      poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );

      if( poolList != null )
      {
         connList = poolList.getConnections( );

         // listIterator(1) skips index 0, the default connection, so only explicit connections are
         // checked; an empty list yields no connections.
         conIt = connList.listIterator( Math.min( 1, connList.size( ) ) );
         while( conIt.hasNext( ) )
         {
            con = ( SBFConnection )conIt.next( );
            if( con.isActive( ) == true )
            {
               transactionsComplete = false;
               break;
            }
         }
      }

      return transactionsComplete;
   }      // end of allTransactionsComplete().

   /**
    * The routine to remove the connection pool list from the
    * sConnectionMap.
    *
    * @param pRequestID Removes the connection pool list from the hash corresponding
    *                   to the service request.
    */
   void removeList( String pRequestID )
   {
      sConnectionMap.remove( pRequestID );
   }      // end of removeList().

   /**
    * Returns the first connection after the default one stored in the sConnectionMap
    * for the requestID that is checked in. Else, it returns null.
    *
    * @param pRequestID The request ID for which the active connection is required.
    *
    * @return the active connection that exists for the request ID.
    */
   SBFConnection getActiveConnection( String pRequestID )
   {
      SBFConnection retVal = null;

   	SBFConnectionPoolList poolList = null;
   	List connList = null;
   	ListIterator conIt = null;
      SBFConnection tmpCon = null;

      poolList = ( SBFConnectionPoolList )sConnectionMap.get( pRequestID );
      if( poolList != null )
      {
         connList = poolList.getConnections( );
         // Index 0 is skipped so that the default connection is never handed out as an explicit
         // one; an empty list yields no connection.
         conIt = connList.listIterator( Math.min( 1, connList.size( ) ) );
         while( conIt.hasNext( ) )
         {
            tmpCon =  ( SBFConnection )conIt.next( );
            if( tmpCon.getConnectionCheckedInStatus( ) )
            {
               // Return the first checked in connection.
               retVal = tmpCon;

               break;
            }
         }         // end while
      }
      return retVal;
   }      // end of getActiveConnection().
   
   public void purgeOldTransactions(long timeout)
   {
		// This locks the pool instance, which is the same object the manager synchronizes on,
		// because the manager's sConnectionPool refers to this singleton.
		synchronized(this)
		{
			for (Iterator ri = sConnectionMap.keySet().iterator(); ri.hasNext();)
			{
				final String requestID = (String) ri.next();
				SBFConnectionPoolList poolList = (SBFConnectionPoolList) sConnectionMap
			            .get(requestID);
				
				final List connections = poolList.getConnections();
				for (int i = 0; i < connections.size(); i++)
			   {
					final SBFConnection c = (SBFConnection) connections.get(i);
					if(!c.getAutoCommit())
					{
						if(!c.getConnectionCheckedInStatus())
						{
							if(c.getTransactionStartTime() < timeout)
							{
								try
								{
									c.rollback();
									// Index 0 is only rolled back, never closed, because the
									// request still owns it and reuses it later.
									if( i > 0 ) //don't close base connection, it's reused
									{
										c.close(false);
									}
								}
								catch (BSSVConnectionException e)
								{
									SBFLogger.getInstance().severe(requestID, "rollback() failed in purgeOldTransaction()", e);
								}
							}
						}
					}
			   }
			}
		}
   }
   
   public void renewExpiredSessions(Integer sessionID, BSFNConnection sessionSource)
   {
		synchronized(this)
		{
			for (Iterator ri = sConnectionMap.keySet().iterator(); ri.hasNext();)
			{
				final String requestID = (String) ri.next();
				SBFConnectionPoolList poolList = (SBFConnectionPoolList) sConnectionMap
			            .get(requestID);
				
				boolean inTrans = false;
				
				final List connections = poolList.getConnections();
				for (int i = 0; i < connections.size(); i++)
			   {
					final SBFConnection c = (SBFConnection) connections.get(i);
					// Once one connection matches the session, every later connection in that
					// request is treated as part of the same transaction chain and is renewed too.
					if( inTrans || 
						 c.getBSFNConnection(false,null).getSessionID()
						 == sessionID     )
					{
						inTrans = true; //need to check any subsequent connections
					}
					if( inTrans )
					{	
						try
						{
							// The rollback failure is only logged, so the session is switched over
							// even when the old transaction could not be rolled back.
							c.getBSFNConnection(false,null).rollback();
						}
						catch (BSSVConnectionException e)
						{
							SBFLogger.getInstance().debug(requestID, "Failed to rollback transaction for expired session.");
						}
						c.getBSFNConnection(false,null).setSessionID(sessionSource.getSessionID());
						c.getBSFNConnection(false,null).makeTransactionNull();
						c.getBSFNConnection(false,null).setUserSession(sessionSource.getUserSession());
					}
			   }
			}
		}
   }
   
   public boolean isSessionIDInPool(Integer sessionID)
   {
       // This method takes no lock; callers hold the pool lock through the manager.
       for (Iterator ri = sConnectionMap.keySet().iterator(); ri.hasNext();)
       {
          final String requestID = (String) ri.next();
          SBFConnectionPoolList poolList = (SBFConnectionPoolList) sConnectionMap
                     .get(requestID);
          
          final List connections = poolList.getConnections();
          for (int i = 0; i < connections.size(); i++)
          {
        	  final SBFConnection c = (SBFConnection) connections.get(i);

        	  // Integers are compared with ==, which tests object identity, so this matches only
        	  // when the same Integer instance is returned.
        	  if( c.getBSFNConnection(false,null).getSessionID()
        			 == sessionID     )
        	  {
        		  return true;
        	  }
          }
       }

       return false;
   }
}
