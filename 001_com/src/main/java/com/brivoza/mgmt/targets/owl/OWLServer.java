/*
 * Keeps a name-keyed table of an application-server install's domains, which subclasses fill
 * through discover(), and answers for the install as a whole. The install always reports running,
 * and its start, stop and install calls do nothing. uninstall is refused while any jde MBean's
 * j2eeServer attribute names one of the domains' servers. createWeblogicDomain runs a fixed
 * sequence: build and run a WLST script through getWlstCmdLine, check that config.xml exists,
 * write boot.properties, read the admin listen port from config.xml, launch the admin server with
 * startServerScript, and poll it with isListening until it accepts connections.
 * updateJavaSecurityFile edits the first java.security file it finds under a Java home.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.management.Query;
import javax.management.timer.Timer;

/**
 * A managed Oracle WebLogic Server install (the version classes, such as OWL1212, extend it). It
 * keeps the install's domains, which discover() finds and registers as OWLDomain MBeans, on a
 * timer the subclass sets going; it creates new domains from a template with WLST.
 */
public abstract class OWLServer extends OWLPlatform {

    private static final Logger logger = Logger.getLogger(OWLServer.class.getName());

    /** Domain name to its OWLDomain. */
    protected Map owlDomains = new Hashtable();

    /**
     * Not assigned in this class; it stays null unless a subclass sets it.
     */
    protected Timer timer = null;

    protected ObjectName timerObjectName = null;

    /** How long a new domain's admin server may take to start. */
    private static final long ADMIN_START_TIMEOUT = 10L * 60 * 1000;

    /**
     * Passes all three values to OWLPlatform; owlDomains stays empty until discover() runs.
     */
    protected OWLServer(String targetType, String instanceName, String installPath) throws Exception {
        super(targetType, instanceName, installPath);
    }

    /** Finds the install's domains and registers, rediscovers or drops their OWLDomain objects. */
    public abstract void discover();

    /** The install itself runs nothing; its servers start through their domains. */
    @Override
    public void start(String srcInstanceName) {
    }

    @Override
    public void stop(String srcInstanceName) {
    }

    /**
     * Constant, whatever the state of the domains' servers.
     */
    @Override
    public int getState() {
        return STATE_RUNNING;
    }

    /**
     * There is nothing to lay down, so the call reports success and callers go on.
     */
    @Override
    public boolean install() {
        return true;
    }

    /** Refused while an instance is deployed to one of the install's servers. */
    @Override
    public synchronized boolean uninstall() throws Exception {
        // Gathers the distinct instanceName values of every jde MBean bound to any server of any
        // domain. For example, two MBeans with instanceName JS1 on one server add JS1 only once.
        ArrayList instanceList = new ArrayList();
        for (Iterator d = owlDomains.values().iterator(); d.hasNext();) {
            OWLDomain domain = (OWLDomain) d.next();
            for (Iterator s = domain.getOwlActualJ2EEServers().values().iterator(); s.hasNext();) {
                ObjectName server = ((OWLJ2EEServer) s.next()).getObjectName();
                // A server with no ObjectName yet cannot be named by any MBean's j2eeServer
                // attribute, so it is skipped.
                if (server == null) {
                    continue;
                }
                // The attribute is compared with the ObjectName's string form, so only MBeans
                // holding exactly that string match.
                Set users = mBeanServer.queryNames(ObjectName.getInstance("jde:*"),
                        Query.eq(Query.attr("j2eeServer"), Query.value(server.toString())));
                for (Iterator u = users.iterator(); u.hasNext();) {
                    ObjectName name = (ObjectName) u.next();
                    // MBeans without an instanceName key are ignored, and the contains check keeps
                    // the list free of duplicates.
                    if (name.getKeyProperty("instanceName") != null && !instanceList.contains(name.getKeyProperty("instanceName"))) {
                        instanceList.add(name.getKeyProperty("instanceName"));
                    }
                }
            }
        }
        // Returning true only lets the caller go on with removal; this method deletes nothing
        // itself.
        if (instanceList.isEmpty()) {
            logger.log(Level.INFO, "Uninstalling the WebLogic instance '" + instanceName + "'.");
            return true;
        }
        // The exception lists the blocking instances, for example [JS1, JS2], so the caller can
        // report them.
        String message = "Unable to delete the WebLogic instance '" + instanceName
                + "';  the application server installation is used by the following instance(s): " + instanceList.toString();
        logger.log(Level.WARNING, message);
        throw new Exception(message);
    }

