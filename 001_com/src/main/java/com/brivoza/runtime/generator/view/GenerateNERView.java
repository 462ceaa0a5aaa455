package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * The view that generates one object of the "NERs" menu item by name.
 */
public class GenerateNERView extends GenerateByNameView
{
    public GenerateNERView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        // The menu item "NERs" matches the class description; the example name in the last text is
        // only a hint to the user.
        super(generator, model, stateBean, "NERs", "Generate NERs", "NER Name",
              "Enter the NER name, e.g. N0000563");
    }

    /**
     * Hands the name taken from the view to the model as its NER name.
     */
    protected void setObjectName(GeneratorModel model, String name)
    {
        model.setNerName(name);
    }
}
