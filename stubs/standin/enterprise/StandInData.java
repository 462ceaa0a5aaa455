/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * A business function data structure as the stand-in receives it in a CALLOBJECT request: the
 * project's DSFoundation reads and writes its items in the layout of the format string.
 */
package standin.enterprise;

import com.brivoza.system.kernel.DSFoundation;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class StandInData extends DSFoundation {

	private final String format;

	private final List types = new ArrayList();

	private final List items = new ArrayList();

	StandInData(String format) {
		this.format = format;
		int i = 0;
		while (i < format.length()) {
			char c = format.charAt(i++);
			if (Character.isWhitespace(c)) {
				continue;
			}
			StringBuffer t = new StringBuffer().append(c);
			if (c == 'c') {
				while (i < format.length() && Character.isDigit(format.charAt(i))) {
					t.append(format.charAt(i++));
				}
			}
			types.add(t.toString());
			items.add(null);
		}
	}

	static StandInData read(String format, byte[] data) throws IOException {
		StandInData ds = new StandInData(format);
		JdeNetInputStream in = new JdeNetInputStream(data, "UTF-16LE");
		ds.inflate(in);
		return ds;
	}

	byte[] toBytes() throws IOException {
		JdeNetOutputStream out = new JdeNetOutputStream();
		out.setEncoding("UTF-16LE");
		flatten(out);
		return out.getBytes();
	}

	int size() {
		return types.size();
	}

	/** The item's type letter: c (character or string), s, i, l, m, d, u. */
	char type(int i) {
		return ((String) types.get(i)).charAt(0);
	}

	/** True for a string item (c followed by its length). */
	boolean isString(int i) {
		return ((String) types.get(i)).length() > 1;
	}

	public String getFormatString() {
		return format;
	}

	public void setItem(int index, Object value) {
		items.set(index, value);
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public void setItemWithID(int id, Object value) {
		setItem(id, value);
	}

	public Object getItemWithID(int id) {
		return getItem(id);
	}

	@Override
	public String toString() {
		return format + " " + items;
	}
}
