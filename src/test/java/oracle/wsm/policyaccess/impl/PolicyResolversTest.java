/*
 * Checks two policy resolvers against policy documents written to temporary directories. The file
 * resolver is pointed at its directory through the policy.home setting. The classpath resolver
 * finds documents under META-INF/policies through a class loader installed as the thread's context
 * class loader for the duration of the test. Both tests build their documents from one template
 * whose audit assertion references a configuration file by URI.
 */
package oracle.wsm.policyaccess.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.ISimpleOracleAssertion;
import oracle.wsm.policy.model.impl.PolicyReference;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.classpath.ClasspathPolicyResolver;
import oracle.wsm.policyaccess.impl.file.FilePolicyResolver;

class PolicyResolversTest {
  /**
   * The namespace declarations are shared by the policy and the configuration document, so the wsp
   * and orawsp prefixes resolve in both.
   */
  private static final String NS = " xmlns:wsp='http://schemas.xmlsoap.org/ws/2004/09/policy'" +
                                   " xmlns:orawsp='http://schemas.oracle.com/ws/2006/01/policy'";

  private static String policy(String name) {
    // The ConfigReference to audit-config.xml is resolved only in the file test, which writes that
    // file next to the policy.
    return "<wsp:Policy" + NS + " Name='" + name + "'><log:audit xmlns:log='urn:log'><orawsp:bindings>" +
           "<orawsp:ConfigReference orawsp:uri='audit-config.xml'/></orawsp:bindings></log:audit></wsp:Policy>";
  }

  @Test
  void filePolicyResolverReadsPolicyAndReferencedConfiguration(@TempDir Path home) throws Exception {
    Files.writeString(home.resolve("p1.xml"), policy("test/p1"));
    Files.writeString(home.resolve("audit-config.xml"), "<orawsp:Config" + NS + " orawsp:name='audit'>" +
                      "<orawsp:Property orawsp:name='level'>fine</orawsp:Property></orawsp:Config>");
    FilePolicyResolver resolver = new FilePolicyResolver();
    // Documents are looked up relative to this home directory.
    resolver.init(Map.of("policy.home", home.toString()));

    IPolicy p = resolver.getPolicy("p1.xml", true);
    assertEquals("test/p1", p.getPolicyName());
    IAssertionBindings bindings = ((ISimpleOracleAssertion) p.getAssertions().get(0)).getBindings();
    assertEquals("fine", bindings.getConfigs().get(0).getProperties().get("level"));
    // After resolution the binding holds the loaded configuration, whose level property is fine,
    // and no remaining references.
    assertTrue(bindings.getConfigReferences().isEmpty(), "the reference is replaced by the configuration");

    // a reference to a missing file is left out of the set
    assertEquals(1, resolver.getPolicies(Arrays.asList(new PolicyReference("p1.xml"), new PolicyReference("none.xml")), false)
                            .getPolicies().size());
  }

  @Test
  void classpathPolicyResolverFindsPoliciesBelowItsRoots(@TempDir Path dir) throws Exception {
    Path policies = Files.createDirectories(dir.resolve("META-INF/policies/oracle"));
    Files.writeString(policies.resolve("p2"), policy("oracle/p2"));
    ClassLoader original = Thread.currentThread().getContextClassLoader();
    // The directory URL makes META-INF/policies/oracle/p2 visible as a resource, and the original
    // loader as parent keeps every other class loadable.
    Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toUri().toURL() }, original));
    try {
      ClasspathPolicyResolver resolver = new ClasspathPolicyResolver();
      resolver.init(Map.of());
      // A leading slash on the name still finds the document stored as oracle/p2.
      assertEquals("oracle/p2", resolver.getPolicy("/oracle/p2", false).getPolicyName());
      // No p3 document exists, so the lookup fails with error code WSM-06119.
      PolicyAccessException missing = assertThrows(PolicyAccessException.class, () -> resolver.getPolicy("oracle/p3", false));
      assertEquals("WSM-06119", missing.getErrorCode());
    } finally {
      // Restores the loader so that later tests on this thread do not see the temporary directory.
      Thread.currentThread().setContextClassLoader(original);
    }
  }
}
