/*
 * Builds the application-generation form and, on Start, copies every field and radio choice into
 * the shared model before handing off to the base class's startGeneration. That call refuses to
 * start while an earlier run is still alive, and otherwise runs the engine on its own thread with
 * the menus disabled.
 */
package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The view that generates applications: one application (or one form of it) by name, or all the
 * applications of a system code, in mode 1, 2 or 3.
 */
public class GenerateAppsView extends BaseGenView implements ActionListener
{
    /**
     * Used both as the model's current action and as the help topic.
     */
    private static final String ACTION = "Applications";

    private final JRadioButton mByName;
    private final JRadioButton mBySystemCode;
    private final UpperCaseField mAppName;
    private final UpperCaseField mFormName;
    private final UpperCaseField mSystemCode;
    private final UpperCaseField mFooterMenu;
    /**
     * A ButtonGroup ties these together so only one mode is chosen at a time.
     */
    private final JRadioButton[] mModes = new JRadioButton[3];

    public GenerateAppsView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate Applications");

        ButtonGroup by = new ButtonGroup();
        mByName = new JRadioButton("By Application Name", true);
        mByName.setBounds(40, 30, 200, 20);
        mBySystemCode = new JRadioButton("By System Code");
        mBySystemCode.setBounds(260, 30, 200, 20);
        by.add(mByName);
        by.add(mBySystemCode);
        add(mByName);
        add(mBySystemCode);

        mAppName = addNameField("Application", 70, "Enter the application name, e.g. P01012");
        mFormName = addNameField("Form", 100, "Enter a form name, or leave it blank for all forms");
        mSystemCode = addNameField("System Code", 130, "Enter the system code, e.g. 01");
        mFooterMenu = addNameField("Footer Menu", 160, "Enter the footer menu to generate");

        ButtonGroup modes = new ButtonGroup();
        for (int i = 0; i < mModes.length; i++)
        {
            // Only the first button starts out selected, so Mode 1 is the default.
            mModes[i] = new JRadioButton("Mode " + (i + 1), 0 == i);
            mModes[i].setBounds(60 + i * 120, 200, 100, 20);
            modes.add(mModes[i]);
            add(mModes[i]);
        }

        // One listener serves both buttons and tells them apart by action command.
        addStartAndHelpButtons(this);
    }

    public void setFocus()
    {
        getModel().setCurrentAction(ACTION);
        mAppName.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("Help".equals(event.getActionCommand()))
        {
            showHelp(ACTION);
            return;
        }
        // Any command other than Help means Start. All four fields are copied, trimmed, whichever
        // "by" option is chosen.
        GeneratorModel model = getModel();
        // 1 means by application name and 2 means by system code.
        model.setGenerateAppBy(mByName.isSelected() ? 1 : 2);
        model.setAppName(mAppName.getText().trim());
        model.setFormName(mFormName.getText().trim());
        model.setSystemCode(mSystemCode.getText().trim());
        model.setFooterMenu(mFooterMenu.getText().trim());
        for (int i = 0; i < mModes.length; i++)
        {
            if (mModes[i].isSelected())
            {
                // The model gets the zero-based index, so Mode 1 stores 0 and Mode 3 stores 2.
                model.setAppMode(i);
            }
        }
        startGeneration(ACTION);
    }
}
