package com.brivoza.base.util;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class of the type-safe enumerations: each constant has a label and a short number, and
 * registers itself under its enumeration class so that it can be found again by number or label.
 * Constants made without a number are numbered 0, 1, 2 ... in the order they are created.
 */
public abstract class EnumBase implements Serializable, Comparable
{
   private static final long serialVersionUID = 1L;

   /** Constants of every enumeration class, keyed by the class, in creation order. */
   private static final Map<Class, List<EnumBase>> sEnums = new HashMap<Class, List<EnumBase>>();

   private final String mLabel;
   private final short mNum;
   private final Class mEnumClass;

   protected EnumBase(String label, Class enumClass)
   {
      // The number is how many constants the class already has. The third constant made without a
      // number gets 2, whatever numbers earlier ones were given.
      this(label, enumClass, nextNum(enumClass));
   }

   protected EnumBase(String label, Class enumClass, short num)
   {
      if (null == label || null == enumClass)
      {
         throw new IllegalArgumentException("label and enumClass cannot be null");
      }
      mLabel = label;
      mNum = num;
      mEnumClass = enumClass;
      // Locked because constants of several classes may be created on different threads at once.
      synchronized (sEnums)
      {
         List<EnumBase> list = sEnums.get(enumClass);
         if (null == list)
         {
            list = new ArrayList<EnumBase>();
            sEnums.put(enumClass, list);
         }
         list.add(this);
      }
   }

   private static short nextNum(Class enumClass)
   {
      synchronized (sEnums)
      {
         List<EnumBase> list = sEnums.get(enumClass);
         return (short) (null == list ? 0 : list.size());
      }
   }

   private static List<EnumBase> enumsOf(Class enumClass)
   {
      try
      {
         // Loads the enumeration class so that its constants are registered.
         Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
      }
      catch (ClassNotFoundException e)
      {
         throw new IllegalArgumentException(enumClass.getName());
      }
      synchronized (sEnums)
      {
         List<EnumBase> list = sEnums.get(enumClass);
         // A copy, so callers iterate without the lock and cannot change the registry.
         return null == list ? Collections.<EnumBase>emptyList() : new ArrayList<EnumBase>(list);
      }
   }

   /**
    * @return the constant of enumClass numbered num.
    * @throws IllegalArgumentException if enumClass has no constant with that number.
    */
   public static EnumBase getEnumFromNum(Class enumClass, short num)
   {
      for (EnumBase e : enumsOf(enumClass))
      {
         // If two constants share a number, the first in creation order wins.
         if (e.mNum == num)
         {
            return e;
         }
      }
      throw new IllegalArgumentException("No " + enumClass.getName() + " numbered " + num);
   }

   /**
    * @return the constant of enumClass labelled label.
    * @throws IllegalArgumentException if enumClass has no constant with that label.
    */
   public static EnumBase getEnumFromLabel(Class enumClass, String label)
   {
      for (EnumBase e : enumsOf(enumClass))
      {
         if (e.mLabel.equals(label))
         {
            return e;
         }
      }
      throw new IllegalArgumentException("No " + enumClass.getName() + " labelled " + label);
   }

   /**
    * @return the constants of enumClass in creation order.
    */
   public static EnumBase[] getEnums(Class enumClass)
   {
      List<EnumBase> list = enumsOf(enumClass);
      return list.toArray(new EnumBase[list.size()]);
   }

   /**
    * @return how many constants enumClass has.
    */
   protected static int getNumOfEnum(Class enumClass)
   {
      return enumsOf(enumClass).size();
   }

   public short toShort()
   {
      return mNum;
   }

   public int toInt()
   {
      return mNum;
   }

   public String getLabel()
   {
      return mLabel;
   }

   public String toString()
   {
      return mLabel;
   }

   public int compareTo(Object o)
   {
      // Shorts widen to int, so the difference lies within ±65535 and cannot overflow.
      return mNum - ((EnumBase) o).mNum;
   }

   /**
    * A deserialized constant is replaced by the registered one, so == keeps working.
    */
   protected Object readResolve() throws ObjectStreamException
   {
      // Deserialization does not run the constructor, so this copy is unregistered. Matching on
      // both number and label finds the registered constant; if none matches, the copy itself is
      // returned.
      for (EnumBase e : enumsOf(mEnumClass))
      {
         if (e.mNum == mNum && e.mLabel.equals(mLabel))
         {
            return e;
         }
      }
      return this;
   }
}
