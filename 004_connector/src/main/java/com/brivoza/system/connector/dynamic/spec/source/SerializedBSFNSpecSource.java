package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.cache.CacheMap;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.OperationNotSupportException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookup;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookupFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNMethodInfo;
import com.brivoza.system.connector.dynamic.spec.dbservices.ModuleInfo;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.SecurityToken;

import java.util.Hashtable;
import java.util.Map;

/**
 * Implementation of the {@link AbstractBSFNSpecSource} that builds BSFN specs
 * from the data structure templates of the serialized spec map of the user session.
 *
 * @see AbstractBSFNSpecSource
 * @see AbstractSpecSource
 */
public class SerializedBSFNSpecSource extends AbstractBSFNSpecSource implements UserSessionListener{

    //obtain reference to E1Logger instance for logging messages.
    private static final E1Logger sE1Logger =
            JdeLog.getE1Logger("com.brivoza.system.connector");

    /**
     * the SessionID of the session that instantiated this object.
     */
    private int sessionID = 0;

    /**
     * The User (UserSessionLogin.getUser())
     */
    private String user	= null;

    /**
     * The environment (UserSessionLogin.getEnvironment())
     */
    private String env = null;

    /**
     * The role (UserSessionLogin.getRole())
     */
    private String role = null;

    /**
     * The security token associated with the user session.
     */
    private SecurityToken token = null;

    /**
     * BSFNLookup used to lookup BSFN modules based on the name of a BSFN.
     */
    private BSFNLookup bsfnLookup;
    
    /**
     * SerializedSpecMap used to get specs from a SerialData 
     */
    private SerializedSpecMap specMap;
                
    /**
     * cacheMap
     * <code>BSFNCacheMapKey</code> is the key to the parent <code>CacheMap</code>;
     * this key uniquely identifiers the enterprise the BSFN specs will come from. 
     * The <code>CacheMap</code> associated with this key identifies the BSFN specs on an 
     * enterprise server using the name of the BSFN as the key into the cache map.
     * The object that goes into the child <code>CacheMap</code> is a <code>BSFNMethod</code>
     * that represents the BSFN specs; this class <code>SerializedBSFNSpecSource</code>
     * fills in the actual <code>BSFNMethod</code> spec information using the method
     * <code>getBSFNMethodExternal</code>.
     * @see com.brivoza.system.connector.dynamic.spec.source.BSFNMethod
     * @see com.brivoza.base.util.cache.CacheMap
     */
    private static CacheMap cacheMap = new CacheMap();
    
    /**
     * The spec cache is not referenced anywhere else in this class.
     */
    private static JDBServiceCache cacheForSpec = new JDBServiceCache();
    
    /* load the expire time from the property files */
    static {
    	// The expiry value comes from the SpecExpire entry of the CACHE section and defaults to 0.
    	// It is applied to the static parent map shared by every instance of this class.
    	long expire = JdeProperty.getProperty("CACHE", "SpecExpire", 0);
    	cacheMap.setExpiration(expire);
    	cacheMap.setPurge(expire);
    	cacheMap.setSleep(expire);
    }
    
