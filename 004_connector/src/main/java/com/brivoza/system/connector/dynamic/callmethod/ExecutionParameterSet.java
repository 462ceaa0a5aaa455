package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.JDECalendarException;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.spec.source.BSFNDataType;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.connector.dynamic.spec.source.BSFNParameter;
import com.brivoza.system.kernel.DSInterface;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 *
 * This class is used to store the parameter values which used for
 * calling a BSFN.
 *
 */
public class ExecutionParameterSet implements DSInterface
{

	private static final E1Logger sE1Logger =
		JdeLog.getE1Logger("com.brivoza.system.connector");

	/**
	 * Keyed by BSFNParameter in a TreeMap, so iteration order follows the parameters' natural
	 * ordering; flatten and inflate both rely on that same order matching the call signature.
	 */
	protected Map parameterValues = new TreeMap();
	protected BSFNMethod bsfnMethod = null;

	/**
	 *  List of the names of the parameters which have been
	 *  set through setValue(...).
	 *
	 */
	protected List loadingList = new Vector();

	/**
	 * Every parameter of the method starts with its data type's default, so the map always holds
	 * one entry per parameter before any setValue call.
	 */
	public ExecutionParameterSet( BSFNMethod method)
	{
		this.bsfnMethod = method;
		resetValues();
	}

	/**
	 *
	 * set a parameter's value to the parameter set
	 * @param paramName  parameter's name
	 * @param value  the real value of the parameter
	 */
	public synchronized void setValue( String paramName, Object value )
	{
		// The parameter lookup comes first, so an unknown name fails before any value is converted
		// or stored.
		BSFNParameter param = bsfnMethod.getParameter(paramName);

		// A null value is replaced by the type's default before the String check, so a default
		// that is a String is parsed like caller input.
		if ( value == null )
			value = param.getDataType().getDefaultValue();

		// String input is converted to the parameter's own type; parse failures are reported as
		// InvalidDataFormatException carrying the parameter name.
		if ( value instanceof String)
		{
			try
			{
				// Parse the input string
				value =
					param.getDataType().parseString( (String) value);
			}
			catch (ParseException exc)
			{
				String parName = param.getName();
				throw new InvalidDataFormatException(
					"Invalid data format for " + parName + " " + exc.getMessage() ,
					parName
					);
			}
		}

		// an Integer value of an "UnsignedInt" parameter needs no type check
		if (param.getDataType().getClass().isInstance( BSFNDataType.UNSIGNED_INT )
			&& value instanceof Integer)
		{
			// nothing to check
		}
		else if ( value != null && param.getDataType().getClass().isInstance(
			BSFNDataType.UTIME) && value instanceof Calendar)
		{
			// If JDECalendar rejects the fields, the exception is swallowed and null is stored for
			// this parameter.
			JDECalendar jdeValue = null;
			// JDECalendar expects "UTC" where the Calendar time zone id says "GMT"
			Calendar calValue = (Calendar) value;
			// For example, a Calendar zone id "GMT+05:00" becomes "UTC+05:00".
			String strTimeZone =
				calValue.getTimeZone().getID().replaceAll("GMT", "UTC");

			try
			{
				// populate JDECalendar from value passed in;
				jdeValue = new JDECalendar(
					calValue.get(Calendar.YEAR),
					calValue.get(Calendar.MONTH),
					calValue.get(Calendar.DAY_OF_MONTH),
					calValue.get(Calendar.HOUR_OF_DAY),
					calValue.get(Calendar.MINUTE),
					calValue.get(Calendar.SECOND),
					strTimeZone
				);

			}
			catch (JDECalendarException e)
			{

			}
			value = jdeValue;
		}
		else if (
			value != null
				&& (!param.getDataType().getJavaClass().isAssignableFrom(
					value.getClass())))
		{
			String errInfo = "Invalid DataType for parameter "
				+ param.getName() + ": found "
				+ value.getClass().toString() + " expected "
				+ param.getDataType().getJavaClass().toString();
			throw new InvalidDataTypeException(errInfo, param.getName());
		}

		// Reached only when the parsed value is still a String; STRING types allow length minus
		// one characters, other types the full length, both measured after trim.
		if (value != null
			&& value instanceof String)
		{
			// For example, with a length of 11 a STRING parameter accepts at most 10 trimmed
			// characters.
			if ( param.getDataType().getClass().isInstance( BSFNDataType.STRING) &&
				 ((String) value).trim().length() > (param.getLength() - 1))
			{
				// if the parameter's datatype is string type
				// --> the length should be 1 less than the value of its length property
				String errInfo = "Parameter " + param.getName()
				+ "'s length is longer than " + (param.getLength()-1);
				throw new InvalidDataRangeException(errInfo, param.getName());
			}
			if (((String) value).trim().length() > param.getLength())
			{
				// other cases
				// --> the length should not exceed the value of its length property
				String errInfo = "Parameter " + param.getName()
				+ "'s length is longer than " + param.getLength();
				throw new InvalidDataRangeException(errInfo, param.getName());
			}
		}

		// only when all the validation is true, the value can be set to Map
		loadingList.add(param.getName());
		parameterValues.put(param, value);
	}


