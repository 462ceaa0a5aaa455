/*
 * Lists two object type codes whose strings equal their constant names, and converts between
 * constant and string through value, toString and fromValue.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAComObjectComObjectTypeType {

    COM_ACTIVEX_CONTROL("COM_ACTIVEX_CONTROL"),
    COM_AUTOMATION_SERVER("COM_AUTOMATION_SERVER");
    private final String value;
    private final static Map<String, FDAComObjectComObjectTypeType> enumConstants = new HashMap<String, FDAComObjectComObjectTypeType>();
    static {
        for (FDAComObjectComObjectTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAComObjectComObjectTypeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup in the map: "COM_AUTOMATION_SERVER" yields
     * COM_AUTOMATION_SERVER, while "com_automation_server" or null finds nothing and falls to the
     * exception.
     */
    public static FDAComObjectComObjectTypeType fromValue(String value) {
        FDAComObjectComObjectTypeType constant = enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            // The rejected text itself becomes the exception message.
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Calling method set will have no impact on the object.
     */
    public void setValue(String ignore) {
    }

}
