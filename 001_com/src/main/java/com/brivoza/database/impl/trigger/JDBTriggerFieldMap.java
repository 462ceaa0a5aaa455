package com.brivoza.database.impl.trigger;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.system.kernel.DSFoundation;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The JDBTriggerFieldMap class holds data of a trigger operation and implements
 * the interface JDBFieldMap. The data within a field map is keyed internally
 * by field name; the field index is resolved through the field array.
 *
 * Math numeric values may be held either as Kernel MathNumeric
 * (com.brivoza.system.lib.MathNumeric) or as the BSFN structure datatype
 * tagMathNumeric (com.brivoza.base.datatypes.tagMathNumeric).
 *
 * Missing values are stored as empty strings.
 */

class JDBTriggerFieldMap extends DSFoundation implements JDBFieldMap
{
	// Internal strings used.
	private final static String
		EMPTY_STRING = "";

	// Internal constants used.
	private final static BigDecimal
		BIG_DECIMAL_ZERO = new BigDecimal(0);

	// Internal field map key: field name, value: field value
	private DSTemplate2 mDataStructureTemplate;
	private JDBFieldMetaData mFieldMetaData;
	private JDBCompositeTableDDInfo mCompositeTableSpecs;
	private boolean mCurrency;
	private String mDateSeparator;
	private String mDateFormatString;
	private JDBField[] mJDBFieldArray;
	private Map mInternalRepresentation;

	/**
	 * Constructor.
	 *
	 * @param dataStructureTemplate template to hold trigger data
	 * @param inFieldMap original trigger data
	 * @param compositeTableSpecs table information
	 * @param currency A boolean determines whether MathNumericImpl values are returned unconverted
	 * @param metaData Field meta data
	 * @param fieldsToEdit Fields being processed.
	 */
	public JDBTriggerFieldMap(
		DSTemplate2 dataStructureTemplate, 
		JDBFieldMap inFieldMap, 
		JDBCompositeTableDDInfo compositeTableSpecs,
		boolean currency,
		JDBFieldMetaData metaData,
		JDBField[] fieldsToEdit)
		throws JDBException
	{
		super();

		mDataStructureTemplate = dataStructureTemplate;
		mFieldMetaData = metaData;
		mCompositeTableSpecs = compositeTableSpecs;
		mCurrency = currency;
		mInternalRepresentation = new HashMap();
		mJDBFieldArray = fieldsToEdit;

		// Populate the internal field map using the original trigger data,
		// storing an empty string where a value is missing.
		final int numberOfFields = mJDBFieldArray.length;

		for(int counter = 0; counter < numberOfFields; counter++)
		{
			final JDBField columnToEdit = fieldsToEdit[counter];

			final String fieldname = columnToEdit.getField();

			Object value = inFieldMap.getValue(columnToEdit);

			if(null != value)
			{
				// Values are keyed by field name. If two fields share a name, the later one
				// overwrites the earlier.
				mInternalRepresentation.put(fieldname, value);
			}
			else
			{
				// A missing value is stored as an empty string, never null, so a lookup by a known
				// field name returns non-null.
				mInternalRepresentation.put(fieldname, EMPTY_STRING);
			}
		}
	}

	// /////////////////////////////////////////////////////////
	// BEGIN : JDBFieldMap Interface Methods
	// /////////////////////////////////////////////////////////

	public void setItem(int itemNum, Object value)
	{
		// Keys by the template item's dictionary name, which must match the field names used by
		// the constructor for getValue to see the value. An out-of-range itemNum throws
		// ArrayIndexOutOfBoundsException.
		final String NAME = mDataStructureTemplate.dsItem[itemNum].szDict;
				
		if(value == null)
		{
			mInternalRepresentation.put(NAME, EMPTY_STRING);
		}
		else
		{
			mInternalRepresentation.put(NAME, value);
		}
	}

	public Object getItem(int itemNum)
	{
		final String NAME = mDataStructureTemplate.dsItem[itemNum].szDict;
		final Object VALUE = mInternalRepresentation.get(NAME);
		return VALUE;
	}

	public void setItemWithID(int itemID, Object value)
	{
		int index = mDataStructureTemplate.getIndex(itemID);

		// An ID the template does not know, with a negative index, is silently ignored.
		if(index >= 0)
		{
			setItem(index, value);
		}
	}

	public Object getItemWithID(int itemID)
	{
		int index = mDataStructureTemplate.getIndex(itemID);

		if(index >= 0)
		{
			return getItem(index);
		}

		// Null here means the ID is unknown; a known but unset item also yields null from getItem.
		return null;
	}

	public String getFormatString()
	{
		return mDataStructureTemplate.formatString;
	}