	/**
	 *
	 * This is a utility method to allow user call
	 * setValue() many times. The Map contains
	 * paramName/value pairs, where paramName string
	 * is the key and the value is the value object
	 *
	 */
	public synchronized void setValues ( Map params )
	{


		// Entries are applied one at a time; a bad entry resets all parameters to defaults, so
		// values set earlier in the same call are lost too.
		Iterator it = params.entrySet().iterator();
		try
		{
			while (it.hasNext()) {
				Map.Entry entity = (Map.Entry) it.next();
				setValue(
					(String) entity.getKey(),
					entity.getValue());
			}
		}
		catch (InvalidBSFNMethodArgumentException iame)
		{
			setDefaultValues();
			throw iame;
		}
		catch (ClassCastException cce) {
			throw new InvalidDataFormatException(
				"The key of the Map should be parameter name,"
					+ " the data type should be String");
		}
	}

	/**
	 *
	 * get  value of the string representation
	 * @param paramName  Input string, which is the parameter's name.
	 */
	public synchronized String getValueString(String paramName)
	{

		Object obj = getValue(paramName);
		return bsfnMethod.getParameter(paramName).getDataType().format(obj);
	}

	/**
	 *
	 * get the value of the parameter specified.
	 * @param paramName  the parameter's name
	 */
	public synchronized Object getValue(String paramName)
	{

		return parameterValues.get(
			bsfnMethod.getParameter(paramName));
	}

	/**
	 *
	 * get the value of all the parameters. And the parameter's name
	 * is the key for the Map
	 *
	 */
	public synchronized Map getValues()
	{
		// Builds a new map keyed by parameter name, so changing the result does not change this
		// set.
		Map res = new HashMap();
		String strKey = null;
		Object obj = null;
		Iterator keyIterator = parameterValues.entrySet().iterator();

		while (keyIterator.hasNext())
		{
			Map.Entry ent = (Map.Entry) keyIterator.next();
			strKey = ((BSFNParameter) ent.getKey()).getName();
			obj = ent.getValue();
			res.put(strKey, obj);
		}

		return res;
	}

	/**
	 *
	 * get the string value of all the parameters. And the parameter's name is
	 * the key for the Map
	 */
	public synchronized Map getValueStrings()
	{

		Map strResult = new HashMap();
		Iterator keyIterator = parameterValues.entrySet().iterator();
		while (keyIterator.hasNext())
		{
			Map.Entry ent = (Map.Entry) keyIterator.next();
			String key = ((BSFNParameter) ent.getKey()).getName();
			strResult.put(key, getValueString(key));
		}
		return strResult;
	}

	/**
	 *
	 * reset the values in the parameters set to their default values
	 */
	public synchronized void resetValues()
	{
		// remove all parameters
		parameterValues.clear();
		// Re-populates every parameter, so the map never ends up missing entries after a reset.
		setDefaultValues();
	}

