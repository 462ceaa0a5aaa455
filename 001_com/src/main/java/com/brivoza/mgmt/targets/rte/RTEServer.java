package com.brivoza.mgmt.targets.rte;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * The RTEServer class represents a JD Edwards EnterpriseOne Real-Time Events server
 * component instance.
 * </p>
 */
public class RTEServer extends WebServer {

	private static final Logger logger = Logger.getLogger(RTEServer.class.getName());

	private static final String RTE_BUS = "ORABus";

    public static final String APP_EVENT_PROCESSOR = "EventProcessor_EAR";

    public static final String APP_JDENET = "JDENETServer_EAR";
    
    /**
     * Map containing the db information required to create JMS entities.
     */
    protected Map dbInfo = null;
    
	/**
	 * Constructs a new RTEServer instance with the given parameters.
	 * 
	 * @param instanceName The component instance name to be assigned to the
	 * 		new RTE server instance
	 * @param j2eeServer The j2eeServer on which to install the new RTE server
	 * 		instance
	 * @param componentName The component to be installed
	 * @param httpPort The HTTP port where the new server instance will listen
	 * 		for requests
	 * @throws Exception if an error occurrs while creating the new RTE server
	 * 		instance
	 */
	public RTEServer(String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception {
		super("rteserver", instanceName);
		
		logger.log(Level.FINER, 
		        "Creating a new instance of '" + RTEServer.class.getName() 
				+ "' with instance name '" + instanceName + "' using J2EEServer '" 
				+ j2eeServer + "' and software component '" + componentName + "'.");
		this.componentName = componentName;
		this.j2eeServer = j2eeServer;
		
		this.httpPort = httpPort;
		
        // The config directory is created only when scfTargetDir is set. Without it configDir
        // keeps whatever value the superclass gave it, and that value feeds the default_path JVM
        // argument and web.xml parameter.
        if (scfTargetDir != null) {
            File config = new File(scfTargetDir, "config");
            if (! config.isDirectory()) {
                config.mkdirs();
            }
            this.configDir = config.getAbsolutePath();
        }
	}

    /**
     * Constructs a new RTEServer instance with the given parameters.
     * 
     * @param instanceName The component instance name to be assigned to the
     * 		new RTE server instance
     * @param j2eeServer The j2eeServer on which to install the new RTE server
     * 		instance
     * @param componentName The component to be installed
     * @param httpPort The HTTP port where the new server instance will listen
     * 		for requests
     * @param dbType RTE server database type
     * @param dbName RTE server database name
     * @param dbService RTE server database service
     * @param dbHost RTE server database host
     * @param dbPort RTE server database port
     * @param dbUser RTE server database user
     * @param dbPwd RTE server database pwd
     * @throws Exception if an error occurrs while creating the new RTE server
     * 		instance
     */
    public RTEServer(String instanceName, String j2eeServer, String componentName, int httpPort,
            String dbType, String dbName, String dbService, String dbHost, int dbPort, String dbUser, String dbPwd) throws Exception {
        super("rteserver", instanceName);
        
        logger.log(Level.FINER, 
                "Creating a new instance of '" + RTEServer.class.getName() 
                + "' with instance name '" + instanceName + "' using J2EEServer '" 
                + j2eeServer + "' and software component '" + componentName + "'.");
        this.componentName = componentName;
        this.j2eeServer = j2eeServer;
        
        this.httpPort = httpPort;
        
        // dbInfo is filled only when every field except dbService is set and dbPort is non-zero.
        // Otherwise it stays null, and null is what createJMSEntites passes as the Map argument.
        if (dbType != null && dbName != null && dbHost != null && dbPort !=0 && dbUser != null && dbPwd != null) {
            Map tmp = new HashMap();
            tmp.put("dbType", dbType);
            tmp.put("dbName", dbName);
            tmp.put("dbService", dbService);
            tmp.put("dbHost", dbHost);
            // The port is boxed so the map holds only objects. Readers of "dbPort" get an Integer,
            // not a String.
            tmp.put("dbPort", new Integer(dbPort));
            tmp.put("dbUser", dbUser);
            tmp.put("dbPwd", dbPwd);
            dbInfo = tmp;            
        }
        
        if (scfTargetDir != null) {
            File config = new File(scfTargetDir, "config");
            if (! config.isDirectory()) {
                config.mkdirs();
            }
            this.configDir = config.getAbsolutePath();
        }
    }

	
	
	
	/**
	 * Updates the web.xml file (passed in as a parameter) by setting the component
	 * initialization parameters required by RTE.
	 * 
	 * @param fname The name of the web.xml file path.
	 */
	@Override
	protected boolean updateWebXml(String fname) {
		
		try {
			
		    // Any parse, XPath or write failure is caught below and reported as false rather than
		    // thrown.
		    XMLDocument webXml = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(fname));
		
		    // locate the first <servlet> element containing the servlet-class 
		    // JVMLifecycleServlet.
			Node servletNode = webXml.selectSingleNode("//servlet[servlet-class = '" 
					+ "com.drarirex.pt.e1.server.enterprise.events.servlet.JVMLifecycleServlet" + "']");
			// If no JVMLifecycleServlet element is found, the file is left untouched and the
			// method still returns true.
			if (servletNode != null && servletNode.getNodeType() == Node.ELEMENT_NODE) {
			    
			    // set the <init-param> elements that aren't already set to something
			    // useful.
			    setInitParam((Element) servletNode, "default_path", getConfigDir());
			    setInitParam((Element) servletNode, "jde.home", E1Agent.getAgent().getJdeHome());
			    setInitParam((Element) servletNode, "jde.instance.name", instanceName);
			    // The document is written back only after all three parameters are set. The stream
			    // is not closed here.
			    webXml.print(new FileOutputStream(fname));
			}
			
			return true;
			
		} catch (Exception e) {
			logger.log(Level.WARNING, 
					"Unable to obtain XML document builder, unable to continue modifying web.xml", e);
			return false;
		} 
		
	}

	
	/**
	 * Installs and starts the RTE server instance using the settings previously
	 * established for this instance.
	 * 
	 * @throws Exception If an error occurs during the installation
	 * @return true if the installation succeeded
	 * @see #setInstanceName(String)
	 * @see #setJ2eeServer(String)
	 * @see #setComponentName(String)
	 * @see #setHttpPort(int)
	 */
	@Override
	public boolean install() throws Exception {
		
		logger.log(Level.FINER, "Extracting component :" + componentName);
		
		// Extract the artifacts from the component to the installation path.
		extractComponent(componentName, installPath, true);	
		
		String contextRoot = E1AgentUtils.getApplXmlElementValue(this.installPath 
		        + File.separator 
				+ "EventProcessor_EAR.ear", "context-root");
		String appName = E1AgentUtils.getApplXmlElementValue(this.installPath 
		        + File.separator
		        + "EventProcessor_EAR.ear", "web-uri");
		
		// The context root and web URI both come from EventProcessor_EAR.ear. The JDENET
		// application adds no mapping here.
		contextMapping.put(contextRoot, appName);
		
		// create the JMS queues, topics and connection factories
		createJMSEntites();
		
		// The same JVM arguments must be rebuilt exactly in uninstall() for
		// removeGenericJvmArguments to match them. Any change to these strings has to be mirrored
		// there.
		if ((Boolean)mBeanServer.invoke(getAppServerObjectName(), "isClustered", null, null)){

			Iterator it = (Iterator) mBeanServer.invoke(getAppServerObjectName(), 
			        "getClusterServerObjectNames", null, null);
			
			while (it.hasNext()) {
				ObjectName serverName = ObjectName.getInstance((String)it.next());
				// Only cluster members whose targetType starts with "was" or "owl" get arguments.
				// Each clone is told its own name through -DcloneId. A member with no targetType
				// key throws a NullPointerException here.
				if (serverName.getKeyProperty("targetType").startsWith("was")) {
					String[] args = {"-Ddefault_path=" + getConfigDir(), "-DcloneId=" 
		                    + serverName.getKeyProperty("name"), "-Dwas.home=true"};
					mBeanServer.invoke(serverName, "setGenericJvmArguments", new Object[] {args}, 
					        new String[] {"[Ljava.lang.String;"});				
					
				}
				
				else if (serverName.getKeyProperty("targetType").startsWith("owl")) {
					String[] args = {"-Ddefault_path=" + getConfigDir(), "-DcloneId=" 
		                    + serverName.getKeyProperty("name")};
					mBeanServer.invoke(serverName, "setGenericJvmArguments", new Object[] {args}, 
					        new String[] {"[Ljava.lang.String;"});
					// The heap is configured only for "owl" members, and only after their JVM
					// arguments are set.
					mBeanServer.invoke(serverName, "configureHeap", null, null);
				}		
			}
			
		}
		else {
			String[] args = { "-Ddefault_path=" + getConfigDir()};
			ObjectName name = getAppServerObjectName();
			mBeanServer.invoke(name, "setGenericJvmArguments", new Object[] {args}, 
			        new String[] {"[Ljava.lang.String;"});
		}
		
		// The oas options are applied whether or not the server is clustered. uninstall() removes
		// the same two options.
		if (getAppServerObjectName().getKeyProperty("targetType").startsWith("oas")){
			String[] args = {"-properties","-userThreads", };
			mBeanServer.invoke(getAppServerObjectName(), "setOc4jOptions", new Object[] {args}, 
			        new String[] {"[Ljava.lang.String;"});
		}
		
		logger.log(Level.INFO, "Starting the deployment process for instance '" + instanceName + "'.");
		// The superclass deployment runs only after the JMS entities and JVM options exist, so the
		// applications find them on first start.
		super.install();
		// Runs after deployment so the password fields written by default configuration are
		// replaced with the marker value.
		EncodeDecodePassword();
		return true;
		
	}
	
