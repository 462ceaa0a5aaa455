package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Gives the builder of each type of report record.
 */
public interface RDARecordBuilderDirectorFactory
{
   /**
    * @throws IllegalArgumentException for a record type that cannot be built.
    */
   public RDARecordBuilder createRDARecordBuilder(IRDARecord.RDARecordType recordType);
}
