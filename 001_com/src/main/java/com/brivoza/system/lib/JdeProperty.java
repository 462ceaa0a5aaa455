/*
 * Finds a configuration file when the class loads and opens a stream to it: first the path in the
 * config_file system property, else jas.ini, then jdeinterop.ini, then rest.ini. The first getter
 * or setter call creates the singleton through createSingleton, and its constructor parses that
 * stream into a table of sections keyed by their bracketed header text. Each section maps
 * upper-cased keys to trimmed values. Before most section reads, isDecryptCompleted runs one pass
 * under a lock on the instance, replacing the password-like keys of the listed secure sections
 * with their decoded text. When no file was found, getters return the caller's default and setters
 * do nothing.
 */
package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Singleton holding the sections read from jas.ini, jdeinterop.ini or rest.ini,
 * decoding the secure entries on first access.
 */
public class JdeProperty {
  public static final String OWWEB = "OWWEB";
  public static final String DBSETTING = "DB SYSTEM SETTINGS";
  public static final String SECURITY = "SECURITY";
  
  public static final String JDBCURL = "JDBC URL";
  public static final String JDBCDRIVERS = "JDBC DRIVERS";
  public static final String JDBCTEMPLATES = "JDBC TEMPLATES";
  public static final String SERVERCOMPONENT = "SERVER COMPONENTS";
  
  public static final String WEBDEVELOPMENT = "WEB DEVELOPMENT";
  public static final String AUTOSUGGEST = "AUTO SUGGEST";
  public static final String JDENET = "JDENET";
  public static final String METADATA = "METADATA";
  public static String DBCONNECTIONPOOL; // Set to "DB CONNECTION POOL" or "CONNECTION POOL" when the file is loaded
  

  /**
   * Keys are header lines trimmed with their brackets kept, such as "[OWWEB]", so a lookup must
   * match the header's case as written in the file.
   */
  private static Hashtable<String, Hashtable> properties = new Hashtable<String, Hashtable>();
  
  private static JdeProperty sp = null;

  private static boolean hasConfigFile = false;
  private static String configFileName = null;
  private static InputStream configFileInputStream = null;
  /**
   * Stays true until the first full decode pass ends; after that, isDecryptCompleted answers true
   * without scanning.
   */
  private static  boolean needsDecryption = true ;
  
  private static final String CONFIG_FILE_PROPERTY = "config_file";
  private static final String DEFAULT_JAS_INI = "jas.ini";
  private static final String DEFAULT_INTEROP_INI = "jdeinterop.ini";
  private static final String DEFAULT_AIS_INI = "rest.ini";
  
  private static E1Logger  sE1Logger = JdeLog.getE1Logger(JdeProperty.class.getName());

  static {
    try {
      // Try the config_file system property first, then jas.ini
       if (System.getProperty(CONFIG_FILE_PROPERTY) != null && System.getProperty(CONFIG_FILE_PROPERTY).length() > 0)
       {
          configFileName = System.getProperty(CONFIG_FILE_PROPERTY);
          configFileInputStream = IniFileLoader.getInputStream(CONFIG_FILE_PROPERTY, configFileName);
       }
       else 
    	 {
         	configFileName = IniFileLoader.getAbsoluteFileName(DEFAULT_JAS_INI);
            configFileInputStream = IniFileLoader.getInputStream(DEFAULT_JAS_INI, configFileName);
    	 }
        
        // Reached only when a stream opened without an IOException.
        hasConfigFile = true;
        if( sE1Logger.isDebug() ) {
    	 	sE1Logger.debug(22, "jas.ini load from " + configFileName, null, null, null);
        }
        
      } catch (IOException e) {
        try {
            configFileName = IniFileLoader.getAbsoluteFileName(DEFAULT_INTEROP_INI);
            configFileInputStream = IniFileLoader.getInputStream(DEFAULT_INTEROP_INI, configFileName);
            hasConfigFile = true;
            if( sE1Logger.isDebug() ) {
        	 	sE1Logger.debug(22, "jdeinterop.ini load from " + configFileName, null, null, null);
            }
        } catch (IOException e2) {
	        try {
	            configFileName = IniFileLoader.getAbsoluteFileName(DEFAULT_AIS_INI);
	            configFileInputStream = IniFileLoader.getInputStream(DEFAULT_AIS_INI, configFileName);
	            hasConfigFile = true;
	            if( sE1Logger.isDebug() ) {
	            	sE1Logger.debug(22, "rest.ini load from " + configFileName, null, null, null);
	            }
	        } catch (IOException e3) {
		        // All three candidates failed, so getInstance returns null and every getter falls
		        // back to its default.
		        hasConfigFile = false;
		        configFileName = null;
		        if( sE1Logger.isDebug() ) {
			        sE1Logger.debug(22, "unable to find jas.ini", null, null, e2);
		        }
	        }
        }      
    }    
  }
  