    /**
     * <p>
     * Returns a string corresponding to the given integer exactly as it would
     * be rendered if the toString() of the Integer was called, except that the
     * given string is left padded with a number of zeroes as defined by
     * <code>padding</code>.
     * <p>
     * This method does not pad the string if the number of digits in the
     * given number meets or exceeds the padding.
     * 
     * E.g., if the padding is 6 and the given number is
     * 123, the string "000123" is returned.  If the padding is 6 and the given
     * number is 1234567, the string "1234567" is returned.
     * 
     * @param counter The number that should be converted to a string
     * @param padding The number of digits that the number should contain after
     *      padding with leading zeroes
     * @return A string rendering of the given number, with as many leading zeroes
     *      as needed to cause the resulting string to contain <code>padding</code>
     *      digits in length.
     */
    private String padLeadingZeroes(Integer counter, int padding) {
        
        // determine the number of digits in the given integer.  If 0, treat
        // as 1.
        int digits = 0;
        // Only positive values are counted. For 0 the loop never runs, so digits is forced to 1
        // below. Negative values leave digits at 0, so "-5" padded to 3 becomes "000-5".
        int tmp = counter.intValue();
        while (tmp > 0) {
            digits++;
            tmp = tmp / 10;
        }
        if (counter.intValue() == 0) {
            digits = 1;
        }
        
        // convert the integer to a string
        String counterStr = counter.toString();
        
        // determine how many zeroes must be added
        if (digits < padding) {
            for (int i = 0; i < (padding - digits); i++) {
                counterStr = "0" + counterStr;
            }
        }
        
        return counterStr;
    }

	
	/**
	 * Stops and uninstalls the RTE server instance previously installed using the
	 * <code>install()</code> method
	 * @throws Exception If an error occurs while uninstalling the instance
	 * @return true if the uninstallation succeeded
	 * @see #install()
	 * @see #setInstanceName(String)
	 * @see #setJ2eeServer(String)
	 * @see #setHttpPort(int)
	 */
	@Override
	public boolean uninstall() throws Exception {
		
		// appName tracks the application being undeployed, so a failure message names the one that
		// failed. If EventProcessor fails, JDENET is not attempted.
		String appName = "";
		try {
			//first stop and uninstall all the associated applications with
		    // this instance.
			
		    logger.log(Level.FINE, "Uninstalling EventProcessor");
			appName = this.instanceName 
			        + "_" + "EventProcessor_EAR";
			mBeanServer.invoke(getAppServerObjectName(), "undeployApplication", 
					new String[] {appName}, new String[] {"java.lang.String"});
			
			logger.log(Level.FINE, "Uninstalling Jdenet Server ");
			appName = this.instanceName 
			        + "_" + "JDENETServer_EAR";
			mBeanServer.invoke(getAppServerObjectName(), "undeployApplication", 
					new String[] {appName}, new String[] {"java.lang.String"});
			
		} catch (InstanceNotFoundException infe) {
			logger.log(Level.FINE, "Unable to find the application server that was associated " +
					"with the instance.  Uninstall will proceed without " +
					"removing any artifacts from the J2EE server.");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Unable to uninstall application '" + appName + "', caught exception", e);
		}
		
		// JMS cleanup runs even when undeployment failed, and its failure is only logged so the
		// JVM options are still removed.
		try {
            logger.log(Level.FINE, "Uninstalling Queues, Topics, Factories, Buses etc.");
            cleanupJMSEntities();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unable to clean-up jms-entities '" 
                    + appName + "', caught exception", e);
        }
		
