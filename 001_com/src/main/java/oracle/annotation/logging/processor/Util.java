package oracle.annotation.logging.processor;

import com.sun.javadoc.AnnotationValue;
import com.sun.javadoc.FieldDoc;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.annotation.logging.Category;
import oracle.annotation.logging.Publish;
import oracle.annotation.logging.Severity;

/**
 * Implement utility methods used in multiple classes.
 *
 */
public class Util
{

  public static final String NL = "\n";

  public static final int INDENT = 4;

  //-----------------------------------------------------------------------
  //  debugging


  public static boolean getDebug()   {  return debug; }
  public static void    setDebug( boolean flag )   {  debug = flag; }
  private static boolean debug = false;

  //-----------------------------------------------------------------------
  //  verbosity


  public static boolean getVerbose()   {  return verbose; }
  public static void setVerbose( boolean flag )   {  verbose = flag; }
  private static boolean verbose = false;

  //--------------------------------------------------------------------
  //  handle -srchome design root

  public static String getSrchome()   {  return srchome; }
  public static void setSrchome( String dir )   {  srchome = dir; }

  private static String srchome = null;

  //--------------------------------------------------------------------
  //  handle -srcdirs

  /**
   *  Provide access to configured list of design source directories.
   *
   *  @return String[]: array of configured design source directories
   */
  public static String[] getSrcdirs() {  return srcdirs; }

  /**
   *  Provide access to configured list of design resource directories.
   *  Resource directories (-srcdir)   contain     only resource artifacts
   *  Source   directories (-srcdir)   may contain both resources and source.
   *  Misconfigured code may be in the designated resource directories.
   *  The resource directory option (-srcdir) MUST have an @ prefix.
   *
   *  @return String[]: array of configured design resource directories
   */
  public static String[] getResdirs() {  return resdirs; }

  public static void setSrcdir( String dirsArg )
  {                             // design source     directories
    List<String>  dirs    = new ArrayList();

                                // design resource   directories
                                // (resource files without code)
    List<String> resDirs  = new ArrayList();
    // Entries may be separated by ':' or ','; blank entries are skipped, and a leading '@' marks a
    // resource directory, e.g. "src,@res" gives srcdirs {"src"} and resdirs {"res"}.
    StringTokenizer st = new StringTokenizer(dirsArg,":,");

    while ( st.hasMoreTokens() )
    {
      String sd = st.nextToken().trim();
      if ( sd.equals("") ) { continue; }
      
      if ( sd.startsWith("@") )        { resDirs.add( sd.substring(1) ); }
      else                             {    dirs.add( sd              ); }
    } // while

    srcdirs = new String [ dirs.size() ];

    for ( int i=0; i<srcdirs.length; i++ )
    {
      srcdirs[ i ] = normalizeSrcdir( dirs.get( i ) );
    }

    // srcdir is set only when exactly one source directory is given; with several, it keeps
    // whatever an earlier call left, and getShortFileName and getCanonicalFileName2 then skip the
    // "." and srcdir forms.
    if ( (srcdirs != null) && (srcdirs.length == 1) )
    {
      srcdir = srcdirs[ 0 ];
    }

                                // design resource directories
    resdirs = new String[ resDirs.size() ];

    for ( int i=0; i<resdirs.length; i++ )
    {
      resdirs[ i ] = normalizeSrcdir( resDirs.get( i ) );
    }
  }

  private static String[] srcdirs = null;
  private static String[] resdirs = null;
  private static String srcdir    = null;

  /**
   * Assigns the same array to both fields, so a change through one is seen through the other.
   */
  static void setSrcdirs( String[] dirs )
  {
    srcdirs = dirs;
    resdirs = dirs;
  }

  //-----------------------------------------------------------------------
  //  handle source file filtering.

