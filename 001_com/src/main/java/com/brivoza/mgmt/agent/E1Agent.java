package com.brivoza.mgmt.agent;

import com.brivoza.mgmt.HealthChecker;
import com.brivoza.mgmt.PlatformBeans;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.targets.log.ServerLogFile;
import com.brivoza.mgmt.targets.mgmtconsole.ManagementConsole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.management.Descriptor;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.modelmbean.ModelMBean;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLNodeList;
import oracle.xml.parser.v2.XSLException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.ManagedBean;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Singleton management agent for this JVM. Its role (management server, standalone or embedded) is
 * resolved once from system properties and the classpath. It also keeps the ObjectName it is
 * registered under and forwards notifications from MBeans it creates to the model MBean.
 */
public final class E1Agent implements NotificationListener, MBeanRegistration {
  /**
   * Replaced from the jar manifest in the constructor; 1 when the manifest cannot be read or
   * parsed.
   */
  public static long SCFAGENT_BUILD_NUMBER=0;
  public static final double REQUIRED_JAVA_VERSION=1.6;
  public static String os400JdkDir="/QOpenSys/QIBM/ProdData/JavaVM/jdk60/32bit";
  public static final int MANAGEMENT_SERVER = 1;
  public static final int STANDALONE_AGENT  = 2;
  public static final int EMBEDDED_AGENT    = 4;
  /**
   * Prefix for an embedded agent's default instance name; the host name is appended.
   */
  static final String UNKNOWN_INSTANCE = "unknown.";

  private static final int   UNKNOWN_AGENT   = -1;
  /**
   * Starts at -1 and is set only by getAgentType, after which it never changes.
   */
  private int                agentType       = UNKNOWN_AGENT;
  private String             version         = "";
  private static final Logger logger          = Logger.getLogger(E1Agent.class.getName());

  private final String CONFIG_DIR             = "config";
  private final String CONFIG_FILENAME        = "agent.properties";
  private final String JDEHOME_PROPERTY       = "jde.home";
  private final String TARGETS_DIR            = "targets";
  private final String LOG_DIR                = "logs";
  private final String COMPONENTS_DIR         = "components";
  private File         componentsDir          = null;

  private String       jdeHome                = null;
  private static E1Agent theAgent               = null;

  // data for the connection to the management server
  private String       managementServerName     = null;
  private int          managementServerPort     = 14501;
  /**
   * -1 means unknown; lookupServerPortFromConfigXml also uses it as its not-yet-cached marker.
   */
  private int          managementServerHttpPort = -1;
  private String       managementServerIP       = null;
  private boolean      managementServerUsingSSL = false;
  /**
   * "unknown" means not yet read; the boolean below is derived from it and is true only for "true"
   * in any case.
   */
  private String       managementServerUsingSSLStr = "unknown";
  private boolean      managementServerUsingJMXSecurity = false;
  /**
   * Same "unknown" convention as the SSL string above.
   */
  private String       managementServerUsingJMXSecurityStr = "unknown";
  private String       webConfigFile            = null;

  private File         configDir  = null;
  /**
   * Static and only ever set to true in this class.
   */
  private static boolean     isShutDown = false;

  private ManagementServerDaemonThread clientDaemonThread = null;
  private ModelMBean   modelMBean = null;
  private String       targetType = null;
  private long         startTime = 0;

  /**
   * The key for encrypting data.
   */
  private final static byte[] rawkey = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                                   0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

  private static String       platform   = null;

  Properties agentConfigProperties = new Properties();
  private String hostName = null;
  private String publicIpAddress=null;
  private ObjectName objectName;

  /**
   * A unique node identifier that scope the instance name.
   */
  private static String nodeId = null;
  /**
   * Maps an instance name, or "e1agent", to its FileHandler so removeDebugLog can detach it.
   */
  private Hashtable logHash = new Hashtable();

  private String updateAgent = null;
  
  // Health checkers keyed by instance name.
  private Map<String, HealthChecker> healthCheckerMap = new HashMap();
  public void setHealthCheckerMap(Map<String, HealthChecker> healthCheckerMap)
  {
    this.healthCheckerMap = healthCheckerMap;
  }
  public Map<String, HealthChecker> getHealthCheckerMap()
  {
    return healthCheckerMap;
  }
  
  public static final String WEBLOGIC_DOMAIN_NAME_SPACE = "http://xmlns.oracle.com/weblogic/domain";
  /**
   * Binds the prefix ns used in the config.xml XPath expressions to the domain namespace; any
   * other prefix resolves to null.
   */
  private static final NSResolver configXmlResolver = new NSResolver() {
    public String resolveNamespacePrefix(String prefix) {
      if("ns".equals(prefix)) return "http://xmlns.oracle.com/weblogic/domain";
      else return null;
    }
  };
  /**
   * -1 until the admin server details were looked up once.
   */
  private int adminServerPort=-1;
  private boolean adminServerUsingSSL=false;
  private static final String xpathPrefixForServerInConfigXml = "/ns:domain/ns:server[ns:name='";

  private E1Agent() throws Exception {

    // The agent instance must be set before the connections
    // can be established within the init() method.
    theAgent = this;
    startTime = System.currentTimeMillis();

    // Determine the type of agent used.  This must invoke the methods
    // on E1Agent instead of accessing the class level attribute, which
    // will not be set yet.
    getAgentType();

    // Determine the host name, this must be done while ensuring the
    // methods being called do not depend on the class-level attribute,
    // which will not be set yet.
    getHostName();
    // Scans the network interfaces and records the first public IPv4 address, or null when there
    // is none.
    getPublicIpAddress();

    // Verify the jde.home system property has been appropriately set.
    File jdeHomeDir = null;
    String jdeHomeProperty = E1AgentUtils.getSystemProperty( JDEHOME_PROPERTY );
    String jdeHomePath = jdeHomeProperty == null ? null : Paths.get(jdeHomeProperty).normalize().toString();
    // Only embedded agents may run without jde.home; every other type fails construction here,
    // which makes getAgent return null.
    if(  this.agentType != EMBEDDED_AGENT &&
        jdeHomePath == null )
      throw new Exception( "Unable to create E1Agent until the system property '" + JDEHOME_PROPERTY +
                           "' is set." );

    // Remove conflicting or obsolete jar files from the server library and the
    // staged management console library.
    if(this.agentType==MANAGEMENT_SERVER&&E1AgentUtils.getServerType()==2) {
       // Applies only to a management server on server type 2. The server library is the directory
       // holding this class's jar; the stage library is the staged console WAR's WEB-INF/lib under
       // jde.home.
       try {
            File serverLib = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath()).getParentFile();
            File stageLib = new File(Paths.get(jdeHomePath).normalize().toString() + File.separator + "stage" + File.separator + "ManagementConsole_WAR.ear" + File.separator + "ManagementConsole_WAR.war" + File.separator + "WEB-INF" + File.separator + "lib");

            logger.log( Level.INFO, "Attempting to remove conflicting/obsolete jar files from '" + serverLib.getAbsolutePath() + "' and '" + stageLib.getAbsolutePath() + "'." );

            String[] oldJarNames = {"bicmn.jar","bicmn-nls.jar","bipres.jar","bipres-nls.jar","commons-codec-1.3.jar","commons-httpclient-3.0.jar", "xerces.jar"};

            File jarFile=null;
            File jarFile2=null;
            for( int i=0; i<oldJarNames.length;i++ ) {
               jarFile = new File( serverLib, oldJarNames[i] );
               jarFile2 = new File( stageLib, oldJarNames[i] );
                try {
                   if(jarFile.exists()) {
                      if( jarFile.delete() ) {
                         logger.log( Level.INFO, "Successfully deleted the JAR file at '" + jarFile.getAbsolutePath() + "'." );
                      } else {
                         // A file that cannot be deleted now, for example because it is locked, is
                         // scheduled for deletion when the JVM exits.
                         jarFile.deleteOnExit();
                         logger.log( Level.WARNING, "Failed to deleted the JAR file at '" + jarFile.getAbsolutePath() + "'. Please restart the server for the delete operation to complete." );
                      } // if( jarFile.delete() )
                   } else {
                         logger.log( Level.INFO, "The " + jarFile.getAbsolutePath() + " doesnot exist, hence no need to try to delete it." );
                   }
                } // try
                catch( Exception jarDeletionError ) {
                   logger.log( Level.WARNING, "Unable to delete JAR file at '" + jarFile.getAbsolutePath() + "', " + " due to exception (" + jarDeletionError.getMessage() + ")" );
                } // catch( Exception jarDeletionError )
                try {
                   if(jarFile2.exists()) {
                      if( jarFile2.delete() ) {
                         logger.log( Level.INFO, "Successfully deleted the JAR file at '" + jarFile2.getAbsolutePath() + "'." );
                      } else {
                         jarFile2.deleteOnExit();
                         logger.log( Level.WARNING, "Failed to deleted the JAR file at '" + jarFile2.getAbsolutePath() + "'. Please restart the server for the delete operation to complete." );
                      } // if( jarFile2.delete() )
                   } else {
                         logger.log( Level.INFO, "The " + jarFile2.getAbsolutePath() + " doesnot exist, hence no need to try to delete it." );
                   }
                } // try
                catch( Exception jarDeletionError ) {
                   logger.log( Level.WARNING, "Unable to delete JAR file at '" + jarFile2.getAbsolutePath() + "', " + " due to exception (" + jarDeletionError.getMessage() + ")" );
                } // catch( Exception jarDeletionError )
            } // for( int i=0; i<oldJarNames.length;i++ )

  } catch( Exception locationError ) { logger.log( Level.WARNING, "Failed to determine library location, due to exception (" + locationError.getMessage() + ")" ); }
}// if(this.agentType==MANAGEMENT_SERVER&&E1AgentUtils.getServerType()==2)

    String instanceName   = System.getProperty( "jde.instance.name" );
    String propTargetType = System.getProperty("jde.targetType");
    if (propTargetType != null) {
      setTargetType(propTargetType);
    }

    if( jdeHomePath != null )
      jdeHomeDir = new File( jdeHomePath );

    if( jdeHomeDir != null &&
        jdeHomeDir.exists( ) &&
        jdeHomeDir.isDirectory( ) ) {
      // jdeHome is set only when the directory exists, so code elsewhere treats a null jdeHome as
      // having no home directory.
      jdeHome = jdeHomeDir.getCanonicalPath( );
      logger.log(Level.FINE, "The JDE_HOME location used by this management console is '" + jdeHome + "'.");
   }

    // Ensure an instance name is set for this agent.
    if( (this.agentType == EMBEDDED_AGENT || this.agentType == MANAGEMENT_SERVER )  &&
        ( instanceName == null || instanceName.length( ) == 0 )  ) {
         if( this.agentType == EMBEDDED_AGENT ) {
            // The default is written back into the system property so getInstanceName and later
            // readers see it; an embedded agent becomes, for example, unknown.myhost.
            System.setProperty("jde.instance.name", UNKNOWN_INSTANCE + getHostName());
         } else {
            System.setProperty("jde.instance.name", "home");
         }
    }

    // Construct the agent configuration properties that may have
    // been saved previously (overriding default values).
    if( jdeHomeDir != null &&
        jdeHomeDir.exists( ) &&
        jdeHomeDir.isDirectory( ) ) {
      File agentPropertiesFile =
      new File( jdeHomeDir.getAbsolutePath( ) +
                File.separatorChar +
                CONFIG_DIR + File.separatorChar +
                CONFIG_FILENAME );
      logger.log(Level.FINE, "Parsing the agent configuration stored in the file '" +
                            agentPropertiesFile.getAbsolutePath() +
                            "'.");
      if( agentPropertiesFile.exists() ) {
        FileInputStream agentPropertiesStream = new FileInputStream( agentPropertiesFile );
        try {
          agentConfigProperties.load( agentPropertiesStream );
          Enumeration enu = agentConfigProperties.elements( );
          while( enu.hasMoreElements( ) ) {
            String key = (String)enu.nextElement( );
            logger.log(Level.FINE, "Using the configuration " +
                                  "'" + key + "'" + " with value " +
                                  "'" + agentConfigProperties.get( key ));
          }
        }
        finally {
          try { agentPropertiesStream.close( ); } catch( Exception cex ) {
            logger.log(Level.WARNING, "Unable to close the file '" + agentPropertiesFile.getAbsolutePath() +
                                      "';  initialization will continue however the file may remain open.  " +
                                      "This could prevent saving changes to the file at a later time.", cex );
          }
        }
      }
      else {
        // No agent.properties yet: start with empty configuration; init decides whether a missing
        // file is an error for this agent type.
        agentConfigProperties = new Properties( );
      }
    }

    // Must initialize the logging once configuration information has
    // been loaded, within which the logging levels may be cached.
    if( this.agentType == STANDALONE_AGENT ||
        this.agentType == MANAGEMENT_SERVER ||
        "true".equals( agentConfigProperties.get( "log.embedded.instances" ) )) {
      // When jde.home is unset (only allowed for embedded agents) jdeHomeDir is null and
      // File(null, "logs") resolves to a logs directory relative to the working directory.
      File logDir = new File( jdeHomeDir, LOG_DIR );

      if( !logDir.exists( ) ) {
        logDir.mkdirs( );
      }

      try {
        FileHandler fileHandler = null;
        // This tests the value read at the start of the constructor, not the default set above, so
        // an instance that had no jde.instance.name logs to e1agent_%g.log.
        if( instanceName != null ) {
          // Rotating log: each file is capped at 10 * 1024 * 1024 = 10485760 bytes and up to 10
          // generations are kept, about 100 MB per pattern. %g becomes the generation, for example
          // home_0.log through home_9.log.
          fileHandler = new FileHandler(
                               new File( logDir,
                                         instanceName +
                                         "_%g.log").getAbsolutePath(),
                               (10 * 1024 * 1024), 10, false);
          logHash.put( instanceName,fileHandler );
        }
        else {
          fileHandler = new FileHandler(
                               new File( logDir, "e1agent_%g.log").getAbsolutePath() ,
                               (10 * 1024 * 1024), 10, false);
          logHash.put( "e1agent",fileHandler );
        }
        fileHandler.setFormatter(new SimpleFormatter());
        Logger.getLogger("com.brivoza.mgmt").addHandler(fileHandler);
        // The handler passes every level; the logger's own level does the filtering. An unparsable
        // log.level throws into the catch below after the handler was already attached, leaving
        // the logger level unchanged.
        fileHandler.setLevel(Level.ALL);
        // Set the debug level of the logger to the configured level.
        Logger.getLogger("com.brivoza.mgmt").
           setLevel( agentConfigProperties.get( "log.level" ) != null ?
                     Level.parse( agentConfigProperties.get( "log.level" ).toString( ) ): Level.FINER );
         logger.log(Level.FINE, "Starting the management agent logging.");
      }
      catch( Throwable e ) {
        logger.log(Level.FINE, "Caught an exception while initializing the logging mechanism.", e );
        System.out.print(e.getMessage());
      }
    }

    // Load the version and build information for the agent.
    try {
        String path      = getClass( ).getProtectionDomain( ).getCodeSource( ).getLocation( ).toURI( ).getPath( );
        File   agentFile = new File( path );
        logger.log(Level.FINEST, "Determined management agent JAR location to be '" +
                          agentFile.getCanonicalPath() + "'.");
        version          = E1AgentUtils.readJarManifest( "SCF-Agent-Version", agentFile );
        // The build number must be numeric in the manifest; any failure falls back to version
        // "unknown" and build 1.
        SCFAGENT_BUILD_NUMBER = Long.parseLong(E1AgentUtils.readJarManifest("SCF-Agent-Build", agentFile));
     }
     catch( Exception mfex ) {
        logger.log(Level.WARNING, "Failed to determine management agent version (" + mfex.getMessage( ) + ")" );
        version = "unknown";
        SCFAGENT_BUILD_NUMBER=1L;
     }