    /**
     * Constructor SerializedBSFNSpecSource
     *
     * Creates an instance of this implementation of the {@link AbstractSpecSource}
     * for the Serialized Spec Source.
     *
     * @param aSessionID id of the user session associated with this Spec Source
     *
     * @throws com.brivoza.system.connector.dynamic.spec.SpecFailureException
     *
     */
    public SerializedBSFNSpecSource(int aSessionID) throws SpecFailureException{
        // The session must already exist in the Connector, because its details are read
        // immediately.
        super();

        //get a reference to the session id
        sessionID = aSessionID;
        //retrieve the user session instance associated with this session id
        UserSession userSession =
            Connector.getInstance().getUserSession(sessionID);
        //get the user, environment, role and token the user session was started with
        user = userSession.getUserName();
        env = userSession.getUserEnvironment();
        role =  userSession.getUserRole();
        token = userSession.getToken();

        try{
            //create an instance of the BSFNLookup so we can perform BSFN module
            //name lookups for this session.
            bsfnLookup = BSFNLookup.getInstance(sessionID);
        }catch(BSFNLookupFailureException blfe){
            //we are unable to obtain an instance of the BSFNLookup,
            //without this, all BSFN lookups will fail.  We cannot proceed
            //with this, thus construct an SpecFailureException to wrap the
            //exception thrown by the BSFNLookup.
            String errorMessage = "Cannot connect to Oneworld Spec Source:" +
                    blfe.getMessage();
            throw new SpecFailureException(errorMessage, blfe.getRootException());
        }
        
        //this method will fetch the map of spec from the serial data
        try {
        	// The cast assumes the session's spec map is a SerializedSpecMap. Any other type
        	// raises ClassCastException here.
        	specMap = (SerializedSpecMap)userSession.getSpecMap();        	  
        } catch (JDBException jdbe) {
        	//we are unable to obtain an instance of the SerializedSpecMap,
            //without this, we cannot fetch BSFN spec.  
            //We cannot proceed with this, thus construct an SpecFailureException to wrap the
            //exception thrown by the SerializedSpecMap.
            String errorMessage = "Cannot connect to Oneworld Spec Source:" +
                    jdbe.getMessage();
            // A failure to obtain the spec map aborts construction before the listener is
            // registered.
            throw new SpecFailureException(errorMessage, jdbe);
        }

        //register me to listen for user session events (create/terminate)
        Connector.getInstance().addUserSessionListener(this);
    }

    /**
     * clearBSFNCacheMap clear the bSFNMethods cacheMap by identifying the specific
     * BSFN cache map you want to clear using a BSFNCacheMapKey 
     * @param aBSFNCacheMapKey
     */
    public void clearBSFNCacheMap(BSFNCacheMapKey aBSFNCacheMapKey) {
		// Clearing empties only the child map and keeps its key, so later updates under this key
		// can still store.
		if(cacheMap.containsKey(aBSFNCacheMapKey)){
			((CacheMap) cacheMap.get(aBSFNCacheMapKey)).clear();
			if(sE1Logger.isDebug()){
		   		sE1Logger.debug(13, ("Clear BSFNMethod Spec cache for BSFNCacheMapKey:" + aBSFNCacheMapKey.toString()), null, null, null);
		   	}
		}
	}

    /**
     * Cleanup the BSFNLookup instance associated with
     * the user session on termination of the user session.  Once the instance
     * is cleaned up it must no longer be used and must be created again using
     * a subsequent call to getInstance()
     */
    @Override
    public void onUserSessionEvent(UserSessionEvent event){

        //check to see if the event received indicates that a user session
        //has terminated and it is this sessionID that is being terminated
        if((event.getEventType() == UserSessionEvent.EventType.INBOUND_TERMINATE) &&
                (event.getUserSession().getSessionID() == sessionID)){
            //The user session associated with this sessionID has terminated
            //we need to clean up the BSFNLookup instance associated with
            //the user session
            BSFNLookup.removeInstance(sessionID);
        }
    }


	/**
	 * Retrieve a BSFNMethod by the given method name from the local bsfn cache 
	 * <code>cacheMap</code> the CacheMap is instantiated and initialized 
	 * if it hasn't already been.  
	 * @param aBSFNMethodName of the BSFN being requested
	 * 
	 * @return the requested BSFNMethod null if not found.
	 * @throws com.brivoza.system.connector.dynamic.spec.SpecFailureException
	 */
	@Override
	protected BSFNMethod getBSFNFromCache(String aBSFNMethodName) throws SpecFailureException {
		BSFNMethod bsfnMethod = null;
		UserSession userSession =
		    Connector.getInstance().getUserSession(sessionID);
		// create the key
		HAP hap = getHAP(aBSFNMethodName);
		// Specs are shared across sessions that resolve to the same host, port and environment.
		// Building the key performs a BSFN lookup and can throw.
		BSFNCacheMapKey aCacheKey = new BSFNCacheMapKey(hap.getHost(),
				hap.getPort(), userSession.getUserEnvironment());
		if(cacheMap.containsKey(aCacheKey)) {
			CacheMap aCacheMap = (CacheMap) cacheMap.get(aCacheKey);
			bsfnMethod = (BSFNMethod) aCacheMap.get(aBSFNMethodName);			
		}
		else{
			// On a miss, an empty child map is created and null is returned. updateBSFNCache
			// stores only into an existing child map, so this call must come first for a spec to
			// be cached.
			CacheMap aCacheMap = new CacheMap();
			long expire = JdeProperty.getProperty("CACHE", "SpecExpire", 0);
			cacheMap.setExpiration(expire);
			cacheMap.setPurge(expire);
			cacheMap.setSleep(expire);
			cacheMap.put(aCacheKey, aCacheMap);
		}
		return bsfnMethod;
	}
	
