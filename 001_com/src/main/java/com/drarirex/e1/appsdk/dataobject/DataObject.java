package com.drarirex.e1.appsdk.dataobject;

import java.io.Serializable;

/**
 * A typed data object whose properties are held by position.
 */
public interface DataObject extends Serializable
{
    /**
     * @return the factory that makes objects of this type.
     */
    DataObjectFactory getFactory();
}
