/*
 * Builds the command lines and WLST scripts the agent manages a WebLogic install with, from
 * settings its subclasses fill in. The wlst* methods assemble Python statements with py, line and
 * beanName, wrap them in editScript or onlineScript, and writeWlstScript stores them in an
 * owner-only temporary file whose path the caller appends to the getWlstCmdStart command.
 * getWlstCmdLine runs such a script itself. updateCmdLineParms extends a getDeployerCmdStart
 * command after storeUserConfig has had WLST write the administrator's credentials to files. Every
 * connect statement embeds validAdminUser and validAdminCredential as they stand when the script
 * is built.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * An Oracle WebLogic Server install: where its parts are, the administrator it signs in with, and
 * the WebLogic Scripting Tool (WLST) and deployer commands the domains and servers of the install
 * are managed with. Each wlst* method writes a WLST script (connect to the admin server, change
 * the configuration in an edit session, activate, disconnect) and answers the script's path, the
 * last argument of the command getWlstCmdStart begins.
 */
public abstract class OWLPlatform extends ManagedTarget {

    /**
     * Only getWlstCmdLine logs through it, at FINEST, so WLST's output appears only when that
     * level is enabled.
     */
    private static final Logger logger = Logger.getLogger(OWLPlatform.class.getName());

    /** The WebLogic version, for example 12.2.1.3.0. */
    protected String version = null;
    /** The install's home (the Oracle home holding wlserver, oracle_common, ...). */
    protected String owlHome = null;
    /** The WebLogic server folder, owlHome/wlserver. */
    protected String wlServerDir = null;
    /** The Java home the node manager runs WebLogic with. */
    protected String javaHomeSun = null;
    /**
     * Jar paths the subclasses fill in; getWlstCmdStart and getDeployerCmdStart put the non-null
     * ones on the class path.
     */
    protected String owlJmxClientJar = null;
    protected String owlWeblogicJar = null;
    protected String wlstWlsClasspathJar = null;
    protected String wizardWlsClasspathJar = null;
    protected String agentJar = null;
    /**
     * Credentials a subclass may hold; the scripts and commands here sign in with validAdminUser
     * and validAdminCredential only.
     */
    protected String adminUser = null;
    protected String adminPassword = null;
    /** The administrator the agent signs in to the domains with. */
    protected String validAdminUser = null;
    /**
     * Embedded as a plain Python literal in every connect statement, which is why writeWlstScript
     * limits each script to its owner.
     */
    protected String validAdminCredential = null;
    /** The modeler type the domains of the install are registered with. */
    protected String metricName = "owl_domain";

    /**
     * installPath and configDir are ManagedTarget fields; owlHome starts as the install path, and
     * the config folder is created only when the target has an scfTargetDir.
     */
    protected OWLPlatform(String targetType, String instanceName, String installPath) throws Exception {
        super(targetType, instanceName);
        this.installPath = installPath;
        this.owlHome = installPath;
        if (scfTargetDir != null) {
            File config = new File(scfTargetDir, "config");
            config.mkdirs();
            configDir = config.getAbsolutePath();
        }
    }

    public String getVersion() {
        return version;
    }

    public String getOwlHome() {
        return owlHome;
    }

    public String getWlServerDir() {
        return wlServerDir;
    }

    public String getOwlWeblogicJar() {
        return owlWeblogicJar;
    }

    public String getOwlJmxClientJar() {
        return owlJmxClientJar;
    }

    //--------------------- Commands ---------------------

    private String javaExe(String javaHome) {
        // Falls back from the argument to javaHomeSun and then to the agent's own Java, so an
        // empty or null home never yields a path such as "/bin/java".
        if (javaHome == null || javaHome.length() == 0) {
            javaHome = javaHomeSun;
        }
        if (javaHome == null || javaHome.length() == 0) {
            return E1AgentUtils.getJavaExe();
        }
        // The executable name depends on the platform, for example /opt/jdk plus bin/java, or
        // C:\jdk plus bin\java.exe on Windows.
        boolean windows = System.getProperty("os.name").toLowerCase().indexOf("windows") != -1;
        return javaHome + File.separatorChar + "bin" + File.separatorChar + (windows ? "java.exe" : "java");
    }

