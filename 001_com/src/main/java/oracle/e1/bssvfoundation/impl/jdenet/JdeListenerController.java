/*
 * Starts and stops the JDENET server listener and message dispatcher for this process, and records
 * this server's host, port and status in table F986102 when running in a cluster. A single
 * instance is created eagerly and reached through getInstance; creating it initializes the login
 * module factory once. startListening picks a port, either the configured one or the
 * CLUSTEROUTBOUND entry that matches this machine and whose port is free, then calls
 * startListener, which sets listenerStarted only after both listener and dispatcher are running.
 * The listener and dispatcher are static fields shared with sendResponse, which handlers call to
 * queue replies, and with stopListening, which marks the row "NA" before shutting both down.
 */
package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBTable;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetMessageDispatcher;
import com.brivoza.system.net.JdeServerListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import oracle.e1.bssvfoundation.impl.database.f986102.F986102;
import oracle.e1.bssvfoundation.impl.security.jaas.BSSVLoginModuleFactoryImpl;
import oracle.e1.bssvfoundation.impl.util.SBFDBUtil;

/*
 Controller which starts up the JDENET listener
 */
public class JdeListenerController
{
    /**
     * Created by startListener; sendResponse and stopListening dereference it, so they need a
     * successful start first.
     */
    private static JdeServerListener sJdeServerListener = null;
    private static JdeNetMessageDispatcher sJdeNetMessageDispatcher = null;
    private static E1Logger sE1Logger = 
        JdeLog.getE1Logger(JdeListenerController.class.getName());

    /**
     * Fallbacks used by startListening when the JDENET section has no maxConnection or maxQueue
     * entry.
     */
    private static final int SBF_DEFAULT_MAX_CONNECTIONS = 200;
    private static final int SBF_DEFAULT_MAX_QUEUES = 100;
    /**
     * True only after startListener has started both the listener and the dispatcher; it gates
     * stopListening and is what startListening returns.
     */
    private boolean listenerStarted = false;
    /**
     * Set from the matching cluster entry just before starting; both stay null in the non-cluster
     * path, which stopListening uses to skip the status write.
     */
    private static String currentHost = null;
    private static String currentPort = null;
    

    /**
     * Built when the class loads, so the login module factory is initialized once, before any
     * caller can reach getInstance.
     */
    private final static JdeListenerController instance = new JdeListenerController();
    private JdeListenerController()
    {
        initializeLoginModuleFactory();
    }
    
    /**
     * Initialize the BSSV login module factory
     */
    private void initializeLoginModuleFactory()
    {
        // Initialize BSSV Login Module Factory
        try
        {
            sE1Logger.debug(39,
                           "[JdeListenerController] About to initialise login factory impl",
                           null, null);
            
            BSSVLoginModuleFactoryImpl.initialize();
            sE1Logger.debug(39,
                          "[JdeListenerController] Initialized login factory impl",
                          null, null);
        }
        catch (Exception e)
        {
            // Failures are swallowed: the message and a hint are logged at debug level only, and
            // the singleton is still created.
            String errorMessage = e.getMessage();
            sE1Logger.debug(39,
                           errorMessage,
                           null, null);
            sE1Logger.debug(39,
                           "*** Unable to initialise factory for BSSV Login module. " +
                           "If its a Weblogic server make sure " +
                           "SBFLoginModule_JAR.jar is in domain lib",
                           null, null);
        }
    }

    public static JdeListenerController getInstance()
    {
        return instance;
    }


