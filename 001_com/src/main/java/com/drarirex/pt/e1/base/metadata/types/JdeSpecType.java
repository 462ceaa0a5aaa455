/*
 * Defines a closed set of spec kinds as singleton instances. Each instance has a label and a short
 * number from 0 to 21, and numbers and labels map back to instances through EnumBase lookups keyed
 * by this class. The class is final and its constructor private, so no other code can create more
 * instances through the constructor.
 */
package com.drarirex.pt.e1.base.metadata.types;

import com.brivoza.base.util.EnumBase;

/**
 * The kinds of spec (metadata) objects; the label is the name of the spec table.
 */
public final class JdeSpecType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * UNDEFINED takes 0 and the other constants follow from 1 to 21, each number used once, so a
    * number maps back to at most one constant declared here.
    */
   public static final JdeSpecType UNDEFINED = new JdeSpecType("UNDEFINED", (short) 0);
   public static final JdeSpecType BUSFUNC = new JdeSpecType("BUSFUNC", (short) 1);
   public static final JdeSpecType BUSVIEW = new JdeSpecType("BUSVIEW", (short) 2);
   public static final JdeSpecType DDCLMN = new JdeSpecType("DDCLMN", (short) 3);
   public static final JdeSpecType DDKEYD = new JdeSpecType("DDKEYD", (short) 4);
   public static final JdeSpecType DDKEYH = new JdeSpecType("DDKEYH", (short) 5);
   public static final JdeSpecType DSTMPL = new JdeSpecType("DSTMPL", (short) 6);
   public static final JdeSpecType FDASPEC = new JdeSpecType("FDASPEC", (short) 7);
   public static final JdeSpecType FDATEXT = new JdeSpecType("FDATEXT", (short) 8);
   public static final JdeSpecType GBRLINK = new JdeSpecType("GBRLINK", (short) 9);
   public static final JdeSpecType GBRSPEC = new JdeSpecType("GBRSPEC", (short) 10);
   public static final JdeSpecType GLBLTBL = new JdeSpecType("GLBLTBL", (short) 11);
   public static final JdeSpecType POTEXT = new JdeSpecType("POTEXT", (short) 12);
   public static final JdeSpecType RDASPEC = new JdeSpecType("RDASPEC", (short) 13);
   public static final JdeSpecType RDATEXT = new JdeSpecType("RDATEXT", (short) 14);
   public static final JdeSpecType SMRTTMPL = new JdeSpecType("SMRTTMPL", (short) 15);
   public static final JdeSpecType SVRDTL = new JdeSpecType("SVRDTL", (short) 16);
   public static final JdeSpecType SVRHDR = new JdeSpecType("SVRHDR", (short) 17);
   public static final JdeSpecType DDICT = new JdeSpecType("DDICT", (short) 18);
   public static final JdeSpecType DDTEXT = new JdeSpecType("DDTEXT", (short) 19);
   public static final JdeSpecType TCSPEC = new JdeSpecType("TCSPEC", (short) 20);
   public static final JdeSpecType MANIFEST = new JdeSpecType("MANIFEST", (short) 21);

   /**
    * The same class object is given to EnumBase here and in both lookups below, so constructor and
    * lookups must agree on it.
    */
   private JdeSpecType(String label, short num)
   {
      super(label, JdeSpecType.class, num);
   }

   /**
    * Delegates to EnumBase with this class and casts the result; what comes back for a number with
    * no constant is decided by EnumBase.
    */
   public static JdeSpecType getEnumFromNum(short num)
   {
      return (JdeSpecType) EnumBase.getEnumFromNum(JdeSpecType.class, num);
   }

   /**
    * Same delegation by label; the labels are declared in upper case exactly as the constant
    * names.
    */
   public static JdeSpecType getEnumFromLabel(String label)
   {
      return (JdeSpecType) EnumBase.getEnumFromLabel(JdeSpecType.class, label);
   }
}
