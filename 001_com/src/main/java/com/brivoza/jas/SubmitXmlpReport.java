package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.OWRequest;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.system.kernel.PrtInfo;
import com.brivoza.system.kernel.XmlpReportProcessor;

import java.util.Hashtable;

/**
 * Dispatches XMLP requests by request type to report execution, republishing or object retrieval,
 * and turns every failure into system error "353" on the response.
 */
public class SubmitXmlpReport {

    private static E1Logger sE1Logger =
            JdeLog.getE1Logger(SubmitXmlpReport.class);

    private final JDEOWDirect mJDEOWDirect;

    SubmitXmlpReport(JDEOWDirect jdeowDirect) {
        mJDEOWDirect = jdeowDirect;
    }

    /**
     * Executes the request from the client based on the request type
     * @param session , the user session object
     * @param request , the incoming request
     * @return response , the outgoing response
     */
    public JASResponse execute(UserSession session, OWRequest request) {
        // The response is created up front so the default branch can attach its error to it; the
        // other branches replace it with the helper's response.
        OWResponse response = new OWResponse();
        int iReqType = request.getType();
        // Types 96, 112 and 128 are the only ones handled; any other value is logged and answered
        // with error "353" and no XMLP data.
        switch (iReqType) {
            case 96:
                //Executes a Report
                response = (OWResponse) executeReport(session, request);
                break;
            case 112:
                //Republishes the report
                response = (OWResponse) republishReport(session, request);
                break;
            case 128:
                //Retrieves an object from the given file location
                response = (OWResponse) retrieveObject(session, request);
                break;
            default:
                StringBuffer errorMessageBuffer = new StringBuffer(286);
                errorMessageBuffer.append
                ("SubmitXmlpReport.execute() : Exception thrown during " +
                        "XMLP request submission!");
                errorMessageBuffer.append(" XMLP request type is not supported:");
                errorMessageBuffer.append(", Request Type : ");
                errorMessageBuffer.append(iReqType);
                sE1Logger.severe(7, errorMessageBuffer.toString(),
                        null, null, null);
                response.addSystemError
                (JASOneWorldError.getErrorItem("353", session.getResourceBundle()));
                break;
        }
        return response;
    }

