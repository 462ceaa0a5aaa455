/*
 * Static helpers write fixed English messages to the single logger named oracle.wsm.policyaccess:
 * three at WARNING, one at INFO and the rest at SEVERE. Logging configuration for that one name
 * therefore controls all of them.
 */
package oracle.wsm.policyaccess.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Log messages of the policy resolvers and the policy cache. */
public class PAPMessageLogger {
  private static final Logger LOGGER = Logger.getLogger("oracle.wsm.policyaccess");

  /**
   * Helpers that take a Throwable pass it to Logger.log, so handlers receive the throwable itself
   * and not just its text.
   */
  public static void apiWarningGetPolicySetError(Throwable t) {
    LOGGER.log(Level.WARNING, "Failed to retrieve a policy set", t);
  }

  public static void infoDeletingAttachmentEntries(Throwable t) {
    LOGGER.log(Level.INFO, "Failed to delete attachment entries", t);
  }

  public static void severeCacheNotAvailable(Throwable t) {
    LOGGER.log(Level.SEVERE, "The policy cache is not available", t);
  }

  public static void severeCouldNotAccessPolicyCache(Throwable t) {
    LOGGER.log(Level.SEVERE, "The policy cache cannot be accessed", t);
  }

  public static void severeCouldNotInitializePolicyCache(Throwable t) {
    LOGGER.log(Level.SEVERE, "The policy cache cannot be initialized", t);
  }

  public static void severeErrorInitializingPolResolver(Throwable t) {
    LOGGER.log(Level.SEVERE, "The policy resolver cannot be initialized", t);
  }

  public static void severeErrorRetrievingPols(Throwable t) {
    LOGGER.log(Level.SEVERE, "Failed to cache policies", t);
  }

  public static void severeFetchingPolicyError(Throwable t) {
    LOGGER.log(Level.SEVERE, "Failed to fetch policies", t);
  }

  public static void severeFilePolicyInitialize(String message, Throwable t) {
    LOGGER.log(Level.SEVERE, "The file policy resolver cannot be initialized: " + message, t);
  }

  public static void severeInvalidCanonicalPath(String message, Throwable t) {
    LOGGER.log(Level.SEVERE, "Invalid canonical path: " + message, t);
  }

  /**
   * The message-only helpers build their text by concatenation, so a null argument shows as
   * "null".
   */
  public static void severeInvalidClasspathPolicy(String uri, String roots) {
    LOGGER.severe("Policy " + uri + " was not found on the class path below " + roots);
  }

  public static void severeInvalidDirectory(String dir) {
    LOGGER.severe(dir + " is not a directory");
  }

  /**
   * Example: file "a.xml" and home "/p" give "Policy file a.xml does not exist (policy home /p)".
   */
  public static void severeInvalidFileExistence(Object file, Object home) {
    LOGGER.severe("Policy file " + file + " does not exist (policy home " + home + ")");
  }

  public static void severeInvalidPath(String path) {
    LOGGER.severe("The policy home " + path + " does not exist");
  }

  public static void warningErrorClosingStream(Object name, Throwable t) {
    LOGGER.log(Level.WARNING, "Failed to close the stream of " + name, t);
  }

  public static void warningErrorRetrievingStoreTimestamp(Throwable t) {
    LOGGER.log(Level.WARNING, "Failed to retrieve the store timestamp", t);
  }
}
