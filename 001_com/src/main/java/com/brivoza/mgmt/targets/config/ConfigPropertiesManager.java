package com.brivoza.mgmt.targets.config;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.modeler.ManagedBean;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicHeader;

/**
 * Extends NotificationBroadcasterSupport so restoreConfiguration can tell listeners which file was
 * restored. Implements MBeanRegistration so the MBean server passes in its name and server and
 * drives discovery on registration and cleanup on deregistration.
 */
public class ConfigPropertiesManager
    extends NotificationBroadcasterSupport implements MBeanRegistration
{
    private static Logger logger = Logger.getLogger( ConfigPropertiesManager.class.getName() );

    /**
     * Name of the directory that holds saved copies, manifests and zips. It is public and not
     * final, so it is read at each use rather than fixed.
     */
    public static String CONFIG_PROP_DIR_NAME = "savedconfigs";
    /**
     * Passed as the registry name when each WebServerConfig is registered or registered as a
     * runtime metric.
     */
    public static String CONFIG_PROP_FILE_NAME = "config.properties";

    /**
     * Full path of the properties file; it is also handed to every WebServerConfig created here.
     */
    private String filename = null;
    private String instanceName = null;
    private String targetType = null;
    /**
     * Parser over the properties file, one subject per saved configuration. It is created only
     * once the file exists, by discover or reload, and set back to null in preDeregister.
     */
    private IniDynamicMBean.INIFileParser ifp = null;
    /**
     * Maps configuration name to its WebServerConfig. A Hashtable, so a null name or value passed
     * to put throws NullPointerException.
     */
    private Map managedConfigs = new Hashtable();
    /**
     * Set by preRegister and cleared by postDeregister, so it is null outside a registration;
     * getConfigFiles looks up this MBean's own info with it.
     */
    private ObjectName objectName = null;
    /**
     * Kept from preRegister so restore and manifest creation use the server this object was
     * registered with; when it is null they fall back to the global server.
     */
    private MBeanServer mBeanServer = null;
    /**
     * Null when the instance was built from plain names. Saving with a file list, restoring,
     * deleting, exporting, importing and registering imported metrics all call methods on parent
     * without checking it, so those need the constructor that takes a target.
     */
    private ManagedTarget parent = null;
    /**
     * Suffix of the manifest file, which is written as "<configName>_config-manifest.xml" next to
     * the saved copies.
     */
    private static final String CONFIGMANIFEST_XML_FILE = "config-manifest.xml";
    /**
     * Appended to an imported instance name so the temporary metrics registered during a restore
     * get an instance name different from the target's own.
     */
    private static final String IMPORTED = "imported";

    /**
     * Default constructor
     */
    public ConfigPropertiesManager()
    {}

    /**
     * Create and register a new ConfigPropertiesManager with the MBeanRegistry
     * 
     * @param instanceName String naming the instance
     * @param targetType String naming the target type
     * @param filename Full path and name to the config.properties file
     * @throws Exception
     */
    public ConfigPropertiesManager(String instanceName, String targetType, String filename)
        throws Exception
    {
        // All three fields must be set before registration, because preRegister builds the
        // ObjectName from instanceName and targetType during the call below.
        this.filename = filename;
        this.instanceName = instanceName;
        this.targetType = targetType;

        // Registering runs preRegister and postRegister, so discovery and the loading of existing
        // configurations happen inside this constructor. The pattern name passed here is not the
        // final name; preRegister returns the concrete one.
        Server.getServer().getRegistry().registerComponent(this, new ObjectName("jde:type=config_property_manager,*"), "config.properties_manager");
    }

    /**
     * Create and register a new ConfigPropertiesManager with the MBeanRegistry
     * 
     * @param parent the managed target providing the instance name and target type
     * @param filename Full path and name to the config.properties file
     * @throws Exception
     */
    public ConfigPropertiesManager(ManagedTarget parent, String filename)
        throws Exception
    {
        // parent is set before registration so that postRegister can add it as a notification
        // listener and discover can build each WebServerConfig from it.
        this.parent = parent;
        this.instanceName = parent.getInstanceName();
        this.targetType = parent.getTargetType();
        this.filename = filename;

        Server.getServer().getRegistry().registerComponent(this, new ObjectName("jde:type=config_property_manager,*"), "config.properties_manager");
    }

    /**
     * Discover/enumerate, load, and register all the known configurations defined in config.properties
     * 
     */
    private void discover()
    {
        // Brings managedConfigs into line with the subjects of the properties file. Each subject
        // not yet known gets a WebServerConfig that is registered and stored, and each known name
        // no longer in the file has its MBean unregistered. A missing file leaves everything as it
        // is, and any exception is logged and not rethrown, so registration itself does not fail
        // on a bad file.
        logger.log( Level.FINER, "Discovering config.properties entry definitions for instance '" + instanceName + "' of type '" + targetType + "'.");
        try
        {
            File f = new File( filename );
            if (f.exists())
            {
                // The first call obtains the parser; later calls re-read the file through reload
                // so that subjects added since then are seen.
                if (ifp == null)
                {
                    ifp = IniDynamicMBean.INIFileParser.getInstance( filename, true );
                }
                else
                {
                    reload();
                }
            
                String[] subjects = ifp.getSubjects();
                // Collects the current subjects so the removal pass below can test each known name
                // against them.
                HashSet subjectSet = new HashSet();
                for (int i=0; i < subjects.length; i++)
                {
                    subjectSet.add( subjects[i] );
                    if (!managedConfigs.containsKey( subjects[i] ))
                    {
                        logger.log( Level.FINER, "Creating MBean for configuration with name '" + subjects[i] + "' for instance '" + instanceName + "'.");
                        WebServerConfig cfg = null;
                        // With a parent the config takes its names from the target; otherwise it
                        // uses the stored instance name and target type.
                        if (parent != null)
                            cfg = new WebServerConfig( parent, subjects[i], filename );
                        else
                            cfg = new WebServerConfig( instanceName, targetType, subjects[i], filename );

                        // The config is registered before it is stored, so a registration failure
                        // lands in the catch below and the name stays out of the map.
                        Server.getServer().getRegistry().registerComponent(cfg, new ObjectName("jde:type=config_property_filename,*"), CONFIG_PROP_FILE_NAME);
                        managedConfigs.put( subjects[i], cfg );
                    }
                }
                
                // The removal pass walks a copy of managedConfigs, so the live map is not iterated
                // while components are unregistered.
                Map removed = new Hashtable();
                removed.putAll( managedConfigs );
                Set removedKeys = removed.keySet();
                for (Iterator iter = removedKeys.iterator(); iter.hasNext(); )
                {
                    String subject = (String)iter.next();
                    // Example: file subjects {A, B} and known names {A, B, C} make only C's MBean
                    // unregistered.
                    if (!subjectSet.contains( subject ))
                    {
                        WebServerConfig removeCfg = (WebServerConfig)removed.get( subject );
                        Server.getServer().unregisterComponent( removeCfg.getObjectName() );
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.log( Level.WARNING, "Caught exception while attempting to parse config.properties.", e);
        }
    }

    /**
     * Refresh the configurations information from the config.properties file
     * 
     * @throws IOException
     */
    public void reload()
        throws IOException
    {
        // Creates the parser if it is missing and the file now exists. If the file is still absent
        // it returns without doing anything; otherwise it loads and re-parses the file. An
        // IOException is logged and not rethrown, so callers never see it.
        try
        {
            logger.log( Level.FINER, "Refreshing the saved configurations from properties file '" + filename + "' for managed instance '" + instanceName + "'.");
            if (ifp == null && new File(filename).exists())
                ifp = IniDynamicMBean.INIFileParser.getInstance( filename, true );

            if (ifp == null)
                return;
            
            // The file is loaded before its lines are parsed; deleteConfiguration relies on this
            // refresh before it edits and saves the file.
            ifp.loadFile();
            ifp.parseLines();
        }
        catch (IOException e)
        {
            logger.log( Level.WARNING, "Unable to refresh the saved configurations from properties file '" + filename + "' for managed instance '" + instanceName + "'.", e );
        }
    }

    /**
     * Create the ObjectName used to register this component
     */
    public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName)
        throws MalformedObjectNameException
    {
        // Builds the name "jde:metricName=config.properties_manager,metricType=config,..." and
        // adds instanceName and targetType only when they are non-null, because ObjectName rejects
        // null values.
        Hashtable args = new Hashtable();

        args.put( "metricName", "config.properties_manager" );
        args.put( "metricType", "config" );
        if (this.instanceName != null) args.put( "instanceName", this.instanceName );
        if (this.targetType != null) args.put( "targetType", this.targetType );

        // The server is kept for restoreConfiguration and createConfigManifest, and the name is
        // kept for getConfigFiles.
        this.mBeanServer = mBeanServer;
        this.objectName = ObjectName.getInstance( "jde", args );

        return this.objectName;
    }

    /**
     * Discover all the config.properties customizations and register them
     */
    public void postRegister(Boolean arg0)
    {
        // Discovery runs only when registration succeeded. The Boolean is unboxed, so it must be
        // non-null.
        if (arg0.booleanValue())
           discover();
        // The parent becomes a listener only if it implements NotificationListener; the instanceof
        // test is also false for a null parent.
        if (this.parent != null && this.parent instanceof NotificationListener)
        {
           this.addNotificationListener( (NotificationListener)this.parent, null, null );
        }
     }

    public void preDeregister()
    {
        // Unregisters every known config MBean, then clears the map and drops the parser, so a
        // later registration runs discovery from scratch.
        Set keySet = managedConfigs.keySet();
        for (Iterator iter = keySet.iterator(); iter.hasNext();)
        {
            Object element = iter.next();
            WebServerConfig fac = (WebServerConfig)managedConfigs.get( element );
            if (fac != null && fac.getObjectName() != null)
                Server.getServer().unregisterComponent( fac.getObjectName() );
        }

        managedConfigs.clear();
        ifp = null;
        if (this.parent != null && this.parent instanceof NotificationListener)
        {
           try {
               // A failure to remove the parent as a listener is logged at FINE and does not stop
               // deregistration.
               this.removeNotificationListener( (NotificationListener)this.parent );
           } catch (Exception e) {
               logger.fine( "Could not remove the notification listener for bean" );
           }
        }
    }

    public void postDeregister()
    {
        // After this getObjectName returns null, and restore and manifest creation fall back to
        // the global MBean server.
        mBeanServer = null;
        objectName = null;
    }

    /**
     * Fetch the ObjectName for a named configuration item
     * 
     * @param configName String name of the target configuration
     * @return
     */
    public ObjectName getConfigObjectName(String configName)
    {
        // Returns null for a name that is not known as well as for a config whose MBean has no
        // name.
        WebServerConfig cfg = (WebServerConfig)managedConfigs.get( configName );
        return ((cfg != null) ? cfg.getObjectName() : null);
    }

    /**
     * Enumerate the names of all the managed configs
     * 
     * @return array of configs names
     */
    public String[] getManagedConfigs()
    {
        if (managedConfigs == null)
            return new String[] {};

        // Names come back in Hashtable iteration order, not sorted and not in file order.
        return (String[])managedConfigs.keySet().toArray( new String[] {} );
    }
    
    /**
     * Get the full path and filename to the config.properties file
     * 
     * @return
     */
    public String getFilename()
    {
        return this.filename;
    }
    
    /**
     * The name of the managed instance
     * 
     * @return
     */
    public String getInstanceName()
    {
        return this.instanceName;
    }

    /**
     * Get the managed target type
     * 
     * @return
     */
    public String getTargetType()
    {
        return this.targetType;
    }

    public ObjectName getObjectName()
    {
        return this.objectName;
    }
   
    /**
     * Get the list of config files defined for the target type
     * 
     * @return String containing the config files, each file name is separated by ','
     * @throws Exception
     */
    public String getConfigFiles() 
        throws Exception {
      // Reads the comma-separated list of files that make up a configuration for this target type.
      // The list comes from this MBean's own model info: attribute "configFiles", descriptor field
      // named by targetType. For example, with targetType "webserver" and a descriptor field
      // webserver="a.ini,b.ini" the result is "a.ini,b.ini". It returns null when there is no
      // management server connection, the info is not model info, or the attribute or field is
      // absent; exceptions are logged and rethrown.
      String configFiles =  null;
      org.apache.commons.modeler.ManagedBean mgBean = null;
      ModelMBeanInfo mbi = null;
     try 
     {
        // get ModelMBeanInfo for the ConfigPropertiesManager MBean
        if (E1Agent.getAgent().getManagementServerConnection() != null) {
          MBeanInfo mbinfo = Server.getServer().getMBeanServer().getMBeanInfo(objectName);
          if (mbinfo != null && mbinfo instanceof ModelMBeanInfo)
            mbi = (ModelMBeanInfo) mbinfo;
        }

      if ( mbi != null && mbi instanceof ModelMBeanInfo) {
           ModelMBeanAttributeInfo attrInfo = mbi.getAttribute("configFiles");
           if ( attrInfo != null && attrInfo instanceof ModelMBeanAttributeInfo) {
             if ( attrInfo.getDescriptor() != null ) {
               // The field name is the target type, so each target type in the descriptor can list
               // a different set of files.
               configFiles = (String)attrInfo.getDescriptor().getFieldValue(targetType);
               logger.log(Level.INFO,"ConfigFiles Are " + configFiles);
             }  
           }  
         }
       }
      catch(Exception e )
      {
        logger.log(Level.WARNING,"Error in getting the configFiles" + e.getMessage());
        throw(e);
      }
      return configFiles;
    }
    /**
     * Save the current configuration as per the named configuration option
     * 
     * @param configName String name of the target configuration
     * @throws Exception
     */
    public ObjectName saveConfiguration(String configName, String desc, String date)
        throws Exception
    {
      if (configName == null)
         throw new NullPointerException( "The configuration name must not be null." );
      
      if (configName.length() == 0)
         throw new Exception( "The configuration name must not be empty." );
      
      // Duplicate names are refused before any file is copied, so an existing saved set is never
      // overwritten here.
      if (managedConfigs.get( configName ) != null)
          throw new Exception( "The configuration named '" + configName + "' already exists." );

      logger.log(Level.INFO, "Creating a new configuration named '" + configName + "' in config.properties file '" + filename + "'.");      

      // If this throws, nothing has been copied yet. If it returns null, no file is copied and the
      // comparison at the end fails, so null is returned.
      String configFileStr = getConfigFiles();
      String configFileActuallySaved = "";

      int j =0;
      try {
        if ( configFileStr != null) {
          // Enterprise and deployment servers keep saved copies under
          // "<scfTargetDir>/config/savedconfigs"; every other type uses
          // "<configDir>/savedconfigs".
          if ( targetType.equals("entserver") || targetType.equals("depserver") )  {
            String destFile = null;
            File saveConfigDir = new File(parent.getScfTargetDir().getAbsolutePath() +  File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
            if ( !saveConfigDir.exists() ) {
               // mkdir creates only the last directory level, and its result is not checked.
               saveConfigDir.mkdir();
               logger.log(Level.INFO,"Created config dir at " + saveConfigDir.getAbsolutePath());  
              }
            // For these two types only a comma-separated list is copied. A single file name copies
            // nothing, so no MBean is registered.
            if ( configFileStr.indexOf(",") != -1 ) {
                List filesList = Arrays.asList(configFileStr.split(","));
                for ( Iterator it = filesList.iterator(); it.hasNext();) {
                    String filename = (String)it.next();
                    File source = null;
                    // This one file is read from the install tree instead of the config directory:
                    // "<install>/classes" on os400 and "<install>/system/classes" on other
                    // platforms.
                    if ( filename.equals("jdelog.properties")) {
                      if ("os400".equals(E1Agent.getAgent().getPlatform()))
                      source = new File(parent.getInstallPath() + File.separatorChar + "classes", filename);
                      else
                      source = new File(parent.getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes", filename);
                    }
                    else {
                      source = new File(parent.getConfigDir(),filename);
                    }
                    logger.log(Level.INFO, "Source File is " + source.getAbsolutePath());
                    File dest = new File(saveConfigDir,configName +"_"+filename);
                    logger.log(Level.INFO,"Target File is "+ dest.getAbsolutePath());
                    if ( source != null && dest != null ) { 
                        boolean copied = E1AgentUtils.copyFile(source, dest, false);
                        if ( copied ) {
                            logger.log(Level.INFO,"File" + configName + "_" + filename + " is saved successfully!");
                            // The saved list is rebuilt in split order from the files that really
                            // copied, so it matches the original list only when every copy
                            // succeeded.
                            if ( configFileActuallySaved.equals("") )
                              configFileActuallySaved += filename;
                            else 
                            configFileActuallySaved +="," + filename;
                          }
                    }
                  }
            }
            }
            else {
                // All other target types save next to the target's config directory; both a list
                // and a single name are handled below.
                File configDir = new File(parent.getConfigDir()+File.separatorChar + CONFIG_PROP_DIR_NAME);
                logger.log(Level.INFO, "configDir is " + configDir.getAbsolutePath());
                if ( !configDir.exists() ) {
                    configDir.mkdir();
                    logger.log(Level.INFO, "Creating configDir at " + configDir.getAbsolutePath());
                }
               if ( configFileStr.indexOf(",") != -1 ) {
                   List filesList = Arrays.asList(configFileStr.split(","));
                   for ( Iterator it = filesList.iterator(); it.hasNext(); ) {
                       String filename = (String)it.next();
                       File source = new File(parent.getConfigDir(), filename);
                       logger.log(Level.INFO, "Source is " + source.getAbsolutePath());
                       File dest = new File(configDir, configName+"_"+filename);
                       logger.log(Level.INFO, "Target is " + dest.getAbsolutePath());
                       boolean fileCopied = E1AgentUtils.copyFile(source, dest,false);
                       if ( fileCopied ) {
                           logger.log(Level.INFO, "File" + configName + "_" +filename + " is saved successfully!");
                           if ( configFileActuallySaved.equals("") )
                             configFileActuallySaved += filename;
                           else 
                           configFileActuallySaved +="," + filename;
                         } 
                       }
                }
                else {
                  // Single-file case, for example "a.ini" saved as "cfgA_a.ini".
                  File source = new File(parent.getConfigDir(),configFileStr);
                    File dest = new File(configDir, configName+"_"+configFileStr);
                    if (E1AgentUtils.copyFile(source, dest, false)) {
                      logger.log(Level.INFO, "File" + configName + "_"+configFileStr + " is saved successfully!");
                      if ( configFileActuallySaved.equals("") )
                        configFileActuallySaved += configFileStr;
                      else
                       configFileActuallySaved +="," +  configFileStr;
                      }
                  }
                }
          }
        }
       catch(Exception e)
       {
         logger.log(Level.WARNING,"Error in save configuration (" + e.getMessage() + ")");
         // The exception is rethrown after logging; files already copied before the failure stay
         // in savedconfigs.
         throw(e);
       } 
       logger.log(Level.INFO,"Files Saved are " + configFileActuallySaved);
         // Store the OID of the saved Config
      ObjectName X = null;
      WebServerConfig cfg = null;
      // Example: list "a.ini,b.ini" with both copies done gives "a.ini,b.ini" and registers the
      // config. If b.ini failed the saved list is "a.ini", so nothing is registered and null is
      // returned, while cfgA_a.ini remains on disk.
      if ( configFileActuallySaved.equalsIgnoreCase(configFileStr)) { 
        WebServerConfig cfgServer = null;
         if (parent != null)
             cfgServer = new WebServerConfig( parent, configName, filename );
          else
              cfgServer = new WebServerConfig( instanceName, targetType, configName, filename );
          // The attributes are set before registration, so the MBean is visible with its name, and
          // any desc and date, from the start; empty desc or date values are not set.
          cfgServer.setAttribute( new Attribute("name", configName) ); 
          if ( desc != null && desc.length() > 0 )
          cfgServer.setAttribute( new Attribute("desc", desc) ); 
          if ( date != null && date.length() > 0 )
          cfgServer.setAttribute( new Attribute("date", date) ); 
          logger.log(Level.INFO,"Updated the config.properties with the attributes");
          if ( cfgServer != null )
          X =  ObjectName.getInstance(Server.getServer().registerRuntimeMetric(cfgServer,null,CONFIG_PROP_FILE_NAME));
          // The config is stored under its name even if no ObjectName was obtained.
          managedConfigs.put(configName, cfgServer);
          // The history event records the new metric's name, the configuration name and the
          // properties file, and the history document is saved at once.
          if (parent != null && configName != null && X != null) {
          XMLElement evt = parent.recordHistoricalEvent("configMetricAdded");
                                evt.setAttribute("objectName", X.toString());
                                evt.setAttribute("name",    configName);
                                evt.setAttribute("filename", filename);
                                parent.saveHistoryDocument();
         }
      }
      return X;
    }

    /**
     * Restore the named configuration. An imported configuration is applied to the config metrics of the
     * managed instance; otherwise the saved config files are copied back and the listeners are notified.
     * 
     * @param configName String name of the target configuration
     * @throws Exception
     */
    public void restoreConfiguration(String configName)
        throws Exception
    {
        // Puts a known configuration back. A config flagged as imported has its saved values
        // applied attribute by attribute to the target's live config metrics. Any other config has
        // its saved files copied back and listeners notified. A null name throws
        // NullPointerException and an unknown name throws Exception.
        if (configName == null)
            throw new NullPointerException( "The configName must not be null." );
        
        if (managedConfigs.get( configName ) == null)
            throw new Exception("The configuration named '" + configName + "' does not exist." );
        
        logger.log(Level.INFO, "Restoring the configuration named '" + configName + "' in config.properties file '" + filename + "'.");
        WebServerConfig cfg = (WebServerConfig)managedConfigs.get( configName );
        
        // query the config mbean to determine if it holds an imported configuration
        String importedConfig = (String)cfg.getAttribute( "importedConfig" );
        String importedInstanceName = (String)cfg.getAttribute( "importedInstanceName" );

        long start = System.currentTimeMillis();
        // an imported configuration has been specified, so apply it to the managed instance
        Set metrics = null;
        // The import branch needs importedConfig equal to "YES" in any case and a non-empty source
        // instance name.
        if (importedConfig != null && importedConfig.equalsIgnoreCase("YES") && importedInstanceName != null && importedInstanceName.length() > 0 ) {
          try {
            MBeanServer server = null;
            // The server from preRegister is preferred; the global server is the fallback after
            // deregistration.
            if (mBeanServer == null)
              server = Server.getServer().getMBeanServer();
            else
              server = mBeanServer;

            if (server == null) {
              logger.log(Level.SEVERE,"Failed to get the mbean server this object is registered as");
              throw new Exception("Failed to get the mbean server this object is registered as");
            }
            // register the config metrics as an imported instance
            String importedFlightRecorderInstanceName = importedInstanceName + "_" + IMPORTED;
            // These temporary metrics read the saved files of configName from savedconfigs, so
            // their attributes hold the imported values.
            this.registerImportedConfigurationMetrics(importedFlightRecorderInstanceName, configName);
            
            // find imported metrics
            ObjectName query = ObjectName.getInstance( "jde:metricType=config,instanceName="+importedFlightRecorderInstanceName+",targetType="+targetType+",*");
            Set metricsFromImport = server.queryNames( query, null );
            if (metricsFromImport == null) {
              logger.log(Level.SEVERE,"Failed to get the source instance metrics");
              throw new Exception("Failed to get the source instance metrics");
            }

            // Collects the attributes of every imported metric in one map. The lookup below uses
            // "section:storedName" keys, so getAllAttributes must key its results that way, and a
            // later metric overwrites an earlier one with the same key.
            TreeMap allImportedConfigMetricAttrs = new TreeMap();
            for (Iterator iter = metricsFromImport.iterator(); iter.hasNext();)
            {
               ObjectName member = (ObjectName)iter.next();
               // Only the two listed modeler types hold config values; metrics of any other type
               // are skipped.
               String metricType = (String)server.getAttribute( member, "modelerType" );
               if (!metricType.equals( "com.brivoza.mgmt.targets.IniDynamicMBean" ) && !metricType.equals( "com.brivoza.mgmt.targets.webserver.TNSConfigMetric" )) 
                   continue;

               // A null target type is taken from the first matching metric's name and then used
               // in the query for the target's own metrics.
               if (targetType == null)
                 targetType = member.getKeyProperty( "targetType" );

               try
               {
                  logger.log( Level.FINER, "Retrieving all attributes for '" + member.toString() + "'." );
                  // The call passes true and a null name array. A failure on one metric is logged
                  // and that metric is skipped, so the restore goes on with the others.
                  TreeMap attrMap = (TreeMap)server.invoke( member, "getAllAttributes", new Object[] {true, null}, new String[] {"boolean", "[Ljava.lang.String;"} );
                  allImportedConfigMetricAttrs.putAll( attrMap );
               }
               catch (Throwable t)
               {
                  logger.log( Level.WARNING, "Caught exception while getting attributes for '" + member.toString() + "' (" + t.getLocalizedMessage() + ")");
               }
            }
            
            // find managed metrics
            query = ObjectName.getInstance( "jde:metricType=config,instanceName="+instanceName+",targetType="+targetType+",*");
            Set metricsFromTarget = server.queryNames( query, null );
            if (metricsFromTarget == null) {
              logger.log(Level.SEVERE,"Failed to get the target instance metrics");
              throw new Exception("Failed to get the target instance metrics");
            }
            
            ModelMBeanInfo mbeanInfo = null;
            for (Iterator iter = metricsFromTarget.iterator(); iter.hasNext();)
            {
               ObjectName member = (ObjectName)iter.next();
               String metricType = (String)server.getAttribute( member, "modelerType" );
               if (!metricType.equals( "com.brivoza.mgmt.targets.IniDynamicMBean" ) && !metricType.equals( "com.brivoza.mgmt.targets.webserver.TNSConfigMetric" ))
                   continue;
               
               mbeanInfo = (ModelMBeanInfo)server.getMBeanInfo( member );
               // A whole metric marked serverGroupConfigIgnore="true" is left unchanged.
               if ("true".equals( mbeanInfo.getMBeanDescriptor().getFieldValue( "serverGroupConfigIgnore" ) ))
                   continue;
               
               ModelMBeanAttributeInfo[] modelAttrs = (ModelMBeanAttributeInfo[])mbeanInfo.getAttributes();
               String  storedName = null;
                       
               // handle this metric for serverGroupConfig setting
               //
               AttributeList attrs = null;
               attrs = new AttributeList();
               
               // only update non-serverGroup-ignored attributes
               for (int i = 0; i < modelAttrs.length; i++) {
                   
                   // if the attribute is not server group config or is not "modelerType" and its name is not null
                   if ( !("true".equals( modelAttrs[i].getDescriptor().getFieldValue( "serverGroupConfigIgnore" ) )) &&
                           !"modelerType".equals(modelAttrs[i].getName()) &&
                           modelAttrs[i].getName() != null ) {
                       
                       // Each attribute's descriptor gives the section and stored name of the
                       // value in its file. For example, iniSection "DB" with storedName "Port" is
                       // looked up as "DB:Port".
                       String section = (String)modelAttrs[i].getDescriptor().getFieldValue( "iniSection" );
                       storedName = (String)modelAttrs[i].getDescriptor().getFieldValue( "storedName" );
                       Attribute attr = (Attribute)allImportedConfigMetricAttrs.get( section + ":" + storedName );
                       // An attribute with no imported value, or a null one, is left out, so its
                       // current value stays. Values are set as strings under the target
                       // attribute's own name.
                       if ( attr != null && attr.getValue() != null ) {
                           if (storedName.equalsIgnoreCase("useMOWinNTShare") && !(E1Agent.getAgent().getPlatform().equalsIgnoreCase("windows"))) {
                               // useMOWinNTShare must be false for non-windows platforms
                               attrs.add(new Attribute(modelAttrs[i].getName(), "false")); 
                           }
                           else 
                               attrs.add(new Attribute(modelAttrs[i].getName(), attr.getValue().toString() ) );
                       }
                   } 
               }
               
               // update non-serverGroup-ignored attributes for this metric
               try {
                 // All collected values of one metric are set in a single call. A failure is
                 // logged and rethrown, so the metrics after it are not updated.
                 server.setAttributes( member, attrs );
               } catch (Exception e) {
                 logger.warning("Failed to set attributes for " + member.toString() + "(" + e.getMessage() + ")" );
                 throw(e);
               }    
           }               
           
           // cleanup the imported metrics
           this.unregisterImportedConfigurationMetrics(importedFlightRecorderInstanceName, server);  
           // Elapsed time since the start, logged at FINEST.
           logger.log( Level.FINEST, "Restore Configuration took {0,number,integer} milliseconds", new Object[]{new Long(System.currentTimeMillis() - start)} );
         } catch (Exception e) {
           logger.log(Level.WARNING, "Error in restore configuration (" + e.getMessage() + ")");
           throw(e);
          }
       } 
       else  {
           try {
            // A null file list ends the restore silently, without copying or notifying.
            String configFileStr = getConfigFiles();
            if ( configFileStr == null)
             return;
            // Enterprise and deployment servers copy back from
            // "<scfTargetDir>/config/savedconfigs". Only a comma-separated list is handled, a
            // missing directory does nothing, and this branch sends no notification.
            if ( targetType.equals("entserver") || targetType.equals("depserver") ) {
            String destFile = null;
            File saveConfigDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" +  File.separatorChar + CONFIG_PROP_DIR_NAME);
            if(saveConfigDir.exists()) {
             File dest = null;
             if (configFileStr.indexOf(",") != -1) {
              List filesList = Arrays.asList(configFileStr.split(","));
              for (Iterator it = filesList.iterator(); it.hasNext();) {
                 String filename = (String)it.next();
                 File source = new File(saveConfigDir,configName +"_"+filename);
                  // there is a fixed location for BrivoZa logconfig file under target
                  if ( filename.equals("jdelog.properties")) {
                    // Same platform split as when saving, so the file returns to the place it was
                    // copied from.
                    if ("os400".equals(E1Agent.getAgent().getPlatform())) 
                    dest = new File(parent.getInstallPath() + File.separatorChar + "classes",filename);
                    else
                    dest = new File(parent.getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes",filename);
                  }
                  else {
                    dest = new File(parent.getConfigDir(),filename);
                   }
                    logger.log(Level.INFO, "Source Is " + source.getAbsolutePath());
                    logger.log(Level.INFO, "Target Is " + dest.getAbsolutePath());
                    if ( source != null && dest != null ) {
                        boolean copied = E1AgentUtils.copyFile(source, dest, false);
                        if ( copied )
                          logger.log(Level.INFO, "File" + configName + "_" + filename + " is restored successfully! at "+ dest.getAbsolutePath() );
                      }    
                }
              }
            }
          }
          else {
              // Other target types copy back into the target's config directory and send one
              // notification for each file restored.
              File configDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
              logger.log(Level.INFO,"In restoreConfig configDir is "+ configDir.getAbsolutePath());
              if ( configDir.exists()) {
                if ( configFileStr.indexOf(",") != -1) {
                  List filesList = Arrays.asList(configFileStr.split(","));
                  for ( Iterator it = filesList.iterator(); it.hasNext();) {
                      String filename = (String)it.next(); 
                      File source = new File(configDir,configName+"_"+filename);
                      logger.log(Level.INFO,"Source is "+ source.getAbsolutePath());
                      File dest = new File(parent.getConfigDir(),filename);
                      logger.log(Level.INFO, "Target is "+ dest.getAbsolutePath());
                      boolean filecopied = E1AgentUtils.copyFile(source,dest,false);
                      if ( filecopied ) {
                          logger.log(Level.INFO,"File" + configName + "_" +filename + " is restored successfully to" + dest.getAbsolutePath());
                          if (cfg != null && cfg.getObjectName() != null) {
                              // The notification's third argument is its sequence number, filled
                              // with the current time in milliseconds; the message is the restored
                              // file name and the source is the config's ObjectName.
                              Notification msg = new Notification( "Ini.Attribute.Changed", cfg.getObjectName(),
                                      System.currentTimeMillis(), filename );
                             // Delivered to listeners added through this broadcaster, which
                             // includes the parent when postRegister added it.
                             this.sendNotification( msg );
                          } 
                      } 
                    }
                }
                else {
                File source = new File(configDir, configName+"_" +configFileStr);
                File dest = new File( parent.getConfigDir(), configFileStr);
                boolean filecopied = E1AgentUtils.copyFile(source,dest,false);
                if ( filecopied ) {
                    logger.log(Level.INFO,"File" + configName + "_" + configFileStr + " is restored successfully to"+ dest.getAbsolutePath());
                    if (cfg != null && cfg.getObjectName() != null) {
                        Notification msg = new Notification( "Ini.Attribute.Changed", cfg.getObjectName(),
                                System.currentTimeMillis(), configFileStr );
                       this.sendNotification( msg );
                    } 
                  }
               }
            }    
          }
        } catch (Exception e) {
          logger.log(Level.WARNING,"Error in restore configuration (" + e.getMessage() + ")");
          throw(e);
        }
           
      }
    }


    /**
     * Remove the matching entries from the config.propeties from the current one
     * 
     * @param configName
     * @throws Exception
     */
    public void deleteConfiguration(String configName) 
        throws Exception  {
      // Deletes the saved copies of a configuration and its zip. If every listed copy was deleted
      // it also removes the subject from the properties file, drops the name from managedConfigs
      // and unregisters its MBean. A null file list or a missing savedconfigs directory leaves the
      // properties entry and the MBean in place.
      logger.log(Level.INFO, "Removing the configuration entries for '" + configName + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'.");
      WebServerConfig cfg = (WebServerConfig)managedConfigs.get( configName );
      int k=0;
      String configFileActuallyDeleted = "";
      String configFileStr = getConfigFiles();
      try {
        File configDir = null;
        if ( targetType.equals("entserver") || targetType.equals("depserver") ) { 
          configDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" +  File.separatorChar + CONFIG_PROP_DIR_NAME); 
        } 
        else {
          configDir = new File(parent.getConfigDir()+File.separatorChar +  CONFIG_PROP_DIR_NAME);
        }
        if ( configFileStr != null && configDir != null ) {
          // Returns early, so the properties entry and the MBean remain even though the saved
          // files are gone.
          if ( !configDir.exists() ) 
            return;
          logger.log(Level.INFO, "configDir is " + configDir.getAbsolutePath() );
          if ( configFileStr.indexOf(",") != -1 ) {
            List filesList = Arrays.asList(configFileStr.split(","));
            for ( Iterator it = filesList.iterator(); it.hasNext(); ) { 
             String filename = (String)it.next();
             File target = new File(configDir, configName+"_"+filename);
             logger.log(Level.INFO, "Target is " + target.getAbsolutePath());
             // Only files that were really deleted are added to the list that is compared below.
             if ( target.delete() ) {
                 logger.log(Level.INFO, "File" + configName + "_" + filename + " is deleted successfully! from "+target.getAbsolutePath());
                 if ( configFileActuallyDeleted.equals("") )
                   configFileActuallyDeleted += filename;
                 else 
                 configFileActuallyDeleted +="," + filename;
               }
               
              }
          }
          else {
           // Single-file case, for example "cfgA_a.ini" for list "a.ini".
           File target = new File(configDir, configName+"_"+configFileStr);
           if ( target.delete() ) {
             if ( configFileActuallyDeleted.equals("") )
               configFileActuallyDeleted += configFileStr;
             else 
             configFileActuallyDeleted +="," + configFileStr;
           } 
          }
          // Delete the zip file if it exists
          String zipFileName = configDir.getAbsolutePath() + File.separatorChar + configName + ".zip";
          // The export zip is removed whatever happened to the other files, so the next download
          // rebuilds it. The result of delete is ignored.
          File zipFile  = new File(zipFileName);
          if ( zipFile.exists())
             zipFile.delete();
          }
      } catch(Exception e) {
      logger.log(Level.WARNING,"Error in delete configuration (" + e.getMessage() + ")");
      throw(e);
     }
      
      // Example: list "a.ini,b.ini" with both deletions done matches; if cfgA_b.ini was already
      // gone only "a.ini" is collected and the properties entry stays.
      if ( configFileActuallyDeleted.equalsIgnoreCase(configFileStr)) {
       try {
           // The file is re-read first so that saving writes its current contents minus this
           // subject.
           reload();
           ifp.deleteSubject( configName );
           ifp.saveFile();
           logger.log(Level.INFO,"Deleted Config " + configName + "from config.properties file");
       }
       catch (Exception e)
       {
           logger.log( Level.WARNING, "Unable to remove the configuration entries for '" + configName + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'.", e );
           throw(e);
       }
          // The name is dropped from the map only after the properties file was saved, so a
          // failure above leaves it listed.
          managedConfigs.remove( configName );
          if (cfg != null && cfg.getObjectName() != null)
              Server.getServer().unregisterComponent( cfg.getObjectName() );
      }
    }

   /**
    *
    * @param configName String name of the target configuration
    * @throws Exception
   **/
    public int downloadConfiguration( String configName, String url) 
          throws Exception {
     // Sends a saved configuration as a zip to url and returns the HTTP status, or 404 when there
     // is no file list, no savedconfigs directory, or the manifest or zip could not be built. An
     // existing "<configName>.zip" is sent as is without being rebuilt.
     logger.log( Level.INFO, "Downloading the configuration files for '" + configName +"' from properties file '" + filename + "' for managed instance '" + instanceName + "'.");
     String configFileStr = getConfigFiles();
     String configFileActuallyDeleted = "";
     File target;
     int k=0;
     HttpResponse response = null;
     try {
      if (configFileStr == null || configFileStr.length() == 0 )
         {
          logger.log(Level.WARNING,"Failed to download the Configuration, the configuration files does not exist for the instance.");
          return 404;
         }
      File configDir = null;
      if ( targetType.equals("entserver") || targetType.equals("depserver") ) {
        configDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" +  File.separatorChar + CONFIG_PROP_DIR_NAME); 
       } 
      else {
        configDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
      }
      if ( configDir == null || !configDir.exists() ) {
        logger.log(Level.WARNING,"Failed to download the Configuration, the target config directory does not exist.");
        return 404;
      }
      logger.log(Level.INFO,"configDir is " + configDir.getAbsolutePath());
      String configZip = configDir.getAbsolutePath() + File.separatorChar + configName + ".zip";
      File  zipFile = new File(configZip);

      // no need to zip the saved configuration, just send it
      if ( zipFile.exists() ) {
        logger.warning( "The specified zip file '" + configZip + "' already exists. So just sending it ." );
         k = send(url,zipFile);
         return k;
      }
      // create the manifest xml that identifies the config when it is imported
      // get the Values for the manifest.xml from the ObjectName registered
      boolean manifestCreated = createConfigManifest(configName, configDir.getAbsolutePath());
      if ( !manifestCreated ) {
        logger.log(Level.WARNING,"Failed to download the Configuration, the config manifest xml file for the confiuration could not be created.");
        return 404;
       }
      boolean jarFileCreated = buildZipFileForConfig(configName,configZip, configDir.getAbsolutePath());
      logger.log(Level.INFO,"jarFileCreated is "+ jarFileCreated);
      // The manifest is removed whatever the zip result; the zip itself stays for later downloads.
      deleteConfigManifest(configName, configDir);
      if ( jarFileCreated ) {
          k = send(url,zipFile);
          return k;
       }
      else {
        logger.log(Level.WARNING,"Failed to download the Configuration, the zip file for the confiuration could not be created.");
        return 404;
       }
     } catch( Exception e ) {
       logger.log(Level.WARNING,"Error in download configuration (" + e.getMessage() + ")");
       throw(e);
        }
      }

    /**
     * Create the context configuration manifest xml file 
     * 
     * @param configDir String configuration directory name 
     * @throws Exception
     * @return  boolean returns true on successfull creation of the manifest file 
     */
    public boolean createConfigManifest(String configName,String configDir) 
        throws Exception {
      // create the xmldocument to get the attributes 
      XMLDocument configManifestDoc = new XMLDocument();
      // Writes a root element "config-manifest" whose attributes targetType, instanceName,
      // configName, configDesc and configSavedDate are set only when non-empty.
      // importConfiguration reads them back by XPath. It returns true or throws, never false.
      XMLElement configManifest = (XMLElement)configManifestDoc.appendChild( configManifestDoc.createElement("config-manifest") );
      if ( this.targetType != null && this.targetType.length() > 0)
        configManifest.setAttribute("targetType",targetType);

      if (instanceName != null && instanceName.length() > 0)
        configManifest.setAttribute("instanceName",instanceName);

      if ( configName != null && configName.length() > 0 )
        configManifest.setAttribute("configName",configName);

      // The config MBean must be registered, because desc and date are read from the MBean server
      // under this name; a failure there is logged and rethrown.
      ObjectName objName = getConfigObjectName(configName);   
      String desc = null; 
      String savedDate = null;
      ObjectName objectName = null;

      MBeanServer server = null;
      // Same server choice as in restoreConfiguration.
      if (mBeanServer == null)
        server = Server.getServer().getMBeanServer();
      else
         server = mBeanServer;
      try {
      desc = (String )(server.getAttribute(objName,"desc"));
      savedDate = (String) (server.getAttribute(objName,"date"));
      } catch (Exception e) {
        logger.log(Level.WARNING,"Error in fetching required attributes while creating config manifest xml file (" + e.getMessage()+ ")");
        throw(e); 
      }
      if ( desc != null && desc.length() > 0 ) 
      configManifest.setAttribute("configDesc", desc);

      if ( savedDate != null && savedDate.length() > 0 ) {
      configManifest.setAttribute("configSavedDate",savedDate);
      }
      FileOutputStream fout = null;
      try{
      // write to the configDirectory
      fout = new FileOutputStream( configDir + File.separatorChar + configName +"_"+CONFIGMANIFEST_XML_FILE);
      configManifestDoc.print(fout);
      }
      catch (Exception e)
      {
          logger.log(Level.WARNING,"Error in creating config manifest xml file (" + e.getMessage()+ ")");
          throw(e);
      }
      finally 
      {
        // Errors on close are ignored; the print itself has already been done or has thrown.
        if ( fout != null )
          try { fout.close(); } catch (Throwable e) {}
      }
      return true;
    }
    
    /**
     * Create the zip file for the specified matching config files
     * 
     * @param configDir String configuration directory
     * @throws Exception
     * @return boolean returns true on successfull creation of the zip File. Creates the zipped file of all the matching config files in the configDir
     */
    public boolean buildZipFileForConfig(String configName, String fileName, String configDir) 
        throws Exception {
      // Zips the files in configDir whose names are "<configName>_<rest>", where rest is the
      // manifest name or one of the listed config files; .zip files are never taken. It returns
      // false only for a missing or non-directory path and throws on I/O errors.
      File configDirectory = new File(configDir);
      if ( configDirectory == null || !configDirectory.exists() || !configDirectory.isDirectory()) {
        logger.warning( "Invalid target directory '" + configDir + "' specified." );
        return false;
      }  
      final String configFileStr = getConfigFiles();
      String [] matchingFileNames = configDirectory.list(new FilenameFilter()
       {
        public boolean accept(File dir, String name)
         {
          // The filter reads configName from the enclosing method, which Java allows because the
          // parameter is never reassigned.
          String prefix = configName + "_";
          if ( !name.startsWith(prefix) || name.endsWith(".zip") )
            return false;
          String rest = name.substring(prefix.length());
          // Example for "cfgA" with list "a.ini,b.ini": it accepts cfgA_a.ini, cfgA_b.ini and
          // cfgA_config-manifest.xml, and rejects cfgA.zip, cfgA_c.ini and cfgB_a.ini. With a null
          // list every prefixed non-zip file is accepted.
          if ( configFileStr == null || rest.equals(CONFIGMANIFEST_XML_FILE) || Arrays.asList(configFileStr.split(",")).contains(rest) )
            return true;
            else return false;
        }});
      byte[] data = new byte[4096];
      ZipOutputStream zout = null;
      try { 
        // The output file is created or truncated here, even when no file matches.
        FileOutputStream  fos = new FileOutputStream(fileName);
        zout = new ZipOutputStream(fos);
        int Read=0;
        if ( matchingFileNames != null && zout != null ) {
          for ( int i=0;i<matchingFileNames.length;i++) {
            File inputFile = new File(configDir, matchingFileNames[i] );
            logger.log(Level.INFO, "buildZipFileForConfig:"+inputFile.getAbsolutePath() + ":entry:" + matchingFileNames[i]);
            FileInputStream fin = new FileInputStream(inputFile);
            String entryName = inputFile.getName();
            zout.putNextEntry(new ZipEntry(entryName));
            while((Read=fin.read(data)) != -1)    {
              zout.write(data,0,Read);
            }
            fin.close();
            zout.closeEntry();
          }
        } 
      } 
      catch( Exception e )
      {
        logger.log(Level.WARNING,"Error in creating zip file for configuration(" + e.getMessage() + ")" );
        throw(e);
      }  
      finally {
        try {
          if ( zout != null ) {
            // Closing the zip stream finishes the archive; a failure there is logged and rethrown.
            zout.close();
          }
        }
        catch (Exception e)
        {
          logger.log(Level.WARNING,"Error in creating zip file for configuration(" + e.getMessage() + ")" );
          throw(e);
        }
      } 
      return true;
     }
    
     /**
      * send the zip file for the configuration to the given url
      * 
      * @param url String url the file is posted to
      * @param fileName File the zip file to send
      * @throws IOException
      * @return int the http status code of the post, 404 if the url is invalid or the post failed
      */
      public int send(String url, File fileName)
      throws IOException
         {
         // An empty url returns 404 without any network call.
         if (url == null || url.length() == 0)
         {
           logger.warning( "Unable to send the config zip file: invalid URL specified" );
           return 404;
         }
         
         try
         {
           // The entity streams the file; the Content-Type header it reports comes from
           // getContentType below.
           FileRequestEntity reqEntity = new FileRequestEntity( fileName, "application/zip" );
           HttpResponse resp = E1AgentUtils.sslSafeHttpPost( url,reqEntity);
           // The status code of the POST response is returned as is, for example 200 or 500.
           return resp.getStatusLine().getStatusCode();
         }
         catch (IOException e)
         {
           logger.log( Level.WARNING, "Unable to send the config zip file to " + url, e );
           // Only IOException is mapped to 404; other exceptions reach the caller.
           return 404;
         }
      }

       /**
        * Inner file entity for the POST body. Each read opens the file anew, which lets
        * isRepeatable report true so the client may send the body again.
        */
       public class FileRequestEntity extends FileEntity  {
        private File  file = null;
        private String  contentType = null;
        public FileRequestEntity(File file, String contentType)  {  
          super(file);
          // The null check follows super(file) because the superclass call must come first in a
          // constructor.
          if (file == null) {
           throw new IllegalArgumentException("File may not be null");
           }
           this.file = file;
           this.contentType = contentType;
           }
           public boolean isRepeatable()  {
            return true;
         }
         public Header getContentType() {
          // A new fixed header object is returned on every call.
          BasicHeader header = new BasicHeader("Content-Type","text/plain; charset=UTF-8");
          return header;
         }
         /**
          * Copies the file to the stream in 4096-byte chunks and closes the file stream in the
          * finally block.
          */
         public void writeTo(OutputStream outstream) {
           try  {
            final byte[] buffer = new byte[4096] ;
            int l = 0;
            InputStream instream = new FileInputStream(this.file);
            try  {
            // read returns -1 only at end of file; a zero-byte read writes nothing and the loop
            // continues.
            while ((l = instream.read(buffer)) >= 0)  {
              outstream.write(buffer, 0, l);
             }
            }  
              finally {
              instream.close();
               }
           }
           catch (Throwable ex)
          {
      
          }
         }
         /**
          * A fresh stream is opened on each call, and the caller must close it.
          */
         public InputStream getContent()  throws IOException {
          return new FileInputStream( this.file);
         }
        }
      
      /**
       * delete the config manifest file of the named configuration
       * 
       * @param configName String configuration name
       * @param configDirectory File directory holding the manifest file
       * @throws Exception
       */
      public void deleteConfigManifest(String configName, File configDirectory) 
         throws Exception {
        File[] files = null;
        // The path follows the "<configName>_config-manifest.xml" naming used by
        // createConfigManifest. A missing file only logs a warning, and the failed delete after it
        // is logged at INFO, so this method does not throw for a missing manifest.
        File file = new File(configDirectory.getAbsolutePath() + File.separatorChar + configName +"_"+CONFIGMANIFEST_XML_FILE);
        
        if ((file != null) && (file.exists()) && file.isFile())
           files = new File[] {file};

        if (files == null) 
        {
          logger.warning( "Invalid config manifest file specified." );
        } 
        if (!file.delete())
           logger.log(Level.INFO, "Unable to delete manifest file");
      } 

      /**
       * Downloads a configuration zip from url into savedconfigs, unpacks it, reads its manifest
       * and registers a WebServerConfig flagged importedConfig=YES, which restoreConfiguration
       * then applies from the source instance's values. It returns true on success; any Throwable
       * is logged and turns into false.
       */
      public boolean importConfiguration(String url) {
           try {
              logger.log( Level.WARNING, "Import the Configuration");
              File configDirectory = null;
              // Same directory choice as save and export, so an imported set sits beside locally
              // saved ones.
              if ( targetType.equals("entserver") || targetType.equals("depserver") ) 
                  configDirectory = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME); 
              else  
                  configDirectory = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
              if ( configDirectory == null || !configDirectory.exists() ) {
                  logger.log(Level.INFO,"the target config directory does not exist.So creating it now.");
                  // The directory is created here because importConfigFile refuses a target
                  // directory that does not exist.
                  configDirectory.mkdir();
                  logger.log(Level.INFO,"Created config dir at " + configDirectory.getAbsolutePath()); 
              }  
              // call the importconfig file to actually copy the file to the target location
 
              importConfigFile(url, configDirectory.getAbsolutePath());
              // unzip the zipped configuration file  to the configDirectory
              String zipFileName = url.substring(url.lastIndexOf('=')+1);
              // The zip name is the text after the last '=' of the url, for example
              // "...?file=cfgA.zip" gives "cfgA.zip"; it is empty when the url ends with '='.
              if ( zipFileName == null || zipFileName.length() == 0) {
                logger.log(Level.WARNING,"Failed to Import the Configuration, the url " + url + " specified is invalid.");
                return false;
              }
              // The first ".zip" ends the prefix, so "cfgA.zip" gives "cfgA".
              int index = zipFileName.indexOf(".zip");
              if( index == -1) {
                logger.log(Level.WARNING,"Failed to Import the Configuration, the importedFileName " + zipFileName + " is not of the correct format.");
                return false;
              }
              // The prefix must equal the configName used at export, because the manifest is
              // looked up as "<prefix>_config-manifest.xml".
              String configPrefix = zipFileName.substring(0,index);
              if ( configPrefix == null || configPrefix.length() == 0 ) {
                logger.log( Level.WARNING, "Failed to Import the Configuration, the config manifest xml file name could not be retireved. ");
                return false;
               }
              String tempName =  configPrefix+"_"+CONFIGMANIFEST_XML_FILE ;
              // Extraction opens the file under the url's name, while importConfigFile prefers the
              // Content-Disposition name, so the two must agree for the zip to be found.
              extractImportedConfig(configDirectory.getAbsolutePath(), zipFileName);
              // Each value is read by XPath from the extracted manifest; the configName found
              // here, not the zip prefix, names the new config.
              String configName = (String)E1AgentUtils.extractXMLValue(new File(configDirectory.getAbsolutePath(),tempName).getAbsolutePath(),"/config-manifest/@configName", "java.lang.String", null);
              String configDesc = (String)E1AgentUtils.extractXMLValue(new File(configDirectory.getAbsolutePath(),tempName).getAbsolutePath(),"/config-manifest/@configDesc", "java.lang.String", null);
              String configDate = (String)E1AgentUtils.extractXMLValue(new File(configDirectory.getAbsolutePath(),tempName).getAbsolutePath(),"/config-manifest/@configSavedDate", "java.lang.String", null);
              String instanceNameX = (String)E1AgentUtils.extractXMLValue(new File(configDirectory.getAbsolutePath(),tempName).getAbsolutePath(),"/config-manifest/@instanceName", "java.lang.String", null);
              // Add the metric configPropManager
              WebServerConfig cfg = null;
              ObjectName X = null;
              if (parent != null)
              cfg = new WebServerConfig( parent, configName, filename );
              else     
              cfg = new WebServerConfig( instanceName, targetType, configName, filename );
              if ( configName != null && configName.length() > 0) 
              cfg.setAttribute(new Attribute("name",configName));

              if ( configDesc != null && configDesc.length() > 0 ) 
              cfg.setAttribute(new Attribute("desc",configDesc));

              if ( configDate != null && configDate.length() > 0 )
              cfg.setAttribute(new Attribute("date",configDate));
              // importedConfig=YES and importedInstanceName select the import branch of
              // restoreConfiguration and give its "<name>_imported" instance.
              cfg.setAttribute(new Attribute("importedConfig","YES"));

              if ( instanceNameX != null && instanceNameX.length() > 0 )
                 cfg.setAttribute(new Attribute("importedInstanceName",instanceNameX));
              logger.log(Level.INFO,"Updated the config.properties with the attributes");
              // register the config mbean with the server
              if ( cfg != null )
              X = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(cfg,null,CONFIG_PROP_FILE_NAME));
              // An existing entry with the same name is replaced in the map. Hashtable rejects a
              // null key, so a manifest without configName ends in the catch below with false.
              managedConfigs.put(configName, cfg); 
              // The history event has the same shape as the one written by saveConfiguration.
              if (parent != null && configName != null && X != null)  {
              XMLElement evt = parent.recordHistoricalEvent("configMetricAdded");
                                    evt.setAttribute("objectName", X.toString());
                                evt.setAttribute("name",    configName);
                                    evt.setAttribute("filename", filename);
                                    parent.saveHistoryDocument();
             }
              // Delete the manifest File
              if ( configName != null && configName.length() > 0 )
                    deleteConfigManifest(configPrefix,configDirectory);
            } 
           catch( Throwable e) {
            // Every Throwable, errors included, is reduced to a warning and false; files already
            // downloaded or extracted stay in place.
            logger.log( Level.WARNING, "Failed to Import the Configuration, an exception occurred:  " + e.getMessage() );
            return false;
            }
          return true;
        }

       /**
        * Import the config file 
        * @param url the url that should be used to download the content
        * @param targetDirectory the directory into which the content should be written
        */
       public void importConfigFile( String url, String targetDirectory ) throws IOException
       {
         // Downloads url into targetDirectory and throws IllegalArgumentException or IOException
         // on bad input or a failed transfer. The file name is the text after the last '=' of the
         // Content-Disposition header, or failing that of the url; for example "attachment;
         // filename=cfgA.zip" gives "cfgA.zip".
         FileOutputStream  fOS = null;
         InputStream input = null;
         if (url == null || url.length() == 0)
         {
             logger.log(Level.WARNING, "Unable to import the configuration, an invalid URL was specified." );
             throw new IllegalArgumentException( "Unable to import the configuration, an invalid URL was specified." );
         }
         if (targetDirectory == null || targetDirectory.length() == 0)
         {
             logger.log(Level.WARNING, "Unable to import the configuration, an invalid target location was specified.");
             throw new IllegalArgumentException( "Unable to import the configuration, an invalid target location was specified." );
         }
        
         logger.log(Level.FINE, "Importing the configuration '" + url + "' to location '" + targetDirectory + "'.");
         File targetDir = new File(targetDirectory);
         if (!targetDir.exists() || !targetDir.isDirectory())
         {
             String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "', the targetDirectory does not exist.";
             logger.log( Level.WARNING, msg);
             throw new IOException( msg );
         }
         
         HttpResponse response = null;
         try
         {
          
            // download the configuration
            response = E1AgentUtils.sslSafeHttpGet( url );
            int resultCode = response.getStatusLine().getStatusCode();
            // Any 2xx code is accepted, for example 204; 304 or 404 end in an IOException.
            if (resultCode < 200 || resultCode >= 300)
            {
                String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "', the server returned error code '" + resultCode;
                logger.log( Level.WARNING, msg);
                throw new IOException( msg );
            }
            else
            {
               // get the filename
               // default the file name to the file name in the URI
               String filename = null;
               Header aHeader = response.getFirstHeader( "Content-Disposition" );
               // The header is used only when it holds an '=' after its first character; otherwise
               // the url supplies the name.
               if (aHeader != null && aHeader.getValue() != null && aHeader.getValue().lastIndexOf( '=' )>0)
                   filename = aHeader.getValue().substring( aHeader.getValue().lastIndexOf( '=' )+1);
               else
                   filename = url.substring( url.lastIndexOf( '=' )+1);
               
               if (filename.length() == 0)
               {
                   String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "', unable to determine the 'Content-Disposition' http header";
                   logger.log( Level.WARNING, msg);
                   throw new IOException( msg );
               }
               
               File file = new File(targetDir, filename);
               // The separator is appended so that a sibling such as "savedconfigs2/x.zip" does
               // not pass the prefix test. A name like "../x.zip" resolves outside the directory
               // and is refused.
               String targetDirPath = targetDir.getCanonicalPath() + File.separator;
               if (!file.getCanonicalPath().startsWith(targetDirPath))
               {
                   String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "'; the file name '" + filename + "' is outside the target directory.";
                   logger.log( Level.WARNING, msg);
                   throw new IOException( msg );
               }
               // An existing file is never overwritten, so importing the same zip twice fails
               // until the earlier file is removed.
               if (file.exists())
               {
                   String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "'; the specified file already exists.";
                   logger.log( Level.WARNING, msg);
                   throw new IOException( msg );
               }
               else if (!file.createNewFile())
               {
                   String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "'; the specified file could not be created.";
                   logger.log( Level.WARNING, msg);
                   throw new IOException( msg );
               }
               HttpEntity entity = response.getEntity();
               if (entity == null) {
                 throw(new IOException("failed to get entity (IOStream) from httpResponse"));
               }
               input = entity.getContent();
               fOS = new FileOutputStream(file);
               // The byte count returned by the copy is only logged.
               int size = E1AgentUtils.copy( input , fOS );
               logger.log( Level.FINE,"Downloaded " + size + " bytes to file '" + file.getAbsolutePath() + "' from '" + url + "'.");
            }
         }
         catch (IOException e)
         {
             // Every IOException, including those raised above, is logged once more and rethrown
             // to importConfiguration.
             String msg = "Unable to import the configuration '" + url + "' to location '" + targetDirectory + "', an exception occurred during the transfer: " + e.getMessage();
             logger.log( Level.WARNING, msg);
             throw e;
         }
         finally 
         {
            // Both streams are closed with errors ignored, whether the transfer succeeded or not.
            if (fOS != null) 
              try { fOS.close(); } catch (Throwable e) {}
            if (input != null)
              try { input.close(); } catch(Throwable e) {}
          }
   }

   /**
    *  Extract only the imported configuration file which will be in a zipped format
    * 
    * @param zippedFileName zipped File containing the configuration 
    * @param configDirectory the config directory in which the imported Configuration is to be extracted
    * @throws Exception
    */
    public void extractImportedConfig(String configDirectory,String zippedFileName)
        throws Exception {
      // Writes every entry of "<configDirectory>/<zippedFileName>" into configDirectory under the
      // entry's name, overwriting files that already exist. An entry whose path resolves outside
      // the directory, such as "../a.ini", stops extraction with an IOException; all exceptions
      // are logged and rethrown.
      try {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(configDirectory + File.separatorChar + zippedFileName));
        byte[] buffer = new byte[4096];
        ZipEntry zipEntry = null;
        // Same canonical-path rule as importConfigFile, with the separator appended so that only
        // paths inside the directory itself match.
        String configDirPath = new File(configDirectory).getCanonicalPath() + File.separator;
        while ((zipEntry= zis.getNextEntry()) != null){
          File file = new File(configDirectory + File.separatorChar + zipEntry.getName());
          // refuse entries that would be written outside the config directory
          if (!file.getCanonicalPath().startsWith(configDirPath))
            throw new IOException("The zip entry '" + zipEntry.getName() + "' is outside the target directory.");
          if ( file != null  ) {
              if ( !file.exists() ) 
                file.createNewFile();
              }
          // FileOutputStream truncates an existing file, so an extracted entry replaces an earlier
          // saved copy of the same name.
          FileOutputStream fos = new FileOutputStream(file);
          int size = 0;
          // read returns -1 at the end of the current entry, not of the archive; getNextEntry then
          // moves on.
          while((size = zis.read(buffer,0,buffer.length)) != -1) {
            fos.write(buffer,0,size);
          }
          fos.close();
          zis.closeEntry();
         }
       zis.close(); 
      }catch (Exception e) {
        logger.log(Level.WARNING,"Unable to extract the zip file for the Imported Configuration");
        throw(e);
        }
      }
    
    protected void registerImportedConfigurationMetrics(String instName, String configName)
    {
      // Builds one metric object for each bean type the parent's registry lists for this target
      // type. Each is given the parent, the imported instance name, the bean name, the
      // savedconfigs path and configName, so it reads the saved copies of that configuration.
      // Beans for other platforms and classes that are not MBeanRegistration are skipped, and a
      // failure on one bean is logged without stopping the rest.
      logger.log( Level.FINE, "Registering the configuration and runtime metrics for imported instance '" + instName + "'." );
      File configDir = null;
      if ( targetType.equals("entserver") || targetType.equals("depserver") ) 
         configDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME); 
      else 
        configDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);

      String[] beans = parent.getRegistry().findManagedBeans( targetType );
      if (beans != null && beans.length > 0)
      {
         for (int i=0; i < beans.length; i++)
         {
            ManagedBean bean = parent.getRegistry().findManagedBean( beans[i] );
            if (bean != null)
            {
               String platforms = E1AgentUtils.getField( bean.getFields(), "platforms" );
               // The platforms field is matched by substring: "windows,linux" keeps a bean on
               // platform "linux", and an empty or missing field keeps it on every platform.
               if (platforms != null && platforms.length() > 0 && platforms.indexOf( E1Agent.getAgent().getPlatform() ) == -1 )
               {
                  logger.log( Level.FINER, "Skipping the metric '" + bean.getName() + "' because it is only applicable for the platforms '" + platforms + "';  the current platform is '" + E1Agent.getAgent().getPlatform() + "'.");
                  continue;
               }

               try
               {
                  logger.log( Level.FINER, "Registring the metric '" + bean.getName() + "' for imported instance '" + instName +"'.");
                  // The metric class is loaded by the name held in the registry.
                  Class cls =  Class.forName(bean.getType());
                  Class[]  types = new Class[] {Class.forName("com.brivoza.mgmt.targets.ManagedTarget"),
                                                Class.forName("java.lang.String"), Class.forName("java.lang.String") ,
                                                Class.forName("java.lang.String"), Class.forName("java.lang.String") }; 
                  
                 // The class needs a public constructor taking exactly a ManagedTarget and four
                 // Strings; otherwise the lookup throws and the catch below logs it.
                 Object metricObject = cls.getConstructor(types).newInstance( new Object[]{parent, instName, beans[i], configDir.getAbsolutePath(), configName} );
                 
                 // handle mbean registration
                 if (!(metricObject instanceof MBeanRegistration))
                 {
                     // don't register this metric
                     logger.log( Level.SEVERE, "The configuration metric with name '" + bean.getName() + "' of class '" + bean.getType() + "' does not implement MBeanRegistration, it will be ignored." );
                     continue;
                 }
                 else
                 {
                    // The name keys instanceName and targetType let
                    // unregisterImportedConfigurationMetrics find these metrics again by pattern.
                    Hashtable args = new Hashtable();
                    args.put( "instanceName", instName );
                    args.put( "targetType",   targetType );
                    parent.getRegistry().registerComponent( metricObject, ObjectName.getInstance( "jde", args ), beans[i] );


                        // The agent listens to each metric that can broadcast notifications.
                        if (metricObject instanceof NotificationBroadcaster) {
                            ((NotificationBroadcaster)metricObject).addNotificationListener(E1Agent.getAgent(), null, null);
                        }
                 }
               }
               catch (Throwable e)
               {
                   logger.log( Level.WARNING, "Unable to create the metric '" + bean.getName() + "' for imported instance '" + instName + "', the metric will not be available.", e);
               }
            }
         }
      }
   }
   
  
   protected void unregisterImportedConfigurationMetrics(String instName, MBeanServer server)
   {
      // Unregisters, through the parent's registry, every MBean whose name has this instanceName
      // and targetType, with any other keys. Any Throwable is logged, and a failure ends the loop
      // at that name.
      try
      {
        Set metrics = null;
          
        // Example: instName "srv1_imported" and targetType "entserver" give the pattern
        // "jde:instanceName=srv1_imported,targetType=entserver,*".
        ObjectName name = ObjectName.getInstance( "jde:instanceName="+instName+",targetType="+targetType+",*");
        metrics = server.queryNames( name, null );
        Iterator i = metrics.iterator();
         while ( i.hasNext() ) {
            ObjectName obj = (ObjectName) i.next();
          if ( obj != null )
             parent.getRegistry().unregisterComponent(obj);
         }
      }
      catch (Throwable e)
      {
         logger.log( Level.WARNING, "Exception occurred while un-registering the metrics for the imported instance " + instName, e);
      }
   }
   
    public int downloadCaptureZip( String configName, String url)
        throws Exception
    {
        // Sends an existing capture diagnostics zip from a "CaptureDiagnosticsZip/temp" directory
        // to url and returns the HTTP status. It never builds a zip, and returns 404 when the
        // directory or the file is missing.
        logger.log( Level.FINE, "Downloading the Zip file '" + configName + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'." );

        int k = 0;
        HttpResponse response = null;
        File configDir = null;
        
        try
        {
            /*
             * the location of the capture diagnostics zip file depends on the target type
             */
            if (targetType.equals( "entserver" ) || targetType.equals( "depserver" ))
            {
                // For enterprise and deployment servers the directory sits under the install path.
                configDir = new File( parent.getInstallPath() + File.separatorChar + "CaptureDiagnosticsZip" + File.separatorChar + "temp" );
            }
            else if (targetType.equals( "webserver" ))
            {
                String cnfDir = new File( parent.getScfTargetDir().getAbsolutePath() ).getAbsolutePath();
                // The path is cut before the first "targets", compared case-insensitively; for
                // example "/home/agent/SCF/targets/web1" becomes "/home/agent/SCF/". Without
                // "targets" the substring throws, and the catch below logs and rethrows it.
                cnfDir = cnfDir.substring( 0, cnfDir.toLowerCase().indexOf( "targets" ) );
                configDir = new File( cnfDir + File.separatorChar + "CaptureDiagnosticsZip" + File.separatorChar + "temp" );
            }
            else if (targetType.equals( "mgmtconsole" ))
            {
                String cnfDir = new File( parent.getScfTargetDir().getAbsolutePath() ).getAbsolutePath();
                cnfDir = cnfDir.substring( 0, cnfDir.toLowerCase().indexOf( "targets" ) );
                configDir = new File( cnfDir + File.separatorChar + "CaptureDiagnosticsZip" + File.separatorChar + "temp" );
                logger.log( Level.FINE, "Downloading the mgmtconsole files for " + configDir.getAbsolutePath() );
            }

            // Any other target type leaves configDir null and gets 404.
            if (configDir == null || !configDir.exists())
            {
                logger.log( Level.WARNING, "Failed to download the Capture log file, the target directory does not exist: " + configDir );

                return 404;
            }

            logger.log( Level.FINE, "configDir is " + configDir.getAbsolutePath() );
            logger.log( Level.FINE, "configName is " + configName);

            String configZip = null;
            // A name containing ".zip" anywhere is used as is, so "diag.zip" stays "diag.zip"
            // while "diag" becomes "diag.zip".
            if (configName.contains( ".zip" ))
            {
                configZip = configDir.getAbsolutePath() + File.separatorChar + configName;
            }
            else
            {
                configZip = configDir.getAbsolutePath() + File.separatorChar + configName + ".zip";
            }

            File zipFile = new File( configZip );
            logger.log( Level.FINE, "Download zip file: " + configZip );

            // no need to zip the saved configuration, just send it
            if (zipFile.exists())
            {
                logger.log( Level.FINE, "The specified zip file '" + zipFile.getAbsolutePath() + "'  exists, sending it." );

                // The status comes from send, which also yields 404 for an empty url or an I/O
                // failure.
                k = send( url, zipFile );

                return k;
            }

            logger.log( Level.WARNING, "The Capture logs file does not exist, cannot download." );
            return 404;
        }
        catch (Exception e)
        {
            logger.log( Level.WARNING, "Error in download configuration (" + e.getMessage() + ")" );
            throw (e);
        }
    }

}