	/**
	 * update the local bsfn cache 
	 * <code>cacheMap</code> the shared cacheMap is 
	 * only available to objects of the same type. <code>SerializedBSFNSpecSource</code> this 
	 * bsfn cache <code>cacheMap</code> is 
	 * <code>CacheMap - CacheMap</code> where the
	 * <code>BSFNCacheMapKey</code> is the key to the primary <code>CacheMap</code>
	 * and the secondary <code>CacheMap</code> contains the requested bsfnMethodName as its key.	 
	 * @param aBSFNMethod the BSFN to store
	 * @throws com.brivoza.system.connector.dynamic.spec.SpecFailureException
	 */
	@Override
	protected void updateBSFNCache(BSFNMethod aBSFNMethod) throws SpecFailureException {
		UserSession userSession =
		    Connector.getInstance().getUserSession(sessionID);
		HAP hap = getHAP(aBSFNMethod.getName());
		BSFNCacheMapKey aCacheKey = new BSFNCacheMapKey(hap.getHost(),
				hap.getPort(), userSession.getUserEnvironment());
		// When no child map exists for the key, the method is silently not cached.
		if(cacheMap.containsKey(aCacheKey)){
			CacheMap aCacheMap = (CacheMap) cacheMap.get(aCacheKey);
			aCacheMap.put(aBSFNMethod.getName(), aBSFNMethod);
			if(sE1Logger.isDebug()){
		   		StringBuffer updateMessageBuff = new StringBuffer(286);
				updateMessageBuff.append("Update the BSFNMethod ");
				updateMessageBuff.append(aBSFNMethod.getName());
				updateMessageBuff.append(" into BSFNMethod cache with key of (");
				updateMessageBuff.append(aCacheKey);
				updateMessageBuff.append(")");
		   		sE1Logger.debug(13, updateMessageBuff.toString(), null, null, null);
		   	}
		}
	}
		
	
	/**
	 * Clear the local bsfn cache <code>cacheMap</code>
	 * @see com.brivoza.system.connector.dynamic.spec.source.AbstractSpecSource#refresh()
	 */
	@Override
	public void refresh() throws SpecFailureException {
		// This empties the cache for every session of this class, not only this instance's.
		cacheMap.clear();
		if(sE1Logger.isDebug()){
	   		sE1Logger.debug(13, "Clear All OneWorldBSFNSpecSource BSFNMethod Spec cache", null, null, null);
	   	}
	}

