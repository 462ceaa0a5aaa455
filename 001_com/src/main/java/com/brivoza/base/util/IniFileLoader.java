/*
 * Locates configuration files by name and opens them. getAbsoluteFileName first honours the
 * config_file system property. Otherwise it looks for the file under the default_path property (or
 * the working directory), then among class-loader resources, and throws IOException when both
 * fail. load resolves the name and passes both the resolved and original names to getInputStream
 * to build an IniFile. The _NoConfig variants skip config_file and return either a path or an open
 * reader. resolve only builds a File against a cached default_path and does not check that it
 * exists.
 */
package com.brivoza.base.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Used to retrieve an <tt>IniFile</tt>. Abstracts the loading of the ini to the calling classes
 * and makes it simpler to load and IniFile
 */
public class IniFileLoader {
    private static final String CONFIG_FILE_PROPERTY = "config_file" ;
    private static final String DEFAULT_PATH_PROPERTY = "default_path" ;
    private static E1Logger sE1Logger = JdeLog.getE1Logger(IniFileLoader.class.getName());
    /**
     * Cached default_path value, read once by getDefaultPath. The flag separates "not yet read"
     * from a property that is truly unset (null). Only resolve uses this cache; the other methods
     * read the property on every call.
     */
    private static String defaultPath = null;
    private static boolean defaultPathInitialized = false;

    private static String getDefaultPath() {
    	if (!defaultPathInitialized) {
    		defaultPath = System.getProperty(DEFAULT_PATH_PROPERTY);
    		defaultPathInitialized = true;
    	}

    	return defaultPath;
    }
    /**
     * The resolved name is tried as a file first. getInputStream falls back to the class loader
     * using the original name, which covers resolved names that are not openable paths. The reader
     * decodes with the platform default charset.
     */
    public static IniFile load(String fileName) throws IOException
    {
        String sAbsoluteFileName = getAbsoluteFileName(fileName);
        InputStreamReader isr = new InputStreamReader(getInputStream(fileName,sAbsoluteFileName));
        return new IniFile(isr) ;
    }

    /**
     * Returns the trimmed config_file property whenever it is set and non-empty, whatever fileName
     * is requested, without checking that the file exists. Otherwise it searches disk, then the
     * classpath. For a classpath hit, the result is the URL's file part, which for a resource
     * inside an archive is not a path the file system can open.
     */
    public static String getAbsoluteFileName(String fileName) throws IOException
    {
    	String fn = "";
        String file = System.getProperty(CONFIG_FILE_PROPERTY) ;
        // tnsnames.ora is never taken from the config_file system property
        if (file == null || file.length() <= 0 || fileName.equalsIgnoreCase("tnsnames.ora")) {
            String path = System.getProperty(DEFAULT_PATH_PROPERTY) ;
            // default_path is trimmed and used as the parent directory. For example, " /cfg " with
            // "jde.ini" checks /cfg/jde.ini. When the property is unset or empty, fileName is
            // resolved against the working directory.
            File f = ((path == null || path.length() == 0) ? new File(fileName) : 
            	new File(path.trim(), fileName)) ;
            if (f.exists()) {
            	file = f.getAbsolutePath();
            	log("Loading config from file " + f.getPath() + " per the " +
                ((path != null) ? (DEFAULT_PATH_PROPERTY + " system property") : " default (currency directory)"));
            } else {
            	// check the classpath
             
                ClassLoader classLoader = IniFileLoader.class.getClassLoader() ;
                // getClassLoader returns null for classes loaded by the bootstrap loader. In that
                // case the system class loader is used.
                if (classLoader == null) {
                    classLoader = ClassLoader.getSystemClassLoader() ;
                }
                URL url = (classLoader == null ? null : classLoader.getResource(fileName)) ;

                // Neither the disk nor the classpath has the file, so the method fails instead of
                // returning a null or empty name.
                if (url == null){
                    throw new IOException("Unable to find the configure file " + fileName);
                }
                file = url.getFile().trim();
                log("Loading config " + fileName +
                	    " from classpath:" + url.getPath());				
            }
            
        } else {
            // Surrounding whitespace in the property value is dropped before the value is returned
            // and logged.
            file = file.trim() ;
            log("Loading config from file " + file + " per the " +
            			CONFIG_FILE_PROPERTY + " system property.");
        }
        return file;
    }

