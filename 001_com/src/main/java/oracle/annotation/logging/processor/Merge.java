/*
 * Merges message entries from several XML bulk upload files into one XML file grouped by
 * component, and writes an HTML index beside it. run passes each argument to readFileOrDir, which
 * hands files to readFile. readFile resolves the base name, checks an optional .txt validation
 * log, and only then lets readXMLFile parse the XML; that parse calls addMessage once per message.
 * The instance maps and counters are filled during reading and used by writeFile and
 * writeHtmlFile, so both writes must come after all reads, as run arranges. Message keys must be
 * unique across all inputs, and a later duplicate is dropped.
 */
package oracle.annotation.logging.processor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance holds the state of one merge; the maps are never cleared, so calling run twice on
 * one instance adds to the earlier results.
 */
public class Merge {

  // Command line: run the merge.
  //
  // Parameters:
  // 1) outFile: the XML file name to write the bulk upload file to.
  //    Note: an HTML file with the same name but .xml replaced by .html
  //    will also be written.
  // 2) fileOrDir: a list of bu files or directories holding bu files.
  //    For directories, all html files are read together with their xml files.
  public void run(String outFile, String[] fileOrDir) {
    // Do the merge.
    for (int i = 0; i < fileOrDir.length; i++) {
      readFileOrDir(fileOrDir[i]);
    }
    // writeFile sorts and writes whatever the maps hold at this point, so it must follow the
    // reading loop.
    writeFile(outFile);
    // Report on merge
    System.out.println("INFO: merged "+fileCount+" files with "+messageCount+" messages from "+componentCount+" components into the file "+outFile+".");
    // Write HTML file
    writeHtmlFile(outFile);
  }

  /**
   * Accepts names ending in .html; readFile then finds the matching .xml and .txt files from each
   * one's base name.
   */
  private static final FilenameFilter HTML_FILES =
    (new FilenameFilter() {
      public boolean accept(File f, String name) {
        return (name.endsWith(".html"));
      }
    });

  /**
   * A directory contributes only through its .html files, so an XML file there without a
   * same-named .html file is not read. A path given directly is passed on whatever its extension.
   */
  private void readFileOrDir(String fileOrDir) {
    File f = new File(fileOrDir);
    if (f.isDirectory()) {
      // .html files
      File[] files = f.listFiles(HTML_FILES);
      if ((files == null) || (files.length == 0)) {
        System.out.println("WARNING: no *.xml files found in directory "+f);
        return;
      }
      for (File file : files) {
        readFile(file);
      }
    } else { // assumed to be an xml file
      readFile(f);
    }
  }

  // This method is meant to either receive an HTML or XML file-name
  // as an argument. Up above, we pulled in all html files
  // The XML file names are added to baseFileNames. It is permitted for 
  // multiple HTML files to exist. However each base name may only appear once, 
  // i.e. if both con109.html and con109.xml exist, only con109.xml will be
  // added to the baseFileNames.
  private void readFile(File f) {
    // For example, "dir/a.txt" gives the base "dir/a", from which a.html, a.xml and a.txt are
    // tried; a path with any other extension keeps its full name as the base.
    String base = f.toString();
    if (base.endsWith(".xml")) {
      base = base.substring(0, base.length()-(".xml").length());
    } else if (base.endsWith(".html")) {
      base = base.substring(0, base.length()-(".html").length());
    } else if (base.endsWith(".txt")) {
      base = base.substring(0, base.length()-(".txt").length());
    }
    File htmlFile = new File(base+".html");
    File xmlFile = new File(base+".xml");
    File vlogFile = new File(base+".txt");
    if (! xmlFile.exists() && ! htmlFile.exists()) {
      System.out.println("SEVERE: Neither "+xmlFile+" nor "+htmlFile+" exists!");
    } else if (xmlFile.exists()) {
      // The base is recorded before validation, so a file whose log lists issues still appears in
      // the HTML index, marked as a validation failure.
      if (baseFileNames.get(base) == null) {
        baseFileNames.put(base, xmlFile);
        boolean valid = true;
        if (vlogFile.exists()) {
          // Now read from the vlog file
          try {
            List<String> issues = readValidationLog(vlogFile);
            // Any error line in the log makes the file invalid; a log with no such lines counts as
            // passed.
            valid = (issues.size() == 0);
            if (! valid) {
              System.out.println("SEVERE: Validation failed for "+
                                 xmlFile+" - your messages may not be "+
                                 "uploaded until you have fixed"+
                                 ((issues.size() == 1) ? " the following issue:" :
                                  (" these "+issues.size()+" issues:")));
              if (issues.size() == 1) {
                System.out.println("  - "+issues.get(0));
              } else {
                for (int i = 0; i < issues.size(); i++) {
                  // When there are several issues, they are numbered from 0.
                  System.out.println(" "+i+" - "+issues.get(i));
                }
              }
            }
            // Mark the issues, or lack thereof, in the 
            // validation logs hashmap
            validationLogs.put(base, new Boolean(valid));
          } catch (Exception e) {
            // If reading the log throws, valid stays true and validationLogs gets no entry, so the
            // XML is still merged and the index says no log is available.
            System.out.println("SEVERE: Error reading from "+f+": "+e);
          }
        }
        if (valid) {
          readXMLFile(xmlFile);
          // fileCount counts only XML files whose messages were read, not bases that have only
          // HTML and not rejected files.
          fileCount++;
        } else {
          System.out.println("SEVERE: Did not include messages from "+xmlFile);
        }
      }
    } else if (htmlFile.exists()) {
      // An HTML file with no XML file beside it is only listed in the index and adds no messages.
      baseFileNames.put(base, htmlFile);
    }
  }

