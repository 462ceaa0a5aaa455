package oracle.wsm.policymanager.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RolesAllowed;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import oracle.wsm.mds.MDSConfig;
import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.Policy;
import oracle.wsm.policy.model.impl.XorCompositeAssertion;
import oracle.wsm.policy.wsdl.util.WSDLPolicyUtil;
import oracle.wsm.policyimport.compatibility.CompatibilityCheckException;
import oracle.wsm.policyimport.compatibility.IPolicyCompatibilityResult;
import oracle.wsm.policyimport.compatibility.IPolicyCompatibilityResultInternal;
import oracle.wsm.policyimport.compatibility.PolicyCompatibilityChecker;
import oracle.wsm.policyimport.compatibility.PolicyCompatibilityResult;
import oracle.wsm.policymanager.IPolicyService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.internal.IStringPolicyService;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.policymanager.util.PolicyMgrUtil;

/**
 * PolicyService provides methods to retrieve compatible client side policies
 * for given WSDL.
 */
@RolesAllowed({"policy.User" })
public class PolicyService  implements IPolicyService, IStringPolicyService {
  
  // Both the log source name and the logger are taken from QueryService, so this class's trace
  // lines appear under that name.
  private static final String CLASSNAME = QueryService.class.getName();

  private static final Logger LOGGER = Logger.getLogger(QueryService.class.getName());
  
  private MDSConfig         m_mdsConfig     = null;

  private QueryService      m_queryService  = null; 
  
  protected String getCreator() { return null; }
  
  /**
   * Default constructor. Uses the default MDS configuration.
   */
  public PolicyService() {
    initPolicyQuery();
  }
  
  /**
   * Construct a Policy service object with the given mdsconfig, which
   * contains the list of Policy MetadataStores and other attributes. 
   *
   * @param config - mdsconfig for MDS Store
   */
  public PolicyService(MDSConfig config) {
    m_mdsConfig = config;
    initPolicyQuery();
  }
  
  // A null MDS configuration, including from the default constructor, selects the QueryService
  // default configuration.
  private void initPolicyQuery() {
    if (m_mdsConfig == null) {
      setPolicyQuery(new QueryService() );
    } else {
      setPolicyQuery(new QueryService(m_mdsConfig));
    }
  }

  private QueryService getPolicyQuery() {
    return m_queryService;
  }

  private void setPolicyQuery(QueryService query) {
    m_queryService = query;    
  }
    
