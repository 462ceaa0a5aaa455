/*
 * Identifies a table group by its two keys and type, and acts as a lookup key that compares and
 * hashes on those three strings. The hash is cached after first use and each setter clears it, so
 * a pooled instance can be refilled between lookups without keeping a stale hash.
 */
package com.brivoza.database.services.setid;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

class TableGroupKey extends JDBBaseServiceKey
    implements JDBServiceKey, Prototype
{

    private String tableGroupKey1;
    private String tableGroupKey2;
    private String tableGroupType;
    /**
     * -1 marks a hash that is not yet computed.
     */
    private int hashCode = -1;

    /**
     * All fields start null, so the setters must fill them before the key is hashed or compared.
     */
    TableGroupKey()
    {

    }

    TableGroupKey(String tgKey1, String tgKey2, String tgType)
    {
        tableGroupKey1 = tgKey1;
        tableGroupKey2 = tgKey2;
        tableGroupType = tgType;
    }

    String getTGKey1()
    {
        return tableGroupKey1;
    }

    String getTGKey2()
    {
        return tableGroupKey2;
    }

    String getTGType()
    {
        return tableGroupType;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof TableGroupKey))
            return false;
        TableGroupKey key = (TableGroupKey) obj;
        // Differing hashes reject early, before the three string comparisons.
        if (key.hashCode() != hashCode())
            return false;
        return(tableGroupKey1.equals(key.tableGroupKey1) &&
            tableGroupKey2.equals(key.tableGroupKey2) &&
            tableGroupType.equals(key.tableGroupType));
    }

    public int hashCode()
    {
        if (hashCode == -1)
            hashCode = calculateHashCode();
        return hashCode;
    }

    /**
     * 17/37 combination in the order key 1, key 2, type; with key 1 "A" (hash 65) the first step
     * gives 37*17+65 = 694.
     */
    private int calculateHashCode()
    {
        int result = 17;
        result = 37*result + tableGroupKey1.hashCode();
        result = 37*result + tableGroupKey2.hashCode();
        result = 37*result + tableGroupType.hashCode();
        return result;
    }
    /** Prototype */
    public Object newCopy()
    {
        // The copy starts with its hash uncomputed.
        return new TableGroupKey(tableGroupKey1, tableGroupKey2, tableGroupType);
    }

    void setTGKey1(String tgKey1)
    {
        tableGroupKey1 = tgKey1;
        hashCode = -1;
    }

    void setTGKey2(String tgKey2)
    {
        tableGroupKey2 = tgKey2;
        hashCode = -1;
    }

    void setTGType(String tgType)
    {
        tableGroupType = tgType;
        // Clears the cached hash so that a reused key hashes on its new values.
        hashCode = -1;
    }


    /* Compare where one or both may be null;
     * equals() will cause NullPointerException
     */
    private static final boolean nullSensitiveCompare(
        Object a, Object b)
    {
        if (a == null)
            return (b == null) ? true : false;
        else
        if (b == null)
            return false;

        return a.equals(b);
    }

    public String toString()
    {
        // Hyphen-joined, so K1, K2, T gives "K1-K2-T".
        StringBuffer buf = new StringBuffer(50);
        buf.append(tableGroupKey1).append('-');
        buf.append(tableGroupKey2).append('-');
        buf.append(tableGroupType);

        return buf.toString();
    }
}
