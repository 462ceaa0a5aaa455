package com.brivoza.runtime.generator;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Error and status log of the Generator.
 *
 * When the Generator runs stand-alone (the GUI program), messages go to the error and status log
 * files chosen in the Advanced Settings, or to the console while no file is chosen. Inside the web
 * server (WebJITI generation on demand) they go to the E1Logger of this class.
 */
public final class Logger
{
    /** The component number the Generator logs under. */
    private static final int GENERATOR_COMPONENT = 37;

    /** The single Logger of this JVM, created on first use. */
    private static Logger sInstance = null;

    /** Set by the stand-alone Generator before the first message is logged. */
    private static volatile boolean sStandAloneGUIGen = false;

    /** Null when running stand-alone: then no E1Logger nor its appenders are created. */
    private final E1Logger mE1Logger;

    /** The error log file, null when errors are not logged to a file. */
    private File mErrorLogFile = null;

    /** The status log file, null when status messages are not logged to a file. */
    private File mStatusLogFile = null;

    private Logger(boolean standAlone)
    {
        // Null in stand-alone mode, which sends every message to the files or the console.
        mE1Logger = standAlone ? null : JdeLog.getE1Logger(Logger.class.getName());
    }

    private static synchronized Logger instance()
    {
        if (null == sInstance)
        {
            // The mode is read only here, so setStandAloneGUIGen has no effect once any Logger
            // method has run.
            sInstance = new Logger(sStandAloneGUIGen);
        }
        return sInstance;
    }

    /**
     * Tells the Logger that the Generator runs as the stand-alone GUI program.  Must be set before the
     * first message is logged.
     */
    public static void setStandAloneGUIGen(boolean standAlone)
    {
        // Volatile, so a value set on one thread is seen by instance() on another.
        sStandAloneGUIGen = standAlone;
    }

    /** Writes a message to the error log. */
    public static void writeErrorLog(String message)
    {
        instance().error(message, null);
    }

    /** Writes an exception, with its stack trace, to the error log. */
    public static void writeErrorLog(Throwable t)
    {
        instance().error(String.valueOf(t), t);
    }

    /** Writes a message and the exception that caused it to the error log. */
    public static void writeErrorLog(String message, Throwable t)
    {
        instance().error(message, t);
    }

    /** Writes a message to the status log. */
    public static void writeStatusLog(String message)
    {
        instance().status(message);
    }

    /** @return the error log file, or null if none is in use. */
    public static File getErrorLogFile()
    {
        return instance().mErrorLogFile;
    }

    /** @return the status log file, or null if none is in use. */
    public static File getStatusLogFile()
    {
        return instance().mStatusLogFile;
    }

    /** @return true when status messages are written to a status log file. */
    public static boolean usingStatusLogFile()
    {
        return null != instance().mStatusLogFile;
    }

    /**
     * Sets the error log file; null stops logging errors to a file.
     */
    public static void setErrorLogFile(File file)
    {
        // instance() creates the Logger if needed, so setting a file also fixes the stand-alone
        // mode. setStandAloneGUIGen has to come first.
        Logger logger = instance();
        synchronized (logger)
        {
            logger.mErrorLogFile = file;
        }
    }

    /**
     * Sets the status log file; null stops logging status messages to a file.
     */
    public static void setStatusLogFile(File file)
    {
        Logger logger = instance();
        synchronized (logger)
        {
            logger.mStatusLogFile = file;
        }
    }

    private void error(String message, Throwable t)
    {
        if (null != mE1Logger)
        {
            // Inside the web server the log files are ignored; they are used only when mE1Logger
            // is null.
            mE1Logger.severe(GENERATOR_COMPONENT, message, null, null, t);
        }
        else
        {
            write(mErrorLogFile, System.err, "ERROR", message, t);
        }
    }

    private void status(String message)
    {
        if (null != mE1Logger)
        {
            mE1Logger.app(GENERATOR_COMPONENT, message, null, null, null);
        }
        else
        {
            write(mStatusLogFile, System.out, "STATUS", message, null);
        }
    }

    /**
     * Appends one entry to the file, or prints it on the console stream when no file is given or
     * the file cannot be written.
     */
    private synchronized void write(File file, PrintStream console, String kind, String message, Throwable t)
    {
        // A new SimpleDateFormat each call, because the class is not thread-safe.
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String line = stamp + " [" + kind + "] [" + Thread.currentThread().getName() + "] " + message;
        if (null != file)
        {
            // Opened in append mode and closed after every entry, so the file can be changed
            // between entries and no handle stays open.
            try (PrintWriter out = new PrintWriter(new FileWriter(file, true)))
            {
                out.println(line);
                if (null != t)
                {
                    t.printStackTrace(out);
                }
                // Skips the console. Only a write failure falls through to it.
                return;
            }
            catch (IOException e)
            {
                // The failure is reported on System.err, and the entry then goes to the console
                // stream instead.
                System.err.println("Cannot write to log file " + file + ": " + e.getMessage());
            }
        }
        console.println(line);
        if (null != t)
        {
            t.printStackTrace(console);
        }
    }
}
