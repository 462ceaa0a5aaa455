/*
 * Finds message bundle sources listed in a WPTG file or given with -addFile, reads their registry
 * annotations through a javadoc doclet run, then runs the doclet again over the sources that
 * invoke each loaded bundle to attach message annotations, and writes an XML registry plus an HTML
 * report into the output directory. main fixes the order: parseArguments fills the static option
 * fields and Util settings, parseWptgFile appends to messageFiles, getBundleDescriptors and
 * sortBundles build the product-ordered descriptor array and the products list, and printBundles
 * emits one section per product. The -merge option diverts the whole run to Merge instead. The
 * methods share static state (messageFiles, products, xmlMessageEntries and the option fields), so
 * they only make sense in the order main calls them.
 */
package oracle.annotation.logging.processor;

import com.sun.tools.javadoc.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.annotation.logging.MessageInfo;
import oracle.annotation.logging.MessageInfoCompileTime;
import oracle.annotation.logging.RegistryInfo;
import oracle.annotation.logging.processor.AnnotationsProcessor.Entry;

/**
 * Extracts error messages from resource bundles and generates XML registry
 * data and an HTML report.
 */

public class BundleProcessor {

  public static final String VERSION = "0.80";
  public static final String DATE    = "04/24/2007"; 
  public static final String HOME_PAGE = 
    "http://wiki.example/Wiki.jsp?page=MessageBundleHowto";

  public static void main (String[] args) {
    // -merge needs at least two arguments: args[1] is the destination and everything from args[2]
    // on becomes the input list, so "-merge out.xml a b" calls run("out.xml", {"a", "b"}).
    if (args.length > 1 && args[0].equalsIgnoreCase("-merge")) {
      Merge merge = new Merge();
      String[] restArgs = new String[args.length - 2];
      for (int i = 2; i < args.length; i++)
        restArgs[i - 2] = args[i];
      merge.run(args[1], restArgs);
      return;
    }
    // Any bad or missing option ends the JVM inside explain, so the code below runs only with the
    // required options set.
    parseArguments(args);

    if (Util.getVerbose()) {
      System.out.print("INFO: Component " + component + ", source under ");
      String[] dirs = Util.getSrcdirs();
      for (int i = 0; i < dirs.length; i++) {
        System.out.print(Util.getSrchome() + "/" + dirs [i]);
        if (i < dirs.length -1)
          System.out.print(", ");
      }
      System.out.println();
    }
    String[] bundles = null;
    try {
      // Entries found here are appended after any -addFile files already in messageFiles; with
      // -checkwptg the run stops once the WPTG warnings are printed.
      parseWptgFile();
      if (Util.getCheckWptg())
        System.exit(0);
      bundles = messageFiles.toArray(new String[0]);
    }
    catch (IOException ioe) {
      System.out.println("ERROR: unable to read WPTG file " + 
                          wptgFileName + ": " + ioe + 
                         "\n       Annotation processing stopped.");
      System.exit(1);
    }
   
    // bundles cannot be null here because the catch above exits the JVM.
    if (bundles.length == 0) {
      System.out.println("WARNING: Component " + component + " has no bundles defined in " + 
                          wptgFileName + " - annotation processing skipped.");
      System.exit(0);
    }
    BundleDescriptor[] descriptors = getBundleDescriptors(bundles);
    // Sorting by product also records each distinct product in the static products list, which
    // printBundles later uses for its index.
    descriptors = sortBundles(descriptors);    
    HashMap<String, BundleDescriptor> mapInvokeToBundle = 
      new HashMap<String, BundleDescriptor>();

    // collect the sources that invoke each loaded bundle
    List<String> sourceFiles = new ArrayList<String>();
    // Only bundles whose class could be loaded contribute invoking sources; a source that invokes
    // two bundles is added to sourceFiles twice and maps to whichever bundle comes later in the
    // sorted order, since put overwrites.
    for (BundleDescriptor bd : descriptors) {
      if (bd.getBundle() != null) {
        for (String f : bd.getInvoke()) {
          mapInvokeToBundle.put(f, bd);
          sourceFiles.add(f);
        }
      }
    } 
    String[] messageAnnotationFiles = sourceFiles.toArray(new String[0]);
    // The second doclet pass uses annotation level 6 and collects both message annotation types
    // from the invoking sources.
    HashMap<String, Entry[]> result = 
      executeJavadoc(messageAnnotationFiles, 
                     new String[] {
                             MessageInfo.class.getName(),
                             MessageInfoCompileTime.class.getName()},
                     6);
                       
    Iterator<String> it = result.keySet().iterator();
    while (it.hasNext()) {
      String key = it.next();
      Entry[] entries = result.get(key);
      BundleDescriptor bd = mapInvokeToBundle.get(key);
      // Result keys with no matching bundle are ignored.
      if (bd != null) {
        for (Entry entry : entries) {
          // The new object is not kept here, so any link to bd has to be made inside the
          // MessageDescriptor constructor.
          new MessageDescriptor(bd, entry);
        }
      }
    }
    // check for possibly missing @MessageInfo() annotations.
    try {
      // Each returned string is printed as is under the note; an IOException is reported but does
      // not stop the run.
      List<String> addAnnotationToFiles = 
        ClassAnnotator.processFiles(messageAnnotationFiles, mapInvokeToBundle);
        
      if (addAnnotationToFiles.size() > 0) {
        System.out.println("INFO: Created modified sources with new annotations. Issue the following to replace the original files.");
        for (int i = 0; i < addAnnotationToFiles.size(); i++) {
          System.out.println(addAnnotationToFiles.get(i));
        }
      }
    }
    catch (IOException ioe) {
      System.out.println("ERROR: while checking on potentially missing @MessageInfo() annotations: " + ioe.toString());
    }
    
    // Fishing only looks at loaded bundles with a positive product; both the raw key and its
    // symbolic constant name, when there is one, map to the bundle in the table passed to
    // GoFishing.
    if (Util.getFishing()) {
      HashMap<String, BundleDescriptor> unregistered = 
        new HashMap<String, BundleDescriptor>();
      for (BundleDescriptor bd : descriptors) {
        if (bd.getBundle() != null && bd.getProduct() > 0) {
          String[] unregKeys = bd.getUnregisteredKeys();
          for (String key : unregKeys) {
            unregistered.put(key, bd);
            String cons = bd.getKeyConstant(key);
            if (cons != null)
              unregistered.put(cons, bd);
          }
        }
      }
      if (unregistered.size() > 0) {
        // The search roots are the canonical paths of the source dirs followed by the resource
        // dirs, the same list executeJavadoc puts on the sourcepath.
        int base = Util.getSrcdirs().length;
        String[] dirs = new String[base + Util.getResdirs().length];
        for (int i = 0; i < base; i++) {
          dirs[i] = Util.getSrcdirs()[i];
        }
        for (int i = 0; i < Util.getResdirs().length; i++) {
          dirs[base + i] = Util.getResdirs()[i];
        }
        String[] roots          = new String[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
          roots[i] = Util.getCanonicalFileName(Util.getSrchome() + "/" + dirs[i]);
        }
        GoFishing.goFishing(roots, unregistered);
      }
    }
   
    // A write failure exits with status 1 before any statistics are printed.
    try {
      printBundles(descriptors);
    }
    catch (IOException ioe) {
      System.out.println("ERROR: unable to write error registry bundles: " + ioe);
      System.exit(1);
    }

    // Statistics cover every descriptor, including unloaded bundles; problems only produce a
    // warning and do not change the exit status.
    BundleDescriptor.Stats stats = new BundleDescriptor.Stats();
    for (BundleDescriptor bd : descriptors) {
      stats.addBundle(bd);
    }
    if (stats.hadErrors()) {
      System.out.println("WARNING: message bundles require work - " + 
                         stats.toString());
    }
  }

