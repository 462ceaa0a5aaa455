package com.drarirex.e1.appsdk.dataobject;

import java.io.Serializable;

/**
 * Makes new, empty data objects of one type.
 */
public interface DataObjectFactory extends Serializable
{
    /**
     * Returns the canonical form, which callers cast to the typed interface.
     */
    CanonicalDataObject createDataObject();
}
