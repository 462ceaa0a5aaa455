package oracle.wsm.policymanager;

import java.util.Map;

import oracle.wsm.mds.MDSArtifact;
import oracle.wsm.mds.MDSQueryUtil;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.validation.IValidationContext;
import oracle.wsm.policy.validation.impl.ValidationContext;

/** Helpers of the policy manager services and resolvers. */
public class PolicyManagerUtil {
  /** Property naming the folder the file policy resolver reads policies from. */
  public static final String POLICY_HOME = "policy.home";
  /** Property listing the class path folders (separated by ":") the classpath policy resolver reads from. */
  public static final String CLASSPATH_ROOTS = "policy.classpath.roots";
  /** Property that makes the resolvers ask the policy manager as OracleSystemUser. */
  public static final String USE_ORA_SYSTEM_USER = "oracle.wsm.use.ora.system.user";

  /** The repository name of a document: the folder prefix followed by the normalized name. */
  public static String getFQName(String name, String prefix) {
    // The prefix is prepended as is; no separator is added between prefix and name.
    return prefix + MDSQueryUtil.normalizePathString(name);
  }

  /** The policy of a repository document, with the document's version information. */
  public static IPolicy getPolFromArtifact(MDSArtifact artifact) throws PolicyManagerException {
    // A missing artifact, or one without a document, yields null rather than an exception.
    if (artifact == null || artifact.getDocument() == null) {
      return null;
    }
    try {
      IPolicy policy = PolicyUtil.docToPolicy(artifact.getDocument(), false);
      // The version information comes from the artifact, not from the document.
      policy.setVersionInfo(artifact.getVersionInfo());
      return policy;
    } catch (PolicyModelException e) {
      // Wrapped by the cause alone, so the error code is that of the cause when it carries one.
      throw new PolicyManagerException(e);
    }
  }

  /** The assertion template of a repository document, with the document's version information. */
  public static IAssertionTemplate getAssertionTemplateFromArtifact(MDSArtifact artifact) throws PolicyManagerException {
    if (artifact == null || artifact.getDocument() == null) {
      return null;
    }
    IPolicyReader reader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
    // Graceful parsing skips what the reader does not understand instead of failing the read.
    reader.addParseParameter(IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing, true);
    try {
      IAssertionTemplate template = reader.parseAssertionTemplate(artifact.getDocument().getDocumentElement());
      template.setVersionInfo(artifact.getVersionInfo());
      return template;
    } catch (PolicyParseFailedException e) {
      throw new PolicyManagerException(e);
    }
  }

  /** The class path folders of the classpath resolver: the property, or META-INF/policies. */
  public static String getClasspathRoots(Map<String, String> properties) {
    String roots = properties == null ? null : properties.get(CLASSPATH_ROOTS);
    // A missing or blank property gives META-INF/policies, otherwise the trimmed value: " a:b "
    // gives "a:b".
    return roots == null || roots.trim().length() == 0 ? "META-INF/policies" : roots.trim();
  }

  /** The folder of the file resolver: the property, else the system property of that name, else the working directory. */
  public static String getPolicyHome(Map<String, String> properties) {
    String home = properties == null ? null : properties.get(POLICY_HOME);
    if (home == null || home.trim().length() == 0) {
      // The system property is read only when the given property is missing or blank; with
      // neither, the result is ".".
      home = System.getProperty(POLICY_HOME, ".");
    }
    return home.trim();
  }

  /** Whether the resolvers run their policy manager calls as OracleSystemUser (system property, default false). */
  public static boolean isUseOraSystemUser() {
    // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
    return Boolean.getBoolean(USE_ORA_SYSTEM_USER);
  }

  /** True when the policy validates without errors. */
  public static boolean validatePolicy(IPolicy policy) {
    IValidationContext context = new ValidationContext();
    // Errors are collected in the context, and the result depends only on whether any were found.
    policy.validate(context);
    return context.getValidationErrors().isEmpty();
  }
}