  /**
   * Parses the given WPTG file. Each line contains a directory
   * entry followed by one or more file entries.
   * Directory entries have no whitespace at the beginning of the line.
   * Directory entries are considered to be relative to $ADE_VIEW_ROOT.
   * For each directory entry that is a root directory for source files
   * we consider, we check if it has one or more entries with a "%j"
   * designation, and use this to identify the set of resource bundle
   * classes for further analysis. 
   */
  private static void parseWptgFile() throws IOException {
    // No WPTG name means only -addFile entries are processed.
    if (wptgFileName == null || wptgFileName.equals(""))
      return;
    File wptgFile = new File(wptgFileName);
    // LineNumberReader supplies the line numbers quoted in warnings.
    LineNumberReader lr = new LineNumberReader(new FileReader(wptgFile));
    String directory = "";
    String line;

    while ((line = lr.readLine()) != null) {
      String lt = line.trim();
      int pos1 = line.indexOf(":");
      int pos2 = line.indexOf(" ");
      // Skips blank lines, # comments, and lines whose first colon precedes the first space in the
      // raw line; "key: value" (colon at 3, space at 4) is skipped, while a line with a colon but
      // no space is not, since pos2 is then -1.
      if (lt.equals("") || lt.startsWith("#") || (pos1 > 0 && pos1 < pos2)) {
        continue;
      }
      // A line containing a slash but no %j marker is taken as a directory entry and becomes the
      // base for following indented file lines.
      if (lt.indexOf("/") >= 0 && lt.indexOf("%j") < 0) {
        directory = lt;

        // A directory-like line ending in .java only draws a warning; it is still kept as the
        // current directory.
        if (directory.indexOf("%j") >= 0 || directory.endsWith(".java")) {
          System.out.println("WARNING " + wptgFile + ":" + 
                             lr.getLineNumber() + ": I read this line as a directory entry, " + 
                             "but it appears to be a file entry. Please check!");
          System.out.println("The line contains the following:");
          System.out.println(directory);
        }
        
        // Dropping the trailing slash keeps later "verz + "/" + lt" joins free of double slashes.
        if (directory.endsWith("/")) {
          directory = directory.substring(0, directory.length() - 1);
        }
        continue;
      }
      // File entries carry a %j marker and end in .java; text after the first space is cut off and
      // every "%j" is removed before the path is split.
      if (lt.indexOf("%j") >= 0 && lt.trim().endsWith(".java")) { 
        pos1 = lt.indexOf(" ");
        if (pos1 > 0) {
          lt = lt.substring(0, pos1); // remove description
        }
        lt = lt.replace("%j", "");
        String verz = null;
        int pos = lt.lastIndexOf("/");
        // Indented file lines, and lines without a slash, are relative to the last directory
        // entry; other unindented ones carry their own directory, which is split off at the last
        // slash. For "a/b/Msg.java", verz is "a/b" and lt is "Msg.java".
        if (line.startsWith(" ") || line.startsWith("\t") || pos < 0) {
          verz = directory;
        } else {
          verz = lt.substring(0, pos); //dir into verz
          lt = lt.substring(pos + 1);  //filename into lt
        }

        // see whether we have a filter
        boolean filterMatch = false;
        // An entry matches the filter when any filter line ends with "/verz/lt"; verz "a/b" and lt
        // "Msg.java" match a filter line "/view/a/b/Msg.java".
        List<String> filterFiles = Util.getFilterFile();
        if (filterFiles != null) {
          String wptgEntry = "/" + verz + "/" + lt;
          for (String fil : filterFiles) {
            if (fil.endsWith(wptgEntry)) {
              filterMatch = true;
              break;
            }
          }
        }
        boolean found = false;
        // In -checkwptg mode entries are only compared with the filter and never added; main exits
        // right after parsing.
        if (Util.getCheckWptg()) {
          if (filterFiles != null && !filterMatch) {
            System.out.println("WARNING: " + wptgFileName + ":" +
                               lr.getLineNumber() + ":  entry " +
                               verz + "/" + lt + " appears to be obsolete. It is not matched by any entry in " +
                               Util.getFilterFileName()+ ".");
          }
          continue;
        }
        // see whether we can match with any of the roots
        // as coming from a specified source directory (then
        // we make sure we find bundles)
        else {
          // The entry is accepted only if its directory lies under one of the -srcdir roots; the
          // added slash makes "src" match "src/x" but not "srcold/x".
          for (String dir : Util.getSrcdirs()) {
            if (verz.startsWith(dir + "/")) {
              found = true;
            }
          }
          // With a filter, an entry under a source root that the filter does not list is dropped
          // with a warning.
          if (found && filterFiles != null && !filterMatch) {
            found = false;
            System.out.println("WARNING: " + wptgFileName + ":" +
                               lr.getLineNumber() + ":  entry " + 
                               verz + "/" + lt + 
                               " appears to be obsolete and will be skipped. It is not matched by any entry in " + 
                               Util.getFilterFileName()+ ".");
          }
        }
        if (found) {
          if (Util.getVerbose())
            System.out.println("INFO: identified bundle " + 
                               Util.getShortFileName(Util.getSrchome() + "/" + verz + "/" + lt));
          // Accepted paths are srchome/verz/lt; a missing file is reported as SEVERE but parsing
          // continues.
          String msgFileName = Util.getSrchome() + "/" + verz + "/" + lt;
          File msgFile = new File(msgFileName);
          if (msgFile.exists()) {
            messageFiles.add(msgFileName);
          }
          else {
            System.out.println("SEVERE: " + verz + "/" + lt + " is listed " + 
                               "in the WPTG file, but I am not able to access it. " + 
                               " You may need to adjust this at " + wptgFileName + ":" + lr.getLineNumber());
          }
        }
      }
    }
    lr.close();
  }

