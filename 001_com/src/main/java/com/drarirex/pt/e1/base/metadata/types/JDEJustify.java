/*
 * Three justification constants with spec labels and explicit numbers, looked up by number or
 * label through EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.types;

import com.brivoza.base.util.EnumBase;

/**
 * Text justification of report objects; the labels are the texts of the spec XML.
 */
public final class JDEJustify extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * CENTER, not LEFT, is 0; the numbers are passed explicitly, so moving these lines changes none
    * of them.
    */
   public static final JDEJustify CENTER = new JDEJustify("CENTER", (short) 0);
   public static final JDEJustify LEFT = new JDEJustify("LEFT", (short) 1);
   public static final JDEJustify RIGHT = new JDEJustify("RIGHT", (short) 2);

   private JDEJustify(String label, short num)
   {
      super(label, JDEJustify.class, num);
   }

   public static JDEJustify getEnumFromNum(short num)
   {
      return (JDEJustify) EnumBase.getEnumFromNum(JDEJustify.class, num);
   }

   public static JDEJustify getEnumFromLabel(String label)
   {
      return (JDEJustify) EnumBase.getEnumFromLabel(JDEJustify.class, label);
   }
}
