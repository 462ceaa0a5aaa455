package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * A parameter of a file IO or system function record: its data item, description and data type.
 */
public interface IGBRParam
{
   public ParamDescription getDescription();
   /**
    * The data item has no setter here; only the description and data type can be changed.
    */
   public IDSItem getDsItem();
   public JdeEVDT getEVDT();
   public void setDescription(ParamDescription in);
   public void setEVDT(JdeEVDT in);
}
