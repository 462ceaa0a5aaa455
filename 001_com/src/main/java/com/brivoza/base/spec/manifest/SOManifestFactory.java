package com.brivoza.base.spec.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Makes the manifests of the serialized specs from the manifest of a deployed package, and finds
 * what changed between the manifest the serialized specs were built for and a newer one.
 */
public class SOManifestFactory
{
   /**
    * Stands for every serialized object: the package changed in a way that every serialized spec
    * must go.
    */
   public static final IObjectRef ALL_OBJECTS = new AllObjects();

   /**
    * Holds no state, so one shared instance serves every caller.
    */
   private static final SOManifestFactory INSTANCE = new SOManifestFactory();

   private SOManifestFactory()
   {
   }

   public static SOManifestFactory getInstance()
   {
      return INSTANCE;
   }

   /**
    * The manifest of serialized specs built for the path code from the package manifest.
    */
   public SerializedObjectManifest createSOManifest(String pathCode, ISpecManifest specManifest,
                                                    SerializedAuditTrack auditTrack)
   {
      IUpdatePackage[] packages = specManifest.getUpdatePackages();
      // No update packages (null) gives a manifest with none rather than an error.
      SerializedUpdatePackage[] updates = new SerializedUpdatePackage[packages == null ? 0 : packages.length];
      for (int i = 0; i < updates.length; i++)
      {
         List objects = new ArrayList();
         Collection refs = packages[i].getObjectRefs();
         if (refs != null)
         {
            for (Iterator it = refs.iterator(); it.hasNext();)
            {
               IObjectRef ref = (IObjectRef)it.next();
               // Objects are kept as "type/name" strings built from the type's toString, so the
               // serialized manifest does not hold the references themselves.
               objects.add(ref.getObjectType() + "/" + ref.getObjectName());
            }
         }
         updates[i] = new SerializedUpdatePackage(packages[i].getPackageName(), packages[i].getBuiltDate(),
                                                  packages[i].getDeployedDate(), objects);
      }
      // The manifest name is kept as its toString text; null stays null.
      String manifestName = specManifest.getManifestName() == null ? null : specManifest.getManifestName().toString();
      return new SerializedObjectManifest(pathCode, auditTrack, manifestName, updates);
   }

   /**
    * The manifest for the package manifest, with the objects whose serialized specs are out of
    * date added to objectsToSynch: the objects of the update packages deployed since, or
    * ALL_OBJECTS when the package itself changed. When nothing changed, the previous manifest is
    * returned and objectsToSynch is left empty.
    */
   public SerializedObjectManifest synchSOManifest(SerializedObjectManifest previous, ISpecManifest specManifest,
                                                   SerializedAuditTrack auditTrack, List objectsToSynch)
   {
      SerializedObjectManifest current = createSOManifest(previous.getPathCode(), specManifest, auditTrack);
      // Equality leaves out the audit track and the objects. An unchanged package therefore
      // returns the previous manifest with its old date and audit track.
      if (current.equals(previous))
      {
         return previous;
      }
      SerializedObjectManifest.Package previousPackage = previous.getPackage();
      SerializedObjectManifest.Package currentPackage = current.getPackage();
      SerializedUpdatePackage[] before = previousPackage.getUpdates();
      SerializedUpdatePackage[] after = currentPackage.getUpdates();
      // The previous updates must be a prefix of the new ones, under the same manifest name.
      // Example: before [A, B] and after [A, B, C] keeps the base; [A, C], or A rebuilt with a new
      // date, does not.
      boolean sameBase = same(previousPackage.getManifestName(), currentPackage.getManifestName())
         && before.length <= after.length;
      for (int i = 0; sameBase && i < before.length; i++)
      {
         sameBase = before[i].equals(after[i]);
      }
      if (!sameBase)
      {
         // Once the base differs no partial sync is possible, so every serialized spec is marked
         // out of date.
         objectsToSynch.add(ALL_OBJECTS);
         return current;
      }
      IUpdatePackage[] packages = specManifest.getUpdatePackages();
      // The new manifest was built from these same packages in the same order, so index
      // before.length is the first package deployed since. The objects added are the references
      // themselves, not "type/name" strings.
      for (int i = before.length; i < packages.length; i++)
      {
         Collection refs = packages[i].getObjectRefs();
         if (refs != null)
         {
            objectsToSynch.addAll(refs);
         }
      }
      return current;
   }

   private static boolean same(Object a, Object b)
   {
      return a == null ? b == null : a.equals(b);
   }

   /**
    * The reference that stands for every object.
    */
   private static final class AllObjects implements IObjectRef
   {
      public String getObjectName()
      {
         return "*ALL";
      }

      /**
       * A fixed reference: both setters are ignored.
       */
      public void setObjectName(String objectName)
      {
      }

      public PackageObjectType getObjectType()
      {
         return null;
      }

      public void setObjectType(PackageObjectType objectType)
      {
      }

      public String toString()
      {
         return "ALL_OBJECTS";
      }
   }
}
