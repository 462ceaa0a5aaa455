package oracle.wsm.policyaccess.impl.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IConfigReference;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.ISimpleOracleAssertion;
import oracle.wsm.policy.model.impl.PolicySet;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.IPolicyResolver;
import oracle.wsm.policyaccess.logging.PAPMessageLogger;
import oracle.wsm.policymanager.PolicyManagerFactory;
import oracle.wsm.policymanager.PolicyManagerUtil;

/**
 * <code>FilePolicyResolver</code> resolves policies by loading them from the local file system.
 *
 * <p>The following table lists the supported URLs.
 * <table border="1" cellspacing="0" cellpadding="4">
 *   <tr><td valign="top">URL</td><td valign="top">Description</td></tr>
 *   <tr><td valign="top">&lt;path>/policy.xml</td><td valign="top">Local policy file, relative to
 * the policy home unless absolute.</td></tr>
 *   <tr><td valign="top">file:&lt;path>/policy.xml</td><td valign="top">Local policy in file.</td></tr>
 *   <tr><td valign="top">&lt;URL></td><td valign="top">URL of remote policy.</td></tr>
 * </table>
 * </p>
 */
public class FilePolicyResolver implements IPolicyResolver 
{

  /** The class name */
  private static final String CLASSNAME = FilePolicyResolver.class.getName();

  /** The logger */
  private static final Logger LOGGER = Logger.getLogger(FilePolicyResolver.class.getName());
  
  /** The resolver's home */
  private File m_home = null;

  ///////////////////////////////////////////////////////////////////////////
  // Interface implementation
  ///////////////////////////////////////////////////////////////////////////
  
  /**
   * Initializes a new FilePolicyResolver
   * @param properties properties
   * @see IPolicyResolver#init(Map)
   */
  public void init(Map<String, String> properties) {
    // Get policy home
    try {
      // The given properties are merged with the accessor configuration before the policy home is
      // looked up.
      Map<String, String> joinProps = 
              PolicyManagerFactory.joinPolicyAccessorConfig(properties);
      internalInit(PolicyManagerUtil.getPolicyHome(joinProps));
    }  catch (IOException ioe) {
      // A bad home is only logged, so m_home stays null and later reads fail with WSM-06141 rather
      // than here.
      PAPMessageLogger.severeFilePolicyInitialize(ioe.getMessage(), ioe);
    }
  }

  /**
   * Sets the resolver home after validating it.
   * @param homeStr The policy resolver home
   * @throws java.io.IOException
   */
  private void internalInit(String homeStr) throws IOException {
    // Check policy path exists and is a directory
    File homeFile = new File(homeStr);
    
    // Existence is checked before the directory test so each failure logs its own message.
    if (!homeFile.exists()) {
      PAPMessageLogger.severeInvalidPath(homeFile.toString());
      throw new IOException("WSM-06115" + homeFile.toString());
    }

    if (!homeFile.isDirectory()) {
      PAPMessageLogger.severeInvalidDirectory(homeFile.toString());
      throw new IOException("WSM-06116" + homeFile.toString());
    }

    try {
      // The canonical form resolves "." and ".." parts, and relative names are later resolved
      // against it.
      m_home = homeFile.getCanonicalFile();
    } catch (IOException ex) {
      PAPMessageLogger.severeInvalidCanonicalPath(ex.getMessage(), ex);
      throw new IOException("WSM-06017" + 
                            homeFile.toString() + ex.getMessage());
    }
    
    return;
  }

