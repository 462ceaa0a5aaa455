package com.brivoza.mgmt.targets.oas;

import com.brivoza.mgmt.agent.E1AgentUtils.CommandLineReader;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.Query;

/**
 * The OAS1012 class is a J2EE domain implementation for OAS v10.1.2.
 */
public class OAS1012 extends OASAppServer implements MBeanRegistration
{
  // A reference to a Logger for this class to use.
  private static Logger logger = Logger.getLogger(OAS1012.class.getName());

  // Holds the path to the dcmctl command.
  protected String dcmCtl = null;


  /**
   * Constructs an OAS1012 object.
   *
   * @param instanceName The name of the OracleAS instance.
   * @param oracleHome The ORACLE_HOME for the instance.
   * @exception Exception If an error occurs.
   */
  public OAS1012(String instanceName, String oracleHome) throws Exception
  {
    // The superclass fills in version, which is checked next; only 10.1.2.x homes are accepted.
    super("oas", instanceName, oracleHome);
    
    // Make sure this is an OAS 10.1.2 instance
    if ((null == version) || (!version.startsWith("10.1.2")))
    {
      throw new Exception("The specified ORACLE_HOME does not appear to be running 10.1.2.x");
    }
    
    // Initialize the location of the dcmctl command
    dcmCtl = oracleHome + File.separatorChar + "dcm" + File.separatorChar + "bin" + File.separatorChar +
             "dcmctl" + getScriptExtension();

    // Ensure that the dcmctl file exists
    if (!new File(dcmCtl).exists())
    {
      String message = "Unable to find the dcmctl script for the OAS instance.  It was expected to be in '" +
                        dcmCtl + "'.  The OAS instance may not be registered.";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
  }

  
  /**
   * Resets the discovered state for the instance of OAS this object represents.  Discovers
   * the OC4J containers within this domain and registers an OASComponent instance for
   * each one.
   * 
   * @exception Exception If an error occurs.
   */
  protected synchronized void discover() throws Exception
  {
    logger.log(Level.FINE, "Discovering the OC4J containers contained in OAS instance '" + instanceName + "'.");
    
    // Containers are held in a set, so a name listed twice by getOc4jContainers is registered only
    // once.
    Set containers = new HashSet();
    containers.addAll(Arrays.asList(getOc4jContainers()));
    
    // Get a map of all the currently registered Component MBeans for this instance of OAS:
    Map registeredObjects = new Hashtable();
    // The pattern matches every J2EEServer MBean for this instance name, whatever its targetType.
    // For example, with instance "inst1", the pattern
    // "jde:instanceName=inst1,j2eeType=J2EEServer,*" is queried.
    Set mbeans = Server.getServer().getMBeanServer().queryNames(
                 ObjectName.getInstance("jde:instanceName=" + instanceName + ",j2eeType=J2EEServer,*"), null);
    if ((null != mbeans) && (!mbeans.isEmpty()))
    {
      Iterator iter = mbeans.iterator();
      ObjectName mbeanObject = null;
      while (iter.hasNext())
      {
        mbeanObject = (ObjectName)iter.next();
        
        // Ensure that it is not our own object name
        if ((null != objectName) && (!mbeanObject.equals(objectName)))
        {
          // Ensure that it is for an OC4J instance.
          String type = mbeanObject.getKeyProperty("j2eeType");
          if (null != type)
          {
            String name = mbeanObject.getKeyProperty("oasComponentName");
            
            // Add a reference to the list of registered MBeans.
            if (null != name)
            {
              // The map is keyed by oasComponentName. If two MBeans carry the same key, the later
              // one found replaces the earlier one.
              registeredObjects.put(name, mbeanObject);
            }
          }
        }
      }
    }
    
    // Clean up any registered mbeans that are no longer in the dcmctl config
    Iterator keys = registeredObjects.keySet().iterator();
    Object key = null;
    
    while (keys.hasNext())
    {
      key = keys.next();
      // Registered names that are no longer listed as containers are unregistered; only MBeans
      // that carry an oasComponentName key ever reach this map.
      if (!containers.contains(key))
      {
        Server.getServer().unregisterComponent((ObjectName)registeredObjects.get(key));
      }
    }
    
    // Create and register an OASComponent for any new OC4J instances
    keys = containers.iterator();
    
    while (keys.hasNext())
    {
      key = keys.next();
      // Only names without a registered MBean are created, so calling discover repeatedly does not
      // register duplicates.
      if (!registeredObjects.containsKey(key))
      {
        // The container name becomes the oasComponentName key of the new MBean; the registration
        // loop above relies on that key to match existing MBeans against the dcmctl configuration
        // on the next call.
        OASComponent mbean = new OASComponent(this, "OC4J", key.toString());
        Server.getServer().registerRuntimeMetric(mbean, null, "oas1012_component");
      }
    }
  }

  
  /**
   * Creates an OC4J instance within OAS
   * 
   * @param name The name of the OC4J instance.
   * @exception NullPointerException If the name is <code>null</code>.
   * @exception Exception If an error occurs.
   */
  public void createOc4jInstance(String name) throws Exception
  {
    if (null == name)
    {
      throw new NullPointerException("Invalid name specified to createOc4jInstance");
    }

    logger.fine(instanceName + " : Attempting to create OC4J instance named " + name);
    
    // Make sure the name passed is valid
    if (0 == name.trim().length())
    {
      String message = "Unable to create a new OC4J instance;  the specified name is invalid.";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    
    // The home instance is reserved
    if ("home".equals(name.toLowerCase()))
    {
      String message = "The home OC4J instance may not be created or removed through SCF";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    
    // Run the dcmctl command
    if (isUnix())
    {
      // On Unix the script is run through sh, so it does not need its execute bit set; elsewhere
      // the script path is run directly. The trimmed name is passed, so surrounding spaces never
      // reach dcmctl.
      CommandLineReader.getInstance(
        new String[] { "sh", dcmCtl, "createComponent", "-co", name.trim(), "-ct", "oc4j" });
    }
    else
    {
      CommandLineReader.getInstance(
        new String[] { dcmCtl, "createComponent", "-co", name.trim(), "-ct", "oc4j" });
    }

    // Refresh the registered containers
    discover();
  }

  
  /**
   * Deletes an OC4J instance from OAS.
   * 
   * @param name The name of the OC4J instance to remove.
   * @exception NullPointerException If <code>null</code> is passed in the name argument.
   * @exception Exception If an error occurs.
   */
  public void deleteOc4jInstance(String name) throws Exception
  {
    if (null == name)
    {
      throw new NullPointerException("Invalid name specified to deleteOc4jInstance");
    }
    // Make sure the name passed is valid
    logger.log(Level.INFO, "Deleting the OC4J container '" + name + "' from OAS instance '" + instanceName + "'.");
    
    if (0 == name.trim().length())
    {
      String message = "Unable to delete the OC4J instance;  the specified name is invalid.";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }

    // Next, make sure this container exists...
    String componentObjectName = null;
    // This lookup compares each MBean's "name" attribute with the exact, untrimmed name argument,
    // whereas the emptiness check above uses the trimmed value.
    Set componentObjects = mBeanServer.queryNames(ObjectName.getInstance("jde:" +
      "instanceName=" + instanceName + ",targetType=" + targetType +
      ",j2eeType=J2EEServer,*"),null);
    if ((null != componentObjects) && (!componentObjects.isEmpty()))
    {
      Iterator iter = componentObjects.iterator();
      while (iter.hasNext())
      {
        ObjectName testCO = (ObjectName)iter.next();
        if (name.equals(mBeanServer.getAttribute(testCO, "name")))
        {
          componentObjectName = testCO.toString();
          break;
        }
      }
    }
    if (null == componentObjectName)
    {
      String message = "Unable to delete the OC4J container '" + name + "';  " +
                       "the specified container does not exist in OAS instance '" + instanceName + "'.";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    
    // Next, ensure that there are no currently registered applications that are using this container...
    Set applications = mBeanServer.queryNames(ObjectName.getInstance("jde:*"), Query.eq(Query.attr("j2eeServer"),
        Query.value(componentObjectName)));
    if ((null != applications) && (applications.size() > 0))
    {
      String errValue = "Unable to delete the OC4J instance '" + name +
              "';  it is being used by the following instances:  ";
      List instances = new ArrayList();
      Iterator iter = applications.iterator();
      ObjectName applicationName = null;
      while (iter.hasNext())
      {
        applicationName = (ObjectName)iter.next();
        // Each instanceName is listed once, and MBeans without one are skipped, so the message
        // names every distinct instance in first-seen order.
        if ((null != applicationName.getKeyProperty("instanceName")) && (!instances.contains(applicationName.getKeyProperty("instanceName"))))
        {
          instances.add(applicationName.getKeyProperty("instanceName"));
        }
      }
      errValue += instances.toString();
      
      logger.log(Level.WARNING, errValue);
      throw new Exception(errValue);
    }
    
    // The home instance is reserved
    logger.log(Level.FINE, "OAS instance '" + instanceName + "'; attempting to delete the OC4J instance named " + name);
    // This reserved-name check runs only after the existence and usage checks, so a name that is
    // not found fails with the "does not exist" message before reaching it.
    if ("home".equals(name.toLowerCase()))
    {
      String message = "The home OC4J instance may not be created or removed through SCF";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    
    // Before removing this container, ensure that it is not running
    if (getOasComponentState(name) != 3)
    {
      String message = "The OC4J instance '" + name + "' in OAS instance '" + instanceName +
                       "' cannot be deleted;  it is currently running.";
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    
    // Run the dcmctl command
    CommandLineReader rv = null;
    
    if (isUnix())
    {
      rv = CommandLineReader.getInstance(
        new String[] { "sh", dcmCtl, "removeComponent", "-co", name, "-ct", "oc4j" });
    }
    else
    {
      rv = CommandLineReader.getInstance(
        new String[] { dcmCtl, "removeComponent", "-co", name, "-ct", "oc4j" });
    }

    // Now, make sure that the name is no longer in the set of valid configurations...
    discover();
    
    componentObjectName = null;
    componentObjects = mBeanServer.queryNames(ObjectName.getInstance("jde:" +
      "instanceName=" + instanceName + ",targetType=" + targetType +
      ",j2eeType=J2EEServer,*"),null);
    if ((null != componentObjects) && (!componentObjects.isEmpty()))
    {
      Iterator iter = componentObjects.iterator();
      while (iter.hasNext())
      {
        ObjectName testCO = (ObjectName)iter.next();
        if (name.equals(mBeanServer.getAttribute(testCO, "name")))
        {
          componentObjectName = testCO.toString();
          break;
        }
      }
    }
    // A match that survives the refresh means dcmctl did not remove the container; its stdout is
    // put in the message to show why.
    if (null != componentObjectName)
    {
      String message = "Unable to delete the OC4J container '" + name + "';  " +
                       "the specified container still exists in OAS instance '" + instanceName + "'.  " +
                       "dcmctl result:  " + rv.getStdout();
      logger.log(Level.WARNING, message);
      throw new Exception(message);
    }
    logger.log(Level.FINE, "OAS instance '" + instanceName + "'; successfully deleted the OC4J instance named " + name);
  }

  
  /**
   * Executed when MBean registration occurs.
   *
   * @param mbs The MBean server where the registration will occur.
   * @param name The name that will be assigned to the object.
   * @exception Exception If an error occurs.
   */
  public ObjectName preRegister(MBeanServer mbs, ObjectName name) throws Exception
  {
    return super.preRegister(mbs, name);
  }
  
  
  /**
   * Executed after MBean registration occurs.  Discovers the OC4J containers of the instance.
   *
   * @param success Whether registration was successful.
   */
  public void postRegister(Boolean success)
  {
    super.postRegister(success);
    try
    {
      // Containers are discovered only after registration, because discover skips MBeans equal to
      // this object's own objectName. A discovery failure is swallowed here, so registration
      // itself still stands.
      discover();
    }
    catch (Exception e)
    {
      success = Boolean.FALSE;
    }
  }
  
  
  /**
   * Retrieves the URL used to administer the OAS instance; none is available.
   * 
   * @return An empty string.
   * @exception Exception If an error occurs.
   */
  public String getAdminUrl() throws Exception
  {
    // An empty string is returned because no administration URL is available.
    return "";
  }
  
  
  public class OASComponent extends OC4JBaseComponent
  {
    /**
     * Holds the type of the component this object represents.
     */
    private String componentType = null;
    
    
    /**
     * Holds the name of the component this object represents.
     */
    private String componentName = null;
    
    /**
     * A reference to a Logger for this class to use.
     */
    private Logger logger = Logger.getLogger(OASComponent.class.getName());

    
    /**
     * Constructs an OASComponent object.
     *
     * @param appServer The OAS instance containing the component.
     * @param componentType The component type.
     * @param componentName The component name.
     */
    public OASComponent(OAS1012 appServer, String componentType, String componentName)
    {
      super(appServer, componentName);
      this.componentType = componentType;
      this.componentName = componentName;
    }
    
    
    /**
     * Retrieves the type of the component.
     *
     * @return The type of the component.
     */
    public String getType()
    {
      // "OC4J" components report J2EEServer as their type, which is the j2eeType value that the
      // parent's queries search for.
      if ("OC4J".equals(componentType))
      {
        return "J2EEServer";
      }
      return componentType;
    }
    
    
    /**
     * Retrieves the current operational state of the component.
     *
     * @return A value indicating the current operational state of the component.
     */
    public int getState()
    {
      // The state is looked up by container name on the parent, so it reflects dcmctl and opmn,
      // not anything cached in this object.
      return OAS1012.this.getOasComponentState(getName());
    }
    
    
    /**
     * Retrieves the name of the component, as it will appear in the object name.
     *
     * @return The name of the component, as it will appear in the object name.
     */
    public String getName()
    {
      return componentName;
    }
    
    
    /**
     * Retrieves the state of a modular application.
     *
     * @param appName The name of the application to retrieve the state of.
     * @return An integer representing the state of the application; the state of the container.
     */
    public int getApplicationState(String appName)
    {
      // Applications do not carry their own state here; every application reports the state of its
      // container.
      return getState();
    }

    
    /**
     * Retrieves the object name of this object.
     * 
     * @return This object's object name.
     */
    public ObjectName getObjectName()
    {
      return objectName;
    }
    
    
    /**
     * Executed when MBean registration occurs.
     *
     * @param mbs The MBean server where the registration will occur.
     * @param name The name that will be assigned to the object.
     * @exception Exception If an error occurs.
     */
    public ObjectName preRegister(MBeanServer mbs, ObjectName name) throws Exception
    {
      // The name joins the parent's instance and target type with this component's type and name.
      // For example,
      // "jde:instanceName=inst1,targetType=oas,j2eeType=J2EEServer,oasComponentName=OC4J_1" is
      // what the parent's discover query and deleteOc4jInstance's query match.
      String mbeanName = "jde:" +
        "instanceName=" + OAS1012.this.getInstanceName() + ",targetType=" + OAS1012.this.getTargetType() + ",j2eeType=" + getType() + ",oasComponentName=" + getName();
      objectName = new ObjectName(mbeanName);
      return super.preRegister(mbs, objectName);
    }
    
    
    /**
     * Deploys an EAR in the current OAS instance;  performs a startup if the OC4J instance is not running currently.
     * 
     * @param earFileName The name of the EAR file to deploy.
     * @param deploymentName The description for the deployed application.
     * @param deploymentConfig The set of parameters used to deploy this module; not used.
     * @return A string describing the result of the deployment.
     * @exception Exception If an error occurs.
     */
    public String deployEAR(String earFileName, String deploymentName, Map deploymentConfig) throws Exception
    {
      // Ensure the container is running
      if (getState() != 1)
      {
        try
        {
          start();
        }
        catch (Throwable t)
        {
          String message = "Unable to deploy the application '" + deploymentName + "' using EAR file '" + earFileName +
                           "' to J2EE server '" + getDescription() + "';  the J2EE server could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // Next, run the dcmctl deployApplication command to deploy the module.
      CommandLineReader reader = null;
    
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(
          new String[] { "sh", OAS1012.this.dcmCtl, "deployApplication", "-co", componentName, "-f", earFileName, "-a", deploymentName });
      }
      else
      {
        reader = CommandLineReader.getInstance(
          new String[] { OAS1012.this.dcmCtl, "deployApplication", "-co", componentName, "-f", earFileName, "-a", deploymentName });
      }
      
      // The result depends on the dcmctl exit code alone; output is not inspected.
      return reader.getExitCode() == 0 ? "Success" : "Failure";
    }
    
    
    /**
     * Deploys a WAR in the current OAS instance;  performs a startup if the OC4J instance is not running currently.
     * 
     * @param warFileName The name of the WAR file to deploy.
     * @param deploymentName The description for the deployed application.
     * @param context The context where the WAR should be mounted.
     * @return A string describing the result of the deployment.
     * @exception Exception If an error occurs.
     */
    public String deployWAR(String warFileName, String deploymentName, String context) throws Exception
    {
      // Ensure the container is running
      if (getState() != 1)
      {
        try
        {
          start();
        }
        catch (Throwable t)
        {
          String message = "Unable to deploy the application '" + deploymentName + "' using WAR file '" + warFileName +
                           "' to J2EE server '" + getDescription() + "';  the J2EE server could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // next, run the dcmctl deployApplication command to deploy the module.
      CommandLineReader reader = null;
    
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(new String[] { "sh", OAS1012.this.dcmCtl, "deployApplication", "-co", componentName,
          "-f", warFileName, "-a", deploymentName, "-rc", context });
      }
      else
      {
        reader = CommandLineReader.getInstance(new String[] { OAS1012.this.dcmCtl, "deployApplication", "-co", componentName,
          "-f", warFileName, "-a", deploymentName, "-rc", context });
      }
      
      return reader.getExitCode() == 0 ? "Success" : "Failure";
    }

    
    /**
     * Redeploys a WAR in the current OAS instance;  performs a startup if the OC4J instance is not running currently.
     * 
     * @param warFileName The name of the WAR file to redeploy.
     * @param deploymentName The description for the deployed application.
     * @param context The context where the WAR should be mounted.
     * @return A string describing the result of the redeployment.
     * @exception Exception If an error occurs.
     */
    public String redeployWAR(String warFileName, String deploymentName, String context) throws Exception
    {
      // Ensure the container is running
      if (getState() != 1)
      {
        try
        {
          start();
        }
        catch (Throwable t)
        {
          String message = "Unable to redeploy the application '" + deploymentName + "' using WAR file '" + warFileName +
                           "' to J2EE server '" + getDescription() + "';  the J2EE server could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // next, run the dcmctl redeployApplication command to redeploy the module.
      CommandLineReader reader = null;
    
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(new String[] { "sh", OAS1012.this.dcmCtl, "redeployApplication", "-co", componentName,
          "-f", warFileName, "-a", deploymentName, "-rc", context });
      }
      else
      {
        reader = CommandLineReader.getInstance(new String[] { OAS1012.this.dcmCtl, "redeployApplication", "-co", componentName,
          "-f", warFileName, "-a", deploymentName, "-rc", context });
      }
      
      return reader.getExitCode() == 0 ? "Success" : "Failure";
    }

    /**
     * Undeploys an application from the container;  performs a startup if the OC4J instance is not running currently.
     * 
     * @param appName The name of the application to undeploy.
     * @return Always <code>true</code>.
     * @exception Exception If an error occurs.
     */
    public boolean undeployApplication(String appName) throws Exception
    {
      // Ensure the container is running
      if (getState() != 1)
      {
        try
        {
          start();
        }
        catch (Throwable t)
        {
          String message = "Unable to undeploy the application '" + appName + "' from J2EE server '" + getDescription() +
                           "';  the J2EE server could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // Next, run the dcmctl undeployApplication command to undeploy the module.
      if (OAS1012.this.isUnix())
      {
        CommandLineReader.getInstance(
          new String[] { "sh", OAS1012.this.dcmCtl, "undeployApplication", "-co", componentName, "-a", appName });
      }
      else
      {
        CommandLineReader.getInstance(
          new String[] { OAS1012.this.dcmCtl, "undeployApplication", "-co", componentName, "-a", appName });
      }
      
      // Refresh the registered containers
      try
      {
        OAS1012.this.discover();
      }
      catch (Throwable t)
      {
      }
      
      return true;
    }
    
    
    /**
     * Retrieves the description for the container, as will be used when the MBean is registered.
     *
     * @return The description for the container.
     */
    public String getDescription()
    {
      return "OC4J Instance " + componentName + " in OAS instance " + OAS1012.this.instanceName;
    }

    /**
     * Attempts to start the OC4J instance represented by this instance of the OASComponent class.
     * 
     * @exception Exception If an error occurs.
     */
    public void start() throws Exception
    {
      logger.log(Level.INFO, "Attempting to start the OC4J instance '" + getName() + "'.");
      
      // Make sure the opmn application is running!
      if (OAS1012.this.getOasComponentState(null) != 1)
      {
        // Attempt to start it
        logger.log(Level.INFO,
          "The OAS container '" + OAS1012.this.instanceName + "' is not currently running (opmn is not running);  attempting to start opmn.");
        try
        {
          appServer.start(null);
        }
        catch (Throwable t)
        {
          String message = "Unable to start the OC4J containe '" + name + "';  " +
                           "the opmn process for OAS instance '" + OAS1012.this.instanceName + "' is not running and could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // Now that we have the opmn application running, attempt to start the OC4J container
      if (objectName != null)
      {
        // The parent's own MBean is invoked with a null argument, as in the appServer.start(null)
        // call above. It is rebuilt from this component's targetType and instanceName keys, so it
        // runs only once objectName has been set by preRegister.
        mBeanServer.invoke(ObjectName.getInstance("jde:" +
          "targetType=" + objectName.getKeyProperty("targetType") + ",instanceName=" + objectName.getKeyProperty("instanceName")),
          "start", new Object[] { null }, new String[] { "java.lang.String" });
      }
      
      // Ensure opmn is running
      if (OAS1012.this.getOasComponentState(null) != 1)
      {
        logger.log(Level.WARNING, "Unable to start the OC4J instance '" + getName() + "', OPMN is not running.");
        throw new Exception("Unable to start the OC4J instance '" + getName() + "', OPMN is not running.");
      }
      
      // Now, attempt to run the opmnctl startproc command on the OC4J instance
      CommandLineReader buffer = null;
      
      if (OAS1012.this.isUnix())
      {
        buffer = CommandLineReader.getInstance(new String[]
          { "sh", OAS1012.this.opmnCtl.getAbsolutePath(), "startproc", "process-type=" + getName() });
      }
      else
      {
        buffer = CommandLineReader.getInstance(new String[]
          { OAS1012.this.opmnCtl.getAbsolutePath(), "startproc", "process-type=" + getName() });
      }
      
      // Wait for 30 seconds before giving up
      long start = System.currentTimeMillis();
      
      // Wait for the OC4J instance to fully start
      while ((System.currentTimeMillis() - start < 30 * 1000) &&
             (getState() != 1))
      {
        try
        {
          Thread.currentThread().sleep(5 * 1000);
        }
        catch (Throwable t)
        {
          break;
        }
      }
      
      // The state is checked once more after the wait, so a container that reaches state 1 during
      // the final sleep still counts as started.
      if (getState() != 1)
      {
        String message = "Unable to start the OC4J instance '" + getName() + "', the following output was returned from opmnctl:\n\n " +
                          buffer.getStdout();
        logger.log(Level.WARNING, message);
        throw new Exception(message);
      }
    }
    
    
    /**
     * Attempts to stop the OC4J instance represented by this instance of the OASComponent class.
     * 
     * @exception Exception If an error occurs.
     */
    public void stop() throws Exception
    {
      logger.log(Level.FINE, "Attempting to stop the OC4J instance '" + getName() + "'.");
      
      // Ensure the opmn process is running
      if (OAS1012.this.getOasComponentState(null) != 1)
      {
        logger.log(Level.WARNING, "Unable to stop the OC4J instance '" + getName() + "', OPMN is not running.");
        throw new Exception("Unable to stop the OC4J instance '" + getName() + "', OPMN is not running.");
      }
      
      // This file check is done only in stop; start and restart call opmnctl without checking it
      // first.
      if (!OAS1012.this.opmnCtl.exists() || !OAS1012.this.opmnCtl.canRead())
      {
        String message = "Failed to find the opmnctl application in the expected path '" +
                          OAS1012.this.opmnCtl.getAbsolutePath() + "', cannot start the OC4J instance.";
        logger.log(Level.WARNING, message);
        throw new Exception(message);
      }
      
      // Now, attempt to run the opmnctl stopproc command on the OC4J instance
      CommandLineReader reader = null;
      
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(new String[]
          { "sh", OAS1012.this.opmnCtl.getAbsolutePath(), "stopproc", "process-type=" + getName() });
      }
      else
      {
        reader = CommandLineReader.getInstance(new String[]
          { OAS1012.this.opmnCtl.getAbsolutePath(), "stopproc", "process-type=" + getName() });
      }
      
      // Wait up to 60 seconds for the OC4J instance to stop.
      long start = System.currentTimeMillis();
      
      // The same polling pattern is used with a 60-second limit, and the loop waits for state 3
      // instead.
      while ((System.currentTimeMillis() - start < 60 * 1000) &&
             (getState() != 3))
      {
        try
        {
          Thread.currentThread().sleep(5 * 1000);
        }
        catch (Throwable t)
        {
          break;
        }
      }
      
      if (getState() != 3)
      {
        String message = "Unable to stop the OC4J instance '" + getName() +
          "', the following output was returned from opmnctl:\n\n " + reader.getStdout();
        logger.log(Level.WARNING, message);
        throw new Exception(message);
      }      
    }
    
    
    /**
     * Stops all applications deployed to the container.
     * 
     * @param appName The name of the application to stop.
     * @exception Exception If an error occurs.
     */
    public void stopAll(String appName) throws Exception
    {
      // The application name is used only in log and error messages; the whole container is
      // stopped.
      logger.finer("Recieved request to stop application " + appName);
      try
      {
        stop();
      }
      catch (Throwable t)
      {
        String message = "Unable to stop the application '" + appName + "'.";
        logger.log(Level.WARNING, message, t);
        throw new Exception(message, t);
      }
      logger.finer("Successfully stopped application " + appName);
    }


    /**
     * Restarts the OC4J instance represented by this instance of the OASComponent class.
     * 
     * @exception Exception If an error occurs.
     */
    public void restart() throws Exception
    {
      logger.log(Level.FINE, "Attempting to restart the OC4J instance '" + getName() + "'.");
      
      // Ensure the opmn process is running
      if (OAS1012.this.getOasComponentState(null) != 1)
      {
        logger.log(Level.WARNING, "Unable to restart the OC4J instance '" + getName() + "', OPMN is not running.");
        throw new Exception("Unable to restart the OC4J instance '" + getName() + "', OPMN is not running.");
      }
      
      // Now, attempt to run the opmnctl restartproc command on the OC4J instance
      CommandLineReader reader = null;
      
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(new String[]
          { "sh", OAS1012.this.opmnCtl.getAbsolutePath(), "restartproc", "process-type=" + getName() });
      }
      else
      {
        reader = CommandLineReader.getInstance(new String[]
          { OAS1012.this.opmnCtl.getAbsolutePath(), "restartproc", "process-type=" + getName() });
      }
      
      // Ensure the OC4J instance is started
      if ((reader.getStderr().length() > 0) ||
          (OAS1012.this.getOasComponentState(getName()) != 1))
      {
        String message = "Unable to restart the OC4J instance '" + getName() +
          "', the following output was returned from opmnctl:\n\n " + reader.getStdout();
        logger.log(Level.WARNING, message);
        throw new Exception(message);
      }
    }


    /**
     * Starting, stopping or restarting an application acts on the whole container, so every
     * application in it is affected.
     */
    public void startApplication(String applicationName) throws Exception
    {
      start();
    }

    public void stopApplication(String applicationName) throws Exception
    {
      stop();
    }

    public void restartApplication(String applicationName) throws Exception
    {
      restart();
    }
    
    
    public void createJmsEntity(String entryName, String jndiLocation, String poolName, String connFactoryJNDIName, String connFactoryInterf, String destType, Map queueDestLocation) throws Exception
    {
    }

    public void createJmsEntityFactory(String factoryName, String factoryClass, String jmsConnectUrl, String jmsJndiProps, String jmsJndiContext) throws Exception
    {
    }

    public void cleanupJMSEntities() throws Exception
    {
    }
    
    
    public void createActivationSpec(String name, String jndi, String destination, String destinationJndi) {}
    public void createSIBus(String busname, String user, String password) {}
    public void removeSIBus(String busname, String user) {}

    public String retrieveJMSServerQueuedPort() throws Exception{return "";};
    public String retrieveRMIPort() throws Exception {return "";};
    public void configureJVMOption(String optionName, String optionValue){}

    public String redeployEAR(String srcEarFile, String applicationName, Map cl) throws Exception
    {
      // Ensure the container is running
      if (getState() != 1)
      {
        try
        {
          start();
        }
        catch (Throwable t)
        {
          String message = "Unable to redeploy the application '" + applicationName + "' using EAR file '" + srcEarFile +
                           "' to J2EE server '" + getDescription() + "';  the J2EE server could not be started.";
          logger.log(Level.WARNING, message);
          throw new Exception(message, t);
        }
      }
      
      // Next, run the dcmctl redeployApplication command to redeploy the module.
      CommandLineReader reader = null;
    
      if (OAS1012.this.isUnix())
      {
        reader = CommandLineReader.getInstance(
          new String[] { "sh", OAS1012.this.dcmCtl, "redeployApplication", "-co", componentName, "-f", srcEarFile, "-a", applicationName });
      }
      else
      {
        reader = CommandLineReader.getInstance(
          new String[] { OAS1012.this.dcmCtl, "redeployApplication", "-co", componentName, "-f", srcEarFile, "-a", applicationName });
      }

      // If there was an error, throw an exception
      if (reader.getStderr().length() > 0)
      {
        String message = "Unable to redeploy the application '" + applicationName + "' using earFile + '" + srcEarFile +
                         "';  the following was returned from dcmctl:  " + reader.getStderr();
        logger.log(Level.WARNING, message);
        throw new Exception(message);
      }
      
      else return "";  
    }

    
    /**
     * J2EE applications may not be deployed directly to the reserved "home" OC4J server in OAS,
     * nor to a container already used by a registered instance.
     * 
     * @return <code>true</code> if applications may be deployed to this container, <code>false</code> otherwise.
     * @exception Exception If an error occurs.
     */
    public boolean isDeployable() throws Exception
    {
      // The check is case sensitive, unlike the "home" checks in the parent class.
      if ("home".equals(getName()))
      {
        return false;
      }
      
      // The container is deployable only while no MBean names it as its j2eeServer; this needs
      // objectName to have been set by preRegister.
      return Server.getServer().getMBeanServer().queryNames(ObjectName.getInstance("jde:*"),
        Query.eq(Query.attr("j2eeServer"), Query.value(objectName.toString()))).isEmpty();
    }


    public void attachPolicyBinding(String string, String string2) throws Exception
    {
    }
  }
}
