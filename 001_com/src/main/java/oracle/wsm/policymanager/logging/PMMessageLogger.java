/*
 * Turns each policy manager failure into a fixed English message and writes it to one named JDK
 * logger at SEVERE or WARNING. The message is built by string concatenation from the method's
 * arguments, and the cause is attached when the method takes one. All methods are static and share
 * only that logger, so there is no call order to keep. The logger's configured level alone decides
 * which messages appear. The methods that take a code fetch their text through
 * CommonUtil.getLocalizedMessage instead of building it.
 */
package oracle.wsm.policymanager.logging;

import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.wsm.common.util.CommonUtil;

/**
 * Log messages of the policy manager. The methods that return a String log the message and return
 * it for use as an exception message.
 */
public class PMMessageLogger {
  /**
   * The JDK LogManager hands out one logger per name, so other code asking for this name writes
   * through the same logger, level and handlers.
   */
  private static final Logger LOGGER = Logger.getLogger("oracle.wsm.policymanager");

  /**
   * Logger.log stores the cause in the log record so handlers can print its stack trace; a null
   * cause records the message alone.
   */
  private static void severe(String message, Throwable t) {
    LOGGER.log(Level.SEVERE, message, t);
  }

  private static void warning(String message, Throwable t) {
    LOGGER.log(Level.WARNING, message, t);
  }

  /**
   * A null array gives an empty string, so the message simply ends after "for ". Nested arrays are
   * printed element by element: {"p1", new Object[]{1, 2}} gives "[p1, [1, 2]]" rather than an
   * array identity string.
   */
  private static String args(Object[] args) {
    return args == null ? "" : Arrays.deepToString(args);
  }

  /**
   * The name is joined with +, so a null name prints as "null" instead of failing; the same holds
   * for every Object parameter below.
   */
  public static void apiSevereAssertionTemplateCreateFailed(Object name, Throwable t) {
    severe("Failed to write assertion template " + name, t);
  }

  public static void apiSevereAssertionTemplateDeleteFailed(Object name, Throwable t) {
    severe("Failed to delete assertion template " + name, t);
  }

  public static void apiSevereBulkAssertionTemplatesDeletionFailed(Object names, Throwable t) {
    severe("Failed to delete assertion templates " + names, t);
  }

  public static void apiSevereBulkPoliciesDeletionFailed(Object names, Throwable t) {
    severe("Failed to delete policies " + names, t);
  }

  public static void apiSevereCreatePolicyFailed(Object name, Throwable t) {
    severe("Failed to write policy " + name, t);
  }

  public static void apiSevereDeleteAllAssertionTemplatesFailed(Throwable t) {
    severe("Failed to delete all assertion templates", t);
  }

  public static void apiSevereDeleteAllPoliciesFailed(Throwable t) {
    severe("Failed to delete all policies", t);
  }

  public static void apiSevereErrorReadingWSDL(Throwable t) {
    severe("Failed to read the WSDL", t);
  }

  /**
   * With args {"a", "b"} the logged text is "Failed to retrieve assertion templates for [a, b]".
   */
  public static void apiSevereGetAssertionTemplateFailed(Object[] args, Throwable t) {
    severe("Failed to retrieve assertion templates for " + args(args), t);
  }

  /**
   * With version 3 and name x this logs "Failed to retrieve version 3 of assertion template x".
   */
  public static void apiSevereGetAssertionTemplateVersionFailed(Object name, long version, Throwable t) {
    severe("Failed to retrieve version " + version + " of assertion template " + name, t);
  }

  public static void apiSevereGetAttachToCombinationsFailed(Object attachTo, Throwable t) {
    severe("Invalid attachTo " + attachTo, t);
  }

  public static void apiSevereGetPoliciesFailed(Throwable t) {
    severe("Failed to retrieve policies", t);
  }

  public static void apiSevereGetPolicyConfigurationFailed(Object name, Throwable t) {
    severe("Failed to retrieve policy configuration " + name, t);
  }

  public static void apiSevereGetPolicyRefsFailed(Object resourcePattern, Throwable t) {
    severe("Failed to retrieve the policy references of " + resourcePattern, t);
  }

  public static void apiSevereGetPolicyVersionFailed(Object name, long version, Throwable t) {
    severe("Failed to retrieve version " + version + " of policy " + name, t);
  }

  public static void apiSevereGetPolicyfailed(Object name, Throwable t) {
    severe("Failed to retrieve policy " + name, t);
  }

  public static void apiSevereParsePolicyAttachmentFailed(Throwable t) {
    severe("Failed to parse a policy attachment", t);
  }

  public static void apiSeverePoliciesCompatibilityCheckFailed(Object policies, Throwable t) {
    severe("Failed to check the compatibility of " + policies, t);
  }

