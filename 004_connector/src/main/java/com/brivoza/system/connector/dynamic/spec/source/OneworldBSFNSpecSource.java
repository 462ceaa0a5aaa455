package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.cache.CacheMap;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.OperationNotSupportException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookup;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookupFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.ModuleInfo;
import com.brivoza.system.connector.dynamic.util.SpecImageHandler;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.xml.XMLRequest;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Concrete implementation of the {@link AbstractBSFNSpecSource}
 * for the Oneworld BSFN Spec Source.
 * This spec source retrieves spec information (params, formatter, etc.)
 * about a BSFN function from a running Enterprise Server using a Get Template
 * XML request.
 * The api method called to retrieve a BSFN spec in this class is the method
 * {@link #getBSFNMethodExternal(String)} which retrieves the spec image from a
 * running OneWorld Enterprise Server and returns a BSFNMethod object based on the spec image.
 * It also implements the UserSessionListener so it can unregister the BSFNLookup instance used
 * to perform BSFN module name lookups on termination.
 *
 * @see AbstractBSFNSpecSource
 * @see AbstractSpecSource
 */
public class OneworldBSFNSpecSource extends AbstractBSFNSpecSource implements UserSessionListener{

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
     * The security token associated with the user session to be used when connecting
     * to the Spec Source.
     */
    private SecurityToken token = null;

    /**
     * BSFNLookup used to lookup BSFN modules based on the name of a BSFN.
     */
    private BSFNLookup bsfnLookup;

    /**
     * cacheMap
     * <code>BSFNCacheMapKey</code> is the key to the parent <code>CacheMap</code>;
     * this key uniquely identifiers the enterprise the BSFN specs will come from. 
     * The <code>CacheMap</code> associated with this key identifies the BSFN specs on an 
     * enterprise server using the name of the BSFN as the key into the cache map.
     * The object that goes into the child <code>CacheMap</code> is a <code>BSFNMethod</code>
     * that represents the BSFN specs; this class <code>OneworldBSFNSpecSource</code>
     * fills in the actual <code>BSFNMethod</code> spec information using the method
     * <code>getBSFNMethodExternal</code>.
     * @see com.brivoza.system.connector.dynamic.spec.source.BSFNMethod
     * @see com.brivoza.base.util.cache.CacheMap
     */
    private static CacheMap cacheMap = new CacheMap();
    
    /* load the expire time from the property files */
    static {
    	// The expiry value comes from the SpecExpire entry of the CACHE section and defaults to 0.
    	// The same value also drives the purge and sleep settings of the parent map, which every
    	// instance of this class shares because the map is static.
    	long expire = JdeProperty.getProperty("CACHE", "SpecExpire", 0);
    	cacheMap.setExpiration(expire);
    	cacheMap.setPurge(expire);
    	cacheMap.setSleep(expire);
    }
    
    /**
     * Constructor OneworldBSFNSpecSource
     * Creates the Spec Source using the instance of the UserSession identified by the
     * session id. Gathers information about the user session the Spec Source is associated
     * with like user, enviroment, role, etc.  Register the OneworldBSFNSpecSource instance
     * to receive user session events so the BSFNLookup instance can be removed
     * on termination of the user session.
     *
     * @param aSessionID id of the user session this Spec Source belongs to
     * @throws com.brivoza.system.connector.dynamic.spec.SpecFailureException
     *
     */
    public OneworldBSFNSpecSource(int aSessionID) throws SpecFailureException{
        // The session must already be registered with the Connector under aSessionID, because its
        // user, environment, role and token are read from it straight away.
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

        //retrieve the security user name and password of the user session
        userSession.getSecurityUser();
        userSession.getSecurityPassword();

        // If the lookup cannot be obtained, construction fails, and the listener registration at
        // the end of the constructor is never reached.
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
            // The lookup failure's root exception becomes the cause, so callers see the underlying
            // error rather than the lookup wrapper.
            throw new SpecFailureException(errorMessage, blfe.getRootException());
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
		// Clearing only empties the child map for one server and environment key and leaves the
		// key in place. Later lookups under that key therefore miss, and updates under it can
		// still store.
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
		// The cache key is built from host, port and environment, so every session of this class
		// that resolves to the same server and environment shares the cached specs. Resolving the
		// key calls the BSFN lookup, so even a cache read can throw SpecFailureException.
		BSFNCacheMapKey aCacheKey = new BSFNCacheMapKey(hap.getHost(),
				hap.getPort(), userSession.getUserEnvironment());
		// The parent map only ever holds child CacheMaps, which is why the cast is done without a
		// check.
		if(cacheMap.containsKey(aCacheKey)) {
			CacheMap aCacheMap = (CacheMap) cacheMap.get(aCacheKey);
			bsfnMethod = (BSFNMethod) aCacheMap.get(aBSFNMethodName);			
		}
		else{
			// On a miss, an empty child map is created under the key and null is returned.
			// updateBSFNCache stores only when this child map already exists, so a spec can be
			// cached only after this method has run for the same key.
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
	 * only available to objects of the same type. <code>OneworldBSFNSpecSource</code> this 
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
		// This empties the parent map for every session and server at once, not just this
		// instance's entries.
		cacheMap.clear();
		if(sE1Logger.isDebug()){
	   		sE1Logger.debug(13, "Clear All OneWorldBSFNSpecSource BSFNMethod Spec cache", null, null, null);
	   	}
	}

 /**
  * retrieve the method and method specs for the specific BSFN called 
 * @param bsfnMethodName
 * @return the BSFNMethod built from the retrieved spec image
 * @throws SpecFailureException
 */
@Override
public BSFNMethod getBSFNMethodExternal(String bsfnMethodName)
	      throws SpecFailureException {
	    // The sequence is: build the request, send it to the server chosen by getHAP, then parse
	    // the returned template into a BSFNMethod.
	    try{
	        //create the request XML using Xerces.
	        String reqXML = createGetTemplateXML(bsfnMethodName);

	        //log request XML, without the security token
	        if(sE1Logger.isDebug()){
	            // The request carries the session token as an attribute, so it is masked before
	            // logging.
	            sE1Logger.debug(13, "Get template request document\n" +
	                    maskToken(reqXML), null, null, null);
	        }

	        //submit request XML and receive the template spec image
	        String  respXML = getBSFNTemplateXML(reqXML, bsfnMethodName);

	        //Log response xml
	        if(sE1Logger.isDebug()){
	            sE1Logger.debug(13, "Get template response document\n" +
	                    respXML, null, null, null);
	        }

	        // createBSFNMethod throws InvalidSpecSourceException when the server's return code is
	        // non-zero.
	        BSFNMethod bsfnMethod = createBSFNMethod(respXML, bsfnMethodName);
	        return bsfnMethod;

	    }catch(RuntimeException re){
	        // Unchecked exceptions are rethrown unchanged so the generic catch below does not wrap
	        // them. This includes a NumberFormatException from a malformed return code or param
	        // attribute.
	        throw re;
	    }catch(BSFNLookupFailureException blfe){
	         //construct a new SpecFailureException, wrapping the BSFNLookupFailureException
	            //the root exception.
	            String errorMessage = blfe.getMessage();
	            // The lookup failure's root exception becomes the cause, not the lookup exception
	            // itself.
	            throw new SpecFailureException(errorMessage, blfe.getRootException());
	    }
	    catch(Exception e){
	            //catch any exception and construct a new SpecFailureException wrapping
	            //the root exception.
	            String errorMessage = "Fail to connect to Oneworld Spec Source: " +
	            		e.getMessage();
	            // Every other checked failure is wrapped: XML parsing, I/O to the server, and spec
	            // errors.
	            throw new SpecFailureException(errorMessage, e);
	        }
	}

  /**
   * Replaces the security token in the given request XML so it can be logged.
   *
   * @param xml request XML
   * @return the XML with the token value masked
   */
  private String maskToken(String xml){
      // An empty token must not be replaced, because String.replace with an empty target inserts
      // the mask between every character. Null XML or a null token returns the input unchanged.
      String tokenValue = token.getToken();
      if(xml == null || tokenValue == null || tokenValue.length() == 0){
          return xml;
      }
      return xml.replace(tokenValue, "********");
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
     * Oneworld Spec Source does not implement a
     * method to get all the BSFN Methods currently in an Enterprise Server
     * @see com.brivoza.system.connector.dynamic.spec.source.AbstractSpecSource#getBSFNMethods()
     */
    @Override
    public BSFNMethod[] getBSFNMethods() throws SpecFailureException{
        throw new OperationNotSupportException("getBSFNMethods() is not supported by OneworldBSFNSpecSource");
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

        // A failed module lookup is converted into SpecFailureException. Other failures from the
        // Connector propagate as they are.
        try{

        //Get the UserEnv associated with this user session
        UserSession userSession = Connector.getInstance().getUserSession(sessionID);
        UserEnv userEnv = userSession.getUserEnv();

        //create a handle to the HAP associated with this BSFN
        HAP hap = null;

            //retrieve the bsfn module associated with this bsfn name
            ModuleInfo moduleInfo = bsfnLookup.getModuleInfoByBsfnMethod(bsfnMethodName);

            //use the BSFN module name to retrieve the HAP (Host And Port)
            //that the connector will use when connecting to the Enterprise Server
            //to retrieve the template
            hap = Connector.getInstance().getHAP(moduleInfo.getName(), userEnv);

        // The host and port depend on the module the BSFN belongs to, not on the BSFN name itself,
        // so two BSFNs in the same module resolve to the same server.
        return hap;

        }catch(BSFNLookupFailureException blfe){
            //re throw the exception as a SpecFailureException for consumption
            //by the callers above
            throw new SpecFailureException("Failed to get HAP (Host and Port) for BSFNMethod:" + bsfnMethodName, blfe);
        }
    }


    /**
     * Creates the request document for getting a template.
     *
     * @param bsfnMethodName Name of BSFN to create template Xml for
     * @return String containing the Get Template XML
     */
    private String createGetTemplateXML(String bsfnMethodName)
        throws SAXException, ParserConfigurationException, IOException{
      //short description:
      //Creates the request document for getting
      //a bsfn spec image from an Enterprise Server.
      //We will use Xerces so that we dont have to hard code strings.

      //Get a reference to a document
      Document doc = new SpecImageHandler().newSpecImage();

      //create the root jdeRequest element
      Element  jdeRequest = doc.createElement("jdeRequest");
      // The plain token value is written into the request, which is why maskToken is used before
      // the request is logged.
      jdeRequest.setAttribute("user", user);
      jdeRequest.setAttribute("token", token.getToken());
      jdeRequest.setAttribute("environment", env);
      jdeRequest.setAttribute("role", role);
      jdeRequest.setAttribute("type", "callmethod");

     //add the kernel PID, environment handle and session idle attributes;
     //any failure while doing so is ignored
     try {
		// Any failure while resolving the remote environment is swallowed, and the request is then
		// sent without pidfromdc, hEnvHandle and sessionidle. The HAP is resolved twice here, once
		// for each attribute.
		int pid = Connector.getInstance().getUserSession(sessionID).getUserEnv().getRemoteEnv(getHAP(bsfnMethodName)).getKernelPID();
		jdeRequest.setAttribute("pidfromdc", (pid + ""));
		jdeRequest.setAttribute("hEnvHandle", JdeUtil.handleToString(Connector.getInstance().getUserSession(sessionID).getUserEnv().getRemoteEnv(getHAP(bsfnMethodName)).getHandle()));		
		jdeRequest.setAttribute("sessionidle", "0");
	} catch (Exception e) {}

      //append the jdeRequest element to the root of the document
      doc.appendChild(jdeRequest);

      //create a callMethodTemplate element
      Element  callMethod = doc.createElement("callMethodTemplate");
      jdeRequest.appendChild(callMethod);

      //set the bsfnMethod name attribute
      callMethod.setAttribute("name", bsfnMethodName);
      // Appending the same element a second time further down moves the node rather than
      // duplicating it, so the request holds a single callMethodTemplate.
      callMethod.setAttribute("advanced", "true");

      //append the callmod xml element to the jdeRequest element
      jdeRequest.appendChild(callMethod);

      //write the contents of the document (Document doc)
      //into the returned string.
      StringWriter writer = new StringWriter();
      // Indenting only affects layout. The request content is the same without it.
      OutputFormat format = new OutputFormat(doc);
      format.setIndenting(true);
      //serialize the xml document
      XMLSerializer serializer = new XMLSerializer(writer, format);
      serializer.asDOMSerializer();
      // Only the root element is serialized, so the output carries whatever declaration the
      // serializer adds for an element, not for the document.
      serializer.serialize(doc.getDocumentElement());

      return writer.getBuffer().toString();

  }

  /**
   * Connects to the Enterprise Server to Retrieve the template for the
   * given BSFN.
   *
   * @param reqXML Xml request for template
   * @param bsfnMethodName Name of bsfn method to retrieve the template for.
   * @return String containing the XML response received from
   * the Enterprise Server.  This should be the template for the BSFN.
   * @throws java.io.IOException Error connecting to the Enterprise Server
   */
  private String getBSFNTemplateXML(String reqXML,
          String bsfnMethodName)
          throws IOException, SpecFailureException, BSFNLookupFailureException{
      //snag the host and port for the enterprise server given.
      HAP hap = getHAP(bsfnMethodName);
      //submit request XML and receive the template spec image
      XMLRequest xmlRequest =
              new XMLRequest(hap.getHost(), hap.getPort(), reqXML);
      // The request blocks for at most the default timeout from JdeUtil.
      String responseXML = xmlRequest.execute(JdeUtil.getDefaultTimeout());
      return responseXML;

  }

  /**
   * Creates the BSFNMethod object from the bsfn template retrieved from
   * the Enterprise Server.  This will contain the specs for the BSFN
   * retrieved from the Enterprise Server.
   *
   * @param bsfnTemplateXML The template retrieved from the Enterprise Server
   * @param bsfnMethodName Name of the bsfn method whose Template is given
   * @return BSFNMethod object containing the specs of the BSFN Method
   * @throws java.lang.NumberFormatException
   */
  private BSFNMethod createBSFNMethod(String bsfnTemplateXML,
          String bsfnMethodName)
          throws SAXException, IOException, ParserConfigurationException,
          BSFNLookupFailureException{

        //create a dom to parse the response xml returned from
        //the Enterprise
        Document specsDOM = new SpecImageHandler().parseSpecImage(new StringReader(bsfnTemplateXML));

        //Get the return code element
        Element returnCodeElem =(Element)specsDOM.getElementsByTagName("returnCode").item(0);

        //Get the return code for this request
        int code = Integer.parseInt(returnCodeElem.getAttribute("code"));

        //check to see if there were any errors retrieving the Spec
        if (code != 0) {
            //There was a problem retrieving the BSFN spec for this BSFN Method name
            //throw an InvalidSpecSourceException with details of the reason why.
             String reason = returnCodeElem.getFirstChild().getNodeValue();
             // The reason text is the first child of returnCode, so a non-zero code with no text
             // child fails with a NullPointerException instead of this exception.
             throw new InvalidSpecSourceException ("Unable to fetch the BSFN Spec for BSFNMethod " + bsfnMethodName + ":" + reason);
        }

        //Get the callMethod element
        Element callMethodElem =
                (Element)specsDOM.getElementsByTagName("callMethod").item(0);

        //get the formatter string
        String formatter = callMethodElem.getAttribute("formatString");


        //Get the BSFN Module Name associated with the bsfn the method belongs to
        ModuleInfo moduleInfo = bsfnLookup.getModuleInfoByBsfnMethod(bsfnMethodName);

        // The module name and description come from the BSFN lookup, not from the template
        // response.
        String bsfnModuleName = moduleInfo.getName();
        String description    = moduleInfo.getDescription();

        //Get the params element
        Element paramsElem =
                (Element)specsDOM.getElementsByTagName("params").item(0);

        //Get the data struct name
        String dataStructName = paramsElem.getAttribute("DSTemplate");

        //create a parameter set for the BSFNMethod
        Map parameterSet =
                createParameterSet(formatter, specsDOM.getElementsByTagName("param"));

        //create a new BSFNMethod object
        BSFNMethod bsfnMethod = new BSFNMethodImpl(bsfnMethodName,
                bsfnModuleName, dataStructName, formatter,
                parameterSet, true, description);

        return bsfnMethod;
  }

  /**
  * Creates a parameter set (Map of BSFNParameter objects)
  * for a BSFNMethod.
  *
  * @param formatString String containing the formatter for the BSFNMethod
  * @param paramsSet NodeList containing  Param elements parsed
  * from the spec image retrieved from the Enterprise Server.
  */
  private Map createParameterSet(String formatString, NodeList paramsSet){
      //create an empty parameter set
      SortedMap parameterSet = new TreeMap();

      //initialize data for parameter set from the params in the params element
      //of the document.
      for(int i=0; i < paramsSet.getLength(); i++){
         //create parameter object from param element
         Element param = (Element)paramsSet.item(i);

         //retrieve the param specs
         int itemID = Integer.parseInt(param.getAttribute("itemID"));
         // itemID decides the parameter order because parameterSet is a TreeMap keyed by it. A
         // param with a repeated itemID replaces the earlier one.
         String name =  param.getAttribute("name");
         String ddName = param.getAttribute("ddict");

         //create the parameter object
         BSFNParameterImpl bsfnParam = new BSFNParameterImpl(itemID,
             name, ddName);

         //set the IO Type
         int ioType = Integer.parseInt(param.getAttribute("IOType"));
         // A missing or non-numeric IOType or requiredType attribute raises NumberFormatException.
         bsfnParam.setIOType(ioType);

         //set the flag indicating whether this parameter is required and must be set
         int reqType = Integer.parseInt(param.getAttribute("requiredType"));
         bsfnParam.setRequiredType(reqType);

         // The Integer key keeps the natural numeric order, so 2 sorts before 10.
         parameterSet.put(new Integer(itemID), bsfnParam);

      }

      // The result is keyed by parameter name, so two params with the same name leave only the
      // last one.
      Map paramSet = new Hashtable();

      //update the parameter set with datatype and length information
      List dataTypes =  parseFormatString(formatString);
      // Parameters are paired with format tokens by position, in ascending itemID order. For
      // example, "mc10i" with itemIDs 1, 2, 3 gives MATH_NUMERIC, STRING of length 10, and INT. If
      // there are fewer tokens than params, dataTypes.get throws IndexOutOfBoundsException.
      Iterator iter = parameterSet.values().iterator();
      int index = 0;

      while(iter.hasNext()){
              //get the data type and length for this parameter as defined in the
              //formatter
              String dataType = "";
              int length = 0;
              // A token that matches no branch below leaves the type empty and the length 0.
              String type = dataTypes.get(index++).toString();
              if( type.equalsIgnoreCase("m")){
                  dataType = BSFNDataType.MATH_NUMERIC.toString();
                  length = BSFNDataType.MATH_NUMERIC.getDefaultDataLength();
              }else if (type.equalsIgnoreCase("i")){
                  dataType = BSFNDataType.INT.toString();
                  length = BSFNDataType.INT.getDefaultDataLength();
              }else if (type.equalsIgnoreCase("s")){
                  dataType = BSFNDataType.SHORT.toString();
                  length = BSFNDataType.SHORT.getDefaultDataLength();
              }else if (type.equalsIgnoreCase("d")){
                  dataType = BSFNDataType.DATE.toString();
                  length = BSFNDataType.DATE.getDefaultDataLength();
              }else if (type.startsWith("c")){
                  if(type.equalsIgnoreCase("c")){
                      dataType = BSFNDataType.CHAR.toString();
                      length = BSFNDataType.CHAR.getDefaultDataLength();
                  }else {
                      dataType = BSFNDataType.STRING.toString();
                      length = Integer.parseInt(type.substring(1));
                  }
              }else if (type.equalsIgnoreCase("l")){
                  dataType = BSFNDataType.UNSIGNED_INT.toString();
                  length = BSFNDataType.UNSIGNED_INT.getDefaultDataLength();
              }else if (type.equalsIgnoreCase("u")){
                  dataType = BSFNDataType.UTIME.toString();
                  length = BSFNDataType.UTIME.getDefaultDataLength();
              }
              BSFNParameterImpl bsfnParam = (BSFNParameterImpl)iter.next();
              bsfnParam.setDataType(dataType);
              bsfnParam.setLength(length);
              paramSet.put(bsfnParam.getName(), bsfnParam);
      }
      return paramSet;
  }

  /**
  * Parses the formatString and builds a collection of
  * Data Types based on it's contents.
  * Every character of the formatString is one token, except that a 'c'
  * followed by digits forms a single token together with those digits.
  *  Characters handled when the data types are assigned:
  *    s - short
  *    i - int
  *    l - unsigned int
  *    m - Math Numeric
  *    u - Utime
  *    d - Date
  *    c - character
  *    c# - string of length #
  *
  * @param formatString
  */
  private List parseFormatString(String formatString){
      List dataTypes = new Vector();

      // Every character becomes its own token except 'c', which takes any digits that follow it.
      // For example, "mc10i" yields m, c10, i.
      for(int i=0; i < formatString.length(); i++){
          char currentChar = formatString.charAt(i);

          //check to see if the data type is a character or string type
          if(currentChar == 'c'){
              StringBuffer dataType = new StringBuffer();
              dataType.append(currentChar);

              char nextChar;
              try{
                  do{
                      // Reading past the end throws StringIndexOutOfBoundsException, which the
                      // catch below treats as the end of the token. So a trailing "c" or "c5" is
                      // still added.
                      nextChar = formatString.charAt(i+1);
                      // digits following 'c' give the string length
                      if(Character.isDigit(nextChar)){
                          dataType.append(nextChar);
                          // The index is advanced so the outer loop does not read the consumed
                          // digits again as separate tokens.
                          i++;
                      }

                  }while(Character.isDigit(nextChar));

              }catch(StringIndexOutOfBoundsException sioobe){
                  //end of string
              }

              dataTypes.add(dataType.toString());

          } else {
            dataTypes.add(String.valueOf(currentChar));
          }

      }
      return dataTypes;
  }

}
