/*
 * Maps twelve numeric identifiers, held as text, to constants and back. The static block indexes
 * each constant by its digit string, and fromValue accepts only one of those listed strings.
 * toString returns the digits alone, without the VALUE_ prefix of the constant name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum SystemVariableIDs {

    VALUE_101("101"),
    VALUE_102("102"),
    VALUE_103("103"),
    VALUE_104("104"),
    VALUE_105("105"),
    VALUE_106("106"),
    VALUE_108("108"),
    VALUE_109("109"),
    VALUE_110("110"),
    VALUE_111("111"),
    VALUE_125("125"),
    VALUE_126("126");
    private final String value;
    private final static Map<String, SystemVariableIDs> enumConstants = new HashMap<String, SystemVariableIDs>();

    static {
        for (SystemVariableIDs c: SystemVariableIDs.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private SystemVariableIDs(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matching is on text, not on numeric value: "107" is not listed and "0101" differs from
     * "101", so both throw IllegalArgumentException.
     */
    public static SystemVariableIDs fromValue(String value) {
        SystemVariableIDs constant = SystemVariableIDs.enumConstants.get(value);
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
