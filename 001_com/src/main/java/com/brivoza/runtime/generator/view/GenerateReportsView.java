/*
 * Lays out three upper-case name fields, for report, version and system code, at heights 60, 90
 * and 120. Help shows this action's help. Any other command copies all three trimmed values into
 * the model and starts generation.
 */
package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view that generates reports: one version of a report, every version of a report, or every
 * report of a system code.
 */
public class GenerateReportsView extends BaseGenView implements ActionListener
{
    private static final String ACTION = "Reports";

    private final UpperCaseField mReportName;
    private final UpperCaseField mVersionName;
    private final UpperCaseField mSystemCode;

    public GenerateReportsView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate Reports");
        // Text typed here reaches the model in upper case, so "r0010p" is stored as "R0010P".
        mReportName = addNameField("Report", 60, "Enter the report name, e.g. R0010P");
        mVersionName = addNameField("Version", 90, "Enter a version, or leave it blank for all versions");
        mSystemCode = addNameField("System Code", 120, "Enter a system code to generate all its reports");
        addStartAndHelpButtons(this);
    }

    public void setFocus()
    {
        getModel().setCurrentAction(ACTION);
        mReportName.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("Help".equals(event.getActionCommand()))
        {
            showHelp(ACTION);
            return;
        }
        // All three fields are copied on every start, even when blank. An empty field therefore
        // overwrites the model's earlier value with an empty string.
        getModel().setReportName(mReportName.getText().trim());
        getModel().setVersionName(mVersionName.getText().trim());
        getModel().setSystemCode(mSystemCode.getText().trim());
        startGeneration(ACTION);
    }
}
