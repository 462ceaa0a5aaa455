package com.drarirex.e1.appsdk.bsfn;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An action a business function asks the user interface to perform on a control, with its
 * parameters.
 */
public class UIAction implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final ActionType actionType;

    private final Long controlId;

    private final ArrayList parameters;

    public UIAction(ActionType actionType, Long controlId, ArrayList parameters)
    {
        this.actionType = actionType;
        this.controlId = controlId;
        // Copied on the way in and on the way out, so neither the caller's list nor a returned
        // list changes this action. A null list becomes empty.
        this.parameters = parameters == null ? new ArrayList() : new ArrayList(parameters);
    }

    public ActionType getActionType()
    {
        return actionType;
    }

    public Long getControlId()
    {
        return controlId;
    }

    public ArrayList getParameters()
    {
        return new ArrayList(parameters);
    }

    /**
     * The kind of action, carried to the user interface by its number.
     */
    public static final class ActionType implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private final int value;

        /**
         * Any int is accepted; there is no fixed set of action types.
         */
        public ActionType(int value)
        {
            this.value = value;
        }

        public int getIntValue()
        {
            return value;
        }

        public boolean equals(Object o)
        {
            // Types are equal by number, so compare them with equals, not ==.
            return o instanceof ActionType && ((ActionType) o).value == value;
        }

        public int hashCode()
        {
            return value;
        }
    }
}
