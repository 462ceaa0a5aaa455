package oracle.wsm.common.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Formats the WSM messages from their bundles. */
public class CommonUtil {
  /**
   * Maps the short names callers pass to bundle base names. An unknown name gets the
   * key-and-arguments text.
   */
  private static final Map<String, String> BUNDLES = new HashMap<String, String>();

  static {
    BUNDLES.put("mds", "oracle.wsm.resources.mds.MDSMessageBundle");
    BUNDLES.put("policymanager", "oracle.wsm.resources.policymanager.PolicyManagerMessageBundle");
    BUNDLES.put("policyaccess", "oracle.wsm.resources.policyaccess.PolicyAccessMessageBundle");
  }

  /**
   * The message of the key in the named bundle ("mds", "policymanager" or "policyaccess") for the
   * locale (null: the base bundle), with the arguments filled in. A key the bundle lacks is
   * returned with its arguments.
   */
  public static String getLocalizedMessage(String bundle, Locale locale, String key, Object[] args) {
    String text = null;
    String baseName = BUNDLES.get(bundle);
    if (baseName != null) {
      try {
        // A null locale is looked up as Locale.ROOT, through this class's loader.
        text = ResourceBundle.getBundle(baseName, locale == null ? Locale.ROOT : locale,
                                        CommonUtil.class.getClassLoader()).getString(key);
      } catch (MissingResourceException mre) {
        // A missing bundle or key falls through to the key-and-arguments text below.
        text = null;
      }
    }
    if (text == null) {
      // Key "K" with args {"x", 3} gives "K x 3".
      StringBuilder sb = new StringBuilder(key);
      if (args != null) {
        for (Object arg : args) {
          sb.append(' ').append(arg);
        }
      }
      return sb.toString();
    }
    // Without arguments the text is returned as is, so its quotes and braces are not interpreted
    // by MessageFormat.
    return args == null || args.length == 0 ? text : new MessageFormat(text, locale == null ? Locale.ROOT : locale).format(args);
  }

  /** As above; with prefixKey the message starts with "key: ". */
  public static String getLocalizedMessage(String bundle, Locale locale, String key, boolean prefixKey, Object... args) {
    String text = getLocalizedMessage(bundle, locale, key, args);
    // A fallback text already starts with the key, so the key is not prefixed twice.
    return prefixKey && !text.startsWith(key) ? key + ": " + text : text;
  }
}
