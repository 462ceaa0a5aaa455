/*
 * Maps five type constants to their text and back through a table that the static block fills and
 * fromValue reads; toString and value both return the text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDAType {

    INCLUSION("INCLUSION"),
    CALCULATION("CALCULATION"),
    TEXT("TEXT"),
    UNDERLINE("UNDERLINE"),
    SUM("SUM");
    private final String value;
    private final static Map<String, RDAType> enumConstants = new HashMap<String, RDAType>();

    static {
        for (RDAType c: RDAType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDAType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * For example, "SUM" yields SUM, but " SUM" with a leading space matches nothing and throws
     * IllegalArgumentException.
     */
    public static RDAType fromValue(String value) {
        RDAType constant = RDAType.enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    public String toString() {
        return this.value;
    }

    public void setValue(String value) {
    }

}