    public void reloadLogFiles() {
        for (Iterator i = owlDomains.values().iterator(); i.hasNext();) {
            ((OWLDomain) i.next()).reloadLogFiles();
        }
    }

    public String[] getDomainNames() {
        // Names come in the Hashtable's key order, which is not sorted.
        return (String[]) owlDomains.keySet().toArray(new String[0]);
    }

    /**
     * Creates the domain under user_projects/domains of the install from the template (a template
     * jar, or its name under wlserver/common/templates/wls), with the admin server and
     * administrator given, and starts its admin server.
     */
    public void createWeblogicDomain(String template, String domainName, String adminServerName, String adminUserName,
            String adminPassword) throws Exception {
        // A relative template is a name under wlserver/common/templates/wls, with .jar appended
        // when it is missing. For example, wls becomes .../templates/wls/wls.jar, and wls.jar
        // stays as it is. An absolute path is used unchanged.
        File templateFile = new File(template);
        if (!templateFile.isAbsolute()) {
            templateFile = new File(wlServerDir + File.separatorChar + "common" + File.separatorChar + "templates"
                    + File.separatorChar + "wls", template.endsWith(".jar") ? template : template + ".jar");
        }
        // Refusing an existing folder keeps writeDomain from writing into a domain that already
        // exists.
        File domainDir = new File(owlHome + File.separatorChar + "user_projects" + File.separatorChar + "domains", domainName);
        if (domainDir.exists()) {
            throw new Exception("Unable to create the WebLogic domain '" + domainName + "';  the folder '" + domainDir.getAbsolutePath() + "' already exists.");
        }
        String nl = System.getProperty("line.separator");
        // Backslashes become forward slashes, so Windows paths take the same form inside the
        // script as other paths.
        String domainPath = domainDir.getAbsolutePath().replace('\\', '/');
        StringBuffer script = new StringBuffer();
        script.append("readTemplate(" + py(templateFile.getAbsolutePath().replace('\\', '/')) + ")").append(nl);
        // The template's AdminServer and its weblogic user under base_domain are renamed in place,
        // so the template must contain both.
        script.append("cd('/Servers/AdminServer')").append(nl);
        script.append("cmo.setName(" + py(adminServerName) + ")").append(nl);
        script.append("cd('/Security/base_domain/User/weblogic')").append(nl);
        script.append("cmo.setName(" + py(adminUserName) + ")").append(nl);
        script.append("cmo.setPassword(" + py(adminPassword) + ")").append(nl);
        script.append("setOption('ServerStartMode', 'prod')").append(nl);
        script.append("writeDomain(" + py(domainPath) + ")").append(nl);
        script.append("closeTemplate()");
        // A zero exit code alone is not taken as success; config.xml must also have been written.
        int exitCode = getWlstCmdLine(script.toString());
        File configFile = new File(domainDir, "config" + File.separatorChar + "config.xml");
        if (exitCode != 0 || !configFile.exists()) {
            throw new Exception("WLST FAILED: Creation of the WebLogic domain '" + domainName + "' from the template '"
                    + templateFile.getAbsolutePath() + "' (exit code " + exitCode + ").");
        }
        logger.info("Created the WebLogic domain '" + domainName + "' in '" + domainDir.getAbsolutePath() + "'.");

        // The admin server reads its credentials from boot.properties (WebLogic encrypts them on start).
        File security = new File(domainDir, "servers" + File.separatorChar + adminServerName + File.separatorChar + "security");
        security.mkdirs();
        // The admin server starts right after this, so the file must be in place first; close runs
        // in finally even if the write fails.
        FileWriter boot = new FileWriter(new File(security, "boot.properties"));
        try {
            boot.write("username=" + adminUserName + nl + "password=" + adminPassword + nl);
        } finally {
            boot.close();
        }

        // These defaults apply when config.xml gives no listen port for the admin server. The host
        // is always localhost because the server is started on this machine.
        String port = "7001";
        String host = "localhost";
        // Matching by local-name() ignores namespace prefixes in config.xml. The path selects the
        // listen-port of the server element whose name equals adminServerName.
        Object value = E1AgentUtils.extractXMLValue(configFile.getAbsolutePath(),
                "/*[local-name()='domain']/*[local-name()='server'][*[local-name()='name']='" + adminServerName + "']/*[local-name()='listen-port']",
                "java.lang.String", null);
        if (value != null && value.toString().trim().length() > 0) {
            port = value.toString().trim();
        }
        // The script is launched and not waited on; the loop below waits for the port instead.
        startServerScript(domainDir, adminServerName, "startWebLogic");
        // Probes every 5 seconds, each connect taking up to 2 seconds, for at most 600,000 ms.
        // With port 7001, the loop ends at the first successful connect. A port that is not
        // numeric makes parseInt throw before any probe.
        long end = System.currentTimeMillis() + ADMIN_START_TIMEOUT;
        while (!isListening(host, Integer.parseInt(port))) {
            if (System.currentTimeMillis() > end) {
                throw new Exception("The admin server '" + adminServerName + "' of the new domain '" + domainName + "' did not start.");
            }
            Thread.sleep(5000);
        }
    }

