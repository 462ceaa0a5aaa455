package com.brivoza.system.er;

import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;

/**
 * Where the workflow kernel of a user runs: the server the object configuration manager maps the
 * workflow system functions (object WFJDENET) to.
 */
public class WFJDENET {

	static final String WORKFLOW_OBJECT = "WFJDENET";

	private WFJDENET() {
	}

	public static HAP getWfKernelHostAndPort(UserEnv userEnv) {
		OCMInterface ocm = CallObject.getOCM();
		// Null when there is no object configuration manager; callers must handle a null host.
		if (ocm == null) {
			return null;
		}
		// The object is looked up as a business function named WFJDENET.
		return ocm.getHAP(userEnv, "BSFN", WORKFLOW_OBJECT);
	}
}
