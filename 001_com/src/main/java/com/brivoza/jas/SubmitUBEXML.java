package com.brivoza.jas;

import com.brivoza.jas.net.OWRequest;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.kernel.UBEVar;

/**
 * Submits a report from the web client to a server whose path code keeps its specs in XML: the web
 * launch message, asking the server to install the report's specs first.
 */
public class SubmitUBEXML extends SubmitUBERI {

    public SubmitUBEXML(JDEOWDirect owDirect) {
        super(owDirect);
    }

    protected int submit(LaunchUBE launch, String server, UBEVar ubeVar, OWRequest request) throws LaunchUBEException {
        // The flag is true: the server is asked to install the report's specs before it runs the
        // report.
        return launch.executeWeb(server, ubeVar, null, null, null, null, null, null, null, true,
                request.getAuditInfo(), null, null);
    }
}
