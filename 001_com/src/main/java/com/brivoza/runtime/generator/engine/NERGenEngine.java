/*
 * Generates named event rules. buildGenSet fills the model's NER set, either with every NER name
 * from the object librarian or with one name the user typed in. generate then builds and saves
 * each name in the set through the event rule engine it delegates to. That engine comes from the
 * engine factory when this object is created. Callers must run initialize before generating,
 * because initialize passes the specs on to it and fails if it could not be obtained.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.util.Statics;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * Generates named event rules (NERs): the ERModule of each NER of the model's NER set.
 */
public class NERGenEngine extends BaseGenEngine
{
    /**
     * This may be null if the factory fails, so every use of it checks for null first.
     */
    private final ERGenEngine mERGenEngine = (ERGenEngine) GenEngineFactory.getEngine(GenEngineFactoryType.EVENT_RULE);

    public NERGenEngine()
    {
    }

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        if (null == mERGenEngine)
        {
            throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE, "NER");
        }
        mERGenEngine.initialize(specs);
    }

    /**
     * The event rule engine shares this engine's utilities, so both resolve and save objects the
     * same way.
     */
    public void setUtils(GenEngineUtil utils)
    {
        super.setUtils(utils);
        if (null != mERGenEngine)
        {
            mERGenEngine.setUtils(utils);
        }
    }

    public void buildGenSet(Generator gen, GeneratorModel model)
    {
        if (isThreadTerminated())
        {
            return;
        }
        String action = model.getCurrentAction();
        if ("All Objects".equals(action))
        {
            // The whole library is only fetched when the 0x10 bit of the generate-all option is
            // set; otherwise the set is left as it is.
            if ((model.getGenAllOption() & 0x10) > 0)
            {
                Generator.setMessage("Fetching all NER names ...");
                fillSetFromObjectLibrarian(gen, model.getNERSet(), "NER");
                Generator.clearStatusBar();
            }
        }
        else if ("NERs".equals(action))
        {
            // The set is cleared before the name is checked, so a blank entry leaves an empty set
            // and nothing is generated.
            model.getNERSet().clear();
            String name = model.getNerName();
            if (Statics.isNullOrBlank(name))
            {
                gen.showMessage("Please enter a valid NER name", "No NER Name Entered", 0);
                return;
            }
            model.addItemIntoNERSet(name);
        }
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        if ("All Objects".equals(model.getCurrentAction()))
        {
            // The NER flags are raised only in an all-objects run; the finally block resets the
            // NER generation flag even if a name fails.
            setNerGen(true);
            getGSB().setisNerPending(true);
        }
        try
        {
            generateSet(model, model.getNERSet(), "NERs", 0x10, model.getStartNer(), "AAA END OF NERS", 15,
                new SetItemGenerator()
                {
                    public void generate(String name) throws Exception
                    {
                        // Each NER is saved as object type 15.
                        saveObject(model, name, createNER(gen, model, name), 15, true);
                    }
                });
        }
        finally
        {
            setNerGen(false);
        }
    }

    /** @return the event rules of the NER. */
    public ERModule createNER(Generator gen, GeneratorModel model, String nerName) throws JavaGenException
    {
        if (null == mERGenEngine)
        {
            throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE, nerName);
        }
        // The name is trimmed first, so padded names from the set resolve to the same NER.
        return mERGenEngine.buildNamedEventRule(gen, model, nerName.trim());
    }
}
