package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Makes report (RDA) specs. Each spec holds one report record: buildRDASpec starts a new spec,
 * setRDARecord gives it its record.
 */
public interface RDASpecBuilder extends Builder
{
   /**
    * @param existingSpec a spec to size the new one from, or null.
    */
   public IRDA buildRDASpec(IRDA existingSpec);

   /**
    * Call buildRDASpec first: records built through this factory are attached with setRDARecord,
    * which targets the last spec made.
    */
   public RDARecordBuilderDirectorFactory getRDARecordBuilderDirectorFactory();

   /**
    * Makes record the record of the spec last made by buildRDASpec.
    */
   public void setRDARecord(IRDARecord record);
}
