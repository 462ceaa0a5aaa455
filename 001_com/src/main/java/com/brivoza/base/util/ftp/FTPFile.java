package com.brivoza.base.util.ftp;

import java.util.Date;

/**
 * A file or directory of a remote FTP listing.
 */
public class FTPFile {
    /** Type of a plain file. */
    private static final int FILE = 1;

    private final String name;
    private final String path;
    private final char separator;
    private final int type;
    private final Date date;
    private final long length;

    /**
     * @param name      the file name
     * @param path      the directory it is listed in
     * @param separator the server's path separator
     * @param type      1 for a file, 2 for a directory
     * @param date      the modification time (may be null)
     * @param length    the size in bytes
     */
    public FTPFile(String name, String path, char separator, int type, Date date, long length) {
        this.name = name;
        this.path = path;
        this.separator = separator;
        this.type = type;
        this.date = date;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    /** The full remote path of the file. */
    private String getAbsolutePath() {
        if (path == null || path.length() == 0) {
            return name;
        }
        // The separator is added only when missing: "/pub" or "/pub/" with "a.txt" both give
        // "/pub/a.txt"; with no path the result is the bare name.
        return path.charAt(path.length() - 1) == separator ? path + name : path + separator + name;
    }

    public boolean isFile() {
        // Any type other than 1, not only 2, makes this false.
        return type == FILE;
    }

    public Date getDate() {
        return date;
    }

    public long getLength() {
        return length;
    }

    public String toString() {
        return getAbsolutePath();
    }
}
