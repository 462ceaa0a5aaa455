/*
 * Maps four table-kind constants to text whose spelling differs from the constant names, such as
 * E1TABLE to "E1Table". The static block indexes constants by that text, fromValue reads the
 * index, and toString returns the text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum TCTableTypeType {

    E1TABLE("E1Table"),
    E1VIEW("E1View"),
    FOREIGNTABLE("ForeignTable"),
    TEXTFILE("TextFile");
    private final String value;
    private final static Map<String, TCTableTypeType> enumConstants = new HashMap<String, TCTableTypeType>();

    static {
        for (TCTableTypeType c: TCTableTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private TCTableTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Expects the mixed-case text: "E1View" gives E1VIEW, while the constant name "E1VIEW" throws
     * IllegalArgumentException.
     */
    public static TCTableTypeType fromValue(String value) {
        TCTableTypeType constant = TCTableTypeType.enumConstants.get(value);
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
