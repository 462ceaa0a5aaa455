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
 * option rows, not the form or report designs) can be opened, so that the engines of the other
 * types can still run, but each read of it fails with the repository's error, which the engine
 * reading it reports.
 */
public class GeneratorSpecAccess
{
    private final JDESpecRepository mRepository;

    public GeneratorSpecAccess(JDESpecRepository repository)
    {
        mRepository = repository;
    }

    /**
     * @return the access to the specs of the given type; one whose reads fail with
     *         SPEC_TYPE_NOT_SUPPORTED if the repository does not keep that type.
     * @throws JDESpecException if the repository cannot be read.
     */
    public JDESpecAccess getJavaSpecAccess(JdeSpecType specType) throws JDESpecException
    {
        // Resolved on each call; nothing is cached here.
        try
        {
            return mRepository.getSpecAccess(specType);
        }
        catch (JDESpecException e)
        {
            // Only SPEC_TYPE_NOT_SUPPORTED becomes an access object. Any other error still
            // escapes, so a repository that cannot be read stops the caller.
            if (JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED != e.getErrorCode())
            {
                throw e;
            }
            // Every use rethrows this same exception instance, so its stack trace is the one from
            // getSpecAccess, not from the failed read.
            return new UnsupportedSpecAccess(specType, e);
        }
    }

    /** The specs of a type the repository does not keep: each use fails with its error. */
    private static final class UnsupportedSpecAccess implements JDESpecAccess
    {
        private final JdeSpecType mSpecType;

        private final JDESpecException mError;

        UnsupportedSpecAccess(JdeSpecType specType, JDESpecException error)
        {
            mSpecType = specType;
            mError = error;
        }

        /**
         * Still answers, so an engine can name the type it could not read.
         */
        public JdeSpecType getSpecType()
        {
            return mSpecType;
        }

        public JDESpecData selectSingle(JDESpecKey key) throws JDESpecException
        {
            throw mError;
        }

        public JDESpecResultSet select(JDESpecKey key) throws JDESpecException
        {
            throw mError;
        }

        public long count(JDESpecKey key) throws JDESpecException
        {
            throw mError;
        }

        public void insert(IMetaDataObject spec) throws JDESpecException
        {
            throw mError;
        }
    }
}
