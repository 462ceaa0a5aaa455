/*
 * Lists eleven form types, FIND_BROWSE through EXTERNAL_APP_FORM, each carrying a string equal to
 * its name. The map built at class load backs fromValue, the reverse of value and toString.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAFormFormTypeType {

    FIND_BROWSE("FIND_BROWSE"),
    FIX_INSPECT("FIX_INSPECT"),
    HEADER_DETAIL("HEADER_DETAIL"),
    MESSAGE_FORM("MESSAGE_FORM"),
    HEADERLESS_DETAIL("HEADERLESS_DETAIL"),
    SEARCH_SELECT("SEARCH_SELECT"),
    PARENT_CHILD_BROWSE("PARENT_CHILD_BROWSE"),
    POWER_EDIT("POWER_EDIT"),
    POWER_BROWSE("POWER_BROWSE"),
    WIZARD("WIZARD"),
    EXTERNAL_APP_FORM("EXTERNAL_APP_FORM");
    private final String value;
    private final static Map<String, FDAFormFormTypeType> enumConstants = new HashMap<String, FDAFormFormTypeType>();
    static {
        for (FDAFormFormTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAFormFormTypeType(String value) {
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
     * Returns the constant whose string equals the argument: "POWER_EDIT" gives POWER_EDIT, but
     * "Power_Edit", or " POWER_EDIT" with a leading space, fails, because no trimming or case
     * folding is done.
     */
    public static FDAFormFormTypeType fromValue(String value) {
        FDAFormFormTypeType constant = enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            // The unmatched text is passed as the message.
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Calling method set will have no impact on the object.
     */
    public void setValue(String ignore) {
    }

}
