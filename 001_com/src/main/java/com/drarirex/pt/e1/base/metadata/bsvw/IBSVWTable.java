package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A table of a business view: the table, its primary index and how many instances of it the
 * view joins.
 */
public interface IBSVWTable
{
   public NID getSzTable();
   public void setSzTable(NID table);

   /**
    * Returned as long so index IDs above 2147483647 stay positive.
    */
   public long getIdPrimaryIndex();
   public void setIdPrimaryIndex(UnsignedInt idPrimaryIndex);

   /**
    * Returned as int so counts above 32767 stay positive.
    */
   public int getNNumInstances();
   public void setNNumInstances(UnsignedShort numInstances);
}
