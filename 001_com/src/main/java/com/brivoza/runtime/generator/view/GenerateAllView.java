package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.engine.GenerateAllHelper;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * The view that generates all objects of the chosen types (Generate All).  Each type has a check
 * box, a progress bar and a message box; the green bar shows the objects still waiting to be saved
 * to the database.
 */
public class GenerateAllView extends BaseGenView implements ActionListener
{
    private static final String ACTION = "All Objects";

    /** The types in the order of their rows, and their bits in the generate-all option. */
    private static final String[] NAMES = { "Applications", "Reports", "NERs", "Business Views", "Tables", "Data Dictionary" };
    private static final int[] BITS = { 0x08, 0x20, 0x10, 0x04, 0x02, 0x40 };

    private final JCheckBox[] mCheckBoxes = new JCheckBox[NAMES.length];
    private final JProgressBar[] mBars = new JProgressBar[NAMES.length];
    private final JTextField[] mMessages = new JTextField[NAMES.length];
    private final JProgressBar mDBBar;
    private final JButton mStartButton;
    private final JButton mStopButton;

    public GenerateAllView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate All Objects");
        for (int i = 0; i < NAMES.length; i++)
        {
            int y = 40 + i * 35;
            mCheckBoxes[i] = new JCheckBox(NAMES[i]);
            mCheckBoxes[i].setBounds(30, y, 140, 20);
            add(mCheckBoxes[i]);
            mBars[i] = new JProgressBar();
            mBars[i].setStringPainted(true);
            mBars[i].setForeground(Color.blue);
            mBars[i].setBounds(180, y, 200, 20);
            add(mBars[i]);
            mMessages[i] = new JTextField();
            mMessages[i].setEditable(false);
            mMessages[i].setBounds(390, y, 150, 20);
            add(mMessages[i]);
        }
        JLabel dbLabel = new JLabel("Saving to database");
        dbLabel.setBounds(30, 270, 140, 20);
        add(dbLabel);
        mDBBar = new JProgressBar();
        mDBBar.setStringPainted(true);
        mDBBar.setForeground(Color.green);
        mDBBar.setBounds(180, 270, 200, 20);
        add(mDBBar);

        mStartButton = createStartButton();
        mStartButton.addActionListener(this);
        add(mStartButton);
        mStopButton = new JButton("Stop");
        mStopButton.setActionCommand("Stop");
        mStopButton.setBounds(295, 420, 75, 25);
        mStopButton.setFocusPainted(false);
        mStopButton.addActionListener(this);
        add(mStopButton);
        JButton help = createHelpButton();
        help.addActionListener(this);
        add(help);
    }

    public void setFocus()
    {
        getModel().setCurrentAction(ACTION);
        mStartButton.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        String command = event.getActionCommand();
        if ("Help".equals(command))
        {
            showHelp(ACTION);
        }
        else if ("Stop".equals(command))
        {
            BaseGenEngine.setTerminateThread(true);
            Generator.setError("Stopping the generation ...");
        }
        else
        {
            onStartClick();
        }
    }

    /**
     * Generates the types checked, and whatever the model's sets already hold, on a thread of its
     * own.
     */
    public void onStartClick()
    {
        if (isRunning())
        {
            Generator.setError("A generation is already running.");
            return;
        }
        int option = 0;
        for (int i = 0; i < NAMES.length; i++)
        {
            if (mCheckBoxes[i].isSelected())
            {
                option |= BITS[i];
            }
        }
        getModel().setGenAllOption(option);
        BaseGenEngine.setTerminateThread(false);
        GenerateAllHelper.clearAllGenBars();
        GenerateAllHelper.clearMessageBoxes();
        GenerateAllHelper.startDBProgress(getModel());
        startGeneration(ACTION);
    }

    /** The saving progress ends with the run, whatever way the run ends. */
    protected void stopProcess()
    {
        GenerateAllHelper.stopDBProgress();
        super.stopProcess();
    }

    /** Checks or unchecks every type. */
    public void setSelectedStateAll(boolean selected)
    {
        for (int i = 0; i < mCheckBoxes.length; i++)
        {
            mCheckBoxes[i].setSelected(selected);
        }
    }

    public JCheckBox getAppsCheckBox() { return mCheckBoxes[0]; }
    public JCheckBox getReportsCheckBox() { return mCheckBoxes[1]; }
    public JCheckBox getNerCheckBox() { return mCheckBoxes[2]; }
    public JCheckBox getViewCheckBox() { return mCheckBoxes[3]; }
    public JCheckBox getTabCheckBox() { return mCheckBoxes[4]; }
    public JCheckBox getDDCheckBox() { return mCheckBoxes[5]; }

    /** @return the row of the type whose bit is given, or -1. */
    private static int row(int bit)
    {
        for (int i = 0; i < BITS.length; i++)
        {
            if (BITS[i] == bit)
            {
                return i;
            }
        }
        return -1;
    }

    /** Sets the range of the progress bar of the type whose bit is given. */
    public void setMinMaxProgress(int min, int max, int bit)
    {
        int i = row(bit);
        if (i >= 0)
        {
            mBars[i].setMinimum(min);
            mBars[i].setMaximum(max);
            mBars[i].setValue(min);
        }
    }

    /** Sets the progress bar of the type whose bit is given. */
    public void setProgress(int value, int bit)
    {
        int i = row(bit);
        if (i >= 0)
        {
            mBars[i].setValue(value);
        }
    }

    /** Shows a message for the type whose bit is given, in the given color. */
    public void setMessage(String message, int bit, Color color)
    {
        int i = row(bit);
        if (i >= 0)
        {
            mMessages[i].setForeground(color);
            mMessages[i].setText(message);
        }
    }

    /** Empties the progress bar of the type whose bit is given. */
    public void clearProgressBar(int bit)
    {
        int i = row(bit);
        if (i >= 0)
        {
            mBars[i].setValue(mBars[i].getMinimum());
        }
    }

    /** Empties every progress bar. */
    public void clearAllBars()
    {
        for (int i = 0; i < mBars.length; i++)
        {
            mBars[i].setValue(mBars[i].getMinimum());
        }
        mDBBar.setValue(mDBBar.getMinimum());
    }

    /** Empties every message box. */
    public void clearMessages()
    {
        for (int i = 0; i < mMessages.length; i++)
        {
            mMessages[i].setText("");
        }
    }

    /** @return the bar of the objects waiting to be saved to the database. */
    public JProgressBar getDBProgressBar()
    {
        return mDBBar;
    }
}
