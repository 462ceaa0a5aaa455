package com.brivoza.runtime.generator;

import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.io.File;

/**
 * Static helpers of the Generator.
 */
public final class GenUtilities
{
    private GenUtilities()
    {
    }

    /**
     * Points the Logger at the error and status log files the model holds.  A log that is disabled,
     * or whose file name is blank, is not written to a file.
     */
    public static void configureLoggingFromodel(GeneratorModel model)
    {
        String errorLog = model.getErrorLogFileName();
        if (model.isErrorLoggingEnabled() && !Statics.isNullOrBlank(errorLog))
        {
            // Trimmed so that blanks around the name do not become part of the file name.
            Logger.setErrorLogFile(new File(errorLog.trim()));
        }
        else
        {
            // Null sends errors back to the console (or to the E1Logger inside the web server), so
            // a file set by an earlier model is not kept.
            Logger.setErrorLogFile(null);
        }

        String statusLog = model.getStatusLogFileName();
        if (model.isStatusLoggingEnabled() && !Statics.isNullOrBlank(statusLog))
        {
            Logger.setStatusLogFile(new File(statusLog.trim()));
        }
        else
        {
            Logger.setStatusLogFile(null);
        }
    }
}
