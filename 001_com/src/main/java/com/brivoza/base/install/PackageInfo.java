package com.brivoza.base.install;

/**
 * A deployed package: its name, the data source of its specs and the suffix of its spec tables.
 */
public interface PackageInfo {
    /**
     * The name of the package this information describes.
     */
    String getPackageName();

    String getDataSourceName();

    String getSpecTableNameSuffix();
}
