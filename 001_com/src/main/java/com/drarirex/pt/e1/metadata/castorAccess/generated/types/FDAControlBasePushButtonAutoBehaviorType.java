/*
 * Names the automatic behaviors a push button can take, from NO_AUTOBEHAVIOR through PUSHB_CUSTOM,
 * each stored with a string identical to its constant name. The static map filled when the class
 * loads serves fromValue, and toString returns the same string, so fromValue(x.toString()) gives
 * back x for every constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAControlBasePushButtonAutoBehaviorType {

    NO_AUTOBEHAVIOR("NO_AUTOBEHAVIOR"),
    PUSHB_OK("PUSHB_OK"),
    PUSHB_CANCEL("PUSHB_CANCEL"),
    PUSHB_DELETE("PUSHB_DELETE"),
    PUSHB_YES("PUSHB_YES"),
    PUSHB_NO("PUSHB_NO"),
    PUSHB_FIND("PUSHB_FIND"),
    PUSHB_CLEAR("PUSHB_CLEAR"),
    PUSHB_SAVE("PUSHB_SAVE"),
    PUSHB_SELECT("PUSHB_SELECT"),
    PUSHB_CUSTOM("PUSHB_CUSTOM");
    private final String value;
    private final static Map<String, FDAControlBasePushButtonAutoBehaviorType> enumConstants = new HashMap<String, FDAControlBasePushButtonAutoBehaviorType>();
    static {
        // Runs once when the enum class is initialized, after all eleven constants exist, so every
        // constant is in the map before any fromValue call can reach it.
        for (FDAControlBasePushButtonAutoBehaviorType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAControlBasePushButtonAutoBehaviorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    public static FDAControlBasePushButtonAutoBehaviorType fromValue(String value) {
        FDAControlBasePushButtonAutoBehaviorType constant = enumConstants.get(value);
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
