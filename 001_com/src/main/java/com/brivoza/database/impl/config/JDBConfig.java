package com.brivoza.database.impl.config;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;

import java.io.IOException;
import java.util.Map;

/**
 * The settings of the database layer, read from jdbj.ini. The file is found by IniFileLoader
 * (the config_file or default_path system property, or the working directory). Without a jdbj.ini
 * every lookup gives its default.
 */
public class JDBConfig
{
   private static final String CONFIG_FILE = "jdbj.ini";

   /**
    * Created eagerly, but jdbj.ini is read only at the first lookup, not here.
    */
   private static final JDBConfig INSTANCE = new JDBConfig();

   private IniFile mIniFile;
   private boolean mLoaded = false;

   private JDBConfig()
   {
   }

   public static JDBConfig getInstance()
   {
      return INSTANCE;
   }

   /**
    * jdbj.ini is read at most once until refreshConfigCache. A failed read is stored as no file,
    * so later lookups do not retry it and each one gives its default.
    */
   private synchronized IniFile getIniFile()
   {
      if (!mLoaded)
      {
         try
         {
            mIniFile = IniFileLoader.load(CONFIG_FILE);
         }
         catch (IOException e)
         {
            // An unreadable file counts the same as a missing one.
            mIniFile = null;
         }
         mLoaded = true;
      }
      return mIniFile;
   }

   /**
    * Drops the values read so far; the next lookup reads jdbj.ini again.
    */
   public synchronized void refreshConfigCache()
   {
      // These run under the same lock as getIniFile, so a lookup running at the same time either
      // uses the old file or reads it again.
      mLoaded = false;
      mIniFile = null;
   }

   /**
    * Returns the value of a key, or null when it is missing.
    */
   public String getConfigValue(String section, String key) throws JDBException
   {
      IniFile ini = getIniFile();
      return ini == null ? null : ini.getValue(section, key);
   }

   /**
    * Returns the value of a key, or the default when it is missing or empty.
    */
   public String getConfigValue(String section, String key, String defaultValue) throws JDBException
   {
      String value = getConfigValue(section, key);
      return value == null || value.length() == 0 ? defaultValue : value;
   }

   /**
    * Returns the integer value of a key, or 0 when it is missing.
    * @throws JDBException INVALID_CONVERSION when the value is not an integer
    */
   public int getIntConfigValue(String section, String key) throws JDBException
   {
      return getIntConfigValue(section, key, 0);
   }

   /**
    * Returns the integer value of a key, or the default when it is missing.
    * @throws JDBException INVALID_CONVERSION when the value is not an integer
    */
   public int getIntConfigValue(String section, String key, int defaultValue) throws JDBException
   {
      String value = getConfigValue(section, key);
      // Blank text counts as missing here. The two-argument String lookup returns blank text as it
      // is, and the three-argument one replaces only empty text.
      if (value == null || value.trim().length() == 0)
      {
         return defaultValue;
      }
      try
      {
         return Integer.parseInt(value.trim());
      }
      catch (NumberFormatException e)
      {
         // The message holds the section, the key and the raw text, as in "[S] k=abc".
         throw new JDBException(JDBErrorCode.INVALID_CONVERSION, "[" + section + "] " + key + "=" + value, "integer");
      }
   }

   /**
    * Returns the boolean value of a key (true, false, 1 or 0), or the default when it is missing.
    * @throws JDBException INVALID_CONVERSION for any other value
    */
   public boolean getBooleanConfigValue(String section, String key, boolean defaultValue) throws JDBException
   {
      String value = getConfigValue(section, key);
      if (value == null || value.trim().length() == 0)
      {
         return defaultValue;
      }
      value = value.trim();
      // The words are matched ignoring case, but the digits only as exactly 1 or 0, so "01" or
      // "yes" throws.
      if (value.equalsIgnoreCase("true") || value.equals("1"))
      {
         return true;
      }
      if (value.equalsIgnoreCase("false") || value.equals("0"))
      {
         return false;
      }
      throw new JDBException(JDBErrorCode.INVALID_CONVERSION, "[" + section + "] " + key + "=" + value, "boolean");
   }

   /**
    * True only when jdbj.ini was read and holds the section.
    */
   public boolean ifSectionExists(String section) throws JDBException
   {
      IniFile ini = getIniFile();
      return ini != null && ini.getSection(section) != null;
   }

   /**
    * Returns the keys and values of a section (keys as written in the file), or null when the
    * section is missing.
    */
   public Map getSection(String section) throws JDBException
   {
      IniFile ini = getIniFile();
      return ini == null ? null : ini.getSection(section);
   }
}
