/*
 * Stores values keyed by table-column-instance fields and remembers the order in which each
 * distinct field was first added, so a value can be read either by that position or by field.
 * Every add writes to both an ordered list of entries and a hash map whose entries also record the
 * list position, and the shared count mFieldCount keeps the two aligned. Reads convert some stored
 * types on the way out: tagMathNumeric values are rebuilt as MathNumeric, and whole BigDecimal
 * values that fit an int come back as Integer. Equality and hashing look only at the values in
 * position order, not at the field names.
 */
package oracle.e1.bssvfoundation.services;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.e1.bssvfoundation.util.MathNumeric;

public class BSSVDBFieldMap
{
    /**
     * Number of distinct fields added; it is the next position to hand out, always equals the size
     * of mIndexedEntries, and bounds positional reads.
     */
    private int mFieldCount = 0;
    /**
     * IndexedEntry objects in first-insertion order; a field's slot here never moves while the map
     * keeps it.
     */
    private List  mIndexedEntries;
    /**
     * Maps BSSVDBField to MappedEntry; keys match by composite name text, so "TBL.COL" and
     * "TBL.COL.0" are separate keys even though both parse to instance 0.
     */
    private Map   mMappedEntries;
    
    public BSSVDBFieldMap()
    {
        this(0);
    }
    

    /**
     * The size is only an initial capacity for the list and map; the map starts empty either way.
     */
    public BSSVDBFieldMap(int size)
    {
        mIndexedEntries = new ArrayList(size);
        mMappedEntries = new HashMap(size);
    }

    public BSSVDBFieldMap(String field, Object value)
    {
        this(1);
        
        addField(field, value);
    }

    /**
     * The capacity comes from values.length, and setFields then checks that both arrays match in
     * length.
     */
    public BSSVDBFieldMap(String[] fields, Object[] values)
    {
        this(values.length);
        
        setFields(fields, values);
    }

    public BSSVDBFieldMap(BSSVDBField field, Object value)
    {
        this(1);
        
        addField(field, value);
    }
    
    public BSSVDBFieldMap(BSSVDBField[] fields, Object[] values)
    {
        this(values.length);
       
        setFields(fields, values);
    }

    /**
     * The string is parsed by BSSVDBField, so a name without a dot or with a non-numeric instance
     * throws IllegalArgumentException before anything is stored.
     */
    public void addField(String field, Object value)
    {
        addField(BSSVDBField.newField(field), value);
    }

    public void addField(BSSVDBField field, Object value)
    {
        if (field == null)
        {
            throw new IllegalArgumentException("field cannot be null");
        }
        
        // The lookup decides between appending a new position and overwriting an existing one.
        MappedEntry mappedEntry = (MappedEntry) mMappedEntries.get(field);
        if (mappedEntry == null)
        {
            // The post-increment gives the current count to the new entry as its position, so the
            // first field gets 0, the second 1, and so on.
            mMappedEntries.put(field, new MappedEntry(mFieldCount++, value));
            mIndexedEntries.add(new IndexedEntry(field, value));
        }
        else
        {
            // Re-adding a field keeps its original position and updates both the map entry and the
            // list slot, so keyed and positional reads agree; adding A, B, then A again leaves A
            // at position 0 with the newer value.
            int index = mappedEntry.getFieldIndex();
            mappedEntry.setValue(value);
            mIndexedEntries.set(index, new IndexedEntry(field, value));
        }
    }

    /**
     * Resetting the count lets positions restart at 0 for the next adds.
     */
    public void clearFields()
    {
        mMappedEntries.clear();
        mIndexedEntries.clear();
        mFieldCount = 0;
    }

    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        else if (object instanceof BSSVDBFieldMap == false)
        {
            return false;
        }
        
        BSSVDBFieldMap other = (BSSVDBFieldMap) object;
        // Only values are compared, position by position, so maps with different field names but
        // equal values in the same order are equal, which matches hashCode.
        if (mFieldCount != other.mFieldCount)
        {
            return false;
        }
        
