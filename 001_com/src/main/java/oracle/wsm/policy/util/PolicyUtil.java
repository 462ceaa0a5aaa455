/*
 * Wraps the reader and writer from PolicySerializerDeSerializerFactory into one-call conversions.
 * Reading goes from a string to a DOM element through XMLUtils and then through a reader whose
 * gracefulParsing flag each method picks; writing goes from the model into a new empty document
 * and, for strings, back to text through XMLUtils. The attachTo methods expand a value into the
 * values compatible with it and intersect such sets. Failures surface as
 * PolicyParseFailedException or PolicySerializationFailedException, and the document methods
 * rewrap them as PolicyModelException.
 */
package oracle.wsm.policy.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.model.impl.Policy;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.IPolicyWriter;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.parser.PolicySerializationFailedException;
import oracle.wsm.xml.XMLUtils;

/**
 * Conversions between the policy model, DOM documents and XML strings, and the attachTo rules.
 * <p>
 * An attachTo value lists subject types separated by blanks or commas. A type is "generic" or
 * "kind.side" with side client, server or any, such as "binding.client". A policy for
 * "kind.any" fits both sides of that kind.
 */
public class PolicyUtil {

  /**
   * A kind starts with a letter and holds only letters, digits, underscores or hyphens, no dot, so
   * the dot before the side is the only one.
   */
  private static final String ATTACH_TO_TYPE = "[A-Za-z][A-Za-z0-9_-]*\\.(client|server|any)";

  /**
   * The attachTo values of policies that may be attached where the given value applies: the value
   * itself and, per type, the same kind for the other fitting sides. For "binding.client" that is
   * {"binding.client", "binding.any"}.
   */
  public static Set<String> getAttachToCombinations(String attachTo) throws PolicyModelException {
    if (attachTo == null || attachTo.trim().length() == 0) {
      throw new PolicyModelException("No attachTo value given");
    }
    Set<String> combinations = new LinkedHashSet<String>();
    // The whole trimmed value goes in first as one entry even when it lists several types:
    // "binding.client, service.server" yields that string, then binding.client, binding.any,
    // service.server and service.any.
    combinations.add(attachTo.trim());
    // Tokens are split on runs of blanks and commas; a leading comma leaves an empty first token,
    // which matches nothing and throws.
    for (String type : attachTo.trim().split("[\\s,]+")) {
      if (type.equals("generic")) {
        combinations.add(type);
      } else if (type.matches(ATTACH_TO_TYPE)) {
        String kind = type.substring(0, type.lastIndexOf('.'));
        String side = type.substring(type.lastIndexOf('.') + 1);
        combinations.add(type);
        // kind.any always fits; a kind.any type also adds both concrete sides, so "binding.any"
        // gives {binding.any, binding.client, binding.server}, with duplicates dropped by the set.
        combinations.add(kind + ".any");
        if (side.equals("any")) {
          combinations.add(kind + ".client");
          combinations.add(kind + ".server");
        }
      } else {
        // One bad token fails the whole value, even after earlier tokens were added.
        throw new PolicyModelException("Invalid attachTo value \"" + type + "\" in \"" + attachTo +
                                       "\": expected generic or <kind>.client, <kind>.server or <kind>.any");
      }
    }
    return combinations;
  }

  /** The attachTo values that fit every one of the given values. */
  public static Set<String> getIntersectionOfAttachTos(List<String> attachTos) throws PolicyModelException {
    Set<String> result = null;
    for (String attachTo : attachTos) {
      Set<String> combinations = getAttachToCombinations(attachTo);
      // The first value's set becomes the result and each later one narrows it in place: for
      // binding.client and binding.any, {binding.client, binding.any} kept against {binding.any,
      // binding.client, binding.server} stays {binding.client, binding.any}.
      if (result == null) {
        result = combinations;
      } else {
        result.retainAll(combinations);
      }
    }
    // An empty list gives an empty set; any invalid value throws.
    return result == null ? new LinkedHashSet<String>() : result;
  }

  /** True for a policy attached to the client side. */
  public static boolean isClientPolicy(IPolicy policy) {
    // A substring test: "binding.client" or a list containing it counts, while "binding.any" does
    // not.
    return policy != null && policy.getAttachTo() != null && policy.getAttachTo().contains(".client");
  }

  private static IPolicyReader reader(boolean graceful) {
    // The factory returns a new reader on each call, so the flag set here stays with this one
    // reader.
    IPolicyReader reader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
    reader.addParseParameter(IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing, graceful);
    return reader;
  }

  private static IPolicyWriter writer() {
    return PolicySerializerDeSerializerFactory.getPolicyWriter(2);
  }

  /**
   * Each conversion needs a fresh document, since the writer adds its element as the document's
   * root.
   */
  private static Document newDocument() throws PolicySerializationFailedException {
    try {
      return XMLUtils.getEmptyDocument(true);
    } catch (Exception e) {
      throw new PolicySerializationFailedException("Cannot create a document: " + e, e);
    }
  }