  /**
   * Descriptors keep the order of the bundle file list; the first doclet pass at level 1 looks for
   * the registry annotation, and bundles for which it yields nothing get a second pass through the
   * pre-JDK5 processor.
   */
  private static BundleDescriptor[] getBundleDescriptors(String[] bundles) {
    BundleDescriptor[] descriptors = new BundleDescriptor[bundles.length];
    for (int i = 0; i < bundles.length; i++) {
      descriptors[i] = new BundleDescriptor(bundles[i]);
    }
    HashMap<String, Entry[]> results = executeJavadoc(bundles, 
                                                      new String[] {RegistryInfo.class.getName()}, 
                                                      1);
    List<BundleDescriptor> jdk5AnnotationNotFound = new ArrayList<BundleDescriptor>();
    for (int i = 0; i < descriptors.length; i++) {
      BundleDescriptor bd = descriptors[i];
      // A null result map from the doclet sends every bundle to the fallback pass.
      Entry[] res = results == null ? null : results.get(bd.getFileName());
      if (res != null && res.length > 0)
        bd.processAnnotations(res);
      else
        jdk5AnnotationNotFound.add(bd); //remember missing JDK5 annotations
    }
    // repeat processing for pre-JDK5 files
    results = executeFakeJavadoc(jdk5AnnotationNotFound, 
                              new String [] {RegistryInfo.class.getName()}, 
                                 1);
    // Fallback results are looked up by the same file name the descriptor reports.
    for (int i = 0; i < jdk5AnnotationNotFound.size(); i++) {
      BundleDescriptor bd = jdk5AnnotationNotFound.get(i);
      Entry[] res = results.get(bd.getFileName());
      bd.processAnnotations(res);
    }
    return descriptors;
  }


