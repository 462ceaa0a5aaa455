package com.brivoza.database.base;

import java.util.ArrayList;

/**
 * Represents a Business View identifier in a database query.
 * A Business View identifier is a string name corresponding to an enterprise
 * server Business View or a relational database view.
 */
public class JDBBusinessView implements JDBDatabaseObject {
	   
	/**
	 * Instantiates a new JDBBusinessView based on a specified name.
	 * @param name Business View name.
	 */
	public JDBBusinessView(String name) {
		this(name, JDBBusinessViewSource.DATABASE);
	}
	
	/**
	 * Instantiates a new JDBBusinessView based on a specified name and source.
	 * @param name Business View name.
	 * @param source Business View source (data dictionary or database).
	 * @exception NullPointerException Thrown if any parameter is null.
	 * @see JDBField
	 * @see JDBBusinessViewSource
	 */
	public JDBBusinessView(String name, JDBBusinessViewSource source) {
		// If the Business View name is null, throw a NullPointerException.
		if (name == null) {
			// Both arguments are checked before any field is set, so no partly built instance
			// escapes.
			throw new NullPointerException("name");
		}
		
		// If the source is null, throw a NullPointerException.
		if (source == null) {
			throw new NullPointerException("source");
		}
		
		// Store the Business View name and source.
		mName = name.toUpperCase();
		mSource = source;
	}
		
	/**
	 * Overrides the methods defined in the Object class.
	 * Determines whether or not the specified Object is equal to this instance
	 * of JDBBusinessView.
	 * @param obj Object to compare to this instance of JDBBusinessView.
	 * @return True if the specified Object is equal to this instance of
	 * JDBBusinessView; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj) {
		// If the Objects are identical, return true.
		if (obj == this) {
			return true;
		}
		
		// If the specified Object is not an instance of JDBBusinessView,
		// return false.
		if (!(obj instanceof JDBBusinessView)) {
			return false;
		}
		
		// Compare the Business View names and sources.
		JDBBusinessView businessView = (JDBBusinessView)obj;
		// Sources are compared by identity. aExtUnionCols is left out of both equals and hashCode.
		return mName.equals(businessView.mName) &&
			mSource == businessView.mSource;
	}
	
	/**
	 * Gets the Business View name.
	 * @return Business View name.
	 */
	public String getName() {
		return mName;
	}
	
	/**
	 * Gets the Business View source.
	 * @return Business View source.
	 */
	public JDBBusinessViewSource getSource() {
		return mSource;
	}
	
	/**
	 * Overrides the methods defined in the Object class.
	 * Returns a hash code value for this instance of JDBBusinessView.
	 * @return A hash code value for this instance of JDBBusinessView.
	 */
	@Override
	public int hashCode() {
		// hashCode uses the same two fields as equals, which keeps the two consistent.
		int hashCode = 17;
		hashCode = 37 * hashCode + mName.hashCode();
		hashCode = 37 * hashCode + mSource.hashCode();
		return hashCode;
	}
	
	/**
	 * Overrides the methods defined in the Object class.
	 * Returns a String that represents the current Object.
	 * @return A String that represents the current Object.
	 */
	@Override
	public String toString () {
		// Concatenate the Business View name and source onto a StringBuffer.
		StringBuffer buffer = new StringBuffer(mName);
		buffer.append('.');
		// The result takes the form NAME.SOURCE, using the source's own toString text.
		buffer.append(mSource);
		
		// Return the String value of the StringBuffer.
		return buffer.toString();
	}
   
   public void setAExtUnionCols(ArrayList<String> aExtUnionCols) {
      // The list reference is stored without being copied, so later changes the caller makes to
      // the list show through here.
      this.aExtUnionCols = aExtUnionCols;
   }
   
   public ArrayList<String> getAExtUnionCols() {
      return aExtUnionCols;
   }
   
   // Data member declarations.
   private String mName;
   private JDBBusinessViewSource mSource;
   private ArrayList<String> aExtUnionCols;
}
