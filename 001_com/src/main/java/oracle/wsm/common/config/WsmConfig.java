package oracle.wsm.common.config;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.wsm.policy.util.Loader;
import oracle.wsm.xml.XMLUtils;

/**
 * WSM configuration by section, read from policy-accessor-config.xml on the class path:
 * <pre>
 * &lt;policy-accessor-config&gt;
 *   &lt;section name="policy-cache"&gt;&lt;property name="cache.tolerance" value="60000"/&gt;&lt;/section&gt;
 * &lt;/policy-accessor-config&gt;
 * </pre>
 * A system property "section.name" overrides the property of that section.
 */
public class WsmConfig {
  public static final String CONFIG_FILE = "policy-accessor-config.xml";
  private static final Logger LOGGER = Logger.getLogger(WsmConfig.class.getName());

  /** The properties of the section; empty when neither the file nor system properties give any. */
  public static Map<String, String> getProperties(String section) {
    // Keeps file properties in document order. A system property that overrides a name keeps that
    // name's place, and a new name goes last.
    Map<String, String> props = new LinkedHashMap<String, String>();
    // When the file is not on the class path, only system properties count.
    URL url = Loader.getResource(CONFIG_FILE);
    if (url != null) {
      try {
        InputStream in = url.openStream();
        try {
          Document doc = XMLUtils.parseXMLDocument(in);
          NodeList sections = doc.getElementsByTagName("section");
          for (int i = 0; i < sections.getLength(); i++) {
            Element s = (Element) sections.item(i);
            // Every section with this name contributes, and a later one overwrites equal property
            // names.
            if (section.equals(s.getAttribute("name"))) {
              NodeList properties = s.getElementsByTagName("property");
              for (int j = 0; j < properties.getLength(); j++) {
                Element p = (Element) properties.item(j);
                props.put(p.getAttribute("name"), p.getAttribute("value"));
              }
            }
          }
        } finally {
          // The stream is closed even when parsing fails, before the catch below logs that
          // failure.
          in.close();
        }
      } catch (Exception e) {
        // A file that cannot be read or parsed is logged at FINE only, and the system properties
        // are still applied.
        LOGGER.fine("Cannot read " + url + ": " + e);
      }
    }
    // For section "policy-cache", the system property "policy-cache.cache.tolerance" sets
    // "cache.tolerance".
    String prefix = section + ".";
    // Applied after the file so that system properties always win.
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith(prefix)) {
        props.put(name.substring(prefix.length()), System.getProperty(name));
      }
    }
    return props;
  }
}
