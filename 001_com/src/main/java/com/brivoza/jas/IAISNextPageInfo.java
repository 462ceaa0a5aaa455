package com.brivoza.jas;

/**
 * The next page work that an AIS session left pending, run by the AIS next page timer.
 */
public interface IAISNextPageInfo {
    /**
     * Whether any next page work is still pending.
     */
    boolean hasInfo();

    void performNextPageProcessing();
}
