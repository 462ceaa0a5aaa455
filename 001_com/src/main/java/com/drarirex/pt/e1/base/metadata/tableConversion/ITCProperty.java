/*
 * Describes one table conversion property as a name plus a value whose form getType reports.
 * Besides eTCPropUndefined, the four TCPropertyType kinds line up by name with the four value
 * forms the interface offers: int, string, criteria header and table. The int and string values
 * are set through an overloaded setPropertyValue, while the criteria header and the table are
 * created in place by their create methods rather than passed in.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.tble.ITable;

/**
 * A property of a table conversion: its name, type and value (an integer, a string, a criteria or a table).
 */
public interface ITCProperty
{
   public PropertyName getName();
   public void setName(PropertyName name);
   public TCPropertyType getType();
   public String getStringPropertyValue();
   /**
    * The String and int overloads are chosen at compile time by the argument's static type, so an
    * Integer argument unboxes to the int form.
    */
   public void setPropertyValue(String value);
   public int getIntPropertyValue();
   public void setPropertyValue(int value);
   public ICriteriaHeader getCriteriaHeaderPropertyValue();
   public void createCriteriaHeaderAsPropertyValue();
   public ITable getTablePropertyValue();
   public void createTableAsPropertyValue();

   /**
    * The name of a property, up to 25 characters.
    */
   public static final class PropertyName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 25;

      /**
       * Null or more than 25 characters throws IllegalArgumentException from FixedLengthString.
       */
      public PropertyName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The kinds of property values, by the number the conversion engine uses.
    */
   public static final class TCPropertyType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Numbers are given explicitly, 0 to 4, so reordering these declarations leaves each kind's
       * number unchanged.
       */
      public static final TCPropertyType eTCPropUndefined = new TCPropertyType("eTCPropUndefined", (short) 0);
      public static final TCPropertyType eTCPropInt = new TCPropertyType("eTCPropInt", (short) 1);
      public static final TCPropertyType eTCPropString = new TCPropertyType("eTCPropString", (short) 2);
      public static final TCPropertyType eTCPropCritObj = new TCPropertyType("eTCPropCritObj", (short) 3);
      public static final TCPropertyType eTCPropTableCache = new TCPropertyType("eTCPropTableCache", (short) 4);

      private TCPropertyType(String label, short num)
      {
         super(label, TCPropertyType.class, num);
      }

      public static TCPropertyType getEnumFromNum(short num)
      {
         return (TCPropertyType) EnumBase.getEnumFromNum(TCPropertyType.class, num);
      }

      public static TCPropertyType getEnumFromLabel(String label)
      {
         return (TCPropertyType) EnumBase.getEnumFromLabel(TCPropertyType.class, label);
      }
   }
}
