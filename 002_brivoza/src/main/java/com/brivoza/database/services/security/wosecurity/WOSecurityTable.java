/*
 * Exposes the security rows as a cached lookup service by passing the table definition and the
 * selection, data and key factories to the base lookup service. getSecurityEntries borrows a
 * reusable key from a shared dispenser, fills every field, looks the key up, and hands the key
 * back in a finally block.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F00950W;
import com.brivoza.services.objectlookup.ObjectLookupService;

public class WOSecurityTable extends JDBBaseLookupService {
	private static final String SERVICE_NAME = "WOSecurity table";

	private static ObjectDispenser secKeyDispenser = new ObjectDispenser(new WOSecurityKey(), 5);
  
	public WOSecurityTable(JDBDatabaseAccess access, ObjectLookupService objectLookup,JDBServiceCache cache) {
		super(access, SERVICE_NAME, cache, F00950W.getInstance(), WOSecuritySelectionFactory.INSTANCE, null, WOSecurityDataFactory.INSTANCE, WOSecurityKeyFactory.INSTANCE , objectLookup, true);

	}

	public WOSecurityEntry [] getSecurityEntries(String secType, String userOrRole, String woCategory, String woShortNameID, String objectName, String formName, String version, String productCode, String reportingCode) throws JDBException {
		WOSecurityKey key = null;
		try {
			// All nine fields are overwritten, so values left by an earlier borrower cannot leak
			// into this lookup; setSecurityType also resolves the type object.
			key = (WOSecurityKey)secKeyDispenser.getObject();
			key.setSecurityType(secType);
			key.setUserOrRole(userOrRole);
			key.setWOCatory(woCategory);
			key.setObjectName(objectName);
			key.setFormName(formName);
			key.setSecurityVersion(version);
			key.setProductCode(productCode);
			key.setReportingCode(reportingCode);
			key.setWOShortNameID(woShortNameID);

			// The base service's result is cast to an array of entries; the finally block returns
			// the key to the dispenser even if the lookup throws.
			return (WOSecurityEntry [])get(key);
		} finally {
			secKeyDispenser.releaseObject(key);
		}	
	}
}
