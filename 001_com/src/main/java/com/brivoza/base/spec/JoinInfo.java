package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.Vector;

/**
 * How the tables of a business view are combined: joined (optionally distinct) or united (UNION
 * or UNION ALL, optionally distinct), with the join items between their columns and, for a union,
 * the primary table.
 */
public class JoinInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Each kind is one exact value. isUnionKind is false for DISTINCT_UNION, UNION_ALL and
    * DISTINCT_UNION_ALL, so a test for any union must check each union kind.
    */
   public static final byte JOIN = 0;
   public static final byte DISTINCT_JOIN = 1;
   public static final byte UNION = 2;
   public static final byte DISTINCT_UNION = 3;
   public static final byte UNION_ALL = 4;
   public static final byte DISTINCT_UNION_ALL = 5;

   private byte mKind;
   private Vector mJoinItems;
   private String mPrimaryTable;

   public JoinInfo(byte kind, Vector joinItems, String primaryTable)
   {
      mKind = kind;
      // A null list becomes an empty Vector, so getJoinItems never returns null.
      mJoinItems = joinItems == null ? new Vector() : joinItems;
      // May be null. Its getter describes it for a union only.
      mPrimaryTable = primaryTable;
   }

   public byte getKind()
   {
      return mKind;
   }

   /**
    * Returns the JoinItems.
    */
   public Vector getJoinItems()
   {
      return mJoinItems;
   }

   /**
    * Returns the name of the primary table of a union.
    */
   public String getPrimaryTable()
   {
      return mPrimaryTable;
   }

   public boolean isJoinKind()
   {
      return mKind == JOIN;
   }

   public boolean isDistinctJoinKind()
   {
      return mKind == DISTINCT_JOIN;
   }

   public boolean isUnionKind()
   {
      return mKind == UNION;
   }

   public boolean isDistinctUnionKind()
   {
      return mKind == DISTINCT_UNION;
   }

   public boolean isUnionAllKind()
   {
      return mKind == UNION_ALL;
   }

   public boolean isDistinctUnionAllKind()
   {
      return mKind == DISTINCT_UNION_ALL;
   }

   public String toString()
   {
      return "JoinInfo[" + mKind + ", " + mPrimaryTable + ", " + mJoinItems + "]";
   }
}