  public static void apiSeverePoliciesCreationFailed(Object policies, Throwable t) {
    severe("Failed to write policies " + policies, t);
  }

  public static void apiSeverePolicyDeleteFailed(Object name, Throwable t) {
    severe("Failed to delete policy " + name, t);
  }

  public static void apiSevereSearchPolicyFailed(Object condition, Throwable t) {
    severe("Failed to search policies for " + condition, t);
  }

  /**
   * Renders args the same way as the severe variants but logs at WARNING, so a logger set to
   * SEVERE drops it while those still appear.
   */
  public static void apiWarningRuntimeException(Object[] args, Throwable t) {
    warning("Unexpected failure for " + args(args), t);
  }

  /**
   * The message puts the version before the criterion: criterion doc with version 2 gives "Version
   * 2 of doc is not available for deletion".
   */
  public static void severeDocumentDeleteForUnavailableVersionError(Object criterion, long version, Throwable t) {
    severe("Version " + version + " of " + criterion + " is not available for deletion", t);
  }

  public static void severeDocumentDeleteIOError(Throwable t) {
    severe("Failed to delete a document", t);
  }

  public static void severeDocumentPromotionIOFailure(Throwable t) {
    severe("Failed to promote a document version", t);
  }

  public static void severeDocumentRetrievalFlagsParsingFailure(Throwable t) {
    severe("Invalid document retrieval flags", t);
  }

  /**
   * The text comes from CommonUtil.getLocalizedMessage for the code with the JVM default locale,
   * so the logged language follows the server's locale and not a caller's.
   */
  public static void severeException(String code, Throwable t) {
    severe(CommonUtil.getLocalizedMessage("policymanager", Locale.getDefault(), code, true), t);
  }

  public static void severeInvalidCriterionForDocumentError(Object criterion, Throwable t) {
    severe("Invalid document criterion " + criterion, t);
  }

  public static void severeInvalidCriterionForDocumentRetrievalError(Throwable t) {
    severe("Invalid document criterion for retrieval", t);
  }

  public static void severeInvalidDocumentNameForRepository(Object expression, Throwable t) {
    severe("The search expression " + expression + " does not name documents of the repository", t);
  }

  public static void severeInvalidSessionStateError(Throwable t) {
    severe("The repository session cannot be used", t);
  }

  /**
   * Goes through Logger.severe with no cause, so no stack trace is recorded.
   */
  public static void severeMessage(String code) {
    LOGGER.severe(CommonUtil.getLocalizedMessage("policymanager", Locale.getDefault(), code, true));
  }

  /**
   * Logs and returns the same String, so an exception built from it matches the log entry; nothing
   * is thrown here, so the caller must throw.
   */
  public static String severeSearchExpDoNotIdentifyUniqueDocument(Object expression) {
    String message = "The search expression " + expression + " does not identify exactly one document.";
    LOGGER.severe(message);
    return message;
  }

  public static void severeTransactionsNotSupported(Throwable t) {
    severe("The repository does not support transactions", t);
  }

  public static void severeVersioningNotSupported(Throwable t) {
    severe("The repository does not support versioning", t);
  }

  public static String severeVersioningNotSupportedError() {
    String message = "The repository does not keep document versions.";
    LOGGER.severe(message);
    return message;
  }

  /**
   * This covers overwriting a missing document, and severeWriteNewFailureForExistingDocument
   * covers creating one that exists. Both return the logged text for the caller's exception.
   */
  public static String severeWriteExistingFailureForNonExistingDocument(Object criterion) {
    String message = "Document " + criterion + " does not exist, so it cannot be overwritten.";
    LOGGER.severe(message);
    return message;
  }

  public static void severeWriteFailureForInvalidDocumentURIError(Throwable t) {
    severe("Invalid document URI", t);
  }

  public static String severeWriteNewFailureForExistingDocument(Object criterion) {
    String message = "Document " + criterion + " exists already, so it cannot be written as new.";
    LOGGER.severe(message);
    return message;
  }

  public static void warnSmartDigestCalculationFailed(Object policyName, Throwable t) {
    warning("The smart digest of policy " + policyName + " could not be computed", t);
  }

  public static void warningDocRetrievalIOError(Throwable t) {
    warning("Failed to retrieve referenced documents", t);
  }

  public static void warningEmptyAssertionName() {
    LOGGER.warning("An assertion template name is required.");
  }

  public static void warningEmptyPolicyName() {
    LOGGER.warning("A policy name is required.");
  }

  public static void warningException(String code, Throwable t) {
    warning(CommonUtil.getLocalizedMessage("policymanager", Locale.getDefault(), code, true), t);
  }

  /**
   * t must not be null, because t.getMessage() is called before logging. String.valueOf turns a
   * null message into the text "null".
   */
  public static void warningException(Throwable t) {
    warning(String.valueOf(t.getMessage()), t);
  }
}
