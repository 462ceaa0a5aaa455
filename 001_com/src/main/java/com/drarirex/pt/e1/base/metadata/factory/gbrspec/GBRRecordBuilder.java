package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Makes a new event rule record of one type.
 */
public interface GBRRecordBuilder
{
   /**
    * Takes no record type, unlike GBRSpecBuilder.buildGBRRecord; the builder's own type decides
    * it.
    */
   public IGBRRecord buildGBRRecord();
}