    /**
     * Start listening on JDENET port if configured
     */
    public boolean startListening()
    {
        // The defaults apply when the JDENET section lacks these keys.
        int maxConnection = JdeProperty.getProperty("JDENET", "maxConnection", SBF_DEFAULT_MAX_CONNECTIONS);
        int maxQueue = JdeProperty.getProperty("JDENET", "maxQueue", SBF_DEFAULT_MAX_QUEUES);

        try
        {
            JdeNetConfig config = new JdeNetConfig();
            // Supplies the listen port and other settings; serviceNameListen is used only when no
            // cluster list is configured.
            config.load();
            int serviceNameListen = config.getServiceNameListen();

            // First try to retrieve the cluster host port information from ini
            String clusterHostPort =
                JdeProperty.getProperty("CLUSTEROUTBOUND", "clusterHostPort", "");

            // If clusterHostPort is set, the listen port is taken from the entry matching this host;
            // otherwise the configured port is used.
            if (!Statics.isNullOrBlank(clusterHostPort))
            {
                // clusterHostPort can have more than one cluster host defined. format is ALPHASVR:4333|BETASVR:4334
                // if current server is ALPHASVR, it is listening on 4333. if its BETASVR it is listening on 4334.
                sE1Logger.debug(39,
                           "Cluster Host/Port found. Will setup listen port for multiple servers in the cluster.",
                                null, null);

                // Find out current hosts name
                String currentHostName  =
                    formatMachineName(InetAddress.getLocalHost().getHostName());

                // Now find if this is one of the clusters list
                StringTokenizer st = new StringTokenizer(clusterHostPort, "|");
                // Entries are tried in order, and the first one that names this host, has a free
                // port and starts a listener wins. An entry without ':' or with a non-numeric port
                // throws, and the outer catch then ends the whole attempt.
                while (st.hasMoreTokens())
                {
                    String clusterHostPortEntry = st.nextToken();
                    // For "ALPHASVR:4333" the host part is "ALPHASVR", and the port string taken
                    // below is "4333".
                    String clusterHostname =
                        clusterHostPortEntry.substring(0, clusterHostPortEntry.indexOf(":"));

                    // Hostname could be IP Address instead of value. make sure you lookup the hostname
                    if (Pattern.matches("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$", clusterHostname))
                    {
                        // A dotted IPv4 entry is reverse-resolved, so it is compared with the
                        // local host name rather than with an address.
                        InetAddress iAddr = InetAddress.getByName(clusterHostname);
                        clusterHostname  = iAddr.getHostName();
                    }
                    // Both sides are shortened by formatMachineName and compared ignoring case, so
                    // "alphasvr.dom" matches a local "ALPHASVR".
                    String clusterHstName = formatMachineName(clusterHostname);

                    String clusterPort =
                        clusterHostPortEntry.substring(clusterHostPortEntry.indexOf(":")+1,
                                                       clusterHostPortEntry.length());
                    int clusterPortNbr = Integer.parseInt(clusterPort);
                    // If so, set the listen port to its value
                    if (clusterHstName.equalsIgnoreCase(currentHostName))
                    {
                        try
                        {
                            // Binding and then closing a throwaway socket checks that the port is
                            // free; if binding fails, the entry is skipped. The port is released
                            // again before the real listener binds it.
                            ServerSocket currentTestSocket = new ServerSocket(clusterPortNbr);
                            currentTestSocket.close();
                        }                        
                        catch(Exception e) 
                        {
                            // Port is busy/in use, move to next entry.
                            continue;
                        }
                        config.setServiceNameListen(clusterPortNbr);
                        // Recorded before starting so that a successful start can be written to
                        // F986102 and later marked unavailable. A failed start leaves these values
                        // set while the loop moves on.
                        currentHost = clusterHstName;
                        currentPort = clusterPort;
                        startListener(config, clusterPortNbr, maxConnection, maxQueue);
                        if (listenerStarted)
                        {
                            // Writes status "AV" for this host and port, then stops scanning
                            // further entries.
                            initializeClusterServerInfo(currentHost, currentPort, "AV");
                            break;
                        }
                    }
                }
            }
            else
            {
                // Try to get port and continue
                ServerSocket currentTestSocket = new ServerSocket(serviceNameListen);
                // Same free-port check as the cluster path, but here a busy port throws to the
                // outer catch, so startListening returns false.
                currentTestSocket.close();
                startListener(config, serviceNameListen, maxConnection, maxQueue);
            }
        }
        catch (Exception e)
        {
            // Errors are logged, not thrown; callers learn the outcome only from the returned
            // flag.
            sE1Logger.severe(39,
                             "JdeServerListener Exception: " + e.getMessage(), null, null, e);
        }

        return listenerStarted;
    }
    
    /**
     * Keeps the text before the first dot, so "host1.dom.net" gives "host1". A name without a dot,
     * or whose first dot is at index 0 or 1, is returned unchanged.
     */
    String formatMachineName(String hostName)
    {
        String formattedHostName = hostName;
        int dotIndex = hostName.indexOf('.');
        if (dotIndex > 1)
        {
            formattedHostName = hostName.substring(0, dotIndex);
        }
        
        return formattedHostName;
    }

