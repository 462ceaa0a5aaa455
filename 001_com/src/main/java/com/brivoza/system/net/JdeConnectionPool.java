package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeError;

import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;

import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/****************************************************************************
 * <p>
 * JDENET Connection Pool
 * 
 * This class controls number of JDENET sockets that are connected
 * to a JDENET Router on the specified host. Connections are "checked out" and
 * "checked in" so calling threads share the connections. 
 * Maintains a JDENET connection pool to a specified host. "Waits" when no
 * connections are available and removes bad connections.
 * </p>
 *
 *****************************************************************************/
public class JdeConnectionPool extends NotificationBroadcasterSupport { 
	
	// Hostname and port of the ENT Appserver
	String host;                // host name
    int port;                   // port number
	

    // JDENET connections 
    JdeSocket connections[];
    
    // Maximum pool size
    int maxPoolSize;
    
    // Current number of threads waiting for a connection
    int numOfThreadsWaiting;
    
    // The maximum number of threads that has simultaneously waited for a connection out of this pool...
    int maxThreadsWaited;
    
    /**
	 * The SCF name we register with if we are running in SCF.
	 */
	private ObjectName objectName = null;
	
    // LOGGING
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeConnectionPool.class.getName());

    /** 
     * Constructs a pool of JDENET connections.
	 * @param host the JDENET host address
     * @param inPort the JDENET port
	 * @param inMaxPoolSize the max size of the socket pool
	 */
    JdeConnectionPool(String host, int inPort, int inMaxPoolSize) {
    	if(sE1Logger.isDebug())
    		sE1Logger.debug(7, "Creating a JDENET connection pool for host '" + host + ":"
    				+ inPort + "'.", null, null, null);
    	
        this.host = host;
        this.port = inPort;
        this.maxPoolSize = inMaxPoolSize;
        connections = new JdeSocket[maxPoolSize];
        
        /*
		 * Register with SCF.
         */
        if(E1AgentUtils.isRunningInSCFManagedEnviroment()) {
        	Hashtable props = new Hashtable();
 
        	props.put("hostName", host);
        	props.put("hostPort", Integer.toString(port));
    	 
        	try {
        		objectName = new ObjectName(Server.getServer().registerRuntimeMetric(this, props, "jdenet_connection_pool"));
        	}catch(Throwable t) {
        		sE1Logger.warn(42, "Unable to register the JDENET connection pool for host '" + this.host + ":" 
    				+ this.port + "'.", "The pool will not be manageable via SCF.", t); 
        	}
    	}
    }
    
    /** 
     * Checks out a JDENET connection.  First attempts to find a 
     * connection to return.  If successfull, it returns that,
     * otherwise, waits on a condition variable until either 
     * a) timeout expires
     * b) a slot becomes available
     * c) the waiting thread is interrupted
     * @param timeout 0 means wait forever, > 0 means wait ms
     * @return JdeSocket
     * @throws JdeNetTimeoutException
     */
    synchronized JdeSocket checkout(long timeout) throws JdeNetTimeoutException, JdeNetConnectFailedException, JdeNetHostException {
      JdeSocket jc = null;
      long start = System.currentTimeMillis();
      long elapsedTime = 0;
      
      while ( timeout == 0 || System.currentTimeMillis() - start <= timeout ) {                   
        if ( ( jc = getConnection() ) != null ) {
          break;
        }

        // Get elapsed time for the calling thread
        if (timeout > 0) {
        	elapsedTime = System.currentTimeMillis() - start;
        	// No time left to wait: wait(0) would block forever and a negative value is rejected
        	if (elapsedTime >= timeout)
        		break;
        }
 
        // Wait for one to become available, unless another thread notifies
        // or timeout expires
        // If timeout is 0, then we wait without regard to time
        try {
        	numOfThreadsWaiting++;
        	
        	// This is the maximum threads that have been waited on a single pool object.
        	if(maxThreadsWaited < numOfThreadsWaiting)
        		maxThreadsWaited = numOfThreadsWaiting;
        	
        	wait(timeout - elapsedTime);
        }
        catch( InterruptedException ie ) {
        	break;
        } finally {
	        numOfThreadsWaiting--;
        }
      }
      
      if ( jc == null ) {                              // Timed out waiting for a connection
        throw new JdeNetTimeoutException ("Timeout waiting for connection checkout for " + host + ":" + port);
      }
      if (JdeNetUtil.getNetTraceFlag())  JdeNetUtil.traceLog("Check out: " + jc);
      jc.setCheckoutTime(System.currentTimeMillis());
      return jc;
    }

    /** 
     * Checkin a JDENET connection
     * @param jc a JdeSocket
     */
    synchronized void checkin(JdeSocket jc)
    {
      int index = -1;
      
      // Find index of connection
      index = findSocket(jc);
      if (index == -1 )  {
        throw new JdeError("Checkin failed. Connection not in pool.");
      }
      synchronized(connections) {
        // Set state of the socket to unused
        jc.setTimeout(0);
        jc.setCheckoutTime(0);
        jc.setUsed(false);
      }
      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Check in:  " + jc);

			// Notify just one thread waiting on this pool.
			notify();
    }
  
    /** 
     * Used when a JdeSocket object has to be thrown away because the socket has been closed
     * @param jc a JdeSocket
     */
    synchronized void checkinBad(JdeSocket jc) {
     
      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Bad Socket (closed by server?): " + jc);
      try {
    	  jc.disconnect();
      }
      catch (IOException ie) { };  // Ignore, its going away anyway
      
      // Find index 
      int index = findSocket(jc);
      // Not in the pool
      if (index == -1 )  {
    	  return;
      }
      synchronized(connections) {
    	  connections[index] = null;
      }
      cleanPool();

      // A slot is free now: notify just one thread waiting on this pool.
      notify();
    }

    
    
    /**
     * @param jc
     * @return index of the connection in the pool, or -1
     */
    int findSocket(JdeSocket jc)
    {
      // Find index of connection
      synchronized (connections) {
        for (int i=0; i < maxPoolSize; ++i)
          if (connections[i] == jc)
            return i;
        return -1;
      }
    }

    /**
     *  Close all sockets in this connection pool.
     */
    synchronized void closeAllConnections() {
    	
    	if(JdeNetUtil.getNetTraceFlag())
    		JdeNetUtil.traceLog("closeAllConnections: " + getName());
    	
        synchronized (connections) {
            // Close all the existing connections in the pool.
            for(int i=0; i < maxPoolSize; i++ ) {
            	JdeSocket js = connections[i];
            	if( js != null ) {
                    try {
                    	js.disconnect();
                    } catch ( IOException e ) {
                    	StringBuffer errorMessage = new StringBuffer( 286 /* including a line break*/ );
                		errorMessage.append( "Unable to close connection: " );
                		errorMessage.append( js );
                		errorMessage.append( "\n" );
                		errorMessage.append( "trying findSocket.disconnect" );

                    	sE1Logger.severe(2, errorMessage.toString(), null, null, e);
                    }
                }
                
            	connections[i] = null;
            }
        }    	
    }
    
    public int getNumOfThreadsWaiting() {
    	return numOfThreadsWaiting;
    }
    
    public int getMaxThreadsWaited() {
    	return maxThreadsWaited;
    }

    
    
   /**
     * Tries to get an existing connection, or creates a new one
     * @return JdeSocket
     * @throws JdeNetConnectFailedException
     */
    private JdeSocket getConnection() throws JdeNetConnectFailedException, JdeNetHostException {

    	int firstOpenIndex = -1;
		JdeSocket js = null;
		
        synchronized (connections) {
        	// First checkout an existing socket
        	for (int index = 0; index < maxPoolSize; index++) {
				JdeSocket candidate = connections[index];
				if (candidate == null) {
					if (firstOpenIndex == -1)
						// Save the first open(null) index.
						firstOpenIndex = index;
				} else {
					if (!candidate.getUsed()) { // Found a cached connection
						candidate.setUsed(true);
						js = candidate;
						break;
					}
				} 
			}
        }
		
        if (js == null &&  // Check if we are just going to create a new connection
            firstOpenIndex > -1 ) {
          // Open a new socket
          js = createConnection();
          js.setUsed(true);
          synchronized (connections) {
            // Add to the pool
            connections[firstOpenIndex] = js;
          }
        }
        return js;
    }

    /**
     * Creates a new JDENET connection
     * @return JdeSocket
     * @throws JdeNetConnectFailedException
     */
    private JdeSocket createConnection() throws JdeNetConnectFailedException, JdeNetHostException {
    	if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Create new connection request for " + host + ":" + port);

    	JdeSocket js = null;
    	try {
    		js = new JdeSocket(host, port);
    		js.connect();

    	} catch (EOFException ee) {
    		
    		if(E1AgentUtils.isRunningInSCFManagedEnviroment()){
        		
        		long now = System.currentTimeMillis();
        		Notification notif = 
        			new Notification("jdenet.connect.failed", objectName, now, "Unable to connect to '" + host + ":" 
        					+ port + "'.");
        		
        		notif.setUserData(ee);
        		sendNotification(notif);
        	} 
    		sE1Logger.severe(2, "Connection closed by server - maximum JDENET_N connections exceeded?", null, null, ee );
    		JdeNetConnectFailedException ie = new JdeNetConnectFailedException ("Connection closed by server - maximum JDENET_N connections exceeded?");
    		throw errorLog( ie );
    	} catch (IOException se) {
    		if(E1AgentUtils.isRunningInSCFManagedEnviroment()){
        		
        		long now = System.currentTimeMillis();
        		Notification notif = 
        			new Notification("jdenet.connect.failed", objectName, now, "Unable to connect to '" + host + ":" 
        					+ port + "'.");
        		
        		notif.setUserData(se);
        		sendNotification(notif);
        	}
    		String errorMsg = "Unable to connect to '" + host + ":" 
				+ port + "'.";
    		sE1Logger.severe(2, errorMsg, null, null, se ); 
    		JdeNetConnectFailedException ie = new JdeNetConnectFailedException ( se.getMessage() );
    		throw errorLog( ie );
    	}  
    	if (JdeNetUtil.getNetTraceFlag())   JdeNetUtil.traceLog("New connection created: " + js);
    	return js;
    }

    /** 
     * Close bad connections that may exist in this connection pool
     */
    public synchronized void cleanPool() {
    	JdeSocket js;
    	
    	if(JdeNetUtil.getNetTraceFlag())
    		JdeNetUtil.traceLog("Clean pool: " + getName());
    	
    	synchronized(connections) {
        	for(int i=0; i < maxPoolSize; i++ ) {
        		js = connections[i];
	    		if((js != null) && (js.getUsed() != true) && !js.isSocketGood()) {
	    			if(JdeNetUtil.getNetTraceFlag())
	    				JdeNetUtil.traceLog("Removing Bad connection in pool: " + js);
	    			connections[i] = null;
	    			try{
	    				js.disconnect();
	    			}catch( IOException e ) {
	    				// that's ok we are evicting.
	    			}
	    		}
        	}
    	}
    }

    /**
     * Returns the maximum pool size for this pool
     * @return int
     */
    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    /**
     * Sets the maximum pool size allowed for this pool.
     * @param maxSize
     */
    public synchronized void setMaxPoolSize(int maxSize) {
        if (maxSize < this.maxPoolSize) {
          throw errorLog(new JdeError("Unable to shrink pool size from " + this.maxPoolSize + " to " + maxSize));
        }

        if (this.maxPoolSize == maxSize) return; // No change

        // Create new pool and copy the handles from old pool
        this.maxPoolSize = maxSize;
        JdeSocket newPool[] = new JdeSocket[this.maxPoolSize];
        System.arraycopy(connections, 0, newPool, 0, connections.length);
        connections = newPool;
    }

	/**
	 * Used to check if host/port are equal.
	 * @param inHost host
	 * @param inPort port
	 */
	public boolean equals(String inHost, int inPort)
	{
		return (host.equals(inHost) && port == inPort);
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object otherObject)
	{
        if (!(otherObject instanceof JdeConnectionPool))  {
          return false;
        }
        JdeConnectionPool rhs = (JdeConnectionPool)otherObject;
        if (rhs.host.equals(host) && rhs.port == port ) {
          return true;
        }
        return false;
    }

    /**
     * Hash code based on host and port
     */
    @Override
    public int hashCode()
    {
      int result = 17;
      if (host != null) result = 37 * result + host.hashCode();
      result = 37 * result + port;
      return result;
    }

    /**
     * @return String
     */
    public String getHost()
    {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
      StringBuffer sb = new StringBuffer();
      sb.append(host);
      sb.append(':');
      sb.append(port);
      return sb.toString();  
    }
    
    /**
     * @return JdeSocket[]
     */
    public JdeSocket[] getConnections() {
    	int index = 0;
    	JdeSocket v[] = new JdeSocket[maxPoolSize];
    	
    	synchronized (connections) {
	    	for (int i=0; i<maxPoolSize; i++) {
	    		JdeSocket js = connections[i];
	    		if (js != null) 
	    			v[index++] = js;
	    	}
    	}
    	
    	JdeSocket con[] = new JdeSocket[index];
    	System.arraycopy(v, 0, con, 0, index);
    	return con;
    }
    
    /**
     * @param je
     * @return je
     */
    private JdeError errorLog(JdeError je){
    	errorLog(je.getMessage());    	
    	return je;
    }
    
    /**
     * @param je
     * @return je
     */
    private JdeNetConnectFailedException errorLog(JdeNetConnectFailedException je){
    	errorLog(je.getMessage());
    	return je;
    }
    
    /**
     * @param je
     * @return je
     */
    private JdeNetHostException errorLog(JdeNetHostException je){
    	errorLog(je.getMessage());
    	return je;
    }
    
    /**
     * @param error error message, logged with the pool name
     */
    private void errorLog(String error){
    	StringBuffer sb = new StringBuffer(75);
    	sb.append("*ERROR* JdeConnectionPool ");
    	sb.append(getName() + ' ' + error);
    	sE1Logger.severe(2, sb.toString(), null, null, null);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
    	int cnt = 0;
    	StringBuffer sb = new StringBuffer(100+(maxPoolSize*15));
    	sb.append("Sockets for host [");
    	sb.append(getName());
    	sb.append('\n');
    	JdeSocket js = null;
    	for (int i=0; i< maxPoolSize; i++) {
    		js = connections[i];
    		if (js == null) continue;
    		cnt++;
    		sb.append("   Sock:");
    		sb.append(js.toString());
    		sb.append('\n');
    	}
    	sb.append(" Pool:");
    	sb.append(cnt);
    	sb.append(" Max:");
    	sb.append(maxPoolSize);
    	sb.append("  Waiting:"); 
    	sb.append(numOfThreadsWaiting);
    	sb.append("  Max waited:");
    	sb.append(maxThreadsWaited);
    	return sb.toString();
  }
}
