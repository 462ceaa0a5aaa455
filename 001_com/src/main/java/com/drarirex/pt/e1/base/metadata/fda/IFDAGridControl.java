/*
 * Extends the control contract with a grid's business view, join column count, HTML row count and
 * alternate format text id.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A grid control.
 */
public interface IFDAGridControl extends IFDAControl
{
   public NID getBusinessViewName();
   public void setBusinessViewName(NID businessViewName);
   /**
    * The join column count is a signed short, while the HTML row count below is an UnsignedShort.
    */
   public short getNumberJoinColumns();
   public void setNumberJoinColumns(short numJoins);
   public UnsignedShort getHTMLGridRowCount();
   public void setHTMLGridRowCount(UnsignedShort rowCount);
   public UnsignedInt getAlternateGridFormatTextId();
   public void setAlternateGridFormatTextId(UnsignedInt textId);
}
