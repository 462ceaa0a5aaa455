// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import java.util.Locale;

/**
 * How a session is opened: its isolation level and the user recorded as creator of the versions it
 * writes (null: "unknown"). The locale and the customization and session names are kept but not
 * used by the file store.
 */
public class SessionOptions {
  private final IsolationLevel isolationLevel;
  private final Locale locale;
  private final String customizationName;
  private final String sessionName;
  private final String creator;

  public SessionOptions(IsolationLevel isolationLevel, Locale locale, String customizationName,
                        String sessionName, String creator) {
    this.isolationLevel = isolationLevel;
    this.locale = locale;
    this.customizationName = customizationName;
    this.sessionName = sessionName;
    this.creator = creator;
  }

  public IsolationLevel getIsolationLevel() {
    return isolationLevel;
  }

  public String getCreator() {
    return creator;
  }
}
