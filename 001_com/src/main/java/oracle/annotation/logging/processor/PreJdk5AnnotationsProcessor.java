package oracle.annotation.logging.processor;

import com.sun.javadoc.SourcePosition;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * A hand-coded parser for class-level annotations written in pre-JDK 5
 * source files. Each file is tokenized, its imports are collected and every
 * <tt>@</tt> annotation found is turned into an
 * <tt>AnnotationsProcessor.Entry</tt>, optionally restricted by a filter.
 * Identifier values are resolved as public static fields, using the imports
 * of the file.
 * </p>
 * <p>
 * This code is not thread-safe since all parser state is static.
 * </p>
 */
public class PreJdk5AnnotationsProcessor {

  /**
   * Parses the given source files and stores the annotations found in them.
   * The results are available through {@link #getResults()}.
   *
   * @param files
   *              [in] A list of source file locations.
   */
  public static void process(String[] files) {
    // Each call replaces the previous results. main relies on this by processing one file per
    // call.
    results = new HashMap<String, AnnotationsProcessor.Entry[]>();
    for (String f : files) {
      processClassDoc(f);
    }
  }

  private static void processClassDoc(String fileName) {
    File file = new File(fileName);
    ArrayList<AnnotationsProcessor.Entry> entries = 
      new ArrayList<AnnotationsProcessor.Entry>();
    // Bit 1 is the class level, the only level setAnnotationLevel accepts.
    if ((getAnnotationLevel() & 1) != 0) {
      addAnnotations(entries, file);
    }
    // Only files with annotations are recorded.
    if (entries.size() > 0) {
      // The key is the file name exactly as passed in.
      results.put(fileName, entries.toArray(new AnnotationsProcessor.Entry[0]));
    }
  }

  private static void addAnnotations(List<AnnotationsProcessor.Entry> entries,
                                     File file) {
    initialize(file);
    Token tok = nextToken();
    while (tok != null) {
      if (tok.getKind() == Token.AT) {
        // The AT token is still unconsumed only when the previous pass left it via peekToken
        // below; consume it here so parseAnnotation starts at the name. Either way tok ends up as
        // the AT token, so the entry's position points at the '@'.
        if (tok == peekToken()) {
          tok = nextToken();
        }
        Annotation ann = parseAnnotation();
        boolean match = false;
        String matchedTag = null;
        if (ann != null) {
          if (getFilter() != null) {
            for (String tag : getFilter()) {
              // Filter entries are qualified names matched on their tail. For example, the filter
              // "x.y.Trace" matches "@Trace" and "@y.Trace", and the entry is then recorded under
              // "x.y.Trace".
              if (tag.equals(ann.getName()) || tag.endsWith("." + ann.getName())) {
                match = true;
                matchedTag = tag;
                break;
              }
            }
          } else {
            match = true;
          }
        }
        if (match) {
          String name = ann.getName();
          if (matchedTag != null) {
            name = matchedTag;
          }
          // This is an annotation.
          entries.add(new AnnotationsProcessor.Entry(
                        tok.getSourcePosition(),name, 
                        ann.getMap()));
        }
        // The token after the annotation is peeked, not consumed, so the loop can check it for
        // another '@' without skipping it.
        tok = peekToken();
      } else if (tok.getKind() == Token.IDENTIFIER
                 && tok.getImage().equals("import")) {
        tok = nextToken();
        if (tok.getKind() == Token.IDENTIFIER) {
          // The tokenizer stops at '*', so "import a.b.*;" is stored as "a.b.", and the trailing
          // dot marks an import-on-demand for getIdentifierValue.
          imports.add(tok.getImage());
        }
      } else { // not an AT or an import
        tok = nextToken();
        // Skip everything else
      }
    }
  }

