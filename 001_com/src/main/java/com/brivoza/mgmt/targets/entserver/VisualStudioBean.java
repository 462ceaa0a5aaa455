package com.brivoza.mgmt.targets.entserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.CharacterIterator;
import java.text.MessageFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.apache.commons.modeler.ManagedBean;

/**
 * Implements a managed bean that can be used via JMX to configure the enterprise 
 * server to use the appropriate visual studio compiler. 
 */
public class VisualStudioBean implements MBeanRegistration {

  /**
   * The logger.
   */
  private static final Logger logger =
      Logger.getLogger(com.brivoza.mgmt.targets.entserver.VisualStudioBean.class.getName());

  /**
   * The parent enterprise server target instance.
   */
  EnterpriseServer parentServer = null;

  /**
   * the Visual Studio release level.
   */
  private String  visualStudioRelease = null;

  /**
   * The MBean Server. 
   */
  private MBeanServer mBeanServer = null;

  /**
   * The object name of the metric.
   */
  private ObjectName  objectName = null;

  /**
   * The metric name.
   */
  private String  metricName = null;
  
  /**
   * Holds additional directories for VS.
   */
  private String sdkAddInclude = null;
  private String sdkAddLib = null;
  private String pdAddLib = null;
  private String pdAddBinamd = null;
  private String sdkAddBin = null;
  private String vs2017subpath = null;
  // Version of toolset used by Visual Studio 2017.
  private String toolsetVersionDir = null;
  
  //Access the bitness of VCLIBSENV, VCMAKEDIR and VCINCLUDES
  private String bitnessINCLUDE = null;
  private String bitnessAddLIBV = null;
  private String bitnessAddLIB = null;
  
  /**
   * Holds the product directory for VC.
   */
  private String m_productDir;
  
  /**
   * Holds the SDK directory.
   */
  private String m_sdkDir;

  /**
   * Holds the product directory for VS.
   */
  private String m_productDirVS;

  // Attributes for JDECG
  private String attrINCLUDES = "${productdir}\\include;${productdir}\\atlmfc\\include;${sdkAddInclude};$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\${bitnessINCLUDE};";
  private String attrLIBS = "${productdir}\\${pdAddLib};${productdir}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};$(SYSTEM)\\${bitnessAddLIB};$(SYSTEM)\\${bitnessAddLIBV};$(APP)\\${bitnessAddLIB};";
  private String attrMAKEDIR ="${productdirVS}\\Common7\\Tools;${productdir}\\${pdAddBinamd};${productdirVS}\\Common7\\IDE;${sdkdir}\\${sdkAddBin};";
  private String attrSTDLIBDIR = "${productdir}\\${pdAddLib};${productdir}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};";
  
  // 2017 attributes for JDECG
  private String attrINCLUDES2017 = "${productdir}\\${vs2017subpath}\\include;${productdir}\\${vs2017subpath}\\atlmfc\\include;${sdkAddInclude};$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\${bitnessINCLUDE};";
  private String attrLIBS2017 = "${productdir}\\${vs2017subpath}\\${pdAddLib};${productdir}\\${vs2017subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};$(SYSTEM)\\${bitnessAddLIB};$(SYSTEM)\\${bitnessAddLIBV};$(APP)\\${bitnessAddLIB};";
  private String attrMAKEDIR2017 = "${productdir}\\Common7\\Tools;${productdir}\\${vs2017subpath}\\${pdAddBinamd};${productdir}\\Common7\\IDE;${sdkdir}\\${sdkAddBin};";
  private String attrSTDLIBDIR2017 = "${productdir}\\${vs2017subpath}\\${pdAddLib};${productdir}\\${vs2017subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};";
 
  
  
  
  /**
   * Helper Method to set the product directory. 
   * @param productDir
   *              A String for the product directory.
   */
  private void setProductDirectory(String productDir) {
    m_productDir = productDir;
  }
  
  /**
   * Helper Method to set the product directory for VS. 
   * @param productDirVS
   *              A String for the product directory.
   */
  private void setProductDirectoryVS(String productDirVS) {
    m_productDirVS = productDirVS;
  }
  
  /**
   * Helper Method to set the sdk Directory
   * @param sdkDir
   *              A String for the sdk directory.
   */
  private void setsdkDirectory (String sdkDir) {
    m_sdkDir = sdkDir;
  }

  /**
   * Helper method to get the product Directory.
   * @return  A String for the product directory.
   */
  private String getProductDirectory () {
    return m_productDir;
  }

  /** 
   * Helper method to get the product directory VS.
   * @return  A String for the product directory VS.
   */
  private String getProductDirectoryVS () {
    return m_productDirVS;
  }
  
  
  /**
   * Helper Method to get the sdk directory.
   * @return  A String for the sdk directory.
   */
  private String getsdkDirectory() {
    return m_sdkDir;
  }
  /**
   * Allocates a new VisualStudioBean object.
   * 
   * @param parent
   *            The parent managed target.
   * @param metric
   *            The metric name.
   */
  public VisualStudioBean(ManagedTarget parent, String metric) {
    // Construction fails outright on platforms other than Windows, because every lookup relies on
    // REGEDIT.EXE and Windows registry paths.
    if (!"windows".equals(E1Agent.getAgent().getPlatform())) {
      logger.log(Level.WARNING,
          "The visual studio bean is only applicable to Windows based operating systems."
              + "  It will be ignored on the current platform.");
      throw new IllegalStateException("The visual studio bean is only applicable to "
          + "Windows based operating systems.  It will be ignored on the current platform.");
    }

    // The cast requires the parent to be an EnterpriseServer; any other ManagedTarget throws
    // ClassCastException here.
    this.parentServer = (EnterpriseServer) parent;
    this.metricName = metric;
  }

