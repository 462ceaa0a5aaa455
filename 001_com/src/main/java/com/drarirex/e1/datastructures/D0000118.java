package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * <p>
 * Data structure D0000118
 */
public interface D0000118 extends DataObject, DataStructure {

    /**
     * Returns the value of property szLanguagePreference.
     *
     * @return the value of property szLanguagePreference
     */
    String getSzLanguagePreference();

    /**
     * Sets the value of property szLanguagePreference.
     *
     * @param szLanguagePreference
     *    the new value of property szLanguagePreference
     */
    void setSzLanguagePreference(final String szLanguagePreference);

    /**
     * Returns the value of property szAccountId.
     *
     * @return the value of property szAccountId
     */
    String getSzAccountId();

    /**
     * Sets the value of property szAccountId.
     *
     * @param szAccountId
     *    the new value of property szAccountId
     */
    void setSzAccountId(final String szAccountId);

    /**
     * Returns the value of property szDescription001.
     *
     * @return the value of property szDescription001
     */
    String getSzDescription001();

    /**
     * Sets the value of property szDescription001.
     *
     * @param szDescription001
     *    the new value of property szDescription001
     */
    void setSzDescription001(final String szDescription001);
}
