package oracle.e1.bssvfoundation.impl.connection;

import com.brivoza.jas.transaction.TransactionReaper;
import com.brivoza.jas.transaction.TransactionReaperListener;
import com.brivoza.system.connector.dynamic.Connector;

import java.util.HashMap;
import java.util.LinkedList;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * The SBFConnectionManager class is responsible for creating instances of SBFConnections
 * based on the service request. If a connection already exists for a particular service
 * request, the appropriate connection is provided for the database transaction. Transactions
 * on all the service calls are controlled through the SBFConnectionManager. The connection
 * manager provides commits, rollbacks and status of the connections.
 *
 */
public class SBFConnectionManager implements TransactionReaperListener
{
   /** Instance to support the singleton pattern. */
   private final static SBFConnectionManager SINGLETON = new SBFConnectionManager();

   /** Instance of the connection pool which is helping out connection manager in allocation and deallocation of connections. */
   private static SBFConnectionPool        sConnectionPool     = SBFConnectionPool.getInstance();
   /**List which holds available connections for particular user wide sessions */
   private static HashMap          sAvailableConnectionHash = new HashMap();
   /**List which holds available connections for particular user wide sessions */
   private static HashMap          sDefaultAvailableConnectionHash = new HashMap();
   
   /** The Logger Utility class. */
   private static SBFLogger sLogger = SBFLogger.getInstance();
   
   /**
    * These counters are static and are changed outside any lock except where a caller already
    * holds the pool lock, so concurrent requests can lose increments.
    */
   private static int mDefaultTransCount = 0;
   private static int mExplicitTransCount = 0;
   private static int mCommittedTrans = 0;
   private static int mRolledbackTrans = 0;

   /** The Constructor starts the transaction reaper. */
   private SBFConnectionManager()
   {
   	// The reaper is handed this instance and later calls purgeOldTransactions on it, so it starts
   	// once, when the singleton is built at class load.
   	TransactionReaper.StartReaper(this);
   }
   
   /** Provides the sole instance. */
   public static SBFConnectionManager getInstance( )
   {
      return SINGLETON;
   }
   /**
    * Retrieves a connection object from the connection pool based on the
    * user specified in the context. The connections are retrieved based on
    * the requestID. The constructor of the connection class returns a new connection
    * object. A new connection is either the first connection in the service
    * request or when the pool is empty.
    *
    * @param pContext  The Context object which is used to loop up the connection and check sessions.
    * @param pAutocommit Transaction mode to be used.
    *
    * @return a connection to the database.
    */
   public SBFConnection getDefaultConnection( Context pContext, boolean pAutocommit )
   {
   	SBFConnection outConnection = null;   	
   	final String requestID = pContext.getRequestID( );   	
   	synchronized( sConnectionPool )
   	{
      //see if you have a connection for the particular requestID in the pool.
   		SBFConnection newConnection = sConnectionPool.checkOut( requestID );
	
   		// A default connection is checked out and then checked back in at the head of the
   		// request's list, so it becomes index 0, the base connection the pool skips when it looks
   		// for explicit transactions.
   		if( newConnection == null )
   		{
   			//see if any connection is available for the user
   			LinkedList availableConnections = getDefaultAvailableConnectionList(pContext.getPrincipal());
	   		if ( availableConnections.size( ) > 0 )
	   		{
	   			// There are available Connections to be used 
	   			newConnection = ( SBFConnection )availableConnections.remove( 0 );
	   			// Set the attributes of this Connection to be used by the calling method 
	   			newConnection.setConnectionCheckedInStatus( false );
	   			// A reused connection keeps the request ID and autocommit mode of its last
	   			// request, so both are set again before it goes back into the pool.
	   			newConnection.setRequestID( requestID );
	   			newConnection.setAutoCommit( pAutocommit );
	   		}
	   		else 
	   		{
	   			// No available Connection with the user, create a new one 
	   			newConnection = new SBFConnection( pContext, pAutocommit );
	   		}

      // You will check the connection out of the pool if you
      // have a connection for the particular requestID already
      // available. This connection will be used for the service
      // call and there will be no need to add your connection
      // to the pool.
         	sConnectionPool.checkIn( newConnection, requestID );
         	// This is reset to false after checkIn because checkIn only adds and counts
         	// connections whose checked-in status is false, so a freshly reused one must already
         	// be false before the call.
         	newConnection.setConnectionCheckedInStatus( false );
         	sConnectionPool.incrementConnectionPoolList( requestID );
      }
      else
      {
         // A connection found here was checked out of the request's list and is never checked back
         // in, so the request's list loses it.
         sLogger.severe(pContext, "Found exisitng default connection for request ID!!!!", null);
      }
      
      outConnection = newConnection;
   	}
   	// This is counted on every call, including the call that only logs an existing default
   	// connection.
   	mDefaultTransCount++;
   	
      return outConnection;
   }      // end of getDefaultConnection().

