/*
 * Adapts a Castor JdeLogFont element to IJdeLogFont by passing each font field straight through to
 * the element, converting the character set and flags to and from the unsigned wrapper types.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IJdeLogFont over a Castor JdeLogFont. A face name that is not set reads as an empty string.
 */
public class JdeLogFontCbImpl implements IJdeLogFont, ICastorWrapper
{
	private final JdeLogFont thisLogFont;

	public JdeLogFontCbImpl()
	{
		this(new JdeLogFont());
	}

	public JdeLogFontCbImpl(JdeLogFont logFont)
	{
		if (null == logFont)
		{
			throw new IllegalArgumentException("The Castor JdeLogFont cannot be null");
		}
		thisLogFont = logFont;
	}

	public String getLFFaceName()
	{
		// Only the read side maps null to ""; setLFFaceName stores whatever it is given, null
		// included.
		return null == thisLogFont.getLFFaceName() ? "" : thisLogFont.getLFFaceName();
	}

	public void setLFFaceName(String faceName)
	{
		thisLogFont.setLFFaceName(faceName);
	}

	public int getWidth()
	{
		return thisLogFont.getWidth();
	}

	public void setWidth(int width)
	{
		thisLogFont.setWidth(width);
	}

	public int getWeight()
	{
		return thisLogFont.getWeight();
	}

	public void setWeight(int weight)
	{
		thisLogFont.setWeight(weight);
	}

	public UnsignedByte getCharSet()
	{
		// The element holds the character set as a short, which is wrapped in an UnsignedByte on
		// read and converted back with toShort on write.
		return new UnsignedByte(thisLogFont.getCharSet());
	}

	public void setCharSet(UnsignedByte charSet)
	{
		thisLogFont.setCharSet(charSet.toShort());
	}

	public UnsignedShort getFlags()
	{
		return new UnsignedShort(thisLogFont.getFlags());
	}

	public void setFlags(UnsignedShort flags)
	{
		// A null flags argument fails at toInt with a NullPointerException.
		thisLogFont.setFlags(flags.toInt());
	}

	public Object getCastorObject()
	{
		return thisLogFont;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IJdeLogFont", this);
	}
}
