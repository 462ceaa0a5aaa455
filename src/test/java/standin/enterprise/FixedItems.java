package standin.enterprise;

import com.brivoza.system.kernel.DSFoundation;

/**
 * A parameter set (data structure) of fixed items, in the order of the data structure's members,
 * for the business function calls of the scenarios.
 */
public class FixedItems extends DSFoundation {
	private final String format;

	/**
	 * The varargs array is kept as given, so values set here, and outputs of a call, are read back
	 * from the caller's array; an index outside it throws.
	 */
	private final Object[] items;

	public FixedItems(String format, Object... items) {
		this.format = format;
		this.items = items;
	}

	public String getFormatString() {
		return format;
	}

	public void setItem(int index, Object value) {
		items[index] = value;
	}

	public Object getItem(int index) {
		return items[index];
	}

	public void setItemWithID(int id, Object value) {
		items[id] = value;
	}

	public Object getItemWithID(int id) {
		return items[id];
	}
}
