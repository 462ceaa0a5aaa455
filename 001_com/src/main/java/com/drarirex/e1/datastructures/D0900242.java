package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

import java.util.Date;

/**
 * <p>
 * Data structure D0900242
 */
public interface D0900242 extends DataObject, DataStructure {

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
     * Returns the value of property jdCurrentDate.
     *
     * @return the value of property jdCurrentDate
     */
    Date getJdCurrentDate();

    /**
     * Sets the value of property jdCurrentDate.
     *
     * @param jdCurrentDate
     *    the new value of property jdCurrentDate
     */
    void setJdCurrentDate(final Date jdCurrentDate);
}