  public static void setFilterFile( String filter )
  {
    File filterFile  = new File( filter );
    LineNumberReader lnr = null;

    // A missing or unreadable file leaves any earlier filter list and filter file name in place.
    if ( filterFile.exists() && filterFile.canRead() )
    {
      try
      {
        lnr = new LineNumberReader( new FileReader( filter ) );

        // A new list replaces the old one even if reading fails later; lines already read are
        // kept, and the list is dropped only when it is still empty.
        filterFiles      = new ArrayList();
        String line      = null;

        while ( ( line = lnr.readLine() ) != null )
        {
          line = line.trim();
          if ( line.equals("") ) { continue; }
          // Blank lines and lines starting with '#' are skipped; every other trimmed line is one
          // filter entry.
          if ( line.startsWith("#") ) { continue; }

          filterFiles.add( line );
        } // while

        // if filter file "works," remember its name.
        filterFileName   = filter;
      }
      catch ( IOException ioe )
      {
        System.out.println(
          "SEVERE: error reading filter file " + filter
        + ": " + ioe
        );

        if ( filterFiles != null && filterFiles.size() == 0 )
        {
          filterFiles    = null;
        }
      }
      finally
      {
        if ( lnr != null )
        {
          try
          {
            lnr.close();
          }
          catch( Exception e ) { ; }
        }
      }
    }
    else
    {
      System.out.println( "SEVERE: unable to read filter file " + filter + "." );
    }
  }


  /**
   * @return List of strings from filterFileName file.
   */
  public static List<String> getFilterFile() {  return filterFiles;   }
  public static String getFilterFileName()   {  return filterFileName; }

  private static List<String> filterFiles = null;
  private static String   filterFileName = null;


  //-----------------------------------------------------------------------
  //  handle -chkwptg option.


  public static void setCheckWptg( boolean b )
  {  checkWptg = b;  }

  public static boolean getCheckWptg()
  {  return checkWptg; }

  private static boolean checkWptg = false;

  //----------------------------------------------------------------------

  /**
   *  Normalize a path provided to the -srcdir option:
   *
   *   1) strip off various -srcdir prefixes.
   *   2) sanity check that the give setting is "relative."
   *   3) strip off (any final) trailing slashes.
   */
  private static String normalizeSrcdir( String s )
  {
                                // cut off environment variable prefixes
    if ( s.startsWith( "$ADE_VIEW_ROOT/" ) )
    {
      // Only one prefix is removed, so "$SRCHOME/./x" leaves "./x"; the relative-path check below
      // runs only when no prefix matched.
      s = s.substring( "$ADE_VIEW_ROOT/".length() );
    }
    else if ( s.startsWith( "$SRCHOME/" ) )
    {
      s = s.substring( "$SRCHOME/".length() );
    }
    else if ( s.startsWith( "${ADE_VIEW_ROOT}/" ) )
    {
      s = s.substring( "${ADE_VIEW_ROOT}/".length() );
    }
    else if ( s.startsWith( "${SRCHOME}/" ) )
    {
      s = s.substring( "${SRCHOME}/".length() );
    }
                                // cut off "meaningless" "./" path prefix
    else if ( s.startsWith( "./" ) )
    {
      s = s.substring( "./".length() );
    }
                                // sanity check that -srcdir is "relative."
                                // Complain if -srcdir starts with "/" or ".."
    else if ( s.startsWith("/") || s.startsWith("..") )
    {
      // This only reports the problem; the path is still returned with just a trailing slash
      // removed.
      BundleProcessor.explain(
        "Option -srcdir must provide the Java source root directory as a _relative_ path under $ADE_VIEW_ROOT.\n" +
        "Found: -srcdir " + s + "\n" +
        "Please adjust the setting of the -srcdir option."
      );
    }
                                // remove (any final) trailing slash
                                // trailing slash results in double slash in log
    if ( s.endsWith("/") ) { s = s.substring( 0, s.length() - 1 ); }

    return s;
  }


  //-----------------------------------------------------------------------
  //  fishing flag

  public static boolean getFishing()    { return fishing; }
  public static void setFishing( boolean flag )    { fishing = flag; }
  private static boolean fishing = false;

  //-----------------------------------------------------------------------
  //  HTML escapes.

  public static String escapeHtml( String s )
  {
    // A null value shows up as an italic "null" in the HTML output rather than causing an
    // exception.
    if ( s == null )  { return "<i>null</i>"; }

    // Only angle brackets are escaped; '&' and quotes pass through unchanged.
    return s.replace( "<", "&lt;" ).replace( ">", "&gt;" );
  }

  public static final String
    START_TEXT_ESCAPE = "<![CDATA["
  , END_TEXT_ESCAPE = "]]>"
  ;
  public static String doQuote( String s )
  {
    // The text is not checked for "]]>", which would end the CDATA section early.
    return START_TEXT_ESCAPE + s + END_TEXT_ESCAPE;
  }

  //-----------------------------------------------------------------------
  //   indentation spaces

  public static String spaces( int i ) { return space.substring(0,i); }
  private static String space =
    "                                                             ";