    /**
     * Start JdeServer listener
     * @param config - config parameters
     * @param portToStart - port number to listen on
     * @param maxConnection - max Connections to start with
     * @param maxQueue - max Queue to start with
     */
    void startListener(JdeNetConfig config, int portToStart,
                       int maxConnection, int maxQueue)
    {
        sE1Logger.debug(39,
                        "JDENET Server initializing", null, null);

        try
        {
            // Each call replaces the static listener. The dispatcher below is bound to this
            // instance, so the listener must exist and be listening before the dispatcher is
            // created.
            sJdeServerListener = new JdeServerListener(portToStart, maxConnection, maxQueue);
            sJdeServerListener.setVaildMessageRange(1, 100000000);
            sE1Logger.debug(39,
                            "Init jdeServerrListener - done",null, null);
            
            sE1Logger.debug(39,
                            "JdeServerListener starting on port: " + portToStart, null, null);
            sJdeServerListener.startListening();
            sE1Logger.debug(39,
                            "JdeServerListener listening on port: " + portToStart, null, null);
                             
            sE1Logger.debug(39,
                            "Init JDENET Message Dispacther", null, null);

            sJdeNetMessageDispatcher = new JdeNetMessageDispatcher(sJdeServerListener, config);
            sJdeNetMessageDispatcher.start();
            sE1Logger.debug(39,
                            "JdeNetMessageDispatcher started\n" + config, null, null);
            sE1Logger.debug(39,
                            "JDENET Server initialization complete", null, null);
            // Reached only if every step above succeeded; any exception leaves the flag false and
            // is logged, not thrown.
            listenerStarted = true;
        }
        catch (Exception e)
        {
            sE1Logger.severe(39,
                             "JdeServerListener Exception: " + e.getMessage(), null, null, e);
        }
    }

    public void stopListening()
    {
        // Does nothing unless a start succeeded, so a second call after shutdown does nothing.
        if(listenerStarted)
        {
            // Marks this server unavailable before shutting down; in the non-cluster path host and
            // port are still null and no row is written.
            if (currentHost != null && currentPort != null)
            {
                initializeClusterServerInfo(currentHost, currentPort, "NA");
            }
            // The dispatcher is shut down before the listener it reads from is stopped.
            sJdeNetMessageDispatcher.shutdown();
            sJdeServerListener.stopListening();
            sE1Logger.debug(39,
                            "Shutdown JdenetServer complete", null, null);
            listenerStarted = false;
        }
    }

    /**
     * Queues a reply on the shared listener only when the message expects one; other messages are
     * dropped without logging. Requires the listener created by startListener.
     */
    public void sendResponse( JdeMsg msg)
    {
        try
        {
            if ( msg.expectResponse())
            {
                sE1Logger.debug(39,
                                "About to send response for msgID: " + 
                                msg.getMsgHdr().getMsgId(), null, null);
                sJdeServerListener.putQueue(msg);
            }
        }
        catch (JdeNetException e)
        {
            // Send failures are logged and not rethrown, so the calling handler never sees them.
            sE1Logger.severe(39,
                            "Exception occured sending the response for msgID: " + 
                            msg.getMsgHdr().getMsgId(), null, e);
        }
    }

    /**
     * Inserts or updates one F986102 row keyed by object name "BSSV", the jdbj.ini environment,
     * host and port, and sets SVRSTATUS to status ("AV" on start, "NA" on stop). The parameters
     * shadow the static fields of the same names.
     */
    void initializeClusterServerInfo(String currentHost, String currentPort, String status)
    {
        JDBDatabaseAccess jdbAccess = null;
        // Get JDBAcess
        String envToUse = "";
        try
        {
            jdbAccess = SBFDBUtil.getExtendedTokenDefaultDBAccess();
            // Auto-commit is off so that the select and the insert or update run inside the
            // explicit transaction begun below.
            jdbAccess.setProperty(JDBPropertyName.AUTO_COMMIT, false);
            jdbAccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, false);
        }
        catch (JDBException e)
        {
            // On failure jdbAccess stays null; the method still builds the statements but skips
            // the write.
            String errmsg =
                "Failed to get DB connection for resetting updating cluster " +
                "server info to table F906012: " + e.getMessage();
            sE1Logger.severe(39, errmsg, null, null, e);            
        }
        // Get Environment by loading jdbj.ini file
        try
        {
            // If jdbj.ini cannot be read, envToUse keeps its initial value and the row is keyed
            // with that value.
            envToUse  = IniFileLoader.load("jdbj.ini").getValue("JDBj-BOOTSTRAP SESSION", "environment");
        }
        catch (IOException e)
        {
            String error = "Environment could not be retrieved from jdbj.ini: "+ e.getMessage();
            sE1Logger.severe(39, error, null, null, e);
        }
        