    /**
     * Executes the XMLP report described by the request
     * @param session, the user session object
     * @param request, the request coming in
     * @return response , the outgoing response
     */
    private JASResponse executeReport(UserSession session, OWRequest request) {
        XmlpReportProcessor xmlpReportProcessor = null;
        OWResponse response = new OWResponse();
        Hashtable requestData = request.getRequestData();
        String ubeJobNumber = null;             // UBE job number that needs to be executed.
        String ubeServer = null;                // Name of the server on which the UBE needs to be run.
        String dsGuid = null;                   // GUID of the RD template which needs to be applied to the XML file.
        String xslGuid = null;                  // GUID of the RD XSL which needs to be applied to the XML file.
        String xltGuid = null;                  // GUID of the RD XLT which needs to be applied to the XML file.
        String outputFormat = null;             // Format for the output of XMLP Report.
        String language = null;
        byte[] outputData = null;
        ubeJobNumber = (String)requestData.get("UBE_JOB_NUMBER");
        ubeServer = (String)requestData.get("EXECUTION_SERVER");
        dsGuid = (String)requestData.get("TEMPLATE_ID");
        xslGuid = (String)requestData.get("TRANSFORMATION_ID");
        // The key is spelled "TRANLSATION_ID"; the sender must use this exact spelling or the
        // value arrives as null.
        xltGuid = (String)requestData.get("TRANLSATION_ID");
        outputFormat = (String)requestData.get("OUTPUT_FORMAT");
        // Null when no language was sent; the null is passed on to the processor as is.
        language = requestData.get("LANGUAGE") == null ? null : (String)requestData.get("LANGUAGE");

        Hashtable htData = new Hashtable();
        Integer executionError = null;

        try {

            // The processor runs in the session's own environment, unlike retrieveObject, which
            // takes the environment from the request.
            xmlpReportProcessor = new XmlpReportProcessor(session.getUserEnv(), session.getUserRoleNames(),
                    session.getUserEnv().getEnvironmentName());

            // The code page must be set before executeReport so the report is produced with the
            // user's language preference.
            xmlpReportProcessor.setCodePage(session.getUserPreference().getLanguagePreference());
            outputData = xmlpReportProcessor.executeReport(ubeJobNumber, ubeServer, dsGuid,
                    xslGuid, xltGuid, outputFormat, language);
            // A one-byte result is a status code rather than report output, so it is parsed as an
            // integer and returned under "EXECUTION_ERROR" instead of "OUTPUT_DATA". A null result
            // or a non-digit byte throws and ends in the catch below.
            if(outputData.length == 1) {
                executionError = new Integer(new String(outputData));
                htData.put("EXECUTION_ERROR", executionError);
            } else {
                htData.put("OUTPUT_DATA", outputData);
            }
        } catch (Exception e) {
            StringBuffer errorMessageBuffer = new StringBuffer(286);
            errorMessageBuffer.append("SubmitXmlpReport.executerReport() : Exception thrown during " +
                    "XMLP Report submission!");
            errorMessageBuffer.append(" UBE Job Number : ");
            errorMessageBuffer.append(ubeJobNumber);
            errorMessageBuffer.append("| UBE Server : ");
            errorMessageBuffer.append(ubeServer);
            errorMessageBuffer.append("| User Name : ");
            errorMessageBuffer.append(session.getUserName());
            sE1Logger.severe(7, errorMessageBuffer.toString(),
                    null, null, e);
            // On any exception the caller gets only the system error and no XMLP hashtable,
            // because setXmlpResponse is skipped.
            return response.addSystemError
            (JASOneWorldError.getErrorItem("353", e, session.getResourceBundle()));
        }
        response.setXmlpResponse(htData);
        return response;
    }

    /**
     * Republishes the given report
     * @param session, the user session
     * @param request, the OWRequest
     * @return, response, the outgoing response
     */
    private JASResponse republishReport(UserSession session, OWRequest request) {
        XmlpReportProcessor xmlpReportProcessor = null;
        OWResponse response = new OWResponse();
        Hashtable requestData = request.getRequestData();
        String reportDefName = null;            // Name of the Report Definition.
        String sbmOptnGuid = null;              // Submission option GUID for the report.
        // Despite the field name, this is the report definition name from "RD_NAME" and is used
        // only in the log message below.
        String repOptnGuid = null;              // Report Definition name, used for logging.
        String xmlOutputGuid = null;            // XMLOutput GUID for the Report.
        String ubeServer = null;                // Name of the server on which the UBE needs to be run.
        String language = null;
        PrtInfo printer = null;
        Hashtable htData = new Hashtable();

        reportDefName = (String)requestData.get("REPORT_NAME");
        sbmOptnGuid = (String)requestData.get("RD_SUBMITION_OPTION_GUID");
        repOptnGuid = (String)requestData.get("RD_NAME");
        xmlOutputGuid = (String)requestData.get("XML_OUTPUT_GUID");
        ubeServer = (String)requestData.get("EXECUTION_SERVER");
        language = (String)requestData.get("LANGUAGE");
        // The printer entry is cast to PrtInfo; any other type in the map throws
        // ClassCastException before the try block, which is not caught here.
        printer = (PrtInfo)requestData.get("PRINT_INFORMATION");

        try {
            xmlpReportProcessor = new XmlpReportProcessor(session.getUserEnv(), session.getUserRoleNames(),
                    session.getUserEnv().getEnvironmentName());
            xmlpReportProcessor.setCodePage(session.getUserPreference().getLanguagePreference());
            // Whatever republishReport returns is stored unchanged under "RETURN_CODE"; this
            // method does not interpret it.
            htData.put("RETURN_CODE", xmlpReportProcessor.republishReport(reportDefName, sbmOptnGuid, xmlOutputGuid,
                    ubeServer, language, printer));
        } catch (Exception e) {
            StringBuffer errorMessageBuffer = new StringBuffer(286);
            errorMessageBuffer.append("SubmitXmlpReport.republishReport() : ");
            errorMessageBuffer.append("Exception thrown during " +
                    "XMLP Report republish!");
            errorMessageBuffer.append(" Report Definition Name : ");
            errorMessageBuffer.append(repOptnGuid);
            errorMessageBuffer.append("| XML Output GUID : ");
            errorMessageBuffer.append(xmlOutputGuid);
            errorMessageBuffer.append("| Execution Server : ");
            errorMessageBuffer.append(ubeServer);
            errorMessageBuffer.append("| User Name : ");
            errorMessageBuffer.append(session.getUserName());
            sE1Logger.severe(7, errorMessageBuffer.toString(),
                    null, null, e);
            return response.addSystemError
            (JASOneWorldError.getErrorItem("353", e, session.getResourceBundle()));
        }
        response.setXmlpResponse(htData);
        return response;
    }

