/*
 * Wraps a Castor SpecManifest so that it can be used as an ISpecManifest and written out as XML. A
 * factory makes instances either by unmarshalling from a Reader or through a builder that starts
 * from an empty manifest. Both constructors guarantee that a PackageManifest is present, so the
 * accessors can reach the update package list without null checks. The update packages are offered
 * as new UpdatePackageCbImpl wrappers around the Castor UpdatePackage objects held in that list.
 */
package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;

import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * ISpecManifest over a Castor SpecManifest.
 */
public class SpecManifestCbImpl implements ISpecManifest, IMarshaler, ICastorWrapper {

   /**
    * The reader path unmarshals an existing manifest. Each builder holds its own new, empty
    * manifest, which is returned from getMetadataObject each time it is asked.
    */
   public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
      public IMetaDataObject createMetadataObject(Reader source) throws SerializationException {
         return new SpecManifestCbImpl(source);
      }

      public Builder createMetadataBuilder() {
         return new Builder() {
            private SpecManifestCbImpl manifest = new SpecManifestCbImpl();

            public IMetaDataObject getMetadataObject() {
               return manifest;
            }
         };
      }
   };

   private final SpecManifest mManifest;

   public SpecManifestCbImpl() {
      mManifest = new SpecManifest();
      // A new manifest starts with an empty PackageManifest, so getUpdatePackages returns an empty
      // array rather than failing.
      mManifest.setPackageManifest(new PackageManifest());
   }

   public SpecManifestCbImpl(Reader reader) throws SerializationException {
      mManifest = (SpecManifest) MarshallingUtility.unmarshalObject(reader, SpecManifest.class);
      // XML without a PackageManifest element unmarshals to null here; an empty one is put in its
      // place to keep the non-null rule that getUpdatePackages relies on.
      if (null == mManifest.getPackageManifest()) {
         mManifest.setPackageManifest(new PackageManifest());
      }
   }

   public void marshal(Writer writer) throws SerializationException {
      MarshallingUtility.marshalObject(mManifest, MarshallingUtility.getMarshaller(writer));
   }

   public ManifestName getManifestName() {
      // An unset name stays null instead of becoming a ManifestName.
      return null == mManifest.getName() ? null : new ManifestName(mManifest.getName());
   }

   public void setManifestName(ManifestName manifestName) {
      mManifest.setName(null == manifestName ? null : manifestName.toString());
   }

   public IUpdatePackage[] getUpdatePackages() {
      // A new array of new wrappers is built on every call, so two calls never return the same
      // wrapper objects; an empty list gives a zero-length array.
      List<UpdatePackage> packages = mManifest.getPackageManifest().getUpdatePackageAsReference();
      IUpdatePackage[] result = new IUpdatePackage[packages.size()];
      for (int i = 0; i < result.length; i++) {
         result[i] = new UpdatePackageCbImpl(packages.get(i));
      }
      return result;
   }

   public JdeSpecType getSpecType() {
      return JdeSpecType.MANIFEST;
   }

   public String getID() {
      return TypeUtils.getObjectID(this);
   }

   public Object getCastorObject() {
      return mManifest;
   }

   public String toString() {
      // String concatenation prints an unset name as the text null, for example
      // ISpecManifest[null].
      return "ISpecManifest[" + mManifest.getName() + "]";
   }
}
