package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * A builder makes a new spec object in one back-end form (Castor XML, C structure ...); a
 * Director fills it from an object of any form. Each spec type has its own builder interface
 * extending this one, whose build methods make the object and its parts.
 */
public interface Builder
{
   /**
    * @return the spec object this builder made, or null before it made one.
    */
   public IMetaDataObject getMetadataObject();
}
