/*
 * Shows a modal window seeded from the generator model. On OK it writes the choices back to the
 * model and reconfigures logging from the model. If the generator has a state bean, it also
 * records the log settings there and saves the bean. Cancel, or any action other than OK, closes
 * the window without changing anything. Safe mode in the model forces sequential generation, both
 * in the window and in what is stored.
 */
package com.brivoza.runtime.generator;

import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The Advanced Settings window: the error and status log files, parallel or sequential Generate
 * All, the HTTP protocol to the web server and the data dictionary cache.  OK applies the settings
 * to the model and keeps the log settings for the next session.
 */
public class AdvSetting extends JDialog implements ActionListener
{
    private final GeneratorModel mModel;
    private final Generator mGenerator;

    private final JCheckBox mErrorLog = new JCheckBox("Write the error log to");
    private final JTextField mErrorLogFile = new JTextField(25);
    private final JCheckBox mStatusLog = new JCheckBox("Write the status log to");
    private final JTextField mStatusLogFile = new JTextField(25);
    private final JRadioButton mParallel = new JRadioButton("Parallel generation");
    private final JRadioButton mSequential = new JRadioButton("Sequential generation");
    private final JCheckBox mHTTPS = new JCheckBox("Connect to the web server with HTTPS");
    private final JCheckBox mDDCache = new JCheckBox("Use the data dictionary cache");

    public AdvSetting(GeneratorModel model, Generator generator)
    {
        // The dialog is modal on the generator's frame, so showing it blocks the caller until OK
        // or Cancel hides it.
        super(generator.getFrame(), "Advanced Settings", true);
        mModel = model;
        mGenerator = generator;

        mErrorLog.setSelected(model.isErrorLoggingEnabled());
        // A null file name shows as an empty field, so OK then stores an empty string rather than
        // null.
        mErrorLogFile.setText(null == model.getErrorLogFileName() ? "" : model.getErrorLogFileName());
        mStatusLog.setSelected(model.isStatusLoggingEnabled());
        mStatusLogFile.setText(null == model.getStatusLogFileName() ? "" : model.getStatusLogFileName());
        ButtonGroup mode = new ButtonGroup();
        mode.add(mParallel);
        mode.add(mSequential);
        // The two radio buttons share a group, and exactly one of them starts selected, following
        // the model's flag.
        mParallel.setSelected(model.isParallelGen());
        mSequential.setSelected(!model.isParallelGen());
        // Safe mode always generates sequentially.
        mParallel.setEnabled(!model.getSafeMode());
        mHTTPS.setSelected(model.isHTTPS());
        mDDCache.setSelected(model.getUseDDCache());

        // The layout has two columns. Blank labels pad the HTTPS and cache rows so each checkbox
        // sits in the left column, and OK and Cancel share the last filled row.
        JPanel panel = new JPanel(new GridLayout(8, 2, 5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(mErrorLog);
        panel.add(mErrorLogFile);
        panel.add(mStatusLog);
        panel.add(mStatusLogFile);
        panel.add(mParallel);
        panel.add(mSequential);
        panel.add(mHTTPS);
        panel.add(new JLabel(""));
        panel.add(mDDCache);
        panel.add(new JLabel(""));
        JButton ok = new JButton("OK");
        ok.setActionCommand("OK");
        ok.addActionListener(this);
        JButton cancel = new JButton("Cancel");
        cancel.setActionCommand("Cancel");
        cancel.addActionListener(this);
        panel.add(ok);
        panel.add(cancel);
        setContentPane(panel);
        setLocationRelativeTo(generator.getFrame());
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("OK".equals(event.getActionCommand()))
        {
            mModel.setErrorLoggingEnabled(mErrorLog.isSelected());
            // File names are trimmed, so blanks around a typed path are dropped.
            mModel.setErrorLogFileName(mErrorLogFile.getText().trim());
            mModel.setStatusLoggingEnabled(mStatusLog.isSelected());
            mModel.setStatusLogFileName(mStatusLogFile.getText().trim());
            // Even when the parallel button is selected, safe mode stores sequential generation.
            mModel.setParallelGen(mParallel.isSelected() && !mModel.getSafeMode());
            mModel.setHTTPS(mHTTPS.isSelected());
            mModel.setUseDDCache(mDDCache.isSelected());
            // This runs after every setter, so logging picks up the new flags and file names.
            GenUtilities.configureLoggingFromodel(mModel);

            GenStateBean gsb = mGenerator.getGenStateBean();
            // Without a state bean the settings still apply to this session but are not kept for
            // the next one.
            if (null != gsb)
            {
                gsb.setLastErrorLogState(mModel.isErrorLoggingEnabled());
                gsb.setLastErrorLogLocation(mModel.getErrorLogFileName());
                gsb.setLastStatusLogState(mModel.isStatusLoggingEnabled());
                gsb.setLastStatusLogLocation(mModel.getStatusLogFileName());
                BaseGenEngine.saveGenState(gsb, false);
            }
            Generator.setMessage("Advanced settings applied");
        }
        // Reached for OK and Cancel alike. Disposing frees the window, so a new AdvSetting must be
        // built for each use.
        setVisible(false);
        dispose();
    }
}
