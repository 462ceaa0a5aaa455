package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The key of a form design record within its application: the form name and up to three
 * numbers; the elements a record type does not use are zero.
 */
public interface IFDARecordKey
{
   public NID getKeyElement1();
   public UnsignedInt getKeyElement2();
   /**
    * Element 3 is an unsigned short, narrower than elements 2 and 4.
    */
   public UnsignedShort getKeyElement3();
   public UnsignedInt getKeyElement4();
}
