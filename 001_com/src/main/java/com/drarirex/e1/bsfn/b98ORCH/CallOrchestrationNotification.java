/*
 * Runs a named orchestration or notification through the session's orchestration manager. It then
 * writes the JSON reply, plus up to 20 values picked out of it, back into the data structure. The
 * request body is built from up to 20 name/value pairs, or taken whole from the input string when
 * no name is given. The type field chooses between the ORCH and NTF calls. Exceptions thrown
 * inside the try become a JSON error entity in the output string, with the error flag set to 1 and
 * the return code set to ERROR.
 */
package com.drarirex.e1.bsfn.b98ORCH;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.bsfn.ThreadLocalUserSession;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.util.json.JSONDefaultMapper;
import com.brivoza.util.json.JSONExceptionEntity;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.D98ORCH;
import com.drarirex.e1.datastructures.D98ORCHFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Performs Orchestrations and Notifications. Calls the Orchestration Manager and does an Orchestration and/or Notification
 */

public class CallOrchestrationNotification extends BusinessFunction {

    /**
     * Shared logger, used only by setError to log each caught failure as a warning.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(CallOrchestrationNotification.class.getName());

    /**
     * The main business function
     */
    public void executeBsfn(BsfnRequest bsfnRequest, BsfnResponse bsfnResponse) throws BusinessMethodException {
        D98ORCH d98orch = (D98ORCH) bsfnRequest.getDataStructure();
        // The session comes from the current thread and is passed, together with its manager, to
        // the request calls below. These lines run before the try, so anything they throw is not
        // turned into an error entity.
        IUserSession iUserSession = ThreadLocalUserSession.getUserSession();
        IOrchestrationManager iOrch = iUserSession.getOrchestrationManager();

        try {
            String szName_FUNCNM = d98orch.getSzName_FUNCNM();
            // A blank name fails before any JSON is built, and the catch below turns the message
            // into the error output.
            if (Statics.isNullOrBlank(szName_FUNCNM)) {
                throw new CallOrchestrationNotificationException("Name cannot be null or blank.");
            }
            // Example: with type NTF, no named inputs and a blank input string, the check below
            // passes and doNotificationRequest gets an empty request. A blank or ORCH type in the
            // same case throws instead.
            String szType_WOTYP = d98orch.getSzType_WOTYP();
            String jsonRequest = buildJSONFromInputs(d98orch); // Construct the JSON request from the various inputs
            // A blank type is checked as the ORCH it defaults to below.
            if (Statics.isNullOrBlank(jsonRequest) && (Statics.isNullOrBlank(szType_WOTYP) || szType_WOTYP.equalsIgnoreCase("ORCH"))) {
                //if jsonRequest is empty and we are doing an orchestration, then throw an exception because that is required
                throw new CallOrchestrationNotificationException("Input JSON is empty. Request must contain a JSON string.");
            }
            if (Statics.isNullOrBlank(szType_WOTYP)) {
                // No type given, default to ORCH
                szType_WOTYP = "ORCH";
            }
            String jsonResponse = "";
            boolean bAsyncFlag_ER066;

            String szAsyncCallFlag_ER066 = d98orch.getCWaitForResponse_ER066();
            // Only the exact string "1" sets the flag. Blank, "0" or any other value gives false.
            // The flag is the last argument of either request call.
            if (Statics.isNullOrBlank(szAsyncCallFlag_ER066)) {
                bAsyncFlag_ER066 = false;
            } else {
                if (szAsyncCallFlag_ER066.equals("1")) {
                    bAsyncFlag_ER066 = true;
                } else {
                    bAsyncFlag_ER066 = false;
                }
            }
            // The type is compared ignoring case, so "orch" and "ntf" are accepted. Any other
            // value throws, with the value included in the message.
            if (szType_WOTYP.equalsIgnoreCase("ORCH")) {
                // Process an Orchestration Request
                jsonResponse = iOrch.doOrchestrationRequest(szName_FUNCNM, jsonRequest, iUserSession, bAsyncFlag_ER066);
            } else if (szType_WOTYP.equalsIgnoreCase("NTF")) {
                jsonResponse = iOrch.doNotificationRequest(szName_FUNCNM, jsonRequest, iUserSession, bAsyncFlag_ER066);
            } else {
                throw new CallOrchestrationNotificationException("Invalid Type. Valid Values are ORCH or NTF: " + szType_WOTYP);
            }

            // The error flag is cleared and the raw response is stored before outputs are
            // extracted. If populateRequestedOutputs throws, setError overwrites both with the
            // error entity.
            d98orch.setCError_EV01("0");
            d98orch.setSzOutputString_REPTEXT(jsonResponse);
            // Now that we have the JSON response, lets get any requested outputs
            populateRequestedOutputs(iOrch, jsonResponse, d98orch);

            // SUCCESS is set only after the response and all 20 output values are written.
            bsfnResponse.setReturnCode(BsfnReturnCode.SUCCESS);
        } catch (CallOrchestrationNotificationException e) {
            setError(d98orch, e);
            bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
        } catch (Exception e) {
            // Any other exception, including a runtime one from the manager, gets the same
            // handling as the local exception type.
            setError(d98orch, e);
            bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
        }
    }

