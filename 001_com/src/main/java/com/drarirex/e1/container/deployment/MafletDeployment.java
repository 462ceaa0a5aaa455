package com.drarirex.e1.container.deployment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The deployment descriptor of a maflet, written as XML.
 */
public abstract class MafletDeployment {
    /**
     * Writes this descriptor as XML to the given stream.
     */
    public abstract void getXml(OutputStream out) throws IOException;
}
