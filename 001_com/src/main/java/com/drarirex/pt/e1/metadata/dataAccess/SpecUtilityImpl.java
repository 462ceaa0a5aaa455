/*
 * Builds a spec key from a spec object alone: it asks the key factory for a key of the spec's
 * type, then fills that key from the spec's own values.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecUtility;

/**
 * Spec functions that need no repository connection.
 */
public class SpecUtilityImpl implements JDESpecUtility
{
    public SpecUtilityImpl()
    {
    }

    public JDESpecKey createKey(IMetaDataObject spec)
    {
        JDESpecKey key;
        try
        {
            key = JDESpecKeyFactory.create(spec.getSpecType(), 1);
        }
        catch (JDESpecException e)
        {
            // A spec type the factory cannot make a key for becomes an unchecked
            // IllegalArgumentException that carries only the message, not the cause.
            throw new IllegalArgumentException(e.getMessage());
        }
        // This runs only after creation succeeded, so key is never null here.
        key.setFromSpec(spec);
        return key;
    }
}
