/*
 * Loads the class-based resource bundles for each listed locale, checks each against its root
 * bundle, and then reads one translated message through the default lookup.
 */
package oracle.wsm.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.jupiter.api.Test;

class LocaleBundlesTest {
  /**
   * The no-fallback control with class format only means a missing locale class is not replaced by
   * the default-locale bundle or by a properties file, so a missing translation shows up as a
   * locale mismatch.
   */
  private static final ResourceBundle.Control CLASSES_ONLY =
    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS);

  /** Each locale bundle loads for its locale, chained to its base bundle, whose keys it only translates. */
  private static void check(String baseName, String... locales) {
    ResourceBundle base = ResourceBundle.getBundle(baseName, Locale.ROOT, CLASSES_ONLY);
    Set<String> baseKeys = base.keySet();
    for (String tag : locales) {
      Locale locale = Locale.forLanguageTag(tag);
      ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale, CLASSES_ONLY);
      assertEquals(locale, bundle.getLocale(), baseName + " for " + tag);
      // A translation may cover fewer keys than its base, but never keys the base lacks.
      assertTrue(baseKeys.containsAll(bundle.keySet()), baseName + "_" + locale + " has keys its base lacks");
      for (String key : baseKeys) {
        // Untranslated keys must still resolve through the parent chain; getObject throws
        // MissingResourceException if one does not.
        bundle.getObject(key);
      }
    }
  }

  @Test
  void everyLocaleBundleLoadsWithItsBase() {
    check("oracle.wsm.resources.policydescription.PolicyDescriptionBundle", "de", "es", "fr", "it", "ko", "pt-BR", "zh-TW");
    check("oracle.wsm.resources.clm.PMUpgradeMessageBundle", "de", "es");
    check("oracle.jrf.i18n.Messages", "es", "fr", "it", "ja", "ko", "pt-BR", "zh-CN", "zh-TW");
    check("oracle.dfw.resource.DiagnosticsResourceBundle", "pt-BR");
    // Uses the default control, because this step checks only the text of a translated message.
    ResourceBundle german = ResourceBundle.getBundle("oracle.wsm.resources.clm.PMUpgradeMessageBundle", Locale.GERMAN);
    assertEquals("Keine \u00c4nderungen erforderlich.", german.getString("NO_CHANGE_MSG"));
  }
}
