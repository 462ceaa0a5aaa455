/*
 * Converts the two single-letter sort-order constants to and from text, using a table filled by
 * the static block and read by fromValue; toString returns the letter.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum SortOrderType {

    A("A"),
    D("D");
    private final String value;
    private final static Map<String, SortOrderType> enumConstants = new HashMap<String, SortOrderType>();

    static {
        for (SortOrderType c: SortOrderType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private SortOrderType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Only the exact text "A" or "D" succeeds; lowercase letters, other text and null all throw
     * IllegalArgumentException.
     */
    public static SortOrderType fromValue(String value) {
        SortOrderType constant = SortOrderType.enumConstants.get(value);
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
