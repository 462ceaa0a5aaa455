package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Makes a new report record of one type.
 */
public interface RDARecordBuilder
{
   /**
    * Takes no record type; the builder obtained for a type decides it.
    */
   public IRDARecord buildRDARecord();
}
