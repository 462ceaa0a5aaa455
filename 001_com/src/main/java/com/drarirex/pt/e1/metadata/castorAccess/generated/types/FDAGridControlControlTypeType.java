/*
 * Has the same thirty-two control kinds as FDAControlBaseType, with two extra constants whose
 * strings carry the "FDAControlBaseType:" prefix, for GRID and PC. The static map holds all
 * thirty-four strings as distinct keys, so fromValue accepts the plain and the prefixed spelling
 * as different constants.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum FDAGridControlControlTypeType {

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
     * fromValue("GRID") returns GRID, whereas fromValue("FDAControlBaseType:GRID") returns this
     * constant; their toString results differ in the same way, so each round-trips only to itself.
     */
    FDACONTROLBASETYPE_GRID("FDAControlBaseType:GRID"),
    FDACONTROLBASETYPE_PC("FDAControlBaseType:PC");
    /**
     * Final and set only in the constructor, so the string a constant reports stays fixed.
     */
    private final String value;
    private final static Map<String, FDAGridControlControlTypeType> enumConstants = new HashMap<String, FDAGridControlControlTypeType>();
    static {
        for (FDAGridControlControlTypeType c: values()) {
            enumConstants.put(c.value, c);
        }
    }

    private FDAGridControlControlTypeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    public static FDAGridControlControlTypeType fromValue(String value) {
        FDAGridControlControlTypeType constant = enumConstants.get(value);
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
