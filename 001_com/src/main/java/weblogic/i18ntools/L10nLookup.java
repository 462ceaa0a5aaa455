package weblogic.i18ntools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import weblogic.i18n.Localizer;

/**
 * L10nLookup is a singleton that maps the messageIds of WebLogic messages to their
 * Localizer classes.
 * 
 */
public final class L10nLookup extends Properties
{
  private static boolean verbose = false;

  /**
   * Name of the message id to implementing class mapping
   */
  public static final String I18N_PROPERTIES = "i18n.properties";

  /**
   * Path of the message id to implementing class mapping
   */
  public static final String I18N_PROPERTIES_RESOURCE = "weblogic/i18n/" + I18N_PROPERTIES;

  /**
   * Name of the user message id to implementing class mapping
   */
  public static final String I18N_USER_PROPERTIES = "i18n_user.properties";

  /**
   * Path of the user message id to implementing class mapping
   */
  public static final String I18N_USER_PROPERTIES_RESOURCE = I18N_USER_PROPERTIES;

  /**
   * Name of the mapping for message ids that needed to expand the range per subsystem
   */
  public static final String I18N_EXT_PROPERTIES = "i18n_ext.properties";

  /**
   * Path of the mapping for message ids that needed to expand the range per subsystem
   */
  public static final String I18N_EXT_PROPERTIES_RESOURCE = I18N_EXT_PROPERTIES;

  /**
   * The maximum WebLogic server message id
   */
  public static final int I18N_SERVER_MAX_MSG_ID= 500000;

  /**
   * The maximum WebLogic user application message id
   */
  public static final int I18N_MAX_MSG_ID= 999999;

  /**
   * The maximum size for msg ids
   */
  public static final int I18N_MAX_ID_LENGTH= 6;
  
  /**
   * The minimum WebLogic server message id for extended id
   */
  public static final int EXTENDED_I18N_SERVER_MIN_MSG_ID= 1000000;

  /**
   * The maximum WebLogic server message id for extended id
   */
  public static final int EXTENDED_I18N_SERVER_MAX_MSG_ID= 9999999;

  /**
   * Holder idiom: the singleton is built on first use of getL10n, with class initialization
   * supplying thread safety. setl10NClassLoaderFactoryClassName only has an effect if it is called
   * before that point.
   */
  private static class L10nLookupInitializer
  {
    private final static L10nLookup SINGLETON = new L10nLookup(true);
  }

  private static final int CACHE_SIZE = 50;
  private static final String EMPTY_STRING ="";
  
  /**
   * Class name of a custom L10NClassLoaderFactory to use instead of the
   * DefaultL10NClassLoaderFactory.
   */
  private static String l10NClassLoaderFactoryClassName= null;
 
  private L10NClassLoaderFactory l10nClassLoaderFactory;
  
    /**
     * singleton pattern.
     */
    public static L10nLookup getL10n( )
    {
	return L10nLookupInitializer.SINGLETON;
    }
    
    /**
     * Sets the class name of a custom L10NClassLoaderFactory, used when the
     * singleton is created.
     * 
     * @param className  fully qualified name of the L10NClassLoaderFactory
     */
    
    public static void setl10NClassLoaderFactoryClassName(String className)
    {
      L10nLookup.l10NClassLoaderFactoryClassName= className;
    }

    // subsystems named in the properties, computed lazily
    private Vector subSystems;

    /**
     * Load the specified resource into the L10nLookup properties.
     * The resource is found by looking the specified name as a context 
     * classloader resource.
     * 
     * @param name the name of the resource
     */

    public void load(String name) throws IOException
    {
      loadProps(name, false);
    }

    /**
     * Add entries from the specified InputStream to the L10nLookup 
     * properties.
     * 
     * @param is the InputStream from which to load entries
     */
    public void load(InputStream is) throws IOException
    { 
      super.load(is);
    }

    private void loadProps(String name, boolean addClAsWell) throws IOException
    {
      InputStream is= null;
      
      HashSet<URL> urls= new HashSet<URL>();
      
      if (verbose) { 
        new Exception().printStackTrace();
        logger("Loading props from " + name);
      }
      
      // Collects every copy of the resource visible to the context loader, and optionally to this
      // class's loader. The URL set drops duplicates, so each copy is loaded once.
      Enumeration<URL> cls= Thread.currentThread().getContextClassLoader().getResources(name);
      
      if (cls != null)
      {
        while (cls.hasMoreElements())
        {
          URL url= cls.nextElement();
          if (verbose) { logger("Adding " + url); }
          urls.add(url);
        }
      }
      
      if (addClAsWell)
      {
        ClassLoader cl= L10nLookup.class.getClassLoader();
        if (cl == null)
        {
          cl= ClassLoader.getSystemClassLoader();
        }
        
        cls= cl.getResources(name);
        if (cls != null)
        {
          while (cls.hasMoreElements())
          {
            URL url= cls.nextElement();
            if (verbose) { logger("Adding " + url); }
            urls.add(url);
          }
        }
      }
      
      for (Iterator iter= urls.iterator(); iter.hasNext();)
      {
        URL url= (URL)iter.next();
        if (verbose) { logger("Loading from " + url); }
        try
        {
          is= url.openStream();
          super.load(is);
        }
        catch (IOException ioe)
        {
          if (verbose) { logger("Skipping " + url); }
          // Read failures abort the load only on the constructor path (addClAsWell). A lazy reload
          // skips unreadable copies.
          if (addClAsWell)
          {
            throw ioe;
          }
        }
        finally
        {
          // The stream is closed even when the load throws.
          closeIS(is);
        }
      }
    }

