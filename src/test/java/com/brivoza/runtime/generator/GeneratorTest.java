package com.brivoza.runtime.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Generator's jobs, each on a site of its own (GeneratorSite: settings, database with the spec
 * data of table F55ITEM, the enterprise server stand-in) and in a JVM of its own with an X display.
 */
class GeneratorTest
{
   @TempDir
   Path dir;

   /** Job 1: the window opens, connects in direct mode, and Generate > Tables generates a table. */
   @Test
   void windowGeneratesATable() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      site.run("window");
      TableInfo table = (TableInfo) site.saved("F55ITEM", "TABLE");
      assertEquals(Arrays.asList("ITM", "DSC1"), table.getColumns());
      assertEquals("IM", table.getTablePrefix());
      assertEquals(Arrays.asList("ITM"), table.getPrimaryKeys());
   }

   /**
    * Job 2: processCommand("Bulk Generation") of a batch of one table and one data dictionary
    * item; the item that does not exist is reported.
    */
   @Test
   void batchGeneratesATableAndADataItem() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      String output = site.run("batch");
      assertEquals(Arrays.asList("ITM", "DSC1"), ((TableInfo) site.saved("F55ITEM", "TABLE")).getColumns());
      DDInfo item = (DDInfo) site.saved("LITM", "DICT");
      assertEquals(2, item.getType());
      assertEquals(25, item.getLength());
      assertEquals("2nd Item Number", item.getDesc());
      assertTrue(output.contains("The dictionary item, NOSUCH, does not exist in the F9200."), output);
      assertNull(site.saved("NOSUCH", "DICT"));
   }

   /** Job 3: WebJITI made by its factory generates a table spec on demand. */
   @Test
   void webJitiGeneratesATableSpec() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      String output = site.run("webjiti");
      assertTrue(output.contains("GENERATED F55ITEM TABLE: F55ITEM IM [ITM, DSC1] [ITM]"), output);
   }

   /** Job 4: bulk generation of BulkGen.txt in the default_path folder, with GenApp.ini there. */
   @Test
   void bulkGenerationReadsItsFilesFromTheDefaultPath() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      Files.writeString(dir.resolve("BulkGen.txt"), "# objects to generate\nTABLE F55ITEM\nALL APPS\n");
      Files.writeString(dir.resolve("GenApp.ini"), "# applications\nP55NONE:2:Footer\n");
      String output = site.run("bulk");
      assertEquals(Arrays.asList("ITM", "DSC1"), ((TableInfo) site.saved("F55ITEM", "TABLE")).getColumns());
      assertTrue(output.contains("P55NONE: which is specified in GenApp.ini, is not a valid Web Application"), output);
   }
}