    /**
     * Create an array of the 20 requested output names, pass that list off to the Orch Manager and then populate the requested output values with the results
     */
    private void populateRequestedOutputs(IOrchestrationManager iOrch, String jsonResponse, D98ORCH d98orch) {
        // Slot i holds OutName(i+1), and the value at index i goes to OutValue(i+1). The returned
        // array is therefore read at indexes 0 to 19 and needs at least 20 entries.
        String[] outputNames = new String[20];
        outputNames[0] = d98orch.getSzOutName1_ENTRNM();
        outputNames[1] = d98orch.getSzOutName2_ENTRNM();
        outputNames[2] = d98orch.getSzOutName3_ENTRNM();
        outputNames[3] = d98orch.getSzOutName4_ENTRNM();
        outputNames[4] = d98orch.getSzOutName5_ENTRNM();
        outputNames[5] = d98orch.getSzOutName6_ENTRNM();
        outputNames[6] = d98orch.getSzOutName7_ENTRNM();
        outputNames[7] = d98orch.getSzOutName8_ENTRNM();
        outputNames[8] = d98orch.getSzOutName9_ENTRNM();
        outputNames[9] = d98orch.getSzOutName10_ENTRNM();
        outputNames[10] = d98orch.getSzOutName11_ENTRNM();
        outputNames[11] = d98orch.getSzOutName12_ENTRNM();
        outputNames[12] = d98orch.getSzOutName13_ENTRNM();
        outputNames[13] = d98orch.getSzOutName14_ENTRNM();
        outputNames[14] = d98orch.getSzOutName15_ENTRNM();
        outputNames[15] = d98orch.getSzOutName16_ENTRNM();
        outputNames[16] = d98orch.getSzOutName17_ENTRNM();
        outputNames[17] = d98orch.getSzOutName18_ENTRNM();
        outputNames[18] = d98orch.getSzOutName19_ENTRNM();
        outputNames[19] = d98orch.getSzOutName20_ENTRNM();
        // Each name slot is passed as it came from the data structure, blank ones included, and
        // the whole response is searched.
        String[] outputValues = iOrch.findNamesInJSON(outputNames, jsonResponse);

        d98orch.setSzOutValue1_TSTRING(outputValues[0]);
        d98orch.setSzOutValue2_TSTRING(outputValues[1]);
        d98orch.setSzOutValue3_TSTRING(outputValues[2]);
        d98orch.setSzOutValue4_TSTRING(outputValues[3]);
        d98orch.setSzOutValue5_TSTRING(outputValues[4]);
        d98orch.setSzOutValue6_TSTRING(outputValues[5]);
        d98orch.setSzOutValue7_TSTRING(outputValues[6]);
        d98orch.setSzOutValue8_TSTRING(outputValues[7]);
        d98orch.setSzOutValue9_TSTRING(outputValues[8]);
        d98orch.setSzOutValue10_TSTRING(outputValues[9]);
        d98orch.setSzOutValue11_TSTRING(outputValues[10]);
        d98orch.setSzOutValue12_TSTRING(outputValues[11]);
        d98orch.setSzOutValue13_TSTRING(outputValues[12]);
        d98orch.setSzOutValue14_TSTRING(outputValues[13]);
        d98orch.setSzOutValue15_TSTRING(outputValues[14]);
        d98orch.setSzOutValue16_TSTRING(outputValues[15]);
        d98orch.setSzOutValue17_TSTRING(outputValues[16]);
        d98orch.setSzOutValue18_TSTRING(outputValues[17]);
        d98orch.setSzOutValue19_TSTRING(outputValues[18]);
        d98orch.setSzOutValue20_TSTRING(outputValues[19]);
    }

