package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * Builds table event rules (TERs): the event rules of one trigger event of a table, read like a
 * named event rule from the event spec key of the trigger.
 */
public class TER_ERGenEngineMD extends ERGenEngineMD
{
    public TER_ERGenEngineMD() throws JavaGenException
    {
        super();
    }

    /** @return the event rules the event spec key of the trigger holds. */
    public ERModule buildTableEventRules(Generator generator, GeneratorModel model, String tableName, String eventSpecKey)
        throws JavaGenException
    {
        getTioMap().clear();
        return buildNER(generator, model, tableName, eventSpecKey);
    }
}
