/*
 * Looks up data structure templates by name in the DSTMPL spec repository. initialize must run
 * first to open the access; fetchDSTmpl then builds a name key, selects one spec and returns its
 * metadata object as a template. Spec errors surface as JavaGenException with SPEC_ACCESS_ERROR
 * and the template name.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.DSGenEngine;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * Reads data structure templates from their specs (DSTMPL).
 */
public class DSGenEngineMD extends DSGenEngine
{
    /**
     * Null until initialize succeeds.
     */
    private JDESpecAccess mTemplateAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mTemplateAccess = specs.getJavaSpecAccess(JdeSpecType.DSTMPL);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "data structure specs");
        }
    }

    public IDSTemplate fetchDSTmpl(NID name) throws JavaGenException
    {
        try
        {
            // A DSTMPL name key has one field, the template name, which setName trims.
            SpecNameKey key = SpecNameKey.create(JdeSpecType.DSTMPL);
            key.setName(name.toString());
            JDESpecData data = mTemplateAccess.selectSingle(key);
            // A name with no spec gives null rather than an exception.
            return null == data ? null : (IDSTemplate) data.getMetaDataObject();
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "DSTMPL " + name);
        }
    }
}
