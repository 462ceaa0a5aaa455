package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * CallObject runs business functions on the enterprise server (the stand-in): the data structure
 * travels flattened and comes back with the function's results; work of a manual commit
 * transaction is seen by others only after its commit; errors come back with their texts and
 * levels.
 */
class CallObjectTest {
	@TempDir
	Path dir;

	@Test
	void runsBusinessFunctionsInTransactions() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\n"
				+ "[JDENET]\nserviceNameConnect=" + port + "\nenterpriseServerTimeout=20000\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\ntext.STANDIN_NOVALUE.A=No value stored under &1\n"
						+ "text.STANDIN_NOVALUE.level=2\n"
						+ "text.STANDIN_NOBSFN.A=Business function &1 not found\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.KernelScenarios", "businessFunctions",
				dir.resolve("users.properties").toString(), port);
		// The empty list before the commit shows that a second reader cannot see the uncommitted
		// value, and the same value appears after the commit.
		assertEquals("sum:42.5 rc 0|before commit:[] rc 1 STANDIN_NOVALUE level 2 No value stored under colour"
				+ "|after commit:[blue]|unknown: rc 2 Business function NoSuchFunction not found", answer);
	}

	/** Bulk tree cache rows are read by the column types the server sends ahead of them. */
	@Test
	void cacheFetchRowsFollowTheSentColumnTypes() throws Exception {
		// The column types go first, then one row: an int, then each string as its char count
		// followed by its UTF-16LE chars, so "ab" is 2 and then 4 bytes.
		JdeNetOutputStream os = new JdeNetOutputStream();
		for (int type : new int[] { 7, 2, 2 }) {
			os.writeInt(type);
		}
		os.writeInt(42);
		os.writeInt(2);
		os.write("ab".getBytes("UTF-16LE"));
		os.writeInt(1);
		os.write("c".getBytes("UTF-16LE"));
		Vector rows = new Vector();
		new CacheFetchData(null, 1, rows, null).inflate(new JdeNetInputStream(os.getBytes(), "UTF-16LE"));
		assertEquals(Arrays.asList(42, "ab", "c"), Arrays.asList((Object[]) rows.get(0)));
	}
}
