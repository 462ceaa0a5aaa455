/*
 * Holds a zip file open from construction until close. The selections it hands out read their
 * entries back through open, so they only work while it is open. After close, getEntryNames is
 * empty, both selects find nothing, and open throws IOException.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A spec repository zip file opened for reading.
 */
public class ReadRepository extends FileRepository {
    private ZipFile zip;

    public ReadRepository(final String aRepositoryName) throws IOException {
        super(aRepositoryName);
        // ZipFile throws IOException when the file is missing or is not a zip, so no object is
        // created then.
        zip = new ZipFile(aRepositoryName);
    }

    public void close() throws IOException {
        if (null != zip) {
            zip.close();
            // Setting zip to null makes a second close do nothing and marks the closed state the
            // other methods check.
            zip = null;
        }
    }

    protected Collection<String> getEntryNames() {
        if (null == zip) {
            return Collections.emptyList();
        }
        final List<String> names = new ArrayList<String>();
        // Entry names are copied into a list in zip order, so getKeys sees a fixed snapshot.
        for (final Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
            names.add(e.nextElement().getName());
        }
        return names;
    }

    /**
     * @return every spec of the type.
     */
    public RepositorySelection selectAll(final JdeSpecType aSpecType) {
        // The key list is taken now, so entries are fixed when the selection is made.
        return new RepositorySelection(this, aSpecType, getKeys(aSpecType));
    }

    /**
     * @return the spec of the type with exactly the given key string (empty if there is none).
     */
    public RepositorySelection select(final String aKey, final JdeSpecType aSpecType) {
        final List<String> keys = new ArrayList<String>();
        // An exact entry lookup, not a prefix match; a closed repository gives an empty selection.
        if (null != zip && null != zip.getEntry(entryName(aSpecType, aKey))) {
            keys.add(aKey);
        }
        return new RepositorySelection(this, aSpecType, keys);
    }

    /**
     * The caller owns the returned stream and must close it; an entry that is not there gives
     * FileNotFoundException.
     */
    InputStream open(final JdeSpecType aSpecType, final String aKey) throws IOException {
        if (null == zip) {
            throw new IOException("The repository " + getName() + " is closed");
        }
        final ZipEntry entry = zip.getEntry(entryName(aSpecType, aKey));
        if (null == entry) {
            throw new FileNotFoundException(entryName(aSpecType, aKey) + " in " + getName());
        }
        return zip.getInputStream(entry);
    }
}