  // Parses an annotation following an '@': a name, optionally
  // followed by a parenthesized list of tag = value pairs.
  private static Annotation parseAnnotation() {
    // Spot an annotation.
    Token identifier = parseIdentifier();
    if (identifier == null) {
      return null;
    }
    // A missing '(' is not an error and means a marker annotation such as @Deprecated.
    if (literalToken("(", false)) { // Spot a custom annotation.
      HashMap<String, Object> map = new HashMap<String, Object>();
      boolean done = false;
      while (!done) {
        if (!parseTag(map)) {
          return null;
        }
        Token tok = nextToken();
        if (tok.getKind() == Token.COMMA) {
          done = false;
          continue;
        }
        if (tok.getKind() != Token.RPAREN) {
          // This means that we need an RPAREN
          reportError(tok, "Expected ',' or ')'. Found: ");
          return null;
        }
        done = true;
      }
      return new Annotation(identifier.getImage(), map);
    } else { // Spot a simple annotation, e.g. @Deprecated.
      return new Annotation(identifier.getImage());
    }
  }

  private static boolean parseTag(HashMap<String, Object> map) {
    // Match a tag name.
    Token tag = parseIdentifier();
    if (tag == null) {
      return false;
    }
    // Match the EQUALS
    if (!literalToken("=", true)) {
      return false;
    }
    // Match a Value
    Object val = parseValue();
    if (val == null) {
      return false;
    }
    // Save
    map.put(tag.getImage(), val);
    return true;
  }

  private static Object parseValue() {
    Object val;
    Token tok = peekToken();
    if (tok.getKind() == Token.LBRACE) {
      val = parseArray();
    } else if (tok.getKind() == Token.STRING) {
      nextToken();
      val = tok.getImage();
    } else if (tok.getKind() == Token.NUMBER) {
      nextToken();
      // The token holds digits, after a leading '-' for a negative number. Outside the int range,
      // parseInt throws NumberFormatException.
      val = new Integer(Integer.parseInt(tok.getImage()));
    } else if (tok.getKind() == Token.IDENTIFIER) {
      // An identifier is taken to be a public static field, looked
      // up directly and through the imports of the file.
      nextToken();
      // A null result here makes parseTag fail and drops the whole annotation.
      val = getIdentifierValue(tok);
    } else {
      reportError(tok, "Expected '{'," +
                       " <STRING>, <NUMBER>, or <IDENTIFIER>. Found: ");
      return null;
    }
    return val;
  }

  private static Object[] parseArray() {
    List<Object> elems = new ArrayList<Object>();
    if (literalToken("{", true)) {
      boolean done = false;
      while (!done) {
        Object val;
        // Every element must be a value, so an empty "{}" is reported as an error.
        if ((val = parseValue()) == null) {
          return null;
        }
        elems.add(val);
        if (literalToken("}", false)) {
          done = true;
        } else if (literalToken(",", false)) {
          done = false;
        } else {
          reportError(peekToken(), "Expected ',' or '}'. Found: ");
          return null;
        }
      }
      // Elements keep their own types, so one array may mix strings, integers and resolved
      // constants.
      Object[] ary = new Object[elems.size()];
      for (int i = 0; i < elems.size(); i++) {
        ary[i] = elems.get(i);
      }
      return ary;
    }
    return null;
  }

  private static Token parseIdentifier() {
    // Expected <IDENTIFIER>
    Token id = nextToken();
    if (id != null && id.getKind() == Token.IDENTIFIER) {
      return id;
    }
    reportError(id, "Expected <identifier>. Found : ");
    return null;
  }

  // Consumes the next token if its image equals the expected text.
  private static boolean literalToken(String expected, boolean emitError) {
    Token lit = peekToken();
    if (lit != null && lit.getImage().equals(expected)) {
      nextToken();
      return true;
    } else {
      if (emitError) {
        reportError(lit, "Expected " + expected + " but found: ");
      }
      return false;
    }
  }