    /*
     * (non-Javadoc)
     *
     * @see com.brivoza.system.connector.dynamic.spec.source.AbstractSpecSource#close()
     */
    @Override
    public void close() throws SpecFailureException{
        return;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.brivoza.system.connector.dynamic.spec.source.AbstractSpecSource#getName()
     */
    @Override
    public String getName(){
        StringBuffer name = new StringBuffer();
        name.append("OneworldBSFNSpecSource ");
        name.append("user=");
        name.append(user);
        name.append(" environment=");
        name.append(env);
        name.append(" role=");
        name.append(role);
        return name.toString();
    }

	
	/**
	 * Serialized Spec Source does not implement a
	 * method to get all the BSFN Methods currently in an Enterprise Server
	 * @see com.brivoza.system.connector.dynamic.spec.source.AbstractSpecSource#getBSFNMethods()
	 */
    @Override
    public BSFNMethod[] getBSFNMethods() throws SpecFailureException{
        throw new OperationNotSupportException("getBSFNMethods() is not supported by SerializedBSFNSpecSource");
    }
	

	/**
	 * Builds the BSFNMethod for the given BSFN from its data structure template
	 * in the serialized spec map.
	 * @param bsfnMethodName name of the BSFN
	 * @return the BSFNMethod with its parameters
	 * @throws SpecFailureException
	 */
	@Override
	public BSFNMethod getBSFNMethodExternal(String bsfnMethodName)
			throws SpecFailureException {
				
		try {
			BSFNMethodImpl bsfn;
			//Get the DSTR referenced by bsfnMethodName
			ModuleInfo moduleInfo = bsfnLookup.getModuleInfoByBsfnMethod(bsfnMethodName);			
			// The data structure name from the method info identifies the DSTR spec whose items
			// become the parameters.
			BSFNMethodInfo bsfnMethodInfo = bsfnLookup.getBSFNMethodInfo(bsfnMethodName);						
			SpecReference dsName = new SpecReference(bsfnMethodInfo.getDSName(), SpecType.BSFNUBE_DSTR);				
			// The cast assumes the spec map returns a DSTemplate2 for a BSFNUBE_DSTR reference.
			DSTemplate2 dsTemplate = (DSTemplate2)specMap.getSpec(dsName);
		
			// create the parameters
			Map parameterSet = new Hashtable();						
			DSItem[] dsItems = dsTemplate.dsItem;
			for(int i=0; i<dsItems.length; i++){
				// The session's connector mode is passed to every parameter, and the session is
				// looked up again for each item.
				UserSession userSession = Connector.getInstance().getUserSession(sessionID);  
				BSFNParameterImpl bsfnPara = new BSFNParameterImpl(dsItems[i].idItem, dsItems[i].getDataItemName(), dsItems[i].szDict, userSession.isSbfConnectorMode());
				bsfnPara.setDataType(BSFNDataType.getDataType(dsItems[i].dataType).toString());
				bsfnPara.setLength(dsItems[i].length);
				bsfnPara.setIOType(dsItems[i].ioType);
				//1 = required, 2 = not required
				if(dsItems[i].getRequiredFlag()){
					bsfnPara.setRequiredType(1);
				}else{
					bsfnPara.setRequiredType(2);
				}
				// Parameters are keyed by name, so items with the same name leave only the last
				// one. The original item order is kept only through the dsItems array passed to
				// the method.
				parameterSet.put(bsfnPara.getName(), bsfnPara);
			}
			// The format string and description come from the template and the method info, and
			// the raw items are handed over as well.
			bsfn = new BSFNMethodImpl(bsfnMethodName, moduleInfo.getName(), bsfnMethodInfo.getDSName(), dsTemplate.formatString, parameterSet, true, bsfnMethodInfo.getDescription(), dsItems);
			
			return bsfn;			
		} catch(BSFNLookupFailureException e){
			String errorMessage = e.getMessage();
			// The lookup failure's root exception becomes the cause.
			throw new SpecFailureException(errorMessage, e.getRootException());
		} catch(SpecException se){
			String errorMessage = se.getMessage();			
			// Spec failures are wrapped as they are. Unchecked exceptions such as a failed cast
			// propagate unwrapped.
			throw new SpecFailureException(errorMessage, se);
		}	
	}

    
    /**
     * Retrieves the HAP for a given bsfn method name.  Each BSFN method
     * belongs to a specific BSFN module, whose name is used together with
     * the UserEnv of the user session to look up the HAP.
     *
     * @param bsfnMethodName Name of a bsfn method
     * @return HAP host and port that will be used for connecting.
     * @throws com.brivoza.system.connector.dynamic.spec.SpecFailureException
     */
    private HAP getHAP(String bsfnMethodName) throws SpecFailureException{

        // Only a module lookup failure is converted into SpecFailureException.
        try{

        //Get the UserEnv associated with this user session
        UserSession userSession = Connector.getInstance().getUserSession(sessionID);
        UserEnv userEnv = userSession.getUserEnv();

        //create a handle to the HAP associated with this BSFN
        HAP hap = null;

            //retrieve the bsfn module associated with this bsfn name
            ModuleInfo moduleInfo = bsfnLookup.getModuleInfoByBsfnMethod(bsfnMethodName);

            //use the BSFN module name to retrieve the HAP (Host And Port)
            hap = Connector.getInstance().getHAP(moduleInfo.getName(), userEnv);

        // The host and port are chosen from the BSFN's module and the session's UserEnv.
        return hap;

        }catch(BSFNLookupFailureException blfe){
            //re throw the exception as a SpecFailureException for consumption
            //by the callers above
            throw new SpecFailureException("Failed to get HAP (Host and Port) for BSFNMethod:" + bsfnMethodName, blfe);
        }
    }


}
