/*
 * Names four condition kinds and maps each to the string that fromValue accepts and toString
 * returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum GBRCRITTypeType {

    IF("IF"),
    WHILE("WHILE"),
    /**
     * Constant names and strings cross over here: ELSEIF stores "Else if" and ELSE_IF stores
     * "ELSEIF", so fromValue("ELSEIF") returns ELSE_IF, not ELSEIF.
     */
    ELSEIF("Else if"),
    ELSE_IF("ELSEIF");
    private final String value;
    private final static Map<String, GBRCRITTypeType> enumConstants = new HashMap<String, GBRCRITTypeType>();
    static {
        for (GBRCRITTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private GBRCRITTypeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matching is exact, so "Else If" or "else if" fails.
     */
    public static GBRCRITTypeType fromValue(String value) {
        GBRCRITTypeType constant = enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Calling method set will have no impact on the object.
     */
    public void setValue(String ignore) {
    }

}