  // Needs the Token to report error.
  private static Object getIdentifierValue(Token tok) {
    // Get the token name
    String id = tok.getImage();
    Object o = null;
    // Try as a fully qualified static
    o = loadValue(new String[] { id });
    if (o != null) {
      return o;
    }
    // Try to load it by using an import.
    List<String> ids = new ArrayList<String>();
    for (int i = 0; i < imports.size(); i++) {
      String pref = imports.get(i);
      if (pref.endsWith(".")) {
        // Means import of the form: foo.uri.logging.translation.*;
        ids.add(pref + id);
      }
    }
    o = loadValue(ids);
    if (o != null) {
      return o;
    }
    // Try to load the name as extracted from an import.
    int pos = id.lastIndexOf(".");
    if (pos < 0) {
      // Means that the ID is not qualified in the source doc
      ids = new ArrayList<String>();
      for (int i = 0; i < imports.size(); i++) {
        String pref = imports.get(i);
        if (!pref.endsWith(".")) {
          // An unqualified "X" is tried as a static field of each single-type import, for example
          // "a.b.Codes" gives "a.b.Codes.X".
          ids.add(pref + "." + id);
        }
      }
      o = loadValue(ids);
      if (o != null) {
        return o;
      }
    } else {
      // Means that the ID is qualified in the source doc.
      String prefix = id.substring(0, pos);
      // With a qualified id such as "Codes.X", an import "a.b.Codes" ends with the prefix "Codes",
      // which gives the candidate "a.b.Codes.X".
      id = id.substring(pos + 1);
      ids = new ArrayList<String>();
      for (int i = 0; i < imports.size(); i++) {
        String pref = imports.get(i);
        if (pref.endsWith(prefix)) {
          ids.add(pref + "." + id);
        }
      }
      o = loadValue(ids);
      if (o != null) {
        return o;
      }
    }
    
    // At this point, we give up.
    reportError(tok, "Unable to determine the value of an" +
                     " identifier. Try a fully qualified" +
                     " identifier, ensure it is present in" +
                     " classpath, and ensure that the" +
                     " constant is present in the class. Found: ");
    return null;
  }

  private static Object loadValue(List<String> ids) {
    String[] ary = new String[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      ary[i] = ids.get(i);
    }
    return loadValue(ary);
  }

  // Returns the first non-null public static field named by the ids.
  private static Object loadValue(String[] ids) {
    for (String id : ids) {
      try {
        // An id without a dot gives pos -1, so substring(0, -1) throws and the id is skipped. An
        // unqualified name therefore resolves only through the imports.
        int pos = id.lastIndexOf(".");
        String field = id.substring(pos + 1);
        String klasse = id.substring(0, pos);
        // Loading the class this way runs its static initializers.
        Class c = Class.forName(klasse);
        // On an instance field get(null) throws, and the exception is caught. A static field
        // holding null is passed over like an unresolved one.
        Object o = c.getField(field).get(null); // Just fetch statics
        if (o != null) {
          return o;
        }
      } catch (Exception e) {
        // Allow further resolutions.
      }
    }
    return null;
  }

  private static void reportError(Token tok, String message) {
    // No file has been set before the first file is initialized.
    if (Source.getFile() == null) {
      System.out.println("SEVERE: " + message);
      return;
    }
    // A null token stands for end of input.
    String loc = tok == null ? Source.getFile().toString() + ":EOF" : 
                               tok.getSourcePosition().toString();
    String value = tok == null ? "<EOF>" : tok.getImage();
    System.out.println("SEVERE: " + loc + ": Parsing " +
                       "error: " + message + value);
    return;
  }

  public static class Source implements SourcePosition {
    public Source(int line, int column) {
      this.line = line;
      this.column = column;
      // No real checks. If someone set the file, then we
      // allow it. If someone didn't, then we allow it too.
      this.file = theFile;
    }

    public int line() {
      return line;
    }

    public int column() {
      return column;
    }

    public File file() {
      return file;
    }

