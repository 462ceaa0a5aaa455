/*
 * Models an Oracle WebLogic 12.1/12.2 installation as a managed bean and keeps a live set of its
 * domains. The constructor checks the install directory and its files and reads the version, then
 * records the jar paths the parent class uses. Once registration succeeds, a JMX timer sends a
 * discovery notification every 60 seconds, and handleNotification runs discover() on each one.
 * discover() reads domain locations from domain-registry.xml and merges node manager domain lists.
 * It then adds, refreshes or unregisters OWLDomain components in owlDomains, while preDeregister
 * stops the timer and unregisters every domain still held.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.management.MBeanRegistration;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.timer.Timer;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLNodeList;

public class OWL1212 extends OWLServer implements MBeanRegistration, NotificationListener
{

	private static final Logger logger = Logger.getLogger(OWL1212.class.getName());
	/**
	 * Pattern.matches must match the whole version string; for example "12.2.1.3.0" matches ("12."
	 * then "2" then "." then the rest by ".*"), "12.1.3" matches, and "14.1.1" does not.
	 */
	private static final String versionRegex = "12\\.[1,2]\\..*(\\..$)?";

	// Oracle WebLogic domain-registry location
	protected File domainRegistry = null;

	/**
	 * The timer's notification type is this value plus ".discover", and handleNotification
	 * compares against the same concatenation, so both places must stay in step.
	 */
	protected final String timerNotification = OWL1212.class.getName() + ".timer";
	
	/**
	 * Lets the XPath in discover() use the prefix "x" for the domain-registry namespace; any other
	 * prefix resolves to null.
	 */
	static final NSResolver domRegResolver = new NSResolver() {
		@Override
		public String resolveNamespacePrefix(final String prefix){
			if ("x".equals(prefix)){
				return "http://xmlns.oracle.com/weblogic/domain-registry";
			} else {
				return null;
			}
		}
	};

	/**
	 * Maps prefix "x" to the node manager properties namespace for the nodeManagerHome lookup in
	 * discover().
	 */
	static final NSResolver nmPropResolver = new NSResolver() {
		@Override
		public String resolveNamespacePrefix(final String prefix){
			if ("x".equals(prefix)){
				return "http://xmlns.oracle.com/cie/nodemanager/properties";
			} else {
				return null;
			}
		}
	};
	

	/**
	 * Fails with an exception at the first missing piece: install directory, domain-registry.xml,
	 * file ownership, version, wljmxclient.jar or weblogic.jar; the CIE wizard jar is the only
	 * lookup that merely logs a warning.
	 */
	public OWL1212(final String instanceName, final String installPath, final String adminUser, final String adminPassword) throws Exception {
		super("owl_1212", instanceName, installPath);
		File temp = new File(installPath);
		if (!temp.exists() || !temp.isDirectory()) {
			String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the specified install location '" + installPath + "' does not exist.";
			logger.warning(errMsg);
			throw new Exception("The specified install location '" + installPath + "' does not exist.");
		}
		domainRegistry = new File(temp.getAbsolutePath() + File.separatorChar + "domain-registry.xml");
		if (!domainRegistry.exists()) {
			String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + domainRegistry.getAbsolutePath() + "' does not exist.";
			logger.warning(errMsg);
			throw new Exception(errMsg);
		}
		// The owner check runs only when an owner can be determined; a null owner skips it rather
		// than failing.
		String registryOwner = E1AgentUtils.getFileOwner(domainRegistry);
		String agentOwner = System.getProperty("user.name");
		if (registryOwner != null && !registryOwner.equals(agentOwner)) {
			String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the user running the Server Manager agent does not own the WebLogic installation. The user running the agent is '" + agentOwner + "', the WebLogic file owner is '" + registryOwner + "'";
			logger.warning(errMsg);
			throw new Exception(errMsg);
		}
		wlServerDir  = installPath + File.separatorChar + "wlserver";
		// Fetch the version from wlserver/.product.properties, this should be located in the
		// weblogic server folder.
		String pPath = wlServerDir + File.separatorChar + ".product.properties";
		File pFile =  new File(pPath);
		if(!pFile.exists())
		{
			logger.info("Cannot find '" + pPath + "'. Trying to read version from Registry.xml");
		}
		else
		{
			// If loading fails, p stays empty, getProperty returns null, and the registry.xml
			// fallback below takes over.
			Properties p = new Properties();
			try {
				p.load(new FileInputStream(pFile));
			} catch (IOException ex)  {
				logger.info("Cannot read '" + pPath + "'.");
			}		
			version = p.getProperty("product.version.weblogic.server");
		}
		// Reached either because .product.properties is absent or because it had no
		// product.version.weblogic.server entry.
		if(version == null)
		{
			File registryFile = new File(installPath + File.separatorChar + "inventory" + File.separatorChar + "registry.xml");
			if (registryFile == null || !registryFile.exists()) {
				String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + registryFile.getAbsolutePath() + "' does not exist.";
				logger.warning(errMsg);
				throw new Exception(errMsg);
			}
			registryOwner = E1AgentUtils.getFileOwner(registryFile);
			agentOwner = System.getProperty("user.name");
			if (registryOwner != null && !registryOwner.equals(agentOwner)) {
				String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the user running the Server Manager agent does not own the WebLogic installation. The user running the agent is '" + agentOwner + "', the WebLogic file owner is '" + registryOwner + "'";
				logger.warning(errMsg);
				throw new Exception(errMsg);
			}
			logger.finer("Reading the version from '" + registryFile.getAbsolutePath() + "'.");

			// local-name() matching ignores the XML namespace; the plain "WebLogic Server"
			// distribution is tried first, then "WebLogic Server for FMW".
			Object versionObj = E1AgentUtils.extractXMLValue(registryFile.getAbsolutePath(), 
					"//*[local-name()='distributions']/*[local-name()='distribution'][@name='WebLogic Server']/@version", 
					"java.lang.String",
					null);
			//Try the FMW Version
			if(versionObj == null) 
				versionObj = E1AgentUtils.extractXMLValue(registryFile.getAbsolutePath(), 
						"//*[local-name()='distributions']/*[local-name()='distribution'][@name='WebLogic Server for FMW']/@version", 
						"java.lang.String",
						null);
			version = (String)versionObj;
		}
		if (version == null) {
			logger.warning("Did not find 'WebLogic Server' component. Unable to instantiate instance.'");
			throw new Exception("Did not find 'WebLogic Server' component. Unable to instantiate instance.'");
		}
		// A version outside 12.1/12.2 gives an SCFException with code 10001 instead of a plain
		// Exception, so callers can tell it apart from missing-file errors.
		if(!Pattern.matches(versionRegex, version)) {
			String errMsg = "Unable to create an managed bean for the OWL instance '" + instanceName + "' in '" + installPath + "';  the version '" + version + "' is invalid.";
			logger.log(Level.WARNING, errMsg);
			throw new SCFException(10001, errMsg);
		}
		logger.info("Found Oracle WebLogic Server version '" + version + "'.");
		// The same credentials are stored twice, as the configured values and as the validated
		// ones.
		this.adminUser = adminUser;
		this.adminPassword = adminPassword;
		validAdminUser = adminUser;
		validAdminCredential = adminPassword;
		description = "Oracle WebLogic Server 12c";
		owlJmxClientJar = wlServerDir + File.separatorChar + "server" + File.separatorChar + "lib" + File.separatorChar + "wljmxclient.jar";
		File jmxClientJarFile = new File(owlJmxClientJar);
		if (!jmxClientJarFile.exists()) {
			String errMsg = "Unable to create an managed bean for the OWL instance '" + getInstanceName() + "' in install home '" + getInstallPath() + "';  the wljmxclient.jar could not be found in the location  '" + owlJmxClientJar + "'.";
			logger.log(Level.WARNING, errMsg);
			throw new SCFException(80003, errMsg);
		}
		owlWeblogicJar = wlServerDir + File.separatorChar + "server" + File.separatorChar + "lib" + File.separatorChar + "weblogic.jar";
		wlstWlsClasspathJar = wlServerDir + File.separatorChar + "modules" + File.separatorChar + "features" + File.separatorChar + "wlst.wls.classpath.jar";
		
		// Locate the CIE wizard jar in oracle_common/modules; its file name changes by version.
		File mDir =  new File(installPath + File.separatorChar + "oracle_common" + File.separatorChar + "modules");
		// Accepts regular files whose lower-cased name contains "com.oracle.cie.wizard";
		// directories with that name are skipped.
		File[] wizClassFiles = mDir.listFiles(new FilenameFilter(){
			@Override
			public boolean accept(File dir, String name){
				if(name.toLowerCase().contains("com.oracle.cie.wizard") && !(new File(dir.getAbsolutePath(),name)).isDirectory()){
					return true;
				} else {
					return false;
				}
			}
		});
		// Exactly one match is needed: a missing modules directory (listFiles returns null), no
		// match, or several matches leave wizardWlsClasspathJar unset.
		if(wizClassFiles != null && wizClassFiles.length == 1){
			wizardWlsClasspathJar = wizClassFiles[0].getAbsolutePath();
		} else {
			logger.log(Level.WARNING, "Unable to set wizardWlsClasspathJar.");
		}
		
		File weblogicJarFile = new File(owlWeblogicJar);
		if (!weblogicJarFile.exists()) {
			String errMsg = "Unable to create an managed bean for the OWL instance '" + getInstanceName() + "' in install home '" + getInstallPath() + "';  the weblogic.jar could not be found in the location  '" + owlWeblogicJar + "'.";
			logger.log(Level.WARNING, errMsg);
			throw new SCFException(80003, errMsg);
		}
		agentJar = E1Agent.getAgent().getJdeHome() + File.separatorChar + "lib" + File.separatorChar + "ManagementAgent_JAR.jar";
	}

	@Override
	public void postRegister(Boolean registrationDone) {
		super.postRegister(registrationDone);
		logger.finest("OWL1212: Registration Done: '" + registrationDone.booleanValue() + "'");
		// The Boolean is unboxed here, so registrationDone must not be null.
		if (registrationDone) {
			try {
				timer = new Timer();
				// With false, notifications whose time passed before the timer started are dropped
				// instead of sent late.
				timer.setSendPastNotifications(false);
				Hashtable<String,String> metricDto = new Hashtable<String,String>();
				metricDto.put("instanceName",instanceName);
		        metricDto.put("targetType",targetType);
		        // The timer is registered as a runtime metric keyed by instance name and target
		        // type, and its ObjectName is kept in timerObjectName.
		        timerObjectName = ObjectName.getInstance(Server.getServer()
		                .registerRuntimeMetric(timer, metricDto,
		                    "timer"));
		        // First notification is due now and then repeats every 60000 ms, that is once a
		        // minute.
		        timer.addNotification(timerNotification + ".discover", null, null, new Date(), 60000L);
		        timer.addNotificationListener(this, null, null);
		        // One discovery runs at once, before the timer starts, so domains show up without
		        // waiting for the first tick.
		        discover();
			} catch (Throwable th) {
		        // do nothing
			}
			// start() sits outside the try, so it runs even when an earlier step threw and the
			// exception was swallowed.
			timer.start();
		}		
	}

	@Override
	public void preDeregister() throws Exception
	{
		logger.log(Level.FINE, "pre-deregistering the mbean for webLogic instance '" + instanceName + "'.");
		// Stopping the timer and removing its listener first means no discovery pass runs while
		// the domains below are unregistered.
		if (timer != null)
		{			
			logger.log(Level.FINE, "stopping the discovery timer for webLogic instance '" + instanceName + "'.");
			timer.stop();
			timer.removeNotificationListener(this);
			timer.removeAllNotifications();
			timer = null;
		}
		logger.log(Level.FINE,"unregistering any profiles for the weblogic instance '" + instanceName + "'.");
		for (Object k : owlDomains.keySet())
		{
			// Each OWLDomain's component is unregistered before the parent's own
			// pre-deregistration.
			Server.getServer().unregisterComponent(((OWLDomain)owlDomains.get(k)).getObjectName());
		}
		super.preDeregister();
	}

	@Override
	public void postDeregister() {}
	
	/**
	 * Create new Weblogic Domain
	 */
	@Override
	public void createWeblogicDomain(String template, String domainName, 
			String adminServerName, String adminUserName, String adminPassword) throws Exception {
		// The parent creates the domain; discover() then has to run so the new domain gets an
		// entry in owlDomains before the lookup below.
		super.createWeblogicDomain(template, domainName, adminServerName, adminUserName, adminPassword);
		discover();
		//Kick off the discovery process on the new domain
		OWLDomain owlDomain = (OWLDomain)owlDomains.get(domainName);
		if (null != owlDomain) {
			owlDomain.discover();
			owlDomain.reloadLogFiles();
			// The creation counts as successful only if the new domain's admin server is found
			// running; otherwise an exception is thrown.
			owlDomain.checkIfAdminServerRunning();
			if (owlDomain.isAdminServerRunning()) {
				logger.finer("OWL1212.createWeblogicDomain : Successfully created Weblogic Domain " + domainName + " Weblogic Instance " + template);
			}
			else {
				logger.severe("OWL1212.createWeblogicDomain : The Weblogic Domain Creation for " + domainName + " failed because the Admin Server is Not Running.");
				throw new Exception("OWL1212.createWeblogicDomain : The Weblogic Domain Creation for " + domainName + " failed because the Admin Server is Not Running.");
			}
		}
		else {
			logger.severe("OWL1212.createWeblogicDomain : Failed to create Weblogic Domain " + domainName + " Weblogic Instance " + template + " Check the Server Manager Agent log for errors.");
			throw new Exception("OWL1212.createWeblogicDomain : Failed to create Weblogic Domain " + domainName + " Weblogic Instance " + template + " Check the Server Manager Agent log for errors.");
		}
	}
	
	@Override
	public void discover() {
		// Each node is the location attribute of one domain entry in domain-registry.xml.
		XMLNodeList nodes = E1AgentUtils.extractMultipleXMLNodes(domainRegistry.getAbsolutePath(), "/x:domain-registry/x:domain/@location", domRegResolver);
		// Collects every domain name seen in this pass; the removal loop at the end unregisters
		// any known domain missing from it.
		Map<String, String> domainProperties = new Hashtable<String, String>();
		for (int i=0; i < nodes.getLength(); i++) {
		   String locationText = nodes.item(i).getTextContent();
		   File temp = new File(locationText + File.separatorChar + "nodemanager" + File.separatorChar + "nodemanager.domains");
		   // The shared nodemanager.domains under oracle_common is checked for every domain
		   // location, next to the per-domain file.
		   File commonNMFile = new File(owlHome + File.separatorChar + "oracle_common" + File.separatorChar + "common" + File.separatorChar + "nodemanager" + File.separatorChar + "nodemanager.domains");
		   boolean bDomainNMFileError = false;
		   boolean bCommonNMFileError = false;
		   if (temp == null || !temp.exists()) {
			   bDomainNMFileError = true;
		   }
		   if (commonNMFile == null || !commonNMFile.exists()) {
			   bCommonNMFileError = true;
		   }		   
		   
		   //Continue only if at least one of the files is found
		   if ((!bDomainNMFileError) || (!bCommonNMFileError)) {
		   
			   //Load both common and domain version of nodemanager.domains properties if exists, do not throw an exception if file does not exist
			   Properties fromcp = new Properties();
			   // Loaded first into its own Properties; a read failure leaves fromcp empty.
			   try {
				   fromcp.load(new FileInputStream(commonNMFile));
			   }
			   catch (IOException ex) {
				   logger.finer("Cannot read '" + temp.getAbsolutePath() + "'.");
			   }
			   Properties p = new Properties();
			   try {
				   if (!bDomainNMFileError){
					   p.load(new FileInputStream(temp));
				   }
				   // putAll runs after the domain file is loaded, so common entries overwrite
				   // domain entries with the same key; for example, domain file {A, B} and common
				   // file {B, C} give names A, B, C with B taken from the common file.
				   p.putAll(fromcp);
			   }
			   catch (IOException ex)  {
				   logger.info("Cannot read '" + temp.getAbsolutePath() + "'.");
			   }		
			   
			   Enumeration<?> e = p.propertyNames();
			   while (e.hasMoreElements()) {
				  
				   String domainName = (String)e.nextElement();
				   logger.finer("Loading Domain '" + domainName + "'.");
				   // The name comparison ignores case, so any spelling of DefaultDomain is
				   // skipped.
				   if (domainName.equalsIgnoreCase("DefaultDomain")) {//Don't include the Default domain when modeling the servers.
					   continue;
				   }
			
				   //The following code is to discover the location of the Domains file
				   //First fetch the nodeManagerHome from nodemanager-properties.xml
				   String portStr = "";
				   String nmProperties = "";
				   String nmPropertiesStr = "";
				   File nodeManagerPropertiesFile = null;
				   // With a per-domain nodemanager.domains, the node manager home comes from
				   // init-info/nodemanager-properties.xml; otherwise the shared
				   // oracle_common/common/nodemanager directory is used.
				   if (!bDomainNMFileError) {
					   File npFile = new File(locationText + File.separatorChar + "init-info" + File.separatorChar + "nodemanager-properties.xml");
					   if (npFile == null || !npFile.exists()) {
						   String errMsg = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + npFile.getAbsolutePath() + "' does not exist.";
						   logger.warning(errMsg);
						   try {
							   throw new Exception(errMsg);
						   }
						   catch (Exception e2) {
							   //do nothing
						   }
					   }
					   Object nodeManagerHomeObj = E1AgentUtils.extractXMLValue(npFile.getAbsolutePath(), "/x:NMProperties/x:nodeManagerHome", "java.lang.String", nmPropResolver);
					   nmPropertiesStr = (String)nodeManagerHomeObj;
					   nmProperties = nmPropertiesStr + File.separatorChar + "nodemanager.properties";
				   }
				   else {
					   nmPropertiesStr = owlHome + File.separatorChar + "oracle_common" + File.separatorChar + "common" + File.separatorChar + "nodemanager";
					   nmProperties = nmPropertiesStr + File.separatorChar + "nodemanager.properties";
				   }
		
				   //The following code is to discover the Domains file
				   nodeManagerPropertiesFile = new File(nmProperties);
				   // A missing file only logs a warning; the load below then throws an
				   // IOException, owlProperties stays empty, and DomainsFileEnabled is null, so
				   // the domain is reported as disabled.
				   if (nodeManagerPropertiesFile == null || !nodeManagerPropertiesFile.exists()) {
					   String errMsg = "Unable to instantiate the Oracle WebLogic instance:  Cannot find '" +  nmProperties + "'.<br><br>You must have started the WebLogic nodemanager at least once to create this file."
																						   + "<br><br>Try starting the WebLogic node manager and then restarting the Server Manager agent.";
					   logger.warning(errMsg);
					   try {
						   throw new Exception(errMsg);
					   }
					   catch (Exception e2) {
						   logger.info("Unable to read Node manager properties file, check that nodemanager.properties files exist in : '" +  nmProperties + "'.");
					   }
				   }
				   logger.finer("Loading properties from " + nodeManagerPropertiesFile.getAbsolutePath());
				   Properties owlProperties = new Properties();
				   try {
					  owlProperties.load(new FileInputStream(nodeManagerPropertiesFile));
				   }
				   catch (IOException ex)  {
					  logger.info("Unable to read Node manager properties file, check that nodemanager.properties files exist in : '" +  nmProperties + "'.");
				   }
				   // Only the value "true", compared without case, enables the domains file;
				   // absent or any other value disables it.
				   String DomainsFileEnabled = owlProperties.getProperty("DomainsFileEnabled");
				   boolean wlEnabled = false;
				   if ((DomainsFileEnabled != null) && (DomainsFileEnabled.equalsIgnoreCase("true"))) {
					   wlEnabled = true;
				   }
				   String wlDomainsFile = "";
				   String jvmSunHomeFromProps = owlProperties.getProperty("JavaHome");
				   // javaHomeSun is overwritten for every domain name processed, so after the loop
				   // it holds the last JavaHome read.
				   javaHomeSun = jvmSunHomeFromProps;
				   if(System.getProperty("os.name").toLowerCase().indexOf("linux") != -1)
				   {
					   updateJavaSecurityFile(javaHomeSun);
				   }
		
				   if (wlEnabled) {
					   wlDomainsFile = owlProperties.getProperty("DomainsFile");
				   }
				   boolean bSecureListener = false;
				   if (owlProperties.getProperty("SecureListener") != null) {
					   if (owlProperties.getProperty("SecureListener").equalsIgnoreCase("true")) {
						bSecureListener = true;
					}
				   }
				   int nmPort = 0;;
				   try {
					   // A missing ListenPort defaults to "", which fails parseInt, so nmPort
					   // stays 0.
					   nmPort = Integer.parseInt(owlProperties.getProperty("ListenPort", "").trim());
				   } catch (NumberFormatException nfe) {
					   logger.info("Invalid ListenPort in nodemanager.properties - cannot set owlPort.");
				   }
		
				   if (wlEnabled) {
					   try {
						   File domainsFile = new File(wlDomainsFile);
						   Properties domP = new Properties();
						   // The domains file is read again for each domain name.
						   domP.load(new FileInputStream(domainsFile));
						   // Hashtable rejects null values, so a name missing from the domains
						   // file throws here; the outer catch logs it, the name is never
						   // recorded, and the removal loop unregisters it.
						   domainProperties.put(domainName, domP.getProperty(domainName));
						   // New domains are configured and registered before being stored, so a
						   // registration failure leaves no entry and the next pass tries again.
						   if (!owlDomains.containsKey(domainName)) {
							   try {
									OWLDomain owld = new OWLDomain(this, domainName, domP.getProperty(domainName));
									owld.setNmHome(nmPropertiesStr);
									owld.setJavaHome(jvmSunHomeFromProps);
									owld.setOwlDomainsFile(wlDomainsFile);
									owld.setOwlNmSecureListener(bSecureListener);
									owld.setOwlNmPort(nmPort);
									Server.getServer().getRegistry().registerComponent(owld,new ObjectName("jde:type=metric_name,*"),metricName);
									owlDomains.put(domainName, owld);
							   }
							   catch (Throwable th) {
									logger.log(Level.WARNING, "Error registering WebLogic domain '" + domainName + "'.");
									continue;
							   }
						   }
						   else {
							   // Domains already known are not recreated; their own discover()
							   // refreshes them.
							   OWLDomain owld2 = (OWLDomain)owlDomains.get(domainName);
							   owld2.discover();
						   }
					   }
					   catch (Throwable th) {
						   logger.log(Level.WARNING, "Error putting '" + domainName + "' into WebLogic domain list.");
						   continue;
					   }
				   }
				   else {
					   logger.info("Domains file is disabled in nodemanager.properties.");
				   }
			   }
		   }
		   else {
			   if (bDomainNMFileError) {
				   logger.finer("Cannot read '" + temp.getAbsolutePath() + "'.");
			   }
			   else {
				   logger.finer("Cannot read '" + commonNMFile.getAbsolutePath() + "'.");
			   }
		   }
		}
		//unregister any domains that either no longer exist, or are disabled
		for (Enumeration enumer = ((Hashtable)owlDomains).keys(); enumer.hasMoreElements();) {
			
			String domainName = (String)enumer.nextElement();
			if (!domainProperties.containsKey(domainName)) {
				OWLDomain owld = (OWLDomain)owlDomains.remove(domainName);
				Server.getServer().unregisterComponent(owld.getObjectName());
			}
		}
	}

	@Override
	public void handleNotification(Notification notification, Object handback) {
		// Any other notification type from the timer is ignored.
		if ((timerNotification + ".discover").equals(notification.getType())) {
			discover();
	    }
	}
}
