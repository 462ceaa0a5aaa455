/*
 * Supplies the user name and password for a SASL handshake from the running agent's properties,
 * and rejects every other kind of callback.
 */
package com.brivoza.mgmt.agent;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the SASL (CRAM-MD5) questions of the secure JMX connection to the management server with
 * the credentials kept in the agent configuration: management.server.user and
 * management.server.password (written with E1AgentUtils.EncodeBufferV1, or in clear).
 */
public class UserPasswordCallBack implements CallbackHandler {

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        E1Agent agent = E1Agent.getAgent();
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof NameCallback) {
                // Without an agent or a configured user the callback's default name is kept.
                String user = agent == null ? null : agent.getAgentProperty("management.server.user");
                ((NameCallback) callbacks[i]).setName(user != null ? user : ((NameCallback) callbacks[i]).getDefaultName());
            } else if (callbacks[i] instanceof PasswordCallback) {
                String stored = agent == null ? null : agent.getAgentProperty("management.server.password");
                // No agent or no stored password gives an empty password.
                String password = "";
                if (stored != null) {
                    String decoded = E1AgentUtils.DecodeBufferV1(stored);
                    // A stored value that decodes to an empty string is used exactly as stored.
                    password = decoded.isEmpty() ? stored : decoded;
                }
                ((PasswordCallback) callbacks[i]).setPassword(password.toCharArray());
            } else {
                // Any other callback kind aborts the whole handshake.
                throw new UnsupportedCallbackException(callbacks[i]);
            }
        }
    }
}
