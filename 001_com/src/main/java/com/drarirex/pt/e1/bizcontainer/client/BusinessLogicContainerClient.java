/*
 * Splits a call into building a request and then running it, so callers can set parameters on the
 * request between the two steps.
 */
package com.drarirex.pt.e1.bizcontainer.client;

import com.brivoza.system.bsfn.IUserSession;
import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodResponseImpl;

/**
 * Calls business methods in a business logic container.
 */
public interface BusinessLogicContainerClient {
    /**
     * Creates a request for the session and the module.method name; parameters are added to it
     * afterwards.
     */
    BusinessMethodRequestImpl newRequest(IUserSession userSession, String qualifiedName);

    BusinessMethodResponseImpl callBusinessMethod(BusinessMethodRequestImpl request)
            throws BusinessLogicContainerException;
}
