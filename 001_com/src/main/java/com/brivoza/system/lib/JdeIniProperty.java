/*
 * Loads jde.ini once, in the static initializer, from the location in
 * JdeUtil.JDE_INI_FILE_LOCATION into a shared IniFile, and exposes typed lookups by section and
 * key. The three static getProperty overloads return the caller's default whenever that file was
 * not loaded; otherwise they hand the lookup to IniFile through the lazily created instance. The
 * section-name constants give callers the headings to pass as secName.
 */
package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;

import java.io.InputStreamReader;

public class JdeIniProperty
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeIniProperty.class.getName());
	
	public static final String JDEINI_SIGNON = "SIGNON";
	public static final String JDEINI_DBSYSTEM = "DB SYSTEM SETTINGS";
	public static final String JDEINI_PKGBUILD = "PACKAGE BUILD";
	public static final String JDEINI_INSTALL = "INSTALL";
	public static final String JDEINI_JDENET = "JDENET";
	public static final String JDEINI_SECURITY = "SECURITY";
	public static final String JDEINI_SVR = "SVR";
	
	/**
	 * Stays null when the location is unset or loading throws, so every getProperty below then
	 * returns its default.
	 */
	private static IniFile m_jdeIniFile = null;
	private static JdeIniProperty m_jdeIni = null;
	
	static
	{		    
	    try {
	      if (JdeUtil.JDE_INI_FILE_LOCATION != null) {
	        // Any exception from opening or parsing is caught below and only logged, so a missing
	        // or unreadable file never stops the class from loading.
	        InputStreamReader inStream = new InputStreamReader(IniFileLoader.getInputStream("jde.ini", JdeUtil.JDE_INI_FILE_LOCATION));
	        m_jdeIniFile = new IniFile(inStream);
	      }else{
	          /* Unable to find jde.ini. */
	        sE1Logger.severe(7, "JdeIniProperty:  Unable to find JDE.INI .", null, null, null);
	      }
	    } catch (Exception e) {
	      sE1Logger.severe(7, "JdeIniProperty:   Failed to read JDE.INI.  Exception: "
	    		  , null, null, e);		        	    	
		}
	}
	
	/**
	 * Lazily creates the one shared wrapper; it holds no state of its own and only reaches the
	 * static IniFile.
	 */
	public static JdeIniProperty getInstance()
	{
		if (m_jdeIni == null)
		{
			m_jdeIni = new JdeIniProperty();
		}
		return m_jdeIni;
	}
	
	public JdeIniProperty()
	{
		
	}

	private IniFile getJdeIni()
	{
		return m_jdeIniFile;
	}

	
	  
	public static String getProperty(String secName, String name, String default_value) {   
	        // The null check comes before getInstance, so no instance is created when loading
	        // failed; the IniFile call receives the same default for a missing key.
	        return m_jdeIniFile == null ? default_value : getInstance().getJdeIni().getValue(secName, name, default_value);
	  }	

	public static int getProperty(String secName, String name, int default_value) {     
	        return m_jdeIniFile == null ? default_value : getInstance().getJdeIni().getIntValue(secName, name, default_value);
	  }
	  
	
	public static boolean getProperty(String secName, String name, boolean default_value) {     
        return m_jdeIniFile == null ? default_value : getInstance().getJdeIni().getBooleanValue(secName, name, default_value);
	} 

}