  /**
   * Parses the stream opened at class load into the shared properties table; an IOException thrown
   * here reaches getInstance.
   */
  protected JdeProperty(String filename) throws IOException {
    loadProperties();
  }  
  
  public static JdeProperty getInstance() 
  {
    try 
    {
      if( hasConfigFile() == false ) {
        return null; // If no config file was found, exit
      }
      // newInstance builds an instance only while sp is null, so later calls return the same
      // instance.
      sp = newInstance(configFileName);
    } 
    catch (IOException e) 
    {
      // The failure is only printed, and sp, still null, is returned.
      System.out.println("An exception occured while getting an instance in JDEProperty."+ e.getMessage());
    }
    return sp;
  }
  
  public static synchronized JdeProperty newInstance(String filename) throws IOException 
  {
    if( sp == null && configFileName != null ) {
      sp = new JdeProperty(configFileName);
    }
    return sp;
  }
  
  public static boolean hasConfigFile() {
    return hasConfigFile;
  }
  
  private static void loadProperties() throws IOException {
    // When the static block opened no stream, jas.ini is opened relative to the working directory
    // instead; a FileNotFoundException propagates to getInstance.
    if( configFileInputStream == null ){
      configFileInputStream = new FileInputStream(DEFAULT_JAS_INI);
    }
    BufferedReader br = new BufferedReader(new InputStreamReader(configFileInputStream));
    String s = null;
    
    String sectionName = null;
			Hashtable section = null;
    int index = -1;
    
    while(br.ready() && (s = br.readLine()) != null) {
      // A comment marker counts only in the first column; whitespace-only lines are skipped as
      // well.
      if ( s.startsWith(";") ||
           s.startsWith("#") ||
           s.trim().length()==0)
        continue;
      
      // to find if the line is a section
      if( (s.indexOf("[") != -1) && (s.indexOf("]") != -1))  {   	
        // Stores the section built so far before starting the next one.
        if (sectionName != null && section != null) {
          properties.put(sectionName, section);
          sectionName = null;
          section = null;
        }
        sectionName = s.trim();
        // On a repeated header, section stays null, so lines under it are dropped until the next
        // header and the first occurrence is kept.
        if( properties.get(sectionName) != null ) {
          System.err.println("Duplicated section " + sectionName + " in JAS.INI");
        } else {
          section =  new Hashtable();
        }
      } else if( (index = s.indexOf('=')) != -1 && section!=null ) {
        String key = s.substring(0, index);
        String value = s.substring(index+1);

        section.put(key.trim().toUpperCase(), value.trim()); 
      }else if ( null != section ) {
    	  // A line with neither a header nor an '=' is stored with the raw line as both key and
    	  // value, neither trimmed nor upper-cased.
    	  section.put(s,s);
      }
    }
    // Stores the last section, which no following header would flush.
    if (sectionName != null && section != null) {
      properties.put(sectionName, section);
      sectionName = null;
      section = null;
    }
    
    br.close();
    
    // pick the connection pool section name used by the loaded file
    if(properties.get("[CONNECTION POOL]") == null){
    	DBCONNECTIONPOOL = "DB CONNECTION POOL";
    }else{
    	DBCONNECTIONPOOL = "CONNECTION POOL";
    }
        
  }
 
