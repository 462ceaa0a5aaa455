package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;

/**
 * <code>BSFNSpecSource</code> is a SpecSource for BSFNs.
 */

public interface BSFNSpecSource extends SpecSource {

    /**
     * Looks up a single method by name; failures reading the source surface as
     * SpecFailureException.
     */
    public BSFNMethod getBSFNMethod(String name) throws SpecFailureException;

	    /*
	 * Returns an array of all the BSFN methods in this spec source
	 *
	 */
    public BSFNMethod[] getBSFNMethods() throws SpecFailureException;

}
