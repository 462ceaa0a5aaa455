/*
 * Defines the fixed set of object kinds an update package can hold, built on EnumBase. Each
 * constant is made once from its label and this class. The two static lookups turn a number or a
 * label back into one of these constants by handing the work to EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

import com.brivoza.base.util.EnumBase;

/**
 * The kinds of objects an update package holds; the labels are the texts of the spec XML.
 */
public final class PackageObjectType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   public static final PackageObjectType APPL = new PackageObjectType("APPL");
   public static final PackageObjectType BSFN = new PackageObjectType("BSFN");
   public static final PackageObjectType BSVW = new PackageObjectType("BSVW");
   public static final PackageObjectType DSTR = new PackageObjectType("DSTR");
   public static final PackageObjectType NER = new PackageObjectType("NER");
   public static final PackageObjectType TBLE = new PackageObjectType("TBLE");
   public static final PackageObjectType TER = new PackageObjectType("TER");
   public static final PackageObjectType UBE = new PackageObjectType("UBE");

   /**
    * Private, so the eight constants above are the only instances this class makes. No number is
    * passed, so any number a constant has comes from EnumBase itself.
    */
   private PackageObjectType(String label)
   {
      super(label, PackageObjectType.class);
   }

   public static PackageObjectType getEnumFromNum(short num)
   {
      return (PackageObjectType) EnumBase.getEnumFromNum(PackageObjectType.class, num);
   }

   public static PackageObjectType getEnumFromLabel(String label)
   {
      return (PackageObjectType) EnumBase.getEnumFromLabel(PackageObjectType.class, label);
   }
}
