/*
 * Keeps an ordered, mutable list of ArgumentCollectionItem entries and converts it to and from XML
 * with Castor. The index getter and index setter check bounds themselves, while the other index
 * methods rely on List to do it. Copying methods (the array getter and the array and list setters)
 * sit beside reference methods that share the backing list itself, so edits made through a shared
 * list show on both sides.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class ArgumentCollection implements java.io.Serializable {

	// field
	/**
	 * Internal choice value storage
	 */
	private java.util.List<ArgumentCollectionItem> _items;

	// constructor
	public ArgumentCollection() {
		super();
		// Starts empty, not null, so the count, iteration and the array getter work on a new
		// object.
		_items = new java.util.ArrayList<ArgumentCollectionItem>();
	}

	// method
	/**
	 * Method addArgumentCollectionItem.
	 * 
	 * @param vArgumentCollectionItem
	 */
	public void addArgumentCollectionItem(ArgumentCollectionItem vArgumentCollectionItem)
			throws IndexOutOfBoundsException {
		_items.add(vArgumentCollectionItem);
	}

	/**
	 * Method addArgumentCollectionItem.
	 * 
	 * @param index
	 * @param vArgumentCollectionItem
	 */
	public void addArgumentCollectionItem(int index,
			ArgumentCollectionItem vArgumentCollectionItem)
			throws IndexOutOfBoundsException {
		// List.add(int, E) accepts an index from 0 to size, so an index equal to size appends;
		// later items shift up by one.
		_items.add(index, vArgumentCollectionItem);
	}

	/**
	 * Method enumerateArgumentCollectionItem.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration<? extends ArgumentCollectionItem> enumerateArgumentCollectionItem() {
		return java.util.Collections.enumeration(_items);
	}

	/**
	 * Method getArgumentCollectionItem.
	 * 
	 * @param index
	 * @return ArgumentCollectionItem
	 */
	public ArgumentCollectionItem getArgumentCollectionItem(int index)
			throws IndexOutOfBoundsException {
		if (index < 0 || index >= _items.size()) {
			// On an empty list the message reads [0..-1], since size - 1 is -1.
			throw new IndexOutOfBoundsException(
					"getArgumentCollectionItem: Index value '" + index
							+ "' not in range [0.." + (_items.size() - 1) + "]");
		}

		return _items.get(index);
	}

	/**
	 * Method getArgumentCollectionItem.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return ArgumentCollectionItem
	 */
	public ArgumentCollectionItem[] getArgumentCollectionItem() {
		ArgumentCollectionItem[] array = new ArgumentCollectionItem[0];
		// A zero-length array makes toArray allocate one of exactly size elements, so the caller
		// gets a copy.
		return this._items.toArray(array);
	}

	/**
	 * Method getArgumentCollectionItemAsReference.Returns a reference to
	 * '_items'.
	 * 
	 * @return List
	 */
	public java.util.List<ArgumentCollectionItem> getArgumentCollectionItemAsReference() {
		// Edits made through the returned list skip the bounds checks here and change this object
		// directly.
		return _items;
	}

	/**
	 * Method getArgumentCollectionItemCount.
	 * 
	 * @return int
	 */
	public int getArgumentCollectionItemCount() {
		return _items.size();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateArgumentCollectionItem.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator<? extends ArgumentCollectionItem> iterateArgumentCollectionItem() {
		return _items.iterator();
	}

	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeAllArgumentCollectionItem.
	 */
	public void removeAllArgumentCollectionItem() {
		_items.clear();
	}

	/**
	 * Method removeArgumentCollectionItem.
	 * 
	 * @param vArgumentCollectionItem
	 * @return boolean
	 */
	public boolean removeArgumentCollectionItem(ArgumentCollectionItem vArgumentCollectionItem) {
		// Removes only the first equal item and returns false when none matches;
		// ArgumentCollectionItem defines no equals, so equal means the same instance.
		boolean removed = _items.remove(vArgumentCollectionItem);
		return removed;
	}

	/**
	 * Method removeArgumentCollectionItemAt.
	 * 
	 * @param index
	 * @return ArgumentCollectionItem
	 */
	public ArgumentCollectionItem removeArgumentCollectionItemAt(int index) {
		// No check here: List.remove(int) throws IndexOutOfBoundsException for a bad index, and
		// later items shift down by one.
		Object obj = _items.remove(index);
		return (ArgumentCollectionItem) obj;
	}

	/**
	 * Method setArgumentCollectionItem.
	 * 
	 * @param index
	 * @param vArgumentCollectionItem
	 */
	public void setArgumentCollectionItem(int index,
			ArgumentCollectionItem vArgumentCollectionItem)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _items.size()) {
			throw new IndexOutOfBoundsException(
					"setArgumentCollectionItem: Index value '" + index
							+ "' not in range [0.." + (_items.size() - 1) + "]");
		}

		_items.set(index, vArgumentCollectionItem);
	}

	public void setArgumentCollectionItem(
			ArgumentCollectionItem[] vArgumentCollectionItemArray) {
		// -- copy array
		_items.clear();

		// The list was cleared first, so an empty array leaves it empty; items go into the same
		// list object in array order, so holders of the reference see the new contents.
		for (int i = 0; i < vArgumentCollectionItemArray.length; i++) {
			_items.add(vArgumentCollectionItemArray[i]);
		}
	}

	public void setArgumentCollectionItem(
			java.util.List<ArgumentCollectionItem> vArgumentCollectionItemList) {
		// copy list
		_items.clear();

		// Copies the elements in, so later changes to the argument list are not seen here.
		_items.addAll(vArgumentCollectionItemList);
	}

	public void setArgumentCollectionItemAsReference(
			java.util.List<ArgumentCollectionItem> vectorArgumentCollectionItem) {
		// Takes the caller's list without copying; later changes on either side are shared.
		this._items = vectorArgumentCollectionItem;
	}

	public static com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
