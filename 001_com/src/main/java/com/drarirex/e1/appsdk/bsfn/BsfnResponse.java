package com.drarirex.e1.appsdk.bsfn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * What a business function hands back: its data structure (with the output members set), a
 * return code, the errors it reported and the user interface actions it asked for. The return
 * code starts as SUCCESS.
 */
public class BsfnResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final DataStructure dataStructure;

    private BsfnReturnCode returnCode = BsfnReturnCode.SUCCESS;

    private final List<BsfnErrorItem> errors = new ArrayList<BsfnErrorItem>();

    private final List<UIAction> uiActions = new ArrayList<UIAction>();

    public BsfnResponse(DataStructure dataStructure)
    {
        this.dataStructure = dataStructure;
    }

    public DataStructure getDataStructure()
    {
        return dataStructure;
    }

    public BsfnReturnCode getReturnCode()
    {
        return returnCode;
    }

    public void setReturnCode(BsfnReturnCode returnCode)
    {
        // Not checked against the reported errors; reporting an error does not set ERROR by
        // itself.
        this.returnCode = returnCode;
    }

    /**
     * Records an error.
     *
     * @param propertyName the member the error concerns, or null for the call as a whole.
     * @param errorCode the data dictionary error code, for example "4363".
     * @param source the object reporting it, usually the business function; its class name is
     *        kept as the source.
     */
    public void reportError(String propertyName, String errorCode, Object source)
    {
        // A Class is named directly, so a static caller can pass its own class. Any other object
        // is named by its runtime class, e.g. a subclass.
        String sourceFile = source == null ? null
                            : (source instanceof Class ? ((Class) source).getName() : source.getClass().getName());
        errors.add(new BsfnErrorItem(propertyName, errorCode, sourceFile));
    }

    /**
     * @return the reported errors in the order they were reported.
     */
    public Collection<BsfnErrorItem> getErrors()
    {
        // A read-only view that also sees errors reported later. Only reportError can add to it.
        return Collections.unmodifiableList(errors);
    }

    public void addUIAction(UIAction action)
    {
        // Actions keep the order they were added in.
        uiActions.add(action);
    }

    public Collection<UIAction> getUIActions()
    {
        return Collections.unmodifiableList(uiActions);
    }
}
