package oracle.wsm.policy.model;

import java.util.List;

import javax.xml.namespace.QName;

import oracle.wsm.policy.validation.IValidationContext;

/**
 * A WS-Policy policy document with its repository attributes: name, id, category, the subjects it
 * may be attached to (attachTo), status, and the digests by which compatible client policies are
 * found.
 */
public interface IPolicy extends IAssertion {

  /**
   * Same value as PolicyConstants.ORAWSP_NS. Both digest attributes below live in this namespace.
   */
  String ORAWSP_NS = "http://schemas.oracle.com/ws/2006/01/policy";

  /** Attribute holding the digest of the policy as advertised in interoperable WSDL. */
  QName smartDigestAttrQName = new QName(ORAWSP_NS, "smartDigest");

  /** Attribute holding the digest of the policy as advertised in Oracle WSDL. */
  QName oracleSmartDigestAttrQName = new QName(ORAWSP_NS, "oracleSmartDigest");

  enum STATUS { enabled, disabled }

  String getPolicyName();

  void setPolicyName(String name);

  String getPolicyId();

  String getCategory();

  String getAttachTo();

  STATUS getStatus();

  void setStatus(STATUS status);

  /**
   * Held in the smartDigest attribute and compared to recognise compatible client policies.
   */
  String getSmartDigest();

  void setSmartDigest(String digest);

  /**
   * Held in the oracleSmartDigest attribute; it is the digest used for Oracle WSDL.
   */
  String getOracleSmartDigest();

  void setOracleSmartDigest(String digest);

  IVersionInfo getVersionInfo();

  void setVersionInfo(IVersionInfo versionInfo);

  int getSubjectCount();

  void setSubjectCount(int count);

  List<IAssertion> getAssertions();

  void addAssertion(IAssertion assertion);

  /** True when the policy is in normal form with more than one alternative. */
  boolean hasPolicyAlternatives();

  /** A reference to this policy by its name. */
  IPolicyReference createRemotePolicyReference(boolean enabled);

  /** Checks the policy and records every problem found in the context. */
  void validate(IValidationContext context);

  /** getDigest(null, null, true). */
  String getDigest();

  /**
   * A canonical text of the policy's assertions from which compatible policies are recognised.
   *
   * @param namespaces only assertions of these namespaces count (null: all)
   * @param ignoredAttributes local names of assertion attributes left out (null: none)
   * @param normalize digest the alternatives of the normal form rather than the assertions as written
   */
  String getDigest(List<String> namespaces, List<String> ignoredAttributes, boolean normalize);
}
