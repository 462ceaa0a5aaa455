package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Base of the views of the Generator's window: a view collects what to generate into the model and
 * starts the work on a thread of its own, during which the window's menus are disabled.
 */
public abstract class BaseGenView extends JPanel
{
    /** Where the start and help buttons of every view sit. */
    private static final Rectangle START_BOUNDS = new Rectangle(380, 420, 75, 25);
    /**
     * Start spans x 380 to 455 and Help starts 10 px after it; GenerateAllView puts its Stop
     * button 10 px to the left of Start, at 295 to 370.
     */
    private static final Rectangle HELP_BOUNDS = new Rectangle(465, 420, 75, 25);

    private final Generator mGenerator;
    private final GeneratorModel mModel;
    private final GenStateBean mStateBean;

    /** The thread of the work the view started last. */
    private Thread mThread = null;

    protected BaseGenView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        mGenerator = generator;
        mModel = model;
        mStateBean = stateBean;
    }

    /** Gives the view the focus when it is shown. */
    public abstract void setFocus();

    protected Generator getGenerator()
    {
        return mGenerator;
    }

    protected GeneratorModel getModel()
    {
        return mModel;
    }

    protected GenStateBean getStateBean()
    {
        return mStateBean;
    }

    /** Keeps the thread of the work the view started. */
    protected void setThread(Thread thread)
    {
        mThread = thread;
    }

    /** @return true while the work the view started is running. */
    protected boolean isRunning()
    {
        // False before any work was started and again once its thread has ended, so a new run may
        // then start.
        return null != mThread && mThread.isAlive();
    }

    /** Starts the given work on a thread of its own. */
    protected void startThread(Runnable work, String name)
    {
        // The thread is kept only after start(), so isRunning never sees a thread that was made
        // but not yet started.
        Thread thread = new Thread(work, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        setThread(thread);
    }

    /** Shows that work started: a wait cursor, and no menu item that could start more. */
    protected void startProcess()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The view may have no frame, and then only the cursor changes.
        if (null != mGenerator.getFrame())
        {
            mGenerator.getFrame().setStateMenuItems(false);
        }
    }

    /** Shows that the work ended. */
    protected void stopProcess()
    {
        setCursor(Cursor.getDefaultCursor());
        if (null != mGenerator.getFrame())
        {
            mGenerator.getFrame().setStateMenuItems(true);
        }
    }

    /** @return the Start button of the view; the view adds its own listener. */
    protected JButton createStartButton()
    {
        JButton button = new JButton("Start");
        button.setActionCommand("Start");
        button.setFont(new Font("Dialog", Font.BOLD, 12));
        button.setBounds(START_BOUNDS);
        button.setFocusPainted(false);
        return button;
    }

    /** @return the Help button of the view, with the "Help" action command. */
    protected JButton createHelpButton()
    {
        JButton button = new JButton("Help");
        button.setActionCommand("Help");
        button.setFont(new Font("Dialog", Font.BOLD, 12));
        button.setBounds(HELP_BOUNDS);
        button.setFocusPainted(false);
        return button;
    }

    /** Adds the Start and Help buttons of the view, both with the given listener. */
    protected void addStartAndHelpButtons(ActionListener listener)
    {
        JButton start = createStartButton();
        start.addActionListener(listener);
        add(start);
        JButton help = createHelpButton();
        help.addActionListener(listener);
        add(help);
    }

    /** Gives the view a titled border and the null layout its components are placed in. */
    protected void setTitle(String title)
    {
        TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder());
        border.setTitle("  " + title + "  ");
        border.setTitleJustification(TitledBorder.LEFT);
        border.setTitleFont(new Font("Dialog", Font.BOLD, 12));
        setBorder(border);
        // With the null layout nothing is placed for the view: every component needs its bounds
        // set, or it has zero size and is not shown.
        setLayout(null);
    }

    /** Adds a label and an upper case field for an object name on the row at y. */
    protected UpperCaseField addNameField(String label, int y, String toolTip)
    {
        JLabel thisLabel = new JLabel(label);
        // Label at x 60 to 210 and field at x 220 to 420; callers space the rows, e.g. 30 px apart
        // in GenerateAppsView.
        thisLabel.setBounds(60, y, 150, 20);
        add(thisLabel);
        UpperCaseField field = new UpperCaseField();
        field.setBounds(220, y, 200, 20);
        field.setToolTipText(toolTip);
        add(field);
        return field;
    }

    /**
     * Generates what the model holds for the given action (the label of the view) on a thread of
     * its own, with the menus disabled until it ends.
     */
    protected void startGeneration(String action)
    {
        // A second start while the last run is alive only reports an error; the current action is
        // not changed.
        if (isRunning())
        {
            Generator.setError("A generation is already running.");
            return;
        }
        // Set on the calling thread, before the work's thread exists.
        getModel().setCurrentAction(action);
        // A stop requested during an earlier run does not stop this one.
        BaseGenEngine.setTerminateThread(false);
        startThread(new Runnable()
        {
            public void run()
            {
                // Both calls run on the work's thread, and the finally block gives the menus back
                // even when the generation throws.
                startProcess();
                try
                {
                    getGenerator().getGenEngine().startGeneration(getModel(), getStateBean());
                }
                finally
                {
                    stopProcess();
                }
            }
        }, action + " generation");
    }

    /** Shows the help of the given topic. */
    protected void showHelp(String topic)
    {
        HelpView help = new HelpView(topic, getGenerator());
        // A help view that failed to initialize is never shown, and nothing is reported here.
        if (help.isInitialized())
        {
            help.pack();
            help.setVisible(true);
        }
    }
}