    private String classPath(String[] jars) {
        StringBuffer cp = new StringBuffer();
        for (int i = 0; i < jars.length; i++) {
            // Null jars are skipped and the separator goes only between entries, so {a, null, b}
            // gives "a:b" on Unix and all nulls give an empty class path.
            if (jars[i] != null) {
                cp.append(cp.length() == 0 ? "" : File.pathSeparator).append(jars[i]);
            }
        }
        return cp.toString();
    }

    /** java -cp &lt;WebLogic jars&gt; weblogic.WLST; the caller adds the script. */
    public ArrayList getWlstCmdStart(String javaHome) {
        // The script path must be appended after -skipWLSModuleScanning, since WLST takes the
        // script as its trailing argument.
        ArrayList command = new ArrayList();
        command.add(javaExe(javaHome));
        command.add("-cp");
        command.add(classPath(new String[] {owlWeblogicJar, wlstWlsClasspathJar, wizardWlsClasspathJar}));
        command.add("weblogic.WLST");
        command.add("-skipWLSModuleScanning");
        return command;
    }

    /** java -cp weblogic.jar weblogic.Deployer; updateCmdLineParms adds the rest. */
    public ArrayList getDeployerCmdStart(String javaHome) {
        // The returned list is incomplete until updateCmdLineParms appends the admin url,
        // credentials and application.
        ArrayList command = new ArrayList();
        command.add(javaExe(javaHome));
        command.add("-cp");
        command.add(classPath(new String[] {owlWeblogicJar}));
        command.add("weblogic.Deployer");
        return command;
    }

    /** Adds a redeploy of the application from the path, on the admin server at the url. */
    public ArrayList updateCmdLineParms(ArrayList command, String applicationName, String connUrl, String path) {
        // Mutates and returns the same list, so the caller's command grows in place.
        command.add("-adminurl");
        command.add(connUrl);
        // Runs a WLST session of its own before the deployer command is finished, so the deployer
        // signs in with the stored config and key files instead of a password on its command line.
        String[] userConfig = storeUserConfig(connUrl);
        command.add("-userconfigfile");
        command.add(userConfig[0]);
        command.add("-userkeyfile");
        command.add(userConfig[1]);
        command.add("-redeploy");
        command.add("-name");
        command.add(applicationName);
        command.add("-source");
        command.add(path);
        return command;
    }

    /** Stores the administrator's credentials in a new user config and key file pair and answers their paths. */
    private String[] storeUserConfig(String connUrl) {
        // The script written here holds only exit(); its unique path serves as the base name, for
        // example userConfig_123.py gives userConfig_123.py.config and userConfig_123.py.key.
        String base = writeWlstScript("userConfig", "");
        String config = base + ".config";
        String key = base + ".key";
        getWlstCmdLine(line(wlstConnect(connUrl)) + line("storeUserConfig(" + py(config) + ", " + py(key) + ")") + wlstDisconnect());
        File[] files = new File[] {new File(config), new File(key)};
        for (int i = 0; i < files.length; i++) {
            // Clearing read access for everyone and then granting it to the owner leaves the
            // credential files readable by the agent's user only; they are removed when the JVM
            // exits normally.
            files[i].setReadable(false, false);
            files[i].setReadable(true, true);
            files[i].deleteOnExit();
        }
        return new String[] {config, key};
    }

    /** Runs the WLST statements (for example wlstConnect; ...; wlstDisconnect) and answers WLST's exit code. */
    public int getWlstCmdLine(String statements) {
        // Always runs with javaHomeSun, falling back as javaExe does when it is unset.
        ArrayList command = getWlstCmdStart(javaHomeSun);
        command.add(writeWlstScript("wlst", statements));
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getWlstInstance(
                (String[]) command.toArray(new String[command.size()]), null, null);
        logger.finest("Stdout: " + clr.getStdout());
        logger.finest("Stderr: " + clr.getStderr());
        return clr.getExitCode();
    }

