/*
 * Turns each model type into its repository element, one method per type, matching the types
 * IPolicyReader parses. Only the repository information goes through JAXB and is written as the
 * document root; every other method reports failure as PolicySerializationFailedException.
 */
package oracle.wsm.policy.parser;

import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.schema.repository.RepositoryInfo;

/** Writes the policy model as repository documents; each method returns the element it created in doc. */
public interface IPolicyWriter {

  /** Writes the repository information as the root of the (empty) document. */
  void write(RepositoryInfo info, Document doc) throws JAXBException;

  /**
   * The returned element belongs to doc, so the caller can append it there without importing it.
   */
  Element writePolicy(IPolicy policy, Document doc) throws PolicySerializationFailedException;

  Element writeAssertionTemplate(IAssertionTemplate template, Document doc) throws PolicySerializationFailedException;

  Element writePolicyAttachment(IPolicyAttachment attachment, Document doc) throws PolicySerializationFailedException;

  Element writePolicySet(IPolicySet policySet, Document doc) throws PolicySerializationFailedException;

  Element writePolicyReference(IPolicyReference reference, Document doc) throws PolicySerializationFailedException;

  Element writePolicySubject(IPolicySubject subject, Document doc) throws PolicySerializationFailedException;

  Element writeConfig(IConfig config, Document doc) throws PolicySerializationFailedException;
}
