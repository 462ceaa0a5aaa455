/*
 * Builds the one-field key of a spec manifest; the manifest name goes to position 0, and
 * setFromSpec reads it from an ISpecManifest.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

/**
 * The key of a spec manifest: its name.
 */
public class SpecManifestPrimarySpecKey extends JDESpecKey
{
   public SpecManifestPrimarySpecKey()
   {
      // A field count of 1, because the manifest name is the whole key.
      super(JdeSpecType.MANIFEST, 1);
   }

   public void setManifestName(ManifestName manifestName)
   {
      setField(0, manifestName);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      // Comes before the cast on the next line, which assumes an ISpecManifest.
      checkType(spec, ISpecManifest.class);
      setManifestName(((ISpecManifest) spec).getManifestName());
   }
}
