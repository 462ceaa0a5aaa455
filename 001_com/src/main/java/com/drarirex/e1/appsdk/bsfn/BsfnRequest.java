/*
 * Holds the four values a BusinessFunction.executeBsfn call receives. The constructor keeps them
 * exactly as given, without copying or checking for null, so each getter returns the same object
 * the caller passed in.
 */
package com.drarirex.e1.appsdk.bsfn;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;

/**
 * What a business function is called with: its data structure, the database connection of the
 * caller's transaction, and the calling user.
 */
public class BsfnRequest
{
    private final DataStructure dataStructure;

    private final JDBDatabaseAccess connection;

    private final String userName;

    private final UserPreference userPreference;

    public BsfnRequest(DataStructure dataStructure, JDBDatabaseAccess connection, String userName,
                       UserPreference userPreference)
    {
        this.dataStructure = dataStructure;
        this.connection = connection;
        this.userName = userName;
        this.userPreference = userPreference;
    }

    public DataStructure getDataStructure()
    {
        return dataStructure;
    }

    public JDBDatabaseAccess getConnection()
    {
        return connection;
    }

    public String getUserName()
    {
        return userName;
    }

    public UserPreference getUserPreference()
    {
        return userPreference;
    }
}
