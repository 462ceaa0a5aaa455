/*
 * Adapts a Castor DBRefType element to the IDBREF interface by reading and writing its fields
 * directly, so every setter changes the element that getCastorObject hands to containing wrappers.
 * The two NID getters pass the stored text through scrub, which maps null to an empty string and,
 * once enableIllegalXMLCharacterScrubber has been called, drops characters that XML does not
 * allow.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IDBREF over a Castor Dbref (or any DBRefType element). A table or dictionary alias that is not
 * set reads as a blank NID.
 */
public class DbrefCbImpl implements IDBREF, ICastorWrapper
{
	private final DBRefType thisDbref;

	/**
	 * Off until enableIllegalXMLCharacterScrubber is called, and nothing turns it back off; it
	 * affects only the table and dictionary getters.
	 */
	private boolean scrubIllegalXMLCharacters = false;

	public DbrefCbImpl()
	{
		this(new Dbref());
	}

	public DbrefCbImpl(DBRefType dbref)
	{
		if (null == dbref)
		{
			throw new IllegalArgumentException("The Castor DBRef cannot be null");
		}
		thisDbref = dbref;
	}

	public NID getSzTable()
	{
		return NID.createNIDNoThrow(scrub(thisDbref.getSzTable()));
	}

	public void setSzTable(NID table)
	{
		// A null table is stored as an empty string, not removed, whereas a zero idInstance is
		// removed.
		thisDbref.setSzTable(null == table ? "" : table.toString());
	}

	public long getIdInstance()
	{
		return thisDbref.getIdInstance();
	}

	public void setIdInstance(UnsignedInt idInstance)
	{
		// Null is refused here, while setSzTable accepts null and stores it as an empty string.
		if (null == idInstance)
		{
			throw new IllegalArgumentException("idInstance cannot be passed in a null.");
		}
		thisDbref.setIdInstance(idInstance.toLong());
		// Zero is the default, so it is left out of the document.
		if (0 == idInstance.toLong())
		{
			thisDbref.deleteIdInstance();
		}
	}

	public NID getSzDict()
	{
		return NID.createNIDNoThrow(scrub(thisDbref.getSzDict()));
	}

	public void setSzDict(NID dict)
	{
		if (null == dict)
		{
			throw new IllegalArgumentException("szDict cannot be null in a DBREF!");
		}
		thisDbref.setSzDict(dict.toString());
	}

	public void clearStructure()
	{
		// Blanks both aliases with empty strings and removes the instance id, so isValid returns
		// false afterwards.
		thisDbref.setSzDict("");
		thisDbref.setSzTable("");
		thisDbref.deleteIdInstance();
	}

	/**
	 * Valid when it names a dictionary item.
	 */
	public boolean isValid()
	{
		// Tests the raw stored dictionary text without scrubbing; for example, "  " trims to
		// length 0, so it is not valid.
		return null != thisDbref.getSzDict() && thisDbref.getSzDict().trim().length() > 0;
	}

	public void enableIllegalXMLCharacterScrubber()
	{
		scrubIllegalXMLCharacters = true;
	}

	private String scrub(String value)
	{
		if (null == value)
		{
			return "";
		}
		if (!scrubIllegalXMLCharacters)
		{
			return value;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD))
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public Object getCastorObject()
	{
		return thisDbref;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IDBREF", this);
	}
}
