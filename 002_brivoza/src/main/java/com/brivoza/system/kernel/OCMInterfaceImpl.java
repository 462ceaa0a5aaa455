package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.HAP;

/**
 * Maps objects to servers through the object lookup service of the user's environment: the
 * business logic data sources of the object give the primary server and, when there is a second
 * one, the failover server.
 */
public class OCMInterfaceImpl implements OCMInterface {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(OCMInterfaceImpl.class.getName());

	public OCMInterfaceImpl() {
	}

	public HAP getHAP(UserEnv userEnv, String objectType, String objectName) {
		// Index 0 of the data sources is the primary server, index 1 the failover.
		return lookup(userEnv, objectType, objectName, 0);
	}

	public HAP getSecondaryHAP(UserEnv userEnv, String objectType, String objectName) {
		return lookup(userEnv, objectType, objectName, 1);
	}

	private HAP lookup(UserEnv userEnv, String objectType, String objectName, int index) {
		if (userEnv == null) {
			return null;
		}
		ObjectLookupService ols = userEnv.getObjectLookupService();
		if (ols == null) {
			sE1Logger.severe(3, "OCM: no object lookup service for user " + userEnv.getUserName() + " in "
					+ userEnv.getEnvironmentName(), null, null, null);
			return null;
		}
		try {
			BusinessLogicDataSource[] sources = ols.getBusinessLogicDataSources(objectName, ObjectType.getInstance(objectType));
			// A missing list, or too few or null entries, means "not mapped" and returns null, not
			// an error.
			if (sources == null || sources.length <= index || sources[index] == null) {
				return null;
			}
			// The port text is trimmed before parsing. A non-numeric port throws, which is logged
			// below and returns null.
			return new HAP(sources[index].getServerHost(), Integer.parseInt(sources[index].getServerPort().trim()));
		} catch (Exception e) {
			sE1Logger.severe(3, "OCM lookup of " + objectType + " " + objectName + " failed: " + e.getMessage(), null,
					null, e);
			return null;
		}
	}
}
