package com.brivoza.mgmt.agent;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;

import javax.xml.XMLConstants;
import javax.xml.transform.TransformerFactory;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.net.ssl.SSLContext;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLNodeList;
import org.apache.commons.modeler.FieldInfo;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers of the management agent used across the product.
 */
public class E1AgentUtils {

    /** Bytes of the mask that the V1 buffer encoding lays over the checked payload. */
    private static final int V1_MASK_SEED = 0x5A;
    private static final int V1_MASK_STEP = 0x3B;

    /**
     * True when this virtual machine runs the management agent's server, so that its runtime
     * objects are published to the management framework.
     */
    public static boolean isRunningInSCFManagedEnviroment() {
        return Server.serverExists();
    }

    /**
     * Encodes a stored password buffer: the UTF-8 text behind a CRC-32 of it, masked and written
     * in Base64. Returns an empty string when the text cannot be encoded.
     */
    public static String EncodeBufferV1(String clearText) {
        // Null gives an empty string. DecodeBufferV1 returns that same value for anything it
        // rejects.
        if (clearText == null) {
            return "";
        }
        byte[] payload = clearText.getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(payload);
        long sum = crc.getValue();
        // The layout is 4 checksum bytes, high byte first, followed by the UTF-8 text. "abc" gives
        // 7 bytes, written as 12 Base64 characters.
        byte[] buffer = new byte[payload.length + 4];
        buffer[0] = (byte) (sum >>> 24);
        buffer[1] = (byte) (sum >>> 16);
        buffer[2] = (byte) (sum >>> 8);
        buffer[3] = (byte) sum;
        System.arraycopy(payload, 0, buffer, 4, payload.length);
        // The checksum bytes are masked together with the text.
        mask(buffer);
        return Base64.getEncoder().encodeToString(buffer);
    }

    /**
     * Decodes a buffer made by EncodeBufferV1. Returns an empty string when the text is not such a
     * buffer (for example a password stored in clear), so callers keep the text as it stands.
     */
    public static String DecodeBufferV1(String encoded) {
        if (encoded == null) {
            return "";
        }
        byte[] buffer;
        try {
            // Surrounding blanks are dropped. Any other character outside the Base64 alphabet
            // makes decoding fail.
            buffer = Base64.getDecoder().decode(encoded.trim());
        } catch (IllegalArgumentException e) {
            return "";
        }
        // Fewer than 4 bytes cannot hold the checksum.
        if (buffer.length < 4) {
            return "";
        }
        // Unmasked before the checksum is read, since the checksum was masked with the text.
        mask(buffer);
        // Masking each byte with 0xFF stops negative bytes from sign extending. The four bytes
        // rebuild the unsigned 32-bit value that CRC32 gives.
        long sum = ((buffer[0] & 0xFFL) << 24) | ((buffer[1] & 0xFFL) << 16) | ((buffer[2] & 0xFFL) << 8) | (buffer[3] & 0xFFL);
        CRC32 crc = new CRC32();
        crc.update(buffer, 4, buffer.length - 4);
        // Text that merely happens to be valid Base64 will almost never pass this check, so it is
        // reported as not encoded.
        if (crc.getValue() != sum) {
            return "";
        }
        return new String(buffer, 4, buffer.length - 4, StandardCharsets.UTF_8);
    }

