package oracle.annotation.logging.processor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.StringTokenizer;

import oracle.annotation.logging.Category;
import oracle.annotation.logging.Severity;

/**
 * Facade to an annotated resource bundle
 */
public class BundleDescriptor {
    /**
     * Percentage of messages in Category.OTHER at or above which toHTML reports a message issue.
     */
    public static final double OTHER_PERCENTAGE_THRESHOLD = 95.d;

    /**
     * Creates a facade to an annotated resource bundle
     * @param fName File name of the resource bundle
     */
    public BundleDescriptor(String fName) {
        // 1. Determine bundle name
        setFileName(Util.getCanonicalFileName(fName));

        String className;

        // Only "/" is treated as a separator, so the file name is expected in the canonical form
        // returned by Util.getCanonicalFileName.
        int pos = getFileName().lastIndexOf("/");
        if (pos >= 0)
            className = getFileName().substring(pos + 1);
        else
            className = getFileName();

        if (className.endsWith(".java"))
            className = className.substring(0, className.length() - ".java".length());
        name = className;

        // 2. Determine package name
        try
        {
            File f = new File(getFileName());
            LineNumberReader lr = new LineNumberReader(new FileReader(f));
            pakkage = null;

            String line;
            // Stops at the first line that starts with "package". A declaration that runs on past
            // the line without a semicolon still takes the rest of the line as the name, as long
            // as that rest is not empty.
            while ((line = lr.readLine()) != null && pakkage == null) {
                pos = line.indexOf("package ");
                if (pos >= 0 && line.trim().startsWith("package")) {
                    line = line.substring(pos + "package ".length());
                    pos = line.indexOf(";");
                    if (pos < 0) {
                        String pkg = line.trim();
                        if (!pkg.equals(""))
                            pakkage = pkg;
                    } else {
                        pakkage = line.substring(0, pos).trim();
                    } // else
                } // if
            } // while

            lr.close();
            
            if (pakkage == null) {
                addError("Unable to determine package name from bundle source file at " + 
                            getFileName() + ".");
                return;
            }
        }
        catch (IOException ioe)
        {
            addError("Unable to determine package name from bundle source file at " + 
                                getFileName() + ": " + ioe);
            return;
        }

        // 3. Determine whether the class is known and accessible.
        try {
            // The bundle is loaded by reflection from the package name parsed out of the source.
            // The class must be on the classpath and have a public no-arg constructor. If loading
            // fails, bundle stays null and the later steps see no bundle.
            bundle = (ListResourceBundle)Class.forName(pakkage + '.' + name).newInstance();
        } catch (Exception e) {
            addError("Unable to load class for bundle " + pakkage + "." + name + 
                    " located at " + getFileName() + ": " + e + "\n" +
                    "Please ensure that this class is found in the classpath.");
            System.out.println("SEVERE: unable to load resource bundle class " + pakkage + "." + name + ": " + e);
            System.out.println("        Either ensure that this class is found in the classpath, or check that ");
            System.out.println("        " + getFileName() + " is not referencing an obsolete package and/or class name.");
            System.out.println("        (I can get confused sometimes.)");
            return;
        } // try


        // 4. Determine whether the bundle is marked (by means of implementing
        //    MessageIdKeyResourceBundle, or by having a marker entry in it). It must
        //    be marked to be acceptable.
        try {
            // A bundle counts as marked if its class directly implements the marker interface.
            // Interfaces of superclasses are not checked.
            Class[] interfaces = getBundle().getClass().getInterfaces();
            for (Class itf : interfaces) {
                if (itf.getName().equals(ODL_MARKER_CONTENTS)) {
                    marked = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        
        try {
            if (!isMarked()) {
                // Alternatively, a bundle entry keyed by the marker name also marks it. getString
                // throws when the key is absent, and that exception is swallowed.
                String val = bundle.getString(ODL_MARKER_CONTENTS);
                if (val != null)
                    marked = true;
            }
        } catch (Exception e) {
            /* ignore */
        }

        // 5. Scan all resources in the bundle to see what keys are in it
        //    Ignore the ODL marker
        try {
            // Every key except the marker that the extractor accepts is counted in size and starts
            // out unregistered. registerMessage later moves keys out of this list.
            Enumeration e = bundle.getKeys();
            while (e.hasMoreElements()) {
                String key = (String)e.nextElement();
                if (!key.equals(ODL_MARKER_CONTENTS)) {
                    if (verifyListResourceBundleKey(key)) {
                        size++;
                        unregisteredKeys.add(key);
                    } // if true
                } // if != MARKER
            } // while hasMoreElements
        } catch (Exception e) {
            addError("Unable to retrieve resources from bundle " + pakkage + "." +
                name + ": " + e);
        } // catch

        // 6. Determine the name of the interface/class which contains the bundle's
        //    constants (if any). This name follows one of several patterns.
        boolean foundConstants = false;
        // Suffixes are tried in this order, and the first constants class found wins.
        String suffixes[] = new String[] { "ID", "IDs", "Constants", 
            "Constant", "Interface", "Interf", "Itf" };

        // 6.a. Guess the name of the interface/class containing the symbolic
        //      constants, and see if we can find it in the classpath.
        for (int i = 0; i < suffixes.length && !foundConstants ; i++) {
            foundConstants = checkBundleConstants(suffixes[i]);
            if (foundConstants && Util.getVerbose()) {
                System.out.println("INFO: Symbolic bundle constants in " + getBundleConstants().getName() + ".");
            } // if
        } // for i

        // 6.b. If it is not found in the classpath, check the bundle's interfaces.
        //      the ListResourceBundle class may implement an interface which
        //      follows one of the patterns, and that may lead us to find the
        //      constants' file.
        if (!foundConstants) {
            // Fallback: an interface implemented by the bundle whose name ends with a suffix is
            // taken as the constants holder. It is accepted even when its source file cannot be
            // found, in which case bundleConstantsFileName is null.
            try {
                Class[] interfaces = getBundle().getClass().getInterfaces();
                for (int i = 0; i < suffixes.length && !foundConstants; i++) {
                    for (int ii = 0; ii < interfaces.length; ii++) {
                        if (interfaces[ii].getName().endsWith(suffixes[i])) {
                            foundConstants = true;
                            String itfFname = Util.getFileForClass(interfaces[ii]);
                            if (itfFname == null) {

                                System.out.println("WARNING: Symbolic bundle constants for " +
                                    getBundle().getClass().getName() + " expected to be in " +
                                    interfaces[ii].getName() + "." +
                                    " Unable to find source file for this interface." +
                                    " You may want to check your -srcdir setting and add the source root for this file.");
                            } // if null
                            bundleConstants = interfaces[ii];
                            bundleConstantsFileName = itfFname;
                        }
                    }
                }
            } catch (Exception e) {

            }
        } // if !foundConstants

    }

    /**
     *  Checks whether a Java iface for a ListResourceBundle is present,
     * returns true and initializes bundleConstants and
     * bundleConstantsFileName if yes.
     * @param suffix
     * @return
     */
    private boolean checkBundleConstants(String suffix) {
        try {
            String itf;
            if (name.endsWith("Bundle")) {
                // For example, the bundle FooBundle with suffix "ID" looks for FooID, and Foo
                // looks for FooID as well.
                itf = name.substring(0, name.length() - "Bundle".length()) + suffix;
            } else {
                itf = name + suffix;
            } // if - else

            bundleConstants = Class.forName(pakkage + "." + itf);
            // Derives the constants file from the bundle file in the same way, so it assumes both
            // sources share a directory. For example, /x/FooBundle.java becomes /x/FooID.java.
            bundleConstantsFileName =
                (   name.endsWith("Bundle") ?
                    getFileName().substring(0, getFileName().length() - "Bundle.java".length()) :
                    getFileName().substring(0, getFileName().length() - ".java".length())
                ) + suffix + ".java";

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Name of the package
     * @return
     */
    public String getPackage() {
        return this.pakkage;
    }

    /**
     * Name of the bundle
     * @return
     */
    public String getName() {
        return this.name;
    }

    /**
     * Fully qualified name of the bundle (.-separated)
     * @return
     */
    public String getQualifiedName() {
        return "" + getPackage() + '.' + getName();
    }

    /**
     * File name of the bundle
     * @return
     */
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the abbreviated absolute or relative file name
     * @return
     */
    public String getShortFileName() {
        if (shortFileName == null)
            shortFileName = Util.getShortFileName(getFileName());
        return shortFileName;
    }

    /**
     * The bundle itself
     * @return
     */
    public ListResourceBundle getBundle() {
        return this.bundle;
    }

    /**
     * Returns true if is is appropriate to treat these bundle entries as
     * potential messages
     * @param key
     * @return
     */
    public boolean verifyListResourceBundleKey(String key) {
        if (listResourceExtractor == null) {
            listResourceExtractor = new ListResourceExtractor(bundle);
        }
        
        return listResourceExtractor.verifyListResourceBundleKey(key);
    }


    public Class getBundleConstants() {
        return this.bundleConstants;
    }

    public String getBundleConstantsFileName() {
        return this.bundleConstantsFileName;
    }
    
    /**
     * Maps key values back to the names of the public static final String fields in the constants
     * class. The map is built once on first use and is never rebuilt.
     */
    public String getKeyConstant(String key) {
        if (getBundleConstants() == null)
            return null;

        if (this.keyConstants == null) {
            this.keyConstants = new HashMap<String,String>();
            Field[] fields = getBundleConstants().getFields();
            for (int i = 0; i < fields.length; i++) {
                int modif = fields[i].getModifiers();
                try {
                    if (Modifier.isPublic(modif) && Modifier.isStatic(modif) &&
                            Modifier.isFinal(modif) &&
                            fields[i].getType().equals(String.class)) {
                        String val = (String)fields[i].get(null);
                        // Only add it if the bundle knows the key

                        if (getBundle().getString(val) != null) {
                            keyConstants.put(val, fields[i].getName());
                        } // if bundle has the key
                    } // if public static final String
                } catch (Exception iae) {

                } // catch
            } // for i
        } // if empty

        return keyConstants.get(key);
    }

    /**
     * Returns true if the bundle is marked, i.e., would be eligible for
     * inclusion in the error message registry
     * @return usage condition
     */
    public boolean isMarked() {
        return this.marked;
    }

    public int getSize() {
        return this.size;
    }

    public void processAnnotations(AnnotationsProcessor.Entry[] entries) {
        if (getBundle() == null) {
            // No bundle - no info
            return;
        } // no bundle

        if (entries == null || entries.length == 0) {
            System.out.println("WARNING: No @RegistryInfo() annotation found in bundle " + getQualifiedName());
            return;
        }
        if (entries.length != 1) {
            throw new IllegalArgumentException("Found more than one @RegistryInfo annotation for " + getQualifiedName() + ".");
        } // if length != 1

        HashMap<String, Object> p = entries[0].getAnnotationProperties();
        try {
            // 1. Determine product ID
            this.product = -1;
            Object o = Util.getAnnotationValue(p.get("product"));
            if (o != null) {
                if (o instanceof Integer)
                    this.product = ((Integer)o).intValue();
                else
                    addError("SEVERE: Tag product=... - expected int but received " + o + ": " + o.getClass().getName());
            } // if

            // 2. Determine default category
            defaultCategory = Category.OTHER;
            o = Util.getAnnotationValue(p.get("category"));

            if (o != null) {
                if (o instanceof Category)
                    defaultCategory = (Category)o;
                else
                    addError("SEVERE: Tag category=... - expected oracle.annotation.logging.Category but received " + o + ": " + o.getClass().getName());
            }

            if (Util.getDebug())
                System.out.println("INFO: Default category for " + getName() + " is Category." + getDefaultCategory());

            // 3. Determine optional "invoke" string
            List<String> useList = new ArrayList<String>();

            o = Util.getAnnotationValue(p.get("invoke"));
            // A single string is wrapped so that one path handles both the single-value and array
            // forms. Each element may hold several invokers separated by commas or spaces.
            if (o != null && o instanceof String) {
                // Just one?
                o = new Object[] {(String)o};
            } // if single

            if (o != null) {
                if (o instanceof Object[]) {
                    Object[] list = (Object[])o;
                    for (int i = 0; i < list.length; i++) {
                        if (list[i] != null && list[i] instanceof String) {
                            StringTokenizer st = new StringTokenizer((String)list[i], ", ");
                            while (st.hasMoreTokens()) {
                                String classOrFile = st.nextToken();
                                String normalizedFile = invokeToFile(classOrFile);
                                if (normalizedFile == null)
                                    continue;
                                if (new File(normalizedFile).canRead()) {
                                    useList.add(normalizedFile);
                                } else {
                                    addError("WARNING: <code>@RegistryInfo(invoke=\"...\")</code> in " +
                                        getQualifiedName() + " says that <code>" +
                                        classOrFile + "</code> is using this bundle. " +
                                        "I am unable to read the corresponding file <code>" +
                                        Util.getShortFileName(normalizedFile) + "</code>. " +
                                        "If this is not due to an error in the class or file name, you may want to " +
                                        "specify the invoker as a file relative to $ADE_VIEW_ROOT, such as " +
                                        "<code>$ADE_VIEW_ROOT/&lt;product>/&lt;component>/src/&lt;package>/&lt;file>.java</code>");
                                } // if canRead else
                            } // while hasMore

                        } else {
                            addError("SEVERE: Unable to determine 'invoke' tag for bundle " + getQualifiedName() +
                                ", got: " + list[i] + ". Should not occur.");
                        } // if list not set or not a String
                    } // for i
                } else {
                    addError("SEVERE: Unable to determine 'invoke' tag for bundle " + getQualifiedName() +
                                ", got: " + o + ". Should not occur.");
                } // if array else
            } // if List set
            // Convert to array
            invoke = useList.toArray(invoke);
        } catch (Exception e) {
            addError("WARNING: Unexpected exception when processing annotation for bundle " +
                getQualifiedName() + ": " + e.toString());
            return;
        } // catch

    }

    /**
     * Converts an invoker, given as a class name or a file path, to a
     * canonical file name. Returns null if no unique source file is found.
     * @param classOrFile
     * @return
     */
    private String invokeToFile(String classOrFile) {
        String fName;

        // Three forms: an absolute path is used as it is; a path containing "/" is taken relative
        // to the source home after stripping a known variable prefix; anything else is treated as
        // a dotted class name and searched for.
        if (classOrFile.startsWith("/")) {
            fName = classOrFile;
        } else

        if (classOrFile.indexOf("/") > 0) {
            // Path or path starting with variable
            if (classOrFile.startsWith("$ADE_VIEW_ROOT/")) {
                classOrFile = classOrFile.substring("$ADE_VIEW_ROOT/".length());
            } else

            if (classOrFile.startsWith("$SRCHOME/")) {
                classOrFile = classOrFile.substring("$SRCHOME/".length());
            } else

            if (classOrFile.startsWith("${ADE_VIEW_ROOT}/") ||
                classOrFile.startsWith("$(ADE_VIEW_ROOT)/")) {
                // The brace and parenthesis forms have the same length, so a single substring
                // length strips either one.
                classOrFile = classOrFile.substring("${ADE_VIEW_ROOT}/".length());
            } else

            if (classOrFile.startsWith("${SRCHOME}/") ||
                classOrFile.startsWith("$(SRCHOME)/")) {
                classOrFile = classOrFile.substring("${SRCHOME}/".length());
            } else

            if (classOrFile.startsWith("$")) {
                addError("SEVERE: Use of " + classOrFile + " in @RegistryInfo( ..., " +
                    "invoke=\"" + classOrFile + "\") " +
                    "is not permitted. You may only use a $ADE_VIEW_ROOT/ prefix.");
            }
            // We have a ref which starts at $SRCHOME
            if (!classOrFile.endsWith(".java")) {
                classOrFile = classOrFile + ".java";
            }

            fName = Util.getSrchome() + "/" + classOrFile;
        } else {
            // Not really a fully qualified name. Try to fix it up

            // Find out where the file is in source or resource dirs
            List<String> candidates = new ArrayList<String>();
            // Resource directories are searched only if no candidate was found in the source
            // directories.
            for (int i = 0; i <= 1 && candidates.size() == 0; i++) {
                String[] dirs = (i == 0 ? Util.getSrcdirs() : Util.getResdirs());

                // Since the identifier is not qualified, we have to
                // search the files in the source and resource directories
                for (String dir : dirs) {
                    String file = Util.getSrchome() + "/" + dir +
                        "/" + classOrFile.replace('.', '/') + ".java";
                    if (new File(file).exists())
                        candidates.add(file);
                } // for dirs
            } // for i

            if (candidates.size() == 0) {
                addError("SEVERE: " + getFileName() + " @RegistryInfo(invoke=..) attribute " +
                    " specifies \"" + classOrFile +
                    "\". Unable to find the corresponding source file. " +
                    "Please check the name and the srcdir setting. You can also use an absolute " +
                    "location of the form $ADE_VIEW_ROOT/xx/yy/Zx.java");
                return null;

            }
            // An ambiguous name resolves to nothing rather than picking one of the matches.
            if (candidates.size() > 1) {
                // Format the list
                StringBuffer found = new StringBuffer();
                for (int i = 0; i < candidates.size(); i++) {
                    found.append(Util.getCanonicalFileName(candidates.get(i)));
                    if (i < candidates.size() - 1)
                        found.append(", ");
                } // for i
                addError("SEVERE: " + getFileName() + " @RegistryInfo(invoke=..) attribute " +
                    " specifies \"" + classOrFile + "\". " +
                    "Found multiple source files that match this designation: " +
                    found.toString() + ". " +
                    "Please check this name and the srcdir setting. You can also use an absolute " +
                    "location of the form $ADE_VIEW_ROOT/xx/yy/Zx.java");

                return null;
            }
            fName = candidates.get(0);
        } // if non-qualified name

        return Util.getCanonicalFileName(fName);
    }

    public int getProduct() {
        return this.product;
    }

    public Category getDefaultCategory() {
        return this.defaultCategory;
    }

    public String[] getInvoke() {
        return this.invoke;
    }

    /**
     * Retrieves the total number of registered entries in the bundle,
     * i.e., that have a corresponding entry of class MessageDescription
     * @return
     */
    public int getRegisteredSize() {
        return this.registeredSize;
    }

    /**
     * Retrieves a list of keys in the bundle that are not registered.
     * A key is registered when there exists a MessageDescription annotation
     * for it. This method returns all other keys, which are assumed to be
     * reformatting templates and other additional resources.
     * @return
     */
    public String[] getUnregisteredKeys() {
        if (!isSorted)
            sortMessages();
        return unregisteredKeys.toArray(new String[0]);
    }

    /**
     * Returns possible problems with bundle as an array.
     * @return
     */
    public String[] getErrors() {
        return errors.toArray(new String[0]);
    }

    /**
     * Add an error to the below list.
     * @param e
     */
    protected void addError(String e) {
        errors.add(e);
    }

    /**
     * Returns warnings about the bundle, <i>if</i> it used for messages.
     * @return
     */
    public String[] getWarnings() {
        return warnings.toArray(new String[0]);
    }


    protected void addWarning(String e) {
        warnings.add(e);
    }

    /**
     * Has the function of registering the properties (@MessageInfo ...)
     * of each message bound to this bundle and logging inconsistencies.
     *
     * @param md
     */
    void registerMessage(MessageDescriptor md) {
        if (getBundle() == null) {
            // The bundle could not be loaded
            return;
        }

        // A key that is missing from unregisteredKeys was either registered before, which is a
        // duplicate, or never existed in the bundle. Only the messages kept so far are searched,
        // so a duplicate of a SKIP message is reported as not found.
        if (!unregisteredKeys.contains(md.getKey())) {
            // We should have seen this already... unless we've seen it twice..
            // Or unless the user has the wrong key. We'll have to check
            // all others.
            boolean foundDup = false;

            for (int i = 0; i < messages.size(); i++) {
                if (md.getKey().equals(messages.get(i).getKey())) {
                    foundDup = true;
                    addError(md.getShortSourcePosition() + ": duplicate " +
                        "<code>@MessageInfo()</code> annotation. Message " +
                        md.getKey() + " was previously defined at " +
                        messages.get(i).getShortSourcePosition() + ".");
                    break;
                } // if found
            } // for i

            if (!foundDup) {
                // Alas, the programmer has probably made a typo, and is
                // defining a message whose key doesn't correspond to
                // anything we've seen in the bundle. Not good.
                addError(md.getShortSourcePosition() + ": <code>@MessageInfo()</code> " +
                    "annotation defines message " + md.getKey() +
                    ", but this message cannot be found in " +
                    "<code>" + getQualifiedName() + "</code>");
            } // if not found duplicate
        } else {
            // The message was in there the first time, as we would expect
            unregisteredKeys.remove(md.getKey());

            // Many bundle entries go with messages. Remove the entries
            // for Cause, Action and Severity
            if (unregisteredKeys.contains(md.getKey() + "_CAUSE")) {
                unregisteredKeys.remove(md.getKey() + "_CAUSE");
            } else {
                if (unregisteredKeys.contains(md.getKey() + "-CAUSE")) {
                    unregisteredKeys.remove(md.getKey() + "-CAUSE");
                }
            }

            if (unregisteredKeys.contains(md.getKey() + "_ACTION")) {
                unregisteredKeys.remove(md.getKey() + "_ACTION");
            } else {
                if (unregisteredKeys.contains(md.getKey() + "-ACTION")) {
                    unregisteredKeys.remove(md.getKey() + "-ACTION");
                }                
            }

            if (unregisteredKeys.contains(md.getKey() + "_SEVERITY")) {
                unregisteredKeys.remove(md.getKey() + "_SEVERITY");
            } else {
                if (unregisteredKeys.contains(md.getKey() + "-SEVERITY")) {
                    unregisteredKeys.remove(md.getKey() + "-SEVERITY");
                }
            }
            
            registeredSize++;
        } // if a was in bundle as expected

        // Keep every message not marked SKIP and check that all messages
        // of a product use the same prefix.
        if (md.getSeverity() != Severity.SKIP) {
            messages.add(md);

            // The product is captured on the first registered message. processAnnotations must
            // therefore run before registerMessage, or the field default 0 is used.
            if (theProduct == null)
                theProduct = new Integer(getProduct());

            String pref = componentPrefix.get(theProduct);
            String msgPref = md.getPrefix().trim();

            // The first message seen for a product fixes that product's prefix. Later messages
            // with another prefix get the error.
            if (pref == null) {
                pref = msgPref;
                componentPrefix.put(theProduct, msgPref);
            }

            if (!pref.equals(msgPref)) {
                md.addError("Message used prefix \"" + msgPref + "\" but other messages for " +
                    "the component " + theProduct + " already use the prefix \"" +
                    pref + "\". The component " + theProduct + " must only " +
                    "use a single prefix.");
            }
        } // if severity not skip

        // The unregistered and other lists were sorted. We make a change;
        // we have to resort at utilization
        isSorted = false;
    } // method registerMessage

    /**
     * Retrieves all message descriptors. Sorted ascendingly by key.
     * @return
     */
    public List<MessageDescriptor> getMessages() {
        if (!isSorted)
            sortMessages();
        return this.messages;
    }

    /**
     * Sorts the messages and the unregistered keys by key
     */
    private void sortMessages() {
        // Bubble sort by key, in place. It is repeated on every read after a change, so the cost
        // is quadratic in the number of messages.
        boolean done = false;

        // Sort the messages
        while (!done) {
            done = true;
            for (int i = 1; i < messages.size(); i++) {
                String key0 = messages.get(i - 1).getKey();
                String key1 = messages.get(i).getKey();
                if (key0.compareTo(key1) > 0) {
                    MessageDescriptor tmp = messages.get(i - 1);
                    messages.set(i - 1, messages.get(i));
                    messages.set(i, tmp);
                    done = false;
                } // if swap
            } // for i
        } // while !done

        done = false;

        // Sort the keys
        while (!done) {
            done = true;
            for (int i = 1; i < unregisteredKeys.size(); i++) {
                String key0 = unregisteredKeys.get(i - 1);
                String key1 = unregisteredKeys.get(i);
                if (key0.compareTo(key1) > 0) {
                    String tmp = unregisteredKeys.get(i - 1);
                    unregisteredKeys.set(i - 1, unregisteredKeys.get(i));
                    unregisteredKeys.set(i, tmp);
                    done = false;
                } // if swap
            } // for i
        } // while !done

        // All sorted
        isSorted = true;
        
    } // private sort()

    private Integer theProduct = null;
    
    /**
     * Static, so the prefix-per-product rule applies across every bundle processed in this JVM,
     * not just within one bundle.
     */
    private static HashMap<Integer, String> componentPrefix = new HashMap<Integer, String>();

    void addUsageCandidate(GoFishing.Hit hit) {
        // Ignore hits in the bundle file itself and in its constants file
        String file = Util.getCanonicalFileName(hit.getFileName());
        String key = hit.getToken();
        // Hits in the bundle's own file or in its constants file are ignored, since those are the
        // definitions rather than usages.
        if (!file.equals(getFileName()) && !file.equals(getBundleConstantsFileName())) {
            // Seems a plausible usage
            List<GoFishing.Hit> used = usages.get(key);
            if (used == null) {
                used = new ArrayList<GoFishing.Hit>();
                usages.put(key, used);
            }

            used.add(hit);
        } // if hit not of constants file
    }

    HashMap<String, List<GoFishing.Hit>> usages = new HashMap<String, List<GoFishing.Hit>>();

    private ListResourceBundle bundle;
    private ListResourceExtractor listResourceExtractor;
    private Class bundleConstants;
    private String bundleConstantsFileName;
    private String fileName;
    private String shortFileName;
    private String name;
    private String pakkage;
    
    /**
     * Retrieves possible usages of a key, found either through its symbolic
     * constant or through the key itself. Usages with a severity are
     * preferred; the others are only returned if there are none.
     * @param key
     * @return
     */
    public GoFishing.Hit[] getUsageCandidates(String key) {
        List<GoFishing.Hit> res = new ArrayList<GoFishing.Hit>();

        // Index 0 holds hits found through the symbolic constant, and index 1 holds hits found
        // through the literal key.
        List<GoFishing.Hit> cands[] = (List[])Array.newInstance(res.getClass(), 2);

        String cons = getKeyConstant(key);
        if (cons != null)
            cands[0] = usages.get(cons);
        cands[1] = usages.get(key);

        for (int i = 0; i <= 1; i++) {
            if (cands[i] != null) {
                // Process list
                for (int j = 0; j < cands[i].size(); j++) {
                    // First collect the usages that have a severity
                    if (cands[i].get(j).getSeverity() != null) {
                        res.add(cands[i].get(j));
                    } //  if severity
                } // for j
            } // if list set
        } // for i

        // Fall back to usages without severity
        if (res.size() == 0) {
            for (int i = 0; i <= 1; i++) {
                if (cands[i] != null) {
                    // Process list
                    for (int j = 0; j < cands[i].size(); j++) {
                        if (cands[i].get(j).getSeverity() == null)  {
                            res.add(cands[i].get(j));
                        } //  if no severity
                    } // for j
                } // if list set
            } // for i
        } // if nothing found so far

        return res.toArray(new GoFishing.Hit[0]);
    } // getUsageCandidates

    /**
     * For debugging only: Dumps the bundle's important data
     * @return
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Bundle " + getQualifiedName() + " from " + getFileName() + "\n");
        sb.append("   product=" + getProduct());
        // Safe on a descriptor whose annotations were never processed, because invoke starts as an
        // empty array.
        if (getInvoke().length > 0) {
            sb.append(" invoke = {");
            for (int i = 0; i < getInvoke().length; i++) {
                sb.append("\"" + getInvoke()[i] + "\"");

                if (i < getInvoke().length - 1)
                    sb.append(", ");
            } // for i
            sb.append("}");
        } // if hasInvoke

        sb.append("\n");

        sb.append("   marked=" + isMarked() + " size=" + getSize() + " interface=" + getBundleConstants() + "\n");

        return sb.toString();
    }

    /**
     * Line numbers below this value are padded with one leading zero.
     */
    private static final int NEEDS_THREE_DIGITS = 100;

    /**
     * Line numbers below this value are padded with two leading zeros.
     */
    private static final int NEEDS_TWO_DIGITS = 10;

    /**
     * Prints the warnings and a table with the bundle's contents.
     * @param sb
     */
    private void printContents(StringBuffer sb) {

        String[] warn = getWarnings();

        if (warn.length > 0) {
            sb.append("<ul>\n");
            for (String w : warn) {
                sb.append("<li>");
                sb.append(w);
                sb.append("</li>\n");
            }
            sb.append("</ul>\n");
        }

        sb.append("<H3>BUNDLE CONTENTS with " + getRegisteredSize() + " message" +
            (getRegisteredSize() == 1 ? "" : "s") + "</H3>" + "\n");

        if (getRegisteredSize() > 0)
            sb.append("You may want to review the content of the message bundle. \n");

        ListResourceBundle lrb = getBundle();
        if (lrb == null) {
            sb.append("<b>BUNDLE PROCESSING ERROR: Unable to load resource bundle " +
                getQualifiedName() + ".</b>");
            sb.append("\n");
        } else

        // Is the bundle marked?
        if (!isMarked()) {
            sb.append("<b>NO OJDL MARKER PRESENT IN BUNDLE " + getQualifiedName() + "!</b><br>");
            sb.append("\n");
            sb.append("<b>ABSOLUTELY NO Entries will be registered in the error message registry for this bundle!!!!</b><br>");
            sb.append("\n");
        } else

        // Is it used by at least one message?
            if (getRegisteredSize() > 0) {
                sb.append("This table is purely informational - you may find it useful for an editorial review of your messages.\n");
                sb.append("<table BORDER=\"1\" CELLPADDING=\"1\" CELLSPACING=\"0\">\n");
                sb.append("<thead>\n");
                sb.append("<th>Message ID</th><th>Level</th><th>Category</th><th>Doc status</th><th>Text</th><th>Cause/Action</th>\n");
                sb.append("</thead>\n");
                sb.append("<tbody>\n");
                List<MessageDescriptor> enu = getMessages();
                for (int i = 0; i < enu.size(); i++) {
                    MessageDescriptor md = enu.get(i);

                    sb.append(md.toHTML());
                    sb.append("\n");
                } // for i
                sb.append("</tbody>\n");

                sb.append("</table>\n");
            } else {
                sb.append("<b>NOTE:</b> No registered message in bundle.<br>\n");
            }
        }

    /**
     * This formats a table of unregistered keys. If GoFishing had been performed,
     * a column with the apparent usages is added.
     *
     * @param keys
     */
    private void printUnregisteredKeys(StringBuffer sb, String[] keys) {
        sb.append("<h3>Table of " + keys.length + " unreferenced entries</h3>" + "\n");

        sb.append("If any of these entries are used in runtime error messages, please add appropriate <code>@MessageInfo()</code> annotations. ");
        sb.append("If <i>not</i>, then you want to add <code>@MessageInfo(severity=Severe.SKIP ...)</code> annotations instead. ");

        if (!Util.getFishing())
            sb.append("In order to obtain a list of source locations that appear to use these constants, please specify the <code>-fishing</code> option.<br>");

        sb.append("\n");

        // Assumes verifyListResourceBundleKey has already created the extractor, as the
        // constructor does when the bundle loaded.
        if (!listResourceExtractor.hasPublicGetContents()) {
            sb.append("If you are adding a parent to this ListResourceBundle, please make its 'getContents()' method public. Otherwise I cannot determine which messages were added explicitly by this bundle.<br>");
            sb.append("\n");
        }

        sb.append("<table BORDER=\"1\" CELLPADDING=\"1\" CELLSPACING=\"0\">\n");
        sb.append("<thead>\n");
        sb.append("<th>Key <i>(Symbolic Constant)</i></th>");

        if (Util.getFishing())
            sb.append("<th>Apparently Used From</th>\n");

        sb.append("<th>Message Text</th>\n");
        sb.append("</thead>\n");
        sb.append("<tbody>\n");
        for (String key : keys) {
            sb.append("<tr>");
            sb.append("<td>");
            String text = key;

            if (getKeyConstant(key) != null)
                text += " <i>(" + getKeyConstant(key) + ")</i>";

            // Long cells are shown in a smaller font to keep the column narrow.
            if (text.length() > MAX_BOX_WIDTH)
                text = "<font size=-3>" + text + "</font>";

            sb.append(text);
            sb.append("</td>");
            sb.append("\n");

            if (Util.getFishing()) {
                int maxWidthSeen = 0;
                StringBuffer textBuf = new StringBuffer();

                // Determine the length of the obvious usages
                sb.append("<td>");
                GoFishing.Hit[] hits = getUsageCandidates(key);

                if (hits.length == 0)
                    textBuf.append("<i>not found</i>");

                for (int i = 0; i < hits.length; i++) {
                    GoFishing.Hit h = hits[i];
                    String fname = Util.getShortFileName(h.getFileName());
                    // Records the width with the suffix added, but compares against the file name
                    // length alone.
                    if (fname.length() > maxWidthSeen)
                        maxWidthSeen = fname.length() + ":ll.cc ERROR<br>".length();
                    textBuf.append(fname);
                    textBuf.append(":");
                    textBuf.append(h.getLine());
                    textBuf.append(".");
                    textBuf.append(h.getColumn());
                    if (h.getSeverity() != null)
                        textBuf.append(" <b>" + h.getSeverity().toString() + "</b>");
                    // Not up to and including the last one
                    if (i < hits.length - 1)
                        textBuf.append("<br>");

                    textBuf.append("\n");
                } // for i

                if (maxWidthSeen > MAX_BOX_WIDTH)
                    sb.append("<font size=-3>");
                sb.append(textBuf);
                if (maxWidthSeen > MAX_BOX_WIDTH)
                    sb.append("</font>");
                sb.append("</td>");
                sb.append("\n");
            }
            sb.append("<td>");
            // getString throws if a key has disappeared from the bundle.
            sb.append(Util.escapeHtml(getBundle().getString(key)));
            sb.append("</td>");
            sb.append("\n");
            sb.append("</tr>");
            sb.append("\n");
        } // for keys
        sb.append("</tbody>\n");
        sb.append("</table>\n");
        sb.append("<p>\n");
    } // printUnregisteredKeys

    private void printUnregisteredKeysByFile(StringBuffer sb, String[] keys) {
        if (!Util.getFishing())
            return;

        // Build file-centric table
        HashMap<String, List<String>> locations = new HashMap<String, List<String>>();
        for (String key : keys) {
            GoFishing.Hit[] hits = getUsageCandidates(key);
            String lastFile = null;
            // Counts changes of file between consecutive hits. This equals the number of distinct
            // files only when hits from the same file are adjacent.
            int keyFileCount = 0;
            for (int i = 0; i < hits.length; i++) {
                String f = Util.getShortFileName(hits[i].getFileName());
                if (!f.equals(lastFile)) {
                    keyFileCount++;
                    lastFile = f;
                } // if file != last file
            } // for i

            for (int i = 0; i < hits.length; i++) {
                GoFishing.Hit h = hits[i];
                String fname = Util.getShortFileName(h.getFileName());
                List<String> occs = locations.get(fname);
                if (occs == null) {
                    occs = new ArrayList<String>();
                    locations.put(fname, occs);
                }

                // Zero-pads line numbers to three digits so the string sort below orders entries
                // by line. For example, 7 becomes "007" and 42 becomes "042", so "007" sorts
                // before "042" and "100". Lines of 1000 or more are not padded and will sort out
                // of numeric order.
                String entry =
                    "" + (h.getLine() < NEEDS_TWO_DIGITS ? "00" : (h.getLine() < NEEDS_THREE_DIGITS ? "0" : "")) +
                    h.getLine() + ":" + h.getColumn() +
                    " " + key + (getKeyConstant(key) != null ? " (" + getKeyConstant(key) + ")" : "") +
                    (h.getSeverity() != null ? " " + h.getSeverity() : "") +
                    (keyFileCount > 1 ? "<sup>" + keyFileCount + " files</sup>" : "");
                occs.add(entry);
            } // for i
        } // for unregisteredKeys

        // Sort files
        String[] files = locations.keySet().toArray(new String[0]);
        boolean done = false;
        while (!done) {
            done = true;
            for (int i = 0; i < files.length - 1; i++) {
                if (files[i].compareTo(files[i + 1]) > 0) {
                    // Swap
                    String tmp = files[i];
                    files[i] = files[i+1];
                    files[i+1] = tmp;
                    done = false;
                } // if swap necessary
            } // for i
        } // while not done


        // Sort the constants in the files
        for (String file : files) {
            List<String> occs = locations.get(file);
            done = false;
            while (!done) {
                done = true;
                for (int i = 0; i < occs.size() - 1; i++) {
                    if (occs.get(i).compareTo(occs.get(i + 1)) > 0) {
                        // Swap
                        String tmp = occs.get(i);
                        occs.set(i, occs.get(i + 1));
                        occs.set(i + 1, tmp);
                        done = false;
                    } // if swap necessary
                } // for i
            } // while not done
        } // for file


        if (files.length > 0) {
            sb.append("<h3>Files with unreferenced entries</h3>\n");

            sb.append("A different view of the unreferenced keys. If any of these entries are used in error messages, please add appropriate <code>@MessageInfo()</code> annotations. ");
            sb.append("If <i>not</i>, then you want to add <code>@MessageInfo(severity=Severe.SKIP ...)</code> annotations instead. ");
            sb.append("\n");

            sb.append("The marker <sup>n files</sup> indicates that a key is found in <i>n</i> different files.\n");

            sb.append("<table BORDER=\"1\" CELLPADDING=\"1\" CELLSPACING=\"0\">\n");
            sb.append("<thead>\n");
            sb.append("<th>File</th>");
            sb.append("<th>Key (Symbolic name) - Text</th>\n");
            sb.append("</thead>\n");
            sb.append("<tbody>\n");
            for (String file : files) {
                sb.append("<tr>");
                sb.append("<td>");
                sb.append(file);
                sb.append("</td>");
                sb.append("\n");

                sb.append("<td>");
                List<String> occs = locations.get(file);
                for (int i = 0; i < occs.size(); i++) {
                    sb.append(occs.get(i));
                    if (i < occs.size() - 1) {
                        sb.append("<br>");
                        sb.append("\n");
                    } // if more items
                } // for i
                sb.append("</td>");
                sb.append("</tr>");
                sb.append("\n");
            } // for files
            sb.append("</tbody>\n");
            sb.append("</table>\n");
            sb.append("<p>\n");
        } // if there were any




    } // printUnregisteredKeysByFile

    private void printNeedCauseAction(StringBuffer sb, MessageDescriptor[] mds) {
        sb.append("<h3>Table of " + mds.length + " message" +
            (mds.length == 1 ? "" : "s") + " that require" + (mds.length == 1 ? "s" : "") +
            " Cause/Action information</h3>" + "\n");
        sb.append("Note that for <b>all</b> messages of severity SEVERE or higher, you <b>must</b> provide full cause and action information. It is not sufficient to use placeholder text, such as <code>\"edit_cause\"</code> or <code>\"edit_action\"</code>.\n");
        sb.append("<table BORDER=\"1\" CELLPADDING=\"1\" CELLSPACING=\"0\">\n");
        sb.append("<thead>\n");
        sb.append("<th>Key</th><th>Invoked From</th><th>Message Text</th>\n");
        sb.append("</thead>\n");
        sb.append("<tbody>\n");
        for (MessageDescriptor md : mds) {
            sb.append("<tr>");
            sb.append("<td>" + md.getKey() + "</td>");
            sb.append("<td>" + md.getShortSourcePosition() + "</td>");
            sb.append("<td>" + Util.escapeHtml(md.getText()) + "</td>");
            sb.append("</tr>\n");
        } // for messages
        sb.append("</tbody>\n");
        sb.append("</table>\n");
        sb.append("<p>\n");
    }

    private void printErrors(StringBuffer sb, String[] es) {
        sb.append("<h3>" + es.length + " issue" + (es.length == 1 ? "" : "s") + " encountered during processing</h3>" + "\n");

        sb.append("<ul>\n");
        for (String error : es) {
            sb.append("<li>" + error + "<br>" + "\n");
        } // for errors
        sb.append("</ul>\n");
        sb.append("<p>\n");
    } // printErrors


    /**
     * Indicates potential weaknesses and gives per bundle information.
     * @return
     */
    public String toHTML() {
        // Every call replaces the stats, so counts never build up across repeated calls.
        stats = new Stats(this);

        StringBuffer sb = new StringBuffer();

        sb.append("<H3>ACTION / TODO ITEMS</H3>\n");

        List<String> messageErrors = new ArrayList<String>();

        String[] es = getErrors();
        if (es.length > 0) {
            for (String e : es) {
                messageErrors.add(e);

                System.out.println("ERROR: Bundle: " + e);
            }
            stats.bundleIssues = es.length;
        }


        // Collect messages lacking cause/action, message errors and
        // the number of messages in category OTHER
        MessageDescriptor[] mds = getMessages().toArray(new MessageDescriptor[0]);
        List<MessageDescriptor> needCauseAction = new ArrayList<MessageDescriptor>();
        int countOther = 0;

        for (MessageDescriptor md : mds) {
            if (md.needsCauseAction()) {
                needCauseAction.add(md);
                stats.messageIssues++;
                System.out.print("ERROR: Cause/Action: " + md);
            }
            
            if (md.hasErrors()) {
                for (String e : md.printErrors()) {
                    messageErrors.add(e);
                    stats.messageIssues++;
                    System.out.println("ERROR: Message: " + e);
                } // for errors
            } // if md has errors

            if (md.getCategory() == Category.OTHER)
                countOther++;
        } // for mds

        if (mds.length > 0) {
            // Share of messages in Category.OTHER. For example, 19 of 20 messages gives 95.0,
            // which meets the threshold and is reported.
            double perc = 100.d * countOther / mds.length;

            if (perc >= OTHER_PERCENTAGE_THRESHOLD) {
                stats.messageIssues++;
                String mesgErro = "Messages need to use categories different from 'OTHER'. " +
                    "There are " + mds.length + " messages, " + countOther + " of which (" +
                    perc + "%)" + " use the category 'OTHER'. Less than " +
                    OTHER_PERCENTAGE_THRESHOLD + "% of messages " +
                    " should use this category.";

                messageErrors.add(mesgErro);
                System.out.println("ERROR: Message: " + mesgErro);
            }
        } // if any messages

        if (messageErrors.size() > 0) {
            String[] sa = new String[messageErrors.size()];
            for (int i = 0; i < sa.length; i++)
                sa[i] = messageErrors.get(i);

            printErrors(sb, sa);
        }
            
        if (needCauseAction.size() > 0) {
            printNeedCauseAction(sb, needCauseAction.toArray(new MessageDescriptor[0]));
            stats.causeAction = needCauseAction.size();
        }

        String[] unregistered = getUnregisteredKeys();
        if (unregistered.length > 0) {
            printUnregisteredKeys(sb, unregistered);
            printUnregisteredKeysByFile(sb, unregistered);
            stats.unregisteredMessages = unregistered.length;
        }

        // Without errors the action items are dropped
        if (!stats.hadErrors()) {
            sb = new StringBuffer();
        }
        
        // Print the contents regardless. This enables the user to verify
        // that we are reporting on the correct stuff.
        printContents(sb);

        return sb.toString();
    } // toHTML

    /**
     * Prints this bundle's whole contents in XML form.
     *
     * @param indent
     * @return
     */
    public String toXML(int indent) {
        StringBuffer sb = new StringBuffer();

        ListResourceBundle lrb = getBundle();

        // Only a loaded and marked bundle contributes messages
        if (lrb != null && isMarked()) {
            List<MessageDescriptor> enu = getMessages();
            for (int i = 0; i < enu.size(); i++) {
                MessageDescriptor md = enu.get(i);

                sb.append(md.toXML(indent + 4));
            } // for i
        } // if marked

        return sb.toString();
    } // toXML

    public static class Stats {
        public Stats() {
            hasRegistryInfo = true;
        }
        
        private Stats(BundleDescriptor bd) {
            bundleDescriptor = bd;
            bundleCount = 1;
            // A product of 0 (the field default, left when processAnnotations never ran) or -1
            // (annotation present but without a product) counts as having no @RegistryInfo. Such a
            // bundle never reports errors, and its counts are not added by addBundle.
            hasRegistryInfo = (bd.getProduct() != 0 && bd.getProduct() != -1);
        } // ctor
        private BundleDescriptor bundleDescriptor;

        private int bundleCount;

        private int bundleIssues;
        private int messageIssues;
        private int causeAction;
        private int unregisteredMessages;

        /**
         * If false, the bundle lacks a @RegistryInfo.
         */
        private boolean hasRegistryInfo;

        public boolean hadErrors() {
            return hasRegistryInfo && (bundleIssues > 0 || messageIssues > 0 ||
                                causeAction > 0 || unregisteredMessages > 0);
        }

        public void addBundle(BundleDescriptor bd) {
            // The name of a single bundle is kept only while exactly one bundle has been added.
            // From the second bundle on, toString prints a bundle count instead.
            if (bundleCount == 0)
                bundleDescriptor = bd;
            else
                bundleDescriptor = null;

            bundleCount++;

            // Calling getStats may run toHTML on bd to compute its stats.
            Stats s = bd.getStats();

            if (s.hasRegistryInfo) {
                bundleIssues += s.bundleIssues;
                messageIssues += s.messageIssues;
                causeAction += s.causeAction;
                unregisteredMessages += s.unregisteredMessages;
            } // if s has RegistryInfo
        }

        @Override
        public String toString() {
            return
                (bundleDescriptor == null ? Util.plural(bundleCount, "bundle") + ": " :
                 bundleDescriptor.getQualifiedName() + ": ") +

                (hadErrors() ?
                    Util.pluralIfNotZero(bundleIssues, "bundle error", "; ") +
                    Util.pluralIfNotZero(messageIssues, "message issue", "; ") +
                    Util.pluralIfNotZero(causeAction, "cause/action description", "; ") +
                    Util.pluralIfNotZero(unregisteredMessages, "unregistered/other message", ".")
                :
                    " no issues.");
        }
    } // static class Stats

    /**
     * Retrieves the stats as processed for this bundle.
     * @return
     */
    public Stats getStats() {
        // Stats are produced as a side effect of toHTML. The first call builds the whole report
        // just to fill them in.
        if (this.stats == null)
            toHTML();
        return this.stats;
    }
    private Stats stats = null;
    private static final int MAX_BOX_WIDTH = 40;
    private String[] invoke = new String[0];
    private Category defaultCategory = Category.OTHER;
    private int product = 0;
    private List<String> warnings = new ArrayList<String>();
    private HashMap<String,String> keyConstants = null;
    private boolean isSorted;

    /**
     * Internal helper variables which tell whether the bundle seems to be
     * established for messages.
     */
    private boolean marked = false;

    /**
     * The number of entries in the bundle
     */
    private int size = 0;

    /**
     * Internal variable counting the number of bundle entries which are
     * registered with this bundle
     */
    private int registeredSize = 0;

    /**
     * List of all unregistered keys in the bundle.
     */
    private List<String> unregisteredKeys = new ArrayList<String>();
    

    /**
     * List of all registered keys in the bundle.
     */
    private List<MessageDescriptor> messages = new ArrayList<MessageDescriptor>();

    /**
     * Errors pertaining to the whole bundle
     */
    private List<String> errors = new ArrayList<String>();

    private static final String ODL_MARKER_CONTENTS = "oracle.core.ojdl.logging.MessageIdKeyResourceBundle";

    private static final double HUNDRED_PERCENT = 100.d;
}
