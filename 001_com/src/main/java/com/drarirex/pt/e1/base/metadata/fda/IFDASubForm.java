/*
 * Declares the subform record of a form design spec. It adds a business view, a data structure
 * template name, a caption text id, a size and state flags to the shared record contract.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A subform record: its name, business view, data structure, caption and size.
 */
public interface IFDASubForm extends IFDARecord
{
   public NID getBusinessViewName();
   public void setBusinessViewName(NID businessViewName);

   public NID getDSTemplateName();
   public void setDSTemplateName(NID dsTemplateName);

   public UnsignedInt getCaptionTextID();
   public void setCaptionTextID(UnsignedInt captionTextID);

   public UnsignedInt getHeight();
   public void setHeight(UnsignedInt height);

   public UnsignedInt getWidth();
   public void setWidth(UnsignedInt width);

   /**
    * The state flags are a raw UnsignedInt, and no bit of it is named here.
    */
   public UnsignedInt getStateFlags();
   public void setStateFlags(UnsignedInt stateFlags);
}
