package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethodImpl;
import com.brivoza.system.connector.dynamic.spec.source.BSFNSpecNotFoundException;
import com.brivoza.system.connector.dynamic.spec.source.SpecSource;
import com.brivoza.system.lib.JdeEvent;
import com.brivoza.system.lib.JdeEventListener;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.NotificationManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The Spec Dictionary is responsible for accessing specs through a cache of
 * contexts and for running a cache garbage collector thread.
 *
 */
public abstract class AbstractSpecDictionary implements SpecDictionary, JdeEventListener {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(AbstractSpecDictionary.class.getName());	

	private boolean shutdownJob = false; // Shutdown Job indicator

	// Thread that purges the expired elements of the context caches
	private CacheCleanupThread cleanupThread = new CacheCleanupThread();

	// This reference is to the spec source this spec dictionary is binded to. 
	protected SpecSource specSource = null;

	/**
	 * The constructor of the specDictionary
	 */
    public AbstractSpecDictionary() {
 
    }

    /**
     * startGCThread
     */
    protected void startGCThread()
    {
    	// Both the purge age and the cleanup sleep interval come from this one property; with the
    	// default of 0 the cleanup thread parks until setSleep gives it a positive value.
    	long expireProp = JdeProperty.getProperty("CACHE", "SpecExpire", 0);

    	// set and start a garbage collection thread.
    	cleanupThread.setPurge(expireProp);
    	cleanupThread.setSleep(expireProp);
    	// A reset of 0 turns off the periodic full refresh, because run only purges everything
    	// when getReset() > 0.
    	cleanupThread.setReset(0);
    	// Daemon, so this thread never keeps the JVM alive on its own.
    	cleanupThread.setDaemon(true);

    	// Add shutdown Event Handler.
    	NotificationManager.add("SHUTDOWN", this);

    	// start thread
    	cleanupThread.start();
    }
	
    /**
     * Used by NotificationManager to signal for cleanup processing.
     */
    public void notifyEvent(JdeEvent e) {
        // The flag must be set before the interrupt so the thread sees it in its
        // InterruptedException handler and exits instead of looping again.
        shutdownJob = true;
        cleanupThread.interrupt();
    }
    
	/**
	 * Used to signal for cleanup processing.
	 */
    public void notifyCleanup () {
        shutdownJob = true;
        cleanupThread.interrupt();
    }

	/**
	 * This method is to bind this dictionary to one spec source.
	 * This method asks for the synchronized lock, because binding spec source modify the speclib directly.
	 * @param specSource
	 * @throws InvalidBindingException
	 */
	public synchronized void bindSpecSource(SpecSource specSource) throws InvalidBindingException {
		// A dictionary may be bound only once; a second bind throws even when the same source is
		// passed.
		if (this.specSource != null){
			throw new InvalidBindingException("The spec dictionary has already been bind to another spec source");
		}
		this.specSource = specSource;
	}

    /**
     * Retrieves the context with contextName. This method lookup context by traversing from the starting context until it finds the context with the context name specified.
     * For example, if the dictionary has the following contents:
     * -------------------------
     * JDEC
     * A
     * AB
     * B
     * If passes "A" to this method, which means the contextname is "JDEC.A" 
     * 
     * This method asks for the synchronized lock, because getting context with the subcontext name under it may retrieve contexts and their subcontexts from the source directly.
     * 
     * @param contextName
     * @return
     * @throws SpecFailureException
     */
	public synchronized Context getContext(String contextName) throws SpecFailureException {
		// An empty name means the initial context; a null name throws NullPointerException here.
		if (contextName.equalsIgnoreCase("")) { // this is the InitialContext.
			return getInitialContext();
		} else{
			return getContext(getInitialContext(), contextName);
		}
	}
	
