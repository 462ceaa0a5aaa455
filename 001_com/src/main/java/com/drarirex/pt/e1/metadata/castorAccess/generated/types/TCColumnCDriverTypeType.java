/*
 * Converts thirteen column driver-type constants between constants and text, where each text
 * matches its constant's name. The static block fills a text-keyed table after all constants are
 * built, and fromValue resolves text through it, throwing on unknown input. value and toString
 * return the text, so each constant converts to text and back unchanged.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum TCColumnCDriverTypeType {

    JDEDB_C_DOUBLE("JDEDB_C_DOUBLE"),
    JDEDB_C_LONG("JDEDB_C_LONG"),
    JDEDB_C_ULONG("JDEDB_C_ULONG"),
    JDEDB_C_SHORT("JDEDB_C_SHORT"),
    JDEDB_C_USHORT("JDEDB_C_USHORT"),
    JDEDB_C_CHAR("JDEDB_C_CHAR"),
    JDEDB_C_BINARY("JDEDB_C_BINARY"),
    JDEDB_C_DATETIME("JDEDB_C_DATETIME"),
    JDEDB_C_VARCHAR("JDEDB_C_VARCHAR"),
    JDEDB_C_VARBINARY("JDEDB_C_VARBINARY"),
    JDEDB_C_LONGVARCHAR("JDEDB_C_LONGVARCHAR"),
    JDEDB_C_LONGVARBINARY("JDEDB_C_LONGVARBINARY"),
    JDEDB_C_INVALID("JDEDB_C_INVALID");
    private final String value;
    private final static Map<String, TCColumnCDriverTypeType> enumConstants = new HashMap<String, TCColumnCDriverTypeType>();

    static {
        for (TCColumnCDriverTypeType c: TCColumnCDriverTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private TCColumnCDriverTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Unlisted input never returns null, and a listed name in other casing, such as
     * "jdedb_c_char", also throws IllegalArgumentException.
     */
    public static TCColumnCDriverTypeType fromValue(String value) {
        TCColumnCDriverTypeType constant = TCColumnCDriverTypeType.enumConstants.get(value);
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
