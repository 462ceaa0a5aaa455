package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;

/**
 * The abstract Class provides the basic implementation for the BSFNSpecSource.
 */
public abstract class AbstractBSFNSpecSource implements BSFNSpecSource {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

	/**
	 * Guards only the miss path, so one external load runs at a time per source instance.
	 */
	private Object lockDummy = new Object();

    // Implement BSFNSpecSource
	
	/**
	 * This method is to load the specification source for the specified BSFN method object.
	 *
	 * @param name The name of the BSFN method.
	 * 
	 * @return Instance of the specification that represents the BSFN method parameters.
	 * 
	 * @throws SpecFailureException in case of any failure in retrieving BSFN method parameters. 
	 */
	public Object getSpec( Object name )
	throws SpecFailureException {
        // A name that is not a String throws ClassCastException here rather than a spec failure.
        return getBSFNMethod( (String)name );
    }
    // End of Implementation for BSFNSpecSource
    
    /**
     * This method is to load the specification source for the specified BSFNMethod.
     *
     * @param bsfnMethodName The method need to be called.
     * 
     * @return The specification for the specified method.
     * 
     * @throws SpecFailureException in case of any failure in retrieving BSFN method parameters. 
     */	
    public BSFNMethod getBSFNMethod( String bsfnMethodName )
    	throws SpecFailureException
    {
    	// Fails fast before any cache or source lookup is made with a null key.
    	if( bsfnMethodName == null ) {
    	    
    		throw new NullPointerException ("bsfnMethodName is null" );
    	}
    	
        // The first cache read is unsynchronized, so repeat lookups don't wait on the lock;
        // getBSFNFromCache must tolerate reads while updateBSFNCache runs.
        BSFNMethod foundBSFN = getBSFNFromCache( bsfnMethodName );
                
    	if( null != foundBSFN ) {
    		if( sE1Logger.isDebug() ) {
    		
    			StringBuffer message = new StringBuffer(286);
    		
				message.append( "Found the BSFNMethod " );
				message.append( bsfnMethodName );
				message.append( " from cache" );
			
    			sE1Logger.debug( 13, message.toString(), null, null, null);
    		}
    	}
    	else {
    		// Double-checked lookup: the cache is read again under the lock, so a caller that
    		// waited on the lock while another thread loaded the same method uses that entry
    		// instead of loading it a second time.
    		synchronized (lockDummy){
        		foundBSFN = getBSFNFromCache( bsfnMethodName );
        		if (foundBSFN == null) {
        			foundBSFN = getBSFNMethodExternal(bsfnMethodName);
           			if( sE1Logger.isDebug() ) {
           				StringBuffer message = new StringBuffer(286);
           			
           				message.append( "Get the BSFNMethod " );
           				message.append( bsfnMethodName );
           				message.append( " from BSFNSpecSource ");
           				message.append( this.getName());
           			
           			    sE1Logger.debug( 13, message.toString(), null, null, null);

           			}           		    
           			// Runs inside the lock, so the second check above sees the entry. Whatever
           			// getBSFNMethodExternal returns, null included, is handed to the cache.
           			updateBSFNCache(foundBSFN);

        		}
    		}
    	}
    
        // A null from both the cache and the external source becomes BSFNSpecNotFoundException, so
        // callers never get null back.
        if( foundBSFN == null )
        {
            throw new BSFNSpecNotFoundException( "Cannot found the BSFNSpec " + bsfnMethodName );
        }        
        
        return foundBSFN;
    }    
    
	/**
	 * This method is to check whether a specified object exists in the cache and
	 * specification source.
	 *
	 * @param name The name of the BSFN method.
	 * 
	 * @throws SpecFailureException in case of any failure in retrieving BSFN method parameters. 
	 */
	public boolean contains( Object name ) throws SpecFailureException {

		boolean isExists = false;
		
		try {
			// Does a full lookup, so a name not yet cached is loaded and cached as a side effect.
			// Only the not-found case maps to false; other SpecFailureExceptions propagate.
			getBSFNMethod( (String)name );
			isExists = true;
		}
		catch( BSFNSpecNotFoundException nsfe ) {
			isExists = false;
		}
		
		return isExists;
		
	}

	
	/**
	 * This method is to get the BSFNMethod when not found in cache.
	 *
	 * @param bsfnMethodName The method need to be called.
	 * 
	 * @return The specification for the specified method.
	 * 
	 * @throws SpecFailureException in case of any failure in retrieving BSFN method parameters. 
	 */	
    public abstract BSFNMethod getBSFNMethodExternal(String bsfnMethodName)
    	throws SpecFailureException;	    
    /**
     * This method is to retrieve the BSFN method from Cache.
     *
     * @param bsfnMethodName The method need to be called.
     * 
     * @return The specification for the specified method.
     * 
     * @throws SpecFailureException in case of any failure in retrieving BSFN method parameters. 
     */
    protected abstract BSFNMethod getBSFNFromCache( String bsfnMethodName )
    	throws SpecFailureException;
    
    /**
     * This method is to add the BSFN method in cache.
     *
     * @param bsfnMethod The method need to update in cache.
     * 
     * @throws SpecFailureException in case of any failure in updating method parameters in cache. 
     */
    protected abstract void updateBSFNCache( BSFNMethod bsfnMethod )
	throws SpecFailureException;
}