	/**
	 * This method is to dynamically get the subcontexts between the initial context and the context identified by the name
	 * This method asks for the synchronized lock, because getting  subcontexts may retrieve contexts and their subcontexts from the source directly.
	 * @param name
	 * @return
	 * @throws SpecFailureException
	 */	
	public synchronized Context getContext(Context context, String name) throws SpecFailureException {
		int index1 = 0;
		String cname = name;
		
		// Walks a dotted name one segment at a time, e.g. "A.AB" looks up "A" and then "AB" under
		// it; a missing segment throws ContextNotFoundException from getSubcontext.
		if ((index1 = name.indexOf(".")) != -1){
			cname = name.substring(0, index1);
		}		
		context = context.getSubcontext(cname);
		if (index1 != -1){
			return getContext(context, name.substring(index1+1));
		}
		else {
			return context;
		}
	}
    /**
     * Retrieves the context with contextName if it is in the cache, otherwise
     * from the source. Consider the following structure:
     * JDEC
     *   A
     *	    AB
     *      AC
     *   B
     *      BB
     * if the lookupContext("JDEC.A.AB") is called, this method will first search the cache starting from the initial Context.
     * If it is not found there, it will look for it from the source directly. 
     * 
     * This method asks for the synchronized lock, because lookuping context with the subcontext name may retrieve contexts and their subcontexts from the source directly.
     * 
     * @param contextName
     * @return
     * @throws SpecFailureException
     */
	public synchronized Context lookupContext(String contextName) throws SpecFailureException {
		// Checks the cache first and goes to the source only on a miss; a null result from both
		// ends in ContextNotFoundException.
		Context context = null; if (contextName.equals("")) { // this is the InitialContext
			context = getInitialContext();
		} else {
			context = lookupContextInCache((ContextImpl)getInitialContext(), contextName);  
			if (context == null) {
				context = lookupContextExternal(contextName);
			}
		}
		
		if (context == null) {
			throw new ContextNotFoundException("Cannot found the Context with the contextName " + contextName);
		} else {
			return context;
		}
	}
	
	/**
	 * This method is to search a context in the cache. Only the first cached
	 * subcontext is descended into.
	 * @param context
	 * @param contextName
	 * @return
	 */	
	protected Context lookupContextInCache(ContextImpl context, String contextName) {
		if (context == null) return null; // a miss cached by getSubcontext
		Map map = context.getContextCache();
		if (map.containsKey(contextName)) {
			return (Context)map.get(contextName);
		} else {
    	    // Only the first cached child is searched, so a context cached under a later sibling
    	    // is missed and the lookup falls through to the external source.
    	    Iterator itr = map.values().iterator();
    		if (itr.hasNext()) {
    			return lookupContextInCache((ContextImpl)itr.next(), contextName);
    		}
    		return null;
		}	
	}		
	
	/**
	 * This method is to dynamically search a context.
	 * This method always goes to the source.
	 * 
	 * This method is to dynamically search a context. This method involves internal source implementations.
	 * @param contextName
	 * @return
	 * @throws SpecFailureException
	 */	
	protected abstract Context lookupContextExternal(String contextName) throws SpecFailureException;
	
	/**
	 * This method is to get the spec bound to a context specified by the context name
     * This method does not ask for the synchronized lock, because getting context with the supplied name should use synchronized method before calling here.
     * 
	 * @param contextName
	 * @return
	 * @throws SpecFailureException
	 */
    public Object getSpec(String contextName) throws SpecFailureException {
    	// Not synchronized itself; the lock is taken inside getContext.
    	return getContext(contextName).getBoundSpec();
    }

    /**
     * This method is to get all the specs bound under a specific context
     * @return
     * @throws SpecFailureException
     */
    public Object[] getSpecs(String contextName) throws SpecFailureException {
    	Context context = getContext(contextName);
    	List specs = new Vector();
    	collectSpecContents(context, specs); 
    	// Every bound spec must be a BSFNMethodImpl, otherwise toArray throws ArrayStoreException.
    	return specs.toArray(new BSFNMethodImpl[0]);
    }
    
    /**
     * This method recursively clears all the cached contexts under the initial context.
     * This method asks for synchronized lock, because this method modifies the local cache.
     * 
     * @throws SpecFailureException
     */
    public synchronized void refresh() throws SpecFailureException {
    	refresh((ContextImpl)getInitialContext());
    	System.gc();
    }
    
    /**
     * Children are cleared depth-first before this cache, so no grandchild cache keeps entries
     * once its parent is emptied.
     */
    private synchronized void refresh(ContextImpl context) {
    	if (context == null) return; // a miss cached by getSubcontext
    	Iterator itr = context.getContextCache().values().iterator();
    	while (itr.hasNext()) {
    		refresh((ContextImpl)itr.next());
    	}
    	context.getContextCache().clear();
    }
    
    /**
     * getSpecSource
     * @return
     */
    public SpecSource getSpecSource(){
    	return specSource;
    }    
    
    /**
     * Internal Method for getSubcontexts in different implements.
     * @return
     * @throws SpecFailureException
     */
    protected abstract Map getSubcontextsExternal(String contextName) throws SpecFailureException;

    protected abstract Context getSubcontextExternal(String contextName, String name) throws SpecFailureException;
	
    /**
     * Recursively recollect all the specs under a specified context.
     */
    protected void collectSpecContents(Context context, List specs ) throws SpecFailureException{
    	if (context.hasBoundSpec()){
    		try{
    			specs.add(context.getBoundSpec());
    		}catch (BSFNSpecNotFoundException ex){
    			// A context whose spec cannot be found is logged and skipped so the rest of the
    			// tree is still collected.
    			System.err.println(ex.getMessage());
                sE1Logger.severe(13, ex.getMessage(), null, null, ex);    
    		}
    	}
    	Context[] subcontexts = context.getSubcontexts();
    	for (int i = 0; i < subcontexts.length; i++){
            collectSpecContents(subcontexts[i], specs);
    	}
    }    
    
