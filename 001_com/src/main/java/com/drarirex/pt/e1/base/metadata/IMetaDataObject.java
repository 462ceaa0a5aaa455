package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * A spec (metadata) object: it knows its spec type and an ID made from its key.
 */
public interface IMetaDataObject
{
   public JdeSpecType getSpecType();

   /**
    * Built from the spec's key, so two specs with the same key share an ID.
    */
   public String getID();
}
