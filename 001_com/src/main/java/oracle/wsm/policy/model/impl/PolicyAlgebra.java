/*
 * Expands a tree of assertions into its WS-Policy alternatives, and turns assertions into
 * order-independent text for digests. alternatives recurses over the tree: a primitive assertion
 * gives one alternative, or two when optional; wsp:ExactlyOne joins its children's alternatives;
 * every other composite takes their cross product. normalize rebuilds a policy from those
 * alternatives. digest either canonicalizes each alternative or, without normalizing, flattens the
 * tree with collect; both routes end in digestOf, which filters by namespace and sorts canonical
 * texts.
 */
package oracle.wsm.policy.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;

/** WS-Policy normalization and the canonical text the policy digests are made of. */
class PolicyAlgebra {

  /** The alternatives of an assertion: each a list of primitive assertions that apply together. */
  static List<List<SimpleAssertion>> alternatives(IAssertion a) {
    // An assertion of any other kind falls through every branch and yields no alternatives at all.
    List<List<SimpleAssertion>> result = new ArrayList<List<SimpleAssertion>>();
    if (a instanceof SimpleAssertion) {
      SimpleAssertion s = (SimpleAssertion) a;
      // An optional assertion gives two alternatives: one holds the assertion without
      // wsp:Optional, the other is empty.
      if (s.isOptional()) {
        List<SimpleAssertion> with = new ArrayList<SimpleAssertion>();
        with.add((SimpleAssertion) s.withoutOptional());
        result.add(with);
        result.add(new ArrayList<SimpleAssertion>());
      } else {
        List<SimpleAssertion> only = new ArrayList<SimpleAssertion>();
        only.add(s);
        result.add(only);
      }
    } else if (a instanceof XorCompositeAssertion) {
      // This check must come before the general composite one, because ExactlyOne is itself an
      // AbstractCompositeAssertion and would otherwise be multiplied out. An ExactlyOne with no
      // children yields no alternatives.
      for (IAssertion child : ((XorCompositeAssertion) a).getAssertions()) {
        result.addAll(alternatives(child));
      }
    } else if (a instanceof AbstractCompositeAssertion) {
      // wsp:All and wsp:Policy: the cross product of the children's alternatives
      result.add(new ArrayList<SimpleAssertion>());
      // The product starts from one empty alternative, so an All without children gives one empty
      // alternative, while a child with no alternatives empties the whole result. Example:
      // optional A then B gives [[A],[]] times [[B]], that is [[A,B],[B]].
      for (IAssertion child : ((AbstractCompositeAssertion) a).getAssertions()) {
        List<List<SimpleAssertion>> next = new ArrayList<List<SimpleAssertion>>();
        for (List<SimpleAssertion> left : result) {
          for (List<SimpleAssertion> right : alternatives(child)) {
            // Each combination gets its own list, because the same left list is combined with
            // every right one.
            List<SimpleAssertion> both = new ArrayList<SimpleAssertion>(left);
            both.addAll(right);
            next.add(both);
          }
        }
        result = next;
      }
    }
    return result;
  }

  /** Fills target with the normal form of a: one wsp:ExactlyOne of wsp:All alternatives. */
  static Policy normalize(IAssertion a, Policy target) {
    // A single mandatory assertion A becomes ExactlyOne(All(A)); no alternatives give an empty
    // ExactlyOne.
    XorCompositeAssertion xor = new XorCompositeAssertion();
    for (List<SimpleAssertion> alternative : alternatives(a)) {
      AndCompositeAssertion all = new AndCompositeAssertion();
      for (SimpleAssertion s : alternative) {
        all.addAssertion(s);
      }
      xor.addAssertion(all);
    }
    // The target's earlier assertions are dropped, so the returned policy holds only the normal
    // form.
    target.getAssertions().clear();
    target.addAssertion(xor);
    return target;
  }