  /**
   * Builds one javadoc command line: the doclet and sourcepath options and -quiet, then any
   * arguments given after -javadoc, then the files to scan; with srchome "/v", srcdirs {"a"} and
   * resdirs {"r"} the sourcepath is the canonical form of "/v/a:/v/r".
   */
  private static HashMap<String, Entry[]> executeJavadoc(String[] args, 
                                                         String[] annotationTag,
                                                         int annotationLevel) {
    // An empty file list returns an empty map without running javadoc.
    if (args.length == 0)
      return new HashMap<String, Entry[]>();
    // get source and resource dirs
    int base = Util.getSrcdirs().length;
 
    String[] dirs = new String[base + Util.getResdirs().length];
    for (int i = 0; i < base; i++) {
      dirs[i] = Util.getSrcdirs() [i];
    }
    for (int i = 0; i < Util.getResdirs().length; i++) {
      dirs[base + i] = Util.getResdirs()[i];
    }
    // All dirs are relative to $ADE_VIEW_ROOT
    String srcdirs = "";
    for (int i = 0; i < dirs.length; i++) {
      srcdirs += Util.getCanonicalFileName(Util.getSrchome() + "/" + dirs [i]);
      if (i < dirs.length - 1)
        srcdirs += ":";
    }
    String[] initialArgs = {
      "-doclet", AnnotationsProcessor.class.getName(),
      "-sourcepath", srcdirs,
      "-quiet"
    };

    String[] javadocArgs = new String[initialArgs.length + javadocArguments.length + args.length];
    for (int i = 0; i < initialArgs.length; i++)
      javadocArgs[i] = initialArgs[i];
    for (int i = 0; i < javadocArguments.length; i++)
      javadocArgs[initialArgs.length + i] = javadocArguments[i];

    for (int i = 0; i < args.length; i++) {
      javadocArgs[initialArgs.length + javadocArguments.length + i] = args[i];
    }

    // Filter and level are set as static state on the doclet class before the run, and results are
    // read back from it afterwards, so two runs must not overlap.
    AnnotationsProcessor.setFilter(annotationTag);
    AnnotationsProcessor.setAnnotationLevel(annotationLevel);
    if (Util.getVerbose()) {
      System.out.print("INFO: javadoc");
      for (int i = 0; i < javadocArgs.length; i++) {
        System.out.print(" " + javadocArgs[i]);
      }
      System.out.println();
    }

    // The javadoc status is only shown in verbose mode; the doclet results are returned whatever
    // the status.
    int status = Main.execute(javadocArgs);
    if (Util.getVerbose())
      System.out.println("       returns " + status); 
    return AnnotationsProcessor.getResults();
  }

  /**
   * Same contract as executeJavadoc for bundles without JDK5 annotations: files go to
   * PreJdk5AnnotationsProcessor with the same filter and level, and results come back keyed the
   * same way.
   */
  private static HashMap<String, Entry[]> executeFakeJavadoc(List<BundleDescriptor> args, 
                                 String[] annotationTag,
                                 int annotationLevel) {
    if (args.size() == 0)
      return new HashMap<String, Entry[]>();

    PreJdk5AnnotationsProcessor.setFilter(annotationTag);
    PreJdk5AnnotationsProcessor.setAnnotationLevel(annotationLevel);

    String[] files = new String[args.size()];
    for (int i = 0; i < args.size(); i++)
      files[i] = args.get(i).getFileName();
    PreJdk5AnnotationsProcessor.process(files);
 
    return PreJdk5AnnotationsProcessor.getResults();
  }


