/*
 * Implements the progress monitor as a Swing window with a message label above a progress bar. In
 * a headless environment the constructor builds nothing, so all three fields stay null and every
 * method does nothing. Each update is posted with SwingUtilities.invokeLater, so callers on any
 * thread never touch the components directly. The updates then run in call order on the event
 * dispatch thread.
 */
package com.brivoza.runtime.generator.webjiti;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Shows the progress of generations on demand in a small window, for a web server run on a
 * developer's desktop.  Without a display it only keeps the values.
 */
public class WebJITIProgress implements IWebJITIProgress
{
    /**
     * These stay null when headless, and each method checks its field before posting work.
     */
    private JFrame mFrame = null;
    private JLabel mMessage = null;
    private JProgressBar mBar = null;

    public WebJITIProgress()
    {
        if (!GraphicsEnvironment.isHeadless())
        {
            mFrame = new JFrame("Generating on demand");
            mMessage = new JLabel(" ");
            mBar = new JProgressBar();
            mBar.setStringPainted(true);
            JPanel panel = new JPanel(new BorderLayout(5, 5));
            panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            panel.add(mMessage, BorderLayout.NORTH);
            panel.add(mBar, BorderLayout.CENTER);
            mFrame.setContentPane(panel);
            mFrame.setSize(400, 100);
        }
    }

    public void initialize()
    {
        show(true);
        setMessageText(" ");
        // A range of 0 to 0 keeps the bar empty until the caller sets the real range of the first
        // set.
        setMinMaxProgress(0, 0);
    }

    /**
     * The parameter is final so the anonymous Runnable can read it later on the event thread.
     */
    public void setMessageText(final String text)
    {
        if (null != mMessage)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() { mMessage.setText(text); }
            });
        }
    }

    public void setMinMaxProgress(final int min, final int max)
    {
        if (null != mBar)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    mBar.setMinimum(min);
                    mBar.setMaximum(max);
                    // The value is reset to the minimum so each new set starts empty; for example,
                    // min 0 and max 20 shows 0%.
                    mBar.setValue(min);
                }
            });
        }
    }

    public void setProgress(final int progress)
    {
        if (null != mBar)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() { mBar.setValue(progress); }
            });
        }
    }

    public void complete()
    {
        // The frame is only hidden, not disposed, so the next initialize shows the same window
        // again.
        show(false);
    }

    private void show(final boolean visible)
    {
        if (null != mFrame)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() { mFrame.setVisible(visible); }
            });
        }
    }
}
