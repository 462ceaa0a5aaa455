package com.brivoza.database.services.datadictionary;

import com.brivoza.base.spec.DDInfo;

/**
 * An object that represents a Data Dictionary item
 */
class DataDictionaryItem implements IDataDictionaryItem
{

    /**
     * The package object that represents the data dictionary item
     */
    private DDInfo mSerializedObjectRepresentation;

    /**
     * Constructor for a DD Item
     * @param inSerializedObjectrepresentation the serialized object representation 
     * (comes from local cache of DD or remote server)
     */
    DataDictionaryItem (DDInfo inSerializedObjectrepresentation)
    {
        // Every getter delegates to this object without a null check, so a null argument surfaces
        // as a NullPointerException on first use.
        mSerializedObjectRepresentation = inSerializedObjectrepresentation;
    }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getDisplayDecimals()
     */
    public int getDisplayDecimals()
    {
        // Returns whatever the wrapped object reports; no caching or conversion happens here.
        return mSerializedObjectRepresentation.getDispDecimals();
    }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getDefaultValue()
     */
    public String getDefaultValue()
    {
        return mSerializedObjectRepresentation.getDfltValue();
   }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getAS400EditParm1()
     */
    public String getAS400EditParm1()
    {
        return mSerializedObjectRepresentation.getAS400EditParm1();
    }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getAS400EditParm2()
     */
    public String getAS400EditParm2()
    {
        return mSerializedObjectRepresentation.getAS400EditParm2();
    }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getAS400EditRule()
     */
    public String getAS400EditRule()
    {
        return mSerializedObjectRepresentation.getAS400EditRule();
    }

    /**
     * @see com.brivoza.database.services.datadictionary.IDataDictionaryItem#getType()
     */
    public int getType()
    {
        return mSerializedObjectRepresentation.getType();
    }

}
