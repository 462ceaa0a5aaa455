package com.brivoza.database.base;

import java.io.Serializable;

/**
 * Identifies a column: the database object it belongs to (may be null), the column name, the
 * instance of the object within a business view (0 for the first) and an optional aggregate
 * function. The logical layers name columns by their data dictionary alias; the physical layers
 * use database column names, qualified with a table alias such as T0 when several tables are
 * involved.
 */
public class JDBField implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** COUNT(*) of a select. */
   public static final JDBField COUNT_ALL_FIELD = new JDBField(null, null, 0, JDBFieldFunction.COUNT, true);

   private JDBDatabaseObject mDatabaseObject;
   private String mField;
   private int mInstance;
   private JDBFieldFunction mFieldFunction;
   private boolean mFunctionAllowed;

   public JDBField(String field)
   {
      this(null, field, 0, null, false);
   }

   public JDBField(String field, JDBFieldFunction fieldFunction, boolean functionAllowed)
   {
      this(null, field, 0, fieldFunction, functionAllowed);
   }

   public JDBField(JDBDatabaseObject databaseObject, String field)
   {
      this(databaseObject, field, 0, null, false);
   }

   public JDBField(JDBDatabaseObject databaseObject, String field, int instance)
   {
      this(databaseObject, field, instance, null, false);
   }

   public JDBField(JDBDatabaseObject databaseObject, String field, JDBFieldFunction fieldFunction, boolean functionAllowed)
   {
      this(databaseObject, field, 0, fieldFunction, functionAllowed);
   }

   public JDBField(JDBDatabaseObject databaseObject, String field, int instance, JDBFieldFunction fieldFunction,
                   boolean functionAllowed)
   {
      // 0 is the first instance of an object within a business view. Negative values are rejected.
      if (instance < 0)
      {
         throw new IllegalArgumentException("instance");
      }
      mDatabaseObject = databaseObject;
      mField = field;
      mInstance = instance;
      mFieldFunction = fieldFunction;
      mFunctionAllowed = functionAllowed;
   }

   /**
    * Creates a field from a name. A name of the form OBJECT.FIELD names the table too.
    * @throws JDBException FIELD_NOT_VALID if the name is null or empty
    */
   public static JDBField newField(String name) throws JDBException
   {
      // Examples: "T0.NAME" gives table T0 and field NAME. "A.B.C" splits at the last dot, giving
      // table "A.B" and field C. ".NAME" and "NAME." have the dot at an end and become one field
      // name. Surrounding blanks are trimmed first.
      if (name == null || name.trim().length() == 0)
      {
         throw new JDBException(JDBErrorCode.FIELD_NOT_VALID, name);
      }
      String trimmed = name.trim();
      int dot = trimmed.lastIndexOf('.');
      if (dot > 0 && dot < trimmed.length() - 1)
      {
         return new JDBField(new JDBTable(trimmed.substring(0, dot)), trimmed.substring(dot + 1));
      }
      return new JDBField(trimmed);
   }

   public JDBDatabaseObject getDatabaseObject()
   {
      return mDatabaseObject;
   }

   public String getField()
   {
      return mField;
   }

   public int getInstance()
   {
      return mInstance;
   }

   public JDBFieldFunction getFieldFunction()
   {
      return mFieldFunction;
   }

   public boolean isFunctionAllowed()
   {
      return mFunctionAllowed;
   }

   public boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      if (!(obj instanceof JDBField))
      {
         return false;
      }
      JDBField other = (JDBField) obj;
      // mFunctionAllowed takes no part in equality. The function is compared by identity, which is
      // valid because each constant has one instance.
      return mInstance == other.mInstance
         && mFieldFunction == other.mFieldFunction
         && (mField == null ? other.mField == null : mField.equals(other.mField))
         && (mDatabaseObject == null ? other.mDatabaseObject == null : mDatabaseObject.equals(other.mDatabaseObject));
   }

   public int hashCode()
   {
      // The function is left out of the hash. Equal fields still hash alike, since they share
      // name, object and instance.
      int hash = 17;
      hash = 37 * hash + (mField == null ? 0 : mField.hashCode());
      hash = 37 * hash + (mDatabaseObject == null ? 0 : mDatabaseObject.hashCode());
      hash = 37 * hash + mInstance;
      return hash;
   }

   /**
    * Returns the column as written in SQL: OBJECT.FIELD, or FIELD without an object. A field
    * function wraps it, as in COUNT(*) for a field without a name.
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer(32);
      // A field with neither name nor function renders as the empty string.
      if (mField == null)
      {
         if (mFieldFunction != null)
         {
            buffer.append(mFieldFunction).append("(*)");
         }
         return buffer.toString();
      }
      if (mFieldFunction != null)
      {
         buffer.append(mFieldFunction).append('(');
         if (mFieldFunction.isDistinct())
         {
            // For example, COUNT_DISTINCT on T0.ID renders as COUNT(DISTINCT T0.ID).
            buffer.append("DISTINCT ");
         }
      }
      if (mDatabaseObject != null)
      {
         // Writes the object's name, not its toString.
         buffer.append(mDatabaseObject.getName()).append('.');
      }
      buffer.append(mField);
      if (mFieldFunction != null)
      {
         buffer.append(')');
      }
      return buffer.toString();
   }
}
