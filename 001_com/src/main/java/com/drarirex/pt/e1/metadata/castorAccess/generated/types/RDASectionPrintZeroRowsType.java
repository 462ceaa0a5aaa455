/*
 * Converts between the three single-letter constants and their one-character text. The static
 * block builds a text-to-constant table that fromValue consults. value and toString return the
 * same letter, so fromValue(c.toString()) yields c for each constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDASectionPrintZeroRowsType {

    Y("Y"),
    N("N"),
    A("A");
    private final String value;
    /**
     * Keyed by each constant's text; because the three texts all differ, no entry overwrites
     * another.
     */
    private final static Map<String, RDASectionPrintZeroRowsType> enumConstants = new HashMap<String, RDASectionPrintZeroRowsType>();

    static {
        for (RDASectionPrintZeroRowsType c: RDASectionPrintZeroRowsType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDASectionPrintZeroRowsType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static RDASectionPrintZeroRowsType fromValue(String value) {
        RDASectionPrintZeroRowsType constant = RDASectionPrintZeroRowsType.enumConstants.get(value);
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
