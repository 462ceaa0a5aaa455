package com.brivoza.database.services.abfullname;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F0111;

/**
 * Data factory that turns an F0111 cursor row into a FullNameInformation carrying only the trimmed
 * alpha name.
 */
class FullNameDataFactory implements JDBServiceDataFactory
{
	
	// ---------------------------- Static Fields -----------------------------
	
	/**
	 * The singleton instance of this data factory.
	 */
	static final JDBServiceDataFactory	INSTANCE	= new FullNameDataFactory();
	
	// ------------------------------ Constructors ---------------------------
    
    /**
     * Creates a data factory instance.
     */
	private FullNameDataFactory()
	{
	}
	
	
	// ---------------------- Service Data Factory Interface -----------------
	
	/**
	 * Gets an array of stateless JDBField instances that represent
	 * the entirety of the a service's fields. This field list is used to 
	 * scroll the cursor across data retrieved from the service's base database
	 * tables, to establish the service's internal table object and to sort
	 * objects for one-pass matching when a scroll bulk fetch request is made.
	 *
	 * @return The array field instances that represent the service's data.
	 */
	public JDBField[] getFields()
	{
		return F0111.FIELDS;
	}
	
	/**
	 * Get the object type that defines a service instance.  This type is
	 * used for some type safe matching of a service with its 
	 * services number.
	 * <p>
	 * @return The object type that defines a service instance for a data test.
	 */
	public Class getType()
	{
		return FullNameInformation.class;
	}
	
	/**
	 * Creates a service instance from the F0111 row data held in the
	 * given field map.
	 *
	 * @param map A field map containing a cursor's current row data 
	 * of the F0111 table.
	 * @return A service instance.
	 * @throws JDBException thrown if the service object cannot be created
	 * from this table data map.
	 */
	public Object newObject(JDBFieldMap map) throws JDBException
	{
		FullNameInformation	newInfo = null;

		String alpha = map.getString(F0111.ALPH_FIELD);
		// A null column becomes an empty string and surrounding blanks are trimmed, so callers
		// never receive null or padded names.
		alpha = (alpha == null) ? "" : alpha.trim();

		newInfo = new FullNameInformation(alpha);
		
		return newInfo;
	}	
}
