package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.security.SecurityToken;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;

/**
 * This is the AbstractEventService for the drarirex module to access the event query interface.
 *
 */

public abstract class AbstractEventService implements IEventServiceDelegate{
  /**
   * Returns an ConnectorCredentials object that is associated with the userSessionId
   * @param userSessionId the userSessionId to get credentials for.
   * @return the user credentials starting with user name, environment and security token.
   */
  public static ConnectorCredentials getCredentials(int userSessionId) {
    Connector connector = Connector.getInstance();
    UserSession session = connector.getUserSession(userSessionId);
    // A timed out session fails before the access time is refreshed, so an expired session cannot
    // be renewed by this call.
    if (session.isOutboundTimedout()) {
      throw new InvalidSessionException(
        "Outbound Connector session has timed out.  User must login through Connector again to perform event introspection.");
    }
    session.updateLastOutboundAccessTime();

    String username = session.getUserName();
    // The password is read but not used; the returned credentials carry only user, environment and
    // token.
    session.getPassword();
    String environment = session.getUserEnvironment();
    SecurityToken securityToken = session.getToken();

    // Assumes the session has a non-null token; a null token fails here with a
    // NullPointerException.
    return new ConnectorCredentials(username,environment,securityToken.getToken());
  }
}
