package com.brivoza.runtime.generator;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.CastorMetadataFactory;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDAFormCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDASpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrlink.GBRLinkCbImpl;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;

/**
 * The place a Generator job of the tests runs in: a folder (the default_path) with jas.ini,
 * jdbj.ini and the stand-in's users, and the database (H2 in Oracle mode, generator.sql) with the
 * spec data of table F55ITEM and its data items. The job itself runs in a JVM of its own
 * (GeneratorScenarios), with the enterprise server stand-in for sign-on, and on an X display:
 * the one of the DISPLAY variable, else one of its own through xvfb-run.
 */
final class GeneratorSite
{
   final Path dir;
   final String url;
   private final int mPort;

   GeneratorSite(Path dir) throws Exception
   {
      this.dir = dir;
      // AUTO_SERVER=TRUE lets this JVM and the job's JVM open the same file database at once.
      // Oracle mode goes with databaseType=O and the ORACLE driver entry of jdbj.ini.
      url = "jdbc:h2:" + dir.resolve("e1") + ";MODE=Oracle;AUTO_SERVER=TRUE";
      // Port 0 takes a free port from the system. The socket closes at once and only the number is
      // kept.
      try (ServerSocket s = new ServerSocket(0))
      {
         // This number goes into jas.ini as serviceNameConnect, and run passes it to the job as
         // its last argument.
         mPort = s.getLocalPort();
      }
      createDatabase();
      // JDE / JDE matches the user and password of the database login and of jdbj.ini's bootstrap
      // session.
      Files.writeString(dir.resolve("users.properties"), "user.JDE=JDE\nuser.JDE.environments=TESTENV\n"
                        + "system.user=JDE\nsystem.password=JDE\n");
      Files.writeString(dir.resolve("jas.ini"), "[OWWEB]\nPathCodes=('TESTENV')\n\n[SECURITY]\nSecurityServer=localhost\n\n"
                        + "[JDENET]\nserviceNameConnect=" + mPort + "\nenterpriseServerTimeout=20000\n");
      Files.writeString(dir.resolve("jdbj.ini"), "[JDBj-BOOTSTRAP DATA SOURCE]\nname=System - Local\ndatabaseType=O\n"
                        + "database=" + url + "\nowner=SY\n\n[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=JDE\n"
                        + "environment=TESTENV\nrole=*ALL\n\n[JDBj-JDBC DRIVERS]\nORACLE=org.h2.Driver\n\n"
                        + "[JDBj-RUNTIME PROPERTIES]\nautoDetectPackage=false\n");
   }

   /**
    * The tables, and the serialized specs of the tables the Generator reads its specs from: the
    * spec rows of tables (F98711 to F98713), the data dictionary and the object librarian (from
    * the database layer's bootstrap specs, F9203 with its index 1).
    */
   private void createDatabase() throws Exception
   {
      String script;
      try (InputStream in = GeneratorSite.class.getResourceAsStream("generator.sql"))
      {
         // Every ${url} in the script becomes this site's JDBC URL.
         script = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${url}", url);
      }
      try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"))
      {
         // The script runs before any store, because each store inserts into SY.F989999.
         RunScript.execute(c, new StringReader(script));
         store(c, new TableInfo("F98711", "TD", list("OBNM", "OBND", "SQLCLN", "SEQN"), list("OBNM", "OBND")));
         store(c, new TableInfo("F98712", "TP", list("OBNM", "INID", "DL01", "PRIM", "UKID"), list("OBNM", "INID")));
         store(c, new TableInfo("F98713", "TC", list("OBNM", "INID", "SEQN", "OBND", "SRTO"), list("OBNM", "INID", "SEQN")));
         // Each row holds name, type and length. Type 9 items get "0" as the last DDInfo argument,
         // the others a blank.
         String[][] items = { {"OBNM", "2", "10"}, {"OBND", "2", "10"}, {"SQLCLN", "2", "30"}, {"SEQN", "9", "5"},
                              {"INID", "9", "5"}, {"DL01", "2", "30"}, {"PRIM", "1", "1"}, {"UKID", "1", "1"},
                              {"SRTO", "1", "1"} };
         for (String[] item : items)
         {
            int type = Integer.parseInt(item[1]);
            store(c, item[0], "DICT", new DDInfo(item[0], type, Integer.parseInt(item[2]), 0, type == 9 ? "0" : " "));
         }
         JDBBootstrapSpecMap bootstrap = JDBBootstrapSpecMap.getInstance();
         for (String name : new String[] {"F9200", "F9202", "F9203", "F9207", "F9210", "F9860"})
         {
            TableInfo table = (TableInfo) bootstrap.getSpec(new SpecReference(name, SpecType.TABLE));
            if (name.equals("F9203"))
            {
               // Index 1 of F9203 is given as pairs of column and "A", over DTAI, LNGP, SYR and
               // SCRN.
               table.addIndexInfo(1, list("DTAI", "A", "LNGP", "A", "SYR", "A", "SCRN", "A"));
            }
            store(c, table);
            // Each column of a bootstrap table also gets its data item, stored under the column's
            // name.
            for (Object column : table.getColumns())
            {
               store(c, column.toString(), "DICT", bootstrap.getSpec(new SpecReference(column.toString(), SpecType.DICT)));
            }
         }
      }
   }

