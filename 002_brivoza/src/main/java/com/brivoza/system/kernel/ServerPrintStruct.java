package com.brivoza.system.kernel;

/**
 * The structure sent with a print or kill request of a submitted report job. Its one item is
 * the flag telling the server whether the job is reprinted on a new printer (the printer name
 * follows the structure in the message).
 */
public class ServerPrintStruct extends DSFoundation {

	/**
	 * Carried as a short because the format string declares one short item; 0 is false.
	 */
	private short hasNewPrinter;

	public ServerPrintStruct() {
	}

	public boolean getHasNewPrinter() {
		return hasNewPrinter != 0;
	}

	public void setHasNewPrinter(boolean hasNewPrinter) {
		this.hasNewPrinter = (short) (hasNewPrinter ? 1 : 0);
	}

	public String getFormatString() {
		return "s";
	}

	public void setItem(int index, Object value) {
		// Other indexes and non-numbers are ignored. A Number is narrowed with shortValue, and any
		// non-zero short reads as true.
		if (index == 0 && value instanceof Number) {
			hasNewPrinter = ((Number) value).shortValue();
		}
	}

	public Object getItem(int index) {
		return (index == 0) ? Short.valueOf(hasNewPrinter) : null;
	}

	public void setItemWithID(int id, Object value) {
		setItem(id, value);
	}

	public Object getItemWithID(int id) {
		return getItem(id);
	}
}
