package com.brivoza.system.lib.dataformat;

import com.brivoza.base.ErrorItem;

/**
 * An edit or format rule (a business function run for a data item) failed; the errors it gave.
 */
public class EditRuleException extends Exception {
    private static final long serialVersionUID = 1L;
    private final ErrorItem[] errorItems;

    public EditRuleException(ErrorItem[] errorItems) {
        this(errorItems, null);
    }

    public EditRuleException(ErrorItem[] errorItems, Throwable cause) {
        // The message is the first error's text, or a fixed text when there is no first error or
        // it is null.
        super(errorItems == null || errorItems.length == 0 || errorItems[0] == null ? "Edit rule failed" : errorItems[0].toString(), cause);
        // Never null: no errors give an empty array.
        this.errorItems = errorItems == null ? new ErrorItem[0] : errorItems;
    }

    public ErrorItem[] getErrorItems() {
        return errorItems;
    }
}
