/*
 * Answers read-only queries against an MDS metadata store for WS-Policy documents, assertion
 * templates and policy attachments, kept under the /policies, /assertiontemplates and
 * /policyAttachments roots. Single lookups turn a name into a fully qualified document path, fetch
 * it and parse the artifact. Searches build MDS Condition trees from a path, attributes and
 * attachTo combinations, run them through a private helper for each document kind, and parse every
 * hit. The one MDSAccessor built in the constructor is the only shared state and serves every
 * call. Attachment lookups give null or empty results when the store reports no transaction
 * support, and the ...AsString methods serialize the object results through PolicyMgrUtil.
 */
package oracle.wsm.policymanager.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import oracle.mds.query.Condition;
import oracle.wsm.mds.MDSAccessException;
import oracle.wsm.mds.MDSAccessor;
import oracle.wsm.mds.MDSArtifact;
import oracle.wsm.mds.MDSConfig;
import oracle.wsm.mds.MDSQueryUtil;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IConfigReference;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.ISimpleOracleAssertion;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.validation.IValidationContext;
import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policy.validation.impl.ValidationContext;
import oracle.wsm.policy.validation.util.PolicySubjectValidatorUtil;
import oracle.wsm.policymanager.IQueryService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerUtil;
import oracle.wsm.policymanager.SearchCriteria;
import oracle.wsm.policymanager.internal.IStringQueryService;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.policymanager.util.PolicyMgrUtil;

/**
 * Implements both the object query interface and the string query interface. Each string method
 * calls an object method of this class and converts the arguments and results, so the error codes
 * are the ones the object methods raise.
 */
public class QueryService implements IQueryService, IStringQueryService {
  /**
   * Used as the source class in every entering and exiting trace record, so the trace shows the
   * implementation class rather than the interfaces.
   */
  private static final String CLASSNAME = QueryService.class.getName();
  private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

  /**
   * Set once by initMDSAccessor during construction and afterwards only read through
   * getMdsAccessor. Every document fetch, search, version lookup and store-level query in this
   * class goes through this one instance.
   */
  private MDSAccessor m_mdsAccessor = null;
  /**
   * Stays null when the default constructor is used. That null is handed to MDSAccessor as is, and
   * seed() uses it to choose the no-argument UpdateService.
   */
  private MDSConfig mdsConfig = null;

  /**
   * Default Constructor
   */
  public QueryService() {
    // The accessor is created before seed() runs. An accessor failure escapes as an unchecked
    // RuntimeException, so no instance is returned without a working accessor.
    initMDSAccessor();

    seed();
  }

  /**
   * Constructs a QueryService instance with the specified MDS configuration.
   * 
   * @param config the MDS configuration
   */
  public QueryService(MDSConfig config) {
    // Must be assigned before initMDSAccessor and seed are called, because both of them read
    // mdsConfig.
    this.mdsConfig = config;
    initMDSAccessor();

    seed();
  }

  /**
   * Initializes the MDSAccessor.
   */
  private void initMDSAccessor() {

    try {
      setMdsAccessor(new MDSAccessor(true, mdsConfig));
    } catch (MDSAccessException e) {
      // MDSAccessException is checked and neither constructor declares it, so it is wrapped in a
      // RuntimeException that keeps the original as its cause.
      throw new RuntimeException(e);
    }

  }


  @Override
  public IPolicy getPolicy(String policyName, boolean getConfig) throws PolicyManagerException {
    // Delegates to the one-argument form, so the result is the same whatever value getConfig has.
    return getPolicy(policyName);
  }

