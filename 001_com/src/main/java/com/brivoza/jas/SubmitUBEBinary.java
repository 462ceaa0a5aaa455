package com.brivoza.jas;

import com.brivoza.jas.net.OWRequest;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.kernel.UBEVar;

/**
 * Submits a report from the web client to a server whose path code keeps its specs in the binary
 * (serialized) format: the web launch message, without installing specs on the server.
 */
public class SubmitUBEBinary extends SubmitUBERI {

    public SubmitUBEBinary(JDEOWDirect owDirect) {
        super(owDirect);
    }

    protected int submit(LaunchUBE launch, String server, UBEVar ubeVar, OWRequest request) throws LaunchUBEException {
        // The flag is false: no spec install is requested, unlike SubmitUBEXML, which passes true.
        return launch.executeWeb(server, ubeVar, null, null, null, null, null, null, null, false,
                request.getAuditInfo(), null, null);
    }
}
