/*
 * Adapts a Castor DdOverrides element to IDdOverrides by converting between the interface's types
 * and the element's plain fields. Two helpers set the string rules: text turns an absent value
 * into an empty string on read, and stored turns an empty string into null on write, so reading
 * and then writing back an unset text leaves it unset. Unsigned counts are wrapped in a new
 * UnsignedShort on read and unwrapped with toInt on write.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IDdOverrides over a Castor DdOverrides. Texts that are not set read as empty strings; empty
 * texts are stored as absent.
 */
public class DdOverridesCbImpl implements IDdOverrides, ICastorWrapper
{
	private final DdOverrides thisDdOverrides;

	public DdOverridesCbImpl()
	{
		this(new DdOverrides());
	}

	public DdOverridesCbImpl(DdOverrides ddOverrides)
	{
		if (null == ddOverrides)
		{
			throw new IllegalArgumentException("The Castor DdOverrides cannot be null");
		}
		thisDdOverrides = ddOverrides;
	}

	/**
	 * Read side: null becomes "", so the string getters never return null.
	 */
	private static String text(String value)
	{
		return null == value ? "" : value;
	}

	/**
	 * Write side: null and "" both become null, so an empty text leaves the field unset;
	 * whitespace such as " " is kept as given.
	 */
	private static String stored(String value)
	{
		return (null == value || value.length() == 0) ? null : value;
	}

	public UnsignedShort getDisplayDecimals()
	{
		return new UnsignedShort(thisDdOverrides.getDisplayDecimals());
	}

	public void setDisplayDecimals(UnsignedShort displayDecimals)
	{
		// A null argument fails at toInt with a NullPointerException, unlike the string setters,
		// which accept null.
		thisDdOverrides.setDisplayDecimals(displayDecimals.toInt());
	}

	public NID getSearchForm()
	{
		// An unset form ID reaches createNIDNoThrow as "" rather than null.
		return NID.createNIDNoThrow(text(thisDdOverrides.getSearchFormID()));
	}

	public void setSearchForm(NID searchForm)
	{
		// A null NID and a NID whose text is empty both clear the search form ID.
		thisDdOverrides.setSearchFormID(null == searchForm ? null : stored(searchForm.toString()));
	}

	public String getDefaultValue()
	{
		return text(thisDdOverrides.getDefaultValue());
	}

	public void setDefaultValue(String defaultValue)
	{
		thisDdOverrides.setDefaultValue(stored(defaultValue));
	}

	public UnsignedShort getNextNumberIndex()
	{
		return new UnsignedShort(thisDdOverrides.getNextNumberIndex());
	}

	public void setNextNumberIndex(UnsignedShort nextNumberIndex)
	{
		thisDdOverrides.setNextNumberIndex(nextNumberIndex.toInt());
	}

	public String getNextNumberSystem()
	{
		// The interface's next number system maps to the element's NextNumberSystemCode field.
		return text(thisDdOverrides.getNextNumberSystemCode());
	}

	public void setNextNumberSystem(String nextNumberSystem)
	{
		thisDdOverrides.setNextNumberSystemCode(stored(nextNumberSystem));
	}

	public String getEditBhvrFunction()
	{
		// The edit behavior function maps to the element's EditRuleFunction field; the interface
		// and the element name it differently.
		return text(thisDdOverrides.getEditRuleFunction());
	}

	public void setEditBhvrFunction(String editBhvrFunction)
	{
		thisDdOverrides.setEditRuleFunction(stored(editBhvrFunction));
	}

	public String getEditRule()
	{
		return text(thisDdOverrides.getEditRule());
	}

	public void setEditRule(String editRule)
	{
		thisDdOverrides.setEditRule(stored(editRule));
	}

	public String getEditParm1()
	{
		return text(thisDdOverrides.getEditParm1());
	}

	public void setEditParm1(String editParm1)
	{
		thisDdOverrides.setEditParm1(stored(editParm1));
	}

	public String getEditParm2()
	{
		return text(thisDdOverrides.getEditParm2());
	}

	public void setEditParm2(String editParm2)
	{
		thisDdOverrides.setEditParm2(stored(editParm2));
	}

	public String getDispBhvrFunction()
	{
		// The display behavior function likewise maps to the DisplayRuleFunction field.
		return text(thisDdOverrides.getDisplayRuleFunction());
	}

	public void setDispBhvrFunction(String dispBhvrFunction)
	{
		thisDdOverrides.setDisplayRuleFunction(stored(dispBhvrFunction));
	}

	public String getDispRule()
	{
		return text(thisDdOverrides.getDisplayRule());
	}

	public void setDispRule(String dispRule)
	{
		thisDdOverrides.setDisplayRule(stored(dispRule));
	}

	public String getDispParm()
	{
		return text(thisDdOverrides.getDisplayParm());
	}

	public void setDispParm(String dispParm)
	{
		thisDdOverrides.setDisplayParm(stored(dispParm));
	}

	public boolean upperCaseOnly()
	{
		return thisDdOverrides.getUpperCaseOnly();
	}

	public void setUpperCaseOnly(boolean upperCaseOnly)
	{
		thisDdOverrides.setUpperCaseOnly(upperCaseOnly);
	}

	public boolean isBlankAllowed()
	{
		// The interface's blank-allowed flag is the element's AllowsBlank field, returned as
		// stored.
		return thisDdOverrides.getAllowsBlank();
	}

	public void setBlankAllowed(boolean blankAllowed)
	{
		thisDdOverrides.setAllowsBlank(blankAllowed);
	}

	public Object getCastorObject()
	{
		return thisDdOverrides;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IDdOverrides", this);
	}
}
