/*
 * Converts twelve template-detail type constants to and from text, with each text matching its
 * constant's name. The static block loads every constant into a text-keyed table, and fromValue
 * resolves text through that table, throwing on anything unlisted. value and toString return the
 * text, so a constant written out and read back is the same constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

import java.util.HashMap;
import java.util.Map;

public enum SmartTemplateDetailSmartTemplateTypeType {

    SMRT_LITERAL("SMRT_LITERAL"),
    SMRT_TABLE("SMRT_TABLE"),
    SMRT_PO("SMRT_PO"),
    SMRT_PROMPT_LIT("SMRT_PROMPT_LIT"),
    SMRT_SYSVAL("SMRT_SYSVAL"),
    SMRT_PORI("SMRT_PORI"),
    SMRT_RV("SMRT_RV"),
    SMRT_RC("SMRT_RC"),
    SMRT_PROMPT_RV("SMRT_PROMPT_RV"),
    SMRT_TABLE_PC("SMRT_TABLE_PC"),
    SMRT_DD_PV("SMRT_DD_PV"),
    SMRT_PROMPT_PV("SMRT_PROMPT_PV");
    private final String value;
    /**
     * Holds one entry per constant because every text is distinct.
     */
    private final static Map<String, SmartTemplateDetailSmartTemplateTypeType> enumConstants = new HashMap<String, SmartTemplateDetailSmartTemplateTypeType>();

    static {
        for (SmartTemplateDetailSmartTemplateTypeType c: SmartTemplateDetailSmartTemplateTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

    private SmartTemplateDetailSmartTemplateTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static SmartTemplateDetailSmartTemplateTypeType fromValue(String value) {
        SmartTemplateDetailSmartTemplateTypeType constant = SmartTemplateDetailSmartTemplateTypeType.enumConstants.get(value);
        if (constant!= null) {
            return constant;
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * The printed form is the stored text, which is what fromValue expects as input.
     */
    public String toString() {
        return this.value;
    }

    public void setValue(String value) {
    }

}