    /** Launches the domain's start script in the background, its output going to servers/&lt;server&gt;/logs/&lt;server&gt;.out. */
    static void startServerScript(File domainDir, String serverName, String script) throws IOException {
        // Picks .cmd on Windows and .sh elsewhere, based on the os.name property.
        boolean windows = System.getProperty("os.name").toLowerCase().indexOf("windows") != -1;
        File command = new File(domainDir, "bin" + File.separatorChar + script + (windows ? ".cmd" : ".sh"));
        File logs = new File(domainDir, "servers" + File.separatorChar + serverName + File.separatorChar + "logs");
        logs.mkdirs();
        // Only the script path is passed, and the domain folder is the working directory.
        ProcessBuilder builder = new ProcessBuilder(new String[] {command.getAbsolutePath()});
        builder.directory(domainDir);
        builder.redirectErrorStream(true);
        // stderr is merged into stdout, and appendTo keeps the output of earlier starts in the
        // same .out file.
        builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(logs, serverName + ".out")));
        // The Process is not kept or waited on, so the server keeps running after this returns.
        builder.start();
    }

    static boolean isListening(String host, int port) {
        Socket socket = new Socket();
        try {
            // A 2-second connect timeout. Any IOException, such as a refused or timed-out connect,
            // counts as not listening.
            socket.connect(new InetSocketAddress(host, port), 2000);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closing a socket that did not connect.
            }
        }
    }

    /**
     * Points the JDK's secure random source at /dev/./urandom, so WebLogic does not stall at
     * start waiting for /dev/random to gather entropy.
     */
    protected void updateJavaSecurityFile(String javaHome) {
        // A null Java home does nothing.
        if (javaHome == null) {
            return;
        }
        // Three folder layouts are tried in order: jre/lib/security, lib/security and
        // conf/security.
        File[] candidates = {
            new File(javaHome, "jre" + File.separatorChar + "lib" + File.separatorChar + "security" + File.separatorChar + "java.security"),
            new File(javaHome, "lib" + File.separatorChar + "security" + File.separatorChar + "java.security"),
            new File(javaHome, "conf" + File.separatorChar + "security" + File.separatorChar + "java.security")
        };
        for (int i = 0; i < candidates.length; i++) {
            File f = candidates[i];
            if (!f.isFile()) {
                continue;
            }
            try {
                // ISO-8859-1 maps each byte to one char, so writing back with the same charset
                // keeps every byte outside the replacement unchanged.
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
                // Only a whole line reading exactly securerandom.source=file:/dev/random, plus any
                // trailing whitespace, is rewritten. Any other value leaves the text equal, and
                // nothing is written.
                String updated = text.replaceAll("(?m)^securerandom\\.source=file:/dev/random\\s*$", "securerandom.source=file:/dev/./urandom");
                if (!updated.equals(text)) {
                    if (!f.canWrite()) {
                        logger.info("Cannot update '" + f.getAbsolutePath() + "': it is not writable.");
                        return;
                    }
                    FileOutputStream out = new FileOutputStream(f);
                    try {
                        out.write(updated.getBytes(StandardCharsets.ISO_8859_1));
                    } finally {
                        out.close();
                    }
                    logger.info("Set securerandom.source to file:/dev/./urandom in '" + f.getAbsolutePath() + "'.");
                }
            } catch (IOException e) {
                logger.log(Level.INFO, "Unable to update '" + f.getAbsolutePath() + "'.", e);
            }
            // Returns after the first existing file whatever the outcome, so at most one candidate
            // is ever edited.
            return;
        }
    }
}
