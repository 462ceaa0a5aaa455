package oracle.wsm.policymanager.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RolesAllowed;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import oracle.wsm.advertisement.AdvertisementEngine;
import oracle.wsm.mds.MDSAccessException;
import oracle.wsm.mds.MDSAccessor;
import oracle.wsm.mds.MDSArtifact;
import oracle.wsm.mds.MDSConfig;
import oracle.wsm.mds.MDSQueryUtil;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.model.impl.PolicyAttachment;
import oracle.wsm.policy.model.impl.PolicySet;
import oracle.wsm.policy.model.impl.PolicySubject;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.util.Loader;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policy.validation.util.PolicySubjectValidatorUtil;
import oracle.wsm.policy.wsdl.extensions.PolicyExtensionRegistry;
import oracle.wsm.policy.wsdl.util.WSDLPolicyUtil;
import oracle.wsm.policymanager.IPolicyAttachmentResult;
import oracle.wsm.policymanager.IPolicySubjectAttachmentResult;
import oracle.wsm.policymanager.IQueryService;
import oracle.wsm.policymanager.IUpdateService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerUtil;
import oracle.wsm.policymanager.internal.IPolicyAttachmentResultStr;
import oracle.wsm.policymanager.internal.IPolicySubjectAttachmentResultStr;
import oracle.wsm.policymanager.internal.IStringUpdateService;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.policymanager.util.PolicyMgrUtil;
import oracle.wsm.wsdl.fragments.EndPointFragment;
import oracle.wsm.wsdl.fragments.IWSDLFragment;
import oracle.wsm.wsdl.fragments.WSDLFragmentUtil;
import oracle.wsm.wsdl.fragments.WSDLUtils;
import oracle.wsm.xml.XMLUtils;

import org.w3c.dom.Document;

/**
 * Implementation of IUpdateService interface.
 */
@RolesAllowed({ "policy.Updater" })
public class UpdateService implements IUpdateService, IStringUpdateService {

	private static final String CLASSNAME = UpdateService.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
	private MDSConfig mdsConfig = null;
	private MDSAccessor mdsAccessor;
	private static final int RETRY_ATTEMPTS = 3;
	private static final long WAIT_BETWEEN_RETRIES = 100;
	// This flag is static, so it is shared by every instance in the class loader. It turns false
	// only after a successful seed. After a failure it stays true, and the next constructed
	// instance tries again.
	private static boolean seedStore = true;


  /**
   * Constructor
   *
   * Postcondition: An UpdateService instance is created
   *
   */
	public UpdateService() {
		// Construction also seeds the store on first use, so a constructor call can write
		// documents.
		init();		
		seed();
	}

  /**
   * Constructor
   *
   * @param config
   *          MDS configuration
   *
   * Postcondition: An UpdateService instance based on the mdsConfig passed is created
   * 
   */
	public UpdateService(MDSConfig config) {
		this.mdsConfig = config;
		init();
		seed();
	}

	// Creating the accessor happens inside the constructors, so store access errors surface as
	// unchecked exceptions during construction.
	protected void init() {
		try {
			setMdsAccessor(new MDSAccessor(false, mdsConfig));
		} catch (MDSAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// Each call builds a new QueryService with the same configuration as this instance, or the
	// default one when none was given.
	private QueryService getQueryService() {
		QueryService qService = null;
		if (null == mdsConfig) {
			qService = new QueryService();
		} else {
			qService = new QueryService(mdsConfig);
		}
		return qService;
	}


    /**
     * Adds a new policy to the Metadata Store
     *
     * Precondition: The policy to be added is not null.
     *
     * The policy name need not be the name of an exiting policy.
     *
     * Postcondition: Policy instance with the same name is added to the metadata store
     *
     * @param policy The IPolicy object that contains the policy to add
     *
     * @return The IPolicy object that has just been added to the metadata store. This is basically a reference to the policy object that has been added
     *
     * @see #updatePolicy
     *
     */
	public IPolicy createPolicy(IPolicy policy) throws PolicyManagerException {
		return changePolicy(policy, false);
	}

    /**
     * Updates the specified Policy
     *
     * Precondition: The Policy to be updated exists in the metadata store
     *
     * Postcondition: Policy instance in the metadata store is updated with the policy instance passed as the argument
     *
     * @param policy The IPolicy instance corresponding to the update
     *
     * @return The updated IPolicy instance
     *
     */
	public IPolicy updatePolicy(IPolicy policy) throws PolicyManagerException {
		return changePolicy(policy, true);
	}

	private IPolicy changePolicy(IPolicy policy, boolean isUpdate) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "changePolicy");
		IPolicy returnPol = null;
		String policyName = policy.getPolicyName();

		// A name that is null or only whitespace is rejected before anything reaches the store.
		if (null == policyName || 0 >= policyName.trim().length()) {

			PMMessageLogger.warningEmptyPolicyName();
			throw new PolicyManagerException("WSM-02102");
		}
		if (false == PolicyManagerUtil.validatePolicy(policy)) {

			// A policy that fails validation is still stored, but with status disabled.
			policy.setStatus(IPolicy.STATUS.disabled);
		}

		// This must run before getMDSArtifactForPol, because the artifact holds the serialized
		// policy document. Digests set afterwards would not be stored.
		calculateAndSetSmartDigest(policy);

		MDSArtifact mdsArtifact = getMDSArtifactForPol(policy);

		MDSArtifact updatedArtifact = null;
		try {
			updatedArtifact = getMdsAccessor().updateDocument(mdsArtifact, isUpdate, true);		
			returnPol = PolicyManagerUtil.getPolFromArtifact(updatedArtifact);
		} catch (MDSAccessException e) {
			PMMessageLogger.apiSevereCreatePolicyFailed(policyName, e);
			// WSM-04517 from the store is reported as WSM-02139 with the policy name. Every other
			// store error is wrapped as is.
			if ("WSM-04517".equals(e.getErrorCode())) {

				throw new PolicyManagerException("WSM-02139",
						new Object[] { policyName }, e);
			} else {

				throw new PolicyManagerException(e);
			}
		}
		LOGGER.exiting(CLASSNAME, "changePolicy");
		return returnPol;
	}

    /**
     * Updates an array of policies in the metadata store
     *
     * Precondition : For each policy in the list, a policy with the same name exists in the metadata store.
     * No entry in the array list is null. The entries in the list can be repeated
     *
     * Postcondition: Each policy in the given array list has been updated in the metadata store. Each updated policy is collected in a similar indexed array of updated policies and is returned to the caller
     *
     * This transaction will be all or nothing. If the api cannot be fulfilled, an exception is raised.
     *
     * @param policies An array of IPolicy instances that needs to be updated.
     *
     * @return An array of IPolicy instance corresponding to the returned updated policies.
     *
     */

	public List<IPolicy> updatePolicies(List<IPolicy> policies) throws PolicyManagerException {
		// Bulk updates require transactions and throw WSM-02136 without them, so that the
		// all-or-nothing contract holds.
		checkTransactionality();
		return changePolicies(policies, true);
	}

    /**
     * Adds an array of policies to the metadata store
     *
     * Precondition : Those policies that are missing the policy name are not added to the metadata store.
     *				  Trying to add policies that has the same name as an existing policy could throw an Exception.
     * Postcondition: Each policy in the given array list is created in the metadata store. Each created policy is collected in a similar indexed array of created policies and is returned to the caller
     *
     * This transaction will be all or nothing. If the api cannot be fulfilled, an exception is raised.
     *
     * @param polList An array of IPolicy instances that needs to be updated.
     *
     * @return An array of IPolicy instances corresponding to the returned updated policies.
     *
     */
	public List<IPolicy> createPolicy(List<IPolicy> polList)
			throws PolicyManagerException {
		checkTransactionality();
		return changePolicies(polList, false);
	}

