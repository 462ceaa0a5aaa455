package com.brivoza.base.install;

import java.io.Serializable;

/**
 * A package by name and spec data source. Its spec tables are the base tables with "_" and the
 * package name appended (F98710 becomes F98710_PACKAGE).
 */
public class JDEPackageInfo implements PackageInfo, Serializable {
    private static final long serialVersionUID = 1L;
    private final String packageName;
    private final String dataSourceName;

    public JDEPackageInfo(String packageName, String dataSourceName) {
        // Null and blank-padded names become trimmed text.
        this.packageName = packageName == null ? "" : packageName.trim();
        this.dataSourceName = dataSourceName == null ? "" : dataSourceName.trim();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public String getSpecTableNameSuffix() {
        // "pkg1" gives "_PKG1"; an empty name gives no suffix, so the base tables are used.
        return packageName.length() == 0 ? "" : "_" + packageName.toUpperCase();
    }

    public String toString() {
        return packageName + "@" + dataSourceName;
    }
}