    /** A Python string literal of the text (None for null). */
    protected static String py(String text) {
        // Null becomes Python's None, which lets optional arguments such as targets pass through
        // unchanged.
        if (text == null) {
            return "None";
        }
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Backslash and quote are escaped and newlines written as \n or \r, so a value cannot
            // end the literal or the line; for example it's becomes 'it\'s'.
            if (c == '\\' || c == '\'') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else {
                sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Writes the statements, then exit(), to a new script only the agent's user can read (it
     * holds the administrator's password) and answers its path.
     */
    protected String writeWlstScript(String action, String statements) {
        try {
            // Scripts go to a wlst folder under the target's folder, or under the JVM temporary
            // folder when the target has none.
            File dir = new File(scfTargetDir != null ? scfTargetDir : new File(System.getProperty("java.io.tmpdir")), "wlst");
            dir.mkdirs();
            // createTempFile gives each call a distinct name such as deploy_4711.py, so concurrent
            // actions never overwrite one another's scripts.
            File script = File.createTempFile(action + "_", ".py", dir);
            // Permissions are narrowed to the owner before any content is written, so the password
            // never sits in a file others can read.
            script.setReadable(false, false);
            script.setReadable(true, true);
            script.setWritable(false, false);
            script.setWritable(true, true);
            script.deleteOnExit();
            FileWriter out = new FileWriter(script);
            try {
                out.write(statements);
                out.write(System.getProperty("line.separator"));
                // The appended exit() ends the WLST session once the statements have run.
                out.write("exit()");
                out.write(System.getProperty("line.separator"));
            } finally {
                out.close();
            }
            return script.getAbsolutePath();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Unable to write the WLST script for '" + action + "'.", e);
            // Failure surfaces as an unchecked IllegalStateException, so callers always receive a
            // path and never null.
            throw new IllegalStateException("Unable to write the WLST script for '" + action + "': " + e.getMessage(), e);
        }
    }

    /** A WLST script of an edit session: connect, edit, the statements, save, activate, disconnect. */
    private String editScript(String action, String connUrl, String statements) {
        // The statements must end with a line separator, as line() ensures, because save() is
        // appended directly after them.
        String nl = System.getProperty("line.separator");
        // cd('/') makes cmo the domain's root bean, which the create and destroy calls of the
        // callers rely on; activate(block='true') waits for the changes to take effect before
        // disconnecting.
        return writeWlstScript(action, wlstConnect(connUrl) + nl + "edit()" + nl + "startEdit()" + nl + "cd('/')" + nl
                + statements + "save()" + nl + "activate(block='true')" + nl + wlstDisconnect());
    }

    /** A WLST script of a runtime action: connect, the statements, disconnect. */
    private String onlineScript(String action, String connUrl, String statements) {
        String nl = System.getProperty("line.separator");
        // As in editScript, the statements must end with a line separator or disconnect() joins
        // their last line.
        return writeWlstScript(action, wlstConnect(connUrl) + nl + statements + wlstDisconnect());
    }

    private static String line(String statement) {
        return statement + System.getProperty("line.separator");
    }

    /** The Name key of a WebLogic ObjectName (its canonical form), or the text itself. */
    private static String beanName(String objectName) {
        try {
            // For example com.bea:Name=ms1,Type=Server gives ms1; text that is no valid
            // ObjectName, or one without a Name key, is returned as given.
            String name = new ObjectName(objectName).getKeyProperty("Name");
            return name != null ? name : objectName;
        } catch (Exception e) {
            return objectName;
        }
    }

    /**
     * Answers a statement, not a script; onlineScript and editScript put it on the first line.
     */
    public String wlstConnect(String connUrl) {
        return "connect(" + py(validAdminUser) + ", " + py(validAdminCredential) + ", " + py(connUrl) + ")";
    }

    public String wlstDisconnect() {
        return "disconnect()";
    }

    public String applyJRFLibrariesToServerOrCluster(String target, String domainPath) {
        // Also a bare statement rather than a script, meant to be placed into a script by the
        // caller.
        return "applyJRF(target=" + py(target) + ", domainDir=" + py(domainPath) + ", shouldUpdateDomain=true)";
    }

    /** Starts the server or cluster ("Server", "Cluster") through the admin server. */
    public String wlstStart(String name, String type, String connUrl) {
        return onlineScript("start", connUrl, line("start(" + py(name) + ", " + py(type) + ", block='true')"));
    }

    public String wlstStartApplication(String connUrl, String applicationName, String target) {
        return onlineScript("startApplication", connUrl, line("startApplication(" + py(applicationName) + ", block='true')"));
    }

    public String wlstStopApplication(String connUrl, String applicationName, String target) {
        return onlineScript("stopApplication", connUrl, line("stopApplication(" + py(applicationName) + ", block='true')"));
    }

    public String wlstDeployApp(String connUrl, String applicationName, String path, String target) {
        return onlineScript("deploy", connUrl, line("deploy(" + py(applicationName) + ", " + py(path) + ", targets=" + py(target)
                + ", stageMode='nostage', block='true')"));
    }

    public String wlstDeployLibrary(String connUrl, String libraryName, String path, String target) {
        return onlineScript("deployLibrary", connUrl, line("deploy(" + py(libraryName) + ", " + py(path) + ", targets=" + py(target)
                + ", libraryModule='true', block='true')"));
    }

    public String wlstRedeployApp(String connUrl, String applicationName) {
        return onlineScript("redeploy", connUrl, line("redeploy(" + py(applicationName) + ", block='true')"));
    }

    public String wlstUndeployApp(String connUrl, String applicationName, String target) {
        return onlineScript("undeploy", connUrl, line("undeploy(" + py(applicationName) + ", targets=" + py(target) + ", block='true')"));
    }

    public String wlstUndeployLibrary(String connUrl, String libraryName, String target) {
        return onlineScript("undeployLibrary", connUrl, line("undeploy(" + py(libraryName) + ", targets=" + py(target) + ", libraryModule='true', block='true')"));
    }

    /** The store (a JDBC store on the server's RTEDS data source, or a file store) and the JMS server on it. */
    private String jmsServerStatements(String jmsName, String storeName, boolean dbStore, String dataSource, String prefix, String target) {
        StringBuffer sb = new StringBuffer();
        sb.append(line("target = getMBean(" + py(target) + ")"));
        // A JDBC store keeps its tables on the given data source under the prefix, such as ms1_; a
        // file store uses the store name as its folder.
        if (dbStore) {
            sb.append(line("store = cmo.createJDBCStore(" + py(storeName) + ")"));
            sb.append(line("store.setDataSource(getMBean(" + py("/JDBCSystemResources/" + dataSource) + "))"));
            sb.append(line("store.setPrefixName(" + py(prefix) + ")"));
        } else {
            sb.append(line("store = cmo.createFileStore(" + py(storeName) + ")"));
            sb.append(line("store.setDirectory(" + py(storeName) + ")"));
        }
        // The store is created and targeted before the JMS server that points to it, since
        // setPersistentStore needs the store bean.
        sb.append(line("store.addTarget(target)"));
        sb.append(line("jms = cmo.createJMSServer(" + py(jmsName) + ")"));
        sb.append(line("jms.setPersistentStore(store)"));
        sb.append(line("jms.addTarget(target)"));
        return sb.toString();
    }

    public String wlstCreateJMSServer(String connUrl, String targetServer, String jmsName, String serverObjectName, String storeName, boolean dbStore) {
        // The store's data source is named after the server, for example RTEDS-ms1 for server ms1,
        // and the store goes to /Servers/ms1.
        return editScript("createJMSServer", connUrl, jmsServerStatements(jmsName, storeName, dbStore, "RTEDS-" + targetServer,
                targetServer + "_", "/Servers/" + beanName(serverObjectName)));
    }

    /** A cluster member's JMS server lives on the member's migratable target. */
    public String wlstCreateClusterJMSServer(String connUrl, String targetServer, String clusterName, String jmsName,
            String migratableTarget, String storeName, boolean dbStore) {
        // Here the data source is the cluster's, RTEDS-<cluster>, while the table prefix still
        // comes from the member, so members sharing the data source keep separate tables.
        return editScript("createJMSServer", connUrl, jmsServerStatements(jmsName, storeName, dbStore, "RTEDS-" + clusterName,
                targetServer + "_", "/MigratableTargets/" + migratableTarget));
    }

    public String wlstCreateJMSSystemResAndSubDeploy(String connUrl, String moduleName, String serverObjectName,
            String subDeployName, String jmsServerObjectName) {
        // Module and subdeployment are targeted separately: the module at the server, the
        // subdeployment at the JMS server, both reduced to bean names by beanName.
        return editScript("createJMSModule", connUrl,
                line("module = cmo.createJMSSystemResource(" + py(moduleName) + ")")
                + line("module.addTarget(getMBean(" + py("/Servers/" + beanName(serverObjectName)) + "))")
                + line("sub = module.createSubDeployment(" + py(subDeployName) + ")")
                + line("sub.addTarget(getMBean(" + py("/JMSServers/" + beanName(jmsServerObjectName)) + "))"));
    }

    public String wlstCreateClusterJMSSystemResAndSubDeploy(String connUrl, String moduleName, String subDeployName, String clusterName) {
        // Unlike the server case, the cluster name is used as given, without beanName, for both
        // the module and the subdeployment.
        return editScript("createJMSModule", connUrl,
                line("module = cmo.createJMSSystemResource(" + py(moduleName) + ")")
                + line("module.addTarget(getMBean(" + py("/Clusters/" + clusterName) + "))")
                + line("sub = module.createSubDeployment(" + py(subDeployName) + ")")
                + line("sub.addTarget(getMBean(" + py("/Clusters/" + clusterName) + "))"));
    }

    private String jmsResourceStatements(String moduleName, String subDeployName, String create, String name, String jndiName) {
        // The module's JMS resource bean lives at
        // /JMSSystemResources/<module>/JMSResource/<module>; create names the factory method
        // called on it.
        return line("res = getMBean(" + py("/JMSSystemResources/" + moduleName + "/JMSResource/" + moduleName) + ")")
                + line("dest = res." + create + "(" + py(name) + ")")
                + line("dest.setJNDIName(" + py(jndiName) + ")")
                + line("dest.setSubDeploymentName(" + py(subDeployName) + ")");
    }

    /** A queue or topic (entityType QUEUE or TOPIC) in the module. */
    public String wlstCreateJMSResource(String connUrl, String moduleName, String subDeployName, String name, String jndiName, String entityType) {
        // Only TOPIC, in any case, selects a topic; any other value, null included, creates a
        // queue.
        return editScript("createJMSResource", connUrl, jmsResourceStatements(moduleName, subDeployName,
                "TOPIC".equalsIgnoreCase(entityType) ? "createTopic" : "createQueue", name, jndiName));
    }

    /** A uniform distributed queue or topic in the cluster's module. */
    public String wlstCreateClusterJMSResource(String connUrl, String moduleName, String subDeployName, String name, String jndiName, String entityType) {
        return editScript("createJMSResource", connUrl, jmsResourceStatements(moduleName, subDeployName,
                "TOPIC".equalsIgnoreCase(entityType) ? "createUniformDistributedTopic" : "createUniformDistributedQueue", name, jndiName));
    }

    public String wlstCreateConnFactory(String connUrl, String moduleName, String subDeployName, String name, String jndiName) {
        return editScript("createConnFactory", connUrl, jmsResourceStatements(moduleName, subDeployName, "createConnectionFactory", name, jndiName));
    }

    /**
     * A data source on the database of the properties (dbType, dbHost, dbPort, dbName, dbService,
     * dbUser, dbPwd), targeted at the cluster, or at the server when there is no cluster.
     */
    public String wlstCreateJDBCDatasource(String connUrl, String targetServer, String targetCluster, String name, Map props) {
        // A missing dbType becomes the text "null" through String.valueOf, which matches none of
        // the tests below and so selects Oracle.
        String type = String.valueOf(props.get("dbType")).toLowerCase();
        String host = String.valueOf(props.get("dbHost"));
        String port = String.valueOf(props.get("dbPort"));
        String db = (String) props.get("dbName");
        String service = (String) props.get("dbService");
        String url;
        String driver;
        // The first matching test wins, checked in order: sql, then db2 or udb, then 400, else
        // Oracle.
        if (type.indexOf("sql") != -1) {
            url = "jdbc:sqlserver://" + host + ":" + port + ";databaseName=" + db;
            driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
        } else if (type.indexOf("db2") != -1 || type.indexOf("udb") != -1) {
            url = "jdbc:db2://" + host + ":" + port + "/" + db;
            driver = "com.ibm.db2.jcc.DB2Driver";
        } else if (type.indexOf("400") != -1) {
            url = "jdbc:as400://" + host + "/" + db;
            driver = "com.ibm.as400.access.AS400JDBCDriver";
        } else {
            // Oracle prefers the service name, for example host dbh, port 1521, service ORCL gives
            // jdbc:oracle:thin:@//dbh:1521/ORCL, and uses dbName only when the service is null or
            // empty.
            url = "jdbc:oracle:thin:@//" + host + ":" + port + "/" + (service != null && service.length() > 0 ? service : db);
            driver = "oracle.jdbc.OracleDriver";
        }
        // A non-null cluster name, even an empty one, wins over the server.
        String target = targetCluster != null ? "/Clusters/" + targetCluster : "/Servers/" + targetServer;
        return editScript("createJDBCDatasource", connUrl,
                line("ds = cmo.createJDBCSystemResource(" + py(name) + ")")
                + line("r = ds.getJDBCResource()")
                + line("r.setName(" + py(name) + ")")
                + line("r.getJDBCDataSourceParams().setJNDINames([" + py(name) + "])")
                + line("r.getJDBCDataSourceParams().setGlobalTransactionsProtocol('OnePhaseCommit')")
                + line("p = r.getJDBCDriverParams()")
                + line("p.setUrl(" + py(url) + ")")
                + line("p.setDriverName(" + py(driver) + ")")
                + line("p.setPassword(" + py((String) props.get("dbPwd")) + ")")
                + line("p.getProperties().createProperty('user').setValue(" + py((String) props.get("dbUser")) + ")")
                + line("ds.addTarget(getMBean(" + py(target) + "))"));
    }

    private String destroy(String action, String connUrl, String destroyMethod, String path) {
        // Looks the bean up by its path and asks the domain root to destroy it, inside an edit
        // session.
        return editScript(action, connUrl, line("cmo." + destroyMethod + "(getMBean(" + py(path) + "))"));
    }

    public String wlstDeleteJDBCDataSource(String connUrl, String name) {
        return destroy("deleteJDBCDataSource", connUrl, "destroyJDBCSystemResource", "/JDBCSystemResources/" + name);
    }

    public String wlstDeleteJDBCStore(String connUrl, String name) {
        return destroy("deleteJDBCStore", connUrl, "destroyJDBCStore", "/JDBCStores/" + name);
    }

    public String wlstDeleteFileStore(String connUrl, String name) {
        return destroy("deleteFileStore", connUrl, "destroyFileStore", "/FileStores/" + name);
    }

    public String wlstDeleteJMSModule(String connUrl, String name) {
        return destroy("deleteJMSModule", connUrl, "destroyJMSSystemResource", "/JMSSystemResources/" + name);
    }

    public String wlstDeleteJMSServer(String connUrl, String name) {
        return destroy("deleteJMSServer", connUrl, "destroyJMSServer", "/JMSServers/" + name);
    }
}
