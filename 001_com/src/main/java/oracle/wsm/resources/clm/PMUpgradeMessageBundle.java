/*
 * Supplies the key-to-text table of the policy store upgrade and reset messages through
 * getContents. The upgrade texts report documents added, changed since the last release, or no
 * longer shipped. The reset texts report documents added, refreshed or deleted, so each operation
 * has its own headings for the three kinds of change. START_OPERATION_MSG, END_OPERATION_MSG and
 * NO_CHANGE_MSG are shared by both.
 */
package oracle.wsm.resources.clm;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * English messages of the policy store upgrade and reset operations: the base bundle that
 * ResourceBundle.getBundle falls back to for every locale. The keys are those of the locale
 * bundles; the PolicyStoreMXBean descriptions name three of them.
 */
public class PMUpgradeMessageBundle extends WsmMessageBundle {

    @Override
    protected Object[][] getContents() {
      // Returns the static array itself, so changing an entry through the returned value changes
      // it for every later lookup.
      return contents;
    }

    /**
     * Each row is {key, text}. The texts are printed as written, including the \n breaks inside
     * UPGRADE_UPDATED_MSG and UPGRADE_DELETED_MSG and the spaces at the ends of some texts.
     */
    static final Object[][] contents = new Object[][]{
            {"NOT_CONNECTED",
             "Not connected to a WebLogic server."},
            {"MBEAN_NOT_FOUND",
             "The WSM application runtime MBean is not available."},
            {"UPGRADE_ADDED_MSG",
             "The following documents have been added to the repository."},
            {"UPGRADE_UPDATED_MSG",
             "The following documents have changed since the last installed version of the product.\nPlease import the latest version of the files using Oracle Enterprise Manager. "},
            {"UPGRADE_DELETED_MSG",
             "The following documents are no longer shipped as part of the product.\nPlease make sure that they are no longer referenced and remove them \nusing Oracle Enterprise Manager."},
            {"RESET_ADDED_MSG",
             "The following documents have been added to the repository. "},
            {"RESET_UPDATED_MSG",
             "The following documents have been refreshed to the latest version of the product."},
            {"RESET_DELETED_MSG",
             "The following documents have been deleted from the repository."},
            {"NO_CHANGE_MSG",
             "No changes required."},
            {"START_OPERATION_MSG",
             "Starting operation"},
            {"END_OPERATION_MSG",
             "Operation completed."},
            {"POLICY_STORE_MXBEAN_DESCRIPTION_MSG",
             " Policy Store MXBean that lets a user manage the OWSM Policy Store "},
            {"UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             " Upgrade the WSM repository to add documents that have been newly introduced since the last installed release "},
            {"RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             " Reset the WSM repository by removing all documents in it and re-adding the latest version shipped with the current release"},
            {"DUMPSTACK_MSG",
             "Use dumpStack() to view the full stacktrace."}
    };
}
