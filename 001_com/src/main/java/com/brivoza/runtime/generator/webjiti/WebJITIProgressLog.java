/*
 * Writes each progress call as a line in the Generator's status log instead of showing a window.
 * initialize resets the maximum and records the start time. setMinMaxProgress keeps only the
 * maximum, so max 12 followed by progress 3 logs "progress 3 of 12". complete logs the
 * milliseconds elapsed since initialize.
 */
package com.brivoza.runtime.generator.webjiti;

import com.brivoza.runtime.generator.Logger;

/**
 * Reports the progress of a generation on demand in the Generator's status log.
 */
public class WebJITIProgressLog implements IWebJITIProgress
{
    private int mMax = 0;
    private long mStart = 0;

    public void initialize()
    {
        mMax = 0;
        mStart = System.currentTimeMillis();
        Logger.writeStatusLog("WebJITI generation started");
    }

    public void setMessageText(String text)
    {
        Logger.writeStatusLog("WebJITI generating " + text);
    }

    public void setMinMaxProgress(int min, int max)
    {
        mMax = max;
    }

    public void setProgress(int progress)
    {
        Logger.writeStatusLog("WebJITI progress " + progress + " of " + mMax);
    }

    public void complete()
    {
        Logger.writeStatusLog("WebJITI generation completed in " + (System.currentTimeMillis() - mStart) + " ms");
    }
}