  /**
   * Checks whether the referenced policies are compatible with the given
   * subject (wsdl service, port and optionally operation) of the WSDL.
   * 
   * @param wsdlDefinition        - WSDL definition where the policy will be applied or enforced
   * @param polSubject            - the subject (wsdl:service:port or wsd:service:port:operation) for where the policy to be enforced
   * @param polRefs               - List of policy references which identify actual and detailed description of the policy
   * @return IPolicyCompatibilityResult  - the result of the compatibility check 
   * @throws PolicyManagerException
   */
  public IPolicyCompatibilityResult checkCompatibility(String wsdlDefinition,
      IPolicySubject polSubject, List<IPolicyReference> polRefs)
      throws PolicyManagerException {
    
    LOGGER.entering(CLASSNAME, "checkCompatibility");
    
    Definition def = null;
    try {
      // Read in the WSDL definition
      def = 
        WSDLPolicyUtil.getWSDL(wsdlDefinition);
    } catch (WSDLException ex) {
      // The WSDL cannot be read.
      PMMessageLogger.apiSevereErrorReadingWSDL(ex);
      // An unreadable WSDL is reported as WSM-02128, the same code the client-policy lookup uses.
      throw new PolicyManagerException("WSM-02128", ex);        
    }
    
    // Create the PolicyCompatibilityChecker to check compatibility
    PolicyCompatibilityChecker checker = 
      new PolicyCompatibilityChecker();
    
    // Create a List and add all the actual Policies from the refs
    List<IPolicy> policies= 
      getPolicyQuery().getPoliciesByPolicyReferenceList(polRefs);
    
 // Make the call
    try {
      // Create the result object
      IPolicyCompatibilityResultInternal result = 
        new PolicyCompatibilityResult();
      
      // The checker fills the supplied result object in place; a null namespace filter is passed
      // for every check.
      checker.checkCompatibility(
          def,        // Service to deploy to
          polSubject, // Subject to deploy to
          policies,   // List of policies
          null,       // Namespace filters
          result);    // Result objects
      
      LOGGER.finest("checkCompatibility returned:" + result.isCompatible());
      LOGGER.exiting(CLASSNAME, "checkCompatibility"); 
      return result;
      
    } catch (CompatibilityCheckException cce) {
      // The policies list is logged with the failure so the failing set can be identified.
      PMMessageLogger.apiSeverePoliciesCompatibilityCheckFailed(policies, cce);
      throw new PolicyManagerException("WSM-02125", cce);
    }
    
  }
  
  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.IPolicyService#getCompatibleClientPolicies(java.lang.String, javax.xml.namespace.QName, java.lang.String)
   */
  public Map<String, List<IPolicy>> getCompatibleClientPolicies(
      String wsdlDefinition, QName serviceName, String portName) 
        throws PolicyManagerException {
    
    Map<String, List<IPolicy>> clientCompatiblePolicies = 
      getCompatibleClientPoliciesMap(wsdlDefinition, serviceName, portName, null);
    
    return clientCompatiblePolicies;
  }

  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.IPolicyService#getCompatibleClientPolicies(javax.wsdl.Definition, javax.xml.namespace.QName, java.lang.String)
   */
  public Map<String, List<IPolicy>> getCompatibleClientPolicies(Definition def,
      QName serviceName, String portName) throws PolicyManagerException {
    
    Map<String, List<IPolicy>> clientCompatiblePolicies = 
      getCompatibleClientPoliciesMap(def, serviceName, portName, null);
    
    return clientCompatiblePolicies;
  }
  
  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.IPolicyService#getCompatibleClientPolicies(java.lang.String, javax.xml.namespace.QName, java.lang.String, java.lang.String)
   */
  public List<IPolicy> getCompatibleClientPolicies(
      String wsdlDefinition, QName serviceName, String portName,
      String category)  throws PolicyManagerException {
    
    Map<String, List<IPolicy>> clientCompatiblePolicies = 
      getCompatibleClientPoliciesMap(wsdlDefinition, serviceName, portName, category);
    
    // Returns null when no compatible client policy exists for the category, since empty
    // categories are never put in the map.
    List<IPolicy> policies = 
      clientCompatiblePolicies.get(category);
    
    return policies;
  }

