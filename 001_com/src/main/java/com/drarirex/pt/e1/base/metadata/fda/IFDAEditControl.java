/*
 * Extends the control contract with an edit control's associated description id and compare style.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * An edit control.
 */
public interface IFDAEditControl extends IFDAControl
{
   public UnsignedInt getAssocDescId();
   public void setAssocDescId(UnsignedInt ui);
   public CompareStyle getCompareStyle();
   public void setCompareStyle(CompareStyle compareStyle);
}
