package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.Hashtable;

/**
 * Generates business functions: the BSFNBLCSpec of each function of the model's business function
 * set, whose data structure joins the data structure set.
 */
public abstract class BSFNGenEngine extends BaseGenEngine
{
    /** The specs built so far, by function name. */
    private final Hashtable mSpecs = new Hashtable();

    /** @return the spec of the business function, or null if there is none. */
    protected abstract BSFNBLCSpec buildBSFN(String functionName) throws JavaGenException;

    /** The business function set is filled by the objects that call the functions. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    public void generate(Generator gen, final GeneratorModel model)
    {
        // Option bit 0 and start 0 mean no Generate All progress and no resume position apply.
        // With a null end marker, this set never marks itself done.
        generateSet(model, model.getBSFNSet(), "Business Functions", 0, 0, null, 17, new SetItemGenerator()
        {
            public void generate(String name) throws Exception
            {
                // getOneBF throws when the function has no spec. generateSet then logs and skips
                // the name, and its data structure is never added to the set.
                BSFNBLCSpec spec = getOneBF(name);
                model.addItemIntoDataStructureSet(spec.dsName);
                saveObject(model, name, spec, 17, true);
            }
        });
    }

    /**
     * @return the spec of the business function, built once.
     * @throws JavaGenException BSFN_NOT_FOUND if there is none.
     */
    public BSFNBLCSpec getOneBF(String functionName) throws JavaGenException
    {
        BSFNBLCSpec spec = getBFinfo(functionName);
        if (null == spec)
        {
            throw new JavaGenException(JavaGenErrorCode.BSFN_NOT_FOUND, functionName.trim());
        }
        return spec;
    }

    /**
     * @return the spec of the business function, built once, or null if there is none.
     * @throws JavaGenException if its spec cannot be read.
     */
    public BSFNBLCSpec getBFinfo(String functionName) throws JavaGenException
    {
        // Names are trimmed before lookup, so "B0100 " and "B0100" share one cache entry.
        String name = functionName.trim();
        BSFNBLCSpec spec = (BSFNBLCSpec) mSpecs.get(name);
        if (null == spec)
        {
            // Only specs that are found are cached, so a function with no spec is built again on
            // every call.
            spec = buildBSFN(name);
            if (null != spec)
            {
                mSpecs.put(name, spec);
            }
        }
        return spec;
    }
}
