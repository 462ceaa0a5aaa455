package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * This is the interface for the data structure object NID (DSONID): a name given as a literal.
 */
public interface DSONID extends DataStructObject
{
   /**
    * The name is held as a NID, not a plain string.
    */
   NID getName();
   void setName(NID name);
}
