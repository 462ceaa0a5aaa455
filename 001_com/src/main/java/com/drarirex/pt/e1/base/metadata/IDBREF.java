package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A reference from a spec object to a data dictionary item of a table or business view: the table, the instance and the dictionary alias.
 */
public interface IDBREF
{
   public NID getSzTable();
   public void setSzTable(NID table);
   /**
    * Returned as long so instance numbers above 2147483647 stay positive, which a Java int would
    * not allow.
    */
   public long getIdInstance();
   public void setIdInstance(UnsignedInt idInstance);
   public NID getSzDict();
   public void setSzDict(NID dict);
   public void clearStructure();
   public boolean isValid();
   public void enableIllegalXMLCharacterScrubber();
}

