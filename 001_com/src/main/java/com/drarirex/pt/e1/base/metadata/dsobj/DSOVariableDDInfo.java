package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * The data dictionary attributes of the item a variable is based on: its data type, size and
 * decimals.
 */
public interface DSOVariableDDInfo
{
   /**
    * The dictionary item is returned as a plain string, not a NID.
    */
   String getDictionaryItem();

   JdeEVDT getDataType();

   int getLength();

   int getDecimals();
}