  /**
   * Returns the policy with the given name. Configuration referenced in the
   * policy will not be fetched if the policy is fetched using this API.
   */
  @Override
  public IPolicy getPolicy(String policyName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicy");

    IPolicy pol = null;
    // Null, blank and '%'-containing names are rejected here with WSM-02102, before any path is
    // built. A wildcard therefore never reaches a direct document fetch.
    if (!isNameValid(policyName)) {
      throw new PolicyManagerException("WSM-02102");
    }

    try {

      // The caller's name is normalized first and then qualified under /policies with
      // PolicyManagerUtil.getFQName to form the MDS document path that getDocument reads.
      String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(policyName), "/policies");

      MDSArtifact mdsArtifact = getMdsAccessor().getDocument(qualifiedName);
      pol = PolicyManagerUtil.getPolFromArtifact(mdsArtifact);

    } catch (MDSAccessException e) {
      PMMessageLogger.apiSevereGetPolicyfailed(policyName, e);
      // Store failures are reported as WSM-02106 with the policy name as argument.
      // getPoliciesByPolicyReferenceMap checks for exactly this code to skip references it cannot
      // resolve, so changing the code changes that method's behaviour.
      throw new PolicyManagerException("WSM-02106", new Object[] { policyName }, e);
    } catch (RuntimeException e) {
      // Runtime failures are logged as warnings and rethrown unchanged rather than wrapped. Most
      // public methods below follow this same pattern.
      PMMessageLogger.apiWarningRuntimeException(new Object[] { policyName }, e);
      throw e;
    }

    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.finest("PolicyQuery.getPolicy(): policyName= " + policyName + ", pol = " + pol);
    }

    LOGGER.exiting(CLASSNAME, "getPolicy");

    return pol;

  }

  @Override
  public IPolicy getPolicyByID(String path, String policyID) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyByID()");

    // The normalized path and the normalized ID are joined into one name and fetched with
    // getPolicy. The call therefore gets getPolicy's name check (WSM-02102) and its fetch failure
    // (WSM-02106).
    String polName = MDSQueryUtil.normalizePathString(path) + MDSQueryUtil.normalizePathString(policyID);

    IPolicy policy = getPolicy(polName);

    LOGGER.exiting(CLASSNAME, "getPolicyByID()");

    return policy;
  }

  @Override
  public List<IPolicy> getPoliciesByID(String path, String policyID) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyByName()");

    // When buildNameCondition gives no condition for these inputs, the method answers with an
    // empty list and never touches the store.
    Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, policyID);

    if (null == baseCond) {
      return new LinkedList<IPolicy>();
    }

    Condition attrCond = null;
    // The search also requires the Id attribute to equal policyID only when no path is given and
    // the ID is non-blank. When a path is given, the name condition alone selects the documents.
    if (null == path && null != policyID && policyID.trim().length() > 0) {

      attrCond = MDSQueryUtil.buildAttrCondition("Id", policyID);

    }

    if (null != attrCond) {
      baseCond = baseCond.and(attrCond);
    }

    List<IPolicy> policies = null;
    try {
      // Parses full policies (slim false) and goes through the two-argument helper, which adds the
      // Policy document type condition.
      policies = getPoliciesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { policyID }, e);
      throw e;
    }

    LOGGER.exiting(CLASSNAME, "getPolicyByName()");

    return policies;

  }

  /**
   * Replaces each assertion's config references with the IConfig objects they point to, fetched
   * and parsed by getConfig. Every assertion must be an ISimpleOracleAssertion, or the cast throws
   * ClassCastException. getPolicyVersionHistory is the only caller.
   */
  private void addConfigToPolicy(IPolicy pol) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "addConfigToPolicy");

    List<IAssertion> assertions = pol.getAssertions();

    ISimpleOracleAssertion simpleAssertion = null;
    IAssertionBindings assertBindings = null;
    for (IAssertion assertion : assertions) {

      simpleAssertion = (ISimpleOracleAssertion) assertion;

      assertBindings = simpleAssertion.getBindings();

      // Assertions without bindings are left as they are and are only noted in the FINE log.
      if (null != assertBindings) {

        List<IConfigReference> configReferences = assertBindings.getConfigReferences();

        for (IConfigReference configReference : configReferences) {

          // A reference whose config cannot be fetched or parsed throws out of this loop. The
          // configs already added then stay next to the original references, because the
          // references are not yet removed.
          IConfig config = getConfig(configReference);
          assertBindings.addConfig(config);

        }

        // References are cleared only after all of them were resolved, so on success the bindings
        // hold parsed configs and no references.
        assertBindings.removeAllConfigReferences();

      } else {
        if (LOGGER.isLoggable(Level.FINE))
          LOGGER.fine("empty.bindings");
      }
    }

    LOGGER.exiting(CLASSNAME, "addConfigToPolicy");

  }

  /**
   * Fetches and parses the config document that one reference points to. A null or blank config
   * URI throws WSM-02111. Otherwise the URI is normalized and read from the path "/config"
   * followed by the normalized value.
   */
  private IConfig getConfig(IConfigReference reference) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getConfig");

    IConfig config = null;

    String configName = reference.getConfigURI();
    if (null != configName && configName.trim().length() > 0) {

      configName = MDSQueryUtil.normalizePathString(configName);

      String qualifiedName = "/config" + configName;

      MDSArtifact configArtifact = null;
      try {
        configArtifact = getMdsAccessor().getDocument(qualifiedName);
      } catch (MDSAccessException e) {
        PMMessageLogger.apiSevereGetPolicyConfigurationFailed(configName, e);
        // Fetch failures become WSM-02013, naming the normalized config URI rather than the full
        // /config path.
        throw new PolicyManagerException("WSM-02013", new Object[] { configName }, e);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { qualifiedName }, e);
        throw e;
      }

      // Parses the document's root element with the reader the factory returns for 1. A
      // PolicyParseFailedException is wrapped directly in a PolicyManagerException.
      IPolicyReader parser = PolicySerializerDeSerializerFactory.getPolicyReader(1);

      try {
        config = parser.parseConfig(configArtifact.getDocument().getDocumentElement());
      } catch (PolicyParseFailedException e) {
        throw new PolicyManagerException(e);
      }

    } else {
      throw new PolicyManagerException("WSM-02111");
    }

    LOGGER.exiting(CLASSNAME, "getConfig");

    return config;
  }


  /**
   * Fetches the policy objects referenced by the policy references.
   * 
   * @param polrefList - The policyReference List
   * @return List of policy objects
   */
  public List<IPolicy> getPoliciesByPolicyReferenceList(List<IPolicyReference> polrefList) throws PolicyManagerException {
    // Resolves the references in list order through getPolicy. A reference with a null, blank or
    // wildcard URI (WSM-02102), or one whose policy cannot be fetched (WSM-02106), aborts the
    // whole call. getPoliciesByPolicyReferenceMap skips such references instead.
    LOGGER.entering(CLASSNAME, "getPoliciesByPolicyReferenceList");

    List<IPolicy> polList = new LinkedList<IPolicy>();

    if (null != polrefList && polrefList.size() > 0) {
      IPolicy pol = null;
      for (IPolicyReference polRef : polrefList) {
        pol = getPolicy(polRef.getPolicyURI());
        if (null != pol)
          polList.add(pol);
      }
    } else {
      // Null or empty input returns the new empty list at once, without the exit trace.
      return polList;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesByPolicyReferenceList");

    return polList;
  }

  /**
   * Fetches the policy objects with the given policy references.
   * 
   * @param polRefs - The policyReference List
   * @param includeConfigs - not used
   * @return List of policy objects
   */
  public List<IPolicy> getPoliciesByPolicyReferences(List<IPolicyReference> polRefs, boolean includeConfigs) throws PolicyManagerException {
    return getPoliciesByPolicyReferenceList(polRefs);
  }

  @Override
  public Map<IPolicyReference, IPolicy> getPoliciesByPolicyReferenceMap(List<IPolicyReference> polrefList) throws PolicyManagerException {
    // Builds a map keyed by the IPolicyReference objects themselves, so later lookups need the
    // same or equal references. Null references, references with invalid names and references
    // whose fetch fails with WSM-02106 are left out. Example: for [A valid, null, B containing
    // '%'] only A appears in the map. Any other PolicyManagerException stops the loop and
    // propagates.
    LOGGER.entering(CLASSNAME, "getPoliciesByPolicyReferenceMap");

    Map<IPolicyReference, IPolicy> polMap = new HashMap<IPolicyReference, IPolicy>();

    if (null != polrefList && polrefList.size() > 0) {
      IPolicy pol = null;
      for (IPolicyReference polRef : polrefList) {
        try {
          if (null != polRef && isNameValid(polRef.getPolicyURI())) {
            pol = getPolicy(polRef.getPolicyURI());
            if (null != pol)
              polMap.put(polRef, pol);
          }
        } catch (PolicyManagerException pme) {
          // Only the fetch-failure code is tolerated. polRef is non-null here, because getPolicy
          // is reached only after the null check above.
          if ("WSM-02106".equals(pme.getErrorCode())) {
            if (LOGGER.isLoggable(Level.FINEST))
              LOGGER.finest("Invalid policy ref=" + polRef.getPolicyURI());
          } else
            throw pme;
        }
      }
    } else {
      if (LOGGER.isLoggable(Level.FINEST))
        LOGGER.finest("polrefList is null or empty");
      return polMap;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesByPolicyReferenceList");

    return polMap;
  }


  @Override
  public List<IPolicy> getPolicies(String path) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicies");


    // Lists every policy under the path by searching with a null ID. getPoliciesByID then skips
    // the Id attribute condition and relies on the name condition alone.
    return getPoliciesByID(path, null);

  }

  @Override
  public List<IPolicy> getPoliciesByCategory(String path, String category) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByCategory");

    // A null or blank category short-circuits to an empty list with no store search.
    if (null == category || category.trim().length() <= 0) {
      return new LinkedList<IPolicy>();
    }

    Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);
    // Matches documents whose category attribute equals the given value. If either condition
    // cannot be built, the result is an empty list.
    Condition attrCond = MDSQueryUtil.buildAttrCondition("category", category);

    if (null == baseCond || null == attrCond) {
      return new LinkedList<IPolicy>();
    }

    baseCond = baseCond.and(attrCond);
    List<IPolicy> policies = null;
    try {
      policies = getPoliciesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    }
    LOGGER.exiting(CLASSNAME, "getPoliciesByCategory");

    return policies;
  }

  @Override
  public List<IPolicy> getPoliciesByAttachTo(String path, List<String> attachToList) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByAttachTo");
    // A null or empty attachTo list returns an empty ArrayList without consulting PolicyUtil or
    // the store.
    if (null != attachToList && attachToList.size() > 0) {
      Set<String> intersectedAttachToCombinations = null;
      try {
        // The attachTo value set is computed through PolicyUtil.getIntersectionOfAttachTos. A
        // model error there is reported as WSM-02105.
        intersectedAttachToCombinations = PolicyUtil.getIntersectionOfAttachTos(attachToList);
      } catch (PolicyModelException pme) {
        PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachToList, pme);
        throw new PolicyManagerException("WSM-02105", pme);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { attachToList }, e);
        throw e;
      }

      Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);
      // An empty value set makes buildListCondition return null. The method then returns an empty
      // list instead of searching on the path alone.
      Condition attrCond = buildListCondition("attachTo", intersectedAttachToCombinations);

      if (null == baseCond || null == attrCond) {
        return new LinkedList<IPolicy>();
      }

      baseCond = baseCond.and(attrCond);

      List<IPolicy> policies = null;
      try {
        policies = getPoliciesForCondition(baseCond, false);
      } catch (PolicyManagerException pme) {
        PMMessageLogger.apiSevereGetPoliciesFailed(pme);
        throw pme;
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { attachToList }, e);
        throw e;
      }

      LOGGER.exiting(CLASSNAME, "getPoliciesByAttachTo");
      return policies;
    } else {
      return new ArrayList<IPolicy>();
    }

  }

  @Override
  public List<IPolicy> getPoliciesByCategoryAndAttachTo(String path, String category,
      List<String> attachToList) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByCategoryAndAttachTo");

    // The category is checked for length only, so a category made of spaces still reaches the
    // search. attachToList must be non-null but may be empty.
    if (null == category || category.length() <= 0 || null == attachToList) {
      return new ArrayList<IPolicy>();
    }
    Set<String> intersectedAttachToCombinations = null;
    try {
      intersectedAttachToCombinations = PolicyUtil.getIntersectionOfAttachTos(attachToList);
    } catch (PolicyModelException pme) {
      PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachToList, pme);
      throw new PolicyManagerException("WSM-02105", pme);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { category, attachToList }, e);
      throw e;
    }

    // The category condition is always combined. The attachTo condition is added only when
    // buildListCondition returns one, so an empty value set narrows the search by path and
    // category alone, whereas getPoliciesByAttachTo returns an empty list in that case.
    Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);
    Condition attrCond = MDSQueryUtil.buildAttrCondition("category", category);
    baseCond = baseCond.and(attrCond);

    Condition attachtoBaseCond = buildListCondition("attachTo", intersectedAttachToCombinations);
    if (null != attachtoBaseCond) {
      baseCond = baseCond.and(attachtoBaseCond);
    }

    List<IPolicy> policies = null;
    try {
      policies = getPoliciesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { category, attachToList }, e);
      throw e;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesByCategoryAndAttachTo");

    return policies;

  }


  /**
   * Returns the policies that match both the supplied <b>smartDigestValue</b> and the <b>attachTo</b>.
   * An empty list is returned if either of them is null or empty.
   * 
   * @param path the path where this policy should reside
   * @param attrQName the QName of the D-element (Discriminator element) to match
   * @param smartDigestValue the smartDigest value to match
   * @param attachTo the attachTo value to restrict policies to a specific domain
   * @return the list of matching policies
   * @throws PolicyManagerException
   */
  @Override
  public List<IPolicy> getPoliciesBySmartDigestAndAttachTo(String path, QName attrQName, String smartDigestValue, String attachTo) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesBySmartDigestAndAttachTo");

    // The digest value and attachTo must both be non-empty, checked by length only; otherwise an
    // empty ArrayList is returned.
    if (null == smartDigestValue || smartDigestValue.length() <= 0 || null == attachTo || attachTo.length() <= 0) {
      return new ArrayList<IPolicy>();
    }
    Set<String> attachToCombinations = null;
    try {
      // Expands the single attachTo value into its combination set. Unlike the list-based methods,
      // no intersection is taken here.
      attachToCombinations = PolicyUtil.getAttachToCombinations(attachTo);
    } catch (PolicyModelException pme) {
      PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachToCombinations, pme);
      throw new PolicyManagerException("WSM-02105", pme);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { smartDigestValue, attachToCombinations }, e);
      throw e;
    }

    Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);
    // The digest is matched against the attribute named by attrQName rather than against a fixed
    // attribute name.
    Condition attrCond = MDSQueryUtil.buildAttrCondition(attrQName, smartDigestValue);
    baseCond = baseCond.and(attrCond);

    Condition attachtoBaseCond = buildListCondition("attachTo", attachToCombinations);
    if (null != attachtoBaseCond) {
      baseCond = baseCond.and(attachtoBaseCond);
    }

    List<IPolicy> policies = null;
    try {
      policies = getPoliciesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { smartDigestValue, attachToCombinations }, e);
      throw e;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesByCategoryAndAttachTo");

    return policies;

  }

  /**
   * Turns a collection of attribute values into one OR condition. Each value containing '%' gets
   * its own attribute condition, and the other non-blank values are gathered into a single
   * multi-value condition that is ORed in last. Example: {"a%", "b", " ", "c"} gives cond("a%") OR
   * cond(["b","c"]). An empty collection, or one holding only null or blank values, returns null.
   * attrList must be non-null.
   */
  private Condition buildListCondition(String attribute, Collection<String> attrList) {
    LOGGER.entering(CLASSNAME, "buildListCondition");

    Condition baseCond = null;
    if (attrList.size() <= 0) {
      return baseCond;
    }
    Condition condition = null;
    List<String> exactMatchList = new ArrayList<String>();
    for (String attrVal : attrList) {
      if (null != attrVal && attrVal.trim().length() > 0) {
        // A value with '%' is a pattern, and patterns each need their own condition; they cannot
        // be folded into the exact-match array.
        if (attrVal.contains("%")) {
          condition = MDSQueryUtil.buildAttrCondition(attribute, attrVal);
          if (null == baseCond) {
            baseCond = condition;
          } else {
            baseCond = baseCond.or(condition);
          }
        } else {
          exactMatchList.add(attrVal);
        }
      }
    }

    if (exactMatchList.size() > 0) {
      // All exact values go into one array, so the store gets one multi-value condition instead of
      // one OR branch per value.
      String[] attrVals = exactMatchList.toArray(new String[0]);
      condition = MDSQueryUtil.buildAttrCondition(attribute, attrVals);
      if (null == baseCond) {
        baseCond = condition;
      } else {
        baseCond = baseCond.or(condition);
      }
    }

    LOGGER.exiting(CLASSNAME, "buildListCondition");

    return baseCond;
  }

  /**
   * The two-argument form always adds the Policy document type condition.
   */
  private List<IPolicy> getPoliciesForCondition(Condition condition, boolean fetchSlimPolicies) throws PolicyManagerException {
    return getPoliciesForCondition(condition, fetchSlimPolicies, true);
  }

  // Allows the policies to be queried without the MO type condition.
  private List<IPolicy> getPoliciesForCondition(Condition condition, boolean fetchSlimPolicies, boolean useMOCondition) throws PolicyManagerException {

    LOGGER.entering(CLASSNAME, "getPoliciesForCondition");

    List<MDSArtifact> artifacts = null;
    try {
      if (useMOCondition) {
        Condition policyElementCond = MDSQueryUtil.createMOTypeCondition("http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy");
        artifacts = getMdsAccessor().searchDocuments(policyElementCond.and(condition));
      } else {
        artifacts = getMdsAccessor().searchDocuments(condition);
      }
    } catch (MDSAccessException e) {
      throw new PolicyManagerException(e);
    }

    List<IPolicy> policyList = new LinkedList<IPolicy>();
    if (null != artifacts && 0 < artifacts.size()) {

      IPolicy pol = null;
      for (MDSArtifact mdsArtifact : artifacts) {
        try {
          // One unparseable document aborts the whole search with a PolicyManagerException, and no
          // partial list is returned.
          pol = PolicyUtil.docToPolicy(mdsArtifact.getDocument(), fetchSlimPolicies);
        } catch (PolicyModelException e) {
          throw new PolicyManagerException(e);
        }
        // docToPolicy receives only the DOM document, so the artifact's version info is copied
        // onto each parsed policy here.
        pol.setVersionInfo(mdsArtifact.getVersionInfo());
        policyList.add(pol);
      }

    } else {
      return policyList;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesForCondition");

    return policyList;
  }

  @Override
  public List<IPolicy> getPoliciesByPolicyStatus(String path, IPolicy.STATUS status) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByPolicyStatus");

    // A null status returns an empty list. Otherwise the status is matched by its toString form
    // against the status attribute.
    if (null == status || status.toString().trim().length() <= 0) {
      return new LinkedList<IPolicy>();
    }

    Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);
    Condition attrCond = MDSQueryUtil.buildAttrCondition("status", status.toString());

    if (null == baseCond || null == attrCond) {
      return new LinkedList<IPolicy>();
    }

    baseCond = baseCond.and(attrCond);

    List<IPolicy> policies = null;
    try {
      policies = getPoliciesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { status }, e);
      throw e;
    }

    LOGGER.exiting(CLASSNAME, "getPoliciesByPolicyStatus");

    return policies;
  }


  /**
   * Maps the four searchable Attributes constants to document attribute names; for example
   * POLICY_CATEGORY gives category and POLICY_ID gives Id. Any other constant, or null, gives
   * null, and buildCombinedCondition then skips that entry.
   */
  private String getAttrName(Attributes attr) {
    if (Attributes.POLICY_ATTACHTO == attr)
      return "attachTo";
    if (Attributes.POLICY_CATEGORY == attr)
      return "category";
    if (Attributes.POLICY_STATUS == attr)
      return "status";
    if (Attributes.POLICY_ID == attr)
      return "Id";
    return null;
  }

  /**
   * Returns the AssertionTemplate for the name.
   */
  @Override
  public IAssertionTemplate getAssertionTemplate(String atName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplates");

    // Null or blank names throw WSM-02103. Unlike getAssertionTemplateVersion, a '%' in the name
    // is not rejected here before the fetch.
    if (null != atName && atName.trim().length() > 0) {

      // Same path rule as for policies, but rooted at /assertiontemplates.
      String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(atName), "/assertiontemplates");
      MDSArtifact mdsArtifact;
      try {
        mdsArtifact = getMdsAccessor().getDocument(qualifiedName);
      } catch (MDSAccessException e) {
        PMMessageLogger.apiSevereGetAssertionTemplateFailed(new Object[] { atName }, e);
        // Fetch failures become WSM-02000 with the template name as argument.
        throw new PolicyManagerException("WSM-02000", new Object[] { atName }, e);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { atName }, e);
        throw e;
      }

      IAssertionTemplate at = PolicyManagerUtil.getAssertionTemplateFromArtifact(mdsArtifact);
      LOGGER.exiting(CLASSNAME, "getAssertionTemplate");
      return at;
    } else {
      throw new PolicyManagerException("WSM-02103");
    }


  }

  @Override
  public List<IAssertionTemplate> getAssertionTemplates(String atPath) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplates");

    // Lists templates under atPath. The one-argument helper adds the AssertionTemplate type
    // condition.
    Condition baseCond = MDSQueryUtil.buildNameCondition("/assertiontemplates", atPath, null);

    List<IAssertionTemplate> ats = null;
    try {
      ats = getAssertionTemplatesForCondition(baseCond);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetAssertionTemplateFailed(new Object[] { atPath }, pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { atPath }, e);
      throw e;
    }
    LOGGER.exiting(CLASSNAME, "getAssertionTemplates");

    return ats;
  }


  /**
   * The one-argument form always applies the AssertionTemplate type condition.
   */
  private List<IAssertionTemplate> getAssertionTemplatesForCondition(Condition condition) throws PolicyManagerException {
    return getAssertionTemplatesForCondition(condition, true);
  }

  // Allows the assertion templates to be queried without the MO type condition.
  private List<IAssertionTemplate> getAssertionTemplatesForCondition(Condition condition, boolean useMOCondition) throws PolicyManagerException {
    // Unlike the policy helper, this helper does not wrap failures from
    // getAssertionTemplateFromArtifact; they propagate exactly as that method throws them.
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesForCondition");

    List<IAssertionTemplate> atList = new LinkedList<IAssertionTemplate>();

    List<MDSArtifact> artifacts = null;
    try {
      if (useMOCondition) {
        Condition assertionTemplateMOCond = MDSQueryUtil.createMOTypeCondition("http://schemas.oracle.com/ws/2006/01/policy", "AssertionTemplate");
        artifacts = getMdsAccessor().searchDocuments(assertionTemplateMOCond.and(condition));
      } else {
        artifacts = getMdsAccessor().searchDocuments(condition);
      }
    } catch (MDSAccessException e) {
      throw new PolicyManagerException(e);
    }

    if (null != artifacts && 0 < artifacts.size()) {

      IAssertionTemplate at = null;
      for (MDSArtifact mdsArtifact : artifacts) {

        at = PolicyManagerUtil.getAssertionTemplateFromArtifact(mdsArtifact);
        atList.add(at);
      }

    } else {
      return atList;
    }

    LOGGER.exiting(CLASSNAME, "getAssertionTemplatesForCondition");

    return atList;
  }

  /**
   * Returns all the versions of the policy.
   */
  @Override
  public List<IPolicy> getPolicyVersionHistory(String policyName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyVersionHistory");

    // Same name rule as getPolicy: null, blank or '%'-containing names throw WSM-02102.
    if (!isNameValid(policyName))
      throw new PolicyManagerException("WSM-02102");

    List<IPolicy> polVerList = null;

    List<MDSArtifact> artifacts = null;

    String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(policyName), "/policies");
    try {
      // Fetches every stored version of the document. Store failures are wrapped without the
      // WSM-02106 code that getPolicy uses.
      artifacts = getMdsAccessor().getDocumentVersions(qualifiedName);
    } catch (MDSAccessException e) {
      PMMessageLogger.apiSevereGetPolicyfailed(policyName, e);
      throw new PolicyManagerException(e);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { policyName }, e);
      throw e;
    }
    IPolicy polVersion = null;

    // artifacts must be non-null here. The result list is presized to the number of versions.
    polVerList = new ArrayList<IPolicy>(artifacts.size());

    for (MDSArtifact mdsArtifact : artifacts) {

      polVersion = PolicyManagerUtil.getPolFromArtifact(mdsArtifact);
      // Each version has its config references replaced by parsed configs, which the
      // single-version getters do not do. A config that cannot be fetched or parsed aborts the
      // whole history.
      addConfigToPolicy(polVersion);
      polVerList.add(polVersion);
    }
    LOGGER.entering(CLASSNAME, "getPolicyVersionHistory");
    return polVerList;
  }

  @Override
  public List<IAssertionTemplate> getAssertionTemplateVersionHistory(String templateName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplateVersionHistory");

    // Invalid template names throw WSM-02103, the template counterpart of the policy code
    // WSM-02102.
    if (!isNameValid(templateName)) {
      throw new PolicyManagerException("WSM-02103");
    }

    List<IAssertionTemplate> atList = new ArrayList<IAssertionTemplate>();
    List<MDSArtifact> artifacts = null;

    String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(templateName), "/assertiontemplates");
    try {
      artifacts = getMdsAccessor().getDocumentVersions(qualifiedName);
    } catch (MDSAccessException e) {
      PMMessageLogger.apiSevereGetAssertionTemplateFailed(new Object[] { templateName }, e);
      throw new PolicyManagerException(e);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { templateName }, e);
      throw e;
    }

    IAssertionTemplate atVersion = null;

    // Versions are returned in the order getDocumentVersions lists them.
    for (MDSArtifact mdsArtifact : artifacts) {
      atVersion = PolicyManagerUtil.getAssertionTemplateFromArtifact(mdsArtifact);
      atList.add(atVersion);
    }

    LOGGER.exiting(CLASSNAME, "getAssertionTemplateVersionHistory");

    return atList;
  }

  @Override
  public List<IAssertionTemplate> getAssertionTemplatesByCategory(String path, String category) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesByCategory()");

    Condition baseCond = MDSQueryUtil.buildNameCondition("/assertiontemplates", path, null);
    // A null category is passed on to buildAttrCondition. A null condition from either builder
    // yields an empty list.
    Condition attrCond = MDSQueryUtil.buildAttrCondition("category", category);

    if (null == baseCond || null == attrCond) {
      return new ArrayList<IAssertionTemplate>();
    }

    baseCond = baseCond.and(attrCond);
    List<IAssertionTemplate> ats = null;
    try {
      ats = getAssertionTemplatesForCondition(baseCond);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetAssertionTemplateFailed(new Object[] { path, category }, pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { path, category }, e);
      throw e;
    }

    LOGGER.exiting(CLASSNAME, "getAssertionTemplatesByCategory()");

    return ats;
  }

  @Override
  public IPolicy getPolicyVersion(String policyName, long version) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyVersion");

    if (!isNameValid(policyName))
      throw new PolicyManagerException("WSM-02102");

    IPolicy polVersion = null;

    MDSArtifact mdsArtifact = null;
    try {
      String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(policyName), "/policies");

      // Fetches one numbered version. A failure is reported as WSM-02108 with the version as first
      // argument and the name as second.
      mdsArtifact = getMdsAccessor().getDocumentVersion(qualifiedName, version);
    } catch (MDSAccessException e) {
      PMMessageLogger.apiSevereGetPolicyVersionFailed(policyName, version, e);
      throw new PolicyManagerException("WSM-02108", new Object[] { version, policyName }, e);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { policyName, version }, e);
      throw e;
    }

    polVersion = PolicyManagerUtil.getPolFromArtifact(mdsArtifact);

    LOGGER.exiting(CLASSNAME, "getPolicyVersion");

    return polVersion;

  }

  @Override
  public IAssertionTemplate getAssertionTemplateVersion(String assertionTemplateName, long version) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplateVersion");

    if (!isNameValid(assertionTemplateName)) {
      throw new PolicyManagerException("WSM-02103");
    }

    IAssertionTemplate atVersion = null;
    MDSArtifact mdsArtifact = null;
    try {
      String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(assertionTemplateName), "/assertiontemplates");
      mdsArtifact = getMdsAccessor().getDocumentVersion(qualifiedName, version);
    } catch (MDSAccessException e) {
      PMMessageLogger.apiSevereGetAssertionTemplateVersionFailed(assertionTemplateName, version, e);
      // A failure is reported as WSM-02109 with the version first and the template name second.
      throw new PolicyManagerException("WSM-02109", new Object[] { version, assertionTemplateName }, e);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { assertionTemplateName, version }, e);
      throw e;
    }

    atVersion = PolicyManagerUtil.getAssertionTemplateFromArtifact(mdsArtifact);

    LOGGER.exiting(CLASSNAME, "getAssertionTemplateVersion");

    return atVersion;

  }

  @Override
  public IPolicyAttachment getAttachment(String attachmentName) throws PolicyManagerException {

    // Without transaction support, null is returned before any argument check. Even a blank name
    // then gets null rather than WSM-02112.
    if (!areTransactionsSupported()) {
      return null;
    }

    LOGGER.entering(CLASSNAME, "getAttachment");

    IPolicyAttachment polAttachment = null;

    if (null != attachmentName && attachmentName.trim().length() > 0) {

      attachmentName = MDSQueryUtil.normalizePathString(attachmentName);
      String qualifiedName = PolicyManagerUtil.getFQName(MDSQueryUtil.normalizePathString(attachmentName), "/policyAttachments");

      MDSArtifact mdsArtifact;


      try {
        mdsArtifact = getMdsAccessor().getDocument(qualifiedName);
      } catch (MDSAccessException e) {
        if (LOGGER.isLoggable(Level.FINE)) {
          LOGGER.log(Level.FINE, "cannot retrieve policy attachment " + attachmentName);
          LOGGER.log(Level.FINE, "", e);
        }
        // The fetch failure is logged only at FINE and reported as WSM-02130. getSubjectCount and
        // getAttachmentByPolicyName treat this code as meaning that no attachment exists.
        throw new PolicyManagerException("WSM-02130", new Object[] { attachmentName }, e);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { attachmentName }, e);
        throw e;
      }

      try {
        // Parses the fetched document. Parse failures are logged as severe and wrapped without an
        // error code.
        polAttachment = PolicyUtil.docToPolicyAttachment(mdsArtifact.getDocument());
      } catch (PolicyModelException e) {
        PMMessageLogger.apiSevereParsePolicyAttachmentFailed(e);
        throw new PolicyManagerException(e);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { mdsArtifact }, e);
        throw e;
      }

    } else {
      throw new PolicyManagerException("WSM-02112");
    }

    LOGGER.exiting(CLASSNAME, "getAttachment");

    return polAttachment;
  }

  /**
   * With useMOCondition, searchDocuments runs the condition ANDed with the PolicyAttachment type
   * condition in the WS-Policy namespace. Without it, searchDocumentsbyDoc runs the bare
   * condition; getPolicyReferencesForResource uses this form for its text search.
   */
  private List<IPolicyAttachment> getAttachmentsForCondition(Condition baseCond, boolean useMOCondition) throws PolicyManagerException {

    LOGGER.entering(CLASSNAME, "getAttachmentsForCondition");

    List<IPolicyAttachment> attachmentList = new LinkedList<IPolicyAttachment>();

    List<MDSArtifact> artifacts = null;
    try {
      if (useMOCondition) {
        Condition attachmentMOCond = MDSQueryUtil.createMOTypeCondition("http://schemas.xmlsoap.org/ws/2004/09/policy", "PolicyAttachment");
        artifacts = getMdsAccessor().searchDocuments(attachmentMOCond.and(baseCond));
      } else {
        artifacts = getMdsAccessor().searchDocumentsbyDoc(baseCond);
      }
    } catch (MDSAccessException e) {
      throw new PolicyManagerException(e);
    }

    if (null != artifacts && 0 < artifacts.size()) {
      IPolicyAttachment polAttachment = null;
      for (MDSArtifact mdsArtifact : artifacts) {

        try {
          polAttachment = PolicyUtil.docToPolicyAttachment(mdsArtifact.getDocument());
        } catch (PolicyModelException e) {
          // Any attachment that cannot be parsed aborts the search, and no partial list is
          // returned.
          throw new PolicyManagerException(e);
        }

        attachmentList.add(polAttachment);

      }

    } else {
      return attachmentList;
    }

    LOGGER.exiting(CLASSNAME, "getAttachmentsForCondition");

    return attachmentList;
  }

  @Override
  public List<IPolicyAttachment> getAttachments(String path, String policyId) throws PolicyManagerException {
    // Returns null rather than an empty list when transactions are unsupported, so callers must
    // check for null.
    if (!areTransactionsSupported()) {
      return null;
    }
    LOGGER.entering(CLASSNAME, "getAttachments");

    Condition baseCond = MDSQueryUtil.buildNameCondition("/policyAttachments", path, policyId);

    // No name condition means there is nothing to search, and an empty list is returned.
    if (null == baseCond) {
      return new LinkedList<IPolicyAttachment>();
    }

    List<IPolicyAttachment> attachments = getAttachmentsForCondition(baseCond, true);

    LOGGER.exiting(CLASSNAME, "getAttachments");

    return attachments;

  }
  
  @Override
  public List<IPolicy> getPoliciesForResource(String resourcePattern) throws PolicyManagerException {
  // Collects the references of every attachment that matches the pattern, then fetches each
  // referenced policy. A reference to a policy that cannot be fetched fails the whole call with
  // WSM-02106.
  List<IPolicyReference> polRefList = getPolicyReferencesForResource(resourcePattern);

  return getPoliciesByPolicyReferenceList(polRefList);
  }

