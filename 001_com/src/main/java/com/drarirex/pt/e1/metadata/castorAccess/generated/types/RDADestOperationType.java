/*
 * Maps the four operation constants to their exact text form and back. The static block fills a
 * lookup table once the constants exist. fromValue reads that table to turn text into a constant,
 * and value and toString return the text, so each constant converts to text and back unchanged.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDADestOperationType {

    INSERT_ONLY("INSERT_ONLY"),
    UPDATE_ONLY("UPDATE_ONLY"),
    INSERT_OR_UPDATE("INSERT_OR_UPDATE"),
    DELETE_ONLY("DELETE_ONLY");
    private final String value;
    private final static Map<String, RDADestOperationType> enumConstants = new HashMap<String, RDADestOperationType>();

    static {
        // The map is filled here rather than in the constructor because the enum constants are
        // built before this static map is initialized.
        for (RDADestOperationType c: RDADestOperationType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDADestOperationType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static RDADestOperationType fromValue(String value) {
        RDADestOperationType constant = RDADestOperationType.enumConstants.get(value);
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
