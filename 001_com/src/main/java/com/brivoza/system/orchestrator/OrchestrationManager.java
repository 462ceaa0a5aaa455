package com.brivoza.system.orchestrator;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.lib.JdeProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Runs orchestrations and notifications on the standalone orchestrator engine at the address of the
 * setting [ORCHESTRATOR] url (jas.ini or jdeinterop.ini). A GET of url/orchestrator/NAME
 * (url/notification/NAME) asks the engine whether it is published, a POST of the request document
 * runs it and answers the response document; the user's name, environment and role go along as the
 * headers jde-user, jde-environment and jde-role. An engine error is thrown as
 * IllegalStateException with the engine's answer, a bad parameter as IllegalArgumentException.
 */
public class OrchestrationManager implements IOrchestrationManager {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(OrchestrationManager.class.getName());

    /**
     * One ObjectMapper is shared; reading trees with it is thread-safe once it is configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public String doOrchestrationRequest(String integrationID, String xmlIn, IUserSession userSession, boolean returnResponse) {
        return doRequest("orchestrator", integrationID, xmlIn, null, userSession, returnResponse);
    }

    public String doOrchestrationRequest(String sIntegrationId, String xmlIn, IUserSession userSession, boolean returnResponse, Object io_refOpenOrchStream) {
        // Only the stream object's toString is sent as the stream id; null means no stream.
        return doRequest("orchestrator", sIntegrationId, xmlIn, io_refOpenOrchStream == null ? null : io_refOpenOrchStream.toString(), userSession, returnResponse);
    }

    public String doNotificationRequest(String notificationName, String xmlIn, IUserSession userSession, boolean returnResponse) {
        return doRequest("notification", notificationName, xmlIn, null, userSession, returnResponse);
    }

    public String doOrchestrationRequest(String integrationID, String xmlIn, String streamId, IUserSession userSession, boolean returnResponse) {
        return doRequest("orchestrator", integrationID, xmlIn, streamId, userSession, returnResponse);
    }

    public String doNotificationRequest(String notificationName, String xmlIn, String streamId, IUserSession userSession, boolean returnResponse) {
        return doRequest("notification", notificationName, xmlIn, streamId, userSession, returnResponse);
    }

    /**
     * For each name, the value of the first member of that name in the JSON document (searched
     * depth first; an object or array as its JSON text), or "" for a blank name or one not found.
     */
    public String[] findNamesInJSON(String[] names, String json) {
        JsonNode root;
        try {
            root = MAPPER.readTree(json == null ? "" : json);
        } catch (IOException e) {
            throw new IllegalArgumentException("The response is not JSON: " + e.getMessage(), e);
        }
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // findValue searches depth first and returns the first match. Names are trimmed, and
            // blank names give "".
            JsonNode value = Statics.isNullOrBlank(names[i]) ? null : root.findValue(names[i].trim());
            // Scalars give their text without quotes, and a JSON null gives "null"; objects and
            // arrays give their JSON text.
            values[i] = value == null ? "" : value.isValueNode() ? value.asText() : value.toString();
        }
        return values;
    }

    public boolean isLogger() {
        return sE1Logger.isDebug();
    }

    /**
     * Checks the parameters and that the engine publishes the orchestration or notification, then
     * runs it (on the stream, if one is given): waits for the response document, or runs it on
     * another thread and returns "" when no response is wanted.
     */
    private String doRequest(String kind, String name, String request, String streamId, IUserSession userSession, boolean returnResponse) {
        String url = JdeProperty.getProperty("ORCHESTRATOR", "url", "");
        // Parameters are checked before the setting, so a bad call fails the same way whether or
        // not an engine is set.
        if (Statics.isNullOrBlank(name) || userSession == null) {
            throw new IllegalArgumentException("The " + kind + " request needs a name and a user session");
        }
        if (url.length() == 0) {
            throw new IllegalStateException("No orchestrator engine: [ORCHESTRATOR] url is not set");
        }
        // URLEncoder encodes for forms and turns a blank into '+', which a path segment would not
        // read as a blank, hence %20. In the stream query parameter, '+' does stand for a blank.
        String address = url + "/" + kind + "/" + URLEncoder.encode(name.trim(), StandardCharsets.UTF_8).replace("+", "%20")
                + (streamId == null ? "" : "?stream=" + URLEncoder.encode(streamId, StandardCharsets.UTF_8));
        // The GET fails with an exception when the engine does not publish the name, before
        // anything runs.
        send("GET", address, null, userSession);
        if (!returnResponse) {
            // Fire and forget: a failure is only logged, and the caller gets "" at once.
            new Thread(() -> {
                try {
                    send("POST", address, request, userSession);
                } catch (RuntimeException e) {
                    sE1Logger.warn(5, "OrchestrationManager: " + kind + " " + name + " failed", null, null, e);
                }
            }).start();
            return "";
        }
        return send("POST", address, request, userSession);
    }

    private static String send(String method, String address, String body, IUserSession userSession) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("jde-user", userSession.getUserName());
            connection.setRequestProperty("jde-environment", userSession.getUserEnvironment());
            connection.setRequestProperty("jde-role", userSession.getUserRole());
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For status 400 and above the body is on the error stream, which may be null;
            // getInputStream would throw.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The answer is read as UTF-8; a missing body gives "".
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new IllegalStateException("Orchestrator engine error " + status + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            // Wrapped unchecked, so the caller sees an unreached engine as a RuntimeException,
            // like an engine error.
            throw new UncheckedIOException("Orchestrator engine not reached at " + address, e);
        }
    }
}
