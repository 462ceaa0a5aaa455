package com.brivoza.system.lib.dataformat;

import com.brivoza.base.ErrorItem;

import java.util.Hashtable;

/**
 * What an edit or format rule returned: its output values and any errors; empty when it returned
 * nothing.
 */
public class EditRuleResult {
    private final Hashtable output;
    private final ErrorItem[] errorItems;

    /**
     * No output and no errors: both getters return null, not empty.
     */
    public EditRuleResult() {
        this(null, null);
    }

    public EditRuleResult(Hashtable output, ErrorItem[] errorItems) {
        this.output = output;
        this.errorItems = errorItems;
    }

    public Hashtable getOutput() {
        return output;
    }

    public ErrorItem[] getErrorItems() {
        return errorItems;
    }
}