	/**
	 * Sets the current user's Date Preferences.
	 *
	 * @param dateSeparator the user's date separator
	 * @param dateFormatString the date format string preference.
	 */
	public void setDatePreference(String dateSeparator, String dateFormatString)
	{
		mDateSeparator = dateSeparator;
		mDateFormatString = dateFormatString;
	}

	public String getDateSeparator()
	{
		return mDateSeparator;
	}

	public String getDateFormatString()
	{
		return mDateFormatString;
	}

	public JDBFieldMetaData getFieldMetaData()
		throws JDBException
	{
		return mFieldMetaData;
	}

	public String getString(int fieldIndex)
		throws JDBException
	{
		Object internalValue = getValue(fieldIndex);

		if(null != internalValue)
		{
			return internalValue.toString();
		}

		// Null only for a name absent from the map; missing values stored by the constructor
		// return an empty string.
		return null;
	}

	public String getString(String fieldName)
		throws JDBException
	{
		Object internalValue = getValue(fieldName);

		if(null != internalValue)
		{
			return internalValue.toString();
		}

		return null;
	}

	public String getString(JDBField field)
		throws JDBException
	{
		Object internalValue = getValue(field);

		if(null != internalValue)
		{
			return internalValue.toString();
		}

		return null;
	}

	public Object getValue(int fieldIndex)
		throws JDBException
	{
		/**
		 * Check to see if the field index is valid.
		 */
		if((fieldIndex < 0) || (fieldIndex >= mJDBFieldArray.length))
		{
			throw new IndexOutOfBoundsException("fieldIndex=" + fieldIndex);
		}

		/**
		 * Get value from internal field map using the field name retrieved
		 * from the field array.
		 */
		final JDBField fieldToGet = mJDBFieldArray[fieldIndex];
		// This overload already converts a MathNumericImpl, so the check below only runs on an
		// already converted value.
		Object value = getValue(fieldToGet);

		/**
		 * If we are not currency values and value is MathNumericImpl, we
		 * must convert the underlying value.
		 */
		if((value instanceof MathNumericImpl) && (true != mCurrency))
		{
			value = convertInternalMathNumeric((MathNumericImpl)value);
		}

		return value;
	}

	public Object getValue(String fieldName)
		throws JDBException
	{
		/**
		 * Get value from internal field map using the field name identifier
		 * supplied by user.
		 */
		Object value = mInternalRepresentation.get(fieldName);

		/**
		 * If we are not currency data and value is MathNumericImpl, we
		 * must convert the underlying value.
		 */
		if((value instanceof MathNumericImpl) && (true != mCurrency))
		{
			value = convertInternalMathNumeric((MathNumericImpl)value);
		}

		return value;
	}

	public Object getValue(JDBField field)
		throws JDBException
	{
		/**
		 * Get value from internal field map using the JDBField identifier
		 * supplied by user.
		 */
		Object value = mInternalRepresentation.get(field.getField());

		/**
		 * If we are not currency data and value is MathNumericImpl, we
		 * must convert the underlying value.
		 */
		if((value instanceof MathNumericImpl) && (true != mCurrency))
		{
			value = convertInternalMathNumeric((MathNumericImpl)value);
		}

		return value;
	}

	// /////////////////////////////////////////////////////////
	// END : JDBFieldMap Interface Methods
	// /////////////////////////////////////////////////////////

	/**
	 * Convenience method to convert underlying value to format expected
	 * by user.
	 *
	 * @param base The MathNumeric to be converted.
	 */
	private static tagMathNumeric convertInternalMathNumeric(MathNumericImpl base)
	{
		// The value is copied as a BigDecimal with the currency code and decimals carried over.
		// Later changes to the returned object do not touch the stored MathNumericImpl.
		tagMathNumeric numeric =
			new tagMathNumeric(base.asBigDecimal(), 1);

		numeric.setCurrencyDecimals(base.getCurrencyDecimals());
		numeric.setCurrencyCode(base.getCurrencyCode());

		return numeric;
	}
	
	// /////////////////////////////////////////////////////////
	// BEGIN : java.lang.Object Implementation Methods
	// /////////////////////////////////////////////////////////

	/**
	 * Just for debugging purposes - lists every field with its type and value.
	 */
	public String toString()
	{
		final int numberOfFields = mJDBFieldArray.length;
		StringBuffer out = new StringBuffer(256);

		for(int index = 0; index < numberOfFields; index++)
		{
			final String name = mJDBFieldArray[index].getField();
			// Assumes every edited field has DDInfo in the composite table specs.
			final DDInfo itemSpecs = mCompositeTableSpecs.getDDInfo(name);
			final int type = itemSpecs.getType();
			final Object value = mInternalRepresentation.get(name);

			out.append(
				"JDBTriggerFieldMap: Name<"
					+ name
					+ ">,Type<"
					+ type
					+ ">,Value<"
					+ value
					+ ">\n");
		}

		return out.toString();
	}