   /**
    * Retrieves a connection object from the connection pool based on the
    * user specified in the context. The connections are retrieved based on
    * the requestID. The constructor of the connection class returns a new connection
    * object. A new connection is either the first connection in the service
    * request or when the pool is empty.
    *
    * @param pContext  The Context object which is used to look up the connection and check sessions.
    * @param pAutocommit Transaction mode to be used.
    *
    * @return a connection to the database.
    */
   public SBFConnection getConnection( Context pContext, boolean pAutocommit )
   {
   	SBFConnection outConnection = null;
   	final String requestID = pContext.getRequestID( );

   	synchronized( sConnectionPool )
   	{
   	// See if there is a connection that already exists
   	// in the pool for the particular requestID.
   	// If there is a connection for the requestID in the pool,
   	// retrieve that particular connection and reset its autocommit value
   	SBFConnection newConnection = sConnectionPool.getActiveConnection( requestID );
   	
   	// An explicit connection counts as free for reuse when its checked-in flag is true, meaning
   	// the caller has closed it within this same request.
   	if( newConnection != null )
   	{
   		newConnection.setConnectionCheckedInStatus( false );
         // only reset the autocommit value to false
         // if the calling service request used a boolean
         // value of true to begin the transaction.
         if( pAutocommit == false )
         {
            // Autocommit is only switched off here: a connection is found here only after close,
            // which has already returned it to autocommit.
            newConnection.setAutoCommit( pAutocommit );
         }
      }
		//Create a new connection when there is no active connection
   	else
   	{
   		//see if any connections are available for the user
   		LinkedList availableConnections = getAvailableConnectionList(pContext.getPrincipal());
   		if ( availableConnections.size( ) > 0 )
   		{
   			//There are connections available to be used
   			newConnection = ( SBFConnection )availableConnections.remove( 0 );

   			//set the attributes of this connection
   			newConnection.setConnectionCheckedInStatus( false );
   			newConnection.setRequestID( requestID );
   			// Config parameters come from the current context each time, because a pooled
   			// connection may have served a different request before.
   			newConnection.setConfigParameters( pContext );

         	// only reset the autocommit value to false
         	// if the calling service request used a boolean
         	// value of true to begin the transaction.
   			if( pAutocommit == false )
   			{
   				newConnection.setAutoCommit( pAutocommit );
	      	}
   			// Explicit connections are appended after the base connection, so index 0 keeps
   			// holding the default connection for this request.
   			sConnectionPool.checkIn( newConnection, requestID );
	      	sConnectionPool.incrementConnectionPoolList( requestID );
      	}
   		else 
   		{
   			// No available connection from the client, create a new one
   			newConnection = new SBFConnection( requestID, pAutocommit );
   			newConnection.setConfigParameters( pContext );
   			sConnectionPool.checkIn( newConnection, requestID );
   			// The flag is set after checkIn, so the new connection is counted only if its
   			// constructor leaves it not checked in.
   			newConnection.setConnectionCheckedInStatus( false );
   			sConnectionPool.incrementConnectionPoolList( requestID );
   		}
   	}
   	// A connection has been retrieved from the pool. Now reuse the same
      // connection for that particular requestID. Else, add the newly
      // created connection to the pool with the new requestID.
   	
   	outConnection = newConnection;
   	}
      
      if( pAutocommit == false )
      {
         ++mExplicitTransCount;
      }
      
      return outConnection;
   }      // end of getConnection().

