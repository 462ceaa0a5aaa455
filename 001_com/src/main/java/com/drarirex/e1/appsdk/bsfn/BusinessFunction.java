package com.drarirex.e1.appsdk.bsfn;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;

/**
 * Base class of the business functions written in Java. The container makes the data structure
 * with getDataStructureFactory(), then calls executeBsfn with a request holding it and a response
 * to fill.
 */
public abstract class BusinessFunction
{
    /**
     * Results go back in the response: its data structure, return code, errors and UI actions.
     */
    public abstract void executeBsfn(BsfnRequest request, BsfnResponse response)
        throws BusinessMethodException;

    /**
     * @return the factory of this function's data structure.
     */
    public abstract DataObjectFactory getDataStructureFactory();
}