  private static Element parse(String xml) throws PolicyParseFailedException {
    // Null is rejected with its own message before XMLUtils is called; any other parse failure is
    // wrapped with its cause kept.
    if (xml == null) {
      throw new PolicyParseFailedException("No document given");
    }
    try {
      return XMLUtils.parseXMLString(xml).getDocumentElement();
    } catch (Exception e) {
      throw new PolicyParseFailedException("Cannot parse the document: " + e.getMessage(), e);
    }
  }

  private static String text(Document doc) throws PolicySerializationFailedException {
    try {
      return XMLUtils.toXMLString(doc);
    } catch (Exception e) {
      throw new PolicySerializationFailedException("Cannot write the document: " + e, e);
    }
  }

  // ---- documents

  /** The policy of the document; a slim policy has its attributes but no assertions. */
  public static IPolicy docToPolicy(Document doc, boolean slim) throws PolicyModelException {
    try {
      // Documents are always parsed gracefully here; the slim form then clears the assertion list
      // of the policy just parsed.
      IPolicy policy = reader(true).parsePolicy(doc.getDocumentElement());
      if (slim) {
        policy.getAssertions().clear();
      }
      return policy;
    } catch (PolicyParseFailedException e) {
      throw new PolicyModelException(e.getMessage(), e);
    }
  }

  /** The policy as a new document; without assertions its assertions are left out. */
  public static Document policyToDoc(IPolicy policy, boolean withAssertions) throws PolicyModelException {
    try {
      Document doc = newDocument();
      IPolicy toWrite = policy;
      // The assertions are cleared on what merge(null) returns, and that object is written; a
      // policy that is not a Policy is written with its assertions whatever the flag says.
      if (!withAssertions && policy instanceof Policy) {
        toWrite = (IPolicy) ((Policy) policy).merge(null);
        toWrite.getAssertions().clear();
      }
      writer().writePolicy(toWrite, doc);
      return doc;
    } catch (PolicySerializationFailedException e) {
      throw new PolicyModelException(e.getMessage(), e);
    }
  }

  public static IPolicyAttachment docToPolicyAttachment(Document doc) throws PolicyModelException {
    try {
      // Attachments are parsed strictly, not gracefully.
      return reader(false).parsePolicyAttachment(doc.getDocumentElement());
    } catch (PolicyParseFailedException e) {
      throw new PolicyModelException(e.getMessage(), e);
    }
  }

  /** The attachment as a new document; without subjects only its name and references are written. */
  public static Document policyAttachmentToDoc(IPolicyAttachment attachment, boolean withSubjects)
    throws PolicyModelException {
    try {
      Document doc = newDocument();
      if (withSubjects) {
        writer().writePolicyAttachment(attachment, doc);
      } else {
        // Without subjects a new attachment carrying only the name and the same reference list is
        // written; the writer still adds its AppliesTo element.
        oracle.wsm.policy.model.impl.PolicyAttachment bare = new oracle.wsm.policy.model.impl.PolicyAttachment();
        bare.setAttachmentName(attachment.getAttachmentName());
        bare.setPolicyReferences(attachment.getPolicyReferences());
        writer().writePolicyAttachment(bare, doc);
      }
      return doc;
    } catch (PolicySerializationFailedException e) {
      throw new PolicyModelException(e.getMessage(), e);
    }
  }

  /** The template as a new document; without its assertion only its attributes are written. */
  public static Document assertionTemplateToDoc(IAssertionTemplate template, boolean withAssertion)
    throws PolicyModelException {
    try {
      Document doc = newDocument();
      IAssertionTemplate toWrite = template;
      if (!withAssertion) {
        // The template is rebuilt from its four attributes with a null assertion, which the writer
        // then skips.
        toWrite = new oracle.wsm.policy.model.impl.AssertionTemplate(template.getName(), template.getCategory(),
                                                                     template.getAttachTo(), template.getDescription(), null);
      }
      writer().writeAssertionTemplate(toWrite, doc);
      return doc;
    } catch (PolicySerializationFailedException e) {
      throw new PolicyModelException(e.getMessage(), e);
    }
  }

  // ---- from strings

  public static IPolicy convertStrToPolicy(String policy, boolean gracefulParse) throws PolicyParseFailedException {
    // Policies and templates let the caller choose graceful parsing; sets, references, attachments
    // and subjects always parse strictly.
    return reader(gracefulParse).parsePolicy(parse(policy));
  }

  public static List<IPolicy> convertStrsToPolicies(List<String> policies, boolean gracefulParse)
    throws PolicyParseFailedException {
    // List conversions map a null list to an empty one and stop at the first string that fails,
    // returning no partial list.
    List<IPolicy> list = new ArrayList<IPolicy>();
    if (policies != null) {
      for (String s : policies) {
        list.add(convertStrToPolicy(s, gracefulParse));
      }
    }
    return list;
  }

  public static IPolicySet convertStrToPolicySet(String policySet) throws PolicyParseFailedException {
    return reader(false).parsePolicySet(parse(policySet));
  }

  public static IAssertionTemplate convertStrToAT(String template, boolean gracefulParse) throws PolicyParseFailedException {
    return reader(gracefulParse).parseAssertionTemplate(parse(template));
  }

