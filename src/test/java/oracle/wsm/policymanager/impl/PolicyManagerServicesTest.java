/*
 * Exercises the policy manager in local mode over a file store in a temporary directory. The
 * factory creates the update and query services with the same settings, so a policy created
 * through one is read through the other. The tests cover storing, versioning and lookup of one
 * client policy; matching client policies against the policy a WSDL attaches to its binding; and
 * recording which subjects use a policy. The last test sets a system property marking the store as
 * transactional and clears it afterwards.
 */
package oracle.wsm.policymanager.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.wsm.mds.MDSConfig;
import oracle.wsm.mds.MDSFileStoreInitializer;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.impl.PolicySubject;
import oracle.wsm.policymanager.IQueryService;
import oracle.wsm.policymanager.IUpdateService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerFactory;
import oracle.wsm.policymanager.bean.DocumentManagerBean;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.repository.mds.MDSRepository;

class PolicyManagerServicesTest {
  private static final String SP = "xmlns:sp='http://schemas.xmlsoap.org/ws/2005/07/securitypolicy'";
  /**
   * A client policy in category security attaching to binding.client; its TransportBinding with
   * IncludeTimestamp is the assertion that the fitting WSDL below repeats.
   */
  private static final String CLIENT_POLICY =
    "<wsp:Policy xmlns:wsp='http://schemas.xmlsoap.org/ws/2004/09/policy'" +
    " xmlns:orawsp='http://schemas.oracle.com/ws/2006/01/policy' Name='test/tls_client_policy'" +
    " orawsp:category='security' orawsp:attachTo='binding.client'>" +
    "<sp:TransportBinding " + SP + "><wsp:Policy><sp:IncludeTimestamp/></wsp:Policy></sp:TransportBinding>" +
    "</wsp:Policy>";

  /**
   * Port P of service S uses binding b, which references the policy with Id svc, so a lookup by
   * service and port reaches the given assertion.
   */
  private static String wsdl(String assertion) {
    return "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'" +
           " xmlns:tns='urn:t' targetNamespace='urn:t' xmlns:wsp='http://schemas.xmlsoap.org/ws/2004/09/policy'" +
           " xmlns:wsu='http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd'>" +
           "<wsp:Policy wsu:Id='svc'>" + assertion + "</wsp:Policy>" +
           "<message name='m'/><portType name='pt'><operation name='op'><input message='tns:m'/></operation></portType>" +
           "<binding name='b' type='tns:pt'><wsp:PolicyReference URI='#svc'/>" +
           "<soap:binding style='document' transport='http://schemas.xmlsoap.org/soap/http'/></binding>" +
           "<service name='S'><port name='P' binding='tns:b'><soap:address location='http://localhost/s'/></port></service>" +
           "</definitions>";
  }

  private static Map<String, String> local(Path store) {
    // Selects file persistence rooted at the given store directory.
    return Map.of(PolicyManagerFactory.PERSISTENCE_TYPE, "file", PolicyManagerFactory.MDS_HOME, store.toString());
  }