public Map<String, List<IPolicyReference>> getPolicyReferencesForResource(List<String> policySubject) throws PolicyManagerException
{
  // Gives one entry per subject string, each looked up on its own. A repeated subject is looked up
  // again and replaces its earlier entry. policySubject must be non-null.
  Map< String, List<IPolicyReference>> retMap = new HashMap<String, List<IPolicyReference>>(policySubject.size());
  for(String polSubject : policySubject)
  {
    List<IPolicyReference> polRefs = getPolicyReferencesForResource(polSubject);
    retMap.put(polSubject, polRefs);
  }
  return retMap; 
}
      
public List<IPolicyReference> getPolicyReferencesForResource(String resourcePattern) throws PolicyManagerException
{
	LOGGER.entering(CLASSNAME, "getPolicyReferencesForResource");

	List<IPolicyReference> polRefList = new ArrayList<IPolicyReference>();

	// a wildcard is only accepted at the end of the pattern
	if(null == resourcePattern || 0 >= resourcePattern.trim().length() 
			|| (resourcePattern.contains("%")&&!resourcePattern.endsWith("%")))
	{
		// Examples: "svc%" and "svc" pass, while "s%vc" and "   " throw WSM-02116. This check runs
		// before the transaction test, so an invalid pattern throws even against a store without
		// transactions.
		throw new PolicyManagerException("WSM-02116");
	}

	// Without transaction support, an empty list is returned instead of querying; the public
	// callers then see no references.
	if(!areTransactionsSupported())
	{
		return polRefList;
	}

	Condition baseCond = MDSQueryUtil.buildNameCondition("/policyAttachments", null, null);
	// Only a trailing '%' can reach this point, so the flag is true exactly when the pattern is a
	// wildcard pattern.
	Condition textCond = MDSQueryUtil.buildTextCondition(resourcePattern, resourcePattern.endsWith("%"));
	if(null == baseCond || null == textCond)
	{
		return polRefList;
	}

	baseCond = baseCond.and(textCond);

	List<IPolicyAttachment> polAttachments = null;
	try 
	{
		// Runs the text search over attachment documents without the type condition, through
		// searchDocumentsbyDoc.
		polAttachments = getAttachmentsForCondition(baseCond, false);
	} 
	catch (PolicyManagerException pme) 
	{
		PMMessageLogger.apiSevereGetPolicyRefsFailed(resourcePattern, pme);
		throw pme;
	}
	catch (RuntimeException e) 
	{
		PMMessageLogger.apiWarningRuntimeException(new Object[] {resourcePattern}, e);
		throw e;
	}
	
	for (IPolicyAttachment polAttach : polAttachments)
	{
		// References from all matching attachments are concatenated in search order. The same
		// reference can appear more than once if several attachments carry it.
		polRefList.addAll(polAttach.getPolicyReferences());
	}

	LOGGER.exiting(CLASSNAME, "getPolicyReferencesForResource");
    
	return polRefList;
  }

  /**
   * Gets assertion templates by assertionQName and attachTo
   * @param assertionQName the assertion QName
   * @param attachTo the attachTo to filter on
   * @return the list of assertion templates
   * @throws PolicyManagerException
   */
  @Override
  public List<IAssertionTemplate> getAssertionTemplatesByQNameAndAttachTo(QName assertionQName, String attachTo)
    throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesByQNameAndAppliesTo");

    // Starts from every template under /assertiontemplates. A null element condition leaves only
    // this name condition.
    Condition baseCond = MDSQueryUtil.buildNameCondition("/assertiontemplates", null, null);

    Condition assertionElemCondition = MDSQueryUtil.buildElementCondition(assertionQName);

    if (assertionElemCondition != null) {
      baseCond = baseCond.and(assertionElemCondition);
    }
    List<IAssertionTemplate> assertionTemplates = null;
    try {
      // Searches without the AssertionTemplate type condition, so the name and element conditions
      // alone select the documents.
      assertionTemplates = getAssertionTemplatesForCondition(baseCond, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetAssertionTemplateFailed(new Object[] { baseCond }, pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { baseCond }, e);
      throw e;
    }

    // The attachTo filter runs in memory after the search. A template is kept only if its attachTo
    // equals one of the combinations expanded from attachTo. A null or blank attachTo returns the
    // search result unfiltered.
    if (attachTo != null && attachTo.trim().length() > 0) {
      Set<String> attachToValues = null;
      try {
        attachToValues = PolicyUtil.getAttachToCombinations(attachTo);
      } catch (PolicyModelException pme) {
        PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachTo, pme);
        throw new PolicyManagerException("WSM-02105", pme);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { attachTo }, e);
        throw e;
      }

      List<IAssertionTemplate> atToReturn = new ArrayList<IAssertionTemplate>();

      for (Iterator<IAssertionTemplate> atIter = assertionTemplates.iterator(); atIter.hasNext();) {
        IAssertionTemplate template = atIter.next();
        if (attachToValues.contains(template.getAttachTo())) {
          atToReturn.add(template);
        }
      }


      return atToReturn;
    }


    return assertionTemplates;
  }

  /**
   * Returns the associated MDS Accessor.
   *
   * @return Returns the mdsAccessor.
   */
  private MDSAccessor getMdsAccessor() {
    return m_mdsAccessor;
  }

  /**
   * Sets the MDSAccessor.
   *
   * @param accessor The mdsAccessor to set.
   */
  private void setMdsAccessor(MDSAccessor accessor) {
    m_mdsAccessor = accessor;
  }


  /**
   * Simple name check
   *
   * @param name
   *          of policy
   * @return if the name is valid or not
   */
  private boolean isNameValid(String name) {
    // The check trims, so " a " is valid. Any '%' anywhere makes the name invalid: "pol%" and
    // "a%b" both fail.
    if (name == null || name.trim().length() <= 0 || name.trim().indexOf('%') != -1)
      return false;
    return true;
  }

  @Override
  public List<IPolicy> searchPolicies(SearchCriteria searchCriteria) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "searchPolicies");
    // Each map pairs a searchable attribute with a value. Entries in orMap are ORed together and
    // entries in andMap are ANDed.
    Map<Attributes, String> orMap = searchCriteria.getOrMap();
    Map<Attributes, String> andMap = searchCriteria.getAndMap();

    List<IPolicy> polList = null;

    // With no criteria at all, the call falls back to getPolicies(null). The criteria's path, ID
    // and slim flag are therefore not applied in this branch.
    if ((null == orMap || 0 >= orMap.size()) && (null == andMap || 0 >= andMap.size())) {

      polList = getPolicies(null);
    } else {
      Condition orCond = null;
      Condition andCond = null;
      orCond = buildCombinedCondition(orMap, true, searchCriteria.isExpandAttachTo());
      andCond = buildCombinedCondition(andMap, false, searchCriteria.isExpandAttachTo());

      // Both maps had entries, yet none of them produced a condition because every key was
      // unmapped or every value blank; this is reported as WSM-02105.
      if (null == andCond && null == orCond) {
        throw new PolicyManagerException("WSM-02105");
      }

      Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", searchCriteria.getPath(), searchCriteria.getId());

      Condition combinedCondition = null;
      if (null == andCond) {
        combinedCondition = orCond;
      } else if (null == orCond) {
        combinedCondition = andCond;
      } else {
        // isOrFinalResult decides how the two groups meet. Example: and {category, status} with or
        // {Id} gives (category AND status) OR Id when true, and (category AND status) AND Id when
        // false.
        if (searchCriteria.isOrFinalResult())
          combinedCondition = andCond.or(orCond);
        else
          combinedCondition = andCond.and(orCond);
      }
      // The criteria's path and ID always narrow the combined condition. baseCond must be non-null
      // at this point.
      baseCond = baseCond.and(combinedCondition);

      try {
        polList = getPoliciesForCondition(baseCond, searchCriteria.isfetchSlimPolicies());
      } catch (PolicyManagerException pme) {
        PMMessageLogger.apiSevereSearchPolicyFailed(baseCond, pme);
        throw pme;
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { baseCond }, e);
        throw e;
      }
    }
    // Subject counts cost one attachment fetch per returned policy, and they are set in both
    // branches.
    if (searchCriteria.isFetchSubjectCount()) {
      for (IPolicy pol : polList) {
        pol.setSubjectCount(getSubjectCount(pol));
      }
    }

    LOGGER.exiting(CLASSNAME, "searchPolicies");

    return polList;
  }


  /**
   * Folds a map of attribute and value pairs into one condition, using OR or AND throughout as
   * isOR says. Values are trimmed. Entries whose key getAttrName cannot map, or whose value is
   * null or blank, are skipped. With expandAttachto, an attachTo value is replaced by the list
   * condition over its combinations. Returns null for a null or empty map, or when every entry is
   * skipped.
   */
  private Condition buildCombinedCondition(Map<Attributes, String> attrValMap, boolean isOR, boolean expandAttachto) throws PolicyManagerException {

    if (null != attrValMap && 0 < attrValMap.size()) {

      Condition attrCond = null;
      Condition returnCondition = null;
      String attrName = null;
      String value = null;
      for (Map.Entry<Attributes, String> attrEntry : attrValMap.entrySet()) {
        attrName = getAttrName(attrEntry.getKey());
        if (null != attrName && 0 < attrName.trim().length()) {
          attrName = attrName.trim();
          value = attrEntry.getValue();

          if (null != value && 0 < value.trim().length()) {
            value = value.trim();
            if (expandAttachto && attrName.equals("attachTo")) {
              attrCond = getattachtoCombinedCondition(value);
            } else {
              attrCond = MDSQueryUtil.buildAttrCondition(attrName, value);
            }

            // Null conditions never join the combination. While returnCondition is still null it
            // simply takes the next value, and null conditions that come later are skipped.
            if (null == returnCondition) {
              returnCondition = attrCond;
            } else if (null != attrCond) {
              if (isOR) {
                returnCondition = returnCondition.or(attrCond);
              } else {
                returnCondition = returnCondition.and(attrCond);
              }
            }
          }
        }
      }

      return returnCondition;
    } else
      return null;


  }

  /**
   * Expands one attachTo value into its combination set and turns that set into an OR condition
   * with buildListCondition. It returns null when the set is empty, and expansion failures become
   * WSM-02105.
   */
  private Condition getattachtoCombinedCondition(String value) throws PolicyManagerException {
    Set<String> attachtoStrs = null;
    try {
      attachtoStrs = PolicyUtil.getAttachToCombinations(value);
    } catch (PolicyModelException pme) {
      PMMessageLogger.apiSevereGetAttachToCombinationsFailed(value, pme);
      throw new PolicyManagerException("WSM-02105", pme);
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { value }, e);
      throw e;
    }
    Condition attrCond = buildListCondition("attachTo", attachtoStrs);
    return attrCond;
  }

  /**
   * Counts the policy subjects in the attachment stored under the policy's name. A missing
   * attachment (WSM-02130) and a null attachment, which means no transaction support, both count
   * as 0. Other errors propagate and abort searchPolicies.
   */
  private int getSubjectCount(IPolicy pol) throws PolicyManagerException {
    IPolicyAttachment polAttachment = null;
    try {
      polAttachment = getAttachment(pol.getPolicyName());
    } catch (PolicyManagerException e) {
      if ("WSM-02130".equals(e.getErrorCode())) {
        return 0;
      } else
        throw e;
    }
    if (null != polAttachment) {
      return polAttachment.getPolicySubjectsObj().size();
    }

    return 0;
  }

  /**
   * Gets the policies that contain the given assertion, optionally filtered by attachTo.
   *
   * @param path          the group or folder to search under
   * @param assertionQName the reference to an Assertion by QName
   * @param attachTo        the specific domain of the policy
   * @return the list of matching policies
   * @throws PolicyManagerException
   */
  @Override
  public List<IPolicy> getPoliciesByAssertionQNameAndAttachTo(String path, QName assertionQName, String attachTo)
    throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByAssertionQNameAndAttachTo");

   // Starts from every policy under the path and ANDs in the assertion element condition when one
   // is built.
   Condition baseCond = MDSQueryUtil.buildNameCondition("/policies", path, null);

    Condition assertionElemCondition = MDSQueryUtil.buildElementCondition(assertionQName);

    if (assertionElemCondition != null) {
      baseCond = baseCond.and(assertionElemCondition);
    }

    List<IPolicy> policies = null;
    try {
      // The third argument, false, skips the Policy type condition, so the name and element
      // conditions alone select the documents; full policies are parsed.
      policies = getPoliciesForCondition(baseCond, false, false);
    } catch (PolicyManagerException pme) {
      PMMessageLogger.apiSevereGetPoliciesFailed(pme);
      throw pme;
    } catch (RuntimeException e) {
      PMMessageLogger.apiWarningRuntimeException(new Object[] { path, assertionQName, attachTo }, e);
      throw e;
    }
    
    // add filter for the attachTo
    if (attachTo != null && attachTo.trim().length() > 0) {
      // Same in-memory filter as for templates: a policy is kept only if its attachTo equals one
      // of the expanded combinations.
      Set<String> attachToValues = null;
      try {
        attachToValues = PolicyUtil.getAttachToCombinations(attachTo);
      } catch (PolicyModelException pme) {
        PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachTo, pme);
        throw new PolicyManagerException("WSM-02105", pme);
      } catch (RuntimeException e) {
        PMMessageLogger.apiWarningRuntimeException(new Object[] { attachTo }, e);
        throw e;
      }

      List<IPolicy> polsToReturn = new ArrayList<IPolicy>();
      for (IPolicy pol:policies) {
        if (attachToValues.contains(pol.getAttachTo())) {
          polsToReturn.add(pol);
        }
      }
      return polsToReturn;
    }    

    return policies;
  }

  @Override
  public IPolicyAttachment getAttachmentByPolicyName(String policyName) throws PolicyManagerException {
    // Returns null both when transactions are unsupported and when no attachment exists
    // (WSM-02130), so callers cannot tell the two apart. Other failures propagate.
    if(!areTransactionsSupported())
      return null;

    try
    {
      return getAttachment(policyName);
    }
    catch(PolicyManagerException pme)
    {
      if("WSM-02130".equals(pme.getErrorCode()))
        return null;
      else
        throw pme;
    }

  }

  /**
   * Validates a Map of IPolicySubjects to their associated IPolicyReferences, to ensure compatibility.
   * @param polSubjectsToValidate - Map of Policy Subjects to Incoming Policy References
   * @return the validation errors for each policy subject
   * @throws PolicyManagerException
   */
