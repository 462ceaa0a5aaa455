/*
 * Keeps principals that were just created at login in per-user lists and moves each one to
 * PrincipalCache once it has been held here for more than two minutes. addPrincipalToCache starts
 * a single daemon thread the first time it is called. That thread wakes every minute and runs the
 * transfer. getPrincipal removes and returns the newest entry for a name, so a given entry is
 * handed out at most once. Every read or write of the static map is synchronized on the class.
 */
package oracle.e1.bssvfoundation.impl.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class TempCache
{
	/**
	 * Maps a user name to a LinkedList of E1Principal, newest first. Lists emptied by the transfer
	 * stay in the map.
	 */
	private static HashMap cache = new HashMap( );

	/**
	 * Set on the first add and never cleared, so later adds do not start a second thread.
	 */
	private static Thread tempCacheClearThread = null;

	public synchronized static E1Principal getPrincipal( String userName )
	{
		LinkedList list = (LinkedList)cache.get(userName);
		// The size check matters because a list emptied by the transfer stays in the map.
		if ( list != null && list.size ( ) > 0 )
			return (E1Principal) list.remove( 0 );
		else
			return null;
	}

	public synchronized static void addPrincipalToCache( String userName,
			E1Principal principal )
	{
		if(tempCacheClearThread == null)
		{
			startTempCacheClearingThread();
		}
		LinkedList list = (LinkedList)cache.get(userName);
		if ( list == null )
		{
			list = new LinkedList( );
			cache.put( userName, list );
		}
		// Adding at the front means getPrincipal's remove(0) returns the most recently added
		// principal.
		list.addFirst( principal );
	}

	private static void transferPrincipalsFromTempCacheToPrincipalCache()
	{
		// Due principals are collected while holding the lock and handed to PrincipalCache only
		// after it is released.
		ArrayList principalsToTransfer = new ArrayList();
		synchronized(TempCache.class)
		{
			for (Iterator i = cache.keySet().iterator(); i.hasNext();)
            {
                String principalKey = (String)i.next();
                LinkedList list = (LinkedList)cache.get(principalKey);
                ListIterator listIterator = list.listIterator();
                E1Principal nextPrincipal;
                while(listIterator.hasNext())
                {
                      // With a pass every 60 s, an entry added 10 s before a pass is 70 s old at
                      // the next pass and stays, then 130 s old at the one after and is moved.
                      nextPrincipal = (E1Principal)listIterator.next();
                      // principals older than two minutes move to the principal cache
                      if(System.currentTimeMillis() - nextPrincipal.getTempCacheAddTime() > 120000L)
                      {
                    	  principalsToTransfer.add(nextPrincipal);
                    	  // Removing through the iterator avoids a ConcurrentModificationException
                    	  // while walking the list.
                    	  listIterator.remove();
                      }
                }
            }
		}

		for(int i = 0; i < principalsToTransfer.size(); i++)
		{
            PrincipalCache.addPrincipalToCache((E1Principal)principalsToTransfer.get(i));
        }
	}

	private static void startTempCacheClearingThread()
	{
        if(tempCacheClearThread == null)
        {
        	Runnable runnable = new TempCacheClearingThread();
	        tempCacheClearThread = new Thread( runnable, "Transfer Principals" );
	        tempCacheClearThread.setPriority(Thread.NORM_PRIORITY);
	        // Daemon, so this thread alone does not keep the JVM running.
	        tempCacheClearThread.setDaemon(true);
	        tempCacheClearThread.start( );
        }
	}

	private static class TempCacheClearingThread implements Runnable
	{
		public TempCacheClearingThread( )
		{
		}

		public void run( )
		{
			boolean bContinue = true;
			try
			{
				while(bContinue == true)
				{
					// Sleeps before the first pass. An interrupt ends the loop, because bContinue
					// is never set to false.
					Thread.sleep( 60000 );
					SBFLogger.getInstance().debug("","Start clearing Temp Cache....");
					transferPrincipalsFromTempCacheToPrincipalCache();
				}
			}
			catch ( InterruptedException e )
			{
			}
		}
	}
}
