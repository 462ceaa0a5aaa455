package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.audit.Approver;
import com.brivoza.base.audit.Context;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.jas.net.DBRequest;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.jas.net.STemplate;
import com.brivoza.mgmt.agent.E1Agent;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The web client's jobs on the web application in Jetty (JasWebApp, started once for the class
 * and stopped after it).
 */
class JasWebAppTest
{
   /**
    * Stops the shared application so that another class starts its own. It also clears the cookie
    * handler set by the report test, which is JVM-wide.
    */
   @AfterAll
   static void stop()
   {
      JasWebApp.stopRunning();
      CookieHandler.setDefault(null);
   }

   /**
    * The web application starts in Jetty: ServletProxy.init reads jas.ini, installs the
    * security server, starts the JdeNet listener on [JDENET] serviceNameListen and loads the server
    * components; a component that is not there answers with the proxy's error.
    */
   @Test
   void startsAndServesItsComponents() throws Exception
   {
      JasWebApp app = JasWebApp.get();

      // listenPort is the value written into jas.ini's serviceNameListen.
      try (Socket jdeNet = new Socket("localhost", app.listenPort))
      {
         assertTrue(jdeNet.isConnected());
      }
      assertTrue(Files.readString(app.log("jetty.log").toPath()).contains("Successfully initialized the EnterpriseOne web engine"));

      // a loaded component answers: sign-on without a password is refused by JDESignon itself
      Hashtable<String, Object> args = new Hashtable<String, Object>();
      args.put("USER", "JDE");
      // Only USER is given, without a password, and session 0.
      LoginResponse refused = (LoginResponse) app.call(0, "com.brivoza.jas.JDESignon", "jdeSignon", null, args);
      assertEquals(Boolean.FALSE, refused.get("Result"));
      assertTrue(String.valueOf(refused.get("Error")).startsWith("Invalid Parameter(s)"), refused.toString());

      // a component of the default list whose class is not there was not loaded
      JASResponse missing = (JASResponse) app.call(app.session(), "com.brivoza.jas.JDEQueries", "processServerRequest", null,
                                                   null);
      assertEquals("SVPX01", missing.getErrors()[0].getSZError());

      // without a signed-on session, a method that the component does not register gives the
      // proxy's error too
      JASResponse unknown = (JASResponse) app.call(0, "com.brivoza.jas.JDESignon", "noSuchMethod", (Object) null);
      assertEquals("SVPX02", unknown.getErrors()[0].getSZError());
   }

   /**
    * Sign-on through ServletProxy and JDESignon.jdeSignon against the security server
    * stand-in: the user's right password gives a session with the user's preferences (F0092,
    * F00921), with the specs it reads from the shipped system database, and runs LeftJustifyUDCValue
    * on the enterprise server that the shipped OCM maps business functions to; a wrong one gives the
    * security server's error and no session.
    */
   @Test
   void signOnGivesASessionOnlyWithTheRightPassword() throws Exception
   {
      JasWebApp app = JasWebApp.get();

      LoginResponse ok = app.signOn("JDE", "JDE");
      assertEquals(Boolean.TRUE, ok.get("Result"), ok.toString());
      assertNotNull(ok.get("Sessionid"));
      UserPreference preference = (UserPreference) ok.get("Preference");
      assertEquals("MDE", preference.getDateFormat());
      assertEquals(".", preference.getDecimalFormat());
      assertEquals(5, preference.getUserTimeZone());
      assertEquals("USA", preference.getDstRuleKey());
      // the rule of F00085 that sign-on loaded (one hour of daylight saving)
      assertEquals(60, preference.getDstRuleForDate(null).getSavingsMinutes());

      // the tables sign-on reads, and their specs, come from the shipped system database
      String log = Files.readString(app.log("jetty.log").toPath());
      // A successful sign-on alone does not prove these reads worked; the log must also hold none
      // of these markers.
      assertFalse(log.contains("JDBException") || log.contains("SQLException") || log.contains("SPEC_NOT_FOUND")
                  || log.contains("LeftJustifyUDCValue Failed"));

      LoginResponse wrong = app.signOn("JDE", "not-the-password");
      assertEquals(Boolean.FALSE, wrong.get("Result"));
      assertNull(wrong.get("Sessionid"));
      // A failed sign-on carries a nonzero ErrorID.
      assertNotEquals(Integer.valueOf(0), wrong.get("ErrorID"));
   }

   /** The request index of a table select. */
   private static final int SELECT = 8388608;

