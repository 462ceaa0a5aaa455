package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * This is the interface for the data structure object System Value (DSOSystemValue).
 */
public interface DSOSystemValue extends DataStructObject
{
   public JdeEVDT getEverestDataTypeID();
   public void setEverestDataTypeID(JdeEVDT dataType);
   /**
    * The value ID picks the system value; its data type is given separately by the Everest data
    * type ID.
    */
   public UnsignedInt getValueID();
   public void setValueID(UnsignedInt valueID);
   public DataStructObject.DataStructObjectRecordType getDSOType();
}
