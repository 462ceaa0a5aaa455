package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

/**
 * Job 5: the web application's filters on real requests: JDEFilter rejects a script in a
 * parameter, GZIPFilter compresses for clients that accept gzip ([OWWEB] EnableCompression), and
 * ExpireHeadersFilter sets the cache headers of static content from [OWWEB] CacheStaticContentDays.
 */
class FiltersTest
{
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
      int seconds = 2 * 24 * 60 * 60;
      assertEquals("public, max-age=" + seconds + ", s-maxage=" + seconds, zipped.getHeaderField("Cache-Control"));
      assertTrue(zipped.getHeaderField("Expires").endsWith("GMT"));

      HttpURLConnection plain = (HttpURLConnection) app.url("/share/page.txt").openConnection();
      assertEquals(null, plain.getHeaderField("Content-Encoding"));
      try (InputStream in = plain.getInputStream())
      {
         assertEquals(expected, new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }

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
}
