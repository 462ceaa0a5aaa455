package com.brivoza.base.spec;

import com.brivoza.base.util.IntegerPool;
import com.brivoza.base.util.Statics;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Data stream template. The idItem to index lookup is rebuilt from dsItem after construction and
 * after deserialization, because the map and the maximum are transient.
 */
public class DSTemplate2 implements Serializable {

	/** Serial version ID. <b>For internal usage.</b> */
	static final long serialVersionUID = -4484773507586996103L;

	/**
	 * The name of the datastream template.
	 */
	public String	tmplName;
	/**
	 * The format string like xxxxxxH@##@FF
	 */
	public String	formatString;
	/**
	 * The size of the data stream template
	 */
	public int		size;
	/**
	 * dsItem[] array representing the columns and options
	 * for a specified table.
	 */

	public DSItem[] dsItem;

   /** Transient lookup data, rebuilt from dsItem after deserialization. */
   private transient Map mIdItems;
   private transient int mMaxIdItem;

	/** Creates a template holding the given items. */
	public DSTemplate2 (String tmplName, String formatString, int size, Vector newdsItems)
	{
		this.tmplName = tmplName;
		this.formatString = formatString;
		this.size = size;
		// Copies the vector into a new array; later changes to the vector do not affect this
		// template.
		dsItem = new DSItem[newdsItems.size ()];
		newdsItems.copyInto (dsItem);
		initializeTransientState ();
	}

	private void readObject(ObjectInputStream ois)
	throws IOException, ClassNotFoundException {
		// Deserialize passed stream.
		ois.defaultReadObject();
		// Initialize transient instance data for object.
		initializeTransientState();

	}

	/**
	 * If two items share an idItem, the later index replaces the earlier one. With no items the
	 * maximum stays -1. Throws if dsItem is null or contains a null element.
	 */
	private void initializeTransientState() {
	   mIdItems = new HashMap(dsItem.length);
	   mMaxIdItem = -1;
	   for (int i = 0; i < dsItem.length; i++) {
		   int idItem = dsItem[i].idItem;
		   if (idItem > mMaxIdItem)
			   mMaxIdItem = idItem;
		   mIdItems.put (IntegerPool.getInteger(idItem), IntegerPool.getInteger(i));
	   }

   }

	/**
	 * Returns the highest idItem value
	 * @return int
	 */
	public int getMaxIdItem() {
		return mMaxIdItem;
	}

	/**
	 * Returns the index to the DSItem[] with the provided idItem
	 * @param idItem
	 * @return index
	 */
	public int getIndex(int idItem) {
		// Returns -1 for an unknown idItem. The map is not rebuilt by setDsItem, so after that
		// call the lookups reflect the old array.
		Integer iidx = (Integer) mIdItems.get(IntegerPool.getInteger(idItem));
		if (iidx != null)
			return iidx.intValue();
		else
			return -1;
	}

	/**
	 * toString
	 * 
	 * @return string
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(40);

		sb.append(tmplName);
		sb.append(" | ");
		sb.append(size);
		sb.append(" | ");
		sb.append(formatString);

		if (null != dsItem) {
			for (int i = 0; i < dsItem.length; i++) {
				sb.append(Statics.gotoNewLine);
				sb.append(String.valueOf(dsItem[i]));
			}
		}

		return sb.toString();
	}

	/**
	 * Sets the mIdItems.
	 * @param mIdItems The mIdItems to set
	 */
	public void setMIdItems(Map mIdItems) {
		this.mIdItems = mIdItems;
	}

	/**
	 * Returns the mIdItems.
	 * @return Map
	 */
	public Map getMIdItems() {
		return mIdItems;
	}

	/**
	 * Sets the dsItem.
	 * @param dsItem The dsItem to set
	 */
	public void setDsItem(DSItem[] dsItem) {
		this.dsItem = dsItem;
	}

	/**
	 * Returns the dsItem.
	 * @return DSItem[]
	 */
	public DSItem[] getDsItem() {
		return dsItem;
	}

}
