package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A font given as an event rule literal: the font, its point size (in tenths) and its color
 * (0xFFFFFFFF for the default color).
 */
public interface EventRuleLogFont
{
   public IJdeLogFont getLogFont();

   /**
    * In tenths of a point, so 100 means 10 points.
    */
   public int getPointSize();
   public void setPointSize(int pointSize);

   /**
    * An UnsignedInt, so the default color 0xFFFFFFFF fits; it lies above the range of int.
    */
   public UnsignedInt getColorRef();
   public void setColorRef(UnsignedInt colorRef);
}
