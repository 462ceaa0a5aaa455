package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * <p>
 * Data structure D0900153
 */
public interface D0900153 extends DataObject, DataStructure {

    /**
     * Returns the value of property szCompany.
     *
     * @return the value of property szCompany
     */
    String getSzCompany();

    /**
     * Sets the value of property szCompany.
     *
     * @param szCompany
     *    the new value of property szCompany
     */
    void setSzCompany(final String szCompany);

    /**
     * Returns the value of property szObject1.
     *
     * @return the value of property szObject1
     */
    String getSzObject1();

    /**
     * Sets the value of property szObject1.
     *
     * @param szObject1
     *    the new value of property szObject1
     */
    void setSzObject1(final String szObject1);

    /**
     * Returns the value of property szSubsidiary1.
     *
     * @return the value of property szSubsidiary1
     */
    String getSzSubsidiary1();

    /**
     * Sets the value of property szSubsidiary1.
     *
     * @param szSubsidiary1
     *    the new value of property szSubsidiary1
     */
    void setSzSubsidiary1(final String szSubsidiary1);

    /**
     * Returns the value of property szObject2.
     *
     * @return the value of property szObject2
     */
    String getSzObject2();

    /**
     * Sets the value of property szObject2.
     *
     * @param szObject2
     *    the new value of property szObject2
     */
    void setSzObject2(final String szObject2);

    /**
     * Returns the value of property szSubsidiary2.
     *
     * @return the value of property szSubsidiary2
     */
    String getSzSubsidiary2();

    /**
     * Sets the value of property szSubsidiary2.
     *
     * @param szSubsidiary2
     *    the new value of property szSubsidiary2
     */
    void setSzSubsidiary2(final String szSubsidiary2);
}