  /**
   * Counts error-type messages per component and how many of them are in category Other; other
   * message types change neither count. With 19 Other out of 20 errors the result is 95.0%, which
   * fails hasGoodRatio because the bound is strictly below 95; a component with no errors gives
   * 0.0 and passes.
   */
  public static class Counter {
    public void addMessage(boolean isError, boolean isOther) {
      if (isError) {
        messageCount++;
        if (isOther) {
          otherCount++;
        }
      }
    }
    public double getPercentOther() {
      if (messageCount == 0) return 0.0;
      return 100.0 * otherCount / messageCount;
    }
    public boolean hasGoodRatio() {
      return (getPercentOther() < 95);
    }
    public int getErrorCount() {
      return messageCount;
    }
    public int getOtherCount() {
      return otherCount;
    }
    private int messageCount = 0;
    private int otherCount = 0;
  }

  /**
   * Parses trimmed lines instead of using an XML parser, so each recognised tag must be on its own
   * line. Messages that come before any component tag are filed under component "-1". Other lines
   * are kept untrimmed with a newline and become the stored message body.
   */
  private void readXMLFile(File f) {
    if (! f.exists()) {
      System.out.println("WARNING: "+f+" does not exist. Skipped.");
      return;    
    }
    if (f.isDirectory()) {
      System.out.println("WARNING: "+f+" is a directory, not a file. "+
                         "Skipped.");
      return;
    }
    if (! f.canRead()) {
      System.out.println("WARNING: Unable to read file "+f+". Skipped.");
      return;
    }
    LineNumberReader lnr = null;
    String fileName = f.toString();
    String component = "-1";
    String key = "";
    String prefix = "";
    String number = "";
    StringBuffer message = new StringBuffer();
    int startLine = 0;
    int endLine = 0;
    boolean isError = false;
    boolean isOther = false;
    String line = null;
    String lt = null;
    try {
      lnr = new LineNumberReader(new BufferedReader(new FileReader(f)));
      while ((line = lnr.readLine()) != null) {
        lt = line.trim();
        // The declaration is skipped only when it is the first line.
        if ((lnr.getLineNumber() == 1) && lt.startsWith("<?xml version=")) {
          /* We start with the xml declaration */
        } else if (lt.equals("<messages>") && lt.equals("</messages>")) {
          /* The tags for the total set of messages */
        } else if (lt.startsWith("<component number='")) {
          // Determine what component we're on
          component = unFix(lt, "<component number='", "'>");
        } else if (lt.equals("</component>")) {
          /* End of a component - nothing to do */
        } else if (lt.equals("<message>")) {
          key = "";
          prefix = "";
          number = "";
          startLine = lnr.getLineNumber();
          message = new StringBuffer();
          isOther = false;
          isError = false;
        } else if (lt.equals("</message>")) {
          // The key joins prefix and number with a hyphen, so prefix ABC and number 42 give
          // ABC-42; a missing part leaves its side empty.
          key = prefix + "-" + number;
          endLine = lnr.getLineNumber();
          addMessage(fileName, startLine, endLine, component, key, message.toString(), isError, isOther);
        } else {
          if (lt.startsWith("<prefix>")) {
            prefix = unFix(lt, "<prefix>", "</prefix>");
          } else if (lt.startsWith("<number>")) {
            number = unFix(lt, "<number>", "</number>");
          } 

          // These checks look anywhere in the raw line, so the markers may share a line with other
          // tags.
          if (line.indexOf("<category>Other</category>") >= 0) {
            isOther = true;
          }

          if (line.indexOf("<type>ERROR</type>") >= 0) {
            isError = true;
          }
          // Collect it all and add a newline at the end of this line.
          message.append(line);
          message.append("\n");
        }
      }
    } catch (Exception e) {
      // A read error stops this file, and messages already added from it stay in the merge.
      System.out.println("SEVERE: Error reading from "+f+": "+e);
    } finally {
      if (lnr != null) {
        try {
          lnr.close();
        } catch (Exception e2) {}
      }
    }
  }

