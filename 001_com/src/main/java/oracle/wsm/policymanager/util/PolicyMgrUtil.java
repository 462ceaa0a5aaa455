package oracle.wsm.policymanager.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import oracle.wsm.advertisement.AdvertisementEngine;
import oracle.wsm.mds.MDSArtifact;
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
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.parser.PolicySerializationFailedException;
import oracle.wsm.policy.util.Loader;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.wsdl.extensions.PolicyExtensionRegistry;
import oracle.wsm.policy.wsdl.util.WSDLPolicyUtil;
import oracle.wsm.policymanager.IPolicyAttachmentResult;
import oracle.wsm.policymanager.IPolicySubjectAttachmentResult;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerUtil;
import oracle.wsm.policymanager.impl.PolicyAttachmentResult;
import oracle.wsm.policymanager.impl.PolicyAttachmentResultStr;
import oracle.wsm.policymanager.impl.PolicySubjectAttachmentResult;
import oracle.wsm.policymanager.impl.PolicySubjectAttachmentResultStr;
import oracle.wsm.policymanager.internal.IPolicyAttachmentResultStr;
import oracle.wsm.policymanager.internal.IPolicySubjectAttachmentResultStr;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.policymanager.upgrade.schema.PolicyRepositoryUpdates;
import oracle.wsm.wsdl.fragments.EndPointFragment;
import oracle.wsm.wsdl.fragments.IWSDLFragment;
import oracle.wsm.wsdl.fragments.WSDLFragmentUtil;
import oracle.wsm.wsdl.fragments.WSDLUtils;
import oracle.wsm.xml.XMLUtils;

import org.w3c.dom.Document;

/**
 * Utility methods for Policy conversions and Seed Jar Policy loading.
 */
public class PolicyMgrUtil {
    
    private static final String CLASSNAME = PolicyMgrUtil.class.getName();
    
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
    
    private static final String SEED_POL_JAR_NAME = "wsm-seed-policies.jar";
    private static String UPDATES_FILE_NAME = "updates.xml";
    private static String JAXB_SCHEMA_PACKAGE  = "oracle.wsm.policymanager.upgrade.schema";


    public PolicyMgrUtil() {
        super();
    }
    