  //-----------------------------------------------------------------------

  public static String getShortFileName( String fileName )
  {
    // Canonicalizes first so the prefix checks compare against the same srchome and srcdir
    // spellings that getCanonicalFileName2 writes back.
    String f = getCanonicalFileName( fileName );

    if
    (  (srcdir != null)
    && ( f.startsWith( srchome + "/" + srcdir ) )
    )
    {
      // A srcdir of "src" turns srchome + "/src/a/B.java" into "./a/B.java"; other files under
      // srchome get the "$ADE_VIEW_ROOT" prefix instead.
      return "." + f.substring( (srchome + "/" + srcdir).length() );
    }

    if ( f.startsWith( srchome ) )
    {
      return "$ADE_VIEW_ROOT" + f.substring( srchome.length() );
    }

    return f;
  }

  /**
   *  Canonicalize a file name. Cache canonicalization and simple variants.
   */
  public static String getCanonicalFileName( String fileName )
  {
    // The key is the name as given, not its canonical form, so different spellings of one file
    // each get their own entry.
    String res = canonicalNames.get( fileName );

    if ( res == null )
    {
      res                 = getCanonicalFileName2( fileName );
      canonicalNames.put( fileName, res );
    }

    return res;
  }


  /**
   *  Cache a map of file names to canonical names.
   *  {@link #getCanonicalFileName} looks up here first
   *          to bypass costly canonicalization operations.
   *  If not successful, it calls getCanonicalFileName2,
   *          which carries out the "slow and steady" case analysis.
   */
  private static HashMap<String,String> canonicalNames    = new HashMap();

  private static String getCanonicalFileName2( String fileName )
  {
    String res = canonicalize( fileName );

    // Built lazily on the first call and never rebuilt, so setSrchome and setSrcdir must run
    // before any file name is canonicalized; later changes to them are not seen here or in the
    // canonicalNames cache.
    if ( canonicalSrchome == null )
    {
      canonicalSrchome = canonicalize( srchome );
      canonicalSrcdirs = new String[ srcdirs.length ];
      
      for ( int i=0; i<srcdirs.length; i++ )
      {
        canonicalSrcdirs[ i ] = canonicalize( srchome + "/" + srcdirs[i] );
      }

      if ( canonicalSrcdirs.length == 1 )
      {
        canonicalSrcdir = canonicalSrcdirs[ 0 ];
      }
    }

    // The single source directory is checked before srchome because it lies under srchome and
    // gives the longer, more specific prefix.
    if
    ( (canonicalSrcdir != null) && res.startsWith( canonicalSrcdir )
    )
    {
      // Maps the canonical path back to the configured spelling, so two names for the same file
      // compare equal; for example a srcdir of "src" and a file under it yields srchome +
      // "/src/..." whatever link the real path went through.
      res =  srchome + "/" + srcdir + res.substring( canonicalSrcdir.length() );
    }
    else if ( res.startsWith( canonicalSrchome ) )
    {
      res = srchome + res.substring( canonicalSrchome.length() );
    }

    return res;
  }

  private static String   canonicalSrchome = null;
  private static String[] canonicalSrcdirs = null;
  private static String   canonicalSrcdir  = null;


  /**
   * Normalize a (possibly relative) file name.
   * Relative names are canonicalized with java.io.File first.
   * Names under /ade/ are returned unchanged, and names of the form
   * /scratch/.../view_storage/... are mapped to the equivalent /ade/... name.
   * Any other name is canonicalized with java.io.File.
   */
  public static String canonicalize( String fileName )
  {
    boolean wasMunged = false;

    // Any name starting with "." counts as relative, including "..", and is resolved against the
    // current directory before the prefix checks below.
    if ( fileName.startsWith( "." ) )    // if it looks like a relative pathname
    {
      fileName = javaCanonicalize( fileName );
      wasMunged = true;
    }

    if ( fileName.startsWith( "/ade/"      ) ) { return fileName; }

    if ( fileName.startsWith( "/scratch/" ) )
    {
      int pos = fileName.indexOf( "/view_storage/" );
      // pos must be past index 0 for the mapping to apply; the part after "/view_storage/" is kept
      // and placed under "/ade/", e.g. "/scratch/u/view_storage/v/a.java" becomes "/ade/v/a.java".
      if ( pos > 0 ) { return  "/ade/" + fileName.substring( pos + "/view_storage/".length() ); }
    }

    // A relative name already went through javaCanonicalize, so it is not canonicalized a second
    // time.
    return wasMunged ? fileName : javaCanonicalize( fileName );
  }

