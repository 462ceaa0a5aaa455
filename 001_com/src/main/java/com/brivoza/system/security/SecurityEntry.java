package com.brivoza.system.security;

/**
 * One system security record of a user (F98OWSEC): the E1 user, the data source it applies to
 * (blank for all) and the database user and password to reach that data source with.
 */
public interface SecurityEntry {
    String getUser();

    String getOneWorldPassword();

    /**
     * A null or blank data source is filed under "" by SecurityServerResponse.getSecurityEntryMap.
     */
    String getDataSource();

    String getSecurityUser();

    String getSecurityPassword();

    String getUserGroup();
}
