package com.brivoza.jas;

/**
 * The session of a client of the servlet proxy: its address, its access and, once signed on, its
 * user session. The servlet proxy gives it an id when it registers it.
 */
public class JASSession {
    private String ip;
    private JMISecurity jmiSecurity;
    /**
     * Null until the user signs on.
     */
    private UserSession userSession = null;
    /**
     * -1 until the servlet proxy assigns an id when it registers the session.
     */
    private Long sessionID = new Long(-1);

    public JASSession(String ip, JMISecurity jmiSecurity) {
        this.ip = ip;
        this.jmiSecurity = jmiSecurity;
    }

    public String getIP() {
        return ip;
    }

    public JMISecurity getJMISecurity() {
        return jmiSecurity;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }

    public Long getSessionID() {
        return sessionID;
    }

    public void setSessionID(Long sessionID) {
        this.sessionID = sessionID;
    }
}
