package com.brivoza.runtime.generator;

/**
 * Constants shared by the Generator's views and engines.
 */
public final class GenConstants
{
    /** The options of a dialog that only has to be acknowledged. */
    public static final Object[] OK_OPTIONS = { "OK" };

    /**
     * Holds only constants, so it is never instantiated.
     */
    private GenConstants()
    {
    }
}