    /**
     * Uses the same disk-then-classpath search as getAbsoluteFileName but ignores config_file,
     * logs nothing, and leaves the URL's file part untrimmed.
     */
    public static String getAbsoluteFileName_NoConfigLocation (String fileName) throws IOException
    {
    	String fn = "";
     
            String path = System.getProperty(DEFAULT_PATH_PROPERTY) ;
            File f = ((path == null || path.length() == 0) ? new File(fileName) : new File(path.trim(), fileName)) ;
            if (f.exists()) {
            	 fn = f.getAbsolutePath();
            } else {
            	// check the classpath
             
                ClassLoader classLoader = IniFileLoader.class.getClassLoader() ;
                if (classLoader == null) {
                    classLoader = ClassLoader.getSystemClassLoader() ;
                }
                URL url = (classLoader == null ? null : classLoader.getResource(fileName)) ;

                if (url == null){
                    throw new IOException("Unable to find the configure file " + fileName);
                }
                fn = (url.getFile()).toString() ;
            }
            
        return fn;
    }
    /**
     * Uses the same search as getAbsoluteFileName_NoConfigLocation but returns an open reader at
     * the start of the found file or resource, in the default charset. The caller owns the reader
     * and must close it.
     */
    public static BufferedReader getAbsoluteFileName_NoConfig(String fileName) throws IOException
    {
        String fn;
      
        BufferedReader bRd;
            String path = System.getProperty(DEFAULT_PATH_PROPERTY) ;
            File f = ((path == null || path.length() == 0) ? new File(fileName) : new File(path.trim(), fileName)) ;
            if (f.exists()) {
            	 fn = f.getAbsolutePath();
            	 FileInputStream fi = new FileInputStream(fn);
            	 bRd = new BufferedReader(new InputStreamReader(fi));
            	  log("Loading config from file " + f.getPath() + " per the " +
                          ((path != null) ? (DEFAULT_PATH_PROPERTY + " system property") : " default (currency directory)"));
            } else {
            	// check the classpath
                ClassLoader classLoader = IniFileLoader.class.getClassLoader() ;
                if (null == classLoader) {
                	classLoader = ClassLoader.getSystemClassLoader() ;
                }
                // Unlike the other lookups, a missing class loader raises an explicit IOException
                // here, rather than being treated as "resource not found".
                if (null == classLoader) {
                	throw new IOException("Unable to acquire a ClassLoader to load the file, "
                			+ fileName) ;
                }
                URL url = classLoader.getResource(fileName) ;
                if (url == null){
                    throw new IOException("Unable to find the configure file " + fileName);
                }
                // Reading through url.openStream also works for resources packed in archives,
                // where a path from url.getFile could not be opened.
                bRd = new BufferedReader(new InputStreamReader(url.openStream())) ;
                log("Loading config " + fileName +
                	    " from classpath:" + url.getPath());				
            }

		return bRd;
    	
    }

    /**
     * Opens sAbsoluteFileName from disk. If that throws FileNotFoundException, it asks the class
     * loader for fileName instead, which returns null when the resource is absent. Other
     * IOExceptions propagate to the caller, and the caller owns the returned stream.
     */
    public static InputStream getInputStream (String fileName, String sAbsoluteFileName) throws IOException {
    	InputStream fis = null ;
    	 
		try
			{
			 fis = (InputStream) new FileInputStream(sAbsoluteFileName);
			}
			catch (FileNotFoundException e)
			{ 
		         // not found in the file system, so use getResourceAsStream
		         // to locate it on the classpath
		         StringBuffer sMsg = new StringBuffer(286) ;
		         sMsg.append("Loading ").append(fileName).append(" from classpath using classLoader.getResourceAsStream");
		         log(sMsg.toString());
		         ClassLoader classLoader = IniFileLoader.class.getClassLoader();
		         if (classLoader == null) {
		         	classLoader = ClassLoader.getSystemClassLoader() ; 
		         }
		         fis = classLoader.getResourceAsStream(fileName);
			}
	 
    	 return fis;
    }
	private static void log (String szMsg)
	{
		// Nothing is logged unless the logger was obtained and its app level is enabled.
		if (sE1Logger != null && sE1Logger.isApp())
		{
			sE1Logger.app(22, szMsg, null, null, null);
		}
	}

	/**
	 * An absolute name is returned unchanged. A relative name is placed under the cached
	 * default_path, for example "a.ini" with "/cfg" gives /cfg/a.ini. If the property is unset,
	 * new File(null, name) resolves against the working directory. Unlike the other methods, the
	 * property is not trimmed here.
	 */
	public static File resolve(String childFileName) {
		File file;
		File baseFile = new File(childFileName);
		if(baseFile.isAbsolute()) {
			file = baseFile;
		} else {
			String baseDir = getDefaultPath();
			file = new File(baseDir, childFileName);
		}
		return file;
	}
}