    private static void setFile(File f) {
      theFile = f;
    }

    private static File getFile() {
      return theFile;
    }

    public String toString() {
      return file.toString() + ":" + line + "." + column;
    }

    private int column;
    private int line;
    private File file;
    private static File theFile; // Set before parsing each file,
                                 // used during parsing.
  }

  public static class Token {
    public Token(int kind, char ch, int line, int column) {
      this.kind = kind;
      this.image = Character.toString(ch);
      this.sourcePosition = new Source(line, column);
    }

    public Token(int kind, String image, int line, int column) {
      this.kind = kind;
      this.image = image;
      this.sourcePosition = new Source(line, column);
    }

    public int getKind() {
      return kind;
    }

    public String getImage() {
      return image;
    }

    public SourcePosition getSourcePosition() {
      return sourcePosition;
    }

    public static String toString(Token t) {
      if (t == null) {
        return "EOF:<EOF>";
      }
      String im = t.getImage();
      if (t.getKind() == Token.IDENTIFIER) {
        im = im + " (id)";
      } else if (t.getKind() == Token.CHAR) {
        im = "'" + im + "'";
      } else if (t.getKind() == Token.STRING) {
        im = "\"" + im + "\"";
      } else if (t.getKind() == Token.NUMBER) {
        im = im + " (num)";
      } else {
        im = "|" + im + "|";
      }
      return " " + t.sourcePosition.line() + "."
                 + t.sourcePosition.column() + ": " + im + "\n";
    }

    // Token kinds.
    public static final int AT       = 1;
    public static final int IDENTIFIER = 2;
    public static final int STRING   = 3;
    public static final int CHAR     = 4;
    public static final int NUMBER   = 5;
    public static final int LPAREN   = 6;
    public static final int RPAREN   = 7;
    public static final int LBRACE   = 8;
    public static final int RBRACE   = 9;
    public static final int COMMA    = 10;
    public static final int EQUALS   = 11;

    private String image;
    private int kind;
    private SourcePosition sourcePosition;
  }
  
  public static class Annotation {
    public Annotation(String name) {
      this.name = name;
    }
    
    public Annotation(String name, HashMap<String, Object> map) {
      this.name = name;
      this.map = map;
    }
    
    public String getName() {
      return name;
    }
    
    /**
     * Gets the value of the attribute if it is present.
     * @param attribute [in] The name of the attribute.
     * @return NULL if the attribute does not exist.
     */
    public Object getValue(String attribute) {
      return map.get(attribute);
    }
    
    public Iterator getAttributes() {
      return map.keySet().iterator();
    }
    
    public HashMap<String, Object> getMap() {
      return map;
    }
    
    /**
     * Defaults to an empty map, so marker annotations report no attributes and getValue returns
     * null.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();
    private String name;
  }

  // The lineNumberReader allows us to easily provide
  // line numbers.
  private static LineNumberReader lnr;
  // The imports w/o the word "import". An import-on-demand
  // ends with a ".".
  private static List<String> imports;
  private static int currentColumn; // The column number of the last char
                                    // fetched.
  private static int currentLine;   // The line number of the last char
                                    // fetched.
  private static int peek;          // The last char read off the reader and
                                    // next char to be consumed.
  private static Token peekTok;     // The next token to be consumed.

  private static HashMap<String, AnnotationsProcessor.Entry[]> results;
  
  /**
   * @param qualifiedName [in] Null implies that no filters will
   *                      be used.  A list implies that only the
   *                      listed annotations are processed.
   *                      
   */
  public static void setFilter(String[] qualifiedName) {
    filter = qualifiedName;
  }
  
  public static String[] getFilter() {
    return filter;
  }
  
  private static String[] filter = null;
  
  public static int getAnnotationLevel() {
    return annotationLevel;
  }
  
