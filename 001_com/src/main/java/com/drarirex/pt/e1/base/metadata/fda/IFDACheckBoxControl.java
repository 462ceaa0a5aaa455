package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A check box control: the value it sends back and the comparisons used when it is checked or unchecked.
 */
public interface IFDACheckBoxControl extends IFDAControl
{
   public UnsignedInt getControlValue();
   public void setControlValue(UnsignedInt newControlValue);
   /**
    * The checked and unchecked comparisons are set separately and can differ, for example EQ when
    * checked and NE when unchecked.
    */
   public CompareStyle getCheckedCompareStyle();
   public void setCheckedCompareStyle(CompareStyle newCompareStyle);
   public CompareStyle getUncheckedCompareStyle();
   public void setUncheckedCompareStyle(CompareStyle newCompareStyle);
}
