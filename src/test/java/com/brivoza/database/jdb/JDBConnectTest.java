package com.brivoza.database.jdb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job 2: JDB.connect(user, password, environment, role) through JDBConnectorImpl (loaded by name):
 * bootstrap data source and session from the settings, sign-on through the security server of the
 * enterprise server stand-in, the data source of the table from the OCM tables, the table's spec
 * from the serialized specs, then a select.
 */
class JDBConnectTest
{
   private static final String URL = "jdbc:h2:mem:jdbconnect;MODE=Oracle;DB_CLOSE_DELAY=-1";

   @TempDir
   Path dir;

   @Test
   void connectSignsOnAndSelects() throws Exception
   {
      try (Connection c = DriverManager.getConnection(URL, "JDE", "JDE"); Statement s = c.createStatement())
      {
         s.execute("CREATE SCHEMA SY");
         s.execute("CREATE TABLE SY.F986101 (OMENV CHAR(10), OMOBJNAME CHAR(10), OMOBJTYPE CHAR(4), OMUSERROLE CHAR(10),"
                   + " OMDSNAME CHAR(30), OMSTATUS CHAR(2), OMQBE CHAR(1))");
         s.execute("INSERT INTO SY.F986101 VALUES ('TESTENV', 'DEFAULT', 'TBLE', '*PUBLIC', 'Business Data', 'AV', ' ')");
         s.execute("CREATE TABLE SY.F98611 (OMDSNAME CHAR(30), OMDBTYPE CHAR(1), OMSERVER CHAR(30), OMSRVPORT CHAR(5),"
                   + " OMDATABASE VARCHAR(128), OMPHYSDB CHAR(30), OMINSTANCE CHAR(30), OMOWNER CHAR(30), OMUNICODE CHAR(1),"
                   + " OMLOB CHAR(1), OMTRANSLATE CHAR(1), OMDECSHIFT CHAR(1))");
         s.execute("INSERT INTO SY.F98611 VALUES ('Business Data', 'O', 'localhost', '1521', '" + URL
                   + "', ' ', ' ', 'SY', 'Y', 'N', 'N', 'N')");
         s.execute("CREATE TABLE SY.F00950 (FSUSER CHAR(10), FSOBNM CHAR(10), FSDTAI CHAR(10), FSFSTYPE CHAR(1),"
                   + " FSPTHCD CHAR(10), FSFRVL VARCHAR(40), FSTHVL VARCHAR(40), FSEXIT NUMBER(10), FSTABID NUMBER(10),"
                   + " FSOBID NUMBER(10), FSVIEW CHAR(1), FSADD CHAR(1), FSCHNG CHAR(1), FSDLT CHAR(1), FSRUN CHAR(1),"
                   + " FSINST CHAR(1), FSSLCT CHAR(1), FSCOPY CHAR(1), FSSCRL CHAR(1), FSEXCL CHAR(1), FSFPTH CHAR(1),"
                   + " FSPVER CHAR(1), FSCADD CHAR(1))");
         s.execute("CREATE TABLE SY.F9860 (SIOBNM CHAR(10), SIMD VARCHAR(60), SIFUNO CHAR(4), SISY CHAR(4), SISYR CHAR(4),"
                   + " SIPARDLL CHAR(10))");
         s.execute("CREATE TABLE SY.F0010 (CCCO CHAR(5), CCNAME VARCHAR(30), CCCRYR CHAR(1))");
         s.execute("INSERT INTO SY.F0010 VALUES ('00000', 'Company', 'N')");
         s.execute("CREATE TABLE SY.F989999 (WBOBNM CHAR(100), WBOBJTYP CHAR(20), WBUSER CHAR(10), WBLNGP CHAR(2),"
                   + " WBJPO BLOB, WBUPMJ NUMBER(6))");
         s.execute("CREATE TABLE SY.F989998 (WCOBNM CHAR(100), WCOBJTYP CHAR(20), WCROBNM CHAR(100),"
                   + " WCROBJTYP CHAR(20))");
         s.execute("CREATE TABLE SY.F55TEST (TSKEY NUMBER(8), TSNAME VARCHAR(30), TSAMT NUMBER(15,2))");
         s.execute("INSERT INTO SY.F55TEST VALUES (1, 'Cedar', 12.50), (2, 'Birch', 7.00), (3, 'Alder', 31.25)");

         int port = FreshRun.freePort();
         Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[JDENET]\nserviceNameConnect=" + port
            + "\nenterpriseServerTimeout=20000\n[JDBj-BOOTSTRAP DATA SOURCE]\nname=System - Test\ndatabaseType=O\n"
            + "database=" + URL + "\nowner=SY\n[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=JDE\nenvironment=TESTENV\n"
            + "role=*ALL\n[JDBj-JDBC DRIVERS]\nORACLE=org.h2.Driver\n[JDBj-RUNTIME PROPERTIES]\nautoDetectPackage=false\n",
            "user.JDE=JDE\nsystem.user=JDE\nsystem.password=JDE\n");
         Object names = FreshRun.call(ini, "com.brivoza.database.jdb.JDBConnectScenario", "connectAndSelect",
                                      dir.resolve("users.properties").toString(), port, URL);
         assertEquals("Alder,Cedar,", names);
      }
   }
}
