package oracle.wsm.search;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.repository.IDocument;

/** Builds search expressions from others and from documents. */
public class SearchFactory {

  /** The criteria of other that base lacks, joined by the operator. */
  public static SearchExpression complement(SearchExpression base, SearchExpression other,
                                            SearchExpression.Operator operator) {
    // Keeps the order of other and adds each criterion only once. Neither input is changed.
    // Matching uses SearchCriterion.equals, that is, the absolute name.
    SearchExpression result = new SearchExpression(operator);
    for (SearchCriterion c : other.getCriteria()) {
      if (!base.getCriteria().contains(c) && !result.getCriteria().contains(c)) {
        result.add(c);
      }
    }
    return result;
  }

  /**
   * The policies the found documents refer to with wsp:PolicyReference (a URI naming a policy,
   * not a "#" reference within the document), as names below /policies.
   */
  public static SearchExpression getRefrencedDocuments(List<IDocument> documents) throws IOException, URISyntaxException {
    SearchExpression result = new SearchExpression(SearchExpression.Operator.OR);
    for (IDocument d : documents) {
      // Documents that were not found contribute nothing and raise no error.
      if (!d.isFound()) {
        continue;
      }
      Document doc = d.getDocument();
      // Both WS-Policy namespaces are searched, because a document may use either.
      for (String ns : new String[] { PolicyConstants.WSP_NS, PolicyConstants.WSP15_NS }) {
        NodeList refs = doc.getElementsByTagNameNS(ns, "PolicyReference");
        for (int i = 0; i < refs.getLength(); i++) {
          // getAttribute gives "" when URI is absent, and the length check below skips it.
          String uri = ((Element) refs.item(i)).getAttribute("URI").trim();
          if (uri.length() > 0 && !uri.startsWith("#")) {
            // A leading slash in the URI is dropped by SearchCriterion, so "/oracle/p1" and
            // "oracle/p1" give one criterion.
            SearchCriterion c = new SearchCriterion("policies", uri);
            if (!result.getCriteria().contains(c)) {
              result.add(c);
            }
          }
        }
      }
    }
    return result;
  }
}