   /**
    * Cleans up all the connections for the particular requestID.
    * This is called when the service request ends.
    *
    * @param pContext the context associated with this thread.
    * @param pExplicitCloseConnection if set to true, the connections are kept
    * in the available connection lists of the user for reuse. Else, they are
    * closed and the session is logged off when no pooled connection uses it.
    *
    * @exception BSSVConnectionException Connection Management exception.
    */
   public void cleanupConnections( Context pContext, boolean pExplicitCloseConnection )
      throws BSSVConnectionException
   {
      final String requestID = pContext.getRequestID( );
      
      SBFConnection currentConnection;
      
      synchronized( sConnectionPool )
      {      
	      // This assumes getDefaultConnection already ran for this request, because the first
	      // connection is used without a null check.
	      currentConnection = sConnectionPool.checkOut( requestID );
	      sConnectionPool.decrementConnectionPoolList( requestID );
	      // Every connection is rolled back before it is reused or closed, so work that was not
	      // committed never carries over into another request.
	      currentConnection.rollback( );
	      currentConnection.setConnectionCancelStatus( false );
	      currentConnection.setConnectionCheckedInStatus( true );

	      if( pExplicitCloseConnection )
	      {
	          // Keep the default connection for reuse by the same user.
	          getDefaultAvailableConnectionList(pContext.getPrincipal()).addFirst(currentConnection);
	      }
	      else
	      {
	         currentConnection.close( false );
	      }

	      // Check out the further connections of the requestID; the
	      // remaining count is read again on every pass.
	      while( sConnectionPool.getCountOfConnectionPoolList( requestID ) > 0 )
	      {
	         SBFConnection pooledConnection = sConnectionPool.checkOut( requestID );
	         sConnectionPool.decrementConnectionPoolList( requestID );
	         // False here means the caller never closed the explicit connection, so it is closed
	         // now; in reuse mode it is still put into the available list afterwards.
	         if( pooledConnection.getConnectionCheckedInStatus() == false )
	         {
	            sLogger.debug(requestID, "SBFConnectionManager user failed to call close on new connection, closing the connection.");
	            pooledConnection.close( false );
	         }
	
	         pooledConnection.setConnectionCancelStatus(false);
	         if( pExplicitCloseConnection )
	         {
	        	 getAvailableConnectionList(pContext.getPrincipal()).addFirst(pooledConnection);
	         }
	         else
	         {
	            pooledConnection.close( false );
	         }
	      }

	      // Logoff is only considered when the connections are not kept
	      // for reuse.
	      if( !pExplicitCloseConnection )
	      {
	         // The session ID is read from the base connection after it is closed, and logoff
	         // happens only when no pooled connection still uses that session.
	         BSFNConnection bsfnConnection = currentConnection.getBSFNConnection( false, null );
	         logoffIfLast( pContext, bsfnConnection.getSessionID());
	      }
      
	      // Remove from the stack and then return the stack to the pool.
	      sConnectionPool.removeList( requestID );
      }
   }      // end of cleanupConnections().

   /**
    * Checks to see whether all transactions relating to the service request
    * have either been committed or rolled back.
    *
    * @param requestID unique request identifier to check.
    *
    * @return true if all transactions have been rolled back or committed.
    * false if any transaction is still active.
    */
   public boolean allTransactionsComplete( String requestID )
   {
      return sConnectionPool.allTransactionsComplete( requestID );
   }
   
   /**
    * Called by a background thread to check open transactions 
    * and rollback any that started before the given time.
    * @param timeout transactions started before this time are rolled back
    */
   @Override
   public void purgeOldTransactions(long timeout)
   {      
      sConnectionPool.purgeOldTransactions(timeout);
   }   
   
   /**
    * returns the number of default transactions performed since the last successful invocation of {@see clearTransactionStatistics()}.
    * @return number of default transactions performed since the last successful invocation of {@see clearTransactionStatistics()}.
    */
   public static int getDefaultTransCount()
   {
   	return mDefaultTransCount;
   }
   /**
    * returns the number of explicit transactions performed since the last  successful invocation of {@see clearTransactionStatistics()}.
    * @return number of explicit transactions performed since the last  successful invocation of {@see clearTransactionStatistics()}.
    */
   public static int getExplicitTransCount()
   {
   	return mExplicitTransCount;
   }
   
