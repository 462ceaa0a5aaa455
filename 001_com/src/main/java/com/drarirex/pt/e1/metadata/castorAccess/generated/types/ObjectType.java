/*
 * Lists eight object type codes, APPL through UBE, each stored with a string equal to its name. A
 * static map serves fromValue, and value or toString give the string back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum ObjectType {

    APPL("APPL"),
    BSFN("BSFN"),
    BSVW("BSVW"),
    DSTR("DSTR"),
    NER("NER"),
    TBLE("TBLE"),
    TER("TER"),
    UBE("UBE");
    private final String value;
    private final static Map<String, ObjectType> enumConstants = new HashMap<String, ObjectType>();
    static {
        for (ObjectType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private ObjectType(String value) {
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
     * "BSFN" returns BSFN; any other text, including lower-case "bsfn" or null, throws
     * IllegalArgumentException with that text as the message.
     */
    public static ObjectType fromValue(String value) {
        ObjectType constant = enumConstants.get(value);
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
