package com.drarirex.e1.appsdk.bsfn;

import java.util.HashMap;
import java.util.Map;

/**
 * Metadata of a data structure held in parallel arrays: the member names, item ids and default
 * values, position i of each array describing member i.
 */
public abstract class CanonicalDataStructureMetadata implements DataStructureMetadata
{
    private static final long serialVersionUID = 1L;

    private final String dataStructureName;

    private final String[] propertyNames;

    private final int[] itemIds;

    private final Object[] defaultValues;

    private final Map<String, Integer> indexByName = new HashMap<String, Integer>();

    /**
     * @throws IllegalArgumentException if the arrays differ in length.
     */
    protected CanonicalDataStructureMetadata(String dataStructureName, String[] propertyNames,
                                             int[] itemIds, Object[] defaultValues)
    {
        // Checked before anything is stored, so the parallel arrays always hold one slot per
        // member.
        if (propertyNames.length != itemIds.length || propertyNames.length != defaultValues.length)
        {
            throw new IllegalArgumentException("The metadata arrays of " + dataStructureName
                                               + " differ in length");
        }
        this.dataStructureName = dataStructureName;
        // Copies keep callers from changing the metadata through arrays they still hold.
        this.propertyNames = propertyNames.clone();
        this.itemIds = itemIds.clone();
        this.defaultValues = defaultValues.clone();
        for (int i = 0; i < propertyNames.length; i++)
        {
            // A repeated name maps to its last position, so getPropertyIndex never returns the
            // earlier one.
            indexByName.put(propertyNames[i], Integer.valueOf(i));
        }
    }

    public String getDataStructureName()
    {
        return dataStructureName;
    }

    public String[] getPropertyNames()
    {
        // A copy, so callers cannot reorder the members.
        return propertyNames.clone();
    }

    public int getPropertyIndex(String propertyName)
    {
        Integer index = indexByName.get(propertyName);
        if (index == null)
        {
            throw new IllegalArgumentException(dataStructureName + " has no member " + propertyName);
        }
        return index.intValue();
    }

    public int getItemID(String propertyName)
    {
        return itemIds[getPropertyIndex(propertyName)];
    }

    public Object getDefaultPropertyValue(String propertyName)
    {
        return defaultValues[getPropertyIndex(propertyName)];
    }

    /**
     * @return the default values in member order; a new array on each call.
     */
    Object[] getDefaultValues()
    {
        // The array is copied, but the default objects themselves are shared.
        return defaultValues.clone();
    }
}