  /**
   * Bubble sort by ascending product; it swaps only on strictly greater values, so bundles with
   * equal products keep their input order.
   */
  private static BundleDescriptor[] sortBundles(BundleDescriptor[] bundles) {
    boolean done = false;
    while (!done) {
      done = true;
      for (int i = 0; i < bundles.length - 1; i++) {
        if (bundles[i].getProduct() > bundles[i+1].getProduct()) {
          BundleDescriptor tmp = bundles[i];
          bundles[i] = bundles[i+1];
          bundles[i+1] = tmp;
          done = false;
        }  
      }
    }
    int product = -1; // not 0! we want to capture bundles not using @RegistryInfo.
    // Adds each distinct product once in ascending order; sorted products 0, 1, 3, 3 add 0, 1 and
    // 3. The list is static and is only appended to.
    for (int i = 0; i < bundles.length; i++) {
      if (bundles[i].getProduct() != product) {
        products.add(new Integer(bundles[i].getProduct()));
        product = bundles[i].getProduct();
      }
    }
    return bundles;
  }

  /**
   * Distinct products in sorted order, filled by sortBundles and read by printBundles for the
   * product index.
   */
  private static List<Integer> products = new ArrayList<Integer>();
 
  /**
   * Starts one product section: writes the opening component element into the XML buffer, and the
   * HTML heading and bundle index for the run of bundles that share the product at idx.
   */
  private static void openProduct(int idx, BundleDescriptor[] bds, StringBuffer xmlPrint, 
                                  PrintStream htmlPrint) 
  {
    String productName = Util.getProductName(bds[idx].getProduct());
    xmlPrint.append("   <component number='" + bds[idx].getProduct() + "'>");
    xmlPrint.append("\n");
    htmlPrint.println("<A name=\"prod-" + bds[idx].getProduct() + "\">" + 
                      "<H2>Product " + bds[idx].getProduct() + 
                      (productName == null ? "" : (" - " + productName)) +
                      "</H2></A>");
    htmlPrint.println("<h4>Bundle Index</h4>");
    int totalGood = 0;
    int totalSkipped = 0;
    int totalUnregistered = 0;
    htmlPrint.println("<ul>");
    // The run ends at the first bundle with a different product, which the sort makes contiguous.
    for (int i = idx; i < bds.length; i++) {
      if (bds[idx].getProduct() != bds [i].getProduct())
        break;
      String bundle = bds[i].getQualifiedName();
      bds[i].getShortFileName();
      int unregistered = bds[i].getUnregisteredKeys().length;
      htmlPrint.print("<li><a href=\"#bundle:" + bundle + "\">" +
                      bundle + "</a> ");
      htmlPrint.print( bds[i].getRegisteredSize() + " message" + 
                       (bds[i].getRegisteredSize() == 1 ? "" : "s"));
      if (unregistered > 0)
        htmlPrint.print(" (and " + unregistered + " unreferenced entries)");
      htmlPrint.println("</li>");
      // Registered messages of marked bundles count toward the total, the rest as skipped; a
      // marked bundle with 5 and an unmarked one with 2 give "Total 5 messages" plus a note about
      // 2 ignored.
      if (bds[i].isMarked()) {
        totalGood += bds[i].getRegisteredSize(); 
      }
      else {
        totalSkipped += bds[i].getRegisteredSize();
      }
      totalUnregistered += unregistered;
    }
    htmlPrint.println("</ul>");
    htmlPrint.println("<b>Total " + totalGood + " message" + (totalGood == 1 ? "" : "s")  +
                      ".</b><br>");
    if (totalSkipped > 0) {
      htmlPrint.println("<i>Note that " + totalSkipped + " more messages were ignored, since their bundle " + 
                        "does not carry the ODL marker.</i><br>");
    }
    if (totalUnregistered > 0) {
      htmlPrint.println("An additional  " + totalUnregistered + " entries were found in these bundles. " + 
                        "Since they are not referenced by <code>@MessageInfo()</code> code annotations, " + 
                        "they were ignored.<br>");
      htmlPrint.println("It is suggested that you check whether these entries " + 
                        "contain messages that should be registered, or if these contain text that does not " + 
                        "constitute a message. In the latter case, you can use a " + 
                        "<code>@MessageInfo(severity=Severity.SKIP)</code> annotation " + 
                        "to indicate entries that should not be considered messages.<br>");
    }
  }