    private class CacheCleanupThread extends Thread {
		private long sleep;
		private long purge;
		private long reset;
		private long lastReset;
		private Object resetlock = new Object();
		private Object purgelock = new Object();
		private Object sleepLock = new Object();		
		
		CacheCleanupThread() {
			super("SpecDictionary " + AbstractSpecDictionary.this + " garbage collector");
		}

		public void setSleep(long sleep) {
			synchronized (sleepLock) {
				this.sleep = sleep;
				// Wakes a thread parked in sleepIsZero so a new positive interval takes effect at
				// once.
				sleepLock.notify(); 
			}
		}
		
		public long getSleep() {
			synchronized (sleepLock) {
				return this.sleep;
			}
		}

		public void setPurge(long purge) {
			synchronized (purgelock) {
				this.purge = purge;
			}
		}

		public long getPurge() {
			synchronized (purgelock) {
				return this.purge;
			}
		}

		public void setReset(long reset) {
			synchronized (resetlock) {
				this.reset = reset;
				// Changing the reset period also restarts its countdown from now.
				this.lastReset = System.currentTimeMillis();				
			}
		}


		public long getReset() {
			synchronized (resetlock) {
				return this.reset;
			}
		}

		private long getNextReset() {
			synchronized (resetlock) {
				return lastReset + reset;
			}
		}

		private void resetLastReset() {
			synchronized (resetlock) {
				this.lastReset = System.currentTimeMillis();
			}
		}
		public void run() {
            if (sE1Logger.isApp()) {
            	sE1Logger.app(13,
            			"SpecDictionary GC thread has been started.", 
            			null, 
            			null,
            			null);            	
            }				
			// Interrupts without shutdownJob set are logged and the loop continues; only a
			// shutdown interrupt ends the thread.
			while(!this.isInterrupted()) {
				try {
					while (!sleepIsZero()) {
						// Full refresh fires once now is past lastReset + reset, e.g. lastReset
						// 1000 ms and reset 500 ms refreshes after 1500 ms.
						if (this.getReset() > 0 && this.getNextReset() < System.currentTimeMillis()) {
							if (sE1Logger.isApp()) {
								sE1Logger.app(13,
										"SpecDictionary cache is purging all elements.",
										null,
										null,
										null);
							}
							AbstractSpecDictionary.this.refresh();
						}
						this.yield();
						
						// Nested caches are purged first, then this one, using the purge age from
						// the property.
						purgeCacheElements((ContextImpl)getInitialContext());

						this.sleep(this.getSleep());
					}
				} catch (SpecFailureException e) {
		            if (sE1Logger.isApp()) {
		            	sE1Logger.app(13,
		            			"SpecDictionary Cache Garbage Collection Failure",
		            			null,
		            			null,
		            			e);
		            }
					
				} catch (InterruptedException e) {
		            if (sE1Logger.isApp()) {
		            	sE1Logger.app(13,
		            			"SpecDictionary CacheMap thread interrupted.",
		            			null,
		            			null,
		            			e);
		            	
		            }
		            
		            if (shutdownJob) {
		            	return;
		            }
				}
			}
		}
				
		private void purgeCacheElements(ContextImpl context) throws SpecFailureException {
        	if (context == null) return; // a miss cached by getSubcontext
        	// Iterates without updating access times so the walk itself does not keep entries from
        	// expiring.
        	Iterator itr = ((DConCacheMap)context.getContextCache()).valuesWOTimeUpdate().iterator();
        	while (itr.hasNext()) {
        		purgeCacheElements((ContextImpl)itr.next());
        	}
        	((DConCacheMap)context.getContextCache()).purgeElements(this.getPurge());
        	this.yield();
        }
		
		private boolean sleepIsZero() throws InterruptedException {
			boolean slept = false;
			synchronized(sleepLock) {
				// A loop rather than a single wait, to survive spurious wakeups and repeated zero
				// settings.
				while (this.getSleep() <= 0) {
					slept = true;
					if (sE1Logger.isApp()) {
						sE1Logger.app(13,
								"SpecDictionary CacheMap thread is now suspended, sleep property is 0",
								null,
								null,
								null);
					}	    					
					sleepLock.wait(); 
					if (sE1Logger.isApp()) {
						sE1Logger.app(13,
								"SpecDictionary CacheMap thread is resuming, sleep property is " + this.getSleep(),
								null,
								null,
								null);
					}							
				}				
			}
			return slept;
		}	
	}    
        
}
