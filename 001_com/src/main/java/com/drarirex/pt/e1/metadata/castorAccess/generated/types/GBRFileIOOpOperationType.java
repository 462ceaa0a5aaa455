/*
 * Lists twelve file I/O operations, OPEN through GET_ERROR_DATA, each stored with a string equal
 * to its name. fromValue maps that string back through a static map, and value or toString give it
 * out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum GBRFileIOOpOperationType {

    OPEN("OPEN"),
    CLOSE("CLOSE"),
    SELECT("SELECT"),
    FETCH_NEXT("FETCH_NEXT"),
    INSERT("INSERT"),
    UPDATE("UPDATE"),
    DELETE("DELETE"),
    FETCH_SINGLE("FETCH_SINGLE"),
    SELECT_ALL("SELECT_ALL"),
    OPENHANDLE("OPENHANDLE"),
    FLUSH_BUFFER("FLUSH_BUFFER"),
    GET_ERROR_DATA("GET_ERROR_DATA");
    private final String value;
    /**
     * Private and written only by the static block, so after class initialization fromValue only
     * reads it.
     */
    private final static Map<String, GBRFileIOOpOperationType> enumConstants = new HashMap<String, GBRFileIOOpOperationType>();
    static {
        for (GBRFileIOOpOperationType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private GBRFileIOOpOperationType(String value) {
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
     * "FETCH_NEXT" returns FETCH_NEXT; "FETCH NEXT" with a space matches nothing and throws.
     */
    public static GBRFileIOOpOperationType fromValue(String value) {
        GBRFileIOOpOperationType constant = enumConstants.get(value);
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
