package oracle.annotation.logging.processor;

import java.lang.reflect.Method;
import java.util.ListResourceBundle;

public class ListResourceExtractor {

  // Constructor.
  // If it fails to get the contents, for example if there is no public getContents()
  // method on the generated class, then it will not verify anything.
  public ListResourceExtractor(ListResourceBundle lrb) {
    try {
      Method m = lrb.getClass().getMethod("getContents");
      contents = (Object[][])m.invoke(lrb);
    } catch (Throwable t) { /* in order to have graceful failure */ }
  }

  // Validate message key is in the list. If yes, it returns true.
  // Also returns true if there is no valid-ops check possible.
  public boolean verifyListResourceBundleKey(String message) {
    if (message == null) {
      return false;
    }
    if (contents == null) {
      // We don't have the message contents, so do not verify anything
      return true;
    }
    // Each record is a key/value pair, and only the key in record[0] is compared. Null records are
    // skipped.
    for (Object[] record : contents) {
      if (record != null && message.equals(record[0])) {
        return true;
      }
    }
    return false;
  }

  // Returns true if an interface method on the generated class can give 
  // a valid check. If this return value is false, 
  // verifyListResourceBundleKey(message) will always return true.  
  public boolean hasPublicGetContents() {
    return (contents != null);
  }

  private Object[][] contents;
}
