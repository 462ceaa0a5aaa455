/*
 * Extends the control contract with a radio button's control value and compare style.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A radio button control.
 */
public interface IFDARadioButtonControl extends IFDAControl
{
   public UnsignedInt getControlValue();
   public void setControlValue(UnsignedInt value);
   public CompareStyle getCompareStyle();
   public void setCompareStyle(CompareStyle compareStyle);
}