  /**
   * Return the specified IPolicy instance.
   *
   * The PolicyAccessManager provides the resolver implementation with
   * the local name of the policy. This name may exclude the policy home.
   * The resolver implementation will resolve the name of the file for
   * the specified URI and return the IPolicy instance.
   *
   * @param name Local policy name constructed using the URI
   * @param includeConfigs true = policy configurations are fetched along with 
   *    policies. 
   * @return IPolicy policy with the specified name
   *
   * @throws PolicyAccessException
   */
  public IPolicy getPolicy(String name, boolean includeConfigs) 
    throws PolicyAccessException {
    
    LOGGER.entering(CLASSNAME, "getPolicy");
    InputStream in      = null;
    IPolicy     policy  = null;

    // getStream sits inside the try, so the finally block closes the stream even when parsing
    // fails.
    try {
      // Parse the policy from the obtained stream
      IPolicyReader policyReader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
      in = getStream(name);
      policy = policyReader.parsePolicy(in);
    } catch (PolicyParseFailedException ppfe) {
      // Only parse failures are wrapped; PolicyAccessException from getStream, such as WSM-06119
      // for a missing file, passes through unchanged so callers can test its code.
      throw new PolicyAccessException(ppfe);
    } finally {
      if (null != in) {
        try {
          in.close();
        } catch (IOException ioe) {
          // Log a warning
          PAPMessageLogger.warningErrorClosingStream(name, ioe);
        }
      }
    }
    
    // If we need the configs, obtain them too
    if (includeConfigs) {
      // Config references of each simple assertion are replaced with the parsed configs, so
      // callers receive inline configs and no references.
      for (IAssertion assertion : policy.getAssertions()) {
        if (assertion instanceof ISimpleOracleAssertion) {
        ISimpleOracleAssertion oraassertion = (ISimpleOracleAssertion)assertion;
          IAssertionBindings bindings = 
            oraassertion.getBindings();
          if (bindings != null) {
            try {
                        for (IConfigReference configReference : bindings.getConfigReferences()) {
                            IConfig config = getConfig(configReference);
                            bindings.addConfig(config);
                          }  
              // remove the config references now that the configs have been added
                bindings.removeAllConfigReferences();
            } catch (IOException e) {
              // getConfig turns parse failures into IOException, and they are wrapped again here.
              throw new PolicyAccessException(e);
            }
          } else {
            LOGGER.log(Level.INFO, "empty.bindings");
          }
        }
      }
    }
    
    LOGGER.exiting(CLASSNAME, "getPolicy");
    return policy;
  }

  /**
   * Return an InputStream for the given URI.
   * @param uri the uri
   * @return the InputStream
   * @throws PolicyAccessException
   */
  protected InputStream getStream(String uri) throws PolicyAccessException {
    // Check arguments
    if (uri == null) {
      // This is thrown as IllegalArgumentException, not PolicyAccessException, so the WSM-06118
      // check in getPolicies never catches it.
      throw new IllegalArgumentException("WSM-06118");
    }

    // Check policy resolver home has been configured
    if (m_home == null) {
      // The home is checked even for absolute paths and URLs, so an uninitialised resolver refuses
      // every uri.
      throw new PolicyAccessException("WSM-06141");
    }

    // Resolve references to system properties
    uri = resolveSystemPropertyTokens(uri);

    // Open the stream; first, try the uri as a URL
    URL url = null;
    try {
      // Anything that parses as a URL, such as "file:" or "http:", is opened directly and never
      // resolved against the home.
      url = new URL(uri);
    } catch (MalformedURLException mue) {
      // Not a URL; process it as a file name, resolving a relative one against the policy dir
      File file = new File(uri);
      // Relative names are resolved against the canonical home, e.g. "a/p.xml" becomes
      // "<home>/a/p.xml".
      if (!file.isAbsolute()) {
        file = new File(m_home, uri);
      }
      
      if (file.exists()) {
        try {
          url = file.toURL();
        } catch (MalformedURLException mue2) {
          throw new PolicyAccessException(mue2);
        }
      } else {
        PAPMessageLogger.severeInvalidFileExistence(file, m_home);
        // WSM-06119 marks a missing policy, which getPolicies skips rather than failing the whole
        // set.
        throw new PolicyAccessException("WSM-06119",file, m_home);
      }
    }

    try {
          return url.openStream();
      } catch(IOException ioe) {
          throw new PolicyAccessException(ioe);
      }
  }