  @Test
  void policyIsWrittenToTheFileStoreReadBackAndVersioned(@TempDir Path store) throws Exception {
    IUpdateService update = PolicyManagerFactory.createUpdateService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));
    IQueryService query = PolicyManagerFactory.createQueryService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));

    // A client policy is expected to come back with a digest set.
    IPolicy created = update.createPolicy(PolicyUtil.convertStrToPolicy(CLIENT_POLICY, false));
    assertNotNull(created.getSmartDigest(), "a client policy gets the digest of its advertisement");
    // The policy name maps to a path: its slash becomes a directory and .xml is appended.
    assertTrue(store.resolve("policies/test/tls_client_policy.xml").toFile().isFile());

    IPolicy read = query.getPolicy("test/tls_client_policy");
    assertEquals("security", read.getCategory());
    // The first stored version is number 1.
    assertEquals(1L, read.getVersionInfo().getVersion());
    // Saving the unchanged policy again still adds a version, so the history holds 2 entries.
    update.updatePolicy(read);
    assertEquals(2, query.getPolicyVersionHistory("test/tls_client_policy").size());
    assertEquals(1, query.getPoliciesByAttachTo(null, Collections.singletonList("binding.client")).size());
    // No stored policy has category mtom.
    assertTrue(query.getPoliciesByCategory(null, "mtom").isEmpty());

    // Reads the same directory directly through MDS, where document names carry a /policies/
    // prefix and no .xml suffix, and % acts as a wildcard.
    DocumentManagerBean documents =
      new DocumentManagerBean(new MDSRepository(new MDSFileStoreInitializer(List.of(store.toFile()), null).getMDSInstance()));
    assertEquals(Set.of("/policies/test/tls_client_policy"), documents.retrieveDocumentNames("/policies/%"));
    assertEquals(2, documents.retrieveDocumentVersions("/policies/test/tls_client_policy", null)
                             .get("/policies/test/tls_client_policy").size());

    PolicyManagerException missing =
      assertThrows(PolicyManagerException.class, () -> query.getPolicy("test/no_such_policy"));
    // Asking for an unknown name fails with code WSM-02106 instead of returning null.
    assertEquals("WSM-02106", missing.getErrorCode());
  }

  @Test
  void clientPoliciesThatFitTheServiceWsdlAreFound(@TempDir Path store) throws Exception {
    IUpdateService update = PolicyManagerFactory.createUpdateService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));
    update.createPolicy(PolicyUtil.convertStrToPolicy(CLIENT_POLICY, false));
    // The cast gives access to getCompatibleClientPolicies on the concrete service.
    PolicyService service = (PolicyService) PolicyManagerFactory.createPolicyService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));

    String fitting = "<sp:TransportBinding " + SP + "><wsp:Policy><sp:IncludeTimestamp/></wsp:Policy></sp:TransportBinding>";
    // Results are grouped by category, so the match is found under security, the category of the
    // stored policy.
    Map<String, List<IPolicy>> found = service.getCompatibleClientPolicies(wsdl(fitting), new QName("urn:t", "S"), "P");
    assertEquals(Arrays.asList("test/tls_client_policy"),
                 found.get("security").stream().map(IPolicy::getPolicyName).toList());

    String other = "<sp:AsymmetricBinding " + SP + "/>";
    // An AsymmetricBinding does not fit the stored TransportBinding policy, and the map comes back
    // empty.
    assertTrue(service.getCompatibleClientPolicies(wsdl(other), new QName("urn:t", "S"), "P").isEmpty());
  }

  @Test
  void attachmentsRecordWhichSubjectsUseAPolicyWhenTheStoreIsTransactional(@TempDir Path store) throws Exception {
    // Set before the services are created, and cleared in the finally block so other tests run
    // with the default.
    System.setProperty("oracle.wsm.mds.areTransactionsSupported", "true");
    try {
      // The casts expose the attachment methods of the concrete services.
      UpdateService update = (UpdateService) PolicyManagerFactory.createUpdateService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));
      QueryService query = (QueryService) PolicyManagerFactory.createQueryService(PolicyManagerFactory.PM_MODE_ENUM.local, local(store));
      IPolicy policy = update.createPolicy(PolicyUtil.convertStrToPolicy(CLIENT_POLICY, false));
      // The subject names the port as namespace#wsdl.endpoint(service/port).
      String endpoint = "urn:t#wsdl.endpoint(S/P)";

      update.addAttachmentEntries(new PolicySubject(endpoint), List.of(policy.createRemotePolicyReference(true)));
      assertEquals(List.of("test/tls_client_policy"),
                   query.getPolicyReferencesForResource(endpoint).stream().map(r -> r.getPolicyURI()).toList());
      // A trailing % matches every resource starting with urn:t, and that finds the one
      // attachment.
      assertEquals(1, query.getPolicyReferencesForResource("urn:t%").size());
      assertTrue(query.getPolicyReferencesForResource("urn:other").isEmpty());

      update.deleteAttachmentEntries(endpoint);
      assertTrue(query.getPolicyReferencesForResource(endpoint).isEmpty());
      // A pattern with % before its end, as in urn:%t, throws rather than matching.
      assertThrows(PolicyManagerException.class, () -> query.getPolicyReferencesForResource("urn:%t"));
    } finally {
      System.clearProperty("oracle.wsm.mds.areTransactionsSupported");
    }
  }
}