    /** The mask is its own inverse: applied twice it gives the bytes back. */
    private static void mask(byte[] buffer) {
        // The mask byte starts at the seed and grows by the step modulo 256 for each position. It
        // depends only on the index, so the same pass both masks and unmasks.
        int m = V1_MASK_SEED;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= (byte) m;
            m = (m + V1_MASK_STEP) & 0xFF;
        }
    }

    /** A transformer factory that resolves no external DTDs or stylesheets. */
    public static TransformerFactory createSecureTransformerFactory() {
        TransformerFactory factory = TransformerFactory.newInstance();
        try {
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        } catch (Exception e) {
            // the factory does not know the feature; the attributes below still apply
        }
        try {
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
        } catch (IllegalArgumentException e) {
            // attributes not supported by this factory
        }
        return factory;
    }

    // ---------------------------------------------------------------------------------------
    // Members used within the management agent (com.brivoza.mgmt).
    // ---------------------------------------------------------------------------------------

    private static final Logger utilsLogger = Logger.getLogger(E1AgentUtils.class.getName());

    /** Largest capture archive, in bytes, that is handed on in one piece. */
    private static final long MAX_CAPTURE_ZIP_SIZE = 100L * 1024 * 1024;

    /**
     * Decodes a password buffer written by the Server Manager installer or user manager in the
     * V1 form. Unlike DecodeBufferV1 it fails when the text is no such buffer.
     */
    public static String DecodeBufferV1ForSM(String encoded) {
        String clear = DecodeBufferV1(encoded);
        // Null or blank input gives an empty string. Any other input that decodes to nothing is
        // rejected.
        if (clear.isEmpty() && encoded != null && !encoded.trim().isEmpty()) {
            throw new IllegalArgumentException("The buffer is not a V1 encoded buffer.");
        }
        return clear;
    }

    public static String getSystemProperty(String key) {
        return System.getProperty(key);
    }

    /**
     * The kind of application server this virtual machine runs in: 1 OC4J, 2 WebLogic,
     * 3 WebSphere, 0 none of them.
     */
    public static int getServerType() {
        // The properties are tested in this order, and the first one set wins.
        if (System.getProperty("oracle.j2ee.home") != null) {
            return 1;
        }
        if (System.getProperty("weblogic.Name") != null) {
            return 2;
        }
        if (System.getProperty("was.install.root") != null || System.getProperty("server.root") != null) {
            return 3;
        }
        return 0;
    }

    /** The platform name the agent uses: windows, os400, linux, solaris, aix, hpia64, hpux. */
    public static String getPlatform(String osName, String osArch) {
        // A null name counts as empty.
        String os = osName == null ? "" : osName.toLowerCase();
        String arch = osArch == null ? "" : osArch.toLowerCase();
        // The tests run in order, and the first matching name wins.
        if (os.indexOf("windows") != -1) {
            return "windows";
        }
        if (os.indexOf("os/400") != -1 || os.indexOf("os400") != -1) {
            return "os400";
        }
        if (os.indexOf("linux") != -1) {
            return "linux";
        }
        if (os.indexOf("sunos") != -1 || os.indexOf("solaris") != -1) {
            return "solaris";
        }
        if (os.indexOf("aix") != -1) {
            return "aix";
        }
        if (os.indexOf("hp-ux") != -1 || os.indexOf("hpux") != -1) {
            // Only an ia64 architecture gives hpia64.
            return arch.indexOf("ia64") != -1 ? "hpia64" : "hpux";
        }
        // An unknown system gives its lower-case name without non-alphanumerics, so "Mac OS X"
        // gives "macosx".
        return os.replaceAll("[^a-z0-9]", "");
    }

    /** The java executable of the virtual machine running the agent. */
    public static String getJavaExe() {
        File bin = new File(System.getProperty("java.home"), "bin");
        // A backslash separator means Windows, where the executable has the .exe suffix.
        File exe = new File(bin, File.separatorChar == '\\' ? "java.exe" : "java");
        return exe.getAbsolutePath();
    }

    /** The TLS protocols for client connections: jdk.tls.client.protocols, else the JDK's defaults. */
    public static String getTlsClientProtocols() {
        String configured = System.getProperty("jdk.tls.client.protocols");
        if (configured != null && configured.trim().length() != 0) {
            // Commas and runs of blanks become single spaces: "TLSv1.2, TLSv1.3" gives "TLSv1.2
            // TLSv1.3". httpClient splits the result on one space.
            return configured.replace(',', ' ').trim().replaceAll("\\s+", " ");
        }
        try {
            return joinStringArray(SSLContext.getDefault().getDefaultSSLParameters().getProtocols(), " ");
        } catch (Exception e) {
            // Used only when the JDK has no default TLS context.
            return "TLSv1.2";
        }
    }

    /** True when the DB2 native client library that the type-2 driver needs can be loaded. */
    public static boolean isDB2InstalledConfigured() {
        try {
            // Throwable is caught because a missing library raises UnsatisfiedLinkError, which is
            // an Error. Once loaded, the library stays loaded in this virtual machine.
            System.loadLibrary("db2jcct2");
            return true;
        } catch (Throwable t) {
            utilsLogger.log(Level.FINE, "The DB2 native client library cannot be loaded.", t);
            return false;
        }
    }

    /** The class of a primitive type name ("int", "boolean", ...), or null for any other name. */
    public static Class getPrimitiveClass(String name) {
        if ("int".equals(name)) return Integer.TYPE;
        if ("long".equals(name)) return Long.TYPE;
        if ("boolean".equals(name)) return Boolean.TYPE;
        if ("short".equals(name)) return Short.TYPE;
        if ("byte".equals(name)) return Byte.TYPE;
        if ("char".equals(name)) return Character.TYPE;
        if ("float".equals(name)) return Float.TYPE;
        if ("double".equals(name)) return Double.TYPE;
        return null;
    }

    /** Converts a stored text value to an object of the named type (primitives give their wrapper). */
    public static Object castToObject(String value, String type) throws Exception {
        // A null value or type, or the String type, returns the value unchanged.
        if (value == null || type == null || "java.lang.String".equals(type)) {
            return value;
        }
        // Numbers are trimmed first. Text that is not a number throws NumberFormatException.
        if ("int".equals(type) || "java.lang.Integer".equals(type)) return Integer.valueOf(value.trim());
        if ("long".equals(type) || "java.lang.Long".equals(type)) return Long.valueOf(value.trim());
        // Boolean.valueOf gives true only for "true" in any case. Anything else gives false, not
        // an error.
        if ("boolean".equals(type) || "java.lang.Boolean".equals(type)) return Boolean.valueOf(value.trim());
        if ("short".equals(type) || "java.lang.Short".equals(type)) return Short.valueOf(value.trim());
        if ("byte".equals(type) || "java.lang.Byte".equals(type)) return Byte.valueOf(value.trim());
        if ("float".equals(type) || "java.lang.Float".equals(type)) return Float.valueOf(value.trim());
        if ("double".equals(type) || "java.lang.Double".equals(type)) return Double.valueOf(value.trim());
        if ("char".equals(type) || "java.lang.Character".equals(type)) {
            // The value is not trimmed, so it must be exactly one character, which may be a blank.
            if (value.length() != 1) {
                throw new IllegalArgumentException("'" + value + "' is not one character.");
            }
            return Character.valueOf(value.charAt(0));
        }
        // "[C" is the runtime name of char[].
        if ("[C".equals(type)) return value.toCharArray();
        if ("java.io.File".equals(type)) return new File(value);
        // Any other class is built from its String constructor.
        return Class.forName(type).getConstructor(String.class).newInstance(value);
    }

    /** The value of the named descriptor field in a modeler field list, or null. */
    public static String getField(List fields, String name) {
        if (fields == null || name == null) {
            return null;
        }
        for (Iterator it = fields.iterator(); it.hasNext();) {
            FieldInfo field = (FieldInfo) it.next();
            // The first field with the name wins.
            if (name.equals(field.getName())) {
                return field.getValue() == null ? null : field.getValue().toString();
            }
        }
        return null;
    }

    /**
     * True when the targetType key of the object name starts with the prefix (for example
     * "owl_" matches owl_1212, "was" matches was7).
     */
    public static boolean compareTargetType(String objectName, String prefix) {
        if (objectName == null || prefix == null) {
            return false;
        }
        // The key is read from the parsed name, so the order of keys in the name does not matter.
        // A malformed name gives false rather than throwing.
        try {
            String targetType = new ObjectName(objectName).getKeyProperty("targetType");
            return targetType != null && targetType.startsWith(prefix);
        } catch (MalformedObjectNameException e) {
            return false;
        }
    }

    public static String joinStringArray(String[] values, String separator) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // A null element is written as "null".
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** Removes every occurrence of the entry from a path-separator list. */
    public static String removePathEntry(String path, String entry) {
        if (path == null || entry == null) {
            return path;
        }
        // Quoted because split treats the separator as a regular expression.
        String[] parts = path.split(java.util.regex.Pattern.quote(File.pathSeparator));
        List kept = new ArrayList();
        for (int i = 0; i < parts.length; i++) {
            // Entries are compared as absolute files, so the relative and absolute forms of the
            // entry both match. Empty entries are dropped as well. On Unix, removing "a" from
            // "a:b::a" gives "b".
            if (parts[i].length() != 0 && !new File(parts[i]).getAbsoluteFile().equals(new File(entry).getAbsoluteFile())) {
                kept.add(parts[i]);
            }
        }
        return joinStringArray((String[]) kept.toArray(new String[kept.size()]), File.pathSeparator);
    }

    // ------------------------------------------------------------------------- paths

    /**
     * Checks a path before files are written or collected there. The check is either a list of
     * directory names separated by ';' (one of them must be a component of the path) or a root
     * directory (the path must lie within it). Throws when the path fails the check.
     */
    public static void checkForValidDirectory(String path, String check) throws Exception {
        if (path == null || check == null || check.length() == 0) {
            throw new Exception("No path or no check given.");
        }
        // The canonical form resolves ".." and symbolic links before the check, so
        // "/app/logs/../etc" is checked as "/app/etc".
        File canonical = new File(path).getCanonicalFile();
        // Only a check that contains ';' is a name list, so a single name needs a trailing ';', as
        // in "logs;". Without one, the check is a root directory.
        if (check.indexOf(';') != -1) {
            Set names = new HashSet();
            String[] allowed = check.split(";");
            for (int i = 0; i < allowed.length; i++) {
                if (allowed[i].trim().length() != 0) {
                    names.add(allowed[i].trim().toLowerCase());
                }
            }
            for (File f = canonical; f != null; f = f.getParentFile()) {
                // Names are compared ignoring case, and the path's own last name counts.
                // "logs;temp" accepts "/app/logs/a.txt" and "/app/temp".
                if (names.contains(f.getName().toLowerCase())) {
                    return;
                }
            }
            throw new Exception("The path '" + canonical + "' is in none of the directories " + check + ".");
        }
        // The root itself counts as within it.
        if (!isWithin(canonical, new File(check).getCanonicalFile())) {
            throw new Exception("The path '" + canonical + "' is not within '" + check + "'.");
        }
    }

    /**
     * Checks that a path extends (lies within) one of the directories of a ';' separated list.
     * Throws when it extends none of them.
     */
    public static void checkForValidExtension(String path, String directories) throws Exception {
        if (path == null || directories == null) {
            throw new Exception("No path or no directories given.");
        }
        File canonical = new File(path).getCanonicalFile();
        String[] dirs = directories.split(";");
        for (int i = 0; i < dirs.length; i++) {
            // Blank entries are skipped. A path equal to a directory counts as within it.
            if (dirs[i].trim().length() != 0 && isWithin(canonical, new File(dirs[i].trim()).getCanonicalFile())) {
                return;
            }
        }
        throw new Exception("The path '" + canonical + "' is not within " + directories + ".");
    }

    /**
     * Walks up from the file. Callers pass canonical files, because File.equals compares paths as
     * they are written.
     */
    private static boolean isWithin(File file, File root) {
        for (File f = file; f != null; f = f.getParentFile()) {
            if (f.equals(root)) {
                return true;
            }
        }
        return false;
    }

    /** The owner of the file, or null when it cannot be told (for example the file is missing). */
    public static String getFileOwner(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            String owner = Files.getOwner(file.toPath()).getName();
            // Windows reports DOMAIN\\user; the agent compares with user.name.
            int slash = owner.lastIndexOf('\\');
            return slash == -1 ? owner : owner.substring(slash + 1);
        } catch (Exception e) {
            return null;
        }
    }

    /** Looks for "key=value" in a text file (as in "set KEY=value") and gives the value, or null. */
    public static String findValueInFile(String key, String fileName) throws IOException {
        // The first match in the file wins. The key is case-sensitive and must be followed
        // directly by '=', with no blank between.
        BufferedReader in = new BufferedReader(new FileReader(fileName));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                int k = line.indexOf(key);
                while (k != -1) {
                    int eq = k + key.length();
                    // The key may not continue a longer name: the character before it may not be a
                    // letter, digit or '_'. In "set JAVA_HOME=x" the key HOME does not match, but
                    // JAVA_HOME does.
                    boolean startsWord = k == 0 || !Character.isLetterOrDigit(line.charAt(k - 1)) && line.charAt(k - 1) != '_';
                    if (startsWord && eq < line.length() && line.charAt(eq) == '=') {
                        String value = line.substring(eq + 1).trim();
                        // One pair of surrounding double quotes is removed, so "C:\jdk" in quotes
                        // gives C:\jdk.
                        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() - 1);
                        }
                        return value;
                    }
                    // Looks on from the next character for a later occurrence on the same line.
                    k = line.indexOf(key, k + 1);
                }
            }
            return null;
        } finally {
            in.close();
        }
    }

    /** Rewrites an ini file without the entries whose key names a password. */
    public static void removePasswordEntries(File iniFile) throws IOException {
        if (iniFile == null || !iniFile.exists()) {
            return;
        }
        // ISO-8859-1 maps each byte to one character, so the lines that are kept are written back
        // with the same bytes.
        List lines = Files.readAllLines(iniFile.toPath(), StandardCharsets.ISO_8859_1);
        List kept = new ArrayList();
        for (Iterator it = lines.iterator(); it.hasNext();) {
            String line = (String) it.next();
            int eq = line.indexOf('=');
            // Lines without '=', such as sections and comments, are kept. The key test is a
            // case-insensitive substring, so "DBPwd" and "passwordFile" are removed too.
            String key = eq == -1 ? "" : line.substring(0, eq).toLowerCase();
            if (key.indexOf("password") == -1 && key.indexOf("passwd") == -1 && key.indexOf("pwd") == -1) {
                kept.add(line);
            }
        }
        // The file is rewritten in place, and its line endings become the platform's.
        Files.write(iniFile.toPath(), kept, StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------------- files

    /** Copies the stream to its end and gives the number of bytes copied. */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here.
        byte[] buffer = new byte[8192];
        int total = 0;
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    /** Copies a file; a destination that is a directory receives the file under its own name. */
    public static boolean copyFile(File source, File destination) throws IOException {
        return copyFile(source, destination, false);
    }

    /**
     * Copies a file, replacing the destination or, with append, adding to its end. A destination
     * that is a directory receives the file under its own name. False when the source is no file.
     */
    public static boolean copyFile(File source, File destination, boolean append) throws IOException {
        if (source == null || destination == null || !source.isFile()) {
            return false;
        }
        File target = destination.isDirectory() ? new File(destination, source.getName()) : destination;
        // Copying a file onto itself would truncate it when the output opens, so that case returns
        // true without copying.
        if (target.getCanonicalFile().equals(source.getCanonicalFile())) {
            return true;
        }
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        copyTo(new FileInputStream(source), target, append);
        // The copy keeps the source's modification time.
        target.setLastModified(source.lastModified());
        return true;
    }

    /** Copies a stream into a file, replacing it or, with append, adding to its end; closes the stream. */
    private static void copyTo(InputStream in, File target, boolean append) throws IOException {
        // The input stream is closed even when the output file cannot be opened.
        try {
            OutputStream out = new FileOutputStream(target, append);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Copies the contents of a directory into another, recursively. */
    public static boolean copyDirectory(File source, File destination) throws IOException {
        if (source == null || destination == null || !source.isDirectory()) {
            return false;
        }
        if (!destination.exists() && !destination.mkdirs()) {
            return false;
        }
        File[] children = source.listFiles();
        boolean ok = true;
        for (int i = 0; children != null && i < children.length; i++) {
            File target = new File(destination, children[i].getName());
            // &= still evaluates every child, so one failure does not stop the copy. The result is
            // false if any child failed.
            ok &= children[i].isDirectory() ? copyDirectory(children[i], target) : copyFile(children[i], target);
        }
        return ok;
    }

    /** Deletes a file or a directory with everything in it; true when nothing is left. */
    public static boolean recursiveDelete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // A symbolic link is removed itself, never followed.
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                // A failing child is not reported. It leaves the directory non-empty, so the
                // directory's own delete fails and gives false.
                recursiveDelete(children[i]);
            }
        }
        return file.delete();
    }

    // ------------------------------------------------------------------------- archives

    /** True when the file is a readable zip or jar archive. */
    public static boolean isValidArchiveFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            ZipFile zip = new ZipFile(file);
            try {
                // An archive with no entries counts as not valid.
                return zip.entries().hasMoreElements();
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** A main attribute of the jar's manifest. */
    public static String readJarManifest(String attribute, File jarFile) throws IOException {
        JarFile jar = new JarFile(jarFile);
        try {
            Manifest manifest = jar.getManifest();
            if (manifest == null) {
                throw new IOException("The jar '" + jarFile + "' has no manifest.");
            }
            String value = manifest.getMainAttributes().getValue(attribute);
            if (value == null) {
                throw new IOException("The manifest of '" + jarFile + "' has no attribute " + attribute + ".");
            }
            return value;
        } finally {
            jar.close();
        }
    }

    /** Extracts every entry of the archive into the directory. */
    public static boolean extractJarFile(String archive, String directory, boolean overwrite) throws IOException {
        // extract never returns a negative count, so this is true whenever no exception is thrown.
        return extract(new File(archive), new File(directory), null, null, overwrite, null) >= 0;
    }

    /**
     * Extracts every entry of the archive into the directory and adds to installed the absolute
     * paths of the files written and of the directories created.
     */
    public static boolean extractJarFile(String archive, String directory, boolean overwrite, List installed)
            throws IOException {
        return extract(new File(archive), new File(directory), null, null, overwrite, installed) >= 0;
    }

    /**
     * Extracts one entry of the archive into the directory, under its path in the archive; a name
     * ending in '/' extracts everything under that folder.
     */
    public static boolean extractJarFileEntry(String archive, String directory, String entryName, boolean overwrite)
            throws IOException {
        // False when no entry matched, or when every match was skipped because it already existed
        // and overwrite was off.
        return extract(new File(archive), new File(directory), entryName, null, overwrite, null) > 0;
    }

    /** Extracts the entries whose names end with the suffix straight into the directory. */
    public static void extractFilesFromJarFile(File archive, String directory, String suffix, boolean overwrite)
            throws IOException {
        extract(archive, new File(directory), null, suffix, overwrite, null);
    }

    /** Returns the number of files extracted. */
    private static int extract(File archive, File directory, String entryName, String suffix, boolean overwrite,
            List installed) throws IOException {
        // The root is made canonical, so the containment check below compares canonical with
        // canonical.
        File root = directory.getCanonicalFile();
        if (!root.exists() && !root.mkdirs()) {
            throw new IOException("Unable to create the directory '" + root + "'.");
        }
        int count = 0;
        ZipFile zip = new ZipFile(archive);
        try {
            for (Enumeration e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String name = entry.getName();
                // A name ending in '/' selects everything under that folder prefix. Any other name
                // must match exactly.
                if (entryName != null && !(entryName.endsWith("/") ? name.startsWith(entryName) : name.equals(entryName))) {
                    continue;
                }
                // In suffix mode, directory entries are skipped, since the files land flat in the
                // directory.
                if (suffix != null && (entry.isDirectory() || !name.endsWith(suffix))) {
                    continue;
                }
                // With a suffix, the archive's folders are dropped. "lib/a.jar" and "x/a.jar" both
                // go to "a.jar", and the later one is skipped unless overwrite is on.
                File target = suffix != null ? new File(root, new File(name).getName()) : new File(root, name);
                // No entry may leave the directory it is extracted into.
                if (!isWithin(target.getCanonicalFile(), root)) {
                    throw new IOException("The archive entry '" + name + "' lies outside '" + root + "'.");
                }
                if (entry.isDirectory()) {
                    makeDirectories(target, installed);
                    continue;
                }
                // Without overwrite, an existing file is left as it is and is neither counted nor
                // noted as installed.
                if (target.exists() && !overwrite) {
                    continue;
                }
                makeDirectories(target.getParentFile(), installed);
                copyTo(zip.getInputStream(entry), target, false);
                // -1 means the entry carries no time.
                if (entry.getTime() != -1) {
                    target.setLastModified(entry.getTime());
                }
                if (installed != null) {
                    installed.add(target.getAbsolutePath());
                }
                // Only files are counted, not directories.
                count++;
            }
        } finally {
            zip.close();
        }
        return count;
    }

    /** Creates the directory and its missing parents, noting each one created. */
    private static void makeDirectories(File dir, List installed) {
        if (dir == null || dir.exists()) {
            return;
        }
        // Parents come first, so installed lists the directories top down. Only directories
        // created here are noted.
        makeDirectories(dir.getParentFile(), installed);
        if (dir.mkdir() && installed != null) {
            installed.add(dir.getAbsolutePath());
        }
    }

    /** Builds an archive from the contents of a directory; an existing archive is replaced only with overwrite. */
    public static void createJarFile(String archive, String directory, boolean overwrite) throws IOException {
        File target = new File(archive);
        if (target.exists() && !overwrite) {
            throw new IOException("The archive '" + archive + "' exists already.");
        }
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        File root = new File(directory);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target));
        try {
            // The archive itself is skipped when it lies inside the directory being packed.
            addToZip(out, root, "", target.getCanonicalFile());
        } finally {
            out.close();
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix, File skip) throws IOException {
        File[] children = dir.listFiles();
        // An unreadable directory adds nothing. A ZipOutputStream closed with no entries at all
        // throws ZipException.
        if (children == null) {
            return;
        }
        // Sorted, so the entries come in a stable order.
        java.util.Arrays.sort(children);
        for (int i = 0; i < children.length; i++) {
            String name = prefix + children[i].getName();
            if (children[i].isDirectory()) {
                // Directory entries end with '/', which marks a directory in a zip.
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                addToZip(out, children[i], name + "/", skip);
            } else if (!children[i].getCanonicalFile().equals(skip)) {
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(children[i].lastModified());
                out.putNextEntry(entry);
                InputStream in = new FileInputStream(children[i]);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        }
    }

    /** Rewrites the archive without the named entry. */
    public static void deleteJarFileEntry(String archive, String entryName) throws IOException {
        File source = new File(archive);
        // The new archive is written next to the old one under a .tmp suffix and then replaces it.
        File temp = new File(source.getAbsolutePath() + ".tmp");
        ZipFile zip = new ZipFile(source);
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp));
            try {
                for (Enumeration e = zip.entries(); e.hasMoreElements();) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    if (entry.getName().equals(entryName)) {
                        continue;
                    }
                    // Entries are copied as new ones, so their data is compressed again. Only the
                    // name and time carry over.
                    ZipEntry copyEntry = new ZipEntry(entry.getName());
                    copyEntry.setTime(entry.getTime());
                    out.putNextEntry(copyEntry);
                    InputStream in = zip.getInputStream(entry);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    out.closeEntry();
                }
            } finally {
                out.close();
            }
        } finally {
            zip.close();
        }
        // The original is deleted first, because renameTo does not replace an existing file on
        // every platform. An entry name that is not present still rewrites the archive.
        if (!source.delete() || !temp.renameTo(source)) {
            throw new IOException("Unable to replace the archive '" + archive + "'.");
        }
    }

    /**
     * Packs a capture directory into a .par archive (a zip) in the given directory and gives the
     * archive's path. The name is made of the prefix, the instance name and the time.
     */
    public static String createParFileofCapture(String parDirectory, String captureDirectory, String instanceName,
            String prefix) throws IOException {
        File dir = new File(parDirectory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create the directory '" + parDirectory + "'.");
        }
        // The time in milliseconds keeps the names of captures of the same instance apart.
        File par = new File(dir, prefix + "_" + instanceName + "_" + System.currentTimeMillis() + ".par");
        createJarFile(par.getAbsolutePath(), captureDirectory, true);
        return par.getAbsolutePath();
    }

    /** True when the archive is too large to hand on in one piece. */
    public static boolean checkSizeOfZip(String archive) {
        // The limit is 100 MiB, that is 104857600 bytes. A missing file has length 0 and gives
        // false.
        return new File(archive).length() > MAX_CAPTURE_ZIP_SIZE;
    }

    // ------------------------------------------------------------------------- application.xml

    /** The text of the first element of that name in the application.xml of an ear (file or folder). */
    public static String getApplXmlElementValue(String ear, String elementName) throws Exception {
        List values = getApplXmlElementValues(ear, elementName);
        // Null when no element has the name.
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /** The texts of all elements of that name in the application.xml of an ear (file or folder). */
    public static List getApplXmlElementValues(String ear, String elementName) throws Exception {
        File earFile = new File(ear);
        XMLDocument doc;
        if (earFile.isDirectory()) {
            // A folder ear is read with the platform separator. Inside an archive, entry names
            // always use '/'.
            doc = parseXmlDocumentUsingDOMParser(new File(earFile, "META-INF" + File.separator + "application.xml"));
        } else {
            ZipFile zip = new ZipFile(earFile);
            try {
                ZipEntry entry = zip.getEntry("META-INF/application.xml");
                if (entry == null) {
                    throw new FileNotFoundException("The ear '" + ear + "' has no META-INF/application.xml.");
                }
                InputStream in = zip.getInputStream(entry);
                try {
                    doc = parse(new InputSource(in), null);
                } finally {
                    in.close();
                }
            } finally {
                zip.close();
            }
        }
        List values = new ArrayList();
        NodeList nodes = doc.getElementsByTagName(elementName);
        for (int i = 0; i < nodes.getLength(); i++) {
            // The texts are trimmed.
            values.add(getNodeContent((Element) nodes.item(i)).trim());
        }
        return values;
    }

    // ------------------------------------------------------------------------- XML

    public static XMLDocument parseXmlDocumentUsingDOMParser(File file) throws IOException, SAXException {
        return parseXmlDocumentUsingDOMParser(file.toURI().toURL());
    }

    public static XMLDocument parseXmlDocumentUsingDOMParser(String fileName) throws IOException, SAXException {
        return parseXmlDocumentUsingDOMParser(new File(fileName));
    }

    public static XMLDocument parseXmlDocumentUsingDOMParser(URL url) throws IOException, SAXException {
        InputStream in = url.openStream();
        try {
            return parse(new InputSource(in), url);
        } finally {
            in.close();
        }
    }

    /** Parses with the Oracle DOM parser; external entities and DTDs are not fetched. */
    private static XMLDocument parse(InputSource source, URL base) throws IOException, SAXException {
        DOMParser parser = new DOMParser();
        // Whitespace is kept, so a document written back keeps its layout.
        parser.setPreserveWhitespace(true);
        parser.setValidationMode(DOMParser.NONVALIDATING);
        // Entity references are left unexpanded.
        parser.setAttribute(DOMParser.EXPAND_ENTITYREF, Boolean.FALSE);
        parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        if (base != null) {
            // The base URL resolves relative references in the document.
            parser.setBaseURL(base);
        }
        parser.parse(source);
        return parser.getDocument();
    }

    /**
     * The node that the xpath selects in the file, converted to the named type; null when none,
     * or when the file cannot be read or the value converted.
     */
    public static Object extractXMLValue(String fileName, String xpath, String type, NSResolver resolver) {
        try {
            XMLDocument doc = parseXmlDocumentUsingDOMParser(fileName);
            XMLNode node = (XMLNode) (resolver == null ? doc.selectSingleNode(xpath) : doc.selectSingleNode(xpath, resolver));
            if (node == null) {
                return null;
            }
            // An element gives the text of all its descendants. An attribute or text node gives
            // its own value.
            String value = node.getNodeType() == Node.ELEMENT_NODE ? getNodeContent((Element) node) : node.getNodeValue();
            return castToObject(value, type);
        } catch (Exception e) {
            // Failures are logged only at FINE and give null, the same result as no match.
            utilsLogger.log(Level.FINE, "Unable to read '" + xpath + "' in '" + fileName + "'.", e);
            return null;
        }
    }

    /** The nodes that the xpath selects in the file; null when the file cannot be read or the xpath fails. */
    public static XMLNodeList extractMultipleXMLNodes(String fileName, String xpath, NSResolver resolver) {
        try {
            XMLDocument doc = parseXmlDocumentUsingDOMParser(fileName);
            return (XMLNodeList) (resolver == null ? doc.selectNodes(xpath) : doc.selectNodes(xpath, resolver));
        } catch (Exception e) {
            utilsLogger.log(Level.WARNING, "Unable to select '" + xpath + "' in '" + fileName + "'.", e);
            return null;
        }
    }

    /** The first element of that tag in the file, or null (also when the file cannot be read). */
    public static XMLElement getSingleElementNode(String tagName, String fileName) {
        try {
            NodeList nodes = parseXmlDocumentUsingDOMParser(fileName).getElementsByTagName(tagName);
            // The first element in document order.
            return nodes.getLength() == 0 ? null : (XMLElement) nodes.item(0);
        } catch (Exception e) {
            utilsLogger.log(Level.WARNING, "Unable to read '" + fileName + "'.", e);
            return null;
        }
    }

    /** The values of the attribute on the elements of that tag under the parent; null when there are none. */
    public static ArrayList getElementValues(XMLElement parent, String tagName, String attribute) {
        if (parent == null) {
            return null;
        }
        NodeList nodes = parent.getElementsByTagName(tagName);
        if (nodes.getLength() == 0) {
            return null;
        }
        ArrayList values = new ArrayList();
        for (int i = 0; i < nodes.getLength(); i++) {
            values.add(((Element) nodes.item(i)).getAttribute(attribute));
        }
        return values;
    }

    /** The first child element of that name, or null. */
    public static Node xmlFindFirstChild(Node parent, String name) {
        if (parent == null) {
            return null;
        }
        // Only direct children are searched, not deeper descendants.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    /** The text of the first child element of that name, or null when there is none. */
    public static String getChildElementValue(Node parent, String name) {
        Node child = xmlFindFirstChild(parent, name);
        return child == null ? null : getNodeContent((Element) child);
    }

    /** Sets the text of the first child element of that name, adding the element when missing. */
    public static void setChildElementValue(Node parent, String name, String value) {
        Node child = xmlFindFirstChild(parent, name);
        if (child == null) {
            // The new element is added after the parent's existing children.
            child = parent.appendChild(parent.getOwnerDocument().createElement(name));
        }
        setElementContent((Element) child, value);
    }

    /** The text content of an element (null for none). */
    public static String getNodeContent(Element element) {
        return element == null ? null : element.getTextContent();
    }

    /** Replaces the content of an element with the text. */
    public static void setElementContent(Element element, String text) {
        // Every child is removed, child elements as well as text.
        while (element.getFirstChild() != null) {
            element.removeChild(element.getFirstChild());
        }
        element.appendChild(element.getOwnerDocument().createTextNode(text));
    }

    /**
     * Copies the child elements of source into the root element of the XML file, placing them
     * before the first existing element named tagName (or at the end), and saves the file.
     */
    public static boolean addNodeSubElements(XMLElement source, String fileName, String rootName, String tagName) {
        try {
            XMLDocument doc = parseXmlDocumentUsingDOMParser(fileName);
            Element root = doc.getDocumentElement();
            if (root == null || !rootName.equals(root.getNodeName())) {
                return false;
            }
            // When before is null, insertBefore appends at the end.
            Node before = xmlFindFirstChild(root, tagName);
            for (Node n = source.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    // importNode copies the node, deep, into this document, and the source keeps
                    // its own children.
                    root.insertBefore(doc.importNode(n, true), before);
                }
            }
            // The file is overwritten in place with the changed document.
            OutputStream out = new FileOutputStream(fileName);
            try {
                doc.print(out);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            utilsLogger.log(Level.WARNING, "Unable to add the elements of '" + source.getNodeName() + "' to '" + fileName + "'.", e);
            return false;
        }
    }

    /** Records an exception under a history element: its class, message and stack trace. */
    public static void recordException(XMLElement record, Throwable t) {
        if (record == null || t == null) {
            return;
        }
        Element exception = (Element) record.appendChild(record.getOwnerDocument().createElement("exception"));
        exception.setAttribute("class", t.getClass().getName());
        // A null message is written as "null".
        exception.setAttribute("message", String.valueOf(t.getMessage()));
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        exception.appendChild(record.getOwnerDocument().createTextNode(trace.toString()));
    }

    /** Writes an MBean and the current values of its readable attributes under the parent element. */
    public static void generateXMLFromMBean(MBeanServer server, ObjectName name, XMLElement parent) throws Exception {
        Element mbean = (Element) parent.appendChild(parent.getOwnerDocument().createElement("mbean"));
        mbean.setAttribute("objectName", name.toString());
        MBeanAttributeInfo[] attributes = server.getMBeanInfo(name).getAttributes();
        for (int i = 0; i < attributes.length; i++) {
            if (!attributes[i].isReadable()) {
                continue;
            }
            Element attribute = (Element) mbean.appendChild(parent.getOwnerDocument().createElement("attribute"));
            attribute.setAttribute("name", attributes[i].getName());
            attribute.setAttribute("type", attributes[i].getType());
            try {
                // A failing attribute is recorded with an error attribute, and the others are
                // still written.
                Object value = server.getAttribute(name, attributes[i].getName());
                attribute.setAttribute("value", value == null ? "" : value.toString());
            } catch (Exception e) {
                attribute.setAttribute("error", String.valueOf(e.getMessage()));
            }
        }
    }

    // ------------------------------------------------------------------------- HTTP

    /** A GET through a client that uses the JDK's trust store and the agent's TLS protocols. */
    public static HttpResponse sslSafeHttpGet(String url) throws IOException {
        // A new client is built for every request.
        return httpClient().execute(new HttpGet(url));
    }

    /** A POST of the entity through a client that uses the JDK's trust store and the agent's TLS protocols. */
    public static HttpResponse sslSafeHttpPost(String url, HttpEntity entity) throws IOException {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        return httpClient().execute(post);
    }

    private static HttpClient httpClient() throws IOException {
        try {
            // The protocols are split on single spaces, as getTlsClientProtocols writes them. The
            // default hostname verifier checks the host name against the certificate.
            SSLConnectionSocketFactory sockets = new SSLConnectionSocketFactory(SSLContext.getDefault(),
                    getTlsClientProtocols().split(" "), null, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            // useSystemProperties makes the client follow the virtual machine's proxy and other
            // networking properties.
            return HttpClients.custom().setSSLSocketFactory(sockets).useSystemProperties().build();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException("No TLS context is available.", e);
        }
    }

    // ------------------------------------------------------------------------- versions

    /**
     * A dotted version number such as 9.2.4.3 or 12.2.1, compared part by part as numbers
     * (a missing part counts as 0; letters in a part are compared as text after the number).
     */
    public static class E1ToolsVersion implements Comparable {
        private final String version;
        private final String[] parts;

        public E1ToolsVersion(String version) {
            if (version == null) {
                throw new NullPointerException("version");
            }
            this.version = version.trim();
            this.parts = this.version.split("[._\\-]");
        }

        public int compareTo(Object other) {
            String[] o = ((E1ToolsVersion) other).parts;
            // A missing part counts as "0", so "12.2" equals "12.2.0".
            for (int i = 0; i < Math.max(parts.length, o.length); i++) {
                String a = i < parts.length ? parts[i] : "0";
                String b = i < o.length ? o[i] : "0";
                // The number part is compared first, then the rest as text, so "4a" sorts after
                // "4".
                int c = compareNumber(leadingNumber(a), leadingNumber(b));
                if (c == 0) {
                    c = a.replaceFirst("^\\d+", "").compareTo(b.replaceFirst("^\\d+", ""));
                }
                if (c != 0) {
                    // Normalised to -1, 0 or 1.
                    return c < 0 ? -1 : 1;
                }
            }
            return 0;
        }

        /**
         * Leading zeros are dropped, but zero keeps one. "007" gives "7", "0" stays "0", and a
         * part without leading digits, such as "rc1", gives "0".
         */
        private static String leadingNumber(String s) {
            int i = 0;
            while (i < s.length() && Character.isDigit(s.charAt(i))) {
                i++;
            }
            String digits = s.substring(0, i).replaceFirst("^0+(?=\\d)", "");
            return digits.length() == 0 ? "0" : digits;
        }

        private static int compareNumber(String a, String b) {
            // Without leading zeros, a longer number is larger, so parts of any length compare
            // without overflow: "10" beats "9".
            return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }

        public boolean equals(Object o) {
            // Equal whenever compareTo says so, so "9.2" equals "9.2.0".
            return o instanceof E1ToolsVersion && compareTo(o) == 0;
        }

        public int hashCode() {
            return version.replaceAll("(\\.0+)+$", "").hashCode();
        }

        public String toString() {
            return version;
        }
    }

    // ------------------------------------------------------------------------- commands

    /**
     * Runs a command to its end and keeps what it wrote to stdout and stderr and its exit code.
     */
    public static class CommandLineReader {
        /** Longest a command may run before it is stopped, when no timeout is given. */
        private static final long DEFAULT_TIMEOUT = 30L * 60 * 1000;

        private final String stdout;
        private final String stderr;
        private final int exitCode;

        private CommandLineReader(String stdout, String stderr, int exitCode) {
            this.stdout = stdout;
            this.stderr = stderr;
            this.exitCode = exitCode;
        }

        public static CommandLineReader getInstance(String[] command) {
            // The default timeout is 30 minutes, that is 1800000 ms.
            return run(command, null, null, DEFAULT_TIMEOUT);
        }

        /**
         * Runs a WebLogic scripting (or any interactive) command: the environment entries are
         * added to the agent's, and extraInputs, when given, is written to the command's stdin.
         */
        public static CommandLineReader getWlstInstance(String[] command, Map env, String extraInputs) {
            return run(command, env, extraInputs, DEFAULT_TIMEOUT);
        }

        public static CommandLineReader getWlstInstance(String[] command, Map env, String extraInputs, long timeout) {
            return run(command, env, extraInputs, timeout);
        }

        private static CommandLineReader run(String[] command, Map env, String input, long timeout) {
            // Only the program name is logged, not its arguments.
            utilsLogger.log(Level.FINE, "Running the command {0}", command.length == 0 ? "" : command[0]);
            try {
                ProcessBuilder builder = new ProcessBuilder(command);
                if (env != null) {
                    for (Iterator it = env.entrySet().iterator(); it.hasNext();) {
                        Map.Entry e = (Map.Entry) it.next();
                        // The entries are added to the inherited environment, with keys and values
                        // passed through String.valueOf.
                        builder.environment().put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
                final Process process = builder.start();
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final ByteArrayOutputStream err = new ByteArrayOutputStream();
                // Both outputs are read on their own threads, so a command that fills one pipe is
                // not blocked while the other is being read.
                Thread outReader = drain(process.getInputStream(), out);
                Thread errReader = drain(process.getErrorStream(), err);
                OutputStream stdin = process.getOutputStream();
                try {
                    if (input != null) {
                        // The input is encoded in the platform's default charset.
                        stdin.write(input.getBytes());
                        stdin.flush();
                    }
                } finally {
                    // stdin is always closed, so a command that reads its input sees the end of
                    // it.
                    stdin.close();
                }
                int exit;
                if (process.waitFor(timeout, TimeUnit.MILLISECONDS)) {
                    exit = process.exitValue();
                } else {
                    // After the timeout the process is killed and then waited for. Exit code -1
                    // and a note on stderr mark this case.
                    process.destroyForcibly();
                    process.waitFor();
                    exit = -1;
                    err.write(("The command did not finish within " + timeout + " ms and was stopped.").getBytes());
                }
                // The readers end when the streams close, which happens once the process is gone,
                // so the output is complete before it is returned.
                outReader.join();
                errReader.join();
                // The output is decoded with the platform's default charset.
                return new CommandLineReader(out.toString(), err.toString(), exit);
            } catch (Exception e) {
                utilsLogger.log(Level.WARNING, "Unable to run the command " + (command.length == 0 ? "" : command[0]), e);
                // A command that cannot be run gives exit code -1, with the exception's message as
                // stderr.
                return new CommandLineReader("", String.valueOf(e.getMessage()), -1);
            }
        }

        private static Thread drain(final InputStream in, final ByteArrayOutputStream sink) {
            Thread t = new Thread() {
                public void run() {
                    try {
                        copy(in, sink);
                    } catch (IOException e) {
                        // the process went away; keep what was read
                    }
                }
            };
            // A daemon thread, so a reader never keeps the virtual machine alive.
            t.setDaemon(true);
            t.start();
            return t;
        }

        public String getStdout() {
            return stdout;
        }

        public String getStderr() {
            return stderr;
        }

        /** The lines written to stdout. */
        public String[] getStdoutAsArray() {
            // Splits on \n or \r\n. Trailing empty lines are dropped, and empty output gives no
            // lines.
            return stdout.length() == 0 ? new String[0] : stdout.split("\\r?\\n");
        }

        public int getExitCode() {
            return exitCode;
        }
    }
}
