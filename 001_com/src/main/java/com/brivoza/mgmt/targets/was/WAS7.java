package com.brivoza.mgmt.targets.was;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A WebSphere Application Server 7 install. Its profiles are read from the install's profile
 * registry and registered as WASProfile MBeans, which in turn model the servers. The agent talks
 * to the servers through the WebSphere admin client, whose jars the install provides: the
 * constructor checks that they can be loaded and otherwise copies them into the agent's lib
 * folder, where they take effect once the agent is restarted.
 */
public class WAS7 extends WASServer {

    private static Logger logger = Logger.getLogger(WAS7.class.getName());

    public WAS7(String instanceName, String wasHome) throws Exception {
        this("was7", instanceName, wasHome, "7");
    }

    /**
     * Reads the product name and version from properties/version/WAS.product; the version must
     * start with the major version given.
     */
    protected WAS7(String targetType, String instanceName, String wasHome, String majorVersion) throws Exception {
        super(targetType, instanceName, wasHome);
        XMLDocument xd = E1AgentUtils.parseXmlDocumentUsingDOMParser(this.wasHome + File.separatorChar + "properties"
                + File.separatorChar + "version" + File.separatorChar + "WAS.product");
        description = xd.getDocumentElement().getAttribute("name");
        version = E1AgentUtils.getNodeContent((Element) xd.selectSingleNode("/product/version"));
        if (version == null || !version.trim().startsWith(majorVersion + ".")) {
            String message = "Unable to create the WebSphere instance '" + instanceName + "' in '" + this.wasHome
                    + "';  the version '" + version + "' is not a " + majorVersion + ".x version.";
            logger.log(Level.WARNING, message);
            throw new SCFException(10001, message);
        }
        version = version.trim();
        String jarVersion = majorVersion + "." + ("8".equals(majorVersion) && version.startsWith("8.5") ? "5" : "0") + ".0";
        wasJars = new String[] {
            "runtimes" + File.separatorChar + "com.ibm.ws.admin.client_" + jarVersion + ".jar",
            "runtimes" + File.separatorChar + "com.ibm.ws.orb_" + jarVersion + ".jar"
        };
        wasOs400Jars = new String[] {
            "runtimes" + File.separatorChar + "com.ibm.ws.admin.client_" + jarVersion + ".jar"
        };
        wasJarStatus = checkWasJars();
    }

    /**
     * JARS_FOUND when the admin client classes load; otherwise the install's client jars are
     * copied into the agent's lib folder (RESTART_NEEDED), or JARS_NEEDED when the install lacks
     * them.
     */
    protected int checkWasJars() {
        try {
            Class.forName("com.ibm.websphere.management.AdminClient");
            return JARSTATUS_JARS_FOUND;
        } catch (Throwable t) {
            // the install's client jars are not on the agent's class path yet.
        }
        String[] jars = "os400".equals(E1Agent.getAgent().getPlatform()) ? wasOs400Jars : wasJars;
        File lib = new File(E1Agent.getAgent().getJdeHome(), "lib");
        try {
            for (int i = 0; i < jars.length; i++) {
                File jar = new File(wasHome, jars[i]);
                if (!jar.exists()) {
                    logger.log(Level.WARNING, "The WebSphere client jar '" + jar.getAbsolutePath() + "' was not found.");
                    return JARSTATUS_JARS_NEEDED;
                }
                if (!new File(lib, jar.getName()).exists()) {
                    E1AgentUtils.copyFile(jar, lib);
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unable to copy the WebSphere client jars into '" + lib.getAbsolutePath() + "'.", e);
            return JARSTATUS_JARS_NEEDED;
        }
        logger.log(Level.INFO, "The WebSphere client jars were copied into '" + lib.getAbsolutePath() + "';  restart the agent to manage '" + instanceName + "'.");
        return JARSTATUS_RESTART_NEEDED;
    }

    /** The profile registry of the install (on os400, the system-wide one of the version). */
    protected File getProfileRegistry() {
        if ("os400".equals(E1Agent.getAgent().getPlatform())) {
            return new File("/QIBM/UserData/WebSphere/AppServer/V" + version.substring(0, version.indexOf('.'))
                    + "/ND/profileRegistry/profileregistry.xml");
        }
        return new File(wasHome + File.separatorChar + "properties" + File.separatorChar + "profileRegistry.xml");
    }

    /**
     * Registers a WASProfile for each profile of the registry that is not known yet, rediscovers
     * the known ones and unregisters those no longer listed.
     */
    @Override
    public void discover() {
        logger.log(Level.FINE, "Performing discovery for the WAS home '" + wasHome + "'.");
        try {
            XMLDocument root = E1AgentUtils.parseXmlDocumentUsingDOMParser(getProfileRegistry());
            NodeList profiles = root.selectNodes("/profiles/profile");
            Map discovered = new Hashtable();
            for (int i = 0; i < profiles.getLength(); i++) {
                XMLElement pe = (XMLElement) profiles.item(i);
                String name = pe.getAttribute("name");
                if (name != null && name.length() != 0) {
                    discovered.put(name, pe);
                }
            }
            for (Iterator i = discovered.keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                if (!profileMap.containsKey(key)) {
                    XMLElement pe = (XMLElement) discovered.get(key);
                    String template = pe.getAttribute("template");
                    WASProfile profile = new WASProfile(this, key.toString(), pe.getAttribute("path"), pe.getAttribute("isDefault"),
                            template != null && template.endsWith("dmgr") ? "dmgr" : "default");
                    Server.getServer().getRegistry().registerComponent(profile, new ObjectName("jde:type=was_profile,*"), "was_profile");
                    profileMap.put(key, profile);
                } else {
                    ((WASProfile) profileMap.get(key)).discover();
                }
            }
            for (Iterator i = new Hashtable(profileMap).keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                if (!discovered.containsKey(key)) {
                    Server.getServer().unregisterComponent(((WASProfile) profileMap.remove(key)).getObjectName());
                }
            }
        } catch (Throwable t) {
            logger.log(Level.WARNING, "Caught an unhandled exception while discovering WAS components in '" + wasHome + "'.", t);
        }
    }
}
