/*
 * Captures standard output while BuildInfo.main runs, and checks that the view label comes first
 * and that the build time is printed.
 */
package oracle.wsm.resources.clm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class BuildInfoTest {

    @Test
    void mainPrintsTheBuildInformation() {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes the captured text complete without an explicit flush.
        System.setOut(new PrintStream(buf, true));
        try {
            BuildInfo.main(new String[0]);
        } finally {
            // Restores standard output even if main throws.
            System.setOut(old);
        }
        String out = buf.toString();
        assertTrue(out.startsWith("VIEW_LABEL:     " + BuildInfo.VIEW_LABEL + "\n"), out);
        assertTrue(out.contains("BUILD_TIME:     " + BuildInfo.BUILD_TIME), out);
    }
}
