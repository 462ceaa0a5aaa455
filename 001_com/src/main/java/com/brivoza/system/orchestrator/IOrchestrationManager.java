package com.brivoza.system.orchestrator;

import com.brivoza.system.bsfn.IUserSession;

/**
 * IOrchestrationManager interface, defines the connector orchestration methods 
 */
public interface IOrchestrationManager {

    /**
     * Execute an orchestration/integration
     * Steps :
     *  a. Check valid parameters and integration exists in orchestrator
     *  b. Connect to standalone orchestrator engine and perform integration
     * @param integrationID - Alphanumeric Exchange name (used as interface name to Orchestrator).
     * @param xmlIn - XML Request Document
     * @param userSession - User security credentials.
     * @param returnResponse - True if synchronous call, False if asynchronous call. 
     *        If the integration has no response data then parameter ignored - always as if true.
     * @return Response Document text.
     */
    public String doOrchestrationRequest(String integrationID, String xmlIn, IUserSession userSession, boolean returnResponse);


    /**
     * Execute an orchestration/integration
     * Steps :
     *  a. Check valid parameters and integration exists in orchestrator
     *  b. Connect to standalone orchestrator engine and perform integration
     *  
     * @param sIntegrationId - Alphanumeric Exchange name (used as interface name to Orchestrator).
     * @param xmlIn - XML Request Document
     * @param userSession - User security credentials.
     * @param returnResponse - True if synchronous call, False if asynchronous call. 
     * @param io_refOpenOrchStream - reference to open orch stream 
     * @return Response Document text.
     */
    public String doOrchestrationRequest(String sIntegrationId, String xmlIn, IUserSession userSession, boolean returnResponse, Object io_refOpenOrchStream);

    /**
     * publish a notification
     * Steps :
     *  a. Check valid parameters and notification exists in orchestrator
     *  b. Connect to standalone orchestrator engine and perform notificaiton 
     * @param notificationName - Alphanumeric Exchange name (used as interface name to Orchestrator).
     * @param xmlIn - XML Request Document
     * @param userSession - User security credentials.
     * @param returnResponse - True if synchronous call, False if asynchronous call. 
     *        If the integration has no response data then parameter ignored - always as if true.
     * @return Response Document text.
     */
    public String doNotificationRequest(String notificationName, String xmlIn, IUserSession userSession, boolean returnResponse);

    /**
     * Execute an orchestration/integration, on a provided orchestration stream.
     * Steps :
     *  a. Check valid parameters and integration exists in orchestrator
     *  b. Connect to standalone orchestrator engine and perform integration on the provided stream
     * @param integrationID - Alphanumeric Exchange name (used as interface name to Orchestrator).
     * @param xmlIn - XML Request Document
     * @param streamId - the stream id, for stream based requests, or null
     * @param userSession - User security credentials.
     * @param returnResponse - True if synchronous call, False if asynchronous call. 
     *        If the integration has no response data then parameter ignored - always as if true.
     * @return Response Document text.
     */
    public String doOrchestrationRequest(String integrationID, String xmlIn, String streamId, IUserSession userSession, boolean returnResponse);

    /**
     * publish a notification on a provided orchestration stream.
     * Steps :
     *  a. Check valid parameters and notification exists in orchestrator
     *  b. Connect to standalone orchestrator engine and perform the notification on the provided stream
     * @param notificationName - Alphanumeric Exchange name (used as interface name to Orchestrator).
     * @param xmlIn - XML Request Document
     * @param streamId - the stream id, for stream based requests, or null
     * @param userSession - User security credentials.
     * @param returnResponse - True if synchronous call, False if asynchronous call. 
     *        If the integration has no response data then parameter ignored - always as if true.
     * @return Response Document text.
     */
    public String doNotificationRequest(String notificationName, String xmlIn, String streamId, IUserSession userSession, boolean returnResponse);

    /**
     * Find the IDs of the orchestrations/integrations (published) within JSON
     *
     * @param arrayJSON      - array of JSON of published orchestration/integraton definitions.
     * @param name           - name to search for.
     * @return               the names found.
     */
    public String[] findNamesInJSON(String arrayJSON[], String name);

    /**
     * No parameters; returns a boolean.
     */
    public boolean isLogger();

}
