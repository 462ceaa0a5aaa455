package com.brivoza.jas.services;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The database of a lookup test: an H2 database in Oracle mode whose tables the test made in
 * schema SY, reached through a standalone connection as JDE.
 */
public final class LookupDatabase
{
   private LookupDatabase()
   {
   }

   public static JDBDatabaseAccess connect(String url, String dataSourceName) throws Exception
   {
      // The settings map is handed to BaseDatabaseDataSource as is. The owner must be SY, the
      // schema the tests create their tables in.
      Map settings = new HashMap();
      settings.put("name", dataSourceName);
      settings.put("databaseType", "O");
      settings.put("database", url);
      settings.put("owner", "SY");
      // Connects as JDE/JDE, the same user the tests open their own connection with.
      return JDBStandalone.connect("JDE", "JDE", new BaseDatabaseDataSource(settings), JDBBootstrapSpecMap.getInstance());
   }
}
