/*
 * Italian text for the JRF message IDs. It uses the same keys as the other locale bundles, so each
 * ID maps to one Italian sentence. ResourceBundle selects it for Italian locales through the _it
 * suffix. It then reads the pairs from getContents into a map, and lookups go through that map. A
 * key missing from this table falls through to the parent bundle in the locale chain.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * A sealed ListResourceBundle subclass whose whole behaviour comes from the inherited lookup
 * methods. The only thing it supplies is the static table.
 */
public final class Messages_it
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * Called by the base class, at most once per bundle instance, when the first key is requested. A
   * null key or value inside the returned rows makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // No copy is made here, so every call yields the same array object.
    return MESSAGES_;
  }
  
  /**
   * Messages with several slots take their arguments in index order. JRF-20009, for example,
   * expects the component type at {0} and its name at {1}, so the arguments ("servizio", "x") name
   * type servizio and name x. Escaped double quotes put literal quotation marks around those
   * values. JRF-10003 and JRF-10014 carry the same text under separate keys, and each must be
   * kept.
   */
  private static final Object[][] MESSAGES_ = { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, { "JRF-10001", "Recupero dell''identificativo dell''applicazione non riuscito. Eccezione interna: {0}." }, { "JRF-10002", "Recupero del nome server di amministrazione per il dominio WebLogic non riuscito. Eccezione interna: {0}." }, { "JRF-10003", "Recupero del nome server corrente non riuscito. Eccezione interna: {0}." }, { "JRF-10004", "Verifica se il server corrente è il server di amministrazione non riuscita. Eccezione interna: {0}." }, { "JRF-10005", "Recupero del percorso del log del server non riuscito. Eccezione interna: {0}." }, { "JRF-10006", "Copia del file di configurazione da {0} alla directory del server {1} non riuscita. Eccezione interna: {2}." }, { "JRF-10007", "Recupero della proprietà di sistema domain.home non riuscito." }, { "JRF-10008", "Eccezione di I/O durante l''accesso al modello JRF in {0}." }, { "JRF-10009", "Eccezione di I/O durante l''analisi del file config/config.xml dal modello JRF in {0}." }, { "JRF-10010", "Il file config.xml nel dominio {0} non esiste." }, { "JRF-10011", "Analisi del file config.xml dal modello JRF non riuscita." }, { "JRF-10012", "Recupero della proprietà per la home dei componenti comuni non riuscito." }, { "JRF-10013", "La directory {0} della Oracle home specificata non esiste." }, { "JRF-10014", "Recupero del nome server corrente non riuscito. Eccezione interna: {0}." }, { "JRF-10015", "La piattaforma {0} specificata per il server delle applicazioni non è supportata da JRF." }, { "JRF-10024", "JRF non è in grado di determinare la piattaforma dell'application server corrente." }, { "JRF-10016", "Errore di inizializzazione della directory di configurazione del server dalla Oracle home {0} con directory di dominio {1} da copiare. Eccezione interna: {2}." }, { "JRF-10017", "Impossibile richiamare {0} poiché il dominio {1} non è stato esteso con il modello JRF." }, { "JRF-10018", "Il server o il cluster \"{0}\" non è stato trovato." }, { "JRF-10019", "Impossibile recuperare il blocco delle modifiche sul dominio" }, { "JRF-20001", "Leggere il dominio {0} in applyJRF" }, { "JRF-20002", "Aggiornare le modifiche JRF per il dominio {0} in modalità {1}" }, { "JRF-20003", "Indirizzare i componenti JRF a \"{0}\"" }, { "JRF-20004", "Impossibile copiare {0} in {1}: \"{2}\"" }, { "JRF-20005", "Variabili di ambiente {0} non impostate" }, { "JRF-20006", "Copiare i file di configurazione JRF da {0} a {1}" }, { "JRF-20007", "Impossibile aggiungere la Guida per i comandi JRF: \"{0}\"" }, { "JRF-20008", "Non è stato letto nessun dominio" }, { "JRF-20009", "Il componente o il servizio JRF di tipo \"{0}\" e denominato \"{1}\" non è stato trovato." }, { "JRF-10020", "Impossibile caricare/creare un'istanza di supporto della piattaforma server WebLogic." }, { "JRF-10021", "Impossibile caricare/creare un'istanza di supporto della piattaforma server WebSphere." }, { "JRF-10023", "Impossibile caricare la proprietà di sistema 'oracle.server.config.dir'." }, { "JRF-10022", "Impossibile caricare la proprietà di sistema 'oracle.domain.config.dir'." }, { "JRF-20010", "{0} non trovato." }, { "JRF-20011", "Il GUID del nodo non esiste oppure il nodo è vuoto in {0}." } };
}
