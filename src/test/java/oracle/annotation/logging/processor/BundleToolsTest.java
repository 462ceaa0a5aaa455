/*
 * Runs the logging annotation tools through their command-line entry points on a copied fixture
 * package. BundleProcessor writes the component's XML and HTML message catalogs and an annotated
 * copy of a user class. GoFishing then searches for a message id, PreJdk5AnnotationsProcessor
 * prints the annotations it parses, and Merge combines catalogs. run() captures what a tool prints
 * so the tests can check it.
 */
package oracle.annotation.logging.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BundleToolsTest {
  private static final String FIXTURE = "oracle/annotation/logging/processor/fixture/";

  /**
   * Swaps System.out for a buffer while the tool runs and restores it in finally, so even a tool
   * that throws leaves the console as it was; returns everything printed.
   */
  private static String run(Runnable tool) {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      tool.run();
    } finally {
      System.setOut(old);
    }
    return buf.toString();
  }

  @Test
  void bundleProcessorRegistersTheAnnotatedMessagesAndTheOtherToolsRun(@TempDir Path view) throws Exception {
    // The fixture sources are copied under view/src in their package path, matching the -adeview
    // and -srcdir arguments passed below.
    Path pkg = Files.createDirectories(view.resolve("src/" + FIXTURE));
    for (String name : new String[] { "SampleBundle.java", "SampleUser.java" }) {
      Files.copy(Paths.get("src/test/java/" + FIXTURE + name), pkg.resolve(name));
    }
    Path out = Files.createDirectories(view.resolve("out"));
    String bundle = pkg.resolve("SampleBundle.java").toString();

    run(() -> BundleProcessor.main(new String[] { "-adeview", view.toString(), "-srcdir", "src", "-component", "smp",
                                                  "-outdir", out.toString(), "-addFile", bundle }));

    String xml = Files.readString(out.resolve("smp.xml"));
    assertTrue(xml.contains("<component number='42'>"), xml);
    assertTrue(xml.contains("<number>00001</number>") && xml.contains("Login of user {0} failed."), xml);
    assertTrue(xml.contains("<category>Security</category>") && xml.contains("<type>ERROR</type>"), xml);
    assertTrue(!xml.contains("00002"), "the unregistered entry is no message");
    assertTrue(Files.readString(out.resolve("smp.html")).contains("SMP-00001"));
    String annotated = Files.readString(pkg.resolve("SampleUser.java" + ClassAnnotator.NEW_FILE_SUFFIX));
    assertTrue(annotated.matches("(?s).*MessageInfo\\([^)]*\\)\\s*public static final String SESSION_EXPIRED.*"), annotated);

    // The search finds the id in both copied files, although the XML catalog lists no message
    // 00002.
    String hits = run(() -> GoFishing.main(new String[] { pkg.toString(), "SMP-00002" }));
    assertTrue(hits.contains("Found 2 occurrences in 2 different files."), hits);

    String parsed = run(() -> PreJdk5AnnotationsProcessor.main(new String[] { bundle }));
    assertTrue(parsed.contains("@RegistryInfo(") && parsed.contains("category = SECURITY"), parsed);

    Path merged = view.resolve("merged.xml");
    // The merged.html checked below is written next to merged.xml.
    new Merge().run(merged.toString(), new String[] { out.resolve("smp.xml").toString() });
    assertTrue(Files.readString(merged).contains("<number>00001</number>"));
    assertTrue(Files.exists(view.resolve("merged.html")));
  }

  @Test
  void preJdk5ProcessorKeepsTheSignOfANegativeNumber(@TempDir Path dir) throws Exception {
    // The value must come back as the integer -5, so a parser that dropped the minus sign would
    // yield 5.
    Path file = Files.writeString(dir.resolve("Neg.java"), "@Sample(level = -5)\npublic class Neg {}\n");
    PreJdk5AnnotationsProcessor.process(new String[] { file.toString() });
    assertEquals(-5, PreJdk5AnnotationsProcessor.getResults().get(file.toString())[0].getAnnotationProperties().get("level"));
  }
}
