package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Generates business views: the BusViewInfo of each view of the model's business view set, whose
 * tables join the table set and whose columns' data dictionary items join the data dictionary set.
 */
public abstract class BSVWGenEngine extends BaseGenEngine
{
    /** The views built so far, by name. */
    private final Hashtable mViews = new Hashtable();

    /** Builds the BusViewInfo of a view from its spec. */
    protected abstract BusViewInfo buildBSVW(String viewName) throws JavaGenException;

    public void buildGenSet(Generator gen, GeneratorModel model)
    {
        if (isThreadTerminated())
        {
            return;
        }
        String action = model.getCurrentAction();
        if ("All Objects".equals(action))
        {
            // The set is filled only when the business view bit (0x04) of the Generate All option
            // is checked.
            if ((model.getGenAllOption() & 0x04) > 0)
            {
                Generator.setMessage("Fetching all business view names ...");
                fillSetFromObjectLibrarian(gen, model.getBSVWSet(), "BSVW");
                Generator.clearStatusBar();
            }
        }
        else if ("Business Views".equals(action))
        {
            // Clearing first means only the entered view is generated. A blank name returns with
            // the set left empty.
            model.getBSVWSet().clear();
            String name = model.getBsvwName();
            if (Statics.isNullOrBlank(name))
            {
                gen.showMessage("Please enter a valid business view name", "No Business View Name Entered", 0);
                return;
            }
            model.addItemIntoBSVWSet(name);
        }
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        if ("All Objects".equals(model.getCurrentAction()))
        {
            // Marks views as being generated and as pending in the shared state. The pending flag
            // is cleared only once the "AAA END OF BSVWS" marker is saved.
            setViewGen(true);
            getGSB().setisBsvwPending(true);
        }
        try
        {
            generateSet(model, model.getBSVWSet(), "Business Views", 0x04, model.getStartBsvw(), "AAA END OF BSVWS", 2,
                new SetItemGenerator()
                {
                    public void generate(String name) throws Exception
                    {
                        saveObject(model, name, createBSVW(gen, model, name), 2, true);
                    }
                });
        }
        finally
        {
            // Clears the generating bit even when generateSet throws.
            setViewGen(false);
        }
    }

    /**
     * @return the BusViewInfo of the view, built once; its tables join the model's table set and the
     *         data dictionary items of its columns the data dictionary set.
     */
    public BusViewInfo createBSVW(Generator gen, GeneratorModel model, String viewName) throws JavaGenException
    {
        String name = viewName.trim();
        // Views are cached by trimmed name, so a view is built once per engine however many
        // objects use it.
        BusViewInfo view = (BusViewInfo) mViews.get(name);
        if (null == view)
        {
            view = buildBSVW(name);
            mViews.put(name, view);
        }
        // Under Web JITI, a view's tables and data dictionary items join the sets only when
        // dependencies are asked for.
        if (shouldAddItemtoSet(model.getCurrentAction(), model.getIsWebJITIObjectDependency()))
        {
            Vector tables = view.getTables();
            for (int i = 0; i < tables.size(); i++)
            {
                model.addItemIntoTableSet(tables.elementAt(i).toString());
            }
            Vector columns = view.getColumns();
            for (int i = 0; i < columns.size(); i++)
            {
                model.addItemIntoDDSet(((DBRef) columns.elementAt(i)).getDict().toString());
            }
        }
        return view;
    }
}
