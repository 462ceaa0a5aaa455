// Stand-in for weblogic.i18n.Localizer (WebLogic Server's i18n runtime, not served by any
// registry): wraps the resource bundle of a message catalog and reads its "prefix" entry.
package weblogic.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Localizer {
  private final ResourceBundle bundle;

  public Localizer(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /** The bundle this localizer reads its texts from. */
  public ResourceBundle getBundle() {
    return bundle;
  }

  /** The message id prefix the catalog declares under the key "prefix", or null if it has none. */
  public String getPrefix() {
    try {
      return bundle.getString("prefix");
    } catch (MissingResourceException mre) {
      return null;
    }
  }
}