     logger.log(Level.FINER, "Constructed the global management agent singleton.");
  }

  public static E1Agent getAgent() {
    synchronized(E1Agent.class) {
      // Lazily creates the singleton under the class lock; a failed construction or init is logged
      // and null is returned, so callers must handle null.
      try { return  theAgent == null ? ( theAgent = new E1Agent().init()) : theAgent; }
      catch( Exception ex ) {
        logger.log(Level.SEVERE, "Could not instantiate the management agent.", ex );
        return null;
      }
    }
  }

  public int getState() {
    return 1;
  }

  private E1Agent init() throws Exception {
    File tmpConfigFile;
    
   // Disable the default entity resolution of the XML parser.
   System.setProperty("oracle.xdkjava.security.resolveEntityDefault", "false");

    // Provide information regarding the version being used.
    logger.log( Level.CONFIG, "Initializing the agent.  Agent version is " + this.version +
                              ".  Build number is " + this.SCFAGENT_BUILD_NUMBER + "." );

    try {

      // Expose information regarding the agent being used.
      logger.log( Level.CONFIG, "Initializing the management agent of type " + getAgentType() +
                                " (" + getAgentTypeString( getAgentType() ) + ") on host '" +
                                getHostName() + "'." );

      // Check if a configuration information is available to use.
      if( jdeHome != null ) {
        String message =  "Retrieving the management agent configuration in " +
                          "'" + jdeHome + File.separatorChar + CONFIG_DIR + "'" + ".";
        logger.fine( message );

        this.configDir =
        new File( jdeHome, CONFIG_DIR );
        // mkdir is enough because jdeHome is only set when that directory exists.
        if(configDir == null || !configDir.exists()) {
           if( !configDir.mkdir( ) ) {
             throw new Exception( "Unable to create configuration directory " +
                                  jdeHome + File.separatorChar + CONFIG_DIR );
           }
        }

      }

      // Load the management server information based on the agent type.
      if( agentType == EMBEDDED_AGENT ) {
        managementServerName = System.getProperty("management.server.name");
        // The management.server.* properties take precedence; the jde.management.server.* names
        // are only read when the first is missing.
        if (managementServerName == null) {
            managementServerName = System.getProperty("jde.management.server.name");
        	String message = "Using management Server host = " + managementServerName;
        	logger.log( Level.FINER, message );
        }
           
        try {
	    managementServerPort = Integer.parseInt(System.getProperty("management.server.port"));
        } catch( Throwable totex ) {
        	try { 
        		managementServerPort = Integer.parseInt(System.getProperty("jde.management.server.port")); 
            }catch( Throwable to2ex ) {
            	// The conversion failed because the Parameter did not exist
            	managementServerPort = -1;
            	logger.log( Level.WARNING, "Failed to read the managementServerPort property and setting it to -1" );
            }
            
            String message = "Using management Server jmx port = " + managementServerPort;
            logger.log( Level.FINER, message );
        }
        
        // Only read while still "unknown", so a value obtained earlier is kept; the boolean is
        // true only for "true" in any case.
        if (managementServerUsingJMXSecurityStr.equals("unknown")) {
	        managementServerUsingJMXSecurityStr = System.getProperty("management.server.usesecurejmx");
	        
	        if (managementServerUsingJMXSecurityStr == null) {
	        	managementServerUsingJMXSecurityStr = System.getProperty("jde.management.server.usesecurejmx");
		        if (managementServerUsingJMXSecurityStr == null) {
		        	managementServerUsingJMXSecurityStr = "unknown";
		        	logger.log( Level.WARNING, "Failed to read  managementServerUsingJMXSecurityStr property from system property and setting it to unknown" );
		        }
	        }
	        
	        managementServerUsingJMXSecurity = managementServerUsingJMXSecurityStr.equalsIgnoreCase("true");
	        String message = "Using management Server with JMXSecurity = " + managementServerUsingJMXSecurityStr;
        	logger.log( Level.FINER, message );
        }

        // -1 means not yet known; a value already set is kept.
        if( managementServerHttpPort == -1 ) {
           try {
              managementServerHttpPort =
              Integer.parseInt(System.getProperty("management.server.httpport"));
           } catch( Throwable totex ) { 
           	try {
           		managementServerHttpPort = Integer.parseInt(System.getProperty("jde.management.server.httpport"));
            } catch( Throwable to2ex ) {
            	// The conversion failed because the Parameter did not exist
            	managementServerHttpPort = -1;
            	logger.log( Level.WARNING, "Failed to read httpport property from system property and setting it to -1" );
            }
            
           }
           
           String message = "Using management Server with Web Port = " + managementServerHttpPort;
           logger.log( Level.FINER, message );
        } 

        if( managementServerUsingSSLStr.equals("unknown" )) {
          managementServerUsingSSLStr = System.getProperty(
              "management.server.usingssl");
          
          if (managementServerUsingSSLStr == null) {
        	  managementServerUsingSSLStr = System.getProperty("jde.management.server.usingssl");        	  
	          if (managementServerUsingSSLStr == null) {
	        	  managementServerUsingSSLStr = "unknown";
	        	  logger.log( Level.WARNING, "Failed to read usingssl property from system property and setting it to unknown" );
	          }
          }
          
          managementServerUsingSSL = managementServerUsingSSLStr.equalsIgnoreCase("true");
          String message = "Using management Server with SSL = " + managementServerUsingSSLStr;
          logger.log( Level.FINER, message );
        }

      }

      // Ensure we have the required connection information available of the
      // management server.
      if( managementServerName == null ||
          managementServerPort < 0 ||
          managementServerUsingJMXSecurityStr.equals("unknown") ) {
        // Falls back to agent.properties when any of name, port or JMX security setting is still
        // missing after the system properties.
        try {

          tmpConfigFile = new File(configDir, CONFIG_FILENAME);

          // A standalone agent cannot work without agent.properties; a management server creates
          // an empty one below; an embedded agent without it fails on the missing name check.
          if(!tmpConfigFile.exists() && this.agentType == STANDALONE_AGENT ) {
            String message = "Unable to initialize the management agent;  the properties file " +
                "'" +tmpConfigFile.getAbsolutePath()+"'" + " does not exist.  This " +
                "configuration file is necessary in " +
                "order to communicate with the management console.";
            logger.log(Level.SEVERE, message);

            throw new Exception( message );
          }
          else if( !tmpConfigFile.exists() && this.agentType == MANAGEMENT_SERVER ) {
            tmpConfigFile.getParentFile().mkdirs();
            if( !tmpConfigFile.createNewFile() ) {
              String message = "Unable to create the configuration file " +
                               "'" +tmpConfigFile.getAbsolutePath()+"'" + ";  " +
                               "verify the user running the management " +
                               "console has appropriate privelages." ;
              logger.log(Level.SEVERE, message);
              throw new Exception(message);
            }
          }

          // A management server always uses its own resolved host name and persists it,
          // overwriting any name in the file.
          if( this.agentType == MANAGEMENT_SERVER ) {
            managementServerName = getHostName();
            agentConfigProperties.put( "management.server.name", managementServerName );
            saveAgentConfiguration();
          }
          else {
            managementServerName =
            agentConfigProperties.getProperty( "management.server.name" );
          }

          if( managementServerName == null ||
              managementServerName.length( ) == 0 ) {
            String message = "Invalid configuration file " +
            "'" +tmpConfigFile.getAbsolutePath()+"'" + ";  the file " +
            "does not contain an entry 'management.server.name' containing the " +
            "management console machine name.";
            logger.log( Level.WARNING, message );

            throw new Exception( message );
          }

          String mgmtServerPort = agentConfigProperties.getProperty( "management.server.port" );
          // A present but non-numeric port aborts the whole lookup instead of falling back to the
          // default.
          if( mgmtServerPort != null &&
              mgmtServerPort.length( ) != 0 ) {
            try { managementServerPort = Integer.valueOf( mgmtServerPort ); }
            catch( Throwable exception ) {
              String message = "Invalid configuration file " +
                               "'" +tmpConfigFile.getAbsolutePath()+"'" + ";  the file does not " +
                               "contain a valid integer entry 'management.server.port' containing the " +
                               "management console JMX listen port.";
              logger.log( Level.WARNING, message );
              throw new Exception( message );
            }
          }
          else if( agentType != MANAGEMENT_SERVER ) {
            String message = "Invalid configuration file " +
                             "'" +tmpConfigFile.getAbsolutePath()+"'" +  ";  the file does not " +
                             "contain an entry 'management.server.port' containing " +
                             "the management console JMX listen port.";
            logger.log( Level.WARNING, message );
            throw new Exception( message );
          }
          else {
            // Only a management server may lack the port entry; it persists its current port,
            // 14501 unless changed, e.g. management.server.port=14501.
            String value = Integer.toString( managementServerPort );
            agentConfigProperties.put( "management.server.port", value );
            saveAgentConfiguration();
          }         
          
          if (managementServerUsingJMXSecurityStr.equals("unknown")) {
        	  managementServerUsingJMXSecurityStr = agentConfigProperties.getProperty( "management.server.usesecurejmx" );
	        
	          if (managementServerUsingJMXSecurityStr == null) {
	        	  managementServerUsingJMXSecurityStr = "unknown";
	        	  logger.log( Level.WARNING, "Failed to read usesecurejmx property from agent property and setting it to unknown" );
	          }
	          
	          managementServerUsingJMXSecurity = managementServerUsingJMXSecurityStr.equalsIgnoreCase("true");
	          String message = "Using management Server with JMXSecurity = " + managementServerUsingJMXSecurityStr;
        	  logger.log( Level.FINER, message );
          }

          // The HTTP port and SSL flag are read from the file only for agents; a management server
          // derives them from its own server configuration at call time.
          if( getAgentType() != MANAGEMENT_SERVER ) {
             if( managementServerHttpPort == -1 ) {
                try {
                  managementServerHttpPort =
                  Integer.parseInt(agentConfigProperties.getProperty("management.server.httpport"));
                } catch( Throwable totex ) { 
                	// The conversion failed because the Parameter did not exist
                	managementServerHttpPort = -1;
                	logger.log( Level.WARNING, "Failed to read httpport property from agent property and setting it to -1" );
                	
                }
                String message = "Using management Server with Web Port = " + managementServerHttpPort;
                logger.log( Level.FINER, message );
             }

             if( managementServerUsingSSLStr.equals("unknown" )) {
               managementServerUsingSSLStr = agentConfigProperties.getProperty(
                   "management.server.usingssl");
               
               if (managementServerUsingSSLStr == null) {
            	   managementServerUsingSSLStr = "unknown";
            	   logger.log( Level.WARNING, "Failed to read usingssl property from agent property and setting it to unknown" );
               }
               
               managementServerUsingSSL = managementServerUsingSSLStr.equalsIgnoreCase("true");
               String message = "Using management Server with SSL = " + managementServerUsingSSLStr;
               logger.log( Level.FINER, message );
             }
          }
        }
        catch( Exception rmserverex ) {
          logger.log(Level.SEVERE, "Unable to obtain the management server details from " +
                                    "'" + configDir.getAbsolutePath() + File.separatorChar +
                                    CONFIG_FILENAME + "'." +
                                    "  Verify the configuration file exists and has both the " +
                                    "server name and port within.  This may be ignored if you are not " +
                                    "managing this instance using the management framework.", rmserverex );
          // Any failure clears all connection settings, so no heartbeat thread is started below; a
          // management server keeps its HTTP port and SSL state because those come from its server
          // configuration.
          managementServerName     = null;
          managementServerPort     = -1;
          
          managementServerUsingJMXSecurityStr = "unknown";
          managementServerUsingJMXSecurity = false;
          
          if( getAgentType() != MANAGEMENT_SERVER ) {
             managementServerHttpPort = -1;
             managementServerUsingSSLStr = "unknown" ;
             managementServerUsingSSL = false;
          }
        }
      }

      logger.log(Level.FINE, "The management server name:port " +
                        " is " + "'" +
                              managementServerName + ":" + managementServerPort + "'.");

      // Output the agent's target proxy its being used directly by the agent.
      if( agentType != MANAGEMENT_SERVER ) {
        logger.log(Level.FINE, "This agent will use the management server " +
                          "'" + managementServerName + ":" +
                                 managementServerPort + "." );
      }

      // Create the 'targets' directory to be used.
      if( this.agentType == STANDALONE_AGENT ||
          this.agentType == MANAGEMENT_SERVER ) {
        // Targets and components directories exist only for standalone agents and management
        // servers; embedded agents never create them.
        File targetsDirectory = new File( jdeHome + File.separatorChar + TARGETS_DIR );
        if( !targetsDirectory.exists( ) &&
            !targetsDirectory.mkdirs( ) ) {
         throw new Exception( "Unable to create targets directory " +
                               jdeHome + File.separatorChar + TARGETS_DIR );
        }
        logger.log(Level.FINER, "The targets directory will be " +
                          "'" + targetsDirectory.getAbsolutePath() + "'." );
      }

      // Ensure the components directory location is available.
      if( this.agentType == STANDALONE_AGENT  ||
          this.agentType == MANAGEMENT_SERVER ) {
        componentsDir =
        new File( jdeHome + File.separatorChar + COMPONENTS_DIR );
        if( !componentsDir.exists( ) &&
            !componentsDir.mkdir( ) ) {
          throw new Exception( "Unable to create components directory " +
                                jdeHome + File.separatorChar + COMPONENTS_DIR );
        }
        logger.log(Level.FINER, "The components directory will be " +
                          "'" + componentsDir.getAbsolutePath() + "'." );
      }

      // Create the management server within the virtual machine.
      logger.log(Level.FINER, "Creating the management server");
      // The server must exist before the platform beans are created and before any listener is
      // started on it.
      Server.getServer();
      logger.log(Level.FINE, "The server created is identified by " +
                            "'" + Server.serverExists());

      // Instantiate all of the platform beans being used.
      PlatformBeans.getInstance();

      // The agent must start the management console as early as possible.
      if( this.agentType == MANAGEMENT_SERVER &&
          managementServerPort != -1 ) {
        // Only a management server listens at startup; agents start their listener when the
        // management server returns a port during registration.
        Server.getServer().startListener(managementServerPort,
                                         agentType, managementServerUsingJMXSecurity );
      }

      // If we are not acting as the management server, we should start
      // the daemon thread used for communication with the remote management
      // server so that it can 'find' this agent instance.
      if( this.agentType != MANAGEMENT_SERVER &&
          managementServerName != null &&
          managementServerPort > 0 ) {
        // Create a background thread to communicate with the management server.
        Thread clientThread = new Thread(this.clientDaemonThread = new ManagementServerDaemonThread( ));
        // NORM_PRIORITY is 5, so the heartbeat thread runs at priority 3.
        clientThread.setPriority(Thread.NORM_PRIORITY-2);
        clientThread.setName("SCF-ManagementServerHeartbeat-Thread");
        // A standalone agent's heartbeat thread is not a daemon, so it keeps that JVM alive; for
        // embedded agents it does not keep the host process running.
        if( getAgentType( ) == EMBEDDED_AGENT ||
            getAgentType( ) == MANAGEMENT_SERVER )
         clientThread.setDaemon(true);
        clientThread.start( );
      }
    }
    catch( Exception mdbex ) {
      if(this.agentType == EMBEDDED_AGENT) {
        logger.log(Level.WARNING, "SCF management agent initialized successfully.  This " +
                         "product is not being managed through SCF.");
      }
      else {
        logger.log(Level.SEVERE,  "Unable to initialize the management agent.  SCF " +
                               "management capability will be unavailable.", mdbex );
      }
      // Same reset as for the configuration lookup so a partial init leaves no half-set connection
      // data.
      managementServerName     = null;
      managementServerPort     = -1;
      managementServerUsingJMXSecurityStr = "unknown";
      managementServerUsingJMXSecurity = false;
      if( getAgentType() != MANAGEMENT_SERVER ) {
        managementServerHttpPort = -1;
        managementServerUsingSSLStr = "unknown";
        managementServerUsingSSL = false;
      }
    }

    return this;
  }

  public void reloadLogFiles() {
     if( getAgentType() == MANAGEMENT_SERVER || getAgentType() == STANDALONE_AGENT ) {
    	File jdeLogDir = new File(jdeHome, "logs");
        logger.log(Level.FINEST, "Discovering the log files exposed by the scf agent " +
                                 "in path '" + jdeLogDir.getAbsolutePath() + "'.");

        ServerLogFile.discoverLogs("jdeAgent", "jdeAgent",
                                   jdeLogDir.getAbsolutePath(), new FilenameFilter( ) {
          public boolean accept(File file, String string) {
             // Matches names ending in .log, .err or .out, or containing .log. but not ending in
             // .lck: e1agent_0.log and app.log.1 qualify, e1agent_0.log.lck does not.
             return string.toLowerCase().endsWith(".log") ||
             string.toLowerCase().endsWith(".err") ||
             string.toLowerCase().endsWith(".out") ||
             (string.toLowerCase().indexOf(".log.") != -1 && !string.toLowerCase().endsWith(".lck"));
          }
        }, false );
    }
 }

  public void reloadJdelogPropertiesForInstance(String instanceName){
      // Obtain a list of MBeanServerConnection objects that represent all
      // available JVMs for the given instanceName.
      MBeanServerConnection[] instanceMBeanServers = getEmbeddedAgentConnections( instanceName);
      ObjectName              oname = null;

      // The operation is invoked on every JVM found for the instance; a failure on one JVM is
      // logged and the rest are still tried.
      String surname    =  "jde:instanceName=" + instanceName + ",targetType=webserver,metricName=saw_log_manager,metricType=runtime";
      try { oname = new ObjectName( surname ); }
      catch( MalformedObjectNameException monex ) {
        logger.warning("Attempted to create objectName using a malformed String " +
                          "in reloadJdelogPropertiesForAllJVMsOfInstance.  " + "Malformed String is " +
                          "'" + surname + "'");
      }

      String    operation = "reloadJdelogProperties";
      Object[]  params = new Object[0];
      String[]  signature = new String[0];
      for(int i=0; i < instanceMBeanServers.length; i++){
        try {
          instanceMBeanServers[i].invoke( oname, operation, params, signature);
        }
        catch (Exception ex){
          logger.log(Level.WARNING, "Encountered an exception triggering reload of jdelog.properties", ex );
        }
      }
   }

   /**
    * Obtain all of the beans representing an embedded agent on a running instance
    * with the associated name.
    *
    * @param   instanceName        The name of the instance for which the
    *                              MBeanServer is associated.
    * @return  The list of MBeanServerConnection objects for the instance or null if they cannot be obtained.
    */
   public MBeanServerConnection[] getEmbeddedAgentConnections( String instanceName       ) {
      // Local variables being used.
      javax.management.MBeanServer            mbeanServer      = Server.getServer( ).getMBeanServer();
      MBeanServerConnection[]                 mbeanServerArray = {};

      // Validate the parameters being used.
      if( instanceName        == null ) throw new NullPointerException( "instanceName must not be null" );
      logger.log(Level.FINER, "Attempting to obtain a connection to the embedded instance named '" + instanceName + "'.");

      // First, determine if the MGMT console is associated with the instance (i.e. the
      // requested instance is the home instance, which contains the management server).
      // If so, we can simply return the server's connection.  However, if the instance
      // is NOT the home instance, obtain a connection from the embedded agent registered
      // on the target MBeanServer.

      // Check to see if the remote instance is the home instance.
      if( "home".equals( instanceName ) ) {
         // The home instance holds the management server itself, so the local MBeanServer is the
         // only connection.
         mbeanServerArray = new MBeanServerConnection[] { mbeanServer };
         return mbeanServerArray;
      }

      // Otherwise, we need to retrieve the embedded agent's versions of the MBeanServerConnection
      // dealing with the target instance.  We obtain these by retrieving the attached MBeanServerConnection
      // attribute of the client_connection MBeans residing in the home mbeanServerArray.  An instance
      // running in multiple JVMs yields multiple connections.

      List list = new ArrayList( );
      // Matches client_connection MBeans whose instanceName equals the argument and whose
      // agentType is EMBEDDED_AGENT (4); one connection per JVM running the instance, an empty
      // array when none match, null on any error.
      try {
         // Iterate across all client_connection MBeans looking for connections to the target instance.  Once
         // located, retrieve the mBeanServerConnection attribute as its attached to connect to it.
         for(ObjectName current:mbeanServer.queryNames( ObjectName.getInstance( "jde:targetType=client_connection,*" ),
                                                                         Query.and( Query.eq( Query.attr( "instanceName"), Query.value(instanceName) ),
                                                                                    Query.eq( Query.attr( "agentType"), Query.value(EMBEDDED_AGENT) )
                                                                                  )
                                                                       ) ) {
            list.add( mbeanServer.getAttribute( current, "mBeanServerConnection" ) );
         }

         // Transfer the list to an array.
         mbeanServerArray = (MBeanServerConnection[]) list.toArray( new MBeanServerConnection[list.size()] );

         return mbeanServerArray;
      }
      catch( Throwable ex ) {
         logger.log(Level.FINE, "Unable to obtain the embedded agent MBeanServerConnection for " +
                                "instance '" + instanceName + "'.  It may not be running or may not " +
                                "contain a management agent.", ex );
         return null;
      }
   }

  /**
   * Retrieve the JDE_HOME associated with the agent.
   * @return      The JDE_HOME for the agent.
   */
  public String getJdeHome() {
    return jdeHome;
  }

    public String getHostName() {
        // Cached after the first success; the lookup chain below runs under the class lock.
        if( this.hostName!=null) return this.hostName;
        synchronized(E1Agent.class) {
          try {
		    // Order of preference: canonical host name, then plain host name, then the textual IP
		    // address.
		    this.hostName = getCanonicalHostNameByInetAddress();
		    logger.log(Level.CONFIG, "Resolved the canonical host name to be '" + this.hostName + "'.");
		    return this.hostName;

		  } catch( UnknownHostException inetlookup ) {
		    try {
		      // First, try to get the InetAddress
		      if (InetAddress.getLocalHost() instanceof Inet6Address)
		    	  this.hostName = Inet6Address.getLocalHost().getHostName();
		      else if (InetAddress.getLocalHost() instanceof Inet4Address)
		    	  this.hostName = Inet4Address.getLocalHost().getHostName();
		      
		      logger.log(Level.CONFIG, "Resolved the host name to be '" + this.hostName + "'.");
		    }
		    catch( UnknownHostException inetexc ) {
		      try {
			    // Next, get the IP address
			     if (InetAddress.getLocalHost() instanceof Inet6Address)
			    	 this.hostName = Inet6Address.getLocalHost().getHostAddress();
			      else if (InetAddress.getLocalHost() instanceof Inet4Address)
			    	  this.hostName = Inet4Address.getLocalHost().getHostAddress();
			     
			     logger.log(Level.CONFIG, "Resolved the host address to be '" + this.hostName + "'.");
		      }
		      catch( UnknownHostException inetaddr ) {
		        // Only a management server may fall back to "localhost"; this value is not stored,
		        // so the next call tries the lookup again.
		        if (getAgentType( ) == MANAGEMENT_SERVER ) {
		          logger.log(Level.CONFIG, "Resolved the local host name to be 'localhost'.");
			      return "localhost";
		        }
		        else {
			      // Agents other than the management server need a resolvable host name to
			      // register, so construction fails here for them.
			      throw new NullPointerException("Unable to determine the host name. " +
                                                 "Unknown InetAddress " + inetaddr.getMessage( ) );
		        }
		      }
		    }

		  }
        }
	   return this.hostName;
    }

    private String getCanonicalHostNameByInetAddress() throws UnknownHostException {
        String lookup = null;

        if ( InetAddress.getLocalHost() instanceof Inet6Address)
       	 	lookup = Inet6Address.getLocalHost().getCanonicalHostName();

        else if (InetAddress.getLocalHost() instanceof Inet4Address)
       	 	lookup = Inet4Address.getLocalHost().getCanonicalHostName();

       return lookup;
   }

  /**
   * Establish a JMX connection between the agent and the management server.
   * @throws MalformedURLException
   */
  public void connect() throws MalformedURLException {
    if( !this.isManagementServer() ) {
        logger.log(Level.FINE, "Creating the daemon thread used to " +
                               "establish a connection to the management console.");
      new Thread(new ManagementServerDaemonThread( )).start();
    }
  }

  /**
   * Identifies the targets directory associated with this agent.
   * @return      The targets directory associated with the agent.  This may
   *              return null if the association is unable to be made.
   */
  public File getTargetsDirectory() {
    File directory = new File(jdeHome + File.separatorChar + TARGETS_DIR);
    if( directory.exists( ) && directory.isDirectory())
       return directory;
    // mkdir, not mkdirs, so the home directory must already exist; null when the directory cannot
    // be created.
    return directory.mkdir( ) ? directory : null;
  }

  /**
   * Identifies the targets repository XML file to be used by the agent.
   * @return      The file associated with the targets XML file.
   */
  public File getTargetInstanceRepository() {
     File directory = getTargetsDirectory();
     return directory == null ? null :
         new File( directory, "targets.xml" );
  }

  /**
   * Identifies the version of the agent.
   * @return      The version of the management agent.
   */
  public String getVersion() {
    return version;
  }

  /**
   * Identifies the components directory used by the agent.
   * @return      The components directory, or null if it was not created.
   */
  public File getComponentsDir() {
    return componentsDir;
  }

  /**
   * Indicates whether this agent is the management server itself.  This method
   * provides a convenience for MBeans requiring knowledge of this piece of
   * data.
   * @return      True if this agent is the management server.
   */
  public boolean isManagementServer() {
    return agentType == MANAGEMENT_SERVER;
  }

  /**
   * Returns the system property associated with the key passed.
   * @param key The key of the system property.
   * @return    The value of the system property.  This may return null
   *            if the property is not set.
   */
  public String getSystemProperty( String key ) {
    return System.getProperty( key );
  }

  /**
   * @return agent properties available fot the key
   */
   public String getAgentProperty( String key ) {
     return agentConfigProperties.getProperty( key );
   }

  /**
   * Returns an array of strings representing the key/value pairs within the
   * system properties associated with the server.  When displayed, these
   * will be in key = value format directly.
   * @return  The string array of system property key/values available.
   */
  public String[] getSystemProperties() {
    Properties         p = System.getProperties( );
    String[]           s = new String[p.size()];
    Enumeration        e = p.keys( );

    // One entry per property in the form key = value, e.g. "java.version = 1.8.0".
    for( int i=0; e.hasMoreElements( ); ) {
      String k = (String)e.nextElement( );
      s[i++] = k + " = " + p.get( k );
    }

    return s;
  }

  /**
   * Returns the current time within the VM.
   * @return  The current time within the VM.
   */
  public long getCurrentTime() {
    return System.currentTimeMillis();
  }

  /**
   * Saves a new management server name within the agent configuration.  If the
   * configuration cannot be saved, the current name remains configured.
   * @param name
   */
  public void setManagementServerName( String name ) {
    // A null or empty name is rejected before anything is saved.
    if( name  == null ||
        name.length( ) == 0 ) {
      throw new NullPointerException( "Invalid name send to setManagementServerName()" );
    }

    try {
      // Only the saved configuration changes; getManagementServerName keeps returning the name
      // resolved at init until the next start.
      agentConfigProperties.setProperty( "management.server.name", name );
      saveAgentConfiguration();
    }
    catch( IOException iox ) {
      logger.log(Level.WARNING, "Unable to change the management server name to " +
                                "'" + name + "'" +
                                ";  the current value " +
                                "'" + managementServerName +
                                "'" +
                                " will still be used.");
      // On a failed save the in-memory property is put back to the name in use, so memory and file
      // stay consistent.
      agentConfigProperties.setProperty( "management.server.name", managementServerName );
    }
  }

  public void setUpdateAgent( String updateAgent ) {
    if( updateAgent  == null ||
        updateAgent.length( ) == 0 ) {
      throw new NullPointerException( "Invalid flag sent to setUpdateAgent()" );
    }

    try {
      agentConfigProperties.setProperty( "updateagent", updateAgent );
      saveAgentConfiguration();
      // The field changes only after the file was saved.
      this.updateAgent = updateAgent;
      logger.log(Level.INFO, "Changed the updateagent flag to " + updateAgent);
   }
   catch( IOException iox ) {
      logger.log(Level.WARNING, "Unable to change the updateagent flag to " +
                                "'" + updateAgent + "'" +
                                ";  the current value " +
                                "'" + this.updateAgent +
                                "'" +
                                " will still be used.");
      agentConfigProperties.setProperty( "updateagent", this.updateAgent );
    }
  }

  public String getUpdateAgent( ) {
    return updateAgent;
  }

  /**
   * Identifies the name of the management server being used by this agent.  The
   * name of the management server may NOT be the 'local host name' of the
   * management server.
   * @return  The name of the management server being used to create the
   *          management server.  May return null if the name is not known.
   */
  public String getManagementServerName() {
    return managementServerName;
  }

  /**
   * Identifies the port of the management server being used to create the
   * management server.
   * @return  The port of the management server.  May return -1 if the port
   *          is not known.
   */
  public int getManagementServerPort() {
    return managementServerPort;
  }

  /**
   * Sets the JMX port used to communicate with the management server.  On the
   * management server this restarts the JMX listener on the new port, and the
   * port is saved within the configuration as the new value for when the agent
   * is restarted.
   *
   * @param port        The port to be used by the agent.
   * @throws SCFException Thrown if the port cannot be changed.
   */
  public void setManagementServerPort( int port ) throws SCFException {
    // Setting the same port is a no-op and does not restart the listener.
    if( managementServerPort == port ) return;
    logger.log(Level.INFO, "Configuring the management console JMX port to value " +
                          "'" + port + "'" +
                          " from value " +
                          "'" + managementServerPort);

    try {
      if( agentType == MANAGEMENT_SERVER ) {
        // On the management server the console is told first, then the JMX listener is restarted
        // on the new port before the value is saved.
        ManagementConsole.getInstance().notifyJMXPort(port);

        if( Server.getServer().isListening() ) {
          Server.getServer().stopListener();
        }
        Server.getServer().startListener(port, agentType, managementServerUsingJMXSecurity);
      }
      agentConfigProperties.put("management.server.port", Integer.toString(port));
      saveAgentConfiguration();

      // The field is updated last, so a failed restart or save leaves the old port in use.
      managementServerPort = port;
    }
    catch( Exception el ) {
      String message = "Unable to save the change in the management console " +
                       "JMX port from value " +
                       "'" + managementServerPort + "'" +
                       " to value " +
                       port +
                       ";  the server could not be started.  Verify the port " +
                       "is not already in use.";
      logger.log(Level.WARNING, message, el);
      throw new SCFException( 104L, message, el );
    }
    finally {
      // On success this rewrites the new port; on failure it restores the old port in memory,
      // undoing the put above when the save failed.
      agentConfigProperties.put( "management.server.port", Integer.toString(managementServerPort) );
    }
  }

  /**
   * Returns the OC4J base config dir.
   */
  private String getOc4jConfigDir ()
  {
     return getJdeHome()
  		   + File.separatorChar + TARGETS_DIR
  		   + File.separatorChar + "oc4j"
  		   + File.separatorChar + "j2ee"
  		   + File.separatorChar + "home"
  		   + File.separatorChar + "config"
  		   + File.separatorChar;
  }

  /**
   * Returns the file in which the manage context info is stored.
   * This is typically <oc4j dir>/config/default-web-site.xml, but
   * can vary as given by the web-site entries of server.xml.
   */
  private String getWebConfigFile ()
  {
    // Already retrieved the file name?
    if(webConfigFile != null) return webConfigFile;
      
    // Get the oc4j directory
    String oc4jConfigDir = this.getOc4jConfigDir();

    // Now get the <oc4j dir>/config/server.xml
    String serverXmlFile = oc4jConfigDir + "server.xml"; 
    
    // which has a list of web-site tags.
    XMLNodeList webSiteList = E1AgentUtils.extractMultipleXMLNodes(serverXmlFile,"/application-server/web-site",null);

    // With several web-site entries the one marked default="true" wins; otherwise, including a
    // single entry, the first is used.
    if (webSiteList != null && webSiteList.getLength()>0)
    {
  	  // We'll use the one with the default=true.  Most systems will only have one tag.
  	  int index = 0;
  	  if (webSiteList.getLength()>1)
  	  {
  		  for (int i=0;i<webSiteList.getLength();i++)
  		  {
  			  NamedNodeMap attrs = ((XMLNode)webSiteList.item(i)).getAttributes();
  			  Node defaultAttr = attrs.getNamedItem("default");
  			  if (defaultAttr != null)
  			  {
  				  String nodeValue = defaultAttr.getNodeValue();
  				  if (nodeValue.equalsIgnoreCase("true"))
  				  {
  					  index = i;
  					  break;
  				  }
    	      }
  		  }
  	  }
      
      NamedNodeMap attrs = ((XMLNode)webSiteList.item(index)).getAttributes();
      Node pathAttr = attrs.getNamedItem("path");
      if (pathAttr != null) 
      {
          // The path is taken relative to the oc4jConfigDir location.
    	  String path = pathAttr.getNodeValue();
    	  if (path != null)
    	  {
    	      // The path attribute is relative to the config directory with '/' separators, e.g.
    	      // web/site.xml becomes oc4jConfigDir + "web" + separator + "site.xml" on Windows.
    	      webConfigFile = oc4jConfigDir + path.replace('/',File.separatorChar);
          return webConfigFile;
    	  }
      }
    }

    // Default just in case
    webConfigFile = oc4jConfigDir + "default-web-site.xml";
    // The fallback is cached as well, so server.xml is not parsed again on later calls.
    logger.log( Level.WARNING, "Was not able to determine appropriate webconfigfile for SM from "+serverXmlFile +".  Using default value of "+webConfigFile+"." );

    return webConfigFile;
  }

  /** Set SMC HTTP port on SMC agent */
  public void setManagementServerHttpPort(int port)
  {
    managementServerHttpPort = port;
  }
  
  /**
   * @return the managementServerHttpPort
   */
  public int getManagementServerHttpPort() {
    // Agents return the stored port; a management server derives it from its server configuration:
    // type 2 from WebLogic config.xml, type 3 from WAS serverindex.xml, type 1 from the web-site
    // XML.
    if( getAgentType() != MANAGEMENT_SERVER) return managementServerHttpPort;

    // This is an SM agent running locally
    if( E1AgentUtils.getServerType() == 1) {    
      return lookupManagementServerHttpPort();
    } else if( E1AgentUtils.getServerType() == 2) {    
      return lookupServerPortFromConfigXml(System.getProperty("weblogic.Name"));
    }
    
    //Look up ManagementConsole on WAS
    else if( E1AgentUtils.getServerType() == 3) {
      
		return lookupManagementServerHttpPortOnWAS();
	}
    return -1;
  }
  
  /**
   * Get management server's http port
   * 
   */
  public int lookupManagementServerHttpPort ()
  {
    if(getAgentType() != MANAGEMENT_SERVER ) {
      logger.warning("lookupManagementServerHttpPort() called on a non-management agent.\n");
      return -1;
    }
    
    // Look up ManagementConsole on WebLogic
    if( E1AgentUtils.getServerType() == 2) {
      return lookupServerPortFromConfigXml(System.getProperty("weblogic.Name"));
    }
    
    //Look up ManagementConsole on WAS
    if( E1AgentUtils.getServerType() == 3) {
      
		return lookupManagementServerHttpPortOnWAS();
	}
  
    // What xml file?
    String filename = this.getWebConfigFile();

    // What xml value do we want?
    String xpath = "/web-site/@port";
    logger.info("Looking up management server's http port at xpath '" + xpath + "' in file '"+filename+"'.");

    try
    {
      String port = (String)E1AgentUtils.extractXMLValue(filename,xpath,"java.lang.String",null);
      if (port == null)
    	logger.warning( "Obtained null for the String portStr when trying to read management server's http port from '"+
                        filename + "' using xpath '" + xpath +"'." );
      // A missing port value makes parseInt throw, which the catch turns into -1.
      int portVal = Integer.parseInt(port);
      return portVal;   
    }
    catch (Exception e) 
    {
      logger.warning("Caught exception while trying to obtain management server's http port:  "+
                  e.getMessage());
      return -1;    
    }
  }

	public int lookupManagementServerHttpPortOnWAS() {
		logger.info("Entering lookupManagementServerHttpPortOnWAS");
		if( getAgentType() != MANAGEMENT_SERVER || E1AgentUtils.getServerType() != 3) {
		      logger.warning("lookupManagementConsoleInfoOnWAS() called on a non-management agent and / or not on WAS.\n");
		      return -1;
		    }
		    String serverRoot = E1AgentUtils.getSystemProperty("server.root");
		    String wasRoot = serverRoot == null ? null : Paths.get(serverRoot).normalize().toString();
		    logger.fine("lookupManagementConsoleInfoOnWAS() server.root is " + wasRoot + ".\n");
		    if(wasRoot == null) {
		      logger.warning("lookupManagementConsoleInfoOnWAS() cannot determine the port info as the server.root property is not set.\n");
		      return -1;
		    }
		    File cellsDir = new File(wasRoot + File.separatorChar + "config" + File.separatorChar + "cells" + File.separatorChar );
		    if (!cellsDir.exists() || !cellsDir.isDirectory()) {
		    	return -1;
		    }
		    
		    File[] cells = cellsDir.listFiles(new FileFilter() {
		        @Override
		        public boolean accept(File f) {
		            return f.isDirectory();
		        }
		    });
		    
		    for(int ix=0; ix < cells.length; ix++) {
			    File nodesDir = new File(cells[ix],"nodes");
			    if (!nodesDir.exists() || !nodesDir.isDirectory()) {
			    	continue;
			    }
			    
			    File[] nodes = nodesDir.listFiles(new FileFilter() {
			        @Override
			        public boolean accept(File f) {
			            return f.isDirectory();
			        }
			    });
			    
			    for(int nx=0; nx < nodes.length; nx++) {
		            File serverIndexFile = new File( nodes[nx], "serverindex.xml");

		            if (!serverIndexFile.exists() || serverIndexFile.isDirectory() || !serverIndexFile.canRead() ) { 
		        	   continue;
		            }
		            
		            logger.info("Parsing the server index file " + "'" + serverIndexFile.getAbsolutePath() + "'" + ".");

		            try {
		            	
		            	XMLDocument xmlDocument = E1AgentUtils.parseXmlDocumentUsingDOMParser(serverIndexFile);
		            	// The console server is named from JDE.SM.APPNAME, e.g.
		            	// SMC_Server_X_Console when that property is X.
		            	String serverName = new String("SMC_Server_" + System.getProperty("JDE.SM.APPNAME") + "_Console");
		            	NodeList serverEntryList = xmlDocument.selectNodes("//serverEntries" + "[" + "@" + "serverName='" + serverName + "' " + "and " + "@" + "serverType='APPLICATION_SERVER'" + "]");
		            	for (int j=0; j <  serverEntryList.getLength(); j++) {
		            		
		            		XMLNode node = (XMLNode) serverEntryList.item(j);
		            		if( node == null || node.getNodeType() != Node.ELEMENT_NODE) continue;
		            		Node key=null;
		            		key = node.selectSingleNode("specialEndpoints[@endPointName='WC_defaulthost']/endPoint/@port");
		            		logger.info("Found the WC_defaulthost port for " + ((Element)node).getAttribute("serverName") + " to be " + key.getNodeValue());
		            		logger.info("Exiting lookupManagementServerHttpPortOnWAS");
		            		return Integer.parseInt(key.getNodeValue());
		            	}
		            	
		            } catch (XSLException e) {
		        		logger.warning("Error parsing serverindex.xml at location " + "'" + serverIndexFile.getAbsolutePath() + "'" + "." );
		        		logger.warning("Exception: " + e.getMessage());
		        		// A parse error in any one serverindex.xml ends the search with -1;
		        		// remaining nodes are not examined.
		        		return -1;
		        	} catch (SAXException e) {
		        		logger.warning("Error parsing serverindex.xml at location " + "'" + serverIndexFile.getAbsolutePath() + "'" + "." );
		        		logger.warning("Exception: " + e.getMessage());
		        		return -1;
		        	} catch (MalformedURLException e) {
		        		logger.warning("Exception: " + e.getMessage());
		        		return -1;
					} catch (IOException e) {
		        		logger.warning("Exception: " + e.getMessage());
		        		return -1;
					}
		            catch (NumberFormatException e1) {
		        		logger.warning("Exception: " + e1.getMessage());
		        		return -1;
					}
			    }
		    }
		    return -1;
	}
  
  public int lookupServerPortFromConfigXml(String serverName) {
    logger.info("Entering lookupServerPortFromConfigXml");

    if(getAgentType() != MANAGEMENT_SERVER || E1AgentUtils.getServerType() != 2) {
      logger.warning("lookupServerPortFromConfigXml() called on a non-management agent and / or not on WLS.\n");
      return -1;
    }

	try {
      // The port and SSL flag are read together once and cached; while the port stays -1
      // config.xml is parsed again on each call.
      if( managementServerHttpPort == -1 ) {
        String[] serverDetails
          = lookupServerDetailsFromConfigXml(false, serverName);
        
        // Only the literal text "true" (any case) enables SSL.
        if(Boolean.parseBoolean(serverDetails[1])) managementServerUsingSSL = true;
        else managementServerUsingSSL = false;
        managementServerHttpPort =Integer.parseInt(serverDetails[0]);
      }
      logger.info("Exiting lookupServerPortFromConfigXml");
      return managementServerHttpPort;
    } catch(Exception e) {
      logger.warning("Error parsing config.xml.");
      logger.warning("Exception: " + e.getMessage());
    }
    return -1;
  }

  /**
   * Look up the admin server port
   * @return   The admin server port and ssl enabled status, or null on failure.
   */
  public String[] lookupAdminServerDetailsFromConfigXml ()
  {
    logger.info( "Entering lookupAdminServerDetailsFromConfigXml" );

    if( getAgentType() != MANAGEMENT_SERVER || E1AgentUtils.getServerType() != 2) {
      logger.warning("lookupAdminServerDetailsFromConfigXml() called on a non-management server and / or not on WLS.\n");
      return null;
    }
    
    // Use values of system properties user.dir
    // to determine J2EE targets directory for this SMC.
    // Issue an error message and return null if user.dir is not set.

    try{
      
      String[] serverDetails = new String[2];
      // Cached after the first lookup; later calls rebuild the result from the cached values
      // without parsing config.xml.
      if(adminServerPort == -1) {
    
        serverDetails = lookupServerDetailsFromConfigXml(true, null);
        adminServerUsingSSL = Boolean.parseBoolean(serverDetails[1]);
        adminServerPort = Integer.parseInt(serverDetails[0]);
        if(adminServerUsingSSL && adminServerPort==-1) {
          // ssl is enabled and port is not set, hence use the default admin server wls https port 7002
          logger.info("lookupAdminServerDetailsFromConfigXml() cannot determine the port info so setting 7002 as default admin server port as ssl is enabled.\n");
          adminServerPort = 7002;
        } else if(!adminServerUsingSSL && adminServerPort==-1) {
          // ssl is not enabled and port is not set, hence use the default admin server wls http port 7001
          logger.info("lookupAdminServerDetailsFromConfigXml() cannot determine the port info so setting 7001 as default admin server port.\n");
          adminServerPort = 7001;
        }
  
      } 
      // Result layout: [0] is the port as text, [1] is "true" or "false", e.g. {"7002", "true"}.
      serverDetails[0] = adminServerPort+"";
      serverDetails[1] = adminServerUsingSSL+"";
  
      logger.info( "Exiting lookupAdminServerDetailsFromConfigXml" );

      return serverDetails;
    }
    catch (Exception e) 
    {
      logger.warning("Exception: " + e.getMessage());
      return null; 
    }

  }
  
  private String[] lookupServerDetailsFromConfigXml(boolean queryForAdminServer, String serverName) throws Exception {

    String userDir = Paths.get(E1AgentUtils.getSystemProperty("user.dir")).normalize().toString();
    logger.fine("lookupServerDetailsFromConfigXml() user.dir is " + userDir + ".\n" );

    if ( userDir == null) {
      logger.warning("lookupServerDetailsFromConfigXml() cannot determine the port info as the user.dir property is not set.\n" );
      throw new Exception("Cannot determine the port info as the user.dir property is not set.");
    }
    
    // Open config.xml file and parse it
    File   configXml = new File(userDir+File.separatorChar+"config"+File.separatorChar+"config.xml");

    logger.info("Parsing the config.xml file " +"'"+ configXml.getAbsolutePath( ) + "'" + ".");
    
    String[] serverDetails = new String[2]; // x[0] - port and x[1] - ssl enabled status
    
    XMLDocument docConfigXML =E1AgentUtils.parseXmlDocumentUsingDOMParser(configXml);

    // For the admin server the name comes from the domain's admin-server-name element and the
    // passed name is ignored.
    if(queryForAdminServer) {
      serverName = E1AgentUtils.getChildElementValue((XMLElement) docConfigXML.getDocumentElement(), "admin-server-name");
    }
    
    // With prefix and server name the expression reads, e.g.
    // /ns:domain/ns:server[ns:name='ms1']/ns:ssl/ns:enabled.
    XMLElement sslEnabled = (XMLElement)docConfigXML.selectSingleNode(xpathPrefixForServerInConfigXml+serverName+"']/ns:ssl/ns:enabled", configXmlResolver);
            
    // With SSL enabled the SSL listen port is reported; otherwise the plain listen-port element.
    if(null!=sslEnabled && Boolean.parseBoolean(sslEnabled.getTextContent())) {
      serverDetails[1] = "true";
      XMLElement port = (XMLElement)docConfigXML.selectSingleNode(xpathPrefixForServerInConfigXml+serverName+"']/ns:ssl/ns:listen-port", configXmlResolver);
      if(port==null) {
        serverDetails[0] = "-1";
      } else {
        serverDetails[0] = port.getTextContent();
      }
      
    } else {
      serverDetails[1] = "false";
      XMLElement port =(XMLElement)docConfigXML.selectSingleNode(xpathPrefixForServerInConfigXml+serverName+"']/ns:listen-port", configXmlResolver);
      if(port==null) {
        serverDetails[0] = "-1";
      } else {
        serverDetails[0] = port.getTextContent();
      }
    }
    
    // A missing or blank value is normalized to "-1" and "false" so callers can always parse both
    // entries.
    if(null==serverDetails[0] || serverDetails[0].trim().equalsIgnoreCase("")) {
      serverDetails[0] = "-1";
    }
    
    if(null==serverDetails[1] || serverDetails[1].trim().equalsIgnoreCase("")) {
      serverDetails[1] = "false";
    }

    logger.info("Found the port for " + serverName + " to be " + serverDetails[0] + " and ssl enabled status is " + serverDetails[1]);
    logger.info("Exiting lookupServerDetailsFromConfigXml");
    return serverDetails;
  }
  
  /**
   * @return the managementServerIP
   */
  public String getManagementServerIP() {
   // Resolved once and cached; later changes to the management server name do not affect it.
   if( managementServerIP != null ) return managementServerIP;
   managementServerIP = getManagementServerName();

      // Convert the name to an IP address.
   try {
      // On a lookup failure the host name itself is kept, so the result may be a name rather than
      // an address.
      managementServerIP = InetAddress.getByName(managementServerIP).getHostAddress();
   }
   catch ( UnknownHostException uye ) {
      logger.warning( "Could not resolve management server's http hostname (" + managementServerIP +
                      ") to an IP address (unknown host).  Storing hostname instead of IP.  " +
                      "[" + uye.getMessage() + "]" );
   }
   catch( SecurityException se ) {
       logger.warning( "Could not resolve management server's http hostname (" + managementServerIP +
                      ") to an IP address (security exception).  Storing hostname instead of IP.  " +
                      "[" + se.getMessage() + "]" );
   }

   if( managementServerIP.equals("") )
     managementServerIP = null;

   return managementServerIP;
  }

  public void setManagementServerUsingSSL( boolean aValue )
  {
    managementServerUsingSSL = aValue;
  }
  
  public boolean isManagementServerUsingSSL() {
     if( getAgentType() != MANAGEMENT_SERVER ) return managementServerUsingSSL;
    
     if( E1AgentUtils.getServerType( ) == 1) { 
       return lookupManagementServerUsingSSL();
     }
     else if (E1AgentUtils.getServerType( ) == 2 ) {  
       return lookupManagementServerUsingSSLOnWLS();
     }
     else if (E1AgentUtils.getServerType( ) == 3 ) {
       return lookupManagementServerUsingSSLOnWAS();
     }
    
     return false;
  }
  
  public boolean getManagementServerUsingSSL()
  {
     return isManagementServerUsingSSL();
  }

  public boolean getManagementServerUsingSecureJMX() {
	  return managementServerUsingJMXSecurity;
  }
  
  public boolean lookupManagementServerUsingSSL()
  {
    if(getAgentType() != MANAGEMENT_SERVER ) {
      logger.warning("lookupManagementServerUsingSSL() called on a non-management agent.\n");
      return false;
    }
    
    // Look up ManagementConsole on WebLogic
    if( E1AgentUtils.getServerType() == 2) {
      return lookupManagementServerUsingSSLOnWLS();
    }
   
    // Look up ManagementConsole on WAS
    if( E1AgentUtils.getServerType() == 3) {
      
		return lookupManagementServerUsingSSLOnWAS();
	}
    
    
    // What xml file?
    String filename = this.getWebConfigFile();
    
    // What xml value do we want?
    String xpath = "/web-site/@secure";
    logger.info("Looking up whether management server is using ssl/https at xpath '" + xpath + "' in file '"+filename+"'.");


    try
    {
      String booleanValue = (String)E1AgentUtils.extractXMLValue(filename,xpath,"java.lang.String",null);
      if (booleanValue == null)
        return false;
      int secure = booleanValue.compareToIgnoreCase("true");
      if (secure == 0) 
         return true;
    }
    catch (Exception e) 
    {
      logger.warning("Caught exception while trying to determine whether management server is using ssl/https:  "+
                  e.getMessage());
      return false;    
    }

    return false;
  }

	public boolean lookupManagementServerUsingSSLOnWAS() {
		if (getAgentType() == MANAGEMENT_SERVER  && E1AgentUtils.getServerType() == 3) { 
			// Always reported as not using SSL on WAS.
			return false;
		} else {
			logger.warning("lookupManagementServerUsingSSLOnWAS() called on a non-management agent and / or not on WAS.\n");
		    return false;
		}
	}
  
	public boolean lookupManagementServerUsingSSLOnWLS() {

		// On WebLogic this returns the flag set by lookupServerPortFromConfigXml, so it is only
		// meaningful after the HTTP port was looked up.
		if (getAgentType() == MANAGEMENT_SERVER  && E1AgentUtils.getServerType() == 2) { 
			return managementServerUsingSSL;
		} else {

			logger.warning("lookupManagementServerUsingSSLOnWLS() called on a non-management agent and / or not on WAS.\n");
		    return false;
		}
	}
	
  
  /**
   * Returns the URL at which the management server may be contacted.
   * @return       URL to management console for this instance
   */
  public  String getManagementServerURL( )
  {
    String mgrSrvrIP = getManagementServerIP();
    int mgrSrvrHttpPort = getManagementServerHttpPort();
    String instance = getInstanceName();

    // Any missing part (address, HTTP port or instance name) makes the URL null; each missing part
    // is logged separately.
    if  (    (mgrSrvrIP  == null)
          || (mgrSrvrHttpPort == -1)
          || (instance  == null) ) {

        if (mgrSrvrIP  == null)
           logger.warning("getManagementServerURL cannot determine URL - hostname for management server is unknown.");
        if (mgrSrvrHttpPort == -1)
           logger.warning("getManagementServerURL cannot determine URL - http port for management server is unknown.");
        if (instance  == null)
           logger.warning("getManagementServerURL cannot determine URL - instanceName is unknown.");

        return null;
    }

    String protocol = isManagementServerUsingSSL() ? "https" : "http";
    String targetPage = "/manage/target?instanceName=" + instance + "&targetType=webserver";
    String returnURL = protocol + "://" + mgrSrvrIP +
                       ":" + mgrSrvrHttpPort + targetPage;
    return returnURL;
  }

  /**
   * Returns the URL to connect to the SMC main page directly. This is applicable even if the 
   * management console is running on websphere or weblogic
   * @return mangagament console web url
   */
  public String getManagementServerWebURL () {
    String mgrSrvrIP = getManagementServerIP();
    int mgrSrvrHttpPort = getManagementServerHttpPort();
    if (mgrSrvrIP == null || mgrSrvrHttpPort == -1) {
      if (mgrSrvrIP == null ) {
        logger.warning("getManagementServerURL cannot determine URL - hostname for management server is unknown.");
      }
      if (mgrSrvrHttpPort == -1) {
        logger.warning("getManagementServerURL cannot determine URL - http port for management server is unknown.");
      }
      return null;
    }
    String protocol = isManagementServerUsingSSL() ? "https" : "http";
    String returnUrl = protocol+"://"+mgrSrvrIP+":"+mgrSrvrHttpPort+"/manage";
    return returnUrl;
  }

  public String getLogsDirectory() {
    File directory = new File(this.getJdeHome(), LOG_DIR);
    // Created on demand; null when the directory neither exists nor can be created.
    if( directory.isDirectory() ||
        directory.mkdirs() )
      return directory.getAbsolutePath();
    return null;
  }

  public boolean fileExists( String path ) {
    // False for directories and for any error while checking.
    try           { File file = new File( path ); return file.exists() && !file.isDirectory(); }
    catch( Throwable tex ) { return false; }
  }

  public boolean directoryExists( String path ) {
    if(path == null) throw new NullPointerException( "Invalid directory passed to directoryExists()" );
    try           { File file = new File( path ); return file.exists() && file.isDirectory(); }
    catch( Throwable tex ) { return false; }
  }

  public String getInstanceName( ) {
    // Only embedded agents take their name from jde.instance.name; a standalone or unresolved
    // agent has none.
    switch( agentType ) {
      case MANAGEMENT_SERVER: return "home";
      case EMBEDDED_AGENT:    return System.getProperty( "jde.instance.name" );
      case STANDALONE_AGENT:
      case UNKNOWN_AGENT:
      default:                return null;
    }
  }

  public File getConfigDir( ) { return configDir; }
  public int  getListenPort( ) { return Server.getServer().getListenPort(); }

  public long getJavaHeapSize()    { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
  public long getJavaTotalMemory() { return Runtime.getRuntime().totalMemory(); }
  public long getJavaFreeMemory()  { return Runtime.getRuntime().freeMemory();  }
  public long getJavaMaxMemory()   { return Runtime.getRuntime().maxMemory();   }

  public Object getPersistenceLocation( String server, String jarFile ) {
    return new File( server, jarFile );
  }

  public void handleNotification( Notification n, Object handback ) {
    try           { if( modelMBean != null ) modelMBean.sendNotification( n ); }
    catch( Throwable ex ) {
      logger.log(Level.WARNING, "Failed to send notification '" + n.getType() + "' to the modelMBean implementation.", ex );
    }
  }

  public void setTargetType( String targetType ) {
    this.targetType = targetType;
  }

  public String getTargetType( ) {
    if( getAgentType( ) == MANAGEMENT_SERVER ) return "mgmtconsole";

    // Otherwise, use the configured target type.
    return this.targetType;
  }

  public int getAgentType() {
    // Resolved once: jde.agent.standalone=true means standalone, otherwise the presence of
    // BaseServlet on the classpath marks the management server, and anything else is embedded.
    if( this.agentType != UNKNOWN_AGENT ) return this.agentType;
    String standalone = System.getProperty("jde.agent.standalone","false");
    if ("true".equals(standalone))
        agentType = STANDALONE_AGENT;
    else {
      try {
        Class.forName("com.brivoza.mgmt.web.BaseServlet");
        agentType = MANAGEMENT_SERVER;
      }
      catch( Throwable classForName ) { agentType = EMBEDDED_AGENT; }
    }
    logger.log(Level.CONFIG, "Resolved the agent type to '" + agentType + "'.");
    return agentType;
  }

  public static String getAgentTypeString( int agentType ) {
    switch( agentType ) {
      case MANAGEMENT_SERVER: return "MANAGEMENT_SERVER";
      case STANDALONE_AGENT:  return "STANDALONE_AGENT";
      case EMBEDDED_AGENT:    return "EMBEDDED_AGENT";
      default:                return "UNKNOWN_AGENT";
    }
  }

  public MBeanServerConnection getManagementServerConnection( ) {
    if( this.agentType == MANAGEMENT_SERVER ) return Server.getServer( ).getMBeanServer( );
    if( this.clientDaemonThread == null ) return null;
    return this.clientDaemonThread.getMBeanServerConnection( );
  }

  public String createManagedBean( String type, String name, Object[] args, String[] signature )
  throws Exception {

    Object   mbean;
    String   key;

    // A null type or name returns null without creating anything.
    if( type == null ||
        name == null ) {
      return null;
    }

    ManagedBean mb =
    Server.getServer().getRegistry().findManagedBean( type );

    if( mb == null ) {
      throw new Exception( "The specified managed bean type " +
                           "'" + type + "' was not found in the registry." );
    }

    // Load the MBean class.  If the MBean belongs to the ClassLoader that
    // loaded the agent, we cannot load it from the MBeanServerRepository
    // so we attempt to load from the Class.forName() directly.
    Class mbeanClass = null;
    try {
      // The MBeanServer's class loader repository is tried first; a class it cannot see is loaded
      // by this class's loader.
      mbeanClass =
      Server.getServer().getMBeanServer().getClassLoaderRepository().loadClass( mb.getType() );
    }
    catch( ClassNotFoundException cnfe ) {
      mbeanClass =
      Class.forName( mb.getType() );
    }

    // Build the constructor information.
    Class[] params = new Class[signature.length];
    // signature must be non-null and match args in length; each entry is a primitive name such as
    // int or a class name such as java.lang.String.
    for( int i=0; i < signature.length; i++ ) {
      params[i] = E1AgentUtils.getPrimitiveClass( signature[i] ) != null ? E1AgentUtils.getPrimitiveClass(
                                         signature[i] ) : Class.forName(signature[i]);
    }

    // Create the MBean and then register it within the repository.
    mbean = mbeanClass.getConstructor( params ).newInstance( args );
    // The returned key is the registered ObjectName as a string.
    key   = Server.getServer().registerComponent(mbean, name, type).
            getObjectName().toString();

    //Add notification listener if Notification broadcaster
    if (mbean instanceof NotificationBroadcaster) {
      try {
        // The new MBean itself is the handback, and notifications arrive at this agent's
        // handleNotification, which forwards them to the model MBean.
        Server.getServer().getMBeanServer().addNotificationListener(ObjectName.getInstance(key), this, null, mbean);
      } catch (Throwable ex) {
        logger.log(Level.WARNING, "Failed to add a notification listener for the " +
                                  " MBean with name " +
                                  "'" + key + "', notifications not be handled.", ex );
      }
    }

    //Return the object name of the new MBean created
    return key;
  }

  public static String[] getCreateManagedBeanSignature( ) {
    // Matches createManagedBean's parameters for a JMX invoke; [Ljava.lang.Object; and
    // [Ljava.lang.String; are the JVM names of Object[] and String[].
    return new String[] {"java.lang.String", "java.lang.String",
                         "[Ljava.lang.Object;", "[Ljava.lang.String;"};
  }

  /**
   * Obtain an ObjectName representing the MBean
   *
   * @return The objectName assigned to this MBean
   */
  public ObjectName getObjectName() {
    return objectName;
  }

  /**
   * Pre-register the agent so that it has the appropriate ObjectName.
   *
   * @param objectName  The objectName assigned to the agent
   * @return            Returns the name of the MBean used by the agent.
   */
  public ObjectName preRegister(MBeanServer mBeanServer,
                                javax.management.ObjectName objectName) {
    this.objectName = objectName;

    return objectName;
  }

  /**
   * Called after MBean registration is complete.  Nothing is done.
   * @param booleanVal
   */
  public void postRegister( java.lang.Boolean booleanVal ) {}

  /**
   * Invoked before deregistration.  Nothing is done.
   */
  public void preDeregister() {}

  /**
   * Called after the deregister method has run.  If the deregistration has
   * succeeded, simply clear the objectName assigned to the MBean so that its
   * set back to null.
   */
  public void postDeregister() { objectName = null; }


  // Background thread that connects to the management server and periodically
  // registers this agent with it.
  private final class ManagementServerDaemonThread implements Runnable, NotificationListener {
    /**
     * Heartbeat period and backoff step in milliseconds.
     */
    private final int SLEEP_INTERVAL = 30000;
    private final int SLEEP_STEP     = 5000;

    private int lastSleepInterval = 0;
    private JMXConnector jmxc = null;
    private JMXServiceURL serviceUrl = null;

    public ManagementServerDaemonThread( ) throws MalformedURLException {
      if( agentType == MANAGEMENT_SERVER )
        throw new IllegalStateException("The management server daemon thread should " +
                                        "not run within the management server.");
      // The URL is fixed from the name and port known at construction, so the thread must be
      // created only after init resolved them.
      serviceUrl = new JMXServiceURL("jmxmp", getManagementServerName( ), getManagementServerPort( ));
    }

    /**
     * Obtain the MBeanServerConnection if the daemon has established on.
     *
     * @return  The MBeanServerConnection being used by the daemon or null if not yet connected.
     */
    public MBeanServerConnection getMBeanServerConnection( ) {
      if( jmxc == null ) return null;
      // A connection that can no longer supply an MBeanServerConnection is torn down so run()
      // reconnects.
      try { return jmxc.getMBeanServerConnection( ); }
      catch( Throwable ex ) {
        try { jmxc.removeConnectionNotificationListener(this); } catch( ListenerNotFoundException lnf ) { /* IGNORE */ }
        try { jmxc.close( ); } catch( IOException ex2 ) { /* IGNORE */ }
        jmxc = null;
        return null;
      }
    }

    /**
     * Obtain the next sleep interval to use.
     *
     * @return   The number of milliseconds to wait.
     */
    public int getNextSleepInterval( ) {
      // Backoff grows by SLEEP_STEP per failed attempt and is capped at SLEEP_INTERVAL: starting
      // from 0 the waits are 5, 10, 15, 20, 25, 30, 30 seconds and so on.
      if( lastSleepInterval+SLEEP_STEP >= SLEEP_INTERVAL ) {
        lastSleepInterval = SLEEP_INTERVAL;
        return SLEEP_INTERVAL;
      }
      else {
        lastSleepInterval += SLEEP_STEP;
        return lastSleepInterval;
      }
    }

    public void run() {

      // if agent running as a server, verify updateagent param in agent.property file
      // and create a thread to update the python scripts

      if(getAgentType() == STANDALONE_AGENT && agentConfigProperties != null &&
           (agentConfigProperties.getProperty("updateagent") == null || agentConfigProperties.getProperty("updateagent").equalsIgnoreCase("true"))) {
         logger.log(Level.FINE, "Call UpdateAgentThread to update the python scripts");
         // An absent updateagent entry counts as true, so a standalone agent with no flag in
         // agent.properties runs the script update on every start until the flag is saved as
         // false.
         new Thread(new UpdateAgentThread()).start();
      }

      while( !isShutDown ) {
        try {
            //
            // Obtain a connection to the remote management server, connecting to
            // it when the connection does not exist.
            //
            if( getAgentType( ) != MANAGEMENT_SERVER &&
                jmxc == null ) {
              // Retries until connected or shut down; each failure waits per getNextSleepInterval.
              while( !isShutDown ) {
                try {

                  // Establish the connection to the remote management server.
                  String message = "Attempting to connect to " + serviceUrl.toString( );
                  logger.finer(message);
                  Map env = Server.getServer().getJmxEnvironment();

                  // Secure JMX adds the TLS and SASL/CRAM-MD5 profiles and the callback that
                  // supplies the credentials.
                  if (managementServerUsingJMXSecurity) {
                	  env.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
                	  env.put("jmx.remote.sasl.callback.handler", new UserPasswordCallBack());
                	  logger.fine("using UserPasswordCallBack in E1Agent::ManagementServerDaemonThread:run() in SM agent");
                  }

                  jmxc = new JMXMPConnector(serviceUrl, env);
                  jmxc.connect( );

                  // Add notification listener.
                  try {
                    jmxc.addConnectionNotificationListener( this, new NotificationFilter( ) {
                        public boolean isNotificationEnabled(javax.management.Notification n) {
                          return n instanceof JMXConnectionNotification;
                        }
                    }, null );
                  }
                  catch (Throwable ex) { /* IGNORE */ }

                  // A successful connect resets the backoff so the next outage starts again at 5
                  // seconds.
                  lastSleepInterval = 0;

                  break;
                }
                catch( Throwable ex ) {
                  int nextSleepInterval = getNextSleepInterval( );
                  String message = "Unable to communicate with the management " +
                          "server '" + serviceUrl.getHost( ) + "' on port '" + serviceUrl.getPort( ) +
                          "'.  This is normal if the management server is not running.  " +
                          "Will try again in " + nextSleepInterval/1000 + " seconds;  " +
                          "Exception:  " + ex.getMessage( );
                  logger.log(Level.FINER, message);

                  // Attempt to sleep.
                  try { Thread.sleep(nextSleepInterval); }
                  catch( InterruptedException iex ) {
                    // An interrupt only tears down the connector when shutting down; otherwise the
                    // loop tries again.
                    if( isShutDown &&
                        jmxc != null ) {
                        try { jmxc.removeConnectionNotificationListener(this); } catch( Throwable iex2 ) { /* IGNORE */ }
                        try { if( jmxc != null ) jmxc.close( ); } catch( Throwable iex2 ) { /* IGNORE */ }
                        jmxc = null;
                    }
                   }
                 }
              }
            }
            if( isShutDown ) break;

            // Arguments for register: host name, local listen port, agent type and jde.home,
            // matching the signature passed with them.
            MBeanServerConnection mbsc = ( getAgentType( ) != MANAGEMENT_SERVER ) ?
                                         jmxc.getMBeanServerConnection( ) : Server.getServer( ).getMBeanServer( );

            //
            // Obtain an MBeanServerConnection from the underlying JMXConnection and
            // use it to update the target repository on the remote management server,
            // which represents this MBeanServer.
            //
            Object params[] = new Object[] { getHostName(), new Integer(Server.getServer().getListenPort()),
                                             new Integer(E1Agent.getAgent().getAgentType()), getJdeHome() };
            boolean connected = Server.getServer( ).isListening( );

            // Registration runs only once the connector reports a connection id. ObjectName.quote
            // wraps the id so ids holding commas, colons or equals signs still form a valid name.
            if( jmxc.getConnectionId( ) != null) {
      		     // Register this agent with the management server, which returns the port to listen on.
               Integer listenPort =
               (Integer)mbsc.invoke(new ObjectName( "jde:targetType=client_connection,connectionId=" + ObjectName.quote(jmxc.getConnectionId( )) ), "register",
                                                   params, new String[] { "java.lang.String", "int", "int", "java.lang.String" });
               // If the return of the server is a port number, start listening on it.
               if( !Server.getServer().isListening() &&
                   (theAgent.getAgentType( ) == STANDALONE_AGENT ||
                   theAgent.getAgentType( ) == EMBEDDED_AGENT ) &&
                   listenPort.intValue( ) > 0 )
                  Server.getServer().startListener(listenPort,
                               theAgent.getAgentType( ), E1Agent.this.managementServerUsingJMXSecurity );
               else if( getAgent( ).getAgentType( ) != MANAGEMENT_SERVER  &&
                          Server.getServer().isListening() &&
                          Server.getServer().getListenPort() != listenPort.intValue()) {
                          // The port returned by the management server wins: a listener already
                          // running on a different port is restarted on the returned one.
                          Server.getServer().stopListener();
                          Server.getServer().startListener( listenPort,
                                                                          getAgent().getAgentType( ), E1Agent.this.managementServerUsingJMXSecurity );
                }

               new ObjectName( "jde:targetType=client_connection,connectionId=" + ObjectName.quote(jmxc.getConnectionId( )) );
            }

          // Sleep before the next heartbeat; the interval is longer while
          // this agent is listening.
          try {
            // The variable connected was read before the register call, so the first heartbeat
            // after a listener has just been started still waits only the 5 second step; after
            // that it is 30 seconds.
            Thread.sleep( connected ? SLEEP_INTERVAL : SLEEP_STEP );

            // If the management agent has been shut down, shutdown this deamon thread quickly.
            if( isShutDown && jmxc != null ) {
              try { jmxc.removeConnectionNotificationListener(this); } catch( Throwable iex2 ) { /* IGNORE */ }
              try { if( jmxc != null ) jmxc.close( ); } catch( IOException iex2 ) { /* IGNORE */ }
              jmxc = null;
              break;
            }
          }
          catch( InterruptedException iex ) {
            if( isShutDown && jmxc != null ) {
              try { jmxc.removeConnectionNotificationListener(this); } catch( Throwable iex2 ) { /* IGNORE */ }
              if( jmxc != null ) jmxc.close( );
              jmxc = null;
            }
            break;
          }
       }
       catch( Exception ex ) {
          // Handle unexpected exceptions.
          logger.log(Level.WARNING, "Caught exception in client thread ", ex);
          // Any unexpected error drops the connection and waits a full 30 seconds before
          // reconnecting.
          if( jmxc != null ) try { try { jmxc.removeConnectionNotificationListener(this); } catch( Throwable iex2 ) { /* IGNORE */ } jmxc.close(); } catch (IOException ignoreEx) { /* IGNORE */ }
          jmxc = null;
          try { Thread.sleep(SLEEP_INTERVAL); } catch( InterruptedException exInner ) { /* IGNORE */ }
       }
      }
   }

   /**
    * Listen for notifications regarding the JMX connection lifetime.
    */
    public void handleNotification(javax.management.Notification notification, Object handback) {
      if(!(notification instanceof JMXConnectionNotification)) return;
      if( notification.getType().equals(JMXConnectionNotification.CLOSED ) ||
        notification.getType().equals(JMXConnectionNotification.FAILED ))
      {
         // Clear the reference to the JMX connection as it is no longer useful.  This
         // will cause the connection thread to connect to the management server
         // once again.
         synchronized( ManagementServerDaemonThread.class ) {
          // Resetting here makes the reconnect loop in run() start over at the shortest wait.
          lastSleepInterval = 0;
          try { jmxc.removeConnectionNotificationListener(this); } catch( ListenerNotFoundException iex2 ) { /* IGNORE */ }

          try { if( jmxc != null ) jmxc.close( ); } catch( Throwable iex2 ) { /* IGNORE */ }
          jmxc = null;

          logger.log(Level.FINER, "Lost connection with the management server.  Will attempt " +
                            "to reconnect with the management server." );
          // The local listener is stopped on a lost connection so the next successful register
          // starts it again on whatever port the management server returns then.
          if( Server.getServer().isListening() ) {
            Server.getServer().stopListener();
          }
         }
      }
    }
  }

    public long getStartTime(){
        return this.startTime;
    }

    public long getAgentBuildNumber( ) {
      return this.SCFAGENT_BUILD_NUMBER;
    }

    /**
     * initiates update of the SCF Agent
     * This method forcefully shuts down the server and agent without waiting for outstanding threads or sockets to terminate
	 */
    public synchronized void updateAgent(final long build) {
    	shutdown();
    	Runtime.getRuntime().exit(32);
    }

    public String getDescriptorFieldValueForObject( ObjectName oname, String attribName, String fieldName ) {
        try {
            MBeanInfo mbfInfo =
            Server.getServer().getMBeanServer().getMBeanInfo( oname );

            if( mbfInfo != null &&
                mbfInfo instanceof ModelMBeanInfo ) {
                Descriptor d = null;
                // A null attribute name reads the MBean-level descriptor; an unknown attribute
                // name or field yields null, as does any error.
                if ( attribName != null) {
                    ModelMBeanAttributeInfo[] mbAttribs = (ModelMBeanAttributeInfo[])
                        ((ModelMBeanInfo)mbfInfo).getAttributes();

                    if ( mbAttribs == null ||
                        mbAttribs.length == 0 )
                        return null;

                    for(int i=0; i<mbAttribs.length; i++ ) {
                        if ( attribName.equals(mbAttribs[i].getName() )) {
                            d = mbAttribs[i].getDescriptor();
                            break;
                        }
                    }
                }
                else {
                    d = ((ModelMBeanInfo)mbfInfo).getMBeanDescriptor();
                }

                if( d != null &&
                    d.getFieldValue(fieldName) != null )
                    return d.getFieldValue(fieldName).toString();
            }
        }
        catch( Throwable iex ) { /* IGNORE */ }
        return null;
    }

    public void stopAgent () {
        if (agentType!=STANDALONE_AGENT) {
            throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely stopped.");
        }

        logger.log( Level.FINE, "Initiating the shutdown of the management agent.");
        shutdown();

        // Exits with status 1 after the server was shut down.
        System.exit(1);
    }

    /**
     * Initiates the restart of the agent using the restart script of the
     * current platform.  This allows the agent to be restarted without
     * changing the startup scripts in use.
     */
    public void restartAgent( ) 
	throws Exception {
        Process p = null;
        if (agentType!=STANDALONE_AGENT)
            throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely stopped.");

        // Materialize the script file to be used to start the agent based on the platform.
        String platform=getPlatform();
        String command;

	       // Windows uses restartAgent.bat; linux, solaris, hpia64 and aix use remoteRestart; any
	       // other platform uses restartAgent, all from jde.home/bin.
	       if( "windows".equals( platform ) ) command = "restartAgent.bat";
	  else if( "linux".equals  ( platform ) ) command = "remoteRestart";
	  else if( "solaris".equals( platform ) ) command = "remoteRestart";
	  else if( "hpia64".equals ( platform ) ) command = "remoteRestart";
	  else if( "aix".equals    ( platform ) ) command = "remoteRestart";
	  else                                    command = "restartAgent";

	  File binHOME    = new File( jdeHome, "bin" );
	  File restartBat = new File( binHOME, command );

      logger.log(Level.FINE, "Initiating the restart of the management agent using script " +
                             "'" + restartBat.getAbsolutePath( ) + "'.");

      try {
        // Execute the script required to startup the agent.  On Windows the
        // script is run through Runas with a restricted trust level.
        if ("windows".equals(getPlatform())) {
        	// On Windows the call waits for the script to finish; elsewhere the script runs with
        	// bin as its working directory and is not waited for.
        	p = Runtime.getRuntime( ).exec("Runas /trustlevel:0x20000 " + "\"" + restartBat.getAbsolutePath( ) + "\"");
        	p.waitFor();
        }
        else
        	p = Runtime.getRuntime( ).exec( restartBat.getAbsolutePath( ), null, binHOME );
      }
      catch( Exception ex ) {
        String message = "Unable to invoke the script " +
                          "'" + restartBat.getAbsolutePath( ) + "'" +
                          ";  the agent needs to be manually restarted: " + ex.getLocalizedMessage( );
        logger.log(Level.WARNING, message);
        throw new Exception(message, ex);
      }
    }

    /**
     * Updates the agent by obtaining the jar file located at the URL specified
     * and utilizing this file to replace the existing SCF Agent.  This will throw an
     * IllegalStateException if the agent is not a stand-alone agent.
     *
     *
     * @param source     The URL to the jar file containing the updated agent.
     */
    public void updateAgent( String source ) 
	throws Exception {
        if (agentType!=STANDALONE_AGENT)
            throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely updated.");

        try {
          logger.log(Level.FINE, "Updating the management agent using the source '" + source + "'.");
		  downloadAgentUpdateFile(source);

	      File _staging     = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
	      File agentUpdateJAR     = new File(_staging, "agentUpdate.jar");

		  // The download must be a readable archive before the update flag is set or a restart is
		  // attempted.
		  if (!E1AgentUtils.isValidArchiveFile(agentUpdateJAR) ) {
              throw new Exception( "The agent update jar file availabe at " + agentUpdateJAR.getAbsolutePath() + " is not a valid jar file." );
		   }

          logger.log(Level.FINE, "Set the updateagent property in agent.properties to true to update the Python Scripts");
          // The flag must be saved before the restart so the restarted standalone agent sees
          // updateagent=true and its heartbeat thread extracts the new python scripts.
          setUpdateAgent("true");

         // Attempt to remotely restart the agent.
          logger.fine("Successfully downloaded the agent update file , initiating the restart of the standalone agent." );
          restartAgent( );
        }
        catch( Exception ex ) {
          logger.log(Level.WARNING, "Caught an unexpected exception while updating the management agent, " +
                                    "the agent will not be updated.", ex);
          throw ex;
        }
    }

    public void updateAgentRestAPI () throws Exception {
    	logger.log(Level.FINE, "updateAgentRestAPI()->ENTER" );

    	String mgmtServerWebURL = getAgent().getManagementServerWebURL();
    	String agentUpdateURL = mgmtServerWebURL+"/scfagent/scfagent.jar";

    	logger.log(Level.FINE, "updateAgentRestAPI()->Calling updateAgent with URL: "+agentUpdateURL );
    	updateAgent(agentUpdateURL);

    	logger.log(Level.FINE, "updateAgentRestAPI()->EXIT" );
    }

    /**
     * Updates the JDK that is bundled with the agent.  This will throw an
     * IllegalStateException if the agent is not a stand-alone agent.
     *
     * @param source     The URL to the jar file containing the updated JDK.
     */
    public void updateJdk(final String source) throws Exception {
      if (agentType!=STANDALONE_AGENT)
            throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely updated.");
      InputStream is = null;
      OutputStream os = null;

      logger.log(Level.FINE,  "Updating the bundled agent JDK using the source " + "'" + source + "'.");
      if (source==null||source.length()==0)
      {
        logger.warning("Unable to download JDK update file:  invalid URL specified");
        throw new IOException("Invalid download url specified to updateJdk");
      }

            // Obtain the file containing the updated JDK.
      File _staging = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
      // The JDK update uses the same lib/_staging directory as the agent update.
      if (!_staging.exists() && !_staging.mkdirs())
      {
        String message = "Unable to create the update staging " +
                         "location " +
                         "'" + _staging.getAbsolutePath() + "'" +
                         ", the JDK will not be updated.";
        logger.log(Level.WARNING, message);
        throw new IOException(message);
      }
      File jdkJAR = new File(_staging, "jdkUpdate.jar");
      // Any earlier jdkUpdate.jar is removed so the download never appends to old content.
      if (jdkJAR.exists() && !jdkJAR.delete())
      {
        String message = "Unable to delete the existing JDK " +
                         "update file " +
                         "'" +jdkJAR.getAbsolutePath()+"'" +
                         ", the JDK will not be updated.";
        logger.log(Level.WARNING, message);
        throw new IOException(message);
      }
      if (!jdkJAR.createNewFile())
      {
        String message = "Unable to create the update staging " +
                         "file " +
                         "'" + jdkJAR.getAbsolutePath()+"'"+
                         ", the JDK will not be updated.";
        logger.log(Level.WARNING, message);
        throw new IOException(message);
      }
      try
      {
        HttpEntity entity = E1AgentUtils.sslSafeHttpGet(source).getEntity( );
        if (entity == null)
        {
          throw new IOException("failed to get entity (IOStream) from httpResponse");
        }
        is = entity.getContent();
        os = new FileOutputStream(jdkJAR);

        // Download the jar file.
        int len = E1AgentUtils.copy(is, os);
        logger.fine("Successfully downloaded the JDK update file of size " +
                    len + " bytes to file " + jdkJAR.getAbsolutePath() +
                    " from " + source);
      }
      catch (Exception ex)
      {
        logger.log(Level.WARNING,
                   "Caught an exception while updating the management agent JDK, " +
                   "the JDK will not be updated.", ex);
        throw ex;
      }
      finally
      {
        // Both streams are closed here, before the extraction below, so the jar on disk is
        // complete when it is read.
        try { if (os != null) os.close(); } catch (Throwable ignore) {}
        try { if (is != null) is.close(); } catch (Throwable ignore) {}
      }

      // Extract the JDK content into the _staging directory.
      try { E1AgentUtils.extractJarFile(jdkJAR.getAbsolutePath(), _staging.getAbsolutePath(), true); }
      catch (Exception ex)
      {
        logger.log(Level.WARNING,
                   "Caught an exception while extracting the management " +
                   "agent JDK, the JDK will not be updated.", ex);
        throw ex;
      }
    }

    /**
     * Obtains the platform being used by the agent, as determined from the
     * operating system name and architecture.
     *
     * @return     The string representing the platform being used.
     */
    public String getPlatform() {
      // Platform is static and computed once per JVM.
      if(platform == null) {
        synchronized(this) {
          platform = E1AgentUtils.getPlatform( System.getProperty( "os.name" ), System.getProperty( "os.arch" ) );
        }
        logger.log( Level.CONFIG, "The current platform is {0}", platform );
      }

      return platform;
    }

    /**
     * Encrypts the InputStream passed and writes the data to the OutputStream passed.  When the
     * data decrypted &lt; InputStream passed to theencrypt &gt; will be the same as encrypted
     * &lt;OutputStream &gt;, in both length and content.
     *
     * @param inputStream   The InputStream whose data is to be encrypted.
     * @param outputStream  The OutputStream to which the encrypted data is to be written.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static void encrypt(InputStream inputStream, OutputStream outputStream)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {

        //generate keys
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        // Every encrypt and decrypt overload builds its key from the same rawkey, so data produced
        // by any one of them can be read back by any other.
        DESedeKeySpec keySpec = new DESedeKeySpec(rawkey);
        Key key = keyFactory.generateSecret(keySpec);

        // Create encrypted cipher
        Cipher encryptCipher = Cipher.getInstance("DESede");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, encryptCipher);

        E1AgentUtils.copy(inputStream, cipherOutputStream);
        cipherOutputStream.flush();
        // Closing the CipherOutputStream writes the final padded block and also closes the
        // caller's output stream; callers cannot write to it afterwards.
        cipherOutputStream.close();
    }

    /**
     * Decrypts the InputStream passed and writes the data to the OutputStream passed.  When the
     * data encrypted &lt; InputStream passed to the encrypt &gt; will be the same as decrypted
     * &lt;OutputStream&gt;, in both length and content.
     *
     * @param inputStream   The InputStream whose data is to be decrypted.
     * @param outputStream  The OutputStream to which the decrypted data is to be written.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static void decrypt(InputStream inputStream, OutputStream outputStream)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {

        //generate keys
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        DESedeKeySpec keySpec = new DESedeKeySpec(rawkey);
        Key key = keyFactory.generateSecret(keySpec);

        // Create decrypted cipher
        Cipher encryptCipher = Cipher.getInstance("DESede");
        encryptCipher.init(Cipher.DECRYPT_MODE, key);
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, encryptCipher);

       E1AgentUtils.copy(inputStream, cipherOutputStream);
       cipherOutputStream.flush();
       // As in encrypt, closing writes the last block and closes the caller's stream; a truncated
       // input fails here rather than silently yielding partial data.
       cipherOutputStream.close();
    }

    /**
     * Creates a decrypting stream, which will decrypt the data read from
     * the underlying input stream passed.  The user of the CipherInputStream
     * will be reading the unecrypted data.
     *
     * @param inputStream     The input stream whose data is to be decrypted.
     * @return                The CipherInputStream created to decrypt data read from the
     *                        underlying stream.
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     */
    public static CipherInputStream decrypt(InputStream inputStream)
    throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeySpecException, InvalidKeyException {

        //generate keys
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        DESedeKeySpec keySpec = new DESedeKeySpec(rawkey);
        Key key = keyFactory.generateSecret(keySpec);

        //decrypted cipher
        Cipher encryptCipher = Cipher.getInstance("DESede");
        encryptCipher.init(Cipher.DECRYPT_MODE, key);

        return new CipherInputStream(inputStream, encryptCipher);
    }

    /**
     * Creates an encrypting stream, which will encrypt the data written to
     * the underlying output stream passed.  The user of the CipherOutputStream
     * will be writing the unencrypted data.
     *
     * @param outputStream    The output stream on which the data is to be encrypted.
     * @return                The CipherOutputStream created to encrypt data written on the
     *                        underlying stream.
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     */
    public static CipherOutputStream encrypt(OutputStream outputStream)
    throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeySpecException, InvalidKeyException {

        //generate keys
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        DESedeKeySpec keySpec = new DESedeKeySpec(rawkey);
        Key key = keyFactory.generateSecret(keySpec);

        //encrypting cipher
        Cipher encryptCipher = Cipher.getInstance("DESede");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        return new CipherOutputStream(outputStream, encryptCipher);
    }

    /**
     *  Encrypts the byte[] data passed.
     * @param data  The byte[] whose data is to be encrypted.
     *
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static byte[] encrypt(final byte[] data)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream();
        encrypt(new ByteArrayInputStream(data), byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     *  Decrypts the byte[] data passed.
     * @param data  The byte[] whose data is to be decrypted.
     *
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static byte[] decrypt(final byte[] data)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream();
        decrypt(new ByteArrayInputStream(data), byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Decrypts the Base64 encoded string passed and returns a decrypted string.
     *
     * @param encryptedText   The string whose data is to be decrypted.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static String decrypt(final String encryptedText)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {
        // The input must be Base64 text; the decrypted bytes are turned into a String with the
        // platform default charset, so both ends must share that charset.
        return new String(decrypt(Base64.decodeBase64(encryptedText.getBytes())));
    }

    /**
     * Encrypts the string passed and returns an encrypted, Base64 encoded string.
     *
     * @param text   The string whose data is to be encrypted.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IOException
     * @throws InvalidKeySpecException
     */
    public static String encrypt(final String text)
    throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
    IOException, InvalidKeySpecException {
        // The text is turned into bytes with the platform default charset before encryption, and
        // the Base64 output is plain ASCII.
        return new String(Base64.encodeBase64(encrypt(text.getBytes())));
    }

    /**
     * Attempts to save the configuration file associated with the agent.
     */
    void saveAgentConfiguration( ) throws IOException {
        // The file is rewritten completely from the in-memory properties; a failure is logged and
        // rethrown as IOException.
        File configFile = new File( configDir, CONFIG_FILENAME );
        FileOutputStream fos = null;

        // Log the values about to be saved with the debug level, will simply
        // not output if it occurs beyond the debug level.
        logger.log(Level.FINE, "Saving the agent configuration file " +
                          "'" + configFile.getAbsolutePath( ) + "'" +
                          " using the following values:");
        Enumeration enu = agentConfigProperties.elements( );
        while( enu.hasMoreElements( ) ) {
          Object key = enu.nextElement( );
          logger.log(Level.FINE, "... configuration value " +
                            "'" + key.toString( ) +
                            "'" + " with value " +
                            "'" + agentConfigProperties.get( key ));
        }

        try {
          fos = new FileOutputStream( configFile );
          agentConfigProperties.store( fos, null );
        }
        catch( Exception ioex ) {
          String message = "Failed to save the agent configuration to file " +
                           "'" + configFile.getAbsolutePath( ) + "'" +
                           ";  changes made to the configuration will not be saved.";
          logger.log(Level.WARNING, message, ioex);
          throw new IOException( message );
        }
        finally {
          if( fos != null ) {
            try { fos.close( ); } catch( Throwable t ) {
              logger.log(Level.WARNING, "Unable to close the file output stream created " +
                                "for configuration file " +
                                "'" + configFile.getAbsolutePath( ) + "'" +
                                ";  the file may remain open and prevent future " +
                                "configuration changes from being saved.");
            }
          }
        }
    }

   /**
    * Return a string identifier for the instance on which a server is running.
    * This is calculated in such a way that it is unique within the node number
    * space.
    * <p>For weblogic and websphere clusters, there is a clone number supplied from the system property.
    * For weblogic and websphere standalones, we use 'singleton'.
    * For OC4J clusters, there is a ONS Index ID supplied from the system property. For standalones, 
    * we use 'standalone'.
    */
    public static String getNodeId ()
    {
       // Cached only once non-null; with none of the server properties present, or a missing clone
       // or index id, it is recomputed on each call.
       if (nodeId != null)
       {
           return nodeId;
       }

       // oracle.home is checked first, then was.home, then weblogic.Name; the first one present
       // decides.
       if (null != System.getProperty("oracle.home")) {
           if (System.getProperty("OPMN","false").equals("true"))
            nodeId = System.getProperty("oracle.ons.indexid");
        else
            nodeId = "standalone";

        }
        else if (System.getProperty("was.home") != null)   {
           nodeId = System.getProperty("cloneId");
           if (nodeId == null)
           {
              nodeId = "singleton";
           }
        }
        else if (System.getProperty("weblogic.Name") != null)   {
           nodeId = System.getProperty("cloneId");
           if (nodeId == null)
           {
              nodeId = "singleton";
           }
        }

        if (nodeId != null)
        {
           logger.log(Level.FINEST, "NodeId set to: '" + nodeId + "'");
        }
        return nodeId;
    }


    public void createDebugLog(String instanceName, String level) {
      File logDir = new File( jdeHome, "logs" );

      if( !logDir.exists( ) ) {
        logDir.mkdirs( );
      }

      FileHandler fileHandler;
      try {
        fileHandler = new FileHandler(
                               new File( logDir,
                                         instanceName +
                                         "_%g.log").getAbsolutePath(),
                               (10 * 1024 * 1024), 10, false);
        fileHandler.setFormatter(new SimpleFormatter());
        Logger.getLogger( "com.brivoza.mgmt" ).addHandler( fileHandler );
        // This sets the level of the whole com.brivoza.mgmt logger, not just of the new file;
        // Level.parse accepts names such as FINE or numbers such as 500.
        Logger.getLogger("com.brivoza.mgmt").
           setLevel( Level.parse( level ) );
        // Replaces any handler recorded earlier for the same instance name.
        logHash.put( instanceName, fileHandler );
      } catch (IOException ex) {
      }
    }

    public void removeDebugLog(String instanceName) {
      FileHandler fileHandler = (FileHandler) logHash.get( instanceName );
      if ( null != fileHandler) {
        Logger.getLogger( "com.brivoza.mgmt" ).removeHandler( fileHandler );
        fileHandler.close( );
      }
    }

    public String getLogLevel() {
      Level level = Logger.getLogger("com.brivoza.mgmt").getLevel();
      return level.toString();
    }

    public void setLogLevel( String newLevel )
    {
       Level logLevel = null;

       try
       {
          // An invalid level is rejected before anything changes.
          logLevel = Level.parse(newLevel);
       }
       catch (IllegalArgumentException illegalEx)
       {
          logger.log(Level.WARNING,
                     "An invalid log level {0} was passed to the set log level.  "
                     + "The log level will not be changed.", newLevel);
          return;
       }
       // The level is applied in memory even when saving the file fails.
       agentConfigProperties.setProperty("log.level", logLevel.toString());
       Logger.getLogger("com.brivoza.mgmt").setLevel(logLevel);

       try
       {
          this.saveAgentConfiguration();
       }
       catch (IOException ioe)
       {
          // The exception is logged already by the save call.
       }
    }

   public boolean getMBeanBrowserEnabled() {
      Object enabled = agentConfigProperties.get( "mbeanbrowser.enabled" );
      // Only the exact string "true" enables the browser; case matters.
      if( "true".equals( enabled ) ) {
        return true;
      }
      else {
        return false;
      }
    }
   
   public void downloadAgentUpdateFile(final String source) throws Exception {
       InputStream is = null;
       OutputStream os = null;

       // Obtain the file containing the agent update.
       if (source == null || source.length() == 0) {
         logger.warning("Unable to download agent update:  invalid URL specified");
         throw new IOException("Invalid download url specified to updateAgent");
       }

       try {
         // The GET is issued before the staging checks, so the request is made even when the
         // staging file then cannot be prepared.
         HttpResponse response = E1AgentUtils.sslSafeHttpGet(source);
         File _staging = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
         if (!_staging.exists() && !_staging.mkdirs()) {
             String message = "Unable to create the agent update staging " +
                              "location " +
                              "'" + _staging.getAbsolutePath() + "'" +
                              ", the agent will not be updated.";
             logger.log( Level.WARNING, message );
             throw new IOException(message);
         }
         File agentUpdateJAR = new File(_staging, "agentUpdate.jar");
         // Any earlier agentUpdate.jar is removed first; this file is shared with updateAgent and
         // UpdateAgentThread.
         if (agentUpdateJAR.exists() && !agentUpdateJAR.delete()) {
             String message = "Unable to delete the existing agent " +
                              "file " +
                              "'" + agentUpdateJAR.getAbsolutePath() + "'" +
                              ", the agent will not be updated.";
             logger.log( Level.WARNING, message );
             throw new IOException(message);
         }
         if (!agentUpdateJAR.createNewFile()) {
             String message = "Unable to create the agent update " +
                              "staging file " +
                              "'" + agentUpdateJAR.getAbsolutePath() + "'" +
                              ", the agent will not be updated.";
              logger.log( Level.WARNING, message );
              throw new IOException( message );
          }

          HttpEntity entity = response.getEntity();
          if (entity == null) {
              throw new IOException("failed to get entity (IOStream) from httpResponse");
          }
          is = entity.getContent();
          long contentLength = entity.getContentLength();
          os = new FileOutputStream(agentUpdateJAR);

          // Download the jar file.
          int len = E1AgentUtils.copy(is, os);

          // Ensure that all of the content was downloaded as expected.
          if (len != contentLength) {
              throw new Exception( "The download of the agent update file did not complete fully, only " +
                                    len + " of " + contentLength +
                                    " bytes were downloaded.");
      }
      logger.fine( "Successfully downloaded the agent update file of " +
                          "size " + len + " bytes to file " +
                          agentUpdateJAR.getAbsolutePath() + " from "
                          + source );


      }
         catch( Exception ex ) {
            logger.log(Level.WARNING,
                       "Caught an unexpected exception while downloading " +
                       "the agent update file, the agent will not be " +
                       "updated.", ex );
            throw ex;
      }
         finally {
            try { if( os != null ) os.close( ); } catch( Throwable t ) { /* IGNORE */ }
            try { if( is != null ) is.close( ); } catch( Throwable t ) { /* IGNORE */ }
      }
  }
   
   /**
    * Call the 'HealthChecker' for the particular instance.
    * 
    * @param instanceName   The instance whose health checker is used.
    * 
    * @return List of metrics for the particular instance.
    * 
    *  @throws Exception
    */
   public List performHealthCheck(String instanceName, String login, String password, String server,
           String portNo, boolean isHTTPs, String urlPrefix) throws Exception {
       HealthChecker healthCheckerObj = this.healthCheckerMap.get(instanceName);
       // Checkers are created lazily on first use and kept per instance name.
       if (healthCheckerObj == null) {
           initializeHealthCheckers();
           healthCheckerObj = this.healthCheckerMap.get(instanceName);
       }
       healthCheckerObj.setPort(portNo);
       healthCheckerObj.setUseSsl(isHTTPs);
       healthCheckerObj.setInstallPath(urlPrefix);
       return healthCheckerObj.check(login, password, server);
   }

   public List performHealthCheck(String instanceName, String login, String password, String server,
           String portNo, boolean isHTTPs, String urlPrefix, String hostname) throws Exception {
       HealthChecker healthCheckerObj = this.healthCheckerMap.get(instanceName);
       if (healthCheckerObj == null) {
           initializeHealthCheckers();
           healthCheckerObj = this.healthCheckerMap.get(instanceName);
       }
       healthCheckerObj.setPort(portNo);
       healthCheckerObj.setUseSsl(isHTTPs);
       healthCheckerObj.setInstallPath(urlPrefix);
       healthCheckerObj.setHostName(hostname);
       return healthCheckerObj.check(login, password, server);
   }
   
   /**
    * Instantiate the appropriate 'HealthChecker' for the target type of this embedded agent.
    * 
    */
   private void initializeHealthCheckers(){
     HealthChecker healthCheckerObj = null;
     String healthCheckerName = "";
     if(this.agentType == EMBEDDED_AGENT){
       try{
         if("webserver".equals(getTargetType()))
           healthCheckerName = "com.brivoza.runtime.base.HtmlServerHealthChecker";
         if("restserver".equals(getTargetType()))
           healthCheckerName = "com.oracle.e1.rest.AisServerHealthChecker";
         if("rteserver".equals(getTargetType()))
           healthCheckerName = "com.drarirex.pt.e1.server.enterprise.events.health.RTEHealthChecker";
         if("sbfserver".equals(getTargetType()))
           healthCheckerName = "oracle.e1.bssvfoundation.impl.base.BssvServerHealthChecker";
         if("entserver".equals(getTargetType()))
            healthCheckerName = "com.brivoza.system.kernel.jdesaw.EntServerHealthChecker";
         // An unknown target type or a class absent from the classpath leaves no checker
         // registered.
         healthCheckerObj = (HealthChecker)Class.forName( healthCheckerName ).newInstance();
         // Only the checker for this agent's own instance name is registered.
         healthCheckerMap.put( getInstanceName(), healthCheckerObj);
         logger.fine(healthCheckerName + " Is registered Successfully.");
        } catch(ClassNotFoundException cnfExp){
          logger.fine(healthCheckerName + " Is not Found.");
        } catch(IllegalAccessException iae){
          logger.fine("IllegalAccessException while Instantiation of " + healthCheckerName + ".");
        } catch(InstantiationException ie){
          logger.fine("Instantiation of "+ healthCheckerName + " Failed.");
        }
     }
   }
   
   /**
    * Background task that updates the python scripts of the agent from the management server.
    */
   private class UpdateAgentThread implements Runnable {

     private JMXConnector jmxc = null;
     private JMXServiceURL serviceUrl = null;

     public UpdateAgentThread() { }

     public void run() {
    	 String protocol = null;
         String httpPort = null;
         File binDir = new File(jdeHome + File.separatorChar + "bin");

         // Opens its own connection to the management server, independent of the heartbeat
         // connection.
         if (jmxc == null) 
        	 try {
     			 serviceUrl = new JMXServiceURL("jmxmp", getManagementServerName(), getManagementServerPort());
     			 String message = "Attempting to connect to " + serviceUrl.toString( );
     			 logger.finer(message);
     			 Map env = Server.getServer().getJmxEnvironment();
     		
     			 if (managementServerUsingJMXSecurity) {
     				 env.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
    				 env.put("jmx.remote.sasl.callback.handler", new UserPasswordCallBack());
    				 logger.fine("using UserPasswordCallBack in E1Agent::UpdateAgentThread:run() in SM agent");
     		       }
     			 
     			 jmxc = new JMXMPConnector(serviceUrl, env);
     			 jmxc.connect();
        	 } catch (Throwable e) {
        		 String message = "Unable to communicate with the management " +
      		            "server '" + serviceUrl.getHost( ) + "' on port '" + serviceUrl.getPort( );
        		 logger.log( Level.FINER, message);  
        	 }

         logger.log(Level.FINE, "Construct the SM URL to download agent update file to update the python scripts");

         try {
        	 if (jmxc != null && jmxc.getMBeanServerConnection() != null) {
		     	// SSL flag and HTTP port are read from the management server's own jdeAgent MBean,
		     	// so the URL matches its web listener.
		     	protocol = ((Boolean) jmxc.getMBeanServerConnection().getAttribute(ObjectName.getInstance("jde:targetType=jdeAgent"), "managementServerUsingSSL")).booleanValue() ? "https" : "http";
		        httpPort = jmxc.getMBeanServerConnection().getAttribute(ObjectName.getInstance("jde:targetType=jdeAgent"),"managementServerHttpPort").toString();
        	 }
         } catch (Exception e) {
        	 logger.log( Level.WARNING, "Could not supply the remote agent with http hostname/port/protocol.", e.getMessage());
	         System.err.println(e.getMessage());
	         e.printStackTrace();
         }

         try {
	         // Nothing is downloaded unless protocol and port are known and the port is not -1.
	         if (protocol != null && httpPort != null && Integer.parseInt(httpPort) != -1) {
	        	 String agentUpdateURL = protocol+"://"+getAgent().getManagementServerName()+":"+httpPort+"/manage/scfagent/scfagent.jar";
	
	        	 try {
	        		 logger.log(Level.FINE, "Download the agent update file using the source " + "'" + agentUpdateURL + "'" + " to update the python scripts." );
	        		 downloadAgentUpdateFile(agentUpdateURL);
	        	 } catch( Exception dwnex ) {
	        		 logger.log(Level.WARNING, "Caught an unexpected exception while downloading the agent update file, the python scripts will not be updated.", dwnex.getMessage());
	        		 System.err.println(dwnex.getMessage());
	        		 dwnex.printStackTrace();
	        	 }
	
	        	 try {	 
		        	 File fileStaging = new File( jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging" );
		        	 File agentJAR = fileStaging != null ? new File( fileStaging, "agentUpdate.jar") : null;
		
		             // Only .py entries are extracted into bin, and the jar is deleted afterwards.
		             if ((agentJAR != null) && agentJAR.exists() && agentJAR.canRead() && agentJAR.canWrite()) {
		                 logger.log(Level.FINE, "Extract the Python Scripts to the sm agent bin path");
		                 E1AgentUtils.extractFilesFromJarFile( agentJAR,  binDir.getAbsolutePath(), ".py", true ); 
		                 agentJAR.delete();
		                 logger.log(Level.FINE, "Successfully updated the python scripts in the sm agent bin path");
		                 // The flag is cleared only after the scripts were extracted, so a failed
		                 // download or extraction is retried on the next start.
		                 setUpdateAgent("false");
		             }
		             else {
		                 logger.log(Level.FINE, "agentUpdate JAR does not exist, so the python scripts will not be updated" );
		             }
	        	 } catch (Exception paex) {
	        		 logger.log(Level.WARNING, "Caught an unexpected exception while extracting the python scripts to the agent.", paex.getMessage());
	        		 System.err.println(paex.getMessage());
	        		 paex.printStackTrace();
	        	 } 
	         } else {
		         logger.log( Level.WARNING, "Could not supply the remote agent with proper management server port/protocol. Hence the python scripts will not be updated");                  
	         }
         } catch (Exception uaex) {
        	 logger.log(Level.WARNING, "Caught an unexpected exception while downloading the agent update file or extracting the python scripts, the python scripts will not be updated.", uaex.getMessage());
        	 System.err.println(uaex.getMessage());
        	 uaex.printStackTrace();
         } finally {
        	 // The connection opened above is always closed, whether or not the update ran.
        	 if( jmxc != null ) {
        		 try { jmxc.close( ); } catch( Throwable t ) { /* IGNORE */ }
        	 }
         }
     }
   }

  /**
   * Handler that passes records to JdeLog through reflection, so the class is only needed at run
   * time.
   */
  private class E1Handler extends Handler {
     private Object e1Logger;
     private Method debug;
     private Method warn;
     private Method severe;
     private Method app;
     /**
      * Class.forName throws a checked exception, which a field initializer may only do because the
      * single constructor declares throws Exception; any added constructor must declare it as
      * well. These five types (int, String, String, Object, Throwable) are the exact signature
      * every JdeLog method looked up below must have.
      */
     private Class[] methodSignature = new Class[] { int.class, Class.forName( "java.lang.String" ),
                                                     Class.forName( "java.lang.String" ),
                                                     Class.forName( "java.lang.Object" ),
                                                     Class.forName( "java.lang.Throwable" )};

     public E1Handler() throws Exception {
        Class clazzLogger =
        Class.forName( "com.brivoza.base.logging.JdeLog" );
        Method method =
        clazzLogger.getMethod( "getE1Logger", new Class[] { Class.forName( "java.lang.String") } );
        e1Logger = method.invoke(null, (Object[]) new String[] { "com.brivoza.mgmt" });

        severe = e1Logger.getClass().getMethod("severe", methodSignature );
        debug  = e1Logger.getClass().getMethod("debug",  methodSignature );
        warn   = e1Logger.getClass().getMethod("warn",   methodSignature );
        app    = e1Logger.getClass().getMethod("app",    methodSignature );
     }

     public void publish(LogRecord record) {
        try {

           // Logging failures are swallowed below so a broken bridge never throws into the logging
           // caller.
           Object[] params = new Object[5];
           params[0] = new Integer(42);
           params[1] = record.getMessage();
           params[2] = null;
           params[3] = null;
           params[4] = record.getThrown();

           // SEVERE maps to severe, INFO to app, WARNING to warn; FINE, FINER, FINEST and every
           // other level, such as CONFIG, go to debug.
           if( record.getLevel().equals(Level.SEVERE) ) {
             severe.invoke( e1Logger, params );
           }
           else if( record.getLevel().equals(Level.INFO) ) {
             app.invoke( e1Logger, params );
           }
           else if( record.getLevel().equals(Level.FINE) ||
                    record.getLevel().equals(Level.FINER) ||
                    record.getLevel().equals(Level.FINEST) ) {
             debug.invoke( e1Logger, params );
           }
           else if( record.getLevel().equals(Level.WARNING) ) {
             warn.invoke( e1Logger, params );
           }
           else {
             debug.invoke( e1Logger, params );
           }
        } catch( Throwable tex ) {}
     }

     public void flush() { }
     public void close() { }
  }
  
  public String getPublicIpAddress() {
	  System.out.println("Inside Public IP Address Method");
 	 Enumeration<NetworkInterface> networkInterfaceEnumerator;
	try {
		
		networkInterfaceEnumerator = NetworkInterface.getNetworkInterfaces();
		while(networkInterfaceEnumerator.hasMoreElements()){	
			
			NetworkInterface networkInterface = networkInterfaceEnumerator.nextElement();
			Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
			InetAddress inetAddress;
			while(inetAddresses.hasMoreElements()){
				inetAddress = inetAddresses.nextElement();
				
				// Only IPv4 addresses are considered; site-local, wildcard, link-local, loopback
				// and multicast addresses are skipped.
				if (inetAddress instanceof Inet4Address) { // filter for ipv4/ipv6
		                
					if(inetAddress.isSiteLocalAddress() || inetAddress.isAnyLocalAddress() || inetAddress.isLinkLocalAddress() || inetAddress.isLoopbackAddress() || inetAddress.isMulticastAddress()) {
						System.out.println("Printing IP Address :" + inetAddress.getHostAddress());
 		                continue;
 		            }
					publicIpAddress = inetAddress.getHostAddress();
					System.out.println("Updating Public IP Address with:" + publicIpAddress);
		            return publicIpAddress;
					 
		 		
				}
			}

	  }
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
 }
  
  public synchronized void shutdown() {

   	  // The static flag stops every heartbeat loop at its next check.
   	  isShutDown = true;

     if( Server.serverExists()) {
        try { Server.getServer().shutdown( ); }
        catch( Throwable t ) {
           logger.log(Level.WARNING, "Caught an unexpected exception while shutting down " +
                               "the server, this can be ignored.", t );
           theAgent = null;
        }
     }
  }


  public void setModelMBean( ModelMBean modelMBean ) {
    this.modelMBean = modelMBean;
  }
}
