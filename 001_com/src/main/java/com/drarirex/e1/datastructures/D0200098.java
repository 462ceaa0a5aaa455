package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * <p>
 * Data structure D0200098
 */
public interface D0200098 extends DataObject, DataStructure {

    /**
     * Returns the value of property szUserId.
     *
     * @return the value of property szUserId
     */
    String getSzUserId();

    /**
     * Sets the value of property szUserId.
     *
     * @param szUserId
     *    the new value of property szUserId
     */
    void setSzUserId(final String szUserId);

    /**
     * Returns the value of property mnAddressNumber.
     *
     * @return the value of property mnAddressNumber
     */
    MathNumeric getMnAddressNumber();

    /**
     * Sets the value of property mnAddressNumber.
     *
     * @param mnAddressNumber
     *    the new value of property mnAddressNumber
     */
    void setMnAddressNumber(final MathNumeric mnAddressNumber);

    /**
     * Returns the value of property cSuppressErrorMessage.
     *
     * @return the value of property cSuppressErrorMessage
     */
    String getCSuppressErrorMessage();

    /**
     * Sets the value of property cSuppressErrorMessage.
     *
     * @param cSuppressErrorMessage
     *    the new value of property cSuppressErrorMessage
     */
    void setCSuppressErrorMessage(final String cSuppressErrorMessage);

    /**
     * Returns the value of property szErrorMessageId.
     *
     * @return the value of property szErrorMessageId
     */
    String getSzErrorMessageId();

    /**
     * Sets the value of property szErrorMessageId.
     *
     * @param szErrorMessageId
     *    the new value of property szErrorMessageId
     */
    void setSzErrorMessageId(final String szErrorMessageId);
}
