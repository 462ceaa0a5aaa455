package com.brivoza.mgmt.targets.was;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.log.ServerLogFile;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;
import javax.naming.OperationNotSupportedException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WAS6 is the class that models WebSphere Application Server version 6.x.  The 
 * objects associated with this class perform the discovery and 
 * manipulation of WAS managed components.  
 */
public class WAS6 extends ManagedTarget implements MBeanRegistration {

   private Class adminClientClass = null;
   private Class adminClientFactoryClass = null;
   private Class connectorExceptionClass = null;
   private ClassLoader wasClassLoader = null;

   private String APPDEPL_APP_NAME = null;
   private String APPDEPL_MODULE_TO_SERVER = null;

   private String wasHome = null;

   private Map profileMap = new Hashtable();

   private String version = null;

   private String wasUser = null;
   private String wasPassword = null;

   private static Logger logger = Logger.getLogger(WAS6.class.getName());

   /**
    * Constructor for the WAS6 class. If the last two args (wasUser and 
    * wasPassword) are null, then the admin client will assume that no 
    * security is enabled.
    * 
    * @param instanceName the name of the websphere instance
    * @param wasHome is the path to the home directory of the websphere 
    *        instance.
    * @throws Exception when the creation of the instance fails.
    */
   public WAS6(String instanceName, String wasHome) throws Exception {
      this(instanceName, wasHome, null, null);
   }

   /**
    * Constructor for the WAS6 class. If the last two args (wasUser and 
    * wasPassword) are null, then the admin client will assume that no 
    * security is enabled.
    * 
    * @param instanceName the name of the websphere instance
    * @param wasHome is the path to the home directory of the websphere 
    *        instance.
    * @param wasUser the user account used to establish the connection to WAS6.
    *        May be null.
    * @param wasPassword the valid password for the wasUser.  May be null.
    * @throws Exception when the creation of the instance fails.
    */
   public WAS6(String instanceName, String wasHome, String wasUser, String wasPassword) throws Exception {

      // The target type "was6" is the value used in the ObjectNames of profiles and web servers
      // through targetType.
      super("was6", instanceName);
      this.wasUser = wasUser;
      this.wasPassword = wasPassword;

      File whl = new File(wasHome);
      // A missing or non-directory home fails construction. A home whose JARs cannot be loaded
      // does not fail construction; it only leaves the class fields null.
      if (whl.exists() && whl.isDirectory()) {
         this.wasHome = wasHome;
         logger.log(Level.INFO, "Instantiating a new WAS6 instance using wasHome '" + wasHome + "'.");

         // The product description and version are read from properties/version/WAS.product under
         // the WAS home. A parse failure here propagates out of the constructor.
         XMLDocument xd = E1AgentUtils.parseXmlDocumentUsingDOMParser(wasHome + File.separatorChar + "properties"
               + File.separatorChar + "version" + File.separatorChar + "WAS.product");

         this.description = xd.getDocumentElement().getAttribute("name");
         this.version =
               E1AgentUtils.getNodeContent((Element) xd
                     .selectSingleNode("/product/version"));

         ArrayList al = new ArrayList();
         // Each JAR path is relative to the WAS home. A JAR that does not exist is only noticed
         // when a class cannot be found during the loads below.
         for (int i = 0; i < websphereJars.length; i++) {
            al.add(new File(wasHome + File.separatorChar + websphereJars[i]).toURL());
         }
         // If the platform is not os400, load the ibmjce etc. platform specific jars.
         if (!"os400".equals(E1Agent.getAgent().getPlatform())) {
            for (int i = 0; i < nonOS400WebsphereJars.length; i++) {
               al.add(new File(wasHome + File.separatorChar + nonOS400WebsphereJars[i]).toURL());
            }
         }

         ClassLoader currentContextLoader = Thread.currentThread().getContextClassLoader();
         try {
            // The loader is created with the default parent, so classes also present in the agent,
            // such as javax.management, resolve to the agent's copies first. That keeps ObjectName
            // and the other JMX types shared between both sides.
            wasClassLoader =
                  new URLClassLoader((URL[]) al.toArray(new URL[al.size()]));
            // The loader is set as the context class loader while the WebSphere classes are
            // loaded. The finally block restores the caller's loader.
            Thread.currentThread().setContextClassLoader(wasClassLoader);
            adminClientClass = wasClassLoader.loadClass("com.ibm.websphere.management.AdminClient");
            Method m[] = adminClientClass.getMethods();
            if (m != null) {
               for (int i = 0; i < m.length; i++) {
                  // If several queryNames overloads exist, the last one returned by getMethods
                  // wins. invoke later passes exactly an ObjectName and a QueryExp.
                  if ("queryNames".equals(m[i].getName())) {
                     queryNamesMethod = m[i];
                  }
                  StringBuffer fullMethodSignature = new StringBuffer();
                  fullMethodSignature.append("AdminClient contains method '" + m[i].getName() + "(");
                  Class pClasses[] = m[i].getParameterTypes();
                  if (pClasses != null) {
                     for (int j = 0; j < pClasses.length; j++) {
                        fullMethodSignature.append(pClasses[j].getName()).append(", ");
                     }
                  }
                  fullMethodSignature.append(")");
                  logger.log(Level.FINER, fullMethodSignature.toString());
               }

            }

            adminClientFactoryClass =
                  wasClassLoader.loadClass("com.ibm.websphere.management.AdminClientFactory");

            connectorExceptionClass =
                  wasClassLoader.loadClass("com.ibm.websphere.management.exception.ConnectorException");

            // The AppConstants key strings are read at runtime so that they match whatever
            // WebSphere version is installed.
            Class ss = wasClassLoader.loadClass("com.ibm.websphere.management.application.AppConstants");
            APPDEPL_APP_NAME = ss.getField("APPDEPL_APPNAME").get(null).toString();
            APPDEPL_MODULE_TO_SERVER = ss.getField("APPDEPL_MODULE_TO_SERVER").get(null).toString();

            logger.log(Level.FINER, "Successfully loaded the WAS 6 JARs for wasHome '" + wasHome + "'.");
         } catch (Throwable t) {
            logger.log(Level.WARNING, "Failed to instantiate a new WAS 6 instance due to a URL class loading problem.  The WAS6 instance will not be manageable.", t);
         } finally {
            Thread.currentThread().setContextClassLoader(currentContextLoader);
         }
      } else {
         String message = "The specified wasHome '" + wasHome + "' is not a valid directory.";
         logger.log(
               Level.WARNING,
               message);
         throw new Exception(message);
      }
   }

