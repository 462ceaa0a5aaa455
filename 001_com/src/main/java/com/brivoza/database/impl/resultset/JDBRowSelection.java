/*
 * Evaluates a JDBSelection tree against one row held in memory, for result sets that filter or
 * sort outside the database. matches recurses through composite selections and reduces field
 * comparisons, ranges and sets to compare. compare handles nulls and the text operators and passes
 * the rest to compareValues, which the sorted result set also uses to order keys.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Evaluates a selection on a row held in memory, and compares values the way the database
 * compares them: numbers by value, strings without trailing blanks.
 */
final class JDBRowSelection
{
   private JDBRowSelection()
   {
   }

   static boolean matches(JDBSelection selection, JDBFieldMap row) throws JDBException
   {
      if (selection == null)
      {
         // A missing selection accepts every row, as an empty composite does.
         return true;
      }
      if (selection instanceof JDBCompositeSelection)
      {
         Iterator selections = ((JDBCompositeSelection) selection).selections();
         Iterator operators = ((JDBCompositeSelection) selection).operators();
         if (!selections.hasNext())
         {
            return true;
         }
         // Operators apply strictly from left to right with no precedence, so a OR b AND c means
         // (a OR b) AND c. Every sub-selection is evaluated, even once the result is settled.
         boolean result = matches((JDBSelection) selections.next(), row);
         while (selections.hasNext())
         {
            JDBConjunctionOp op = (JDBConjunctionOp) operators.next();
            boolean next = matches((JDBSelection) selections.next(), row);
            // Any operator other than OR acts as AND.
            result = op == JDBConjunctionOp.OR ? (result || next) : (result && next);
         }
         return result;
      }
      if (selection instanceof JDBFieldComparison)
      {
         JDBFieldComparison comparison = (JDBFieldComparison) selection;
         Object left = row.getValue(comparison.getField());
         // The right side is either a literal value or another field of the same row.
         Object right = comparison.rhsIsLiteral() ? comparison.getRHSElement()
            : row.getValue((JDBField) comparison.getRHSElement());
         return compare(left, comparison.getOperator(), right);
      }
      if (selection instanceof JDBRangeSelection)
      {
         JDBRangeSelection range = (JDBRangeSelection) selection;
         Object value = row.getValue(range.getField());
         // Both ends are inclusive. A null bound against a non-null value makes the test false, so
         // the negated form is then true.
         boolean in = compare(value, JDBComparisonOp.GE, range.getMinValue())
            && compare(value, JDBComparisonOp.LE, range.getMaxValue());
         return range.isNegated() ? !in : in;
      }
      if (selection instanceof JDBSetSelection)
      {
         JDBSetSelection set = (JDBSetSelection) selection;
         Object value = row.getValue(set.getField());
         boolean in = false;
         Object[] values = set.getValues();
         // Stops at the first equal value. An empty list gives false, or true when negated.
         for (int i = 0; i < values.length && !in; i++)
         {
            in = compare(value, JDBComparisonOp.EQ, values[i]);
         }
         return set.isNegated() ? !in : in;
      }
      // Any other kind of selection is rejected, naming its class.
      throw new JDBException(JDBErrorCode.SELECTION_TYPE_NOT_SUPPORTED, selection.getClass().getName());
   }

   static boolean compare(Object left, JDBComparisonOp op, Object right)
   {
      if (left == null || right == null)
      {
         boolean bothNull = left == null && right == null;
         // No unknown result: EQ, LE and GE hold only when both sides are null, NE holds when
         // exactly one side is null, and every other operator, LIKE included, is false.
         if (op == JDBComparisonOp.EQ || op == JDBComparisonOp.LE || op == JDBComparisonOp.GE)
         {
            return bothNull;
         }
         if (op == JDBComparisonOp.NE)
         {
            return !bothNull;
         }
         return false;
      }
      if (op == JDBComparisonOp.LIKE)
      {
         // Trailing spaces are removed from the value but not from the pattern.
         return like(trimRight(left.toString()), right.toString());
      }
      if (op == JDBComparisonOp.CONTAINS || op == JDBComparisonOp.MATCHES_ALL || op == JDBComparisonOp.MATCHES_ANY)
      {
         // CONTAINS and both MATCHES operators are the same case-insensitive substring test. The
         // search text is trimmed at both ends, and the value is not.
         return left.toString().toUpperCase().indexOf(right.toString().trim().toUpperCase()) >= 0;
      }
      int c = compareValues(left, right);
      if (op == JDBComparisonOp.EQ) return c == 0;
      if (op == JDBComparisonOp.NE) return c != 0;
      if (op == JDBComparisonOp.LT) return c < 0;
      if (op == JDBComparisonOp.GT) return c > 0;
      if (op == JDBComparisonOp.LE) return c <= 0;
      if (op == JDBComparisonOp.GE) return c >= 0;
      // Any operator not handled above is false.
      return false;
   }

   /**
    * Compares two non-null values: numbers by value, other comparable values of one class
    * naturally, anything else by its text without trailing blanks.
    */
   static int compareValues(Object left, Object right)
   {
      BigDecimal l = toNumber(left);
      BigDecimal r = toNumber(right);
      // For example, Integer 2 and BigDecimal 2.00 compare as equal, because BigDecimal.compareTo
      // ignores scale.
      if (l != null && r != null)
      {
         return l.compareTo(r);
      }
      // Strings are left out so they take the trailing-blank path below. Values of two different
      // classes also fall through to text.
      if (left instanceof Comparable && left.getClass() == right.getClass() && !(left instanceof String))
      {
         return ((Comparable) left).compareTo(right);
      }
      // For example, "ab  " equals "ab". Integer 10 against the String "9" compares "10" with "9"
      // as text, so 10 sorts first.
      return trimRight(left.toString()).compareTo(trimRight(right.toString()));
   }

   private static BigDecimal toNumber(Object value)
   {
      if (value instanceof BigDecimal)
      {
         return (BigDecimal) value;
      }
      if (value instanceof Number)
      {
         // Going through toString keeps a Double's decimal text, so 0.1 becomes 0.1. NaN or
         // infinity make the BigDecimal constructor throw NumberFormatException.
         return new BigDecimal(value.toString());
      }
      return null;
   }

   private static String trimRight(String text)
   {
      int end = text.length();
      // Only the space character is removed. Tabs and other whitespace stay.
      while (end > 0 && text.charAt(end - 1) == ' ')
      {
         end--;
      }
      return text.substring(0, end);
   }

   /**
    * SQL LIKE: % matches any text, _ any one character.
    */
   private static boolean like(String text, String pattern)
   {
      StringBuffer regex = new StringBuffer();
      for (int i = 0; i < pattern.length(); i++)
      {
         char c = pattern.charAt(i);
         if (c == '%')
         {
            regex.append(".*");
         }
         else if (c == '_')
         {
            regex.append('.');
         }
         else
         {
            // Every other character is quoted, so regex metacharacters match literally, while %
            // and _ always act as wildcards.
            regex.append(Pattern.quote(String.valueOf(c)));
         }
      }
      // DOTALL lets the wildcards match line breaks. matches requires the whole text to fit, so
      // a_c matches abc but not abcd.
      return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
   }
}
