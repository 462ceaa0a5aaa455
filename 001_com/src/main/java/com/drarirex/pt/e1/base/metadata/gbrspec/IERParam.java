package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A parameter mapping of a function call or interconnect: the object passed, its data item, direction and data type.
 */
public interface IERParam
{
   /**
    * The item id is the data structure item that this mapping fills from the from object.
    */
   public void setItemID(UnsignedInt idItem);
   public UnsignedInt getItemID();
   public void setEVDTTypeID(JdeEVDT idType);
   public JdeEVDT getEVDTTypeID();
   /**
    * The copy word gives the direction between the from object and the item.
    */
   public COPYWORD getCopyWord();
   public void setCopyWord(COPYWORD wCopy);
   public DataStructObject getFromObject();
   public void setFromObject(DataStructObject frmObj);
}
