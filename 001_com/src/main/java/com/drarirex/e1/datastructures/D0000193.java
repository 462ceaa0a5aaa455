package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * <p>
 * Data structure D0000193
 */
public interface D0000193 extends DataObject, DataStructure {

    /**
     * Returns the value of property cNumericCharacter.
     *
     * @return the value of property cNumericCharacter
     */
    String getCNumericCharacter();

    /**
     * Sets the value of property cNumericCharacter.
     *
     * @param cNumericCharacter
     *    the new value of property cNumericCharacter
     */
    void setCNumericCharacter(final String cNumericCharacter);

    /**
     * Returns the value of property nIntegerValueToUse.
     *
     * @return the value of property nIntegerValueToUse
     */
    Integer getNIntegerValueToUse();

    /**
     * Sets the value of property nIntegerValueToUse.
     *
     * @param nIntegerValueToUse
     *    the new value of property nIntegerValueToUse
     */
    void setNIntegerValueToUse(final Integer nIntegerValueToUse);

    /**
     * Returns the value of property cIncrementDecrementFlag.
     *
     * @return the value of property cIncrementDecrementFlag
     */
    String getCIncrementDecrementFlag();

    /**
     * Sets the value of property cIncrementDecrementFlag.
     *
     * @param cIncrementDecrementFlag
     *    the new value of property cIncrementDecrementFlag
     */
    void setCIncrementDecrementFlag(final String cIncrementDecrementFlag);
}
