/*
 * Holds a list of search criteria joined by a single AND or OR operator, and converts between that
 * list and its text form. fromString splits the text on whichever operator sign it contains and
 * parses each part with SearchCriterion.fromString. getString joins the criteria back with the
 * operator padded by spaces, so "/policies/a|/policies/b" comes back as "/policies/a |
 * /policies/b".
 */
package oracle.wsm.search;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Criteria combined by one operator, written "c1 | c2" (OR) or "c1 & c2" (AND); a single criterion
 * counts as OR.
 */
public class SearchExpression {

  public enum Operator { AND, OR }

  private final List<SearchCriterion> criteria = new ArrayList<SearchCriterion>();
  private final Operator operator;

  public SearchExpression() {
    this(Operator.OR);
  }

  public SearchExpression(Operator operator) {
    this.operator = operator;
  }

  public static SearchExpression fromString(String expression) throws ParseException {
    if (expression == null || expression.trim().length() == 0) {
      throw new ParseException("Empty search expression", 0);
    }
    boolean or = expression.indexOf('|') >= 0;
    boolean and = expression.indexOf('&') >= 0;
    // Text that mixes both signs is rejected, with the error offset at the first "&".
    if (or && and) {
      throw new ParseException("A search expression uses either | or &, not both: " + expression, expression.indexOf('&'));
    }
    SearchExpression result = new SearchExpression(and ? Operator.AND : Operator.OR);
    // The OR sign is escaped because split takes a regular expression, and a bare "|" would split
    // between every character.
    for (String part : expression.split(and ? "&" : "\\|")) {
      if (part.trim().length() == 0) {
        throw new ParseException("Empty criterion in search expression: " + expression, 0);
      }
      result.add(SearchCriterion.fromString(part.trim()));
    }
    return result;
  }

  public void add(SearchCriterion criterion) {
    criteria.add(criterion);
  }

  /** The criteria; changes to the list change the expression. */
  public List<SearchCriterion> getCriteria() {
    return criteria;
  }

  public Operator getOperator() {
    return operator;
  }

  public int size() {
    return criteria.size();
  }

  /** True when the expression lists documents by exact name: all criteria names, joined by OR. */
  public boolean isNameList() {
    // An AND of one criterion is treated like an OR, and an expression with no criteria counts as
    // a name list.
    if (operator == Operator.AND && criteria.size() > 1) {
      return false;
    }
    for (SearchCriterion c : criteria) {
      if (c.getType() != SearchCriterion.Type.NAME) {
        return false;
      }
    }
    return true;
  }

  public String getString() {
    StringBuilder sb = new StringBuilder();
    for (SearchCriterion c : criteria) {
      if (sb.length() > 0) {
        sb.append(operator == Operator.AND ? " & " : " | ");
      }
      sb.append(c.getString());
    }
    return sb.toString();
  }

  public String toString() {
    return getString();
  }
}
