/*
 * Records what the serialized specs were brought in step with, built by SOManifestFactory from a
 * package manifest. Equality covers only the path code and the Package (manifest name plus ordered
 * update packages), so a rebuilt manifest can be compared with a stored one whatever its date or
 * audit track. The update date comes from the audit track when it has one.
 */
package com.brivoza.base.spec.manifest;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * What the serialized specs were brought in step with: the path code they were built for, the
 * package (its manifest name and update packages), when and by whom.
 */
public class SerializedObjectManifest implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mPathCode;
   private final Date mUpdated;
   private final SerializedAuditTrack mAuditTrack;
   private final Package mPackage;

   SerializedObjectManifest(String pathCode, SerializedAuditTrack auditTrack, String manifestName,
                            SerializedUpdatePackage[] updates)
   {
      mPathCode = pathCode;
      mAuditTrack = auditTrack;
      // The date is the audit track's date when there is one; with no track or no track date it
      // falls back to the moment of construction.
      mUpdated = auditTrack == null || auditTrack.getDate() == null ? new Date() : auditTrack.getDate();
      mPackage = new Package(manifestName, updates);
   }

   public String getPathCode()
   {
      return mPathCode;
   }

   public Date getUpdated()
   {
      return mUpdated;
   }

   public Package getPackage()
   {
      return mPackage;
   }

   /**
    * Two manifests are equal when they are for the same path code and package.
    */
   public boolean equals(Object obj)
   {
      if (!(obj instanceof SerializedObjectManifest))
      {
         return false;
      }
      SerializedObjectManifest other = (SerializedObjectManifest)obj;
      // mUpdated and mAuditTrack are left out, so synchSOManifest returns the previous manifest
      // when only who or when differs.
      return (mPathCode == null ? other.mPathCode == null : mPathCode.equals(other.mPathCode))
         && mPackage.equals(other.mPackage);
   }

   public int hashCode()
   {
      // Built from the same two fields as equals, so equal manifests always hash alike.
      return (mPathCode == null ? 0 : mPathCode.hashCode()) * 31 + mPackage.hashCode();
   }

   public String toString()
   {
      return "SerializedObjectManifest[" + mPathCode + ", updated " + mUpdated + ", " + mAuditTrack + "]";
   }

   /**
    * The package of a manifest: the manifest name and its update packages, in order.
    */
   public static class Package implements Serializable
   {
      private static final long serialVersionUID = 1L;

      private final String mManifestName;
      private final SerializedUpdatePackage[] mUpdates;

      Package(String manifestName, SerializedUpdatePackage[] updates)
      {
         mManifestName = manifestName;
         // The array is kept as passed, and getUpdates hands out that same array, so changing its
         // elements changes equality.
         mUpdates = updates;
      }

      public String getManifestName()
      {
         return mManifestName;
      }

      public SerializedUpdatePackage[] getUpdates()
      {
         return mUpdates;
      }

      public boolean equals(Object obj)
      {
         if (!(obj instanceof Package))
         {
            return false;
         }
         Package other = (Package)obj;
         // Arrays.equals compares update packages pairwise and in order, using
         // SerializedUpdatePackage.equals on name, built and deployed dates only; two lists
         // holding the same packages in a different order are unequal.
         return (mManifestName == null ? other.mManifestName == null : mManifestName.equals(other.mManifestName))
            && Arrays.equals(mUpdates, other.mUpdates);
      }

      public int hashCode()
      {
         // Only the name is hashed, which stays consistent with equals because equal packages have
         // equal names.
         return mManifestName == null ? 0 : mManifestName.hashCode();
      }

      public String toString()
      {
         // mUpdates.length would throw on a null array; createSOManifest always passes an array,
         // empty when the manifest has no update packages.
         return "Package[" + mManifestName + ", " + mUpdates.length + " updates]";
      }
   }
}
