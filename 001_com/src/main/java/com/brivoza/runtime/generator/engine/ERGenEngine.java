package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.er.StatementBlock;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;

import java.util.HashMap;

/**
 * Builds event rules (ER) into ERModules: those of the events of a form, and named event rules
 * (NERs).  It generates no set of its own; the application and NER engines use it.
 */
public abstract class ERGenEngine extends BaseGenEngine
{
    /** The table I/O of the event rules being built: the flags of each table or view used. */
    private final HashMap mTioMap = new HashMap();

    /** Builds the event rules of a named event rule. */
    protected abstract ERModule buildNER(Generator generator, GeneratorModel model, String appName, String formName)
        throws JavaGenException;

    /** Builds the event rules of the events of a form. */
    protected abstract ERModule buildFDA(Generator generator, GeneratorModel model, VTForm form, FormModel formModel,
                                         DataCache dataCache) throws JavaGenException;

    /**
     * Empty: this engine adds no set of its own.
     */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    /**
     * Empty: this engine generates nothing itself; other engines call its build methods.
     */
    public void generate(Generator gen, GeneratorModel model)
    {
    }

    /** @return the event rules of the events of the form. */
    public ERModule buildFormEventRules(Generator gen, GeneratorModel model, VTForm form, FormModel formModel,
                                        DataCache dataCache) throws JavaGenException
    {
        // Cleared before each build so the table I/O flags of one form do not carry over to the
        // next.
        mTioMap.clear();
        return buildFDA(gen, model, form, formModel, dataCache);
    }

    /** @return the event rules of the named event rule, whose event spec key is its name. */
    public ERModule buildNamedEventRule(Generator gen, GeneratorModel model, String nerName) throws JavaGenException
    {
        mTioMap.clear();
        // The NER name serves as both the application name and the form name.
        return buildNER(gen, model, nerName, nerName);
    }

    /** Adds the statements of one event of one control to the module; an empty event adds nothing. */
    protected void addBlockToModule(ERModule module, StatementBlock block, VTForm form, int control, int event)
    {
        // A null or empty block is skipped, so the module holds only events that have statements.
        if (null != block && !block.isEmpty())
        {
            // The control id is keyed as a Long.
            module.setEventRules(Long.valueOf(control), event, block);
        }
    }

    /** @return the table I/O of the event rules being built. */
    protected HashMap getTioMap()
    {
        // The live map, not a copy.
        return mTioMap;
    }
}