  /**
   * Returns the text after "[validate] Error:" on each trimmed line that starts with it, trimmed
   * again, so "  [validate] Error: bad key " gives "bad key". I/O errors reach readFile after the
   * reader is closed.
   */
  private List<String> readValidationLog(File f) throws IOException {
    List<String> issues = new ArrayList<String>();
    LineNumberReader lnr = null;
    String line = null;
    String lt = null;
    try {
      lnr = new LineNumberReader(new BufferedReader(new FileReader(f)));
      while ((line = lnr.readLine()) != null) {
        lt = line.trim();
        if (lt.startsWith("[validate] Error:")) {
          issues.add(lt.substring("[validate] Error:".length()).trim());
        }
      }
    } finally {
      if (lnr != null) {
        try {
          lnr.close();
        } catch (Exception e2) {}
      }
    }
    return issues;
  }

  /**
   * Each part is removed only when it is present and not null, and the rest is trimmed:
   * unFix("<number>42</number>", "<number>", "</number>") gives "42".
   */
  private String unFix(String s, String prefix, String postfix) {
    if (prefix != null && s.startsWith(prefix)) {
      s = s.substring(prefix.length());
    }
    if (postfix != null && s.endsWith(postfix)) {
      s = s.substring(0, s.length()-postfix.length());
    }
    return s.trim();
  }

  /**
   * locations is keyed by message key alone, so a key reused in another component or file is still
   * a duplicate and the first occurrence wins. A component map and its Counter are created, and
   * componentCount is raised, only on that component's first accepted message.
   */
  private void addMessage(String fileName, int startLine, int endLine, String component, String key, String message, boolean isError, boolean isOther) {
    if (locations.get(key) != null) {
      System.out.println("SEVERE: "+fileName+":"+startLine+"-"+endLine+
                         ": duplicate message " +
                         "with key "+key+". Original message at "+
                         locations.get(key)+". "+
                         "Duplicate message will be skipped.");
    } else {
      locations.put(key, fileName+":"+startLine+"-"+endLine);
      HashMap<String, String> messages = components.get(component);
      if (messages == null) {
        messages = new HashMap<String, String>();
        components.put(component, messages);
        componentCount++;
      }
      messages.put(key, message);
      messageCount++;
      Counter counter = componentCounters.get(component);
      if (counter == null) {
        counter = new Counter();
        componentCounters.put(component, counter);
      }
      counter.addMessage(isError, isOther);
    }
  }

  /**
   * Maps each message key to the file:startLine-endLine where it was first accepted, for use in
   * duplicate reports.
   */
  private HashMap<String, String> locations = new HashMap<String, String>();

  /**
   * Components and their keys are written in sorted order, so the output does not depend on input
   * order. Stored bodies already end in newlines, so they are written with print. With no
   * components, the file holds only the XML declaration.
   */
  private void writeFile(String fileName) {
    PrintWriter pw = null;
    try {
      pw = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
      // Start the xml file
      pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      // Get the components from the components hashmap
      String[] compNames = getSortedKeys(components);
      if (compNames.length == 0) {
        System.out.println("SEVERE: No components will be listed in the merged file "+fileName+".");
      } else {
        // One common lead-in for all components
        pw.println("<messages>");
        for (String comp : compNames) {
          // Using the component names, write out the messages.
          // Get the messages from the messages hashmap
          HashMap<String, String> messages = components.get(comp);
          String[] msgKeys = getSortedKeys(messages);
          if (msgKeys.length == 0) {
            System.out.println("WARNING: No messages for component "+comp+
                               " in the merged file "+fileName+".");
          } else {
            // Every component in components has a counter, because addMessage creates both
            // together.
            if (! componentCounters.get(comp).hasGoodRatio()) {
              Counter ctr = componentCounters.get(comp);
              System.out.println("WARNING: component "+comp+" has "+ctr.getPercentOther()+"% 'Other' error messages ("+ctr.getOtherCount()+" of "+ctr.getErrorCount()+")");
            }
            // Component lead-in
            pw.println("     <component number='"+comp+"'>");
            for (String key : msgKeys) {
              pw.println("          <message>");
              pw.print(messages.get(key));
              pw.println("          </message>");
            }
            // Component lead-out
            pw.println("     </component>");
          }
        }
        // The final lead-out for all components
        pw.println("</messages>");
      }
    } catch (Exception e) {
      System.out.println("SEVERE: Error while writing "+fileName+": "+e);
    } finally {
      if (pw != null) {
        try {
          pw.close();
        } catch (Exception e2) {
          System.out.println("SEVERE: Unable to close "+fileName+": "+e2);
        }
      }    
    }
  }

