package com.brivoza.mgmt.targets.restserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.ObjectName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.XMLDocument;

import org.apache.commons.modeler.util.DomUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Target representation of an instance of the ReSTServer.
 */
public class ReSTServer extends WebServer {

	/** Logging component. */
	private static final Logger logger = Logger.getLogger(ReSTServer.class.getName());

	/** List of all configuration within AIS that can be edited by Server Manager */
	private static final String[] configFiles = {
		"jdelog.properties",
		"rest.ini"
	};

	/** Indicates that the current rest server version supports Jersey 2.x */
	private static final String jersey2xSupportThreshold = "9.2.0.5";

	/**
	 * Passes "restserver" as the target type to the superclass. When the inherited scfTargetDir is
	 * set, it ensures a config subdirectory exists and registers a logs directory; when it is
	 * null, configDir and logDirs are left untouched.
	 */
	public ReSTServer(String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception
	{
		super("restserver", instanceName);

		logger.info("Creating a new instance of '"+ReSTServer.class.getName()+"' with instance name '"
				+instanceName+"' using J2EEServer '"+j2eeServer+"' and software component '"+componentName+"'.");
		this.j2eeServer = j2eeServer;
		this.componentName = componentName;
		this.httpPort = httpPort;
		if (scfTargetDir != null) {

			File file = new File(scfTargetDir, "config");
			if (!file.isDirectory()) {
				// The mkdirs result is not checked, so configDir is set to this path even if
				// creation fails.
				file.mkdirs();
			}
			this.configDir = file.getAbsolutePath();

			// An already set targetLogDir is kept, and the contains check prevents the same
			// directory from being added to logDirs twice.
			if (targetLogDir == null) {
				targetLogDir = scfTargetDir.getAbsolutePath() + File.separatorChar + "logs";
			}
			if (!logDirs.contains(targetLogDir))
				logDirs.add(targetLogDir);

		}
	}

	/**
	 * Installs the application and records the mapping of context roots to web modules.
	 */
	public boolean install() throws Exception {
		logger.fine("Beginning install");
		super.install();
		if (E1AgentUtils.compareTargetType(j2eeServer,"owl_")) {
			mBeanServer.invoke(getAppServerObjectName(), "updateBasicAuthenticationToConfigXml", null, null);
		}

		// Context roots and web-uri values are paired by position, so both lists must be in the
		// same order. For example, roots [a, b] with uris [x.war, y.war] give a→x.war and b→y.war.
		// If the web-uri list is shorter, get throws.
		List<String> contextRootList = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "context-root");
		List<String> warList = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "web-uri");
		int i =0;
		for (String contextRoot: contextRootList){
			this.contextMapping.put(contextRoot, warList.get(i++));
		}

