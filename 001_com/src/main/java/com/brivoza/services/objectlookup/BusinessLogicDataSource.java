package com.brivoza.services.objectlookup;

/**
 * A data source that is an enterprise server running business logic (business functions, batch
 * applications, interoperability services).
 */
public interface BusinessLogicDataSource {
    String getName();

    String getServerHost();

    /**
     * The port is given as text, not as a number.
     */
    String getServerPort();
}
