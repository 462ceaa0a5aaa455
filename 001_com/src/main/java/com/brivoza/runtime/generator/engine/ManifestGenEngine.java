package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

/**
 * Generates the serialized object of the spec manifest: which update packages the specs, and so
 * the objects generated from them, reflect.
 */
public abstract class ManifestGenEngine extends BaseGenEngine
{
    /** @return the manifest of the connected specs. */
    protected abstract Object fetchManifest() throws JavaGenException;

    /** The manifest is generated on request only. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    /** The manifest is generated on request only. */
    public void generate(Generator gen, GeneratorModel model)
    {
    }

    /** Reads the manifest of the connected specs and saves it. */
    public void createManifest(Generator gen, GeneratorModel model) throws JavaGenException
    {
        // The manifest is saved under the fixed name MANIFEST. When fetchManifest throws, nothing
        // is saved.
        saveObject(model, "MANIFEST", fetchManifest(), 23, true);
    }
}
