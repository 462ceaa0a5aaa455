package oracle.wsm.policy.parser;

import java.io.InputStream;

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

/** Reads the repository documents into the policy model. */
public interface IPolicyReader {

  /** Parse parameters: gracefulParsing keeps unknown WS-Policy elements and bad attribute values instead of failing. */
  enum PARSE_ATTRIBUTES { gracefulParsing }

  /**
   * Takes effect for later parse calls. In PolicyReader, a parameter never set counts as false.
   */
  void addParseParameter(PARSE_ATTRIBUTES parameter, boolean value);

  /** With true, streams are parsed with the Oracle XDK parser instead of the JAXP one. */
  void setUseXDKParser(boolean useXDK);

  /**
   * Parses the stream with parseDocument, then parses its root element.
   */
  IPolicy parsePolicy(InputStream in) throws PolicyParseFailedException;

  /**
   * Anything but wsp:Policy, in either WS-Policy namespace, throws PolicyParseFailedException.
   */
  IPolicy parsePolicy(Element policy) throws PolicyParseFailedException;

  IAssertionTemplate parseAssertionTemplate(InputStream in) throws PolicyParseFailedException;

  IAssertionTemplate parseAssertionTemplate(Element template) throws PolicyParseFailedException;

  IPolicyAttachment parsePolicyAttachment(Element attachment) throws PolicyParseFailedException;

  IPolicySet parsePolicySet(Element policySet) throws PolicyParseFailedException;

  IPolicyReference parsePolicyReference(Element reference) throws PolicyParseFailedException;

  IPolicySubject parsePolicySubject(Element subject) throws PolicyParseFailedException;

  IConfig parseConfig(InputStream in) throws PolicyParseFailedException;

  IConfig parseConfig(Element config) throws PolicyParseFailedException;

  /**
   * Unmarshalled with JAXB.
   */
  RepositoryInfo parseRepositoryInfo(Document lastUpdate) throws JAXBException;

  /** Parses a stream into a document with the configured parser. */
  Document parseDocument(InputStream in) throws PolicyParseFailedException;
}
