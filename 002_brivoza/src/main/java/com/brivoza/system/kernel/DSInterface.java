package com.brivoza.system.kernel;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * A data structure passed to a business function or report: it is flattened into the request in
 * the layout its format string describes and inflated from the reply.
 */
public interface DSInterface {

	/**
	 * Writes the items in the order and widths of the format string.
	 */
	public void flatten(JdeOutputStream out) throws IOException;

	/**
	 * Reads the items back in the order and widths of the format string.
	 */
	public void inflate(JdeInputStream in) throws IOException;

	/**
	 * Returns the layout of the structure: one letter per item (s short, i int, l unsigned int,
	 * m math numeric, d date, u utime, c character, c# string of # characters).
	 */
	public String getFormatString();

	/**
	 * index is the item's position in the format string, counted from 0.
	 */
	public void setItem(int index, Object value);

	public Object getItem(int index);

	public void setItemWithID(int id, Object value);

	public Object getItemWithID(int id);
}
