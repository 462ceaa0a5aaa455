// Stand-in for the com.sun.javadoc doclet API, removed from the JDK in Java 13 and served by no
// registry: the part of it the message-bundle tools use. com.sun.tools.javadoc.Main fills it from
// the source files it is given.
package com.sun.javadoc;

public interface RootDoc {
  /** The classes and interfaces of the source files given to javadoc. */
  ClassDoc[] classes();
}
