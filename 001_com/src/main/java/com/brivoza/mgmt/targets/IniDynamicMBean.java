/*
 * Exposes one section of an ini-style file as a JMX dynamic MBean: each key of the section is a
 * readable and writable String attribute, and one operation, getAllAttributes, returns the section
 * as a sorted map. Every read and write goes through the nested INIFileParser, one instance of
 * which is cached per absolute file path and shared by all beans on that file, so compound steps
 * hold its lock. A write updates the parser's entries, rebuilds its line list around the file's
 * comments and order, then saves the whole file. preRegister builds the bean's own ObjectName in
 * the jde domain instead of using the name passed in.
 */
package com.brivoza.mgmt.targets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.apache.commons.modeler.ManagedBean;

/**
 * A metric whose attributes are the entries of one section of an ini file (jas.ini, jdbj.ini,
 * config.properties, jdelog.properties ...). Reading an attribute reads the entry, writing it
 * changes the entry and saves the file.
 */
public class IniDynamicMBean implements DynamicMBean, MBeanRegistration {

    protected String filename;
    protected String section;
    protected String instanceName;
    protected String targetType;
    protected String metricName;
    protected ManagedTarget parent;
    protected ObjectName objectName = null;
    protected MBeanServer mBeanServer = null;

    /**
     * The metric form made by ManagedTarget for a managed bean of the registry. The bean's
     * descriptor names the file ("filename", relative to the instance's config directory unless
     * absolute) and the section ("section").
     */
    public IniDynamicMBean(ManagedTarget parent, String managedBeanName) {
        this.parent = parent;
        this.instanceName = parent.getInstanceName();
        this.targetType = parent.getTargetType();
        this.metricName = managedBeanName;
        // When the registry has no bean of that name, filename and section stay null; parser()
        // then throws an IOException on each access, and getMBeanInfo lists no attributes.
        ManagedBean bean = parent.getRegistry().findManagedBean(managedBeanName);
        String file = bean == null ? null : com.brivoza.mgmt.agent.E1AgentUtils.getField(bean.getFields(), "filename");
        this.section = bean == null ? null : com.brivoza.mgmt.agent.E1AgentUtils.getField(bean.getFields(), "section");
        // A relative name is resolved against the parent's config directory, so jas.ini under
        // config directory /x/cfg becomes /x/cfg/jas.ini; absolute names are kept as given.
        if (file != null && !new File(file).isAbsolute()) {
            file = new File(parent.getConfigDir(), file).getAbsolutePath();
        }
        this.filename = file;
    }

    /**
     * Made without a parent, so parent stays null and preRegister adds a section key to the name;
     * filename is used as given, not resolved against a config directory.
     */
    protected IniDynamicMBean(String instanceName, String targetType, String metricName, String section,
            String filename) {
        this.instanceName = instanceName;
        this.targetType = targetType;
        this.metricName = metricName;
        this.section = section;
        this.filename = filename;
    }

