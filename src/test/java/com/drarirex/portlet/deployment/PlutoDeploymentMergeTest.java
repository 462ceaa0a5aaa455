package com.drarirex.portlet.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PlutoDeploymentMerge.main merges the portlets of a war's portlet.xml into its web.xml as
 * portlet wrapper servlets and mappings, dropping the wrappers the web.xml already had.
 */
class PlutoDeploymentMergeTest
{
   /**
    * A servlet of this class in the input web.xml is one of the old wrappers that the merge must
    * drop.
    */
   private static final String WRAPPER = "org.apache.pluto.core.PortletServlet";

   @Test
   void mergesPortletXmlIntoWebXmlOfTheWar(@TempDir Path dir) throws Exception
   {
      File war = dir.resolve("portlets.war").toFile();
      // The try block closes the zip before main runs, so the war is complete on disk when it is
      // read.
      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war)))
      {
         add(zip, "WEB-INF/web.xml", "<web-app>"
            + "<servlet><servlet-name>Home</servlet-name><servlet-class>app.HomeServlet</servlet-class></servlet>"
            + "<servlet><servlet-name>Old</servlet-name><servlet-class>" + WRAPPER + "</servlet-class></servlet>"
            + "<servlet-mapping><servlet-name>Home</servlet-name><url-pattern>/home</url-pattern></servlet-mapping>"
            + "<servlet-mapping><servlet-name>Old</servlet-name><url-pattern>/Old/*</url-pattern></servlet-mapping>"
            + "</web-app>");
         add(zip, "WEB-INF/portlet.xml", "<portlet-app>"
            + "<portlet><portlet-name>Orders</portlet-name><portlet-class>app.OrdersPortlet</portlet-class></portlet>"
            + "</portlet-app>");
         // An unrelated entry, checked later to show that rewriting the war keeps entries it does
         // not merge.
         add(zip, "index.html", "<html/>");
      }
      // The property stays set for the rest of the JVM, so each test sets it again to a folder
      // under its own temporary directory.
      System.setProperty("portlet.work.dir", dir.resolve("work").toString());

      PlutoDeploymentMerge.main(new String[] { war.getPath() });

      String webXml;
      // The result is read from the input path, because main rewrites the war in place rather than
      // writing a new file.
      try (JarFile jar = new JarFile(war))
      {
         webXml = new String(jar.getInputStream(jar.getEntry("WEB-INF/web.xml")).readAllBytes(), StandardCharsets.UTF_8);
         assertTrue(jar.getEntry("WEB-INF/portlet.xml") != null && jar.getEntry("index.html") != null);
      }
      // Removing the whitespace between tags lets the contains checks pass whether or not the
      // output is indented.
      String compact = webXml.replaceAll(">\\s+<", "><");
      assertTrue(compact.contains("<servlet-name>Orders</servlet-name>"), webXml);
      assertTrue(compact.contains("<param-value>app.OrdersPortlet</param-value>"), webXml);
      // The expected value is "e1portlet." followed by the portlet name.
      assertTrue(compact.contains("<param-value>e1portlet.Orders</param-value>"), webXml);
      assertTrue(compact.contains("<url-pattern>/Orders/*</url-pattern>"), webXml);
      assertTrue(compact.contains("<servlet-class>app.HomeServlet</servlet-class>"), webXml);
      assertFalse(compact.contains("<servlet-name>Old</servlet-name>"), webXml);
      // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one is the
      // number of occurrences. For example, "a<servlet-mapping>b<servlet-mapping>c" gives 3
      // pieces, which is 2 mappings: Home's, which is kept, and Orders', which is new. The Old
      // mapping is gone.
      assertEquals(2, compact.split("<servlet-mapping>", -1).length - 1, webXml);
   }

   /** Old wrappers that follow each other, with no text between them, are all dropped. */
   @Test
   void dropsOldWrappersThatFollowEachOther(@TempDir Path dir) throws Exception
   {
      File war = dir.resolve("portlets.war").toFile();
      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war)))
      {
         add(zip, "WEB-INF/web.xml", "<web-app>"
            + "<servlet><servlet-name>Old1</servlet-name><servlet-class>" + WRAPPER + "</servlet-class></servlet>"
            + "<servlet><servlet-name>Old2</servlet-name><servlet-class>" + WRAPPER + "</servlet-class></servlet>"
            + "<servlet-mapping><servlet-name>Old1</servlet-name><url-pattern>/Old1/*</url-pattern></servlet-mapping>"
            + "<servlet-mapping><servlet-name>Old2</servlet-name><url-pattern>/Old2/*</url-pattern></servlet-mapping>"
            + "</web-app>");
         add(zip, "WEB-INF/portlet.xml", "<portlet-app>"
            + "<portlet><portlet-name>Orders</portlet-name><portlet-class>app.OrdersPortlet</portlet-class></portlet>"
            + "</portlet-app>");
      }
      System.setProperty("portlet.work.dir", dir.resolve("work").toString());

      PlutoDeploymentMerge.main(new String[] { war.getPath() });

      try (JarFile jar = new JarFile(war))
      {
         String webXml = new String(jar.getInputStream(jar.getEntry("WEB-INF/web.xml")).readAllBytes(), StandardCharsets.UTF_8);
         assertFalse(webXml.contains("Old"), webXml);
         assertTrue(webXml.contains("<url-pattern>/Orders/*</url-pattern>"), webXml);
      }
   }

   /**
    * Writes one UTF-8 entry and closes it, so the next putNextEntry starts a fresh entry.
    */
   private static void add(ZipOutputStream zip, String name, String text) throws Exception
   {
      zip.putNextEntry(new ZipEntry(name));
      zip.write(text.getBytes(StandardCharsets.UTF_8));
      zip.closeEntry();
   }
}
