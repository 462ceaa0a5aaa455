package com.brivoza.base.spec.manifest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One package of a package manifest as the serialized specs were brought in step with it: its
 * name, when it was built and deployed, and the objects (name and type) it holds.
 */
public class SerializedUpdatePackage implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mPackageName;
   private final Date mBuiltDate;
   private final Date mDeployedDate;
   private final List mObjects;

   SerializedUpdatePackage(String packageName, Date builtDate, Date deployedDate, List objects)
   {
      mPackageName = packageName;
      mBuiltDate = builtDate;
      mDeployedDate = deployedDate;
      // Copied, so later changes to the caller's list do not reach this package.
      mObjects = new ArrayList(objects);
   }

   public String getPackageName()
   {
      return mPackageName;
   }

   /**
    * The objects of the package, each as "type/name".
    */
   List getObjects()
   {
      // Returns the kept list itself, not a copy.
      return mObjects;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof SerializedUpdatePackage))
      {
         return false;
      }
      SerializedUpdatePackage other = (SerializedUpdatePackage)obj;
      // The objects are not compared: the same name and built and deployed dates make two packages
      // equal. A rebuilt package differs only by its dates.
      return same(mPackageName, other.mPackageName) && same(mBuiltDate, other.mBuiltDate)
         && same(mDeployedDate, other.mDeployedDate);
   }

   public int hashCode()
   {
      // Uses only the name, which equal packages always share.
      return mPackageName == null ? 0 : mPackageName.hashCode();
   }

   private static boolean same(Object a, Object b)
   {
      return a == null ? b == null : a.equals(b);
   }

   public String toString()
   {
      return "SerializedUpdatePackage[" + mPackageName + ", built " + mBuiltDate + ", deployed " + mDeployedDate + ", "
         + mObjects.size() + " objects]";
   }
}
