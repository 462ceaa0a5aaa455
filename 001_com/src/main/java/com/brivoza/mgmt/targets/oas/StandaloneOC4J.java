/*
 * Represents a standalone OC4J container as a managed target. The constructor checks the install
 * under the given home directory, reads the version from the oc4j.jar manifest and the RMI port
 * from rmi.xml, and throws if a required file is missing or the port can't be read. Deploy,
 * redeploy and undeploy launch admin_client.jar as a child process through
 * E1AgentUtils.CommandLineReader, aimed at a deployer URI built from the RMI port, and judge the
 * outcome by stderr and exit code. JDBC driver install, listing and removal work on jar files in
 * the container's applib directory. JMX calls share one cached JMXConnector that getOC4JConnection
 * opens on demand; a Timer set up in postRegister fires every 120 seconds so handleNotification
 * can reconnect, and connection-closed or connection-failed notifications clear the cache.
 */
package com.brivoza.mgmt.targets.oas;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.timer.Timer;
import javax.naming.OperationNotSupportedException;

import org.w3c.dom.Document;

/**
 * Managed target for a standalone OC4J instance.
 */

public class StandaloneOC4J extends ManagedTarget implements IJ2EEServer,
  NotificationListener {

  /**
  * Logger for this class.
  */
  private static final Logger logger = Logger.getLogger(
    StandaloneOC4J.class.getName());

  /**
   * Install root given to the constructor; oc4j.jar, admin_client.jar and oc4jHome are all built
   * from it, but rmi.xml is not.
   */
  private File oracleHome = null;
  private File adminClientPath = null;
  private File oc4jJar = null;
  /**
   * Bytes of the supplied password in the platform default charset; each admin_client call and the
   * JMX credentials turn them back into a String with the same charset.
   */
  private byte[] adminPassword = null;
  /**
   * Set from the port attribute of rmi.xml's root element and used for both the deployer URI and
   * the JMX service URL; the constructor throws if parsing fails, so a built instance holds the
   * parsed value.
   */
  private int rmiPort = 0;
  private String version = null;
  /**
   * Cached JMX connector; null means there is no usable connection. getOC4JConnection sets and
   * clears it, handleNotification clears it on close or failure, and the timer branch reconnects
   * only while it is null.
   */
  private JMXConnector oc4jConnector = null;
  /**
   * Notification type the periodic timer emits; handleNotification matches on it to tell timer
   * ticks from connection events.
   */
  protected final String timerNotification = StandaloneOC4J.class.getName() +
    ".timer";
  protected ObjectName timerObjectName = null;
  /**
   * Created and scheduled in postRegister, then stopped and set to null in preDeregister.
   */
  protected Timer timer = null;
  /**
   * Set to <oracleHome>/j2ee/home; the JDBC driver methods resolve the applib directory beneath
   * it.
   */
  private String oc4jHome = null;

  /**
   *
   * @throws Exception
   */
  public StandaloneOC4J(String name, String oracleHome, String password) throws
    Exception {

    // Superclass setup runs before any validation below; if a check throws, no instance is
    // returned to the caller.
    super("oc4j", name);

    // Populate fields
    this.oracleHome = new File(oracleHome);
    // installPath is inherited from ManagedTarget and holds the absolute form of the given home.
    this.installPath = this.oracleHome.getAbsolutePath();
    // The supplied password is used whatever the oracle.application.environment property holds.
    if ("zdevelopment".equals(
      System.getProperty("oracle.application.environment"))) {
      // getBytes uses the platform default charset, and the later new String(adminPassword) calls
      // decode with that same charset.
      adminPassword = password.getBytes();
    }
    else {
      adminPassword = password.getBytes();
    }
    logger.log(Level.INFO,
      "Registering the OC4J standalone instance named '" + name +
      "' contained in '" + oracleHome + "'.");

    // oc4j.jar must exist and be readable before its manifest is read for the version.
    oc4jJar = new File(oracleHome,
      "j2ee" + File.separatorChar + "home" + File.separatorChar +
      "oc4j.jar");
    if (!oc4jJar.exists() || !oc4jJar.canRead()) {
      String entry = "Unable to find the file '" + oc4jJar.getAbsolutePath() +
        "'.  The oc4j standalone instance '" + name +
        "' is not valid and will not be managed.";
      logger.log(Level.WARNING, entry);
      throw new Exception(entry);
    }
    oc4jHome = oracleHome + File.separatorChar + "j2ee" + File.separatorChar +
      "home";
    JarFile oc4jJarFile = new JarFile(oc4jJar);
    if (oc4jJarFile != null) {
      String key = "Oracle Application Server Containers for J2EE 10g";
      try {
        // The version comes from a named manifest section keyed by the product string. If the
        // manifest or that section is absent, the NullPointerException is caught and version
        // becomes "Unknown". If the section exists but has no Implementation-Version, version
        // stays null.
        Attributes attributes = oc4jJarFile.getManifest().getEntries().get(key);
        version = attributes.getValue("Implementation-Version");
      }
      catch (Throwable ex) {
        version = "Unknown";
      }
      finally {
        // The jar is closed whether or not the version lookup succeeded.
        oc4jJarFile.close();
      }
    }
    this.description = "Standalone OC4J Version " + version;

    // admin_client.jar is the tool that deployEAR, redeployEAR and undeployApplication launch, so
    // the instance is rejected when it is missing.
    adminClientPath = new File(oracleHome,
      "j2ee" + File.separatorChar + "home" + File.separatorChar +
      "admin_client.jar");
    if (!adminClientPath.exists() || !adminClientPath.canRead()) {
      String entry = "Unable to find the file '" + adminClientPath.getAbsolutePath()
        + "'.  The oc4j standalone instance '" + name +
        "' is not valid and will not be managed.";
      logger.log(Level.WARNING, entry);
      throw new Exception(entry);
    }
    // The RMI port is read from rmi.xml below the oracle.j2ee.home directory.
    File rmiConfig;
    // rmi.xml is found through the oracle.j2ee.home system property, not through oracleHome. For
    // example, "/opt/x/j2ee/./home" normalizes to "/opt/x/j2ee/home" and gives
    // "/opt/x/j2ee/home/config/rmi.xml". If home is null, Paths.get throws outside the try below,
    // so no warning is logged.
    String home = E1AgentUtils.getSystemProperty("oracle.j2ee.home");
    Path path = Paths.get(home);
    String p = path.normalize().toString();
    rmiConfig = new File(p + File.separatorChar + "config" +
      File.separatorChar + "rmi.xml");

    try {
      Document oc4jSpecs = E1AgentUtils.parseXmlDocumentUsingDOMParser(rmiConfig);
      // getAttribute returns "" when the attribute is absent, so parseInt throws and the catch
      // below wraps it. A root element with port="12401" gives rmiPort 12401.
      String port = oc4jSpecs.getDocumentElement().getAttribute("port");
      rmiPort = Integer.parseInt(port);
      logger.log(Level.FINER,
        "The standalone OC4J instance '" + name + "' uses the RMI port '" +
        rmiPort);
    }
    catch (Exception ex) {
      String errorMsg = "Unable to determine the RMI port for the standalone OC4J instance " +
        "named '" + name + "' using file '" + rmiConfig.getAbsolutePath() +
        "', the standalone oc4j instance will not be managed.";
      logger.log(Level.WARNING, errorMsg);
      // The parse or number exception is kept as the cause of the rethrown exception.
      throw new Exception(errorMsg, ex);
    }
  }

  public int getRmiPort() {
    return this.rmiPort;
  }

  /**
   * The instance-name variants of start and stop are not supported and throw
   * UnsupportedOperationException.
   */
  public void start(String instanceName) {
    throw new UnsupportedOperationException("start");
  }

  public void stop(String instanceName) {
    throw new UnsupportedOperationException("stop");
  }

  /**
   * install and uninstall do nothing and report false.
   */
  public boolean install() {
    return false;
  }

  public boolean uninstall() {
    return false;
  }

  public String getType() {
    return "StandaloneOC4J";
  }

  /**
   * Returns -1 for every application name.
   */
  public int getApplicationState(String appName) {
    return -1;
  }

  /**
   * A fixed container name, used in error messages as the OC4J instance name.
   */
  public String getName() {
    return "home";
  }

  /**
   * No-op; starting the container is not handled by this target.
   */
  public void start() {

  }

  public void stop() {

  }

  /**
   * Restarts the console through a batch file under the agent's JDE home bin directory. Every
   * failure is swallowed, so callers get no sign of success or failure.
   */
  public void restart() {

    // Launch script to restart console, creating it first if missing
    E1Agent agent = E1Agent.getAgent();
    File scriptFile = new File(agent.getJdeHome() + File.separatorChar + "bin" +
      File.separatorChar + "restartManagementConsole.bat");
    // An existing script is run as it is and never rewritten; only a missing one is created with
    // the stop and start calls.
    if (!scriptFile.exists()) {
      FileWriter fw = null;
      try {
        scriptFile.createNewFile();
        fw = new FileWriter(scriptFile);
        fw.write("@call stopManagementConsole.bat" + System.getProperty("line.separator"));
        fw.write("@call startManagementConsole.bat" + System.getProperty("line.separator"));
        fw.close();
      }
      catch (IOException ex) {
      }
    }

    try {
      // exec returns without waiting for the script, and its output is not read.
      Runtime.getRuntime().exec(scriptFile.getAbsolutePath());
    }
    catch (Throwable ex) {
    }
  }

  public void startApplication(String appName) {

  }

  public void stopApplication(String appName) {

  }

  public void restartApplication(String appName) {

  }

  /**
   * Writes a retry script next to the EAR, then runs admin_client directly. If that run writes to
   * stderr, it retries through the script with the password as its argument. It throws if the
   * retry also writes to stderr; otherwise it returns "Success" or "Failure" from the last run's
   * exit code.
   */
  public String deployEAR(String earPath, String applicationName, Map metadata)
    throws Exception {
    logger.log(Level.INFO,
      "Deploying '" + earPath + "' with application name '" + applicationName +
      "' to standalone OC4J instance '" + instanceName +
      "'.");

    File deployFile = new File(earPath);
    // The script goes in the EAR's parent directory; if earPath has no parent, File(null, name)
    // resolves it against the working directory.
    File reDeployFile = new File(deployFile.getParentFile(),
      "redeployManagementConsole.cmd");
    try {
      // Quoting runs before the FileWriter is opened, so a rejected path or name is swallowed by
      // the catch below and no script is written on this call.
      String quotedEarPath = quoteBatchArgument(earPath);
      String quotedApplicationName = quoteBatchArgument(applicationName);
      FileWriter fw = new FileWriter(reDeployFile);

      // The script needs the password as %1 and shows usage without it, so the password itself is
      // never written to the file.
      fw.write("@echo off\r\n");
      fw.write("if \"%1\" == \"\" GOTO USAGE\r\n");
      fw.write(E1AgentUtils.getJavaExe() + " -jar \"" + adminClientPath.getAbsolutePath() +
        "\" " + getDeployerURI() + " oc4jadmin %1 -deploy -file " +
        quotedEarPath + " " +
        "-deploymentName " + quotedApplicationName +
        " -bindAllWebApps \r\n");
      fw.write("goto end\r\n");
      fw.write("\r\n");
      fw.write(":USAGE\r\n");
      fw.write("echo Usage:  %0 password\r\n");
      fw.write("echo.\r\n");
      fw.write(
        "echo Where password is the password specified for jde_admin during the installation of the management console\r\n");
      fw.write(":end\r\n");
      fw.close();
    }
    catch (Throwable ex) {
    }

    // Arguments are passed as an array, so paths with spaces need no quoting here, unlike in the
    // script.
    E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {
      E1AgentUtils.getJavaExe(), "-jar", adminClientPath.getAbsolutePath(),
      getDeployerURI(), "oc4jadmin", new String(adminPassword), "-deploy",
      "-file",
      earPath, "-deploymentName", applicationName, "-bindAllWebApps"});
    // Any stderr output counts as failure, whatever the exit code.
    if (clr.getStderr().length() > 0) {
      logger.log(Level.WARNING, clr.getStderr());

      logger.log(Level.INFO, "Retrying deploy after failure.");
      // The retry runs the script written above, passing the password as %1.
      clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {
        reDeployFile.getAbsolutePath(), new String(adminPassword)});
      if (clr.getStderr().length() > 0) {
        String entry = "Failed to deploy '" + earPath +
          "' with application name '" + applicationName + "' to OC4J instance '"
          + getName() + "' in OAS instance '" + instanceName + "':  " +
          clr.getStderr();
        logger.log(Level.WARNING, clr.getStderr());
        throw new Exception(entry);
      }
    }
    // Result comes from the last run's exit code. For example, empty stderr with exit code 1
    // returns "Failure" without throwing, and a failed first run followed by a clean retry with
    // exit 0 returns "Success".
    String result = "Failure";
    if (clr.getExitCode() == 0) {
      result = "Success";
    }

    return result;
  }

  public String redeployEAR(String earPath, String applicationName,
    Map metadata) throws Exception {

    logger.log(Level.INFO,
      "Redeploying '" + earPath + "' with application name '" + applicationName
      +
      "' to standalone OC4J instance '" + instanceName + "'.");

    // Redeploys with -keepsettings; unlike deployEAR there is no retry through a script.
    E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {
      E1AgentUtils.getJavaExe(), "-jar", adminClientPath.getAbsolutePath(),
      getDeployerURI(), "oc4jadmin", new String(adminPassword), "-redeploy",
      "-file",
      earPath, "-bindAllWebApps", "-deploymentName", applicationName,
      "-keepsettings"});

    // Any stderr output throws, even when the exit code is 0.
    if (clr.getStderr().length() > 0) {
      String entry = "Failed to deploy '" + earPath +
        "' with application name '" + applicationName + "' to OC4J instance '"
        + getName() + "' in OAS instance '" + instanceName + "':  " +
        clr.getStderr();
      logger.log(Level.WARNING, clr.getStderr());
      throw new Exception(entry);
    }

    // Same exit-code mapping as deployEAR: 0 gives "Success" and anything else gives "Failure".
    String result = "Failure";
    if (clr.getExitCode() == 0) {
      result = "Success";
    }

    return result;
  }

  /**
   * Undeploys an application from the standalone OC4J instance.
   */
  public boolean undeployApplication(String applicationName) throws Exception {
    logger.log(Level.INFO,
      "Undeploying the application named '" + applicationName +
      "' from standalone OC4J instance '" + instanceName + "'.");

    E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {
      E1AgentUtils.getJavaExe(), "-jar", adminClientPath.getAbsolutePath(),
      getDeployerURI(), "oc4jadmin", new String(adminPassword), "-undeploy",
      applicationName});

    String stderr = clr.getStderr();
    if (stderr.length() > 0) {
      // An application that does not exist is not treated as a failure.
      if (stderr.length() > 0 && stderr.indexOf("does not exist") == -1) {
        String entry = "Failed to undeploy the application named '" +
          applicationName +
          "' from OC4J instance '" + getName() + "' in OAS instance '" +
          instanceName + "': " +
          stderr;
        logger.log(Level.WARNING, entry);
        throw new Exception(entry);
      }
    }

    // True only when admin_client exited with code 0.
    return clr.getExitCode() == 0;
  }

  /**
   * Returns the value as a single double-quoted argument for a batch file.
   */
  private static String quoteBatchArgument(String value) {
    // Rejects values that can't sit inside one double-quoted batch argument: null, an embedded
    // quote, CR or LF.
    if (value == null || value.indexOf('"') >= 0 || value.indexOf('\r') >= 0 ||
      value.indexOf('\n') >= 0) {
      throw new IllegalArgumentException("Invalid batch file argument.");
    }
    // A percent sign is doubled so that cmd reads it literally instead of expanding a variable.
    // For example, C:\a\50%\x.ear becomes "C:\a\50%%\x.ear".
    return "\"" + value.replace("%", "%%") + "\"";
  }

  /**
   * Return the URI for use with the OC4J deployer.
   *
   * @return deployer:oc4j:hostName:port
   */
  private String getDeployerURI() {
    // The host is always localhost; with rmiPort 12401 the URI is "deployer:oc4j:localhost:12401".
    String hostName = "localhost";
    String uri = "deployer:oc4j:" + hostName + ":" + this.rmiPort;

    return uri;
  }

  /**
   * Installs a JDBC driver of the type specified to the OAS instance.
   * @param driverSite the URL for the location where driver file(s) are
   * located.
   * @param driverType the type of JDBC driver to install to the OC4J instance.
   * @throws Exception if the driver is installed unsucessfully.
   */
  public void installJDBCDriver(String driverSite, String driverType) throws
    Exception {

    // Validate driver installation
    // Installation of type-2 driver will fail unless db2 is installed and configured correctly
    if (("udb214_15".equals(driverType)) &&
      (!E1AgentUtils.isDB2InstalledConfigured())) {
      String errMsg = "Unable to load DB2 Native Client/Server Library, this generally " +
        "indicates that the DB2 Native Client/Server has not been installed or configured " +
        "correctly (i.e the Environment Variables have not been configured correctly.) DB2 JDBC Driver " +
        "installation will fail as the Legacy Type-2 Driver requires the DB2 Native Client/Server " +
        "to be installed and configured correctly. " +
        "Refer to Agent logs for more details.";

      throw new Exception(errMsg);
    }
    // Drivers are installed into <oc4jHome>/applib.
    String applibDirectory = this.oc4jHome;
    applibDirectory += File.separatorChar + "applib";
    if (driverSite == null) {
      throw new NullPointerException("driverURL");
    }
    if (driverSite == null) {
      throw new NullPointerException("driverType");
    }
    logger.log(Level.INFO,
      "Installing the JDBC driver '" + driverType + "' to instance '" +
      instanceName + "' to location '" + applibDirectory + "'.");

    // An unrecognized driver type yields null or an empty list, which is rejected below before any
    // download starts.
    String[] files = JDBCDriverComponent.getRequiredDriverFiles(driverType);

    if (files == null || files.length == 0) {
      String errMsg = "Unable to instance the JDBC driver of type '" +
        driverType + "' to instance '" + instanceName +
        "';  the driver was not recognized.";
      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);
    }

    if (driverSite == null || driverSite.length() < 1) {
      String errMsg = "Unable to download the JDBC driver from url '" +
        driverSite +
        "' to location '" + applibDirectory +
        "';  the URL does not specify an actual file to download.";
      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);
    }

    try {
      for (int i = 0; i < files.length; i++) {
        // The URL is plain concatenation, so driverSite must end with a separator; otherwise its
        // last segment fuses with the file name.
        String downloadURL = driverSite + files[i];
        // Files are fetched in order, so a failure partway through leaves the earlier files in
        // applib.
        ComponentCollection.downloadFile(downloadURL,
          applibDirectory);

      }

    }
    catch (Exception ex) {

      String errMsg = "Unable to download the JDBC driver '" + driverSite +
        "' from URL '" + driverSite + "' to location '" + applibDirectory +
        "';  an exception occurred during the transfer.";
      logger.log(Level.WARNING, errMsg, ex);
      throw new Exception(errMsg, ex);
    }

    logger.log(Level.INFO,
      "Successfully installed the JDBC driver '" + driverType +
      "' to instance '" +
      instanceName + "' to location '" + applibDirectory + "'.");

  }

  /**
   * Provides a list of the installed JDBC driver types.
   */
  public String[] getInstalledJDBCDrivers() {

    // Set applib jar path.
    File applibDir = new File(this.oc4jHome, "applib");
    // A missing applib directory gives an empty array instead of an exception.
    if (!applibDir.exists()) {
      String errMsg = "Unable to determine the installed JDBC drivers;  the " +
        "directory '" + applibDir.getAbsolutePath() +
        "' expected to exist but was not found.";
      logger.log(Level.WARNING, errMsg);
      return new String[0];
    }

    ArrayList installedList = new ArrayList();

    // For each listed type, add to list if all of its driver files exist.
    String[] types = JDBCDriverComponent.DRIVER_TYPES;
    for (int i = 0; i < types.length; i++) {
      String[] files = JDBCDriverComponent.getRequiredDriverFiles(types[i]);

      if (files == null || files.length == 0) {
        continue;
      }

      // &= keeps filesExist true only if every required file is present, so a partly installed
      // driver type is not listed.
      boolean filesExist = true;
      for (int j = 0; j < files.length; j++) {
        File f = new File(applibDir, files[j]);
        filesExist &= f.exists();
      }

      if (filesExist) {
        installedList.add(types[i]);
      }
    }

    String[] results = new String[installedList.size()];
    // toArray fills the presized String array so the result has the right element type.
    results = (String[])installedList.toArray(results);

    return results;
  }

  /**
   * Uninstalls a JDBC driver from the OAS J2EE server.
   * @param driverType the type of JDBC driver to uninstall.
   * @throws Exception if a failure occurs during the method.
   */
  public void uninstallJDBCDriver(String driverType) throws Exception {
    // The ternary keeps a null driverType from being written into the log line.
    logger.log(Level.FINE,
      "Removing the JDBC driver '" + (driverType != null ? driverType : "[null]")
      +
      "' from J2EE server '" + getName() + "' in OAS instance '" + this.instanceName +
      "'.");

    if (driverType == null || driverType.length() == 0) {
      String errMsg = "Unable to remove the JDBC driver '" + driverType +
        "' from the OC4J container '" + getName() + "' in OAS instance '" +
        this.instanceName + "';  an invalid driver name was specified.";
      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);

    }

    // Works on the same applib directory that installJDBCDriver writes to.
    File applibDir = new File(oc4jHome, "applib");

    if (!applibDir.exists() || !applibDir.isDirectory()) {
      String errMsg = "Unable to remove the JDBC driver '" + driverType +
        "' from the OC4J container '" + getName() + "' in OAS instance '" +
        this.instanceName +
        "';  the applib directory was not found in the expected location '" +
        applibDir.getAbsolutePath() + "'.";
      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);
    }

    // Check for driver type
    String[] files = JDBCDriverComponent.getRequiredDriverFiles(driverType);
    if (files == null || files.length == 0) {
      String errMsg = "Unable to remove the JDBC driver '" + driverType +
        "' from the OC4J container '" + getName() + "' in OAS instance '" +
        this.instanceName + "';  the specified driver type is invalid.";
      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);
    }

    // Missing files are skipped and count as removed. &= does not short-circuit, so deletion is
    // tried on every file even after one fails. For example, with two files where the first
    // deletes and the second is locked, the first stays gone and the method throws.
    boolean deletionSucceeded = true;
    for (int i = 0; i < files.length; i++) {
      File jarFile = new File(applibDir, files[i]);
      if (jarFile.exists()) {
        deletionSucceeded &= jarFile.delete();
      }
    }
    if (!deletionSucceeded) {
      // Failure occurred.
      String errMsg = "Unable to remove the JDBC driver '" + driverType +
        "' from the OC4J container '" + getName() + "' in OAS instance '" +
        this.instanceName +
        "';  the driver files could not be deleted.  Verify the file is not in use.  "
        +
        "This may require stopping the OC4J container.";

      logger.log(Level.WARNING, errMsg);
      throw new Exception(errMsg);
    }

    logger.log(Level.INFO,
      "Successfully removed the JDBC driver '" + driverType +
      "' in OC4J container '" + getName() + "' in OAS instance '" +
      this.instanceName + "'.");
  }

  /**
   * Obtain a MBeanServerConnection to the OAS standalone OC4J instance.  If
   * the connection can not be established, null is returned.
   */
  public synchronized MBeanServerConnection getOC4JConnection()
  {
      // The cached connector is reused; if it can't supply a connection, it is dropped and a new
      // one is opened below. synchronized keeps concurrent callers from opening two connectors at
      // once.
      if (oc4jConnector != null) {
          try {
              return oc4jConnector.getMBeanServerConnection();
          } catch (IOException e) {
              oc4jConnector = null;
          }
      }
      String serviceUrl = "service:jmx:rmi://localhost:"
          + this.rmiPort;

      try {
          Hashtable<String, Object> env = new Hashtable<>();
          // JMXConnectorFactory searches the named package for a provider of the URL's protocol.
          env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "oracle.oc4j.admin.jmx.remote");
          JMXServiceURL url = new JMXServiceURL(serviceUrl);

          // The connector takes the admin login and password from this map under the "login" and
          // "password" keys.
          Hashtable<String, String> creds = new Hashtable<>();
          creds.put("login", "oc4jadmin");
          creds.put("password", new String(this.adminPassword));

          env.put(JMXConnector.CREDENTIALS, creds);
          this.oc4jConnector = JMXConnectorFactory.newJMXConnector(url, env);
          this.oc4jConnector.connect();
          // Registers this object for connection events; serviceUrl is the handback that
          // handleNotification writes to the log.
          this.oc4jConnector.addConnectionNotificationListener(this, null,
                  serviceUrl);

          return oc4jConnector.getMBeanServerConnection();
      } catch (Exception e) {
          this.oc4jConnector = null;
          logger.log(
                  Level.FINE,
                  "Unable to establish a JMX connection to OAS instance '"
                  + this.instanceName + "' in ORACLE_HOME '"
                  + this.oracleHome + "' with service URL '" + serviceUrl
                  + "', the instance may be be running."
                  + "  OAS returned the message '" + e.getMessage()
                  + "'.");
      }
      return null;
  }

    /**
     * After MBean registration, creates a Timer, registers it through Server.registerRuntimeMetric
     * tagged with instanceName and targetType, and keeps the returned name as an ObjectName. Any
     * failure is swallowed, leaving the reconnect timer unscheduled.
     */
    @Override
    public void postRegister(Boolean registrationDone) {
       super.postRegister(registrationDone);
        try {
            this.timer = new Timer();
            // Past-due ticks are not sent in a burst; only future ones are.
            timer.setSendPastNotifications(false);
            Hashtable<String, String> props = new Hashtable<>();
            props.put("instanceName",
                    instanceName);
            props.put("targetType",
                    targetType);

            this.timerObjectName = ObjectName.getInstance(Server.getServer()
                    .registerRuntimeMetric(timer,
                            props, "timer"));
            
            // First tick is due now and repeats every 120000 ms, which is two minutes, with no set
            // end.
            this.timer.addNotification(timerNotification, null, null, new Date(),
                    120000);
            timer.addNotificationListener(this, null, null);
        } catch (Throwable th) {
        }
        
    }
    
    
    @Override
    public void preDeregister() throws Exception {
        // Listener removal and stop errors are ignored; timer is cleared before the superclass
        // deregisters.
        if(timer != null){
            try {
                this.timer.removeNotificationListener(this);
                this.timer.stop();
            } catch(Throwable th){
                
            }
        }
        timer = null;
        super.preDeregister();
    }
    
    
    
  /**
   * Reconnects on timer notifications and handles the JMX connection
   * notification when the connection is closed.
   */
  public void handleNotification(Notification notification, Object handback) {
 // Timer ticks reconnect only when no connector is cached; connection errors are swallowed and
 // retried on the next tick.
 if(notification.getType().equals(timerNotification)) {
     if(this.oc4jConnector == null) {
         try {
             getOC4JConnection();
         } catch(Throwable th) {
             
         }
     }
 }
    // notification consists of type, source, sequence, timestamp,
    // userdata

    // handback is the JMX service Url

    if (!(notification instanceof JMXConnectionNotification)) {
      // Timer notifications are not JMXConnectionNotification, so they end here after the
      // reconnect attempt.
      return;
    }
    JMXConnectionNotification jmxNotification = (
      JMXConnectionNotification)
      notification;
    // Both closed and failed connections clear the cache, so the next tick or JMX call opens a
    // fresh connector.
    if (jmxNotification.getType().equals("jmx.remote.connection.closed") ||
      jmxNotification.getType().equals("jmx.remote.connection.failed")) {
      logger.log(Level.FINE,
        "The JMX connection with serviceURL '" + handback.toString() +
        "' has been closed.");
      this.oc4jConnector = null;
    }
 

  }

  /**
   * This method and the ones after it each fetch a connection through getOC4JConnection and
   * forward the call to it.
   */
  public MBeanInfo getMBeanInfo(ObjectName oname) throws Exception {
    return getOC4JConnection().getMBeanInfo(oname);
  }

  public void setAttribute(ObjectName oname, Attribute attribute) throws
    Exception {

    getOC4JConnection().setAttribute(oname, attribute);
  }

  public Set queryNames(ObjectName oname, QueryExp qexp) throws
    Exception {
    return getOC4JConnection().queryNames(oname, qexp);
  }

  public Object getAttribute(ObjectName oname, String attribute) throws
    Exception {

    return getOC4JConnection().getAttribute(oname, attribute);
  }

  public Object invoke(ObjectName oname, String operationName,
    Object[] params, String[] signature) throws Exception {

    return getOC4JConnection().invoke(oname, operationName,
      params, signature);
  }

  /**
   * Returns the field's own array; a caller that changes it changes the password used for later
   * calls.
   */
  public byte[] getAdminPassword() {
    return adminPassword;
  }

  /**
   * HTTP and HTTPS port configuration throw the checked javax.naming
   * OperationNotSupportedException, as do the heap size methods below.
   */
  public void configureHttpPort(String host, int port, String scheme) throws Exception {
      throw new OperationNotSupportedException("configureHttpPort");
  }

  public void configureHttpsPort(String host, int port, String scheme) throws Exception {
      throw new OperationNotSupportedException("configureHttpsPort");
  }

    @Override
    public String getInitialHeapSize() throws Exception {
        throw new OperationNotSupportedException("getInitialHeapSize");
    }

    @Override
    public void setInitialHeapSize(String initialHeapSize) throws Exception {
        throw new OperationNotSupportedException("setInitialHeapSize");
    }

    @Override
    public String getMaxHeapSize() throws Exception {
        throw new OperationNotSupportedException("getMaxHeapSize");
    }

    @Override
    public void setMaxHeapSize(String maxHeapSize) throws Exception {
        throw new OperationNotSupportedException("setMaxHeapSize");
    }

    @Override
    public boolean isDeployable() {
        // Reports this target as not deployable.
        return false;
    }

    /**
     * The JMS, activation spec, SIBus and policy binding methods return without doing anything.
     */
    public void createJmsEntity(String defaultTargetType, String objectName, String jndiName, String connectionFactoryName, String providerURL, String initialContextFactory, java.util.Map additionalProperties) throws Exception {

    }

    public void createJmsEntityFactory(String connectionURL, String factoryName, String factoryPropertiesFile, String securityAuthType, String securityPrincipal) throws Exception {

    }

    public void cleanupJMSEntities() throws Exception {

    }

    public void createActivationSpec(String connectionFactoryName, String destinationJndiName, String assemblyName, String platform) {
    }

    public void createSIBus(String busName, String nodeName, String serverName) {
    }

    public void attachPolicyBinding(String applicationName, String policyBinding) throws Exception {
    }

    public void removeSIBus(String busName, String nodeName) {
    }
    
  public String retrieveRMIPort() throws Exception {
	// Returns an empty string; the parsed port is available through getRmiPort.
	return "";      
  }         

    public String retrieveJMSServerQueuedPort() throws Exception {
	return "";
    }

    public void configureJVMOption(String option, String value) {
        // Only logs a warning on each call; the JVM option is not applied.
        logger.log(Level.WARNING, "configureJVMOption is not yet implemented in '" + getClass().getName() + "'.");
    }

    public void setApplication(WebServer ws) {
        // Only logs a warning; the web server argument is not used.
        logger.log(Level.WARNING, "setApplication is not yet implemented in '" + getClass().getName() + "'.");
    }

    public void storeApplication(WebServer ws) {
        // Only logs a warning; nothing is stored.
        logger.log(Level.WARNING, "storeApplication is not yet implemented in '" + getClass().getName() + "'.");
    }

}