    /**
     * Add a key-value pair to this Properties object, interning the value.
     */
    public Object put(Object key, Object value)
    {
      // Values are interned because many keys share the same "subsystem:bundle" string. Values
      // must be Strings, or a ClassCastException follows.
      return super.put(key, ((String)value).intern());
    }

    /**
     * Safely close the specified InputStream.  null and exceptions are
     * ignored.
     * 
     * @param is the InputStream to close
     */
    private void closeIS(InputStream is)
    {
	try {
	    if ( is != null ) {
		is.close();
	    }
	} catch ( IOException ignored ) {
	}
    }


    /**
     * a debugging method
     * 
     * @param msg
     */
    private static void logger(String msg )
    {
      System.out.println(msg);
    }
    
    /**
     * single ton constructor
     */
    private L10nLookup(boolean lookup)
    {
      if (L10nLookup.l10NClassLoaderFactoryClassName != null)
      {
        try
        {
          // If the custom factory cannot be instantiated, l10nClassLoaderFactory stays null and
          // only the regular class loaders are used.
          l10nClassLoaderFactory= (L10NClassLoaderFactory)Class.forName(l10NClassLoaderFactoryClassName).newInstance();
        }
        catch (Exception e)
        {
          if (verbose) e.printStackTrace();
        }
      }
      else
      {
        l10nClassLoaderFactory= new DefaultL10NClassLoaderFactory();
      }

      try
      {
        if (lookup)
        {
          loadProps(I18N_PROPERTIES_RESOURCE, true);
        }
      }
      catch ( IOException ioe ) {
	    logger("Unable to access I18n properties file, "+I18N_PROPERTIES_RESOURCE+": " + ioe.toString() );
	}
      
      try
      {
	    if (lookup)
	    {
	      loadProps(I18N_USER_PROPERTIES_RESOURCE, true);
	    }
      }
      catch ( IOException ioe ) {
            if (verbose) { logger("Unable to access I18n user properties file, "+I18N_USER_PROPERTIES_RESOURCE+": " + ioe.toString() ); }
      }
    }

    /** public methods **************************************************************************/
    
    /*
     * get a localizer by message id.
     */
    public Localizer getLocalizer(String messageID, Locale loc) throws MissingResourceException {
        return getLocalizer(messageID, loc, false);
    }
    
    
    /**
     * get a localizer by message id. 
     * 
     * @param messageID the message identifier
     * @param loc the locale of the localizer bundle
     * @param detailP whether to get the detail localizer
     * 
     * @return the localizer if found.
     * @throws MissingResourceException
     */
    public Localizer getLocalizer(String messageID, Locale loc, boolean detailP ) throws MissingResourceException
    {
      // A message ID of the form "PREFIX-123456" is split at the first '-'. The number is the
      // lookup key, and the prefix must equal the Localizer's prefix.
      String compId= messageID;
      String prefix= null;
      String resourcePath= null;
      // Without a '-', the whole ID is the key and no prefix is checked.
      if (messageID.indexOf("-") != -1)
      {
        compId= messageID.substring(messageID.indexOf("-") + 1);
        prefix= messageID.substring(0, messageID.indexOf("-"));
      }
      resourcePath= getProperty(compId);
      
      if (resourcePath == null)
      {
        try
        {
          // Unknown IDs trigger a reload through the context loader from the server file or the
          // user file, chosen by numeric range, in case new mappings became visible. A non-numeric
          // ID throws NumberFormatException here.
          int mid= Integer.valueOf(compId).intValue();
          if (mid < I18N_SERVER_MAX_MSG_ID)
          {
            // WLS
            loadProps(L10nLookup.I18N_PROPERTIES_RESOURCE, false /* using reg cl */ );
          }
          else
          {
            // user
            loadProps(L10nLookup.I18N_USER_PROPERTIES_RESOURCE, false /* using reg cl */ );
          }
        }
        catch (IOException ioe)
        {
        }
        resourcePath= getProperty(compId);
        if (resourcePath == null)
        {
          throw new MissingResourceException("No localizer class found for message id.", "unknown", compId);
        }
      }
      
      if ( verbose ) logger ("Localizer is " + resourcePath);

      // the bundle name follows the first ':'
      boolean found= false;
      // Property values look like "subsystem:BundleClass"; only the part after the first ':' names
      // the bundle.
      for (int i=0; i< resourcePath.length(); i++)
      {
        if (resourcePath.charAt(i) == ':')
        {
          resourcePath= resourcePath.substring(i+1);
          found= true;
          break;
        }
      }

      if (found) {
          if (detailP) {
              // Detail bundles use the same base name with "Detail" appended.
              resourcePath= resourcePath.concat("Detail");
          }
      
	  if ( verbose ) logger ("Getting bundle for " + resourcePath);
          // Pre-fetch class loader
          ClassLoader cl= Thread.currentThread().getContextClassLoader();
          Localizer b = getLocalizerBundle(resourcePath, loc, cl);
          if (b == null)
          {
            throw new MissingResourceException("No localizer class found for message id.", "unknown", compId);
          }
          else if (prefix != null && prefix.equals(b.getPrefix()) == false)
          {
            throw new MissingResourceException("Prefix ("+prefix+") in message id, " + messageID + ", does not match prefix " +
                                               "in Localizer, " + b.getPrefix(), b.getClass().getName(),compId);
          }
            return b;          
      }

      // Reached only when the mapped value has no ':'.
      throw new MissingResourceException("Invalid I18n resource for "
					 + compId +
					 ". Resource is " + resourcePath,
					 "weblogic.i18n.Localizer", compId);
    } 