  // print product to xmlPrint or buffer and to HTML report
  // return number of files for this product
  private static int printProduct(int idx, BundleDescriptor[] bds, StringBuffer xmlPrint, 
                                  PrintStream htmlPrint) {
    int count = 0;
    for (int i = idx; i < bds.length; i++) {
      if (bds[i].getProduct() != bds[idx].getProduct())
        break;
      try {
        String klasse = bds[i].getQualifiedName();
        String file   = bds[i].getShortFileName();
        String entries = bds[i].toXML(8);
        // Only bundles that produce non-blank XML count in xmlMessageEntries, which decides
        // whether closeProduct writes the component.
        if (entries != "" && !entries.trim().equals("")) {
          xmlPrint.append(entries);
          xmlPrint.append("\n");
          xmlMessageEntries++;
        }
        
        htmlPrint.println("<a name=\"bundle:" + klasse + "\"><h2>Bundle " + klasse + "</h2></a>");
        htmlPrint.println("Contents from file <code>" + file + "</code></br>");
        if (bds[i].getBundleConstantsFileName() != null) {
          htmlPrint.println("Symbolic constants for bundle keys defined in <code>" + 
                            Util.getShortFileName(bds[i].getBundleConstantsFileName()) + "</code></br>");
        }
        htmlPrint.print("Bundle contains " + bds[i].getRegisteredSize() + " message" + 
                        (bds[i].getRegisteredSize() == 1 ? "" : "s"));
        if (bds[i].getUnregisteredKeys().length > 0)
          htmlPrint.print(" and " + bds[i].getUnregisteredKeys().length + 
                          " additional entries not referenced by <code>@MessageInfo()</code> annotations.");
        htmlPrint.println("</br>");
        htmlPrint.println("Messages on this bundle have been registered from the following classes:<br>");
        for (String f : bds[i].getInvoke()) {
          htmlPrint.println("&nbsp;&nbsp;<code>" + Util.getShortFileName(f) + "</code><br>");
        }
        htmlPrint.println(bds[i].toHTML());
      }
      catch (Exception exn) {
        exn.printStackTrace();
      }
      count++;
    }
    return count;
  }

  /**
   * Copies the buffered component to the XML file only when at least one bundle produced XML, so
   * products without entries leave no trace there, the opening tag included; buffer and counter
   * are reset in every case for the next product.
   */
  private static void closeProduct(BundleDescriptor bd,
                                   PrintStream xmlPrint, 
                                   StringBuffer xmlMessages, 
                                   PrintStream htmlPrint) 
  {
    if (xmlMessageEntries > 0) {
       xmlPrint.print(xmlMessages.toString());
       xmlPrint.println("   </component>");
    }
    xmlMessages.setLength(0);
    xmlMessageEntries = 0;
  }

  /**
   * Number of bundles in the current product that produced XML; set by printProduct and reset by
   * closeProduct.
   */
  private static int xmlMessageEntries = 0; 

  /**
   * Writes the HTML report and the XML registry for all descriptors, which must already be sorted
   * by product; the XML file is deleted again if no product section was opened.
   */
  private static void printBundles(BundleDescriptor[] bundles) throws IOException {
    File htmlFile = new File(outdir + "/" + component + ".html");
    File xmlFile  = new File(outdir + "/" + component + ".xml");
    PrintStream htmlPrint = new PrintStream(new FileOutputStream(htmlFile));
    PrintStream xmlPrint  = new PrintStream(new FileOutputStream(xmlFile));
    // Holds one product's XML until closeProduct decides whether to write it.
    StringBuffer xmlPrintBuffer = new StringBuffer();  // write at the end
    

    xmlPrint.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    xmlPrint.println("<messages>");

    htmlPrint.println("<html>");
    htmlPrint.println("<head><title>Error Messages for " + component + 
                      "</title></head>");
    htmlPrint.println("<body>");
    htmlPrint.println("<H1>Error Messages for " + component + "</H1>");
    htmlPrint.print("Source root for source component " + component + ": ");
    String[] dirs = Util.getSrcdirs();
    for (int i = 0; i < dirs.length; i++) {
      htmlPrint.print("<code>$ADE_VIEW_ROOT/" + dirs[i] + "</code>");
      if (i < dirs.length - 1)
        htmlPrint.print(", ");
    }
    htmlPrint.println("<br>");
    htmlPrint.println("<b>XML error registry data:</b> ");
    htmlPrint.println("<code><a href=\"" + component + ".xml\">" + component + ".xml</a></code><br>");
    htmlPrint.println("Please register these messages at <A href=" +
                "\"http://registry.example/portal/pls/portal/REGAPP.ERRORMSG.main?app=diag\">" + 
                    "http://registry.example/portal/pls/portal/REGAPP.ERRORMSG.main?app=diag</a>");

    htmlPrint.println("<h3>Product Index</h3>");
    htmlPrint.println("<ul>");
    for (int i = 0; i < products.size(); i++) {
      // The index links only positive products; bundles with product 0 or -1 get no product
      // section.
      if (products.get(i).intValue() > 0) {
        String productName = Util.getProductName(products.get(i).intValue());
        htmlPrint.println("<li><a href=\"#prod-" + products.get(i) + "\">" + 
                          products.get(i) + 
                          ((productName == null ? "" : " - " + productName)) +
                          "</a></li>");
      }
    }
    htmlPrint.println("</ul>");

    // Products sorted as -1, 0, 2, 2, 5 give: skip, a note for the 0 bundle, open 2 and print two
    // bundles, close 2 and open 5, print one, then the final close below.
    int product = -1;
    boolean productOpen = false;
    int i = 0;
    while (i < bundles.length) {
      // Product -1 bundles are left out of both outputs.
      if (bundles[i].getProduct() == -1) {
        i++;
        continue;
      }
      // Product 0 covers bundles that could not be loaded and bundles without a registry
      // annotation; each gets a note in the HTML only.
      if (bundles[i].getProduct() == 0) {
        htmlPrint.println("<h2>Bundle " + bundles[i].getQualifiedName() + "</h2>");
        if (bundles[i].getBundle() == null) {
          htmlPrint.println("<H3>ACTION / TODO ITEM</H3>\n" + 
                            "<b>Unable to load class <code>" + 
                            bundles[i].getQualifiedName() + "</code> defined in source file <code>" +  
                            bundles[i].getShortFileName() + "</code></b><br>");
          htmlPrint.println("Please ensure that this is available on the classpath.<p>");
        }
        else {
          htmlPrint.println("<b>NOTE:</b> File <code>" +  bundles[i].getShortFileName() + 
                          "</code> does not have any <code>@RegistryInfo()</code> annotation.<br>");
          htmlPrint.println("This file is skipped with respect to processing of error registry information.<br>");
       htmlPrint.println("Insert an annotation <code>@RegistryInfo(product=Product.SKIP)</code> to suppress this message.<p>");
          htmlPrint.println();
        }
        i++;
        continue;
      }
      // Because product starts at -1 and -1 bundles are skipped, the first positive product always
      // opens a section; a change of product closes the previous one first.
      if (bundles[i].getProduct() != product) {
        if (productOpen) {
          closeProduct(bundles[i-1], xmlPrint, xmlPrintBuffer, htmlPrint);
        }
        openProduct(i, bundles, xmlPrintBuffer, htmlPrint);
        productOpen = true;
      }
      i += printProduct(i, bundles, xmlPrintBuffer, htmlPrint);
    }
    // The closing messages element is written only when some product was opened.
    if (productOpen) {
      closeProduct(bundles[bundles.length - 1], xmlPrint, xmlPrintBuffer, htmlPrint);
      System.out.println("INFO: Generated XML registry in " + xmlFile);
      xmlPrint.println("</messages>");
      xmlPrint.close();
    }
    else {
      xmlPrint.close();
      xmlFile.delete();
      System.out.println("INFO: Did not find any registered messages. No XML registry file was generated.");
    }

    htmlPrint.println("</body></html>");
    htmlPrint.close();
    System.out.println("INFO: Generated HTML report in  " + htmlFile);
  }
 