    /**
     * Takes the 20 possible inputs and builds a JSON object for the orchestration or notification. If there are no values in the individual fields then the input JSON string is returned unchanged.
     */
    private String buildJSONFromInputs(D98ORCH d98orch) {
        // A HashMap keeps no insertion order. A name repeated in two slots keeps only the later
        // slot's value: if Name2 and Name5 are both "id", Value5 wins.
        Map<String, String> m = new HashMap<String, String>();
        // If the <input parameter name> is not blank then use it otherwise don't add it
        if (!Statics.isNullOrBlank(d98orch.getSzName1_ENTRNM())) {
            m.put(d98orch.getSzName1_ENTRNM(), d98orch.getSzValue1_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName2_ENTRNM())) {
            m.put(d98orch.getSzName2_ENTRNM(), d98orch.getSzValue2_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName3_ENTRNM())) {
            m.put(d98orch.getSzName3_ENTRNM(), d98orch.getSzValue3_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName4_ENTRNM())) {
            m.put(d98orch.getSzName4_ENTRNM(), d98orch.getSzValue4_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName5_ENTRNM())) {
            m.put(d98orch.getSzName5_ENTRNM(), d98orch.getSzValue5_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName6_ENTRNM())) {
            m.put(d98orch.getSzName6_ENTRNM(), d98orch.getSzValue6_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName7_ENTRNM())) {
            m.put(d98orch.getSzName7_ENTRNM(), d98orch.getSzValue7_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName8_ENTRNM())) {
            m.put(d98orch.getSzName8_ENTRNM(), d98orch.getSzValue8_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName9_ENTRNM())) {
            m.put(d98orch.getSzName9_ENTRNM(), d98orch.getSzValue9_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName10_ENTRNM())) {
            m.put(d98orch.getSzName10_ENTRNM(), d98orch.getSzValue10_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName11_ENTRNM())) {
            m.put(d98orch.getSzName11_ENTRNM(), d98orch.getSzValue11_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName12_ENTRNM())) {
            m.put(d98orch.getSzName12_ENTRNM(), d98orch.getSzValue12_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName13_ENTRNM())) {
            m.put(d98orch.getSzName13_ENTRNM(), d98orch.getSzValue13_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName14_ENTRNM())) {
            m.put(d98orch.getSzName14_ENTRNM(), d98orch.getSzValue14_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName15_ENTRNM())) {
            m.put(d98orch.getSzName15_ENTRNM(), d98orch.getSzValue15_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName16_ENTRNM())) {
            m.put(d98orch.getSzName16_ENTRNM(), d98orch.getSzValue16_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName17_ENTRNM())) {
            m.put(d98orch.getSzName17_ENTRNM(), d98orch.getSzValue17_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName18_ENTRNM())) {
            m.put(d98orch.getSzName18_ENTRNM(), d98orch.getSzValue18_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName19_ENTRNM())) {
            m.put(d98orch.getSzName19_ENTRNM(), d98orch.getSzValue19_TSTRING());
        }
        if (!Statics.isNullOrBlank(d98orch.getSzName20_ENTRNM())) {
            m.put(d98orch.getSzName20_ENTRNM(), d98orch.getSzValue20_TSTRING());
        }
        // The input string is used only when all 20 names are blank. Named pairs replace it
        // entirely; the two are never merged.
        if (m.size() == 0) {
            // If there are no values in the dynamic parameter list, then pass the entire JSON string in
            return d98orch.getSzInputString_REPTEXT();
        }

        // This serialised string is what the empty-JSON check in executeBsfn tests.
        return new JSONDefaultMapper(m).getJSONString().toString();
    }

    /**
     * Records a failure three ways: a warning log carrying the message, the error flag set to 1,
     * and the output string replaced by the JSON of the exception entity. That replacement
     * discards any response stored earlier.
     */
    private void setError(D98ORCH d98orch, Exception e) {
        JSONExceptionEntity jsee = new JSONExceptionEntity(e);
        sE1Logger.warn(5, "CallOrchestrationNotification : " + e.getMessage(), null, null);
        JSONDefaultMapper jde = new JSONDefaultMapper(jsee);
        d98orch.setCError_EV01("1");
        d98orch.setSzOutputString_REPTEXT(jde.getJSONString().toString());

    }

    /**
     * Inner, non-static class, so each instance belongs to an instance of this function. It is
     * thrown only by the name, JSON and type checks in executeBsfn, and its message ends up in the
     * error entity.
     */
    public class CallOrchestrationNotificationException extends Exception {
        public CallOrchestrationNotificationException() {
        }

        public CallOrchestrationNotificationException(String message) {
            super(message);
        }
    }

    /**
     * Supplies the factory for the D98ORCH structure that executeBsfn casts its request data to.
     */
    @Override
    public DataObjectFactory getDataStructureFactory() {
        return D98ORCHFactory.getInstance();
    }

}
