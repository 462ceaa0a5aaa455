package com.drarirex.e1.appsdk.bsfn;

/**
 * The data structure (parameter list) of a business function.
 */
public interface DataStructure
{
    /**
     * @return the names, item ids and defaults of this structure's members.
     */
    DataStructureMetadata getDataStructureMetadata();
}