    /**
     * Each call asks the cache, so all beans naming the same file get the same parser and see each
     * other's changes.
     */
    protected INIFileParser parser() throws IOException {
        if (filename == null) {
            throw new IOException("No ini file is set for the metric '" + metricName + "'.");
        }
        return INIFileParser.getInstance(filename, true);
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    public String getSection() {
        return section;
    }

    public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException {
        try {
            INIFileParser p = parser();
            // A key missing from the section reads as null here rather than raising
            // AttributeNotFoundException.
            synchronized (p) {
                return p.getValue(section, name);
            }
        } catch (IOException e) {
            throw new MBeanException(e);
        }
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException {
        try {
            INIFileParser p = parser();
            // Setting and saving under one lock keeps another writer from saving a half-changed
            // line list in between; a null value removes the entry, and every set rewrites the
            // whole file.
            synchronized (p) {
                p.setValue(section, attribute.getName(), attribute.getValue() == null ? null : attribute.getValue().toString());
                p.saveFile();
            }
        } catch (IOException e) {
            throw new MBeanException(e);
        }
    }

    public AttributeList getAttributes(String[] names) {
        AttributeList list = new AttributeList();
        // Names missing from the section still appear, with null values, because getAttribute does
        // not throw for them.
        for (int i = 0; i < names.length; i++) {
            try {
                list.add(new Attribute(names[i], getAttribute(names[i])));
            } catch (Exception e) {
                // left out of the list, as the JMX contract says
            }
        }
        return list;
    }

    public AttributeList setAttributes(AttributeList attributes) {
        AttributeList set = new AttributeList();
        // Each attribute saves the file on its own, so a later failure leaves earlier attributes
        // written and listed.
        for (Iterator it = attributes.iterator(); it.hasNext();) {
            Attribute a = (Attribute) it.next();
            try {
                setAttribute(a);
                set.add(a);
            } catch (Exception e) {
                // left out of the list, as the JMX contract says
            }
        }
        return set;
    }

    /**
     * All entries of the section, keyed "section.key" when qualified, else by key; only the
     * names given (when any) are returned.
     */
    public TreeMap getAllAttributes(boolean qualified, String[] names) throws IOException {
        TreeMap all = new TreeMap();
        INIFileParser p = parser();
        synchronized (p) {
            // Keys come back in file order, but the TreeMap sorts the result by key string;
            // section DB with key user gives DB.user when qualified, and user otherwise.
            List keys = p.getKeys(section);
            for (Iterator it = keys.iterator(); it.hasNext();) {
                String key = (String) it.next();
                // A null names array keeps every key, while an empty array keeps none.
                if (names != null && !java.util.Arrays.asList(names).contains(key)) {
                    continue;
                }
                all.put(qualified ? section + "." + key : key, p.getValue(section, key));
            }
        }
        return all;
    }

    public Object invoke(String operation, Object[] params, String[] signature) throws MBeanException, ReflectionException {
        if ("getAllAttributes".equals(operation)) {
            try {
                // Only a Boolean TRUE first parameter selects qualified keys; a missing first
                // parameter means unqualified, and a missing second one means all keys.
                boolean qualified = params != null && params.length > 0 && Boolean.TRUE.equals(params[0]);
                String[] names = params != null && params.length > 1 ? (String[]) params[1] : null;
                return getAllAttributes(qualified, names);
            } catch (IOException e) {
                throw new MBeanException(e);
            }
        }
        // Any other operation name is reported as a ReflectionException wrapping
        // NoSuchMethodException.
        throw new ReflectionException(new NoSuchMethodException(operation));
    }

    public MBeanInfo getMBeanInfo() {
        // The attributes are the section's keys at this moment, so entries added later appear only
        // in MBeanInfo built after them.
        List attrs = new ArrayList();
        try {
            INIFileParser p = parser();
            synchronized (p) {
                for (Iterator it = p.getKeys(section).iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    attrs.add(new MBeanAttributeInfo(key, "java.lang.String", key, true, true, false));
                }
            }
        } catch (IOException e) {
            // no file yet: no attributes
        }
        MBeanOperationInfo getAll = new MBeanOperationInfo("getAllAttributes", "All entries of the section",
            new MBeanParameterInfo[] {new MBeanParameterInfo("qualified", "boolean", ""),
                new MBeanParameterInfo("names", "[Ljava.lang.String;", "")}, "java.util.TreeMap", MBeanOperationInfo.INFO);
        return new MBeanInfo(getClass().getName(), "Section '" + section + "' of " + filename,
            (MBeanAttributeInfo[]) attrs.toArray(new MBeanAttributeInfo[attrs.size()]), null,
            new MBeanOperationInfo[] {getAll}, null);
    }

    /** An ObjectName key value, quoted only when it holds characters an unquoted value may not. */
    protected static String keyValue(String value) {
        // Example: a value a:b holds ':' and is returned quoted by ObjectName.quote, while a value
        // such as server1 comes back unchanged.
        for (int i = 0; i < value.length(); i++) {
            if (",=:*?\"\n".indexOf(value.charAt(i)) >= 0) {
                return ObjectName.quote(value);
            }
        }
        return value;
    }

    /** The name: jde:instanceName=..,targetType=..,metricType=config,metricName=..[,section=..]. */
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        this.mBeanServer = server;
        // targetType is put unquoted, so a value holding any character keyValue would quote makes
        // getInstance throw MalformedObjectNameException.
        Hashtable keys = new Hashtable();
        if (instanceName != null) keys.put("instanceName", keyValue(instanceName));
        if (targetType != null) keys.put("targetType", targetType);
        keys.put("metricType", "config");
        keys.put("metricName", keyValue(metricName));
        // The section key is added only for beans made without a parent, so beans from the
        // registry constructor are told apart by metricName alone.
        if (section != null && parent == null) keys.put("section", keyValue(section));
        objectName = ObjectName.getInstance("jde", keys);
        return objectName;
    }

    public void postRegister(Boolean registrationDone) {
    }

    public void preDeregister() throws Exception {
    }

    /**
     * Clearing the name makes getObjectName return null once the bean is unregistered.
     */
    public void postDeregister() {
        mBeanServer = null;
        objectName = null;
    }

    /**
     * Reads and writes an ini file: sections ("subjects") in brackets, key=value entries, and
     * comment lines (# or ;) which are kept as they are. One parser is shared per file, so callers
     * synchronize on it.
     */
    public static class INIFileParser {
        /**
         * Keyed by absolute File, so relative and absolute spellings of one path share a parser;
         * entries are never removed from this map.
         */
        private static final Map parsers = new HashMap();

        private final File file;
        /**
         * lines holds the file's text as last read or rebuilt, and subjects is its parsed view;
         * rebuildLines brings lines back in step after each change.
         */
        private List lines = new ArrayList();
        /** subject -> (key -> value), in file order */
        private LinkedHashMap subjects = new LinkedHashMap();

        private INIFileParser(File file) {
            this.file = file;
        }

        /**
         * @param filename the ini file
         * @param load     true to read the file now (when it exists)
         */
        public static synchronized INIFileParser getInstance(String filename, boolean load) throws IOException {
            // The file is read only when its parser is first created; later calls return the
            // cached parser as it stands, ignore the load flag, and do not notice changes made on
            // disk.
            File f = new File(filename).getAbsoluteFile();
            INIFileParser p = (INIFileParser) parsers.get(f);
            if (p == null) {
                p = new INIFileParser(f);
                parsers.put(f, p);
                if (load && f.exists()) {
                    p.loadFile();
                    p.parseLines();
                }
            }
            return p;
        }

        /** Reads the lines of the file. */
        public synchronized void loadFile() throws IOException {
            List read = new ArrayList();
            if (file.exists()) {
                // ISO-8859-1 maps each byte to one char, so non-ASCII bytes pass through a read
                // and save unchanged.
                BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
                try {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        read.add(line);
                    }
                } finally {
                    in.close();
                }
            }
            // The list is replaced only after the whole file is read, so a failed read leaves the
            // old lines in place.
            lines = read;
        }

        /** Builds the subjects and their entries from the lines read. */
        public synchronized void parseLines() {
            LinkedHashMap parsed = new LinkedHashMap();
            LinkedHashMap current = null;
            for (Iterator it = lines.iterator(); it.hasNext();) {
                String line = ((String) it.next()).trim();
                if (line.length() == 0 || line.startsWith("#") || line.startsWith(";")) {
                    continue;
                }
                // A header such as [DB] starts or resumes subject DB; a repeated header merges its
                // entries into the earlier map.
                if (line.startsWith("[") && line.indexOf(']') > 0) {
                    String name = line.substring(1, line.indexOf(']')).trim();
                    current = (LinkedHashMap) parsed.get(name);
                    if (current == null) {
                        current = new LinkedHashMap();
                        parsed.put(name, current);
                    }
                    continue;
                }
                int eq = line.indexOf('=');
                // Entries before the first header and lines with '=' at position 0 are dropped,
                // and for a repeated key the last value wins; ' user = sa ' gives key user and
                // value sa.
                if (current != null && eq > 0) {
                    current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            subjects = parsed;
        }

        public synchronized String[] getSubjects() {
            return (String[]) subjects.keySet().toArray(new String[subjects.size()]);
        }

        public synchronized List getKeys(String subject) {
            Map entries = (Map) subjects.get(subject);
            // Returns a copy of the key list, so callers can iterate while entries change; an
            // unknown subject gives an empty list.
            return entries == null ? new ArrayList() : new ArrayList(entries.keySet());
        }

        public synchronized String getValue(String subject, String key) {
            Map entries = (Map) subjects.get(subject);
            return entries == null ? null : (String) entries.get(key);
        }

        /** Sets an entry (null removes it), adding the subject when missing. */
        public synchronized void setValue(String subject, String key, String value) {
            // Setting a value on an unknown subject creates that subject, which rebuildLines then
            // appends with its header.
            Map entries = (Map) subjects.get(subject);
            if (entries == null) {
                entries = new LinkedHashMap();
                subjects.put(subject, entries);
            }
            if (value == null) {
                entries.remove(key);
            } else {
                entries.put(key, value);
            }
            // Lines are rebuilt on every change, but nothing reaches the file until saveFile.
            rebuildLines();
        }

        public synchronized void deleteSubject(String subject) {
            subjects.remove(subject);
            rebuildLines();
        }

        /** Lays the subjects back over the lines read, keeping comments and the order of the file. */
        private void rebuildLines() {
            // Kept subjects keep their headers once, with surviving entries rewritten as key=value
            // holding the current value; removed keys and subjects drop out, new keys go before
            // the next header, and unseen subjects go at the end. Example: [A] with x=1 and y=2,
            // after setValue(A, y, null) and setValue(A, z, 3), becomes [A], x=1, z=3.
            List out = new ArrayList();
            java.util.Set written = new java.util.HashSet();
            String current = null;
            boolean headerSeen = false;
            java.util.Set writtenKeys = new java.util.HashSet();
            for (Iterator it = lines.iterator(); it.hasNext();) {
                String raw = (String) it.next();
                String line = raw.trim();
                if (line.startsWith("[") && line.indexOf(']') > 0) {
                    appendMissing(out, current, writtenKeys);
                    current = line.substring(1, line.indexOf(']')).trim();
                    headerSeen = true;
                    writtenKeys = new java.util.HashSet();
                    // A second header of the same subject is dropped with its entries; parseLines
                    // merged them, so appendMissing already wrote them after the first block.
                    if (subjects.containsKey(current) && written.add(current)) {
                        out.add(raw);
                    } else {
                        current = null;
                    }
                    continue;
                }
                int eq = line.indexOf('=');
                boolean entry = eq > 0 && !line.startsWith("#") && !line.startsWith(";");
                if (!entry) {
                    // Outside a kept subject only blank and comment lines survive, while inside
                    // one any non-entry line is kept as it was.
                    if (current != null || line.length() == 0 || line.startsWith("#") || line.startsWith(";")) {
                        out.add(raw);
                    }
                    continue;
                }
                if (current == null) {
                    // Entries above the first header are kept as written, since parseLines never
                    // put them into any subject.
                    if (!headerSeen) {
                        out.add(raw);
                    }
                    continue;
                }
                String key = line.substring(0, eq).trim();
                Map entries = (Map) subjects.get(current);
                // writtenKeys stops a duplicated key from being written twice; the rewrite drops
                // the original spacing, so 'a = b' comes back as 'a=b'.
                if (entries.containsKey(key) && writtenKeys.add(key)) {
                    out.add(key + "=" + entries.get(key));
                }
            }
            // New keys of the file's last subject are added here, after any comment lines that end
            // the file.
            appendMissing(out, current, writtenKeys);
            for (Iterator it = subjects.keySet().iterator(); it.hasNext();) {
                String subject = (String) it.next();
                if (written.add(subject)) {
                    out.add("[" + subject + "]");
                    appendMissing(out, subject, new java.util.HashSet());
                }
            }
            lines = out;
        }

        private void appendMissing(List out, String subject, java.util.Set writtenKeys) {
            if (subject == null) {
                return;
            }
            Map entries = (Map) subjects.get(subject);
            for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (writtenKeys.add(e.getKey())) {
                    out.add(e.getKey() + "=" + e.getValue());
                }
            }
        }

        /** Writes the lines back to the file. */
        public synchronized void saveFile() throws IOException {
            // Creating the parent directories lets a parser whose file is not yet on disk write it
            // for the first time.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Writer out = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
            try {
                for (Iterator it = lines.iterator(); it.hasNext();) {
                    out.write((String) it.next());
                    // Each line ends with this platform's separator, whatever line endings the
                    // file had when it was read.
                    out.write(System.getProperty("line.separator"));
                }
            } finally {
                out.close();
            }
        }
    }
}
