/*
 * Holds a fixed set of data type labels, each constant paired with a display string such as
 * "Unsigned Short" or "JDE UTime" that differs from its Java name. A static map built once from
 * those strings lets fromValue turn text back into a constant, and toString and value hand the
 * same string out again, so the two directions round-trip.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum EVDT {

    CHAR("Char"),
    STRING("String"),
    SHORT("Short"),
    UNSIGNED_SHORT("Unsigned Short"),
    LONG("Long"),
    UNSIGNED_LONG("Unsigned Long"),
    ID("ID"),
    ID2("ID2"),
    MATHNUMERIC("MathNumeric"),
    JDEDATE("JDEDate"),
    BYTE("Byte"),
    BOOL("Bool"),
    INT("Int"),
    HANDLE("Handle"),
    LONG_VARCHAR("Long Varchar"),
    LONG_VAR_BINARY("Long Var Binary"),
    BINARY("Binary"),
    VAR_STRING("Var String"),
    TEXT("Text"),
    NID("NID"),
    ACTIVEX_COM_DISPATCH_INTERFACE("ActiveX/COM dispatch interface"),
    UNSIGNED_INT("Unsigned int"),
    TIME_STAMP("Time Stamp"),
    PROMO("Promo"),
    CATEGORY("Category"),
    PERMISSION("Permission"),
    VARCHAR("Varchar"),
    JDE_UTIME("JDE UTime"),
    STRUCT("Struct"),
    UNDEFINED("Undefined"),
    NOTYPE("NoType");
    private final String value;
    /**
     * Keyed by each constant's string, not its name; all 31 strings here are distinct, so no put
     * overwrites another.
     */
    private final static Map<String, EVDT> enumConstants = new HashMap<String, EVDT>();
    static {
        // The map is filled here rather than in the constructor because an enum constructor may
        // not refer to this static field.
        for (EVDT c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private EVDT(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    public static EVDT fromValue(String value) {
        EVDT constant = enumConstants.get(value);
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
