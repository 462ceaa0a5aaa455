/*
 * Parses XML text once in the constructor, reads the document's name and builds the
 * SearchCriterion that identifies it in the repository. validate then checks the parsed DOM
 * according to its type, and for attachments it can look up the referenced policies through a
 * read-only session. A caller constructs the object, optionally validates it, and writes it using
 * getCriterion and getDocument; marshall turns a DOM back into text.
 */
package oracle.wsm.policymanager.bean.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policy.validation.impl.ValidationContext;
import oracle.wsm.repository.IDocument;
import oracle.wsm.repository.IRepository;
import oracle.wsm.repository.ISession;
import oracle.wsm.search.SearchCriterion;
import oracle.wsm.search.SearchExpression;
import oracle.wsm.xml.XMLUtils;

/**
 * A document given as XML text to be written to the repository under a type ("policies",
 * "assertiontemplates", "policyAttachments", "policysets", "intents"). Its name is the Name attribute
 * of the root element, or for an assertion template its orawsp:name.
 */
public class ManagedDocument {
  private final String type;
  private final Document document;
  private final SearchCriterion criterion;

  public ManagedDocument(String type, String text) throws IOException, JAXBException {
    this.type = type;
    try {
      // Whatever the parser throws is rewrapped as an IOException that names the type, so callers
      // handle a single exception kind.
      this.document = XMLUtils.parseXMLString(text);
    } catch (Exception e) {
      throw new IOException("The " + type + " document cannot be parsed: " + e.getMessage(), e);
    }
    Element root = document.getDocumentElement();
    // A Name attribute that is present but blank is not replaced by orawsp:name; it fails the
    // check below.
    String name = root.hasAttribute("Name") ? root.getAttribute("Name") :
                  root.getAttributeNS(PolicyConstants.ORAWSP_NS, "name");
    if (name == null || name.trim().length() == 0) {
      throw new IOException("The " + type + " document " + root.getNodeName() + " has no name");
    }
    // The trimmed name goes into the criterion, e.g. type policies with Name ' p1 ' gives the
    // criterion (policies, p1).
    this.criterion = new SearchCriterion(type, name.trim());
  }

  public SearchCriterion getCriterion() {
    return criterion;
  }

  public Document getDocument() {
    return document;
  }

  /**
   * Checks the document against its type: it must read as a policy, assertion template or
   * attachment (strictly: without skipping what is not understood), a policy must validate, and
   * the policies an attachment refers to must exist in the repository.
   */
  public void validate(boolean strict, Locale locale, IRepository repository) throws IOException {
    IPolicyReader reader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
    // Graceful parsing is on exactly when strict is false.
    reader.addParseParameter(IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing, !strict);
    Element root = document.getDocumentElement();
    try {
      if ("policies".equals(type)) {
        IPolicy policy = reader.parsePolicy(root);
        ValidationContext context = new ValidationContext();
        policy.validate(context);
        // All validation messages are joined, each after a space, into one IOException, so the
        // caller sees every error rather than just the first.
        if (!context.getValidationErrors().isEmpty()) {
          StringBuilder sb = new StringBuilder();
          for (IValidationError e : context.getValidationErrors()) {
            sb.append(' ').append(e.getMessage());
          }
          throw new IOException("Policy " + criterion.getDocumentURI() + " is not valid:" + sb);
        }
      } else if ("assertiontemplates".equals(type)) {
        reader.parseAssertionTemplate(root);
      } else if ("policyAttachments".equals(type)) {
        IPolicyAttachment attachment = reader.parsePolicyAttachment(root);
        // The repository lookup runs only in strict mode and only when a repository is given;
        // otherwise only the parse is checked.
        if (strict && repository != null) {
          checkReferences(attachment.getPolicyReferences(), repository, locale);
        }
      } else if (root.getLocalName() == null) {
        throw new IOException("The " + type + " document has no root element");
      }
    } catch (PolicyParseFailedException ppfe) {
      throw new IOException(ppfe.getMessage(), ppfe);
    }
  }

  private void checkReferences(List<IPolicyReference> references, IRepository repository, Locale locale)
    throws IOException {
    SearchExpression expression = new SearchExpression();
    for (IPolicyReference r : references) {
      expression.add(new SearchCriterion("policies", r.getPolicyURI()));
    }
    // With no references, no session is opened.
    if (expression.size() == 0) {
      return;
    }
    // A null creator gives a session that only reads, the same way AbstractBean opens its
    // read-only sessions.
    ISession session = repository.createSession(null, locale);
    List<String> missing = new ArrayList<String>();
    try {
      for (IDocument d : session.retrieveDocuments(expression, true)) {
        if (!d.isFound()) {
          missing.add(d.getCriterion().getDocumentURI());
        }
      }
    } finally {
      // The session only read, so it is aborted in every case, including when the lookup throws.
      session.abort();
    }
    // All missing URIs are reported together, e.g. two unknown references give one error that
    // lists both.
    if (!missing.isEmpty()) {
      throw new IOException("Attachment " + criterion.getDocumentURI() + " refers to missing policies " + missing);
    }
  }

  /** The document as XML text. */
  public static String marshall(Document document) throws IOException {
    try {
      return XMLUtils.toXMLString(document);
    } catch (Exception e) {
      throw new IOException("The document cannot be written: " + e.getMessage(), e);
    }
  }
}
