package com.brivoza.jas;

/**
 * The image that stands for an item in the web client, as a base name and a file extension.
 */
public class IconInfo {
    /**
     * Both parts are final, so one instance can be shared as a constant.
     */
    private final String basename;
    private final String extension;

    public IconInfo(String basename, String extension) {
        this.basename = basename;
        this.extension = extension;
    }

    public String getBasename() {
        return basename;
    }

    public String getExtension() {
        return extension;
    }
}
