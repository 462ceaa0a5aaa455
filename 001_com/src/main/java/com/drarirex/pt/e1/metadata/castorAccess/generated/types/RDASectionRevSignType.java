/*
 * Turns the four reversal-sign settings into text and back. Each constant's text matches its name,
 * so the table built in the static block lets fromValue resolve "PLONLY" to PLONLY. toString
 * prints that stored text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDASectionRevSignType {

    OFF("OFF"),
    PLONLY("PLONLY"),
    BALONLY("BALONLY"),
    ALL_POS("ALL_POS");
    private final String value;
    private final static Map<String, RDASectionRevSignType> enumConstants = new HashMap<String, RDASectionRevSignType>();

    static {
        for (RDASectionRevSignType c: RDASectionRevSignType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDASectionRevSignType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Any text outside the four, including empty text, ends in IllegalArgumentException rather
     * than a null result.
     */
    public static RDASectionRevSignType fromValue(String value) {
        RDASectionRevSignType constant = RDASectionRevSignType.enumConstants.get(value);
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
