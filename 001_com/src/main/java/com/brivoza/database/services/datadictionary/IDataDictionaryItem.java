package com.brivoza.database.services.datadictionary;

/**
 * This is the interface to a Data Dictionary Item that is deployed on the local
 * and server. This is meant to be used directly by the user of the services.
 * Therefore, if there is additional information need to be obtained from the DD Item
 * it must be added to the interface and implemented.
 */
public interface IDataDictionaryItem
{
    /**
     * Returns the number of decimals to display
     * @return the number of decimals to display
     */
    public int getDisplayDecimals();

    /**
     * Returns the default value for that item
     * @return the default value for that item
     */
    public String getDefaultValue();

    /**
     * Returns the AS400 edit parm 1 for that item
     * @return the AS400 edit parm 1 for that item
     */
    public String getAS400EditParm1();

    /**
     * Returns the AS400 edit parm 2 for that item
     * @return the AS400 edit parm 2 for that item
     */
    public String getAS400EditParm2();

    /**
     * Returns the AS400 edit rule for that item
     * @return the AS400 edit rule for that item
     */
    public String getAS400EditRule();

    /**
     * Returns the type for that item.
     * @return the type for that item.
     */
    public int getType();
}
