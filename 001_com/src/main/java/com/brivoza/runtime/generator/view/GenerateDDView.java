package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * The view that generates one object of the "Data Dictionary" menu item by name.
 */
public class GenerateDDView extends GenerateByNameView
{
    public GenerateDDView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        // "Data Dictionary" is both the help topic and the model's current action of this view.
        super(generator, model, stateBean, "Data Dictionary", "Generate Data Dictionary Items", "Data Dictionary Alias",
              "Enter the data dictionary alias, e.g. AN8");
    }

    protected void setObjectName(GeneratorModel model, String name)
    {
        // The alias is trimmed, and a blank field gives an empty alias.
        model.setDdAlias(name);
    }
}