   private static Vector list(String... values)
   {
      return new Vector(Arrays.asList(values));
   }

   private static void store(Connection c, TableInfo table) throws Exception
   {
      store(c, table.getTableSQLName(), "TABLE", table);
   }

   /**
    * Each spec is serialized into one row of F989999, keyed by name and type ("TABLE", "DICT").
    * saved reads the same rows back.
    */
   private static void store(Connection c, String name, String type, Object spec) throws Exception
   {
      try (PreparedStatement insert = c.prepareStatement("INSERT INTO SY.F989999 VALUES (?, ?, 'DEFAULT', ' ', ?, 126346)"))
      {
         insert.setString(1, name);
         insert.setString(2, type);
         insert.setBytes(3, new PObject(name, spec).getBytes());
         insert.executeUpdate();
      }
   }

   /**
    * Writes the specs of two applications, P55DEMO and P55TWO, each with one form (W55DEMOA,
    * W55TWOA) and its title, into specs.zip of the folder (a spec repository opened for writing),
    * and lists them in the object librarian.
    */
   void writeApplications() throws Exception
   {
      JDESpecRepository zip = JDESpecManager.getSingleton().connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.WRITE);
      try (Connection c = DriverManager.getConnection(url, "JDE", "JDE");
           PreparedStatement insert = c.prepareStatement("INSERT INTO SY.F9860 (SIOBNM, SIMD, SIFUNO, SISY) VALUES (?, ?, 'APPL', '55')"))
      {
         for (String app : new String[] {"P55DEMO", "P55TWO"})
         {
            NID name = new NID(app);
            FDAFormCbImpl form = new FDAFormCbImpl();
            // P55DEMO gives W55DEMOA and P55TWO gives W55TWOA: the first letter is dropped, W goes
            // in front and A at the end.
            form.setFormName(new NID("W" + app.substring(1) + "A"));
            form.setFormType(IFDAForm.FormTypes.MESSAGE_FORM);
            // Title id 1 is the text id that the FDATEXT row below stores.
            form.setFormTitleId(new UnsignedInt(1));
            form.setWidth(new UnsignedInt(200));
            form.setHeight(new UnsignedInt(100));
            zip.getSpecAccess(JdeSpecType.FDASPEC).insert(new FDASpecCbImpl(name, form));
            zip.getSpecAccess(JdeSpecType.FDATEXT).insert(new FDATextCbImpl(name, new UnsignedInt(1), Language.DEFAULT_LANG, "Title of " + app));
            ASVRHeaderCbImpl header = new ASVRHeaderCbImpl();
            header.setApplicationName(name);
            zip.getSpecAccess(JdeSpecType.SVRHDR).insert(header);
            ASVRDetailCbImpl detail = new ASVRDetailCbImpl();
            detail.setApplicationName(name);
            detail.setFormName(form.getFormName());
            // This marks the form as the application's entry form, which the apps test reads back
            // through APP_INFO.
            detail.setEntryPoint(true);
            zip.getSpecAccess(JdeSpecType.SVRDTL).insert(detail);
            // the event rule of the form: on event 1 it calls the other application's form
            GBRLinkCbImpl link = new GBRLinkCbImpl();
            link.setProductType(IGBRLink.ProductType.FDA);
            link.setApplicationID(name);
            link.setVersionID(NID.createNIDNoThrow(""));
            link.setFormOrSectionID(form.getFormName());
            // Object 0 and event 1 are the keys the test reads the rules back with,
            // getEventRules(0L, 1).
            link.setObjectID(new UnsignedInt(0));
            link.setEventID(new UnsignedInt(1));
            // The key ties the link to the rule spec below; P55DEMO gives P55DEMOER1.
            link.setEventSpecKey(new EventSpecKey(app + "ER1"));
            zip.getSpecAccess(JdeSpecType.GBRLINK).insert(link);
            GBRSpecBuilder rules = (GBRSpecBuilder) CastorMetadataFactory.getSpecTypeFactory(JdeSpecType.GBRSPEC).createMetadataBuilder();
            IGBR spec = rules.buildGBRSpec();
            spec.setEventSpecKey(link.getEventSpecKey());
            IGBRFormInterConnect call = (IGBRFormInterConnect) rules.buildGBRRecord(IGBRRecord.GBRRecordType.GBRFI);
            // Each application calls the other's form, so P55DEMO's rules name P55TWO_W55TWOA.
            call.setApplicationName(new NID("P55DEMO".equals(app) ? "P55TWO" : "P55DEMO"));
            call.setFormName(new NID("P55DEMO".equals(app) ? "W55TWOA" : "W55DEMOA"));
            zip.getSpecAccess(JdeSpecType.GBRSPEC).insert(spec);
            insert.setString(1, app);
            insert.setString(2, "Application " + app);
            insert.executeUpdate();
         }
      }
      zip.close();
   }

   /**
    * Runs a job of GeneratorScenarios in a JVM of its own and returns what it wrote (its output
    * and errors, also kept in job.log).
    * @throws AssertionError if it fails or takes more than two minutes.
    */
   String run(String job) throws Exception
   {
      List<String> command = new ArrayList<String>();
      // The webjiti job runs without a display. When DISPLAY is set, the job uses that display.
      if (null == System.getenv("DISPLAY") && !"webjiti".equals(job))
      {
         // a display of its own, on the first free number
         command.addAll(Arrays.asList("xvfb-run", "-a", "-s", "-screen 0 1024x768x24"));
      }
      // The job uses the same Java and class path as this JVM.
      command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
      command.add("-cp");
      command.add(System.getProperty("java.class.path"));
      // default_path and user.home both point at the site folder, so the job's settings and files
      // resolve there and not in the user's home.
      command.add("-Ddefault_path=" + dir);
      command.add("-Duser.home=" + dir);
      command.add(GeneratorScenarios.class.getName());
      command.add(job);
      command.add(Integer.toString(mPort));
      File log = dir.resolve(job + ".log").toFile();
      // Output goes to a file, so a job that writes a lot cannot stall on a full pipe while this
      // thread waits.
      Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log).start();
      boolean ended = p.waitFor(2, TimeUnit.MINUTES);
      if (!ended)
      {
         p.destroyForcibly();
      }
      String output = Files.readString(log.toPath());
      // exitValue is only asked once the process has ended; on a live process it would throw.
      if (!ended || 0 != p.exitValue())
      {
         throw new AssertionError("The " + job + " job " + (ended ? "failed" : "did not end") + ":\n" + output);
      }
      return output;
   }

   /**
    * @return the generated object of the name and type that F989999 holds, or null.
    */
   Object saved(String name, String type) throws Exception
   {
      try (Connection c = DriverManager.getConnection(url, "JDE", "JDE");
           PreparedStatement select = c.prepareStatement("SELECT WBJPO FROM SY.F989999 WHERE TRIM(WBOBNM) = ? AND TRIM(WBOBJTYP) = ?"))
      {
         select.setString(1, name);
         select.setString(2, type);
         try (ResultSet rs = select.executeQuery())
         {
            // Name and type are trimmed on the stored side, so padding in those columns does not
            // matter.
            return rs.next() ? new PObject(name, rs.getBytes(1)).getRecycledObject() : null;
         }
      }
   }
}
