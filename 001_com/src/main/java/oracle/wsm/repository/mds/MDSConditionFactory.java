package oracle.wsm.repository.mds;

import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.wsm.search.SearchCriterion;
import oracle.wsm.search.SearchExpression;

/** Turns search criteria into repository query conditions. */
public class MDSConditionFactory {

  /** The document of the name, or the documents whose name matches the pattern. */
  public static Condition getCondition(SearchCriterion criterion) {
    if (criterion.getType() == SearchCriterion.Type.PATTERN) {
      return ConditionFactory.createPathCondition(criterion.getString());
    }
    String name = criterion.getString();
    int slash = name.lastIndexOf('/');
    // Splits at the last slash: "/oracle/p" gives folder "/oracle" and name "p"; "/p" gives folder
    // "/". The name must contain a slash, or substring(0, -1) throws.
    return ConditionFactory.createNameCondition(slash == 0 ? "/" : name.substring(0, slash), name.substring(slash + 1));
  }

  /** The criteria's conditions joined by the expression's operator; null for an empty expression. */
  public static Condition getCondition(SearchExpression expression) {
    Condition result = null;
    for (SearchCriterion c : expression.getCriteria()) {
      Condition condition = getCondition(c);
      // Conditions join left to right: a, b, c with OR gives (a or b) or c.
      if (result == null) {
        result = condition;
      } else if (expression.getOperator() == SearchExpression.Operator.AND) {
        result = result.and(condition);
      } else {
        result = result.or(condition);
      }
    }
    return result;
  }
}
