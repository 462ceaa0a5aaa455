/*
 * Converts five total-kind constants to and from their text, which matches each name; the static
 * block fills the table that fromValue reads, and toString returns the text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum TotalType {

    SUM("SUM"),
    AVG("AVG"),
    MIN("MIN"),
    MAX("MAX"),
    CNT("CNT");
    private final String value;
    private final static Map<String, TotalType> enumConstants = new HashMap<String, TotalType>();

    static {
        for (TotalType c: TotalType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private TotalType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Text outside the five, such as "AVERAGE" or lowercase "sum", throws IllegalArgumentException
     * rather than returning null.
     */
    public static TotalType fromValue(String value) {
        TotalType constant = TotalType.enumConstants.get(value);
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