@Override
public Map<IPolicySubject, List<IValidationError>> validatePolicySubjects(Map<IPolicySubject, List<IPolicyReference>> polSubjectsToValidate) throws PolicyManagerException
{
	LOGGER.entering(CLASSNAME, "validatePolicySubjects");

	// For each subject, the references are resolved through getPoliciesByPolicyReferencesMap,
	// which drops invalid or unresolvable ones. The validator then gets the full reference list
	// together with only the policies that were found.
	Map<IPolicySubject, List<IValidationError>> polSubjectValErrors = new HashMap<IPolicySubject, List<IValidationError>>();

	for(Map.Entry<IPolicySubject, List<IPolicyReference>> entry : polSubjectsToValidate.entrySet())
	{
	  IPolicySubject polSubject = entry.getKey();
	  LOGGER.finest("Running Policy Subject Validation:" + polSubject.toString()); 
	  List<IPolicyReference> polRefs = entry.getValue();
	  List<IPolicy> policies = null;
	  Map<IPolicyReference, IPolicy> polMap = getPoliciesByPolicyReferencesMap(polRefs, true);
	  policies = new ArrayList<IPolicy>();
	  policies.addAll(polMap.values());
	  
	  // The reference list and the policy list can differ in length whenever some references were
	  // dropped during resolution.
	  List<IValidationError> polSubjectErrors = PolicySubjectValidatorUtil.validate(polSubject, polRefs, policies);
	  LOGGER.finest("Policy Subject Validation:" + polSubject.toString() + " Number of Validation Errors:" + polSubjectErrors.size());
	  polSubjectValErrors.put(polSubject, polSubjectErrors);
	}
	
	LOGGER.exiting(CLASSNAME, "validatePolicySubjects");
	return polSubjectValErrors;
}

  @Override
  public Map<IPolicyReference, IPolicy> getPoliciesByPolicyReferencesMapObj(List<IPolicyReference> polRefs, boolean includeConfigs)
    throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesByPolicyReferencesMapObj");


    try {
      // Returns the same map as getPoliciesByPolicyReferenceMap. includeConfigs is not passed on.
      Map<IPolicyReference, IPolicy> polRefToPolMap = getPoliciesByPolicyReferenceMap(polRefs);
      LOGGER.exiting(CLASSNAME, "getPoliciesByPolicyReferencesMapObj");
      return polRefToPolMap;

    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    }

}

