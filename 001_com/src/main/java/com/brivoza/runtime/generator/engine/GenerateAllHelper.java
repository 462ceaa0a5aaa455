package com.brivoza.runtime.generator.engine;

import com.brivoza.jas.net.NetManager;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.generator.view.GenerateAllView;

import java.awt.Color;

/**
 * Reports the progress of a Generate All run on the Generate All view of the window, when there
 * is one, and records how far each type got in the generation state so that a failed run can be
 * resumed.  The types are identified by their bits in the generate-all option: 0x02 tables, 0x04
 * business views, 0x08 applications, 0x10 NERs, 0x20 reports and 0x40 data dictionary items.
 */
public final class GenerateAllHelper
{
    /** The kinds of message of setMessage. */
    private static final byte STARTED = 1;
    private static final byte FINISHED = 3;

    /** Saves the generation state every so many objects. */
    private static final int SAVE_EVERY = 20;

    /**
     * Null when no Generate All view is shown; every method then skips the display but
     * setProgressGen still records state.
     */
    private static volatile GenerateAllView sGenAll = null;

    /** Polls the queue of objects waiting to be saved while a Generate All run is on. */
    private static Thread sDBProgress = null;
    private static volatile boolean sStopDBProgress = false;

    private GenerateAllHelper()
    {
    }

    public static void setGenAll(GenerateAllView view)
    {
        sGenAll = view;
    }

    public static GenerateAllView getGenAll()
    {
        return sGenAll;
    }

    /** Empties every progress bar of the view. */
    public static void clearAllGenBars()
    {
        // The field is read once into a local so that a concurrent setGenAll(null) between the
        // check and the call cannot cause a NullPointerException.
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            view.clearAllBars();
        }
    }

    /** Empties every message box of the view. */
    public static void clearMessageBoxes()
    {
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            view.clearMessages();
        }
    }

    /** Empties the progress bar of one type. */
    public static void clearProgressBarGEN(int type)
    {
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            view.clearProgressBar(type);
        }
    }

    /**
     * Shows a message for one type: black when the type started (kind 1), green when it finished
     * (kind 3), red otherwise.
     */
    public static void setMessage(String message, int type, byte kind)
    {
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            Color color = (STARTED == kind) ? Color.black : (FINISHED == kind) ? Color.green.darker() : Color.red;
            view.setMessage(message, type, color);
        }
    }

    /** Sets the range of the progress of one type. */
    public static void setMinMaxProgress(int min, int max, int type)
    {
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            view.setMinMaxProgress(min, max, type);
        }
    }

    /**
     * Sets the progress of one type, and records it as the position that type reached in the
     * generation state, saving the state every so often.
     */
    public static void setProgressGen(int value, int type)
    {
        GenerateAllView view = sGenAll;
        if (null != view)
        {
            view.setProgress(value, type);
        }
        GenStateBean gsb = BaseGenEngine.getGSB();
        if (null != gsb)
        {
            switch (type)
            {
                case 0x02: gsb.setCurTable(value); break;
                case 0x04: gsb.setCurBsvw(value); break;
                case 0x08: gsb.setCurApp(value); break;
                case 0x10: gsb.setCurNer(value); break;
                case 0x20: gsb.setCurReport(value); break;
                case 0x40: gsb.setCurDD(value); break;
                default: break;
            }
            // Saves at 0, 20, 40 and so on, for any type including ones the switch ignores, so a
            // resumed run repeats at most 19 objects of a type.
            if (0 == value % SAVE_EVERY)
            {
                BaseGenEngine.saveGenState(gsb, false);
            }
        }
    }

    /**
     * Shows, on the view's green bar, how many of the objects queued for saving have been saved,
     * until stopDBProgress is called.
     */
    public static synchronized void startDBProgress(final GeneratorModel model)
    {
        final GenerateAllView view = sGenAll;
        // Only one poller runs at a time, and none without a view; a second call while one runs is
        // ignored.
        if (null == view || null != sDBProgress)
        {
            return;
        }
        // Reset before starting so that a flag left set by an earlier stop does not end the new
        // thread at once.
        sStopDBProgress = false;
        sDBProgress = new Thread(new Runnable()
        {
            public void run()
            {
                // Largest queue size seen so far; the bar's maximum only grows. With peak 50 and
                // 30 still queued, the bar shows 20.
                int peak = 0;
                while (!sStopDBProgress)
                {
                    NetManager nm = model.getNetManager();
                    if (null != nm)
                    {
                        int queued = nm.getQueueSize();
                        if (queued > peak)
                        {
                            peak = queued;
                            view.getDBProgressBar().setMaximum(peak);
                        }
                        view.getDBProgressBar().setValue(peak - queued);
                    }
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        // stopDBProgress interrupts the sleep, so the thread ends without waiting
                        // out the second.
                        break;
                    }
                }
            }
        }, "dbProgress");
        // A daemon thread, so an unstopped poller does not keep the JVM alive.
        sDBProgress.setDaemon(true);
        sDBProgress.start();
    }

    /** Stops showing the saving progress. */
    public static synchronized void stopDBProgress()
    {
        // The flag is set before the interrupt so the loop also ends if the interrupt lands
        // outside the sleep.
        sStopDBProgress = true;
        if (null != sDBProgress)
        {
            sDBProgress.interrupt();
            sDBProgress = null;
        }
    }
}
