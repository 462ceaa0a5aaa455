/*
 * Stand-in for the WebLogic admin server that hosts the management console (a host: not rebuilt
 * here). Run it from a domain folder (config/config.xml): it names this server after the domain's
 * admin server (weblogic.Name), serves the domain's configuration as the WebLogic MBeans that the
 * console's StandaloneWLS reads and edits, listens for JMX on the admin server's listen-port over
 * JMXMP (what the T3 client stand-in reaches), then starts the management agent and creates the
 * console target, as the console application does when the server starts it. The agent is the
 * management server only with the console stand-in (stubs/console, target/console-classes) on the
 * class path.
 *
 * An element of config.xml that has child elements is the MBean com.bea:Name=<its name, else its
 * parent's>,Type=<Element>; its leaf children are its attributes (true/false as Boolean), its element
 * children the attributes <Element> (the first) and <Element>s (all). A parent's leaf that names
 * one of its children (default-realm) answers that child's attribute (DefaultRealm). The edit
 * service's startEdit gives the domain, save writes config.xml back.
 */
package standin.weblogic;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AdminServer {
    private final File configXml;
    private final Document domain;
    /**
     * Edit and domain runtime beans share the platform MBean server, unlike WebLogic's separate
     * edit and domain runtime servers, so a set is seen at once, before activate.
     */
    private final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
    private ObjectName domainName;

    private AdminServer(File domainDir) throws Exception {
        configXml = new File(domainDir, "config" + File.separator + "config.xml");
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        domain = f.newDocumentBuilder().parse(configXml);
    }

    public static void main(String[] args) throws Exception {
        start(new File(System.getProperty("user.dir")));
        Server.main(args);
    }

    /** Starts the admin server of the domain in domainDir and the console in it; returns its JMX port. */
    public static int start(File domainDir) throws Exception {
        AdminServer server = new AdminServer(domainDir);
        Element root = server.domain.getDocumentElement();
        String adminName = leaf(root, "admin-server-name");
        if (System.getProperty("weblogic.Name") == null) {
            System.setProperty("weblogic.Name", adminName);
        }
        server.domainName = server.register(root, null);
        ObjectName editService = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
        ObjectName configurationManager = new ObjectName("com.bea:Name=ConfigurationManager,Type=weblogic.management.mbeanservers.edit.ConfigurationManagerMBean");
        server.mbs.registerMBean(server.new Bean(null, Map.of("ConfigurationManager", configurationManager)), editService);
        server.mbs.registerMBean(server.new Bean(null, Map.of()), configurationManager);
        server.mbs.registerMBean(server.new Bean(null, Map.of("DomainConfiguration", server.domainName)),
            new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean"));

        int port = -1;
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "server".equals(n.getLocalName()) && adminName.equals(leaf((Element) n, "name"))) {
                port = Integer.parseInt(leaf((Element) n, "listen-port"));
            }
        }
        JMXConnectorServer listener = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("jmxmp", null, port), Server.getServer().getJmxEnvironment(), server.mbs);
        listener.start();

        E1Agent.getAgent();
        server.mbs.invoke(new ObjectName("jde:targetType=ManagedTargets"), "createManagedTarget",
            new Object[] {"mgmtconsole", "jde:targetType=mgmtconsole,instanceName=home", new Object[0], new String[0]},
            E1Agent.getCreateManagedBeanSignature());
        return port;
    }

    /** Registers the element and its element children; returns its name. */
    private ObjectName register(Element e, String parentName) throws Exception {
        String name = leaf(e, "name") != null ? leaf(e, "name") : parentName;
        Hashtable<String, String> keys = new Hashtable<String, String>();
        keys.put("Name", name);
        keys.put("Type", camel(e.getLocalName()));
        ObjectName on = new ObjectName("com.bea", keys);
        Map<String, Object> refs = new HashMap<String, Object>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && hasElements((Element) n)) {
                ObjectName child = register((Element) n, name);
                String attr = camel(n.getLocalName());
                refs.putIfAbsent(attr, child);
                List<ObjectName> all = (List<ObjectName>) refs.computeIfAbsent(attr + "s", k -> new ArrayList<ObjectName>());
                all.add(child);
            }
        }
        for (Map.Entry<String, Object> r : refs.entrySet()) {
            if (r.getValue() instanceof List) {
                r.setValue(((List<ObjectName>) r.getValue()).toArray(new ObjectName[0]));
            }
        }
        mbs.registerMBean(new Bean(e, refs), on);
        return on;
    }

    private synchronized void save() throws Exception {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(domain), new StreamResult(configXml));
    }

    private static boolean hasElements(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return true;
            }
        }
        return false;
    }

    private static Element child(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName()) && !hasElements((Element) n)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String leaf(Element e, String localName) {
        Element c = child(e, localName);
        return c == null ? null : c.getTextContent().trim();
    }

    /** listen-port gives ListenPort. */
    private static String camel(String hyphenated) {
        StringBuilder b = new StringBuilder();
        for (String part : hyphenated.split("-")) {
            b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }

    /** ListenPort gives listen-port. */
    private static String hyphenated(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1-$2").toLowerCase();
    }

    /** One configuration element, or a service (no element) of the admin server. */
    private class Bean implements DynamicMBean {
        private final Element element;
        private final Map<String, Object> refs;

        Bean(Element element, Map<String, Object> refs) {
            this.element = element;
            this.refs = refs;
        }

        public Object getAttribute(String attribute) throws AttributeNotFoundException {
            if (refs.containsKey(attribute)) {
                return refs.get(attribute);
            }
            if (element != null) {
                String key = hyphenated(attribute);
                String value = leaf(element, key);
                Node parent = element.getParentNode();
                if (value == null && parent instanceof Element && leaf((Element) parent, key) != null) {
                    return Boolean.valueOf(leaf((Element) parent, key).equals(leaf(element, "name")));
                }
                if (value != null) {
                    return "true".equals(value) || "false".equals(value) ? (Object) Boolean.valueOf(value) : value;
                }
            }
            throw new AttributeNotFoundException(attribute);
        }

        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            if (element == null) {
                throw new AttributeNotFoundException(attribute.getName());
            }
            synchronized (AdminServer.this) {
                String key = hyphenated(attribute.getName());
                Element c = child(element, key);
                if (c == null) {
                    c = domain.createElementNS(element.getNamespaceURI(), element.getPrefix() == null ? key : element.getPrefix() + ":" + key);
                    element.appendChild(c);
                }
                c.setTextContent(String.valueOf(attribute.getValue()));
            }
        }

        public AttributeList getAttributes(String[] attributes) {
            AttributeList list = new AttributeList();
            for (String a : attributes) {
                try {
                    list.add(new Attribute(a, getAttribute(a)));
                } catch (AttributeNotFoundException e) {
                    // left out, as JMX does for an attribute it can't read
                }
            }
            return list;
        }

        public AttributeList setAttributes(AttributeList attributes) {
            AttributeList set = new AttributeList();
            for (Attribute a : attributes.asList()) {
                try {
                    setAttribute(a);
                    set.add(a);
                } catch (AttributeNotFoundException e) {
                    // left out
                }
            }
            return set;
        }

        /** The configuration manager's edit session: startEdit gives the domain, save writes config.xml. */
        public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException {
            try {
                if ("startEdit".equals(actionName)) {
                    // The wait and timeout arguments are ignored and no edit lock is taken, so
                    // every caller gets the same domain, unlike WebLogic.
                    return domainName;
                }
                if ("save".equals(actionName)) {
                    save();
                    return null;
                }
                if ("activate".equals(actionName) || "stopEdit".equals(actionName)) {
                    // WebLogic's activate returns an activation task. Here it returns null, and
                    // changes reach config.xml only through save.
                    return null;
                }
            } catch (Exception e) {
                throw new ReflectionException(e, actionName);
            }
            throw new ReflectionException(new NoSuchMethodException(actionName), actionName);
        }

        public MBeanInfo getMBeanInfo() {
            // No attributes or operations are listed, unlike WebLogic's MBeans, so a client that
            // browses MBeanInfo finds none.
            return new MBeanInfo(Bean.class.getName(), "WebLogic configuration stand-in", null, null, null, null);
        }
    }
}
