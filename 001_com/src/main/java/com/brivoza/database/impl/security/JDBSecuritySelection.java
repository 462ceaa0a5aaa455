package com.brivoza.database.impl.security;

import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.security.SecurityEntry;
import com.brivoza.database.services.security.SecurityEntryRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the row security criteria of a request: the ranges a user may see (inclusive, joined
 * with OR) and the ranges the user may not see (exclusive, NOT BETWEEN, joined with the given
 * operator), and merges them into the caller's selection.
 */
class JDBSecuritySelection
{
   /**
    * mOperators and mOther are parallel lists: the operator at an index joins the range at the
    * same index.
    */
   private List mInclusive = new ArrayList();
   private List mOperators = new ArrayList();
   private List mOther = new ArrayList();

   JDBSecuritySelection()
   {
   }

   /**
    * Adds a range the user may access; the ranges added before the next merge are joined with OR.
    */
   void addInclusiveSelection(JDBField field, SecurityEntry entry)
   {
      mInclusive.add(newRange(field, entry, false));
   }

   /**
    * Adds the range of the entry, negated (the user may not access it) when negate is true.
    */
   void addSelection(JDBField field, SecurityEntry entry, boolean negate, JDBConjunctionOp operator)
   {
      mOperators.add(operator);
      mOther.add(newRange(field, entry, negate));
   }

   /**
    * Returns the selection joined (AND) with the criteria collected since the last merge, which are
    * then forgotten.
    */
   JDBSelection mergeSelection(JDBSelection selection)
   {
      JDBSelection security = null;
      if (!mInclusive.isEmpty())
      {
         JDBCompositeSelection or = new JDBCompositeSelection();
         for (int i = 0; i < mInclusive.size(); i++)
         {
            if (i == 0)
            {
               or.addSelection((JDBSelection)mInclusive.get(i));
            }
            else
            {
               or.addSelection(JDBConjunctionOp.OR, (JDBSelection)mInclusive.get(i));
            }
         }
         security = or;
      }
      if (!mOther.isEmpty())
      {
         JDBCompositeSelection other = new JDBCompositeSelection();
         if (security != null)
         {
            // The OR group of inclusive ranges goes in as one nested member, so the operators of
            // the exclusive ranges are not applied inside it.
            other.addSelection(security);
         }
         for (int i = 0; i < mOther.size(); i++)
         {
            // With no inclusive group, the operator given with the first exclusive range is not
            // used.
            if (other.size() == 0)
            {
               other.addSelection((JDBSelection)mOther.get(i));
            }
            else
            {
               other.addSelection((JDBConjunctionOp)mOperators.get(i), (JDBSelection)mOther.get(i));
            }
         }
         security = other;
      }
      // Each merge uses only the criteria added since the previous one, so one instance can serve
      // several selections in turn.
      mInclusive.clear();
      mOther.clear();
      mOperators.clear();
      if (security == null)
      {
         return selection;
      }
      if (selection == null)
      {
         return security;
      }
      // For example, with ranges r1 and r2 inclusive and r3 exclusive under op, the result is
      // selection AND ((r1 OR r2) op NOT r3).
      return new JDBCompositeSelection(selection, JDBConjunctionOp.AND, security);
   }

   private static JDBSelection newRange(JDBField field, SecurityEntry entry, boolean negate)
   {
      // Only a SecurityEntryRow has a from value. Other entries pass a null from value with their
      // through value.
      String from = entry instanceof SecurityEntryRow ? ((SecurityEntryRow)entry).getFromValue() : null;
      return new JDBRangeSelection(field, from, entry.getThroughValue(), negate);
   }
}