		logger.fine("Removing the jvm options set on installation.");
		
		// remove jvm options set in the jvm
		String[] args = null;
		// These arguments must be identical to those built in install(), or removal will not match
		// them.
		if ((Boolean)mBeanServer.invoke(getAppServerObjectName(), "isClustered", null, null)) {
			Iterator it = (Iterator) mBeanServer.invoke(getAppServerObjectName(), 
			        "getClusterServerObjectNames", null, null);
			while (it.hasNext()) {
				ObjectName serverName = ObjectName.getInstance((String) it.next());
				if (serverName.getKeyProperty("targetType").startsWith("was")) {
					String[] arg = {"-Ddefault_path=" + getConfigDir(), "-DcloneId=" 
	                    + serverName.getKeyProperty("name"), "-Dwas.home=true"};
					try {
						mBeanServer.invoke(serverName, "removeGenericJvmArguments", 
								new Object[] {arg}, new String[] {"[Ljava.lang.String;"});
					} catch (Throwable t) {
						logger.log(Level.WARNING, "Unable to remove the JVM arguments '" 
								+ arg[0] + 
						"';  the value may need to be removed manually.", t);
		            }	
					
				}
				
				else if (serverName.getKeyProperty("targetType").startsWith("owl")) {
					String[] arg = {"-Ddefault_path=" + getConfigDir(), "-DcloneId=" 
	                    + serverName.getKeyProperty("name")};
					try {
						mBeanServer.invoke(serverName, "removeGenericJvmArguments", 
								new Object[] {arg}, new String[] {"[Ljava.lang.String;"});
					} catch (Throwable t) {
						logger.log(Level.WARNING, "Unable to remove the JVM arguments '" 
								+ arg[0] + 
						"';  the value may need to be removed manually.", t);
		            }	
				}		
			}
		}
		else {
			try {	  
	            args = new String[] { "-Ddefault_path=" + getConfigDir()};
	            ObjectName name = getAppServerObjectName();
	            mBeanServer.invoke(name, 
	    				"removeGenericJvmArguments", new Object[] {args}, new String [] {"[Ljava.lang.String;"});
			} catch (Throwable t) {
	            logger.log(Level.WARNING, "Unable to remove the JVM arguments '" 
	                    + args[0] + 
	            "';  the value may need to be removed manually.", t);
	        }
		}
		
