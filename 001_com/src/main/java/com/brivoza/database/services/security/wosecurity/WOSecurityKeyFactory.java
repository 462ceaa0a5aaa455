/*
 * Builds WOSecurityKey instances from the field map of one F00950W row, reading nine columns and
 * trimming each. Blank or missing values become null, which WOSecurityKey.isPartialOf then skips
 * when matching. Callers reach it only through the shared INSTANCE, since the constructor is
 * private.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.serviceobj.F00950W;

class WOSecurityKeyFactory
	implements JDBServiceKeyFactory
{
	static final WOSecurityKeyFactory INSTANCE = new WOSecurityKeyFactory();

	private WOSecurityKeyFactory()
	{
	}

	public Class getType()
	{
		return WOSecurityKey.class;
	}

	/**
	 * Arguments follow the constructor's order, with the short name ID fourth; since all are
	 * strings, swapping two would compile and silently mix fields.
	 */
	public JDBServiceKey newKey(JDBFieldMap fields)
		throws JDBException
	{
		String securityType = normalize(fields.getString(F00950W.WOSETY_FIELD));
		String userRole = normalize(fields.getString(F00950W.WOUSER_FIELD));
		String woCategory = normalize(fields.getString(F00950W.WOCAT_FIELD));
		String woNameID = normalize(fields.getString(F00950W.WOBNM_FIELD));
		String objectName = normalize(fields.getString(F00950W.OBNM_FIELD));
		String formName = normalize(fields.getString(F00950W.FMNM_FIELD));
		String version = normalize(fields.getString(F00950W.VER_FIELD));
		String productCode = normalize(fields.getString(F00950W.SY_FIELD));
		String reportingCode = normalize(fields.getString(F00950W.SYR_FIELD));
		return new WOSecurityKey(securityType, userRole, woCategory, woNameID, objectName, formName, version, productCode, reportingCode);
	}

	/**
	 * Returns the trimmed text, or null for null or all-blank input: "  AB " gives "AB", "   "
	 * gives null.
	 */
	private static String normalize(String param)
	{
		if(param == null)
			return null;
		String temp = param.trim();
		if(temp.length() == 0)
			return null;
		else
			return temp;
	}

}
