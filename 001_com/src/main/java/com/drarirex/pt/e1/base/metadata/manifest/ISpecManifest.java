package com.drarirex.pt.e1.base.metadata.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

/**
 * The manifest of a spec repository: which update packages were deployed into it.
 */
public interface ISpecManifest extends IMetaDataObject
{
   /**
    * The manifest name can be replaced after the manifest is built.
    */
   public ManifestName getManifestName();
   public void setManifestName(ManifestName manifestName);

   /**
    * @return the update packages (IUpdatePackage) in deploy order.
    */
   public IUpdatePackage[] getUpdatePackages();
}
