package oracle.e1.bssvfoundation.impl.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * The bootstrap credential that CredentialRepository stores in jdbj.ini keeps the password
 * encrypted, marked by its trailing '='; read back, the password is decrypted, and a plain password
 * is read as it is.
 */
class CredentialRepositoryTest {
	@TempDir
	Path dir;

	@Test
	void storedPasswordIsEncryptedAndReadBack() throws Exception {
		// Starts from a plain password, which is read as it is.
		Path ini = FreshRun.config(dir, "[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=plain\nenvironment=TESTENV\n"
				+ "role=*ALL\n", "");
		assertEquals("JDE/plain/TESTENV/*ALL", FreshRun.call(ini, CredentialScenario.class.getName(), "read"));
		// Storing twice checks that a second store replaces the first.
		for (String password : new String[] { "s3cret", "a password of 17 c" }) {
			FreshRun.call(ini, CredentialScenario.class.getName(), "store", "BSSVUSER", password);
			// Dropping '\r' lets the '\n' search find the line end in CRLF files.
			String stored = Files.readString(ini).replace("\r", "");
			// 9 is the length of "password=".
			String line = stored.substring(stored.indexOf("password=") + 9, stored.indexOf('\n', stored.indexOf("password=")));
			assertTrue(line.endsWith("="), line);
			assertFalse(stored.contains(password));
			// A store must rewrite the role line in place, not add a second one.
			assertEquals(stored.indexOf("role="), stored.lastIndexOf("role="), stored);
			assertEquals("BSSVUSER/" + password + "/TESTENV/*ALL", FreshRun.call(ini, CredentialScenario.class.getName(), "read"));
		}
	}
}
