package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A view that generates one object of a menu item by name: the subclass says where the model
 * keeps the name.
 */
public abstract class GenerateByNameView extends BaseGenView implements ActionListener
{
    private final String mAction;
    private final UpperCaseField mName;

    /**
     * @param action  the menu item of the view
     * @param title   the title of the view
     * @param label   the label of the name field
     * @param toolTip the tool tip of the name field
     */
    protected GenerateByNameView(Generator generator, GeneratorModel model, GenStateBean stateBean,
                                 String action, String title, String label, String toolTip)
    {
        super(generator, model, stateBean);
        mAction = action;
        setTitle(title);
        // The single name field sits on the row at y 60.
        mName = addNameField(label, 60, toolTip);
        // Pressing Enter in the field also reaches actionPerformed, and so generates unless its
        // command is "Help".
        mName.addActionListener(this);
        addStartAndHelpButtons(this);
    }

    /** Keeps the name entered in the model. */
    protected abstract void setObjectName(GeneratorModel model, String name);

    public void setFocus()
    {
        getModel().setCurrentAction(mAction);
        mName.requestFocus();
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("Help".equals(event.getActionCommand()))
        {
            showHelp(mAction);
        }
        else
        {
            // The name is trimmed, so a blank field leaves an empty name in the model before the
            // run starts.
            setObjectName(getModel(), mName.getText().trim());
            startGeneration(mAction);
        }
    }
}
