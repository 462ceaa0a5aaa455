// Stand-in for com.sun.tools.javadoc.Main, the entry of the old javadoc tool that ran a doclet
// (removed from the JDK in Java 13, served by no registry). It parses and attributes the given
// source files with the JDK's compiler API and hands their classes to the doclet's
// start(RootDoc) as the com.sun.javadoc model. Unlike javadoc's default, members of every access
// level are reported.
package com.sun.tools.javadoc;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import com.sun.javadoc.AnnotationDesc;
import com.sun.javadoc.AnnotationTypeDoc;
import com.sun.javadoc.AnnotationTypeElementDoc;
import com.sun.javadoc.AnnotationValue;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.SourcePosition;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreePath;
import com.sun.source.util.Trees;

public class Main {

  /**
   * Runs javadoc: "-doclet name", "-sourcepath path", "-classpath path" and "-quiet" are read,
   * other options are ignored, and every argument ending in ".java" is a source file. Returns 0
   * when the sources were read without errors and the doclet's start returned true, 1 otherwise.
   */
  public static int execute(String[] args) {
    String doclet = null;
    String sourcepath = null;
    String classpath = null;
    boolean quiet = false;
    List<File> files = new ArrayList<File>();
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      if ((arg.equals("-doclet") || arg.equals("-sourcepath") || arg.equals("-classpath") || arg.equals("-cp"))
          && i + 1 < args.length) {
        String value = args[++i];
        if (arg.equals("-doclet")) {
          doclet = value;
        } else if (arg.equals("-sourcepath")) {
          sourcepath = value;
        } else {
          classpath = value;
        }
      } else if (arg.equals("-quiet")) {
        quiet = true;
      } else if (arg.endsWith(".java")) {
        files.add(new File(arg));
      }
    }
    PrintWriter err = new PrintWriter(new OutputStreamWriter(System.err, StandardCharsets.UTF_8), true);
    if (doclet == null) {
      err.println("javadoc: error - no doclet given");
      return 1;
    }
    if (files.isEmpty()) {
      err.println("javadoc: error - no source files given");
      return 1;
    }
    if (!quiet) {
      err.println("Loading " + files.size() + " source file(s)...");
    }

    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    // Sources are always read as UTF-8, whereas javadoc honours an -encoding option (ignored here)
    // and otherwise uses the platform default.
    StandardJavaFileManager fm = compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8);
    List<String> options = new ArrayList<String>();
    options.add("-proc:none");
    options.add("-nowarn");
    options.add("-classpath");
    options.add(classpath != null ? classpath : System.getProperty("java.class.path"));
    if (sourcepath != null) {
      options.add("-sourcepath");
      options.add(sourcepath);
    }
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
    Writer discard = Writer.nullWriter();
    JavacTask task = (JavacTask) compiler.getTask(discard, fm, diagnostics, options, null,
                                                  fm.getJavaFileObjectsFromFiles(files));
    List<ClassDoc> classes = new ArrayList<ClassDoc>();
    boolean errors = false;
    try {
      Iterable<? extends CompilationUnitTree> units = task.parse();
      task.analyze();
      Trees trees = Trees.instance(task);
      for (CompilationUnitTree unit : units) {
        for (Tree decl : unit.getTypeDecls()) {
          Element element = trees.getElement(TreePath.getPath(unit, decl));
          if (element instanceof TypeElement) {
            addClass(classes, (TypeElement) element, unit, trees);
          }
        }
      }
    } catch (Exception e) {
      err.println("javadoc: error - " + e);
      return 1;
    }
    for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
      if (d.getKind() == Diagnostic.Kind.ERROR) {
        errors = true;
        err.println((d.getSource() == null ? "" : d.getSource().getName() + ":" + d.getLineNumber() + ": ") +
                    "error: " + d.getMessage(null));
      }
    }

    final ClassDoc[] all = classes.toArray(new ClassDoc[0]);
    RootDoc root = new RootDoc() {
      public ClassDoc[] classes() {
        return all;
      }
    };
    try {
      Class<?> docletClass;
      try {
        docletClass = Class.forName(doclet);
      } catch (ClassNotFoundException cnfe) {
        docletClass = Class.forName(doclet, true, Thread.currentThread().getContextClassLoader());
      }
      Method start = docletClass.getMethod("start", RootDoc.class);
      Object ok = start.invoke(null, root);
      return (!errors && Boolean.TRUE.equals(ok)) ? 0 : 1;
    } catch (Exception e) {
      err.println("javadoc: error - cannot run doclet " + doclet + ": " + e);
      return 1;
    }
  }

  private static void addClass(List<ClassDoc> classes, TypeElement type, CompilationUnitTree unit, Trees trees) {
    classes.add(new ClassDocImpl(type, unit, trees));
    for (Element member : type.getEnclosedElements()) {
      if (member instanceof TypeElement) {
        addClass(classes, (TypeElement) member, unit, trees);
      }
    }
  }

  private static SourcePosition position(Element element, CompilationUnitTree unit, Trees trees) {
    Tree tree = trees.getTree(element);
    final File file = new File(unit.getSourceFile().toUri());
    long pos = tree == null ? -1 : trees.getSourcePositions().getStartPosition(unit, tree);
    final int line = pos < 0 ? 0 : (int) unit.getLineMap().getLineNumber(pos);
    final int column = pos < 0 ? 0 : (int) unit.getLineMap().getColumnNumber(pos);
    return new SourcePosition() {
      public File file() {
        return file;
      }

      public int line() {
        return line;
      }

      public int column() {
        return column;
      }

      public String toString() {
        return file + ":" + line;
      }
    };
  }

  private static AnnotationDesc[] annotations(Element element) {
    List<? extends AnnotationMirror> mirrors = element.getAnnotationMirrors();
    AnnotationDesc[] descs = new AnnotationDesc[mirrors.size()];
    for (int i = 0; i < descs.length; i++) {
      descs[i] = new AnnotationDescImpl(mirrors.get(i));
    }
    return descs;
  }

  /** Common part of the documented program elements: name, position and annotations. */
  private static class ElementDoc {
    final Element element;
    final CompilationUnitTree unit;
    final Trees trees;

    ElementDoc(Element element, CompilationUnitTree unit, Trees trees) {
      this.element = element;
      this.unit = unit;
      this.trees = trees;
    }

    public String name() {
      return element.getSimpleName().toString();
    }

    public SourcePosition position() {
      return Main.position(element, unit, trees);
    }

    public AnnotationDesc[] annotations() {
      return Main.annotations(element);
    }
  }

  private static class ClassDocImpl extends ElementDoc implements ClassDoc {
    ClassDocImpl(TypeElement type, CompilationUnitTree unit, Trees trees) {
      super(type, unit, trees);
    }

    public String qualifiedName() {
      return ((TypeElement) element).getQualifiedName().toString();
    }

    public FieldDoc[] fields() {
      List<FieldDoc> fields = new ArrayList<FieldDoc>();
      for (Element member : element.getEnclosedElements()) {
        if (member.getKind() == ElementKind.FIELD) {
          fields.add(new FieldDocImpl((VariableElement) member, unit, trees));
        }
      }
      return fields.toArray(new FieldDoc[0]);
    }

    public MethodDoc[] methods() {
      List<MethodDoc> methods = new ArrayList<MethodDoc>();
      for (Element member : element.getEnclosedElements()) {
        if (member.getKind() == ElementKind.METHOD) {
          methods.add(new MethodDocImpl((ExecutableElement) member, unit, trees));
        }
      }
      return methods.toArray(new MethodDoc[0]);
    }

    public String toString() {
      return qualifiedName();
    }
  }

  private static class FieldDocImpl extends ElementDoc implements FieldDoc {
    FieldDocImpl(VariableElement field, CompilationUnitTree unit, Trees trees) {
      super(field, unit, trees);
    }

    public String qualifiedName() {
      return ((TypeElement) element.getEnclosingElement()).getQualifiedName() + "." + name();
    }

    public Object constantValue() {
      return ((VariableElement) element).getConstantValue();
    }

    /** As in javadoc: the qualified name, "pkg.Class.FIELD". */
    public String toString() {
      return qualifiedName();
    }
  }

  private static class MethodDocImpl extends ElementDoc implements MethodDoc {
    MethodDocImpl(ExecutableElement method, CompilationUnitTree unit, Trees trees) {
      super(method, unit, trees);
    }

    public String qualifiedName() {
      return ((TypeElement) element.getEnclosingElement()).getQualifiedName() + "." + name();
    }

    public String toString() {
      // Always prints empty parentheses, whatever the parameters, whereas javadoc's MethodDoc adds
      // the parameter types to the qualified name.
      return qualifiedName() + "()";
    }
  }

  /** An enum constant used as an annotation value; only its name is known, not its source. */
  private static class ConstantDoc implements FieldDoc {
    private final VariableElement constant;

    ConstantDoc(VariableElement constant) {
      this.constant = constant;
    }

    public String name() {
      return constant.getSimpleName().toString();
    }

    public String qualifiedName() {
      return ((TypeElement) constant.getEnclosingElement()).getQualifiedName() + "." + name();
    }

    public SourcePosition position() {
      return null;
    }

    public AnnotationDesc[] annotations() {
      return Main.annotations(constant);
    }

    public Object constantValue() {
      return constant.getConstantValue();
    }

    public String toString() {
      return qualifiedName();
    }
  }

  private static class AnnotationDescImpl implements AnnotationDesc {
    private final AnnotationMirror mirror;

    AnnotationDescImpl(AnnotationMirror mirror) {
      this.mirror = mirror;
    }

    public AnnotationTypeDoc annotationType() {
      final String name = ((TypeElement) mirror.getAnnotationType().asElement()).getQualifiedName().toString();
      return new AnnotationTypeDoc() {
        public String qualifiedName() {
          return name;
        }

        public String toString() {
          return name;
        }
      };
    }

    public ElementValuePair[] elementValues() {
      List<ElementValuePair> pairs = new ArrayList<ElementValuePair>();
      for (Map.Entry<? extends ExecutableElement, ? extends javax.lang.model.element.AnnotationValue> e :
           mirror.getElementValues().entrySet()) {
        final String elementName = e.getKey().getSimpleName().toString();
        final AnnotationValue value = wrap(e.getValue());
        pairs.add(new ElementValuePair() {
          public AnnotationTypeElementDoc element() {
            return new AnnotationTypeElementDoc() {
              public String name() {
                return elementName;
              }
            };
          }

          public AnnotationValue value() {
            return value;
          }
        });
      }
      return pairs.toArray(new ElementValuePair[0]);
    }

    public String toString() {
      return mirror.toString();
    }
  }

  private static AnnotationValue wrap(javax.lang.model.element.AnnotationValue value) {
    Object v = value.getValue();
    final Object converted;
    if (v instanceof VariableElement) {
      converted = new ConstantDoc((VariableElement) v);
    } else if (v instanceof List) {
      List<?> list = (List<?>) v;
      AnnotationValue[] array = new AnnotationValue[list.size()];
      for (int i = 0; i < array.length; i++) {
        array[i] = wrap((javax.lang.model.element.AnnotationValue) list.get(i));
      }
      converted = array;
    } else if (v instanceof AnnotationMirror) {
      converted = new AnnotationDescImpl((AnnotationMirror) v);
    } else if (v instanceof TypeMirror) {
      // javadoc gives a Type object for a class literal, whereas this stub gives only the type's
      // string form, so a doclet cannot ask it for anything further.
      converted = v.toString();
    } else {
      converted = v;
    }
    return new AnnotationValue() {
      public Object value() {
        return converted;
      }

      public String toString() {
        return String.valueOf(converted);
      }
    };
  }
}
