/*
 * Maps eighteen object-type constants to and from their text form, where each text matches the
 * constant's name. The static block indexes every constant by its text, and fromValue looks text
 * up in that index. toString returns the text, so a constant that is printed and read back gives
 * the same constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDAObjectObjectTypeType {

    CONSTANT("CONSTANT"),
    VARIABLE("VARIABLE"),
    PAGENUMBER("PAGENUMBER"),
    SYSTEMDATE("SYSTEMDATE"),
    SYSTEMTIME("SYSTEMTIME"),
    BIT_MAP("BIT_MAP"),
    META_FILE("META_FILE"),
    TEXTVAR("TEXTVAR"),
    DBGROUP("DBGROUP"),
    LINE("LINE"),
    ROW("ROW"),
    CELL("CELL"),
    COMPTITLE("COMPTITLE"),
    VERSTITLE("VERSTITLE"),
    ASSOC_DESC("ASSOC_DESC"),
    TOTAL_PAGES("TOTAL_PAGES"),
    REPIMAGE("REPIMAGE"),
    REPGROUPBOX("REPGROUPBOX");
    private final String value;
    private final static Map<String, RDAObjectObjectTypeType> enumConstants = new HashMap<String, RDAObjectObjectTypeType>();

    static {
        for (RDAObjectObjectTypeType c: RDAObjectObjectTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDAObjectObjectTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive: "LINE" gives LINE, while "line", an unknown word or null
     * finds no entry and raises IllegalArgumentException carrying the given text.
     */
    public static RDAObjectObjectTypeType fromValue(String value) {
        RDAObjectObjectTypeType constant = RDAObjectObjectTypeType.enumConstants.get(value);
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
