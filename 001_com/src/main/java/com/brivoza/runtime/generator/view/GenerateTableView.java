package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The view that generates one object of the "Tables" menu item by name.
 */
public class GenerateTableView extends BaseGenView implements ActionListener
{
    private static final String ACTION = "Tables";

    private final UpperCaseField mName;
    private final JButton mStartButton;

    public GenerateTableView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate Tables");
        mName = addNameField("Table Name", 60, "Enter the table name, e.g. F0101");
        mName.addActionListener(this);
        mStartButton = createStartButton();
        mStartButton.addActionListener(this);
        add(mStartButton);
        JButton help = createHelpButton();
        help.addActionListener(this);
        add(help);
    }

    public void setFocus()
    {
        getModel().setCurrentAction(ACTION);
        mName.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("Help".equals(event.getActionCommand()))
        {
            showHelp(ACTION);
        }
        else
        {
            getModel().setTableName(mName.getText().trim());
            startGeneration(ACTION);
        }
    }
}
