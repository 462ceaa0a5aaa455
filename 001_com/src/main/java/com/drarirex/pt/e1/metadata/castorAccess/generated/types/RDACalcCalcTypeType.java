/*
 * Names three calculation kinds, REGULAR, CELL and ROW, each with a string equal to its name and
 * converted both ways through the static map, fromValue and toString.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDACalcCalcTypeType {

    REGULAR("REGULAR"),
    CELL("CELL"),
    ROW("ROW");
    private final String value;
    private final static Map<String, RDACalcCalcTypeType> enumConstants = new HashMap<String, RDACalcCalcTypeType>();
    static {
        // Runs at class initialization, after all three constants exist; the puts cannot go in the
        // constructor, because an enum constructor may not refer to this static field.
        for (RDACalcCalcTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDACalcCalcTypeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    public static RDACalcCalcTypeType fromValue(String value) {
        RDACalcCalcTypeType constant = enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Calling method set will have no impact on the object.
     */
    public void setValue(String ignore) {
    }

}
