package com.brivoza.runtime.interfac;

import com.brivoza.base.Rectangle;

/**
 * A control of a form.
 */
public interface IControl
{
    /** @return the command the control issues (Add, Copy, OK ...), or null. */
    public String getActionCommand();

    /** @return where the control sits on its form. */
    public Rectangle getBounds();
}