  /**
   * Returns the detected locate of the Visual Studio 6.0 compiler.
   * 
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   * 
   * @return The Visual Studio 6.0 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio60Location() {
    String result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\VisualStudio\\6.0\\Setup\\Microsoft Visual C++",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2003 compiler.
   * 
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   * 
   * @return The Visual Studio 2003 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2003Location() {
    String result =
        getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\VisualStudio\\7.1\\Setup\\VC",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2005 compiler.
   * 
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   * 
   * @return The Visual Studio 2005 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2005Location() {
    String result = null;
    // Read from the 32-bit registry view (Wow6432Node), as are the other releases from 2005
    // onward.
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\8.0\\Setup\\VC",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2008 compiler.
   * 
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   * 
   * @return The Visual Studio 2008 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2008Location() {
    String result = null;
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\9.0\\Setup\\VC",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2010 compiler.
   *
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   *
   * @return The Visual Studio 2010 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2010Location() {
    String result = null;
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VC",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }


  /**
   * Returns the detected location of the Visual Studio 2010 compiler VS.
   *
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   *
   * @return The Visual Studio 2010 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2010LocationVS() {
    String result = null;
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VS",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2013 compiler.
   *
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   *
   * @return The Visual Studio 2013 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2013Location() {
    String result = null;
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\12.0\\Setup\\VC",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2013 compiler VS.
   *
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   *
   * @return The Visual Studio 2013 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2013LocationVS() {
    String result = null;
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\12.0\\Setup\\VS",
            "ProductDir");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the detected location of the Visual Studio 2017 compiler.
   *
   * This method searches the Windows registry for the detected compiler location. This method is
   * invocable externally via JMX.
   *
   * @return The Visual Studio 2017 installation location or 'null' for none.
   */
  public String getDetectedVisualStudio2017Location() {
    String result = null;
    // For 2017 the install directory is the value named "15.0" under SxS\VS7, not a ProductDir
    // value. This path already holds VC as a subdirectory, which the 2017 templates append.
    result =
        getRegistryKey(
            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\SxS\\VS7",
            "15.0");

    /*
     * The installation location that VS uses has a trailing backslash. We will strip it to conform to the
     * PlatformSDK location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }
  /**
   * Returns the SDK directory before VS2008.
   *
   *
   * @return The SDK directory for VS 6, 2003 and 2005.
   */
  public String getSDKDirbeforeVS2008(String result) {
    // Builds the path without checking the parameter, so a null input gives "null\\PlatformSDK".
    // The callers pass a product directory they have already checked.
    result =  result+"\\PlatformSDK";
    return result;
  }

  /**
   * Returns the SDK directory after VS2008.
   *
   * This method searches the Windows registry for the detected SDK location. This method is
   * invocable externally via JMX.
   *
   * @return The SDK directory installation location or 'null' for none.
   */
  public String getSDKDirpostVS2008() {
    String result = null;
    result = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Microsoft SDKs\\Windows", "CurrentInstallFolder");

    /*
     * The installation location that SDK uses has a trailing backslash. We will strip it to conform to the
     * VS location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the SDK directory after VS2013.
   *
   * This method searches the Windows registry for the detected SDK location. This method is
   * invocable externally via JMX.
   *
   * @return The SDK directory installation location or 'null' for none.
   */
  public String getSDKDirpostVS2013() {
    String result = null;
    // Reads the KitsRoot81 root for 2013. The 2017 method reads KitsRoot10 from the same key.
    result = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows Kits\\Installed Roots", "KitsRoot81");

    /*
     * The installation location that SDK uses has a trailing backslash. We will strip it to conform to the
     * VS location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the SDK directory after VS2017.
   *
   * This method searches the Windows registry for the detected SDK location. This method is
   * invocable externally via JMX.
   *
   * @return The SDK directory installation location or 'null' for none.
   */
  public String getSDKDirpostVS2017() {
    String result = null;
    result = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows Kits\\Installed Roots", "KitsRoot10");

    /*
     * The installation location that SDK uses has a trailing backslash. We will strip it to conform to the
     * VS location output
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }

    return result;
  }

  /**
   * Returns the value of a Windows registry key.
   * 
   * This method allows you to query the registry for the value of a key.
   * 
   * @param keyName
   *            The key to query, including the entire key path.
   * @param valueName
   *            The value to return, e.g. "ProductDir".
   * @return The Windows registry key or 'null' if it could not be found.
   */
  private String getRegistryKey(String keyName, String valueName) {
    logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1}", new Object[] {
        keyName, valueName });
    File workFile = null;
    BufferedReader in = null;

    try {
      // regedit /E exports the key to a file rather than stdout, so a temporary file in the target
      // directory is used. It is deleted in the finally block, and deleteOnExit covers an
      // interrupted run.
      workFile = File.createTempFile("tmp", "reg", parentServer.getScfTargetDirectory());
      logger.log(Level.FINER, "Using the temporary file {0} to read the Windows registry key {1} "
          + "looking for value {2}", new Object[] {
          workFile.getAbsolutePath(), keyName, valueName });
      workFile.deleteOnExit();
      com.brivoza.mgmt.agent.E1AgentUtils.CommandLineReader reg =
          com.brivoza.mgmt.agent.E1AgentUtils.CommandLineReader
              .getInstance(new String[] { "REGEDIT.EXE", "/E", workFile.getAbsolutePath(), keyName });
      // The exit code is only logged. A failed export leaves an empty file, and the method then
      // falls through to return null.
      logger.log(Level.FINER, "The regedit application returned value {0} while reading the Windows registry "
          + "key {1} looking for value {2}", new Object[] {
          new Integer(reg.getExitCode()), keyName, valueName });
      in = new BufferedReader(new InputStreamReader(new FileInputStream(workFile), "UTF-16"));

      String line = in.readLine();

      for (; line != null; line = in.readLine()) {
        // Only the value name in quotes followed directly by '=' matches, so a default value "@="
        // or a similar prefix in another name is ignored. The first match in the export wins,
        // including matches from subkeys.
        if (line.startsWith("\"" + valueName + "\"=")) {
          String result = line.substring((line.indexOf("=") + 1));
          // This also removes any quotes inside the value itself, not only the surrounding pair.
          result = result.replaceAll("\"", ""); // Get rid of quotes around value.
          // The regex \\\\+ matches one or more literal backslashes and collapses each run to one.
          // For example, C:\\\\Program Files\\\\ becomes C:\Program Files\.
          result = result.replaceAll("\\\\\\\\+", "\\\\"); // Convert any double slashes to a
                                                          // single slash.

          logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1} returned {2}",
              new Object[] { keyName, valueName, result });

          return result;
        }
      }
    } catch (Throwable t) {
      logger.log(Level.WARNING, MessageFormat.format("Unable to read "
          + " Windows registry key {0} looking for value {1} ;"
          + " an unexpected error occurred while retrieving the registry key", new Object[] {
          keyName, valueName }), t);

      return null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (Throwable t) {
          // If we are exiting this method due to an exception from inside this method, the following
          // IOException should just be swallowed. Otherwise we'll have an orphaned file handle that
          // cannot be deleted.
        }
      }

