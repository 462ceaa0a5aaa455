package com.brivoza.system.connector;

import com.brivoza.system.kernel.DSInterface;

import java.util.Vector;

/**
 * This is an <em>additional</em> interface to allow the
 * metadata to be extracted from a ParameterSet.
 */
public interface DSInterfaceExtend extends DSInterface
{
    /**
     * @return the data items describing the parameters.
     */
    public Vector getDataItems();

}
