/*
 * Checks that the startup entry point creates a policy store under the domain home and seeds it
 * from a seed jar found through the context class loader. It also checks that a later upgrade with
 * a newer seed jar adds only the documents its update list names. Seed jars are built at run time,
 * with policies under META-INF/policies and an updates.xml that gives the current version and the
 * documents of each version.
 */
package oracle.wsm.policymanager.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.wsm.policymanager.impl.QueryService;
import oracle.wsm.policymanager.upgrade.PolicyStoreMXBeanImpl;

class PolicyManagerStartupTest {

  private static String policy(String name) {
    return "<wsp:Policy xmlns:wsp='http://schemas.xmlsoap.org/ws/2004/09/policy'" +
           " xmlns:orawsp='http://schemas.oracle.com/ws/2006/01/policy' Name='" + name + "'" +
           " orawsp:category='security' orawsp:attachTo='binding.server'>" +
           "<sp:HttpsToken xmlns:sp='http://schemas.xmlsoap.org/ws/2005/07/securitypolicy'/></wsp:Policy>";
  }

  /**
   * The base list always creates test/p1; the update fragment, which can be empty, adds the
   * entries of a later version.
   */
  private static String updates(String current, String update) {
    return "<policyRepositoryUpdates xmlns='http://xmlns.oracle.com/wsm/policy/repository/updates' currentVersion='" +
           current + "'><baseList version='1.0'><docEntry name='test/p1' documentType='policy' updateType='CREATE'/>" +
           "</baseList>" + update + "</policyRepositoryUpdates>";
  }

  /** A seed jar in its own folder (the name is what the policy manager looks for). */
  private static URL seedJar(File dir, String updatesXml, String... policyNames) throws Exception {
    // Each version gets its own folder, because the jar file name is fixed.
    dir.mkdirs();
    File jar = new File(dir, "wsm-seed-policies.jar");
    Manifest mf = new Manifest();
    mf.getMainAttributes().putValue("Manifest-Version", "1.0");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), mf)) {
      for (String name : policyNames) {
        // The entry path under META-INF/policies equals the policy's Name attribute, with no .xml
        // suffix.
        out.putNextEntry(new JarEntry("META-INF/policies/" + name));
        out.write(policy(name).getBytes(StandardCharsets.UTF_8));
      }
      out.putNextEntry(new JarEntry("META-INF/updates.xml"));
      out.write(updatesXml.getBytes(StandardCharsets.UTF_8));
    }
    return jar.toURI().toURL();
  }

  @Test
  void mainSeedsTheStoreAndTheUpgradeAddsNewDocuments(@TempDir Path domain) throws Exception {
    ClassLoader original = Thread.currentThread().getContextClassLoader();
    System.setProperty("domain.home", domain.toString());
    // Cleared so that main has to derive the repository path from domain.home.
    System.clearProperty("wsm.repository.path");
    try {
      URL v1 = seedJar(domain.resolve("seed1").toFile(), updates("1.0", ""), "test/p1");
      // Only the version 1.0 jar is visible while main seeds the store.
      Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { v1 }, original));
      PolicyManagerStartup.main(new String[0]);

      File store = domain.resolve("oracle/store/gmds").toFile();
      // Main records the store location, domain/oracle/store/gmds, in this system property.
      assertEquals(store.getPath(), System.getProperty("wsm.repository.path"));
      assertTrue(new File(store, "policies/test/p1.xml").isFile());
      // A QueryService built with no settings still finds the seeded policy.
      assertNotNull(new QueryService().getPolicy("test/p1"));

      URL v2 = seedJar(domain.resolve("seed2").toFile(),
                       updates("1.1", "<update version='1.1'><docEntry name='test/p2' documentType='policy' updateType='CREATE'/></update>"),
                       "test/p1", "test/p2");
      // This loader replaces the first, so the upgrade sees only the 1.1 jar.
      Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { v2 }, original));
      Map<String, String> made = new PolicyStoreMXBeanImpl().upgradeWSMPolicyRepository();
      // test/p1 is already stored, so the only change reported is the creation of p2, keyed by its
      // document name.
      assertEquals(Map.of("/policies/test/p2", "CREATE"), made);
      assertTrue(new File(store, "policies/test/p2.xml").isFile());
      assertTrue(new PolicyStoreMXBeanImpl().upgradeWSMPolicyRepository().isEmpty(), "version 1.1 is now recorded");
    } finally {
      // Restores the loader and both properties so that later tests do not use this domain's
      // store.
      Thread.currentThread().setContextClassLoader(original);
      System.clearProperty("domain.home");
      System.clearProperty("wsm.repository.path");
    }
  }
}
