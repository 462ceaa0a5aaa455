package com.drarirex.e1.appsdk.bsfn;

import java.io.Serializable;

/**
 * Describes the members of one data structure: their names in order, their data dictionary item
 * ids and their default values.
 */
public interface DataStructureMetadata extends Serializable
{
    /**
     * @return the name of the data structure, for example "D0100080".
     */
    String getDataStructureName();

    /**
     * @return the member names, in member order.
     */
    String[] getPropertyNames();

    /**
     * @return the position of the named member.
     * @throws IllegalArgumentException if there is no member of that name.
     */
    int getPropertyIndex(String propertyName);

    /**
     * @return the item id of the named member.
     * @throws IllegalArgumentException if there is no member of that name.
     */
    int getItemID(String propertyName);

    /**
     * @return the value a new structure holds for the named member.
     * @throws IllegalArgumentException if there is no member of that name.
     */
    Object getDefaultPropertyValue(String propertyName);
}
