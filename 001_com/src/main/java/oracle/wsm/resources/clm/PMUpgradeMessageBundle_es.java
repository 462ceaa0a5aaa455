/*
 * Holds the same fifteen message keys as the _de table, in the same order, each paired with this
 * class's text. The table is built once at class initialisation, and getContents returns it to the
 * WsmMessageBundle base class. Rows that name a constant take that constant's value, so the
 * constants and the table must be kept in step when text changes.
 */
package oracle.wsm.resources.clm;

import oracle.wsm.common.logging.WsmMessageBundle;

public class PMUpgradeMessageBundle_es extends WsmMessageBundle {
     
    /**
     * These private constants are used only by the upgrade and reset rows below. Their \n
     * sequences split a message into lines, and their trailing spaces are kept.
     */
    private static final String UPGRADE_ADDED_MSG_STR = "The following documents have been added to the repository.";
    private static final String UPGRADE_DELETED_MSG_STR = "The following documents are no longer shipped as part of the product.\nPlease make sure that they are no longer referenced and remove them \nusing Oracle Enterprise Manager.";
    private static final String UPGRADE_UPDATED_MSG_STR = "The following documents have changed since the last installed version of the product.\nPlease import the latest version of the files using Oracle Enterprise Manager. ";
    private static final String RESET_ADDED_MSG_STR = "The following documents have been added to the repository. ";
    private static final String RESET_DELETED_MSG_STR = "The following documents have been deleted from the repository.";
    private static final String RESET_UPDATED_MSG_STR = "The following documents have been refreshed to the latest version of the product.";
    
    /**
     * Public, so these descriptions can be read as constants without a key lookup. The surrounding
     * spaces are part of each value.
     */
    public static final String POLICY_STORE_MXBEAN_DESCRIPTION_MSG_STR = " Policy Store MXBean that lets a user manage the OWSM Policy Store ";
    public static final String UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR = " Upgrade the WSM repository to add documents that have been newly introduced since the last installed release ";
    public static final String RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR = " Reset the WSM repository by removing all documents in it and re-adding the latest version shipped with the current release";
    
    /**
     * Every call hands back the one static array, not a copy, so its rows must stay unchanged
     * after class initialisation.
     */
    @Override
    protected Object[][] getContents() {
      return contents;
    }

    /**
     * A key that is missing here cannot be found through this table. DUMPSTACK_MSG begins with a
     * space, and that space is part of the returned text.
     */
    static final Object[][] contents = new Object[][]{
            {"NOT_CONNECTED",
             "No existe ninguna conexión con Weblogic Server."},
            {"MBEAN_NOT_FOUND",
             "El MBean de tiempo de ejecución de la aplicación WSM no está disponible."},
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
             "No se requieren cambios."},
            {"START_OPERATION_MSG",
             "Iniciando operación"},
            {"END_OPERATION_MSG",
             "Operación Terminada."},
            {"POLICY_STORE_MXBEAN_DESCRIPTION_MSG",
             POLICY_STORE_MXBEAN_DESCRIPTION_MSG_STR},
            {"UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR},
            {"RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG",
             RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG_STR},
            {"DUMPSTACK_MSG",
             " Utilice dumpStack() para ver el rastreo de pila completo."}
            
    };

}
