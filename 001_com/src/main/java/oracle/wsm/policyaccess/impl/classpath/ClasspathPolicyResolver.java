package oracle.wsm.policyaccess.impl.classpath;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.util.Loader;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.file.FilePolicyResolver;
import oracle.wsm.policyaccess.logging.PAPMessageLogger;
import oracle.wsm.policymanager.PolicyManagerUtil;

/**
 * <code>ClasspathPolicyResolver</code> resolves policies by loading them from the classpath.
 *
 * The <code>ClasspathPolicyResolver</code> resolves policy files from classpath
 *
 */
public class ClasspathPolicyResolver extends FilePolicyResolver {

  /**
   * Colon-separated classpath roots that are used to resolve the policies
   */
  String rootsPath = null;
  /**
   * Holds each root from rootsPath with outer slashes removed, in the order given, so getStream
   * tries them in that order and the first root that opens wins.
   */
  List<String> roots = new ArrayList<String>();

  private static final String PATH_SEPARATOR = "/";    

  /**
   * Initializes a new ClasspathResolver
   * @param properties properties
   * @see IPolicyResolver#init(Map)
   */
  
  @Override
  public void init(Map<String, String> properties) {
    // Get policy home   
    rootsPath = PolicyManagerUtil.getClasspathRoots(properties);

     // Split the roots on ":" and strip leading and trailing "/" from each root
     String[] roots1 = rootsPath.split(":");
     
     for (String root : roots1)
       {
         roots.add(stripSlashes(root));
       }
         
    }
    
     
  /**
   * Return an InputStream for the given URI.
   * @param uri the uri
   * @return the InputStream
   * @throws PolicyAccessException
   */
  @Override
  protected InputStream getStream(String uri) throws PolicyAccessException {
    // rootsPath is only set by init, so a null here means the resolver was never initialised.
    if (rootsPath == null)
      throw new PolicyAccessException("WSM-06141");
      
    // Stripping the uri as well as the roots keeps the join to exactly one "/", e.g. root "a/b"
    // and uri "/p.xml" give "a/b/p.xml".
    uri = stripSlashes(uri);

    for (String root : roots)
      {
        String fullName = root + PATH_SEPARATOR +uri; 
        URL url = Loader.getResource(fullName);
        if (null != url) {
          try {
            InputStream is = url.openStream();
            return is;
          } catch (IOException ioe) {
            // something wrong with reading the file, continue processing other possible roots
            continue;
          }
        }
      }
      
    // The quotes are added only for the log and the exception text.
    uri = "\"" + uri + "\"";      
    PAPMessageLogger.severeInvalidClasspathPolicy(uri, rootsPath);
    throw new PolicyAccessException("WSM-06119", uri, rootsPath);
  }

  /**
   *
   * @param root of a URL
   * @return a URL without leading and ending /
   */
  private String stripSlashes(String root)  {
      String toReturn = null;
      
      // Null, empty and "/" are returned unchanged, so a "/" root yields names that begin with
      // "//".
      if (root != null && root.length() > 0 && ! root.equals(PATH_SEPARATOR) ){
          //if there are 2 /, replace with 1.
         root = root.replace(PATH_SEPARATOR + PATH_SEPARATOR, PATH_SEPARATOR);
      }else
          // can not return any thing - can not have empty or / roots.  
          return root;
      
      // After "//" is collapsed a one-character string cannot be trimmed further, so it is
      // returned as it is.
      if (root.length() <= 1){
          return root;
      }        
      
      int start = 0;
      int end = root.length();     
      if (root.charAt(0) == PATH_SEPARATOR.charAt(0)){
          start = 1;
      }
          
      if (root.charAt(end-1) == PATH_SEPARATOR.charAt(0)){
          end = end-1;
      }
      
      // Only one slash is removed from each end, e.g. "/a/b/" becomes "a/b"; a string that needs
      // no trimming is returned unchanged.
      if (start > 0 || (end < root.length()) ){
          toReturn = root.substring(start, end);
      }else{  
          return root;
      }
  
     
      
      return toReturn;
      
  }
  
  
}
