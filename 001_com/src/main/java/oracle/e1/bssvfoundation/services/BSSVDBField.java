package oracle.e1.bssvfoundation.services;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;

/**
 * Class to represent an E1 table field (a table-column name-instance tuple)
 *
 */
public class BSSVDBField 
{
	
	/** Field that holds the composite field name. A composite field may be of the form TableName.ColumnName or
	 * TableName.ColumnName.InstanceId. 
	 */
	private String compositeFieldName;
	private String columnName;
	private String tableName;
	private int instance;
	private JDBField jdbField = null;
	
	/**
	 * Constructor that takes a composite field name. If a conventional composite field name is not specified, 
	 * an IllegalArgumentException is thrown.
	 * @param compositeFieldName
	 */
	public BSSVDBField(String compositeFieldName) 
	{
		// Stays 0 when the name has no instance part, so "T.C" and "T.C.0" map to the same
		// JDBField yet differ in equals.
		instance = 0;
		// Only the blank check trims; the stored name and its parts keep any surrounding spaces.
		if (compositeFieldName == null || compositeFieldName.trim().equals(""))
		{
			throw new IllegalArgumentException("composite field name cannot be null or blank");
		}
		
		// separate out the table name and column name.
		int firstIdx = compositeFieldName.indexOf(".");
		// No dot at all means no table name could be split off.
		if (firstIdx == -1)
		{
			throw new IllegalArgumentException("composite field name not in correct format. " +
					"It must be specified as tableName.columnName");
		}
		
		// Only the first two dots split the name; any later dots stay in the instance text and
		// make parseInt fail.
		int secondIdx = compositeFieldName.indexOf(".", firstIdx + 1);
		if (secondIdx == -1)
		{
			columnName = compositeFieldName.substring(firstIdx + 1, 
					compositeFieldName.length());
		}
		else
		{
			// With "F0101.AN8.2" this takes "AN8" between the two dots, and the instance becomes
			// 2.
			columnName = compositeFieldName.substring(firstIdx + 1,
					secondIdx);
			
			// separate out the instance ID
			String instanceAsStr = compositeFieldName.substring(secondIdx + 1, 
					compositeFieldName.length());
			try 
			{
				// Text such as "-1" or "+3" parses, so negative instances pass; an empty part
				// after a trailing dot throws.
				instance = Integer.parseInt(instanceAsStr);
			} catch (NumberFormatException e)
			{
				throw new IllegalArgumentException("Invalid instance ID in composite field name. Instance ID must be numeric.");
			}
		}
		
		// The name is stored as given, so equals and hashCode compare the exact text, not the
		// parsed parts.
		this.compositeFieldName = compositeFieldName;
		tableName = compositeFieldName.substring(0, firstIdx);
	}
	
	/**
	 * Constructor that takes a table name, column name and an instance ID. 
	 * @param tableName
	 * @param columnName
	 * @param instanceId
	 */
	public BSSVDBField(String tableName, String columnName, int instanceId)
	{
		this.tableName = tableName;
		this.columnName = columnName;
		this.instance = instanceId;
		
		// Always writes the three-part form, so (T, C, 0) does not equal a field built from "T.C".
		compositeFieldName = tableName + "." + columnName + "." + instanceId;
	}
	
	/**
	 * Returns the table name.
	 * @return String
	 */
	public String getTableName()
	{
		return tableName;
	}
	
	/**
	 * Returns the column name.
	 * @return String
	 */
	public String getColumnName()
	{
		return columnName;
	}
	
	/**
	 * Returns the composite field name.
	 * @return String
	 */
	public String getCompositeFieldName()
	{
		return compositeFieldName;
	}
	
	/**
	 * Returns the instance ID.
	 * @return int
	 */
	public int getInstance()
	{
		return instance;
	}

	/**
	 * Returns the JDBField equivalent of this composite field name. 
	 * @return JDBField
	 */
	public JDBField getJDBField()
	{
		// Built on first use and then reused, so each later call returns the same JDBField.
		if (jdbField == null)
		{
			jdbField = new JDBField(new JDBTable(tableName), columnName, instance);
		}
		
		return jdbField;
	}
	
	/**
	 * Public static factory method for constructing a new instance of the DBField class 
	 * @param compositeFieldName
	 * @return BSSVDBField
	 */
	public static BSSVDBField newField(String compositeFieldName)
	{
		return new BSSVDBField(compositeFieldName);
	}
	
	/**
	 * Public static factory method for constructing an array of DBField objects from an array of
	 * composite field names. 
	 * @param compositeFieldNames
	 * @return BSSVDBField[]
	 */
	public static BSSVDBField[] newArray(String[] compositeFieldNames)
	{
		// A null array throws NullPointerException, and a bad name throws partway through the
		// loop.
		BSSVDBField[] bssvdbFields = new BSSVDBField[compositeFieldNames.length];
		
		for (int i=0; i < compositeFieldNames.length; i++)
		{
			bssvdbFields[i] = newField(compositeFieldNames[i]);
		}
		
		return bssvdbFields;
	}
	
	public String toString()
	{
		return compositeFieldName;
	}
	
	public int hashCode()
	{
		final int prime = 37;
		int result = 17;
		// Consistent with equals, which also uses only the composite name.
		result = prime * result + compositeFieldName.hashCode();
		return result;
	}
	
	public boolean equals(Object object)
	{
		// We assume that two BSSVDBField objects are equal if their composite
		// field names are equal.
		if (object instanceof BSSVDBField)
		{
			return this.compositeFieldName.equals(
					((BSSVDBField)object).compositeFieldName);
		}
		
		return false;
	}
	
}
