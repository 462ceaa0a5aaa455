package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Bob_TableCollection.
 */
@SuppressWarnings("serial")

public class Bob_TableCollection implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field bob_TableList
	 */
	private java.util.List<Bob_Table> bob_TableList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Bob_TableCollection() {
		super();
		// The list starts empty and not null; only setBob_TableAsReference can replace it.
		this.bob_TableList = new ArrayList<Bob_Table>();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addBob_Table
	 * 
	 * @param vBob_Table
	 *            the Bob_Table to add
	 */
	public void addBob_Table(final Bob_Table vBob_Table)
			throws IndexOutOfBoundsException {
		// At most 15 tables go through this method: with 15 already present the sixteenth add
		// throws and the list stays unchanged.
		if (this.bob_TableList.size() >= 15) {
			throw new IndexOutOfBoundsException(
					"addBob_Table has a maximum of 15");
		}
		
		this.bob_TableList.add(vBob_Table);
	}

	/**
	 * Method addBob_Table
	 * 
	 * @param index
	 * @param vBob_Table
	 *            the Bob_Table to add
	 */
	public void addBob_Table(final int index, final Bob_Table vBob_Table)
			throws IndexOutOfBoundsException {
		// Same limit of 15 as the append form, checked before the index so a full list throws even
		// for a valid index.
		if (this.bob_TableList.size() >= 15) {
			throw new IndexOutOfBoundsException(
					"addBob_Table has a maximum of 15");
		}
		
		this.bob_TableList.add(index, vBob_Table);
	}

	/**
	 * Method enumerateBob_Table
	 */
	public java.util.Enumeration<? extends Bob_Table> enumerateBob_Table() {
		return java.util.Collections.enumeration(this.bob_TableList);
	}

	/**
	 * Method getBob_Table
	 * 
	 * @param index
	 */
	public Bob_Table getBob_Table(final int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= this.bob_TableList.size()) {
			// On an empty list the message reads "[0..-1]", since the upper bound is size minus
			// one.
			throw new IndexOutOfBoundsException("getBob_Table: Index value '"
					+ index + "' not in range [0.."
					+ (this.bob_TableList.size() - 1) + "]");
		}

		return bob_TableList.get(index);
	}

	/**
	 * Method getBob_Table
	 */
	public Bob_Table[] getBob_Table() {
		Bob_Table[] array = new Bob_Table[0];
		return this.bob_TableList.toArray(array);
	}

	/**
	 * Method getBob_TableAsReference
	 */
	public List<Bob_Table> getBob_TableAsReference() {
		// Returns the live list; adding through it is not held to the limit of 15.
		return this.bob_TableList;
	}

	/**
	 * Method getBob_TableCount
	 */
	public int getBob_TableCount() {
		return this.bob_TableList.size();
	}

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateBob_Table
	 */
	public java.util.Iterator<? extends Bob_Table> iterateBob_Table() {
		return this.bob_TableList.iterator();
	}

	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeAllBob_Table
	 */
	public void removeAllBob_Table() {
		this.bob_TableList.clear();
	}

	/**
	 * Method removeBob_Table
	 * 
	 * @param vBob_Table
	 *            the Bob_Table to remove
	 */
	public boolean removeBob_Table(final Bob_Table vBob_Table) {
		boolean removed = bob_TableList.remove(vBob_Table);
		return removed;
	}

	/**
	 * Method removeBob_TableAt
	 * 
	 * @param index
	 */
	public Bob_Table removeBob_TableAt(final int index) {
		// No bounds check here; a bad index gets the list's own exception.
		Object obj = this.bob_TableList.remove(index);
		return (Bob_Table) obj;
	}

	/**
	 * Method setBob_Table
	 * 
	 * @param index
	 * @param vBob_Table
	 *            the Bob_Table to set
	 */
	public void setBob_Table(final int index, final Bob_Table vBob_Table)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= this.bob_TableList.size()) {
			throw new IndexOutOfBoundsException("setBob_Table: Index value '"
					+ index + "' not in range [0.."
					+ (this.bob_TableList.size() - 1) + "]");
		}

		this.bob_TableList.set(index, vBob_Table);
	}

	/**
	 * Method setBob_Table
	 * 
	 * @param vBob_TableArray
	 */
	public void setBob_Table(final Bob_Table[] vBob_TableArray) {
		// -- copy array
		bob_TableList.clear();

		// Bulk copy with no limit, so this can leave more than 15 entries, after which single adds
		// always throw.
		for (int i = 0; i < vBob_TableArray.length; i++) {
			this.bob_TableList.add(vBob_TableArray[i]);
		}
	}

	/**
	 * Method setBob_Table
	 * 
	 * @param vBob_TableList
	 *            the list of Bob_Tables to set
	 */
	public void setBob_Table(final List<Bob_Table> vBob_TableList) {
		// copy list
		this.bob_TableList.clear();

		// No limit of 15 here either; a null list leaves this one empty and then throws
		// NullPointerException.
		this.bob_TableList.addAll(vBob_TableList);
	}

	/**
	 * Sets the value of 'bob_TableList' by setting it to the given list,
	 * without copying it.
	 * 
	 * @param bob_TableList
	 *            the list to use.
	 */
	public void setBob_TableAsReference(
			final java.util.List<Bob_Table> bob_TableList) {
		// Stores the caller's list without copying and without checking its size.
		this.bob_TableList = bob_TableList;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static Bob_TableCollection unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (Bob_TableCollection) Unmarshaller.unmarshal(
				Bob_TableCollection.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