    /**
     * get a localizer using a specific key into the database
     */
    public Localizer getLocalizer(int key, Locale loc) throws MissingResourceException {
        // IDs are zero-padded to six digits to match the property keys. For example, 123 becomes
        // "000123".
        return getLocalizer((new DecimalFormat("000000")).format(key), loc, false);
    }

    /**
     * get the localizer corresponding to the key in the default locale.
     */
    public Localizer getLocalizer(String key) throws MissingResourceException {
	return getLocalizer(key, Locale.getDefault(), false);
    }
    
    /**
     * get the localizer corresponding to the numeric key in the default locale.
     */
    public Localizer getLocalizer(int key) throws MissingResourceException {
	return getLocalizer((new DecimalFormat("000000")).format(key), Locale.getDefault(), false);
    }


    /**
     * get a localizer by the name of the localized bundle
     * 
     * @param loc the locale of the localizer
     * @param className name of the localizer
     * @return the queried localizer
     * @throws MissingResourceException
     */
    public static Localizer getLocalizer(Locale loc, String className) throws MissingResourceException
    {
      return getLocalizer(loc, className, null);
    }

    /**
     * get a localizer by the name of the localized bundle, using the
     * provided classloader
     * 
     * @param loc the locale of the localizer
     * @param className name of the localizer
     * @param cl the classloader for lookup
     * @return the localizer of the queried name
     */
    public static Localizer getLocalizer(Locale loc, String className, ClassLoader cl ) throws MissingResourceException
    {
        if (className == null) {
            throw new NullPointerException("No class name provided");
        }
        
        if (loc == null)
        {
            loc = Locale.getDefault();
        }

	// Order of lookup: the caller's loader, then this class's loader (or the system loader), then
	// the context loader. The first bundle found wins.
	if (cl != null) {
	    //try getting the bundle with the specified loader.
	    Localizer b = 
		L10nLookupInitializer.SINGLETON.getLocalizerBundle(
                    className, loc, cl);
	    if (b != null) {
		return b;
	    }
	}

	ClassLoader cl0 = L10nLookup.class.getClassLoader();
        if (cl0 == null) {
          cl0 = ClassLoader.getSystemClassLoader();
        }

        if (cl0 == null)
        {
	    if (verbose) {
		logger("no system loader");
	    }
            cl0= Thread.currentThread().getContextClassLoader();
	    if (cl0 == null) {
		if (verbose) {
		    logger("no context loader");
		}
	    } else if (verbose) {
		logger("Using context loader");
	    }
        }
	    
        Localizer b = 
	  L10nLookupInitializer.SINGLETON.getLocalizerBundle(
                                                             className, loc, cl0);
        if (b == null)
        {
            // fall back to the context class loader
            ClassLoader contextCl = Thread.currentThread().getContextClassLoader();
          b = L10nLookupInitializer.SINGLETON.getLocalizerBundle(
                className, loc, contextCl);
            if (b == null)
            {
                throw new MissingResourceException("Can't locate bundle for class '"
                                                   + className + "'", className, EMPTY_STRING);
	    }
	}
        return b;

    }

