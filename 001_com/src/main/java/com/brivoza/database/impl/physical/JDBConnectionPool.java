package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.base.util.TimedObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class represents the basic offering of the JDBConnectionPool. The JDBj 
 * Connection Pool can be used to create a pool of JDBConnections that can be 
 * checked out by internal software for use. Connections are pooled per pool 
 * key. The connection pool can be configured with the following properties 
 * (defaults shown):
 * <li>minConnection = 5
 * <li>maxConnection= 50
 * <li>initialConnection=5
 * <li>poolGrowth=5
 * <li>connectionTimeout=300000
 * <li>cleanPoolInterval=100000
 */
public class JDBConnectionPool extends TimerTask {
	
	/**
	 * SINGLETON is created before the later static fields are assigned, so the constructor must
	 * not read sConfig or sE1Logger. The static block runs after this line, so getInstance() at
	 * line 102 already returns this object.
	 */
	private static final JDBConnectionPool SINGLETON = new JDBConnectionPool();

	private static final String POOL_SECTION = "JDBj-CONNECTION POOL";
	
	private static final String JDBJ_RUNTIME_PORPERTIES = "JDBj-RUNTIME PROPERTIES";
	
	private static final String MIN_POOL_SIZE = "minConnection";
	
	private static final String MAX_POOL_SIZE = "maxConnection";
	
	private static final String INITIAL_POOL_SIZE = "initialConnection";
	
	private static final String POOL_GROWTH_SIZE = "poolGrowth";
	
	private static final String CONNECTION_TIMEOUT = "connectionTimeout";
	
	private static final String POOLCLEANER_INTERVAL = "cleanPoolInterval";
	
	private static final String RESULT_SET_TIMEOUT = "resultSetTimeout";

	// Connections below this value will never be timed out
	private static int sMinSize = 5;
	
	// Upper bound of connections produced for a pool
	private static int sMaxSize = 50;
	
	// Initial number of connections a new connection pool is created with
	private static int sInitialSize = 5;
	
	// Number of connections to create when pool needs to be extended
	private static int sIncrement = 5;
	
	// Elapsed time (in milliseconds) after which connection is considered timed
	private static long sConnectTimeout = 1800000;
	
	// Interval for queueing up the timer task to close connection
	private static long sCleanPoolInterval = 600000;
	
	// Scheduler of pool cleaner
	private static final Timer CONNECTION_POOL_TIMER = new Timer(true);
	
	// Connection cache 
	private static HashMap sConnectionMap = null;
	
	// Describes initialization exception...
	private static JDBException sJdbException = null; 
	
