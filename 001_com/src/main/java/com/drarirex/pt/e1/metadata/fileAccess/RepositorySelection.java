package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;

/**
 * The specs of one type a select found in a read repository, read one after the other as spec
 * XML.
 */
public class RepositorySelection {
    private final ReadRepository repository;

    private final JdeSpecType specType;

    private Iterator<String> keys;

    private String currentKey;

    RepositorySelection(final ReadRepository repository, final JdeSpecType specType, final List<String> keys) {
        this.repository = repository;
        this.specType = specType;
        // Specs are only opened one at a time, by nextAsReader, not when the selection is made.
        this.keys = keys.iterator();
    }

    public JdeSpecType getSpecType() {
        return specType;
    }

    public boolean hasNext() {
        // Null keys mark a released selection, which then always reports no more specs.
        return null != keys && keys.hasNext();
    }

    /**
     * @return the key string of the spec the last nextAsReader read, or null.
     */
    public String getCurrentKey() {
        return currentKey;
    }

    /**
     * @return a reader of the next spec's XML (UTF-8), or null when there is none.
     */
    public Reader nextAsReader() throws IOException {
        if (!hasNext()) {
            return null;
        }
        // Set before opening, so when open throws, getCurrentKey still names the spec that failed.
        currentKey = keys.next();
        // The caller closes the reader, which closes the entry stream under it.
        return new InputStreamReader(repository.open(specType, currentKey), FileRepository.CHAR_ENCODING);
    }

    /**
     * Ends the selection; later calls find nothing.
     */
    public void release() {
        keys = null;
    }
}
