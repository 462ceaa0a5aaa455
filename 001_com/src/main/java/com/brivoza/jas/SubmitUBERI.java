package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.OWRequest;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.kernel.UBEVar;

import java.util.Hashtable;

/**
 * Submits a report (UBE) of a launch request to the server that the object configuration maps it
 * to: the request data names the report (REPORT) and its version (VERSION); the answer holds the
 * job number. This one submits through the classic launch message.
 */
public class SubmitUBERI {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(SubmitUBERI.class.getName());

    protected final JDEOWDirect owDirect;

    public SubmitUBERI(JDEOWDirect owDirect) {
        this.owDirect = owDirect;
    }

    public JASResponse launchUBE(UserSession session, OWRequest request) {
        OWResponse response = new OWResponse();
        Hashtable data = request.getRequestData();
        String report = (String) data.get("REPORT");
        String version = (String) data.get("VERSION");
        // Both names are required. If one is missing, the answer is JAS_MSG351 and nothing is
        // submitted.
        if (report == null || version == null) {
            response.addSystemError(JASOneWorldError.getErrorItem("JAS_MSG351", session.getResourceBundle()));
            return response;
        }
        try {
            // The report's server is looked up under the object type "UBE". A JASException raised
            // by this lookup is answered with its error item.
            String server = (String) owDirect.getServerHostName(session, report, "UBE");
            // The job carries the session's user, environment, role and machine key.
            UBEVar ubeVar = new UBEVar();
            ubeVar.setReport(report);
            ubeVar.setVersion(version);
            ubeVar.setUser(session.getUserName());
            ubeVar.setEnhv(session.getUserEnvironment());
            ubeVar.setRole(session.getUserRole());
            ubeVar.setMachineKey(session.getUserPreference().getMachinekey());
            ubeVar.setHostname(server);
            // submit is the one step that subclasses override to choose the launch message;
            // everything else is shared.
            int jobNumber = submit(new LaunchUBE(session.getUserEnv()), server, ubeVar, request);
            response.setData(Integer.valueOf(jobNumber));
        } catch (JASException e) {
            response.addSystemError(e.getErrorItem(session.getResourceBundle()));
        } catch (LaunchUBEException e) {
            // Launch failures are logged with the user and environment, then answered with
            // JAS_MSG352, with the failure as glossary.
            sE1Logger.severe(7, "Submitting report " + report + " version " + version + " failed | User Name : "
                    + session.getUserName() + ", Environment : " + session.getUserEnvironment(), null, null, e);
            response.addSystemError(JASOneWorldError.getErrorItem("JAS_MSG352", e, session.getResourceBundle()));
        }
        // Errors travel inside the response; none is thrown to the caller.
        return response;
    }

    /**
     * Sends the launch to the server and returns the job number it gives.
     */
    protected int submit(LaunchUBE launch, String server, UBEVar ubeVar, OWRequest request) throws LaunchUBEException {
        // The classic launch message, keeping the report according to launch.getKeepUBE().
        return launch.execute(server, ubeVar, null, null, null, null, launch.getKeepUBE(), request.getAuditInfo(), null, 0, null);
    }
}
