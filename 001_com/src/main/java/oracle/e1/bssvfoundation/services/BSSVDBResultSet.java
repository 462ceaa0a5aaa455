package oracle.e1.bssvfoundation.services;

public class BSSVDBResultSet {

	/**
	 * Stays null until setFieldMap is called.
	 */
	private BSSVDBFieldMap[] mfieldMap = null;
	private boolean mMoreRows = false;
	
	public BSSVDBResultSet(boolean moreRows)
	{
		// Fixed at construction; reports whether further rows exist beyond this set.
		mMoreRows = moreRows;
	}
	
	public void setFieldMap(BSSVDBFieldMap[] fieldMap)
	{
		mfieldMap = fieldMap;
	}
	
	/**
	 * Contains the values found within the resultset.
	 * @return BSSVDBFieldMap[]
	 */
	public BSSVDBFieldMap[] getFieldMap()
	{
		return mfieldMap;
	}
	
	/**
	 * Returns if there are more rows in the resultset.
	 * @return Boolean
	 */
	public boolean hasMoreRows()
	{
		return mMoreRows;
	}
	
	
}
