/*
 * Supplies message texts for the upgrade and reset operations as a fixed table of key and text
 * pairs. The table is built once, when the class is initialised, and getContents gives the
 * WsmMessageBundle base class that same array on every call. Some rows hold literal text and
 * others use the string constants declared above, so editing a constant changes the text of its
 * row.
 */
package oracle.wsm.resources.clm;

import oracle.wsm.common.logging.WsmMessageBundle;

public class PMUpgradeMessageBundle_de extends WsmMessageBundle {
     
    /**
     * These six private constants supply the text for the upgrade and reset report rows. The
     * embedded \n sequences break the message over several lines, and any trailing space is kept
     * as part of the text.
     */
    private static final String UPGRADE_ADDED_MSG_STR = "The following documents have been added to the repository.";
    private static final String UPGRADE_DELETED_MSG_STR = "The following documents are no longer shipped as part of the product.\nPlease make sure that they are no longer referenced and remove them \nusing Oracle Enterprise Manager.";
    private static final String UPGRADE_UPDATED_MSG_STR = "The following documents have changed since the last installed version of the product.\nPlease import the latest version of the files using Oracle Enterprise Manager. ";
    private static final String RESET_ADDED_MSG_STR = "The following documents have been added to the repository. ";
    private static final String RESET_DELETED_MSG_STR = "The following documents have been deleted from the repository.";
    private static final String RESET_UPDATED_MSG_STR = "The following documents have been refreshed to the latest version of the product.";
    
    /**
     * These three description texts are public, so other classes can read them directly as well as
     * through their keys. Their leading and trailing spaces are part of the value.
     */
    public static final String POLICY_STORE_MXBEAN_DESCRIPTION_MSG_STR = " Policy Store MXBean that lets a user manage the OWSM Policy Store ";    
    public static final String UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR = " Upgrade the WSM repository to add documents that have been newly introduced since the last installed release ";
    public static final String RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR = " Reset the WSM repository by removing all documents in it and re-adding the latest version shipped with the current release";

    
    /**
     * Returns the shared static table itself instead of a new one, so a change to any of its rows
     * would be seen by every later lookup.
     */
    @Override
    protected Object[][] getContents() {
      return contents;
    }
    /**
     * Each row holds a key followed by its text, and there are fifteen unique keys. The constants
     * are compile-time string constants, so their values are already set when this table is built.
     */
    static final Object[][] contents = new Object[][]{
            {"NOT_CONNECTED",
             "Keine Verbindung zu einem WebLogic-Server vorhanden."},
            {"MBEAN_NOT_FOUND",
             "WSM-Anwendungslaufzeit-MBean ist nicht verf\u00fcgbar."},
            {"UPGRADE_ADDED_MSG",
             UPGRADE_ADDED_MSG_STR},
            {"UPGRADE_UPDATED_MSG",
             UPGRADE_UPDATED_MSG_STR},
            {"UPGRADE_DELETED_MSG",
             UPGRADE_DELETED_MSG_STR},
            {"RESET_ADDED_MSG",
             RESET_ADDED_MSG_STR},
            {"RESET_UPDATED_MSG",
             RESET_UPDATED_MSG_STR},
            {"RESET_DELETED_MSG",
             RESET_DELETED_MSG_STR},
            {"NO_CHANGE_MSG",
             "Keine \u00c4nderungen erforderlich."},
            {"START_OPERATION_MSG",
             "Vorgang wird gestartet"},
            {"END_OPERATION_MSG",
             "Vorgang ist abgeschlossen."},
            {"POLICY_STORE_MXBEAN_DESCRIPTION_MSG",
             POLICY_STORE_MXBEAN_DESCRIPTION_MSG_STR},
            {"UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR},
            {"RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR},
            {"DUMPSTACK_MSG",
             "Sie k\u00f6nnen mit dumpStack() den gesamten Stack Trace anzeigen."}
            
    };

}
