/*
 * Checks localizer lookup against a fake install tree. The tree holds an empty module jar named
 * with a version, a German localization jar beside it, and a base catalog with an id mapping
 * reachable through a URLClassLoader. The test first runs DefaultL10NClassLoaderFactory.main with
 * the module jar appended to java.class.path and checks the printed feature directory and version.
 * It then asks L10nLookup for localizers by message id and locale, with and without a prefix. The
 * class path property and the context class loader are changed for the run and restored
 * afterwards.
 */
package weblogic.i18ntools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.i18n.Localizer;

class L10nLookupTest {

  /**
   * A null entry gives a jar with no entries. The content is written as ISO-8859-1, the classic
   * properties encoding, and the texts used here are plain ASCII.
   */
  private static void jar(File jar, String entry, String content) throws Exception {
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      if (entry != null) {
        out.putNextEntry(new JarEntry(entry));
        out.write(content.getBytes(StandardCharsets.ISO_8859_1));
      }
    }
  }

  @Test
  void localizersOfTheModuleLayoutAreFoundPerLocale(@TempDir Path install) throws Exception {
    // the install layout: the module jar and its German localization jar side by side
    Path modules = Files.createDirectories(install.resolve("modules"));
    // The name carries the version 12.1.3 that the printout must show, and the German jar beside
    // it shares the base name with a .de suffix.
    File moduleJar = modules.resolve("weblogic.server.modules_12.1.3.jar").toFile();
    jar(moduleJar, null, null);
    jar(modules.resolve("weblogic.server.modules.de_12.1.3.jar").toFile(), "test/l10n/TestLocalizer_de.properties",
        "loginFailed=Anmeldung fehlgeschlagen\n");
    // the catalog and the id mapping on the class path of the application
    Path classes = Files.createDirectories(install.resolve("classes/test/l10n"));
    Files.writeString(classes.resolve("TestLocalizer.properties"), "prefix=PRE\nloginFailed=Login failed\n");
    // Maps id 500123 to the TestLocalizer catalog, whose prefix entry is PRE.
    Files.writeString(install.resolve("classes/i18n_user.properties"), "500123=test:test.l10n.TestLocalizer\n");

    String classPath = System.getProperty("java.class.path");
    ClassLoader original = Thread.currentThread().getContextClassLoader();
    System.setProperty("java.class.path", classPath + File.pathSeparator + moduleJar);
    // The original loader is the parent, so the test's own classes still resolve and the classes
    // folder only adds resources.
    Thread.currentThread().setContextClassLoader(
      new URLClassLoader(new URL[] { install.resolve("classes").toUri().toURL() }, original));
    try {
      PrintStream old = System.out;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      System.setOut(new PrintStream(buf, true));
      try {
        DefaultL10NClassLoaderFactory.main(new String[0]);
      } finally {
        System.setOut(old);
      }
      // The expected directory is made canonical so the match holds where the temporary folder
      // sits behind a symbolic link.
      assertTrue(buf.toString().contains("featureDir=" + modules.toFile().getCanonicalFile()), buf.toString());
      assertTrue(buf.toString().contains("version   =12.1.3"), buf.toString());

      // The PRE- prefix must equal the catalog's prefix. German text comes from the _de bundle in
      // the localization jar.
      Localizer german = L10nLookup.getL10n().getLocalizer("PRE-500123", Locale.GERMAN);
      assertEquals("PRE", german.getPrefix());
      assertEquals("Anmeldung fehlgeschlagen", german.getBundle().getString("loginFailed"));
      // An id without prefix is accepted. Only a German bundle exists beside the base catalog, and
      // English is expected to give the base text.
      assertEquals("Login failed", L10nLookup.getL10n().getLocalizer("500123", Locale.ENGLISH).getBundle().getString("loginFailed"));
      // XYZ does not match the catalog prefix PRE, so the lookup fails.
      assertThrows(MissingResourceException.class, () -> L10nLookup.getL10n().getLocalizer("XYZ-500123", Locale.GERMAN));
    } finally {
      // Restored in finally so later tests see the original class path and loader even when an
      // assertion fails.
      System.setProperty("java.class.path", classPath);
      Thread.currentThread().setContextClassLoader(original);
    }
  }
}
