package com.drarirex.portlet.deployment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

/**
 * Replaces one entry of a jar (or war) file with the content of a file.
 */
public class UpdateJarDeployment {
    private String mJarFileName;
    private String mFileName;

    /**
     * @param jarFileName the jar to update
     * @param fileName the file whose content becomes the entry
     */
    public UpdateJarDeployment(String jarFileName, String fileName) {
        mJarFileName = jarFileName;
        mFileName = fileName;
    }

    /**
     * Writes the jar anew with the entry replaced by the file (added when the jar has no such
     * entry), then puts the new jar in place of the old one.
     *
     * @param entryName the name of the entry within the jar, e.g. WEB-INF/web.xml
     * @param entryDirectory the directory of the entry within the jar, e.g. WEB-INF/; it is added
     *            when the jar lacks it
     */
    public void update(String entryName, String entryDirectory) throws IOException {
        File jarFile = new File(mJarFileName);
        // Written beside the old jar so the final rename stays within one directory.
        File newJarFile = new File(jarFile.getParentFile(), jarFile.getName() + ".new");
        JarFile jar = new JarFile(jarFile);
        boolean hasDirectory = false;
        JarOutputStream out = new JarOutputStream(new BufferedOutputStream(new FileOutputStream(newJarFile)));
        try {
            for (Enumeration entries = jar.entries(); entries.hasMoreElements();) {
                JarEntry entry = (JarEntry) entries.nextElement();
                // Skipped so the entry is not written twice; a duplicate name makes
                // JarOutputStream throw.
                if (entry.getName().equals(entryName)) {
                    continue;
                }
                if (entry.getName().equals(entryDirectory)) {
                    hasDirectory = true;
                }
                // Only the name is copied; time, method and comment of the old entry are not
                // carried over.
                out.putNextEntry(new JarEntry(entry.getName()));
                if (!entry.isDirectory()) {
                    copy(jar.getInputStream(entry), out);
                }
                out.closeEntry();
            }
            // The directory entry is added only when the jar lacks it, after all copied entries.
            if (!hasDirectory && entryDirectory != null && entryDirectory.length() > 0) {
                out.putNextEntry(new JarEntry(entryDirectory));
                out.closeEntry();
            }
            // The replacement always goes last, whether or not the old jar had it.
            out.putNextEntry(new JarEntry(entryName));
            copy(new BufferedInputStream(new FileInputStream(mFileName)), out);
            out.closeEntry();
        } finally {
            // Closed before the delete and rename, which need both files released.
            out.close();
            jar.close();
        }
        // The old jar is deleted first because renameTo may not overwrite an existing file.
        if (!jarFile.delete() || !newJarFile.renameTo(jarFile)) {
            throw new IOException("Could not replace " + jarFile + " with " + newJarFile);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[2048];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Closes the input even when a read or write fails; out stays open for further
            // entries.
            in.close();
        }
    }
}