  /**
   * @param level [in] The annotation level at which to process annotations.
   *              Only the class level (1) is supported.
   */
  public static void setAnnotationLevel(int level) {
    // Any other level is reported and the current level is kept.
    if (level != 1) {
      System.out.println("SEVERE: " + PreJdk5AnnotationsProcessor.class.getName() +
        " supports class level annotations only.");
    } else {
      annotationLevel = level;
    }
  }
  
  private static int annotationLevel = 1;
  
  private static final boolean DEBUG = false;

  private static int peekChar() {
    return peek;
  }

  // Consumes the peeked character, tracking line and column,
  // and returns it; returns a negative value at end of input.
  private static int nextChar() {
    int next = peek;
    if (next >= 0) {
      char ch = (char) next;
      if (ch == '\n' || ch == '\r') {
        // Reset the column count right at the '\n'.
        currentColumn = 0;
      } else {
        // Otherwise increment the column count.
        currentColumn++;
      }
      // LineNumberReader has already read the peeked character, so the line count includes a
      // terminator that was just consumed. It also folds "\r\n" into one '\n'.
      currentLine = lnr.getLineNumber();
      // The read-ahead is kept one character ahead, so peek always holds the next unconsumed
      // character.
      readChar();
    }
    return next;
  }

  // Convert to a 1-indexed column.
  private static int getColumn() {
    return currentColumn + 1;
  }

  // Convert to a 1-indexed line.
  private static int getLine() {
    return currentLine + 1;
  }

  // Will read a character into peek.
  private static void readChar() {
    // Don't attempt to read an empty buffer
    if (peek < 0) {
      return;
    }
    try {
      peek = lnr.read();
      // Close the reader at the end of input.
      if (peek < 0) {
        lnr.close();
      }
    } catch (IOException ioe) {
      peek = -1;
      reportError(null, "Exception occurred: " + ioe);
      try { lnr.close(); } catch (Exception e) { };
    }
  }

  private static Token peekToken() {
    return peekTok;
  }

  private static Token nextToken() {
    // At this point, peekTok is equal to the next token
    Token nxt = peekTok;
    // A null lookahead means end of input, and every later call returns null.
    if (nxt != null) {
      peekTok = readToken();
    }
    return nxt;
  }

