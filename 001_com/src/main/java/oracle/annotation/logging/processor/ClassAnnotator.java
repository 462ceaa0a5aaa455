package oracle.annotation.logging.processor;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds String constants in the sources that use a bundle whose value is a key of that bundle no
 * MessageInfo annotation registers, and writes a copy of each such source with a MessageInfo
 * annotation added above those constants. The original files are left as they are; the caller is
 * told how to replace them.
 */
public class ClassAnnotator {

  /** Suffix of the annotated copy written next to a source file. */
  public static final String NEW_FILE_SUFFIX = ".annotated";

  /**
   * Matches a one-line String constant with an optional access modifier and static final in either
   * order. Group 1 is the indent, 2 the name and 3 the value. Values containing a quote character
   * do not match.
   */
  private static final Pattern STRING_CONSTANT =
    Pattern.compile("^(\\s*)(?:(?:public|protected|private)\\s+)?(?:static\\s+final|final\\s+static)\\s+String\\s+(\\w+)\\s*=\\s*\"([^\"]*)\"\\s*;.*$");

  /**
   * @param files the sources that use the bundles
   * @param bundleOfFile the bundle each source uses, by file name
   * @return one "mv" command per annotated copy written, replacing the original by the copy
   */
  public static List<String> processFiles(String[] files, HashMap<String, BundleDescriptor> bundleOfFile)
    throws IOException {
    List<String> commands = new ArrayList<String>();
    for (String file : files) {
      BundleDescriptor bd = bundleOfFile.get(file);
      // Sources with no bundle, or whose descriptor has no bundle, are skipped.
      if (bd == null || bd.getBundle() == null) {
        continue;
      }
      // A set, for lookup by constant value. Duplicate keys collapse.
      Set<String> unregistered = new HashSet<String>(Arrays.asList(bd.getUnregisteredKeys()));
      if (unregistered.isEmpty()) {
        continue;
      }
      List<String> lines = readLines(file);
      List<String> out = new ArrayList<String>(lines.size());
      int added = 0;
      for (int i = 0; i < lines.size(); i++) {
        String line = lines.get(i);
        Matcher m = STRING_CONSTANT.matcher(line);
        // A line is annotated only if it is a constant, its value is an unregistered key, and no
        // MessageInfo already stands above it.
        if (m.matches() && unregistered.contains(m.group(3)) && !isAnnotated(lines, i)) {
          // Uses the constant's own indent. Qualified names mean the source needs no new import.
          out.add(m.group(1) + "@oracle.annotation.logging.MessageInfo(" +
                  "severity=oracle.annotation.logging.Severity.SET_AT_RUNTIME)");
          added++;
          if (Util.getVerbose()) {
            System.out.println("INFO: " + Util.getShortFileName(file) + ":" + (i + 1) + ": constant " +
                               m.group(2) + " holds unregistered message key " + m.group(3));
          }
        }
        // The original line is always kept, with any added annotation directly above it.
        out.add(line);
      }
      // A copy is written only when something was added. Otherwise the source gets no file and no
      // command.
      if (added > 0) {
        File annotated = new File(file + NEW_FILE_SUFFIX);
        PrintWriter pw = new PrintWriter(new FileWriter(annotated));
        try {
          for (String line : out) {
            pw.println(line);
          }
        } finally {
          pw.close();
        }
        // Only the returned command replaces the original. This method never does.
        commands.add("mv " + annotated + " " + file);
      }
    }
    return commands;
  }

  /**
   * True when the lines between the previous declaration (a line ending in ";" or "{", or a lone
   * "}") and line idx hold a MessageInfo annotation.
   */
  private static boolean isAnnotated(List<String> lines, int idx) {
    for (int i = idx - 1; i >= 0; i--) {
      String prev = lines.get(i).trim();
      // The search stops at the end of the previous declaration, so an annotation on an earlier
      // member is not counted.
      if (prev.endsWith(";") || prev.endsWith("{") || prev.equals("}")) {
        return false;
      }
      // Any line containing the text counts, including MessageInfoCompileTime or a comment that
      // names it.
      if (prev.contains("MessageInfo")) {
        return true;
      }
    }
    return false;
  }

  private static List<String> readLines(String file) throws IOException {
    List<String> lines = new ArrayList<String>();
    // FileReader and the FileWriter above both use the platform default charset, so the copy keeps
    // the source's encoding.
    LineNumberReader lnr = new LineNumberReader(new FileReader(file));
    try {
      String line;
      while ((line = lnr.readLine()) != null) {
        lines.add(line);
      }
    } finally {
      lnr.close();
    }
    return lines;
  }
}
