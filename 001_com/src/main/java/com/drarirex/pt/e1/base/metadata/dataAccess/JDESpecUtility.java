package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * Spec functions that need no connection to a repository.
 */
public interface JDESpecUtility
{
   /**
    * @return the key a repository stores the spec under.
    */
   public JDESpecKey createKey(IMetaDataObject spec);
}