	private List<IPolicy> changePolicies(List<IPolicy> policies, boolean isUpdate)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "changePolicies");
		List<IPolicy> returnList = null;
		List<MDSArtifact> updatedList = null;	
		MDSArtifact pmArtifact = null;
		// Returns null for a null or empty list without touching the store.
		if (null != policies && 0 < policies.size()) {
			List<MDSArtifact> updateList = new ArrayList<MDSArtifact>(
					policies.size());

			for (IPolicy policy : policies) {
				// check if the policy is valid
				if (false == PolicyManagerUtil.validatePolicy(policy)) {

					policy.setStatus(IPolicy.STATUS.disabled);
				}
				calculateAndSetSmartDigest(policy);
				pmArtifact = getMDSArtifactForPol(policy);
				updateList.add(pmArtifact);
			}

		
			try {
				updatedList = getMdsAccessor().updateDocuments(updateList,
						isUpdate, true);			
			} catch (MDSAccessException e) {
				PMMessageLogger.apiSeverePoliciesCreationFailed(policies, e);
				throw new PolicyManagerException(e);
			}
			// If the store returns no artifacts, this empty list is returned as the result.
			returnList = new ArrayList<IPolicy>(policies.size());

			if (null != updatedList && 0 < updatedList.size()) {
				IPolicy returnPolicy = null;
				for (MDSArtifact mdsArtifact : updatedList) {
					returnPolicy = PolicyManagerUtil
							.getPolFromArtifact(mdsArtifact);
					// Each returned policy gets the version info that the store assigned to its
					// artifact.
					returnPolicy
							.setVersionInfo(mdsArtifact.getVersionInfo());
					returnList.add(returnPolicy);
				}
				LOGGER.exiting(CLASSNAME, "changePolicies");
				return returnList;
			}
		}
		return returnList;
	}

    /**
     * Deletes a policy from the metadata store.
     * Also deletes any attachment entry pertaining to the policy
     *
     * Precondition: No attachment entries associated with the policy exist in the metadata store
     *
     * Postcondition: The policy specified with the policyName is removed from the metadata store. Any attachment entry associated with the policy is also removed from the metadata store.
     *
     * @param policyName
     *          Name of the policy to delete
     *
     * @throws PolicyManagerException
     *           An unexpected error occured when attempting to delete a policy
     */

    public void deletePolicy(String policyName)
            throws PolicyManagerException {
    	LOGGER.entering(CLASSNAME, "deletePolicy");
        // Only an exact empty string is rejected here. A name of just whitespace still reaches the
        // store.
        if (policyName != null && !policyName.equals("")) {
	    String qualifiedName;
            try {
                qualifiedName = "/policies" +
                        MDSQueryUtil.normalizePathString(policyName);
                // The policy is deleted first. If this fails, the attachment is left untouched.
                getMdsAccessor().deleteResource(qualifiedName, true);
          } catch (MDSAccessException e) {
                PMMessageLogger.apiSeverePolicyDeleteFailed(policyName, e);
                throw new PolicyManagerException("WSM-02012", new Object[]{policyName}, e);
            }

            // Also remove attachment - Don't throw Exception because 
            //policy itself is deleted
            qualifiedName =  "/policyAttachments" +
                    MDSQueryUtil.normalizePathString(policyName);
            try {
                getMdsAccessor().deleteResource(qualifiedName, true);

            } catch (MDSAccessException e) {
                // A failed attachment delete is logged at FINE only, because the policy itself is
                // already gone.
                LOGGER.fine("Failed to delete policy attachment "+qualifiedName);
                LOGGER.fine("Most likely no policy attachment exists for policy being deleted");
            }
        } else {

            PMMessageLogger.warningEmptyPolicyName();
            throw new PolicyManagerException("WSM-02102");
        }
    	LOGGER.exiting(CLASSNAME, "deletePolicy");
  }

    /**
     * Deletes the specified policy
     *
     * Precondition: It is assumed that there are no attachment entries anywhere that corresponds to the specified policy.
     *
     * Attempts to delete a null policy will throw exception
     *
     * @param policy
     *          The Policy to be deleted
     *
     * @throws PolicyManagerException
     *           An unexpected error occured when attempting to delete a policy
     *
     */
	public void deletePolicy(IPolicy policy) throws PolicyManagerException {
		if (null == policy) {
			throw new PolicyManagerException("WSM-02102");
		}
		deletePolicy(policy.getPolicyName());
	}

	private MDSArtifact getMDSArtifactForPol(IPolicy policy)
			throws PolicyManagerException {
		// The policy name is qualified under "/policies". The version info on the policy is passed
		// through, together with the serialized document, to the store.
		String fqPolicyName = PolicyManagerUtil.getFQName(policy
				.getPolicyName(), "/policies");
		Document policyDoc = null;
		IVersionInfo verInfo = policy.getVersionInfo();

		try {
			policyDoc = PolicyUtil.policyToDoc(policy, true);
		} catch (PolicyModelException e1) {
			throw new PolicyManagerException(e1);
		}

		return new MDSArtifact(fqPolicyName, policyDoc, verInfo);
	}

    /**
     * Adds an new assertion template to the metadata store
     *
     * Precondition: The assertion template passed to this function has a name field that is unique in the metadata store
     *
     * Postcondition: Assertion template is added to the metadata store
     *
     * @param assertionTemplate The assertion template that has to be added to the metadata store
     *
     * @return The assertion template added to the metadata store
     *
     */
	public IAssertionTemplate createAssertionTemplate(
			IAssertionTemplate assertionTemplate)
			throws PolicyManagerException {
		IAssertionTemplate returnTemplate = changeAssertionTemplate(
				assertionTemplate, false);

		String templateName = returnTemplate.getName();	
		LOGGER.fine("Added assertion template " + templateName
				+ " to datastore");

		return returnTemplate;
	}

    /**
     * Updates the specified assertion template
     *
     * Precondition: The name field of the assertion template passed to this function already exists in the metadata store
     *
     * Postcondition: The assertion template specified in the arguments of this function replaces the old assertion template in the metadata store
     *
     * @param assertionTemplate The assertion template to update
     *
     * @return The updated assertion template
     */
	public IAssertionTemplate updateAssertionTemplate(
			IAssertionTemplate assertionTemplate)
			throws PolicyManagerException {
		IAssertionTemplate returnTemplate = changeAssertionTemplate(
				assertionTemplate, true);

	
		LOGGER.fine("Updated assertion template " + returnTemplate.getName()
				+ " to datastore");

		return returnTemplate;
	}

	private IAssertionTemplate changeAssertionTemplate(
			IAssertionTemplate assertionTemplate, boolean isUpdate)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "changeAssertion");

		IAssertionTemplate returnTemplate = null;

		// A null template returns null instead of throwing.
		if (null == assertionTemplate) {
			// return for null
			return returnTemplate;
		}

		String templateName = assertionTemplate.getName();
		if (null == templateName || 0 >= templateName.trim().length()) {

			PMMessageLogger.warningEmptyAssertionName();
			throw new PolicyManagerException("WSM-02103");
		}

		MDSArtifact mdsArtifact = getMDSArtifactForAT(assertionTemplate);

		MDSArtifact returnedArtifact = null;
		try {

			returnedArtifact = getMdsAccessor().updateDocument(mdsArtifact,
					isUpdate, false);		
			returnTemplate = PolicyManagerUtil
					.getAssertionTemplateFromArtifact(returnedArtifact);
		} catch (MDSAccessException e) {

			PMMessageLogger.apiSevereAssertionTemplateCreateFailed(
					templateName, e);
			// WSM-04517 from the store is reported as WSM-02044 with the template name. Other
			// store errors are wrapped as is.
			if ("WSM-04517".equals(e.getErrorCode())) {
				throw new PolicyManagerException("WSM-02044",
						new Object[] { templateName }, e);
			} else {

				throw new PolicyManagerException(e);
			}
		}
		LOGGER.exiting(CLASSNAME, "changeAssertion");
		return returnTemplate;
	}

    /**
     * Deletes the specified assertion template
     *
     * Precondition: The assertion template passed to this function is a valid assertion template that is found in the metadata store. An assertion template can be existing but unassociated with any policies.
     *
     * Postcondition: The assertion template is deleted from the metadata store.
     *
     * For delete and update functions, it is mandatory that the name of the object that is passed to it will be filled
     *
     * @param assertionTemplate The assertion template that needs to be deleted
     *
     * @throws PolicyManagerException throw this when deletion fails
     *
     */
	public void deleteAssertionTemplate(IAssertionTemplate assertionTemplate)
			throws PolicyManagerException {
		deleteAssertionTemplate(assertionTemplate.getName());
	}

    /**
     * Deletes the specified assertion template
     *
     * Precondition: The assertion template passed to this function is a valid assertion template that is found in the metadata store. An assertion template can be existing but unassociated with any policies.
     *
     * Postcondition: The assertion template is deleted from the metadata store.
     *
     * @param assertionTemplateName The name of the assertion template that has to be deleted
     *
     * @throws PolicyManagerException throw this when deletion fails
     *
     */
	public void deleteAssertionTemplate(String assertionTemplateName)
			throws PolicyManagerException {
    	LOGGER.entering(CLASSNAME, "deleteAssertionTemplate");
		// Names that are null or only whitespace are rejected with WSM-02103 before any store
		// call.
		if (null != assertionTemplateName
				&& assertionTemplateName.trim().length() > 0) {
			try {
                String qualifiedName = "/assertiontemplates" +
                        MDSQueryUtil.normalizePathString(assertionTemplateName);
				getMdsAccessor().deleteResource(qualifiedName, false);
            } catch (MDSAccessException e) {
                // error is 02011
                PMMessageLogger.apiSevereAssertionTemplateDeleteFailed(assertionTemplateName, e);
                throw new PolicyManagerException("WSM-02011",
                        new Object[]{assertionTemplateName}, e);
            }
        } else {

			PMMessageLogger.warningEmptyAssertionName();
			throw new PolicyManagerException("WSM-02103");
		}
    	LOGGER.exiting(CLASSNAME, "deleteAssertionTemplate");
  }

	protected boolean existPolicy(String policyName) {
    IPolicy pol = null;
	
		try {
			IQueryService queryServ = getQueryService(); 
			pol = queryServ.getPolicy(policyName);

			} catch (PolicyManagerException e) {
			// Any lookup failure counts as "does not exist".
			return false;
		}
	
		if (null == pol) {
			return false;
		}
		return true;
	}

	/* ===============================================
	 *      Versioning Operations 
	 * ===============================================*/

	/**
	 * Promote the specified version of policy as current/latest/"TIP".
	 * Commonly used to roll back to an earlier version. Creates a new version
	 * of the policy.
	 *       
     * Precondition: Policycontaining this version exists  in the metadata store.
		Version must have been already saved in metadata store. Intermediate versions
		may not exist.
     *
     * Postcondition: A new version of the policy is created with the version specified to be promoted as
		the tip version.
		The promoted version is deleted and intermediate versions between the previous tip and promoted
		policy version are deleted.
		If run with transactions (most probable), then the operation is atomic
     * 
	 * @param policyName Name of the policy
	 * @param version Version number to promote to current/latest/"TIP"
	 * @return  IPolicy instance that is being added
     *
     * @throws PolicyManagerException
     *           An unexpected error occurred promoting this version of the policy
	 */
    public IPolicy promotePolicyToTip(String policyName, long version) throws PolicyManagerException {
    	checkVersioningSupport();
    	IQueryService querySrv = getQueryService();
    	IPolicy policy = querySrv.getPolicyVersion(policyName,version);
    	// The old version is saved as the new tip before any version is deleted, so a failed
    	// update leaves all existing versions in place.
    	IPolicy updatedPol = updatePolicy(policy);
    	String qualifiedName = "/policies" +
    	        MDSQueryUtil.normalizePathString(policyName);
    	// Versions are removed starting at the promoted version. The -1L end value is passed
    	// through unchanged to deleteVersions.
    	deleteVersion(qualifiedName, version, true);
    	return updatedPol;
    }

	/**
     * Promote the specified version of Assertion Template as current/latest/"TIP".
     * Commonly used to roll back to an earlier version. Creates a new version
	 * of the Assertion Template
     *       
     * Precondition: Assertion Template containing this version exists in the metadata store.
		Version must have been already saved in metadata store. Intermediate versions
		may not exist.
     *
     * Postcondition: A new version of the AT is created with the version specified to be promoted as
		the tip version.
		The promoted version is deleted and intermediate versions between the previous tip and promoted
		policy version are deleted.
		If run with transactions (very likely), then the operation is atomic
     * 
     * @param assertionTemplateName
     *          Name of the Assertion Template
     * @param version
     *          Version number to promote to current/latest/"TIP"
     *
     * @return  IAssertionTemplate instance that has been promoted to current version
     *
     * @throws PolicyManagerException
     *          Unexpected error attempting to promote specified version of Assertion Template to current version
	 */
    public IAssertionTemplate promoteAssertionTemplateToTip(
    		String assertionTemplateName, long version) throws PolicyManagerException {
    	checkVersioningSupport();
    	IAssertionTemplate updatedAT = null;
       	IQueryService querySrv = getQueryService();
    	IAssertionTemplate at = querySrv.getAssertionTemplateVersion(assertionTemplateName,version);
    	updatedAT = updateAssertionTemplate(at);
    	String qualifiedName = "/assertiontemplates" +
    	        MDSQueryUtil.normalizePathString(assertionTemplateName);
    	// This uses the same order as promotePolicyToTip: store the new tip first, then delete the
    	// range that starts at the promoted version.
    	deleteVersion(qualifiedName, version,false);
    	return updatedAT;

	}

     /* Delete the specified version from MDS
      * @param qualifiedName Fully qualified document name
      * @param version Document version to delete
      * @param isPolicyDelete Policy or Assertion Template ?
      * @throws PolicyManagerException
      * An unexpected error occurred deleting version from MDS
	 */
    private void deleteVersion(final String qualifiedName, final long version, 
    		final boolean isPolicyDelete) throws PolicyManagerException {
    	try {
			// isPolicyDelete is passed through to the accessor so that policies and assertion
			// templates are handled by their own rules.
			getMdsAccessor().deleteVersions(qualifiedName, version, -1L, isPolicyDelete);
		} catch (MDSAccessException e) {
			throw new PolicyManagerException(e);
		}
    }
    /**
     * Delete the specified Policy's versions. 
     * Deletion cannot be performed on the current version from this API.
     *       
     * Precondition: Policy containing this version exists  in the metadata store.
     *
     * Postcondition: The specified version is removed from metadata store, but the current version is not affected.
     * 
     * @param policyName
     *          Name of the Policy
     * @param versionNumbers
     *          A list of version numbers of the policy to delete
     *
     * @throws PolicyManagerException
     *          Unexpected error attempting to delete specified version of policy
	 */
    public void deletePolicyVersions(String policyName, List<Long> versionNumbers) 
	throws PolicyManagerException {
    	checkVersioningSupport();
    	if (null == policyName || policyName.trim().length() <= 0) {

    		PMMessageLogger.warningEmptyPolicyName();
    		throw new PolicyManagerException("WSM-02102");
    	}
    	String qualifiedName = "/policies" +
    	        MDSQueryUtil.normalizePathString(policyName);
    	// Each version is deleted on its own. A failure is logged and the next version is still
    	// tried, so the method can succeed with only some versions removed. A null list throws
    	// NullPointerException.
    	for(long polVersion : versionNumbers) {
    		try {
    			deleteVersion(qualifiedName, polVersion, true);
    		} catch (PolicyManagerException pme) {
				//continue to delete next version
				LOGGER.warning("Failed to delete policy version"+polVersion+
						" for policy"+policyName);
			}
    	}
    }
    
    

    /**
     * Delete the specified Assertion Template's versions. 
     * Deletion cannot be performed on the current version from this API.
     *       
     * Precondition: Assertion Template containing this version exists  in the metadata store.
     *
     * Postcondition: The specified version is removed from metadata store, but the current version is not affected.
     * 
     * @param assertionTemplateName
     *          Name of the Assertion Template
     * @param versionNumbers
     *          A list of version numbers of the template to delete
     *
     * @throws PolicyManagerException
     *          Unexpected error attempting to delete specified version of template
	 */
    public void deleteAssertionTemplateVersions(String assertionTemplateName,
    		List<Long> versionNumbers) throws PolicyManagerException {

    	checkVersioningSupport();
    	if (null == assertionTemplateName || assertionTemplateName.trim().length() <= 0) {

    		// An empty template name reuses WSM-02102, the code used for an empty policy name, and
    		// nothing is logged before the throw.
    		throw new PolicyManagerException("WSM-02102");
    	}

    	String qualifiedName = "/assertiontemplates" +
    	        MDSQueryUtil.normalizePathString(assertionTemplateName);
    	for(long atVersion : versionNumbers) {
    		try {
    			deleteVersion(qualifiedName, atVersion, false);
    		} catch (PolicyManagerException pme) {
				//continue to delete next version
				LOGGER.warning("Failed to delete Assertion Template version"+atVersion+
						" for assertion template"+assertionTemplateName);
			}
    	}
    }
    
    /* ===============================================*/
    
	/**
	 * Deletes all the assertion templates in the metadata store
	 *
	 */
	public void deleteAllAssertionTemplates() throws PolicyManagerException {
		checkTransactionality();

		try {
			getMdsAccessor().deleteResources("/assertiontemplates", false);
		} catch (MDSAccessException e) {

			PMMessageLogger.apiSevereDeleteAllAssertionTemplatesFailed(e);
			throw new PolicyManagerException("WSM-02009", e);
		}
	}

    /**
     * Deletes all the policies in the metadata store
     * 
     * Precondition: Some policies exist in the metadata store
     * 
     * Postcondition: All the policies from the metadata store are removed and there are no more policies in the metadata store
     *
     *
     */
	public void deleteAllPolicies() throws PolicyManagerException {
		checkTransactionality();

		try {
			// Policies are deleted before attachments. If the policy delete fails, no attachments
			// are removed.
			getMdsAccessor().deleteResources("/policies", true);
			getMdsAccessor().deleteResources("/policyAttachments", false);
		} catch (MDSAccessException e) {

			PMMessageLogger.apiSevereDeleteAllPoliciesFailed(e);
			throw new PolicyManagerException("WSM-02010", e);
		}
	}

	/**
	 * Deletes all the assertion templates from the array of assertion template names
	 * Precondition:
	 * 		All the assertion templates specified exist in the metadata store
	 * 		Each AT should exist only once in the list
	 *	Postcondition:
	 *		All the assertion templates have been deleted from the metadata store
	 *
	 * @param assertionTemplateNames The array of assertion template names that has to be deleted
	 *
	 * @throws PolicyManagerException An exception is thrown if any one of the policy deletion has not been done
	 */

	public void deleteAssertionTemplates(List<String> assertionTemplateNames) throws PolicyManagerException {
		checkTransactionality();
		List<String> qualifiedNameList = new ArrayList<String>();
		for(String atName :  assertionTemplateNames) {
            // Null and empty names are skipped silently, so they neither delete anything nor cause
            // an error.
            if (null != atName) {
                if (atName.length() > 0) {
                    qualifiedNameList.add("/assertiontemplates" +
                            MDSQueryUtil.normalizePathString(atName));
                }
            }
		}
		try {
			getMdsAccessor().deleteResourcesList(qualifiedNameList, false, false);
		} catch (MDSAccessException e) {

			PMMessageLogger.apiSevereBulkAssertionTemplatesDeletionFailed(assertionTemplateNames, e);
			throw new PolicyManagerException("WSM-02009", e);
		}
	}

	/**
	 * Delete a bunch of policies from the list passed.
	 * Also removes any attachment entries associated with Policy.
	 * Precondition:
	 * 		All the policies specified exist in the metadata store
	 * 		Each policy should exist only once
	 *		If no service references this policy, then there is no errors.
	 * 		If policy is used by some service then the delete fails and exception is thrown
	 *	Postcondition:
	 *		All the policies have been deleted from the metadata store
	 *
	 * @param polNameList a list of policies to delete
	 *
	 * @throws PolicyManagerException have not been deleted.
	 */

	public void deletePolicies(List<String> polNameList) throws PolicyManagerException {

		checkTransactionality();
		List<String> qualifiedNameList = new ArrayList<String>();
		List<String> attachmentNameList = new ArrayList<String>();
		for(String polName :  polNameList) {
            if (null != polName) {
                if (polName.length() > 0) {
                    qualifiedNameList.add("/policies" +
                            MDSQueryUtil.normalizePathString(polName));
                }
            }
            // irrespective of whether any deletion for policy
            // takes place, also delete its attachment
            attachmentNameList.add("/policyAttachments" + MDSQueryUtil.normalizePathString(polName));
		}
		try {
			getMdsAccessor().deleteResourcesList(qualifiedNameList, true, false);
		} catch (MDSAccessException e) {
			PMMessageLogger.apiSevereBulkPoliciesDeletionFailed(polNameList, e);
			throw new PolicyManagerException("WSM-02008",new Object[] {polNameList}, e);
		}

		try {
			// A failed attachment bulk delete is logged and ignored. The policies are already
			// deleted at this point.
			getMdsAccessor().deleteResourcesList(attachmentNameList, false, false);
		} catch (MDSAccessException e) {
			// ignore error - the attachment may not exist
			LOGGER.fine("Failed to delete policy attachment ");
			LOGGER.fine("Most likely no policy attachment exists for policy being deleted");
		}

	}
	
	private MDSArtifact getMDSArtifactForAT(IAssertionTemplate template)
	throws PolicyManagerException {		
		// Templates are stored under "/assertiontemplates", with the template's own version info.
		String fqName = PolicyManagerUtil.getFQName(template.getName(),
				"/assertiontemplates");
		Document atDoc = null;
		try {
			atDoc = PolicyUtil.assertionTemplateToDoc(template, true);
		} catch (PolicyModelException e) {
			throw new PolicyManagerException(e);
		}
		IVersionInfo verInfo = template.getVersionInfo();
		return new MDSArtifact(fqName, atDoc, verInfo);
	}


    /**
     * Adds new Policy references and resource patterns for existing services in a single transaction.
     * This transation is equivalent to saying that
     * a.> Add a new service
     * b.> Attach a policy to same service with attachment entry -> serviceName
     *
     * Precondition: The policy references are valid and point to existing policies.
     * 				The policy references and attachments entries should be unique for a given attachment.
     * 				i.e. If the same attachment exists already -- that specific policy reference will be ignored in the attachment
     * 				The policies might be exiting or not - at any point the policy name must be valid.
     *
     * Postcondition: The policy references are added to the existing attachment.
     *
     * @param polSubject The resource pattern for which policy references have to be added
     * @param polRefs The policy reference that has to be added to the metadata store
     *
     *  <b> Return Value </b> <br>
     *  A list of IPolicy attachments indicating the status of transaction for each policy reference,
     *  or null if transactions are not supported
     *
     * @throws PolicyManagerException If the attachment entries cannot be added
     */
	public IPolicySubjectAttachmentResult addAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs)
			throws PolicyManagerException {
		// Returns null instead of throwing when transactions are not supported. Callers must
		// handle a null result.
		if (!areTransactionsSupported())
			return null;
		return addAttachmentEntries(polSubject, polRefs, true);
	}

	private void addSubjectsToPolicy(IPolicy policy,
			List<IPolicySubject> resourcePatterns) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "addSubjectsToPolicy");
		
		int retries = 0;
		// Without transactions this returns without doing anything, so callers still record
		// success.
		if (!areTransactionsSupported())
			return;

		IPolicyAttachment polAttachment = null;
		List<IPolicySubject> polSubjects = null;
		while (true) {
			try {
				polAttachment = addPolicyAttachment(policy);
				polSubjects = polAttachment.getPolicySubjectsObj();

				if (null == polSubjects) {
					polSubjects = new ArrayList<IPolicySubject>();
				}

				// contains() relies on the subjects' equals. Subjects that are null or have a
				// blank resource pattern are dropped without error.
				for (IPolicySubject subject : resourcePatterns) {
					if (!polSubjects.contains(subject)) {
						if (null == subject
								|| null == subject.getResourcePattern()
								|| 0 >= subject.getResourcePattern().trim()
										.length()) {
							// ignore subjects without a resource pattern
						} else {
							polSubjects.add(subject);
						}
					}
				}
				polAttachment.setPolicySubjectsObj(polSubjects);
				changeAttachment(polAttachment, true);

			} catch (PolicyManagerException e) {
				if ("WSM-02138".equals(e.getErrorCode())) {

					// The post-increment allows RETRY_ATTEMPTS (3) retries after the first try, so
					// there are at most 4 attempts and at least 3 × 100 ms of sleeping before the
					// exception escapes. Each retry repeats the whole read-modify-write, starting
					// from a fresh read of the attachment.
					if (RETRY_ATTEMPTS > retries++) {
						goSleep();
						continue;
					} else {
						// Throws Exception after waiting for fixed number of
						// retries
						throw e;
					}

				} else { // throw the existing exception
					throw e;
				}
			}
			LOGGER.exiting(CLASSNAME, "addSubjectsToPolicy");
			
			return;
		}
	}

	private IPolicyAttachment addPolicyAttachment(IPolicy policy)
			throws PolicyManagerException {
		if (!areTransactionsSupported())
			return null;
		LOGGER.entering(CLASSNAME, "addPolicyAttachment");

		IPolicyAttachment polAttachment = null;
		String attachmentName = policy.getPolicyName();
		int retries = 0;

		// retry when the attachment is created concurrently
		while (true) {
			try {
				// A failed lookup is logged and treated the same as "no attachment". The code then
				// tries to create one.
				polAttachment = getQueryService().getAttachment(attachmentName);

			} catch (PolicyManagerException e) {
				LOGGER.fine("Failure occurred while attempting to get "
						+ "policy attachment" + attachmentName
						+ " from data store.");
				LOGGER.fine("Cause : " + e.getMessage());
			}

			if (null != polAttachment) {
				return polAttachment;
			} else {
				// A new attachment is named after the policy and holds exactly one reference, to
				// that policy itself. It is stored with isUpdate false, so a concurrent creation
				// of the same name fails here.
				polAttachment = new PolicyAttachment();
				polAttachment.setAttachmentName(policy.getPolicyName());
				IPolicyReference polRef = policy.createRemotePolicyReference(true);
				List<IPolicyReference> polRefList = new ArrayList<IPolicyReference>(
						1);
				polRefList.add(polRef);
				polAttachment.setPolicyReferences(polRefList);

				try {
					return changeAttachment(polAttachment, false);
				} catch (PolicyManagerException e) {
					if ("WSM-02138".equals(e
							.getErrorCode())) {
						// Same retry rule as addSubjectsToPolicy. After a WSM-02138 the loop goes
						// back to the lookup, which should now find the attachment that another
						// writer created, and returns it instead of creating it again.
						if (RETRY_ATTEMPTS > retries++) {
							goSleep();
							continue;
						}
					}
					throw e;
				}
			}
		}
	}

	private IPolicyAttachment changeAttachment(IPolicyAttachment polAttachment,
			boolean isUpdate) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "changeAttachment");

		String attachmentName = polAttachment.getAttachmentName();
		String fqAttachmentName = PolicyManagerUtil.getFQName(attachmentName,
				"/policyAttachments");

		Document attachmentDoc = null;

		try {
			attachmentDoc = PolicyUtil.policyAttachmentToDoc(polAttachment,
					true);
		} catch (PolicyModelException e) {
			throw new PolicyManagerException(e);
		}

		MDSArtifact mdsArtifact = new MDSArtifact(fqAttachmentName,
				attachmentDoc, null);
		try {
			getMdsAccessor().updateDocument(mdsArtifact, isUpdate, false);
		} catch (MDSAccessException e) {
			String errorCode = null;
			// A WSM-04517 from the store is rethrown as WSM-02138. addSubjectsToPolicy and
			// addPolicyAttachment retry only on WSM-02138, so changing this mapping disables their
			// retry on concurrent writes.
			if ("WSM-04517".equals(e.getErrorCode())) {
				errorCode = "WSM-02138";

			} else {
				errorCode = isUpdate ? "WSM-02115"
						: "WSM-02113";
			}
			// Other store failures get a code that depends on the operation: WSM-02115 for an
			// update and WSM-02113 for a create.
			throw new PolicyManagerException(errorCode,
					new String[] { attachmentName }, e);
		}
		LOGGER.exiting(CLASSNAME, "changeAttachment");
		// This returns a fresh read from the store, not the object that was passed in. The
		// artifact is written with null version info.
		return getQueryService().getAttachment(attachmentName);
	}

    /**
     * Remove the given policy subjects from the attachment.
     * If no policy subjects remain, the attachment is deleted
     *
     * @param attachmentName The name of the attachment to which the policy subjects belong
     * @param relatedPolicySubjects The policy subjects that have to be removed from the attachment
     * @param isPartialMatch Whether a subject matches by prefix instead of exact match
     *
     * @throws PolicyManagerException
     */

	protected void removeAttachmentEntries(String attachmentName,
			List<IPolicySubject> relatedPolicySubjects, boolean isPartialMatch)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "removeAttachmentEntries");
		int retries = 0;

		while (true) { // for retry
			IPolicyAttachment polAttachment = getQueryService().getAttachment(
					attachmentName);
			// A missing attachment ends the method without error.
			if (null == polAttachment) {
				break;
			}

			List<IPolicySubject> polSubjects = polAttachment
					.getPolicySubjectsObj();

			for (IPolicySubject subject : relatedPolicySubjects) {
				// len is read once for each subject. Only the first matching entry is removed per
				// subject, so duplicates of the same pattern need duplicate subjects to be
				// removed.
				int len = polSubjects.size(); 
				int removeIndex = -1;
				
				for (int i = 0; i < len; i++) {
					// In partial mode a stored pattern matches when it starts with the subject's
					// pattern. Otherwise the two must be equal.
					if (isPartialMatch) {
						if ((polSubjects.get(i))
								.getResourcePattern()
								.startsWith(
										subject
												.getResourcePattern())) {
							removeIndex = i;
							break;
						}
					} else {
						if ((polSubjects.get(i))
								.getResourcePattern().equals(
										subject
												.getResourcePattern())) {
							removeIndex = i;
							break;
						}
					}
				}
				if (removeIndex != -1)
					polSubjects.remove(removeIndex);
			}
			try {

				// When the last subject is removed, the whole attachment document is deleted
				// instead of being stored empty.
				if (0 == polSubjects.size()) {
                    String qualifiedName = "/policyAttachments" +
                            MDSQueryUtil.normalizePathString(attachmentName);

					getMdsAccessor().deleteResource(qualifiedName, false);

				} else {
					polAttachment.setPolicySubjectsObj(polSubjects);
					changeAttachment(polAttachment, true);
				}

			} catch (MDSAccessException e) {

				// Only a WSM-04517 from the delete is retried, at most 3 times, and the attachment
				// is re-read each time. A PolicyManagerException from changeAttachment is not
				// caught here and reaches the caller.
				if ("WSM-04517".equals(e.getErrorCode())) {
					if (RETRY_ATTEMPTS > retries++) {
						goSleep();
						continue;
					}
				}
				LOGGER.logp(Level.FINE, CLASSNAME,
						"removeAttachmentEntries",
						"Failed to delete Policy Attachment "
								+ attachmentName, e);
				// ignore failure exception. we did our best
			}
			break;
		}
		LOGGER.exiting(CLASSNAME, "removeAttachmentEntries");
		return;

	}

