package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * The view that generates one object of the "Tables" menu item by name.
 */
public class GenerateTableView extends GenerateByNameView
{
    public GenerateTableView(Generator generator, GeneratorModel model, GenStateBean stateBean)
    {
        // The menu item "Tables" matches the class description; the example name in the last text
        // is only a hint to the user.
        super(generator, model, stateBean, "Tables", "Generate Tables", "Table Name",
              "Enter the table name, e.g. F0101");
    }

    /**
     * Hands the name taken from the view to the model as its table name.
     */
    protected void setObjectName(GeneratorModel model, String name)
    {
        model.setTableName(name);
    }
}
