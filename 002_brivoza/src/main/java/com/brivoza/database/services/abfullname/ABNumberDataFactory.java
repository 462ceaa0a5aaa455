package com.brivoza.database.services.abfullname;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F0092;

/**
 * Data factory that turns an F0092 cursor row into an ABNumberInformation holding only the address
 * number; shared through INSTANCE.
 */
class ABNumberDataFactory implements JDBServiceDataFactory
{	
	// ---------------------------- Static Fields -----------------------------
	
	/**
	 * The singleton instance of this data factory.
	 */
	static final JDBServiceDataFactory	INSTANCE	= new ABNumberDataFactory();
	
	
	// -------------------------- Service Data Factory ------------------------
	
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
		return F0092.FIELDS;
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
		return ABNumberInformation.class;
	}
	
	/**
	 * Creates a service instance from the F0092 row data held in the
	 * given field map.
	 *
	 * @param map A field map containing a cursor's current row data 
	 * of the F0092 table.
	 * @return A service instance.
	 * @throws JDBException thrown if the service object cannot be created
	 * from this table data map.
	 */
	public Object newObject(JDBFieldMap map) throws JDBException
	{
		ABNumberInformation	newInfo = null;

		// The cast assumes the address number column is always mapped to a tagMathNumeric; any
		// other value type raises ClassCastException here, and a null value is passed on
		// unchanged.
		tagMathNumeric addressNumber = (tagMathNumeric)map.getValue(F0092.ADDR_NUM_FIELD);
		// No other F0092 column is read, so two rows with the same address number yield
		// equal-content objects.
		newInfo = new ABNumberInformation(addressNumber);
		return newInfo;
	}
}