   /**
    * Prints usage, preceded by the message if there is one, and never returns: exit status 1 with
    * a message, 0 without.
    */
   public static void explain(String message) {
    if (message != null && !message.equals(""))
      System.out.println("ERROR: " + message);
    System.out.println("Message Bundle Registry Tool, version " + VERSION + ", " + DATE);
    System.out.println("   For more information, see also " + HOME_PAGE);
    System.out.println("Synopsis: java -jar .../annotation.jar <options>");
    System.out.println("   Perform compile-time evaluation of registry-related annotations.");
    System.out.println("Or: java -jar .../annotation.jar -merge <dest-XML-file> <XML-file_or_dir_1> ... <XML-file_or_dir_n>");
    System.out.println("   Merge bundle registration XML files " + 
                       " (or dirs with XML files) into a single file <dest-XML-file>");
    System.out.println("Where <options> consist of the following:");
    System.out.println("    -adeview   <Value of $ADE_VIEW_ROOT env var> - required option");
    System.out.println("    -wptg      <Fully qualified location of wptg file in this label> - required option");
    System.out.println("    -srcdir    <Root dir of source tree relative to -adeview for bundles & sources> - required option");
    System.out.println("    -component <Name of source component. Should be unique in the label.> - required option");
    System.out.println("    -outdir    <Name of output dir for XML, HTML output. - required option");
    System.out.println("    -fishing   - ask tool to fish for source lines that may construct (unregistered) messages.");
    System.out.println("    -addFile   <Bundle source file> - add a message bundle that is not in");
    System.out.println("                 the -wptg file for processing. Can be specified more than once.");

    System.out.println("    -verbose   - turns on verbose output,  -debug for additional info");
    System.out.println("    -javadoc   - must be the last option. All arguments after this are");
    System.out.println("                 passed directly to javadoc.");
    System.out.println("Note: the -srcdir directory must be under $ADE_VIEW_ROOT and specified relative to $ADE_VIEW_ROOT");
    System.out.println("      This setting tells us which entries in the wptg file we need to look for.");
    if (message != null && !message.equals(""))
      System.exit(1);
    System.exit(0);
  }

