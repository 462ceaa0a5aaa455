package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The key of a report record within its report: up to four numbers (section, object ...); the
 * elements a record type does not use are zero.
 */
public interface IRDARecordKey
{
   public UnsignedInt getKeyElement1();
   public UnsignedInt getKeyElement2();
   /**
    * Element 3 is an UnsignedShort, while the other three elements are UnsignedInt.
    */
   public UnsignedShort getKeyElement3();
   /**
    * Unused elements are zero, so a zero element cannot tell an unused slot from an ID of 0.
    */
   public UnsignedInt getKeyElement4();
}
