/*
 * Opens a spec repository zip file for either reading or writing and gives out one accessor per
 * spec type. The private constructor picks the file and builds the XML serializer, then a
 * ReadRepository or a WriteRepository. Each FileSpecAccess shares that repository and serializer.
 * Selects filter the stored key strings of the type with JDESpecKey.matches and deserialize each
 * match, while inserts go to the WriteRepository, which writes the zip only on close. Once close
 * succeeds, mRepository is null and every call that goes through checkOpen fails with
 * REPOSITORY_CLOSED.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.fileAccess.FileRepository;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A spec repository held in a zip file (see FileRepository): the file itself, or the file
 * specs.zip of a directory. In READ mode specs are selected from it; in WRITE mode specs are
 * inserted and the file is written when the repository is closed.
 */
public class SpecFileRepositoryImpl implements JDESpecRepository
{
    /** The file name of the repository within a directory. */
    public static final String REPOSITORY_FILE_NAME = "specs.zip";

    /**
     * Used only for the debug message logged when a repository is opened.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecFileRepositoryImpl.class.getName());

    /**
     * Set to null once close succeeds, which is what checkOpen tests. Its runtime class decides
     * what is allowed: reads need a ReadRepository, inserts need a WriteRepository.
     */
    private FileRepository mRepository;

    /**
     * One XML serializer, used both to read specs and to write them, by every accessor of this
     * repository.
     */
    private final Serializer mSerializer;

    public SpecFileRepositoryImpl(String dirPath, JDESpecManager.AccessMode accessMode) throws JDESpecException
    {
        // Any access mode other than WRITE, including null, opens the file for reading.
        this(repositoryFile(dirPath), JDESpecManager.AccessMode.WRITE == accessMode);
    }

    /**
     * Opens a new, empty repository file for writing in the directory dirPath, with a name
     * starting with prefix.
     */
    public SpecFileRepositoryImpl(String dirPath, String prefix) throws JDESpecException, IOException
    {
        // File.createTempFile creates the new file under a unique name made from prefix and
        // ".zip", and throws IOException if it cannot be created in dirPath.
        this(File.createTempFile(prefix, ".zip", new File(dirPath)), true);
    }

    private SpecFileRepositoryImpl(File file, boolean write) throws JDESpecException
    {
        try
        {
            // A failure to get the serializer and a failure to open the file both surface as
            // SPEC_REP_LOAD_FAILED.
            mSerializer = SerializerFactory.getXMLSerializer();
            if (write)
            {
                mRepository = new WriteRepository(file.getPath());
            }
            else
            {
                mRepository = new ReadRepository(file.getPath());
            }
        }
        catch (IOException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
        catch (SerializerNotFoundException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
        // The check avoids building the message string when debug logging is off.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Opened spec file repository " + file + (write ? " for writing" : ""), null, null, null);
        }
    }

    private static File repositoryFile(String dirPath)
    {
        File file = new File(dirPath);
        // For example, a directory "/specs" gives "/specs/specs.zip", while "/specs/a.zip" is used
        // as given.
        return file.isDirectory() ? new File(file, REPOSITORY_FILE_NAME) : file;
    }

    public JDESpecAccess getSpecAccess(JdeSpecType specType) throws JDESpecException
    {
        checkOpen();
        // Each call makes a new accessor bound to this repository, so closing the repository also
        // ends every accessor handed out.
        return new FileSpecAccess(specType);
    }

    public void close() throws JDESpecException
    {
        // A second close does nothing.
        if (null != mRepository)
        {
            try
            {
                mRepository.close();
                // Cleared only after the close succeeds. If writing throws, the repository stays
                // open, and WriteRepository keeps its specs so that a later close writes them
                // again.
                mRepository = null;
            }
            catch (IOException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_WRITE_FAILED, e);
            }
        }
    }

    private void checkOpen() throws JDESpecException
    {
        if (null == mRepository)
        {
            throw new JDESpecException(JDESpecErrorCode.REPOSITORY_CLOSED);
        }
    }

    /**
     * The specs of one type in the file.
     */
    private final class FileSpecAccess implements JDESpecAccess
    {
        private final JdeSpecType mSpecType;

        FileSpecAccess(JdeSpecType specType)
        {
            mSpecType = specType;
        }

        public JdeSpecType getSpecType()
        {
            return mSpecType;
        }

        private List<String> matchingKeys(JDESpecKey key) throws JDESpecException
        {
            checkOpen();
            List<String> keys = new ArrayList<String>();
            // Scans every stored key of this type; a null key matches all of them, and the scan
            // order is kept.
            for (String stored : mRepository.getKeys(mSpecType))
            {
                if (null == key || key.matches(stored))
                {
                    keys.add(stored);
                }
            }
            return keys;
        }

        private JDESpecData read(String storedKey) throws JDESpecException
        {
            // This call does not go through checkOpen, so a closed repository also fails this test
            // and is reported as SPEC_READ_FAILED.
            if (!(mRepository instanceof ReadRepository))
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED,
                                           new IOException("The repository is open for writing"));
            }
            try
            {
                // The reader of the spec stored under this exact key is closed in the finally
                // block, even when deserializing fails.
                Reader reader = ((ReadRepository) mRepository).select(storedKey, mSpecType).nextAsReader();
                try
                {
                    return new SpecDataImpl(mSerializer.getInstanceFromXML(reader, mSpecType), null);
                }
                finally
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED, e);
            }
            catch (SerializationException e)
            {
                // A spec that was read but could not be rebuilt from its XML gets its own error
                // code, SPEC_DATA_CREATE_FAILURE, rather than SPEC_READ_FAILED.
                throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
            }
        }

        public JDESpecData selectSingle(JDESpecKey key) throws JDESpecException
        {
            List<String> keys = matchingKeys(key);
            // Returns the first match in scan order, or null when nothing matches; only that one
            // spec is deserialized.
            return keys.isEmpty() ? null : read(keys.get(0));
        }

        public JDESpecResultSet select(JDESpecKey key) throws JDESpecException
        {
            // The matching keys are fixed when select is called, but each spec is read only in
            // fetchNext, so read errors show up while fetching.
            final Iterator<String> keys = matchingKeys(key).iterator();
            return new JDESpecResultSet()
            {
                public boolean hasNext()
                {
                    return keys.hasNext();
                }

                public JDESpecData fetchNext() throws JDESpecException
                {
                    // Returns null once the keys are exhausted, instead of throwing.
                    return keys.hasNext() ? read(keys.next()) : null;
                }

                public void close()
                {
                    // Closing only exhausts the key iterator, so hasNext is false from then on; no
                    // file handle belongs to the result set.
                    while (keys.hasNext())
                    {
                        keys.next();
                    }
                }
            };
        }

        public long count(JDESpecKey key) throws JDESpecException
        {
            // Counts the matching keys without reading or deserializing any spec.
            return matchingKeys(key).size();
        }

        public void insert(IMetaDataObject spec) throws JDESpecException
        {
            checkOpen();
            // Inserting into a repository opened for reading fails as SPEC_WRITE_FAILED.
            if (!(mRepository instanceof WriteRepository))
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_WRITE_FAILED,
                                           new IOException("The repository is open for reading"));
            }
            try
            {
                ((WriteRepository) mRepository).insert(spec, mSerializer);
            }
            catch (IOException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_WRITE_FAILED, e);
            }
            catch (SerializationException e)
            {
                // Serialization failures map to the same SPEC_WRITE_FAILED code as I/O failures.
                throw new JDESpecException(JDESpecErrorCode.SPEC_WRITE_FAILED, e);
            }
        }
    }
}
