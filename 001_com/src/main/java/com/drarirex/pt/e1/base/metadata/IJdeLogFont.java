package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A font as the specs describe it: face name, width, weight, character set and style flags
 * (italic, underline, strike out).
 */
public interface IJdeLogFont
{
   public String getLFFaceName();
   public void setLFFaceName(String faceName);

   public int getWidth();
   public void setWidth(int width);

   public int getWeight();
   public void setWeight(int weight);

   public UnsignedByte getCharSet();
   public void setCharSet(UnsignedByte charSet);

   /**
    * Italic, underline and strike out share this one value as flags; test single bits rather than
    * comparing the whole value.
    */
   public UnsignedShort getFlags();
   public void setFlags(UnsignedShort flags);
}
