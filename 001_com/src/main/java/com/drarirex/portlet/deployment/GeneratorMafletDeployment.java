/*
 * Keeps a deployment text and a description supplied by the caller; getXml writes the stored text
 * to a stream, so setMafletDeployment must run before it.
 */
package com.drarirex.portlet.deployment;

import com.drarirex.e1.container.deployment.MafletDeployment;

import java.io.IOException;
import java.io.OutputStream;

public class GeneratorMafletDeployment extends MafletDeployment {
    private String mGeneratedMafletDeployment = null;
    private String mDescription = null;

    public GeneratorMafletDeployment() {
    }

    public void getXml(OutputStream out) throws IOException {
        // Encodes with the platform default charset and leaves flushing and closing the stream to
        // the caller.
        out.write(mGeneratedMafletDeployment.getBytes());
    }

    public void setMafletDeployment(String filename) throws NullPointerException {
        mGeneratedMafletDeployment = filename;
    }

    public String getDescription() {
        return (mDescription);
    }
    
    public void setDescription(String description) {
        mDescription = description;
    }
}