  private Map<String, List<IPolicy>> getCompatibleClientPoliciesMap(
      String wsdlDefinition, QName serviceName, String portName,
      String category) throws PolicyManagerException {
    
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesMap(String, QName, String, String");
    
    Definition def = null;
    try {
      // Read in the WSDL definition
      def = 
        WSDLPolicyUtil.getWSDL(wsdlDefinition);
    } catch (WSDLException ex) {
      // The WSDL cannot be read.
      PMMessageLogger.apiSevereErrorReadingWSDL(ex);
      throw new PolicyManagerException("WSM-02128", ex);        
    }    
    
    LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesMap(String, QName, String, String");
    // The exit trace is logged before the Definition overload runs, so its trace lines follow this
    // one.
    return  getCompatibleClientPoliciesMap(def, serviceName, portName, category);    
  }
  
  private Map<String, List<IPolicy>> getCompatibleClientPoliciesMap(
      Definition def, QName serviceName, String portName, String category)
      throws PolicyManagerException {
    
    
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesMap(Definition, QName, String, String");
    
    // Find out if Matching QName/Service, Port exists in WSDL
    Service service = def.getService(serviceName);
    // An unknown service name fails with WSM-02132 carrying the requested name.
    if (null == service) {
      //Service  {0} doesn't exist in the WSDL.
    throw new PolicyManagerException("WSM-02132", 
                new Object[]{serviceName}, null);
    }
    // If the port name is not in the service this is null and is passed on unchecked.
    Port wsdlPort = service.getPort(portName);
    
    // Get all Policies attached to WSDL Binding
    List<IPolicy> policiesAttachedToWSDLBinding = 
      WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(def, wsdlPort);
    
    // A binding with no attached policy is an error, not an empty result, so callers never get an
    // empty map for that case.
    if ( (null == policiesAttachedToWSDLBinding) || 
         (0 == policiesAttachedToWSDLBinding.size())) {
      //There are no service policies attached to the service. Nothing to do.
      throw new PolicyManagerException("WSM-02133");
    }
    
    // The exit log is written before the branch method runs, so its own entry and exit lines nest
    // after this exit.
    LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesMap(Definition, QName, String, String");
    // The smartDigest lookup differs for Oracle and non-Oracle WSDLs,
    // so each is handled separately.
    if (WSDLPolicyUtil.isOraWSDL(def)) {
      // Example of Oracle Policy: wsp:Policy/orasp:web-service-security
      return getCompatibleClientPoliciesForOraWSDL(def, service, wsdlPort, 
          policiesAttachedToWSDLBinding);
    } else {
      return getCompatibleClientPoliciesForStandardWSDL(def, service, wsdlPort,
          policiesAttachedToWSDLBinding);
    }
    
  }

  private Map<String, List<IPolicy>> getCompatibleClientPoliciesForOraWSDL(
      Definition def, Service service, Port port, List<IPolicy> policiesAttachedToWSDLBinding)  
        throws PolicyManagerException {
    
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesForOraWSDL");
    
    Map<String, Map<String, IPolicy>> clientPoliciesMap = 
      new HashMap<String, Map<String, IPolicy>>();

    // Find Client Compatible Policies for every service-side policy
    // without normalization, and group them by the category of the
    // service-side policy.
    List<ArrayList<IPolicy>> clientMappingPolicies = 
      new ArrayList<ArrayList<IPolicy>>();
    for (IPolicy pol: policiesAttachedToWSDLBinding) {
      LOGGER.fine("Finding Client Compatible Policies for Service Policy:" + 
          pol.getPolicyId());
      String polCategory = pol.getCategory();
      Map<String, IPolicy> compatiblePols = getCompatibleClientPoliciesForOraWSDL(pol);
      LOGGER.fine("Found " + compatiblePols.size() + " Client Compatible Policies " +
          "For Service Policy:" + pol.getPolicyId());
      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.finest("Client Compatible Policies For Service Policy:" + pol.getPolicyId() +
            ":\n" + compatiblePols.keySet());
      }
      // Service policies with no compatible client policy add nothing, so a category appears in
      // the result only if at least one client policy was found for it.
      if (compatiblePols.size() > 0) {
        ArrayList<IPolicy> compatiblePolsList =  new  ArrayList<IPolicy>();
        compatiblePolsList.addAll(compatiblePols.values());
        // This list is filled but not read again in this method.
        clientMappingPolicies.add(compatiblePolsList);
        Map<String, IPolicy> pols = new HashMap<String, IPolicy>();
        // Client policies are grouped by the category of the service policy they match, not their
        // own; maps keyed by policy name drop duplicates found through several service policies.
        if (clientPoliciesMap.containsKey(polCategory)) {
          pols = clientPoliciesMap.get(polCategory);
        } else {
          pols =  new  HashMap<String, IPolicy>();
          clientPoliciesMap.put(polCategory, pols);
        }
        pols.putAll(compatiblePols);
      }      
    }
    
    // Convert the per-category maps into lists of policies.
    Map<String, List<IPolicy>> clientPolMapByCategory = new HashMap<String, List<IPolicy>>();
    // Each per-category map of name to policy is flattened into a list; list order follows HashMap
    // iteration and is not stable.
    for (Map.Entry<String, Map<String, IPolicy>> entry : clientPoliciesMap.entrySet()) {
      List<IPolicy> pols = new ArrayList<IPolicy>();
      pols.addAll(entry.getValue().values());
      clientPolMapByCategory.put(entry.getKey(), pols);
    }

    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("Client Compatible Policies by Category:\n" + clientPolMapByCategory);
    }
    LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesForOraWSDL");    
    return clientPolMapByCategory;
  }
  
  private Map<String, List<IPolicy>> getCompatibleClientPoliciesForStandardWSDL(
      Definition def, Service service, Port port, List<IPolicy> policiesAttachedToWSDLBinding) 
       throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesForStandardWSDL");

    LOGGER.fine("Total Policies attach to WSDL Binding: " + policiesAttachedToWSDLBinding.size()); 
    
    // Merge all policies attached at the WSDL Binding into a single policy.
    IPolicy  mergedPolicy = policiesAttachedToWSDLBinding.get(0);
    // Policies are merged left to right starting from the first; the caller has already ensured
    // the list is non-empty, so get(0) cannot fail here.
    for (int i=1; i < policiesAttachedToWSDLBinding.size(); i++) {
      mergedPolicy = (IPolicy) mergedPolicy.merge(policiesAttachedToWSDLBinding.get(i));
    }
    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("Merged Service Side Policy at WSDL Binding Level:\n" +
      mergedPolicy);
    }
    
    Map<String, List<IPolicy>> clientPolMapByCategory = 
      new HashMap<String, List<IPolicy>>();
    
    // Every category is queried against the same merged policy, so one binding policy set yields
    // results for all categories at once.
    for (int i=0; i < PolicyConstants.CATEGORIES.length; i++) {
      Map<String, IPolicy> policiesMap = 
        getCompatibleClientPoliciesForStandardWSDL(def, service, port, mergedPolicy, 
            PolicyConstants.CATEGORIES[i]);
      // convert the map of policies to list and put it into the result map
      List<IPolicy> policies = new ArrayList<IPolicy>();
      policies.addAll(policiesMap.values());
      // A category with no compatible client policy is left out of the result rather than mapped
      // to an empty list.
      if (policiesMap.size() > 0) {
        clientPolMapByCategory.put(PolicyConstants.CATEGORIES[i], policies);
      }
    }
    
    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("Client Compatible Policies by Category:\n" + clientPolMapByCategory);
    }
    LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesForStandardWSDL");    
    