/**
 * Delegates to getPoliciesByPolicyReferenceMap, so includeConfigs does not change the result.
 * validatePolicySubjects relies on it to resolve references.
 */
public Map<IPolicyReference, IPolicy> getPoliciesByPolicyReferencesMap(List<IPolicyReference> polRefs, boolean includeConfigs) throws PolicyManagerException {
    return getPoliciesByPolicyReferenceMap(polRefs);
}
    
  @Override
  public String getAssertionTemplateAsString(String assertionTemplateName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplateAsString");
    try {
      // Name errors and fetch failures come unchanged from getAssertionTemplate. The finally block
      // writes the exit trace even when the call fails.
      IAssertionTemplate at = getAssertionTemplate(assertionTemplateName);
      return PolicyMgrUtil.convertATToStr(at);
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplateAsString");
    }
  }

  @Override
  public String getAssertionTemplateVersionAsString(String assertionTemplateName, long version) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplateVersionAsString");
    try {
      // Invalid names throw WSM-02103, and failed fetches throw WSM-02109, both before any
      // serialization.
      IAssertionTemplate at = getAssertionTemplateVersion(assertionTemplateName, version);
      return PolicyMgrUtil.convertATToStr(at);
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplateVersionAsString");
    }
  }

  @Override
  public List<String> getAssertionTemplateVersionHistoryAsString(String templateName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplateVersionHistoryAsString");
    try {
      List<IAssertionTemplate> atList = getAssertionTemplateVersionHistory(templateName);
      // Each version is serialized in the order the history lists them.
      return PolicyMgrUtil.convertATsToStrs(atList);
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplateVersionHistoryAsString");
    }
  }

  @Override
  public List<String> getAssertionTemplatesAsString(String path) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesAsString");
    try {
      List<IAssertionTemplate> atList = getAssertionTemplates(path);
      // Serializes the templates found under the path, with the same type-condition search as
      // getAssertionTemplates.
      return PolicyMgrUtil.convertATsToStrs(atList);
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplatesAsString");
    }
  }

  @Override
  public List<String> getAssertionTemplatesAsStringByQNameAndAttachTo(QName assertionQName, String appliesTo)
    throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesAsStringByQNameAndAttachTo");
    try {
      // appliesTo is used as the attachTo filter of getAssertionTemplatesByQNameAndAttachTo.
      List<IAssertionTemplate> atList = getAssertionTemplatesByQNameAndAttachTo(assertionQName, appliesTo);
      List<String> atStrs = PolicyMgrUtil.convertATsToStrs(atList);
      LOGGER.exiting(CLASSNAME, "getAssertionTemplatesAsStringByQNameAndAttachTo");
      return atStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplatesAsStringByQNameAndAttachTo");
    }
  }

  @Override
  public List<String> getAssertionTemplatesAsStringByCategory(String path, String category) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAssertionTemplatesAsStringByCategory");
    try {
      // A null category, or no condition from either builder, yields the empty template list
      // before serialization.
      List<IAssertionTemplate> atList = getAssertionTemplatesByCategory(path, category);
      List<String> atStrs = PolicyMgrUtil.convertATsToStrs(atList);
      return atStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getAssertionTemplatesAsStringByCategory");
    }
  }

  @Override
  public String getAttachmentAsString(String attachmentName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAttachmentAsString");
    try {
      // Returns null rather than a string when transactions are unsupported. Runtime failures are
      // logged only at FINE before being rethrown.
      if(!areTransactionsSupported())
      {
        return null;
      }

      IPolicyAttachment pa = getAttachment(attachmentName);
      String paStr = PolicyMgrUtil.convertPolicyAttachmentToStr(pa);
      return paStr;
    } catch (RuntimeException re) {
      if (LOGGER.isLoggable(Level.FINE)) {
        LOGGER.log(Level.FINE, "cannot retrieve object(s) due to Java RuntimeException");
        LOGGER.log(Level.FINE, "", re);
      }
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getAttachmentAsString");
    }
  }

  @Override
  public String getAttachmentAsStringByPolicyName(String policyName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAttachmentAsStringByPolicyName");
    try {
      if(!areTransactionsSupported())
      {
        return null;
      }

      // Looks the attachment up by policy name through getAttachment. A missing attachment
      // therefore throws WSM-02130 here, whereas getAttachmentByPolicyName returns null for it.
      IPolicyAttachment pa = getAttachment(policyName);
      String paStr = PolicyMgrUtil.convertPolicyAttachmentToStr(pa);
      return paStr;
    } catch (RuntimeException re) {
      if (LOGGER.isLoggable(Level.FINE)) {
        LOGGER.log(Level.FINE, "cannot retrieve object(s) due to Java RuntimeException");
        LOGGER.log(Level.FINE, "", re);
      }
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getAttachmentAsStringByPolicyName");
    }
  }

  @Override
  public List<String> getAttachmentsAsString(String path, String policyId) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getAttachmentsAsString");
    try {
      // The null for a store without transactions is returned from here, so getAttachments is
      // never reached in that case.
      if(!areTransactionsSupported())
      {
        return null;
      }

      List<IPolicyAttachment> paList = getAttachments(path, policyId);
      List<String> paStrs = PolicyMgrUtil.convertPolicyAttachmentsToStrs(paList);
      return paStrs;
    } catch (RuntimeException re) {
      if (LOGGER.isLoggable(Level.FINE)) {
        LOGGER.log(Level.FINE, "cannot retrieve object(s) due to Java RuntimeException");
        LOGGER.log(Level.FINE, "", re);
      }
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getAttachmentsAsString");
    }
  }

  @Override
  public List<String> getPoliciesAsString(String path) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsString");
    try {
      // Runtime failures are logged as warnings and rethrown. A checked PolicyManagerException
      // passes through without being logged here.
      List<IPolicy> pols = getPolicies(path);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsString");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByAttachTo(String path, List<String> attachToList) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByAttachTo");
    try {
      // A null or empty attachTo list yields the empty policy list, which is then serialized.
      List<IPolicy> pols = getPoliciesByAttachTo(path, attachToList);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByAttachTo");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByCategory(String path, String category) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByCategory");
    try {
      // A blank category yields the empty policy list without a store search.
      List<IPolicy> pols = getPoliciesByCategory(path, category);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByCategory");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByCategoryAndAttachTo(String path, String category, List<String> attachToList) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByCategoryAndAttachTo");
    try {
      // Follows getPoliciesByCategoryAndAttachTo, including its search on path and category alone
      // when the attachTo set gives no condition.
      List<IPolicy> pols = getPoliciesByCategoryAndAttachTo(path, category, attachToList);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByCategoryAndAttachTo");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByID(String path, String policyID) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByID");
    try {
      // Follows getPoliciesByID, so the Id attribute is matched only when no path is given.
      List<IPolicy> pols = getPoliciesByID(path, policyID);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByID");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByPolicyReferences(List<String> polRefs, boolean includeConfigs) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByPolicyReferences");
    try {
      List<IPolicyReference> polRefsList = null;

      // The string references are parsed first. The list form of the lookup is used, so any
      // reference that cannot be resolved fails the call, and includeConfigs is not passed on.
      polRefsList = PolicyMgrUtil.convertStrsToPolRefs(polRefs);

      List<IPolicy> pols = getPoliciesByPolicyReferenceList(polRefsList);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByPolicyReferences");
    }
  }

  @Override
  public List<String> getPoliciesAsStringByPolicyStatus(String path, IPolicy.STATUS status) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByPolicyStatus");
    try {
      // A null status yields the empty policy list without a store search.
      List<IPolicy> pols = getPoliciesByPolicyStatus(path, status);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByPolicyStatus");
    }
  }

  @Override
  public List<String> getPoliciesAsStringForResource(String resourcePattern) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringForResource");
    try {
        // Same pattern rules as getPolicyReferencesForResource: a non-trailing '%' throws
        // WSM-02116.
        List<IPolicy> pols = getPoliciesForResource(resourcePattern);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringForResource");
    }
  }

  @Override
  public String getPolicyAsString(String policyName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyAsString");
    try {
      // Name errors (WSM-02102) and fetch failures (WSM-02106) come from getPolicy before
      // serialization.
      IPolicy pol = getPolicy(policyName);
      String polStr = PolicyMgrUtil.convertPolicyToStr(pol);
      return polStr;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyAsString");
    }
  }

  @Override
  public String getPolicyAsString(String policyName, boolean getConfig) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyAsString");
    try {
      // Fetches exactly as the one-argument overload does; getConfig is not passed on.
      IPolicy pol = getPolicy(policyName);
      String polStr = PolicyMgrUtil.convertPolicyToStr(pol);
      return polStr;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyAsString");
    }
  }

  @Override
  public String getPolicyAsStringByID(String path, String policyID) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyAsStringByID");
    try {
      // The path and ID are joined into one name by getPolicyByID before the fetch.
      IPolicy pol = getPolicyByID(path, policyID);
      String polStr = PolicyMgrUtil.convertPolicyToStr(pol);
      return polStr;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyAsStringByID");
    }
  }

  @Override
  public List<String> getPolicyReferencesAsStringForResource(String resourcePattern) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyReferencesAsStringForResource");
    try {
      // With no transaction support, the empty reference list is what gets serialized.
      List<IPolicyReference> polRefs = getPolicyReferencesForResource(resourcePattern);
      List<String> polRefStrs = PolicyMgrUtil.convertPolRefsToStrs(polRefs);
      return polRefStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyReferencesAsStringForResource");
    }
  }

  @Override
  public String getPolicyVersionAsString(String policyName, long version) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyVersionAsString");
    try {
      // Failures come from getPolicyVersion as WSM-02102 or WSM-02108.
      IPolicy pol = getPolicyVersion(policyName, version);
      String polStr = PolicyMgrUtil.convertPolicyToStr(pol);
      return polStr;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyVersionAsString");
    }
  }

  @Override
  public List<String> getPolicyVersionHistoryAsString(String policyName) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPolicyVersionHistoryAsString");
    try {
      // Every version in the history already has its config references resolved by
      // getPolicyVersionHistory before serialization.
      List<IPolicy> pols = getPolicyVersionHistory(policyName);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "getPolicyVersionHistoryAsString");
    }
  }

  @Override
  public List<String> searchPoliciesAsString(SearchCriteria searchCriteria) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "searchPoliciesAsString");
    try {
      // The same SearchCriteria rules apply here, including the fallback to all policies when both
      // maps are empty.
      List<IPolicy> pols = searchPolicies(searchCriteria);
      List<String> polStrs = PolicyMgrUtil.convertPoliciesToStrs(pols);
      return polStrs;
    } catch (RuntimeException re) {
      PMMessageLogger.warningException(re);
      throw re;
    } finally {
      LOGGER.exiting(CLASSNAME, "searchPoliciesAsString");
    }
  }

