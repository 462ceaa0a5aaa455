/*
 * Runs a named event rule as a business function call inside this process. execute finds the
 * rule's module through ERManager, copies the call's data structure items into a map keyed by data
 * item id, and runs the module against a NERModel whose other state comes from the request. It
 * then writes every item back and turns the rule's errors into a CallObjectErrorList.
 * doesObjectExist uses the same lookup, so a rule it finds is already kept by ERManager for
 * execute.
 */
package com.brivoza.system.er;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Constants;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.base.Util;
import com.brivoza.system.er.interfaces.IERModule;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.kernel.BSFNData;
import com.brivoza.system.kernel.CallObjectActionList;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.CallObjectRequest;
import com.brivoza.system.kernel.CallObjectResponse;
import com.brivoza.system.kernel.DSInterface;
import com.brivoza.system.kernel.ICallObjectService;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs a business function that is a named event rule in this process: the rule's generated
 * module (from the specs) runs against a NERModel holding the data structure by data item id.
 */
public class EventRulesService implements ICallObjectService {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(EventRulesService.class.getName());

	private static final EventRulesService sInstance = new EventRulesService();

	private EventRulesService() {
	}

	public static EventRulesService getInstance() {
		return sInstance;
	}

	/**
	 * Only the function name and specs decide the answer; the module name and session are not
	 * read.
	 */
	public boolean doesObjectExist(String moduleName, String functionName, SpecMap specs, IUserSession session) {
		return ERManager.getInstance().getNERModule(functionName, specs) != null;
	}

	public CallObjectResponse execute(CallObjectRequest request) throws CallObjectException {
		IERModule module = ERManager.getInstance().getNERModule(request.getFunctionName(), request.getSpecMap());
		if (module == null) {
			throw new CallObjectException("Named event rule " + request.getFunctionName() + " not found");
		}
		DSInterface data = request.getData();
		// Only a BSFNData gives item ids; any other DSInterface leaves count at 0, so no item is
		// read in or written back.
		long[] ids = (data instanceof BSFNData) ? ((BSFNData) data).getItemIDs() : null;
		HashMap dsValues = new HashMap();
		int count = (ids != null) ? ids.length : 0;
		for (int i = 0; i < count; i++) {
			Object v = data.getItem(i);
			// Null items are left out of the map, so the rule sees them as absent.
			if (v != null) {
				dsValues.put(Long.valueOf(ids[i]), v);
			}
		}

		RequestState state = new RequestState(request);
		NERModel model = new NERModel(dsValues, state);
		try {
			// The rule runs as control Constants.NER_CONTROL_ID, event 0, row 0; a module with no
			// statement under that pair leaves the items as they were.
			module.executeEventRules(model, Constants.NER_CONTROL_ID, 0, 0);
		} catch (ERException e) {
			throw new CallObjectException(e, "Named event rule " + request.getFunctionName() + " failed");
		} catch (StopProcessingException e) {
			// the rule ended its processing
		}
		for (int i = 0; i < count; i++) {
			// An item with no value in the map is written as null, which BSFNData.setItem turns
			// into removing the item.
			data.setItem(i, model.getDSValue(Long.valueOf(ids[i])));
		}

		CallObjectErrorList errors = new CallObjectErrorList();
		ArrayList nerErrors = model.getNERErrors();
		for (int i = 0; i < nerErrors.size(); i++) {
			NERError e = (NERError) nerErrors.get(i);
			ErrorItem item = e.getErrorItem();
			// The model has already counted such an error, so it still affects the return code
			// below even though it adds no item.
			if (item == null) {
				continue;
			}
			CallObjectErrorItem coItem = new CallObjectErrorItem(item.getErrorID(), item.getDDItem(), 0, "", item.getSubText());
			coItem.setErrorLevel(item.getErrorLevel());
			coItem.setAlphaDescription(item.getAlphaDescription());
			coItem.setGlossaryText(item.getGlossaryText());
			errors.addError(coItem);
		}
		// For example, no errors and one warning give 1; one error gives 2 whatever the warnings.
		errors.setBSFNErrorCode(model.getErrorCount() > 0 ? 2 : (model.getWarningCount() > 0 ? 1 : 0));
		// The error list is turned into text only when debug logging is on.
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(5, "Named event rule " + request.getFunctionName() + " ran: " + errors, null, null, null);
		}
		return new CallObjectResponse(errors, new CallObjectActionList());
	}

	/**
	 * The state of the caller of the rule, from the call's request.
	 */
	private static class RequestState implements IERStateBase {

		private final CallObjectRequest request;

		/**
		 * Holds system values set on the caller's state; the rule's own go to NERModel, and
		 * nothing here reads them back.
		 */
		private final HashMap systemValues = new HashMap();

		RequestState(CallObjectRequest request) {
			this.request = request;
		}

		public UserEnv getUserEnv() {
			return request.getUserEnv();
		}

		public UserPreference getUserPreference() {
			IUserSession session = request.getUserEnv().getSessionHandle();
			// Without a session the preference is null, and getExceptionText then returns the key
			// itself.
			return (session == null) ? null : session.getUserPreference();
		}

		public SpecMap getSpecMap() {
			return request.getSpecMap();
		}

		public RemoteTranContext getManualTrxnContext() {
			return request.getTranContext();
		}

		public RemoteTranContext getAutoTrxnContext() {
			return request.getAutoTranContext();
		}

		public int getScopeID() {
			return request.getScopeID();
		}

		public void setSVValue(Object key, Object value) {
			systemValues.put(key, value);
		}

		public boolean showExceptions() {
			// NERModel passes this through, so failing expressions of the rule are skipped rather
			// than reported.
			return false;
		}

		public String getExceptionText(String key) {
			UserPreference prefs = getUserPreference();
			return Util.getBundleString(prefs == null ? null : prefs.getMessageResourceBundle(), key, key);
		}

		public void handleError(Object object, ErrorItem errorItem, String errorString, Object objectID) {
			// Errors reaching this state are only logged, never counted; the rule's own errors are
			// recorded by NERModel.
			sE1Logger.warn(5, "Error outside a named event rule: " + errorString, null, null, null);
		}

		public int getErrorCount() {
			return 0;
		}

		public int getWarningCount() {
			return 0;
		}
	}
}
