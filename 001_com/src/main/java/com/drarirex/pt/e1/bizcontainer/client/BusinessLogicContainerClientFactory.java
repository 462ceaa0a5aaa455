package com.drarirex.pt.e1.bizcontainer.client;

import com.drarirex.pt.e1.bizcontainer.LocalBusinessLogicContainer;

/**
 * Gives the client of the business logic container, which runs business methods in this process.
 */
public class BusinessLogicContainerClientFactory {
    /**
     * One instance is shared by all callers. LocalBusinessLogicContainer has no fields, so sharing
     * keeps no state.
     */
    private static final BusinessLogicContainerClient sInstance = new LocalBusinessLogicContainer();

    private BusinessLogicContainerClientFactory() {
    }

    public static BusinessLogicContainerClient getInstance() {
        return sInstance;
    }
}