  /**
   * Only edits sections that already exist, and an unknown section is silently ignored; a null or
   * empty value removes the key. The key is upper-cased and trimmed to match how loadProperties
   * stored it.
   */
  public static void setProperty(String sectionName, String key, String value) {
    createSingleton();
    Hashtable section = properties.get(buildSectionName(sectionName));
    key = key.toUpperCase();
    if (section != null) {
      if (value == null || "".equals(value)) {
        section.remove(key.trim());
      } else {
        section.put(key.trim(), value);
      }
    }
  }
 
  /**
   * Stores "TRUE" or "FALSE", which the boolean getter reads back through new Boolean.
   */
  public static void setProperty(String sectionName, String key, boolean value) {  
    createSingleton();
    Hashtable section = properties.get(buildSectionName(sectionName));
    key = key.toUpperCase();
    if (section != null) {
      if (value) {
        section.put(key.trim(), "TRUE");
      } else {
        section.put(key.trim(), "FALSE");
      }
    }
  }
  
  /**
   * Goes through property(), so a blank stored value also yields the default; with no config file,
   * the default comes straight back.
   */
  public static String getProperty(String sectionName, String key, String value)  {
    String getStr = null;
  
    if(createSingleton()){
      if(isDecryptCompleted(sectionName)){
        getStr = sp.property(sectionName, key, value);
      }
      else {
        getStr = value;    
      }
    }
    else {
      getStr = value;    
    }
    return getStr;
  }  
  /**
   * new Boolean(s) is true only for "true" in any case, so a stored "yes" returns false, not the
   * default; the default is used only when the key is missing or blank.
   */
  public static boolean getProperty(String sectionName, String key, boolean value) {
    Boolean b = null;
  
    if(createSingleton() && isDecryptCompleted(sectionName)) {
      String s = getProperty(sectionName, key, (String)null);
      if(s != null ) {
        try {
          b = new Boolean(s);
        } 
        catch (Exception exc){
          sE1Logger.severe(1, "trying new Boolean", null, null, exc);
        }
      }
    }
  
    if(b == null ) {
      b = new Boolean(value);
    }
    return b.booleanValue();
  }
  
  
  
  /**
   * Non-numeric text such as "abc" throws NumberFormatException, which is logged before the
   * default is returned.
   */
  public static int getProperty(String sectionName, String key, int value)
  {
    Integer b = null;  
    if(createSingleton() && isDecryptCompleted(sectionName)) {
      String s = getProperty(sectionName, key, (String)null);
      if(s != null ) {
        try {
          b = new Integer(s);
        } 
        catch (Exception exc){
          sE1Logger.severe(1, "trying Integer.parseInt", null, null, exc);
        }
      }
    }
    if( b == null ) {
      b = new Integer(value);
    }
    return b.intValue();
  }
  
  /**
   * Brackets the section name and upper-cases and trims the key, matching the stored form; an
   * empty or whitespace value is treated as missing.
   */
  String property(String sectionName, String key, String defaultValue) 
  {  
    Hashtable table = properties.get(buildSectionName(sectionName));
    String val = null ;
    key = key.toUpperCase();
    if (table != null) 
      val = (String)table.get(key.trim());
    if(val != null && val.trim().length() == 0) {
      val = null;
    }
    if(val == null) val = defaultValue;

    return val;
  }
  
  /**
   * Does not call createSingleton, so it returns null until some getter or setter has created the
   * instance.
   */
  public static Hashtable getSection(String sectionName) {
    Hashtable getSec = null;
    if(sp != null){
      getSec = sp.getPropertySection(sectionName);
    }
    return getSec;
  }
  
  /**
   * Returns the live table itself, so changes made to it alter later lookups.
   */
  public Hashtable getPropertySection(String sectionName) {
    Hashtable getSec = null;
    
    if (isDecryptCompleted(sectionName)) {
      getSec = properties.get(buildSectionName(sectionName));
    }
    return getSec;
  }
  
  public static String getConfigName() {
    return configFileName;
  }
 // Creates the shared instance on first use.
  private static boolean createSingleton() {
    if(null == sp) {
      sp = JdeProperty.getInstance();
    }
    return (null != sp);
  }
  
  /**
   * Only trims, so " owweb " becomes "[owweb]" and misses a "[OWWEB]" header.
   */
  private static String buildSectionName( String name ) {
    return "[" + name.trim() + "]";
  }
  
