package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Combines selections with AND and OR. There is one operator less than selections: operator i
 * joins selection i and selection i+1. The whole composite is rendered in parentheses.
 */
public class JDBCompositeSelection extends JDBSelection
{
   private static final long serialVersionUID = 1L;

   /**
    * Invariant: once a selection is present, mOperators holds exactly one entry fewer than
    * mSelections.
    */
   private List mSelections = new ArrayList();
   private List mOperators = new ArrayList();

   /** Keeps the parentheses even when the NO_WHERE_PAREN property drops them. */
   private boolean mAlwaysAllowParen = false;

   public JDBCompositeSelection()
   {
   }

   public JDBCompositeSelection(JDBSelection selection)
   {
      addSelection(selection);
   }

   /**
    * Joins the two selections with AND.
    */
   public JDBCompositeSelection(JDBSelection selection1, JDBSelection selection2)
   {
      addSelection(selection1);
      addSelection(JDBConjunctionOp.AND, selection2);
   }

   public JDBCompositeSelection(JDBSelection selection1, JDBConjunctionOp operator, JDBSelection selection2)
   {
      addSelection(selection1);
      addSelection(operator, selection2);
   }

   /**
    * Joins all the selections with AND.
    */
   public JDBCompositeSelection(JDBSelection[] selections)
   {
      if (selections == null)
      {
         throw new NullPointerException("selections");
      }
      // A null array fails on its length. A null element fails in addSelection after the earlier
      // elements were added. An empty array leaves the composite empty.
      for (int i = 0; i < selections.length; i++)
      {
         addSelection(selections[i]);
      }
   }

   /**
    * Adds a selection joined to the ones before it with AND.
    */
   public void addSelection(JDBSelection selection)
   {
      addSelection(JDBConjunctionOp.AND, selection);
   }

   /**
    * Adds a selection joined to the ones before it with the given operator. The operator is
    * ignored for the first selection.
    */
   public void addSelection(JDBConjunctionOp operator, JDBSelection selection)
   {
      // Both checks run before either list changes, so a failed call leaves the composite as it
      // was.
      if (selection == null)
      {
         throw new NullPointerException("selection");
      }
      if (operator == null)
      {
         throw new NullPointerException("operator");
      }
      // The first selection gets no operator, which keeps the one-fewer invariant that toString
      // relies on when it reads operator i-1.
      if (!mSelections.isEmpty())
      {
         mOperators.add(operator);
      }
      mSelections.add(selection);
   }

   /**
    * Iterates over the selections, in the order added.
    */
   public Iterator selections()
   {
      return Collections.unmodifiableList(mSelections).iterator();
   }

   /**
    * Iterates over the operators (JDBConjunctionOp) between the selections.
    */
   public Iterator operators()
   {
      return Collections.unmodifiableList(mOperators).iterator();
   }

   public int size()
   {
      return mSelections.size();
   }

   public boolean getmAlwaysAllowParen()
   {
      return mAlwaysAllowParen;
   }

   public void setmAlwaysAllowParen(boolean alwaysAllowParen)
   {
      mAlwaysAllowParen = alwaysAllowParen;
   }

   public String toString()
   {
      // Operators are written in order with no inner grouping. For example, a, OR b, AND c renders
      // as (a OR b AND c). An empty composite renders as ().
      StringBuffer buffer = new StringBuffer("(");
      for (int i = 0; i < mSelections.size(); i++)
      {
         if (i > 0)
         {
            buffer.append(' ').append(mOperators.get(i - 1)).append(' ');
         }
         buffer.append(mSelections.get(i));
      }
      return buffer.append(')').toString();
   }
}
