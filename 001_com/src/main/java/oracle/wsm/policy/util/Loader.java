package oracle.wsm.policy.util;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds resources through the thread's context class loader and the loader of the WSM classes, the
 * context loader first.
 */
public class Loader {

  private static ClassLoader[] loaders() {
    ClassLoader context = Thread.currentThread().getContextClassLoader();
    ClassLoader own = Loader.class.getClassLoader();
    // A class loaded by the bootstrap loader reports a null loader, so the system loader takes its
    // place.
    if (own == null) {
      own = ClassLoader.getSystemClassLoader();
    }
    // The context loader is asked first. When it is absent or the same loader, a single loader is
    // asked, so nothing is looked up twice.
    return context == null || context == own ? new ClassLoader[] { own } : new ClassLoader[] { context, own };
  }

  /** The first resource of that name, or null. */
  public static URL getResource(String name) {
    for (ClassLoader cl : loaders()) {
      URL url = cl.getResource(name);
      if (url != null) {
        return url;
      }
    }
    return null;
  }

  /** Every resource of that name, each once; a loader that cannot be asked is passed over. */
  public static Enumeration<URL> getResources(String name) {
    // Drops URLs that both loaders report and keeps the context loader's order.
    Set<URL> urls = new LinkedHashSet<URL>();
    for (ClassLoader cl : loaders()) {
      try {
        urls.addAll(Collections.list(cl.getResources(name)));
      } catch (IOException ioe) {
        // this loader cannot list the resource; the others still can
      }
    }
    return Collections.enumeration(urls);
  }
}
