package oracle.wsm.common.logging;

import java.util.ListResourceBundle;

/**
 * Base class of the WSM message bundles. A subclass supplies its key/text rows through
 * getContents(); lookup, locale fallback to the parent bundle and key enumeration are those of
 * ListResourceBundle.
 */
public abstract class WsmMessageBundle extends ListResourceBundle {
}
