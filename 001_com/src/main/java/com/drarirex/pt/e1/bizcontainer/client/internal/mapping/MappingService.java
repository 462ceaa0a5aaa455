package com.drarirex.pt.e1.bizcontainer.client.internal.mapping;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;

/**
 * Tells which container serves a business method request.
 */
public interface MappingService {
    /**
     * Gives the container that should run the request.
     */
    ContainerContext getContainerContext(BusinessMethodRequestImpl request) throws BusinessLogicContainerException;
}
