package com.brivoza.database.jdb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * JDB.connect(user, password, environment, role) through JDBConnectorImpl (loaded by name):
 * bootstrap data source and session from the shipped settings, sign-on through the security server
 * of the enterprise server stand-in, the data source of the table from the OCM tables, the table's
 * spec generated from the spec-source rows of the shipped system database, then a select.
 */
class JDBConnectTest
{
   @TempDir
   Path dir;

   @Test
   void connectSignsOnAndSelects() throws Exception
   {
      String url = BSSVTestSystem.url("jdbconnect");
      BSSVTestSystem.create(url);
      BSSVTestSystem.execute(url, "INSERT INTO SY.F0010 (CCCO, CCNAME, CCCRYR) VALUES ('00100', 'Cedar', 'N'), ('00200', 'Birch', 'Y'),"
                             + " ('00300', 'Alder', 'N')");
      int port = FreshRun.freePort();
      Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
      Object names = FreshRun.call(ini, "com.brivoza.database.jdb.JDBConnectScenario", "connectAndSelect",
                                   dir.resolve("users.properties").toString(), port);
      assertEquals("Alder,Cedar,Financial Company,", names);
   }

   /**
    * A data source name that is not found fails the connect with DATA_SOURCE_NOT_FOUND, and the
    * session signed on for it (with the password or with a token) is signed off again.
    */
   @Test
   void connectToAnUnknownDataSourceSignsOff() throws Exception
   {
      String url = BSSVTestSystem.url("jdbconnectnods");
      BSSVTestSystem.create(url);
      int port = FreshRun.freePort();
      Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
      Object result = FreshRun.call(ini, "com.brivoza.database.jdb.JDBConnectScenario", "connectToUnknownDataSource",
                                    dir.resolve("users.properties").toString(), port);
      assertEquals("DATA_SOURCE_NOT_FOUND,false,DATA_SOURCE_NOT_FOUND,false", result);
   }
}