	// /////////////////////////////////////////////////////////
	// END : java.lang.Object Implementation Methods
	// /////////////////////////////////////////////////////////

	void scrubCurrencyValues(boolean replaceToVlm, boolean scaleMathNumeric)
		throws JDBException
	{
		final int numberOfFields = mJDBFieldArray.length;

		for(int index = 0; index < numberOfFields; index++)
		{
			final String name = mJDBFieldArray[index].getField();
			final DDInfo itemSpecs = mCompositeTableSpecs.getDDInfo(name);
			final int type = itemSpecs.getType();
			Object value = mInternalRepresentation.get(name);

			/**
			 * Currency math numeric
			 */
			if((9 == type) && (1 == itemSpecs.getCurrency()))
			{
				BigDecimal bigDecimalValue;
				int currencyDecimals;
				String currencyCode;

				if(value instanceof com.brivoza.system.lib.MathNumeric)
				{
					MathNumeric numeric = (MathNumeric) value;
					currencyCode = numeric.getCurrencyCode();
					currencyDecimals = numeric.getCurrencyDecimals();
					bigDecimalValue = numeric.asBigDecimal();
				}
				else if(value instanceof tagMathNumeric)
				{
					tagMathNumeric numeric = (tagMathNumeric) value;
					currencyCode = numeric.getCurrencyCode();
					currencyDecimals = numeric.getCurrencyDecimals();
					bigDecimalValue = numeric.asBigDecimal();
				}
				else
				{
					/**
					 * An empty string is left unchanged; any other type is rejected.
					 */
					if((value instanceof String) && (((String)value).equals("")))
					{
						continue;
					}

					// Any other value in a currency field, including a non-empty string, aborts
					// the whole scrub. Fields already processed earlier in the loop stay
					// rewritten.
					throw new JDBException(
						JDBErrorCode.TRIGGER_OUTPUT_DATA_TYPE_MISMATCH,
						value,
						itemSpecs.getAlias());
				}

				// A null or blank currency code falls back to the data dictionary display decimals
				// in place of the decimals carried by the value.
				if((null == currencyCode)
					|| (0 == currencyCode.trim().length()))
				{
					currencyDecimals = itemSpecs.getDispDecimals();
				}

				// Shift an unscaled amount to its currency decimals.
				if((replaceToVlm == true)
					&& (itemSpecs.getDecimals() == 0)
					&& (0 != currencyDecimals)
					&& (0 != bigDecimalValue.compareTo(BIG_DECIMAL_ZERO))
					&& (true == scaleMathNumeric))
				{
					// Moves the decimal point left by the currency decimals, so a stored 12345
					// with 2 currency decimals becomes 123.45. This only happens when replaceToVlm
					// and scaleMathNumeric are both set, the data dictionary item has zero
					// decimals, and the value is nonzero.
					bigDecimalValue =
						bigDecimalValue.movePointLeft(currencyDecimals);
				}

				// Rounds HALF_UP down to the currency decimals and never widens the scale. With 2
				// decimals, 1.235 becomes 1.24, while 1.2 keeps scale 1.
				if((true == scaleMathNumeric)
					&& (currencyDecimals < bigDecimalValue.scale()))
				{
					bigDecimalValue =
						bigDecimalValue.setScale(
							currencyDecimals,
							BigDecimal.ROUND_HALF_UP);
				}

				tagMathNumeric newCurrencyValue =
					new tagMathNumeric(
						bigDecimalValue,
						1);

				newCurrencyValue.setCurrencyCode(currencyCode);
				newCurrencyValue.setCurrencyDecimals(currencyDecimals);
				value = newCurrencyValue;
			}
			else
			{
				/**
				 * Non-Currency values
				 */
				if(value instanceof MathNumericImpl)
				{
					MathNumericImpl numeric = (MathNumericImpl) value;
					String currencyCode = numeric.getCurrencyCode();
					int currencyDecimals = numeric.getCurrencyDecimals();
					BigDecimal bigDecimalValue = numeric.asBigDecimal();

					tagMathNumeric newCurrencyValue =
						new tagMathNumeric(
							bigDecimalValue,
							1);

					newCurrencyValue.setCurrencyCode(currencyCode);
					newCurrencyValue.setCurrencyDecimals(currencyDecimals);
					value = newCurrencyValue;
				}
			}

			// Every field is written back, so after a scrub, currency fields and MathNumericImpl
			// values are held as tagMathNumeric.
			mInternalRepresentation.put(name, value);
		}
	}
}
