/*
 * Gives the three text alignments, CENTER, LEFT and RIGHT, each tied to an identical string for
 * conversion through fromValue, value and toString.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum Justify {

    CENTER("CENTER"),
    LEFT("LEFT"),
    RIGHT("RIGHT");
    private final String value;
    private final static Map<String, Justify> enumConstants = new HashMap<String, Justify>();
    static {
        for (Justify c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private Justify(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the stored string, which for this enum is the same as name().
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * "LEFT" returns LEFT; "left", "Left" or null throw IllegalArgumentException, since the map
     * holds only the three upper-case strings.
     */
    public static Justify fromValue(String value) {
        Justify constant = enumConstants.get(value);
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
