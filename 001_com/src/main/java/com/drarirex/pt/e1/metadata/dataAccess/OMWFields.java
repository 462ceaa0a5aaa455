package com.drarirex.pt.e1.metadata.dataAccess;

/**
 * The audit columns that every spec table kept by the Object Management Workbench carries
 * besides its key and its spec data.
 */
public final class OMWFields
{
    /** User, program, work station, date and time of the last change. */
    public static final String[] ALIASES = new String[] {"USER", "PID", "JOBN", "UPMJ", "UPMT"};

    /**
     * This class holds constants only, and the private constructor stops instances.
     */
    private OMWFields()
    {
    }
}