        // A null value on this side makes the equals call throw and the catch turns that into
        // false; a null on the other side also fails the comparison, so a map holding a null
        // equals only itself.
        try
        {
            for (int i = 0; i < mFieldCount; i++)
            {
                if (getValue(i).equals(other.getValue(i)) == false)
                {
                    return false;
                }
            }
            return true;
        }
        catch (Exception e)
        {
        }
        return false;
    }

    /**
     * Because getValue already turns whole int-sized BigDecimals into Integer, the BigDecimal
     * branch only sees fractional or larger numbers such as 12.50; other objects use toString and
     * a null value yields null.
     */
    public String getString(int field)
    {
        String returnedString = null;
        
        Object obj = getValue(field);
        
        if (obj != null)
        {
            if (obj instanceof BigDecimal) 
            {
                returnedString = tagMathNumeric.bigDecimalToString((BigDecimal)obj);
            }
            else
            {
                returnedString = obj.toString();
            }
        }
        
        return returnedString;
    }
    
    public String getString(String field)
    {
        String returnedString = null;
        
        Object obj = getValue(field);
        
        if (obj != null)
        {
            if (obj instanceof BigDecimal) 
            {
                returnedString = tagMathNumeric.bigDecimalToString((BigDecimal)obj);
            }
            else
            {
                returnedString = obj.toString();
            }
        }
        
        return returnedString;
    }
    
    public String getString(BSSVDBField field)
    {
        String returnedString = null;
        
        Object obj = getValue(field);
        
        if (obj != null)
        {
            if (obj instanceof BigDecimal) 
            {
                returnedString = tagMathNumeric.bigDecimalToString((BigDecimal)obj);
            }
            else
            {
                returnedString = obj.toString();
            }
        }
        
        return returnedString;
    }


    /**
     * Valid positions run from 0 to mFieldCount - 1; anything else, including a negative number,
     * throws a RuntimeException.
     */
    public Object getValue(int field)
    {
        if (field >= 0 && field < mFieldCount)
        {
            return ((IndexedEntry) mIndexedEntries.get(field)).getValue();
        }
        
      throw new RuntimeException("Field not valid: " + field);
    }

    public Object getValue(String field)
    {       
        if (field == null)
        {
            throw new IllegalArgumentException("field cannot be null");
        }
        
        // The name is parsed into a new BSSVDBField on each call, so only a key with exactly the
        // same composite name text matches.
        return getValue(BSSVDBField.newField(field));        
    }

    public Object getValue(BSSVDBField field)
    {
        if (field == null)
        {
            throw new IllegalArgumentException("field cannot be null");
        }
        
        // A missing field throws instead of returning null, so null from this method means a
        // stored null value.
        if (mMappedEntries.containsKey(field) == false)
        {
            throw new RuntimeException("Field not valid: " +
                                        field.toString());
        }
        
        return ((MappedEntry) mMappedEntries.get(field)).getValue();
    }
    
    /**
     * Implementation of the hash code
     */
    public int hashCode()
    {
    	// Values only, combined in position order; for two values hashing to 5 and 9 the result is
    	// 37 * (37 * 17 + 5) + 9 = 23467.
    	int result = 17;
    	
    	for (int i = 0; i < mFieldCount; ++i)
    	{
    		// A null stored value contributes 0.
    		Object value = ((IndexedEntry)mIndexedEntries.get(i)).getValue();
    		result = 37 * result + (value == null ? 0 : value.hashCode());
    	}
    	
    	return result;
    }

    public void setFields(String[] fields, Object[] values)
    {
        if (fields == null)
        {
            throw new IllegalArgumentException("fields cannot be null");
        }
        
        setFields(BSSVDBField.newArray(fields), values);
    }

    /**
     * Every check runs before clearFields, so a null field, a length mismatch or a duplicate
     * throws while the earlier contents are still in place.
     */
    public void setFields(BSSVDBField[] fields, Object[] values)
    {
        if (fields == null)
        {
            throw new IllegalArgumentException("fields cannot be null");
        }
        
        if (values == null)
        {
            throw new IllegalArgumentException("values cannot be null");
        }
        
        if (fields.length != values.length)
        {
            throw new IllegalArgumentException
                ("number of values not matching number of fields");
        }
        
        // Duplicates are found through BSSVDBField equality, so two entries with the same
        // composite name text, such as two "TBL.COL", are rejected.
        Set            uniqueFields = new HashSet();
        
        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i] == null)
            {
                throw new IllegalArgumentException
                        ("Invalid field: fields[" + i + "]");
            }
            else if (uniqueFields.contains(fields[i]))
            {
                throw new RuntimeException("Duplicate Field: " +
                                            fields[i].toString());
            }
            
            uniqueFields.add(fields[i]);
        }
        
        // The whole map is replaced, and addField assigns positions from 0 in array order.
        clearFields();
        
        for (int i = 0; i < fields.length; i++)
        {
            addField(fields[i], values[i]);
        }
    }

    /**
     * Lines follow hash map iteration order, not positions; each is the composite name, " = ",
     * then the MappedEntry text, for example "TBL.COL = 0:42".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;                    

        Iterator iterator = mMappedEntries.entrySet().iterator();
        
        while (iterator.hasNext())
        {
            if (isFirst)
            {
                isFirst = false;
            }
            else
            {
                sb.append("\n");
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            sb.append(entry.getKey());
            sb.append(" = ");
            sb.append(entry.getValue());
        }
        
        return sb.toString();
    }

    /**
     * Holds one field and its value for positional reads; it applies the same read conversions as
     * MappedEntry so both access paths return matching values.
     */
    private static class IndexedEntry
    {
        private BSSVDBField mField;
        private Object      mValue;

        IndexedEntry(BSSVDBField field, Object value)
        {
            mField = field;
            mValue = value;
        }

        BSSVDBField getField()
        {
            return mField;
        }

        /**
         * Conversions happen on every read; SqlDate and JDECalendar values are only cast, so the
         * stored object itself is returned.
         */
        Object getValue()
        {
            Object returnedValue = mValue;
            if (mValue instanceof SqlDate) 
            {
                returnedValue = (Date) mValue;
            }
            else if (mValue instanceof JDECalendar)
            {
                returnedValue = (GregorianCalendar) mValue;
            }
            else if (mValue instanceof tagMathNumeric)
            {
                // Each call builds a new MathNumeric from the stored number's BigDecimal, so
                // repeated reads return distinct objects.
                tagMathNumeric jdeMathNum = (tagMathNumeric) mValue;
                BigDecimal bdmn = jdeMathNum.asBigDecimal();
                MathNumeric mathNumeric = new MathNumeric(bdmn);
                
                // Replicate the metadata of the original MathNumeric in the new MathNumeric
                mathNumeric.setCurrencyCode(jdeMathNum.getCurrencyCode());
                mathNumeric.setCurrencyDecimals(jdeMathNum.getCurrencyDecimals());
                returnedValue = mathNumeric;
            }
            else if (mValue instanceof BigDecimal)
            {
                BigDecimal bigDecimal = (BigDecimal)mValue;
                Integer i = null;
                // Only scale 0 becomes an Integer; a value such as 12.50 stays BigDecimal, and so
                // do numbers beyond the int range.
                if (bigDecimal.scale() == 0 && bigDecimal.unscaledValue().bitLength() < 32)
                {
                    // A bit length below 32 means the unscaled value fits an int: 2147483647
                    // becomes an Integer, 2147483648 has bit length 32 and stays a BigDecimal, and
                    // -2147483648 has bit length 31 and becomes an Integer.
                    i = new Integer(bigDecimal.intValue());                                                
                }
                
                if (i != null)
                {
                    returnedValue = i;
                }
            }
            
            return returnedValue;
        }
    }

    /**
     * Map-side entry that fixes the list position at creation and holds a value that setValue may
     * replace.
     */
    private static class MappedEntry 
    {
        private int    mFieldIndex;
        private Object mValue;

        MappedEntry(int index, Object value)
        {
            mFieldIndex = index;
            mValue = value;
        }

        int getFieldIndex()
        {
            return mFieldIndex;
        }
        
        Object getValue()
        {
            Object returnedValue = mValue;
            if (mValue instanceof SqlDate) 
            {
                returnedValue = (Date) mValue;
            }
            else if (mValue instanceof JDECalendar)
            {
                returnedValue = (GregorianCalendar) mValue;
            }
            else if (mValue instanceof tagMathNumeric) 
            {
                
                // Try to use MathNumeric when possible.
                tagMathNumeric jdeMathNum = (tagMathNumeric) mValue;
                BigDecimal bdmn = jdeMathNum.asBigDecimal();
                MathNumeric mathNumeric = new MathNumeric(bdmn);
                
                // Replicate the metadata of the original MathNumeric in the new MathNumeric
                mathNumeric.setCurrencyCode(jdeMathNum.getCurrencyCode());
                mathNumeric.setCurrencyDecimals(jdeMathNum.getCurrencyDecimals());
                returnedValue = mathNumeric;
            }
            else if (mValue instanceof BigDecimal)
            {
                BigDecimal bigDecimal = (BigDecimal)mValue;
                Integer i = null;
                // A stored BigDecimal 42 with scale 0 is read back as Integer 42, while 42.0 has
                // scale 1 and stays a BigDecimal.
                if (bigDecimal.scale() == 0 && bigDecimal.unscaledValue().bitLength() < 32)
                {
                    i = new Integer(bigDecimal.intValue());                
                }
                
                if (i != null)
                {
                    returnedValue = i;
                }

            }
            
            return returnedValue;
        }

        /**
         * Only the value changes; the position set at creation stays, so the entry keeps pointing
         * at the same list slot.
         */
        void setValue(Object value)
        {
            mValue = value;
        }
        
        public String toString()
        {
            // Uses the converted value, so a whole BigDecimal 42 at position 0 prints as "0:42".
            return getFieldIndex() + ":" + getValue();
        }
    }
}
