package com.brivoza.jas;

import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetRequestCarrier;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

/**
 * The web application as the web client's tests reach it: the enterprise (security) server
 * stand-in and Jetty with the ServletProxy web application, each in a JVM of its own (their
 * settings are read once per JVM), with jas.ini, jdbj.ini and the system database (H2 in Oracle
 * mode, from WEB-INF/e1system.sql) made in a temporary folder. Started once for the tests that use
 * it, until stopRunning.
 */
final class JasWebApp
{
   /**
    * The running application; null before the first get and after stopRunning, and read or written
    * only in the two synchronized static methods.
    */
   private static JasWebApp sInstance;

   /** The JDBC URL of the shipped jdbj.ini and e1system.sql. */
   private static final String SHIPPED_DB_URL = "jdbc:h2:./target/jde-web/e1;MODE=Oracle;AUTO_SERVER=TRUE";

   final Path dir;
   final String dbUrl;
   final int httpPort;
   final int listenPort;
   final int securityPort;
   private final List<Process> mProcesses = new ArrayList<Process>();

   private JasWebApp() throws Exception
   {
      dir = Files.createTempDirectory("jas-webapp");
      // Same options as the shipped URL, but a file under the temporary folder; AUTO_SERVER=TRUE
      // lets the tests and the child JVMs open the same database file at the same time.
      dbUrl = "jdbc:h2:" + dir.resolve("e1") + ";MODE=Oracle;AUTO_SERVER=TRUE";
      // Each port is found free by briefly binding port 0; all three are chosen before any process
      // starts.
      httpPort = freePort();
      listenPort = freePort();
      securityPort = freePort();
      // All the files must exist before the processes start, as the children read them from the
      // folder.
      createDatabase();
      writeSettings();
      writeWebApp();
      try
      {
         start("standin.log", "-Dconfig_file=" + dir.resolve("jas.ini"), "standin.enterprise.EnterpriseServer",
               dir.resolve("users.properties").toString(), Integer.toString(securityPort));
         waitForPort(securityPort);
         start("jetty.log", "-Ddefault_path=" + dir, "-Djetty.port=" + httpPort, "appserver.JettyLauncher",
               dir.resolve("webapp").toString());
         waitForPort(httpPort);
      }
      catch (Exception e)
      {
         // sInstance is not set yet, so stopRunning could not reach these processes; stop kills
         // the ones already started and deletes the folder before the error is passed on.
         stop();
         throw e;
      }
      Runtime.getRuntime().addShutdownHook(new Thread(JasWebApp::stopRunning));
   }

   /**
    * Stops the running web application, if any; the next get starts a new one.
    */
   static synchronized void stopRunning()
   {
      if (sInstance != null)
      {
         // Clearing the field afterwards makes the next get build a fresh application with new
         // ports and a new folder.
         sInstance.stop();
         sInstance = null;
      }
   }

   static synchronized JasWebApp get() throws Exception
   {
      if (sInstance == null)
      {
         sInstance = new JasWebApp();
      }
      return sInstance;
   }

   private void createDatabase() throws Exception
   {
      // The script's references to the shipped database URL are rewritten to point at the
      // temporary database; connecting as JDE creates the H2 database if it is not there yet.
      String script = Files.readString(Paths.get("src/main/webapp/WEB-INF/e1system.sql"))
         .replace(SHIPPED_DB_URL, dbUrl);
      try (Connection c = DriverManager.getConnection(dbUrl, "JDE", "JDE"))
      {
         RunScript.execute(c, new StringReader(script));
      }
   }

   /**
    * The shipped settings (WEB-INF/jas.ini and jdbj.ini, the stand-in's users) with the test's
    * ports and database, and the test's own users and print queue.
    */
   private void writeSettings() throws IOException
   {
      Files.writeString(dir.resolve("users.properties"), Files.readString(Paths.get("src/main/interop/standin-users.properties"))
                        .replace(SHIPPED_DB_URL, dbUrl)
                        + "user.APPROVER=s3cret\nprintqueue=" + Files.createDirectories(dir.resolve("printqueue")) + "\n");
      // Only the exact texts serviceNameListen=6015 and serviceNameConnect=6016 are replaced; if
      // the shipped jas.ini has other values, the replace leaves them as they are.
      Files.writeString(dir.resolve("jas.ini"), Files.readString(Paths.get("src/main/webapp/WEB-INF/jas.ini"))
                        .replace("serviceNameListen=6015", "serviceNameListen=" + listenPort)
                        .replace("serviceNameConnect=6016", "serviceNameConnect=" + securityPort));
      Files.writeString(dir.resolve("jdbj.ini"), Files.readString(Paths.get("src/main/webapp/WEB-INF/jdbj.ini"))
                        .replace(SHIPPED_DB_URL, dbUrl));
   }