        // setup field information for select statement.
        JDBField F986102_OBNM =
            new JDBField(new JDBTable("F986102"), "OBNM", 0);
        JDBField F986102_ENHV =
            new JDBField(new JDBTable("F986102"), "ENHV", 0);
        JDBField F986102_SVRHOST =
            new JDBField(new JDBTable("F986102"), "SVRHOST", 0);
        JDBField F986102_SVRPORT =
            new JDBField(new JDBTable("F986102"), "SVRPORT", 0);
        
        // Get JDBCompositeSelection for Select statement
        JDBCompositeSelection insertToF986102Selection = new JDBCompositeSelection();
        // The four equality tests are joined with AND. The same selection both finds the row and
        // picks the row to update.
        JDBFieldComparison jdbFieldComparisonObnmEq =
            new JDBFieldComparison(F986102_OBNM, JDBComparisonOp.EQ, "BSSV");
        insertToF986102Selection.addSelection(jdbFieldComparisonObnmEq);
        JDBFieldComparison jdbFieldComparisonEnhvEq =
            new JDBFieldComparison(F986102_ENHV, JDBComparisonOp.EQ, envToUse);
        insertToF986102Selection.addSelection(JDBConjunctionOp.AND,jdbFieldComparisonEnhvEq);
        JDBFieldComparison jdbFieldComparisonSvrhostEq =
            new JDBFieldComparison(F986102_SVRHOST, JDBComparisonOp.EQ, currentHost);
        insertToF986102Selection.addSelection(JDBConjunctionOp.AND,jdbFieldComparisonSvrhostEq);
        JDBFieldComparison jdbFieldComparisonPortNoEq =
            new JDBFieldComparison(F986102_SVRPORT, JDBComparisonOp.EQ, currentPort);
        insertToF986102Selection.addSelection(JDBConjunctionOp.AND,jdbFieldComparisonPortNoEq);

        // Get JDBFieldAssignment for Update Statement
        JDBFieldAssignment clusterF986102Information = new JDBFieldAssignment();
        // Unlike the selection, the assignment uses the F986102 column constants; every key column
        // is written again along with the status.
        clusterF986102Information.addField(F986102.OBNM,"BSSV");
        clusterF986102Information.addField(F986102.ENHV,envToUse);
        clusterF986102Information.addField(F986102.SVRHOST, currentHost);
        clusterF986102Information.addField(F986102.SVRPORT, currentPort);
        clusterF986102Information.addField(F986102.SVRSTATUS, status);
        // Now execute udpate statement if database accesss exits
        if (jdbAccess != null)
        {
            try
            {
                jdbAccess.getTransaction().begin(); 
                // A null result means there is no row yet for this environment, host and port, so
                // a new one is inserted; otherwise the existing row is overwritten with the new
                // status.
                if(jdbAccess.selectSingleRow(F986102.TABLE,
                                             insertToF986102Selection,
                                             null) == null) 
                {
                    sE1Logger.debug(39,
                                    "Inserting host/port info to F986102" , null, null);
                    jdbAccess.insert(F986102.TABLE, clusterF986102Information);
                }
                else 
                {
                    sE1Logger.debug(39,
                                    "Updating host/port info to F986102" , null, null);
                    jdbAccess.update(F986102.TABLE, insertToF986102Selection,
                                     clusterF986102Information);
                }
               
                jdbAccess.getTransaction().commit();
                sE1Logger.debug(39,
                                "Insert/Update host/port info to F986102 complete." , null, null);
            }
            catch (JDBException e)
            {
                String errmsg = "Exception from database: " + e.getMessage();
                sE1Logger.severe(39, errmsg, null, null, e);
                try
                {
                    // Any database error rolls back the transaction begun above. A rollback
                    // failure is also logged, and nothing is thrown to the caller.
                    jdbAccess.getTransaction().rollback();
                }
                catch (JDBException e1)
                {
                    sE1Logger.severe(39,
                                     "Failed to rollback database transaction: " 
                                     + e1.getMessage(), null, null, e1);
                }
            }
        }
    }
}