  public static List<IAssertionTemplate> convertStrsToATs(List<String> templates, boolean gracefulParse)
    throws PolicyParseFailedException {
    List<IAssertionTemplate> list = new ArrayList<IAssertionTemplate>();
    if (templates != null) {
      for (String s : templates) {
        list.add(convertStrToAT(s, gracefulParse));
      }
    }
    return list;
  }

  public static IPolicyReference convertStrToPolRef(String reference) throws PolicyParseFailedException {
    return reader(false).parsePolicyReference(parse(reference));
  }

  public static List<IPolicyReference> convertStrsToPolRefs(List<String> references) throws PolicyParseFailedException {
    List<IPolicyReference> list = new ArrayList<IPolicyReference>();
    if (references != null) {
      for (String s : references) {
        list.add(convertStrToPolRef(s));
      }
    }
    return list;
  }

  public static IPolicyAttachment convertStrToPolicyAttachment(String attachment) throws PolicyParseFailedException {
    return reader(false).parsePolicyAttachment(parse(attachment));
  }

  public static List<IPolicyAttachment> convertStrsToPolicyAttachments(List<String> attachments)
    throws PolicyParseFailedException {
    List<IPolicyAttachment> list = new ArrayList<IPolicyAttachment>();
    if (attachments != null) {
      for (String s : attachments) {
        list.add(convertStrToPolicyAttachment(s));
      }
    }
    return list;
  }

  public static IPolicySubject convertStrToPolicySubject(String subject) throws PolicyParseFailedException {
    return reader(false).parsePolicySubject(parse(subject));
  }

  public static List<IPolicySubject> convertStrsToPolicySubjects(List<String> subjects) throws PolicyParseFailedException {
    List<IPolicySubject> list = new ArrayList<IPolicySubject>();
    if (subjects != null) {
      for (String s : subjects) {
        list.add(convertStrToPolicySubject(s));
      }
    }
    return list;
  }

  // ---- to strings

  public static String convertPolicyToStr(IPolicy policy) throws PolicySerializationFailedException {
    // A null policy maps to null, so the list form can hold null entries; policy sets, references
    // and subjects have no such check.
    if (policy == null) {
      return null;
    }
    Document doc = newDocument();
    writer().writePolicy(policy, doc);
    return text(doc);
  }

  public static List<String> convertPoliciesToStrs(List<IPolicy> policies) throws PolicySerializationFailedException {
    if (policies == null) {
      // Unlike the other list conversions, a null list here gives the immutable
      // Collections.emptyList().
      return Collections.emptyList();
    }
    List<String> list = new ArrayList<String>();
    for (IPolicy p : policies) {
      list.add(convertPolicyToStr(p));
    }
    return list;
  }

  public static String convertPolicySetToStr(IPolicySet policySet) throws PolicySerializationFailedException {
    Document doc = newDocument();
    writer().writePolicySet(policySet, doc);
    return text(doc);
  }

  public static String convertATToStr(IAssertionTemplate template) throws PolicySerializationFailedException {
    if (template == null) {
      return null;
    }
    Document doc = newDocument();
    writer().writeAssertionTemplate(template, doc);
    return text(doc);
  }

  public static List<String> convertATsToStrs(List<IAssertionTemplate> templates) throws PolicySerializationFailedException {
    List<String> list = new ArrayList<String>();
    if (templates != null) {
      for (IAssertionTemplate t : templates) {
        list.add(convertATToStr(t));
      }
    }
    return list;
  }

  public static String convertPolRefToStr(IPolicyReference reference) throws PolicySerializationFailedException {
    Document doc = newDocument();
    writer().writePolicyReference(reference, doc);
    return text(doc);
  }

  public static List<String> convertPolRefsToStrs(List<IPolicyReference> references) throws PolicySerializationFailedException {
    List<String> list = new ArrayList<String>();
    if (references != null) {
      for (IPolicyReference r : references) {
        list.add(convertPolRefToStr(r));
      }
    }
    return list;
  }

  public static String convertPolAttachmentToStr(IPolicyAttachment attachment) throws PolicySerializationFailedException {
    if (attachment == null) {
      return null;
    }
    Document doc = newDocument();
    writer().writePolicyAttachment(attachment, doc);
    return text(doc);
  }

  public static List<String> convertPolAttachmentsToStrs(List<IPolicyAttachment> attachments)
    throws PolicySerializationFailedException {
    List<String> list = new ArrayList<String>();
    if (attachments != null) {
      for (IPolicyAttachment a : attachments) {
        list.add(convertPolAttachmentToStr(a));
      }
    }
    return list;
  }

  public static String convertPolicySubjectToStr(IPolicySubject subject) throws PolicySerializationFailedException {
    Document doc = newDocument();
    writer().writePolicySubject(subject, doc);
    return text(doc);
  }

  public static List<String> convertPolicySubjectsToStrs(List<IPolicySubject> subjects)
    throws PolicySerializationFailedException {
    List<String> list = new ArrayList<String>();
    if (subjects != null) {
      for (IPolicySubject s : subjects) {
        list.add(convertPolicySubjectToStr(s));
      }
    }
    return list;
  }
}