   /**
    * The web application folder: the project's web.xml (without the servlets whose classes are
    * not built) and a static file under share/.
    */
   private void writeWebApp() throws IOException
   {
      String webXml = Files.readString(Paths.get("src/main/webapp/WEB-INF/web.xml"));
      // Matches only servlet elements whose servlet-name is directly followed by servlet-class;
      // other servlet elements are kept unchecked.
      Matcher servlet = Pattern.compile("<servlet>\\s*<servlet-name>(\\w+)</servlet-name>\\s*<servlet-class>([\\w.]+)</servlet-class>")
         .matcher(webXml);
      List<String> missing = new ArrayList<String>();
      while (servlet.find())
      {
         try
         {
            // initialize=false only checks that the class can be loaded, without running its
            // static initializers.
            Class.forName(servlet.group(2), false, JasWebApp.class.getClassLoader());
         }
         catch (ClassNotFoundException e)
         {
            // Names are collected first and removed afterwards, because the matcher is still
            // scanning the unedited text.
            missing.add(servlet.group(1));
         }
      }
      for (String name : missing)
      {
         // Removes the servlet and its mapping, each with the whitespace before it; the name is
         // \w+, so it needs no quoting in the pattern, and the lazy .*? stops at the first closing
         // tag after it.
         webXml = webXml.replaceAll("(?s)\\s*<servlet>\\s*<servlet-name>" + name + "</servlet-name>.*?</servlet>", "")
            .replaceAll("(?s)\\s*<servlet-mapping>\\s*<servlet-name>" + name + "</servlet-name>.*?</servlet-mapping>", "");
      }
      Path webInf = Files.createDirectories(dir.resolve("webapp/WEB-INF"));
      Files.writeString(webInf.resolve("web.xml"), webXml);
      Files.createDirectories(dir.resolve("webapp/share"));
      // 20 copies of the 33-character text, 660 characters, served as static content under
      // /jde/share/page.txt.
      Files.writeString(dir.resolve("webapp/share/page.txt"), "static content of the web client ".repeat(20));
   }

   private void start(String log, String... args) throws IOException
   {
      List<String> command = new ArrayList<String>();
      command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
      command.add("-cp");
      command.add(System.getProperty("java.class.path"));
      // Points user.home at the temporary folder, so anything the child writes under its home is
      // deleted with the folder by stop.
      command.add("-Duser.home=" + dir);
      for (String arg : args)
      {
         command.add(arg);
      }
      // Output and errors go to the same log in the folder, which log(name) returns.
      ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
         .redirectOutput(dir.resolve(log).toFile());
      mProcesses.add(builder.start());
   }

   private void waitForPort(int port) throws Exception
   {
      // Polls every 200 ms for up to 90 seconds; a dead child process ends the wait at once
      // instead of after the full timeout.
      long end = System.currentTimeMillis() + 90000;
      while (System.currentTimeMillis() < end)
      {
         for (Process p : mProcesses)
         {
            if (!p.isAlive())
            {
               throw new IllegalStateException("A process of the web application ended; see the logs in " + dir);
            }
         }
         // A successful connect means the port is open; the try closes the probe socket again.
         try (Socket s = new Socket("localhost", port))
         {
            return;
         }
         catch (IOException e)
         {
            Thread.sleep(200);
         }
      }
      throw new IllegalStateException("Port " + port + " did not open; see the logs in " + dir);
   }

   private void stop()
   {
      for (int i = mProcesses.size() - 1; i >= 0; i--)
      {
         Process p = mProcesses.get(i);
         p.destroy();
         try
         {
            if (!p.waitFor(10, TimeUnit.SECONDS))
            {
               p.destroyForcibly();
            }
         }
         catch (InterruptedException e)
         {
            p.destroyForcibly();
         }
      }
      try (java.util.stream.Stream<Path> files = Files.walk(dir))
      {
         // Reverse path order puts every child path before its folder, so folders are empty when
         // they are deleted; failed deletes are ignored.
         files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
      }
      catch (IOException e)
      {
         // the folder is left behind
      }
   }

   private static int freePort() throws IOException
   {
      // Port 0 lets the system pick a free port, which is released when the socket closes so a
      // child can bind it.
      try (java.net.ServerSocket s = new java.net.ServerSocket(0))
      {
         return s.getLocalPort();
      }
   }

   URL url(String path) throws IOException
   {
      // Every path is placed under the /jde context on localhost.
      return new URL("http://localhost:" + httpPort + "/jde" + path);
   }

   /**
    * Posts one server component call to ServletProxy, as the clients do (the session ID, then the
    * calls, serialized), and returns its answer.
    */
   Object call(long sessionID, String className, String methodName, Object... args) throws Exception
   {
      HttpURLConnection c = (HttpURLConnection) url("/com.brivoza.jas.ServletProxy").openConnection();
      c.setDoOutput(true);
      c.setRequestMethod("POST");
      // Closing the object stream completes the request body (session ID, then one carrier) before
      // getInputStream sends the request.
      try (ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream()))
      {
         out.writeLong(sessionID);
         out.writeObject(new NetRequestCarrier[] { new NetRequestCarrier(className, methodName, args) });
      }
      try (ObjectInputStream in = new ObjectInputStream(c.getInputStream()))
      {
         Object answer = in.readObject();
         // A reply array gives back its first element, the answer to the one carrier sent;
         // anything else is returned unchanged.
         return answer instanceof Object[] ? ((Object[]) answer)[0] : answer;
      }
   }

   /**
    * Signs on through JDESignon.jdeSignon in environment DV920 with role *ALL.
    */
   LoginResponse signOn(String user, String password) throws Exception
   {
      Hashtable<String, Object> args = new Hashtable<String, Object>();
      args.put("USER", user);
      args.put("PASSWORD", password);
      args.put("ENVIRONMENT", "DV920");
      args.put("ROLE", "*ALL");
      args.put("LOGINTYPE", Integer.valueOf(0));
      // Session ID 0, as no session exists before sign-on; the argument list is null followed by
      // the parameter table.
      return (LoginResponse) call(0, "com.brivoza.jas.JDESignon", "jdeSignon", null, args);
   }

   /**
    * The session ID of a signed-on session of JDE.
    */
   long session() throws Exception
   {
      // An answer without Sessionid counts as a failed sign-on, and the whole response is put in
      // the exception.
      Map response = signOn("JDE", "JDE");
      Object id = response.get("Sessionid");
      if (id == null)
      {
         throw new IllegalStateException("Sign-on failed: " + response);
      }
      // Parsing through toString accepts the ID whether it arrives as a number or as text.
      return Long.parseLong(id.toString());
   }

   File log(String name)
   {
      return dir.resolve(name).toFile();
   }
}
