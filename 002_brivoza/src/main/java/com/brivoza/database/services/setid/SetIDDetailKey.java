/*
 * Holds the six strings that identify one Set-ID detail row and acts as a lookup key that compares
 * and hashes on all six values. The hash is computed on first use and stored until any setter
 * clears it, so one instance can be refilled and reused for many lookups without keeping a stale
 * hash. The no-argument constructor leaves every field null, and newCopy builds a fresh key from
 * the current values.
 */
package com.brivoza.database.services.setid;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

class SetIDDetailKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{

    /**
     * All six values feed equals, calculateHashCode and toString in the same order: set ID, table
     * group, type, key 1, key 2, key value.
     */
    private String setID, tableGroup, tableGroupType;
    private String tableGroupKey1, tableGroupKey2, tableGroupKeyValue;
    /**
     * Cached hash, where -1 means not yet computed; a key whose real hash happens to be -1 is
     * simply recomputed on each call.
     */
    private int hashCode = -1;

    /**
     * Leaves every field null, so the setters must fill all six before hashCode or equals is
     * called.
     */
    SetIDDetailKey()
    {

    }

    SetIDDetailKey(String setID, String tableGroup, String tableGroupType,
        String tableGroupKey1, String tableGroupKey2, String tableGroupKeyValue)
    {
        this.setID = setID;
        this.tableGroup = tableGroup;
        this.tableGroupType = tableGroupType;
        this.tableGroupKey1 = tableGroupKey1;
        this.tableGroupKey2 = tableGroupKey2;
        this.tableGroupKeyValue = tableGroupKeyValue;
    }

    String getSetID()
    {
        return setID;
    }

    String getTableGroup()
    {
        return tableGroup;
    }

    String getTableGroupType()
    {
        return tableGroupType;
    }

    String getTableGroupKey1()
    {
        return tableGroupKey1;
    }

    String getTableGroupKey2()
    {
        return tableGroupKey2;
    }

    String getTableGroupKeyValue()
    {
        return tableGroupKeyValue;
    }


    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof SetIDDetailKey))
            return false;
        SetIDDetailKey key = (SetIDDetailKey) obj;
        // Keys with different hashes cannot have equal fields, so the six string comparisons run
        // only when the hashes match.
        if (key.hashCode() != hashCode())
            return false;
        return(setID.equals(key.setID) &&
            tableGroup.equals(key.tableGroup) &&
            tableGroupType.equals(key.tableGroupType) &&
            tableGroupKey1.equals(key.tableGroupKey1) &&
            tableGroupKey2.equals(key.tableGroupKey2) &&
            tableGroupKeyValue.equals(key.tableGroupKeyValue));
    }

    public int hashCode()
    {
        if (hashCode == -1)
            hashCode = calculateHashCode();
        return hashCode;
    }

    /**
     * Uses the 17/37 combination in field order, so swapping two values usually changes the hash;
     * a set ID of "A" (hash 65) gives 37*17+65 = 694 after the first step, and later steps may
     * overflow and wrap.
     */
    private int calculateHashCode()
    {
        int result = 17;
        result = 37*result + setID.hashCode();
        result = 37*result + tableGroup.hashCode();
        result = 37*result + tableGroupType.hashCode();
        result = 37*result + tableGroupKey1.hashCode();
        result = 37*result + tableGroupKey2.hashCode();
        result = 37*result + tableGroupKeyValue.hashCode();
        return result;
    }
    /** Prototype */
    public Object newCopy()
    {
        // The copy starts with an uncomputed hash and holds the same String references, which
        // cannot change.
        return new SetIDDetailKey(setID, tableGroup, tableGroupType,
            tableGroupKey1, tableGroupKey2, tableGroupKeyValue);
    }

    void setSetID(String setID)
    {
        this.setID = setID;
        // Each setter clears the cached hash; without this a reused key would keep the hash of its
        // earlier values and fail to match in equals and hashed lookups.
        hashCode = -1;
    }

    void setTableGroup(String tableGroup)
    {
        this.tableGroup = tableGroup;
        hashCode = -1;
    }

    void setTableGroupType(String tableGroupType)
    {
        this.tableGroupType = tableGroupType;
        hashCode = -1;
    }

    void setTableGroupKey1(String tableGroupKey1)
    {
        this.tableGroupKey1 = tableGroupKey1;
        hashCode = -1;
    }

    void setTableGroupKey2(String tableGroupKey2)
    {
        this.tableGroupKey2 = tableGroupKey2;
        hashCode = -1;
    }

    void setTableGroupKeyValue(String tableGroupKeyValue)
    {
        this.tableGroupKeyValue = tableGroupKeyValue;
        hashCode = -1;
    }

    public String toString()
    {
        // Joins the values with underscores, so S, G, T, K1, K2, V gives "S_G_T_K1_K2_V"; 100 is
        // only the starting capacity.
        StringBuffer buf = new StringBuffer(100);
        buf.append(setID).append('_');
        buf.append(tableGroup).append('_');
        buf.append(tableGroupType).append('_');
        buf.append(tableGroupKey1).append('_');
        buf.append(tableGroupKey2).append('_');
        buf.append(tableGroupKeyValue);

        return buf.toString();
    }
}
