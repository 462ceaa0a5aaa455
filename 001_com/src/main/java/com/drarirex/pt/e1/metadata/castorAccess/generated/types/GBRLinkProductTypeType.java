/*
 * Names four link product codes, FDA, RDA, TER and TC, each stored as an identical string that
 * fromValue maps back to the constant and toString returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum GBRLinkProductTypeType {

    FDA("FDA"),
    RDA("RDA"),
    TER("TER"),
    TC("TC");
    private final String value;
    private final static Map<String, GBRLinkProductTypeType> enumConstants = new HashMap<String, GBRLinkProductTypeType>();
    static {
        for (GBRLinkProductTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    /**
     * Private, as enum constructors are; the four constants above are the only instances.
     */
    private GBRLinkProductTypeType(String value) {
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
     * Lookup is exact and case-sensitive: "TC" returns TC, while "tc" throws
     * IllegalArgumentException with "tc" as its message.
     */
    public static GBRLinkProductTypeType fromValue(String value) {
        GBRLinkProductTypeType constant = enumConstants.get(value);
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
