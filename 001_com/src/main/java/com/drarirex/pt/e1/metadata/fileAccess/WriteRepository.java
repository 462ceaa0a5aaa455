package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * A spec repository zip file opened for writing. The specs of an existing file are kept; a spec
 * inserted with the key of one already there replaces it. The file is written on close.
 */
public class WriteRepository extends FileRepository {
    private Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();

    public WriteRepository(final String aRepositoryName) throws IOException {
        super(aRepositoryName);
        final File file = new File(aRepositoryName);
        if (file.isFile()) {
            final ZipFile zip = new ZipFile(file);
            try {
                for (final Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                    final ZipEntry entry = e.nextElement();
                    entries.put(entry.getName(), readAll(zip.getInputStream(entry)));
                }
            } finally {
                zip.close();
            }
        }
    }

    /**
     * Adds the spec XML of aSpec, written by aSerializer, under the spec's key string.
     */
    public void insert(final IMetaDataObject aSpec, final Serializer aSerializer) throws IOException, SerializationException {
        if (null == entries) {
            throw new IOException("The repository " + getName() + " is closed");
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final Writer writer = new OutputStreamWriter(bytes, CHAR_ENCODING);
        aSerializer.getXMLFromInstance(writer, aSpec);
        writer.close();
        entries.put(entryName(aSpec.getSpecType(), keyString(aSpec)), bytes.toByteArray());
    }

    /**
     * The key string of a spec: its primary key where its spec type has one, else the name part of
     * its object ID (the name of a function, view, template or table).
     */
    private static String keyString(final IMetaDataObject aSpec) {
        try {
            final JDESpecKey key = JDESpecKeyFactory.create(aSpec.getSpecType(), 1);
            key.setFromSpec(aSpec);
            return key.getKeyString();
        } catch (final JDESpecException e) {
            final String id = TypeUtils.getObjectID(aSpec);
            return id.substring(id.indexOf(':') + 1);
        }
    }

    protected Collection<String> getEntryNames() {
        return entries.keySet();
    }

    /**
     * Writes the zip file. When writing fails the specs are kept, and a later close writes them again.
     */
    public void close() throws IOException {
        if (null == entries) {
            return;
        }
        final ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(getName()));
        try {
            for (final Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zos.putNextEntry(new ZipEntry(entry.getKey()));
                zos.write(entry.getValue());
                zos.closeEntry();
            }
        } finally {
            zos.close();
        }
        entries = null;
    }

    private static byte[] readAll(final InputStream in) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
