/*
 * Carries the thirty-two control kinds shared with FDAControlBaseType, plus prefixed entries for
 * SUBFORMPROXYEMBEDDED and SUBFORMPROXYALIAS that keep "FDAControlBaseType:" in their strings. The
 * map built from all thirty-four strings lets fromValue tell the plain and prefixed forms apart,
 * and value or toString return exactly the string each constant was built with.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDASubFormProxyControlTypeType {

    PUSHBUTTON("PUSHBUTTON"),
    CHECKBOX("CHECKBOX"),
    RADIOBUTTON("RADIOBUTTON"),
    STATIC("STATIC"),
    COMBOBOX("COMBOBOX"),
    GROUPBOX("GROUPBOX"),
    DBGROUP("DBGROUP"),
    HYPERITEM("HYPERITEM"),
    BITMAP("BITMAP"),
    TAB("TAB"),
    TEXTVAR("TEXTVAR"),
    TABPAGE("TABPAGE"),
    TREE("TREE"),
    GRIDCOL("GRIDCOL"),
    MEDIAOBJECT("MEDIAOBJECT"),
    ACTIVEX("ACTIVEX"),
    TEXTBLOCK("TEXTBLOCK"),
    GRID("GRID"),
    PC("PC"),
    EDIT("EDIT"),
    HYPERBUTTON("HYPERBUTTON"),
    UDCEDIT("UDCEDIT"),
    SUBFORMPROXYEMBEDDED("SUBFORMPROXYEMBEDDED"),
    SUBFORMPROXYALIAS("SUBFORMPROXYALIAS"),
    SAVEDQUERY("SAVEDQUERY"),
    CALENDAR("CALENDAR"),
    PORTLET("PORTLET"),
    FUNCTION("FUNCTION"),
    WIZARD("WIZARD"),
    TEXTSEARCH("TEXTSEARCH"),
    CHART("CHART"),
    BI("BI"),
    /**
     * Distinct from SUBFORMPROXYEMBEDDED: fromValue reaches it only through the full text
     * "FDAControlBaseType:SUBFORMPROXYEMBEDDED".
     */
    FDACONTROLBASETYPE_SUBFORMPROXYEMBEDDED("FDAControlBaseType:SUBFORMPROXYEMBEDDED"),
    FDACONTROLBASETYPE_SUBFORMPROXYALIAS("FDAControlBaseType:SUBFORMPROXYALIAS");

    private final String value;
    private final static Map<String, FDASubFormProxyControlTypeType> enumConstants = new HashMap<String, FDASubFormProxyControlTypeType>();

    static {
        // values() yields constants in declaration order, but since no two strings repeat, the
        // order does not change which constant a key maps to.
        for (FDASubFormProxyControlTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDASubFormProxyControlTypeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    public static FDASubFormProxyControlTypeType fromValue(String value) {
        FDASubFormProxyControlTypeType constant = enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            // Null or unmatched input lands here, because HashMap.get returns null for a missing
            // key.
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * Calling method set will have no impact on the object.
     */
    public void setValue(String ignore) {
    }

}
