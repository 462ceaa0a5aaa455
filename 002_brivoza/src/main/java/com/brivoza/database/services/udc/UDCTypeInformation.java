/*
 * Holds the description and length of one code type; it is built inside this package and exposed
 * through IUDCTypeInformation, with no setters.
 */
package com.brivoza.database.services.udc;

public class UDCTypeInformation implements IUDCTypeInformation
{
    private String mDescription;
    private int    mLength;

    UDCTypeInformation(String description, int length)
    {
        mDescription = description;
        mLength      = length;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public int getLength()
    {
        return mLength;
    }
}
