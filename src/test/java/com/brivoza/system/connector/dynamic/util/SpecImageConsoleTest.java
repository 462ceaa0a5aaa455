/*
 * Runs SpecImageConsole as a separate JVM in the temporary directory, feeding its prompts from a
 * string and collecting its merged output, then checks the XML files each command writes. The
 * offline test chains three commands over the same files, so each step reads what the one before
 * wrote. The online test first starts an enterprise server through FreshRun and stops it in a
 * finally block.
 */
package com.brivoza.system.connector.dynamic.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: SpecImageConsole offline (/ImageSource): /Generate builds a spec image from a stub of
 * dictionary contexts, with the bound specs and an error for an unknown context; /Validate
 * compares the generated image with a changed source; /Update adds a spec to an image given as
 * both /SSI and /SDI. Online (README): /Generate signs on with the answers piped to its prompts.
 */
class SpecImageConsoleTest {
	@TempDir
	Path dir;

	/**
	 * The dictionary of this source image binds only AddNumbers under CFIN, while its contents
	 * also hold ToUpperCase; the generated image is expected to lack ToUpperCase until /Update
	 * adds it.
	 */
	private static final String IMAGE = "<SpecImage><Dictionary><CFIN description=\"Finance\">"
			+ "<AddNumbers description=\"Adds\" bindingKey=\"AddNumbers\"/></CFIN></Dictionary><Contents>"
			+ "<AddNumbers BSFN=\"B0000001\" description=\"Adds\"><Parameters DSTemplate=\"D0000001\" formatString=\"mmm\">"
			+ "<mnFirst itemID=\"1\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<mnSum itemID=\"2\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"2\" requiredType=\"0\"/>"
			+ "</Parameters></AddNumbers>"
			+ "<ToUpperCase BSFN=\"B0000002\" description=\"Upper\"><Parameters DSTemplate=\"D0000002\" formatString=\"c10\">"
			+ "<szName itemID=\"1\" length=\"10\" dataType=\"STRING\" IOType=\"3\" requiredType=\"0\"/>"
			+ "</Parameters></ToUpperCase></Contents></SpecImage>";

	/**
	 * Starts the console with the running JVM's java binary and class path, and with config_file
	 * naming jdeinterop.ini relative to dir, which is its working directory.
	 */
	private String console(String input, String... args) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				// the spec image handler asks the parser for features the Oracle parser on the class path lacks
				"-Djavax.xml.parsers.DocumentBuilderFactory=org.apache.xerces.jaxp.DocumentBuilderFactoryImpl",
				"-Dconfig_file=jdeinterop.ini", "-cp", System.getProperty("java.class.path"),
				SpecImageConsole.class.getName()));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		// The input is written and the stream closed before any output is read, so a console that
		// asks for more answers sees end of input instead of waiting forever.
		p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
		p.getOutputStream().close();
		// Standard error is merged into standard output, so this one read drains both before
		// waitFor and nothing blocks on a full pipe.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// A nonzero exit code fails the test with the console's whole output as the message.
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	@Test
	void generatesAndValidatesAnImage() throws Exception {
		Files.writeString(dir.resolve("full.xml"), IMAGE);
		// The stub asks for CFIN, which the source has, and CMISSING, which it lacks, so the error
		// file is expected to name CMISSING.
		Files.writeString(dir.resolve("stub.xml"), "<SpecImage><Dictionary><CFIN/><CMISSING/></Dictionary></SpecImage>");
		console("", "/Generate", "/ImageStub", "stub.xml", "/ImageSource", "full.xml", "/OutputFile", "image.xml",
				"/ErrorFile", "errors.txt");
		String image = Files.readString(dir.resolve("image.xml"));
		assertTrue(image.contains("<AddNumbers bindingKey=\"AddNumbers\" description=\"Adds\"/>"), image);
		assertTrue(image.contains("<Parameters DSTemplate=\"D0000001\" formatString=\"mmm\">"), image);
		assertFalse(image.contains("ToUpperCase"), image);
		assertTrue(Files.readString(dir.resolve("errors.txt")).contains("Subcontext CMISSING"));

		// Only the AddNumbers format string changes, from mmm to mmc10, which /Validate reports as
		// a difference and prints as the source value.
		Files.writeString(dir.resolve("changed.xml"), IMAGE.replace("formatString=\"mmm\"", "formatString=\"mmc10\""));
		String out = console("", "/Validate", "/SSI", "image.xml", "/ImageSource", "changed.xml");
		assertTrue(out.contains("BSFN Method AddNumbers are different"), out);
		assertTrue(out.contains("Source     :mmc10"), out);

		// /SSI and /SDI name the same file, so image.xml is rewritten in place; the checks below
		// show that the CFIN dictionary is kept and ToUpperCase is added from full.xml.
		console("", "/Update", "/SSI", "image.xml", "/SDI", "image.xml", "/AddSpec", "ToUpperCase", "/ImageSource",
				"full.xml");
		image = Files.readString(dir.resolve("image.xml"));
		assertTrue(image.contains("<CFIN description=\"Finance\">"), image);
		assertTrue(image.contains("<ToUpperCase BSFN=\"B0000002\" description=\"Upper\">"), image);
	}

	@Test
	void generatesAnImageOnline() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.shippedConfig(dir, port, FreshRun.systemDatabase(dir));
		// The server object comes back through reflection, so it is also stopped through
		// reflection, in a finally block that runs even when the console fails.
		Object server = FreshRun.call(ini, "standin.enterprise.EnterpriseServer", "start",
				dir.resolve("users.properties").toString(), port);
		// The stub names context B0000001 under CCUSTOM, and the generated image is expected to
		// carry that context's description and functions as the server reports them.
		Files.writeString(dir.resolve("stub.xml"), "<SpecImage><Dictionary><CCUSTOM><B0000001/></CCUSTOM></Dictionary></SpecImage>");
		try {
			// The four piped lines answer the sign-on prompts in the order the console asks them.
			console("JDE\nJDE\nDV920\n*ALL\n", "/Generate", "/ImageStub", "stub.xml", "/OutputFile", "image.xml");
		} finally {
			server.getClass().getMethod("stop").invoke(server);
		}
		String image = Files.readString(dir.resolve("image.xml"));
		assertTrue(image.contains("<B0000001 description=\"Stand-in business functions\">"), image);
		assertTrue(image.contains("<AddNumbers bindingKey=\"AddNumbers\" description=\"Add numbers\"/>"), image);
		assertTrue(image.contains("<Parameters DSTemplate=\"D0000002\""), image);
	}
}
