package oracle.annotation.logging.processor;

import com.sun.javadoc.AnnotationDesc;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ProgramElementDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.SourcePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Doclet that collects the annotations of the classes javadoc reads. Set the filter and the level
 * before javadoc runs, then read the results, keyed by the canonical file name of each source
 * file (Util.getCanonicalFileName), the same name BundleDescriptor uses.
 * <p>
 * The level is a bit mask: 1 collects class annotations, 2 field annotations and 4 method
 * annotations. A field annotation also records the field's String constant value under
 * "*String-constant*", a method annotation the method name under "*method*".
 * <p>
 * This code is not thread-safe since all state is static.
 */
public class AnnotationsProcessor {

  /** One annotation found in a source file. */
  public static class Entry {
    public Entry(SourcePosition sourcePosition, String annotationName,
                 HashMap<String, Object> annotationProperties) {
      this.sourcePosition = sourcePosition;
      this.annotationName = annotationName;
      this.annotationProperties = annotationProperties;
    }

    public SourcePosition getSourcePosition() {
      return sourcePosition;
    }

    /** The qualified name of the annotation type. */
    public String getAnnotationName() {
      return annotationName;
    }

    /**
     * The explicitly given annotation elements by name, with the values javadoc reports: a String
     * or boxed primitive, a FieldDoc for an enum constant, an AnnotationValue[] for an array.
     */
    public HashMap<String, Object> getAnnotationProperties() {
      return annotationProperties;
    }

    public String toString() {
      return sourcePosition + " @" + annotationName + annotationProperties;
    }

    private SourcePosition sourcePosition;
    private String annotationName;
    private HashMap<String, Object> annotationProperties;
  }

  /** The doclet entry javadoc calls with the classes it read. */
  public static boolean start(RootDoc root) {
    // Each run replaces the results, so nothing from an earlier run is kept.
    results = new HashMap<String, Entry[]>();
    for (ClassDoc cd : root.classes()) {
      // The same canonical name as BundleDescriptor, so callers can look up results by a bundle's
      // file.
      String fileName = Util.getCanonicalFileName(cd.position().file().toString());
      List<Entry> entries = new ArrayList<Entry>();
      // One file can hold several classes. Entries from earlier classes of the same file are kept
      // and added to.
      Entry[] earlier = results.get(fileName);
      if (earlier != null) {
        for (Entry e : earlier) {
          entries.add(e);
        }
      }
      // Each bit of the level is tested on its own, so 6 collects field and method annotations but
      // not class annotations.
      if ((annotationLevel & 1) != 0) {
        addAnnotations(entries, cd, null, null);
      }
      if ((annotationLevel & 2) != 0) {
        for (FieldDoc fd : cd.fields()) {
          Object constant = fd.constantValue();
          // Only String constants add the extra property. Other fields keep their annotations
          // without it.
          addAnnotations(entries, fd, "*String-constant*", constant instanceof String ? constant : null);
        }
      }
      if ((annotationLevel & 4) != 0) {
        for (MethodDoc md : cd.methods()) {
          addAnnotations(entries, md, "*method*", md.name());
        }
      }
      // Files with no matching annotation get no key at all.
      if (entries.size() > 0) {
        results.put(fileName, entries.toArray(new Entry[0]));
      }
    }
    return true;
  }

  private static void addAnnotations(List<Entry> entries, ProgramElementDoc doc, String extraKey,
                                     Object extraValue) {
    // Each matching annotation on the element becomes its own entry.
    for (AnnotationDesc ad : doc.annotations()) {
      String name = ad.annotationType().qualifiedName();
      if (!matchesFilter(name)) {
        continue;
      }
      HashMap<String, Object> props = new HashMap<String, Object>();
      for (AnnotationDesc.ElementValuePair pair : ad.elementValues()) {
        // Only explicitly given elements appear. A missing key means the element's default
        // applies.
        props.put(pair.element().name(), pair.value().value());
      }
      // The extra property is added only when both the key and the value exist, so class entries
      // never carry one.
      if (extraKey != null && extraValue != null) {
        props.put(extraKey, extraValue);
      }
      entries.add(new Entry(doc.position(), name, props));
    }
  }

  private static boolean matchesFilter(String name) {
    // A null filter collects every annotation.
    if (filter == null) {
      return true;
    }
    for (String f : filter) {
      // Exact match on the qualified name. Simple names never match.
      if (f.equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param qualifiedNames [in] Null implies that no filters will be used. A list implies that only
   *                       the listed annotations are collected.
   */
  public static void setFilter(String[] qualifiedNames) {
    filter = qualifiedNames;
  }

  public static String[] getFilter() {
    return filter;
  }

  /**
   * @param level [in] bit mask of the program elements whose annotations are collected: 1
   *              classes, 2 fields, 4 methods.
   */
  public static void setAnnotationLevel(int level) {
    annotationLevel = level;
  }

  public static int getAnnotationLevel() {
    return annotationLevel;
  }

  /** The annotations found by the last run, by canonical file name; empty before any run. */
  public static HashMap<String, Entry[]> getResults() {
    return results;
  }

  private static String[] filter = null;
  /**
   * Class annotations only, until setAnnotationLevel changes it.
   */
  private static int annotationLevel = 1;
  private static HashMap<String, Entry[]> results = new HashMap<String, Entry[]>();
}