/**
 * Validates a Map of Strings(IPolicySubjects) to their associated String List(IPolicyReferences), to ensure compatibility.
 * @param polSubjectsToValidate - Map of Policy Subjects to Incoming Policy References
 * @return the validation errors for each policy subject string
 * @throws PolicyManagerException
*/
@Override
public Map<String, List<IValidationError>> validatePolicySubjectsString(Map<String, List<String>> polSubjectsToValidate) throws PolicyManagerException
{
	LOGGER.entering(CLASSNAME, "validatePolicySubjectsString");
	try
	{
		try
		{
			Map<String, List<IValidationError>> polSubjectValErrors = new HashMap<String, List<IValidationError>>();
			for(Map.Entry<String, List<String>> entry : polSubjectsToValidate.entrySet())
			{
			    String polSubjectStr = entry.getKey();
			    // Each key is parsed into an IPolicySubject, but the results stay keyed by the
			    // original subject string rather than by a reserialized form.
			    IPolicySubject polSubject = PolicyMgrUtil.convertStrToPolicySubject(polSubjectStr);
			    LOGGER.finest("Running Policy Subject Validation:" + polSubject.toString()); 
			    List<String> polRefsStr = entry.getValue();
			    List<IPolicyReference> polRefs = PolicyMgrUtil.convertStrsToPolRefs(polRefsStr);
				
			    // References with invalid names, or with policies that cannot be fetched, are
			    // dropped from the lookup, as in validatePolicySubjects.
			    Map<IPolicyReference, IPolicy> polRefToPolMap = getPoliciesByPolicyReferenceMap(polRefs);
				List<IPolicy> policies = new ArrayList<IPolicy>();
				policies.addAll(polRefToPolMap.values());
					
			    List<IValidationError> polSubjectErrors = PolicySubjectValidatorUtil.validate(polSubject, polRefs, policies);
				LOGGER.finest("Policy Subject Validation:" + polSubject.toString() + " Number of Validation Errors:" + polSubjectErrors.size());
				// Keys are the caller's subject strings, so each input entry maps to exactly one
				// error list.
				polSubjectValErrors.put(polSubjectStr, polSubjectErrors); 
			}
			    
			return polSubjectValErrors;
		}
		catch (RuntimeException re) 
		{
		      PMMessageLogger.warningException(re);
			throw re;
		}
	}  
	finally
	{
		LOGGER.exiting(CLASSNAME, "validatePolicySubjectsString");
	}
}
  @Override
  public Map<String, String> getPoliciesAsStringByPolicyReferencesMap(List<String> polRefs, boolean includeConfigs) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "getPoliciesAsStringByPolicyReferencesMap");
    try {
      try {
        List<IPolicyReference> polRefsList = null;

        // The string references are parsed first. The resulting keys are serialized again with
        // convertPolRefToStr, so the output keys are in that serializer's form rather than the
        // input strings.
        polRefsList = PolicyMgrUtil.convertStrsToPolRefs(polRefs);

        Map<IPolicyReference, IPolicy> polRefToPolMap = getPoliciesByPolicyReferenceMap(polRefsList);
        // Presized to the number of resolved references. References that could not be resolved are
        // absent from the result.
        Map<String, String> polRefToPolStrMap = new HashMap<String, String>(polRefToPolMap.size());

        for (Map.Entry<IPolicyReference, IPolicy> entry : polRefToPolMap.entrySet()) {
          String polRef = PolicyMgrUtil.convertPolRefToStr(entry.getKey());
          String pol = PolicyMgrUtil.convertPolicyToStr(entry.getValue());
          polRefToPolStrMap.put(polRef, pol);
        }


        return polRefToPolStrMap;
      } catch (RuntimeException re) {
        PMMessageLogger.warningException(re);
        throw re;
      }
    } finally {
      LOGGER.exiting(CLASSNAME, "getPoliciesAsStringByPolicyReferencesMap");
    }
  }

  @Override
  public Date getStoreTimestamp() {
    // Returns the same value as getStoreTimestampAsDate.
    return getStoreTimestampAsDate();
  }

  @Override
  public Date getStoreTimestampAsDate() {

    Date lastUpdated = getMdsAccessor().getStoreLastUpdatedDate();

    // When the store reports no last-update date, the current time is returned. Callers always get
    // a non-null Date but cannot tell a real timestamp from this fallback.
    if (null == lastUpdated) {
      LOGGER.fine("Unable to get the time of the last access made to the data store, returning the current time");
      return new Date();
    } else {
      return lastUpdated;
    }
  }

  @Override
  public Map<String, List<IValidationError>> validatePoliciesString(List<String> policyStrs) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "validatePoliciesString");
    try {
      try {
        // The strings are parsed into policies with the flag false. The loop then pairs each
        // parsed policy with the input string at the same index, which needs the conversion to
        // keep both order and count.
        List<IPolicy> policies = PolicyMgrUtil.convertStrsToPolicies(policyStrs, false);

        IPolicy pol = null;

        int index = 0;
        Map<String, List<IValidationError>> validationErrors = new HashMap<String, List<IValidationError>>();
        for (IPolicy policy : policies) {

          pol = policy;
          // A fresh context for each policy keeps each policy's errors separate.
          IValidationContext context = new ValidationContext();

          pol.validate(context);

          // Keyed by the policy's original string. Identical input strings share one key, and the
          // later result replaces the earlier one.
          String polStr = policyStrs.get(index++);
          validationErrors.put(polStr, context.getValidationErrors());
        }
        return validationErrors;
      } catch (RuntimeException re) {
        PMMessageLogger.warningException(re);
        throw re;
      }
    } finally {
      LOGGER.exiting(CLASSNAME, "validatePoliciesString");
    }
  }

  @Override
  public Map<IPolicy, List<IValidationError>> validatePolicies(List<IPolicy> policies) throws PolicyManagerException {
    LOGGER.entering(CLASSNAME, "validatePolicies");
    try {
      try {
        IPolicy pol = null;

        Map<IPolicy, List<IValidationError>> validationErrors = new HashMap<IPolicy, List<IValidationError>>();
        for (IPolicy policy : policies) {

          pol = policy;
          IValidationContext context = new ValidationContext();

          pol.validate(context);
          // Keyed by the IPolicy itself, so keys follow IPolicy's equals and hashCode, and equal
          // policies collapse into one entry.
          validationErrors.put(pol, context.getValidationErrors());
        }
        return validationErrors;
      } catch (RuntimeException re) {
        PMMessageLogger.warningException(re);
        throw re;
      }
    } finally {
      LOGGER.exiting(CLASSNAME, "validatePolicies");
    }
  }

  @Override
  public boolean areTransactionsSupportedAsBooleanValue() throws PolicyManagerException {
    // Answered by the accessor on every call. getAttachment, getAttachments,
    // getPolicyReferencesForResource and the attachment string methods consult it through
    // areTransactionsSupported.
    return getMdsAccessor().areTransactionsSupported();
  }

  @Override
  public boolean areTransactionsSupported() throws PolicyManagerException {
    return areTransactionsSupportedAsBooleanValue();
  }

  /**
   * Constructs an UpdateService with the same MDS configuration as this service, or with the
   * no-argument constructor when mdsConfig is null. The instance is not kept, so the only effect
   * is whatever its constructor does.
   */
  private void seed() {
	UpdateService updateSrvc = null;
	if(null == mdsConfig)
	{
		updateSrvc = new UpdateService();
	}
	else
	{
		updateSrvc = new UpdateService(mdsConfig);
	}
    
  }

  /**
   * @return the repository seed label
   */
  @Override
  public String getRepositorySeedLabel() {
    // Read straight from the accessor on each call; nothing is cached in this class.
    return getMdsAccessor().getRepositorySeedLabel();
  }

  /**
   * Gets the repository creation timestamp.
   * @return the date the repository was created
   */
  @Override
  public Date getRepositoryCreationTimestamp() {
    // Read straight from the accessor on each call, as with the seed label.
    return getMdsAccessor().getRepositoryCreationTimestamp();
  }
}
