/*
 * Static helpers that give every object reference and update package one equality, hash and text
 * form, so that different implementations compare alike. Names are trimmed before use in both
 * equality and hashing.
 */
package com.drarirex.pt.e1.metadata.common.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

/**
 * equals, hashCode and toString of the manifest objects, so every implementation of them agrees:
 * object references are equal by name and kind, update packages by name.
 */
public final class ManifestUtils
{
   private ManifestUtils()
   {
   }

   public static boolean isEqual(IObjectRef ref, Object other)
   {
      if (!(other instanceof IObjectRef))
      {
         return false;
      }
      IObjectRef o = (IObjectRef) other;
      // Names must match after trimming, and the kinds must be the same object.
      return same(ref.getObjectName(), o.getObjectName()) && ref.getObjectType() == o.getObjectType();
   }

   public static boolean isEqual(IUpdatePackage pkg, Object other)
   {
      return other instanceof IUpdatePackage && same(pkg.getPackageName(), ((IUpdatePackage) other).getPackageName());
   }

   public static int getHashCode(IObjectRef ref)
   {
      // Trimming matches same(), so "F0101 " and "F0101" get one hash. A null name or kind adds 0,
      // and the name hash is multiplied by 31 before the kind's int is added.
      return (null == ref.getObjectName() ? 0 : ref.getObjectName().trim().hashCode()) * 31
             + (null == ref.getObjectType() ? 0 : ref.getObjectType().toInt());
   }

   public static int getHashCode(IUpdatePackage pkg)
   {
      return null == pkg.getPackageName() ? 0 : pkg.getPackageName().trim().hashCode();
   }

   public static String toString(IObjectRef ref)
   {
      return "ObjectRef[" + ref.getObjectType() + " " + ref.getObjectName() + "]";
   }

   public static String toString(IUpdatePackage pkg)
   {
      return "UpdatePackage[" + pkg.getPackageName() + ", built " + pkg.getBuiltDate() + ", deployed "
             + pkg.getDeployedDate() + ", " + pkg.getObjectRefs().size() + " objects]";
   }

   private static boolean same(String a, String b)
   {
      // A null name equals only another null.
      return null == a ? null == b : (null != b && a.trim().equals(b.trim()));
   }
}