  private static void parseArguments(String[] args) {
    // With no arguments the usage is printed and the JVM exits with status 0.
    if (args.length == 0) {
      explain(null);
    }

    // Options taking a value step i past it; a missing value at the end throws
    // ArrayIndexOutOfBoundsException, which the catch turns into a usage error.
    for (int i = 0; i < args.length; i++) {
      try {
        if (args[i].equalsIgnoreCase("-adeview") ||
            args[i].equalsIgnoreCase("-srchome")) {
          i++;
          Util.setSrchome(args[i]);
        }
        else if (args[i].equalsIgnoreCase("-wptg")) {
          i++;
          wptgFileName = args[i];
        }
        else if (args[i].equalsIgnoreCase("-filter")) {
          i++;
          Util.setFilterFile(args[i]);
        }
        else if (args[i].equalsIgnoreCase("-checkwptg")) {
          Util.setCheckWptg(true);
        }
        else if (args[i].equalsIgnoreCase("-srcdir")) {
          i++;
          Util.setSrcdir(args[i]);
        }
        else if (args[i].equalsIgnoreCase("-outdir")) {
          i++;
          outdir = args[i];
        }
        else if (args[i].equalsIgnoreCase("-component")) {
          i++;
          component = args[i];
        }
        else if (args[i].equalsIgnoreCase("-v") ||
                 args[i].equalsIgnoreCase("-verbose")) {
          Util.setVerbose(true);
        }
        else if (args[i].equalsIgnoreCase("-noverbose")) {
          Util.setVerbose(false);
        }
        else if (args[i].equalsIgnoreCase("-javadoc")) {
          // -javadoc consumes every remaining argument, so it must come last; i ends at
          // args.length and the outer loop stops.
          i++;
          javadocArguments = new String[args.length - i];
          int start = i;
          for (int j = i; j < args.length; j++) {
            javadocArguments[j - start] = args[i];
            i++;
          }
        }
        else if (args[i].equalsIgnoreCase("-addfile")) {
          i++;
          // The value is split at colons and each piece trimmed, so "x/A.java:y/B.java" adds two
          // files.
          String files = args[i];
          while (!files.equals("")) {
            int pos = files.indexOf(":");
            String f = null;
            if (pos > 0) {
              f = files.substring(0, pos).trim();
              files = files.substring(pos + 1);
            } else {
              f = files.trim();
              files = "";
            }
            if (!f.equals(""))
              messageFiles.add(f);
          }
        }
        else if (args[i].equalsIgnoreCase("-classpath")) {
          i++;
          classpath = args[i];
        }
        else if (args[i].equalsIgnoreCase("-debug")) {
          Util.setDebug(true);
          Util.setVerbose(true);
        }
        else if (args[i].equalsIgnoreCase("-fishing")) {
          Util.setFishing(true);
        }
        else if (args[i].equalsIgnoreCase("-nofishing")) {
          Util.setFishing(false);
        }
        else explain("Unrecognized argument: " + args[i]);
      }
      catch (ArrayIndexOutOfBoundsException aob) {
        explain("Missing argument for option " + args[args.length - 1]);
      }
    }

    // Checks run in this order and only the first missing option is reported, since explain exits.
    if (Util.getSrchome() == null) {
      explain("Missing -adeview option.");
    }
    else if (wptgFileName == null && messageFiles.size() == 0) {
      explain("Missing -wptg option or -addFile < file>.java designation.");
    }
    else if (Util.getSrcdirs() == null) {
      explain("Missing -srcdir option.");
    }
    else if (component == null) {
      explain("Missing -component option.");
    }
    else if (outdir == null) {
      explain("Must specify -outdir option.");
    }

    // Stripping one trailing slash keeps the "srchome + "/" + dir" joins used elsewhere free of
    // double slashes.
    if (Util.getSrchome().endsWith("/")) // no doubly-written slashes!
      Util.setSrchome(Util.getSrchome().substring(0, Util.getSrchome().length() - 1));

    if (Util.getDebug() && classpath != null)
      System.out.println(BundleProcessor.class.getName() + " classpath is: " + classpath);

    // check availability of com.sun.javadoc package

    try {
      // Loading a class of the javadoc API here turns a missing tools jar into a usage error
      // instead of a failure during the doclet run.
      Class.forName("com.sun.javadoc.MethodDoc");
    }
    catch (Exception e) {
      explain("You need to ensure that tools.jar (typically located in $JAVA_HOME/lib/tools.jar)" +
              " is in your classpath. - " + e.toString());
    }
    if (Util.getCheckWptg() && Util.getFilterFile() == null)
      explain("If you specify the -checkwptg option, you must also specify " + 
              "-filter <filterFile> with a valid filter file.");
  }


  /**
   * Extra javadoc arguments from -javadoc, placed between the fixed options and the file list.
   */
  private static String[] javadocArguments = new String[0];
  /**
   * Bundle source paths from -addFile and from the WPTG file, in that order.
   */
  private static List<String> messageFiles = new ArrayList<String>(); 

  // Command line arguments
  private static String wptgFileName;
  private static String component;
  private static String classpath;
  private static String outdir;
}
