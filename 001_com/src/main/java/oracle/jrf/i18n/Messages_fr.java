/*
 * French text for the same JRF message IDs, keyed exactly like the other locale bundles so that
 * one ID resolves in any language. getContents exposes a single static table of key and text
 * pairs. ListResourceBundle loads that table once into a map and answers getString lookups from
 * it. The class is chosen when the requested locale resolves to French through the _fr suffix.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the shared table. Any instance created by ResourceBundle returns identical
 * text for every key.
 */
public final class Messages_fr
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * The only override required by ListResourceBundle. Its result becomes the backing map on first
   * use, and keys and values are read from index 0 and index 1 of each row.
   */
  public Object[][] getContents()
  {
    // The returned array is the class's own static field.
    return MESSAGES_;
  }
  
  /**
   * Under java.text.MessageFormat a single apostrophe opens quoted text, and a doubled one prints
   * as a single apostrophe. So "d''extraire" in JRF-10001 renders as d'extraire, while its {0}
   * slot stays live and receives the first argument. The first row's key is a logging class name
   * rather than a JRF ID, and it is looked up like any other key. Every other key follows the
   * JRF-nnnnn pattern.
   */
  private static final Object[][] MESSAGES_ = { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, { "JRF-10001", "Impossible d''extraire l''identificateur d''application. Exception interne : {0}." }, { "JRF-10002", "Impossible d''extraire le nom de serveur d''administration du domaine WebLogic. Exception interne : {0}." }, { "JRF-10003", "Impossible d''extraire le nom de serveur en cours. Exception interne : {0}." }, { "JRF-10004", "Impossible de vérifier si le serveur en cours est le serveur d''administration. Exception interne : {0}." }, { "JRF-10005", "Impossible d''extraire le chemin du journal du serveur. Exception interne : {0}." }, { "JRF-10006", "Impossible de copier le fichier de configuration de {0} vers le répertoire du serveur {1}. Exception interne : {2}." }, { "JRF-10007", "Impossible d'extraire la propriété système domain.home." }, { "JRF-10008", "Une exception d''E/S se produit lors de l''accès au modèle JRF à l''emplacement {0}." }, { "JRF-10009", "Une exception d''E/S se produit lors de l''analyse du fichier config/config.xml à partir du modèle JRF à l''emplacement {0}." }, { "JRF-10010", "Le fichier config.xml situé sous le domaine {0} n''existe pas." }, { "JRF-10011", "Impossible d'analyser le fichier config.xml à partir du modèle JRF." }, { "JRF-10012", "Impossible d'extraire la propriété du répertoire d'origine Composants communs." }, { "JRF-10013", "Le répertoire d''origine Oracle Home indiqué, {0},  n''existe pas." }, { "JRF-10014", "Impossible d''extraire le nom de serveur en cours. Exception interne : {0}." }, { "JRF-10015", "La plate-forme de serveur d''applications spécifiée, {0}, n''est pas prise en charge par JRF." }, { "JRF-10024", "JRF ne peut pas déterminer la plate-forme de serveur d'applications en cours." }, { "JRF-10016", "L''initialisation du répertoire de configuration du serveur à partir du répertoire d''origine Oracle Home {0} avec le répertoire de domaine {1} pour des raisons de copie a échoué. Exception interne : {2}." }, { "JRF-10017", "Impossible d''appeler {0} car le domaine {1} n''a pas été étendu avec le modèle JRF." }, { "JRF-10018", "Serveur ou cluster \"{0}\" introuvable." }, { "JRF-10019", "Impossible d'obtenir le verrou sur le domaine" }, { "JRF-20001", "Lire le domaine {0} pour appliquer le modèle JRF" }, { "JRF-20002", "Mettre à jour les modifications JRF sur le domaine {0} en mode {1}" }, { "JRF-20003", "Cibler les composants JRF sur \"{0}\"" }, { "JRF-20004", "Impossible de copier {0} vers {1} : \"{2}\"" }, { "JRF-20005", "Variables d''environnement {0} non définies" }, { "JRF-20006", "Copier les fichiers de configuration JRF de {0} vers {1}" }, { "JRF-20007", "Impossible d''ajouter l''aide des commandes JRF : \"{0}\"" }, { "JRF-20008", "Aucun domaine n'a été lu" }, { "JRF-20009", "Le composant JRF ou le service doté du type \"{0}\" et du nom \"{1}\" est introuvable." }, { "JRF-10020", "Impossible de charger/instancier une instance de prise en charge de plate-forme de serveur WebLogic." }, { "JRF-10021", "Impossible de charger/instancier une instance de prise en charge de plate-forme de serveur WebSphere." }, { "JRF-10023", "Impossible de charger la propriété système 'oracle.server.config.dir'." }, { "JRF-10022", "Impossible de charger la propriété système 'oracle.domain.config.dir'." }, { "JRF-20010", "{0} est introuvable." }, { "JRF-20011", "Le GUID de noeud n''existe pas ou le noeud est vide dans {0}." } };
}
