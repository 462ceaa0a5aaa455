package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * The view that generates one object of the "Business Views" menu item by name.
 */
public class GenerateBusvView extends GenerateByNameView
{
    /**
     * "Business Views" is both the help topic and the model's current action of this view.
     */
    public GenerateBusvView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        super(generator, model, stateBean, "Business Views", "Generate Business Views", "Business View",
              "Enter the business view name, e.g. V0101A");
    }

    protected void setObjectName(GeneratorModel model, String name)
    {
        // The name is trimmed, and a blank field gives an empty name.
        model.setBsvwName(name);
    }
}
