package com.brivoza.runtime.generator;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The specs a Generator reads, by spec type, from the repository its environment is connected to.
 * A type the repository does not keep (the database repository keeps the table and processing
 * option rows, not the form or report designs) reads as holding no specs, so that the engines of
 * the other types can still run.
 */
public class GeneratorSpecAccess
{
    private final JDESpecRepository mRepository;

    public GeneratorSpecAccess(JDESpecRepository repository)
    {
        mRepository = repository;
    }

    /**
     * @return the access to the specs of the given type; one that finds none if the repository
     *         does not keep that type.
     * @throws JDESpecException if the repository cannot be read.
     */
    public JDESpecAccess getJavaSpecAccess(JdeSpecType specType) throws JDESpecException
    {
        try
        {
            return mRepository.getSpecAccess(specType);
        }
        catch (JDESpecException e)
        {
            if (JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED != e.getErrorCode())
            {
                throw e;
            }
            Logger.writeStatusLog("The spec repository keeps no " + specType + " specs");
            return new NoSpecAccess(specType);
        }
    }

    /** The specs of a type the repository does not keep: none. */
    private static final class NoSpecAccess implements JDESpecAccess
    {
        private final JdeSpecType mSpecType;

        NoSpecAccess(JdeSpecType specType)
        {
            mSpecType = specType;
        }

        public JdeSpecType getSpecType()
        {
            return mSpecType;
        }

        public JDESpecData selectSingle(JDESpecKey key)
        {
            return null;
        }

        public JDESpecResultSet select(JDESpecKey key)
        {
            return new JDESpecResultSet()
            {
                public boolean hasNext()
                {
                    return false;
                }

                public JDESpecData fetchNext()
                {
                    return null;
                }

                public void close()
                {
                }
            };
        }

        public long count(JDESpecKey key)
        {
            return 0;
        }

        public void insert(IMetaDataObject spec) throws JDESpecException
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED);
        }
    }
}
