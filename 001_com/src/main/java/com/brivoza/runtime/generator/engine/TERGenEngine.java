package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * Generates the table event rules (TERs) of tables: one ERModule for each trigger event of a table,
 * saved as TABLE_EVENT.
 */
public abstract class TERGenEngine extends BaseGenEngine
{
    /** @return the trigger events of the table that have event rules. */
    protected abstract String[] fetchTableEvents(String tableName) throws JavaGenException;

    /** Builds the event rules of one trigger event of a table, or returns null if it has none. */
    protected abstract ERModule buildTER(Generator gen, GeneratorModel model, String tableName, String event)
        throws JavaGenException;

    /** Table event rules are generated with their tables. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    /** Table event rules are generated with their tables. */
    public void generate(Generator gen, GeneratorModel model)
    {
    }

    /**
     * Generates and saves the event rules of every trigger event of the table.
     * @param triggerOption the trigger option bits of the table.
     * @param structure     the data structure the triggers receive.
     */
    public void createTers(Generator gen, GeneratorModel model, String tableName, int triggerOption, DSTemplate2 structure)
    {
        // A trigger option of 0 means the table has no triggers, so its events are not even read.
        if (0 == triggerOption)
        {
            return;
        }
        try
        {
            // A failure reading the events skips every event of the table; it is logged, not
            // thrown.
            String[] events = fetchTableEvents(tableName.trim());
            for (int i = 0; i < events.length; i++)
            {
                // Each event logs its own failure, so one bad event does not stop the others.
                buildTrigger(tableName, events[i], structure, gen, model);
            }
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The table event rules of " + tableName + " cannot be read", e);
        }
    }

    /** Generates and saves the event rules of one trigger event of a table. */
    public void buildTrigger(String tableName, String event, DSTemplate2 structure, Generator gen, GeneratorModel model)
    {
        // The saved name is table_event, both trimmed: "T1" and "E1" give "T1_E1".
        String name = tableName.trim() + "_" + event.trim();
        try
        {
            ERModule module = buildTER(gen, model, tableName.trim(), event.trim());
            if (null == module)
            {
                // An event with no rules is logged and nothing is saved for it.
                Logger.writeErrorLog("The trigger " + name + " has no event rules");
                return;
            }
            saveObject(model, name, module, 12, true);
            // A null structure is logged as "null".
            Logger.writeStatusLog("Generated trigger " + name + " for the structure " + (null == structure ? null : structure.tmplName));
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The trigger " + name + " cannot be built", e);
        }
    }
}
