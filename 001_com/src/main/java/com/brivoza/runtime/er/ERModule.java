package com.brivoza.runtime.er;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The event rules of a form (or of a named event rule): a statement block for each event of each
 * control, and the modules of the subforms the form holds.
 */
public class ERModule implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** The blocks, by control id and event ("control:event"). */
    private final Map mEventRules = new HashMap();
    /** The modules of the subforms, by application and form (APP_FORM). */
    private final Map mSubFormEventRules = new HashMap();

    public ERModule()
    {
    }

    public void setEventRules(Long control, int event, StatementBlock block)
    {
        // A second block for the same control and event replaces the first, and a null control
        // gives the key "null:event".
        mEventRules.put(control + ":" + event, block);
    }

    /** @return the block of the event of the control, or null. */
    public StatementBlock getEventRules(Long control, int event)
    {
        // An event that was never set and a control id that differs only in its Long value both
        // read as null.
        return (StatementBlock) mEventRules.get(control + ":" + event);
    }

    public void setSubFormEventRules(String appFormOID, ERModule module)
    {
        // Registering a module for the same application and form again replaces the earlier one.
        mSubFormEventRules.put(appFormOID, module);
    }

    public String toString()
    {
        return "ERModule" + mEventRules.keySet() + " subforms " + mSubFormEventRules.keySet();
    }
}
