package com.brivoza.database.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A join of a table, or of a nested join on the left, with a table on the right, under join
 * selections.
 */
public class JDBJoin implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Exactly one of mTable and mJoin is set, chosen by the constructor used, so nested joins grow
    * on the left-hand side.
    */
   private JDBTable mTable;
   private JDBJoin mJoin;
   private JDBTable mRHSTable;
   private JDBJoinType mJoinType;
   private JDBJoinSelection[] mJoinSelections;

   public JDBJoin(JDBTable table, JDBTable rhsTable, JDBJoinType joinType, JDBJoinSelection[] joinSelections)
   {
      if (table == null)
      {
         throw new NullPointerException("table");
      }
      // The right-hand side, type and selections are checked before the left-hand table is stored;
      // a rejected argument throws and no join is built.
      init(rhsTable, joinType, joinSelections);
      mTable = table;
   }

   public JDBJoin(JDBTable table, JDBTable rhsTable, JDBJoinType joinType, JDBJoinSelection joinSelection)
   {
      // Wraps a single selection in a one-element array; only a null array is rejected, not a null
      // element.
      this(table, rhsTable, joinType, new JDBJoinSelection[] { joinSelection });
   }

   public JDBJoin(JDBJoin join, JDBTable rhsTable, JDBJoinType joinType, JDBJoinSelection[] joinSelections)
   {
      if (join == null)
      {
         throw new NullPointerException("join");
      }
      init(rhsTable, joinType, joinSelections);
      mJoin = join;
   }

   private void init(JDBTable rhsTable, JDBJoinType joinType, JDBJoinSelection[] joinSelections)
   {
      if (rhsTable == null)
      {
         throw new NullPointerException("rhsTable");
      }
      if (joinType == null)
      {
         throw new NullPointerException("joinType");
      }
      if (joinSelections == null)
      {
         throw new NullPointerException("joinSelections");
      }
      mRHSTable = rhsTable;
      mJoinType = joinType;
      // The array is stored as passed, so later changes the caller makes to it show through
      // getJoinSelections.
      mJoinSelections = joinSelections;
   }

   /**
    * Returns the left-hand table, or null when the left-hand side is a join.
    */
   public JDBTable getTable()
   {
      return mTable;
   }

   /**
    * Returns the left-hand join, or null when the left-hand side is a table.
    */
   public JDBJoin getJoin()
   {
      return mJoin;
   }

   public JDBTable getRHSTable()
   {
      return mRHSTable;
   }

   public JDBJoinType getJoinType()
   {
      return mJoinType;
   }

   public JDBJoinSelection[] getJoinSelections()
   {
      return mJoinSelections;
   }

   /**
    * Returns all tables of the join, from the leftmost to the rightmost.
    */
   public JDBDatabaseObject[] getParticipants()
   {
      // Example: joining (A with B) with C gives A, B, C.
      List participants = new ArrayList();
      addParticipants(participants);
      return (JDBDatabaseObject[]) participants.toArray(new JDBDatabaseObject[participants.size()]);
   }

   private void addParticipants(List participants)
   {
      if (mJoin != null)
      {
         // The left-hand join is walked first so that its tables come before this join's
         // right-hand table.
         mJoin.addParticipants(participants);
      }
      else
      {
         participants.add(mTable);
      }
      participants.add(mRHSTable);
   }

   public String toString()
   {
      return "(" + (mJoin != null ? mJoin.toString() : mTable.toString()) + " " + mJoinType + " " + mRHSTable + ")";
   }
}
