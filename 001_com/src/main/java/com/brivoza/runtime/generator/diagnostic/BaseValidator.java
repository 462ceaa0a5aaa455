package com.brivoza.runtime.generator.diagnostic;

import java.io.PrintWriter;

/**
 * Base of the Generator's diagnostics: a validator reports the problems it finds through its
 * writer, which prints on the console.
 */
public abstract class BaseValidator
{
    /**
     * Autoflush is on, so each println reaches the console at once, even if the validator stops
     * early.
     */
    private final PrintWriter mWriter = new PrintWriter(System.out, true);

    /** Runs the checks; false when any fails. */
    public abstract boolean start();

    /** @return the writer the problems are reported through. */
    protected PrintWriter getWriter()
    {
        return mWriter;
    }
}
