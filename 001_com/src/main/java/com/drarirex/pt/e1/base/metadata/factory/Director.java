package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * Copies a spec object into a new object made by a builder.
 */
public interface Director
{
   /**
    * aMDO may be of any back-end form; the copy is read afterwards from
    * aBuilder.getMetadataObject().
    */
   public void construct(Builder aBuilder, IMetaDataObject aMDO);
}