  /**
   * Returns a policy set containing all attached policies for all applicable
   * subjects.
   *
   * @param polSubjPolRefsMap Map of policy subjects and corresponding policy
   *     references.
   * @param synchronizeAttachmentEntries not used by this resolver.
   * @param includeConfigs true = policy configurations are fetched along with 
   *    policies. 
   * @return A policy set that contains all the attached policies.
   *
   * @throws PolicyAccessException
   */
  public IPolicySet getPolicies(Map<IPolicySubject,List<IPolicyReference>> polSubjPolRefsMap,
                                boolean synchronizeAttachmentEntries,
                                boolean includeConfigs)
    throws PolicyAccessException {
        // Consolidate all the policy references into a set to drop duplicates.
        Set<IPolicyReference> allPolRefs = new HashSet<>();
        
        // Duplicates are dropped through the HashSet, which loses the priority order of the lists;
        // the subject keys and synchronizeAttachmentEntries are not used.
        for (Map.Entry<IPolicySubject, List<IPolicyReference>> entry: 
                                                polSubjPolRefsMap.entrySet()) {
            allPolRefs.addAll(entry.getValue());
        }
        
        List<IPolicyReference> polRefs = new ArrayList<>();
        
        polRefs.addAll(allPolRefs);
        return getPolicies(polRefs, includeConfigs);
    }

  /**
   * Returns a policy set containing all the listed policy for all applicable
   * subjects.
   *
   * @param polRefs List of policy refs to fetch. It is assumed that the
   * the list is already sorted in ascending order (by priority). The policy
   * set will contain policies in the same order
   * @param includeConfigs true = policy configurations are fetched
   *      along with policies.
   * @return A policy set that contains all the attached policies.
   *
   * @throws PolicyAccessException
   */
  public IPolicySet getPolicies(List<IPolicyReference> polRefs, boolean includeConfigs) 
          throws PolicyAccessException {        
        // A null or empty list gives an empty set, not an error.
        PolicySet policySet = new PolicySet();

        // Get all policies and add to the output policy set
        if (null != polRefs) {
            for (IPolicyReference polRef: polRefs) {
                try {
                    IPolicy pol = getPolicy(polRef.getPolicyURI(),
                                            includeConfigs);
                    // Each policy is added under its URI in list order, so the set keeps the
                    // caller's priority order.
                    policySet.addPolicy(pol, polRef.getPolicyURI());
                } catch (PolicyAccessException pae) {
                    // Ignore if policy not present. 
                    if ("WSM-06119".equals(pae.getErrorCode()) || 
                        "WSM-06118".equals(pae.getErrorCode()))
                        continue;
                    else
                        throw pae;
                }
            }
        }

        return policySet;
  }


  /**
   * Return the resource paths for the given name.
   *
   * The PolicyAccessManager provides the resolver implementation with
   * a URI . This name may exclude the policy home.
   * The resolver implementation will resolve the paths under the
   * specified URI and return them.
   *
   * @param name Local policy name.
   * @return list of resource paths
   * @throws IOException if path does not exist or is not a directory
   */
  public String[] getResourcePaths(String name) throws IOException {
    // Check the name is not null
    if (name == null) {
      throw new NullPointerException("WSM-06120");
    }

    // Check resolver home has been configured
    if (m_home == null) {
      throw new IOException("WSM-06141");
    }

    // Construct filename and check that it exists and is a directory
    File     file = null;
    // An empty name lists the home itself; the prefix step below then gives entries such as
    // "/p.xml" with a leading separator.
    if ("".equals(name)) {
      file = m_home;
    }
    else {
      // Check if name is absolute or relative
      file = new File(name);
      if (!file.isAbsolute()) {
        file = new File(m_home, name);
      }
    }
    
    if (!file.isDirectory()) {
      PAPMessageLogger.severeInvalidDirectory(file.toString());
      throw new IOException("WSM-06116" + file.toString());
    }

    // Return a list of files under the specified uri
    String[] files = file.list();
    // File.list returns null on an I/O error even after the directory check, so an empty array is
    // returned.
    if (files == null) {
      return new String[0];
    }

    // Append the '<name>/' prefix to each file
    for (int i = 0; i < files.length; i++) {
      // Entries are prefixed with the name as given, not with the resolved path, so a relative
      // name stays relative.
      files[i] = name + File.separator + files[i];
    }

    return files;
  }

  /**
   * Returns a string representation of the resolver.
   *
   * @return a string representation of the resolver.
   */
  @Override
  public String toString() {
    return getClass().getName() + ": " + m_home;
  }
  

