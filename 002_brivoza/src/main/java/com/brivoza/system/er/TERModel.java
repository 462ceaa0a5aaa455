package com.brivoza.system.er;

import com.brivoza.base.ErrorItem;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The state table event rules (triggers of a table) run against; the errors of the business
 * functions they call are kept for the table operation that fired them.
 */
public abstract class TERModel implements IERStateBase {

	private final List terErrors = new ArrayList();

	public void setTERError(ErrorItem errorItem) {
		terErrors.add(errorItem);
	}

	public void handleError(Object object, ErrorItem errorItem, String errorString, Object objectID) {
		// Only the item is kept; errorString and objectID are dropped. The item may be null.
		terErrors.add(errorItem);
	}

	public int getErrorCount() {
		int n = 0;
		for (int i = 0; i < terErrors.size(); i++) {
			ErrorItem e = (ErrorItem) terErrors.get(i);
			// A null item, or any level but 1, counts as an error, as in NERModel.
			if (e == null || e.getErrorLevel() != 1) {
				n++;
			}
		}
		return n;
	}

	public int getWarningCount() {
		// Recounted on each call. For 5 items of which 2 are errors, this returns 3.
		return terErrors.size() - getErrorCount();
	}
}
