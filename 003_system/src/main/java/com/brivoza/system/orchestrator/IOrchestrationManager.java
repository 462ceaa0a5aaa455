package com.brivoza.system.orchestrator;

import com.brivoza.system.bsfn.IUserSession;

/**
 * Every request method returns the result as a String and takes the session explicitly, so it does
 * not depend on the calling thread's ThreadLocalUserSession.
 */
public interface IOrchestrationManager
{
	/**
	Call orchestrations with the orchestration XML.

	@param orchestrationXML Orchestration XML
	@param inputDataXML Input data XML
	@param userSession User session information
	@param synchronousMode Should the orchestration be a synchronous request or not

	@return The result of the orchestration request.
	*/
	public String doOrchestrationRequest
		(String orchestrationXML,
		 String inputDataXML,
		 IUserSession userSession,
		 boolean synchronousMode);


	/**
	Call orchestrations with a correlation Id and the orchestration XML.

	@param correlationId Correlation Id for tracking the service request
	@param orchestrationXML Orchestration XML
	@param inputDataXML Input data XML
	@param userSession User session information
	@param synchronousMode Should the orchestration be a synchronous request or not

	@return The result of the orchestration request.
	*/
	public String doOrchestrationRequest
		(String correlationId,
		 String orchestrationXML,
		 String inputDataXML,
		 IUserSession userSession,
		 boolean synchronousMode);

	/**
	Call notifications with a notification Id and notification XML.

	@param notificationId The Id of the notification to be called.
	@param notificationXML Notification XML
	@param userSession User session information
	@param synchronousMode Should the notification be a synchronous request or not

	@return The result of the notification request.
	*/
	public String doNotificationRequest(String notificationId, String notificationXML, IUserSession userSession, boolean synchronousMode);

	/**
	Call notifications with a correlation Id, a notification Id and notification XML.

	@param correlationId Correlation Id for tracking the service request
	@param notificationId The Id of the notification to be called.
	@param notificationXML Notification XML
	@param userSession User session information
	@param synchronousMode Should the notification be a synchronous request or not

	@return The result of the notification request.
	*/
	public String doNotificationRequest(String correlationId, String notificationId, String notificationXML, IUserSession userSession, boolean synchronousMode);

}
