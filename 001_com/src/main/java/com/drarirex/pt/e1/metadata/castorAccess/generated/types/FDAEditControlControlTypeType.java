/*
 * Holds the same thirty-two control kinds as FDAControlBaseType, plus two prefixed entries whose
 * strings read "FDAControlBaseType:EDIT" and "FDAControlBaseType:UDCEDIT". All thirty-four strings
 * are distinct, so the static map gives each its own key and fromValue resolves either spelling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAEditControlControlTypeType {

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
     * The string keeps the prefix and colon, so fromValue("EDIT") returns EDIT while
     * fromValue("FDAControlBaseType:EDIT") returns this separate constant; nothing here converts
     * one into the other.
     */
    FDACONTROLBASETYPE_EDIT("FDAControlBaseType:EDIT"),
    FDACONTROLBASETYPE_UDCEDIT("FDAControlBaseType:UDCEDIT");
    private final String value;
    private final static Map<String, FDAEditControlControlTypeType> enumConstants = new HashMap<String, FDAEditControlControlTypeType>();
    static {
        for (FDAEditControlControlTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAEditControlControlTypeType(String value) {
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
     * A string is matched only in full: "UDCEDIT" and "FDAControlBaseType:UDCEDIT" reach different
     * constants, and any other text, null included, ends in the exception.
     */
    public static FDAEditControlControlTypeType fromValue(String value) {
        FDAEditControlControlTypeType constant = enumConstants.get(value);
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