  /**
   * The digest of an assertion: with normalize, the sorted canonical alternatives joined by "|",
   * each the sorted canonical texts of its primitive assertions joined by ","; without, the
   * canonical texts of the primitive assertions as they appear.
   */
  static String digest(IAssertion a, List<String> namespaces, List<String> ignoredAttributes, boolean normalize) {
    if (normalize) {
      // The sorted set also merges alternatives with equal text. Because canonical skips
      // wsp:Optional, optional A gives the texts "" and A's, joined as "|" followed by A's text.
      TreeSet<String> alternatives = new TreeSet<String>();
      for (List<SimpleAssertion> alternative : alternatives(a)) {
        alternatives.add(digestOf(alternative, namespaces, ignoredAttributes));
      }
      return String.join("|", alternatives);
    }
    // Without normalizing, ExactlyOne and All are walked alike; the primitive assertions are
    // collected depth-first, then sorted by digestOf with duplicates kept.
    List<SimpleAssertion> all = new ArrayList<SimpleAssertion>();
    collect(a, all);
    return digestOf(all, namespaces, ignoredAttributes);
  }

  private static void collect(IAssertion a, List<SimpleAssertion> into) {
    if (a instanceof SimpleAssertion) {
      into.add((SimpleAssertion) a);
    } else if (a instanceof AbstractCompositeAssertion) {
      for (IAssertion child : ((AbstractCompositeAssertion) a).getAssertions()) {
        collect(child, into);
      }
    }
  }

  private static String digestOf(List<SimpleAssertion> assertions, List<String> namespaces, List<String> ignored) {
    List<String> parts = new ArrayList<String>();
    for (SimpleAssertion s : assertions) {
      // A null namespace list keeps every assertion; an empty list keeps none, which gives an
      // empty string.
      if (namespaces == null || namespaces.contains(s.getQName().getNamespaceURI())) {
        parts.add(canonical(s.getElement(), ignored));
      }
    }
    Collections.sort(parts);
    return String.join(",", parts);
  }

  /**
   * "{ns}name[attributes](children)text": attributes sorted, children in order. Left out are
   * namespace declarations, wsu:Id, wsp:Optional, the Oracle repository attributes (orawsp
   * namespace), the orawsp:bindings element, whitespace-only text and the ignored attributes.
   */
  static String canonical(Element e, List<String> ignored) {
    // Example: <p:A xmlns:p="u" b="2" a="1"><c/> hi </p:A> gives "{u}A[a=1,b=2]({}c[]())hi".
    StringBuilder sb = new StringBuilder();
    sb.append('{').append(e.getNamespaceURI() == null ? "" : e.getNamespaceURI()).append('}')
      .append(e.getLocalName() == null ? e.getNodeName() : e.getLocalName());
    TreeSet<String> attrs = new TreeSet<String>();
    NamedNodeMap map = e.getAttributes();
    for (int i = 0; i < map.getLength(); i++) {
      Attr attr = (Attr) map.item(i);
      String ns = attr.getNamespaceURI();
      String local = attr.getLocalName() == null ? attr.getName() : attr.getLocalName();
      // Ignored attributes match on local name alone, whatever their namespace.
      if ("http://www.w3.org/2000/xmlns/".equals(ns) || attr.getName().startsWith("xmlns") ||
          PolicyConstants.WSU_NS.equals(ns) || PolicyConstants.ORAWSP_NS.equals(ns) ||
          ((PolicyConstants.WSP_NS.equals(ns) || PolicyConstants.WSP15_NS.equals(ns)) && "Optional".equals(local)) ||
          (ignored != null && ignored.contains(local))) {
        continue;
      }
      // Qualified attributes carry their namespace in braces; values are taken unescaped.
      attrs.add((ns == null ? "" : "{" + ns + "}") + local + "=" + attr.getValue());
    }
    sb.append('[').append(String.join(",", attrs)).append(']');
    StringBuilder children = new StringBuilder();
    StringBuilder text = new StringBuilder();
    // Text and CDATA from all positions between children are gathered and trimmed once, so
    // whitespace-only text adds nothing; comments and other nodes are skipped.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        Element child = (Element) n;
        // Bindings are skipped, so an assertion canonicalizes the same with or without them.
        if (PolicyConstants.ORAWSP_NS.equals(child.getNamespaceURI()) && "bindings".equals(child.getLocalName())) {
          continue;
        }
        if (children.length() > 0) {
          children.append(',');
        }
        children.append(canonical(child, ignored));
      } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(n.getNodeValue());
      }
    }
    sb.append('(').append(children).append(')').append(text.toString().trim());
    return sb.toString();
  }
}
