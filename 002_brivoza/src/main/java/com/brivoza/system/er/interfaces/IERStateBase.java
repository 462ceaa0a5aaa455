package com.brivoza.system.er.interfaces;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;

/**
 * The state event rules run against: the user and the user's transactions, the specs, the
 * system values (error status ...) and the errors the rules raise.
 */
public interface IERStateBase {

	public UserEnv getUserEnv();

	public UserPreference getUserPreference();

	public SpecMap getSpecMap();

	public RemoteTranContext getManualTrxnContext();

	public RemoteTranContext getAutoTrxnContext();

	/**
	 * Passed through from the request by RequestState.
	 */
	public int getScopeID();

	/**
	 * Sets a system value (Constants.Error_Status ...).
	 */
	public void setSVValue(Object key, Object value);

	/**
	 * True when failing expressions are reported as errors instead of being skipped.
	 */
	public boolean showExceptions();

	/**
	 * The user's text of the message key.
	 */
	public String getExceptionText(String key);

	/**
	 * Records an error raised on an object of the rules (objectID identifies it).
	 */
	public void handleError(Object object, ErrorItem errorItem, String errorString, Object objectID);

	/**
	 * NERModel and TERModel count error level 1 as a warning and anything else, including a null
	 * item, as an error. RequestState returns 0.
	 */
	public int getErrorCount();

	public int getWarningCount();
}
