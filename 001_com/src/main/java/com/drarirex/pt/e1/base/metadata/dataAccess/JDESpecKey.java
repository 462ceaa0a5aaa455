package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The key of the specs of one type: a fixed list of key fields. A field that is set selects the
 * specs whose field has that value; a field left unset selects any value. Secondary keys of a
 * type set a subset of the same fields.
 */
public abstract class JDESpecKey implements Cloneable
{
   /** Separates the field values in a key string. */
   public static final char SEPARATOR = ',';

   private final JdeSpecType mSpecType;

   /**
    * Not final: getLeadingKey gives its clone a new array. clone is shallow, so both keys would
    * otherwise share one array.
    */
   private String[] mValues;

   protected JDESpecKey(JdeSpecType specType, int numberOfFields)
   {
      mSpecType = specType;
      mValues = new String[numberOfFields];
   }

   public JdeSpecType getSpecType()
   {
      return mSpecType;
   }

   /**
    * Sets a key field; null leaves it unset. Values are compared trimmed.
    */
   protected void setField(int index, Object value)
   {
      // Trimmed so a padded and an unpadded value compare equal, e.g. "F0101 " and "F0101".
      mValues[index] = (null == value) ? null : value.toString().trim();
   }

   /**
    * @return the value of a key field, or null if it is unset.
    */
   protected String getField(int index)
   {
      return mValues[index];
   }

   /**
    * Sets every key field from a spec of this key's type.
    *
    * @throws IllegalArgumentException if the spec is not of this type.
    */
   public abstract void setFromSpec(IMetaDataObject spec);

   /**
    * @return the field values joined by SEPARATOR, unset fields as empty strings.
    */
   public String getKeyString()
   {
      StringBuffer sb = new StringBuffer(64);
      for (int i = 0; i < mValues.length; i++)
      {
         if (i > 0)
         {
            sb.append(SEPARATOR);
         }
         // Unset fields keep their place, e.g. {"A", null, "C"} gives "A,,C". An unset field and a
         // blank one give the same text.
         sb.append(null == mValues[i] ? "" : mValues[i]);
      }
      return sb.toString();
   }

   /**
    * @param keyString the key string of a stored spec (see getKeyString).
    * @return whether every field this key sets equals the stored spec's field.
    */
   public boolean matches(String keyString)
   {
      // Limit -1 keeps trailing empty fields, so "A,," splits into three. A stored string with
      // fewer fields fails on any set field past its end.
      String[] stored = keyString.split(String.valueOf(SEPARATOR), -1);
      for (int i = 0; i < mValues.length; i++)
      {
         if (null != mValues[i] && (i >= stored.length || !mValues[i].equals(stored[i])))
         {
            return false;
         }
      }
      return true;
   }

   /**
    * @return the order in which the key's index holds its fields (field numbers); a select by the
    *         first fields of the key uses this order. Most keys hold them in field order.
    */
   protected int[] getIndexFieldOrder()
   {
      int[] order = new int[mValues.length];
      for (int i = 0; i < order.length; i++)
      {
         order[i] = i;
      }
      return order;
   }

   /**
    * @return a copy of this key that sets only its first numberOfFields fields (in the order of
    *         the key's index); the other fields select any value.
    */
   public JDESpecKey getLeadingKey(int numberOfFields)
   {
      try
      {
         JDESpecKey key = (JDESpecKey) clone();
         key.mValues = new String[mValues.length];
         int[] order = getIndexFieldOrder();
         // Capped at the number of fields. Zero or less leaves every field unset, so the key
         // selects all specs. E.g. {"A","B","C"} with 2 gives {"A","B",null}.
         for (int i = 0; i < numberOfFields && i < order.length; i++)
         {
            key.mValues[order[i]] = mValues[order[i]];
         }
         return key;
      }
      catch (CloneNotSupportedException e)
      {
         // Not reached, as this class implements Cloneable; the catch only satisfies the checked
         // exception.
         throw new IllegalStateException(e.toString());
      }
   }

   protected static void checkType(IMetaDataObject spec, Class type)
   {
      if (!type.isInstance(spec))
      {
         throw new IllegalArgumentException(spec + " is not a " + type.getName());
      }
   }

   public String toString()
   {
      return mSpecType + ":" + getKeyString();
   }
}
