/*
 * Keeps an ordered list of distinct fields and answers whether a field is in it. Every add and
 * lookup goes through get. It first tries equality, and when the set ignores database objects it
 * makes a second pass comparing only the field name, instance and field function. So addField
 * skips any field that get already matches, and contains is true exactly when get returns a
 * member.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of fields. When it ignores database objects, a field is found by its name alone, whatever
 * database object either side names; otherwise fields must be equal.
 */
public class JDBFieldSet
{
   /**
    * Holds the fields in insertion order, and never two that get would match to each other.
    */
   private final List mFields = new ArrayList();
   private final boolean mIgnoreDatabaseObject;

   public JDBFieldSet(boolean ignoreDatabaseObject)
   {
      mIgnoreDatabaseObject = ignoreDatabaseObject;
   }

   public JDBFieldSet(JDBField[] fields, boolean ignoreDatabaseObject)
   {
      this(ignoreDatabaseObject);
      if (fields != null)
      {
         for (int i = 0; i < fields.length; i++)
         {
            addField(fields[i]);
         }
      }
   }

   /**
    * Holds the fields of a field map.
    */
   public JDBFieldSet(JDBFieldMap fieldMap, boolean ignoreDatabaseObject) throws JDBException
   {
      this(ignoreDatabaseObject);
      JDBFieldMetaData meta = fieldMap.getFieldMetaData();
      for (int i = 0; i < meta.getFieldCount(); i++)
      {
         addField(meta.getField(i));
      }
   }

   public void addField(JDBField field)
   {
      if (get(field) == null)
      {
         mFields.add(field);
      }
   }

   public boolean contains(JDBField field)
   {
      return get(field) != null;
   }

   /**
    * Returns the member matching a field, or null.
    */
   public JDBField get(JDBField field)
   {
      if (field == null)
      {
         return null;
      }
      // indexOf uses the field's equals, so an equal member is returned before any loose matching
      // is tried.
      int index = mFields.indexOf(field);
      if (index >= 0)
      {
         return (JDBField) mFields.get(index);
      }
      // A field with a null name can only match by equality, because the loose pass needs a name
      // to compare.
      if (mIgnoreDatabaseObject && field.getField() != null)
      {
         for (int i = 0; i < mFields.size(); i++)
         {
            JDBField member = (JDBField) mFields.get(i);
            // The name is compared with equals, and instance and function with ==. The first
            // member in insertion order that matches is returned.
            if (field.getField().equals(member.getField()) && field.getInstance() == member.getInstance()
                && field.getFieldFunction() == member.getFieldFunction())
            {
               return member;
            }
         }
      }
      return null;
   }

   public int size()
   {
      return mFields.size();
   }

   public JDBField[] toArray()
   {
      // The array keeps insertion order.
      return (JDBField[]) mFields.toArray(new JDBField[mFields.size()]);
   }
}
