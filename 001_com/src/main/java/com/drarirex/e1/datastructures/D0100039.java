package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * <p>
 * Data structure D0100039
 */
public interface D0100039 extends DataObject, DataStructure {

    /**
     * Returns the value of property idBhvrErrorId.
     *
     * @return the value of property idBhvrErrorId
     */
    Integer getIdBhvrErrorId();

    /**
     * Sets the value of property idBhvrErrorId.
     *
     * @param idBhvrErrorId
     *    the new value of property idBhvrErrorId
     */
    void setIdBhvrErrorId(final Integer idBhvrErrorId);

    /**
     * Returns the value of property szBehaviorEditString.
     *
     * @return the value of property szBehaviorEditString
     */
    String getSzBehaviorEditString();

    /**
     * Sets the value of property szBehaviorEditString.
     *
     * @param szBehaviorEditString
     *    the new value of property szBehaviorEditString
     */
    void setSzBehaviorEditString(final String szBehaviorEditString);

    /**
     * Returns the value of property szDescription.
     *
     * @return the value of property szDescription
     */
    String getSzDescription();

    /**
     * Sets the value of property szDescription.
     *
     * @param szDescription
     *    the new value of property szDescription
     */
    void setSzDescription(final String szDescription);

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
}
