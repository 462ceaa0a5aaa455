package com.brivoza.system.kernel;

import com.brivoza.base.spec.DSTemplate2;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * The data structure of a business function call built from its template: the values are held
 * in a table keyed by the data dictionary item id (Long) of each template item. Dates given as
 * text are read in the user's date format (letters M, D, Y two digit year, E four digit year,
 * "MDE" being month/day/year) and separator.
 */
public class BSFNData extends DSFoundation {

	private final DSTemplate2 template;

	/**
	 * A missing key is a null item, and setItem with null removes the key.
	 */
	private final Hashtable values;

	private String dateSeparator = "/";

	private String dateFormat = "MDE";

	public BSFNData(DSTemplate2 template, Hashtable values) {
		this.template = template;
		// The table is kept, not copied, so the caller sees every setItem.
		this.values = (values == null) ? new Hashtable() : values;
	}

	public void setDatePreference(String dateSeparator, String dateFormat) {
		this.dateSeparator = dateSeparator;
		this.dateFormat = dateFormat;
	}

	public String getFormatString() {
		return template.formatString;
	}

	/**
	 * The data item id of each item, in item order.
	 */
	public long[] getItemIDs() {
		long[] ids = new long[template.dsItem.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = template.dsItem[i].idItem;
		}
		return ids;
	}

	/**
	 * index must lie within the template's items, or the array access throws.
	 */
	private Long key(int index) {
		return Long.valueOf(template.dsItem[index].idItem);
	}

	public void setItem(int index, Object value) {
		if (value == null) {
			values.remove(key(index));
		} else {
			values.put(key(index), value);
		}
	}

	public Object getItem(int index) {
		return values.get(key(index));
	}

	public void setItemWithID(int id, Object value) {
		// An id the template does not hold is ignored, and getItemWithID returns null for it.
		int index = template.getIndex(id);
		if (index >= 0) {
			setItem(index, value);
		}
	}

	public Object getItemWithID(int id) {
		int index = template.getIndex(id);
		return (index >= 0) ? getItem(index) : null;
	}

	@Override
	protected Date convertDate(Object value) throws IOException {
		// Non-text and blank values are left to DSFoundation.
		if (!(value instanceof String) || ((String) value).trim().length() == 0) {
			return super.convertDate(value);
		}
		String text = ((String) value).trim();
		// Each character of the separator is a delimiter, and empty tokens are skipped, so
		// "12//2023" gives two tokens.
		StringTokenizer st = new StringTokenizer(text, dateSeparator);
		int day = -1;
		int month = -1;
		int year = -1;
		// Stops at whichever ends first, the format or the tokens. Extra tokens are ignored, and a
		// part never read stays -1 and is rejected below.
		for (int i = 0; i < dateFormat.length() && st.hasMoreTokens(); i++) {
			int n;
			try {
				n = Integer.parseInt(st.nextToken().trim());
			} catch (NumberFormatException e) {
				throw new IOException("Date " + text + " does not match format " + dateFormat);
			}
			switch (Character.toUpperCase(dateFormat.charAt(i))) {
			case 'D':
				day = n;
				break;
			case 'M':
				month = n;
				break;
			case 'Y':
				// Two-digit years: 49 gives 2049, 50 gives 1950. 123 stays 123.
				year = (n < 100) ? ((n < 50) ? 2000 + n : 1900 + n) : n;
				break;
			case 'E':
				year = n;
				break;
			default:
				throw new IOException("Unknown date format " + dateFormat);
			}
		}
		// The day has no upper bound here. A lenient GregorianCalendar rolls it over, so
		// "2/31/2024" in MDE gives March 2, 2024.
		if (day < 1 || month < 1 || month > 12 || year < 0) {
			throw new IOException("Date " + text + " does not match format " + dateFormat + " with separator "
					+ dateSeparator);
		}
		// Calendar months start at 0, so December, 12, becomes 11. The time is midnight in the
		// default time zone.
		Calendar cal = new GregorianCalendar(year, month - 1, day);
		return cal.getTime();
	}

	@Override
	public String toString() {
		return template.tmplName + " " + values;
	}
}
