/*
 * Scans every .java file under the given root directories for whole-identifier occurrences of the
 * target tokens and records each one as a Hit with its file, line, column and, when a nearby line
 * names a Level constant, a severity. goFishing first gathers file paths recursively. For each
 * file, setFile, readFile and findTargets run in that order, because all three work on the same
 * static fields file, lines and columns. After every file has been scanned, each hit whose token
 * maps to a non-null BundleDescriptor is handed to that descriptor.
 */
package oracle.annotation.logging.processor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.annotation.logging.Severity;

public class GoFishing {

  /**
   * One progress dot is printed per this many files, starting with the first file.
   */
  private static final int TICK_MARK_COUNT = 100;

  /**
   * Only severity can change after construction; it stays null unless findToken finds a level name
   * on the matched line or on a neighbouring line.
   */
  public static class Hit {

    private Hit(String f, int l, int c, String t) {
      file = f;
      line = l;
      column = c;
      token = t;
    }

    public String getFileName() {
      return file;
    }

    public int getLine() {
      return line;
    }

    public int getColumn() {
      return column;
    }

    public String getToken() {
      return token;
    }

    public void setSeverity(Severity s) {
      severity = s;
    }

    public Severity getSeverity() {
      return severity;
    }

    /**
     * Prints as file:line.column: token, for example Foo.java:12.5: MSG.
     */
    public String toString() {
      return getFileName()+":"+getLine()+"."+getColumn()+": "+getToken();
    }

    private int line;
    private int column;
    private String file;
    private Severity severity;
    private String token;
  }

  /**
   * The hits are also kept in the static hits list, which replaces the previous run's list and
   * which main reads afterwards through getHits.
   */
  public static void goFishing(String[] rootDirectories, HashMap<String,BundleDescriptor> targets) {
    List<String> files = new ArrayList<String>();
    for (String root : rootDirectories) {
      addJavaFilesFrom(root, files);
    }
    String[] targetTokens = targets.keySet().toArray(new String[0]);
    // HashMap accepts a null key, and findTargets skips a null token, so a descriptor stored under
    // null is only reported here and is never matched.
    BundleDescriptor bb = targets.get(null);
    if (bb != null) {
      System.out.println("WARN!!! Null token from bundle "+bb);
    }
    
    System.out.print("[Going fishing for "+targetTokens.length+" tokens in "+files.size()+" files");
    setHits(new ArrayList<Hit>());
    for (int i = 0; i < files.size(); i++) {
      if ((i % TICK_MARK_COUNT) == 0) {
        System.out.print(".");
      }
      setFile(files.get(i));
      try {
        readFile();
        findTargets(targetTokens);
      }
      catch (IOException ioe) {
        // An unreadable file is reported and skipped, and hits from earlier files are kept.
        System.out.println();
        System.out.println("ERROR: while reading "+getFile()+": "+ioe.toString());
      }
    }
    System.out.println(", got "+getHits().size()+" potential locations]");
    // Tokens mapped to null, as in main, leave their hits only in the hits list.
    for (int i = 0; i < getHits().size(); i++) {
      Hit h = getHits().get(i);
      BundleDescriptor bd = targets.get(h.getToken());
      if (bd != null) {
        bd.addUsageCandidate(h);
      }
    }
  }

  private static void setHits(List<Hit> h) {
    hits = h;
  }

  private static List<Hit> getHits() {
    return hits;
  }

  private static String getFile() {
    return file;
  }

  private static void setFile(String f) {
    file = f;
  }

  /**
   * columns[k] holds the offset of the newline that ends line k, and columns[0] = -1 stands for
   * the position before the first character; for "ab\ncd\n" it becomes [-1, 2, 5]. readLine drops
   * the line terminator, and each line is rejoined with a single \n so these offsets match lines.
   */
  private static void readFile() throws IOException {
    File f = new File(getFile());
    LineNumberReader lnr = new LineNumberReader(new FileReader(f));
    StringBuffer sb = new StringBuffer();
    String line;
    int colCount = -1;
    columns = new ArrayList<Integer>();
    columns.add(new Integer(colCount));
    while ((line = lnr.readLine()) != null) {
      sb.append(line);
      sb.append("\n");
      colCount += line.length()+1;
      columns.add(new Integer(colCount));
    }
    lnr.close();
    lines = sb.toString();
  }

  private static void findTargets(String[] targets) {
    for (String token : targets) {
      if (token != null) {
        findToken(token);
      }
    }
  }

