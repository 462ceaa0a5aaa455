package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.POPrompt;
import com.brivoza.base.spec.POStruct;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.Vector;

/**
 * Generates processing options: the structure (POStruct) of each processing option template of the
 * model's set, and its prompts (POPrompt) in every language generated.
 */
public abstract class PODSGenEngine extends BaseGenEngine
{
    /** Builds the structure of a processing option template, or null if there is no template. */
    protected abstract POStruct buildPODS(Generator generator, String dsName) throws JavaGenException;

    /** Builds the prompts of a processing option template in a language, or null. */
    protected abstract POPrompt buildPOPrompt(Generator generator, GeneratorModel model, String poName, String language)
        throws JavaGenException;

    /** The processing option set is filled by the applications and reports that use them. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        // Only flagged pending for the All Objects action, and only when a GSB is present.
        if ("All Objects".equals(model.getCurrentAction()) && null != getGSB())
        {
            getGSB().setisPODstrPending(true);
        }
        generateSet(model, model.getPODataStructureSet(), "Processing Options", 0, 0, "AAA END OF PODSTRS", 7,
            new SetItemGenerator()
            {
                public void generate(String name) throws Exception
                {
                    POStruct structure = createPODataStructure(gen, name);
                    // A template without a structure is still given its prompts below.
                    if (null != structure)
                    {
                        saveObject(model, name, structure, 7, true);
                    }
                    Vector languages = model.getLanguages();
                    // One prompt per language of the model. A language without a prompt is
                    // skipped.
                    for (int i = 0; i < languages.size(); i++)
                    {
                        String language = (String) languages.elementAt(i);
                        POPrompt prompt = createPOPrompt(gen, model, name, language);
                        if (null != prompt)
                        {
                            // Saved under the structure's name, with the language.
                            saveObject(model, name, prompt, 6, language, true);
                        }
                    }
                }
            });
    }

    public POStruct createPODataStructure(Generator gen, String poName) throws JavaGenException
    {
        // The name is trimmed before the template is looked up.
        return buildPODS(gen, poName.trim());
    }

    public POPrompt createPOPrompt(Generator gen, GeneratorModel model, String poName, String language) throws JavaGenException
    {
        return buildPOPrompt(gen, model, poName.trim(), language);
    }
}