  private static Token readToken() {
    // Go fetch a token

    int line, column, i;
    char ch;
    // Characters that start no token are dropped, such as blanks, ';', '*' and a '.' that does not
    // follow a letter. Comments are not recognized, so an '@' inside a comment also yields an AT
    // token.
    do {
      // The position is taken before consuming, so it is the 1-based line and column of the
      // token's first character.
      line = getLine();
      column = getColumn();
      i = nextChar();
      if (i < 0) {
        return null;
      }
      ch = (char) i;

      if (ch == '@') { // matches @
        return new Token(Token.AT, ch, line, column);
      } else if (ch == '(') { // matches (
        return new Token(Token.LPAREN, ch, line, column);
      } else if (ch == ')') { // matches )
        return new Token(Token.RPAREN, ch, line, column);
      } else if (ch == '{') { // matches {
        return new Token(Token.LBRACE, ch, line, column);
      } else if (ch == '}') { // matches }
        return new Token(Token.RBRACE, ch, line, column);
      } else if (ch == ',') { // matches ,
        return new Token(Token.COMMA, ch, line, column);
      } else if (ch == '=') { // matches =
        return new Token(Token.EQUALS, ch, line, column);
      } else if (ch == '"') { // matches STRING
        StringBuffer sb = new StringBuffer();
        // Collect up the contents of the string
        i = nextChar();
        // A string ends at its closing quote, at a line end or at end of input, so an unterminated
        // string ends at the line break.
        for (; 0 <= i && (ch = (char) i) != '"'
                      && ch != '\n' && ch != '\r'; i = nextChar()) {
          if (ch == '\\') {
            // Handle escaped characters.
            ch = (char) nextChar();
            if (ch == 't') {
              sb.append('\t');
            } else if (ch == 'r') {
              sb.append('\r');
            } else if (ch == 'n') {
              sb.append('\n');
            } else {
              // Only \t, \r and \n are translated. Any other escaped character is kept as is, so
              // \" gives a quote.
              sb.append(ch);
            }
          } else {
            sb.append(ch);
          }
        }
        // Don't care if it is an EOF or \n\r
        return new Token(Token.STRING, sb.toString(), line, column);
      } else if (ch == '\'') {
        StringBuffer sb = new StringBuffer();
        // Collect up the contents of the char literal
        i = nextChar();
        for (; 0 <= i && (ch = (char) i) != '\''
                      && ch != '\n' && ch != '\r'; i = nextChar()) {
          sb.append(ch);
        }
        // Don't care if it is an EOF or \n\r
        return new Token(Token.CHAR, sb.toString(), line, column);
      } else if (Character.isLetter(ch)) { // matches IDENTIFIER
        StringBuffer sb = new StringBuffer();
        sb.append(ch);
        i = peekChar();
        while (0 <= i && ((ch = (char) i) == '.' || ch == '_' ||
               ch == '$' || Character.isLetterOrDigit(ch))) {
          sb.append(ch);
          nextChar(); // Consume the char.
          i = peekChar();
        }
        return new Token(Token.IDENTIFIER, sb.toString(), line, column);
      }
      // If we are here, then we aren't dealing with a single char
      // token.
      if (('0' <= ch && ch <= '9') || (ch == '-' && '0' <= peekChar() && peekChar() <= '9')) {
        StringBuffer sb = new StringBuffer();
        sb.append(ch);
        i = peekChar();
        while (0 <= i && (ch = (char) i) >= '0' && ch <= '9') {
          sb.append(ch);
          nextChar(); // Consume the char.
          i = peekChar();
        }
        return new Token(Token.NUMBER, sb.toString(), line, column);
      }
      // Discard anything else.
    } while (true);
  }

  private static void initialize(File f) {
    // Form a reader and peek the first
    // character.
    peek = 0;
    imports = new ArrayList<String>();
    try {
      lnr = new LineNumberReader(new FileReader(f));
    } catch (IOException ioe) {
      reportError(null, "Exception occurred: " + ioe);
      // With peek at -1, readChar does nothing and readToken returns null, so a file that cannot
      // be opened yields no entries.
      peek = -1;
      try { lnr.close(); } catch (Exception e) { }
    }
    // The file is set before the first token is read because each Source copies it when created.
    Source.setFile(f);
    readChar();
    // Primes the lookahead token that nextToken hands out.
    peekTok = readToken();
  }

  public static HashMap<String, AnnotationsProcessor.Entry[]> getResults() {
    return results;
  }

  public static void main(String[] args) {
    for (int i = 0; i < args.length; i++) {
      System.out.println(
        "*** Processing " + args[i] + " ***");
      process(new String[] { args[i] });
      HashMap<String, AnnotationsProcessor.Entry[]> res =
        getResults();
      Iterator<String> it = res.keySet().iterator();
      while (it.hasNext()) {
        String key = it.next();
        AnnotationsProcessor.Entry[] entries = res.get(key);
        for (AnnotationsProcessor.Entry e : entries) {
          System.out.println(e.getSourcePosition().toString() + " @" +
            e.getAnnotationName() + "(");
          HashMap<String, Object> props =
            e.getAnnotationProperties();
          Iterator<String> pit = props.keySet().iterator();
          while (pit.hasNext()) {
            String attr = pit.next();
            Object o = props.get(attr);
            // Values are never null here, because a value that fails to parse drops its
            // annotation.
            System.out.println("   " + attr + " = " + o + ":" +
              o.getClass());
          }
          System.out.println("   )");
        }
      }
      System.out.println(
        "*** Done " + args[i] + " ***");
    }
  }
}
