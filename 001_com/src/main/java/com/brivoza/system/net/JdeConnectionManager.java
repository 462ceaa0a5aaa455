package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeError;
import com.brivoza.system.lib.JdeEvent;
import com.brivoza.system.lib.JdeEventListener;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.NotificationManager;

import java.util.Hashtable;

/**
 * This class contains all JdeConnectionPools.<br>
 * All other classes should obtain a valid, pooled JdeSocket using
 * JdeConnectionManager.getManager().checkout(). Then, when finished processing, use
 * a JdeConnectionManager instance to checkin the socket.
 * This essentially will enable a Class to "share" JdeSocket's among other
 * Classes that have NetSockets managed by Connection Pools<br>
 *
 */
public class JdeConnectionManager
{

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeConnectionManager.class.getName());

	/*
	 * All of these connections are coming from different
	 * Host/Port combinations. Create a large pool size
	*/
	static final int DEFAULT_MAX_POOL_SIZE = 50;

	//initial number of pool slots
	static final int INITAL_NUM_OF_POOLS = 10;

	//check pools every five minutes
	static int CLEAN_POOL_INTERVAL = 300000;

	/**
	 * Created eagerly when the class loads. The constructor also starts the cleaner thread.
	 */
	static final JdeConnectionManager manager = new JdeConnectionManager();

	JdeConnectionPool[] pools;

	/**
	 * Read once for the singleton. New pools take whatever value is current when they are created.
	 */
	int maxPoolSize = JdeProperty.getProperty("JDENET", "maxPoolSize", DEFAULT_MAX_POOL_SIZE);

	/**
	 * Get the maximum pool size for the JDENet connection pool.
	 * 
	 * 
	 * @return int
	 */
	public int getMaxPoolSize() { return maxPoolSize; }

	/**
	 * Set the maximum pool size for the JDENet connection pool.
	 * 
	 * @param sizeIn	The new number of JDENet connections that 
	 * can be cached
	 */
	public void setMaxPoolSize(int sizeIn) {
		// The stored value changes even if some pools reject the new size. All pools are tried
		// before the error is thrown, and the error lists every name that failed.
		maxPoolSize = sizeIn;

		JdeConnectionPool[] pools = getPools();

		String rejects = null;
		for(int i = 0; i < pools.length; i++){
			try{
				pools[i].setMaxPoolSize(sizeIn);
			}catch(JdeError e){
				//add to rejects list...
				if(rejects==null){
					rejects = pools[i].getName();
				}else{
					rejects += ", " + pools[i].getName();
				}
			}
		}
		if(rejects!=null){
			throw new JdeError("These pools could NOT be readjusted:" + rejects);
		}
	}


	/**
	 * JdeConnectionManager constructor.
	 */
	private JdeConnectionManager()
	{
		if(E1AgentUtils.isRunningInSCFManagedEnviroment()) {
			Server.getServer().registerRuntimeMetric(this, (Hashtable)null, "jdenet_connection_manager");
		}
		
		// Starts with 10 slots. getPool doubles the array on demand, so 10 becomes 20 and then 40.
		pools = new JdeConnectionPool[ INITAL_NUM_OF_POOLS ];
		new PoolCleanerJob();
	}


	/**
	 * This method will clean all of the pools in the manager...<br>
	 */
	void cleanPools()
	{
		// Not synchronized, so it can read the array while getPool is replacing it.
		for (int i=0; i<pools.length; i++)
		{
			JdeConnectionPool pool = pools[i];
			if (pool != null)
			{
				pool.cleanPool();
			}
		}
	}


	public static JdeConnectionManager getManager() { return manager; }


	/**
	 * Check out a connection to the specified site. 
	 * The number of sockets allowed in the pool per
	 * hostname/port is a configurable property:
	 * JDENET=maxPoolSize;50
	 * 	 
	 * @param hostIn
	 * @param portIn
	 * @param timeout
	 * 
	 * @return JdeSocket
	 */
	public JdeSocket checkout(String hostIn, int portIn, long timeout)
	    throws JdeNetTimeoutException, JdeNetConnectFailedException, JdeNetHostException
	{
		// Force uppercase so that given a host name, pool matching is consistent
		String upperCaseHost = hostIn.toUpperCase();
		// The host is upper-cased so that differences in case map to the same pool.
		return getPool(upperCaseHost, portIn).checkout(timeout);
	}


	/**
	 * Put a connection back in it's rightful pool.
	 * 	 
	 * @param socketIn
	 */
	public void checkin(JdeSocket socketIn)
	{
		// Sockets are matched back by their own host and port. If the host is not found, a new
		// empty pool is created.
		getPool(socketIn.getHostname(), socketIn.getConnectPort()).checkin(socketIn);
	}


	/**
	 * checkinBad - If you had any errors when using this socket connection, you should
	 * call this instead of just returning it to the pool.  This implementation
	 * will not bother saving the connection.
	 * 
	 * @param socketIn
	 */
	public void checkinBad(JdeSocket socketIn)
	{
		getPool(socketIn.getHostname(), socketIn.getConnectPort()).checkinBad(socketIn);
	}


	/**
	 * Find the pool for the given host and port, creating it in the first
	 * free slot if none matches. The pool array is doubled when full.
	 *
	 * @param hostIn
	 * @param portIn
	 * 
	 * @return JdeConnectionPool - the pool matching hostIn and portIn
	 */
	synchronized JdeConnectionPool getPool(String hostIn, int portIn)
	{
		//The host may already be upper case, but normalize it anyway.
		String upperCaseHost = hostIn.toUpperCase();
		JdeConnectionPool pool = null;
		// Slots fill in order and are never cleared, so the first null slot means nothing beyond
		// it matches.
		for(int i=0; i<pools.length; i++)
		{
			pool = pools[i];
			if (pool != null)
			{
				//this pool exists, lets find a match for host and port...
				boolean didItEqual = pool.equals(upperCaseHost, portIn);
				
				if (didItEqual)
				{
					return pool;
				}
			}
			else //the array is ready for a new pool
			{
				JdeConnectionPool newPool =	new JdeConnectionPool(upperCaseHost, portIn, maxPoolSize);
				
				//now store the sucker
				pools[i] = newPool;
				return newPool;
			}
		}

		//if we have not yet returned a pool at this point, then we
		//  must need to increase the size of the array
		JdeConnectionPool[] poolsNew = new JdeConnectionPool[pools.length*2];
		System.arraycopy(pools, 0, poolsNew, 0, pools.length);
		pools = poolsNew;

		// After doubling, the retry finds the first new null slot and creates the pool there.
		return getPool(upperCaseHost, portIn);
	}


	/**
	 * closeAllConnections
	 * Close all connections of the pool for the given host and port.
	 * 
	 * @param hostIn
	 * @param portIn
	 */
	public void closeAllConnections(String hostIn, int portIn)
	{
		// Looking up an unknown host and port creates an empty pool for it.
		JdeConnectionPool pool = getPool(hostIn.toUpperCase(), portIn);
		pool.closeAllConnections();
	}


	/**
	 * closeAllConnections
	 * 
	 * Close sockets for each of the pools.
	 */
	public synchronized void closeAllConnections()
	{
		for (int i=0; i<pools.length; i++)
		{
			JdeConnectionPool pool = pools[i];
			if (pool != null)
			{
				pool.closeAllConnections();
			}
		}
	}


	/**
	 * Return all existing pools.
	 * 
	 * @return JdeConnectionPool[]
	 */
	public synchronized JdeConnectionPool[] getPools()
	{
		JdeConnectionPool[] parray = new JdeConnectionPool[pools.length];
		int pcount = 0;
		for (int i=0; i<pools.length; i++)
		{
			JdeConnectionPool pool = pools[i];
			if (pool != null)
			{
				parray[pcount++] = pool;
			}
		}

		//size this to the count of non-null pools
		JdeConnectionPool[] pools = new JdeConnectionPool[pcount];
		System.arraycopy(parray, 0, pools, 0, pcount);

		return pools;
	}


	/**
	 * Concatenate the string forms of all pools.
	 * 
	 * 
	 * @return String
	 */
	public synchronized String toString()
	{
		if (pools==null) return "";
		StringBuffer sbuf = new StringBuffer(20*pools.length);
		for (int i=0; i<pools.length; i++)
		{
			JdeConnectionPool pool = pools[i];
			if (pool != null)
			{
				sbuf.append(pool.toString());
			}
		}
		return sbuf.toString();
	}



	class PoolCleanerJob implements Runnable, JdeEventListener
	{

		Thread thread;
		boolean shutdownJob;

		/**
		 * PoolCleanerJob ------ default
		 */
		PoolCleanerJob()
		{
			// Listens for the SHUTDOWN notification so the loop can end without logging an error.
			NotificationManager.add("SHUTDOWN", this);

			thread = new Thread(this);
			//Setting the thread name is helpful when debugging multithreaded apps.
			thread.setName(thread.getName() + "-PoolCleaner");
			//This thread needs to be really low priority...
			thread.setPriority(Thread.MIN_PRIORITY);
			//since we need this to run forever, let's just make it a daemon
			thread.setDaemon(true);
			// It is a daemon thread at the lowest priority, so it never keeps the JVM alive.
			thread.start();
		}

		/**
		 * run ---- implementaion of Runnable
		 */
		public void run() {
			try
			{
				// now, run while the system is still up
				for (;;) {
					// Any interrupt ends the loop for good. An interrupt that is not part of
					// shutdown is logged as severe, and cleaning stops.
					Thread.sleep(CLEAN_POOL_INTERVAL);
					cleanPools();
				}
			}
			catch (InterruptedException e) {
				// signal to quit
				if (shutdownJob) {
					return;
				}
				// otherwise log the unexpected interrupt
				sE1Logger.severe(2,"trying cleanPools", null, null, e);				
			}
		}

		/**
		 * The flag is set before the interrupt so that run() treats the interrupt as a shutdown.
		 */
		public void notifyEvent(JdeEvent event) {
			// mark that we're shutting down
			// so when the interrupt occurs
			// we can do something nice
			shutdownJob = true;
			// HACK, quickly interrupt a thread
			// that might otherwise be in sleep.
			thread.interrupt();
		}

	}

}