  /**
   * Do nothing;
   */
  public void removeAttachmentEntries(List<IPolicySubject> policySubject)
          throws PolicyAccessException {
    return;
  }

  /**
   * Get the store timestamp.
   *
   * @return Current time.
   */
  public Date getStoreTimestamp() {
    // No stored timestamp exists for files, so each call returns the current time.
    return new Date();
  }
  
  //////////////////////////////////////////////////////////////////////////////////////
  // Helper Methods
  //////////////////////////////////////////////////////////////////////////////////////

  /**
   * Return the Config associated with the reference.   
   * @param reference Local Config reference
   * @return IConfig the config that will be attached to assertion
   * @throws PolicyAccessException, IOException
   */
     private IConfig getConfig(IConfigReference reference) 
       throws IOException, PolicyAccessException {         
    LOGGER.entering(CLASSNAME, "getConfig");

    String uri = reference.getConfigURI();
    IPolicyReader policyReader = null;
    IConfig config = null;
    InputStream in = null;

    try {
      // Parse the policy from the obtained stream
      policyReader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
      in = getStream(uri);
      config = policyReader.parseConfig(in);
    } catch (PolicyParseFailedException ppfe) {
        // Parse failures become IOException so getPolicy wraps them as a PolicyAccessException.
        throw new IOException(ppfe.getMessage());
    } finally {
      if (null != in) {
        try {
          in.close();
        } catch (IOException ioe) {
          // Log a warning
          PAPMessageLogger.warningErrorClosingStream(uri, ioe);
        }
      }
    }

    LOGGER.exiting(CLASSNAME, "getConfig");
    return config;
  }


  /**
   * Resolve parameterized strings in property values. Parameters
   * are recognized if they follow the {@code ${&lt;name&gt;}} 
   * convention.
   * @param input    String to prase for parameters
   * @param prop     Properties to resolve param names against
   * @return String  String input where parameters have been resolved
   *                 against the properties.
   */
  public static String resolvePropertyTokens(String input, Properties prop) {
    // Return input if it is null or shorter than all possible tokens
    if ((input == null) || (input.length() <= ("${}".length()))) {
      // An input of three characters or fewer cannot hold "${" + a key + "}", so it is returned
      // unchanged.
      return input;
    }

    // Loop until all possible parameters are resolved
    final String  pstart = "${";
    final String  pstop  = "}";
    int           start  = 0;
    int           offset = 0;

    while ((start = input.indexOf(pstart, offset)) >= 0) {
      // Check a stop sequence follows later in the string. If found,
      // substitute the system property
      //
      int stop = input.indexOf(pstop, start + 1);
      // stop is always greater than start here, so an empty key "${}" is looked up too and
      // normally left in place.
      if (stop >= start + 1) {
        // Found a possible parameter; check if it has a valid value
        final String key = input.substring(start + pstart.length(), stop);
        // A value that contains "${...}" is expanded again, because the search restarts at the
        // same offset. A value that refers back to its own key loops forever.
        final String value  = prop.getProperty(key);
        if (value != null) {
          // Search again from the same offset, so tokens within the value are resolved too
          input = input.substring(0, start) + value + 
                  input.substring(stop + pstop.length());
        } else {
          // Not a valid parameter reference; leave it but continue searching 
          // after the closing bracket
          offset = stop + pstop.length();
        } 
      } else {
        // No closing sequence in input; advance the search offset
        offset = offset + pstart.length();
      }
    }

    // Unknown keys and unclosed "${" remain literally in the result.
    return input;
  }

  
  /**
   * Resolve parameterized strings in property values with system properties.
   * Parameters are recognized if they follow the {@code ${&lt;name&gt;}} 
   * convention.
   * For example if system property "tmpdir" is "/tmp", then 
   * "${tmpdir}/foo.txt" will change to "/tmp/foo.txt"
   * @param input    String to prase for parameters
   * @return String  String input where parameters have been resolved
   *                 against the system properties.
   */
  public static String resolveSystemPropertyTokens(String input) {
    // Only system properties are used, e.g. "${user.home}/p.xml" becomes the home directory
    // followed by "/p.xml".
    return resolvePropertyTokens(input, System.getProperties());
  }
} // End of class
