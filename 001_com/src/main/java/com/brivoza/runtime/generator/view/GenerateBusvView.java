package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The view that generates one object of the "Business Views" menu item by name.
 */
public class GenerateBusvView extends BaseGenView implements ActionListener
{
    private static final String ACTION = "Business Views";

    private final UpperCaseField mName;
    private final JButton mStartButton;

    public GenerateBusvView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate Business Views");
        mName = addNameField("Business View", 60, "Enter the business view name, e.g. V0101A");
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
            getModel().setBsvwName(mName.getText().trim());
            startGeneration(ACTION);
        }
    }
}
