package com.brivoza.runtime.generator.engine.MD;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The key of the specs that are named by their object name alone: tables (GLBLTBL), business
 * views (BUSVIEW), business functions (BUSFUNC) and data structure templates (DSTMPL).
 */
final class SpecNameKey extends JDESpecKey
{
    SpecNameKey(JdeSpecType specType)
    {
        super(specType, 1);
    }

    void setName(String name)
    {
        setField(0, null == name ? null : name.trim());
    }

    public void setFromSpec(IMetaDataObject spec)
    {
        if (spec.getSpecType() != getSpecType())
        {
            throw new IllegalArgumentException(spec + " is not a " + getSpecType() + " spec");
        }
        setField(0, spec.getID());
    }
}
