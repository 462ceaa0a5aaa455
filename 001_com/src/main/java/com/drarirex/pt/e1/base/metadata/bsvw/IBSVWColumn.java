package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A column of a business view: the data item, the table and table instance it comes from, its
 * sequence and flags.
 */
public interface IBSVWColumn
{
   public NID getSzDict();
   public void setSzDict(NID dict);

   public NID getSzTable();
   public void setSzTable(NID table);

   /**
    * Returned as long so instance numbers above 2147483647 stay positive.
    */
   public long getIdInstance();
   public void setIdInstance(UnsignedInt idInstance);

   /**
    * Returned as int so sequences above 32767 stay positive.
    */
   public int getNSeq();
   public void setNSeq(UnsignedShort seq);

   public int getBRequired();
   public void setBRequired(int required);

   public int getIFlags();
   public void setIFlags(int flags);
}
