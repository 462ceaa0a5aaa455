package oracle.e1.bssvfoundation.services;

/**
 * Enum for holding sort direction constants (ascending and descending) 
 * Note that in Java 5+, this class can be changed into an enum. 
 *
 */
public class BSSVDBSortDirection 
{
	/**
	 * Instances are compared by this text in BSSVDBSortField, not by identity.
	 */
	private final String mAsString;
	public static final BSSVDBSortDirection ASCENDING = new BSSVDBSortDirection("Ascending");
	public static final BSSVDBSortDirection DESCENDING = new BSSVDBSortDirection("Descending");
	
	
	private BSSVDBSortDirection(String sortDirectionAsString)
	{
		mAsString = sortDirectionAsString;
	}
	
	public String toString()
	{
		return mAsString;
	}

}
