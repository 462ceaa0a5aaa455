package com.brivoza.database.base;

import java.util.ArrayList;

/**
 * Defines a class to represent a JD Edwards table.  No type information 
 * appears in this object.
 */
public class JDBTable implements JDBDatabaseObject
{
    // Instance Data
    /** The name of the Table object per this specification */
    private String mName;

    /**
     * Constructs a JDBTable.
     *
     * <p>Table names are automatically capitalized in JDB.
     * 
     * @param aTable the name of the Table.
     */
    public JDBTable(String aTable)
    {
    	if (aTable == null)
    	{
    		// A null name is rejected here, at construction. Without this check the failure would
    		// come later, from toUpperCase in this constructor, or from equals or hashCode on a
    		// half-built object. The exception message names the parameter.
    		throw new NullPointerException("name");
    	}
        // The name is stored upper-cased, so "f0101" and "F0101" become equal tables with equal
        // hash codes. toUpperCase uses the default locale, so the same input can give a different
        // stored name under a different locale.
        mName = aTable.toUpperCase();
    }

    /*
     * (non-Javadoc)
     * @see Object#equals(Object)
     */
    public boolean equals(Object aObject)
    {
    	boolean returnValue = false;

    	if (aObject == this)
    	{
    		returnValue = true;
    	}
    	else
    	{
    		if (aObject instanceof JDBTable)
    		{
    			JDBTable table = (JDBTable) aObject;
    			// Only the upper-cased names are compared. Two JDBTable objects with the same name
    			// are equal even if one is a subclass. The name is never null here, because the
    			// constructor rejects null.
    			returnValue = mName.equals(table.mName);
    		}
    	}
        return returnValue;
    }

    /*
     * (non-Javadoc)
     * @see JDBDatabaseObject#getName()
     */
    public String getName()
    {
        return mName;
    }

    /*
     * (non-Javadoc)
     * @see Object#hashCode()
     */
    public int hashCode()
    {
        int hash = 17;
        // Uses the same field as equals, so equal tables always get equal hash codes and behave
        // consistently as keys in hash-based collections. For example, with a name hash of h the
        // result is 37 * 17 + h, which is 629 + h and wraps on int overflow.
        hash = 37 * hash + mName.hashCode();
        return hash;
    }

    public String toString()
    {
        // Returns the upper-cased name, the same value as getName, so any string built from this
        // object uses the normalised name.
        return mName;
    }

   	public void setAExtUnionCols(ArrayList<String> cols) {};

	public ArrayList<String> getAExtUnionCols() { return null;};

}
