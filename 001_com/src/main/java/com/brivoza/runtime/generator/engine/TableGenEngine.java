package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Generates tables: the TableInfo of each table of the model's table set, the data structure its
 * triggers receive, and its table event rules.
 */
public abstract class TableGenEngine extends BaseGenEngine
{
    /** The tables built so far, by name. */
    private final Hashtable mTables = new Hashtable();

    /** Builds the TableInfo of a table from its spec. */
    protected abstract TableInfo buildTableInfo(Generator gen, GeneratorModel model, String tableName) throws JavaGenException;

    /**
     * "All Objects" adds to the table set without clearing it, and only when bit 0x02 (tables) is
     * set. "Tables" replaces the set with the one name.
     */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
        if (isThreadTerminated())
        {
            return;
        }
        String action = model.getCurrentAction();
        if ("All Objects".equals(action))
        {
            if ((model.getGenAllOption() & 0x02) > 0)
            {
                Generator.setMessage("Fetching all table names ...");
                fillSetFromObjectLibrarian(gen, model.getTableSet(), "TBLE");
                Generator.clearStatusBar();
            }
        }
        else if ("Tables".equals(action))
        {
            // The set is cleared before the name is checked, so a blank name leaves it empty.
            model.getTableSet().clear();
            String name = model.getTableName();
            if (Statics.isNullOrBlank(name))
            {
                gen.showMessage("Please enter a valid table name", "No Table Name Entered", 0);
                return;
            }
            model.addItemIntoTableSet(name);
        }
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        if ("All Objects".equals(model.getCurrentAction()))
        {
            setTableGen(true);
            getGSB().setisTablePending(true);
        }
        try
        {
            generateSet(model, model.getTableSet(), "Tables", 0x02, model.getStartTable(), "AAA END OF TABLES", 3,
                new SetItemGenerator()
                {
                    public void generate(String name) throws Exception
                    {
                        generateTable(gen, model, name);
                    }
                });
        }
        finally
        {
            setTableGen(false);
        }
    }

    /** Generates and saves one table, and the trigger structure and event rules of its triggers. */
    private void generateTable(Generator gen, GeneratorModel model, String name) throws JavaGenException
    {
        // Built once per name, so generating the same table again reuses the first TableInfo.
        TableInfo ti = createTable(gen, model, name);
        saveObject(model, name, ti, 3, true);
        // The trigger structure and the event rules exist only for tables with trigger options.
        // They are saved under the table name with their own type codes.
        if (0 != ti.getTriggerOption())
        {
            DSTemplate2 triggerStructure = createTableTriggerStructure(gen, name, ti.getColumns());
            saveObject(model, name, triggerStructure, 11, true);
            gen.getTERGenEngine().createTers(gen, model, name, ti.getTriggerOption(), triggerStructure);
        }
    }

    /**
     * @return the TableInfo of the table, built once; the data dictionary items of its columns join
     *         the model's data dictionary set.
     */
    public TableInfo createTable(Generator gen, GeneratorModel model, String tableName) throws JavaGenException
    {
        // The cache is keyed by the trimmed name and kept for the life of the engine.
        String name = tableName.trim();
        TableInfo ti = (TableInfo) mTables.get(name);
        if (null == ti)
        {
            ti = buildTableInfo(gen, model, name);
            mTables.put(name, ti);
        }
        // This also runs on cache hits. Repeated columns collapse, because the data dictionary set
        // is keyed by trimmed name.
        if (shouldAddItemtoSet(model.getCurrentAction(), model.getIsWebJITIObjectDependency()))
        {
            Vector columns = ti.getColumns();
            for (int i = 0; i < columns.size(); i++)
            {
                model.addItemIntoDDSet(columns.elementAt(i).toString());
            }
        }
        return ti;
    }

    /** @return the TableInfo of the table, or null (logged) if it cannot be built. */
    public TableInfo getTableObject(String tableName, Generator gen, GeneratorModel model)
    {
        try
        {
            return createTable(gen, model, tableName);
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The table " + tableName + " cannot be built", e);
            return null;
        }
    }

    /**
     * @return the data structure the triggers of the table receive: one item for each column, in
     *         table order, typed by its data dictionary item.
     */
    public DSTemplate2 createTableTriggerStructure(Generator gen, String tableName, Vector columns) throws JavaGenException
    {
        DDGenEngine ddGenEngine = gen.getDDGenEngine();
        Vector items = new Vector(columns.size());
        // The size is the sum of the column lengths: lengths 8, 30 and 1 give 39.
        int size = 0;
        for (int i = 0; i < columns.size(); i++)
        {
            String alias = columns.elementAt(i).toString().trim();
            IDDDict dict = ddGenEngine.getDDDict(gen, alias);
            // Sequence numbers start at 1, and the alias serves as both item names.
            items.add(DSGenEngine.newDSItem(i + 1, alias, alias, dict.getEVDT(), dict.getLength()));
            size += dict.getLength();
        }
        // The structure takes the trimmed table name.
        return new DSTemplate2(tableName.trim(), "", size, items);
    }

    /** @return the trigger data structure of the table, or null (logged) if it cannot be built. */
    public DSTemplate2 getTriggerStructure(String tableName, TableInfo tableInfo, Generator gen, GeneratorModel model)
    {
        try
        {
            return createTableTriggerStructure(gen, tableName, tableInfo.getColumns());
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The trigger structure of table " + tableName + " cannot be built", e);
            return null;
        }
    }
}
