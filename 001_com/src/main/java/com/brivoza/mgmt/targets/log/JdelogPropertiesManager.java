/*
 * Keeps one LogEntry MBean for each section of a jdelog.properties file, in step with the file.
 * When the manager is registered, preRegister builds its name from the instance and target type
 * and postRegister then runs reload. reload parses the file, registers an entry for each section
 * it has not seen before, and unregisters the entries of sections that have left the file.
 * managedLogs, keyed by section name, is the state that reload, the lookups and preDeregister
 * share; preDeregister unregisters every entry and empties the map before the manager goes.
 */
package com.brivoza.mgmt.targets.log;

import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Manages the logging entries of an instance's jdelog.properties: each section ([E1LOG],
 * [LOG1] ...) is published as a metric whose attributes are the section's entries, with the
 * attribute logFile giving the full path of the entry's FILE.
 */
public class JdelogPropertiesManager implements MBeanRegistration {
    private static final Logger logger = Logger.getLogger(JdelogPropertiesManager.class.getName());

    public static final String JDELOG_PROP_FILE_NAME = "jdelog.properties";

    private final String filename;
    private final String instanceName;
    private final String targetType;
    private ManagedTarget parent = null;
    /**
     * Section name to its registered LogEntry; changed only by reload and preDeregister and read
     * by getManagedLogs and getLogObjectName.
     */
    private final Map managedLogs = new Hashtable();
    private ObjectName objectName = null;

    public JdelogPropertiesManager(ManagedTarget parent, String filename) throws Exception {
        this(parent.getInstanceName(), parent.getTargetType(), filename, parent);
    }

    public JdelogPropertiesManager(String instanceName, String targetType, String filename) throws Exception {
        this(instanceName, targetType, filename, null);
    }

    private JdelogPropertiesManager(String instanceName, String targetType, String filename, ManagedTarget parent)
            throws Exception {
        this.instanceName = instanceName;
        this.targetType = targetType;
        this.filename = filename;
        this.parent = parent;
        // Registration calls back into preRegister and postRegister, which run reload, so every
        // field must be set before this line. The wildcard name is only a pattern, because
        // preRegister returns the real name.
        Server.getServer().registerComponent(this, new ObjectName("jde:type=jdelog_property_manager,*"),
            "jdelog.properties_manager");
    }

    /** Publishes a metric for each section of the file and removes those of sections gone. */
    public synchronized void reload() {
        try {
            // Holds the sections found in this pass; when the file is missing it stays empty, so
            // the loop below unregisters every entry.
            Set present = new HashSet();
            File f = new File(filename);
            if (f.exists()) {
                IniDynamicMBean.INIFileParser parser = IniDynamicMBean.INIFileParser.getInstance(filename, true);
                // loadFile and parseLines run while holding the parser's monitor, so other code
                // that locks the same parser object sees them as one step.
                synchronized (parser) {
                    parser.loadFile();
                    parser.parseLines();
                }
                String[] sections = parser.getSubjects();
                for (int i = 0; i < sections.length; i++) {
                    present.add(sections[i]);
                    // A section that is already managed keeps its entry, so reloading an unchanged
                    // file registers nothing new.
                    if (!managedLogs.containsKey(sections[i])) {
                        LogEntry entry = new LogEntry(instanceName, targetType, sections[i], filename);
                        Server.getServer().registerComponent(entry, new ObjectName("jde:type=jdelog_entry,*"), JDELOG_PROP_FILE_NAME);
                        managedLogs.put(sections[i], entry);
                    }
                }
            }
            // Iterates over a copy of the keys because entries are removed from managedLogs inside
            // the loop; removing from the live key set while iterating it would throw
            // ConcurrentModificationException.
            for (Iterator it = new HashSet(managedLogs.keySet()).iterator(); it.hasNext();) {
                String section = (String) it.next();
                if (!present.contains(section)) {
                    LogEntry entry = (LogEntry) managedLogs.remove(section);
                    Server.getServer().unregisterComponent(entry.getObjectName());
                }
            }
        } catch (Exception e) {
            // Any failure is logged and not rethrown, so entries registered or removed earlier in
            // the same pass stay as they are.
            logger.log(Level.WARNING, "Unable to read the logging entries of '" + filename + "'.", e);
        }
    }

    /** @return the sections of jdelog.properties that are published. */
    public String[] getManagedLogs() {
        // Returns a snapshot in the Hashtable's order, not the order of the sections in the file.
        return (String[]) managedLogs.keySet().toArray(new String[0]);
    }

    /** @return the name of the metric of the section, or null. */
    public ObjectName getLogObjectName(String section) {
        LogEntry entry = (LogEntry) managedLogs.get(section);
        return entry == null ? null : entry.getObjectName();
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    public String getFilename() {
        return filename;
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        // Ignores the suggested name. metricName and metricType are always set; instanceName and
        // targetType are added only when they are non-null, because a Hashtable rejects null
        // values.
        Hashtable keys = new Hashtable();
        keys.put("metricName", "jdelog.properties_manager");
        keys.put("metricType", "config");
        if (instanceName != null) keys.put("instanceName", instanceName);
        if (targetType != null) keys.put("targetType", targetType);
        objectName = ObjectName.getInstance("jde", keys);
        return objectName;
    }

    public void postRegister(Boolean registrationDone) {
        if (registrationDone.booleanValue()) {
            // reload runs only after a registration that succeeded, so no entries are published
            // for a manager that failed to register.
            reload();
        }
    }

    public void preDeregister() {
        for (Iterator it = managedLogs.values().iterator(); it.hasNext();) {
            // Each entry is unregistered before the map is cleared, so none is left registered
            // without an owner.
            Server.getServer().unregisterComponent(((LogEntry) it.next()).getObjectName());
        }
        managedLogs.clear();
    }

    public void postDeregister() {
        objectName = null;
    }

    /** One logging entry; FILE is given as the attribute logFile, resolved against the config directory. */
    public static class LogEntry extends IniDynamicMBean {
        LogEntry(String instanceName, String targetType, String section, String filename) {
            super(instanceName, targetType, JDELOG_PROP_FILE_NAME, section, filename);
        }

        /**
         * logFile is a computed attribute; every other name goes unchanged to the INI-backed base
         * MBean.
         */
        public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException {
            if (!"logFile".equals(name)) {
                return super.getAttribute(name);
            }
            Object file = super.getAttribute("FILE");
            if (file == null) {
                return null;
            }
            File f = new File(file.toString());
            if (!f.isAbsolute()) {
                // A relative FILE is resolved against the directory of the filename held by the
                // base MBean. For example, with /cfg/jdelog.properties and FILE=logs/jde.log the
                // result is /cfg/logs/jde.log.
                File configDir = new File(filename).getAbsoluteFile().getParentFile();
                f = new File(configDir, file.toString());
            }
            return f.getAbsolutePath();
        }
    }
}
