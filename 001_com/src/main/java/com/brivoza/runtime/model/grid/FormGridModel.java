package com.brivoza.runtime.model.grid;

import java.io.Serializable;

/**
 * The model of the grid of a form, as the form uses it (the grid's own model is its JDEGridModel).
 */
public class FormGridModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Has no fields, so there is nothing to set up.
     */
    public FormGridModel()
    {
    }
}