  /**
   *  Just as the name says, use Java to canonicalize a file name.
   */
  private static String javaCanonicalize( String fileName )
  {
    File f;

    try
    {
      f = new File( fileName ).getCanonicalFile();
    }
    catch ( IOException ioe )
    {
      // When canonicalization fails, the name passes through unchanged instead of failing the
      // caller.
      return fileName;
    }

    return f.toString();
  }

  //-----------------------------------------------------------------------
  //  Identify the repository file containing a given source code class.

  /**
   *   Provide the file name, under the -srchome directory,
   *   containing the source for a given class.
   */

  public static String getFileForClass( Class c )
  {
    String
      res = fileForClass.get( c );
    if ( res != null )      // previously located
    {
      // An empty string in the cache means an earlier search found no file, so a repeated miss
      // skips the file system.
      return res.equals("") ? null : res;
    }
                            // find source
    String s = c.getName().replace( '.','/' ) + ".java";
                            // search designated "regular" directories
    for ( String sd : getSrcdirs() )
    {
      File f = new File( getSrchome() + "/" + sd + "/" + s );
      res    = f.toString();

      if ( f.exists() )
      {
        fileForClass.put( c, res );
        return res;
      }
    }
                            // search designated "non-source" resource directories
    for ( String sd : getResdirs() )
    {
      File f = new File( getSrchome() + "/" + sd + "/" + s );
      res    = f.toString();

      if ( f.exists() )
      {
        fileForClass.put( c, res );
        return res;
      }
    }

    // Stored as "" instead of null because null from get already means "not yet searched".
    fileForClass.put( c, "" );  // remember that no source was found
    return null;
  }

  private static HashMap<Class,String> fileForClass = new HashMap();

  // =======================================================
  //  provide reasonable values in Description annotations

  public static String getProductName( int code )
  {
    // Built once from the public static final int fields of Product, mapping value to field name;
    // if the class cannot be loaded the map stays empty and every lookup returns null. When two
    // fields share a value, the later one wins.
    if ( productMap == null )
    {
      productMap = new HashMap();

      try
      {
        Class prod = Class.forName( "oracle.annotation.logging.Product" );

        Field[] fields = prod.getFields();

        for ( Field f : fields )
        {
          int m = f.getModifiers();
          if
          (  Modifier.isPublic( m )
          && Modifier.isStatic( m )
          && Modifier.isFinal ( m )
          )
          {
            if ( f.getType().equals( Integer.TYPE ) )
            {
              int value = f.getInt( null );
              productMap.put( new Integer( value ), f.getName() );
            }
          }
        } // for
      }
      catch ( Exception e ) { ; }
    }

    return productMap.get( new Integer( code ) );
  }

  private static HashMap<Integer,String> productMap = null;

  //==================================================================
  // understand levels and severities.

  public static boolean isLevel( String lvl )
  {
    return
    (  lvl.equals( "SEVERE"  )
    || lvl.equals( "WARNING" )
    || lvl.equals( "INFO"    )
    || lvl.equals( "CONFIG"  )
    || lvl.equals( "FINE"    )
    || lvl.equals( "FINER"   )
    || lvl.equals( "FINEST"  )
    || lvl.equals( "INCIDENT_ERROR" )
    || lvl.equals( "SET_AT_RUNTIME" )
    || lvl.equals( "SET_IN_MESSAGE_BUNDLE" )
    || lvl.equals( "SKIP" )
    );
  }

  /**
   * Accepts the same names as isLevel; any other string gives null.
   */
  public static Severity makeSeverity( String lvl )
  {
    if ( lvl.equals( "SEVERE"  ) )  { return Severity.SEVERE   ; }
    if ( lvl.equals( "WARNING" ) )  { return Severity.WARNING  ; }
    if ( lvl.equals( "INFO"    ) )  { return Severity.INFO     ; }
    if ( lvl.equals( "CONFIG"  ) )  { return Severity.CONFIG   ; }
    if ( lvl.equals( "FINE"    ) )  { return Severity.FINE     ; }
    if ( lvl.equals( "FINER"   ) )  { return Severity.FINER    ; }
    if ( lvl.equals( "FINEST"  ) )  { return Severity.FINEST   ; }

    if ( lvl.equals( "INCIDENT_ERROR" ) )  { return Severity.INCIDENT_ERROR; }
    if ( lvl.equals( "SET_AT_RUNTIME" ) )
                                    { return Severity.SET_AT_RUNTIME; }
    if ( lvl.equals( "SET_IN_MESSAGE_BUNDLE" ) )
                                    { return Severity.SET_IN_MESSAGE_BUNDLE; }
    if ( lvl.equals( "SKIP" ) )
                                    { return Severity.SKIP; }

    return null;
  }

