/*
 * Enumerates the base kinds of form controls, thirty-two in all, each mapped to a string equal to
 * its name. Text read elsewhere is turned into a constant by fromValue, and value or toString
 * gives the text back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAControlBaseType {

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
    BI("BI");
    private final String value;
    /**
     * Any constant added to the list above is put into this map by the loop below, with no further
     * change needed.
     */
    private final static Map<String, FDAControlBaseType> enumConstants = new HashMap<String, FDAControlBaseType>();
    static {
        for (FDAControlBaseType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAControlBaseType(String value) {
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
     * Unlike Enum.valueOf, which matches constant names, this matches the stored strings; for this
     * enum they coincide, so "GRIDCOL" gives GRIDCOL either way, and an unknown string throws
     * IllegalArgumentException carrying that string.
     */
    public static FDAControlBaseType fromValue(String value) {
        FDAControlBaseType constant = enumConstants.get(value);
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
