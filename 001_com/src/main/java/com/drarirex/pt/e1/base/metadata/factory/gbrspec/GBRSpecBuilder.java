package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Makes a new event rule spec and the records it holds.
 */
public interface GBRSpecBuilder extends Builder
{
   /**
    * Call before buildGBRRecord, which appends its records to the spec made here.
    */
   public IGBR buildGBRSpec();

   /**
    * Makes a new record of the given type and appends it to the spec.
    */
   public IGBRRecord buildGBRRecord(IGBRRecord.GBRRecordType recordType);
}