    /**
     * Retrieves the object from the given location
     * @param session, the user session
     * @param request, the incoming request
     * @return, response, the outgoing response
     */
    private JASResponse retrieveObject(UserSession session, OWRequest request) {
        XmlpReportProcessor xmlpReportProcessor = null;
        OWResponse response = new OWResponse();
        Hashtable requestData = request.getRequestData();
        String ubeServer = null;                // Name of the server on which the UBE needs to be run.
        String guid = null;                     // GUID of the object to retrieve.
        String objectType = null;
        String filename = null;
        String executionEnv = null;

        ubeServer = (String)requestData.get("EXECUTION_SERVER");
        guid = (String)requestData.get("GUID");
        objectType = (String)requestData.get("OBJECT_TYPE");
        filename = (String)requestData.get("FILENAME");
        executionEnv = (String)requestData.get("EXECUTION_ENV");
        String result = null;
        Hashtable htData = new Hashtable();
        Integer executionError = null;

        try {
            // The environment comes from "EXECUTION_ENV" in the request, not from the user
            // session.
            xmlpReportProcessor = new XmlpReportProcessor(session.getUserEnv(), session.getUserRoleNames(),
                    executionEnv);
            xmlpReportProcessor.setCodePage(session.getUserPreference().getLanguagePreference());
            result = xmlpReportProcessor.retrieveObject(ubeServer, guid, objectType);
            // A result of at most two characters is taken as an error code, e.g. "12" becomes
            // Integer 12 under "EXECUTION_ERROR"; longer strings are file names. A null result or
            // a short non-numeric string throws and ends in the catch.
            if(result.length() <= 2) {
                executionError = new Integer(result);
                htData.put("EXECUTION_ERROR", executionError);
            } else {
                htData.put("FILENAME", result);
            }
        } catch (Exception e) {
            StringBuffer errorMessageBuffer = new StringBuffer(286);
            errorMessageBuffer.append("SubmitXmlpReport.retrieveObject() : Exception thrown during " +
                    "Retrieve Object!");
            errorMessageBuffer.append(" GUID : ");
            errorMessageBuffer.append(guid);
            errorMessageBuffer.append("| Server : ");
            errorMessageBuffer.append(ubeServer);
            errorMessageBuffer.append("| User Name : ");
            errorMessageBuffer.append(session.getUserName());
            sE1Logger.severe(7, errorMessageBuffer.toString(),
                    null, null, e);
            return response.addSystemError
            (JASOneWorldError.getErrorItem("353", e, session.getResourceBundle()));
        }

        response.setXmlpResponse(htData);

        return response;

    }

}