   /**
    * increments the number of commits per service invocation 
    */
   public static void addCommittedTrans()
   {
   	mCommittedTrans++;
   }
   
   /**
    * returns the number of committed transactions performed since the last  successful invocation of {@see clearTransactionStatistics()}.
    * @return number of committed transactions performed since the last  successful invocation of {@see clearTransactionStatistics()}.
    */
   public static int getCommittedTrans()
   {
   	return mCommittedTrans;
   }
   
   /**
    * increments the number of rollbacks per service invocation 
    */
   public static void addRolledbackTrans()
   {
   	mRolledbackTrans++;
   }
   /**
    *  returns the number of rolledback transactions performed since the last successful invocation of {@see clearTransactionStatistics()}.
    * @return number of rolledback transactions performed since the last successful invocation of {@see clearTransactionStatistics()}.
    */
   public static int getRolledbackTrans()
   {
   	return mRolledbackTrans;
   }

    /**
     * Resets all trasaction statistics
     */
   public void clearTransactionStatistics()
   {
	   mRolledbackTrans = 0;
	   mCommittedTrans = 0;
	   mDefaultTransCount = 0;
	   mExplicitTransCount = 0;
   }

   /**
    * The list for each user is created lazily and kept in a static map with no lock of its own, so
    * callers hold the pool lock.
    */
   private LinkedList getAvailableConnectionList(E1Principal user)
   {
	   LinkedList availableConnections = (LinkedList) sAvailableConnectionHash.get(user);
	   if (availableConnections == null)
	   {
		   availableConnections = new LinkedList(); 
		   sAvailableConnectionHash.put(user , availableConnections);
	   }
	   return availableConnections;
   }
   
   private LinkedList getDefaultAvailableConnectionList(E1Principal user)
   {
	   LinkedList availableConnections = (LinkedList) sDefaultAvailableConnectionHash.get(user);
	   if (availableConnections == null)
	   {
		   availableConnections = new LinkedList(); 
		   sDefaultAvailableConnectionHash.put(user , availableConnections);
	   }
	   return availableConnections;
   }
   
   /**
    * Both steps run under the pool lock, so no request can take a connection the user no longer
    * owns while the sessions are being renewed.
    */
   public void removeAndRenewConnectionsForSession(String requestID, E1Principal user, Integer sessionID, BSFNConnection sessionSource)
   {
	   synchronized( sConnectionPool )
	   {
	      removeAvailableConnections(user);

		  sConnectionPool.renewExpiredSessions(sessionID, sessionSource);
	   }
   }
   
   public void removeAvailableConnections( E1Principal user )
   {
	   LinkedList list = (LinkedList) sAvailableConnectionHash.get(user);   
	   if( list != null && !list.isEmpty() )
	   {
	      for( int i = 0; i < list.size(); i++ )
	      {
	         ((SBFConnection) list.get(i)).close(false);
	      }
	   }
	   
	   // Each list is closed and then dropped from its map, so a later get recreates an empty list
	   // instead of returning closed connections.
	   sAvailableConnectionHash.remove(user);
	   
	   list = (LinkedList) sDefaultAvailableConnectionHash.get(user);   
	   if( list != null && !list.isEmpty() )
	   {
	      for( int i = 0; i < list.size(); i++ )
	      {
	         ((SBFConnection) list.get(i)).close(false);
	      }
	   }
	   
	   sDefaultAvailableConnectionHash.remove(user);	   
   }
   
   private void logoffIfLast( Context pContext, Integer sessionID )
   {
      // Every cached connection of the user is closed, not only this request's, before the check
      // for the last use of the session.
      this.removeAvailableConnections( pContext.getPrincipal() );

      if( !sConnectionPool.isSessionIDInPool(sessionID))
      {
         Connector connector = Connector.getInstance();

         // Logoff is skipped while any request in the pool still holds this session ID.
         connector.logoff(sessionID);
      }
   }   
}
