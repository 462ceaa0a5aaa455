/*
 * Supplies the English texts as one static table of key/text rows. ListResourceBundle reads the
 * table through getContents and then looks each text up by its key. A text may carry placeholders
 * from {0} to {2} for the caller to fill in with MessageFormat-style formatting, in the order the
 * message numbers them.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * English JRF messages: the base bundle that ResourceBundle.getBundle falls back to for the base
 * name oracle.jrf.i18n.Messages. The keys and the placeholder numbers are those of the locale
 * bundles.
 */
public class Messages
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * Returns the same array on every call rather than a copy. ListResourceBundle builds its key
   * lookup from these rows, so a repeated key would leave only one of its texts reachable.
   */
  public Object[][] getContents()
  {
    return MESSAGES_;
  }

  /**
   * Each row is a [key, text] pair. Row order carries no meaning because lookup is by key, so ids
   * out of numeric order, such as JRF-10024 before JRF-10016 or JRF-10023 before JRF-10022,
   * resolve as usual. The first row's key is a class name rather than a JRF- id. A text that
   * quotes an argument, as JRF-20004 does, keeps its double quotes literally in the output. Adding
   * a message means adding one row under an id no other row uses.
   */
  private static final Object[][] MESSAGES_ = {
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
    { "JRF-10001", "Failed to retrieve the application identifier. The inner exception is: {0}." },
    { "JRF-10002", "Failed to retrieve the admin server name of the WebLogic domain. The inner exception is: {0}." },
    { "JRF-10003", "Failed to retrieve the name of the current server. The inner exception is: {0}." },
    { "JRF-10004", "Failed to check whether the current server is the admin server. The inner exception is: {0}." },
    { "JRF-10005", "Failed to retrieve the server log path. The inner exception is: {0}." },
    { "JRF-10006", "Failed to copy the configuration file from {0} to the server directory {1}. The inner exception is: {2}." },
    { "JRF-10007", "Failed to retrieve the system property domain.home." },
    { "JRF-10008", "An I/O exception occurred while accessing the JRF template at {0}." },
    { "JRF-10009", "An I/O exception occurred while parsing config/config.xml from the JRF template at {0}." },
    { "JRF-10010", "The file config.xml does not exist under domain {0}." },
    { "JRF-10011", "Failed to parse the config.xml file from the JRF template." },
    { "JRF-10012", "Failed to retrieve the property for the common components home." },
    { "JRF-10013", "The specified Oracle home directory {0} does not exist." },
    { "JRF-10014", "Failed to retrieve the name of the current server. The inner exception is: {0}." },
    { "JRF-10015", "The specified application server platform {0} is not supported by JRF." },
    { "JRF-10024", "JRF cannot determine the current application server platform." },
    { "JRF-10016", "Failed to initialize the server configuration directory for copying from Oracle home {0} with domain directory {1}. The inner exception is: {2}." },
    { "JRF-10017", "Cannot invoke {0} because domain {1} has not been extended with the JRF template." },
    { "JRF-10018", "The server or cluster \"{0}\" was not found." },
    { "JRF-10019", "Could not obtain the edit lock on the domain" },
    { "JRF-20001", "Read domain {0} to apply JRF" },
    { "JRF-20002", "Update JRF changes to domain {0} in {1} mode" },
    { "JRF-20003", "Target JRF components to \"{0}\"" },
    { "JRF-20004", "Cannot copy {0} to {1}: \"{2}\"" },
    { "JRF-20005", "The environment variables {0} are not set" },
    { "JRF-20006", "Copy JRF configuration files from {0} to {1}" },
    { "JRF-20007", "Cannot add help for the JRF commands: \"{0}\"" },
    { "JRF-20008", "No domain has been read" },
    { "JRF-20009", "The JRF component or service of type \"{0}\" and name \"{1}\" was not found." },
    { "JRF-10020", "Could not load or instantiate a WebLogic server platform support instance." },
    { "JRF-10021", "Could not load or instantiate a WebSphere server platform support instance." },
    { "JRF-10023", "Could not load the system property 'oracle.server.config.dir'." },
    { "JRF-10022", "Could not load the system property 'oracle.domain.config.dir'." },
    { "JRF-20010", "{0} was not found." },
    { "JRF-20011", "The node GUID does not exist or the node is empty in {0}." }
  };
}