	// Configuration information...
	private static JDBConfig sConfig = JDBConfig.getInstance();
	
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectionPool.class);
	
	private static int sTotalPooledConnections = 0;

	
	static {
		try {
			sMinSize = sConfig.getIntConfigValue(POOL_SECTION,MIN_POOL_SIZE,sMinSize);
			sMaxSize =  sConfig.getIntConfigValue(POOL_SECTION,MAX_POOL_SIZE, sMaxSize);
			sInitialSize = sConfig.getIntConfigValue(POOL_SECTION,INITIAL_POOL_SIZE,sInitialSize);
			sIncrement  = sConfig.getIntConfigValue(POOL_SECTION,POOL_GROWTH_SIZE,sIncrement);
			// The default passed here is 300000, not the field's 1800000, so without a configured
			// value connections time out after 5 minutes rather than 30.
			sConnectTimeout = sConfig.getIntConfigValue(POOL_SECTION, CONNECTION_TIMEOUT, 300000);
			sCleanPoolInterval = sConfig.getIntConfigValue(POOL_SECTION, POOLCLEANER_INTERVAL, 100000);
			// The first run is delayed by one full interval, which gives line 103 time to create
			// sConnectionMap before run() first reads it.
			CONNECTION_POOL_TIMER.schedule(JDBConnectionPool.getInstance(), sCleanPoolInterval, sCleanPoolInterval);
			sConnectionMap = new HashMap();
			// No default is given for this value. A negative value only logs a warning; it does
			// not change pool behaviour here.
			int timeout = sConfig.getIntConfigValue(JDBJ_RUNTIME_PORPERTIES,RESULT_SET_TIMEOUT);
			if (timeout < 0) {
				sE1Logger.warn(23, "Setting a negative value for ResultSetTimeout will cause all the JDBj Connections" +
						" to stay dedicated to a given user and there will be no reuse in the Connection Pool resulting in high memory conumption" 
						, null, null, null);
			}
			
		}
		catch (JDBException jdbException) {
			// Remember the exception....
			sJdbException = jdbException;
		}
		
	}
	
	private String objectName = null;
	
	
	private ConnectionPoolStatistics mPoolStatistics = new ConnectionPoolStatistics();
	
	
	
	// Disable construction of this class
	private JDBConnectionPool() {
		
		
		// If we are running inside SCF let's register this a managed bean...
		if ( E1AgentUtils.isRunningInSCFManagedEnviroment()) {	
			
			Hashtable properties = new Hashtable();
			properties.put("metricGroup", "JDBj");
			// The name is kept so that finalize can unregister the bean.
			objectName = Server.getServer().registerRuntimeMetric(this , properties, "jdb_connection_pool");
		}
	
	}

	// Global access point to the single instance of pool;
	public static JDBConnectionPool getInstance() {
		return SINGLETON;
	}
	
	public void stopTimer() {
		if ( CONNECTION_POOL_TIMER != null ) {
			// Cancel stops all future cleaner runs, and a cancelled Timer cannot be scheduled
			// again.
			CONNECTION_POOL_TIMER.cancel();
		}
	}
	
	protected void finalize() throws Throwable {
		super.finalize();
		// If initialization failed, the stored exception is thrown before the timer is cancelled
		// or the bean is unregistered.
		checkInitializationException();
		this.cancel();
		CONNECTION_POOL_TIMER.cancel();
		
		// Let's make sure that we release the  managed bean...
		if ( objectName != null ) {
			Server.getServer().unregisterComponent(objectName);
			objectName = null;
		}
	}
			
	
	/**
	 * This runs on the timer thread and removes only expired connections beyond sMinSize.
	 * JDBException is caught so the scheduled task keeps running.
	 */
	public void run() {
		try {
			cleanPool(true);
		}
		catch (JDBException jdbException) {
			
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(23, "Exception occurred when trying to clean connection pool: ", null, null, jdbException);
			}
		}
		catch (RuntimeException runtimeException) {
			sE1Logger.warn(23, "Exception occurred when trying to clean connection pool: ", null, null, runtimeException);
		}
		
	}
	
	/**
	 * This method will clean a given pool.
	 * 
	 * @param poolKey
	 * @throws JDBException
	 */
	void cleanPool(String poolKey) throws JDBException {
		
		// Verify we did not bail at initialization
		checkInitializationException();
		
		// Lock this code and only one guy in...
		synchronized(this) {
			
			// Both flags are false, so every idle connection of this pool is closed, not only the
			// expired ones.
			cleanInternalPool(poolKey,false,false);
		}
	}

	/**
	 * This method will clean all the pools.
	 * 
	 * @throws JDBException
	 */
	void cleanPool() throws JDBException {
		
		// Verify we did not bail at initialization
		checkInitializationException();
		
		// Clean up...
		cleanPool (false);
	}
	
	
	/**
	 * This method will clear the checked out connections of all the pools.
	 * 
	 * @throws JDBException
	 */
	void cleanCheckedoutPool() throws JDBException {
		// Verify we did not bail at initialization
		checkInitializationException();
		
		// Start cleaning...
		synchronized(this) {
			// This clears only the checked-out lists; idle connections are left in place.
			Set keySet = sConnectionMap.keySet();
			
			// Walk the list and clean the pool..
			Iterator iterator = keySet.iterator();
			while ( iterator != null && iterator.hasNext() ) {
				String poolKey = (String)iterator.next();
				cleanInternalPool(poolKey, false, true);
			}
		}		
	}
	
	/**
	 * This method will clean up the cache in a pooled connection.
	 * 
	 * @param poolKey
	 * @throws JDBException
	 */
	void cleanPreparedStatementCache (String poolKey) throws JDBException {
		
		// Verify we did not bail at initialization
		checkInitializationException();
		
		// The lock is reentrant, so the loop at line 291 can call this method while it already
		// holds the lock.
		synchronized(this) {
			JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKey);
		
			if ( connectionList != null ) {
				List connections = connectionList.getConnections();
				Iterator connectionIter = null;
			
				if (connections != null )
					connectionIter = connections.iterator();
				
				while ( connectionIter != null && connectionIter.hasNext() ) {
					TimedObject object = (TimedObject) connectionIter.next();
					
					if ( object != null ) {
					
						JDBPooledConnection connection = (JDBPooledConnection)object.getObject();
						
						try {
							// Purge failures are logged and skipped, so one bad connection does
							// not stop the rest of the pool from being purged.
							connection.purgePreparedStatements();
						}
						catch (SQLException sqlException) {
							sE1Logger.warn(23, "SQLException obtained while purging Prepared Statements in:  JDBConnectionPool.cleanPreparedStatementCache ()", 
									null, null, sqlException );
							
						}
					}
				}
			}
		}
	}

	/**
	 * This method clean up the cache in the entire pool
	 * 
	 * @throws JDBException
	 */
	void cleanPreparedStatementCache () throws JDBException {
		checkInitializationException();
		
		// Lock this code and only one guy in...
		synchronized (this) {
		
			Set keys = sConnectionMap.keySet();
			// Walk the list and clean the pool..
			Iterator iterator = keys.iterator();
			while ( iterator != null && iterator.hasNext() ) {
				String key = (String)iterator.next();
				cleanPreparedStatementCache(key);
			}
		}
	}
	
	
	/**
	 * This method allows the JDBPooledConnection to be checking back in the pool 
	 * list for this pool. If conn is <code>null</code> or has already been 
	 * checked back in to a pool, the function does nothing. Otherwise, the 
	 * connection is wrapped in a timed object and added to the connection pool. 
	 * @param poolKeys
	 * @param conn
	 * @throws JDBException
	 */
	void checkIn (String[] poolKeys, JDBPooledConnection conn) throws JDBException {
		
		String poolKey = null;
		
		checkInitializationException();
		
		// The map is always keyed by poolKeys[0]. When two keys are passed, the second one is used
		// only to name the list, for the metric id and for logging.
		if (poolKeys.length == 2) {
			poolKey = poolKeys[1];
		}
		else if (poolKeys.length == 1) {
			poolKey = poolKeys[0];
		}
		
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKeys[0]);
		
		if ( connectionList == null ) {
			connectionList = new JDBPooledConnectionList();
			connectionList.setPoolKey(poolKey);
			
			// If we are running in SCF then add the thing as a Runtime_Metric
			Hashtable properties = null;
			if ( E1AgentUtils.isRunningInSCFManagedEnviroment()) {
				properties = new Hashtable();
		 		properties.put("poolId", Integer.toString(poolKey.hashCode())); 
		 		properties.put("metricGroup", "JDBj");
				connectionList.setObjectName(Server.getServer().registerRuntimeMetric(connectionList,null,"jdb_pooled_connection_list"));		 
			}
			else {
				connectionList.setObjectName(null);
			}
			
			sConnectionMap.put(poolKeys[0], connectionList);
		
		}
		
		List connectionsList = connectionList.getConnections();
		
		// This pooled connection is not already checked into the pool
		if ( conn != null && conn.getConnectionCheckedInStatus() == false  ) {
			
			if ( sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(286);
				buffer.append("Connection represented by poolKey ");
				buffer.append(poolKey);
				buffer.append(" checked into pool - ");
				buffer.append(conn);
				sE1Logger.debug(23, buffer.toString(), null, null, null);
			}
			// sTotalPooledConnections counts idle connections across all pools. It goes up only
			// here and down at lines 419 and 672, and getNumberOfEntries() reports it.
			sTotalPooledConnections++;
			conn.setConnectionCheckedInStatus(true);
			// New entries go at the tail and checkOut takes index 0, so the list stays ordered
			// oldest first. Both FIFO reuse and the timeout scan rely on this order.
			connectionsList.add(new TimedObject(conn));
			// A connection cannot be idle and checked out at once, so it leaves the checked-out
			// list when it enters the idle list.
			if ( connectionList.getCheckedoutConnections().contains(conn) ) {
				connectionList.getCheckedoutConnections().remove(conn);
			}
		}

	}

	/**
	 * This method returns a JDBPooledConnection to the caller if one is 
	 * available in the pool. If not, the method returns null. Otherwise, a 
	 * call to this method will remove and return the oldest connection from 
	 * the pool.
	 *   
	 * @param poolKeys
	 * @return the oldest pooled connection, or null if none is available
	 * @throws JDBException
	 */
	JDBPooledConnection checkOut (String[] poolKeys) throws JDBException {
		String                     poolKey           = null;
		JDBPooledConnection        conn              = null;
		TimedObject                tobj              = null;
		
		checkInitializationException();
		
		if (poolKeys.length == 2) {
			poolKey = poolKeys[1];
		}
		else if (poolKeys.length == 1) {
			poolKey = poolKeys[0];
		}
		
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKeys[0]);
		
		if ( connectionList == null ) {
			// Keep track of our misses....
			this.mPoolStatistics.markMiss();
			
			if ( sE1Logger.isDebug()) {
				sE1Logger.debug(23, "No available connection in pool - Creating new connection for poolKey " + poolKey, null, null, null);
			}
			// Caller has to produce a new connection
			return conn;
		}
		
		List connectionsList = connectionList.getConnections();
		
		if (connectionsList == null || connectionsList.size() <= 0) {
			
			// Keep track of our misses....
			this.mPoolStatistics.markMiss();
			
			if ( sE1Logger.isDebug()) {
				sE1Logger.debug(23, "No available connection in pool - Creating new connection for poolKey " + poolKey, null, null, null);
			}
			// Caller has to produce a new connection
			return conn;
		}

		/* A connection is available for the pool, returns oldest pooled connection
		 * to caller.
		 */
		tobj = (TimedObject)connectionsList.remove(0);
		sTotalPooledConnections--;
		
		// Keep track of our hits...
		this.mPoolStatistics.markHit();
		
		conn = (JDBPooledConnection)tobj.getObject();
		// Clearing the flag lets a later checkIn of this connection be accepted.
		conn.setConnectionCheckedInStatus(false);
		connectionList.getCheckedoutConnections().add(conn);
		
		if ( sE1Logger.isDebug()) {
			sE1Logger.debug(23, "Connection available in pool for poolKey " + poolKey + " - " +  conn , null, null, null);
		}		
		return conn;
	}

	/**
	 * This method ensures that a connection is tracked by the pool as checked 
	 * out. The connection is checked to verify it is non-null and that it is 
	 * not already in the checked out list; if both of these conditions are 
	 * met, the connection is added to the checked out list.
	 * @param poolKeys
	 * @param conn
	 * @throws JDBException
	 */
	void addToCheckedoutList (String[] poolKeys, JDBPooledConnection conn) throws JDBException {
		String poolKey            = null;
        checkInitializationException();
        
        if (poolKeys.length == 2) {
            poolKey = poolKeys[1];
        }
        else if (poolKeys.length == 1) {
            poolKey = poolKeys[0];
        }
        
        JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKeys[0]);
        // A list created here has no pool key and no registered object name, unlike the lists
        // created in checkIn.
        if ( connectionList == null ) {
        	connectionList = new JDBPooledConnectionList();
        	sConnectionMap.put(poolKeys[0], connectionList);
        }
        List checkedoutConnections = connectionList.getCheckedoutConnections();
        /* If the connection is non-null and not already checked out, add it to 
         * the checked out list.
         */ 
        if(conn != null && checkedoutConnections.contains(conn) == false) {
        
            checkedoutConnections.add(conn);
        
        }
		
	}

	/**
	 * This method reduces the number of total produced connections for the 
	 * pool, allowing new connections to be added to the pool. 
	 * @param decrement
	 * @param poolKey
	 * @throws JDBException
	 */
	void decrementProducedConnections (int decrement, String poolKey) throws JDBException {
		checkInitializationException();
		
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKey);
		
		if ( connectionList != null ) {
			// No lower bound is applied, so decrementing more than was produced leaves a negative
			// count.
			connectionList.setConnectionsProduced(connectionList.countOfConnectionsProduced() - decrement);
		}
		return;
	}
	
	CacheStatistics getConnectionPoolStatistics() throws JDBException {
		
		checkInitializationException();
		return mPoolStatistics;
	}

	/**
	 * This method accepts a poolKey and returns the number of new connections 
	 * required for that pool. If the connection list is currently null, then 
	 * this will be the initial number of connections (initialConnection). If 
	 * the pool currently holds connections, a value of zero is returned. In 
	 * the case the connection list is currently empty, the method returns the 
	 * growth increment (poolGrowth), capped to the amount that when added to 
	 * the current total produced connection count would make the total equal 
	 * to maxConnection. 
	 * @param poolKey
	 * @return number of connections to produce
	 * @throws JDBException
	 */
	int getCountOfNewConnectionsNeeded (String poolKey) throws JDBException {
		
		checkInitializationException();
		
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKey);
		
		// A pool that has never been seen starts at the initial size, which the sMaxSize cap does
		// not limit.
		if ( connectionList == null ) {
			return sInitialSize;
		}
		
		List connectionsList = connectionList.getConnections();
		
		if (connectionsList == null) {
			return sInitialSize;
		}
		
		int growthNeeded = 0;
		
		// A non-empty idle list returns 0 because idle connections can be reused, so no growth is
		// needed.
		if (connectionsList.size() <= 0) {
			
			// Example: with sMaxSize 50, 47 produced and sIncrement 5, the result is 3. With 50
			// produced it is 0. If produced exceeds sMaxSize, the value is negative.
			growthNeeded = sMaxSize - connectionList.countOfConnectionsProduced();
			if ( growthNeeded >= sIncrement) {
				growthNeeded = sIncrement;
			}
		}
		
		return growthNeeded;
	}

	/**
	 * Increases the total produced connection count for the pool.
	 * @param increment
	 * @param poolKey
	 * @throws JDBException
	 */
	void incrementProducedConnections (int increment, String poolKey) throws JDBException {
		checkInitializationException();
		
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKey);
		
		if ( connectionList == null ) {
			connectionList = new JDBPooledConnectionList();
			sConnectionMap.put(poolKey, connectionList);
		}
		
		connectionList.setConnectionsProduced(connectionList.countOfConnectionsProduced() + increment);
		
	}

	/**
	 * This method throws any exception that occurred during pool 
	 * initialization. If no exception occurred, the method does nothing.
	 * @throws JDBException
	 */
	private void checkInitializationException () throws JDBException {
	    // The same stored exception instance is thrown on every call. Every entry point calls this
	    // method first, so none of them reach a null sConnectionMap.
	    if (sJdbException != null)
	        throw sJdbException;
	    
	    return;
	}
	
	/**
	 * This method will clean up an internal pool: either it clears the checked 
	 * out connections, or it times out pooled connections.
	 * 
	 * @param poolKey - Identifier key used to get a handle to the pool.
	 * @param expiredOnly - Flag indicating if we should only timeout abandoned connections.
	 * @param closeCheckedout - Flag indicating if the checked out connections should be cleared.
	 * @throws JDBException.
	 */
	private void cleanInternalPool(String poolKey, boolean expiredOnly, boolean closeCheckedout) throws JDBException {
		JDBPooledConnectionList connectionList = (JDBPooledConnectionList)sConnectionMap.get(poolKey);
		
        if ( connectionList != null ) {
        	
        	if ( closeCheckedout ) {
        		
        		List checkedoutConnections = connectionList.getCheckedoutConnections();
        		Iterator connectionIter = null;
        		
        		if ( checkedoutConnections != null ) {
        			connectionIter = checkedoutConnections.iterator();
        		
        			// The checked-out connections are copied out first because
        			// clearCheckedoutConnections removes them from the same list that is being
        			// iterated.
        			List connectionsToClear =  new LinkedList();
        			
        			while ( connectionIter != null && connectionIter.hasNext() ) {
        			
        				JDBPooledConnection pooledConnection = (JDBPooledConnection)connectionIter.next();
        				if ( pooledConnection != null ) {
        					connectionsToClear.add(pooledConnection);
        				}
        			}
        			
        			// The produced count is not reduced for the connections cleared here.
        			clearCheckedoutConnections(connectionsToClear, checkedoutConnections);
        		}
        	}
        	else {
        	
	            List connections = connectionList.getConnections();
	            Iterator connectionIter = null;
	            
	            if (connections != null )
	            	connectionIter = connections.iterator();
	            
	            // In expiredOnly mode at most size minus sMinSize entries are removed, for example
	            // 8 idle with min 5 gives at most 3. Only entries older than the timeout count,
	            // and since the oldest are scanned first, the newest sMinSize entries survive.
	            int desiredCleanCount = connections.size() - sMinSize;
	            
	            if ( expiredOnly == false) {
	            	// In a full clean every idle connection is closed, whatever its age.
	            	desiredCleanCount = connections.size();
	            }
	            
	            // Entries are collected first and removed afterwards, because removing from
	            // connections during this iteration would break the iterator.
	            List connectionsToTimeout =  new LinkedList();
	            
	            // If the pool holds sMinSize or fewer entries, the count starts at 0 or below and
	            // nothing is removed.
	            while ( connectionIter != null && desiredCleanCount > 0 && connectionIter.hasNext() ) {
	                
	                TimedObject timedObject = (TimedObject)connectionIter.next();
	                
	                if ( timedObject != null && ((expiredOnly == false) || 
	                		(timedObject.getTime() < (System.currentTimeMillis() - sConnectTimeout))) ) {
	                  
	                	connectionsToTimeout.add(timedObject);
	                    desiredCleanCount--;
	                }
	            }
	            
	            timeoutConnections(connectionsToTimeout,connections);
	            
	            // Decrement the count of the connection produced....
	            decrementProducedConnections(connectionsToTimeout.size(), poolKey);
        	}
        }
	}
	
	/**
	 * This method will close all the connections in the pool.
	 * 
	 * @param expiredOnly flag indicating whether to clean only those connections past timeout
	 * @throws JDBException
	 */
	private void cleanPool( boolean expiredOnly) throws JDBException {
		synchronized (this) {
			Set keySet = sConnectionMap.keySet();
			
			// Walk the list and clean the pool..
			Iterator iterator = keySet.iterator();
			while ( iterator != null && iterator.hasNext() ) {
				String poolKey = (String)iterator.next();
				cleanInternalPool(poolKey,expiredOnly, false);
				
			}
		}		
	}

	
	private void timeoutConnections(List connectionsToTimeout, List connections) {
		
		  Iterator toTimeout = connectionsToTimeout.iterator();
		  
		  while (toTimeout != null && toTimeout.hasNext() ) {
              
			  final TimedObject timedObject = (TimedObject)toTimeout.next();
			  
              // Remove this guy from the pool
              connections.remove(timedObject);
              
              sTotalPooledConnections--;
              
              // Get the actual connection object.....
              JDBPooledConnection pooledConnection = (JDBPooledConnection)timedObject.getObject();
              // The flag is cleared so the closed connection is not treated as still sitting in
              // the pool.
              pooledConnection.setConnectionCheckedInStatus(false);
              
              // A SQLException here does not stop the loop; the entry has already been taken out
              // of the pool and the count lowered.
              try {
            	
            	  // Close the underlying SQL resources.
            	  pooledConnection.deActivate();

          
              }
              catch (SQLException sqlException ) {
            	  if ( sE1Logger.isDebug()) {
            		  sE1Logger.debug(23,"SQLException obtained while timing out abandoned connection : " ,null, null, sqlException);
            	  }
              }
          } 
        }
	
	private void clearCheckedoutConnections (List connectionsToClear, List checkedoutConnections) {
		
		Iterator toTimeout = connectionsToClear.iterator();
		
		while (toTimeout != null && toTimeout.hasNext() ) {

			final JDBPooledConnection pooledConnection = (JDBPooledConnection)toTimeout.next();
			 
			if ( pooledConnection != null ) {
			 
			     // Remove this guy from the pool
				checkedoutConnections.remove(pooledConnection);
			              
			     // A failure on one connection is logged only at debug level, and the loop goes on
			     // to the next connection.
			     try {
			    	
			    	// If the connection was not committed, rollback the connection
			    	// and close the underlying SQL resources.
			    	if ( pooledConnection.getAutoCommit() == false ) {
			    		pooledConnection.rollback();
			    	}
			    	pooledConnection.deActivate();

			          
			     }
			     catch (SQLException sqlException ) {
			    	 if ( sE1Logger.isDebug()) {
			    		 sE1Logger.debug(23,"SQLException obtained while clearing checked out connection : " ,null, null, sqlException);
			    	 }
			     }
			} 
        }
		
	}
	
	public double getHitsRatio() {
		return mPoolStatistics.getHitRatio();
	}
	
	public long getHits() { 
		return mPoolStatistics.getHits();
	}
	
	public long getMisses() {
		// Misses are not stored; they are the total accesses minus the hits.
		return mPoolStatistics.getTotalAccesses() - mPoolStatistics.getHits();
	}
	
	public long getTotalAccess() {
		return mPoolStatistics.getTotalAccesses();
	}
	
	public long getNumberOfEntries() {
		return mPoolStatistics.getNumberOfEntries();
	}
	
	private class ConnectionPoolStatistics extends BaseCacheStatistics {
		
		private final static String NAME = "JDBj Connection Pool";

		ConnectionPoolStatistics() {
			super(NAME);
		}

		/* (non-Javadoc)
		 * @see com.brivoza.base.util.CacheStatistics#getNumberOfEntries()
		 */
		public int getNumberOfEntries() {
			// This reports idle connections across all pools, not per-pool entries or checked-out
			// connections.
			return sTotalPooledConnections;
		}
	}
}
