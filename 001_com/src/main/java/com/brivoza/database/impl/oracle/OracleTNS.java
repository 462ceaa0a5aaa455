package com.brivoza.database.impl.oracle;

import com.brivoza.base.util.IniFileLoader;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves an Oracle net service name to its connect descriptor from tnsnames.ora, for the
 * "jdbc:oracle:thin:@" URL. The file is the one named by the tns key of the [JDBj-ORACLE] section
 * of jdbj.ini, else tnsnames.ora in the default path. Without any tnsnames.ora the name is used as
 * it is (an easy connect string such as host:1521/service).
 */
public final class OracleTNS
{
   private static final String ORACLE_SECTION = "JDBj-ORACLE";
   private static final String TNS_KEY = "tns";
   private static final String TNS_FILE = "tnsnames.ora";

   /** Service name (upper case) to descriptor, read once. */
   private static Map sEntries = null;
   /**
    * Once no file is found, every name is passed through as it is for the life of the process.
    */
   private static boolean sNoFile = false;

   private OracleTNS()
   {
   }

   /**
    * Returns the connect descriptor of a net service name.
    * @throws JDBException ORACLE_TNSNAMES_PATH_INVALID or ORACLE_TNSNAMES_FILE_NOT_FOUND for a
    * configured file that cannot be read, ORACLE_TNSNAMES_ENTRY_NOT_FOUND for a name the file does
    * not hold
    */
   public static synchronized String getTNS(String database) throws JDBException
   {
      // If loading a configured file failed, sEntries stays null and the next call tries again.
      if (sEntries == null && !sNoFile)
      {
         load();
      }
      if (sNoFile)
      {
         return database;
      }
      // The lookup is trimmed and case-insensitive; keys are stored in upper case.
      String descriptor = (String) sEntries.get(database.trim().toUpperCase());
      if (descriptor == null)
      {
         throw new JDBException(JDBErrorCode.ORACLE_TNSNAMES_ENTRY_NOT_FOUND, database);
      }
      return descriptor;
   }

   private static void load() throws JDBException
   {
      String configured = JDBConfig.getInstance().getConfigValue(ORACLE_SECTION, TNS_KEY);
      File file;
      if (configured != null && configured.trim().length() > 0)
      {
         file = new File(configured.trim());
         if (file.isDirectory())
         {
            // A configured directory means the tnsnames.ora inside it.
            file = new File(file, TNS_FILE);
         }
         // A missing parent directory gives PATH_INVALID; a missing file in an existing directory
         // gives FILE_NOT_FOUND.
         if (!file.getAbsoluteFile().getParentFile().isDirectory())
         {
            throw new JDBException(JDBErrorCode.ORACLE_TNSNAMES_PATH_INVALID, configured);
         }
         if (!file.isFile())
         {
            throw new JDBException(JDBErrorCode.ORACLE_TNSNAMES_FILE_NOT_FOUND, configured);
         }
      }
      else
      {
         try
         {
            // Without a configured file, an unreadable or absent default means no file rather than
            // an error.
            file = new File(IniFileLoader.getAbsoluteFileName(TNS_FILE));
         }
         catch (IOException e)
         {
            sNoFile = true;
            return;
         }
         if (!file.isFile())
         {
            sNoFile = true;
            return;
         }
      }
      try
      {
         sEntries = parse(file);
      }
      catch (IOException e)
      {
         throw new JDBException(JDBErrorCode.ORACLE_TNSNAMES_NOT_LOADED, e);
      }
   }

   /**
    * Reads entries of the form NAME[, NAME2] = (DESCRIPTION = ...), which may span lines. Text
    * after # is a comment.
    */
   static Map parse(File file) throws IOException
   {
      StringBuffer text = new StringBuffer();
      BufferedReader reader = new BufferedReader(new FileReader(file));
      try
      {
         String line;
         while ((line = reader.readLine()) != null)
         {
            // Comments are cut per line before the lines are joined with spaces, so an entry may
            // span lines.
            int comment = line.indexOf('#');
            if (comment >= 0)
            {
               line = line.substring(0, comment);
            }
            text.append(line).append(' ');
         }
      }
      finally
      {
         reader.close();
      }

      Map entries = new HashMap();
      int pos = 0;
      int length = text.length();
      while (pos < length)
      {
         int equals = text.indexOf("=", pos);
         if (equals < 0)
         {
            break;
         }
         String names = text.substring(pos, equals).trim();
         // The descriptor starts at the first "(" after the "=". Nesting is counted, and an
         // unbalanced entry runs to the end of the text.
         int start = text.indexOf("(", equals);
         if (start < 0)
         {
            break;
         }
         int depth = 0;
         int end = start;
         for (; end < length; end++)
         {
            char c = text.charAt(end);
            if (c == '(')
            {
               depth++;
            }
            else if (c == ')')
            {
               depth--;
               if (depth == 0)
               {
                  break;
               }
            }
         }
         // All whitespace is removed, so "(DESCRIPTION = (ADDRESS = ...))" becomes
         // "(DESCRIPTION=(ADDRESS=...))".
         String descriptor = text.substring(start, Math.min(end + 1, length)).replaceAll("\\s+", "");
         // Comma separated names share one descriptor, and a later entry of the same name replaces
         // it.
         String[] aliases = names.split(",");
         for (int i = 0; i < aliases.length; i++)
         {
            String alias = aliases[i].trim().toUpperCase();
            if (alias.length() > 0)
            {
               entries.put(alias, descriptor);
               int dot = alias.indexOf('.');
               // "ORCL.WORLD" is also registered as "ORCL", unless "ORCL" is already present.
               if (dot > 0 && !entries.containsKey(alias.substring(0, dot)))
               {
                  entries.put(alias.substring(0, dot), descriptor);
               }
            }
         }
         pos = end + 1;
      }
      return entries;
   }
}