    /**
     * Converts a policy string representation to a java representation.
     * @param policy The policy string that is the contents of a
     * policy document.
     * @param gracefulParse Indicate whether the parsing should be graceful.
     * @return The created policy.
     * @throws PolicyManagerException
     */
    public static IPolicy convertStrToPolicy(String policy, boolean gracefulParse)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrToPolicy(policy, gracefulParse);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of policy string representation to a list of java representation.
     * @param policyStrs List of policy string that are the contents of policy documents.
     * @param gracefulParse Indicate whether the parsing should be graceful.
     * @return The list of created policies.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrsToPolicies(java.util.List, boolean)
     */
    public static List<IPolicy> convertStrsToPolicies(List<String> policyStrs, boolean gracefulParse)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrsToPolicies(policyStrs, gracefulParse);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a policy set string representation to a java representation.
     * @param policySet The policy set string that is the contents of a
     * policy set document.
     * @return The created policy set.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrToPolicySet(java.lang.String)
     */
    public static IPolicySet convertStrToPolicySet(String policySet)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrToPolicySet(policySet);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }
    
    /**
     * Converts an assertion template string representation to a java representation.
     * @param at The AT string that is the contents of an
     * assertion template document.
     * @param gracefulParse Indicate whether the parsing should be graceful. 
     * @return The created assertion template.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrToAT(java.lang.String, boolean)
     */
    public static IAssertionTemplate convertStrToAT(String at, boolean gracefulParse)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrToAT(at, gracefulParse);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of assertion template string representation to a list of java representation.
     * @param atStrs The list of AT string that are the contents of assertion template
     * documents.
     * @param gracefulParse Indicate whether the parsing should be graceful.
     * @return The list of created assertion templates.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrsToATs(java.util.List, boolean) 
     */
    public static List<IAssertionTemplate> convertStrsToATs(List<String> atStrs, boolean gracefulParse)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrsToATs(atStrs, gracefulParse);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a policy reference string representation to a java representation.
     * @param policyRef The policy reference string.
     * @return The created policy reference.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrToPolRef(java.lang.String)
     */
    public static IPolicyReference convertStrToPolRef(String policyRef)
    throws PolicyManagerException {
        try{
            return PolicyUtil.convertStrToPolRef(policyRef);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
   }

   /**
    * Converts a list of policy reference string representation to a list of java representation.
    * @param polRefStrs List of policy reference string.
    * @return The list of created policy references.
    * @see oracle.wsm.policy.util.PolicyUtil#convertStrsToPolRefs(java.util.List) 
    */
   public static List<IPolicyReference> convertStrsToPolRefs(List<String> polRefStrs)
   throws PolicyManagerException {
       try {
           return PolicyUtil.convertStrsToPolRefs(polRefStrs);
       }
       catch (PolicyParseFailedException ppfe) {
           throw new PolicyManagerException(ppfe);
       }
   }

    /**
     * Converts a policy attachment string representation to a java representation.
     * @param pa The policy attachment string.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrToPolicyAttachment(java.lang.String)
     */
    public static IPolicyAttachment convertStrToPolicyAttachment(String pa)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrToPolicyAttachment(pa);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of policy attachment string representation to a list of java representation.
     * @param pas List of policy attachment string.
     * @return List of policy attachment 
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrsToPolicyAttachments(java.util.List)
     */
    public static List<IPolicyAttachment> convertStrsToPolicyAttachments(List<String> pas)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrsToPolicyAttachments(pas);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a policy object to a string representation.
     * @param policy The policy to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolicyToStr(oracle.wsm.policy.model.IPolicy)
     */
    public static String convertPolicyToStr(IPolicy policy)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolicyToStr(policy);
        }
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a policy set object to a string representation.
     * @param policySet The policy set to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolicySetToStr(oracle.wsm.policy.model.IPolicySet)
     */
    public static String convertPolicySetToStr(IPolicySet policySet)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolicySetToStr(policySet);
        }
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }
    
    /**
     * Converts a list of policy object to a list of string representation.
     * @param policyStrs The list of policy objects to be converted.
     * @return The list of string representations.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPoliciesToStrs(java.util.List) 
     */
    public static List<String> convertPoliciesToStrs(List<IPolicy> policyStrs)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPoliciesToStrs(policyStrs);
        }
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }
    
    /**
     * Converts an assertion template object to a string representation.
     * @param at The assertion template to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertATToStr(oracle.wsm.policy.model.IAssertionTemplate) 
     */
    public static String convertATToStr(IAssertionTemplate at)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertATToStr(at);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list assertion template object to a list of string representation.
     * @param atStrs The list of assertion template objects to be converted.
     * @return The list of string representations.
     * @see oracle.wsm.policy.util.PolicyUtil#convertATsToStrs(java.util.List) 
     */
    public static List<String> convertATsToStrs(List<IAssertionTemplate> atStrs)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertATsToStrs(atStrs);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }
    
    /**
     * Converts a policy reference object to a string representation.
     * @param polRef The policy reference object to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolRefToStr(oracle.wsm.policy.model.IPolicyReference)
     */
    public static String convertPolRefToStr(IPolicyReference polRef)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolRefToStr(polRef);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of policy reference object to a string representation.
     * @param polRefStrs List of policy reference objects to be converted.
     * @return The list of string representations.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolRefsToStrs(java.util.List) 
     */
    public static List<String> convertPolRefsToStrs(List<IPolicyReference> polRefStrs)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolRefsToStrs(polRefStrs);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
   }

    /**
     * Converts a policy attachment object to a string representation.
     * @param pa The policy attachment to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolAttachmentToStr(oracle.wsm.policy.model.IPolicyAttachment) 
     */
    public static String convertPolicyAttachmentToStr(IPolicyAttachment pa)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolAttachmentToStr(pa);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of policy attachment objects to a list of string representation.
     * @param pas List of policy attachment objects to be converted.
     * @return List of string representations.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolAttachmentsToStrs(java.util.List) 
     */
    public static List<String> convertPolicyAttachmentsToStrs(List<IPolicyAttachment> pas)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolAttachmentsToStrs(pas);
        } 
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a string representation of a policy subject to an object.
     * @param policySubj The policy subject string to be converted.
     * @return The created policy subject object.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrToPolicySubject(java.lang.String) 
     */
    public static IPolicySubject convertStrToPolicySubject(String policySubj)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrToPolicySubject(policySubj);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list string representation of policy subjects to an object.
     * @param policySubjStrs List of policy subject string to be converted.
     * @return List of created policy subject objects.
     * @see oracle.wsm.policy.util.PolicyUtil#convertStrsToPolicySubjects(java.util.List) 
     */
    public static List<IPolicySubject> convertStrsToPolicySubjs(List<String> policySubjStrs)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertStrsToPolicySubjects(policySubjStrs);
        }
        catch (PolicyParseFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a policy subject object to a string representation.
     * @param policySubj The policy subject to be converted.
     * @return The created string representation.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolicySubjectToStr(oracle.wsm.policy.model.IPolicySubject) 
     */
    public static String convertPolicySubjectToStr(IPolicySubject policySubj)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolicySubjectToStr(policySubj);
        }
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }

    /**
     * Converts a list of policy subject objects to a list of string representation.
     * @param policySubjStrs List of policy subject objects to be converted.
     * @return List of string representations.
     * @see oracle.wsm.policy.util.PolicyUtil#convertPolicySubjectsToStrs(java.util.List) 
     */
    public static List<String> convertPolicySubjectsToStrs(List<IPolicySubject> policySubjStrs)
    throws PolicyManagerException {
        try {
            return PolicyUtil.convertPolicySubjectsToStrs(policySubjStrs);
        }
        catch (PolicySerializationFailedException ppfe) {
            throw new PolicyManagerException(ppfe);
        }
    }
    
    /**
     * Converts an object of IPolicyAttachmentResult to a String representation.
     * @param result IPolicyAttachmentResult object
     * @return IPolicyAttachmentResultStr
     * @see IPolicyAttachmentResult
     * @see IPolicyAttachmentResultStr
     */
    public static IPolicyAttachmentResultStr convertPolicyAttachmentResultToStr(IPolicyAttachmentResult result) 
        throws PolicyManagerException {
        if (result != null) {
            //convert the policyref in result to string
            String polRefStr = convertPolRefToStr(result.getPolicyReference());
            return new PolicyAttachmentResultStr(result.getResourcePattern(), 
                                                 polRefStr,
                                                 result.getStatus());
         }

        return null;           
    }
    
    /**
     * Converts a list of objects of IPolicyAttachmentResult to a list of objects of String representation.
     * @param results <code>List</code> of IPolicyAttachmentResult objects
     * @return <code>List</code> of String representation, or null if results is null
     * @see IPolicyAttachmentResult
     * @see IPolicyAttachmentResultStr
    */
    public static List<IPolicyAttachmentResultStr> convertPolicyAttachmentResultsToStrs(List<IPolicyAttachmentResult> results)
        throws PolicyManagerException {
        // A null list gives null, while each null element inside the list turns into a null entry
        // in the output.
        if (null == results)
            return null;
        
        List<IPolicyAttachmentResultStr> resultStrs = new ArrayList<IPolicyAttachmentResultStr>();    
            
        for (IPolicyAttachmentResult result : results) {
            resultStrs.add(convertPolicyAttachmentResultToStr(result));
        }
        return resultStrs;
    }


    /**
     * Converts an object of String representation to an object of IPolicyAttachmentResult.
     * @param resultStr String representation
     * @return IPolicyAttachmentResult object
     * @see IPolicyAttachmentResultStr
     * @see IPolicyAttachmentResult
    */
    public static IPolicyAttachmentResult convertStrToPolicyAttachmentResult(IPolicyAttachmentResultStr resultStr)
        throws PolicyManagerException {
        if (null != resultStr) {
            //convert policyref in String format to IPolicyReference
            IPolicyReference polRef = convertStrToPolRef(resultStr.getPolicyReference());
            
            return new PolicyAttachmentResult(resultStr.getResourcePattern(), 
                                              polRef,
                                              resultStr.getStatus());                    
        }
        return null;
    }
    
    /**
     * Converts a list of objects of String representation to a list of objects of IPolicyAttachmentResult.
     * @param resultsStr <code>List</code> of IPolicyAttachmentResultStr objects
     * @return <code>List</code> of IPolicyAttachmentResult objects, or null if resultsStr is null
     * @see IPolicyAttachmentResult
     * @see IPolicyAttachmentResultStr
     */ 
    public static List<IPolicyAttachmentResult> convertStrsToPolicyAttachmentResults(List<IPolicyAttachmentResultStr> resultsStr)
        throws PolicyManagerException {
        // A null list gives null, while each null element inside the list turns into a null entry
        // in the output.
        if (null == resultsStr)
            return null;

        List<IPolicyAttachmentResult> results = new ArrayList<IPolicyAttachmentResult>();
        
        for (IPolicyAttachmentResultStr resultStr : resultsStr) {
            results.add(convertStrToPolicyAttachmentResult(resultStr));
        }
        return results;
    }

    /**
    * Converts an object of IPolicySubjectAttachmentResult to a String representation.
    * @param result IPolicySubjectAttachmentResult object
    * @return IPolicySubjectAttachmentResultStr
    * @see IPolicySubjectAttachmentResultStr
    * @see IPolicySubjectAttachmentResult
    */
    public static IPolicySubjectAttachmentResultStr convertPolicySubjectAttachmentResultToStr(IPolicySubjectAttachmentResult result)
        throws PolicyManagerException {
        if (result != null) {
            //convert the attachment result to String representation
            List<IPolicyAttachmentResultStr> attachmentResultsStr = 
                convertPolicyAttachmentResultsToStrs(result.getAttachmentResults());
            
            return new PolicySubjectAttachmentResultStr(attachmentResultsStr,
                                                        result.getValidationErrors());                   
        }
        
        // A null result becomes an empty result with empty lists rather than null. This differs
        // from the other converters in this class, which return null for null.
        return new PolicySubjectAttachmentResultStr(new ArrayList<IPolicyAttachmentResultStr>(),
                                                    new ArrayList<String>());
    }
    
    /**
    * Converts an object of String representation to an object of IPolicySubjectAttachmentResult.
    * @param resultStr String representation
    * @return IPolicySubjectAttachmentResult object
    * @see IPolicySubjectAttachmentResult
    * @see IPolicySubjectAttachmentResultStr
    */
    public static IPolicySubjectAttachmentResult convertStrToPolicySubjectAttachmentResult(IPolicySubjectAttachmentResultStr resultStr)
        throws PolicyManagerException {
        if (null != resultStr) {      
            //convert attachment results to objects of type IPolicyAttachmentResult
            List<IPolicyAttachmentResult> attachmentResults = 
                convertStrsToPolicyAttachmentResults(resultStr.getAttachmentResults());
            
            return new PolicySubjectAttachmentResult(attachmentResults,
                                                     resultStr.getValidationErrors());        
        }

        return null;
    }
    
    /**
     * Builds a map from the path relative to the policies or assertiontemplates directory to the
     * MDS artifact for each file in the seed jar. Client policies get their smart digests set
     * before they are turned into artifacts. An empty jar gives an empty map.
     */
    public static Map<String, MDSArtifact> loadArtifactsFromJar(JarFile seedJar) 
    throws Exception {
        Enumeration<JarEntry> entries = seedJar.entries();
        Map<String, MDSArtifact> seedDocsMap = new HashMap<String, MDSArtifact>();
        if (null != entries) {
            InputStream istream = null;
            String   entryName  = null;
            IPolicy pol = null;
            IAssertionTemplate at = null;         

           // create a policy reader that parses gracefully
           IPolicyReader pr = PolicySerializerDeSerializerFactory.getPolicyReader(1);
           pr.addParseParameter(IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing, true);
           // Assumption is the XDK is always there.
           boolean useXDK = true;
           pr.setUseXDKParser(useXDK);
            
            // Entries are visited in jar order and each file is parsed on its own. One unparsable
            // policy or template stops the whole load with an Exception, so the caller gets no
            // partial map.
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory())
                    continue;
                entryName = entry.getName();
                try {
                    // check for policies dir
                    // separator is always '/' in classpath; not File.separator
                    if (entryName.contains("/policies")) {
                        
                        //convert JarEntry to a policy
                        istream = seedJar.getInputStream(entry);
                        pol = pr.parsePolicy(istream);
                        //calculate and set smartdigest and oracle smartdigest for this policy
                        calculateAndSetSmartDigest(pol);
                        // what we want is the MDS path for each policy
                        seedDocsMap.put(entryName.substring(
                                            entryName.indexOf("/policies") + "/policies".length() + 1 /*slash*/), 
                                        getMDSArtifactForPol(pol));
                    }
                    // check for assertiontemplates dir
                    else if (entryName.contains("/assertiontemplates")) {
                        // create the at and store it in the map
                        istream = seedJar.getInputStream(entry);
                        at = pr.parseAssertionTemplate(istream);
                        // Same keying as for policies: the text after "/assertiontemplates/"
                        // becomes the key. A policy and a template whose relative paths match
                        // would share one key, and the later entry in the jar wins.
                        seedDocsMap.put(entryName.substring(
                                            entryName.indexOf("/assertiontemplates") + "/assertiontemplates".length() + 1 /*slash*/),    
                                        getMDSArtifactForAT(at));                        
                    }
                    // istream keeps its value from earlier iterations. For a skipped entry this
                    // closes the stream from the last parsed entry a second time.
                    if (istream != null) {
                        istream.close();
                    }
                }
                catch(IOException ioe) {
                    // all we wanted to do is close the stream, no big deal is we
                    // leave the stream open
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST,
                                   "Error while closing InputStream from SeedJar");
                    }
                }
                catch(PolicyParseFailedException ppfe) {                    
                    LOGGER.log(Level.WARNING, "Failed to parse object " + entryName, ppfe);
                    // throw error
                    throw new Exception("Failed to parse object " + entryName + 
                                        "cause: " + ppfe.getMessage());
                }
            }
        }
        return seedDocsMap;
    }

    /**
     * Wraps a policy as an MDS artifact under its fully qualified name in the "/policies" area,
     * keeping its version info.
     */
    private static MDSArtifact getMDSArtifactForPol(IPolicy policy) 
    throws PolicyManagerException {
        String policyName = policy.getPolicyName();
        String fqPolicyName = PolicyManagerUtil.getFQName(policyName, "/policies");
        Document policyDoc = null;
        IVersionInfo verInfo = policy.getVersionInfo();
        try {
            policyDoc = PolicyUtil.policyToDoc(policy, true);
        }
        catch(PolicyModelException e1) {
            throw new PolicyManagerException(e1);
        }
        return new MDSArtifact(fqPolicyName, policyDoc, verInfo);
    }

    /**
     * Wraps an assertion template as an MDS artifact under its fully qualified name in the
     * "/assertiontemplates" area, keeping its version info.
     */
    private static MDSArtifact getMDSArtifactForAT(IAssertionTemplate template) 
    throws PolicyManagerException {
        String fqName = template.getName();
        fqName = PolicyManagerUtil.getFQName(fqName, "/assertiontemplates");
        Document atDoc;
        try {
            atDoc = PolicyUtil.assertionTemplateToDoc(template, true);
        }
        catch(PolicyModelException e) {
            throw new PolicyManagerException(e);
        }
        IVersionInfo verInfo = template.getVersionInfo();
        return new MDSArtifact(fqName, atDoc, verInfo);
    }

    /**
     * Calculates the smart digest of a policy by attaching it to the binding of a stub
     * WSDL, advertising it and hashing the digest of the merged advertised policies.
     *
     * @param pol the policy to calculate the digest for
     * @param standardWSPolicy true to advertise at INTEROP level, false to advertise at ORACLE level
     * @return the smart digest, or null if it could not be calculated
     */
    private static String calculateSmartDigest(IPolicy pol, boolean standardWSPolicy) {
        try {
            // The stub WSDL supplies a fixed endpoint to attach the policy to. The digest then
            // depends only on the policy and the advertisement level, not on any real service.
            URL url = Loader.getResource("wsm_synthetic_fastpath.wsdl");
            // resource can be null if the loader has turned off resource loading
            if (null == url) {
                return null;
            }
            Document doc = XMLUtils.parseXMLDocument(url);

            // The WSDL reader comes from the named factory class, and the policy extension
            // registry is set so that policy elements can be read back after advertising.
            WSDLReader reader = WSDLFactory.newInstance("oracle.webservices.wsdl.WSDLFactoryImpl").newWSDLReader();
            reader.setExtensionRegistry(new PolicyExtensionRegistry());
            Definition definition = reader.readWSDL(null, doc);

            // get the Port from the WSDL, we do not expect any policy attach to binding
            String port = "http://webservice.stockquote#wsdl.endpoint(StockQuoteWebServiceService/StockQuoteWebService)";
            IWSDLFragment wsdlFragment = WSDLFragmentUtil.parse(port);
            Port portObj = WSDLUtils.getWSDLPort(definition, (EndPointFragment)wsdlFragment);
            if (null == port) {
                return null;
            }

            // now get the binding object from the definition
            List<IPolicy> wsdlWithNoPols = WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(definition, portObj);
            // If the stub already carries policies on its binding, they would be merged into the
            // result and change the digest, so no digest is returned.
            if (wsdlWithNoPols.size() > 0) {
                return null;
            }

            // we have the policy to be advertised, construct the policy sets
            IPolicySet ps = new PolicySet();
            IPolicyAttachment pa = new PolicyAttachment();
            // The attachment subject is the same endpoint fragment that is looked up again after
            // advertising, so the advertised policies land on the port that is read back.
            pa.addPolicySubject(port);
            List<IPolicyReference> polRefs = new ArrayList<IPolicyReference>();
            polRefs.add(pol.createRemotePolicyReference(true));
            pa.setPolicyReferences(polRefs);
            List<IPolicy> polsToAdvertise = new ArrayList<IPolicy>();
            polsToAdvertise.add(pol);
            ps.setPolicies(polsToAdvertise);
            ps.addPolicyAttachment(pa);

            // advertise this PolicySet
            AdvertisementEngine advertEngine = new AdvertisementEngine();
            Map<String, String> advertisementContext = new HashMap<String, String>();
            // Identity is left out of the advertisement, and the level picks INTEROP or ORACLE
            // output. This is why the standard and Oracle digests can differ for the same policy.
            advertisementContext.put("wsm.dont.advertise.identity", String.valueOf(true));
            if (standardWSPolicy) {
            	advertisementContext.put("advertLevel", "INTEROP");
            }
            else {
            	advertisementContext.put("advertLevel", "ORACLE");
            }
            Definition defWithPolicies = advertEngine.advertisePolicySet(definition, ps, advertisementContext);

            // get the Port from the advertised WSDL
            Port portObjWithPols = WSDLUtils.getWSDLPort(defWithPolicies, (EndPointFragment)wsdlFragment);
            if (null == portObjWithPols) {
                return null;
            }
            // now get the binding object from the definition
            List<IPolicy> wsdlWithPols = WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(defWithPolicies, portObjWithPols);
            // Advertising can put several policies on the binding. They are merged in list order
            // into one before digesting. An empty list gives null.
            if (wsdlWithPols.size() > 0) {
                IPolicy mergedPolicy = wsdlWithPols.get(0);
                for (int i = 1; i < wsdlWithPols.size(); i++) {
                    mergedPolicy = (IPolicy)mergedPolicy.merge(wsdlWithPols.get(i));
                }
                String digest = mergedPolicy.getDigest();
                // The stored value is the decimal string of the digest's String.hashCode(), which
                // is a signed 32-bit value such as "-1234567". It can collide for different
                // digests.
                return (String.valueOf(digest.hashCode()));
            }
            return null;
        } catch (RuntimeException re) {
            PMMessageLogger.warnSmartDigestCalculationFailed(pol.getPolicyName(), re);
            return null;
        } catch(Exception ex) {
            PMMessageLogger.warnSmartDigestCalculationFailed(pol.getPolicyName(), ex);
            return null;
        }
    }

    /**
     * Only client policies get digests. The two digests are worked out on their own, so one can be
     * set while the other stays unset. Any exception is logged, not thrown, so seed loading goes
     * on.
     */
    private static void calculateAndSetSmartDigest(IPolicy policy) {
        try {
            // we only consider client policies for smartdigest
            if (PolicyUtil.isClientPolicy(policy)) {
                LOGGER.finest("About to calculate standard ws policy smart digest");
                String standardWSPolicySmartDigest = calculateStandardWSPolicySmartDigest(policy);
                if (null != standardWSPolicySmartDigest) {
                	policy.setSmartDigest(standardWSPolicySmartDigest);
                	LOGGER.finest("Finished calculating standard ws policy smart digest. " +
                			      "Policy:" + policy.getPolicyName() + " Smart Digest:" + 
                			       standardWSPolicySmartDigest);
                }
                LOGGER.finest("About to calculate oracle ws policy smart digest");
                String oracleWSPolicySmartDigest = calculateOraWSPolicySmartDigest(policy);
                if (null != oracleWSPolicySmartDigest) {
                	policy.setOracleSmartDigest(oracleWSPolicySmartDigest);
                	LOGGER.finest("Finished calculating oracle ws policy smart digest. " +
	        			          "Policy:" + policy.getPolicyName() + " Oracle Smart Digest:" + 
	        			          oracleWSPolicySmartDigest);
                }
            }
        } catch (Exception ex) {
            PMMessageLogger.warnSmartDigestCalculationFailed(policy.getPolicyName(), ex);
        }
    }

    private static String calculateStandardWSPolicySmartDigest(IPolicy pol) {
        return calculateSmartDigest(pol, true);
    }

    private static String calculateOraWSPolicySmartDigest(IPolicy pol) {
        return calculateSmartDigest(pol, false);
    }
    
    /**
     * Reads the first jar entry whose name contains "updates.xml" and unmarshals it with JAXB into
     * PolicyRepositoryUpdates. A missing jar, an empty jar, or no matching entry each throws
     * PolicyManagerException with its own code.
     */
    public static PolicyRepositoryUpdates loadUpdatesDoc() throws Exception{
        // find the updates.xml file inside the seed policy jar
        PolicyRepositoryUpdates repoUpdates = null;
        JarFile seedJar = loadSeedPolicyJar();
        if (null != seedJar) {
            Enumeration<JarEntry> entries = seedJar.entries();
            JarEntry entry = null;
            if (null != entries && entries.hasMoreElements()) {
                while (entries.hasMoreElements()) {
                    entry = entries.nextElement();
                    // The name match is a substring test, so any path that contains "updates.xml",
                    // in any directory, is accepted. Only the first match in jar order is used.
                    if (!entry.getName().contains(UPDATES_FILE_NAME)) {
                        continue;
                    } else {
                        // found the updates.xml, now deserialize through jaxb
                        InputStream istream = seedJar.getInputStream(entry);
                        // The context is built from the schema package, which must hold the JAXB
                        // classes for the updates document, including PolicyRepositoryUpdates.
                        JAXBContext context = JAXBContext.newInstance(JAXB_SCHEMA_PACKAGE);
                        Unmarshaller unmarshaller = context.createUnmarshaller();
                        repoUpdates = 
                            (PolicyRepositoryUpdates)unmarshaller.unmarshal(istream);
                        break;
                    }
                }
                if (null == repoUpdates) {
                    // unexpected situation
                    throw new PolicyManagerException("WSM-02070");
                }
            }
            else {
                // unexpected situation
                throw new PolicyManagerException("WSM-02071");
            }
        } else {
            // we expect the Seed Policy Jar to be there
          // unexpected situation
          throw new PolicyManagerException("WSM-02072");       
        }
        return repoUpdates;
    }    

    /**
     * Finds the seed jar by scanning every META-INF/MANIFEST.MF the loader can see and keeping the
     * first URL that contains the jar name. Returns null if none matches.
     */
    public static JarFile loadSeedPolicyJar() 
    throws IOException {
        Enumeration<URL> urls = Loader.getResources("META-INF/MANIFEST.MF");

        URL policyResource = null;
        JarFile seedJar = null;
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // The match is a substring test on the whole URL, so any path that contains
            // "wsm-seed-policies.jar" is accepted. The first match in loader order wins.
            if (url.toString().contains(SEED_POL_JAR_NAME)) {
                policyResource = url;
                break;
            }
        }
        if (policyResource != null) {
            // identify if URL is jar or a plain file
            if ("jar".equals(policyResource.getProtocol())) {
             //   If input URL is of the form: jar:URL!/{entry}
                JarURLConnection jarFileURLConnection =
                    (JarURLConnection)policyResource.openConnection();
                seedJar = jarFileURLConnection.getJarFile();                
            } else { 
               // the jar is a full path name on the system, convert the URL
               // to a JarFile
               String jarFilePath = getSeedPolicyJarPath(policyResource);
               seedJar = new JarFile(jarFilePath);
            }
        }
        return seedJar;
    }
    
    /**
     * Turns a non-jar manifest URL into the file system path of its jar. For the file part
     * "/lib/wsm-seed-policies.jar!/META-INF/MANIFEST.MF" it returns "/lib/wsm-seed-policies.jar".
     * A URL with no "!/" raises MalformedURLException.
     */
    private static String getSeedPolicyJarPath(URL policyResource) 
    throws MalformedURLException {                
       String jarFile = policyResource.getFile();
       int separator = jarFile.indexOf("!/");
       //find separator and strip off the internal manifest path
       if (separator == -1) {
           throw new MalformedURLException("no !/ found in seed policies jar url: " + jarFile);
       }
       jarFile = jarFile.substring(0, separator++);        
       URL jarFileURL = null;
       // a code-source URL holds a local file path; convert it into a file URL
        if("code-source".equals(policyResource.getProtocol())) {
            jarFileURL = new File(jarFile).toURI().toURL();
        } else {
            jarFileURL = 
            new URL(policyResource.getProtocol(), policyResource.getHost(), policyResource.getPort(), jarFile);
        }

       try {
           return URLDecoder.decode(jarFileURL.getPath().replace("+", "%2B"), "UTF-8");
       } catch (UnsupportedEncodingException uee) {
           throw new MalformedURLException(uee.getMessage());
       }
    }

}
