package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;

/**
 * A sort column of a report section: the column it sorts on and the sort direction.
 */
public interface ISequenceInfo
{
   public IDBREF getDBRef();
   /**
    * The direction applied to the column that getDBRef names.
    */
   public IDDKEYD.OrderBy getSequence();
   public void setSequence(IDDKEYD.OrderBy sequence);
}

