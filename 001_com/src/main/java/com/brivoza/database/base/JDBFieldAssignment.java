package com.brivoza.database.base;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * A field map that callers fill: the values to insert or update, or the key values of a key
 * selection. Fields keep the order in which they were added; adding a field again replaces its
 * value.
 */
public class JDBFieldAssignment implements JDBFieldMap, Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Four parallel lists indexed alike: entry i of each belongs to field i. Every change must keep
    * them the same length.
    */
   private List mFields;
   private List mValues;
   private List mLengths;
   private List mTypes;

   public JDBFieldAssignment()
   {
      this(10);
   }

   public JDBFieldAssignment(int initialCapacity)
   {
      // A negative capacity makes ArrayList throw IllegalArgumentException.
      mFields = new ArrayList(initialCapacity);
      mValues = new ArrayList(initialCapacity);
      mLengths = new ArrayList(initialCapacity);
      mTypes = new ArrayList(initialCapacity);
   }

   public JDBFieldAssignment(JDBField field, Object value)
   {
      this();
      addField(field, value);
   }

   /**
    * The field named by a String may throw JDBException, as its callers (the spec database
    * services among them) expect.
    */
   public JDBFieldAssignment(String field, Object value) throws JDBException
   {
      this();
      addField(field, value);
   }

   public void addField(JDBField field, Object value)
   {
      // The length defaults to 0 and the type to the value's class, or Object.class for a null
      // value.
      addField(field, value, 0, value == null ? Object.class : value.getClass());
   }

   public void addField(String field, Object value) throws JDBException
   {
      addField(new JDBField(field), value);
   }

   /**
    * Adds a field with its value, its length and the Java class of its values.
    */
   public void addField(JDBField field, Object value, int length, Class type)
   {
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      // An exact equals match (object, name, instance and function) replaces the value in place,
      // so the field keeps its first position.
      int index = mFields.indexOf(field);
      if (index >= 0)
      {
         mValues.set(index, value);
         mLengths.set(index, Integer.valueOf(length));
         mTypes.set(index, type);
      }
      else
      {
         mFields.add(field);
         mValues.add(value);
         mLengths.add(Integer.valueOf(length));
         mTypes.add(type);
      }
   }

   /**
    * Adds all fields of another map, with their values.
    */
   public void addFields(JDBFieldMap fieldMap) throws JDBException
   {
      // Fields already present take the new value, length and type. New fields are appended in the
      // source map's order.
      JDBFieldMetaData meta = fieldMap.getFieldMetaData();
      for (int i = 0; i < meta.getFieldCount(); i++)
      {
         addField(meta.getField(i), fieldMap.getValue(i), meta.getFieldLength(i), meta.getFieldType(i));
      }
   }

   public JDBFieldMetaData getFieldMetaData()
   {
      return new MetaData();
   }

   public Object getValue(int fieldIndex)
   {
      return mValues.get(fieldIndex);
   }

   public Object getValue(JDBField field)
   {
      // Returns null both for an absent field and for a null value.
      int index = indexOf(field);
      return index < 0 ? null : mValues.get(index);
   }

   public String getString(int fieldIndex)
   {
      Object value = getValue(fieldIndex);
      return value == null ? null : value.toString();
   }

   public String getString(JDBField field)
   {
      Object value = getValue(field);
      return value == null ? null : value.toString();
   }

   /**
    * Finds a field: an equal field first, else, for a field given without its database object, the
    * first field with the same name.
    */
   private int indexOf(JDBField field)
   {
      // The exact match is tried first, then a loose match by name.
      int index = mFields.indexOf(field);
      if (index < 0 && field != null && field.getField() != null)
      {
         // A field given without its table, or held without one, is found by its name.
         for (int i = 0; i < mFields.size(); i++)
         {
            JDBField candidate = (JDBField) mFields.get(i);
            // Name and function must agree. Then either the sought field has no object, which
            // matches any held field of that name at any instance, or the held field has no object
            // and the same instance. For example, held NAME matches sought T0.NAME at instance 0,
            // but held T1.NAME does not match sought T0.NAME.
            if (field.getField().equals(candidate.getField()) && candidate.getFieldFunction() == field.getFieldFunction()
                && (field.getDatabaseObject() == null
                    || (candidate.getDatabaseObject() == null && candidate.getInstance() == field.getInstance())))
            {
               return i;
            }
         }
      }
      return index;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer("{");
      for (int i = 0; i < mFields.size(); i++)
      {
         if (i > 0)
         {
            buffer.append(", ");
         }
         buffer.append(mFields.get(i)).append('=').append(mValues.get(i));
      }
      return buffer.append('}').toString();
   }

   /**
    * A live view of the lists rather than a snapshot, so fields added later show through.
    */
   private class MetaData implements JDBFieldMetaData
   {
      public int getFieldCount()
      {
         return mFields.size();
      }

      public JDBField getField(int fieldIndex)
      {
         return (JDBField) mFields.get(fieldIndex);
      }

      public int findField(JDBField field)
      {
         // Uses the same loose name matching as getValue.
         return indexOf(field);
      }

      public int getFieldLength(int fieldIndex)
      {
         return ((Integer) mLengths.get(fieldIndex)).intValue();
      }

      public Class getFieldType(int fieldIndex)
      {
         return (Class) mTypes.get(fieldIndex);
      }

      public ResultSetMetaData getResultSetMetaData() throws JDBException
      {
         // An assignment is filled by callers, so no JDBC metadata lies behind it.
         throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, "getResultSetMetaData on a field assignment");
      }
   }
}
