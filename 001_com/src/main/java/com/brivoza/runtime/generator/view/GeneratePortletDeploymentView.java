/*
 * Builds a window with a text field for the path of a portlet WAR file and a button that fills
 * that field from a file dialog. The select button and the start and help buttons all report to
 * actionPerformed, which tells them apart by action command. Help shows the help for this action,
 * and the select command opens the chooser. Any other command stores the trimmed path in the model
 * and starts generation.
 */
package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The view that generates the portlet deployment of a portlet web application archive (WAR).
 */
public class GeneratePortletDeploymentView extends BaseGenView implements ActionListener
{
    private static final String ACTION = "Portlet Deployment";
    private static final String SELECT = "Select WAR file";

    /**
     * Holds the path that was typed or chosen; it is read only when generation starts.
     */
    private final JTextField mWarFile;

    public GeneratePortletDeploymentView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean);
        setTitle("Generate Portlet Deployment");
        JLabel label = new JLabel("Portlet WAR File");
        label.setBounds(40, 60, 120, 20);
        add(label);
        mWarFile = new JTextField();
        mWarFile.setBounds(160, 60, 280, 20);
        mWarFile.setToolTipText("Enter the portlet's web application archive");
        add(mWarFile);
        JButton select = new JButton("Select File");
        // The distinct command lets actionPerformed tell this button from the start and help
        // buttons, which share the same listener.
        select.setActionCommand(SELECT);
        select.setBounds(450, 60, 90, 20);
        select.addActionListener(this);
        add(select);
        addStartAndHelpButtons(this);
    }

    public void setFocus()
    {
        // The model's current action is set before focus moves, so it names this view whenever the
        // view is shown.
        getModel().setCurrentAction(ACTION);
        mWarFile.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        String command = event.getActionCommand();
        if ("Help".equals(command))
        {
            showHelp(ACTION);
        }
        else if (SELECT.equals(command))
        {
            JFileChooser chooser = new JFileChooser();
            // The result is APPROVE_OPTION only when a file is picked; cancelling leaves the field
            // as it was.
            if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(this))
            {
                mWarFile.setText(chooser.getSelectedFile().getAbsolutePath());
            }
        }
        else
        {
            // A path of " /tmp/a.war " is stored as "/tmp/a.war"; an empty field stores an empty
            // string.
            getModel().setPortletWarFilePath(mWarFile.getText().trim());
            startGeneration(ACTION);
        }
    }
}