    return clientPolMapByCategory;    
  }
  
  private Map<String, IPolicy> getCompatibleClientPoliciesForStandardWSDL(
      Definition def, Service service, Port port, IPolicy mergedPolicy, String category)
        throws PolicyManagerException {
    
    Map<String, IPolicy> compatibleClientSidePolicies = new HashMap<String, IPolicy>();
    
    List<String> namespaces = null;
    namespaces = new ArrayList<String>();
    
    // Only these namespaces feed the digest, so each category's digest covers just its own
    // assertions; a category not listed here leaves the list empty.
    if (PolicyConstants.CATEGORIES_ENUM.security.toString().equals(category)) {
      namespaces.add("http://schemas.xmlsoap.org/ws/2005/07/securitypolicy");
    } else if (PolicyConstants.CATEGORIES_ENUM.wsrm.toString().equals(category)) {
      namespaces.add("http://schemas.xmlsoap.org/ws/2005/02/rm/policy");
      namespaces.add("http://docs.oasis-open.org/ws-rx/wsrmp/200702");
    } else if (PolicyConstants.CATEGORIES_ENUM.mtom.toString().equals(category)) {
      namespaces.add("http://schemas.xmlsoap.org/ws/2004/09/policy/optimizedmimeserialization");
    } else if (PolicyConstants.CATEGORIES_ENUM.addressing.toString().equals(category)) {
      namespaces.add("http://www.w3.org/2006/05/addressing/wsdl");
    }
    
    // Normalization happens per category call, so a merged policy is normalized once for every
    // entry in CATEGORIES.
    IPolicy normalizedMergedPolicy = (IPolicy) 
      mergedPolicy.normalize();
    // This normalized policy may have OR/XOR, for client compatible policy, 
    // if we have top level OR/XOR, each of them can be compatible policy 
    // (Same as Client Mapping Policy)
    List<IPolicy> branches = new ArrayList<IPolicy>();
    // When the normalized policy has alternatives, the first assertion is taken to be the
    // top-level XOR; each non-null branch becomes its own single-assertion policy and is matched
    // separately, so a client policy matching any one branch is compatible.
    if (normalizedMergedPolicy.hasPolicyAlternatives()) {
      XorCompositeAssertion xorAssertion = 
        (XorCompositeAssertion) normalizedMergedPolicy.getAssertions().get(0);
      List<IAssertion> assertions = xorAssertion.getAssertions();
      for (IAssertion ia: assertions) {
        if (null != ia) {
          IPolicy pol = new Policy();
          pol.addAssertion(ia);
          branches.add(pol);
        }
      }
    } else {
      // Without alternatives the whole normalized policy is a single branch.
      branches.add(normalizedMergedPolicy);
    }
    
    // Results from all branches are keyed by policy name, so a client policy matching several
    // branches appears once, and the later match for a name wins.
    for (IPolicy branch: branches) {
      String digest = 
        branch.getDigest(namespaces, null, true);
      
      // The smart digest is the decimal text of the digest's Java String.hashCode, for example
      // "-1234567"; it must be derived the same way the stored client policies' smart digest
      // attribute was, or no policy will match.
      String smartDigest = String.valueOf(digest.hashCode());
      
      // Look up client-side binding policies.
      String attachTo = "binding.client";
    
    // Match on the standard smart digest attribute.
    QName filter = IPolicy.smartDigestAttrQName;

      List<IPolicy> policies =
          getPolicyQuery().getPoliciesBySmartDigestAndAttachTo(null, filter, 
              smartDigest, attachTo);
      
      for (IPolicy compatiblePol : policies) {
        compatibleClientSidePolicies.put(compatiblePol.getPolicyName(), compatiblePol);
      }
    }
    
    return compatibleClientSidePolicies;
  }
  
  /**
   * pol is Oracle policy. The method find out client compatible policies
   * for service side pol by calculate digest.
   * @param pol
   * @return
   * @throws PolicyManagerException
   */
  private Map<String, IPolicy> getCompatibleClientPoliciesForOraWSDL(IPolicy pol)
      throws PolicyManagerException {

    Map<String, IPolicy> compatibleClientSidePolicies = new HashMap<String, IPolicy>();
    
    // For ORACLE WSDL, search for client policies whose oracle smartDigest
    // matches and whose attachTo is the client counterpart of the service policy.
    String attachTo = pol.getAttachTo();
    // Only the first "binding.server" fragment pattern is rewritten; any other attachTo, including
    // null, is passed through unchanged to the query, so "binding.server" becomes "binding.client"
    // and the lookup finds the client counterpart.
    if ( (attachTo != null) && (attachTo.contains("binding.server")) ) {
      attachTo = attachTo.replace("binding.server", "binding.client");
    }
    String digest = pol.getDigest();
    // Same derivation as the standard WSDL path, but looked up against the Oracle smart digest
    // attribute instead of the standard one, so the two kinds of digest never match each other.
    String smartDigest = String.valueOf(digest.hashCode());
    List<IPolicy> policies =
      getPolicyQuery().getPoliciesBySmartDigestAndAttachTo(null, 
          IPolicy.oracleSmartDigestAttrQName, 
          smartDigest, attachTo);
    
    for (IPolicy compatiblePol : policies) {
      compatibleClientSidePolicies.put(compatiblePol.getPolicyName(), compatiblePol);
    }
    
    return compatibleClientSidePolicies;    
  }
  
  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.internal.IStringPolicyService#checkCompatibilityString(java.lang.String, java.lang.String, java.util.List)
   */
  public IPolicyCompatibilityResult checkCompatibilityString(
      String wsdlDefinition, 
      String polSubjectStr, 
      List<String> polRefStrs) throws PolicyManagerException {
    
    // References are converted before the subject, so a bad reference string fails first.
    List<IPolicyReference> polRefs = PolicyMgrUtil.convertStrsToPolRefs(polRefStrs);
    IPolicySubject polSubject = PolicyMgrUtil.convertStrToPolicySubject(polSubjectStr);
    return checkCompatibility(wsdlDefinition, polSubject, polRefs);
  }

  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.internal.IStringPolicyService#getCompatibleClientPoliciesAsString(java.lang.String, javax.xml.namespace.QName, java.lang.String)
   */
  public Map<String, List<String>> getCompatibleClientPoliciesAsString(String wsdlDefinition, QName serviceName, String portName)
      throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesAsString(String, QName, String");
    try {
      Map<String, List<IPolicy>> clientCompatiblePolicies = 
          getCompatibleClientPolicies(wsdlDefinition, serviceName, portName);
      Map<String, List<String>> clientCompatiblePoliciesStr = null;
      // This null check never fires through the shown paths, which either return a map or throw.
      if (null != clientCompatiblePolicies) {
        clientCompatiblePoliciesStr = new HashMap<String, List<String>>();
        for (Map.Entry<String, List<IPolicy>> entry : clientCompatiblePolicies.entrySet()) {
          List<String> polsStr = PolicyMgrUtil.convertPoliciesToStrs(entry.getValue());
          clientCompatiblePoliciesStr.put(entry.getKey(), polsStr);
        }
      }
      return clientCompatiblePoliciesStr;
    } catch (RuntimeException re) {
      //Caught: {0}
      PMMessageLogger.warningException(re);
      throw re; 
    } finally {
      LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesAsString(String, QName, String");      
    }
 }

  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.internal.IStringPolicyService#getCompatibleClientPoliciesAsString(javax.wsdl.Definition, javax.xml.namespace.QName, java.lang.String)
   */
  public Map<String, List<String>> getCompatibleClientPoliciesAsString(Definition def, QName serviceName, String portName)
      throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesAsString(Definition,QName, String");    
    try {
      Map<String, List<IPolicy>> clientCompatiblePolicies = 
          getCompatibleClientPolicies(def, serviceName, portName);
      Map<String, List<String>> clientCompatiblePoliciesStr = null;
      if (null != clientCompatiblePolicies) {
        clientCompatiblePoliciesStr = new HashMap<String, List<String>>();
        for (Map.Entry<String, List<IPolicy>> entry : clientCompatiblePolicies.entrySet()) {
          List<String> polsStr = PolicyMgrUtil.convertPoliciesToStrs(entry.getValue());
          clientCompatiblePoliciesStr.put(entry.getKey(), polsStr);
        }
      }
      return clientCompatiblePoliciesStr;
    } catch (RuntimeException re) {
      //Caught: {0}
      PMMessageLogger.warningException(re);
      throw re;       
    } finally {
      LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesAsString(Definition,QName, String");
    }
  }

  /* (non-Javadoc)
   * @see oracle.wsm.policymanager.internal.IStringPolicyService#getCompatibleClientPoliciesAsString(java.lang.String, javax.xml.namespace.QName, java.lang.String, java.lang.String)
   */
  public List<String> getCompatibleClientPoliciesAsString(String wsdlDefinition, QName serviceName, String portName, String category)
      throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getCompatibleClientPoliciesAsString");
    try {
      Map<String, List<IPolicy>> clientCompatiblePolicies = 
          getCompatibleClientPoliciesMap(wsdlDefinition, serviceName, portName, category);
        // A null list here when the category has no match is passed straight to the conversion.
        List<IPolicy> policies = 
            clientCompatiblePolicies.get(category);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(policies);
      return polStrs;    
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;       
    } finally {
      LOGGER.exiting(CLASSNAME, "getCompatibleClientPoliciesAsString");
    }
  }


}
