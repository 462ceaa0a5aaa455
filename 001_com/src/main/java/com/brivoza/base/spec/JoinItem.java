package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * One join condition between two data dictionary references, with an operator and a join type.
 */
public class JoinItem implements Serializable {

	/** Serial version ID. <b>For internal usage.</b> */
	static final long serialVersionUID = 901834219638L;

	/**
	 *  The first file datadictonary reference.
	 */
	DBRef fDBRef = null;
	/**
	 * The primary file datadictonary reference.
	 */
	DBRef pDBRef = null;
	/**
	 * The operator used for this join.
	 */
	byte bOperator = -1;
	/**
	 * The type of this join. The values 1 and 2 are swapped
	 * when the join is inverted.
	 */
	byte bType = -1;

	/**
	 * @return Returns the bOperator.
	 */
	public byte getOperator() {
		return bOperator;
	}
	/**
	 * @param op The bOperator to set.
	 */
	public void setOperator(byte op) {
		bOperator = op;
	}
	/**
	 * @return Returns the bType.
	 */
	public byte getType() {
		return bType;
	}
	/**
	 * @param type The bType to set.
	 */
	public void setType(byte type) {
		bType = type;
	}

	public JoinItem() {
	}

	public JoinItem (DBRef fDBRef, DBRef pDBRef, byte op, byte type) {
		this.fDBRef = fDBRef;
		this.pDBRef = pDBRef;
		bOperator = op;
		bType = type;
	}

	/**
	 * @return Returns the fDBRef.
	 */
	public DBRef getFDBRef() {
		return fDBRef;
	}
	/**
	 * @param dbRef The fDBRef to set.
	 */
	public void setFDBRef(DBRef dbRef) {
		fDBRef = dbRef;
	}
	/**
	 * @return Returns the pDBRef.
	 */
	public DBRef getPDBRef() {
		return pDBRef;
	}
	/**
	 * @param dbRef The pDBRef to set.
	 */
	public void setPDBRef(DBRef dbRef) {
		pDBRef = dbRef;
	}

	/**
	 * @return Returns the table of fDBRef.
	 */
	public Object getFTable() {
		return (fDBRef == null) ? null : fDBRef.getTable();
	}
	/**
	 * @return Returns the dictionary item of fDBRef.
	 */
	public Object getFDict() {
		return (fDBRef == null) ? null : fDBRef.getDict();
	}
	/**
	 * @return Returns the instance id of fDBRef.
	 */
	public long getFInstance() {
		return (fDBRef == null) ? -1L : fDBRef.getIdInstance();
	}


	/**
	 * @return Returns the table of pDBRef.
	 */
	public Object getPTable() {
		return (pDBRef == null) ? null : pDBRef.getTable();
	}
	/**
	 * @return Returns the dictionary item of pDBRef.
	 */
	public Object getPDict() {
		return (pDBRef == null) ? null : pDBRef.getDict();
	}

	/**
	 * @return Returns the instance id of pDBRef.
	 */
	public long getPInstance() {
		return (pDBRef == null) ? -1L : pDBRef.getIdInstance();
	}

	/**
	 * Inverts the two DBRef objects in this JoinItem object.
	 * @return a new JoinItem with swapped references and reversed type
	 */
	public JoinItem invert() {
		// The join type 1 becomes 2 and 2 becomes 1, while any other value is kept. The operator
		// is copied unchanged, and the references themselves are shared, not copied.
		return new JoinItem (pDBRef, fDBRef, bOperator, reverse(bType));
	}

	private byte reverse(byte bt) {
		if (bt == 1)
			return 2;
		if (bt == 2)
			return 1;
		return bt;
	}

	public void print() {
		System.out.println("\r\n ---- JoinItem ---- \r\n");
		System.out.println("fDBRef = " + fDBRef + "\r\n");
		System.out.println("pDBRef = " + pDBRef + "\r\n");
		System.out.println("bOperator = " + bOperator + "\r\n");
		System.out.println("bType = " + bType + "\r\n");
		System.out.println("\r\n ---- -------- ---- \r\n");
	}

	/**
	 * toString
	 * 
	 * @return String
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(50);

		sb.append(bOperator);
		sb.append(" | ");
		sb.append(bType);
		sb.append(" | ");
		sb.append(String.valueOf(fDBRef));
		sb.append(" | ");
		sb.append(String.valueOf(pDBRef));

		return sb.toString();
	}

	/**
	 * equals
	 * 
	 * @param obj JoinItem
	 * @return boolean
	 */
	public boolean equals(Object obj) {
		// dont equal, if there's no object to compare to
		if (obj == null) {
			return false;
		}

		// dont equal, if the objects are of different type
		if (!this.getClass().equals(obj.getClass())) {
			return false;
		}

		// trivial case
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof JoinItem))
			return false;

		// compare the string forms
		JoinItem tmp = (JoinItem) obj;

		if (toString().equals(tmp.toString())) {
			// all equals
			return true;
		}
		return false;
	}

	/**
	 * hashCode
	 * 
	 * @return int
	 */
	public int hashCode() {
		return toString().hashCode();
	}
}