		// The explicit file list makes the sync push both config files without consulting
		// getDirtyFilenames.
		if (E1AgentUtils.compareTargetType(j2eeServer, "was")) {
			this.synchronizeConfiguration(Arrays.asList(configFiles));     
		}
		return true;
	}

	/**
	 * Delegates entirely and returns true unless the superclass throws.
	 */
	public boolean uninstall() throws Exception {
		logger.fine("Beginning uninstall");
		super.uninstall();
		return true;
	}

	public void changeComponentWithUserName(String newComponentName, String userName)
			throws Exception {
		logger.fine("Beginning changeComponentWithUserName: new component name is '"+newComponentName+"'");
		if (E1AgentUtils.compareTargetType(j2eeServer,"owl_")) {
			// On "owl_" servers the instance is stopped before the superclass replaces the
			// component.
			stop(userName);
		}
		super.changeComponentWithUserName(newComponentName, userName);
		if ("restserver".equals(targetType) && E1AgentUtils.compareTargetType(j2eeServer, "was")) {
			List<String> contextRootList = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "context-root");
			List<String> warList = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "web-uri");
			int i =0;
			// Cleared before rebuilding so that mappings from the previous component's ear do not
			// survive the change.
			contextMapping.clear();
			for (String contextRoot: contextRootList){
				this.contextMapping.put(contextRoot, warList.get(i++));
			}

			String message ="Configuring the HTTP port to '"+httpPort+"'.";
			logger.log(Level.FINE,message);
			// Listeners get a deploy-type notification before the port is reconfigured.
			sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",objectName,System.currentTimeMillis(),message));

			// The signature declares a primitive int, so the boxed Integer is unboxed by the MBean
			// server; context is an inherited field.
			mBeanServer.invoke(getAppServerObjectName(), "configureHttpPort", new Object[]{instanceName, new Integer(httpPort), context}, new String[]{"java.lang.String","int","java.lang.String"});
			logger.fine("Finished confiuring HTTP port for instance "+instanceName);

		}
		if (E1AgentUtils.compareTargetType(j2eeServer,"owl_")) {
			mBeanServer.invoke(getAppServerObjectName(), "updateBasicAuthenticationToConfigXml", null, null);
		}
		// Runs for every server type, unlike the "owl_" and "was" branches around it.
		registerAppToWebServer();

		if (E1AgentUtils.compareTargetType(j2eeServer, "was")) {
			this.synchronizeConfiguration(Arrays.asList(configFiles));     
		}
	}

	/**
	 * @return the directory where the final installed application lives in it's readable format.
	 */
	public String getDeployedLocation()
	{
		return getDeployedLocation("JDERestProxy");
	}

	/**
	 * To determine whether configuration synchronization with the application server
	 * is required.
	 */
	public boolean isSynchronizationRequired()
	{
		// Any exception from isConfigDirty is logged at finest level and treated as no
		// synchronization needed.
		try
		{
			boolean configDirty = isConfigDirty();
			logger.finest("Config dirty '"+configDirty+"'");
			if (configDirty)
			{
				return true;
			}
		}
		catch (Exception ex)
		{
			logger.finest("Exception checking for SynchronizationRequired: "+ex.getClass().getSimpleName()+": "+ex.getMessage());
		}
		return false;
	}
	
	public void synchronizeConfiguration() throws Exception {
		if (!isConfigDirty())
			return;
		// A null list makes the three-argument version fetch the dirty names itself and, on
		// success, clear the whole dirty flag.
		synchronizeConfiguration(null, "JDERestProxy");
	}

	public void synchronizeConfiguration(List dirtyFiles) throws Exception {
		synchronizeConfiguration(dirtyFiles, "JDERestProxy");
	}

	public synchronized void synchronizeConfiguration(List dirtyFiles, String appName) throws Exception {
		// j2eeServer must parse as a JMX ObjectName; its targetType key decides the WebSphere
		// branch.
		ObjectName j2eeObj = new ObjectName(j2eeServer);
		String appTargetType = j2eeObj.getKeyProperty("targetType");
		List filesToSync = dirtyFiles != null ? dirtyFiles : getDirtyFilenames();
		appName = appName != null ? appName : "JDERestProxy";

		// Only non-federated WebSphere is handled here; all other cases use the superclass logic.
		if (appTargetType.indexOf("was") != -1 && !determineIsFederatedServer()) {
			// Tracks whether the instance was stopped, so the catch block knows whether it must
			// restart it.
			boolean stopped = false;
			try {
				stop("SMagent");
				stopped = true;
				// Deletes and recreates an empty WEB-INF/classes directory under the tempZip
				// staging path for this app.
				File file = new File(this.getInstallPath()+File.separator+"tempZip"+File.separator+appName+".war"+File.separator+"WEB-INF"+File.separator+"classes");
				if (file.exists()) {
					E1AgentUtils.recursiveDelete(file);
				}
				file.mkdirs();

				// Only the two known config files are considered; other dirty names are ignored in
				// this branch.
				for (int i = 0; i < configFiles.length; i++) {
					if (filesToSync.contains(configFiles[i])) {
						String srcFilename = getConfigDir()+File.separator+configFiles[i];
						String destFilename = appName+".war/WEB-INF/classes/"+configFiles[i];

						File configFile = new File(srcFilename);
						File destConfig = new File(getDeployedLocation(appName)+File.separator+"WEB-INF"+File.separator+"classes",configFiles[i]);
						if (configFile.exists()) {

							// File.delete returns false when the destination does not exist, so a
							// missing deployed copy is not created here; only the warning is
							// logged.
							if (destConfig.delete()) {
								try {
									E1AgentUtils.copyFile(configFile, destConfig);
								} catch (IOException e) {
									logger.log(Level.WARNING, "Unable to copy file '" + configFiles[i] +"' during synchronize config. " , e);
								}
							} else {
								logger.log(Level.WARNING, "Unable to delete file '" + destConfig.getCanonicalPath() +"' during synchronize config. ");
							}
						}

						// Called for each dirty known file, even when the local source is absent.
						// The destination is a forward-slash path relative to the application.
						mBeanServer.invoke(getAppServerObjectName(), "updateApplicationFiles", new Object[]{instanceName,srcFilename,destFilename,"file"}, new String[] {"java.lang.String","java.lang.String","java.lang.String","java.lang.String"});
					}
				}
				start("SMagent");
				stopped = false;
			} catch (Throwable t) {
				String errorMessage = new StringBuilder().append("Could not update remote configuration files for instance ")
						.append(instanceName).append("\n")
						.append("Check the connection to the WebSphere administration server and try again.\n")
						.append("Further information may be available in the Server Manager agent logs.\n")
						.append(t.getMessage()).toString(); 
				logger.warning(errorMessage); 
				if (stopped) {
					try {
						start("SMagent");
					} catch (Exception e) {
						logger.log(Level.WARNING, "Unable to start instance '" + instanceName + "' after synchronize config. ", e);
					}
				}
				throw new Exception(errorMessage);
			}
			// Dirty state changes only after success: a null list clears the whole flag, and an
			// explicit list marks only those files clean.
			if (dirtyFiles == null) {
				this.setConfigDirty(false);
			} else {
				this.setCleanFiles(dirtyFiles);
			}		
		}
		else {
			super.synchronizeConfiguration(dirtyFiles, appName);	
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.webserver.WebServer#retrieveInstanceVersion()
	 */
	public String retrieveInstanceVersion() {
		return super.retrieveInstanceVersion();
	}

	/*
	 * (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.webserver.WebServer#doPreDeploymentConfiguration()
	 */	
	protected void doPreDeploymentConfiguration() throws Exception
	{
		updateJAXRSProviderVersion();
	}

	/*
	 * Updates the JAX-RS provider on WebSphere 9.0.0.0 and later when the AIS version supports Jersey 2.x.
	 */	
	private void updateJAXRSProviderVersion() throws Exception
	{
		// Failure to read the wasVersion attribute is taken to mean the server is not WebSphere,
		// so nothing is done.
		E1AgentUtils.E1ToolsVersion appServerVer = null;

		try {
			appServerVer = new E1AgentUtils.E1ToolsVersion (mBeanServer.getAttribute(ObjectName.getInstance(j2eeServer), "wasVersion").toString());
		}
		catch(Exception e) {
			logger.info("Server is not Websphere");
			return;
		}
		if (appServerVer.compareTo(new E1AgentUtils.E1ToolsVersion("9.0.0.0"))<0)
		{
			return;
		}

		// An exception from the Jersey check propagates to the caller, while a failure of
		// updateJAXRSProvider is only logged.
		if (IsRestServerJersey2Enabled())
		{
			try{
				mBeanServer.invoke(ObjectName.getInstance(j2eeServer), "updateJAXRSProvider", null, null);
			}catch(Throwable t){
				logger.log(Level.WARNING, MessageFormat.format("Failed to update JAXRS provider version.",t));
			}
		}
	}

	/**
	 * Adds prefer-application-packages to the given weblogic.xml file
	 */
	@Override
	protected void updateWeblogicXml(String warFileNamePath){

		E1AgentUtils.E1ToolsVersion appServerVer = null;

		try {
			// Failure to read owlVersion is taken to mean the server is not WebLogic.
			appServerVer = new E1AgentUtils.E1ToolsVersion (mBeanServer.getAttribute(ObjectName.getInstance(j2eeServer), "owlVersion").toString());			
		}
		catch(Exception e) {
			logger.info("Server is not WebLogic");
			return;
		}

		/** WebLogic 12.2.1 and later need no update of weblogic.xml **/
		if (appServerVer.compareTo(new E1AgentUtils.E1ToolsVersion("12.2.1"))>=0)
		{
			return;
		}

		try {

			// All exceptions here, including one from the Jersey check, end in the warning below
			// rather than propagating.
			if (IsRestServerJersey2Enabled())
			{								
				XMLDocument dom = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(warFileNamePath));

				// At least one context-root element is needed; otherwise item(0) is null and the
				// resulting exception is caught below.
				NodeList contextRootTags = dom.getElementsByTagName("context-root");

				Node preferPackages = dom.createElementNS("http://www.bea.com/ns/weblogic/weblogic-web-app", "prefer-application-packages");

				// Each pattern becomes a package-name child of prefer-application-packages, in the
				// order listed.
				for(String packageName : Arrays.asList("javax.ws.rs.*", "org.glassfish.hk2.*", "org.jvnet.hk2.*", "jersey.repackaged.*", "jersey.repackaged.com.google.common.*", "com.fasterxml.jackson.module.jaxb.*", "javax.validation.*")) 
				{
					Element elm = dom.createElementNS("http://www.bea.com/ns/weblogic/weblogic-web-app", "package-name");
					elm.setTextContent(packageName);

					preferPackages.appendChild(elm);
				}

				Node containerDescriptor = dom.createElementNS("http://www.bea.com/ns/weblogic/weblogic-web-app", "container-descriptor");

				containerDescriptor.appendChild(preferPackages);

				// The new container-descriptor is placed right after the first context-root
				// element, under the same parent.
				contextRootTags.item(0).getParentNode().insertBefore(containerDescriptor, contextRootTags.item(0).getNextSibling());

				// The file is written twice: first by the Oracle DOM print, then re-read with
				// DomUtil and rewritten with indentation by a Transformer.
				OutputStream out = new FileOutputStream(warFileNamePath);

				dom.print( out );

				out.close();

				Transformer t = TransformerFactory.newInstance().newTransformer();

				DOMSource domS = new DOMSource(DomUtil.readXml(new FileInputStream(warFileNamePath)));

				t.setOutputProperty(OutputKeys.INDENT, "yes");

				t.transform(domS, new StreamResult(new File (warFileNamePath)));

				logger.info("Successfully updated Weblogic.xml for Weblogic:"+appServerVer +" and AIS:"+retrieveInstanceVersion());
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Unable to update weblogic.xml file ", e);
		}
	}

	/**
	 * Checks whether current version of rest server supports jersey 2.x for application development
	 * @return if true, current AIS supports Jersey 2.x for application development
	 * @throws Exception - mainly if version is null 
	 */
	public boolean IsRestServerJersey2Enabled() throws Exception
	{
		try {

			// The AIS version comes from the inherited lookup; a null value is converted to an
			// exception before any comparison.
			String aiscomponentVersion = retrieveInstanceVersion();

			if (null == aiscomponentVersion) throw new Exception ("Component version is null ");

			E1AgentUtils.E1ToolsVersion aisVersion = new E1AgentUtils.E1ToolsVersion(aiscomponentVersion);

			if (aisVersion.compareTo(new E1AgentUtils.E1ToolsVersion(jersey2xSupportThreshold))<0)
				return false;
			
			logger.info("Jersey 2.x supported version");

			return true;

		} catch (Exception ex) {
			// Every failure, including the null-version case, is rethrown as one Exception
			// carrying the original text.
			throw new Exception("Failed to check if current version of AIS supports Jsersey 2.x or not. " + ex.toString());
		}		
	}

	/*
	 *  (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.webserver.WebServer#setClassLoaderMode(java.lang.String)
	 */
	public String setClassLoaderMode(String classLoaderMode) throws Exception {

		// The argument is ignored: PARENT_LAST is returned when Jersey 2.x is supported,
		// PARENT_FIRST otherwise, and check errors propagate.
		if (IsRestServerJersey2Enabled())
			return "PARENT_LAST";
		else
			return "PARENT_FIRST";
	}
}