  /**
   * Reads of JDENET or SECURITY return true without running the pass, so they never trigger
   * decoding. needsDecryption is checked again inside the lock so that only one thread runs the
   * pass.
   */
  private static boolean  isDecryptCompleted(String sectionName){
    boolean secRetval = false;

    if(null != sp){
      if(needsDecryption){
        if(passThroughForDecryption(sectionName)){
          secRetval = true;
        }else {
          synchronized(sp){
            if(needsDecryption){
              Iterator secIter = properties.keySet().iterator();
              Iterator keyIter = null;
              Hashtable secTable = null;
              String secKey = null;
              String keyKey = null;
              String cipherBuffer = null;
              String clearText = null;
              
              while(secIter.hasNext()){
                secKey  = (String)secIter.next();
                // Limits decoding to the six secure headers; entries in other sections are never
                // touched.
                if(isSectionNameSecure(secKey) ){
                  secTable = properties.get(secKey);
                  keyIter = secTable.keySet().iterator();
                  while(keyIter.hasNext()){
                    keyKey = (String)keyIter.next();
                    if(isKeyNameSecure(keyKey)){
                      secTable = properties.get(secKey);
                      cipherBuffer = null;
                      if (secTable != null)
                        cipherBuffer = (String)secTable.get(keyKey.toUpperCase().trim());
                      if(cipherBuffer != null && cipherBuffer.trim().length() == 0){
                        cipherBuffer = null;
                      }
                      if(cipherBuffer != null){
                        try {
                          clearText = E1AgentUtils.DecodeBufferV1(cipherBuffer);
                          // An empty decode result leaves the stored text unchanged and logs a
                          // warning instead.
                          if(clearText.length() != 0){
                              secTable.put(keyKey, clearText); 
                          } else {
                            sE1Logger.severe(22, "WARNING!!!! Password [" + secKey + "][" + keyKey + "] not encrypted", null, null, null);
                          }
                        } catch(Exception exc) {
                          exc.printStackTrace();
                        }
                      }
                    }
                  }
                }
              }
              // Cleared even if some entries failed, so failures are not retried on later reads.
              needsDecryption = false;
            }
          }
          secRetval = true;
        }
      }else {
        secRetval = true;
      }
    }
    
    return(secRetval);
  }
  
  /**
   * Compares the full bracketed header, ignoring case.
   */
  private static boolean isSectionNameSecure(String secName){
    boolean retVal = false;
    
    if(secName.compareToIgnoreCase("[KEYSTORE]")== 0  ||
       secName.compareToIgnoreCase("[MEDIAOBJECT]")== 0 ||
       secName.compareToIgnoreCase("[OWWEB]")== 0 || 
       secName.compareToIgnoreCase("[EVENTS]")== 0 || 
       secName.compareToIgnoreCase("[TRUST_STORE]")== 0 ||
       secName.compareToIgnoreCase("[HTTPPROXY]")== 0){
      retVal = true;
    }
    return retVal;
   }
  
  /**
   * The names of keys whose values are decoded, compared ignoring case.
   */
  private static boolean isKeyNameSecure(String secName){
    boolean retVal = false;
    
    if(secName.compareToIgnoreCase("keystorepasswd")== 0  ||
       secName.compareToIgnoreCase("ftppwd")== 0 ||   
       secName.compareToIgnoreCase("jndiuser")== 0 ||   
       secName.compareToIgnoreCase("jndipassword")== 0 ||  
       secName.compareToIgnoreCase("certificatepasswd")== 0 ||   
       secName.compareToIgnoreCase("truststorepasswd")== 0 ||   
       secName.compareToIgnoreCase("proxyPassword")==0 ||
       secName.compareToIgnoreCase("httpsProxyPassword")==0)
    {  
       retVal = true;
    }
    
    return retVal;
   }
  
  /**
   * Compares bare section names, without brackets and ignoring case.
   */
  private static boolean passThroughForDecryption(String sectionName){
  	boolean retVal = false  ;
  	if(sectionName.compareToIgnoreCase("JDENET")== 0 ||
  	   sectionName.compareToIgnoreCase("SECURITY")==0){
  		retVal = true ;
  	}
  	return retVal ;
  }
}