		if (getAppServerObjectName().getKeyProperty("targetType").startsWith("oas")){
			try {
				String[] arg = {"-properties","-userThreads", };
				mBeanServer.invoke(getAppServerObjectName(), "removeOc4jOptions", 
						new Object[] {arg}, new String[] {"[Ljava.lang.String;"});
			} catch (Throwable t) {
	            logger.log(Level.WARNING, "Unable to remove the Oc4J options; " +
	            		" the value may need to be removed manually.", t);
	        }
		}
		// The uninstall event is recorded and saved whatever happened in the steps above, which
		// only log their failures.
		recordHistoricalEvent("uninstall");
		
		saveHistoryDocument();
		
		return true;
		
	}

	
	
	/**
	 * @see com.brivoza.mgmt.agent.E1Target#getState()
	 */
	@Override
	public int getState() {
		
		int newState = -1;
		
		try {
		
			ObjectName serverName = getAppServerObjectName();
			
			int state1 = ((Integer)mBeanServer.invoke(serverName, 
					"getApplicationState", new Object[] {
					this.instanceName + "_" + APP_EVENT_PROCESSOR
					}, new String[] {"java.lang.String"})).intValue();
			
			int state2 = ((Integer)mBeanServer.invoke(serverName, 
					"getApplicationState", new Object[] {
					this.instanceName + "_" + APP_JDENET
					}, new String[] {"java.lang.String"})).intValue();
			
			// The instance reports a state only when both applications agree. The three branches
			// together return the shared value, and any mismatch gives -1.
			if (state1 == state2 && state1 == 1) {
				newState = 1;
			}
			else if (state1 == state2 && state1 == 3) {
				newState = 3;
			}
			else if (state1 == state2) {
				newState = state1;
			}
			else {
				newState = -1;
			}
			
		} catch (Exception e) {
			// A missing application server yields -1 and still records a state change. Other
			// errors set -1 directly and return without recording history.
			if (e instanceof InstanceNotFoundException) {
				newState = -1;
			}			
			else {
				logger.log(Level.WARNING, "Caught an exception while trying to figure out the '" 
					+  targetType + "' inwtance '" + instanceName + "'s status", e);
				
				this.state = -1;
				return this.state;
			}
			
		}
		// A history event is written only on a transition, so repeated polls in the same state add
		// nothing.
		if (newState != this.state) {
			XMLElement stateChangeElem = recordHistoricalEvent("stateChanged");
			stateChangeElem.setAttribute("oldState", Integer.toString(this.state));
			stateChangeElem.setAttribute("newState", Integer.toString(newState));
		}
		this.state = newState;		
		return this.state;
	}
	
	/**
	 * Starts the RTEServer instance which have been installed on the 
	 * application server.
	 * @throws Exception If an error occurs while starting the instance
	 * @see #start()
	 * @see #setInstanceName(String)
	 */
	@Override
	public void start(String userName) throws Exception {
	
		logger.info("Attempting to start '" + targetType + "' instance '" + instanceName + "' .");
		
		XMLElement startEvent = recordHistoricalEvent("start");
        if (userName != null) {
            startEvent.setAttribute("userName", userName);
        }
		
		try {

			ObjectName serverName = getAppServerObjectName();
			// Every application is started, then EventProcessor is restarted.
			mBeanServer.invoke(serverName, "startAll", null, null);			
			String appName = this.instanceName 
	        + "_" + APP_EVENT_PROCESSOR;
			
			Object result = mBeanServer.invoke(serverName, 
					"restartApplication", new Object[] { appName }, 
					new String[] { "java.lang.String" });
			
			// A Boolean result ends the call with that value recorded. Any other result falls
			// through and is recorded as "false".
			if (result instanceof Boolean) {
				startEvent.setAttribute("result", result.toString());
				saveHistoryDocument();
				return;
			}
			
		} catch (Exception e) {
			E1AgentUtils.recordException(startEvent, e);
			saveHistoryDocument();
			logger.log(Level.WARNING, "Caught exception while attempting to start '" + targetType + "' instance '" + instanceName + "'.", e);
			throw e;
		}
		
		startEvent.setAttribute("result", "false");
		saveHistoryDocument();
	}
	
	/**
	 * Stops the RTE server instance previously started using the
	 * <code>start()</code> method
	 * @throws Exception If an error occurs while stopping the instance
	 * @see #start()
	 * @see #setInstanceName(String)
	 */
	@Override
	public void stop(String userName) throws Exception {
		
		logger.fine("Attempting to stop '" + targetType + "' instance '" 
				+ instanceName + "' by stopping the container that it is running in.");
		int state = getState();
		// States 2 and 3 are treated as stopping or stopped, so no stop is issued and no history
		// event is written.
		if (state != 3 && state != 2) {
		
			XMLElement stopEvent = recordHistoricalEvent("stop");
	        if (userName != null) {
	            stopEvent.setAttribute("userName", userName);
	        }
			
			try {
				ObjectName serverName = getAppServerObjectName();
				
				mBeanServer.invoke(serverName, "stopAll", new Object[] {
			    		instanceName},
			    		new String[] {"java.lang.String"});
				
				stopEvent.setAttribute("result", "success");
				
				saveHistoryDocument();
			} catch (Exception e) {
				E1AgentUtils.recordException(stopEvent, e);
				logger.log(Level.INFO, "Caught exception while attempting to stop " 
						+ targetType + " server instance '" + instanceName + "'.", e);
				stopEvent.setAttribute("result", "false");
				saveHistoryDocument();
				
				// The cause is logged and kept in history, but the thrown exception carries only a
				// generic message.
				throw new Exception("Error stopping application.  See the agent log for details.");
			}		
			
		}
		else {
			logger.info("The instance '" + getInstanceName() 
					+ "' is already stopped or stopping.");
			
		}
	}
	
	
	private void createJMSEntites() throws Exception {
		
		StringBuffer queueNames = new StringBuffer();
		
		logger.log(Level.INFO, "Creating jms queues and topics for instance '" + instanceName + "' in the application server.");
		
		XMLDocument scfManifestDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(
        		new File(this.installPath,"scf-manifest.xml"));
		
        Node rootNode = scfManifestDoc.selectSingleNode("/scf-manifest");        
        
        Element element = (Element) rootNode;
        
        // ----------------------
        //  Create JMS Entities
        // ----------------------
        
        NodeList factoryList = element.getElementsByTagName("jms-entity");
        for (int i = 0; i < factoryList.getLength(); i++) {
        	
        	Element jmsEntitiesElement = (Element) factoryList.item(i);
       
            // The seven slots must match the signature array passed to createJmsEntity, with the
            // Map last.
            Object[] fargs = new Object[7];
        	
            try {
        	 fargs[0] = jmsEntitiesElement.getAttribute("type"); //type
        	 fargs[1] = jmsEntitiesElement.getAttribute("name"); 
        	 fargs[2] = jmsEntitiesElement.getAttribute("jndi");
        	 fargs[3] = jmsEntitiesElement.getAttribute("description");
        	 fargs[4] = jmsEntitiesElement.getAttribute("deliveryMode");
        	 fargs[5] = jmsEntitiesElement.getAttribute("expiry");
        	 fargs[6] = dbInfo; // db info like db user name password
        	 
        	 if (fargs[0].toString().equalsIgnoreCase("QUEUE")){
        		 queueNames.append(fargs[1]).append(",");
        	 }
        	 
        	 logger.log(Level.FINE, "Creating jms-entity '" + fargs[1] + "' in the application server.");
        	 
        	 mBeanServer.invoke(getAppServerObjectName(), 
        			 "createJmsEntity" , fargs,  new String[] {
        			 "java.lang.String", "java.lang.String",
        			 "java.lang.String", "java.lang.String",
        			 "java.lang.String", "java.lang.String", "java.util.Map"});
        	
        	 // Activation specs are created only for Was6, Was7 and Was8, and only when the entity
        	 // has an activation-spec child. Only the first such child is used.
        	 if (getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was6")
        		|| getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was7")
        		|| getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was8")){
        		
        		 // Creating ActivationSpec for WAS
        		 Element activationSpecElement = (Element) jmsEntitiesElement.getElementsByTagName("activation-spec").item(0);
        		 
        		 if (activationSpecElement !=null) {
        		 
        		 String[] args1 = new String[4];
        		 try {
        			 args1[0] = (String)fargs[0]; // TOPIC OR QUEUE
        			 args1[1] = jmsEntitiesElement.getAttribute("name");
        			 args1[2] = activationSpecElement.getAttribute("connectionFactoryJNDIName");  // connection factory
        			 args1[3] = jmsEntitiesElement.getAttribute("jndi"); // Jndi
        			 
        			 logger.log(Level.FINE, "Creating activationSpec '" + args1[1] + "' in the application server/cluster.");
        			 
        			 mBeanServer.invoke(getAppServerObjectName(), "createActivationSpec", args1, new String[] {
                 			 "java.lang.String", "java.lang.String",
                 			 "java.lang.String", "java.lang.String"});
        		 }
        		 catch(Exception e) {
        			 String msg = "Failed to create activation-spec '" + args1[1] 
        			    				      +"' for jms-entity '"+ fargs[1]  +"'";
        			 logger.log(Level.WARNING, msg, e);
        			 // This rethrow is caught by the outer handler and wrapped a second time under
        			 // the entity's name.
        			 throw new Exception (msg, e);
        		 }
        	 }
        	 }
            }
            catch(Exception e) {
            	String msg = "Failed to create jms-entity '" + fargs[1] 
            		    				      +"' of type '"+ fargs[0] + "'";
            	logger.log(Level.WARNING, msg, e);
            	throw new Exception (msg, e);
            }
        }
        
        // -------------------
        // create factories
        // -------------------
        
        logger.log(Level.INFO, "Creating jms connection-factories for instance '" + instanceName + "' in the application server.");        
        factoryList = element.getElementsByTagName("jms-entity-factory");
        for (int i = 0; i < factoryList.getLength(); i++) {
        	Element entity = (Element) factoryList.item(i);
       
        	String[] args = new String[5];
            try {
            	args[0] = entity.getAttribute("type"); //type
            	args[1] = entity.getAttribute("name"); 
            	args[2] = entity.getAttribute("jndi");
            	args[3] = entity.getAttribute("description");
            	args[4] = entity.getAttribute("connPoolMaxConnections");
        	 
        	
            	logger.log(Level.FINE, "Creating jms-entity factory '" + args[1] + "' in the application server.");
        	 
            	mBeanServer.invoke(getAppServerObjectName(), "createJmsEntityFactory", args,  
            			new String[] { "java.lang.String", "java.lang.String",
                        					 "java.lang.String", "java.lang.String","java.lang.String"});
            }
            catch(Exception e) {
            	String msg = "Failed to create jms-entity factory '" + args[1] 
            		    				      +"' of type '"+ args[0] + "'";
            	logger.log(Level.WARNING, msg, e);
            	throw new Exception (msg, e);
            }
        }
        
        // -------------------------------
        //  Create jms entities as "Collection"
        // --------------------------------
        
        logger.log(Level.INFO, "Creating jms queues and topics defined as 'collections' for instance '" + instanceName + "' in the application server.");        
        
        factoryList = element.getElementsByTagName("jms-entity-repetitive");
        for (int i = 0; i < factoryList.getLength(); i++) {
        	
        	Element jmsEntitiesElement = (Element) factoryList.item(i);
        	
        	// count and begin are read once per repetitive element. With count="3", begin="1" and
        	// digits="3", names get the suffixes "001", "002" and "003". A missing or non-numeric
        	// attribute throws NumberFormatException here, outside the per-entity try block.
        	int count = Integer.parseInt(jmsEntitiesElement.getAttribute("count"));
        	Integer begin = new Integer(jmsEntitiesElement.getAttribute("begin"));
        	for (int j = 0; j < count; j++ ) {
        		
        		Object[] fargs = new Object[7];
        		try {

        			String counterStr = padLeadingZeroes(begin, 
        					Integer.parseInt(jmsEntitiesElement.getAttribute("digits")));
                    
                    fargs[0] = jmsEntitiesElement.getAttribute("type"); //type
                    fargs[1] = jmsEntitiesElement.getAttribute("name") + counterStr; 
                    fargs[2] = jmsEntitiesElement.getAttribute("jndi") + counterStr;
                    fargs[3] = jmsEntitiesElement.getAttribute("description") + counterStr;
                    fargs[4] = jmsEntitiesElement.getAttribute("deliveryMode");
                    fargs[5] = jmsEntitiesElement.getAttribute("expiry");
                    fargs[6] = dbInfo;
        	 
                    if (fargs[0].toString().equalsIgnoreCase("QUEUE")){
                        queueNames.append(fargs[1]).append(",");
                    }
                    
                    logger.log(Level.INFO, "Creating jms-entity '" + fargs[1] +	"' in the application server.");                    
                    
        	 
                    mBeanServer.invoke(getAppServerObjectName(), 
                            "createJmsEntity" , fargs,  new String[] {
                            "java.lang.String", "java.lang.String",
                            "java.lang.String", "java.lang.String",
                            "java.lang.String", "java.lang.String",
                            "java.util.Map"});
                    // The counter only advances after a successful create. Any failure is
                    // rethrown, so the loop never continues past a failed entity.
                    begin = new Integer(begin.intValue() +1);
                }
                catch(Exception e) {
                	String msg = "Failed to create jms-entity '" + fargs[1] 
                		    				      +"' of type '"+ fargs[0] + "'";
                	logger.log(Level.WARNING, msg, e);
                	throw new Exception (msg, e);
                }
            }
        }
        
        // Create the SIBus for WebSphere targets, passing the collected queue names
        
        if (getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was6")
                 || getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was7")        
                 || getAppServerObjectName().getKeyProperty("targetType").equalsIgnoreCase("Was8")) {
            
            logger.log(Level.INFO, "Creating the SIBus for instance '" + instanceName + "' in the application server.");
            
            // Assumes scfTargetDir has at least two parent directories. The rte.py script is taken
            // from a bin directory next to them.
            File scf =  scfTargetDir.getParentFile().getParentFile();
            File target = new File(scf, "bin");
            Object[] args = new Object[3];
            args[0] = RTE_BUS + "-" + instanceName;
            args[1] = new File(target,"rte.py").getAbsolutePath();
            // Drops the trailing comma added after each queue name, e.g. "Q1,Q2," becomes "Q1,Q2".
            // If the manifest defines no queues the buffer is empty, and substring(0, -1) throws
            // StringIndexOutOfBoundsException before the bus is created.
            args[2] = queueNames.toString().substring(0, (queueNames.toString().length()-1));
            mBeanServer.invoke(getAppServerObjectName(), "createSIBus", args, 
                    new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
        }      
	}
	
    /** 
     * Removes the JMS entities and the SIBus as part of the uninstall.    
     * 
     */
    private void cleanupJMSEntities() throws Exception {
       
        try {                
            mBeanServer.invoke(getAppServerObjectName(), "cleanupJMSEntities", null, null);
        } catch(Exception e) {
            String msg = "Failed to remove JMS entities ";
            logger.log(Level.WARNING, msg, e);
            throw new Exception (msg, e);
        }   
        
        // The bus is removed only if JMS entity cleanup succeeded, because that failure is
        // rethrown above. The bus name must match the one created in createJMSEntites.
        File scf =  scfTargetDir.getParentFile().getParentFile();
        File target = new File(scf, "bin");
        Object[] args = new Object[2];
        args[0] = RTE_BUS + "-" + instanceName;
        args[1] = new File(target,"rte.py").getAbsolutePath();
        mBeanServer.invoke(getAppServerObjectName(), "removeSIBus", args, 
                new String[] {"java.lang.String", "java.lang.String"});
        
    }

	
	/**
	 * <p>
	 * Invoked immediately after the server instance is installed.  Sets up
	 * default values for various metrics.
	 * </p>
	 */
	@Override
	public void performDefaultConfig(String version) {
		super.performDefaultConfig(version);
		
		try {
			
            // Get the hostName
            String hostName = E1Agent.getAgent().getHostName();
                       
            // Set the Transaction Context
			ObjectName objName = getMetricObjectName("config", "jas_events");
			
			// Takes the first matching bootstrap data source. If none exists, next() throws
			// NoSuchElementException, which the generic handler below logs.
			ObjectName datasourceName = mBeanServer.queryNames(
					ObjectName.getInstance("jde:metricType=" + "config" 
							+ ",instanceName=" + instanceName 
							+ ",targetType=" + targetType 
							+ ",metricName=jdbj_bootstrap_datasource,*"), null).iterator().next();
			
			String databaseName = mBeanServer.getAttribute(datasourceName, "databaseType").toString();
			
			// set the transaction isolation property based on the database type for the bootstrap data source
			
			if (databaseName.equalsIgnoreCase("O") || databaseName.equalsIgnoreCase("S")){
                
			    // use the serializable isolation level
				mBeanServer.setAttribute(objName, 
						new Attribute("eventtransfertransactionisolation", "serializable"));
			}
			else if (databaseName.equalsIgnoreCase("W") || databaseName.equalsIgnoreCase("I")){
				
                // use the repeatable read isolation level
				mBeanServer.setAttribute(objName, 
						new Attribute("eventtransfertransactionisolation", "repeatable read"));
			}
			
		    ObjectName appName =  getAppServerObjectName();
		    // This local shadows the targetType field, which names this instance's type rather
		    // than the application server's.
		    String targetType = appName.getKeyProperty("targetType");
		    String providerURL = (String) mBeanServer.invoke(appName, "getProviderURL", null, null);
		    String query = "jde:targetType=" + appName.getKeyProperty("targetType") + ",instanceName=" +  appName.getKeyProperty("instanceName");
		    
		    
		    if (targetType.equalsIgnoreCase("Was6") || 
		    		targetType.equalsIgnoreCase("Was7") ||
		    		targetType.equalsIgnoreCase("Was8")) {
		    	
		    	mBeanServer.setAttribute(objName, new Attribute("jndiProviderURL", providerURL));

		    	mBeanServer.setAttribute(objName, new Attribute("initialContextFactory", "com.ibm.websphere.naming.WsnInitialContextFactory"));
		    	
		    	if (targetType.equalsIgnoreCase("Was8")){
		    		
		    		// Processing concurrency is set to 1 only for Was8.
		    		mBeanServer.setAttribute(objName, new Attribute("processingconcurrency", "1"));
		    	}
		    }
		    
		    else if (targetType.startsWith("oas")) {
		    	String opmnPort = mBeanServer.getAttribute(ObjectName.getInstance(query), "opmnPort").toString();
		    	 
		    	// Builds an OPMN ORMI URL from the host, the OPMN port, the server group and the
		    	// EventProcessor application name.
		    	String jndiprovider = "opmn:ormi://"+hostName +":" + opmnPort  
		    	    + ":" + appName.getKeyProperty("J2EEServerGroup") + "/" + this.instanceName + "_" + APP_EVENT_PROCESSOR;
		    	mBeanServer.setAttribute(objName, new Attribute("jndiProviderURL", jndiprovider));
			    	
		    	mBeanServer.setAttribute(objName, new Attribute("initialContextFactory", "com.evermind.server.rmi.RMIInitialContextFactory"));		    	
		    }
		    
		    else if (targetType.startsWith("owl")) {
		    	
        		mBeanServer.setAttribute(objName, new Attribute("jndiProviderURL", providerURL));

		    	mBeanServer.setAttribute(objName, new Attribute("initialContextFactory", "weblogic.jndi.WLInitialContextFactory"));		    	
		    }
		    else {
		    	logger.warning("Unrocognized web server type '"+ targetType + "'");
		    }

		}  catch (AttributeNotFoundException anfe) {
			logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + instanceName, anfe);
		} catch (InstanceNotFoundException infe) {
			logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + instanceName, infe);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + instanceName, e);
		}
			    
	}
	
	/**
	 * Extracts the given component to the installation path, changes the
	 * components installed on this instance to it and re-applies the
	 * password encoding markers afterwards.
	 * 
	 * @param componentName The name of the component to be deployed.
     * @param userName  The name of the JD Edwards EnterpriseOne user that initiated the
     *      component change operation.
	 * @throws Exception if an error occurrs while deploying the given 
	 * 		component
	 */
	@Override
	public void changeComponentWithUserName(String componentName, String userName) 
		    throws Exception {
	    
	    logger.log(Level.FINER, "Extracting component :" + componentName);
	    // Extract the artifacts from the component to the installation path.
	    extractComponent(componentName, installPath, true);	
	    logger.log(Level.INFO, 
	            "Starting the changeComponent process for instance '" + instanceName + "'.");
	    // The component is extracted before the superclass change runs. The password markers are
	    // reapplied after it, as in install().
	    super.changeComponentWithUserName(componentName, userName);
		EncodeDecodePassword();
	}
	
	/**
	 * Writes the same marker string into each credential attribute. A failure partway leaves the
	 * earlier attributes already changed and is only logged.
	 */
	private void EncodeDecodePassword() {
		try {
			
			ObjectName objName = getMetricObjectName("config", "jdbj_bootstrap_session");
			mBeanServer.setAttribute(objName, new Attribute("password", ";;**<ENCODEDECODE>**;;"));
			objName = getMetricObjectName("config", "jdbj_spec_datasource");
            mBeanServer.setAttribute(objName, new Attribute("password", ";;**<ENCODEDECODE>**;;"));
            objName = getMetricObjectName("config", "jas_events");
            mBeanServer.setAttribute(objName, new Attribute("jndiUser", ";;**<ENCODEDECODE>**;;"));
            objName = getMetricObjectName("config", "jas_events");
            mBeanServer.setAttribute(objName, new Attribute("jndiPassword", ";;**<ENCODEDECODE>**;;"));

		} catch (Exception e) {
			logger.log(Level.WARNING, "Failed when configuring metrics for instance " + 
					instanceName, e);
		}
		
	}	
	
	/**
	 * @see E1Target#retrieveInstanceVersion()
	 */
	@Override
	public String retrieveInstanceVersion() {
		return super.retrieveInstanceVersion();
	}
	
	public void setDbInfo(Map dbInfo) {
        this.dbInfo = dbInfo;
    }	

	public Map getDbInfo() {
        return dbInfo;
    }	
}
