package oracle.e1.bssvfoundation.impl.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * The database service of a request context inserts, selects (sorted; with a where clause grouped
 * by parenthesis markers), updates and deletes soft coding records (F954001, F954002); SoftCodingRecordAccess then reads
 * the record of the user, with its masked field decrypted and $e1 values filled in. Service
 * properties are read by key, a blank value gives the default, a missing or invalid key fails. The
 * media object service stores a text under the next sequence number, reads and deletes it.
 */
class DBServiceTest {
	@TempDir
	Path dir;

	@Test
	void crudAndSoftCodingRecord() throws Exception {
		int port = FreshRun.freePort();
		String url = BSSVTestSystem.url("dbservice");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, DBServiceScenario.class.getName(), "crudAndSoftCoding",
				dir.resolve("users.properties").toString(), port, url);
		assertEquals("insert:1,1,1|select:JDE=<old/> *PUBLIC=<public/> |grouped:JDE|update:1|record:JDE,s3cret,DV920|delete:1|left:1"
				+ "|property:30,default,Provided service property key does not exist,Invalid Service Property Key passed: BSSV<TIMEOUT"
				+ "|media:1 Text1,TEXT Call before delivery,deleted 1",
				answer);
	}
}
