/*
 * Each create method passes its object name to readRow, which connects with the token or the user
 * and password of the login, selects the single matching row and closes the connection on every
 * path. The needed fields are read once and trimmed, then captured by an anonymous implementation
 * of the requested info interface, so the returned object does no further database access. Numeric
 * fields go through number, which maps empty or unparseable text to 0.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDB;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * Reads what the specs do not hold themselves from the database: the object librarian record
 * (F9860) of a business function, business view or data structure, and the data dictionary record
 * (F9210) of an item. Every method connects with the given login, reads one row and closes the
 * connection; it returns null when the row is missing or the database cannot be read.
 */
public final class DbAccessFactory
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DbAccessFactory.class.getName());

	private static final JDBTable F9860 = new JDBTable("F9860");

	private static final JDBTable F9210 = new JDBTable("F9210");

	/**
	 * Both object librarian readers request the same four columns; only the business view reader
	 * uses FUNO.
	 */
	private static final String[] F9860_FIELDS = { "OBNM", "MD", "SY", "FUNO" };

	/**
	 * DTAI is the key; OWTP, DTAS and CDEC give the data type, length and decimals.
	 */
	private static final String[] F9210_FIELDS = { "DTAI", "OWTP", "DTAS", "CDEC" };

	private DbAccessFactory()
	{
	}

	/**
	 * The environment comes from the caller here, while the other readers take it from the login.
	 */
	public static IBSFNOLInfo createBSFNOLInfo(String moduleName, String functionName,
	                                           UserLoginInfo userLoginInfo, String environment)
	{
		final JDBFieldMap row = readRow(F9860, F9860_FIELDS, "OBNM", moduleName, userLoginInfo, environment);
		if (null == row)
		{
			return null;
		}
		final String desc = text(row, "MD");
		final String systemCode = text(row, "SY");
		return new IBSFNOLInfo()
		{
			public String getFunctionBriefDesc()
			{
				return desc;
			}

			public String getSystemCode()
			{
				return systemCode;
			}

			/** The object librarian record holds no categories: they read as empty. */
			public String getCategoryObject()
			{
				return "";
			}

			public String getCategoryEvent()
			{
				return "";
			}
		};
	}

	public static IBSVWOLInfo createBSVWOLInfo(String viewName, UserLoginInfo userLoginInfo, String dataSource)
	{
		// A null login gives a null environment, which readRow answers with null before touching
		// the database.
		final JDBFieldMap row = readRow(F9860, F9860_FIELDS, "OBNM", viewName, userLoginInfo,
		                                null == userLoginInfo ? null : userLoginInfo.getEnvironment());
		if (null == row)
		{
			return null;
		}
		final String desc = text(row, "MD");
		final String systemCode = text(row, "SY");
		final String use = text(row, "FUNO");
		return new IBSVWOLInfo()
		{
			public String getSzDescription()
			{
				return desc;
			}

			public String getSzSystemCode()
			{
				return systemCode;
			}

			public String getSzBusinessViewUse()
			{
				return use;
			}
		};
	}

	public static IDSTemplateOLInfo createDSTemplateOLInfo(String templateName, UserLoginInfo userLoginInfo,
	                                                       String processingOption)
	{
		final JDBFieldMap row = readRow(F9860, F9860_FIELDS, "OBNM", templateName, userLoginInfo,
		                                null == userLoginInfo ? null : userLoginInfo.getEnvironment());
		if (null == row)
		{
			return null;
		}
		final String desc = text(row, "MD");
		final String systemCode = text(row, "SY");
		return new IDSTemplateOLInfo()
		{
			public String getTemplateDescription()
			{
				return desc;
			}

			public String getSystemCode()
			{
				return systemCode;
			}
		};
	}

	public static DSOVariableDDInfo createDSOVariableDDInfo(final String dictionaryItem, UserLoginInfo userLoginInfo)
	{
		final JDBFieldMap row = readRow(F9210, F9210_FIELDS, "DTAI", dictionaryItem, userLoginInfo,
		                                null == userLoginInfo ? null : userLoginInfo.getEnvironment());
		if (null == row)
		{
			return null;
		}
		// OWTP text is parsed to a short and mapped through JdeEVDT.getEnumFromNum; empty or
		// unparseable text becomes 0 first.
		final JdeEVDT dataType = JdeEVDT.getEnumFromNum(number(row, "OWTP"));
		final int length = number(row, "DTAS");
		final int decimals = number(row, "CDEC");
		return new DSOVariableDDInfo()
		{
			public String getDictionaryItem()
			{
				return dictionaryItem;
			}

			public JdeEVDT getDataType()
			{
				return dataType;
			}

			public int getLength()
			{
				return length;
			}

			public int getDecimals()
			{
				return decimals;
			}
		};
	}

	/**
	 * Reads the row of table whose keyField equals key, or null when there is none or the
	 * database cannot be read.
	 */
	private static JDBFieldMap readRow(JDBTable table, String[] fields, String keyField, String key,
	                                   UserLoginInfo userLoginInfo, String environment)
	{
		// A missing key, login or environment skips the database and reads as a missing row.
		if (null == key || null == userLoginInfo || null == environment)
		{
			return null;
		}
		JDBDatabaseAccess db = null;
		try
		{
			// Token logins connect with the token and role; all other logins pass the user and
			// password.
			if (userLoginInfo.usingToken())
			{
				db = JDB.connect(userLoginInfo.getToken(), environment, userLoginInfo.getRole());
			}
			else
			{
				db = JDB.connect(userLoginInfo.getUser(), userLoginInfo.getPassword(), environment,
				                 userLoginInfo.getRole());
			}
			// The key is trimmed before the equality comparison, so surrounding spaces in the name
			// passed in do not affect the match.
			return db.selectSingleRow(table, fields,
			                          new JDBFieldComparison(new JDBField(keyField), JDBComparisonOp.EQ, key.trim()), null);
		}
		catch (JDBException e)
		{
			// The failure is logged and swallowed, so callers see the same null as for a missing
			// row.
			sE1Logger.warn(25, "Cannot read " + key + " from " + table, null, null, e);
			return null;
		}
		finally
		{
			// db stays null when connect itself throws, so only an opened connection is closed; a
			// close failure is logged without replacing the result being returned.
			if (null != db)
			{
				try
				{
					db.close();
				}
				catch (JDBException e)
				{
					sE1Logger.warn(25, "Cannot close the connection", null, null, e);
				}
			}
		}
	}

	private static String text(JDBFieldMap row, String field)
	{
		try
		{
			// Values are trimmed; a null value or an unreadable field gives null.
			String value = row.getString(field);
			return null == value ? null : value.trim();
		}
		catch (JDBException e)
		{
			return null;
		}
	}

	private static short number(JDBFieldMap row, String field)
	{
		String value = text(row, field);
		try
		{
			// Text is parsed as a double and then narrowed, so "12.0" gives 12 and "3.7" gives 3;
			// values outside the short range wrap, so 40000 becomes -25536.
			return null == value || value.length() == 0 ? 0 : (short) Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
