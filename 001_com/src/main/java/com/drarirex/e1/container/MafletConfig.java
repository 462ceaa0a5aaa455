package com.drarirex.e1.container;

/**
 * The configuration of a maflet, which names it.
 */
public interface MafletConfig {
    /**
     * Returns the name given in this maflet's configuration.
     */
    String getMafletName();
}
