package com.brivoza.runtime.generator.webjiti;

/**
 * Shows the progress of a generation on demand.
 */
public interface IWebJITIProgress
{
    /** Prepares the monitor for a new generation. */
    public void initialize();

    /** Shows what is being generated now. */
    public void setMessageText(String text);

    /** Sets the range of the steps of the current set. */
    public void setMinMaxProgress(int min, int max);

    /** Sets the step reached in the current set. */
    public void setProgress(int progress);

    /** Tells the monitor the generation is over. */
    public void complete();
}
