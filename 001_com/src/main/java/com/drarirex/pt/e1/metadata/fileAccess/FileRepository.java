package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A spec repository held in a zip file: each spec is one entry, named by its spec type and key
 * string ("GBRSPEC/key.xml"), holding its spec XML in UTF-8.
 */
public abstract class FileRepository {
    static final String CHAR_ENCODING = "UTF-8";

    private static final String SUFFIX = ".xml";

    private final String name;

    protected FileRepository(final String name) {
        if (null == name) {
            throw new IllegalArgumentException("The repository name cannot be null");
        }
        this.name = name;
    }

    /**
     * @return the path of the zip file.
     */
    public String getName() {
        return name;
    }

    public abstract void close() throws IOException;

    /**
     * @return the entry names of the repository.
     */
    protected abstract Collection<String> getEntryNames();

    /**
     * @return the number of specs of the type whose key string starts with aFilter (all of them for
     *         a null or empty filter).
     */
    public int getCount(final String aFilter, final JdeSpecType aSpecType) {
        int count = 0;
        for (final String key : getKeys(aSpecType)) {
            // A null filter counts every key; an empty filter does too, since every string starts
            // with "".
            if (null == aFilter || key.startsWith(aFilter)) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the key strings of the specs of the type, in entry order.
     */
    public List<String> getKeys(final JdeSpecType aSpecType) {
        // The trailing slash keeps one type's keys apart from those of a type whose name merely
        // starts with the same letters.
        final String prefix = aSpecType.toString() + "/";
        final List<String> keys = new ArrayList<String>();
        for (final String entry : getEntryNames()) {
            if (entry.startsWith(prefix) && entry.endsWith(SUFFIX)) {
                // Strips the type folder and ".xml", so "GBRSPEC/ABC.xml" gives key "ABC".
                keys.add(entry.substring(prefix.length(), entry.length() - SUFFIX.length()));
            }
        }
        return keys;
    }

    protected static String entryName(final JdeSpecType aSpecType, final String aKey) {
        // Must build names exactly the way getKeys takes them apart.
        return aSpecType.toString() + "/" + aKey + SUFFIX;
    }
}
