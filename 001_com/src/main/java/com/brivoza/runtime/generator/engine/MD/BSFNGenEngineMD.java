/*
 * Looks up a business function's spec by name and turns it into a BSFNBLCSpec that carries only
 * the data structure template name and the library name. initialize must run first, because it
 * fetches the BUSFUNC spec access that buildBSFN queries. A function missing from the specs yields
 * null rather than an error, while spec access failures are rethrown as JavaGenException with
 * SPEC_ACCESS_ERROR.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.BSFNGenEngine;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Builds the BSFNBLCSpec of a business function from its spec (BUSFUNC).
 */
public class BSFNGenEngineMD extends BSFNGenEngine
{
    /**
     * Stays null until initialize succeeds, and buildBSFN reads through it without a check.
     */
    private JDESpecAccess mFunctionAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mFunctionAccess = specs.getJavaSpecAccess(JdeSpecType.BUSFUNC);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "business function specs");
        }
    }

    protected BSFNBLCSpec buildBSFN(String functionName) throws JavaGenException
    {
        try
        {
            SpecNameKey key = SpecNameKey.create(JdeSpecType.BUSFUNC);
            key.setName(functionName);
            // A null result means no BUSFUNC record has this name, which buildBSFN reports to its
            // caller as a null spec.
            JDESpecData data = mFunctionAccess.selectSingle(key);
            if (null == data)
            {
                return null;
            }
            IBSFN function = (IBSFN) data.getMetaDataObject();
            BSFNBLCSpec spec = new BSFNBLCSpec();
            // Both names are trimmed of their padding, and a missing name stays null instead of
            // becoming an empty string.
            spec.dsName = null == function.getDsTemplateName() ? null : function.getDsTemplateName().toString().trim();
            spec.sourceFile = null == function.getLibraryName() ? null : function.getLibraryName().toString().trim();
            return spec;
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "BUSFUNC " + functionName);
        }
    }
}