   /**
    * A database fetch through JDBCProxy.processServerRequest posted to ServletProxy, and the
    * same from the client side: JDESignon.fetchBatchLoginInfo reads the company constants (F0010)
    * through the session's NetManager and NetConnection.
    */
   @Test
   void fetchesTableRowsForASignedOnSession() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      long session = app.session();

      STemplate template = new STemplate("F0010", SELECT);
      template.addWhereColumn("CO", "00001", "=");
      DBResponse response = (DBResponse) app.call(session, "com.brivoza.jas.JDBCProxy", "processServerRequest", null,
                                                  new DBRequest(4, SELECT, -1L, 10, session, template));
      assertEquals(0, response.getErrors().length);
      JASResultSet rows = response.getJASResultSet();
      assertEquals(1, rows.getRows());
      assertEquals("Financial Company", rows.getValue(0, "NAME").toString().trim());
      assertEquals("N", rows.getValue(0, "CRYR").toString().trim());

      // a nested where group keeps each of its conditions, the middle ones too
      STemplate either = new STemplate("F0010", SELECT);
      // Only companies 00001 and 00000 exist among the three, so 2 rows come back. Losing the
      // middle condition would leave 1.
      either.addWhereColumn(new Object[][] { { "CO", "00001", "=" }, { "OR" }, { "CO", "00000", "=" }, { "OR" },
                                             { "CO", "99999", "=" } });
      DBResponse both = (DBResponse) app.call(session, "com.brivoza.jas.JDBCProxy", "processServerRequest", null,
                                              new DBRequest(4, SELECT, -1L, 10, session, either));
      assertEquals(2, both.getJASResultSet().getRows());