  /**
   * A match counts only if the characters on both sides are not Java identifier parts, so FOO is
   * found in "x(FOO)" but not in "MY_FOO" or "FOO2". The search resumes after each match, so
   * overlapping occurrences are not reported.
   */
  private static void findToken(String token) {
    int pos;
    int pastTokenPos;
    pos = 0;
    while ((pos = lines.indexOf(token, pos)) >= 0) {
      pastTokenPos = pos+token.length();
      if (((pos <= 0) ||
           (! Character.isJavaIdentifierPart(lines.charAt(pos-1)))) &&
          ((pastTokenPos >= lines.length()) ||
           (! Character.isJavaIdentifierPart(lines.charAt(pastTokenPos))))) {
        int line = getIndex(pos);
        int column = pos - columns.get(line-1).intValue();
        Hit h = new Hit(getFile(), line, column, token);
        // Try to obtain a severity. First, look at this line.
        Severity level = getLevel(getLine(line));
        // If we can't, look at the next line.
        if (level == null && line+1 < columns.size()) {
          // columns has one more entry than the file has lines, so the bound check keeps line+1
          // inside the file.
          level = getLevel(getLine(line+1));
        }
        // If we can't find a level there either, look at the one before.
        if (level == null && line > 1) {
          level = getLevel(getLine(line-1));
        }
        if (level != null) {
          h.setSeverity(level);
        }
        getHits().add(h);
      }
      pos = pastTokenPos;
    }
  }

  private static int getIndex(int pos) {
    return getIndex(pos, 1, columns.size()-1);
  }

  /**
   * Binary search for the line k with columns[k-1] < pos <= columns[k]. With [-1, 2, 5], pos 3
   * first tries idx 1, sees 3 > 2, moves to idx 2, and returns 2.
   */
  private static int getIndex(int pos, int lower, int upper) {
    int idx = (lower+upper) / 2;
    int prevCount = columns.get(idx-1).intValue();
    int count = columns.get(idx).intValue();
    if (pos <= prevCount) {
      return getIndex(pos, lower, idx-1);
    }
    if (count < pos) {
      return getIndex(pos, idx+1, upper);
    }
    return idx;
  }

  private static String getLine(int line) {
    int start = columns.get(line-1).intValue()+1;
    int end = columns.get(line).intValue()+1;
    return lines.substring(start, end);
  }

  /**
   * Each pass drops everything up to and including "Level." and tests the first token after it
   * with Util, so a later "Level." on the same line can still supply the severity. The loop
   * continues only while the next match lies past the start of the remaining text.
   */
  private static Severity getLevel(String line) {
    int pos = line.indexOf("Level.");
    while (pos > 0) {
      line = line.substring(pos+"Level.".length());
      String token = Util.getFirstToken(line);
      if (Util.isLevel(token)) {
        return Util.makeSeverity(token);
      }
      pos = line.indexOf("Level.");
    }
    return null;
  }

  private static void addJavaFilesFrom(String root, List<String> currentList) {
    try {
      File directory = new File(root);
      getFilesFrom(directory, currentList);
    }
    catch (IOException ioe) {
      System.out.println("ERROR: while determining Java file under "+root);
    }
  }

  /**
   * A directory's files are added before its subdirectories are searched, and directories whose
   * names begin with a dot are skipped; a null listFiles result ends that branch quietly.
   */
  private static void getFilesFrom(File dir, List<String> res) throws IOException {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isFile() && f.getName().endsWith(".java") && (! Util.isWptgFile(f.getName()))) {
        res.add(f.toString());
      }
    }
    for (File f : files) {
      if (f.isDirectory() &&
          ! (f.getName().startsWith("."))) {
        getFilesFrom(f, res);
      }
    }
  }

  private static List<Hit> hits;
  private static String file;
  private static String lines;
  private static List<Integer> columns;

  /**
   * args[0] is the only root, and every later argument becomes a token mapped to null. A file's
   * hits are contiguous, so counting changes of file name gives the number of distinct files.
   */
  public static void main(String[] args) {
    String[] roots = new String[1];
    roots[0] = args[0];
    HashMap<String,BundleDescriptor> h = new HashMap<String,BundleDescriptor>();
    for (int i = 1; i < args.length; i++) {
      h.put(args[i], null);
    }    
    goFishing(roots, h);
    List<Hit> res = getHits();
    String lastFile = "";
    int fileCount = 0;
    for (int i = 0; i < res.size(); i++) {
      Hit hit = res.get(i);
      System.out.println(hit);
      if (! lastFile.equals(hit.getFileName())) {
        fileCount++;
        lastFile = hit.getFileName();
      }
    }
    System.out.println("Found "+res.size()+" occurrences in "+fileCount+" different files.");
  }
}