	/***********************************************************************
	* Parameters will always be sent in order of the corresponding signature.
	* Even parameters with null values must be sent, otherwise the flat buffer
	* will be incorrect which will cause problems for any parameters following the null value.
	 */
	// /////////////////////////////////////////////////////////////////////////////
	// DSInterface implementation
	// /////////////////////////////////////////////////////////////////////////////
	public void flatten( JdeOutputStream out ) throws IOException
	{

		BSFNParameter param = null;
		Object value = null;



		// Every entry is written, including defaults and nulls, in map order, so each value lands
		// at its fixed offset in the flat buffer.
		Iterator it = parameterValues.entrySet().iterator();

		while(it.hasNext())
		{
			 Map.Entry obj = (Map.Entry)it.next();
		     param = (BSFNParameter)obj.getKey();

		     String paramName = param.getName();
		     int paramLen = param.getLength();

			value = obj.getValue();

			// write out in proper unicode format
			param.getDataType().writeUnicodeStream( out, value, paramLen );
			if (sE1Logger.isDebug())
			{
				StringBuffer logInfo = new StringBuffer(286);
				logInfo.append("OUT-> ");
				logInfo.append(param.toString());
				logInfo.append(" [");
				logInfo.append(value);
				logInfo.append("]");
				sE1Logger.debug(13, logInfo.toString(), null, null,
						null);
			}

         }
	}


	public void inflate(JdeInputStream in) throws IOException
	{
		BSFNParameter param = null;
		// Reads back in the same key order flatten wrote; replacing values of existing keys does
		// not change the key set during iteration.
		Iterator it = parameterValues.keySet().iterator();
		String paramName = null;
		Object value = null;
		int paramLen = 0;
		while(it.hasNext()){
			param = (BSFNParameter)it.next();
			paramName = param.getName();
			paramLen = param.getLength();
			value =	param.getDataType().readUnicodeValue(in, paramLen);
			parameterValues.put(param,value);
			// Debug it
			if (sE1Logger.isDebug())
			{
				StringBuffer logInfo = new StringBuffer(286);
				logInfo.append("IN -> ");
				logInfo.append(param.toString());
				logInfo.append(" [");
				logInfo.append(value);
				logInfo.append("]");
				sE1Logger.debug(13, logInfo.toString(), null, null,
						null);
			}
		}


	}

	//	 /////////////////////////////////////////////////////////////////////////////
	/**
	 *
	 * this method is implemented because that  DSInterface requires to implement it.
	 */
	@Override
	public String getFormatString()
	{
		return bsfnMethod.getFormatString();
	}

	/**
	 * The index is turned into a name and the full setValue validation is applied.
	 */
	public void setItem(int i, Object aValue)
	{
		this.setValue(bsfnMethod.getParameterName( i ), aValue);

	}

	public Object getItem(int i)
	{
    	return this.getValue(bsfnMethod.getParameterName( i ));
    }

	/**
	 * Does nothing; values cannot be set by id.
	 */
	public void setItemWithID(int id, Object aValue)
    {

    }

    /**
     * Always returns null.
     */
    public Object getItemWithID(int id)
    {
	    return null;
    }

	/**
	 * @return a List containing parameter names which are REQUIRED but unset
	 *
	 */
	public List checkUnsetParameter()
	{
		List result = new LinkedList();
		BSFNParameter[] allParameters = this.bsfnMethod.getParameters();
		for (int i = 0; i < allParameters.length; i++)
		{
			BSFNParameter param = allParameters[i];
			// A required parameter counts as unset when it is null or its toString() is empty, so
			// an empty default is still reported.
			if(param.getRequiredType().equals(BSFNParameter.RequiredType.YES)
					&& ( parameterValues.get(param) == null
							|| parameterValues.get(param).toString().length() == 0))
				result.add(param.getName());
		}
		return result;
	}

	/**
	 *
	 * This is a utility method for the ExecutionParameterSet class
	 * which has "BSFNMethod" class in order to reset
	 * the parameters' values to their default values.
	 */
	private void setDefaultValues()
	{
		BSFNParameter param = null;
		BSFNParameter[] allParameters =  bsfnMethod.getParameters();
		for (int i = 0; i < allParameters.length; i++)
		{
			param = allParameters[i];
			// put replaces the existing entries, so the key set stays exactly the method's
			// parameters.
			parameterValues.put(param, param.getDataType().getDefaultValue());
		}
	}


}
