package com.brivoza.runtime.model;

import com.brivoza.runtime.er.erobjects.ERObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How the data of a subform maps to the form (or subform) that holds it: pairs of operands, each
 * with the direction the value flows.
 */
public class MappingLink implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final List mMappings = new ArrayList();

    public MappingLink()
    {
    }

    public void addMapping(ERObject from, ERObject to, int direction)
    {
        // Each mapping holds {from, to, direction} with the direction boxed, and mappings are kept
        // in the order added.
        mMappings.add(new Object[] { from, to, Integer.valueOf(direction) });
    }
}