  //==================================================================

  /**
   *  Extract the first token from a string.
   *  A null, empty, or all-white string,
   *  as well as any string that does not
   *  start with a letter or double quote, returns null.
   */
  public static String getFirstToken( String s )
  {
    if ( s == null ) { return null;          }

    s = s.trim();
    if   ( s.equals( "" ) ) { return null;        }

    StringBuffer sb = new StringBuffer();
    char        ch = s.charAt( 0 );

    if ( ch == '"' )
    {
      sb.append( ch );

      // A missing closing quote still yields a closed token: "\"ab" returns "\"ab\"".
      for ( int i=1; i<s.length()  && ( (ch=s.charAt(i)) != '"' ); i++ )
      {
        sb.append( ch );
      }

      sb.append( '"' );
    }
    else
    if ( Character.isLetter( ch ) )
    {
      sb.append( ch );

      // An identifier-like token: a letter followed by letters, digits or '_', e.g. "abc_1+x"
      // gives "abc_1".
      for ( int i=1; i<s.length() && ( Character.isLetterOrDigit(ch=s.charAt(i)) || ch=='_' ); i++ )
      {
        sb.append( ch );
      }
    }
    else
    {
      return null;
    }

    return sb.toString();
  }


  //==================================================================

    public static boolean isWptgFile( String file )
    {
      // Counted as a wptg file when it lies in a "wptg" directory or its last path segment
      // contains an underscore.
      if ( file.indexOf( "/wptg/" ) >= 0 ) { return true; }

      int pos = file.lastIndexOf( "/" ) + 1;
      return file.indexOf( "_", pos ) >= 0;
    }


  //-----------------------------------------------------------------------------------
  //  unwrap annotation values
  //-----------------------------------------------------------------------------------

  public static Object getAnnotationValue( Object o )
  {
    if ( o == null )          { return null;               }

    if ( o instanceof FieldDoc )
    {
      return constantValue( (FieldDoc) o );
    }

    if ( o instanceof AnnotationValue )
    {
      // Unwraps nested values recursively, so an array of constants becomes an Object[] of the
      // constants' actual values.
      return getAnnotationValue( ((AnnotationValue) o).value() );
    }

    if ( o instanceof AnnotationValue[] )
    {
      AnnotationValue[] ava = (AnnotationValue[])o;
      Object[] res = new Object[ ava.length ];

      for ( int i=0; i<ava.length; i++ )
      {
        res[i] = getAnnotationValue( ava[i] );
      }

      return res;
    }
                                    // typically an Integer, String, or Boolean value
    return o;
  }

  /**
   *   Look up the value of the constant named by a FieldDoc
   *   by loading its class and reading the field reflectively.
   */

    private static final boolean HAVE_CONSTANT_VALUE_BUG = true;

    public static Object constantValue( FieldDoc fd )
    {
      // Relies on toString giving the qualified "class.field" form; the class must be loadable by
      // Class.forName at this point.
      String s   = fd.toString();
      int    pos = s.lastIndexOf( "." );

      try
      {
        // Reads a static field, so get receives null as the instance.
        return Class.forName( s.substring( 0, pos) ).getField( s.substring( pos+1 ) ).get( null );
      }
      catch ( Exception e )
      {
        System.err.println(
          MessageDescriptor.class.getName() + ".constantValue(FieldDoc): "
          + "Unable to construct " + s + " - should not occur!"
        );

        return null;
      }
    }


  //-------------------------------------------------------------------------

  public static String plural( int count, String word )
  {
    return
      "" + count + " " + ( count == 1 ? word : word + "s" );
  }

  public static String pluralIfNotZero( int count, String word, String suffix )
  {
    return
      (  count == 0 ? ""
      :  ( count == 1
         ?  count + " " +  word  + suffix
         :  count + " " +  word  + "s" + suffix
         )
      );
  }

  //------------------------------------------------------------------------
  //  check string and number limits
  //------------------------------------------------------------------------

