/*
 * Searches the classpath, and recursively the Class-Path of each jar manifest, for a module jar
 * named like prefix_version.jar, then records that jar's directory and version. It uses them to
 * build a URLClassLoader for each locale over the localization jars in that directory whose names
 * match prefix.lang[.country[.variant]]_version.jar. Discovery runs once in the constructor, and
 * the factory becomes valid only when both directory and version are found. Loaders are cached per
 * parent loader and locale pair under a lock on the cache map, and an empty result is cached too.
 */
package weblogic.i18ntools;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DefaultL10NClassLoaderFactory
  implements L10NClassLoaderFactory
{
  /**
   * Static and reassigned by every constructor from the system property, so the last constructed
   * instance sets the flag for all instances.
   */
  private static boolean                                     DEBUG                = false;
  private static final String                                DEFAULT_MODULE_PREFIX= "weblogic.server.modules";
  /**
   * Set to true only by the constructor, after a directory and version were found; getClassLoader
   * returns null while it is false.
   */
  private boolean valid;
  private String modulePrefix;
  private String patternPrefix;
  private String modulePattern;
  private File                 featureDir; // the location
  private String version; // version string from pkg name
  /**
   * Regex tail for localization jars, e.g. version "12.2.1" becomes "12\.2\.1\.jar$" so the dots
   * match literally.
   */
  private String versionPattern; // pattern for version
  /**
   * Guarded by synchronizing on the map itself; values may wrap a null loader.
   */
  private Map<ClassLoaderCacheKey, ClassLoaderWrapper>       classLoaderMap      = new HashMap<ClassLoaderCacheKey, ClassLoaderWrapper>();
  
  public DefaultL10NClassLoaderFactory()
  {
    this(DEFAULT_MODULE_PREFIX);
  }

  public DefaultL10NClassLoaderFactory(String modulePrefix)
  {
    // pick up debug
    try
    {
      // If reading the property is denied, DEBUG keeps whatever value it already had.
      DEBUG = Boolean.getBoolean("weblogic.debug.DebugL10NClassLoaderFactory");
    }
    catch (SecurityException se)
    {
      
    }

    init(modulePrefix);
    if (this.findEnvironmentFromClasspath())
    {
      if (this.featureDir != null && this.version != null)
      {
        // Built once here and reused by every buildPattern call.
        this.versionPattern = version.replaceAll("\\.", "\\\\.") + "\\.jar$";
        valid = true;
      }
    }
  }

  private void init(String modulePrefix)
  {
    // Dots are escaped so the prefix matches literally: the default prefix yields modulePattern
    // "^weblogic\.server\.modules_(.+)\.jar$", which captures "12.2.1" from
    // "weblogic.server.modules_12.2.1.jar".
    this.modulePrefix = modulePrefix.replaceAll("\\.", "\\\\.");
    this.patternPrefix = this.modulePrefix + "\\.";
    this.modulePattern = "^"+ this.modulePrefix+"_(.+)\\.jar$";
  }
  
  private boolean findEnvironmentFromClasspath()
  {
    boolean success = false;

    String classpath;
    String pathSeparator;
    Pattern modPattern = null;
    try
    {
      classpath = System.getProperty("java.class.path");
      pathSeparator = System.getProperty("path.separator");
    }
    catch (SecurityException se)
    {
      // Without access to the properties, discovery fails and the factory stays invalid.
      return false;
    }

    try
    {
      // On a syntax error modPattern stays null, which findEnvironment turns into false.
      modPattern = Pattern.compile(this.modulePattern);
    }
    catch (PatternSyntaxException pse)
    {
      if (DEBUG)
      {
        pse.printStackTrace();
      }
    }

    // A null rootDir makes relative classpath entries resolve against the working directory; the
    // shared set prevents revisiting entries across recursion.
    success = findEnvironment(null /* rootDir */, classpath, modPattern, pathSeparator, new HashSet());
    
    if (DEBUG)
    {
      debug("findEnvironmentFromClasspath: success=" + success );
    }

    return (success);
  }
  
  /**
   * Depth-first search over the entries in order; the first matching jar wins and sets featureDir
   * and version. visitedCP holds path strings across all recursion levels to stop Class-Path
   * cycles.
   */
  private boolean findEnvironment(String rootDir, String classpath, Pattern pat, String separator, Set visitedCP)
  {
    if (pat == null || classpath == null)
    {
      return false;
    }

    if (DEBUG)
    {
      debug("findEnvironment: rootDir=" + rootDir + " classPath=" + classpath);
    }
  
    // The separator is used as a regex; with the manifest's single-space separator, repeated
    // spaces produce empty entries that the trim check below skips.
    String[] clPath = classpath.split(separator);
    
    if (clPath == null)
    {
      return false;
    }
    
    for (String entryInit : clPath)
    {
      String entry = entryInit.trim();
      if (entry.length() == 0)
      {
        continue;
      }

      if (DEBUG)
      {
        debug ("processing: " + entry);
      }

      File f = new File(entry);
      if (!f.isAbsolute() && rootDir != null)
      {
        // If the entry is relative, it is with respect to the 
        // location of the containing file (see the spec on Class-Path
        // in the jar manifest).
        
        f = new File(rootDir +"/" + entry);
      }     

      try
      {
        // If canonicalization fails, the path is used as given.
        f = f.getCanonicalFile();
      }
      catch (IOException ioe)
      {
        if (DEBUG)
        {
          ioe.printStackTrace();
        }
      }

      // Missing files and entries already visited (loops in the classpath)
      // are skipped.

      if (!f.exists() || visitedCP.contains(f.toString()))
      {
        if (DEBUG)
        {
          debug("File " + f + " does not exist");
        }
        continue;
      }
      // Marked before the type check, so directories are also recorded and never re-examined.
      visitedCP.add(f.toString());

      // Directories are neither matched nor searched.
      if (!f.isFile())
      {
        continue;
      }

      // Only the file name is matched, not the path.
      Matcher m = pat.matcher(f.getName());
      if (m.matches())
      {
        // We found the file we are looking for

        this.featureDir = f.getParentFile();
        this.version = m.group(1);

        if (DEBUG)
        {
          debug("Found: featureDir=" + featureDir + " version=" + version);
        }

        return true;
      }

      // look for Class-Path jar manifest if the file is actually a jar
      // and recursively search the Class-Path specified there for the specific 
      // jar that we are looking for.
      
      JarFile jf = null;
      try
      {
        // A file that is not a zip archive throws IOException here and is skipped by the catch
        // below.
        jf = new JarFile(f);
        Manifest mf = jf.getManifest();
        if (mf == null)
        {
          if (DEBUG)
          {
            debug("File " + f + " has no manifest");
          }
          continue;
        }

        String innerCPath = 
          mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);

        if (innerCPath == null)
        {
          if (DEBUG)
          {
            debug ("Manifest of File " + f + " has no Class-Path");
          }
          continue;
        }

        // Manifest entries are relative to the jar's own directory; if the nested search finds
        // nothing, the loop continues with the next entry.
        if (findEnvironment(f.getParent(), innerCPath, 
            pat, " " /* jar manifest spec has Class path separator as a space */, visitedCP))
        {
          return true;
        }
      }
      catch (IOException ioe)
      {
        if (DEBUG)
        {
          ioe.printStackTrace();
        }
      }
      finally
      {
        if (jf != null)
        {
          try
          {
            jf.close();
          }
          catch (IOException ioe)
          {
            if (DEBUG)
            {
              ioe.printStackTrace();
            }
          }
        }
      }
    }
    return false;
  }
  
  public boolean isValid()
  {
    return valid;
  }
  
  /**
   * Returns null when the factory is invalid or the locale is null. Otherwise it returns the
   * cached loader, which is null when no localization jar matched. Lookup and creation happen
   * under one lock, so each key's loader is created at most once.
   */
  public ClassLoader getClassLoader(Locale locale, ClassLoader parent)
  {
    ClassLoader urlCL=  null;
    if (this.valid)
    {
      if (locale != null)
      {
        ClassLoaderCacheKey key= new ClassLoaderCacheKey(parent, locale);
        ClassLoaderWrapper clw= null;
        synchronized(this.classLoaderMap)
        {
          clw= this.classLoaderMap.get(key);
          if (clw == null)
          {
            clw= createLoader(locale, parent);
            this.classLoaderMap.put(key, clw);
          }
        }        
        // The wrapper lets a null result be cached, so an unsuccessful directory scan is not
        // repeated for the same key.
        urlCL= clw.getLoader();
      }      
    }
    
    return urlCL;
  }
  
  /**
   * Example: locale fr_CA with version 12.2.1 and the default prefix gives
   * "weblogic\.server\.modules\.(fr|fr\.CA)_12\.2\.1\.jar$". Matcher.matches anchors the whole
   * name, so no "^" is needed.
   */
  private Pattern buildPattern(Locale locale)
  {
    Pattern pat = null;
    try
    {
      String L = locale.getLanguage();
      String C = locale.getCountry();
      String V = locale.getVariant();

      String pattern;

      if (L == null)
      {
        L = "";
      }
      if (C == null)
      {
        C = "";
      }
      if (V == null)
      {
        V = "";
      }

      // create a pattern describing:
      //
      // patternPrefix.(lang|lang.country|lang.country.variant)_version.jar

      pattern = patternPrefix + "(" + L;

      // The variant alternative is added only when a country is present.
      if (C.length() > 0)
      {
        pattern += "|" + L + "\\." + C;

        if (V.length() > 0)
        {
          pattern += "|" + L + "\\." + C + "\\." + V;
        }
      }

      pattern += ")_" + this.versionPattern;

      if (DEBUG)
      {
        debug ("Using pattern for locale="+ locale + ": " + pattern);
      }

      pat = Pattern.compile(pattern);
    }
    catch (java.util.regex.PatternSyntaxException pe)
    {
      if (DEBUG)
      {
        pe.printStackTrace();
      }
      // A null pattern makes the file filter accept nothing, so createLoader produces a wrapper
      // around null.
      pat = null;
    }
    return pat;
  }  
  
  private ClassLoaderWrapper createLoader(Locale locale, ClassLoader parent)
  {
    URLClassLoader urlCL = null;
    if (this.featureDir != null)
    {
      final Pattern pat= buildPattern(locale); 
      
      // listFiles returns null if featureDir is not a readable directory, which is handled below.
      File[] jarList = featureDir.listFiles(new FileFilter()
      {
        public boolean accept(File f)
        {
          if (pat != null)
          {           
            Matcher m = pat.matcher(f.getName());
            if (m.matches())
            {
              return true;
            }
          }
          return false;
        }
      });

      if (jarList != null && jarList.length > 0)
      {
        List urls = new ArrayList();
        
        for (File jar : jarList)
        {
          try
          {
            URL url = jar.toURI().toURL();
            urls.add(url);
            if (DEBUG)
            {
              debug("Adding url for locale=" + locale + ": " + url);
            }
          }
          catch (MalformedURLException mfe)
          {
            if (DEBUG)
            {
              mfe.printStackTrace();
            }
            // A jar whose path cannot become a URL is left out; the rest are still used.
            continue;
          }
        }
        if (urls.size() > 0)
        {
          // URL order follows listFiles order, which is not specified, so precedence among jars
          // holding the same resource is not fixed.
          URL[] urlList = (URL[])urls.toArray(new URL[0]);
          if (parent == null)
          {
            // With no parent given, URLClassLoader delegates to the system class loader.
            urlCL = new URLClassLoader(urlList);
          }
          else
          {
            urlCL = new URLClassLoader(urlList, parent);
          }
        }              
      }
    }
    if (DEBUG)
    {
      debug("L10N classloader for locale=" + locale + ": " + urlCL);
    }
    // Always returns a wrapper, even around a null loader, so the caller can cache the outcome.
    return new ClassLoaderWrapper(urlCL);
  }
    
  private static void debug(String msg)
  {
    System.out.println("DefaultL10NClassLoaderFactory: " + msg);
  }
  
  /**
   * Returns the <code>featureDir</code>, the directory containing the
   * module jar found on the classpath.
   */
    
  public File getFeatureDir()
  {
    return this.featureDir;
  }
  
  /**
   * Returns the version string taken from the name of the module jar.
   */
    
  public String getVersion()
  {
    return this.version;
  }

  /**
   * Times the constructor's classpath discovery and prints what it found.
   */
  public static void main(String[] args)
  {
    long t1 = System.currentTimeMillis();
    DefaultL10NClassLoaderFactory inst= new DefaultL10NClassLoaderFactory();
    long t2 = System.currentTimeMillis();

    System.out.println("featureDir=" + inst.featureDir);
    System.out.println("version   =" + inst.version);

    System.out.println("Elapsed time: " + (t2 - t1) + " ms");
  }
  
  /**
   * Cache key comparing parent loader and locale by equals; either may be null.
   */
  private static class ClassLoaderCacheKey 
  {
    private ClassLoader parentLoader;
    private Locale      locale;

    ClassLoaderCacheKey(ClassLoader parentLoader, Locale locale) 
    {
      this.parentLoader = parentLoader;
      this.locale       = locale;
    }

    public boolean equals(Object o) 
    {
      if (!(o instanceof ClassLoaderCacheKey)) 
      {
        return false;
      }
      ClassLoaderCacheKey olk = (ClassLoaderCacheKey)o;
      
      if ((parentLoader != null) && (olk.parentLoader == null))
      {
        return false;
      }
      if (parentLoader != null ? !parentLoader.equals(olk.parentLoader) : olk.parentLoader != null)
      {
        return false;
      }
      
      if ((locale != null) && (olk.locale == null))
      {
        return false;
      }
      if (locale != null ? !locale.equals(olk.locale) : olk.locale != null)
      {
        return false;
      }
      return true;
    }

    public final int hashCode()
    {
      // Combines the same two fields that equals compares, so equal keys hash alike.
      return (31 * (parentLoader != null ? parentLoader.hashCode() : 0) + (locale != null ? locale.hashCode() : 0));
    }
  }
  
  /**
   * Distinguishes "not created yet" (no map entry) from "created, but no jars found" (entry
   * holding null).
   */
  private static class ClassLoaderWrapper
  {
    private ClassLoader loader;
    
    ClassLoaderWrapper(ClassLoader loader)
    {
      this.loader= loader;
    }
    
    public ClassLoader getLoader()
    {
      return this.loader;
    }
  }  

}
