package com.brivoza.database.base;

import java.io.Serializable;

/**
 * A query used inside another statement: its source (a database object or a join), the fields it
 * selects, its selection and an optional grouping with a HAVING selection.
 */
public class JDBSubquery implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Exactly one of mDatabaseObject and mJoin is set, chosen by the constructor used.
    */
   private JDBDatabaseObject mDatabaseObject;
   private JDBJoin mJoin;
   private JDBField[] mFields;
   private JDBSelection mSelection;
   private JDBGroupBy mGroupBy;
   private JDBSelection mHavingSelection;

   public JDBSubquery(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection)
   {
      this(databaseObject, fields, selection, null, null);
   }

   public JDBSubquery(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection,
                      JDBGroupBy groupBy, JDBSelection havingSelection)
   {
      if (databaseObject == null)
      {
         throw new NullPointerException("databaseObject");
      }
      mDatabaseObject = databaseObject;
      // Fields and selection are not checked. Null fields stands for all fields, and the array is
      // stored as passed.
      mFields = fields;
      mSelection = selection;
      mGroupBy = groupBy;
      mHavingSelection = havingSelection;
   }

   /**
    * The join form takes no grouping, so getGroupBy and getHavingSelection return null for it.
    */
   public JDBSubquery(JDBJoin join, JDBField[] fields, JDBSelection selection)
   {
      if (join == null)
      {
         throw new NullPointerException("join");
      }
      mJoin = join;
      mFields = fields;
      mSelection = selection;
   }

   /**
    * Returns the database object, or null for a subquery over a join.
    */
   public JDBDatabaseObject getDatabaseObject()
   {
      return mDatabaseObject;
   }

   /**
    * Returns the join, or null for a subquery over a single object.
    */
   public JDBJoin getJoin()
   {
      return mJoin;
   }

   /**
    * Returns the selected fields, or null for all fields.
    */
   public JDBField[] getFields()
   {
      return mFields;
   }

   public JDBSelection getSelection()
   {
      return mSelection;
   }

   public JDBGroupBy getGroupBy()
   {
      return mGroupBy;
   }

   public JDBSelection getHavingSelection()
   {
      return mHavingSelection;
   }
}