  public static boolean checkString
  (  String s
  ,  int maxLength
  ,  String what
  ,  String[] msg
  )
  {
    // A default text is set first so msg[0] always holds something; msg must have at least one
    // element.
    msg[ 0 ] = "checkString(\"" + s + "\"," + maxLength + ",\"" + what + "\")";

    if ( s == null )
    {
      msg[ 0 ] = "The " + what + " text is NULL.";
      return false;
    }

    if ( s.length() > maxLength )
    {
      msg[ 0 ] = "The " + what + " text is longer than " + maxLength + " characters.";
      return false;
    }

    return true;
  }

  public static boolean checkInteger
  (  String n
  ,  String what
  ,  String[] msg
  )
  {
    msg[ 0 ] = "checkInteger(\"" + n + "\"," + what + "\")";

    if ( (n == null) || (n.length() == 0) )
    {
      msg[ 0 ] = "The " + what + " number must contain at least one digit.";
      return false;
    }

    // Only ASCII digits pass; signs, spaces and other Unicode digits are rejected, and the length
    // is not limited.
    for ( int i=0; i<n.length(); i++ )
    {
      char ch = n.charAt( i );

      if ( '0' <= ch && ch <= '9' ) { continue; }

      msg[ 0 ] =
        "The " + what + " number \"" + n + "\" contains a non-digit character: '" + ch + "'.";
      return false;
    }

    return true;
  }

  /**
   * Provide the display name for each category.
   */
  public static String printCategory( Category c )
  {
    switch ( c )
    {
      case BACKUP_AND_RECOVERY    : return "Backup and Recovery";
      case BROWSER                : return "Browser";
      case CLONING                : return "Cloning";
      case COMPLIANCE             : return "Compliance";
      case CONFIGURATION          : return "Configuration";
      case DATA                   : return "Data";
      case DEPLOYMENT             : return "Deployment";
      // FAILOVER shares the High Availability display name.
      case HIGH_AVAILABILITY      : case FAILOVER : return "High Availability";
      case FILES                  : return "Files";
      case INSTALLATION           : return "Installation";
      case LOGGING                : return "Logging";
      case MEMORY                 : return "Memory";
      case NETWORK                : return "Network";
      case OPERATING_SYSTEM       : return "Operating System";
      case PERFORMANCE            : return "Performance";
      case PORTS                  : return "Ports";
      case PROCESS                : return "Process";
      case PROGRAMMATIC           : return "Programmatic";
      case REQUESTS_RESPONSES     : return "Requests/Responses";
      case SECURITY               : return "Security";
      case SESSION                : return "Session";
      case THREADS                : return "Threads";
      case TOPOLOGY               : return "Topology";
      case TRANSACTIONING         : return "Transactioning";
      case UPGRADE                : return "Upgrade";
      case OTHER                  : return "Other";
      // UNASSIGNED must be resolved before display; here it throws.
      case UNASSIGNED             : throw new IllegalArgumentException( "Unassigned Category" );
      default                     :
      {
        System.out.println( "SEVERE: " + Util.class.getName() + "::printCategory:  unknown Category: "
        + c.toString() + ". Should not occur.");

        return c.toString();
      }
    }
  }

  /**
   * Provide the display name for each publish selection.
   * UNKNOWN is resolved from the level and severity.
   */
  public static String printPublish( Publish p, Level lvl, Severity sev )
  {
    switch ( p )
    {
      case YES     : return "Yes";
      case NO      : return "No";
      case UNKNOWN :
      {
                                // a null level with SET_IN_MESSAGE_BUNDLE severity,
                                // or an incident error, severe, warning or config level
        boolean isPublished =
          ( (lvl == null) && sev == Severity.SET_IN_MESSAGE_BUNDLE )
            || lvl == MessageDescriptor.INCIDENT_ERROR
            || lvl == Level.SEVERE || lvl == Level.WARNING
            || lvl == Level.CONFIG;

        return (isPublished ? "Yes" : "No");
      }
      default      : return "Unknown";
    }
  }

  public static String getSuffix( String id, int width )
  {
    // Keeps the text after the last '.' when it fits, otherwise cuts to width, e.g. "a.b.LongName"
    // with width 4 gives "Long".
    if ( id.length() <= width ) { return id; }

    int pos = id.lastIndexOf( "." );
    if ( pos >= 0 )
    {
      id = id.substring( pos + 1 );
    }

    if ( id.length() <= width ) { return id; }

    return id.substring( 0, width );
  }

}
