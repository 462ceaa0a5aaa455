/*
 * Builds a jar holding the compiled Wrapper and AddParams classes, writes an XML description whose
 * TESTLIB.Wrapper interface has an Add method taking AddParams of a given type, and runs CheckVer
 * on both in a JVM of its own inside the temporary folder. With the type the jar's classes have
 * (mmm), CheckVer reports the pair compatible and adds compatibility.ser to the jar; with another
 * type, it reports the mismatch.
 */
package com.brivoza.system.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.application.interop.testlib.AddParams;
import com.brivoza.application.interop.testlib.Wrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckVer &lt;jar&gt; &lt;xml&gt; compares the interfaces an XML description names with the
 * wrapper classes of a library jar and records the result in the jar's compatibility list.
 */
class CheckVerTest {
	@TempDir
	Path dir;

	private void jar(Path jar) throws IOException {
		try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(jar))) {
			for (Class<?> c : new Class<?>[] { Wrapper.class, AddParams.class }) {
				// The class name becomes its resource path, e.g.
				// com.brivoza.application.interop.testlib.Wrapper gives
				// com/brivoza/application/interop/testlib/Wrapper.class, used both as the jar
				// entry and to find the compiled bytes.
				String name = c.getName().replace('.', '/') + ".class";
				zos.putNextEntry(new ZipEntry(name));
				try (InputStream in = c.getClassLoader().getResourceAsStream(name)) {
					in.transferTo(zos);
				}
			}
		}
	}

	private String checkVer(String paramType) throws Exception {
		jar(dir.resolve("TESTLIBInterop.jar"));
		Files.writeString(dir.resolve("check.xml"), "<Library environment=\"DV920\">\n"
				+ "<Interface name=\"TESTLIB.Wrapper\"><Method name=\"Add\"><Param name=\"AddParams\" type=\""
				+ paramType + "\"/></Method></Interface>\n</Library>\n", StandardCharsets.UTF_8);
		// The jar and XML are passed by bare file names, which resolve because the working
		// directory is set to the temporary folder.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), CheckVer.class.getName(), "TESTLIBInterop.jar", "check.xml")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// All output is read to its end before waiting, so a full output pipe cannot stall the
		// child while this side waits for it.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// CheckVer exits with 0 even when the files are not compatible; the output is the failure
		// message.
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	@Test
	void matchingParameterSetIsCompatible() throws Exception {
		String out = checkVer("mmm");
		assertTrue(out.contains("TESTLIBInterop.jar and check.xml are compatible"), out);
		try (ZipFile zip = new ZipFile(dir.resolve("TESTLIBInterop.jar").toFile())) {
			// The result is written back into the jar itself.
			assertTrue(zip.getEntry("compatibility.ser") != null);
		}
	}

	@Test
	void changedParameterLayoutIsNotCompatible() throws Exception {
		String out = checkVer("mmc10");
		assertTrue(out.contains("Incompatiblity: Add expects mmc10 in xml, but is mmm in .jar"), out);
		assertTrue(out.contains("are not compatible"), out);
	}
}
