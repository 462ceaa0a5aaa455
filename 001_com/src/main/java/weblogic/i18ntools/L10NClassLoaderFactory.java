package weblogic.i18ntools;

import java.util.Locale;

/**
 * Supplies the class loaders through which L10nLookup finds the locale-specific localizer
 * bundles. L10nLookup uses a factory only while it reports itself valid.
 */
public interface L10NClassLoaderFactory
{
  /**
   * True when the factory found the environment it needs and can hand out loaders.
   */
  boolean isValid();

  /**
   * Returns a loader over the localization jars for the locale, with parent as its parent, or
   * null when there is none.
   */
  ClassLoader getClassLoader(Locale locale, ClassLoader parent);
}
