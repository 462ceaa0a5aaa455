package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * An assignment record: a value copied from a source object to a destination object.
 */
public interface IGBRAssignment extends IGBRRecord
{
   /**
    * This is the data type the value is treated as when it is copied from source to destination.
    */
   public JdeEVDT getEVDTType();
   public void setEVDTType(JdeEVDT typeEVDT);
   public String getTextString();
   public void setTextString(String d);
   public DataStructObject getDestinationObject();
   public void setDestinationObject(DataStructObject dstObj);
   public DataStructObject getSourceObject();
   public void setSourceObject(DataStructObject srcObj);
}