      // through NetManager: the currency conversion flag of the system company 00000
      Hashtable info = (Hashtable) app.call(session, "com.brivoza.jas.JDESignon", "fetchBatchLoginInfo", (Object) null);
      Hashtable system = (Hashtable) info.get("SystemVariables");
      assertEquals("Y", String.valueOf(system.get(Long.valueOf(2))).trim(), info.toString());
      assertTrue(info.containsKey(Long.valueOf(7)));
   }

   /**
    * SecurityBroker's miscellaneous security checks read the security table (F00950) for the
    * session's user, with the defaults where no entry exists; AuditComponent reads whether auditing
    * is on for the path code (F9500001) and validates approvers against the security server.
    */
   @Test
   void securityChecksAndSignatures() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      long session = app.session();
      String broker = "com.brivoza.jas.security.SecurityBroker";

      // the entry of WORKFLOW (for *PUBLIC, as the session's role is *ALL): no workflow monitor (run
      // flag 0), read-only reports (install flag 1)
      assertEquals(Integer.valueOf(0), app.call(session, broker, "checkMiscSecurity", null, "WORKFLOW", Integer.valueOf(1)));
      assertEquals(Integer.valueOf(1), app.call(session, broker, "checkMiscSecurity", null, "WORKFLOW", Integer.valueOf(2)));
      // no entry: the workflow monitor is allowed (2) and reports are read-only (1)
      assertEquals(Integer.valueOf(2), app.call(session, broker, "checkMiscSecurity", null, "OTHER", Integer.valueOf(1)));
      assertEquals(Integer.valueOf(1), app.call(session, broker, "checkMiscSecurity", null, "OTHER", Integer.valueOf(2)));

      String audit = "com.brivoza.jas.AuditComponent";
      // Auditing is on for the path code in the shipped F9500001.
      assertEquals(Boolean.TRUE, app.call(session, audit, "isAuditOn", (Object) null));

      Context context = new Context("P01012", "W01012A", "ZJDE0001", "OK");
      Approver approver = new Approver("APPROVER", "s3cret", "", null, "Approver", null);
      // APPROVER and its password are the ones JasWebApp.writeSettings appended to the users file.
      assertEquals(Boolean.TRUE, app.call(session, audit, "validateSignature", null, context, new Approver[] { approver }));

      Approver wrong = new Approver("APPROVER", "guess", "", null, "Approver", null);
      OWResponse refused = (OWResponse) app.call(session, audit, "validateSignature", null, context, new Approver[] { wrong });
      assertEquals(1, refused.getErrors().length);
      // The one error names the approver who was refused.
      assertTrue(refused.getErrors()[0].getAlphaDescriptionTemplate().contains("APPROVER"));
   }

   /**
    * The web application's filters on real requests: JDEFilter rejects a script in a
    * parameter, GZIPFilter compresses for clients that accept gzip ([OWWEB] EnableCompression), and
    * ExpireHeadersFilter sets the cache headers of static content from [OWWEB] CacheStaticContentDays.
    */
   @Test
   void filtersOnRequests() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      String expected = "static content of the web client ".repeat(20);

      HttpURLConnection zipped = (HttpURLConnection) app.url("/share/page.txt").openConnection();
      zipped.setRequestProperty("Accept-Encoding", "gzip");
      assertEquals(200, zipped.getResponseCode());
      assertEquals("gzip", zipped.getHeaderField("Content-Encoding"));
      try (InputStream in = new GZIPInputStream(zipped.getInputStream()))
      {
         assertEquals(expected, new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      // 30 days is 2,592,000 seconds. This matches only while the shipped [OWWEB]
      // CacheStaticContentDays is 30.
      int seconds = 30 * 24 * 60 * 60;
      assertEquals("public, max-age=" + seconds + ", s-maxage=" + seconds, zipped.getHeaderField("Cache-Control"));
      assertTrue(zipped.getHeaderField("Expires").endsWith("GMT"));

      // HttpURLConnection sends no gzip Accept-Encoding of its own, so this answer comes
      // uncompressed.
      HttpURLConnection plain = (HttpURLConnection) app.url("/share/page.txt").openConnection();
      assertEquals(null, plain.getHeaderField("Content-Encoding"));
      try (InputStream in = plain.getInputStream())
      {
         assertEquals(expected, new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }

      // URL-encoded so the script reaches JDEFilter as a parameter value. getInputStream throws on
      // an error status, so the filter must answer with a success status and a body of its own.
      String script = URLEncoder.encode("<script>alert(1)</script>", "UTF-8");
      HttpURLConnection attack = (HttpURLConnection) app.url("/share/page.txt?name=" + script).openConnection();
      String body;
      try (InputStream in = attack.getInputStream())
      {
         body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      assertFalse(body.contains("static content"));
      assertTrue(body.toLowerCase().contains("script"), body);
   }

   /**
    * jas.ube serves a report's output to the HTTP session that signed on through
    * ServletProxy (its login context LoggedOn): the job is looked up in the job control table
    * (F986110) through the user session's NetManager and its PDF fetched from the enterprise server
    * stand-in (LaunchUBE.viewPDF); after the client signs off, ube refuses the login context.
    */
   @Test
   void servesAReportsOutputToASignedInSession() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      CookieHandler.setDefault(new CookieManager()); // the requests below keep the sign-on's HTTP session
      long session = app.session();
      byte[] pdf = "%PDF-1.4\n% report R0010P, job 4711\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
      // The file name starts with the job's JCFNDFUF2 value and job number 4711. It lies in the
      // print queue folder written into the users file.
      Files.write(app.dir.resolve("printqueue/R0010P_XJDE0001_4711_PDF.pdf"), pdf);
      try (Connection c = DriverManager.getConnection(app.dbUrl, "JDE", "JDE"))
      {
         c.createStatement().executeUpdate("INSERT INTO SY.F986110 (JCJOBNBR, JCEXEHOST, JCUSER, JCFNDFUF2, JCJOBSTS)"
                                           + " VALUES (4711, 'localhost', 'JDE', 'R0010P_XJDE0001', 'D')");
      }
      // The query is encrypted with E1Agent.encrypt. USERID carries the session ID that ties the
      // request to the signed-on session.
      String report = "/ube?" + E1Agent.encrypt("SERVER=localhost&JOBNUMBER=4711&USERID=" + session + "&VIEWTYPE=PDF");

      HttpURLConnection view = (HttpURLConnection) app.url(report).openConnection();
      assertEquals("application/pdf", view.getContentType());
      try (InputStream in = view.getInputStream())
      {
         assertArrayEquals(pdf, in.readAllBytes());
      }

      Hashtable<String, Object> signOff = new Hashtable<String, Object>();
      signOff.put("SIGNOFF", Boolean.TRUE);
      signOff.put("SESSIONID", Long.toString(session));
      // Signs off through jdeSignon with the session ID in the arguments, sent as session 0.
      app.call(0, "com.brivoza.jas.JDESignon", "jdeSignon", null, signOff);
      // The cookie still names the same HTTP session, but its login context is no longer valid.
      try (InputStream in = app.url(report).openStream())
      {
         assertEquals("The login context is not valid. The report can not be found.",
                      new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
      }
   }
}
