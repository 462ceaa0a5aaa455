package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.util.Vector;

/**
 * The errors and warnings a business function call returned, with the function's own return
 * code.
 */
public class CallObjectErrorList {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallObjectErrorList.class.getName());

	private final Vector items = new Vector();

	private int bsfnErrorCode;

	public CallObjectErrorList() {
	}

	public void addError(CallObjectErrorItem item) {
		items.addElement(item);
	}

	public int length() {
		return items.size();
	}

	/**
	 * True when the call reported any error or warning.
	 */
	public boolean hasError() {
		return !items.isEmpty();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to length() - 1.
	 */
	public CallObjectErrorItem getItem(int index) {
		return (CallObjectErrorItem) items.elementAt(index);
	}

	/**
	 * The return code of the business function: 0 success, 1 warning, 2 error.
	 */
	public int getBSFNErrorCode() {
		return bsfnErrorCode;
	}

	public void setBSFNErrorCode(int bsfnErrorCode) {
		this.bsfnErrorCode = bsfnErrorCode;
	}

	/**
	 * Looks up the alpha description and glossary text of every item, the error id's data
	 * dictionary item with its substitution text, through the server of the remote environment,
	 * and takes the item's error level (1 error, 2 warning) from the head of its alpha
	 * description. A failed lookup is logged and leaves the texts empty.
	 */
	public void retrieveAlphaDescriptionAndGlossaryText(RemoteEnv env) {
		int n = items.size();
		if (n == 0) {
			return;
		}
		// Filled in item order, so entry i of each lookup result belongs to item i.
		String[] ddItems = new String[n];
		String[] subTexts = new String[n];
		for (int i = 0; i < n; i++) {
			CallObjectErrorItem item = getItem(i);
			ddItems[i] = item.getDDItem();
			subTexts[i] = item.getSubText();
		}
		// A null environment passes a null user environment to both lookups.
		UserEnv userEnv = (env == null) ? null : env.getUserEnv();
		try {
			// Both lookups finish before any item is changed, so a failure in either leaves every
			// item as it was.
			String[] alpha = GlossaryText.getAlphaDescription(ddItems, subTexts, env, userEnv);
			String[] glossary = GlossaryText.getGlossaryText(ddItems, subTexts, env, userEnv);
			for (int i = 0; i < n; i++) {
				// A result that is null or shorter than the list leaves the remaining items' texts
				// empty and their levels unchanged.
				if (alpha != null && i < alpha.length && alpha[i] != null) {
					// the alpha description starts with the item's error level in four characters
					String text = alpha[i];
					int level = 1;
					try {
						// "   2Not found" gives level 2 and text "Not found". Text under four
						// characters, or a non-numeric head, keeps level 1 and the whole text.
						level = Integer.parseInt(text.substring(0, 4).trim());
						text = text.substring(4);
					} catch (RuntimeException e) {
						// a server that sends no level: the item counts as an error
					}
					getItem(i).setErrorLevel(level);
					getItem(i).setAlphaDescription(text);
				}
				if (glossary != null && i < glossary.length) {
					getItem(i).setGlossaryText(glossary[i]);
				}
			}
		} catch (CallObjectException e) {
			sE1Logger.warn(3, "Unable to retrieve the error texts: " + e.getMessage(), null, null, e);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(100);
		sb.append("BSFN return code ").append(bsfnErrorCode);
		for (int i = 0; i < items.size(); i++) {
			sb.append("\n  ").append(items.elementAt(i));
		}
		return sb.toString();
	}
}
