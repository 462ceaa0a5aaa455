/*
 * Turns a row's field map into a WOSecurityKey by reading the nine security columns and cleaning
 * each value before the key is built. One shared instance is exposed through INSTANCE, and the
 * private constructor keeps others from being created.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.serviceobj.F00950W;

class WOSecurityKeyFactory implements JDBServiceKeyFactory {
	static final WOSecurityKeyFactory INSTANCE = new WOSecurityKeyFactory();

	private WOSecurityKeyFactory() {
	}

	/**
	 * Names the key class that this factory produces.
	 */
	public Class getType() {
		return WOSecurityKey.class;
	}

	public JDBServiceKey newKey(JDBFieldMap map) throws JDBException	{
		String secType = map.getString(F00950W.WOSETY_FIELD);
		secType = normalize(secType);
		String userOrRole = map.getString(F00950W.WOUSER_FIELD);
		userOrRole = normalize(userOrRole);
		String woCategory = map.getString(F00950W.WOCAT_FIELD);
		woCategory = normalize(woCategory);
		String woShortNameID = map.getString(F00950W.WOBNM_FIELD);
		woShortNameID = normalize(woShortNameID);
		String objectName = map.getString(F00950W.OBNM_FIELD);
		objectName = normalize(objectName);
		String formName = map.getString(F00950W.FMNM_FIELD);
		formName = normalize(formName);
		String version = map.getString(F00950W.VER_FIELD);
		version = normalize(version);
		String product = map.getString(F00950W.SY_FIELD);
		product = normalize(product);
		String reporting = map.getString(F00950W.SYR_FIELD);
		reporting = normalize(reporting);

		return new WOSecurityKey(secType, userOrRole, woCategory, woShortNameID, objectName, formName, version, product, reporting);
	}

	/**
	 * Trims the value and turns an empty result into null, so blank columns behave like absent
	 * ones. For example, a run of spaces and null both become null, while " VIEW " becomes VIEW.
	 * The key then treats those fields as wildcards in isPartialOf.
	 */
	private static String normalize(String s) {
		if(s == null) {
			return null;
		}

		s = s.trim();
		
		if(s.length() == 0) {
			return null;
		}

		return s;
	}
}
