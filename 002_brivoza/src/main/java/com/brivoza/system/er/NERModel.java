package com.brivoza.system.er;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state a named event rule runs against: its data structure (values by data item id), its
 * own system values and errors, and everything else from the state of its caller.
 */
public class NERModel implements IERStateBase {

	private final HashMap dsValues;

	private final IERStateBase caller;

	private final HashMap systemValues = new HashMap();

	private final ArrayList nerErrors = new ArrayList();

	private int errorCount;

	private int warningCount;

	public NERModel(HashMap dsValues, IERStateBase caller) {
		// The map is kept, not copied, so the rule's writes land in the map the caller passed. A
		// null map gives an empty one.
		this.dsValues = (dsValues == null) ? new HashMap() : dsValues;
		this.caller = caller;
	}

	/** The value of the data structure item (its data item id). */
	public Object getDSValue(Object key) {
		return dsValues.get(key);
	}

	/** The errors the rule raised (NERError). */
	public ArrayList getNERErrors() {
		return nerErrors;
	}

	/**
	 * Records an error a business function the rule called returned (no object of the rule).
	 */
	public void setNERError(ErrorItem errorItem) {
		count(errorItem);
		// errorItem must not be null here, unlike handleError, because its description is read.
		nerErrors.add(new NERError(null, errorItem, errorItem.getAlphaDescription()));
	}

	public void handleError(Object object, ErrorItem errorItem, String errorString, Object objectID) {
		count(errorItem);
		nerErrors.add(new NERError(objectID, errorItem, errorString));
	}

	private void count(ErrorItem errorItem) {
		// Error level 1 counts as a warning. Any other level, or a null item, counts as an error.
		// TERModel counts the same way.
		if (errorItem != null && errorItem.getErrorLevel() == 1) {
			warningCount++;
		} else {
			errorCount++;
		}
	}

	public int getErrorCount() {
		return errorCount;
	}

	public int getWarningCount() {
		return warningCount;
	}

	/**
	 * These are the rule's own system values; the caller's are not changed.
	 */
	public void setSVValue(Object key, Object value) {
		systemValues.put(key, value);
	}

	/**
	 * The remaining state is the caller's, so caller must not be null.
	 */
	public UserEnv getUserEnv() {
		return caller.getUserEnv();
	}

	public UserPreference getUserPreference() {
		return caller.getUserPreference();
	}

	public SpecMap getSpecMap() {
		return caller.getSpecMap();
	}

	public RemoteTranContext getManualTrxnContext() {
		return caller.getManualTrxnContext();
	}

	public RemoteTranContext getAutoTrxnContext() {
		return caller.getAutoTrxnContext();
	}

	public int getScopeID() {
		return caller.getScopeID();
	}

	public boolean showExceptions() {
		return caller.showExceptions();
	}

	public String getExceptionText(String key) {
		return caller.getExceptionText(key);
	}
}
