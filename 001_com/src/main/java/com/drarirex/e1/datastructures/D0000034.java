package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * <p>
 * Data structure D0000034
 */
public interface D0000034 extends DataObject, DataStructure {

    /**
     * Returns the value of property szObject.
     *
     * @return the value of property szObject
     */
    String getSzObject();

    /**
     * Sets the value of property szObject.
     *
     * @param szObject
     *    the new value of property szObject
     */
    void setSzObject(final String szObject);

    /**
     * Returns the value of property szSubsidiary.
     *
     * @return the value of property szSubsidiary
     */
    String getSzSubsidiary();

    /**
     * Sets the value of property szSubsidiary.
     *
     * @param szSubsidiary
     *    the new value of property szSubsidiary
     */
    void setSzSubsidiary(final String szSubsidiary);

    /**
     * Returns the value of property szObjectSubsidiary.
     *
     * @return the value of property szObjectSubsidiary
     */
    String getSzObjectSubsidiary();

    /**
     * Sets the value of property szObjectSubsidiary.
     *
     * @param szObjectSubsidiary
     *    the new value of property szObjectSubsidiary
     */
    void setSzObjectSubsidiary(final String szObjectSubsidiary);
}