  private void writeHtmlFile(String outFileName) {
    File f = new File(outFileName);
    // The index path replaces a trailing .xml with .html in the same directory; a name without
    // .xml just gets .html appended, so out.dat gives out.dat.html.
    String baseFileName = unFix(f.getName(), null, ".xml");
    String parent = f.getParent();
    String fileName = (parent == null ? "" : parent+"/")+baseFileName+".html";
    PrintWriter pw = null;
    try {
      pw = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
      // Start the html file
      pw.println("<html><head><title>Error Registry Index</title></head>");
      pw.println("<body>");
      pw.println("<h1>Error Registry Index</h1>");
      pw.println("<a href=\""+baseFileName+".xml"+"\">Combined Error Registry XML Bulk Upload file</a>");
      pw.println(" was merged from "+fileCount+" files and contains "+messageCount+" messages from "+
                 componentCount+" components.");
      pw.println("<ol>");
      // Get the files from the baseFileNames hashmap
      String[] bfNames = getSortedKeys(baseFileNames);
      for (String name : bfNames) {
        File htmlFile = new File(name+".html");
        // Links use the base's file name without its directory, with .html, .xml or .txt appended.
        String shortName = htmlFile.getName().substring(0, htmlFile.getName().length()-(".html").length());
        pw.print("<li>"+shortName+": ");
        if (htmlFile.exists()) {
	  pw.print("<a href=\""+shortName+".html\">report</a>");
        } else {
	  pw.print("<em>no report available</em>");
        }
        File xf = baseFileNames.get(name);
        // For an XML entry, no map entry means no log was read, true means a clean log, and false
        // means a failed one.
        if (xf != null && xf.getName().endsWith(".xml")) {
          pw.print(", <a href=\""+shortName+".xml\">xml file</a>");
          Boolean b = validationLogs.get(name);
          if (b == null) {
            pw.print(". <em>No validation log file available!</em>");
          } else if (b.booleanValue()) {
            pw.print(", <a href=\""+shortName+".txt\">validation log</a>.");
          } else {
            pw.print(", <b>validation failure - <a href=\""+shortName+".txt\">see validation log</a>.</b>");
          }
        } else {
          pw.print(". No registerable messages in bundle.");
        }
        pw.println("</li>");
      }
        // The final lead-out
      pw.println("</ol>");
      pw.println("</body></html>");
    } catch (Exception e) {
      System.out.println("SEVERE: Error while writing "+fileName+": "+e);
    } finally {
      if (pw != null) {
        try {
          pw.close();
        } catch (Exception e2) {}
      }    
    }
  }

  /**
   * Copies the keys and bubble-sorts them with String.compareTo, repeating passes until one makes
   * no swap. The order follows UTF-16 code units, so "Z" sorts before "a", and the work grows with
   * the square of the key count.
   */
  private <T> String[] getSortedKeys(HashMap<String,T> map) {
    String[] keys = new String[map.size()];
    Iterator<String> it = map.keySet().iterator();
    for (int i = 0; it.hasNext(); i++) {
      keys[i] = it.next();
    }
    boolean sorted = false;
    while (! sorted) {
      sorted = true;
      for (int i = 0; i < keys.length-1; i++) {
        if (keys[i].compareTo(keys[i+1]) > 0) {
          String tmp = keys[i];
          keys[i] = keys[i+1];
          keys[i+1] = tmp;
          sorted = false;
        }
      }
    }
    return keys;
  }

  // This will become a hashmap of hashmaps.
  // Each entry will be associated with a unique string
  // Unique message keys will be verified across all files
  private HashMap<String, HashMap<String, String>> components = new HashMap<String, HashMap<String, String>>();
  /**
   * Per-component error tallies, kept in step with components by addMessage.
   */
  private HashMap<String, Counter> componentCounters = new HashMap<String, Counter>();
  private int fileCount = 0;
  private int messageCount = 0;
  private int componentCount = 0;
  // This will contain the given input names
  private HashMap<String, File> baseFileNames = new HashMap<String, File>();
  /**
   * Maps each base name to whether its validation log listed no errors; a base without a log that
   * was read has no entry.
   */
  private HashMap<String, Boolean> validationLogs = new HashMap<String, Boolean>();
}
