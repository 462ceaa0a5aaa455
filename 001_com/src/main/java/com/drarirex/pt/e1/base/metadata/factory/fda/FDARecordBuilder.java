package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Makes a new form design record of one type.
 */
public interface FDARecordBuilder
{
   /**
    * Takes no record type; the builder's own type decides it.
    */
   public IFDARecord buildFDARecord();
}