  /**
   * Returns null when there is no custom factory, the factory is invalid, or it has no jars for
   * the locale.
   */
  private ClassLoader getL10NCustomClassLoader(Locale loc, ClassLoader cl)
  {
    ClassLoader l10nCL=  null;
    if (l10nClassLoaderFactory != null)
    {
      if (l10nClassLoaderFactory.isValid())
      {
        l10nCL= this.l10nClassLoaderFactory.getClassLoader(loc, cl);
      }
    }
    
    return l10nCL;
  }
  
  /**
   * get the localizer. If a locale-specific resource does not exist, get from the 
   * parent (non-locale specific) localizer bundle
   * <p>
   * 
   * @param className
   * @param loc
   * @param cl
   * @return the localizerbundle
   */
  
  private Localizer getLocalizerBundle(String className, Locale loc, ClassLoader cl)
  {
    Localizer b1= getLocalizerBundle_inner(className, loc, cl);    
    
    if (b1 != null)
    {
      if (!isParentLocale(b1.getBundle().getLocale(), loc))
      {
        // need parent
        b1= getLocalizerBundle_inner(className, new Locale("", "", ""), cl);
      }
    }
    
    return b1;
  }
  
  /**
   * True when fetched equals orig or is a less specific form of it. An empty language, country or
   * variant in fetched counts as a match for anything. For example, fetched "en" against orig
   * "en_US" gives true; fetched "fr" against orig "en_US" gives false.
   */
  private static boolean isParentLocale(Locale fetched, Locale orig)
  {
    String L1= fetched.getLanguage();
    String L2= orig.getLanguage();
    
    if (EMPTY_STRING.equals(L1))
    {
      return true;
    }
    
    if (!L1.equals(L2))
    {
      return false;
    }
    
    L1= fetched.getCountry();
    L2= orig.getCountry();
    
    if (EMPTY_STRING.equals(L1))
    {
      return true;
    }
    
    if (!L1.equals(L2))
    {
      return false;
    }
    
    L1= fetched.getVariant();
    L2= orig.getVariant();
    
    if (EMPTY_STRING.equals(L1))
    {
      return true;
    }
    
    if (!L1.equals(L2))
    {
      return false;
    }
    
    return true;
  }
  
  /**
   * Tries the factory's locale-jar loader first and then falls back to cl. Returns null when
   * neither finds the bundle.
   */
  private  Localizer getLocalizerBundle_inner(String className, Locale loc, ClassLoader cl) {
      try
      {
        ClassLoader l10nCL= this.getL10NCustomClassLoader(loc, cl);
        if (l10nCL != null)
        {
          ResourceBundle b = ResourceBundle.getBundle(className, loc, l10nCL);
          return new Localizer(b);
        }
      }
      catch (MissingResourceException re) {
        // safely swallow, and go to the old context classloader..
      }
      
      // using our custom factory didn't give us a result, try the regular route
      try {
          ResourceBundle b = ResourceBundle.getBundle(className, loc, cl);
          return new Localizer(b);
      }
      catch (MissingResourceException re) {
	  return null;
      }
  }


  /**
   * Return the properties as a vector of subsystems.
   * 
   * @return a Vector of subsystems in the properties.
   */
    public Vector getSubSystems() 
    {
      // Computed once and cached. Entries added after the first call are not reflected. Every
      // value is assumed to contain ':'.
      if (subSystems == null)
      {
        subSystems= new Vector();
        for (Enumeration en = elements(); en.hasMoreElements();) {
          String ss = (String) en.nextElement();
	  ss = ss.substring(0,ss.indexOf(':'));
          if (!subSystems.contains(ss)) {
            subSystems.add(ss);
          }
        }
      }
      return subSystems;
    }  

    /**
     * hash == 0 doubles as "not yet computed". A key whose fields combine to 0 is recomputed on
     * each call, but the result stays consistent. equals requires a non-null className and locale
     * on this key.
     */
    static class LocalizerKey
    {
        String className;
        Locale loc;
        ClassLoader cl;
        int hash;        

        LocalizerKey(String className, Locale loc, ClassLoader cl)
        {
            this.className = className;
            this.loc = loc;
            this.cl = cl;
            hash = 0;
        }
        
        public int hashCode()
        {
            if (hash == 0)
            {
                if (className != null) hash |= className.hashCode();
                if (loc != null) hash |= loc.hashCode();
                if (cl != null) hash |= cl.hashCode();
            }
            
            return hash;
        }

        /**
         *  Returns true if the class name, the locale and the class loader
         *  of the specified key are equal to those of this key.
         */
        public boolean equals(Object obj)
        {
            if (obj == this) return true;
            if (!(obj instanceof LocalizerKey)) return false;
            
            LocalizerKey other = (LocalizerKey)obj;
            if (className.equals(other.className) && (loc.equals(other.loc)))
            {
                if(cl == null)
                    return other.cl == null;
                else
                    return cl.equals(other.cl);
            }
            return false;
        }
    }
  
}