/**
     * Adds new Policy references and resource patterns for existing services in a single transaction.
     * This transation is equivalent to saying that
     * a.> Add a new service
     * b.> Attach a policy to same service with attachment entry -> serviceName
     *
     * Precondition: The policy references are valid and point to existing policies.
     * 				The policy references and attachments entries should be unique for a given attachment.
     * 				i.e. If the same attachment exists already -- that specific policy reference will be ignored in the attachment
     * 				The policies might be exiting or not - at any point the policy name must be valid.
     *
     * Postcondition: The policy references are added to the existing attachment.
     *
     * @param polSubject The resource pattern for which policy references have to be added
     * @param polRefs The policy reference that has to be added to the metadata store
     *
     *  <b> Return Value </b> <br>
     *  A list of IPolicy attachments indicating the status of transaction for each policy reference
     * 
     * @param runPolSubjVal Whether to validate the policy subject after adding entries
     * 
     * @throws PolicyManagerException If the attachment entries cannot be added
	 */
	private IPolicySubjectAttachmentResult addAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs, boolean runPolSubjVal)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "addAttachmentEntries");
		IPolicySubjectAttachmentResult subjectResult=null;
		List<IValidationError> validationErrors = new ArrayList<IValidationError>();
		
		// Null references, a missing or blank resource pattern, and an empty reference list all
		// return an empty result without touching the store.
		if (null == polRefs) {
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		if (null == polSubject || null == polSubject.getResourcePattern()
				|| 0 >= polSubject.getResourcePattern().trim().length()) {
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		if (0 >= polRefs.size()) {
			// no refs to add
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		List<IPolicy> policies = new ArrayList<IPolicy>();
		List<IPolicyReference> policyRefs = new ArrayList<IPolicyReference>();
		String resourcePattern = polSubject.getResourcePattern();
		// With validation on, the lists start with what is already attached to the resource. The
		// loop then appends to them, so validation sees the combined state.
		if (runPolSubjVal) {
			policies = getQueryService().getPoliciesForResource(resourcePattern);
			policyRefs = getQueryService().getPolicyReferencesForResource(resourcePattern);
		}
		IPolicyAttachmentResult result;
		IPolicy pol;
		
		List<IPolicyAttachmentResult> refsStatus = new ArrayList<IPolicyAttachmentResult>(); 

		List<IPolicySubject> patternList = new ArrayList<IPolicySubject>();
		patternList.add(polSubject);

		for (IPolicyReference ref : polRefs) {

			pol = null;
			try {
				// The reference's policy URI is used as the policy name. A lookup failure records
				// the reference as "ignore" and moves on to the next one.
				pol = getQueryService().getPolicy(ref.getPolicyURI());
			} catch (PolicyManagerException pme) {
				result = new PolicyAttachmentResult(resourcePattern,
						ref,	IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.ignore);
				refsStatus.add(result);
				policyRefs.add(ref);
				continue; 
			}

			try {
				// A null policy gets no status entry. The result list can therefore be shorter
				// than polRefs.
				if (null != pol) {
					addSubjectsToPolicy(pol, patternList);

					result = new PolicyAttachmentResult(resourcePattern,
							ref,
							IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.success);
					refsStatus.add(result);
					policies.add(pol);
					policyRefs.add(ref);
				}
			} catch (PolicyManagerException pme) {
				result = new PolicyAttachmentResult(resourcePattern,
						ref,
						IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.fail);
				refsStatus.add(result);
				policyRefs.add(ref);
			}
		}
		if (runPolSubjVal) {
			//run validation
			validationErrors = PolicySubjectValidatorUtil.validate(polSubject, policyRefs, policies);
			subjectResult = new PolicySubjectAttachmentResult(refsStatus, validationErrors);
		} else {
			subjectResult = new PolicySubjectAttachmentResult(refsStatus, new ArrayList<IValidationError>());
		}
		LOGGER.exiting(CLASSNAME, "addAttachmentEntries");
		return subjectResult;
	}

	public IPolicySubjectAttachmentResult deleteAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs) throws PolicyManagerException {
		if (!areTransactionsSupported())
			return null;
		return deleteAttachmentEntries(polSubject, polRefs, true, false);
	}
	
	private IPolicySubjectAttachmentResult deleteAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs, boolean runPolSubjVal, boolean isPartialMatch)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deleteAttachmentEntries");
		IPolicySubjectAttachmentResult subjectResult=null;
		List<IValidationError> validationErrors = new ArrayList<IValidationError>();
		String attachmentName;
		
		if (null == polRefs) {
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		if (null == polSubject || null == polSubject.getResourcePattern()
				|| 0 >= polSubject.getResourcePattern().trim().length()) {
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		if (0 >= polRefs.size()) {
			// no refs to delete
			return new PolicySubjectAttachmentResult(new ArrayList<IPolicyAttachmentResult>(), new ArrayList<IValidationError>());
		}
		String resourcePattern = polSubject.getResourcePattern();

		IPolicyAttachmentResult result;
		
		List<IPolicyAttachmentResult> refsStatus = new ArrayList<IPolicyAttachmentResult>(); 

		List<IPolicySubject> patternList = new ArrayList<IPolicySubject>();
		patternList.add(polSubject);		
		
		for (IPolicyReference ref : polRefs) {
			// The policy URI doubles as the attachment name, because attachments are named after
			// their policy.
			attachmentName = ref.getPolicyURI();
			if (null == attachmentName || 0 >= attachmentName.trim().length()) {
				// no attachment name present
				result = new PolicyAttachmentResult(resourcePattern,
						ref,	IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.ignore);
				refsStatus.add(result);
				continue;
			}

			try {	
				removeAttachmentEntries(attachmentName, patternList, isPartialMatch);
				result = new PolicyAttachmentResult(resourcePattern,
						ref,
						IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.success);
				refsStatus.add(result);
			} catch (PolicyManagerException pme) {
				// Here a failure is reported as "ignore", not "fail", unlike in the add path.
				result = new PolicyAttachmentResult(resourcePattern,
						ref,
						IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM.ignore);
				refsStatus.add(result);
			}
		}
		if (runPolSubjVal) {
			// Validation runs after the removals, against what remains attached to the resource.
			List<IPolicy> policies = getQueryService().getPoliciesForResource(resourcePattern);
			List<IPolicyReference> policyRefs = 
				getQueryService().getPolicyReferencesForResource(resourcePattern);

			//run validation
			validationErrors = PolicySubjectValidatorUtil.validate(
					polSubject, policyRefs, policies);
			subjectResult = new PolicySubjectAttachmentResult(refsStatus, validationErrors);
		} else {
			subjectResult = new PolicySubjectAttachmentResult(refsStatus, new ArrayList<IValidationError>());
		}
		LOGGER.exiting(CLASSNAME, "deleteAttachmentEntries");
		return subjectResult;
	}

    /**
     * Deletes the attachment entries for the given resource pattern
     *
     *
     * Precondition: An attachment for the resource pattern exists in the metadata store
     *
     * Postcondition: The attachment entries are removed from the metadata store
     *
     * @param resourcePattern The resource pattern whose attachment entries are deleted
     *
     * @throws PolicyManagerException when deletion fails
     */

	public void deleteAttachmentEntries(String resourcePattern)
			throws PolicyManagerException {
		if (!areTransactionsSupported())
			return;
		LOGGER.entering(CLASSNAME, "deleteAttachmentEntries");
		QueryService qs = getQueryService();
		// All references currently attached to the pattern are looked up and then removed through
		// the public overload. That overload runs validation and compares patterns exactly.
		List<IPolicyReference> polRefs = qs.getPolicyReferencesForResource(resourcePattern);
		IPolicySubject polSubject = new PolicySubject(resourcePattern);
		deleteAttachmentEntries(polSubject, polRefs);
		LOGGER.exiting(CLASSNAME, "deleteAttachmentEntries");
		return;
	}

    /**
     * Atomically updates the attachment entry with the new references
     *
     * @param polSubject The name of the resource pattern to update the attachment entry
     *
     * @param polRefs The list of policy references that will be used to replace
     *
     * @throws PolicyManagerException When updating the attachment fails
     */

	public IPolicySubjectAttachmentResult updateAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs) throws PolicyManagerException {
		if (!areTransactionsSupported())
			return null;
		return updateAttachmentEntries(polSubject, polRefs, true);
	}
	
	/**
	 * Atomically updates the attachment entry with the new references
	 * 
	 * @param runPolSubjVal Whether to validate the policy subject after updating entries
	 */
	public IPolicySubjectAttachmentResult updateAttachmentEntries(
			IPolicySubject polSubject, List<IPolicyReference> polRefs, boolean runPolSubjVal) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "updateAttachmentEntries");
		// A null subject or pattern returns null, and nothing is deleted.
		if (null == polSubject || null == polSubject.getResourcePattern()) {
			return null;
		}
		String resourcePattern = polSubject.getResourcePattern(); 
		// Existing entries are removed before the new ones are added. There is no rollback here if
		// the add fails.
		deleteAttachmentEntries(resourcePattern);
		IPolicySubjectAttachmentResult result = addAttachmentEntries(polSubject, polRefs, runPolSubjVal);
		LOGGER.exiting(CLASSNAME, "updateAttachmentEntries");
		return result;
	}

    /**
     * Deletes all the attachment entries in the metadata store
     *
     * @throws PolicyManagerException If the attachment entries cannot be deleted
     */

	public void deleteAllAttachments() throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deleteAllAttachments");
		
		// make sure transactions are supported
		if (!areTransactionsSupported()) {
			return;
		}
		try {
			getMdsAccessor().deleteResources("/policyAttachments", false);
		} catch (MDSAccessException e) {
			// error is 02117
			throw new PolicyManagerException("WSM-02117", e);
		}
		LOGGER.exiting(CLASSNAME, "deleteAllAttachments");
	}

	// Every call stamps the accessor with the current getCreator() value. Code that uses the
	// mdsAccessor field directly skips this.
	private MDSAccessor getMdsAccessor() {
		// set the current creator on every access
		mdsAccessor.setCreator(getCreator());
		return mdsAccessor;
	}

	// This returns null here. Subclasses override it to supply the creator that is stamped on each
	// store access.
	protected String getCreator() {
		return null;
	}

	private void setMdsAccessor(MDSAccessor mdsAccessor) {
		this.mdsAccessor = mdsAccessor;
	}

	/**
	 * Are transactions supported
	 */
	public boolean areTransactionsSupported() {
		return getMdsAccessor().areTransactionsSupported();
	}

	// The bulk operations call this first, so without transactions nothing is written.
	private void checkTransactionality() throws PolicyManagerException {
		PolicyManagerException pme = null;
		if (!areTransactionsSupported()) {
			pme = new PolicyManagerException(
					"WSM-02136");

			PMMessageLogger.severeTransactionsNotSupported(pme);
			throw pme;
		}
	}

	private void checkVersioningSupport() throws PolicyManagerException {
		PolicyManagerException pme = null;
		// Versioning operations depend on transaction support. They fail with WSM-02059 rather
		// than WSM-02136.
		if (!areTransactionsSupported()) {
			pme = new PolicyManagerException(
	                "WSM-02059");

			PMMessageLogger.severeVersioningNotSupported(pme);
			throw pme;
		}
	}

	private void goSleep() {
		try {
			// An interrupt only ends the wait early, and the retry goes on.
			Thread.sleep(WAIT_BETWEEN_RETRIES);
		} catch (InterruptedException e) {
			// ignore
		}
	}

    /**
     * API to add attachment entries for a resource pattern.
     *
     * Precondition: Valid URI in resource pattern.
     *               PolicyReferences have to point to valid policies
     *               in the repository
     *
     * Postcondition: For policy URIs that point to existing policies
     *                in repository, successfully added to attachment entry
     *                URIs that point to non-existent policies are not
     *                added
     *
     * @param resourcePattern The resource pattern to add attachment entries
     * @param polRefStrs The list of policy references as String
     * @return List<IPolicyAttachmentResultStr> The attachment status for each
     *                                          policy reference
     * @throws PolicyManagerException if an error occurs while adding the
     *                                references
     */
	public List<IPolicyAttachmentResultStr> addAttachmentEntriesString(
			String resourcePattern, List<String> polRefStrs)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "addAttachmentEntriesString");
		try {
			// The plain string is used as the resource pattern directly. Validation is turned off
			// for string callers.
			IPolicySubject polSubject = new PolicySubject(resourcePattern);
			List<IPolicyReference> polRefs = PolicyMgrUtil
					.convertStrsToPolRefs(polRefStrs);
			IPolicySubjectAttachmentResult result = addAttachmentEntries(
					polSubject, polRefs, false);
			List<IPolicyAttachmentResult> attachmentResults = result
					.getAttachmentResults();
			List<IPolicyAttachmentResultStr> polAttachmentStrs = PolicyMgrUtil
					.convertPolicyAttachmentResultsToStrs(attachmentResults);
			return polAttachmentStrs;
		} finally {
			LOGGER.exiting(CLASSNAME, "addAttachmentEntriesString");
		}
	}

	/**
	 * Removes the specified attachment entry for a policy.
	 *  
	 * @param policyString Serialized Policy object
	 * @param resourcePatterns List of resource patterns
	 *  
	 * @throws PolicyManagerException If removing resource attachment fails
	 */
	public void removeAttachmentEntryString(String policyString,
			List<String> resourcePatterns) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "removeAttachmentEntryString");
		try {
			IPolicy pol = PolicyMgrUtil.convertStrToPolicy(policyString, false);
			// The attachment is looked up by the policy's name, because attachments are named
			// after their policy.
			String attachmentName = pol.getPolicyName();
			List<IPolicySubject> polSubjects = new ArrayList<IPolicySubject>();
			for (String rp : resourcePatterns) {
				polSubjects.add(new PolicySubject(rp));
			}
			LOGGER.fine("Trying to remove:" + resourcePatterns
					+ " resources from policy attachment for policy:"
					+ pol.getPolicyName());
			removeAttachmentEntries(attachmentName, polSubjects, false);
			LOGGER.fine("Successfully removed :" + resourcePatterns
					+ " resources from policy attachment for policy:"
					+ pol.getPolicyName());
		} catch (RuntimeException re) {
			PMMessageLogger.warningException("WSM-02052", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "removeAttachmentEntryString");
		}
	}

    /**
     * Delete the attachment entries for a given resource pattern
     * and the list of policy references.
     *
     * Precondition: Valid URI in resource pattern.
     *
     * @param resourcePattern The resource pattern to delete attachment entries for
     * @param polRefsStr List of policy references as String
     * @return List<IPolicyAttachmentResultStr> The status for each
     *                                          policy reference
     *
     * @throws PolicyManagerException If deleting attachment entries fails
     */
	public List<IPolicyAttachmentResultStr> deleteAttachmentEntriesForResourcePattern(
			String resourcePattern, List<String> polRefsStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deleteAttachmentEntriesString");
		try {
			IPolicySubject polSubject = new PolicySubject(resourcePattern);
			List<IPolicyReference> polRefs = PolicyMgrUtil
					.convertStrsToPolRefs(polRefsStr);
			IPolicySubjectAttachmentResult result = deleteAttachmentEntries(
					polSubject, polRefs, false, false);
			List<IPolicyAttachmentResult> results = result
					.getAttachmentResults();
			List<IPolicyAttachmentResultStr> polAttmtStrs = PolicyMgrUtil
					.convertPolicyAttachmentResultsToStrs(results);
			return polAttmtStrs;
		} finally {
			LOGGER.exiting(CLASSNAME, "deleteAttachmentEntriesString");
		}
	}

	/**
	 * Updates attachment entries for a resource pattern by removing
	 * existing entries and replacing with the new list passed in.
	 * 
	 * @param resourcePattern The resource pattern to add attachment entries
     * @param polRefStrs list of policy references as String
     * @return List<IPolicyAttachmentResultStr> The attachment status for each
     *                                          policy reference
     * @throws PolicyManagerException If updating attachment entries fails
     */
	public List<IPolicyAttachmentResultStr> updateAttachmentEntriesForResourcePattern(
			String resourcePattern, List<String> polRefStrs)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "updateAttachmentEntriesForResourcePattern");
		try {
			IPolicySubject polSubject = new PolicySubject(resourcePattern);
			List<IPolicyReference> polRefs = PolicyMgrUtil
					.convertStrsToPolRefs(polRefStrs);
			IPolicySubjectAttachmentResult result = updateAttachmentEntries(
					polSubject, polRefs, false);
			List<IPolicyAttachmentResult> results = result
					.getAttachmentResults();

			return PolicyMgrUtil.convertPolicyAttachmentResultsToStrs(results);
		} finally {
			LOGGER.exiting(CLASSNAME, "updateAttachmentEntriesForResourcePattern");
		}

	}

	/**
	 * Adds an attachment entry for a policy for a list of resource patterns
	 * 
	 * @param policyString Serialized policy object
	 * @param resourcePatterns List of resource patterns
	 *  
	 * @throws PolicyManagerException If adding attachment fails
	 */
	public void addAttachmentEntryForPolicyString(String policyString,
			List<String> resourcePatterns) throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "addAttachmentEntry");
		try {
			List<IPolicySubject> polSubjects = new ArrayList<IPolicySubject>();
			for (String rp : resourcePatterns) {
				polSubjects.add(new PolicySubject(rp));
			}
			IPolicy pol = PolicyMgrUtil.convertStrToPolicy(policyString, false);

			LOGGER.fine("Trying to add :" + resourcePatterns
					+ "resources to policy attachment for policy:"
					+ pol.getPolicyName());
			addSubjectsToPolicy(pol, polSubjects);

			LOGGER.fine("Successfully added :" + resourcePatterns
					+ "resources to policy attachment for policy:"
					+ pol.getPolicyName());
		} catch (RuntimeException re) {
			PMMessageLogger.warningException("WSM-02051", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "addAttachmentEntry");
		}
	}

    /* Advertise the policy on a synthetic WSDL and
     * calculate its smart digest
     * @param pol - policy for which smart digest is to be calculated
     * @param standardWSPolicy flag indicating if policy is standard
     * 		(true) or oracle (false)
     * @return String smartDigest or null
     */
	private String calculateSmartDigest(IPolicy pol, boolean standardWSPolicy) {
		try {
			// Without the synthetic WSDL on the class path, no digest is computed.
			URL url = Loader.getResource("wsm_synthetic_fastpath.wsdl");
			if (null == url) {

				return null;
			}
			Document doc = XMLUtils.parseXMLDocument(url);
			WSDLReader localReader =
				WSDLFactory.newInstance("oracle.webservices.wsdl.WSDLFactoryImpl").newWSDLReader();
			// Registers the policy extensions on the reader, so that policies inside the WSDL can
			// be read and written.
			localReader.setExtensionRegistry(new PolicyExtensionRegistry());
			Definition definition = localReader.readWSDL(null, doc);
			// construct Port to be advertised to
			String port = "http://webservice.stockquote#wsdl.endpoint(StockQuoteWebServiceService/StockQuoteWebService)";	
			IWSDLFragment wsdlFragment = WSDLFragmentUtil.parse(port);    
			Port portObj = WSDLUtils.getWSDLPort(definition, (EndPointFragment) wsdlFragment);
			if (null == port) {

				return null;
			}
			List<IPolicy> wsdlWithNoPols =
				WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(definition, portObj);	
			// The synthetic WSDL binding must carry no policies before advertisement. Otherwise
			// the digest would include assertions that do not come from this policy, so any
			// pre-existing policy yields null.
			if (wsdlWithNoPols.size() > 0) {
				return null;
			}
			// Create a PolicySet
			IPolicySet ps = new PolicySet();
			IPolicyAttachment pa = new PolicyAttachment();
			pa.addPolicySubject(port);
			//Add the policies for which the digest needs to be calculated
			List<IPolicyReference> polRefs = new ArrayList<IPolicyReference>();
			polRefs.add(pol.createRemotePolicyReference(true));
			pa.setPolicyReferences(polRefs);
			List<IPolicy> polsToAdvertise = new ArrayList<IPolicy>();
			polsToAdvertise.add(pol);
			ps.setPolicies(polsToAdvertise);

			ps.addPolicyAttachment(pa);

			AdvertisementEngine advertEngine = new AdvertisementEngine();

			// This hashmap will take care of all the 
			// parameters that needs to be passed around
			Map<String, String> advertisementContext = new HashMap<String, String>();		
			// The only difference between the two digests is the advertLevel value: INTEROP for
			// the standard digest and ORACLE for the other one.
			advertisementContext.put("wsm.dont.advertise.identity", String.valueOf(true));
			if (standardWSPolicy) {
				advertisementContext.put("advertLevel", "INTEROP");
			} else {
				advertisementContext.put("advertLevel", "ORACLE");
			}
			Definition defWithPolicies =
				advertEngine.advertisePolicySet(definition, ps, advertisementContext);
			Port portObjWithPols =
				WSDLUtils.getWSDLPort(defWithPolicies, (EndPointFragment) wsdlFragment);
			if (null == portObjWithPols) {
				return null;
			}
			List<IPolicy> wsdlWithPols =
				WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(defWithPolicies,
						portObjWithPols);
			// An empty result after advertisement means no digest can be computed, so null is
			// returned.
			if (wsdlWithPols.size()<=0) {
				return null;
			}
			// When advertisement attaches several policies to the binding, they are merged left to
			// right into the first one. A single policy is used as is.
			IPolicy mergedPolicy = wsdlWithPols.get(0);
			for (int i=1; i<wsdlWithPols.size(); i++) {
				mergedPolicy = 
						(IPolicy) mergedPolicy.merge(wsdlWithPols.get(i));
				
			}
			String digest = mergedPolicy.getDigest();		
			// Only the hashCode of the merged digest is stored, as a decimal string. It can be
			// negative, for example "-1234567". Two different digests can therefore map to the
			// same value.
			return String.valueOf(digest.hashCode());	
		} catch (RuntimeException re) {
			PMMessageLogger.warnSmartDigestCalculationFailed(pol.getPolicyName(), re);
			return null;
		} catch (Exception ex) {
			PMMessageLogger.warnSmartDigestCalculationFailed(pol.getPolicyName(), ex);
			return null;
		}
	}
	
	/**
	 * Calculates the smart digests of a client policy and sets them on it
	 * @param policy - IPolicy for which smart digest is needed
	 */
	private  void calculateAndSetSmartDigest(IPolicy policy) { 
		try {	
			// Digests are computed only for client policies. A null result leaves any digest
			// already set on the policy unchanged.
			if (PolicyUtil.isClientPolicy(policy)) {
				LOGGER.finest("About to calculate standard ws policy smart digest");
				String standardWSPolicySmartDigest = calculateStandardWSPolicySmartDigest(policy);
				if (null != standardWSPolicySmartDigest) {
					policy.setSmartDigest(standardWSPolicySmartDigest);
					LOGGER.finest("Finished calculating standard ws policy smart digest." +
							" Policy:"+policy.getPolicyName()+" Smart Digest:"+standardWSPolicySmartDigest);
				}
				LOGGER.finest("About to calculate oracle ws policy smart digest");
				String oracleWSPolicySmartDigest = calculateOraWSPolicySmartDigest(policy);
				if (null != oracleWSPolicySmartDigest) {
					policy.setOracleSmartDigest(oracleWSPolicySmartDigest);
					LOGGER.finest("Finished calculating oracle ws policy smart digest." +
							" Policy:"+policy.getPolicyName()+" Oracle Smart Digest:"+oracleWSPolicySmartDigest);
				}
			}		
		} catch (Exception ex) {
			PMMessageLogger.warnSmartDigestCalculationFailed(
					policy.getPolicyName(), ex);
		}
	}
	
	private String calculateStandardWSPolicySmartDigest(IPolicy pol) {
		return calculateSmartDigest(pol, true); 
	}

	private String calculateOraWSPolicySmartDigest(IPolicy pol) {
		return calculateSmartDigest(pol, false); 
	}

	/**
	 * Deletes all attachments for a given list of 
	 * Policy Subjects
	 * 
	 * @param policySubject List of policy subjects
	 * for which attachments need to be deleted
	 * @throws PolicyManagerException If attachments could not be deleted
	 */
	public void deleteAttachmentEntries(List<String> policySubject)
			throws PolicyManagerException {
		if (!areTransactionsSupported())
			return;
		LOGGER.entering(CLASSNAME, "deleteAttachmentEntries");
		QueryService qs = getQueryService();
		Map<String, List<IPolicyReference>> polRefs = qs
				.getPolicyReferencesForResource(policySubject);

		for (Map.Entry<String, List<IPolicyReference>> entry : polRefs
				.entrySet()) {
			String policySubjectString = entry.getKey();
			// A key ending in "%" marks a prefix pattern. The "%" is stripped and matching
			// switches to prefix mode. For example, "svc/%" becomes "svc/", which then matches
			// stored patterns such as "svc/a" and "svc/b".
			boolean isPartialMatch = policySubjectString.endsWith("%");
			if (isPartialMatch) {
				int endIndex = policySubjectString.length();
				policySubjectString = policySubjectString.substring(0,
						endIndex - 1);
			}

			IPolicySubject polSubject = new PolicySubject(policySubjectString);
			// Validation is skipped here. Partial matching applies only to keys that ended in "%".
			deleteAttachmentEntries(polSubject, entry.getValue(), false,
					isPartialMatch);
		}
		LOGGER.exiting(CLASSNAME, "deleteAttachmentEntries");
		return;
	}

	private void seed() {

		// Seeding is attempted only when the store reports no last-updated date.
		if (seedStore
				&& null == getMdsAccessor().getStoreLastUpdatedDate()) {
			Enumeration<URL> urls = Loader.getResources("META-INF/MANIFEST.MF");
			URL policyResource = null;
			URL url = null;
			while (urls.hasMoreElements()) {
				url = urls.nextElement();
				// The first manifest whose URL text contains the seed jar name wins. If none
				// matches, nothing is seeded and seedStore stays true.
				if (url.toString().contains("wsm-seed-policies.jar")) {
					policyResource = url;
					break;
				}
			}
			if (policyResource != null) {
				// Deploy seed policies
				List<IPolicy> policies = new ArrayList<IPolicy>();
				List<IAssertionTemplate> templates = new ArrayList<IAssertionTemplate>();
				try {
					LOGGER.finest("seed policies jar url : "
							+ policyResource.toString());					
					JarFile seedJar =null;
					// For a "jar:" URL the JarFile comes from the connection. For any other
					// protocol the file path is parsed out of the URL text.
					if ("jar".equals(policyResource.getProtocol()))
					{
						JarURLConnection jarFileURLConnection = (JarURLConnection) policyResource.openConnection();
						seedJar = jarFileURLConnection.getJarFile();						
					}else
					{
						String jarFilePath = getSeedPolicyJarPath(policyResource);
						seedJar = new JarFile(jarFilePath);
					}
					
					Enumeration<JarEntry> entries = seedJar.entries();
					if (null != entries) {
						JarEntry entry;
						InputStream istream = null;
						IPolicy pol = null;
						IAssertionTemplate at = null;
						// The reader is created once and reused for every entry, with graceful
						// parsing and the XDK parser turned on.
						IPolicyReader pr = PolicySerializerDeSerializerFactory
								.getPolicyReader(1);
						pr
								.addParseParameter(
										IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing,
										true);
						pr.setUseXDKParser(true);
						while (entries.hasMoreElements()) {
							entry = entries.nextElement();
							// Entry names decide the type. Anything under "/policies" is parsed as
							// a policy, anything under "/assertiontemplates" as a template, and
							// other entries are not parsed.
							if (entry.isDirectory())
								continue;
							if (entry.toString().contains(
									"/policies")) {
								istream = seedJar.getInputStream(entry);
								pol = pr.parsePolicy(istream);
								policies.add(pol);
							}
							// Assertion
							else if (entry.toString().contains(
									"/assertiontemplates")) {
								istream = seedJar.getInputStream(entry);
								at = pr.parseAssertionTemplate(istream);
								templates.add(at);
							}
							try {
								if (istream != null)
									istream.close();
							} catch (IOException ioe) {
								if (LOGGER.isLoggable(Level.FINEST)) {
									LOGGER.log(Level.FINEST,
											"Error while closing InputStream from SeedJar");
								}
							}
						}

					}
					List<MDSArtifact> seedList = new ArrayList<MDSArtifact>();
					if (null !=policies && 0<policies.size()) {			
						for (IPolicy pol : policies) {
							// Seed policies get the same digest treatment as policies created
							// through the API before they are stored.
							calculateAndSetSmartDigest(pol);						
							seedList.add(getMDSArtifactForPol(pol));
						}
					}
					if (null !=templates && 0<templates.size()) {
						for (IAssertionTemplate template : templates) {
							seedList.add(getMDSArtifactForAT(template));
						}
					}				
					// This uses the field directly rather than getMdsAccessor, so no creator is
					// set on the accessor for seeding. The creation info is updated before the
					// documents are written.
					mdsAccessor.updateRepositoryCreationInfo(); 
					// All seed documents go in one bulk call with isUpdate false. If another
					// instance seeded concurrently, this fails, and the failure is handled below.
					mdsAccessor.updateDocuments(seedList, false, true);
					seedStore = false;						
				} catch (Exception e) {
					// find the MDS access failure in the cause chain
					Throwable exCause = e;
					// This walks the cause chain to the first MDSAccessException, however deeply
					// it is wrapped. The loop body is empty on purpose.
					for (; exCause != null
							&& !(exCause instanceof MDSAccessException); exCause = exCause
							.getCause()) {
					}

					if (null != exCause) {
						MDSAccessException mdse = (MDSAccessException) exCause;
						String errorCode = mdse.getErrorCode();

						// WSM-04517 and WSM-04505 are treated as concurrent seeding and logged
						// only at FINE. Any other failure is logged as severe. In both cases the
						// exception is swallowed, so construction still succeeds.
						if (null != errorCode
								&& (errorCode
										.equals("WSM-04517") || errorCode.equals("WSM-04505"))) {

							// concurrent seeding is only logged at fine level
							if (LOGGER.isLoggable(Level.FINE)) {
								LOGGER
										.logp(
												Level.FINE,
												CLASSNAME,
												"seed()",
												"an error occured while seeding policies to "
														+ "data store due to concurrent update",
												e);
							}
						} else {
							PMMessageLogger.apiSeverePoliciesCreationFailed(policies, e);
						}
					} else {
						PMMessageLogger.apiSeverePoliciesCreationFailed(policies, e);
					}

				}
			}
		}
	}

    //Helper function
    //Returns seedPolicy jar file path in file system.
    private String getSeedPolicyJarPath(URL policyResource) throws MalformedURLException 
    {
        // full URL of seedpolicies.jar in classpath
        final String jarFile = policyResource.getFile();

        // extract only path of seedpolicies.jar in classpath file system
        int separator = jarFile.indexOf("!/");
        // A URL without "!/" cannot point into a jar. It raises MalformedURLException, which seed
        // catches and logs.
        if (separator == -1) {
            
            throw new MalformedURLException(
                    "no !/ found in seed policies jar url: " + jarFile);
        }

        // The path part ends before "!/". For example, "/lib/x.jar!/META-INF/MANIFEST.MF" gives
        // "/lib/x.jar". The increment of separator has no effect afterwards.
        final String file = jarFile.substring(0, separator++);
        URL jarFileURL = null;
        
        // For "code-source" URLs the path is turned into a file URL. For any other protocol the
        // URL is rebuilt with the original protocol, host and port.
        if ("code-source".equals(policyResource.getProtocol())) {
            jarFileURL = new File(file).toURI().toURL();
        } else {
            jarFileURL = new URL(
                    policyResource.getProtocol(), 
                    policyResource.getHost(),
                    policyResource.getPort(), 
                    file);
        }
        return jarFileURL.getPath();
    }
 
	public IPolicySubjectAttachmentResultStr addAttachmentEntriesAsString(
			String polSubjectStr, List<String> polRefsStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "addAttachmentEntriesAsString");

		try {

			List<IPolicyReference> polRefs = PolicyMgrUtil
					.convertStrsToPolRefs(polRefsStr);
			IPolicySubject polSubject = PolicyMgrUtil
					.convertStrToPolicySubject(polSubjectStr);
			// This goes through the public overload, so it returns null when transactions are
			// unsupported and the conversion below receives that null.
			IPolicySubjectAttachmentResult result= addAttachmentEntries(
					polSubject, polRefs);
			IPolicySubjectAttachmentResultStr polSubjAtmtStr = 
				PolicyMgrUtil.convertPolicySubjectAttachmentResultToStr(result);
			return polSubjAtmtStr;

		} finally {
			LOGGER.exiting(CLASSNAME, "addAttachmentEntriesAsString");
		}
	}

	public String createAssertionTemplateFromString(String assertionTemplateStr)
			throws PolicyManagerException {
		String templateToReturn;
		LOGGER.entering(CLASSNAME, "createAssertionTemplateFromString");
		try {
			// unmarshall the string to get assertion template
			IAssertionTemplate assertionTemplate = PolicyMgrUtil.convertStrToAT(assertionTemplateStr, false);

			// create assertion template
			IAssertionTemplate returnTemplate = createAssertionTemplate(assertionTemplate);
			if (null != returnTemplate) {
				LOGGER.fine("Added assertion template "
						+ returnTemplate.getName() + " to datastore");

				// marshall assertion template object to string to return 				
				templateToReturn = PolicyMgrUtil.convertATToStr(returnTemplate);
				return templateToReturn;
			}
			LOGGER.fine("Failed to add assertion template returning null");
			return null;

		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02127", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "createAssertionTemplateFromString");
		}
	}

	public List<String> createPoliciesFromString(List<String> polStrList)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "createPoliciesFromString");
		try {

			// check transactionality
			LOGGER
					.finest("Checking Transactionality support for bulk operations");
			checkTransactionality();
			LOGGER
					.finest("Transactionality supported for bulk operations - proceeding with creation of policies");
			LOGGER.finest("Checking if there are any policies to create");
			// A null or empty list returns null rather than an empty list. The transaction check
			// before it still throws when transactions are unsupported.
			if (null == polStrList || 0 >= polStrList.size()) {
				LOGGER.info("No Policies to create");
				return null;
			}
			List<IPolicy> policies = PolicyMgrUtil.convertStrsToPolicies(
					polStrList, false);
			List<IPolicy> createdPolicies = createPolicy(policies);
			LOGGER.finest("Successfully Created " + createdPolicies.size()
					+ " Policies!");
			List<String> createdPolsStr = PolicyMgrUtil
					.convertPoliciesToStrs(createdPolicies);
			return createdPolsStr;

		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02047", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "createPoliciesFromString");
		}
	}

	public String createPolicyFromString(String policyStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "createPolicyFromString");
		try {
			// unmarshall the string to get policy and hand it over 
			// to create policy function
			IPolicy policy = PolicyMgrUtil.convertStrToPolicy(policyStr, false);
			IPolicy returnPol = createPolicy(policy);
			// marshall policy object to string and return
			if (null != returnPol) {
				LOGGER.fine("Added Policy " + returnPol.getPolicyName()
						+ " to datastore");
				String polCreatedStr = PolicyMgrUtil.convertPolicyToStr(returnPol);
				return polCreatedStr;
			} else {
				LOGGER.fine("Could not add policy. Returning null Policy");
				LOGGER.exiting(CLASSNAME, "createPolicy");
				return null;
			}
		} finally {
			LOGGER.exiting(CLASSNAME, "createPolicyFromString");
		}
	}

	public void deleteAssertionTemplateString(String assertionTemplateStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deleteAssertionTemplateString");
		try {
			// Only null is rejected up front. An empty or malformed string fails inside the
			// conversion or the name check.
			if (null == assertionTemplateStr) {
				PMMessageLogger.warningEmptyAssertionName();
				throw new PolicyManagerException("WSM-02103");
			}
			IAssertionTemplate at = PolicyMgrUtil.convertStrToAT(assertionTemplateStr, false);

			deleteAssertionTemplate(at.getName());
			LOGGER.fine("Successfully deleted the Assertion Template:"
					+ at.getName());
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02011", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "deleteAssertionTemplateString");
		}
	}

	public IPolicySubjectAttachmentResultStr deleteAttachmentEntriesForPolSubjectString(
			String polSubjectStr, List<String> polRefsStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deleteAttachmentEntriesAsString");
		try {
			List<IPolicyReference> polRefs = PolicyMgrUtil
					.convertStrsToPolRefs(polRefsStr);
			IPolicySubject polSubject = PolicyMgrUtil
					.convertStrToPolicySubject(polSubjectStr);
			// The string form of this call validates and compares patterns exactly.
			IPolicySubjectAttachmentResult result= deleteAttachmentEntries(
					polSubject, polRefs, true, false);
			return PolicyMgrUtil.convertPolicySubjectAttachmentResultToStr(result);
		} finally {
			LOGGER.exiting(CLASSNAME, "deleteAttachmentEntriesAsString");
		}
	}

	public void deletePolicyString(String policyStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "deletePolicyString");
		try {
			// Only null is rejected here. Any other string must convert to a policy whose name is
			// not blank.
			if (null == policyStr) {
				PMMessageLogger.warningEmptyPolicyName();
				throw new PolicyManagerException("WSM-02102");
			}
			IPolicy pol = PolicyMgrUtil.convertStrToPolicy(policyStr, false);
			deletePolicy(pol.getPolicyName());
			LOGGER.fine("Successfully deleted the policy:"
					+ pol.getPolicyName());
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02012", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "deletePolicyString");
		}
	}

	public String promoteAssertionTemplateToTipString(
			String assertionTemplateName, long version)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "promoteAssertionTemplateToTipString");
		try {
			// promote 
			IAssertionTemplate promotedAT = promoteAssertionTemplateToTip(
					assertionTemplateName, version);
			// convert back to string
			String updatedAT = PolicyMgrUtil.convertATToStr(promotedAT);
			LOGGER.fine("Successfully promoted version:" + version
					+ " to tip for assertion template:" + assertionTemplateName
					+ ". This is now the current/latest version");
			return updatedAT;
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02053", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "promoteAssertionTemplateToTipString");
		}
	}

	public String promotePolicyToTipString(String policyName, long version)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "promotePolicyToTipString");
		try {
			// Promote policy
			IPolicy promotedPol = promotePolicyToTip(policyName, version);
			// convert back to string
			String updatedPol = PolicyMgrUtil.convertPolicyToStr(promotedPol);
			LOGGER.fine("Successfully promoted version:" + version
					+ " of policy:" + policyName + " to tip."
					+ " This is now the latest version");
			return updatedPol;
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02050", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "promotePolicyToTipString");
		}
	}

	public String updateAssertionTemplateFromString(String assertionTemplateStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "updateAssertionTemplate");
		try {
			// unmarshall the string to get assertion template
			IAssertionTemplate assertionTemplate = PolicyMgrUtil.convertStrToAT(assertionTemplateStr, false);
			// update assertion template
			IAssertionTemplate returnTemplate = updateAssertionTemplate(assertionTemplate);
			if (null != returnTemplate) {
				LOGGER.fine("Updated assertion template "
						+ returnTemplate.getName() + " to datastore");
				// marshall assertion template object to string to return 
				return PolicyMgrUtil.convertATToStr(returnTemplate);
			}
			LOGGER.fine("Failed to update assertion template returning null");
			return null;
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02049", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "updateAssertionTemplate");
		}
	}

	public IPolicySubjectAttachmentResultStr updateAttachmentEntriesForPolSubject(
			String polSubjectStr, List<String> polRefStrs)
			throws PolicyManagerException {
		// The string overload without a flag runs subject validation, matching the object API.
		return updateAttachmentEntriesForPolSubject(polSubjectStr, polRefStrs, true);
	}
	
	public IPolicySubjectAttachmentResultStr updateAttachmentEntriesForPolSubject(
			String polSubjectStr, List<String> polRefStrs, 
			boolean runPolSubjVal)
			throws PolicyManagerException {
		List<IPolicyReference> polRefs = PolicyMgrUtil
				.convertStrsToPolRefs(polRefStrs);
		IPolicySubject polSubject = PolicyMgrUtil
				.convertStrToPolicySubject(polSubjectStr);
		IPolicySubjectAttachmentResult result = updateAttachmentEntries(polSubject, polRefs, runPolSubjVal);
		return PolicyMgrUtil.convertPolicySubjectAttachmentResultToStr(result);
	}

	public List<String> updatePoliciesFromString(List<String> policyStrs)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "updatePoliciesFromString");
		try {
			// check transactionality
			checkTransactionality();
			// Returns null when there is nothing to update, after the transaction check has
			// passed.
			if (null == policyStrs || 0 >= policyStrs.size()) {
				LOGGER.fine("No policies to update");
				return null;
			}
			// update policies
			List<IPolicy> polsToUpdate = PolicyMgrUtil.convertStrsToPolicies(
					policyStrs, false);
			List<IPolicy> updatedPolicies = updatePolicies(polsToUpdate);
			LOGGER.fine("Successfully updated " + updatedPolicies.size()
					+ " policies");
			// marshall policy object to string and return
			List<String> updatedPolsStr = PolicyMgrUtil
					.convertPoliciesToStrs(updatedPolicies);
			return updatedPolsStr;
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02048", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "updatePoliciesFromString");
		}
	}

	public String updatePolicyFromString(String policyStr)
			throws PolicyManagerException {
		LOGGER.entering(CLASSNAME, "updatePolicyFromString");
		try {
			// unmarshall the string to policy object
			IPolicy policy = PolicyMgrUtil.convertStrToPolicy(policyStr, false);
			// update policy
			IPolicy updatedPol = updatePolicy(policy);
			// marshall policy object to string and return
			if (null != updatedPol) {
				LOGGER.fine("Updated Policy " + updatedPol.getPolicyName()
						+ " to datastore");
				String updatedPolStr = PolicyMgrUtil.convertPolicyToStr(updatedPol);
				return updatedPolStr;
			} else {
				LOGGER.fine("Could not update policy. Update returning null Policy");
				return null;
			}
		} catch (RuntimeException re) {
			// log the exception and rethrow
			PMMessageLogger.warningException("WSM-02107", re);
			throw re;
		} finally {
			LOGGER.exiting(CLASSNAME, "updatePolicyFromString");
		}
	}
}
