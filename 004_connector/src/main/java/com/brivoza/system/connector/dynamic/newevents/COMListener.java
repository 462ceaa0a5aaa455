/*
 * Passes each delivered event, together with the user name given at construction, to the native
 * onEventToCOM method. That method comes from the JMSEvent library, which the static block loads
 * when the class is initialized.
 */
package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

public class COMListener implements EventListener {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(COMListener.class.getName());
	static {
		try {
			System.loadLibrary("JMSEvent");
		} catch (Exception ex) {
			sE1Logger.severe(13,
				"Exception caught in loading JMSEVent.dll.", null, null, ex);
		}
	}

    private String mUserName;

    public COMListener(String user) {
        mUserName = user;
    }

    public void onEvent(com.brivoza.system.connector.dynamic.newevents.EventObject event) {
		onEventToCOM(event, mUserName);
    }

	/**
	 * Implemented in native code; the library load above must have succeeded before this is
	 * called.
	 */
	public native void onEventToCOM(com.brivoza.system.connector.dynamic.newevents.EventObject event, String user);

}