      // Runs after the reader is closed above, since on Windows an open handle blocks deletion.
      if (workFile != null) {
        workFile.delete();
      }
    }

    logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1} returned null; "
        + " the registry key was not found", new Object[] {
        keyName, valueName });

    // Return null if we got here, as the registry key could not be found.
    return null;
  }

  /**
   * Sets the targeted visual studio release level for the enterprise server.
   *
   * This method will reconfigure the enterprise server to use the indicated compiler for future
   * compiles and package deployments.
   *
   * @param release
   *            The targeted release, one of '6.0', '2003', '2005', '2008', '2010' '2013' or '2017'.
   *
   * @throws SCFException
   *             If an invalid visual studio level is specified, or the installation of the specified
   *             level is not detected.
   */
  public void setVisualStudioRelease(String release) throws SCFException {
    // The release must be one of the exact strings listed. Any other value, including null, is
    // rejected before the registry is touched.
    if (!"6.0".equals(release) && !"2003".equals(release) && !"2005".equals(release)
        && !"2008".equals(release) && !"2010".equals(release) && !"2013".equals(release)
        && !"2017".equals(release)) {
      String msg =
          MessageFormat.format("An invalid visual studio release level {0} specified;  "
              + "only 6.0, 2003,2005,2008,2010,2013,2017 is supported",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    logger.log(Level.FINE, "Reconfiguring the visual studio release to {0}", release);

    String productDir = null;
    String sdkDir = null;
    String productDirVS = null;
    boolean is64Bit = false;
    productDir = getProductDir(release);

    if (productDir == null) {
      String msg =
          MessageFormat.format("An invalid visual studio release level {0} specified;  "
              + "the selected release could not be detected in the Windows registry",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }
    setProductDirectory(productDir);
    // The SDK directory is not checked for null here. A missing SDK only shows up later, as an
    // exception inside replaceVariables, reported as 30003.
    sdkDir = getSDKDir(release, productDir);
    setsdkDirectory(sdkDir);
    productDirVS = getProductDirVS(release);
  
    if (productDirVS == null) {
      String msg =
          MessageFormat.format("An invalid visual studio release level {0} specified;  "
              + "the selected release could not be detected in the Windows registry of VS product dir",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }
    setProductDirectoryVS(productDirVS);    
    // Bitness decides the 32- or 64-bit library and bin subdirectories. It has to be set before
    // any template substitution.
    is64Bit = parentServer.detectEntServerBitness();
    setVisualStudioVariables(release,is64Bit);
    
    logger.log(Level.FINE, "Attempting to change the visual studio compiler level to {0} for managed instance {1}",
        new Object[] { release, parentServer.getInstanceName() });

    logger.log(Level.FINE, "Detected an installation of visual studio version {0} in directory {1}", new Object[] {
        release, productDir });

    ObjectName cgConfig = null;
    ObjectName buildConfig = null;

    try {
      // Both metrics must be found before anything is written. A missing metric fails with 30002
      // and leaves the INI unchanged.
      cgConfig = findMetric("entserver_jde_cg");
      buildConfig = findMetric("entserver_bsfn_build");
    } catch (Exception e) {
      String msg =
          MessageFormat.format("Unable to reconfigure the enterprise server to use visual studio release"
              + " {0};  the configuration metric containing the JDE_CG INI settings could "
              + "not be found", release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30002L, msg);
    }

    logger.log(Level.FINER, "Found the configuration metric entserver_jde_cg with object name {0}", cgConfig
        .toString());
    logger.log(Level.FINER, "Found the configuration metric entserver_bsfn_build with object name {0}", buildConfig
        .toString());
    logger.log(Level.FINE, "Configuring the JDE_CG related INI sectiosn to use the new compiler release for "
        + "instance {0}", new Object[] {
        parentServer.getInstanceName(), });

    // Extract the include, lib, and stdlibdir, and makedir values.
    ManagedBean mb = parentServer.getRegistry().findManagedBean(objectName.getKeyProperty("metricName"));

    String includes = null;
    // Only 2017 has its own includes, libs and stdlibdir fields. makedir, optimizationFlags and
    // debugFlags are always looked up per release.
    if ("2017".equals(release)) {
      includes = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "includes" 
          +release);
    } else {
      includes = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "includes");
    }

    try {
      includes = replaceVariables(includes);
      AttributeList list = new AttributeList();

      logger.log(Level.FINEST, "Configuring the includes attribute of the "
          + "entserver_jde_cg metric with new value {0}", includes);

      list.add(new Attribute("includes", includes));
      String libs = null;
      if ("2017".equals(release)) {
        libs = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "libs" 
            +release);
      } else {
        libs = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "libs");
      }
      libs = replaceVariables(libs);

      logger.log(Level.FINEST, "Configuring the libs attribute of the entserver_jde_cg metric " 
          + "with new value {0}", libs);
      list.add(new Attribute("libs", libs));
      
      String stdlibdir = null;
      if ("2017".equals(release)) {
        stdlibdir = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "stdlibdir" 
            +release);
      } else {
        stdlibdir = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(), "stdlibdir");
      }
      stdlibdir =  replaceVariables(stdlibdir);
      logger.log(Level.FINE, "Configuring the stdlibdir attribute of the entserver_jde_cg "
          + "metric with new value {0}", stdlibdir);
      list.add(new Attribute("stdlibdir", stdlibdir));
 
      String makedir =  replaceVariables(com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(),
          "makedir" +release));
      logger.log(Level.FINE, "Configuring the makedir attribute of the entserver_jde_cg metric" 
          + " with new value {0}", makedir);
      list.add(new Attribute("makedir", makedir));

      
     String VisualStudioVersion =  com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(),
         "VisualStudioVersion");
     
     // Escape for regex parsing.
     VisualStudioVersion = VisualStudioVersion.replaceAll("\\$\\{visualStudioRelease}",
           escapeForRegexReplacement(release));
     logger.log(Level.FINE, "Configuring the VisualStudioVersion attribute of the entserver_jde_cg metric"
         + " with new value {0}", VisualStudioVersion);
     list.add(new Attribute("VisualStudioVersion",VisualStudioVersion));
    
      // The JDE_CG attributes are written before the build flags. If the second write fails, the
      // first stays applied, and the release field below is not updated.
      mBeanServer.setAttributes(cgConfig, list);
      logger.log(Level.FINE, "Successfully configured the JDE_CG related INI sectiosn to use the new compiler"
          + " release for instance {0}", new Object[] {
          parentServer.getInstanceName() });

      String optimizationFlags = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(),
          "optimizationFlags" +release);

      list = new AttributeList();
      logger.log(Level.FINE, "Configuring the optimizationflags attribute of the "
          + "entserver_bsfn_build metric with new value {0}", optimizationFlags);
      list.add(new Attribute("optimizationflags", optimizationFlags));

      String debugflags = com.brivoza.mgmt.agent.E1AgentUtils.getField(mb.getFields(),
          "debugFlags" +release);
      logger.log(Level.FINE, "Configuring the debugflags attribute of the entserver_bsfn_build"
          + " metric with new value {0}", debugflags);

      list.add(new Attribute("debugflags", debugflags));

      mBeanServer.setAttributes(buildConfig, list);
      logger
          .log(
              Level.FINE,
              "Successfully configured the BSFN BUILD related INI sectiosn to use the new "
                  + "compiler release for instance {0}",
              new Object[] { parentServer.getInstanceName() });
    } catch (Throwable t) {
      String msg =
          MessageFormat.format("Caught an unexpected exception while attempting to reconfigure "
              + "the compiler for managed instance {0} to visual studio release {1}", parentServer
              .getInstanceName(), release);
      logger.log(Level.WARNING, msg, t);
      throw new SCFException(30003L, msg, t);
    }

    // Only set after both writes succeed, so a failed call leaves getVisualStudioRelease reporting
    // the old or detected state.
    visualStudioRelease = release;
  }

  /**
   * Returns the currently configured visual studio release level for the enterprise server.
   *
   * If no release has been configured yet, the detected compiler releases are returned as a
   * '|' separated list.
   *
   * @return The currently configured release, the detected releases, or the list of all supported
   *         releases if none could be detected.
   */
  public String getVisualStudioRelease() {
    logger.log(Level.FINEST, "Entering VisualStudioBean.getVisualStudioRelease");

    // A blank or unset value means no release has been chosen through this bean yet, so the
    // installed releases are probed instead.
    if ((visualStudioRelease == null) || visualStudioRelease.trim().equals("")) {
      String[] availableReleases = null;
      try {
        availableReleases = getAvailableCompilerReleases();
      } catch (Exception e) {
        logger.log(Level.WARNING, "Exception in retrieving list of installed compilers.", e);
        return new String("6.0|2003|2005|2008|2010|2013|2017");
      }
      if ((availableReleases != null) && availableReleases.length != 0) {
        StringBuffer result = new StringBuffer(23);

        for (int i = 0; i < availableReleases.length; i++) {
          result.append(availableReleases[i]);
          // Every entry is followed by '|', so the result ends with a trailing separator. For
          // example, 2010 and 2013 give "2010|2013|". The fallback list has no trailing separator.
          result.append("|");
        }
        logger.log(Level.INFO, "Following compilers detected and being returned " + result.toString());
        logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");
        return result.toString();
      } else {
        logger.log(Level.WARNING, "No supported compiler installations detected.");
        logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");
        return new String("6.0|2003|2005|2008|2010|2013|2017");
      }
    } else {
      logger.log(Level.INFO, "Compiler already set to " + visualStudioRelease);
      logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");
      return visualStudioRelease;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * javax.management.MBeanRegistration#postDeregister()
   */
  @Override
  public void postDeregister() {
    mBeanServer = null;
    objectName = null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * javax.management.MBeanRegistration#postRegister(java.lang.Boolean)
   */
  @Override
  public void postRegister(Boolean arg0) {
    // Implementation NOOP
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * javax.management.MBeanRegistration#preDeregister()
   */
  @Override
  public void preDeregister() {
    // Implementation NOOP
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * javax.management.MBeanRegistration#preRegister(javax.management.MBeanServer,
   * javax.management.ObjectName)
   */
  @Override
  public ObjectName preRegister(MBeanServer server, ObjectName name) throws MalformedObjectNameException {
    this.mBeanServer = server;
    // The supplied name is ignored; the bean always registers under a name built from the parent
    // instance and target type.
    this.objectName =
        ObjectName
            .getInstance("jde:instanceName="
                + parentServer.getInstanceName()
                + ",targetType="
                + parentServer.getTargetType()
                + ",metricName=entserver_visual_studio,metricType=config,metricGroup=Package Builds");

    return objectName;
  }

  /**
   * Helper method to find the specified metric.
   * 
   * @param metricName
   *            The name of the metric to search for.
   * 
   * @return The metric object name.
   * 
   * @throws MalformedObjectNameException
   *             If an invalid object name could not be built.
   * @throws NoSuchElementException
   *             Should a metric with the name not be found.
   */
  private ObjectName findMetric(String metricName) throws MalformedObjectNameException,
      NoSuchElementException {
    // The trailing ",*" allows the other key properties to vary. If nothing matches, next() throws
    // NoSuchElementException; if several match, the first one the iterator returns is used.
    return mBeanServer.queryNames(ObjectName.getInstance("jde:"
        + "metricType=config,metricName=" + metricName + ",instanceName=" + parentServer.getInstanceName()
        + ",targetType=" + parentServer.getTargetType() + ",*"), null).iterator().next();
  }

  /**
   * Helper method to escape an input string for use with a regex replacement.
   * 
   * The default java regex replacement methods do not work unless the replacement value is escaped.
   * 
   * @param toEscape
   *            The value to escape.
   * 
   * @return The escaped value.
   */
  private String escapeForRegexReplacement(String toEscape) {
    if (toEscape == null) {
      return null;
    } else {
      StringBuffer result = new StringBuffer(toEscape.length() + 20);
      StringCharacterIterator iterator = new StringCharacterIterator(toEscape);

      // Backslash and dollar are the only replacement metacharacters, so each is escaped. For
      // example, C:\$x becomes C:\\\$x.
      for (char c = iterator.current(); c != CharacterIterator.DONE; c = iterator.next()) {
        if (c == '\\') {
          result.append("\\\\");
        } else if (c == '$') {
          result.append("\\$");
        } else {
          result.append(c);
        }
      }

      return result.toString();
    }
  }

  /**
   * Helper method to return all available compiler releases on the machine. If there are no
   * releases detected, an empty array will be returned.
   *
   * @return An array of the available releases for the target machine.
   */
  public String[] getAvailableCompilerReleases() {
    // The order is fixed from oldest to newest, and getVisualStudioRelease keeps it. Each check is
    // a separate regedit export, so this call costs seven process launches.
    java.util.List<String> results = new ArrayList<String>();
    if (getDetectedVisualStudio60Location() != null) {
      results.add("6.0");
    }
    if (getDetectedVisualStudio2003Location() != null) {
      results.add("2003");
    }
    if (getDetectedVisualStudio2005Location() != null) {
      results.add("2005");
    }
    if (getDetectedVisualStudio2008Location() != null) {
      results.add("2008");
    }
    if (getDetectedVisualStudio2010Location() != null) {
      results.add("2010");
    }
    if (getDetectedVisualStudio2013Location() != null) {
      results.add("2013");
    }
    if (getDetectedVisualStudio2017Location() != null) {
      results.add("2017");
    }

    return results.toArray(new String[results.size()]);
  }

  /**
   * Get attribute value for the jde.ini passedin by the Attribute for the VS 2017 change.
   * 
   * This method changes the Visual Studio Attributes in jde.ini.
   * IT WILL NOT MODIFY jde.ini
   *
   * @return A String for the attribute being selected.

   */
  public String ChangeVSAttr(String release, boolean is64Bit, String Attribute) throws SCFException {
    logger.log(Level.FINE, "ChangeVSAttr: Reconfiguring the visual studio release to {0}", release);

    String productDir = null;
    String sdkDir = null;
    String compilerAttribute = null;
    String productDirVS = null;
    productDir = getProductDir(release);

    if (productDir == null) {
      String msg =
          MessageFormat.format("An invalid visual studio release level {0} specified;  "
              + "the selected release could not be detected in the Windows registry",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }
    setProductDirectory(productDir);
    sdkDir = getSDKDir(release, productDir);
    if (sdkDir == null) {
      String msg =
          MessageFormat.format("An invalid SDK, windows tool kit, could not be detected in "
              + "the Windows registry",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }
    
    setsdkDirectory(sdkDir);
    productDirVS = getProductDirVS(release);
    // This checks productDir again, not productDirVS, so a missing VS directory is not rejected
    // here.
    if (productDir == null) {
      String msg =
          MessageFormat.format("An invalid visual studio release level {0} specified;  "
              + "the selected release could not be detected in the Windows registry",
              release);
      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setProductDirectoryVS(productDirVS);    
    logger.log(Level.FINE, "Detected an installation of visual studio version {0} in directory {1}", new Object[] {
        release, productDirVS });

    logger.log(Level.FINE, "Detected an installation of visual studio version VC {0} in directory {1}", new Object[] {
        release, productDir });
    
    logger.log(Level.FINE, "Detected an installation of windows toolkit  {0} in directory {1}", new Object[] {
        release, sdkDir });
    
    // Chooses the 2017 template for release "2017" and the shared template for every other
    // release. The templates differ in the ${vs2017subpath} segment and in using ${productdir}
    // where others use ${productdirVS}.
    if ("INCLUDES".equals(Attribute)) {
      if ("2017".equals(release)) {
        compilerAttribute = this.attrINCLUDES2017;
      } else {
        compilerAttribute = this.attrINCLUDES;
      }
    } else if ("LIBS".equals(Attribute)) {
      if ("2017".equals(release)) {
        compilerAttribute = this.attrLIBS2017;
      } else {
        compilerAttribute = this.attrLIBS;
      }
    } else if ("MAKEDIR".equals(Attribute)) {
      if ("2017".equals(release)) {
        compilerAttribute = this.attrMAKEDIR2017;
      } else {
        compilerAttribute = this.attrMAKEDIR;
      }
    } else if ("STDLIBDIR".equals(Attribute)) {
      if ("2017".equals(release)) {
        compilerAttribute = this.attrSTDLIBDIR2017;
      } else {
        compilerAttribute = this.attrSTDLIBDIR;
      }
    }

    // An Attribute other than INCLUDES, LIBS, MAKEDIR or STDLIBDIR leaves compilerAttribute null
    // and is rejected. The comparison is case-sensitive.
    if (compilerAttribute == null) {
      String msg =
              MessageFormat.format("An invalid attribute,'{0} , for the jde.ini",Attribute);
       logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }
    // Must run after setsdkDirectory, because setVisualStudioVariables reads the stored SDK
    // directory to build the include paths.
    setVisualStudioVariables(release, is64Bit);
    
    String finalAttr;
    try {
      finalAttr = replaceVariables(compilerAttribute);
      logger.log(Level.FINEST, "Final attribute setting: " + finalAttr);
      return finalAttr;
    } catch (Throwable t) {
      String msg =
          MessageFormat.format("Caught an unexpected exception while attempting to reconfigure "
              + "the compiler  to visual studio release {0}", release);
      logger.log(Level.WARNING, msg, t);
      throw new SCFException(30003L, msg, t);
    }

  }

/**
 * Helper method to get the ProductDir from the Registry. 
 */
private String getProductDir(String release) {
  String productDir = null;
  if ("6.0".equals(release)) {
    productDir = getDetectedVisualStudio60Location();
  } else if ("2003".equals(release)) {
    productDir = getDetectedVisualStudio2003Location();
  } else if ("2005".equals(release)) {
    productDir = getDetectedVisualStudio2005Location();
  } else if ("2008".equals(release)) {
    productDir = getDetectedVisualStudio2008Location();
  } else if ("2010".equals(release)) {
    productDir = getDetectedVisualStudio2010Location();
  } else if ("2013".equals(release)) {
    productDir = getDetectedVisualStudio2013Location();
  }else if ("2017".equals(release)) {
    productDir = getDetectedVisualStudio2017Location();
  }
  return productDir;
}

/**
 * Helper method to get the ProductDir Location for VS.
 */
private String getProductDirVS(String release) {
  String productDirVS = null;
  if ("2010".equals(release)) {
    productDirVS = getDetectedVisualStudio2010LocationVS();
  } else if ("2013".equals(release)) {
    productDirVS = getDetectedVisualStudio2013LocationVS();
  } else if ("2017".equals(release)) {
    // For 2017 the VS directory is empty, since the 2017 templates use only ${productdir}. The
    // empty string also passes the null checks in the callers.
    productDirVS = "";
  } else {
    // Releases before 2010 use the same registry location for the VC and VS product directories.
    productDirVS = getProductDir(release);
  }
  return productDirVS;
}


/**
 * Helper method to get the Machine SDK Directory. 
 */
  private String getSDKDir(String release, String productDir) {
    // Returns null for any release not listed, and ChangeVSAttr rejects that.
    // setVisualStudioRelease stores the result without checking it.
    String sdkDir = null;
    if ("6.0".equals(release)) {
      // Before 2008 the SDK lives under the VC product directory, so no registry lookup is made.
      // For example, C:\VC becomes C:\VC\PlatformSDK.
      sdkDir = getSDKDirbeforeVS2008(productDir);
    } else if ("2003".equals(release)) {
      sdkDir = getSDKDirbeforeVS2008(productDir);
    } else if ("2005".equals(release)) {
      sdkDir = getSDKDirbeforeVS2008(productDir);
    } else if ("2008".equals(release)) {
      sdkDir = getSDKDirpostVS2008();
    } else if ("2010".equals(release)) {
      sdkDir = getSDKDirpostVS2008();
    } else if ("2013".equals(release)) {
      sdkDir = getSDKDirpostVS2013();
    } else if ("2017".equals(release)) {
      sdkDir = getSDKDirpostVS2017();
    }
    return sdkDir;
  }
  /*
   * set the Visual Studio Variables 
   */
  public void setVisualStudioVariables(String release, boolean is64Bit) {
    // Reads the SDK directory stored by setsdkDirectory, so callers must set it first. Both
    // setVisualStudioRelease and ChangeVSAttr do so before calling this method.
    String sdkDir = getsdkDirectory();
    if ("2013".equals(release)) {
      if (is64Bit) {
        logger.log(Level.FINEST,
            "Reconfigure the paths for VS 2013 and 64-bit.");
        // sdkAddInclude is substituted directly into the templates without a ${sdkdir} prefix, so
        // every entry here must be a full path.
        sdkAddInclude = sdkDir + "\\Include\\um" + ";" + sdkDir
            + "\\Include\\shared";
        sdkAddLib = "lib\\winv6.3\\um\\x64";
        pdAddLib = "lib\\amd64";
        pdAddBinamd = "bin\\amd64";
        sdkAddBin = "bin\\x64";
        bitnessINCLUDE = "INCLUDE";
        bitnessAddLIBV = "LIBV64";
        bitnessAddLIB = "LIB64";

      } else {
        logger.log(Level.FINEST,
            "Reconfigure the paths for VS 2013 and 32-bit.");
        sdkAddInclude = sdkDir + "\\Include\\um" + ";" + sdkDir
            + "\\Include\\shared";
        sdkAddLib = "lib\\winv6.3\\um\\x86";
        pdAddLib = "lib";
        pdAddBinamd = "bin";
        sdkAddBin = "bin\\x86";
        bitnessINCLUDE = "INCLUDE";
        bitnessAddLIBV = "LIBV32";
        bitnessAddLIB = "LIB32";
      }
    } else if ("2017".equals(release)) {
      // Read before the bitness branch because both the 64-bit and 32-bit layouts embed the same
      // SDK version in their Include and Lib paths.
      String vs2017Version = getsdkVersion();
      try {
        // The return value is ignored because getToolsSetVersionDir stores its result in
        // toolsetVersionDir as a side effect. This call must run before vs2017subpath is built
        // below.
        getToolsSetVersionDir(release);
      } catch (SCFException e) {
        logger.log(Level.WARNING,
              "Could not get the Visual Studio 2017 Toolset Version for 2017. ");
        }
      if (is64Bit) {
        logger.log(Level.FINEST,
            "Reconfigure the paths for VS 2017 and 64-bit.");
        // toolsetVersionDir is whatever the last successful getToolsSetVersionDir call stored. If
        // the read above failed, it keeps its earlier value or stays null, and the subpath then
        // ends in "null".
        vs2017subpath = "VC\\Tools\\MSVC\\" + toolsetVersionDir;
        sdkAddInclude = sdkDir + "\\Include\\" + vs2017Version
                + "\\um;" + sdkDir + "\\Include\\" + vs2017Version
                + "\\shared;" + sdkDir + "\\Include\\" + vs2017Version
                + "\\ucrt;" + sdkDir + "\\Include\\" + vs2017Version
                + "\\winrt";
        sdkAddLib = "Lib\\" + vs2017Version + "\\um\\x64" + ";" 
                + sdkDir + "\\Lib\\" + vs2017Version + "\\ucrt\\x64;";
        pdAddLib = "lib\\x64";
        pdAddBinamd = "bin\\Hostx64\\x64";
        sdkAddBin = "bin\\x64";
        bitnessINCLUDE = "INCLUDE";
        bitnessAddLIBV = "LIBV64";
        bitnessAddLIB = "LIB64";
      } else {
        logger.log(Level.FINEST,
            "Reconfigure the paths for VS 2017 and 32-bit.");
        vs2017subpath = "VC\\Tools\\MSVC\\" + toolsetVersionDir;
        sdkAddInclude = sdkDir + "\\Include\\" + vs2017Version
                + "\\um;" +  sdkDir + "\\Include\\" + vs2017Version
                + "\\shared;" + sdkDir + "\\Include\\" + vs2017Version
                + "\\ucrt;" + sdkDir + "\\Include\\" + vs2017Version
                + "\\winrt";
        sdkAddLib = "Lib\\" + vs2017Version + "\\um\\x86" + ";"
              + sdkDir + "\\Lib\\" + vs2017Version + "\\ucrt\\x86;";
        pdAddLib = "lib\\x86";
        pdAddBinamd = "bin\\Hostx86\\x86";
        sdkAddBin = "bin";
        bitnessINCLUDE = "INCLUDE";
        bitnessAddLIBV = "LIBV32";
        bitnessAddLIB = "LIB32";
      }
    } else {
      logger.log(Level.FINEST,
            "Reconfigure the paths for all other Visual Studio Version.");
      sdkAddInclude = sdkDir + "\\Include" ;
      sdkAddLib = "lib";
      pdAddLib = "lib";
      pdAddBinamd = "bin\\x86";
      sdkAddBin = "bin";
      bitnessINCLUDE = "INCLUDE";
      bitnessAddLIBV = "LIBV32";
      bitnessAddLIB = "LIB32";
    }
  }
  /**
   * Replace the variables with the values.
   */
  public String replaceVariables(String attribute) {
    String productDir = getProductDirectory();
    String sdkDir = getsdkDirectory();
    String productDirVS = getProductDirectoryVS();
    // Escape for regex parsing.
    String modAttribute =
        attribute.replaceAll("\\$\\{productdir}", escapeForRegexReplacement(productDir))
             .replaceAll("\\$\\{productdirVS}", escapeForRegexReplacement(productDirVS))
             .replaceAll("\\$\\{sdkdir}", escapeForRegexReplacement(sdkDir))
             .replaceAll("\\$\\{sdkAddInclude}", escapeForRegexReplacement(sdkAddInclude))
             .replaceAll("\\$\\{sdkAddLib}", escapeForRegexReplacement(sdkAddLib))
             .replaceAll("\\$\\{pdAddLib}", escapeForRegexReplacement(pdAddLib))
             .replaceAll("\\$\\{pdAddBinamd}", escapeForRegexReplacement(pdAddBinamd))
             .replaceAll("\\$\\{sdkAddBin}", escapeForRegexReplacement(sdkAddBin))
             .replaceAll("\\$\\{bitnessINCLUDE}", escapeForRegexReplacement(bitnessINCLUDE))
             .replaceAll("\\$\\{bitnessAddLIB}", escapeForRegexReplacement(bitnessAddLIB))
             .replaceAll("\\$\\{bitnessAddLIBV}", escapeForRegexReplacement(bitnessAddLIBV))
             .replaceAll("\\$\\{vs2017subpath}", escapeForRegexReplacement(vs2017subpath));
    return modAttribute;
  }

  /**
   * Get the toolset version directory from Microsoft.VCToolsVersion.default.txt
   * below the product directory of the given release.
   * 
   * @throws SCFException
   *             If the toolset version file is empty.
   */
  public String getToolsSetVersionDir(String release) throws SCFException {
    FileReader fr = null;
    BufferedReader br = null;

    String productDir = getProductDir(release);
    try {
      // The NullPointerException is not an IOException, so it is not caught below and propagates
      // to the caller. In setVisualStudioVariables it is not caught by the SCFException handler.
      if (productDir == null) {
        NullPointerException nl =
            new NullPointerException("Cannot determine the directory info as the productDir is not set.");
        throw nl;
      }
      Path pathvisualStudio = Paths.get(productDir);
      File tsFile = new File(pathvisualStudio.normalize().toString()
              + "\\VC\\Auxiliary\\Build\\Microsoft.VCToolsVersion.default.txt");

      try {

        String ToolsSetVersionCanonicalPath = tsFile.getCanonicalPath();
        // A path rejected by this check is only logged, and the file is still read afterwards.
        E1AgentUtils.checkForValidExtension(ToolsSetVersionCanonicalPath,
            parentServer.getINIDirectoryPaths());
      } catch (Exception e) {
        String errorMessage =
            MessageFormat.format("getToolsSetVersionDir: Error invalid directory Visual Studio path: {0} "
                + " . ", tsFile.getCanonicalPath());
        logger.log(Level.WARNING, errorMessage);
      }
      fr = new FileReader(tsFile);
      br = new BufferedReader(fr);
      String firstLine = br.readLine();

      // An empty file raises SCFException. A missing or unreadable file raises IOException, which
      // is only logged and returns the previous toolsetVersionDir.
      if (firstLine == null) {

        String errorMessage =
            MessageFormat.format("Microsoft.VCToolsVersion.default.txt is Empty", new Object[0]);
        logger.log(Level.WARNING, errorMessage);
        SCFException warning =
            new SCFException(30001L, errorMessage);
        throw warning;
      }
      // Only the first line is used, trimmed so that a trailing newline or spaces do not end up in
      // the MSVC subpath.
      firstLine = firstLine.trim();
      this.toolsetVersionDir = firstLine;
      logger.log(Level.WARNING, this.toolsetVersionDir);
    } catch (IOException e) {
      logger.log(Level.WARNING,
          "Could not find the Visual Studio 2017 Toolset Version File. ");
    }
    return this.toolsetVersionDir;
  }
  
 // GEt the installed SDK Version for Windows 10.0 and above
 public String getsdkVersion() {
    String result = null;
   result = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\Microsoft SDKs\\Windows\\v10.0", "ProductVersion");
    /*
     * Strip a trailing backslash from the registry value.
     */
    if ((result != null) && result.endsWith("\\")) {
      result = result.substring(0, (result.length() - 1));
    }
    // Appends ".0" to the registry ProductVersion to form the Include and Lib subdirectory name.
    // If the key is missing, result is null and the string concatenation yields "null.0", which
    // then flows into every 2017 SDK path.
    result = result + ".0";
    
    return result;
  }
}
