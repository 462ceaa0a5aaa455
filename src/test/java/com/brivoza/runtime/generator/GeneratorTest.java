package com.brivoza.runtime.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.AppReportInfo;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.vtcomponent.form.VTForm;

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

   /** The window opens, connects in direct mode, and Generate > Tables generates a table. */
   @Test
   void windowGeneratesATable() throws Exception
   {
      // Each test builds its own site in its own temporary folder, so databases and logs are never
      // shared.
      GeneratorSite site = new GeneratorSite(dir);
      site.run("window");
      TableInfo table = (TableInfo) site.saved("F55ITEM", "TABLE");
      // ITM and DSC1, with prefix IM and key ITM, are the F55ITEM spec data the site's database
      // holds.
      assertEquals(Arrays.asList("ITM", "DSC1"), table.getColumns());
      assertEquals("IM", table.getTablePrefix());
      assertEquals(Arrays.asList("ITM"), table.getPrimaryKeys());
   }

   /**
    * processCommand("Bulk Generation") of a batch of one table and one data dictionary
    * item; the item that does not exist is reported.
    */
   @Test
   void batchGeneratesATableAndADataItem() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      String output = site.run("batch");
      assertEquals(Arrays.asList("ITM", "DSC1"), ((TableInfo) site.saved("F55ITEM", "TABLE")).getColumns());
      // LITM comes from the database's data dictionary: type 2, length 25.
      DDInfo item = (DDInfo) site.saved("LITM", "DICT");
      assertEquals(2, item.getType());
      assertEquals(25, item.getLength());
      assertEquals("2nd Item Number", item.getDesc());
      assertTrue(output.contains("The dictionary item, NOSUCH, does not exist in the F9200."), output);
      // An item that is reported as missing leaves no row.
      assertNull(site.saved("NOSUCH", "DICT"));
   }

   /** WebJITI made by its factory generates a table spec on demand. */
   @Test
   void webJitiGeneratesATableSpec() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      String output = site.run("webjiti");
      // The job prints the name, type, name, prefix, columns and keys of the generated spec.
      assertTrue(output.contains("GENERATED F55ITEM TABLE: F55ITEM IM [ITM, DSC1] [ITM]"), output);
   }

   /**
    * Bulk generation of BulkGen.txt in the default_path folder. The local specs (the
    * database) keep no form designs: the application is reported as unreadable, not skipped.
    */
   @Test
   void bulkGenerationReadsItsFilesFromTheDefaultPath() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      // specs.zip is written, yet this job reads the database, which holds no form designs; hence
      // the two errors below.
      site.writeApplications();
      Files.writeString(dir.resolve("BulkGen.txt"), "# objects to generate\nTABLE F55ITEM\nAPP P55DEMO\n");
      String output = site.run("bulk");
      assertEquals(Arrays.asList("ITM", "DSC1"), ((TableInfo) site.saved("F55ITEM", "TABLE")).getColumns());
      assertTrue(output.contains("The spec type is not supported by the repository"), output);
      assertTrue(output.contains("Spec failure while accessing DR_FORM record for P55DEMO!"), output);
   }

   /**
    * processCommand("Bulk Generation") of a batch of applications by a Generator that was
    * not connected: each form, its title, its event rules and the entry form of the application
    * are read from a ZIP; the application that does not exist, and the one GenApp.ini names for
    * ALL APPS that does not, are reported.
    */
   @Test
   void batchGeneratesApplicationsFromAZip() throws Exception
   {
      GeneratorSite site = new GeneratorSite(dir);
      site.writeApplications();
      // P55NONE is in neither the ZIP nor the object librarian, so both reports name it.
      Files.writeString(dir.resolve("GenApp.ini"), "# applications\nP55NONE:2:Footer\n");
      String output = site.run("apps");
      assertEquals("Title of P55DEMO", ((VTForm) site.saved("P55DEMO_W55DEMOA", "APPLICATION")).getTitle());
      ERModule rules = (ERModule) site.saved("P55DEMO_W55DEMOA", "ER");
      // Object 0 and event 1 match the link that writeApplications stores. The block holds the
      // call to the other application's form.
      assertEquals("Block[FormInterconnect[0] P55TWO_W55TWOA]", String.valueOf(rules.getEventRules(0L, 1)));
      assertEquals("Title of P55TWO", ((VTForm) site.saved("P55TWO_W55TWOA", "APPLICATION")).getTitle());
      // The entry form comes from the detail row marked as entry point.
      assertEquals("W55TWOA", ((AppReportInfo) site.saved("P55TWO", "APP_INFO")).getEntryFormID());
      assertTrue(output.contains("Does not exist App. Can not generate application P55NONE"), output);
      assertNull(site.saved("P55NONE", "APP_INFO"));
      assertTrue(output.contains("P55NONE: which is specified in GenApp.ini, is not a valid Web Application"), output);
   }
}
