package com.brivoza.runtime.generator;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The specs a Generator reads, by spec type, from the repository its environment is connected to.
 */
public class GeneratorSpecAccess
{
    private final JDESpecRepository mRepository;

    public GeneratorSpecAccess(JDESpecRepository repository)
    {
        mRepository = repository;
    }

    /**
     * @return the access to the specs of the given type.
     * @throws JDESpecException if the repository does not hold that type.
     */
    public JDESpecAccess getJavaSpecAccess(JdeSpecType specType) throws JDESpecException
    {
        return mRepository.getSpecAccess(specType);
    }
}
