package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * One spec read from a repository.
 */
public interface JDESpecData
{
   /**
    * Check getSpecType before casting to a type's interface.
    */
   public IMetaDataObject getMetaDataObject();
}
