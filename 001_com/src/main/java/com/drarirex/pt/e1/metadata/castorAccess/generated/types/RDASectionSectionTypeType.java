/*
 * Converts the eight section kinds between constants and text. A lookup table, filled by the
 * static block once all constants are built, backs fromValue. value and toString return each
 * constant's text, so a section kind stored as text can later be turned back into the same
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum RDASectionSectionTypeType {

    REPORT_HEADER("REPORT_HEADER"),
    REPORT_FOOTER("REPORT_FOOTER"),
    PAGE_HEADER("PAGE_HEADER"),
    PAGE_FOOTER("PAGE_FOOTER"),
    GROUP("GROUP"),
    COLUMNAR("COLUMNAR"),
    TABULAR("TABULAR"),
    LABELS("LABELS");
    private final String value;
    private final static Map<String, RDASectionSectionTypeType> enumConstants = new HashMap<String, RDASectionSectionTypeType>();

    static {
        for (RDASectionSectionTypeType c: RDASectionSectionTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private RDASectionSectionTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static RDASectionSectionTypeType fromValue(String value) {
        RDASectionSectionTypeType constant = RDASectionSectionTypeType.enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Returns the stored text, which matches the name here, so printing gives forms such as
     * "PAGE_HEADER" that fromValue accepts.
     */
    public String toString() {
        return this.value;
    }

    public void setValue(String value) {
    }

}
