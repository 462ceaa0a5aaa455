package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * The view that generates one object of the "Data Structures" menu item by name.
 */
public class GenerateDstrView extends GenerateByNameView
{
    public GenerateDstrView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        // The menu item "Data Structures" matches the class description; the example name in the
        // last text is only a hint to the user.
        super(generator, model, stateBean, "Data Structures", "Generate Data Structures", "Data Structure",
              "Enter the data structure name, e.g. D0100041");
    }

    /**
     * Hands the name taken from the view to the model as its data structure name.
     */
    protected void setObjectName(GeneratorModel model, String name)
    {
        model.setDstrName(name);
    }
}