   /**
    * Method getScriptExtension determines the script extension to use.
    * 
    * @return String
    */
   private String getScriptExtension() {
      // Windows is detected by a case-insensitive "windows" substring in os.name. Everything else
      // gets .sh.
      if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
         return ".bat";
      }
      return ".sh";
   }

   public void start(String verb) {
   }

   public void stop(String verb) {

   }

   public void performDefaultConfig(String verb) {
   }

   public boolean install() {

      return false;
   }

   public boolean uninstall() {
      return false;
   }

   /**
    * Method reloadLogFiles.
    */
   public void reloadLogFiles() {
      // Now, update all the profile log files.
      Iterator i = profileMap.keySet().iterator();
      while (i.hasNext()) {
         ((WASProfile) profileMap.get(i.next())).reloadLogFiles();
      }
   }

   /**
    * Method discover reads the wasHome/properties/profileRegistry.xml file to
    * determine what profiles are contained within.  
    */
   public void discover() {
      logger.log(Level.FINE, "Performing discovery for the WAS home '" + wasHome + "'.");
      try {
         XMLDocument root = null;
         File profileReg = null;
         // On os400 the profile registry sits at a fixed system path instead of under the WAS
         // home.
         if (!"os400".equals(E1Agent.getAgent().getPlatform())) {
            profileReg = new File(wasHome + File.separatorChar + "properties" + File.separatorChar + "profileRegistry.xml");
         } else {
            profileReg = new File("/QIBM/UserData/WebSphere/AppServer/V6/ND/profileRegistry/profileregistry.xml");
         }
         root = E1AgentUtils.parseXmlDocumentUsingDOMParser(profileReg);

         NodeList profileResults = root.selectNodes("/profiles/profile");

         Map discoveredProfiles = new Hashtable();
         for (int i = 0; i < profileResults.getLength(); i++) {
            XMLElement pe = (XMLElement) profileResults.item(i);
            String pName = pe.getAttribute("name");
            // Profiles without a name attribute are skipped, because the name is the map key.
            if (pName != null && pName.length() != 0) {
               try {
                  discoveredProfiles.put(pName, pe);
               } catch (Throwable t) {
                  logger.log(Level.WARNING, "Failed to register the websphere profile '" + pName + "'.");
               }
            }
         }

         // Iterate through discovered profile and compare with already known profiles.  If the profile
         // is known, tell it to do a discover, if not known, then register the profile.
         Iterator keys = discoveredProfiles.keySet().iterator();
         while (keys.hasNext()) {
            Object key = keys.next();
            if (!profileMap.containsKey(key)) {
               // Create the new profile
               XMLElement pe = (XMLElement) discoveredProfiles.get(key);
               String path = pe.getAttribute("path");
               String isDefault = pe.getAttribute("isDefault");
               String template = pe.getAttribute("template");
               WASProfile newProfile =
                     new WASProfile(
                           this,
                           key.toString(),
                           path,
                           isDefault,
                           (template.endsWith("dmgr") ? "dmgr" : "default"));
               // register the new profile
               Server.getServer().getRegistry().registerComponent(
                     newProfile,
                     new ObjectName(
                           "jde:type=was6_profile,*"), "was6_profile");
               profileMap.put(key, newProfile);
            } else {
               WASProfile discoveredProfile = (WASProfile) profileMap.get(key);
               discoveredProfile.discover();
            }
         }

         // If one of the profile in the profileMap is not in the discovered profiles list
         // then unregister it.
         Iterator i = profileMap.keySet().iterator();
         while (i.hasNext()) {
            Object key = i.next();
            if (!discoveredProfiles.containsKey(key)) {
               WASProfile profile = (WASProfile) profileMap.get(key);
               Server.getServer().unregisterComponent(profile.getObjectName());
            }
         }
      } catch (Throwable t) {
         // Any discovery failure, including an unreadable registry, is logged and leaves the known
         // profiles as they were.
         logger.log(Level.WARNING, "Caught an unhandled exception while discovering WAS components in '" + wasHome + "'.", t);
      }
   }

   /**
    * Discovery runs only once registration has succeeded, because the profiles need the registry
    * to register themselves.
    */
   public void postRegister(java.lang.Boolean succeeded) {
      super.postRegister(succeeded);
      if (succeeded.booleanValue()) {
         discover();
      }
   }

   /**
    * The profiles are unregistered before this target, so none are left pointing at a deregistered
    * parent.
    */
   public void preDeregister() throws Exception {
      // Unregister all the profiles of this instance.
      Iterator i = profileMap.keySet().iterator();
      while (i.hasNext()) {
         Server.getServer().unregisterComponent(((WASProfile) profileMap.get(
               i.next())).getObjectName());
      }
      super.preDeregister();
   }

   /**
    * Method setWasHome.
    * 
    * @param wasHome The wasHome to set.
    */
   public void setWasHome(String wasHome) {
      this.wasHome = wasHome;
   }

   /**
    * Method getWasHome.
    * @return Returns the wasHome.
    */
   public String getWasHome() {
      return wasHome;
   }

   /**
    * Method setVersion.
    * @param version
    */
   public void setVersion(String version) {
      this.version = version;

   }

   /**
    * Method getVersion.
    * @return String
    */
   public String getVersion() {
      return version;
   }

   /**
    * Method getWasUser.
    * @return Returns the wasUser.
    */
   public String getWasUser() {
      return wasUser;
   }

   /**
    * Method getWasPassword.
    * @return Returns the wasPassword.
    */
   public String getWasPassword() {
      return wasPassword;
   }

   
   /**
    * WAS6.WASProfile class models a profile defined for an instance of WAS6.
    */
   public class WASProfile implements MBeanRegistration {

      private WAS6 wasInstance = null;

      private String profileName = null;
      private String profilePath = null;
      private String isDefault = null;
      private String profileType = null;

      private final String connectorType = "SOAP";
      private ObjectName objectName = null;

      private Map wasJ2EEServers = new Hashtable();
      private Map wasJ2EEServerActuals = new Hashtable();
      private Set nodesInProfile = new TreeSet();

      /*
       * Constructor method for the Profile class.
       */
      public WASProfile(
            WAS6 wasInstance,
            String profileName,
            String profilePath,
            String isDefault,
            String profileType)
            throws IOException {

         logger.log(
               Level.FINE,
               "Creating the management object for websphere instance '"
                     + instanceName
                     + "', profile '"
                     + profileName
                     + "' in path '"
                     + profilePath
                     + "' of type '"
                     + profileType
                     + "'.");

         this.wasInstance = wasInstance;
         this.profileName = profileName;
         this.profilePath = profilePath;
         this.isDefault = isDefault;
         this.profileType = profileType;
      }

      /**
       * Method getApplicationServers returns an array of strings representing 
       * the application servers found within this profile, as "node/server".
       * 
       * @return String[] of application servers, as "node/server"
       */
      public String[] getApplicationServers() {
         return (String[]) wasJ2EEServers.keySet().toArray(new String[0]);
      }

      /**
       * Method getAdminServer returns the WASJ2EEServer instance that is 
       * the admin server for this profile.  Null will be returned only if 
       * admin server is not found within the discovered wasJ2EEServers map.
       * 
       * @return WASJ2EEServer.
       */
      public WASJ2EEServer getAdminServer() {
         // The admin server is "dmgr" for deployment manager profiles and "server1" otherwise, on
         // whichever node holds it. The result is null when that name has not been discovered.
         String adminKeyEnd = "/" + (("dmgr".equals(getProfileType())) ? "dmgr" : "server1");
         Iterator i = wasJ2EEServers.keySet().iterator();
         while (i.hasNext()) {
            String key = (String) i.next();
            if (key.endsWith(adminKeyEnd)) {
               return (WASJ2EEServer) wasJ2EEServerActuals.get(wasJ2EEServers.get(key));
            }
         }
         return null;
      }

      /**
       * Method getConfigServiceObjectName returns the ObjectName used to
       * perform configuration for the server and persist changes made. This 
       * mbean can be located in the administrative application, dmgr, or
       * server.  They may be located by finding the object that has the 
       * following WS type:
       * 
       * type=ConfigService,name=ConfigService,mbeanIdentifier=ConfigService,cell= 
       * node= 
       * 
       * @return the ObjectName found for the domain manager.
       */
      public ObjectName getConfigServiceObjectName(WASJ2EEServer whichByTheseServer) throws Exception {
         // The admin server is started when it is not running, but the start is not awaited.
         // connect fails until the server is up.
         if (whichByTheseServer.getState() != 1) {
            whichByTheseServer.start();
         }
         whichByTheseServer.connect();

         Set s =
               whichByTheseServer.queryNames(
                     ObjectName.getInstance(
                           "WebSphere:type=ConfigService,*"),
                     null);
         // Only the first ConfigService found is used. An empty result throws
         // NoSuchElementException.
         return (ObjectName) s.iterator().next();
      }

      
      /**
       * Method createServer creates a new WAS6 server in the indicated node 
       * of this websphere profile.  
       * 
       * @param nodeName is the name of the node to which the server will be added.
       * @param serverName is the name to assign to the server.
       */
      public void createServer(
            String nodeName,
            String serverName)
            throws Exception {

         logger.log(
               Level.INFO,
               "Creating a WebSphere J2EEServer '"
                     + serverName
                     + "' in node '"
                     + nodeName
                     + "'.");

         Exception e = null;
         ClassLoader currentThread = Thread.currentThread().getContextClassLoader();

         Object session = null;
         ObjectName configService = null;
         WASJ2EEServer whichServer = null;

         // First, if the node does not exist cant be found, then throw an exception
         if (!nodesInProfile.contains(nodeName)) {
            // Log the exception message...
            String errorMessage =
                  "Unable to create the J2EE server'"
                        + serverName
                        + "' in node '"
                        + nodeName
                        + "' in profile '"
                        + profileName
                        + "' for WebSphere instance '"
                        + instanceName
                        + "';  the specified node was not found within the profile.";
            logger.log(
                  Level.WARNING,
                  errorMessage);
            throw new Exception(errorMessage);
         }

         try {
            // Set the current thread to use the WAS class loader
            Thread.currentThread().setContextClassLoader(wasClassLoader);

            whichServer = getAdminServer();
            configService = getConfigServiceObjectName(whichServer);
            // Get the session object that identifies my current configuration session
            logger.log(Level.FINE, "Creating a WebSphere session.");
            session =
                  wasClassLoader.loadClass(
                        "com.ibm.websphere.management.Session").newInstance();

            // Resolvin the specified node in which the new server will be created...
            logger.log(Level.FINE, "Resolving the specified node '" + nodeName + "'.");
            ObjectName[] rootID =
                  (ObjectName[]) whichServer.invoke(
                        configService,
                        "resolve",
                        new Object[] { session,
                              "Node=" + nodeName },
                        new String[] {
                              "com.ibm.websphere.management.Session",
                              "java.lang.String"});

            // An unresolved node discards the session before throwing, so no configuration
            // workspace is left open. The outer catch then wraps the exception.
            if (rootID == null || rootID.length == 0) {
               String msg =
                     "The specified  node '"
                           + nodeName
                           + "' could not be resolved;  verify the snode name is correct.";
               logger.log(Level.WARNING, msg);
               
               logger.log(Level.FINE, "Freeing the WebSphere configuration session.");

               whichServer.invoke(
                     configService,
                     "discard",
                     new Object[] { session },
                     new String[] { "com.ibm.websphere.management.Session" });

               throw new Exception(msg);
            }

            // Only the first resolved node is used as the parent of the new server.
            logger.log(Level.FINE, "Node '" + nodeName + "' resolves to '" + rootID[0] + "'.");

            // Build the attributes for the server object.
            AttributeList attrs = new AttributeList();
            attrs.add(new Attribute("name", serverName));

            logger.log(Level.FINE, "Creating the configuration data for the new J2EE server.");
            ObjectName newServerName = (ObjectName) whichServer.invoke(
                  configService,
                  "createConfigData",
                  new Object[] { 
                        session,
                        rootID[0],
                        "Server",
                        "Server",
                        attrs },
                  new String[] { 
                        "com.ibm.websphere.management.Session",
                        "javax.management.ObjectName",
                        "java.lang.String",
                        "java.lang.String",
                        "javax.management.AttributeList"});

            // Create the classloader ObjectName
            Class configServiceHelperClass = wasClassLoader.loadClass("com.ibm.websphere.management.configservice.ConfigServiceHelper");
            Class configDataIdClass = wasClassLoader.loadClass("com.ibm.websphere.management.configservice.ConfigDataId");
            configServiceHelperClass.getMethods(); 
            // A ConfigServiceHelper pattern with a null id and type "Classloader" matches any
            // Classloader config object.
            ObjectName classLoaderObject = (ObjectName) configServiceHelperClass.getMethod("createObjectName",
	                          new Class[] { configDataIdClass, String.class, String.class }).invoke(null, new Object[] { null, "Classloader", null });

            whichServer.invoke(
                  configService,
                  "queryConfigObjects",
                  new Object[] { 
                        session,
                        null,
                        classLoaderObject,
                        null },
                  new String[]{
                        "com.ibm.websphere.management.Session",
                        "javax.management.ObjectName", 
                        "javax.management.ObjectName",
                        "javax.management.QueryExp"});

            AttributeList classLoaderAttributes = new AttributeList();
            // PARENT_LAST is prepared for the new server's class loader. Failures while applying
            // it are ignored so that the server is still saved.
            classLoaderAttributes.add(new Attribute("mode", "PARENT_LAST"));
            try {
               whichServer.invoke(
                     configService,
                     "setAttribute",
                     new Object[] {
                           session,
                           newServerName,
                           "Classloader"
                           },
                           new String [] {
                              "com.ibm.websphere.management.Session",
                              "javax.management.ObjectName",
                              "java.lang.String"
                              });
               logger.log(Level.FINE, "Successfully created the configuration data for the new J2EE server.");
               
            } catch (Throwable t) {
               // dont care.
            }

            try {
               // Listing unsaved changes is diagnostic only, so any failure here is ignored.
               String [] changes = (String[]) whichServer.invoke(configService, "getUnsavedChanges", new Object[] { session }, new String[] { "com.ibm.websphere.management.Session" });
               logger.log(Level.FINE, "The following WebSphere configuration documents will be saved:");
               for (int i = 0; i < changes.length; i++) {
                  logger.log(Level.FINE, "\t" + changes[i]);
               }
            } catch (Throwable t) {
               // dont care.
            }
            logger.log(Level.FINE, "Saving the WebSphere configuration changes.");
            // save the changes...
            whichServer.invoke(
                  configService,
                  "save",
                  new Object[] {
                        session,
                        new Boolean(false)
                        },
                        new String [] {
                           "com.ibm.websphere.management.Session",
                           "boolean"
                           });

            // then we dispose of the session.
            whichServer.invoke(
                  configService,
                  "discard",
                  new Object[] {
                        session
                        },
                        new String[] {
                           "com.ibm.websphere.management.Session"
                           });
            
            logger.log(Level.FINE, "The server '" + serverName + "' was successfully created in node '" + nodeName + "'.");
            
            int i = 234;
         } catch (Throwable t) {
            String errorMessage =
                  "Unable to create the server '"
                  + serverName
                  + "' within the node '"
                  + nodeName
                  + "';  an exception was thrown during the create server process.";
            logger.log(Level.WARNING, errorMessage, t);
            e = new Exception(errorMessage, t);
         } finally {
            // The caller's class loader is restored before rediscovery, whether creation succeeded
            // or failed.
            Thread.currentThread().setContextClassLoader(currentThread);
         }

         // Rediscover the profile so that the new server is picked up.
         discover();

         if (e != null) {
            throw e;
         }
      }

      /**
       * Method deleteServer deletes the identified server found 
       * in the node of this profile.
       * 
       * @param nodeName is the name of the node in which the server resides
       * @param serverName is the name of the server to delete.
       * @throws Exception
       */
      public void deleteServer(
            String nodeName,
            String serverName)
            throws Exception {

         logger.log(
               Level.INFO,
               "Deleting the WebSphere J2EEServer '"
                     + serverName
                     + "' in node '"
                     + nodeName
                     + "'.");

         Exception e = null;

         // First, if the node does not exist cant be found, then throw an exception
         if (!nodesInProfile.contains(nodeName)) {
            // Log the exception message...
            String msg =
                  "Unable to delete the J2EE server'"
                        + serverName
                        + "' in node '"
                        + nodeName
                        + "' in profile '"
                        + profileName
                        + "' for WebSphere instance '"
                        + instanceName
                        + "';  the specified node was not found within the profile.";
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
         }
         
         // Next, if the server does not exist or cant be found, then throw an exception
         ObjectName wasServerObjectName = (ObjectName) wasJ2EEServers.get(nodeName + "/" + serverName);
         // A server name that is known but whose MBean is no longer registered is treated as not
         // found.
         if (wasServerObjectName == null || !mBeanServer.isRegistered(wasServerObjectName)) {
            String msg =
               "Unable to delete the J2EE server'"
                  + serverName
                  + "' in node '"
                  + nodeName
                  + "' in profile '"
                  + profileName
                  + "' for WebSphere instance '"
                  + instanceName
                  + "';  the specified server was not found within the profile.";
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
         }
         
         // Query for components deployed on this server and bail if there are any.
         Set s = mBeanServer.queryNames(ObjectName.getInstance("jde:*"), Query.eq(Query.attr("j2eeServer"), Query.value(wasServerObjectName.toString())));
         if (s != null && s.size() > 0) {
            // Reshape the object names to return only the instance names that use this server.
            String msg = "Unable to delete the server '"
               + serverName
               + "';  it is being used by the following instances:  ";
            ArrayList l = new ArrayList();
            Iterator i = s.iterator();
            while (i.hasNext()) {
               ObjectName objName = (ObjectName) i.next();
               // Matches without an instanceName are ignored in the message, and duplicates are
               // listed once.
               if (objName.getKeyProperty("instanceName") == null) {
                  continue;
               }
               if (!l.contains(objName.getKeyProperty("instanceName"))) {
                  l.add(objName.getKeyProperty("instanceName"));
               }
            }
            msg += l.toString();
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
         }

         // The profile is looked up by name in the enclosing instance's map, so it is this same
         // profile as long as the names are unique.
         WASProfile pref = (WASProfile) profileMap.get(profileName);
         if (pref.getAdminServer().getState() != 1) {
            String msg = "Unable to delete the server '" + serverName + "';  the administrative server '" + pref.getAdminServer().getName() + "' must be running.";
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
         }
         
         Object session = null;
         ObjectName configService = null;
         WASJ2EEServer whichServer = null;
         ClassLoader currentThread = Thread.currentThread().getContextClassLoader();

         try {
            // Ensure we are not trying to delete server1 or dmgr
            if ("server1".equalsIgnoreCase(serverName) || "dmgr".equalsIgnoreCase(serverName)) {
               throw new Exception("The server1 or dmgr server may not be deleted.");
            }
            
            // Set the current thread to use the WAS class loader
            Thread.currentThread().setContextClassLoader(wasClassLoader);

            whichServer = getAdminServer();
            configService = getConfigServiceObjectName(whichServer);
            // Get the session object that identifies my current configuration session
            logger.log(Level.FINE, "Creating a WebSphere session.");
            session =
                  wasClassLoader.loadClass(
                        "com.ibm.websphere.management.Session").newInstance();

            // Resolve the server within the specified node...
            logger.log(Level.FINE, "Resolving the specified node '" + nodeName + "'.");
            ObjectName[] rootID =
                  (ObjectName[]) whichServer.invoke(
                        configService,
                        "resolve",
                        new Object[] { session,
                              "Node=" + nodeName + ":Server=" + serverName },
                              new String[] {
                                    "com.ibm.websphere.management.Session",
                                    "java.lang.String"});

            if (rootID == null || rootID.length == 0) {
               String msg =
                     "The specified server '"
                           + serverName
                           + "' in node '"
                           + nodeName
                           + "' could not be resolved;  verify the server name and node name are correct.";
               logger.log(Level.WARNING, msg);

               logger.log(Level.FINE, "Freeing the WebSphere configuration session.");

               whichServer.invoke(
                     configService,
                     "discard",
                     new Object[] { session},
                     new String[] { "com.ibm.websphere.management.Session" });

               throw new Exception(msg);
            }

            logger.log(Level.FINE, "Node '" + nodeName + "' resolves to '" + rootID[0] + "'.");

            logger.log(Level.FINE, "Deleting the configuration data for the J2EE server.");
            ObjectName deletedName = (ObjectName) whichServer.invoke(
                  configService,
                  "deleteConfigData",
                  new Object[] { 
                        session,
                        rootID[0]
                        },
                        new String[] { 
                           "com.ibm.websphere.management.Session",
                           "javax.management.ObjectName"
                           });

            logger.log(Level.FINE, "Successfully created the configuration data for the new J2EE server.");

            try {
               String [] changes = (String[]) whichServer.invoke(configService, "getUnsavedChanges", new Object[] { session }, new String[] { "com.ibm.websphere.management.Session" });
               logger.log(Level.FINE, "The following WebSphere configuration documents will be saved:");
               for (int i = 0; i < changes.length; i++) {
                  logger.log(Level.FINE, "\t" + changes[i]);
               }
            } catch (Throwable t) {
               // dont care.
            }
            logger.log(Level.FINE, "Saving the WebSphere configuration changes.");
            // save the changes...
            whichServer.invoke(
                  configService,
                  "save",
                  new Object[] {
                        session,
                        new Boolean(false)
                        },
                        new String [] {
                           "com.ibm.websphere.management.Session",
                           "boolean"
                           });

            logger.log(Level.FINE, "Freeing the WebSphere configuration session.");
            // then we dispose of the session.
            whichServer.invoke(
                  configService,
                  "discard",
                  new Object[] {
                        session
                        },
                        new String[] {
                           "com.ibm.websphere.management.Session"
                           });
            logger.log(Level.FINE, "The server '" + serverName + "' was successfully deleted in node '" + nodeName + "'.");
            int i = 234;
         } catch (Throwable t) {
            String errorMessage =
                  "Unable to delete the server '"
                  + serverName
                  + "' within the node '"
                  + nodeName
                  + "';  an exception was thrown during the create server process.";
            logger.log(Level.WARNING, errorMessage, t);
            e = new Exception(errorMessage, t);
         } finally {
            Thread.currentThread().setContextClassLoader(currentThread);
         }
         
         // Rediscover the profile so that the deleted server is unregistered.
         discover();
         
         if (e != null) {
            throw e;
         }
      }
      
      /**
       * Method getProfileType returns the type of this profile, either 
       * "dmgr" or "default".
       * @return String
       */
      public String getProfileType() {
         return profileType;
      }

      /**
       * Method startServer calls /bin/startServer to start 
       * an instance of WAS6. Begin a child process to start the server and imediately return.
       */
      public void startServer(String sName) {

         // The script extension is chosen from os.name, as in WASJ2EEServer.start.
         E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     profilePath + File.separatorChar + "bin" + File.separatorChar + "startServer" + getScriptExtension(),
                     sName });

         int i = 21;
      }

      /**
       * Method stopServer method calls /bin/stopserver scrip to stop an existing server
       */
      public void stopServer(String sName) {

         E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     profilePath + File.separatorChar + "bin" + File.separatorChar + "stopServer" + getScriptExtension(),
                     sName });
         int i = 21;
      }

      /**
       * Method reloadLogFiles.
       */
      public void reloadLogFiles() {
         // Now, update all the profile log files.
         Hashtable additionalProperties = new Hashtable();
         additionalProperties.put("profileName", profileName);
         // Log discovery is scoped by profileName, so each profile's logs are tagged separately.
         ServerLogFile.discoverLogs(
               instanceName,
               targetType,
               additionalProperties,
               profilePath + File.separatorChar + "logs",
               new FilenameFilter() {

                  // Directories are accepted so that the discovery can descend into them, as
                  // requested by the final argument. Files are accepted only when they are
                  // readable and end in ".log", ignoring case.
                  public boolean accept(File dir, String name) {
                     File f = new File(dir, name);
                     if (f.isDirectory()) {
                        return true;
                     }
                     return (name.toLowerCase().endsWith(".log") && new File(
                           dir,
                           name).canRead());
                  }
               },
               true);
      }

      public void discover() {
         FileFilter directoryFilter = new FileFilter() {

            public boolean accept(File pathname) {
               return pathname.isDirectory();
            }
         };

         logger.log(
               Level.FINE,
               "Discovering the cells, nodes, and servers contained within profile '"
                     + profileName
                     + "' in instance WebSphere instance '"
                     + instanceName
                     + "' in path '"
                     + profilePath
                     + "'.");

         Set foundWSServers = new HashSet();

         // We must reset the list of nodes in our profile, as they might change as a result 
         // of this discovery.
         nodesInProfile.clear();
         
         File f =
               new File(
                     profilePath
                           + File.separatorChar
                           + "config"
                           + File.separatorChar
                           + "cells"
                           + File.separatorChar);
         if (f.exists() && f.isDirectory()) {
            // This directory needs scanning, as it contains all the cell definitions.
            File [] cells = f.listFiles(directoryFilter);
            
            // For each cell, we need to search of its nodes...
            for (int i = 0; i < cells.length; i++) {
               File nodes = new File(cells[i], "nodes");
               if (nodes.exists() && nodes.isDirectory()) {
                  File [] nodeDir = nodes.listFiles(directoryFilter);

                  // For each node set, we need to parse the serverindex.xml file.
                  for (int  j = 0; j < nodeDir.length; j++) {
                     File serverIndexFile = new File(nodeDir[j], "serverindex.xml");
                     if (serverIndexFile.exists() && !serverIndexFile.isDirectory() && serverIndexFile.canRead()) {
                        logger.log(Level.FINE, "Parsing the server index file '" + serverIndexFile.getAbsolutePath() + "'.");

                        try {
                           // The node name comes from node.xml, not from the directory name. A
                           // missing node.xml makes this whole node be skipped by the catch below.
                           XMLDocument xmlDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(nodeDir[j], "node.xml"));
                           Node n = xmlDoc.selectSingleNode("//*[local-name() = 'Node']/@name");
                           String n1 = n.getNodeValue();
                           if (n1 != null) {
                              nodesInProfile.add(n1);
                           }

                           xmlDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(serverIndexFile);

                           // Find all the application servers, deployment managers and web servers in this file to register.
                           NodeList applicationServersAndWebServers = xmlDoc.selectNodes("//serverEntries[@serverType='APPLICATION_SERVER' or @serverType='DEPLOYMENT_MANAGER' or @serverType='WEB_SERVER']");
                           XMLNode server = null;
                           for (int k = 0; k < applicationServersAndWebServers.getLength(); k++) {
                              // get the server node.
                              server = (XMLNode) applicationServersAndWebServers.item(k);
                              if (server != null && server.getNodeType() == Node.ELEMENT_NODE) {
                                 // Now parse the server name.  We also need to determine the 
                                 // SOAP/bootstrap port so we can monitor it.
                                 String serverName = ((Element) server).getAttribute("serverName");
                                 // Servers are known by "node/server", as two nodes may each hold a
                                 // server of the same name.
                                 String serverKey = n1 + "/" + serverName;
                                 // Every listed server counts as found, even one already known.
                                 // This keeps it from being removed during the reconciliation
                                 // below.
                                 if (serverName != null) {
                                    foundWSServers.add(serverKey);
                                 }

                                 // Known servers fall through to the reconnect branch. New web
                                 // servers take their HTTP and admin ports from the first matching
                                 // endpoint, and a missing or unparseable port stays 0.
                                 if ("WEB_SERVER".equals(((Element) server).getAttribute("serverType")) && !wasJ2EEServers.containsKey(serverKey)) {

                                    Node po = server.selectSingleNode("specialEndpoints[@endPointName='WEBSERVER_ADDRESS'][1]/endPoint/@port");
                                    Node ap = server.selectSingleNode("specialEndpoints[@endPointName='WEBSERVER_ADMIN_ADDRESS'][1]/endPoint/@port");
                                    int httpPort = 0;
                                    int adminPort = 0;
                                    try {
                                       httpPort = Integer.valueOf(po.getNodeValue()).intValue();
                                    } catch (Throwable t) {
                                       // eat, as the port defaults to 0 and likely won't monitor correctly.
                                    }             
                                    try {
                                       adminPort = Integer.valueOf(ap.getNodeValue()).intValue();
                                    } catch (Throwable t) {
                                       // eat, as the port defaults to 0 and likely won't monitor correctly.
                                    }             
                                    WASWebServer wasWebServer =
                                          new WASWebServer(
                                                this,
                                                cells[i].getName(),
                                                n1,
                                                serverName,
                                                httpPort,
                                                adminPort);
                                    ObjectName mbeanObjName =
                                          Server.getServer().registerComponent(
                                                wasWebServer,
                                                new ObjectName(
                                                      "jde:type=was6_webserver,*"), "was6_webserver").getObjectName();
                                    wasJ2EEServers.put(serverKey, mbeanObjName);
                                    wasJ2EEServerActuals.put(mbeanObjName, wasWebServer);
                                    
                                 } else if (serverName != null && !wasJ2EEServers.containsKey(serverKey)) {
                                    
                                    // We are here, we can presumably create the WASApplicationServer.
                                    // now, we have to parse certain ports from the server, depending on the connector type we wish to
                                    // use...
                                    Node po =
                                          ("SOAP".equals(connectorType)) ? server
                                                .selectSingleNode("specialEndpoints[@endPointName='SOAP_CONNECTOR_ADDRESS']/endPoint/@port") : server
                                                .selectSingleNode("specialEndpoints[@endPointName='BOOTSTRAP_ADDRESS']/endPoint/@port");
                                    Node ap =
                                       ("SOAP".equals(connectorType)) ? server
                                          .selectSingleNode("specialEndpoints[@endPointName='SOAP_CONNECTOR_ADDRESS']/endPoint/@host") : server
                                          .selectSingleNode("specialEndpoints[@endPointName='BOOTSTRAP_ADDRESS']/endPoint/@host");
                                    int port = 2809;
                                    if (po != null) {
                                       try {
                                          port = Integer.valueOf(po.getNodeValue()).intValue();
                                       } catch (Throwable t) {
                                          // fall back to the default port.
                                          port = 2809;
                                       }             
                                    }
                                    
                                    // This uses the node directory name here, whereas web servers
                                    // use the node name from node.xml.
                                    WASJ2EEServer wasJ2EEServer =
                                          new WASJ2EEServer(
                                                serverName, 
                                                this, 
                                                cells[i].getName(), 
                                                nodeDir[j].getName(), 
                                                ap.getNodeValue(), 
                                                port);
                                    ObjectName mbeanObjName =
                                          Server.getServer().registerComponent(
                                                wasJ2EEServer,
                                                new ObjectName(
                                                      "jde:type=was6_component,*"), "was6_component").getObjectName();
                                    wasJ2EEServers.put(serverKey, mbeanObjName);
                                    wasJ2EEServerActuals.put(mbeanObjName, wasJ2EEServer);
                                 } else {
                                    // For a server that is already known, a reconnect is attempted
                                    // on every discovery. This refreshes the server's state after
                                    // it has been started outside the agent.
                                    try {
                                       // just tell the guy to connect to the server it knows about.  
                                       Server.getServer().getMBeanServer().invoke((ObjectName) wasJ2EEServers.get(serverKey), "connect", null, null);
                                    } catch (Throwable t) {
                                       // don't care if the connect fails.
                                    }
                                 }
                              }
                           }
                        } catch (Throwable t) {
                           // a server index that cannot be read is skipped.
                           int foo = 1;
                        }
                     }
                  }
               }
            }
         }
         // Remove and unregister the WAS server objects which were not found by this discovery.
         Set foundWSServersKeys = wasJ2EEServers.keySet();
         ArrayList l = new ArrayList();
         Iterator i = foundWSServersKeys.iterator();
         while (i.hasNext()) {
            String key = (String) i.next();
            // if we visited this guy above, continue...
            if (foundWSServers.contains(key)) {
               continue;
            }
            l.add(key);
            ObjectName wasServerObjectName = (ObjectName) wasJ2EEServers.get(key);
            wasJ2EEServerActuals.remove(wasServerObjectName);
            Server.getServer().unregisterComponent(wasServerObjectName);
         }
         Iterator i2 = l.iterator();
         while (i2.hasNext()) {
            wasJ2EEServers.remove(i2.next());
         }
      }

      /**
       * Method getState always reports the profile as running.
       * 
       * @return int to which must map to the ManagedTarget state.
       */
      public int getState() {
         // A profile has no runtime of its own, so it always reports started (1).
         return 1;
      }

      /**
       * Method getProfileName.
       * @return Returns the profileName.
       */
      public String getProfileName() {
         return profileName;
      }

      /**
       * Method getProfilePath.
       * @return Returns the profilePath.
       */
      public String getProfilePath() {
         return profilePath;
      }

      /**
       * Method isDefault.
       * @return Returns the isDefault.
       */
      public boolean isDefault() {
         // Only the exact string "true" counts as default. A null or any other value means false.
         return "true".equals(isDefault);
      }

      /**
       * Method getObjectName.
       * @return Returns the objectName.
       */
      public ObjectName getObjectName() {
         return objectName;
      }

      /**
       * The registry's pattern name is ignored. The profile's name is always built from the
       * instance, target type and profile name.
       */
      public ObjectName preRegister(MBeanServer mbs, ObjectName on) throws MalformedObjectNameException {
         Hashtable h = new Hashtable();
         h.put("instanceName", instanceName);
         h.put("targetType", targetType);
         h.put("metricName", "was6_profile");
         h.put("metricType", "config");
         h.put("profileName", profileName);

         objectName = ObjectName.getInstance("jde", h);
         return objectName;
      }

      public void postRegister(Boolean registrationDone) {
         discover();
      }

      /**
       * Unregister failures are ignored so that one stale server does not block the rest. The map
       * is cleared, but wasJ2EEServerActuals keeps its entries.
       */
      public void preDeregister() {
         Iterator i = wasJ2EEServers.keySet().iterator();
         while (i.hasNext()) {
            Object key = i.next();
            try {
               Server.getServer().unregisterComponent((ObjectName) wasJ2EEServers.get(key));
            } catch (Throwable t) {
               logger.log(Level.FINE, "WAS Instance '" + instanceName + "', profile '" + profileName + "':  Caught an exception while unregistering the server named '" + key.toString() + "'.  This is not a critical problem.", t);
            }
         }
         wasJ2EEServers.clear();
      }

      public void postDeregister() {
      }

      /**
       * Method getWasInstance.
       * @return WAS6
       */
      private WAS6 getWasInstance() {
         return wasInstance;
      }

      /**
       * Method getNodes returns a list of distinct nodes that this profile contains.
       * @return String[]
       */
      public String[] getNodes() {
         return (String[]) nodesInProfile.toArray(new String[nodesInProfile.size()]);
      }
   }

   /**
    * constant which defines the common jars to websphere.
    */
   private static final String[] websphereJars = {
      "etc" + File.separatorChar + "tmx4jTransform.jar",
      "lib" + File.separatorChar + "admin.jar",
      "lib" + File.separatorChar + "bootstrap.jar",
      "lib" + File.separatorChar + "classloader.jar",
      "lib" + File.separatorChar + "client.jar",
      "lib" + File.separatorChar + "emf.jar",
      "lib" + File.separatorChar + "ffdc.jar",            
      "lib" + File.separatorChar + "j2ee.jar",
      "lib" + File.separatorChar + "mail-impl.jar",
      "lib" + File.separatorChar + "management.jar",
      "lib" + File.separatorChar + "ras.jar",
      "lib" + File.separatorChar + "sas.jar",
      "lib" + File.separatorChar + "security.jar",
      "lib" + File.separatorChar + "soap.jar",
      "lib" + File.separatorChar + "utils.jar",
      "lib" + File.separatorChar + "wasjmx.jar",
      "lib" + File.separatorChar + "wsexception.jar",
      "lib" + File.separatorChar + "wasproduct.jar",
      "lib" + File.separatorChar + "wsprofile.jar",
      "lib" + File.separatorChar + "wssec.jar",
      "lib" + File.separatorChar + "wssoap.jar"
   };
   Method addListenerMethod = null;
   private Method createAdminClientMethod = null;
   private Method queryNamesMethod = null;

   /**
    * constant which defines the common NON-AS/400 jars to websphere.
    */
   private static final String[] nonOS400WebsphereJars = {
      "java" + File.separatorChar + "jre" + File.separatorChar + "lib" + File.separatorChar
            + "ibmcertpathprovider.jar",
      "java" + File.separatorChar + "jre" + File.separatorChar + "lib" + File.separatorChar
            + "ext" + File.separatorChar + "ibmjceprovider.jar",
      "java" + File.separatorChar + "jre" + File.separatorChar + "lib" + File.separatorChar
            + "ext" + File.separatorChar + "ibmjcefips.jar"
   };

   /**
    * WASJ2EEServer class represents an individual WebSphere application server 
    * within a profile.  All communication with the server goes through a 
    * WebSphere AdminClient loaded by the enclosing WAS6 instance's class loader.
    * 
    * Through the interface implemented, we can perform application managment to 
    * this particluar managed target which is indicative of a WAS6 server.
    */
   public class WASJ2EEServer implements MBeanRegistration, IJ2EEServer, NotificationListener {

      private String hostName = null;
      private WAS6 wasInstance = null;
      private WASProfile wasProfile = null;
      private ObjectName wasObjectName = null;
      private ObjectName objectName = null;
      protected ObjectName appManagementObjectName = null;
      private int connectorPort = 0;
      public String connectorType = "SOAP";
      private Object adminClient = null;
      private String cell = null;
      private String node = null;
      private String serverName = null;
      private String target = null;
      private Properties connectionProperties = null;
      private WebServer application = null;

      /**
       * Constructor for WASJ2EEServer. 
       * 
       * @param name
       * @param wasProfile
       * @param cell
       * @param node
       * @param host
       * @param connectorPort
       */
      public WASJ2EEServer(
            String name,
            WASProfile wasProfile,
            String cell, 
            String node,
            String host,
            int connectorPort)
            throws Exception {
         this.wasInstance = wasProfile.getWasInstance();
         this.serverName = name;
         this.wasProfile = wasProfile;
         this.cell = cell;
         this.node = node;
         this.connectorPort = connectorPort;

         wasObjectName = null;
         // The server starts in the unknown state (-1) until the first connect sets it to 1 or 3.
         state = -1;
         // A host missing from the server index falls back to "localhost".
         this.hostName = (host != null) ? host : "localhost";
         // This target string is the cell/node/server form of name used in module-to-server
         // mappings during deploy and redeploy. For example, cell "c1", node "n1" and server "s1"
         // give "WebSphere:cell=c1,node=n1,server=s1".
         target = "WebSphere:cell=" + cell + ",node=" + node + ",server=" + serverName;
      }

      /**
       * Method getProfileObjectName.
       * @return ObjectName
       */
      public ObjectName getProfileObjectName() {
         return wasProfile.getObjectName();
      }

      /**
       * The jde ObjectName is built from the instance, profile, cell, node and server name.
       * Servers with the same name in different nodes or profiles therefore register under
       * distinct names.
       */
      public ObjectName preRegister(MBeanServer mbs, ObjectName on) throws MalformedObjectNameException {

         Hashtable h = new Hashtable();
         h.put("instanceName", wasInstance.getInstanceName());
         h.put("targetType", wasInstance.getTargetType());
         h.put("metricName", "was6_component");
         h.put("metricType", "runtime");
         h.put("profileName", wasProfile.getProfileName());
         h.put("cell", cell);
         h.put("node", node);
         h.put("name", serverName);
         h.put("j2eeType", "J2EEServer");

         objectName = ObjectName.getInstance("jde", h);
         return objectName;
      }

      /**
       * The connection and the AppManagement lookup are attempted only after a successful
       * registration. A failed connect leaves the server registered with state 3.
       */
      public void postRegister(Boolean registrationDone) {
         if (registrationDone.booleanValue()) {
            connect();
            getAppManagementObjectName();
         }
      }

      public void preDeregister() {
      }

      public void postDeregister() {
      }

      /**
       * Method getType.
       * 
       * @return String
       */
      public String getType() {
         return "J2EEServer";
      }

      /**
       * Method getTargetObjectName.
       * 
       * @return ObjectName
       */
      public ObjectName getTargetObjectName() {
         return wasObjectName;
      }

      /**
       * Method isConnectionActive.
       * @return boolean
       */
      public boolean isConnectionActive() {
         // A null client means "not connected". The connect, start and stop paths all rely on this
         // check instead of a separate flag.
         if (adminClient == null) {
            return false;
         }
         try {
            adminClientClass.getMethod("isAlive", new Class[0]).invoke(
                  adminClient,
                  (Object[]) null);
            // We are ok, we are alive.
            return true;
         } catch (Throwable t) {
            // The connection to the server is lost.
            adminClient = null;
            return false;
         }
      }

      /**
       * Method getMBeanInfo.
       * @param objName
       * @return MBeanInfo
       */
      public MBeanInfo getMBeanInfo(ObjectName objName) throws Exception {
         connect();

         if (!isConnectionActive()) {
            throw new IOException("Not connected to WAS at '" + serverName + "'.");
         }

         return (MBeanInfo) adminClientClass.getMethod(
               "getMBeanInfo",
               new Class[] {
                     Class.forName("javax.management.ObjectName")}).invoke(adminClient, objName);
      }

      /**
       * Method setAttribute.
       * @param objName
       * @param att
       */
      public void setAttribute(ObjectName objName, Attribute att) throws Exception {
         connect();

         if (!isConnectionActive()) {
            throw new IOException("Not connected to WAS at '" + serverName + "'.");
         }

         adminClientClass.getMethod(
               "setAttribute",
               new Class[] {
                     Class.forName("javax.management.ObjectName"),
                     Class.forName("javax.management.Attribute") }).invoke(adminClient, objName, att);
      }

      /**
       * Method queryNames.
       * @param objName
       * @param queryExp
       * @return Set
       */
      public Set queryNames(ObjectName objName, QueryExp queryExp) throws Exception {
         connect();

         if (!isConnectionActive()) {
            throw new IOException("Not connected to WAS at '" + serverName + "'.");
         }

         // The WAS context class loader is needed while the reflected queryNames runs. The finally
         // block restores the caller's loader even when the query throws.
         ClassLoader currentThread = Thread.currentThread().getContextClassLoader();
         try {
            wasClassLoader.loadClass("javax.management.ObjectName");
            Thread.currentThread().setContextClassLoader(wasClassLoader);
            // queryNamesMethod is captured in the WAS6 constructor. It stays null if the WAS JARs
            // failed to load.
            return (Set) queryNamesMethod.invoke(
                  adminClient,
                  objName,
                  queryExp);
         } finally {
            Thread.currentThread().setContextClassLoader(currentThread);
         }
      }

      /**
       * Method getAttribute.
       * @param objName
       * @param name
       * @return Object
       */

      public Object getAttribute(ObjectName objName, String name) throws Exception {
         connect();

         if (!isConnectionActive()) {
            throw new IOException("Not connected to WAS at '" + serverName + "'.");
         }

         return adminClientClass.getMethod(
               "getAttribute",
               new Class[] {
                     Class.forName("javax.management.ObjectName"),
                     Class.forName("java.lang.String") }).invoke(adminClient, objName, name);
      }

      /**
       * Method invoke.
       * @param objName
       * @param name
       * @param params
       * @param signature
       * @return Object
       */
      public Object invoke(
            ObjectName objName,
            String name,
            Object[] params,
            String[] signature)
            throws Exception {
         connect();

         if (!isConnectionActive()) {
            throw new IOException("Not connected to WAS at '" + serverName + "'.");
         }
         // The array parameter types are resolved by their JVM descriptor names. They must match
         // the AdminClient.invoke signature exactly, or getMethod throws NoSuchMethodException.
         return adminClientClass.getMethod(
               "invoke",
               new Class[] {
                     Class.forName("javax.management.ObjectName"),
                     Class.forName("java.lang.String"),
                     Class.forName("[Ljava.lang.Object;"),
                     Class.forName("[Ljava.lang.String;") }).invoke(adminClient, objName, name, params, signature);
     }

      /**
       * Method connect.
       */
      public void connect() {

         // This is a cheap early return. isConnectionActive does a remote isAlive call, so every
         // public method pays one round trip even when already connected.
         if (adminClient != null && isConnectionActive()) {
            // we are already connected with the admin client.
            return;
         }

         ClassLoader currentContextLoader = Thread.currentThread().getContextClassLoader();

         try {
            // The connection properties and the factory method are built once per server object
            // and reused on every reconnect. Changing hostName or connectorPort after the first
            // connect has no effect on them.
            if (connectionProperties == null) {
               connectionProperties = new Properties();
               connectionProperties.put(adminClientClass
                     .getField("CONNECTOR_TYPE")
                     .get(null)
                     .toString(), ("SOAP".equals(connectorType)) ? adminClientClass
                     .getField("CONNECTOR_TYPE_SOAP")
                     .get(null)
                     .toString() : adminClientClass
                     .getField("CONNECTOR_TYPE_RMI")
                     .get(null)
                     .toString());
               connectionProperties.put(adminClientClass
                     .getField("CONNECTOR_HOST")
                     .get(null)
                     .toString(), hostName);
               connectionProperties.put(adminClientClass
                     .getField("CONNECTOR_PORT")
                     .get(null)
                     .toString(), Integer.toString(connectorPort));

               // Security properties are added only when both a user and a password were supplied.
               // If either is null, the client connects with no security settings.
               if (wasUser != null && wasPassword != null) {
                  connectionProperties.setProperty(adminClientClass
                        .getField("CONNECTOR_SECURITY_ENABLED")
                        .get(null)
                        .toString(), "true");
                  connectionProperties.setProperty(adminClientClass
                        .getField("USERNAME")
                        .get(null)
                        .toString(), wasUser);
                  connectionProperties.setProperty(adminClientClass
                        .getField("PASSWORD")
                        .get(null)
                        .toString(), wasPassword);
               }

               // Get the createAdminClient(Properties) method.
               createAdminClientMethod =
                  adminClientFactoryClass.getMethod("createAdminClient",
                        new Class[] {
                              connectionProperties.getClass() });
            }
            // Invoke createAdminClient
            if (adminClient == null) {
               // The factory builds its connector with the context class loader, so the WAS loader
               // is set here. The finally block at the end of connect restores the caller's loader
               // on every path.
               Thread.currentThread().setContextClassLoader(wasClassLoader);
               adminClient = createAdminClientMethod.invoke(null, new Object[] { connectionProperties });
               try {
                  // The extended listener method is looked up on the runtime class of the client,
                  // not on adminClientClass. When the lookup fails, addListenerMethod keeps
                  // whatever value it already had, which may be null.
                  addListenerMethod = adminClient.getClass().getMethod("addNotificationListenerExtended", new Class[] { ObjectName.class, NotificationListener.class, NotificationFilter.class, Object.class});
               } catch (Throwable t) {
                  // we may not have the new admin client, don't care.
               }
            }
            // If we make a successful connection, then we need to get the WASJ2EEServer object name.
            // We can determine this simply be running a query for it.
            if (wasObjectName == null) {
               Set s =
                     queryNames(
                           ObjectName.getInstance(
                                 "WebSphere:j2eeType=J2EEServer,*"),
                           null);
               if (s != null && s.size() == 1) {
                  wasObjectName = (ObjectName) s.iterator().next();
               }

               // We are started if we are able to connect.
               state = 1;
            }

         } catch (Throwable t) {
            // Any failure drops the client, so the next call to connect starts again from scratch.
            // It also marks the server as stopped (3), which is the same code getState uses for
            // "not reachable".
            adminClient = null;
            logger.log(
                  Level.INFO,
                  "Unable to connect to the WAS6 server `"
                        + getName()
                        + "' in profile '"
                        + wasProfile.getProfileName()
                        + "'  ("
                        + wasProfile.getProfilePath()
                        + ").  The server may not be running.");
            logger.log(
               Level.FINER,
               "Unable to connect to the WAS6 server `"
                     + getName()
                     + "' in profile '"
                     + wasProfile.getProfileName()
                     + "'  ("
                     + wasProfile.getProfilePath()
                     + ").  The server may not be running.", t);
            state = 3;
         } finally {
            Thread.currentThread().setContextClassLoader(currentContextLoader);
         }
      }

      /**
       * Method getState.
       * @return int
       */
      public int getState() {

         // connect is called first so the state reflects a fresh connection attempt. The numeric
         // codes used here are 0 starting, 1 started, 2 stopping, 3 stopped, and -1 unknown.
         connect();

         if (!isConnectionActive()) {
            // In the case that no connections could be established to this 
            // application server, consider the state to be STOPPED
            return 3;
         }

         // now, consult the admin server for the real state
         try {

            // The state string comes from the WebSphere J2EEServer MBean. Any value other than the
            // four matched below maps to -1, and so does an exception.
            String sa = (String) getAttribute(wasObjectName, "state");

            if ("STARTED".equals(sa)) {
               return 1;
            }
            if ("STARTING".equals(sa)) {
               return 0;
            }
            if ("STOPPING".equals(sa)) {
               return 2;
            }

            if ("STOPPED".equals(sa)) {
               return 3;
            }

            // This branch covers an unrecognised state string, such as a future WebSphere state
            // name.
            return -1;

         } catch (Throwable t) {
            logger.log(
                  Level.WARNING,
                  "Unable to determine the current state of J2EEServer '"
                        + wasObjectName.toString()
                        + "' in profile '"
                        + wasProfile.getProfileName()
                        + "'.",
                  t);
            return -1;
         }

      }

      /**
       * Method getApplicationState.
       * @param app
       * @return int
       */
      public int getApplicationState(String app) {
         // quick checks first.
         if (getState() != 1) {
            // we are not started, return our own state.
            return getState();
         }

         try {
            // OK, the server is started, so check the application state
            return ((Integer) getAttribute(getApplicationObjectName(app), "state")).intValue();
         } catch (Throwable t) {
         }

         return -1;
      }

      /**
       * Method getApplicationObjectName.
       * @param app
       * @return Object
       */
      private ObjectName getApplicationObjectName(String app) throws Exception {
         // The pattern is filtered by server, application, cell and node so that an application
         // with the same name on another server is not matched. Only the first match is used. When
         // there are no matches, iterator().next() throws, and callers treat that as -1.
         return (ObjectName) queryNames(
               ObjectName.getInstance(
                     "WebSphere:"
                           + "J2EEServer="
                           + serverName
                           + ","
                           + "J2EEName="
                           + app
                           + ","
                           + "j2eeType=J2EEApplication,"
                           + "cell="
                           + cell
                           + ","
                           + "node="
                           + node
                           + ","
                           + "*"),
               null).iterator().next();
      }

      /**
       * Method getDescription.
       * @return String
       */
      public String getDescription() {
         return "WebSphere Instance:"
               + instanceName
               + ", "
               + "Profile: "
               + wasProfile.getProfileName()
               + ", "
               + "Server: "
               + serverName
               + ", "
               + "Node :"
               + node
               + ", "
               + "Cell: "
               + cell;
      }

      /**
       * Method getName.
       * @return String
       */
      public String getName() {
         return serverName;
      }

      /**
      * Method startApplication.
      * @param string
      */
      public void startApplication(String string) throws Exception {
         invoke(
               getAppManagementObjectName(),
               "startApplication",
               new Object[] { string, null, null },
               new String[] { "java.lang.String", "java.util.Hashtable", "java.lang.String" });
      }

      /**
       * Method stopApplication.
       * @param string
       */
      public void stopApplication(String string) throws Exception {
         invoke(
               getAppManagementObjectName(),
               "stopApplication",
               new Object[] { string, null, null },
               new String[] { "java.lang.String", "java.util.Hashtable", "java.lang.String" });

      }

      /**
       * Method restartApplication.
       * @param string
       */
      public void restartApplication(String string) throws Exception {
         ObjectName onApp = getAppManagementObjectName();
         invoke(
               onApp,
               "stopApplication",
               new Object[] { string, null, null },
               new String[] { "java.lang.String", "java.util.Hashtable", "java.lang.String" });
         invoke(
               onApp,
               "startApplication",
               new Object[] { string, null, null },
               new String[] { "java.lang.String", "java.util.Hashtable", "java.lang.String" });

      }

      /**
       * Method deployEAR.
       * @param earUrl
       * @param appName
       * @param additionalParams
       * @return String
       */
      public String deployEAR(String earUrl, String appName, Map additionalParams) throws Exception {

         // Deployment first tries to start a stopped server. start only launches the script and
         // returns, so the server may still be starting when the steps below run.
         if (getState() != 1) {
            try {
               start();
            } catch (Throwable t) {
               String msg =
                     "Unable to deploy the application '"
                           + appName
                           + "' using EAR file '"
                           + earUrl
                           + "' to J2EE server '"
                           + getDescription()
                           + "';  the J2EE server could not be started.";
               logger.log(Level.WARNING, msg);
               throw new Exception(msg, t);
            }
         }
         connect();
         ObjectName onApp = getAppManagementObjectName();

         Object session =
               wasClassLoader.loadClass(
                     "com.ibm.websphere.management.Session").newInstance();

         NotificationListener listener = 
         new NotificationListener() {
            public void handleNotification(Notification notification, Object handback) {
               System.out.println("Got notification: " + notification);
            }    
         };
      
         ObjectName server = null;
         // The listener is attached to the first WebSphere MBean returned, whatever its type. If
         // the set is empty, server stays null.
         Set s = queryNames(new ObjectName("WebSphere:*"), null);
         if (!s.isEmpty()) {
            server = (ObjectName) s.iterator().next();
         }

         NotificationFilterSupport filter = new NotificationFilterSupport();
         filter.enableType("websphere.admin.appmgmt");
         ClassLoader currentThread = Thread.currentThread().getContextClassLoader();
         
         try {
            Thread.currentThread().setContextClassLoader(wasClassLoader);
            // Listener registration failures are only logged and deployment continues.
            // addListenerMethod is null if the extended method was not found, and that case lands
            // here as well.
            addListenerMethod.invoke(adminClient, server, listener, null, null);
         } catch (Throwable e) {
            logger.log(Level.WARNING, "Unable to obtain the listner.", e);
         } finally {
            Thread.currentThread().setContextClassLoader(currentThread);
         }
         
         // Do a crude parse of the application.xml inside of the EAR file to 
         // find the web module and combine that with our name for the target 
         // server to yield the target mapping.
         String webModule = E1AgentUtils.getApplXmlElementValue(earUrl, "web-uri");
         // Without a web module there is nothing to map to this server, so installation is refused
         // before anything is sent to WebSphere.
         if (webModule == null) {
            logger.severe("Could not get the webModule value out of the ear file, cannot deploy.");
            throw new Exception("Could not get the webModule value out of the ear file, cannot deploy.");
         }
         String targetMapping = webModule + "+WEB-INF/web.xml";

         Hashtable additionalParameters = new Hashtable();
         // APPDEPL_APP_NAME and APPDEPL_MODULE_TO_SERVER are the key strings read from
         // AppConstants in the WAS6 constructor. They are null if that loading failed.
         additionalParameters.put(APPDEPL_APP_NAME, appName);
         Hashtable moduleParameters = new Hashtable();
         moduleParameters.put(targetMapping, target);
         additionalParameters.put(APPDEPL_MODULE_TO_SERVER, moduleParameters);
         
         invoke(
               onApp,
               "installApplication",
               new Object[] { earUrl, appName, additionalParameters, null },
               new String[] {
                  "java.lang.String",
                  "java.lang.String",
                  "java.util.Hashtable",
                  "java.lang.String" });
         
         // This pause gives the asynchronous install time to register the deployment before it is
         // resolved below.
         Thread.sleep(60000);
         
         // Set the class loader mode of the deployed application through the config service.
         ObjectName configService =
               (ObjectName) queryNames(
                     ObjectName.getInstance("WebSphere:type=ConfigService,*"),
                     null).iterator().next();

         ObjectName[] rootID = null;
         // The deployment is polled up to 10 times, with 20 seconds between attempts. Together
         // with the 60-second pause above, this waits at most about 4 minutes and 20 seconds. If
         // the deployment is never found, rootID is left null or empty.
         for (int i = 0; i < 10; i++) {
            rootID =
               (ObjectName[]) invoke(
                     configService,
                     "resolve",
                     new Object[] { session,
                           "Deployment=" + appName},
                     new String[] {
                           "com.ibm.websphere.management.Session",
                           "java.lang.String"});
            if (rootID != null && rootID.length != 0) {
               break;
            }
            try {
               Thread.currentThread().sleep(20000);
            } catch (Throwable t2) {
               // eat it
            }
         }

         System.out.println("rootID is: " + rootID[0]);
         Class configServiceHelperClass = wasClassLoader.loadClass("com.ibm.websphere.management.configservice.ConfigServiceHelper");
         Class configDataIdClass = wasClassLoader.loadClass("com.ibm.websphere.management.configservice.ConfigDataId");
         configServiceHelperClass.getMethods();
         ObjectName deploymentAppObjectName = (ObjectName) configServiceHelperClass.getMethod("createObjectName",
		                          new Class[] { configDataIdClass, String.class }).invoke(null, new Object[] { null, "ApplicationDeployment" });

         AttributeList attributes = null;
         attributes =
            (AttributeList) invoke(configService, "getAttributes", 
                  new Object[] { 
                     session,
                     rootID[0],
                     new String [] {
                        "deployedObject"
                     },
                     Boolean.FALSE
                     }, 
                  new String[] { 
                     "com.ibm.websphere.management.Session", 
                     "javax.management.ObjectName",
                     "[Ljava.lang.String;",
                     "boolean"
                     });

         ObjectName deploymentObject = null;  // iterate through the attributes to find the deployment object.
         // The deployedObject attribute is the config object that holds the class loader settings.
         // If it is absent, deploymentObject stays null.
         for (Iterator i = attributes.iterator(); i.hasNext();) {
            Attribute a = (Attribute) i.next();
            if ("deployedObject".equals(a.getName())) {
               deploymentObject = (ObjectName) a.getValue();
               break;
            }
         }
         
         AttributeList classLoaderValues =
            (AttributeList) invoke(configService, "getAttribute", 
                  new Object[] {
                     session,
                     deploymentObject,
                     "classloader"
                     },
                     new String[] {
                        "com.ibm.websphere.management.Session",
                        "javax.management.ObjectName",
                        "java.lang.String"
                     });
     
         // A missing classloader attribute is treated as an empty list, so the mode can still be
         // added.
         if (classLoaderValues == null) {
            classLoaderValues = new AttributeList();
         }

         Attribute modeAttribute = null;
         // Remove the mode attribute from the list...
         for (Iterator i = classLoaderValues.iterator(); i.hasNext();) {
            Attribute a = (Attribute) i.next();
            if ("mode".equals(a.getName())) {
               modeAttribute = a;
               i.remove(); // remove it...
               break;
            }
         }
         
         // PARENT_LAST makes the application's own classes take precedence over the server's
         // classes.
         classLoaderValues.add(new Attribute("mode", "PARENT_LAST"));            
        
         AttributeList classLoaderAttributes = new AttributeList();
         classLoaderAttributes.add(new Attribute("classloader", classLoaderValues));
         
         invoke(
               configService, 
               "setAttributes",
               new Object[] { 
                     session,
                     deploymentObject, 
                     classLoaderAttributes
               },
               new String [] {
                     "com.ibm.websphere.management.Session",
                     "javax.management.ObjectName",
                     "javax.management.AttributeList"
               });

         // The changes are saved with overwrite set to false. The session is then discarded so
         // that its workspace is released.
         invoke(
               configService,
               "save",
               new Object[] {
                     session,
                     Boolean.FALSE
                     },
                     new String [] {
                        "com.ibm.websphere.management.Session",
                        "boolean"
                        });

         // then we dispose of the session.
         invoke(
               configService,
               "discard",
               new Object[] {
                     session
                     },
                     new String[] {
                        "com.ibm.websphere.management.Session"
                        });
         // Reaching this line means every remote call returned without throwing. The returned
         // string is a fixed marker.
         return "success";
      }

      /**
       * Method deployWAR.
       * @param warUrl
       * @param appName
       * @param param
       * @return String
       * @throws Exception
       */
      public String deployWAR(String warUrl, String appName, String param) throws Exception {

         if (getState() != 1) {
            try {
               start();
            } catch (Throwable t) {
               String msg =
                     "Unable to deploy the application '"
                           + appName
                           + "' using WAR file '"
                           + warUrl
                           + "' to J2EE server '"
                           + getDescription()
                           + "';  the J2EE server could not be started.";
               logger.log(Level.WARNING, msg);
               throw new Exception(msg, t);
            }
         }
         // Unlike deployEAR, this path does not call connect or add a module-to-server mapping, so
         // the placement is left to WebSphere's defaults.
         ObjectName onApp = getAppManagementObjectName();

         Hashtable properties = new Hashtable();
         properties.put(APPDEPL_APP_NAME, appName);

         invoke(
               onApp,
               "installApplication",
               new Object[] { warUrl, appName, properties, null },
               new String[] {
                  "java.lang.String",
                  "java.lang.String",
                  "java.util.Hashtable",
                  "java.lang.String" });

         return "success";
      }

      /**
       * Method redeployWAR.
       * @param warUrl
       * @param appName
       * @param param
       * @return String
       * @throws Exception
       */
      public String redeployWAR(String warUrl, String appName, String param) throws Exception {

         if (getState() != 1) {
            try {
               start();
            } catch (Throwable t) {
               
               String msg =
                     "Unable to redeploy the application '"
                           + appName
                           + "' using WAR file '"
                           + warUrl
                           + "' to J2EE server '"
                           + getDescription()
                           + "';  the J2EE server could not be started.";
               logger.log(Level.WARNING, msg);
               throw new Exception(msg, t);
            }
         }
         ObjectName onApp = getAppManagementObjectName();
         Hashtable properties = new Hashtable();
         properties.put(APPDEPL_APP_NAME, appName);
         invoke(
               onApp,
               "redeployApplication",
               new Object[] { warUrl, appName, properties, null },
               new String[] {
                  "java.lang.String",
                  "java.lang.String",
                  "java.util.Hashtable",
                  "java.lang.String" });
         return "success";
      }
      
      public boolean undeployApplication(String appName) throws Exception {
         
         if (getState() != 1) {
            try {
               start();
            } catch (Throwable t) {
               
               String msg =
                  "Unable to undeploy the application '"
                  + appName
                  + "' from J2EE server '"
                  + getDescription()
                  + "';  the J2EE server could not be started.";
               logger.log(Level.WARNING, msg);
               throw new Exception(msg, t);
            }
         }
         
         connect();
         
         ObjectName onApp = getAppManagementObjectName();
         
         NotificationFilterSupport filter = new NotificationFilterSupport();
         filter.enableType("websphere.admin.appmgmt");
         
         Hashtable additionalParameters = new Hashtable();
         additionalParameters.put(APPDEPL_APP_NAME, appName);
         Hashtable moduleParameters = new Hashtable();
         
         // The module key is the fixed "webclient.war" rather than a name read from the archive.
         moduleParameters.put("webclient.war+WEB-INF/web.xml", target);
         additionalParameters.put(APPDEPL_MODULE_TO_SERVER, moduleParameters);
         
         invoke(
               onApp,
               "uninstallApplication",
               new Object[] {
                     appName,
                     additionalParameters,
                     null 
               },
               new String [] {
                     "java.lang.String",
                     "java.util.Hashtable",
                     "java.lang.String"
               });
         
         
         return true;
      }
      
      /**
       * Method targetObjectName.
       * @return ObjectName
       */
      public ObjectName targetObjectName() {
         return wasObjectName;
      }

      /**
       * Method getObjectName.
       * @return ObjectName
       */
      public ObjectName getObjectName() {
         return objectName;
      }

      public void handleNotification(Notification notification, Object arg1) {
         logger.log(Level.INFO, "WAS server '" + serverName + "' received notification '" + notification.getMessage() + "'.");
         System.out.println("WAS server '" + serverName + "' received notification '" + notification.getMessage() + "'.");
         
      }

      /**
       * The AppManagement name is cached after the first successful lookup and never refreshed.
       * This method returns null when not connected or when the server has no AppManagement MBean.
       * Callers pass that null straight to invoke.
       */
      private ObjectName getAppManagementObjectName() {
         connect();

         if (!isConnectionActive()) {
            return null;
         }

         if (appManagementObjectName != null) {
            return appManagementObjectName;
         }
         // Identify the AppManagement object!
         try {
            // Only the first AppManagement MBean that matches is used. In a dmgr profile this may
            // be the deployment manager's MBean rather than this server's.
            ObjectName objName = ObjectName.getInstance("WebSphere:type=AppManagement,*");
            Set s = queryNames(objName, null);
            if (s.isEmpty()) {
               return null;
            }

            appManagementObjectName = (ObjectName) (s.iterator().next());
            return appManagementObjectName;
         } catch (Exception e2) {
            logger.log(
                  Level.WARNING,
                  "Unable to obtain the AppManagement mbean for WAS component '"
                        + wasObjectName.toString() + "'.",
                  e2);
         }
         return null;
      }

      /**
       * Method start.
       */
      public void start() {
         // The script runs only when the server is not reported as started. The child process is
         // launched and this method returns without waiting for the server to come up.
         if (getState() != 1) { // call the start server script.
           
            // On platforms other than Windows the script is passed to "sh" explicitly, so it runs
            // even without the execute bit. getScriptExtension decides between .bat and .sh from
            // os.name, independently of the agent's platform value.
            if (!"windows".equals(E1Agent.getAgent().getPlatform())) {
               E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     "sh",
                     wasProfile.getProfilePath() + File.separatorChar + "bin" + File.separatorChar + "startServer" + getScriptExtension(),
                     getName()});
            } else {
               E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     wasProfile.getProfilePath() + File.separatorChar + "bin" + File.separatorChar + "startServer" + getScriptExtension(),
                     getName()});
            }
         }
      }

      /**
       * Method stop.
       */
      public void stop() {
         // The stop script is skipped only when the server is already reported as stopped (3).
         // Unknown and transitional states still trigger it.
         if (getState() != 3) { // call the stop server script.
            if (!"windows".equals(E1Agent.getAgent().getPlatform())) {
               E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     "sh",
                     wasProfile.getProfilePath() + File.separatorChar + "bin" + File.separatorChar + "stopServer" + getScriptExtension(),
                     getName()});
            } else {
               E1AgentUtils.CommandLineReader.getInstance(new String[] {
                     wasProfile.getProfilePath() + File.separatorChar + "bin" + File.separatorChar + "stopServer" + getScriptExtension(),
                     getName()});
            }
         }
      }
      /**
       * Method restart.
       */
      public void restart() {
         // stop does not wait, so start's getState check may still see the server running and skip
         // the start.
         stop();
         start();
      }
      /**
       * Method redeployEAR.
       * @param earUrl
       * @param appName
       * @return String
       * @throws Exception
       */
      public String redeployEAR(String earUrl, String appName)
            throws Exception {
         if (getState() != 1) {
            try {
               start();
            } catch (Throwable t) {
               
               String msg =
                     "Unable to redeploy the application '" + 
                           appName + "' using EAR file '" + 
                           earUrl + "' to J2EE server '" + 
                           getDescription() + "';  " + 
                           "the J2EE server could not be started.";
               logger.log(Level.WARNING, msg);
               throw new Exception(msg, t);
            }
         }
         
         connect();
         
         ObjectName onApp = getAppManagementObjectName();
         
         NotificationListener listener = 
            new NotificationListener() {
            public void handleNotification(Notification notification, Object handback) {
               System.out.println("Got notification: " + notification);
            }		  	   
         };
         
         ObjectName server = null;
         Set s = queryNames(new ObjectName("WebSphere:*"), null);
         if (!s.isEmpty()) {
            server = (ObjectName) s.iterator().next();
         }
         
         NotificationFilterSupport filter = new NotificationFilterSupport();
         filter.enableType("websphere.admin.appmgmt");

         ClassLoader currentThread = Thread.currentThread().getContextClassLoader();
         try {
            Thread.currentThread().setContextClassLoader(wasClassLoader);
            addListenerMethod.invoke(adminClient, server, listener, null, null);
         } catch (Throwable e) {
            logger.log(Level.WARNING, "Unable to obtain the listner.", e);
         } finally {
            Thread.currentThread().setContextClassLoader(currentThread);
         }
         
         Hashtable h = new Hashtable();
         h.put(APPDEPL_APP_NAME, appName);
         Hashtable moduleParameters = new Hashtable();
         // Like undeployApplication, this uses the fixed "webclient.war" module key for the
         // mapping.
         moduleParameters.put("webclient.war+WEB-INF/web.xml", target);
         h.put(APPDEPL_MODULE_TO_SERVER, moduleParameters);
         
         invoke(
               onApp, "redeployApplication",
               new Object[] { earUrl, appName, h, null },
               new String[] { "java.lang.String", "java.lang.String", "java.util.Hashtable", "java.lang.String" });
         return "true";
      }

      
      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#installJDBCDriver(java.lang.String, java.lang.String)
       */
      public void installJDBCDriver(String instanceName, String path) {
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#getInstalledJDBCDrivers()
       */
      public String[] getInstalledJDBCDrivers() {
         return new String[0];
      }

      /**
       * Method getAdminClient.
       * @return Object
       */
      public Object getAdminClient() {
         return adminClient;
      }

      /**
       * Method getNodeName.
       * @return String
       */
      public String getNodeName() {
         return node;
      }

      /**
       * Method getCellName.
       * @return String
       */
      public String getCellName() {
         return cell;
      }

      /**
       * Method getAdminPort.
       * @return int
       */
      public int getAdminPort() {
         return connectorPort;
      }

      /**
       * Method getProfileName.
       * @return String
       */
      public String getProfileName() {
         return wasProfile.getProfileName();
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#uninstallJDBCDriver(java.lang.String)
       */
      public void uninstallJDBCDriver(String instanceName) {
      }
      
      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#configureHttpPort(java.lang.String, int, java.lang.String)
       */
      public void configureHttpPort(String targetId, int newHttpPort, String appldist) {
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#configureHttpsPort(java.lang.String, int, java.lang.String)
       */
      public void configureHttpsPort(String targetId, int newHttpsPort, String appldist) throws Exception {
         throw new OperationNotSupportedException("configureHttpsPort");
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#getInitialHeapSize()
       */
      public String getInitialHeapSize() throws Exception {
         return "";
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#setInitialHeapSize(java.lang.String)
       */
      public void setInitialHeapSize(String newHeap) throws Exception {
         return;
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#getMaxHeapSize()
       */
      public String getMaxHeapSize() throws Exception {
         return "";
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#setMaxHeapSize(java.lang.String)
       */
      public void setMaxHeapSize(String newHeap) throws Exception {
      }

      /**
       * Method isDeployable.
       * @return boolean
       */
      public boolean isDeployable() throws Exception {
         // The default server and the deployment manager are never deployment targets. This
         // comparison is case-sensitive, unlike the check in deleteServer.
         if ("server1".equals(getName()) || "dmgr".equals(getName())) {
            // Never allow deployments to be made to the admin server or the default app server.
            return false;
         }
         
         // Not deployable if any component already uses this server.
         Set s =
         Server.getServer().getMBeanServer().queryNames(
               ObjectName.getInstance("jde:*"),
               Query.eq(Query.attr("j2eeServer"), Query.value(objectName.toString())));
         if (!s.isEmpty()) {
            return false;
         }
         
         return true;
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#createJmsEntity(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Map)
       */
      public void createJmsEntity(String destName, String type, String jndiName, String persistentSetting, String busName, String description, Map properties) throws Exception {
         // Do nothing.
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#createJmsEntityFactory(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
       */
      public void createJmsEntityFactory(String name, String type, String jndiName, String busName, String description) throws Exception {
         // Do nothing.
      }
      
      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#cleanupJMSEntities()
       */
      public void cleanupJMSEntities() throws Exception {
         // Do nothing.
         
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#createActivationSpec(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
       */
      public void createActivationSpec(String serverName, String spec, String parm, String var) {
      }
      
      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#createSIBus(java.lang.String, java.lang.String, java.lang.String)
       */
      public void createSIBus(String name, String nodeName, String serverName) {
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#removeSIBus(java.lang.String, java.lang.String)
       */
      public void removeSIBus(String name, String description) {
         
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#attachPolicyBinding(java.lang.String, java.lang.String)
       */
      public void attachPolicyBinding(String subject, String policy) throws Exception {
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#retrieveRMIPort()
       */
      public String retrieveRMIPort() throws Exception {
         return "";
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#retrieveJMSServerQueuedPort()
       */
      public String retrieveJMSServerQueuedPort() throws Exception {
         return "";
      }
      
      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#configureJVMOption(java.lang.String, java.lang.String)
       */
      public void configureJVMOption(String argName, String value) {
         logger.log(Level.WARNING, "configureJVMOption is not yet implemented in '" + getClass().getName() + "'.");
      }

      /* (non-Javadoc)
       * @see com.brivoza.mgmt.targets.IJ2EEServer#setApplication(com.brivoza.mgmt.targets.webserver.WebServer)
       */
      public void setApplication(WebServer application) {
         storeApplication(application);
      }

      public void storeApplication(WebServer application) {
         this.application = application;
         // This registers the server with the web server object as well, so the two refer to each
         // other.
         application.addServer(serverName, this);
      }
   }

   /**
    * WASWebServer class represents a WebSphere web server entry found in the 
    * server index of a profile's node.
    */
   public class WASWebServer implements MBeanRegistration {

      private String name = null; // the name of the web server
      private String cell = null; // the cell in whom the web server belongs
      private String node = null; // the node in hwom the web server belongs
      private int httpPort = 0; // The port at which the webserver serves http traffic
      private int adminPort = 0; // The port at which the webserver's admin service is available
      private MBeanServer mBeanServer = null;
      private ObjectName objectName = null;
      WASProfile profile = null;
      
      /**
       * Constructor for WASWebServer. 
       * 
       * @param profile is the profile to which the web server belongs.
       * @param cell is the cell to which the web server belongs.
       * @param node is the node to which the web server belongs.
       * @param name is the name of the web server
       * @param httpPort is the port at which the web server listens for http traffic
       * @param adminPort is the port at which the web server listens for administration.  
       */
      public WASWebServer(WASProfile profile, String cell, String node, String name, int httpPort, int adminPort) {
                  
         this.cell = cell;
         this.node = node;
         this.name = name;
         this.httpPort = httpPort;
         this.adminPort = adminPort;
         this.profile = profile;
      }

      /**
       * Method getName returns the name of the web server instance.
       * @return String
       */
      public String getName() {
         return name;
      }

      /**
       * Method getCell returns the name of the cell.
       * @return String
       */
      public String getCell() {
         return cell;
      }

      /**
       * Method getNode returns the host node name.
       * @return String
       */
      public String getNode() {
         return node;
      }

      /**
       * Method getHttpPort retusn the http port of the web server.
       * @return int
       */
      public int getHttpPort() {
         return httpPort;
      }

      /**
       * Method getAdminPort returns the port of the web server's admin service.
       * 
       * @return int
       */
      public int getAdminPort() {
         return adminPort;
      }
      
      /**
       * Method getProfileName returns the name of the profile to which the web server belongs.
       * @return String
       */
      public String getProfileName() {
         return profile.getProfileName();
      }
      
      public ObjectName preRegister(MBeanServer mbs, ObjectName on) throws Exception {
         Hashtable h = new Hashtable();
         h.put("instanceName", instanceName);
         h.put("targetType", targetType);
         h.put("profileName", profile.getProfileName());
         h.put("name", name);
         h.put("cell", cell);
         h.put("node", node);
         h.put("metricName", "was6_webserver");
         h.put("metricType", "config");
         
         // The MBean server is kept only while registered. postDeregister clears it together with
         // the name.
         mBeanServer = mbs;
         objectName = ObjectName.getInstance("jde", h);
         
         return objectName;
      }
      
      public void postRegister(Boolean registrationDone) {
      }
      
      public void preDeregister() {
      }
      
      public void postDeregister() {
         mBeanServer = null;
         objectName = null;
      }
   }
}
